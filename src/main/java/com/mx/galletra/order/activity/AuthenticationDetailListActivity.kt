/*
 * Lets the user verify a bank card over one or more channels. The ID and bank card numbers from
 * the launching intent load a channel list. Tapping a row whose verifyFlag is "0" requests an SMS
 * code for that row, and the code typed into a dialog is sent to verifyCustom. The observers set
 * up in initData show the dialogs, while the handlers set up in initEvent start the requests.
 * mVerifyFlag comes from the intent and becomes 1 after a successful verification; it decides
 * whether leaving the screen asks for confirmation first.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.renladex.beans.DataState
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityAuthenticationDetailListBinding
import com.mx.galletra.order.adapter.AuthenticationDetailListAdapter
import com.mx.galletra.order.model.AuthenticationDetailListData
import com.mx.galletra.order.model.VerifyCustomData
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.widget.SignUpDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationDetailListActivity :
    RxBaseActivity<ActivityAuthenticationDetailListBinding>() {

    /**
     * Created in initData with an empty list; every later use unwraps it with !!.
     */
    private var mAdapter: AuthenticationDetailListAdapter? = null
    /**
     * Both card numbers come from the launching intent and are reused for every channel reload,
     * including pull-to-refresh.
     */
    private var mBankCardNo: String? = null
    private var mIdCardNo: String? = null

    // 0表示鉴权未通过，1表示已经鉴权通过
    private var mVerifyFlag: Int = 0
    /**
     * One instance is reused for every submission; each submit overwrites its fields from
     * mBankData and the typed code.
     */
    private var mData: VerifyCustomData = VerifyCustomData()
    /**
     * Holds the row tapped last. The dialog's submit and resend handlers read it when they are
     * clicked, not when the dialog opened, so they always use the latest tap.
     */
    private var mBankData: AuthenticationDetailListData = AuthenticationDetailListData()
    // The open code dialog; a resend from it keeps it instead of opening another.
    private var mCodeDialog: SignUpDialog? = null
    private val mViewModel: OrderViewModel by viewModel()

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityAuthenticationDetailListBinding {
        return ActivityAuthenticationDetailListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding!!.recycleList.layoutManager = LinearLayoutManager(mContext)

        mAdapter = AuthenticationDetailListAdapter(mutableListOf())

        mBinding!!.recycleList.adapter = mAdapter

        // 初始化空数据视图
        mAdapter!!.setEmptyView(R.layout.layout_empty)
        // The empty view stays off until a successful load shows that the list really is empty.
        mAdapter!!.isUseEmpty = false

        mIdCardNo = intent.getStringExtra("idCardNo")
        mBankCardNo = intent.getStringExtra("bankCardNo")
        mVerifyFlag = intent.getIntExtra("verifyFlag", 0)

        // Both extras must be present, or the !! throws before any request is made.
        mViewModel.getVerifyChannel(mContext, mIdCardNo!!, mBankCardNo!!)
        mViewModel.getVerifyChannelViewModel.observe(this) {
            // Runs for every result, failed or not, so a pull-to-refresh spinner always stops;
            // only a success changes the list.
            mBinding!!.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess()) {
                // Index 1 places the alternate-channel label row after the first channel returned,
                // so the list reads: first channel, label, remaining channels. With no channels
                // there is no label, and the empty view shows.
                val mTempList = it.data!!.toMutableList()
                if (mTempList.isNotEmpty()) mTempList.add(
                    1,
                    AuthenticationDetailListData(" 备选通道鉴权")
                )
                // For example, three channels from the server become four rows, with the label at
                // position 1.
                mAdapter!!.setList(mTempList)
                // isUseEmpty is true only when no rows came back, because the label is never added
                // to an empty list.
                mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0
            }
        }

        mViewModel.getBingBankCodeViewModel.observe(this) {
            // The check passes when no code dialog has been opened yet or the last one is closed;
            // a success that arrives while it is showing does nothing here.
            if (it.isSuccess() && mCodeDialog?.isShowing != true) {
                // 绑卡弹框
                val dialog = SignUpDialog(mContext)
                mCodeDialog = dialog
                dialog.dialogBinding.tvCenter.visibility = View.VISIBLE
                dialog.dialogBinding.etCode.visibility = View.VISIBLE
                dialog.dialogBinding.tvSendCode.visibility = View.VISIBLE
                dialog.dialogBinding.tvTitle.visibility = View.VISIBLE

                dialog.dialogBinding.ivLogo.setImageDrawable(
                    mContext.getDrawable(
                        R.mipmap.icon_vs_code
                    )
                )
                dialog.dialogBinding.tvTitle.text = "请输入客户手机验证码"

                // Submitting copies the tapped row and the typed code into mData, sends it to
                // verifyCustom and closes the dialog at once. The outcome arrives later through
                // verifyCustomViewModel.
                dialog.setNowListener {
                    mData.apply {
                        smsCode = dialog.dialogBinding.etCode.text.toString()
                        bankName = mBankData.bankName
                        bankCardNo = mBankData.bankCardNo
                        // realName must not be null at this point, or the !! throws inside the
                        // click handler.
                        realName = mBankData.realName!!
                        phone = mBankData.phone
                        idCardNo = mBankData.idCardNo
                        type = mBankData.type
                    }

                    mViewModel.verifyCustom(mContext, mData)
                    dialog.dismiss()
                }

                // A resend repeats the request for the row now in mBankData and calls startCode
                // right away, without waiting for the response.
                dialog.dialogBinding.tvSendCode.setOnClickListener {
                    mViewModel.getBingBankCode(
                        mContext,
                        mBankData.realName,
                        mBankData.idCardNo,
                        mBankData.phone,
                        mBankData.bankCardNo,
                        mBankData.bankName,
                        mBankData.type,
                    )
                    dialog.startCode()
                }

                dialog.startCode()
                dialog.show()

            }
        }

        // Only an error state or a success shows a dialog; a result in any other state is ignored.
        // Both dialogs' buttons only dismiss them.
        mViewModel.verifyCustomViewModel.observe(this) {
            if (it.dataState == DataState.STATE_ERROR) {
                // 弹框
                val dialog = SignUpDialog(mContext)
                dialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                dialog.dialogBinding.tvTips.visibility = View.VISIBLE
                dialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                dialog.dialogBinding.tvLeft.visibility = View.VISIBLE
                dialog.dialogBinding.tvRight.visibility = View.VISIBLE

                dialog.dialogBinding.ivLogo.setImageDrawable(
                    mContext.getDrawable(
                        R.mipmap.icon_logo_error
                    )
                )
                dialog.dialogBinding.tvTitle.text = "提示"
                dialog.dialogBinding.tvTips.text = "鉴权失败，短信验证码不符 请确认重新输入"

                dialog.setLeftListener {
                    dialog.dismiss()
                }
                dialog.setRightListener {
                    dialog.dismiss()
                }
                dialog.show()

            } else if (it.isSuccess()) {
                // 鉴权成功
                mVerifyFlag = 1

                // 弹框
                val dialog = SignUpDialog(mContext)
                // With mVerifyFlag now 1, later back presses and title-bar taps finish the screen
                // without asking.
                dialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                dialog.dialogBinding.tvLeft.visibility = View.VISIBLE
                dialog.dialogBinding.tvRight.visibility = View.VISIBLE

                dialog.dialogBinding.ivLogo.setImageDrawable(
                    mContext.getDrawable(
                        R.mipmap.icon_logo_ok
                    )
                )
                dialog.dialogBinding.tvTitle.text = "鉴权成功"

                dialog.setLeftListener {
                    dialog.dismiss()
                }
                dialog.setRightListener {
                    dialog.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Uses mAdapter!!, which only initData creates, so this has to run after initData.
     */
    override fun initEvent() {
        mAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter!!.data[position].verifyFlag == "0") {
                // 鉴权成功过后，不能点击
                mBankData = mAdapter!!.data[position]

                // A row without an id only shows a toast; no code is requested and no dialog
                // opens.
                if (RXStringUtil.isEmpty(mBankData.id)) {
                    RXToastUtil.showMessage(mContext, "参数有误，联系后台")
                    return@setOnItemChildClickListener
                }
                // 对应的通道获取验证码
                mViewModel.getBingBankCode(
                    mContext,
                    mBankData.realName,
                    mBankData.idCardNo,
                    mBankData.phone,
                    mBankData.bankCardNo,
                    mBankData.bankName,
                    mBankData.type
                )
            }
        }

        // 刷新列表
        mBinding!!.recycleSwipeLayout.setOnRefreshListener {
            // Reloads with the same card numbers. The observer in initData replaces the whole list
            // and inserts the label row again.
            mViewModel.getVerifyChannel(mContext, mIdCardNo!!, mBankCardNo!!)
        }

        // 标题栏左侧点击事件
        mBinding!!.rxTitleBar.setLeftBarClickListener {
            // Same check as onBackPressed. While unverified, the left button finishes the screen,
            // and the right button, relabeled "取消", only closes the dialog.
            if (mVerifyFlag == 0) {
                // 弹框
                val dialog = SignUpDialog(mContext)
                dialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                dialog.dialogBinding.tvTips.visibility = View.VISIBLE
                dialog.dialogBinding.tvLeft.visibility = View.VISIBLE
                dialog.dialogBinding.tvRight.visibility = View.VISIBLE
                dialog.dialogBinding.tvRight.text = "取消"

                dialog.dialogBinding.ivLogo.setImageDrawable(
                    mContext.getDrawable(
                        R.mipmap.icon_period_tips
                    )
                )
                dialog.dialogBinding.tvTitle.text = "提示"
                dialog.dialogBinding.tvTips.text = "必选通道鉴权未完成，将影响扣款\n" +
                        "如鉴权失败，可选择备用通道。\n" +
                        "确认关闭吗？"

                dialog.setLeftListener {
                    dialog.dismiss()

                    finish()
                }
                dialog.setRightListener {
                    dialog.dismiss()
                }
                dialog.show()
            } else {
                finish()
            }
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("super.onBackPressed()", "androidx.appcompat.app.AppCompatActivity")
    )
    /**
     * super is never called, so the screen closes only through finish: directly once verified, or
     * from the confirm dialog's left button.
     */
    override fun onBackPressed() {
        if (mVerifyFlag == 0) {
            // 弹框
            val dialog = SignUpDialog(mContext)
            dialog.dialogBinding.tvTitle.visibility = View.VISIBLE
            dialog.dialogBinding.tvTips.visibility = View.VISIBLE
            dialog.dialogBinding.tvLeft.visibility = View.VISIBLE
            dialog.dialogBinding.tvRight.visibility = View.VISIBLE
            dialog.dialogBinding.tvRight.text = "取消"

            dialog.dialogBinding.ivLogo.setImageDrawable(
                mContext.getDrawable(
                    R.mipmap.icon_period_tips
                )
            )
            dialog.dialogBinding.tvTitle.text = "提示"
            dialog.dialogBinding.tvTips.text = "必选通道鉴权未完成，将影响扣款\n" +
                    "如鉴权失败，可选择备用通道。\n" +
                    "确认关闭吗？"

            dialog.setLeftListener {
                dialog.dismiss()

                finish()
            }
            dialog.setRightListener {
                dialog.dismiss()
            }
            dialog.show()
        } else {
            finish()
        }
    }
}
