/*
 * Builds a form row from R.layout.layout_text_edit_icon_line with a title, an editable field, an
 * icon, a view looked up as tv_focus and a divider line. Every constructor chains into the
 * three-argument one, which stores the context and calls init. init inflates the layout into this
 * ConstraintLayout, and initView then binds the children and applies the rteiXxx attributes once.
 * The public setters and getters work on the child references bound there, so they only work after
 * construction.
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
import androidx.core.content.ContextCompat
import com.mx.galletra.R

class RxTextEditIconLineView : ConstraintLayout, View.OnClickListener {

    private lateinit var mContext: Context
    private var mTvName: TextView? = null
    private var mView: View? = null
    private var mEtDetail: EditText? = null
    private var mIvImage: ImageView? = null
    private var mTvForce: TextView? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // Must be assigned before init runs, because inflation and attribute reading both go
        // through mContext, and reading the lateinit field earlier would throw.
        this.mContext = mContext
        init(attrs, defStyleAttr)
    }

    /**
     * Passes null attributes to the two-argument constructor, which then passes defStyleAttr 0, so
     * every styled value falls back to its default; init has already run by the time this body
     * executes.
     */
    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Attaching the inflated children to this view lets the findViewById calls in initView
        // find them, so initView must come after this line.
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_edit_icon_line, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mTvName = findViewById(R.id.tv_name)
        mTvForce = findViewById(R.id.tv_focus)
        mEtDetail = findViewById(R.id.et_detail)
        mIvImage = findViewById(R.id.iv_image)
        mView = findViewById(R.id.view)
        // defStyleRes is 0, so values come only from the XML attributes, the theme attribute named
        // by defStyleAttr, and the defaults given below.
        val obtainStyledAttributes =
            mContext.obtainStyledAttributes(attrs, R.styleable.RxTextEditIconLineView, defStyleAttr, 0)
        // Defaults: the icon and divider are shown, tv_focus is hidden, and the field accepts
        // plain text.
        val isVisibleImg = obtainStyledAttributes.getBoolean(R.styleable.RxTextEditIconLineView_rteiIsImage, true)
        val isVisibleForce = obtainStyledAttributes.getBoolean(R.styleable.RxTextEditIconLineView_rteiIsFocus, false)
        val inputType = obtainStyledAttributes.getInt(R.styleable.RxTextEditIconLineView_rteiInputType, InputType.TYPE_CLASS_TEXT)
        val isVisibleView = obtainStyledAttributes.getBoolean(R.styleable.RxTextEditIconLineView_rteiIsLine, true)
        val textName = obtainStyledAttributes.getString(R.styleable.RxTextEditIconLineView_rteiTitleText)
        val textHint = obtainStyledAttributes.getString(R.styleable.RxTextEditIconLineView_rteiRightTextHint)
        val textSize = obtainStyledAttributes.getInt(R.styleable.RxTextEditIconLineView_rteiRightSize, 14)
        // One color is applied to both the title and the typed text, and the hint color is set
        // separately; with no attributes the title is color_gray_text and the hint is
        // color_black_text.
        val textColor = obtainStyledAttributes.getColor(R.styleable.RxTextEditIconLineView_rteiTitleColor, ContextCompat.getColor(mContext, R.color.color_gray_text))
        val hintColor = obtainStyledAttributes.getColor(R.styleable.RxTextEditIconLineView_rteiRightHintColor, ContextCompat.getColor(mContext, R.color.color_black_text))
        val img = obtainStyledAttributes.getDrawable(R.styleable.RxTextEditIconLineView_rteiIvIcon)

        // The !! calls throw NullPointerException if the layout lacks any of the ids looked up
        // above.
        mTvName!!.text = textName
        mTvName!!.setTextColor(textColor)
        mEtDetail!!.hint = textHint
        mEtDetail!!.setHintTextColor(hintColor)
        mEtDetail!!.setTextColor(textColor)
        mEtDetail!!.inputType = inputType
        // The float overload reads the value as sp, so rteiRightSize 16 gives a 16sp field, and
        // the default gives 14sp.
        mEtDetail!!.setTextSize(textSize.toFloat())
        mIvImage!!.visibility = if (isVisibleImg) View.VISIBLE else View.GONE
        mTvForce!!.visibility = if (isVisibleForce) View.VISIBLE else View.GONE
        // Without rteiIvIcon, the image set in the layout stays.
        if (img != null) {
            mIvImage!!.setImageDrawable(img)
        }
        mView!!.visibility = if (isVisibleView) View.VISIBLE else View.GONE
        // The TypedArray is released here, so no attribute can be read after this line.
        obtainStyledAttributes.recycle()
    }

    fun setTvName(name: String?) {
        mTvName!!.text = name
    }

    fun setEtDetail(detail: String?) {
        mEtDetail!!.setText(detail)
    }

    fun setTvNameColor(color: Int) {
        mTvName!!.setTextColor(color)
    }

    fun setEtDetailColor(color: Int) {
        mEtDetail!!.setTextColor(color)
    }

    /**
     * Returns the typed text and never the hint, so an empty field yields an empty string.
     */
    fun getEtDetail(): String {
        return mEtDetail!!.text.toString()
    }

    fun getEtDetailText(): EditText {
        return mEtDetail!!
    }

    override fun onClick(v: View) {
    }

    /**
     * An id of 0 returns null at once; otherwise this view and its descendants are searched, and
     * an id that is not found also gives null.
     */
    fun getView(viewResId: Int): View? {
        return if (viewResId != 0) {
            findViewById(viewResId)
        } else {
            null
        }
    }
}
