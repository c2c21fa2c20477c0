/*
 * Shows the signed-in user's profile screen: a header with portrait, names and two amounts, and a
 * fixed ten-row menu. initData fills the menu and subscribes to three view-model results that
 * write into the header and into rows 0 and 2. onResume requests those results again each time the
 * screen resumes. initEvent routes taps on the header, on the logout text and on each menu row by
 * its position. The update row runs checkApk, which either installs a cached APK of the right size
 * or downloads it with a progress dialog and then installs it.
 */
package com.mx.galletra.main.fragment

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import cn.ellazo.DownloadManager
import cn.draberex.RxBaseFragment
import cn.db.AppCache
import cn.db.UserCache
import cn.db.model.UserModel
import cn.renladex.beans.DataState
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXBaseFileUtil
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXGlideUtil
import cn.beldelix.RXPermissionUtil
import cn.beldelix.RXToastUtil

import com.luck.picture.lib.thread.PictureThreadUtils
import com.mx.galletra.R
import com.mx.galletra.databinding.FragmentMeBinding
import com.mx.galletra.main.adapter.MeListAdapter
import com.mx.galletra.main.model.IconTextData
import com.mx.galletra.mine.activity.FeedBackActivity
import com.mx.galletra.mine.activity.LoginActivity
import com.mx.galletra.mine.activity.PersonInfoActivity
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.mine.network.viewmodel.MineViewModel
import com.mx.galletra.order.activity.BankListActivity
import com.mx.galletra.order.activity.OverdueOrderListActivity
import com.mx.galletra.order.activity.PayOrderListActivity
import com.mx.galletra.order.model.GetCommissionInfo
import com.mx.galletra.order.model.GetTodayData
import com.mx.galletra.widget.LinkMeDialog
import com.mx.galletra.widget.SignUpDialog
import com.mx.galletra.widget.YoZoWebViewActivity

import java.io.File

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * initEvent dereferences mAdapter with !!, so it needs initData to have run first; mBinding,
 * mContext and mActivity come from the base class.
 */
class MeFragment : RxBaseFragment<FragmentMeBinding>() {
    /**
     * Created in initData; every later use forces it with !!, so it must be set before initEvent
     * or any observer callback uses it.
     */
    private var mAdapter: MeListAdapter? = null
    private val mViewModel by viewModel<MineViewModel>()

    /**
     * Folder for downloaded APKs, each file named after its version string; checkApk,
     * isInDownloadDirectory and the failure callback all build their paths from it.
     */
    val DOWNLOAD_DIRECTORY = RXBaseFileUtil.getFilePath() + "/com.mx.galletra/download"

    override fun getViewBinding(savedInstanceState: Bundle?, container: ViewGroup?): FragmentMeBinding {
        return FragmentMeBinding.inflate(layoutInflater, container, false)
    }

    /**
     * Shows the cached portrait at once, then asks for fresh user, daily and commission data; the
     * observers registered in initData apply the replies.
     */
    override fun onResume() {
        super.onResume()
        RXGlideUtil.loadCircleImage(
            mContext,
            UserCache.user().portrait,
            mBinding!!.ivImage,
            R.mipmap.icon_text_head
        )
        mViewModel.getUserInfo(mContext)
        mViewModel.getTodayData(mContext)
        mViewModel.getCommissionInfo(mContext)
    }

    /**
     * Rows are added in a fixed order whose positions 0 to 9 match their ids. The today-data
     * observer writes to rows 0 and 2, and initEvent switches on the same positions, so inserting
     * or reordering a row means updating both places.
     */
    override fun initData() {
        mBinding!!.recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MeListAdapter()
        mBinding!!.recyclerView.adapter = mAdapter
        // Row 0 keeps the detail "0" until a successful today-data reply replaces it with the due
        // contract count.
        mAdapter!!.addData(IconTextData(0, R.mipmap.icon_home_overdue_order, "\u5206\u671f\u8ba2\u5355", "0"))
        mAdapter!!.addData(IconTextData(1, R.mipmap.icon_home_pay_order, "\u6263\u6b3e\u67e5\u8be2", ""))
        mAdapter!!.addData(
            IconTextData(
                2,
                R.mipmap.icon_home_bank_limit,
                "\u94f6\u884c\u9650\u989d",
                "",
                R.color.color_app
            )
        )
        mAdapter!!.addData(IconTextData(3, R.mipmap.icon_home_feedback, "\u610f\u89c1\u53cd\u9988", ""))
        // Detail is the installed version name prefixed with V, e.g. version name 1.2.0 shows as
        // V1.2.0.
        mAdapter!!.addData(
            IconTextData(
                4,
                R.mipmap.icon_home_updates,
                "\u68c0\u67e5\u66f4\u65b0",
                "V${RXBaseUtil.getVersionName()}"
            )
        )
        mAdapter!!.addData(
            IconTextData(
                5,
                R.mipmap.icon_home_contact_us,
                "\u8054\u7cfb\u6211\u4eec",
                "4000-000-000",
                R.color.color_app
            )
        )
        mAdapter!!.addData(IconTextData(6, R.mipmap.icon_home_user_agreement, "\u7528\u6237\u534f\u8bae", ""))
        mAdapter!!.addData(IconTextData(7, R.mipmap.icon_home_privacy_agreement, "\u9690\u79c1\u534f\u8bae", ""))
        mAdapter!!.addData(IconTextData(8, R.mipmap.icon_home_user_about_us, "\u5173\u4e8e\u6211\u4eec", ""))
        mAdapter!!.addData(IconTextData(9, R.mipmap.icon_home_user_faq, "\u5e38\u89c1\u95ee\u9898", ""))
        // First request of the three results; later refreshes come from onResume.
        mViewModel.getUserInfo(mContext)
        mViewModel.getTodayData(mContext)
        mViewModel.getCommissionInfo(mContext)

        // On success the user is stored in UserCache, so the next onResume loads the new portrait,
        // and the header shows portrait, enterprise name and real name. Other states are ignored
        // and leave the previous values on screen.
        mViewModel.getUserInfoViewModel.observe(this) {
            if (it.dataState == DataState.STATE_SUCCESS) {
                UserCache.userCacheUpdate(it.data as UserModel)
                RXGlideUtil.loadCircleImage(
                    mContext,
                    (it.data as UserModel).portrait,
                    mBinding!!.ivImage,
                    R.mipmap.icon_text_head
                )
                mBinding!!.tvName.text = (it.data as UserModel).enterpriseName
                mBinding!!.tvDetail.text = (it.data as UserModel).realName
            }
        }
        // amount1 is formatted with two decimals in the default locale, e.g. 12.5 becomes 12.50.
        // Rows 0 and 2 are edited in place and only those two rows are rebound.
        mViewModel.getTodayDataViewModel.observe(this) {
            if (it.isSuccess()) {
                mBinding!!.tvTodayDetail.text =
                    String.format("%.2f", (it.data as GetTodayData).amount1)
                val iconTextData1 = mAdapter!!.data[0]
                iconTextData1.detail = (it.data as GetTodayData).dueContractCount2.toString()
                mAdapter!!.notifyItemChanged(0)

                val iconTextData3 = mAdapter!!.data[2]
                iconTextData3.detail = "\u652f\u6301${(it.data as GetTodayData).bankTotal}\u5bb6\u94f6\u884c"
                mAdapter!!.notifyItemChanged(2)
            }
        }
        // Shows contractBalance with two decimals; a failed reply leaves the old text.
        mViewModel.getCommissionInfoViewModel.observe(this) {
            if (it.isSuccess()) {
                mBinding!!.tvLastDetail.text =
                    String.format("%.2f", (it.data as GetCommissionInfo).contractBalance)
            }
        }
    }

    override fun initEvent() {
        mBinding!!.clUser.setOnClickListener {
            RXActivityUtil.skipActivity(mContext, PersonInfoActivity::class.java)
        }
        // Clears the cached user and starts the login screen with NEW_TASK and CLEAR_TASK, which
        // drops the activities in the existing task. finishAllActivity then closes the rest.
        mBinding!!.tvLogout.setOnClickListener {
            UserCache.userCacheClear()
            val intent = Intent(Intent.ACTION_MAIN)
            intent.setClass(mContext, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mContext.startActivity(intent)
            RXActivityUtil.finishAllActivity()
        }
        // The adapter position, not the row id, selects the action, so this depends on the
        // insertion order in initData.
        mAdapter!!.setOnItemClickListener { _, _, position ->
            when (position) {
                0 -> RXActivityUtil.skipActivity(mContext, OverdueOrderListActivity::class.java)
                1 -> RXActivityUtil.skipActivity(mContext, PayOrderListActivity::class.java)
                2 -> RXActivityUtil.skipActivity(mContext, BankListActivity::class.java)
                3 -> RXActivityUtil.skipActivity(mContext, FeedBackActivity::class.java)
                4 -> checkApk()
                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call, so no call permission is required.
                5 -> {
                    var dialog = LinkMeDialog(mContext)
                    dialog.show()
                    dialog.setNowListener {
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data: Uri = Uri.parse("tel:" + "4000000000")
                        intent.data = data
                        startActivity(intent)
                    }
                }
                // Rows 6 to 9 open fixed pages in the in-app web view, each using its row label as
                // the screen title.
                6 -> YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.app.example/#/webview/webview_user_agreement",
                    "\u7528\u6237\u534f\u8bae"
                )
                7 -> YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.app.example/#/webview/webview_privacy",
                    "\u9690\u79c1\u534f\u8bae"
                )
                8 -> YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.app.example/#/webview/webview_about_us",
                    "\u5173\u4e8e\u6211\u4eec"
                )
                9 -> YoZoWebViewActivity.showActivity(
                    mContext,
                    "http://www-beta.app.example/#/webview/faq",
                    "\u5e38\u89c1\u95ee\u9898"
                )
            }
        }
    }

    /**
     * A null update reply means there is nothing newer, and only a toast is shown. Otherwise a
     * dialog shows the version and its notes. Its button continues only inside the
     * RXPermissionUtil.readwriteRxpermission callback, where the update dialog closes and either
     * the install or the download begins.
     */
    private fun checkApk() {
        MineUtilCloud.getInstance().getUpdate(mContext) {
            if (it == null) {
                RXToastUtil.showMessage(mContext, "\u5f53\u524d\u7248\u672c\u662f\u6700\u65b0\u7248\u672c")
            } else {
                val signUpDialog = SignUpDialog(mContext)
                signUpDialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvTips.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvCenter.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvTitle.text = "V${it.latestVersion}"
                signUpDialog.dialogBinding.tvTips.text = it.content
                signUpDialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                signUpDialog.dialogBinding.tvCenter.text = "\u66f4\u65b0"
                signUpDialog.show()
                signUpDialog.setNowListener { _ ->
                    RXPermissionUtil.readwriteRxpermission(mActivity, true) {
                        signUpDialog.dismiss()

                        // A horizontal dialog on a 0 to 100 scale that back presses and outside
                        // taps cannot close. Its only button dismisses it, and nothing here stops
                        // the download, so the download goes on without a visible dialog.
                        val progressDialog = ProgressDialog(mContext)
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
                        progressDialog.setCancelable(false)
                        progressDialog.setCanceledOnTouchOutside(false)
                        progressDialog.setProgressNumberFormat(null)
                        progressDialog.max = 100
                        progressDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            "\u540e\u53f0\u4e0b\u8f7d"
                        ) { _, _ -> progressDialog.dismiss() }
                        progressDialog.show()

                        // The file name is the server's version string; latestVersion!! throws if
                        // the reply has none.
                        val apkFile = File(DOWNLOAD_DIRECTORY, it.latestVersion!!)
                        // The path is resolved before it is used. A version such as ../app
                        // resolves outside the folder and ends with the failure toast instead of a
                        // download.
                        if (!isInDownloadDirectory(apkFile)) {
                            progressDialog.dismiss()
                            RXToastUtil.showMessage(
                                mContext,
                                "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u540e\u518d\u8bd5\uff5e"
                            )
                        } else if (apkFile.exists() && apkFile.length() == AppCache.getApkSize()) {
                            installApk(apkFile)
                        } else {
                            val url =
                                if (it.download.startsWith("http://")) it.download.replace(
                                    "http://",
                                    "https://"
                                ) else it.download

                            // The success and progress callbacks move to the UI thread before they
                            // touch the dialog or start the installer.
                            DownloadManager.download(url, DOWNLOAD_DIRECTORY, it.latestVersion, object : DownloadManager.OnDownloadListener {
                                    override fun onSuccess(file: File) {
                                        PictureThreadUtils.runOnUiThread {
                                            progressDialog.cancel()
                                            RXToastUtil.showMessage(mContext, "\u4e0b\u8f7d\u5b8c\u6210\uff0c\u6b63\u5728\u51c6\u5907\u5b89\u88c5\uff5e")
                                            installApk(apkFile)
                                        }
                                    }

                                    // The value is written as given against the dialog's max of
                                    // 100.
                                    override fun onProgress(progress: Int) {
                                        PictureThreadUtils.runOnUiThread { progressDialog.progress = progress }
                                    }

                                    override fun onFail() {
                                        // Deletes any partial file so it is not left behind for
                                        // the next attempt.
                                        val f = File(DOWNLOAD_DIRECTORY, it.latestVersion)
                                        if (f.exists()) {
                                            f.delete()
                                        }

                                        // Called on the download thread: the dialog is closed on the UI thread, as in onSuccess.
                                        PictureThreadUtils.runOnUiThread { progressDialog.cancel() }
                                        RXToastUtil.showMessage(
                                            mContext,
                                            "\u4e0b\u8f7d\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u540e\u518d\u8bd5\uff5e"
                                        )
                                    }
                                })
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the canonical path lies strictly inside DOWNLOAD_DIRECTORY. Appending
     * the separator stops a sibling folder such as download2 from matching by prefix, and the
     * folder itself also fails. An IOException while resolving counts as outside.
     */
    private fun isInDownloadDirectory(file: File): Boolean {
        return try {
            val base = File(DOWNLOAD_DIRECTORY).canonicalFile
            file.canonicalPath.startsWith(base.path + File.separator)
        } catch (e: java.io.IOException) {
            false
        }
    }

    fun installApk(apkFile: File) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val uri =
                    FileProvider.getUriForFile(mContext, "com.mx.galletra.provider", apkFile)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.parse("file://$apkFile"),
                    "application/vnd.android.package-archive"
                )
            }
            mContext.startActivity(intent)
        } catch (e: java.lang.Exception) {
            if (apkFile.exists()) {
                apkFile.delete()
            }
        }
    }
}
