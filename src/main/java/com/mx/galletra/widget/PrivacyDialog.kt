/*
 * Privacy-consent dialog with no close icon of its own: the caller's left and right listeners
 * decide what each button does. Its width setup and outside-touch rule match the other dialogs in
 * this package.
 */
package com.mx.galletra.widget

import android.content.Context
import android.view.View

import cn.draberex.BaseDialog
import cn.beldelix.RXScreenTool

import com.mx.galletra.databinding.DialogPrivacyBinding

/**
 * @Description 同意隐私协议
 */
class PrivacyDialog(context: Context) : BaseDialog<DialogPrivacyBinding>(context) {
    init {
        initView()
    }

    override fun getViewBinding(): DialogPrivacyBinding {
        return DialogPrivacyBinding.inflate(
            layoutInflater
        )
    }

    fun setLeftListener(listener: View.OnClickListener) {
        mBinding!!.tvLeft.setOnClickListener(listener)
    }

    fun setRightListener(rightListener: View.OnClickListener) {
        mBinding!!.tvRight.setOnClickListener(rightListener)
    }

    val dialogBinding: DialogPrivacyBinding get() {
        return mBinding!!
    }

    private fun initView() {
        setFullScreenWidth(RXScreenTool.dp2px(mContext, 32), RXScreenTool.dp2px(mContext, 32))
    }

    override fun show() {
        super.show()
        // Because this is applied after super.show(), a tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        super.dismiss()
    }
}
