/*
 * Builds a form row from R.layout.layout_text_edit_line with a title, a length-limited editable
 * field, a divider line and a view looked up as tv_focus. The constructors chain down to the
 * three-argument one, which stores the context before init inflates the layout. initView then
 * binds the children and applies the rteXxx attributes once before recycling them. All the
 * accessors depend on the child references set during initView.
 */
package com.mx.galletra.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.mx.galletra.R

class RxTextEditLineView : ConstraintLayout, View.OnClickListener {

    private lateinit var mContext: Context
    private var mTvName: TextView? = null
    private var mView: View? = null
    private var mEtDetail: EditText? = null
    private var mTvForce: TextView? = null

    constructor(mContext: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        mContext,
        attrs,
        defStyleAttr
    ) {
        // Set before init because the inflater and obtainStyledAttributes both read this lateinit
        // field.
        this.mContext = mContext
        init(attrs, defStyleAttr)
    }

    /**
     * Ends in the three-argument constructor with null attributes and defStyleAttr 0, so the
     * defaults in initView apply.
     */
    constructor(context: Context) : this(context, null) {
        mContext = context
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        mContext = context
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        LayoutInflater.from(mContext).inflate(R.layout.layout_text_edit_line, this)
        initView(attrs, defStyleAttr)
    }

    private fun initView(attrs: AttributeSet?, defStyleAttr: Int) {
        mTvForce = findViewById(R.id.tv_focus)
        mTvName = findViewById(R.id.tv_name)
        mEtDetail = findViewById(R.id.et_detail)
        mView = findViewById(R.id.view)
        val obtainStyledAttributes =
            mContext.obtainStyledAttributes(attrs, R.styleable.RxTextEditLineView, defStyleAttr, 0)
        val isVisibleView = obtainStyledAttributes.getBoolean(R.styleable.RxTextEditLineView_rteIsLine, true)
        val isVisibleForce = obtainStyledAttributes.getBoolean(R.styleable.RxTextEditLineView_rteIsFocus, false)
        val textName = obtainStyledAttributes.getString(R.styleable.RxTextEditLineView_rteTitleText)
        val textHint = obtainStyledAttributes.getString(R.styleable.RxTextEditLineView_rteHintText)
        // Without rteInputLength, the field accepts at most 200 characters.
        val maxLength = obtainStyledAttributes.getInt(R.styleable.RxTextEditLineView_rteInputLength, 200)
        // Defaults to InputType.TYPE_CLASS_TEXT when rteInputType is not given.
        val inputType = obtainStyledAttributes.getInt(R.styleable.RxTextEditLineView_rteInputType, InputType.TYPE_CLASS_TEXT)
        val nameColor = obtainStyledAttributes.getColor(R.styleable.RxTextEditLineView_rteTitleColor, ContextCompat.getColor(mContext, R.color.color_black_text))
        val hintColor = obtainStyledAttributes.getColor(R.styleable.RxTextEditLineView_rteHintColor, ContextCompat.getColor(mContext, R.color.color_gray_text))
        // No text color or text size is applied to the field here, so those come from the layout.
        mTvName!!.text = textName
        mTvName!!.setTextColor(nameColor)
        mEtDetail!!.hint = textHint
        mEtDetail!!.setHintTextColor(hintColor)
        mEtDetail!!.inputType = inputType
        val filter = InputFilter.LengthFilter(maxLength)
        // Assigning a new array replaces any filters set on et_detail in the layout, so this
        // length limit is the only one.
        mEtDetail!!.filters = arrayOf(filter)
        mView!!.visibility = if (isVisibleView) View.VISIBLE else View.GONE
        mTvForce!!.visibility = if (isVisibleForce) View.VISIBLE else View.GONE
        // Released here; the TypedArray must not be read afterwards.
        obtainStyledAttributes.recycle()
    }

    fun setTvName(name: String?) {
        mTvName!!.text = name
    }

    fun getEtDetail(): String {
        // Strips only the space character, so typed "12 34 5" returns "12345", while tabs and
        // other whitespace are kept.
        return mEtDetail!!.text.toString().replace(" ", "")
    }

    fun setEtDetail(detail: String?) {
        mEtDetail!!.setText(detail)
    }

    fun setTvNameColor(color: Int) {
        mTvName!!.setTextColor(color)
    }

    fun setEtDetailColor(color: Int) {
        // Changes the field's hint color; the color of the typed text stays as the layout set it.
        mEtDetail!!.setHintTextColor(color)
    }

    override fun onClick(v: View) {
    }

    /**
     * Returns null for id 0 or for an id not found in this view and its descendants.
     */
    fun getView(viewResId: Int): View? {
        return if (viewResId != 0) {
            findViewById(viewResId)
        } else {
            null
        }
    }
}
