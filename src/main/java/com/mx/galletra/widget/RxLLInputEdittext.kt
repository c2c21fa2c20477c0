/*
 * Compound labeled input row: it inflates layout_input_edittext into itself, then fills in the
 * title, required marker, hint, input type and optional icon from RxLLInputEdittext XML
 * attributes. Callers reach the field through editText, or any child view through getView.
 */
package com.mx.galletra.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mx.galletra.R

class RxLLInputEdittext : ConstraintLayout, View.OnClickListener {

    private var mContext: Context
    private var mTvName: TextView? = null
    private var mTvIsMust: TextView? = null
    private var mEtInput: EditText? = null
    private var mIvIcon: ImageView? = null


    /**
     * The one- and two-argument constructors delegate down to the three-argument one, which does
     * all the setup. Their own mContext assignments run afterwards and store the same context.
     */
    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // This must come before init, which reads mContext to inflate the layout and resolve the
        // attributes.
        this.mContext = mContext
        init(attrs, defStyleAttr);
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Attaching to this makes the inflated views children of this layout, and the findViewById
        // calls below depend on that.
        LayoutInflater.from(mContext).inflate(R.layout.layout_input_edittext, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mTvName = findViewById(R.id.tv_name)
        mTvIsMust = findViewById(R.id.tv_is_mast)
        mEtInput = findViewById(R.id.et_input)
        mIvIcon = findViewById(R.id.iv_icon)

        // Defaults: the required marker shows, and inputType is plain text.
        val typedArray =
            mContext.obtainStyledAttributes(attrs, R.styleable.RxLLInputEdittext, defStyleAttr, 0)
        val isMust = typedArray.getBoolean(R.styleable.RxLLInputEdittext_rliIsMast, true)
        val text = typedArray.getString(R.styleable.RxLLInputEdittext_rliTitle)
        val inputHint = typedArray.getString(R.styleable.RxLLInputEdittext_rliHint)
        val iconRes = typedArray.getResourceId(R.styleable.RxLLInputEdittext_rliIvIcon, 0)
        val inputType = typedArray.getInt(R.styleable.RxLLInputEdittext_rliInputType, InputType.TYPE_CLASS_TEXT)
        mTvName!!.text = text
        mTvIsMust!!.setVisibility(if (isMust) View.VISIBLE else View.GONE)
        mEtInput!!.hint = inputHint
        mEtInput!!.inputType = inputType
        // A resource id of 0 means the attribute was absent, so the icon is hidden instead of
        // loading an image that does not exist.
        if (iconRes == 0) {
            mIvIcon!!.setVisibility(View.GONE)
        } else {
            mIvIcon!!.setVisibility(View.VISIBLE)
            mIvIcon!!.setImageResource(iconRes)
        }
        // The TypedArray must be recycled once all its values have been read.
        typedArray.recycle()
    }

    override fun onClick(v: View) {
    }

    val editText: EditText get() {
        return mEtInput!!
    }

    fun getView(resId: Int): View? {
        return if (resId != 0) this.findViewById(resId) else null
    }
}
