/*
 * Builds a two-text row from R.layout.layout_text_text, a title and a detail, each with its own
 * color. The constructors chain to the three-argument one, which stores the context and inflates
 * the layout into this view. initView then reads the rttXxx attributes once, so the setters work
 * on the children found there.
 */
package com.mx.galletra.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mx.galletra.R

class RxTextTextView : ConstraintLayout, View.OnClickListener {

    private var mTvName: TextView? = null
    private var mTvDetail: TextView? = null
    private lateinit var mContext: Context

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // Set before init because inflation and attribute reading need this lateinit field.
        this.mContext = mContext
        init(attrs, defStyleAttr)
    }

    /**
     * Reaches the three-argument constructor with null attributes, so both texts start empty and
     * both colors take their defaults.
     */
    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_text, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mTvName = findViewById(R.id.tv_name)
        mTvDetail = findViewById(R.id.tv_detail)
        // defStyleRes is 0, so values come only from the XML attributes, the theme attribute and
        // the defaults below.
        val obtainStyledAttributes = mContext.obtainStyledAttributes(attrs, R.styleable.RxTextTextView, defStyleAttr, 0)
        // The title defaults to color_gray_text and the detail to color_black_text.
        val nameColor = obtainStyledAttributes.getColor(R.styleable.RxTextTextView_rttTitleColor, ContextCompat.getColor(mContext, R.color.color_gray_text))
        val detailColor = obtainStyledAttributes.getColor(R.styleable.RxTextTextView_rttDetailColor, ContextCompat.getColor(mContext, R.color.color_black_text))
        // An unset rttTitleText or rttDetailText reads as null, and setting null text leaves that
        // TextView empty.
        val textName = obtainStyledAttributes.getString(R.styleable.RxTextTextView_rttTitleText)
        val textDetail = obtainStyledAttributes.getString(R.styleable.RxTextTextView_rttDetailText)
        mTvName!!.text = textName
        mTvDetail!!.text = textDetail
        mTvName!!.setTextColor(nameColor)
        mTvDetail!!.setTextColor(detailColor)
        // Released after all reads; the TypedArray must not be used past this point.
        obtainStyledAttributes.recycle()
    }

    fun setTvName(name: String?) {
        mTvName!!.text = name
    }

    fun setTvDetail(detail: String?) {
        mTvDetail!!.text = detail
    }

    fun setTvNameColor(color: Int) {
        mTvName!!.setTextColor(color)
    }

    fun setTvDetailColor(color: Int) {
        mTvDetail!!.setTextColor(color)
    }

    override fun onClick(v: View) {
    }

    /**
     * An id of 0 yields null without a search; any other id is looked up in this view and its
     * descendants.
     */
    fun getView(viewResId: Int): View? {
        return if (viewResId != 0) {
            findViewById(viewResId)
        } else {
            null
        }
    }
}
