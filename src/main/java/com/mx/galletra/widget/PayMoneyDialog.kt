/*
 * Payment-amount dialog whose amount field passes through DecimalInputTextWatcher and whose
 * send-code button runs a 60-second countdown. The caller wires the center, left and right buttons
 * and calls startCode when a code is requested. The timer built in initView drives the button's
 * label, and dismiss cancels the timer and restores the send state.
 */
package com.mx.galletra.widget

import android.content.Context
import android.os.CountDownTimer
import android.view.View

import cn.draberex.BaseDialog
import cn.beldelix.RXScreenTool

import com.mx.galletra.R
import com.mx.galletra.databinding.DialogPayMoneyBinding
import com.mx.galletra.util.DecimalInputTextWatcher

/**
 * @Description 确认支付金额
 */
class PayMoneyDialog(context: Context) : BaseDialog<DialogPayMoneyBinding>(context) {
    private var timer: CountDownTimer? = null

    init {
        initView()
    }

    override fun getViewBinding(): DialogPayMoneyBinding {
        return DialogPayMoneyBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Each of these setters replaces any listener set earlier on that button.
     */
    fun setNowListener(nowListener: View.OnClickListener) {
        mBinding!!.tvCenter.setOnClickListener(nowListener)
    }
    fun setLeftListener(nowListener: View.OnClickListener) {
        mBinding!!.tvLeft.setOnClickListener(nowListener)
    }
    fun setRightListener(nowListener: View.OnClickListener) {
        mBinding!!.tvRight.setOnClickListener(nowListener)
    }

    fun getDialogBinding(): DialogPayMoneyBinding {
        return mBinding!!
    }
    /**
     * Starts the 60-second countdown; it can run again after dismiss(), which resets it.
     */
    fun startCode(){
        timer!!.start()
    }

    private fun initView() {
        setFullScreenWidth(RXScreenTool.dp2px(mContext, 32), RXScreenTool.dp2px(mContext, 32))
        mBinding.etMoney.addTextChangedListener(
            DecimalInputTextWatcher(
                mBinding.etMoney, 15, 2
            )
        )
        mBinding.ivClose.setOnClickListener {
            dismiss()
        }
        // The timer ticks every 100 ms for 60 s, and onTick divides the remaining milliseconds by
        // 1000 using integer division. For example, 59950 ms shows as 59, and the label can read 0
        // during the last second before onFinish.
        timer = object : CountDownTimer(60000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding.apply {
                  tvSendCode.visibility = View.VISIBLE
                    tvSendCode.text =
                        String.format(mContext.getString(R.string.A0459), millisUntilFinished / 1000)
                    tvSendCode.setTextColor(mContext.resources.getColor(R.color.color_app, null))
                    tvSendCode.setBackgroundResource(R.drawable.bg_light_purple_17dp)
                }
            }

            // Re-enables the button and restores its send colours and text; dismiss also calls
            // this method directly.
            override fun onFinish() {
                mBinding.apply {
                    tvSendCode.isEnabled = true
                    tvSendCode.setTextColor(mContext.resources.getColor(R.color.white, null))
                    tvSendCode.setBackgroundResource(R.drawable.bg_blue_17dp)
                    tvSendCode.text = "发送验证码"
                }

            }
        }
    }

    override fun show() {
        super.show()
        setCanceledOnTouchOutside(false)
    }

    /**
     * Cancelling here stops onTick from updating the views of a closed dialog. The button goes
     * back to its send state, so the countdown runs again the next time the dialog is used.
     */
    override fun dismiss() {
        super.dismiss()
        timer?.let {
            it.cancel()
            // CountDownTimer.cancel() does not call onFinish, so onFinish is invoked by hand here
            // to restore the button.
            it.onFinish()
        }
    }
}
