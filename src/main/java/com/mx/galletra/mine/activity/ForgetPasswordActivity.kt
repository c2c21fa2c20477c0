/*
 * Runs a password reset screen in three steps. First it fetches an image code along with its key.
 * Then it requests an SMS code for a valid phone number. Finally it posts the new password
 * together with the SMS key. initData loads the first image and builds a 60-second countdown,
 * which starts only after an SMS request succeeds. initEvent wires the taps. The fields mKey and
 * mSmsKey carry keys from network callbacks into later requests, and onDestroy cancels the
 * countdown.
 */
package com.mx.galletra.mine.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import cn.draberex.RxBaseActivity
import cn.beldelix.MMRegexUtil
import cn.beldelix.RXGlideUtil
import cn.beldelix.RXKeyboardUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil

import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityForgetPasswordBinding
import com.mx.galletra.mine.model.SMSData
import com.mx.galletra.mine.network.MineUtilCloud

import okhttp3.ResponseBody

import retrofit2.Response

class ForgetPasswordActivity : RxBaseActivity<ActivityForgetPasswordBinding>() {

    /**
     * 密钥
     */
    private var mKey: String? = null
    /**
     * Stays null until an SMS request succeeds, and the reset request sends whatever value it
     * holds at that moment.
     */
    private var mSmsKey: String? = null
    /**
     * Built in initData, so initData must run before the SMS callback calls timer!!.start(); it is
     * cleared in onDestroy.
     */
    private var timer: CountDownTimer? = null

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityForgetPasswordBinding? {
        return ActivityForgetPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The reply carries the key in its "key" header and the image as raw body bytes, which are
        // decoded into ivCode.
        MineUtilCloud.getInstance().getVerification(mContext) { response: Response<ResponseBody> ->
            mKey = response.headers()["key"]
            RXGlideUtil.loadAnyImageWithoutCache(mContext, response.body()!!.bytes(), mBinding!!.ivCode)
        }

        // Ticks every 100 ms for 60000 ms. Integer division turns 59950 ms into 59, so the shown
        // number drops once a second even though onTick runs ten times a second.
        timer = object : CountDownTimer(60 * 1000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding!!.tvGetCode.visibility = View.VISIBLE
                mBinding!!.tvGetCode.text = String.format(getString(R.string.A0456), millisUntilFinished / 1000)
                mBinding!!.tvGetCode.setTextColor(resources.getColor(R.color.color_gray_text, null))
            }

            // Re-enables the button disabled in the SMS callback, so the user can request a new
            // code.
            override fun onFinish() {
                mBinding!!.tvGetCode.isEnabled = true
                mBinding!!.tvGetCode.setTextColor(resources.getColor(R.color.color_app, null))
                mBinding!!.tvGetCode.text = "发送验证码"
            }
        }
    }

    override fun initEvent() {
        // Tapping loads a fresh image and replaces mKey, so the typed image code is then paired
        // with the new key. The key of an SMS already sent is kept apart in mSmsKey.
        mBinding!!.ivCode.setOnClickListener {
            MineUtilCloud.getInstance().getVerification(mContext) { response: Response<ResponseBody> ->
                mKey = response.headers()["key"]
                RXGlideUtil.loadAnyImageWithoutCache(mContext, response.body()!!.bytes(), mBinding!!.ivCode)
            }
        }
        mBinding!!.tvGetCode.setOnClickListener {
            // The empty check comes first, so the format check only ever sees a non-empty number;
            // the Next button repeats both checks.
            if (RXStringUtil.isEmpty(mBinding!!.inputPhone.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入手机号")
            } else if (!MMRegexUtil.checkPhoneNumber(mBinding!!.inputPhone.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入正确手机号")
            } else {
                // Only the phone number is checked here. The image code and current mKey go along
                // as they are, even if empty. On success the key from the SMS reply is kept in
                // mSmsKey, and that key goes with the reset request.
                MineUtilCloud.getInstance().getSmsUrlCommon(mContext, mBinding!!.inputPhone.editText!!.text.toString()
                        , "T001", mKey, mBinding!!.etCode.text.toString()
                ) { it: SMSData ->
                    mSmsKey = it.key
                    // Moves the user straight to the SMS code field and opens the keyboard for it.
                    mBinding!!.etCodeTwo.requestFocus()
                    RXKeyboardUtil.toggleKeyboard(mActivity, mBinding!!.etCodeTwo, true)
                    // Disabled before the countdown starts, so further taps do nothing until
                    // onFinish enables it again.
                    mBinding!!.tvGetCode.isEnabled = false
                    //验证码获取成功，倒计时开始
                    timer!!.start()
                }
            }
        }

        mBinding!!.llBack.setOnClickListener { finish() }

        mBinding!!.tvNext.setOnClickListener {
            if (RXStringUtil.isEmpty(mBinding!!.inputPhone.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入手机号")
            } else if (!MMRegexUtil.checkPhoneNumber(mBinding!!.inputPhone.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入正确手机号")
            } else if (RXStringUtil.isEmpty(mBinding!!.etCode.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入图形验证码")
            } else if (RXStringUtil.isEmpty(mBinding!!.etCodeTwo.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入短信验证码")
            } else if (RXStringUtil.isEmpty(mBinding!!.inputPassword.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入您的密码")
            } else if (RXStringUtil.isEmpty(mBinding!!.inputPasswordAgain.editText!!.text.toString())) {
                RXToastUtil.showAgain(mContext, "请再次输入您的密码")
            } else if (mBinding!!.inputPassword.editText!!.text.toString().compareTo(mBinding!!.inputPasswordAgain.editText!!.text.toString()) != 0) {
                RXToastUtil.showAgain(mContext, "两次密码输入不一致")
            } else {
                // Sends both password fields and the SMS code with mSmsKey; this screen does not
                // close itself after the call.
                MineUtilCloud.getInstance().postResetPassword(mContext, mBinding!!.inputPhone.editText!!.text.toString()
                        , mBinding!!.inputPassword.editText!!.text.toString(), mBinding!!.inputPasswordAgain.editText!!.text.toString(),
                        mBinding!!.etCodeTwo.text.toString(), mSmsKey)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch mBinding
        // after the screen is gone.
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }
}
