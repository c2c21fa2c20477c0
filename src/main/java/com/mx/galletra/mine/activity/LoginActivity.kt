/*
 * Runs the login screen. On entry it shows a privacy consent dialog until the user accepts it
 * once, which is recorded in AppCache. The Next button checks the phone number, password and
 * agreement toggle in order before it passes the credentials to MineUtilCloud.postLoginUrl. The
 * password field starts masked because initEvent calls switchPwdVisible once, and each tap on the
 * eye icon calls it again. Other buttons open the agreement and privacy pages in
 * YoZoWebViewActivity or go to the forgot-password and register screens.
 */
package com.mx.galletra.mine.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import cn.draberex.RxBaseActivity
import cn.db.AppCache
import cn.beldelix.MMRegexUtil
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityLoginBinding
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.widget.PrivacyDialog
import com.mx.galletra.widget.YoZoWebViewActivity

class LoginActivity : RxBaseActivity<ActivityLoginBinding>() {

    /**
     * Starts false, but the first switchPwdVisible call in initEvent masks the field and sets it
     * to true. From then on, true means the password is hidden and the next tap will reveal it.
     */
    private var isPwdVisible = false

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater);
    }

    override fun initData() {

    }

    // Span ranges 37..43 and 44..50 cover the two bracketed document titles in the first line
    private fun getClickableSpan(): SpannableString {
        val ss =
            SpannableString(
                "\t\t我们非常重视与保障您的个人隐私，我们依据最新的监管要求更新了示例应用的《用户协议》与《隐私政策》，特向您说明如下：\n" +
                        "\t\t1.为给您提供签约服务，我们可能会申请手机储存权限、摄像头权限、麦克风权限；\n" +
                        "\t\t2.为了基于您所在位置向您推荐内容，我们可能会申请您的位置权限；\n" +
                        "\t\t3.为了账号安全，我们会申请系统设备权限收集设备信息，日志信息；\n" +
                        "\t\t4.我们会努力采取各种安全技术保护您的个人信息，未经您的同意，我们不会从第三方获取、共享或者对外提供您的信息；\n" +
                        "\t\t5.您可以访问、更正、删除您的个人信息，我们也将提供注销、投诉方式。"
            )
        val span1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.example/#/webview/webview_user_agreement",
                    "用户协议"
                )
            }

            // This override does not call super, so the span applies neither the default underline
            // nor the default link colour. The blue ForegroundColorSpan set below supplies the
            // colour instead.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //去除下划线
            }
        }
        val span2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.example/#/webview/webview_privacy",
                    "隐私协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        // With INCLUSIVE_EXCLUSIVE, text inserted at a span's start joins the span and text
        // inserted at its end does not. These offsets are fixed character positions, so editing
        // the text before them moves the links onto the wrong characters.
        ss.setSpan(span1, 37, 43, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(span2, 44, 50, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // A separate colour span is needed because the ClickableSpan overrides above skip the
        // default link colouring.
        ss.setSpan(ForegroundColorSpan(Color.BLUE), 37, 43, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.setSpan(ForegroundColorSpan(Color.BLUE), 44, 50, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return ss;

    }

    override fun initEvent() {

        // The dialog is built on every initEvent, but it is shown only while AppCache has no
        // recorded consent.
        var dialog = PrivacyDialog(mContext);
        dialog.dialogBinding.tvTitle.setText("欢迎登录示例应用")
        dialog.dialogBinding.tvTips.setText(getClickableSpan())
        // Without LinkMovementMethod the TextView does not send touches to the ClickableSpans, so
        // the two links would not respond.
        dialog.dialogBinding.tvTips.movementMethod = LinkMovementMethod.getInstance()
        // Declining the dialog closes the login screen itself, not just the dialog.
        dialog.setLeftListener {
            dialog.dismiss()
            finish()
        }
        // Accepting stores the consent flag, so the dialog is skipped on later launches.
        dialog.setRightListener {
            AppCache.setFirstPermission(true)
            dialog.dismiss()
        }

        if (!AppCache.isFirstPermission()) {
            dialog.show()
        }

        // The icon's selected state acts as the agreement checkbox, and the Next handler reads it.
        mBinding!!.ivAgree.setOnClickListener {
            mBinding!!.ivAgree.isSelected = !mBinding!!.ivAgree.isSelected
        }
        mBinding!!.tvDetailOne.setOnClickListener {
            YoZoWebViewActivity.showActivity(
                mContext,
                "http://www-beta.example/#/webview/webview_user_agreement",
                "用户协议"
            )
        }
        mBinding!!.tvDetailTwo.setOnClickListener {
            YoZoWebViewActivity.showActivity(
                mContext,
                "http://www-beta.example/#/webview/webview_privacy",
                "隐私协议"
            )
        }

        // The checks run in a fixed order and stop at the first failure with a single toast. For
        // example, an empty phone number only produces the phone prompt, even if the password is
        // also empty.
        mBinding!!.tvNext.setOnClickListener {
            if (RXStringUtil.isEmpty(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入手机号")
                return@setOnClickListener
            } else if (!MMRegexUtil.checkPhoneNumber(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入正确手机号")
                return@setOnClickListener
            } else if (RXStringUtil.isEmpty(mBinding!!.etPassword.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入密码")
                return@setOnClickListener
            } else if (!mBinding!!.ivAgree.isSelected) {
                RXToastUtil.showAgain(mContext, "请阅读并同意平台协议及政策")
                return@setOnClickListener
            } else {
                // This is reached only after all four checks pass, and the raw field texts are
                // sent as they are.
                MineUtilCloud.getInstance().postLoginUrl(
                    mContext,
                    mBinding!!.etPhone.text.toString(),
                    mBinding!!.etPassword.text.toString()
                )
            }
        }

        // This call sets up the starting state: the field is masked, the icon is grey and the flag
        // becomes true.
        switchPwdVisible()
        mBinding!!.ivLookPassword.setOnClickListener {
            switchPwdVisible()
        }

        mBinding!!.tvForgetPassword.setOnClickListener {
            RXActivityUtil.skipActivity(mContext, ForgetPasswordActivity::class.java)
        }
        mBinding!!.tvRegister.setOnClickListener {
            RXActivityUtil.skipActivity(mContext, RegisterActivity::class.java)
        }

    }

    /**
     * Each call flips the state. When the flag is true it shows the plain text with the normal
     * icon; otherwise it masks the text with the grey icon. The flag is inverted after the branch.
     */
    fun switchPwdVisible() {
        if (isPwdVisible) {
            mBinding!!.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mBinding!!.ivLookPassword.setImageResource(R.mipmap.icon_look_password);
        } else {
            mBinding!!.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            mBinding!!.ivLookPassword.setImageResource(R.mipmap.icon_look_password_gray);
        }
        isPwdVisible = !isPwdVisible
        var text = mBinding!!.etPassword.text;
        // Moves the cursor to the end of the text after the transformation changes, so typing
        // continues after the existing characters.
        Selection.setSelection(text, text.length)
    }


}
