/*
 * Finishes registration by collecting a password pair and then starting face verification.
 * initData reads RegisterData from the intent, and the Next handler fills in the passwords and
 * posts the registration. Inside its callback, a second request sends name, ID number and phone,
 * and the returned shortLink opens the EsignSdk H5 page. The verification result comes back
 * through EventBus to processResult. EventBus registration in initData is paired with the
 * unregister in onDestroy.
 */
package com.mx.galletra.mine.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import cn.draberex.RxBaseActivity
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import com.belretra.esignsdk.EsignSdk
import com.belretra.esignsdk.data.AuthEvent
import com.mx.galletra.databinding.ActivitySetPasswordBinding
import com.mx.galletra.mine.model.FaceRes
import com.mx.galletra.mine.model.RegisterData
import com.mx.galletra.mine.network.MineUtilCloud
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.EasyPermissions

/**
 * 注册设置密码
 */
class SetPasswordActivity:RxBaseActivity<ActivitySetPasswordBinding>() {
    /**
     * Null until initData reads the "registerData" extra, and the click handler dereferences it
     * with !!, so that extra must be supplied.
     */
    private var mRegisterData: RegisterData? = null
    override fun getViewBinding(savedInstanceState: Bundle?): ActivitySetPasswordBinding {
        return ActivitySetPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Without this registration processResult never receives the AuthEvent, and the screen
        // would not move on after verification.
        EventBus.getDefault().register(this)
        mRegisterData = intent.getSerializableExtra("registerData") as RegisterData?

        EsignSdk.getInstance().setBackIconSize(28)
        //初始化
        EsignSdk.getInstance().init(key, license)
        checkPermission()
    }

    override fun initEvent() {
        mBinding!!.llBack.setOnClickListener { finish() }
        mBinding!!.tvNext.setOnClickListener {
            // The checks run in order, so the message shown is for the first empty field. Only
            // emptiness is tested before both values are sent.
            if(RXStringUtil.isEmpty(mBinding!!.etPassword.text.toString())){
                RXToastUtil.showAgain(mContext,"请输入密码")
            }else if(RXStringUtil.isEmpty(mBinding!!.etPasswordAgain.text.toString())){
                RXToastUtil.showAgain(mContext,"请再次输入密码")
            }else{
                mRegisterData!!.password = mBinding!!.etPassword.text.toString()
                mRegisterData!!.password2 = mBinding!!.etPasswordAgain.text.toString()
                mRegisterData!!.email = " "
                // Face verification is started only inside this callback, so it follows the
                // registration request.
                MineUtilCloud.getInstance().postRegisterUrl(mActivity,mRegisterData!!){
                    // This new object carries only name, ID number, phone and redirect URL, so no
                    // password is included in the second request.
                    val faceRegisterData = RegisterData()
                    faceRegisterData.realName =  mRegisterData!!.realName
                    faceRegisterData.idCardNo =  mRegisterData!!.idCardNo
                    faceRegisterData.redirectUrl =  "esign://facesdk"
                    faceRegisterData.phone =  mRegisterData!!.phone
                    MineUtilCloud.getInstance().registeredMerchantUser(mContext,faceRegisterData){
                        // The outcome of this page arrives later as an AuthEvent in processResult.
                        EsignSdk.getInstance().startH5Activity(this@SetPasswordActivity, it.shortLink)
                         }
                }


            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isRegistered guard avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /***相机、存储、电话状态权限动态申请 */
    private fun checkPermission() {
        val perms = arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        // Request code 0; the string is the rationale EasyPermissions uses for this request.
        EasyPermissions.requestPermissions(this, "本应用需要以下权限，请允许",
            0, *perms)
    }

    /**
     * Property initializers run at construction, so key and license hold these values by the time
     * initData passes them to init.
     */
    var license = "YOUR_ESIGN_LICENSE"
    var key = "YOUR_ESIGN_KEY"
    /**
     * 处理认证结果（EsignSdk通过EventBus回传认证结果），认证成功后跳转登录页
     */
    @Subscribe
    fun processResult(event: AuthEvent) {
        Log.v("processResult", event.toString())
        // Parses the event's JSON result; only res is read afterwards.
        val faceRes = RXConvertUtil.fromJson(event.result, FaceRes::class.java)
        // Any other res value leaves the user on this screen.
        if (faceRes.res == "success") {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClass(mContext, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK starts login in a fresh task, and
            // finishAllActivity then closes the tracked activities.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            RXActivityUtil.finishAllActivity()
        }

    }
}
