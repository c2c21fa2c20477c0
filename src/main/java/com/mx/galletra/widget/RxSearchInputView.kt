/*
 * Search bar view: it inflates layout_search_input, sets the hint and search label from
 * RxSearchInputView attributes, and shows or hides the search icon and label together. Callers
 * attach the search tap through setSearchListener and read the query through getText or the text
 * property.
 */
package com.mx.galletra.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.beldelix.RXStringUtil

import com.mx.galletra.R

class RxSearchInputView : ConstraintLayout, View.OnClickListener {

    private var mContext: Context
    private var mEtInput: EditText? = null
    private var mIvSearch: ImageView? = null
    private var mTvSearch: TextView? = null


    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    /**
     * Every constructor call ends up here, so mContext is set before init inflates the layout and
     * reads the attributes.
     */
    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        this.mContext = mContext
        init(attrs, defStyleAttr);
    }

    fun setSearchListener(nowListener: View.OnClickListener) {
       mTvSearch!!.setOnClickListener(nowListener)
    }
    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_search_input, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mEtInput = findViewById(R.id.et_input)
        mIvSearch = findViewById(R.id.iv_search)
        mTvSearch = findViewById(R.id.tv_search)

        // A missing string attribute leaves the hint or label null.
        val typedArray =
            mContext.obtainStyledAttributes(attrs, R.styleable.RxSearchInputView, defStyleAttr, 0)
        val inputHint = typedArray.getString(R.styleable.RxSearchInputView_rsiHint)
        val searchText = typedArray.getString(R.styleable.RxSearchInputView_rsiSearchText)
        val isShowSearch = typedArray.getBoolean(R.styleable.RxSearchInputView_rsiIsShowSearch, true)
        mEtInput!!.hint = inputHint
        mTvSearch!!.text = searchText
        // One flag, defaulting to true, controls both the icon and the label.
        mIvSearch!!.visibility = if (isShowSearch) View.VISIBLE else View.GONE
        mTvSearch!!.visibility = if (isShowSearch) View.VISIBLE else View.GONE

        typedArray.recycle()
    }

    override fun onClick(v: View) {
    }

    /**
     * Returns a literal empty string when RXStringUtil.isEmpty reports the field empty; otherwise
     * it returns the field's current text.
     */
    fun getText(): String {
        return if (RXStringUtil.isEmpty(mEtInput!!.text.toString())) "" else mEtInput!!.text.toString()
    }

    fun getEdit(): EditText {
        return mEtInput!!
    }
    /**
     * A Kotlin property named text would compile to a getText() getter that clashes with the
     * function above. Both getters are therefore renamed on the JVM, while Kotlin callers still
     * write text and edit.
     */
    @get:JvmName("textProperty") val text get() = getText()
    @get:JvmName("editProperty") val edit get() = getEdit()

    /**
     * Returns null for an id of 0 without searching; any other id is looked up in this view and
     * its inflated children.
     */
    fun getView(resId: Int): View? {
        return if (resId != 0) this.findViewById(resId) else null
    }
}
