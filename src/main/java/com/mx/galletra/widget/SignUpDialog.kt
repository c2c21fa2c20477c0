/*
 * Shows a sign-in dialog. Callers wire its four tap targets through the setters, and a 60-second
 * countdown drives its send-code label. initView builds the timer once during construction,
 * startCode starts it, and dismiss cancels it and sets it to null, so startCode works only before
 * the first dismiss.
 */
package com.mx.galletra.widget

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import cn.draberex.BaseDialog
import cn.beldelix.RXScreenTool

import com.mx.galletra.R
import com.mx.galletra.databinding.DialogSignUpBinding

/**
 * 功能： 签到弹框
 */
class SignUpDialog(context: Context?) : BaseDialog<DialogSignUpBinding?>(context) {
    private var timer: CountDownTimer? = null

    init {
        initView()
    }

    override fun getViewBinding(): DialogSignUpBinding {
        return DialogSignUpBinding.inflate(layoutInflater)
    }

    // 左边按钮事件
    fun setLeftListener(listener: View.OnClickListener?) {
        mBinding.tvLeft.setOnClickListener(listener)
    }

    // 右边按钮事件
    fun setRightListener(rightListener: View.OnClickListener?) {
        mBinding.tvRight.setOnClickListener(rightListener)
    }

    // 立即签到
    fun setNowListener(nowListener: View.OnClickListener?) {
        mBinding.tvCenter.setOnClickListener(nowListener)
    }

    // 关闭按钮
    fun setCloseListener(closeListener: View.OnClickListener?) {
        mBinding.ivClose.setOnClickListener(closeListener)
    }


    // 获取BINDING
    val dialogBinding: DialogSignUpBinding
        get() = mBinding
    /**
     * JvmName stops this function's JVM name from clashing with the getDialogBinding getter of the
     * dialogBinding property. From Kotlin, both return the same mBinding.
     */
    @JvmName("getDialogBindingCall") fun getDialogBinding() = mBinding

    fun startCode(){
        timer!!.start()
    }


    // 初始化控件
    private fun initView() {
        // Converts 32dp to pixels for the current density and passes it as both arguments.
        setFullScreenWidth(
            RXScreenTool.dp2px(
                mContext,
                32
            ), RXScreenTool.dp2px(mContext, 32)
        )

        // This is the default close action. setCloseListener replaces it, so a caller's listener
        // must dismiss the dialog itself.
        mBinding.ivClose.setOnClickListener { dismiss() }

        // 60秒倒计时，每100毫秒刷新一次
        timer = object : CountDownTimer(60 * 1000, 100) {
            // Runs about every 100 ms. The seconds shown use integer division, so 59,950 ms left
            // shows 59 and the final second shows 0.
            override fun onTick(millisUntilFinished: Long) {
                mBinding.tvSendCode.visibility = View.VISIBLE
                mBinding.tvSendCode.text =
                    String.format(mContext.getString(R.string.A0458), (millisUntilFinished / 1000))
                mBinding.tvSendCode.setTextColor(
                    mContext.resources.getColor(
                        R.color.color_app,
                        null
                    )
                )
                mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_light_purple_17dp)
            }

            override fun onFinish() {
                // When the 60 seconds end, the label returns to a clickable send state with white
                // text on blue.
                mBinding.tvSendCode.isEnabled = true
                mBinding.tvSendCode.setTextColor(
                    mContext.resources.getColor(
                        R.color.white,
                        null
                    )
                )
                mBinding.tvSendCode.setBackgroundResource(R.drawable.bg_blue_17dp)
                mBinding.tvSendCode.text = "发送验证码"
            }
        }
    }


    override fun show() {
        super.show()
        // Set after super.show, so tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops any later onTick or onFinish from writing into the binding once the
        // dialog is gone.
        if (timer != null) {
            timer?.cancel()
            timer = null

        }
    }


}
