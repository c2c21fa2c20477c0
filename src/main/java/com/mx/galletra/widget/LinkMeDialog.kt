/*
 * Contact dialog built on BaseDialog: its layout comes from DialogLinkMeBinding, the close icon
 * dismisses it, and the caller attaches its own handler to the center button through
 * setNowListener.
 */
package com.mx.galletra.widget

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import cn.draberex.BaseDialog
import cn.beldelix.RXScreenTool

import com.mx.galletra.databinding.DialogLinkMeBinding

/**
 * @Description 联系我们
 */
class LinkMeDialog(context: Context) : BaseDialog<DialogLinkMeBinding>(context) {
    private var timer: CountDownTimer? = null

    init {
        initView()
    }

    override fun getViewBinding(): DialogLinkMeBinding {
        return DialogLinkMeBinding.inflate(
            layoutInflater
        )
    }

    fun setNowListener(nowListener: View.OnClickListener) {
        mBinding!!.tvCenter.setOnClickListener(nowListener)
    }

    fun getDialogBinding(): DialogLinkMeBinding {
        return mBinding!!
    }

    /**
     * Both 32dp values are converted to pixels for the current density before setFullScreenWidth
     * receives them.
     */
    private fun initView() {
        setFullScreenWidth(RXScreenTool.dp2px(mContext, 32), RXScreenTool.dp2px(mContext, 32))
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // Because this is set after super.show(), touching outside the dialog no longer closes it.
        setCanceledOnTouchOutside(false)
    }
}
