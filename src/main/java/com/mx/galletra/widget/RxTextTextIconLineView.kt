/*
 * Builds a non-editable form row from R.layout.layout_text_text_icon_line with a title, a detail
 * TextView that has a hint, a tips text, an icon, a view looked up as tv_focus and a divider. The
 * constructors chain to the three-argument one, which sets mContext and inflates the layout.
 * initView then binds the children and applies the rttiXxx attributes once before recycling them.
 * Callers afterwards change the texts, colors and size through the setters, which dereference
 * those children with !! and throw if the layout lacked an id.
 */
package com.mx.galletra.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mx.galletra.R

class RxTextTextIconLineView : ConstraintLayout, View.OnClickListener {

    private lateinit var mContext: Context
    private var mTvName: TextView? = null
    private var mView: View? = null
    private var mTvDetail: TextView? = null
    private var mIvImage: ImageView? = null
    private var mTvTips: TextView? = null
    private var mTvForce: TextView? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // Must precede init, since inflation and attribute reading go through this lateinit field.
        this.mContext = mContext
        init(attrs, defStyleAttr)
    }

    /**
     * Reaches the three-argument constructor with null attributes and defStyleAttr 0, so every
     * attribute takes its default below.
     */
    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating into this view attaches the children, so the lookups in initView can find
        // them.
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_text_icon_line, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mTvForce = findViewById(R.id.tv_focus)
        mTvName = findViewById(R.id.tv_name)
        mTvDetail = findViewById(R.id.tv_detail)
        mIvImage = findViewById(R.id.iv_image)
        mTvTips = findViewById(R.id.tv_tips)
        mView = findViewById(R.id.view)
        val obtainStyledAttributes =
            mContext.obtainStyledAttributes(attrs, R.styleable.RxTextTextIconLineView, defStyleAttr, 0)
        // Defaults: the icon and divider are shown, tv_focus is hidden, and the detail size is 14.
        val isVisibleImg = obtainStyledAttributes.getBoolean(R.styleable.RxTextTextIconLineView_rttiIsImage, true)
        val isVisibleForce =
            obtainStyledAttributes.getBoolean(R.styleable.RxTextTextIconLineView_rttiIsFocus, false)
        val isVisibleView = obtainStyledAttributes.getBoolean(R.styleable.RxTextTextIconLineView_rttiIsLine, true)
        val textName = obtainStyledAttributes.getString(R.styleable.RxTextTextIconLineView_rttiTitleText)
        val textHint = obtainStyledAttributes.getString(R.styleable.RxTextTextIconLineView_rttiRightTextHint)
        val textSize = obtainStyledAttributes.getInt(R.styleable.RxTextTextIconLineView_rttiRightSize, 14)
        val textTips = obtainStyledAttributes.getString(R.styleable.RxTextTextIconLineView_rttiTvTips)
        // The title defaults to color_gray_text and the detail text to color_black_text, each read
        // from its own attribute.
        val textNameColor = obtainStyledAttributes.getColor(
            R.styleable.RxTextTextIconLineView_rttiTitleColor,
            ContextCompat.getColor(mContext, R.color.color_gray_text)
        )
        val textColor = obtainStyledAttributes.getColor(
            R.styleable.RxTextTextIconLineView_rttiRightColor,
            ContextCompat.getColor(mContext, R.color.color_black_text)
        )
        val img = obtainStyledAttributes.getDrawable(R.styleable.RxTextTextIconLineView_rttiIvIcon)
        mTvName!!.text = textName
        mTvName!!.setTextColor(textNameColor)
        // The hint is what shows while the detail text is empty, for example after
        // setTvDetailClear.
        mTvDetail!!.hint = textHint
        mTvDetail!!.setTextColor(textColor)
        // The property is in sp, so the default gives a 14sp detail and rttiRightSize 18 gives
        // 18sp.
        mTvDetail!!.textSize = textSize.toFloat()
        // An unset rttiTvTips reads as null, which leaves the tips view empty.
        mTvTips!!.text = textTips
        mIvImage!!.visibility = if (isVisibleImg) View.VISIBLE else View.GONE
        mTvForce!!.visibility = if (isVisibleForce) View.VISIBLE else View.GONE
        // With no rttiIvIcon, the drawable from the layout stays.
        if (img != null) {
            mIvImage!!.setImageDrawable(img)
        }
        mView!!.visibility = if (isVisibleView) View.VISIBLE else View.GONE
        // The TypedArray is released here and cannot be read after this.
        obtainStyledAttributes.recycle()
    }

    fun setTvName(name: String?) {
        mTvName!!.text = name
    }

    fun setTvDetail(detail: String?) {
        mTvDetail!!.text = detail
    }

    /**
     * Returns the shown text and not the hint, so a cleared row gives an empty string.
     */
    fun getTvDetail(): String {
        return mTvDetail!!.text.toString()
    }

    fun setTvDetailClear() {
        mTvDetail!!.text = ""
    }

    fun setTvTips(tips: String?) {
        mTvTips!!.text = tips
    }

    fun getTvTips(): String {
        return mTvTips!!.text.toString()
    }

    fun setTvNameColor(color: Int) {
        mTvName!!.setTextColor(color)
    }

    fun setTvDetailColor(color: Int) {
        mTvDetail!!.setTextColor(color)
    }

    /**
     * The value is taken as sp, the same unit initView uses for rttiRightSize.
     */
    fun setTvDetailSize(size: Float) {
        mTvDetail!!.setTextSize(size)
    }

    override fun onClick(v: View) {
    }

    /**
     * Returns null for id 0, or when no view with that id exists in this row or its children.
     */
    fun getView(viewResId: Int): View? {
        return if (viewResId != 0) {
            findViewById(viewResId)
        } else {
            null
        }
    }
}
