/*
 * Shows one contract's detail and its list of installments, and lets the user deduct or stop a
 * single installment. initData builds the list and the one reused pay dialog, asks for the detail
 * by the intent's "id" extra, and registers observers that fill the screen or react to each
 * request's result. initEvent wires pull-to-refresh and the row buttons; it dereferences mAdapter,
 * so it needs initData to have run first. Rows, the dialog and the observers share three pieces of
 * state: mData from the last loaded detail, mKey from the last SMS send, and the dialog itself.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.renladex.beans.DataState
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityPayOrderDetailListBinding
import com.mx.galletra.order.adapter.PayOrderDetailListAdapter
import com.mx.galletra.order.model.PayOrderDetailData
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.widget.PayMoneyDialog
import com.mx.galletra.widget.SignUpDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class PayOrderDetailListActivity : RxBaseActivity<ActivityPayOrderDetailListBinding>(){

    /**
     * Every request below goes through this view model, and its results come back only through the
     * LiveData fields observed in initData.
     */
    private val mViewModel: OrderViewModel by viewModel()

    /**
     * Filled by a successful overdueSms reply and sent with the deduction. It is cleared on each
     * pay tap, so an empty key makes confirm stop with a code error before any deduction request
     * is sent.
     */
    private var mKey: String? = null

    /**
     * Built once in initData and shared by all rows and by the deduction observer, which writes
     * its error text straight into this dialog's binding.
     */
    var mDialog: PayMoneyDialog? = null

    // The reused dialog's amount and code watchers are added on the first tap only.
    private var mWatching = false

    private var mAdapter: PayOrderDetailListAdapter? = null

    /**
     * The pay tap reads realName and phone with !!, so it relies on a successful load having
     * filled this first.
     */
    private var mData: PayOrderDetailData? = null

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityPayOrderDetailListBinding {
        return ActivityPayOrderDetailListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding.recycleList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = PayOrderDetailListAdapter()
        mBinding.recycleList.adapter = mAdapter
        mDialog = PayMoneyDialog(mContext)
        // The intent must carry an "id" extra; !! throws if it is missing. The same id is re-read
        // for every reload below.
        mViewModel.contractDetail(mContext,intent.getStringExtra("id")!!)

        mViewModel.contractDetailViewModel.observe(this) {
            // Runs before the success check, so the refresh spinner stops on failed loads too.
            mBinding.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess){
                mData =it.data
                it.data!!.let { data ->
                    mBinding.tvNum.text = data.id
                    mBinding.rxName.setTvDetail(data.realName)
                    mBinding.rxPhone.setTvDetail(data.phone)
                    mBinding.rxBank.setTvDetail(data.bankName)
                    // Always two decimals, e.g. 1234.5 shows as "1234.50".
                    mBinding.rxMoney.setTvDetail(String.format("%.2f",data.amount))
                    mBinding.rxTime.setTvDetail(data.createDate)
                    // Only the value "0" gets the single-period label; any other value gets the
                    // instalment label.
                    mBinding.rxType.setTvDetail(if (data.periodType!! == "0") "单期订单" else "分期订单")
                    mBinding.rxTimes.setTvDetail("${data.period!!}期")
                    // Period count and status are set before setList so rows bind with the values
                    // for this contract.
                    mAdapter!!.mAllTimes = data.period!!
                    mAdapter!!.orderStatus = data.status!!
                    mAdapter!!.setList(data.installments)
                }
            }
        }
        // After a stop succeeds, a toast is shown and the detail is reloaded so the row's new
        // state appears.
        mViewModel.postTmOverDueViewModel.observe(this){
            if (it.isSuccess){
                RXToastUtil.showMessage(mContext,"本期已终止")
                mViewModel.contractDetail(mContext,intent.getStringExtra("id")!!)
            }
        }

        // For error codes "4231" and "9998" the pay dialog stays open with a message under the
        // code field, so the user can retry. Any other error closes it and shows the server's
        // message in a failure dialog. Nothing is done for other states such as loading.
        mViewModel.overDueDeductionViewModel.observe(this){
            if (it.dataState == DataState.STATE_ERROR){
                when(it.code){
                    "4231" -> {
                        val pay = mDialog!!.mBinding
                        pay.tvErrorCode.isVisible = true
                        pay.tvErrorCode.text = "验证码错误，请重新输入"
                    }
                    "9998" -> {
                        val pay = mDialog!!.mBinding
                        pay.tvErrorCode.isVisible = true
                        pay.tvErrorCode.text = "请重新获取手机短信码"
                    }
                    else -> {
                        mDialog!!.dismiss()
                        val dialog = SignUpDialog(mContext)
                        dialog.dialogBinding.tvTitle.isVisible = true
                        dialog.dialogBinding.tvTips.isVisible = true
                        dialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                        dialog.dialogBinding.tvCenter.isVisible = true
                        dialog.dialogBinding.tvCenter.text = "确定"
                        dialog.dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logo_error))
                        dialog.dialogBinding.tvTitle.text = "失败原因：${it.message}"
                        dialog.dialogBinding.tvTips.text = "具体扣款结果详见“扣款查询”列表"
                        // Reloading on confirm makes the list reflect the deduction attempt,
                        // whatever its result.
                        dialog.setNowListener {
                            mViewModel.contractDetail(mContext,intent.getStringExtra("id")!!)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }else if (it.isSuccess){
                // On success the pay dialog is closed and a result dialog is shown. Its confirm
                // button reloads the detail, as in the failure case.
                mDialog!!.dismiss()
                val dialog = SignUpDialog(mContext)
                dialog.dialogBinding.tvTitle.isVisible = true
                dialog.dialogBinding.tvCenter.isVisible = true
                dialog.dialogBinding.tvCenter.text = "确定"
                dialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                dialog.dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logo_ok))
                dialog.dialogBinding.tvTitle.text = "扣款成功！"
                dialog.dialogBinding.tvTips.text = "具体扣款结果详见“扣款查询”列表"
                dialog.setNowListener {
                    mViewModel.contractDetail(mContext,intent.getStringExtra("id")!!)
                    dialog.dismiss()
                }
                dialog.show()
            }
        }

        mViewModel.overdueSmsViewModel.observe(this){
            if (it.isSuccess){
                // The countdown starts only after the server accepts the send. The returned key is
                // what confirm later requires in mKey.
                mDialog!!.startCode()
                mKey = it.data!!.key
            }

        }
    }

    override fun initEvent() {
        mBinding.recycleSwipeLayout.setOnRefreshListener {
            mViewModel.contractDetail(mContext,intent.getStringExtra("id")!!)
        }
        // i is the tapped row's position. Every listener set below captures it, so the shared
        // dialog acts on the row tapped last.
        mAdapter!!.setOnItemChildClickListener { _, view, i ->
            when(view.id){
                R.id.tv_pay ->{
                    // The dialog is reused, so each tap resets its code field, background, labels
                    // and buttons for the pay mode. The agree toggle's selected state is not reset
                    // here.
                    val pay = mDialog!!.mBinding
                    // Each opening needs its own code: one sent for an earlier opening is not kept.
                    mKey = null
                    pay.etCode.setText("")
                    pay.clContent.setBackgroundResource(R.mipmap.icon_bg_dialog_pay2)
                    pay.rxTvMoney.setTvName("本期扣款金额")
                    pay.llAgree.isVisible = true
                    pay.clCode.isVisible = true
                    pay.tvTips.isVisible = false
                    pay.tvLeft.isVisible = true
                    pay.tvRight.isVisible = true
                    // Both values come from the loaded contract, not from the row.
                    pay.rxTvName.setTvDetail(mData!!.realName)
                    pay.rxTvPhone.setTvDetail(mData!!.phone)
                    // Shows the row's deduction amount with a yuan sign and two decimals.
                    pay.rxTvMoney.setTvDetail("¥"+String.format("%.2f",mAdapter!!.data[i].ddAmount))
                    // Toggling agree shows or hides the amount section. Its selected state decides
                    // which branch confirm takes.
                    pay.llAgree.setOnClickListener {
                        val pay = mDialog!!.mBinding
                        pay.etMoney.requestFocus()
                        pay.llAgree.isSelected = !pay.llAgree.isSelected
                        pay.clMoney.isVisible = pay.llAgree.isSelected
                    }
                    pay.tvSendCode.setOnClickListener {
                        // Sends the amount text as typed, which may be empty, together with the
                        // row's id and htId.
                        mViewModel.overdueSms(mContext,
                            mDialog!!.mBinding.etMoney.text.toString(),
                            mAdapter!!.data[i].id!!,
                            mAdapter!!.data[i].htId!!)
                    }
                    if (!mWatching) pay.etMoney.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            mDialog!!.mBinding.tvErrorMoney.isVisible = false
                        }
                    })
                    if (!mWatching) pay.etCode.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                        override fun afterTextChanged(s: Editable?) {
                            mDialog!!.mBinding.tvErrorCode.isVisible = false
                        }
                    })
                    mWatching = true
                    // With agree selected, the amount must be non-empty and numeric and must not
                    // exceed the row's ddAmount. For example, with ddAmount 500.0, an entry of 600
                    // is rejected and 500 passes, since the test is strictly less-than. After
                    // that, both branches require a typed code and a non-empty mKey. The first
                    // failing check shows its message and returns without a request.
                    mDialog!!.setRightListener {
                        val pay = mDialog!!.mBinding
                        if (pay.llAgree.isSelected){
                            if (RXStringUtil.isEmpty(pay.etMoney.text.toString())) {
                                pay.tvErrorMoney.isVisible =true
                                pay.tvErrorMoney.text =("请输入预计金额")
                                return@setRightListener
                            }
                            if (!RXBaseUtil.isNumber(pay.etMoney.text.toString())){
                                pay.tvErrorMoney.isVisible =true
                                pay.tvErrorMoney.text =("请检查输入的预计金额是否正确")
                                return@setRightListener
                            }
                            if (mAdapter!!.data[i].ddAmount < pay.etMoney.text.toString().toDouble()){
                                pay.tvErrorMoney.isVisible =true
                                pay.tvErrorMoney.text =("逾期金额不能大于本期扣款金额")
                                return@setRightListener
                            }
                            if (RXStringUtil.isEmpty(pay.etCode.text.toString())) {
                                pay.tvErrorCode.isVisible =true
                                pay.tvErrorCode.text ="请输入验证码"
                                return@setRightListener
                            }
                            if (RXStringUtil.isEmpty(mKey)){
                                pay.tvErrorCode.isVisible =true
                                pay.tvErrorCode.text ="验证码错误，请重新输入"
                                return@setRightListener
                            }
                            mViewModel.overDueDeduction(mContext,
                                pay.etMoney.text.toString(),
                                mAdapter!!.data[i].id!!,
                                mAdapter!!.data[i].htId!!,
                                pay.etCode.text.toString(),
                                mKey!!)
                        }else{
                            if (RXStringUtil.isEmpty(pay.etCode.text.toString())) {
                                pay.tvErrorCode.isVisible =true
                                pay.tvErrorCode.text ="请输入验证码"
                                return@setRightListener
                            }
                            if (RXStringUtil.isEmpty(mKey)){
                                pay.tvErrorCode.isVisible =true
                                pay.tvErrorCode.text ="验证码错误，请重新输入"
                                return@setRightListener
                            }
                            // Without agree, an empty amount string is sent in place of a user
                            // amount.
                            mViewModel.overDueDeduction(mContext,
                                "",
                                mAdapter!!.data[i].id!!,
                                mAdapter!!.data[i].htId!!,
                                pay.etCode.text.toString(),
                                mKey!!)
                        }
                    }
                    // Only closes the dialog. mKey and the typed code are reset on the next pay
                    // tap.
                    mDialog!!.setLeftListener {
                        mDialog!!.dismiss()
                    }
                    mDialog!!.show()
                }
                // A new confirm dialog is built on every tap. Only its confirm button sends the
                // stop request.
                R.id.tv_stop_pay ->{
                    val dialog = SignUpDialog(mContext)
                    dialog.dialogBinding.tvTitle.isVisible = true
                    dialog.dialogBinding.tvTips.isVisible = true
                    dialog.dialogBinding.tvLeft.isVisible = true
                    dialog.dialogBinding.tvRight.isVisible = true
                    dialog.dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_stop_pay_order))
                    dialog.dialogBinding.tvTitle.text = "确认终止本期扣款吗？"
                    dialog.dialogBinding.tvTips.text = "终止后将无法继续扣款"
                    dialog.dialogBinding.tvLeft.text = "取消"
                    dialog.dialogBinding.tvRight.text = "确认"
                    dialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                    dialog.setLeftListener {
                        dialog.dismiss()
                    }
                    dialog.setRightListener {
                        dialog.dismiss()
                        // The dialog closes before the request is sent. The result arrives in the
                        // postTmOverDue observer, which reloads the list on success. The row's id
                        // is passed as a string.
                        mViewModel.postTmOverDue(mContext,mAdapter!!.data[i].htId!!,"${mAdapter!!.data[i].id}")
                    }
                    dialog.show()
                }
            }
        }
    }
}
