/*
 * Collects the details for a new account and passes them on to SetPasswordActivity as a serialized
 * RegisterData. On start it fetches a captcha image, and the response header "key" is kept in
 * mKey. Requesting an SMS code sends that key along with the typed captcha, and the key returned
 * is kept in mSmsKey before a 60-second countdown starts on the send button. Tapping either ID
 * card image opens a picker, and onActivityResult uploads the chosen picture into the slot named
 * by mCardType. For the front side it also asks the server to read the card and fills in the name
 * and ID number.
 */
package com.mx.galletra.mine.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import cn.draberex.RxBaseActivity
import cn.beldelix.MMRegexUtil
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXGlideUtil
import cn.beldelix.RXKeyboardUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import cn.zalrefen.RxChooseImageUtil
import com.luck.picture.lib.config.PictureConfig
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityRegisterBinding
import com.mx.galletra.mine.model.GetPhotoCardInfoPerson
import com.mx.galletra.mine.model.RegisterData
import com.mx.galletra.mine.model.SMSData
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.widget.YoZoWebViewActivity

class RegisterActivity : RxBaseActivity<ActivityRegisterBinding>() {
    private var mKey: String? = null
    private var mSmsKey: String? = null
    /**
     * 0 means the front card and 1 the back. It is set just before the picker opens and read in
     * onActivityResult. Because there is one shared field, the image is credited to whichever card
     * was tapped last.
     */
    private var mCardType = 0
    /**
     * These paths are set only when the upload callback returns, not when the preview appears. So
     * tvNext can reject a card whose preview is already shown if the upload has not finished.
     */
    private var mCardOnePath: String? = null
    private var mCardTwoPath: String? = null
    private var timer: CountDownTimer? = null
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityRegisterBinding =
        ActivityRegisterBinding.inflate(layoutInflater)

    /**
     * Loads the first captcha and builds the countdown, but does not start it. The SMS success
     * callback starts it.
     */
    override fun initData() {
        MineUtilCloud.getInstance().getVerification(getMContext()) { real ->
            mKey = real.headers().get("key")
            // The raw response bytes are decoded straight into ivCode, bypassing the cache, so
            // each new fetch shows a fresh image.
            RXGlideUtil.loadAnyImageWithoutCache(
                getMContext(),
                real.body()!!.bytes(),
                mBinding!!.ivCode
            )
        }
        // Runs for 60000 ms and ticks every 100 ms. The label shows whole seconds by integer
        // division: for example, 59950 ms shows 59, so the text changes about once every ten ticks
        // and reads 0 during the last second.
        timer = object : CountDownTimer(60000, 100) {
            override fun onTick(millisUntilFinished: Long) {
                mBinding!!.tvGetCode.isEnabled = false
                mBinding!!.tvGetCode.setText(String.format(getString(R.string.A0456), millisUntilFinished / 1000))
                mBinding!!.tvGetCode.setTextColor(resources.getColor(R.color.color_gray_text, null))
            }

            // Re-enables the button and restores its colour and label so another SMS can be
            // requested.
            override fun onFinish() {
                mBinding!!.tvGetCode.isEnabled = true
                mBinding!!.tvGetCode.setTextColor(resources.getColor(R.color.color_app, null))
                mBinding!!.tvGetCode.setText("发送验证码")
            }
        }
    }

    override fun initEvent() {
        // Both agreement texts open in the in-app web view with a page title.
        mBinding!!.tvDetailOne.setOnClickListener { v: View? ->
            YoZoWebViewActivity.showActivity(
                getMContext(), "http://www-beta.app.example/#/webview/webview_user_agreement", "用户协议"
            )
        }
        mBinding!!.tvDetailTwo.setOnClickListener { v: View? -> YoZoWebViewActivity.showActivity(
            getMContext(), "http://www-beta.app.example/#/webview/webview_privacy", "隐私协议"
        ) }
        // Tapping the image loads a new captcha and replaces mKey. The key returned by an SMS
        // request already sent is kept apart in mSmsKey.
        mBinding!!.ivCode.setOnClickListener { v: View? ->
            MineUtilCloud.getInstance().getVerification(getMContext()) { real ->
                mKey = real.headers().get("key")
                RXGlideUtil.loadAnyImageWithoutCache(
                    getMContext(),
                    real.body()!!.bytes(),
                    mBinding!!.ivCode
                )
            }
        }
        // The phone number is checked first for emptiness, then for format. Only a number that
        // passes both reaches the SMS request.
        mBinding!!.tvGetCode.setOnClickListener { v: View? ->
            if (RXStringUtil.isEmpty(mBinding!!.inputPhone.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入手机号")
                return@setOnClickListener
            }
            if (!MMRegexUtil.checkPhoneNumber(mBinding!!.inputPhone.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入正确手机号")
                return@setOnClickListener
            }
            // Both the captcha key and the typed captcha go with the SMS request. On success, the
            // key in the response is kept in mSmsKey, and that key is what later goes into
            // RegisterData.
            MineUtilCloud.getInstance().getSmsUrl(
                getMContext(),
                mBinding!!.inputCompany.editText.text.toString(),
                mBinding!!.inputPhone.editText.text.toString(),
                "T001",
                mKey,
                mBinding!!.etCode.text.toString()
            ) { data: SMSData ->
                mSmsKey = data.key
                // Focus and the keyboard move to the SMS code field. The button is disabled before
                // the timer starts, so no second request can be sent during the countdown.
                mBinding!!.etCodeTwo.requestFocus()
                RXKeyboardUtil.toggleKeyboard(getMActivity(), mBinding!!.etCodeTwo, true)
                mBinding!!.tvGetCode.isEnabled = false
                // The !! throws if initData has not assigned timer before this callback runs.
                timer!!.start()
            }
        }

        // Both card images open the same picker with the same arguments. Only mCardType tells
        // their results apart.
        mBinding!!.ivCardOne.setOnClickListener { v: View? ->
            mCardType = 0
            RxChooseImageUtil.openPicture(getMActivity(), 1, true, 214, 135)
        }
        mBinding!!.ivCardTwo.setOnClickListener { v: View? ->
            mCardType = 1
            RxChooseImageUtil.openPicture(getMActivity(), 1, true, 214, 135)
        }
        // The selected state of ivAgree works as the agreement checkbox and is read by tvNext.
        mBinding!!.ivAgree.setOnClickListener { v: View? -> mBinding!!.ivAgree.isSelected = !mBinding!!.ivAgree.isSelected }
        mBinding!!.llBack.setOnClickListener { v: View? -> finish() }
        // Checks run in a fixed order, and the first failure shows its toast and returns, so each
        // tap shows at most one message. The card checks test the uploaded paths, not the
        // previews.
        mBinding!!.tvNext.setOnClickListener { v: View? ->
            if (!mBinding!!.ivAgree.isSelected) {
                RXToastUtil.showAgain(getMContext(), "请阅读并同意平台协议及政策")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.inputCompany.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入企业码")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mCardOnePath)) {
                RXToastUtil.showAgain(getMContext(), "请上传身份证正面照片")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mCardTwoPath)) {
                RXToastUtil.showAgain(getMContext(), "请上传身份证反面照片")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.inputName.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入姓名")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.inputIdCard.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入身份证号码")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.inputPhone.editText.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入手机号")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.etCode.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入图形验证码")
                return@setOnClickListener
            }
            if (RXStringUtil.isEmpty(mBinding!!.etCodeTwo.text.toString())) {
                RXToastUtil.showAgain(getMContext(), "请输入短信验证码")
                return@setOnClickListener
            }
            // RegisterData takes mSmsKey together with the SMS code. The typed captcha is only
            // checked for being non-empty and is not passed on.
            val registerData =
                RegisterData(
                    mBinding!!.inputCompany.editText.text.toString(),
                    mCardOnePath,
                    mCardTwoPath,
                    mBinding!!.inputName.editText.text.toString(),
                    mBinding!!.inputIdCard.editText.text.toString(),
                    mBinding!!.inputPhone.editText.text.toString(),
                    mSmsKey,
                    mBinding!!.etCodeTwo.text.toString()
                )
            val bundle = Bundle()
            bundle.putSerializable("registerData", registerData)
            // finish() runs after the skip, so going back from SetPasswordActivity does not return
            // to this form.
            RXActivityUtil.skipActivity(getMContext(), SetPasswordActivity::class.java, bundle)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful CHOOSE_REQUEST result is handled. An empty image list is ignored, and
        // only the first image is used.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val images = RxChooseImageUtil.getImagePathList(data)
                if (images.size > 0) {
                    val image = images[0]
                    if (mCardType == 0) {
                        MineUtilCloud.getInstance().uploadImage(
                            getMContext(),
                            image
                        ) { path ->
                            mCardOnePath = path
                            // This call is nested in the upload callback, so card recognition runs
                            // only once the uploaded path exists. It is requested with type 0 for
                            // the front side.
                            MineUtilCloud.getInstance().postGetPhotoCardInfo(
                                getMContext(),
                                0,
                                mCardOnePath
                            ) { data ->
                                if (!RXStringUtil.isEmpty(data.result)) {
                                    // The reply is parsed in two layers: data.result becomes a
                                    // GetPhotoCardInfoPerson, and only when its code is "1" is its
                                    // own result string parsed into the name and ID number. Any
                                    // other code leaves whatever the user typed.
                                    val dataResult = RXConvertUtil.fromJson(
                                        data.result,
                                        GetPhotoCardInfoPerson::class.java
                                    )
                                    if ("1" == dataResult.code) {
                                        val detail = RXConvertUtil.fromJson(
                                            dataResult.result,
                                            GetPhotoCardInfoPerson.GetPhotoCardInfoPersonResult::class.java
                                        )
                                        mBinding!!.inputName.editText
                                            .setText(detail.name)
                                        mBinding!!.inputIdCard.editText
                                            .setText(detail.code)
                                    }
                                }
                            }
                        }
                        // The local image is shown as a preview right away, while the upload is
                        // still running.
                        RXGlideUtil.loadAnyImageWithoutCache(
                            getMContext(),
                            image,
                            mBinding!!.ivCardOne
                        )
                    } else {
                        // The back side is only uploaded. No recognition is requested and no
                        // fields are filled.
                        MineUtilCloud.getInstance().uploadImage(
                            getMContext(),
                            image
                        ) { path -> mCardTwoPath = path }
                        RXGlideUtil.loadAnyImageWithoutCache(
                            getMContext(),
                            image,
                            mBinding!!.ivCardTwo
                        )
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to the binding after the activity is
        // destroyed.
        timer?.cancel()
    }
}
