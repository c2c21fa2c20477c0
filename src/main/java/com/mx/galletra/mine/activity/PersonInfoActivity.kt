/*
 * Shows the signed-in user's profile and lets them change the avatar and save it. initData fills
 * mUserModel from UserCache, asks mViewModel for fresh user info, and on success writes it back to
 * the cache and fills the detail rows. The head row opens an image picker, and onActivityResult
 * previews the picked file, uploads it and saves the returned value as the portrait. The confirm
 * button and the title bar's right text both save mUserModel.
 */
package com.mx.galletra.mine.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import cn.draberex.RxBaseActivity
import cn.db.UserCache
import cn.renladex.beans.DataState
import cn.beldelix.RXGlideUtil
import cn.beldelix.RXToastUtil
import cn.zalrefen.RxChooseImageUtil
import com.luck.picture.lib.config.PictureConfig
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityPersonInfoBinding
import com.mx.galletra.mine.model.EditUserModel
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.mine.network.viewmodel.MineViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 个人编辑信息【个人信息修改】
 */
class PersonInfoActivity : RxBaseActivity<ActivityPersonInfoBinding>() {

    /**
     * Holds the values sent on save; in this activity only portrait and email are set, and they
     * come from UserCache.
     */
    private var mUserModel: EditUserModel = EditUserModel()
    private val mViewModel: MineViewModel by viewModel()

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityPersonInfoBinding {
        return ActivityPersonInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Seeded from the cache before the request, so a save made before the response arrives
        // still sends the cached portrait and email.
        mUserModel.portrait = UserCache.user().portrait
        mUserModel.email = UserCache.user().email

        mViewModel.getUserInfo(mContext)
        mViewModel.getUserInfoViewModel.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                // The cache is updated first so that the UserCache.user() reads below show the
                // fresh data; the !! means a success state is assumed to carry data.
                UserCache.userCacheUpdate(it.data!!)
                mUserModel.portrait = UserCache.user().portrait
                mUserModel.email = UserCache.user().email
                RXGlideUtil.loadCircleImage(mContext, UserCache.user().portrait, mBinding!!.ivHead, R.mipmap.icon_text_head)
                mBinding!!.rxTvName.setTvDetail(UserCache.user().realName)
                mBinding!!.rxTvPhone.setTvDetail(UserCache.user().phone)
                mBinding!!.rxTvEmail.setTvDetail(UserCache.user().email)
                mBinding!!.rxTvCompany.setTvDetail(UserCache.user().enterpriseName)
                mBinding!!.rxTvCompanyCode.setTvDetail(UserCache.user().mcode)
                mBinding!!.rxTvCompanyId.setTvDetail(UserCache.user().id)
            }
        }
        mViewModel.saveAdPersonalInfoViewModel.observe(this) {
            // Only success gives feedback; a failed save is not reported by this observer.
            if (it.isSuccess) {
                RXToastUtil.showMessage(mContext, "修改成功！")
            }
        }
    }

    override fun initEvent() {
        mBinding!!.rxTvEmail.setOnClickListener {

        }

        //头像选取
        mBinding!!.clHead.setOnClickListener {
            RxChooseImageUtil.openPhoto(mActivity, 1, true)
        }

        //确定
        mBinding!!.tvSure.setOnClickListener {
            // Sends the model as it stands, so the portrait is the cached one unless an upload has
            // already replaced it.
            mViewModel.saveAdPersonalInfo(mContext, mUserModel)
        }

        mBinding!!.rxTitleBar.setRightTextClickListener {
            mViewModel.saveAdPersonalInfo(mContext, mUserModel)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                val imgList = RxChooseImageUtil.getImagePathList(data)
                // Only the first picked path is used; an empty list leaves the avatar and model
                // unchanged.
                if (imgList.size > 0) {
                    imgList[0].let { path ->
                        //头像显示
                        RXGlideUtil.loadCircleImage(mContext, path, mBinding!!.ivHead)

                        //头像上传
                        MineUtilCloud.getInstance().uploadImage(mContext, path) {
                            // The model keeps the value the upload returns, while the local path
                            // is used only for display.
                            mUserModel.portrait = it
                            mViewModel.saveAdPersonalInfo(mContext, mUserModel)
                            //更新缓存
                            UserCache.setPortrait(it)
                            //头像显示
                            RXGlideUtil.loadCircleImage(mContext, path, mBinding!!.ivHead, R.mipmap.icon_text_head)
                        }
                    }
                }
            }
        }
    }


}
