/*
 * Shows a paged, searchable list of deduction records and lets the user submit a deduction amount
 * for one row through a shared pay dialog. Each list request goes through
 * OrderViewModel.getDeductionList with the page number and the search text, and the result comes
 * back through getDeductionListViewModel. Refresh, search and load-more only change mPageNum
 * before asking again, and the observer either replaces or appends rows depending on that number.
 * A submitted deduction reports through deductionViewModel, whose result dialog reloads the first
 * page when confirmed.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.renladex.beans.DataState
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXStringUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityDeductionListBinding
import com.mx.galletra.order.adapter.DeductionListAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.widget.PayMoneyDialog
import com.mx.galletra.widget.SignUpDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeductionListActivity : RxBaseActivity<ActivityDeductionListBinding>() {
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityDeductionListBinding {
        return ActivityDeductionListBinding.inflate(layoutInflater)
    }

    private val mViewModel: OrderViewModel by viewModel()
    private var mAdapter: DeductionListAdapter? = null
    /**
     * Total page count from the latest successful response; load-more compares mPageNum against it
     * to decide when to stop.
     */
    private var mTotalPages = 0
    /**
     * One-based page currently shown or being requested; the list observer reads it to choose
     * between replacing and appending rows.
     */
    private var mPageNum = 1
    /**
     * A single dialog is built once in initData and reused for every row tap, so its fields and
     * confirm listener are overwritten on each tap.
     */
    var mDialog: PayMoneyDialog? = null
    // The reused dialog's amount watcher is added on the first tap only.
    private var mWatching = false
    override fun initData() {
        mBinding!!.recycleList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = DeductionListAdapter()
        mBinding!!.recycleList.adapter = mAdapter!!
        mAdapter!!.setEmptyView(R.layout.layout_empty)
        // The empty view stays hidden until the first response arrives, so no "empty" state shows
        // while the first page is still loading.
        mAdapter!!.isUseEmpty = false

        mDialog = PayMoneyDialog(mContext)
        // The first page is requested only after the adapter exists, because the observer below
        // writes into it.
        mViewModel.getDeductionList(mContext, mPageNum, mBinding!!.rxSearchInput.text)
        mViewModel.getDeductionListViewModel.observe(this) {
            mBinding!!.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess) {
                val data = it.data!!
                // 10 rows per page
                mTotalPages = if (data.totalCount % 10 > 0) {
                    // For example, a totalCount of 25 gives 25 / 10 + 1 = 3 pages, while 20 gives
                    // exactly 2 and 0 gives 0.
                    data.totalCount / 10 + 1
                } else {
                    data.totalCount / 10
                }
                val list = data.rows
                // Page 1 replaces the whole list (refresh or new search), while later pages append
                // and close the load-more footer.
                if (mPageNum == 1) {
                    mAdapter!!.setList(list)
                } else {
                    mAdapter!!.addData(list!!)
                    mAdapter!!.loadMoreModule.loadMoreComplete()

                }
                // The empty view is turned on only when no rows remain after this update.
                mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0

            } else if (mPageNum > 1) {
                // A failed later page is asked for again when the failed footer is tapped.
                mPageNum -= 1
                mAdapter!!.loadMoreModule.loadMoreFail()
            }
        }
        // Reports the outcome of a submitted deduction. An error shows a failure dialog with the
        // server message and a success shows a confirmation dialog; any other state shows nothing.
        mViewModel.deductionViewModel.observe(this) {
            if (it.dataState == DataState.STATE_ERROR) {
                val signUpDialog = SignUpDialog(mContext)
                signUpDialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvTips.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                signUpDialog.dialogBinding.tvCenter.visibility = View.VISIBLE
                signUpDialog.dialogBinding.tvCenter.text = "确定"
                signUpDialog.dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logo_error))

                signUpDialog.dialogBinding.tvTitle.text = "失败原因：${it.message}"

                signUpDialog.dialogBinding.tvTips.text = "具体扣款结果详见“扣款查询”列表"

                // Confirming the result dialog reloads page 1 so the list reflects the new
                // deduction state.
                signUpDialog.setNowListener {
                    getFirstPage()
                    signUpDialog.dismiss()

                }
                signUpDialog.show()
            } else {
                if (it.isSuccess) {
                    val signUpDialog = SignUpDialog(mContext)
                    signUpDialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                    signUpDialog.dialogBinding.tvCenter.visibility = View.VISIBLE
                    signUpDialog.dialogBinding.tvCenter.text = "确定"
                    signUpDialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                    signUpDialog.dialogBinding.ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_logo_ok))
                    signUpDialog.dialogBinding.tvTitle.text = "扣款成功！"
                    signUpDialog.dialogBinding.tvTips.text = "具体扣款结果详见“扣款查询”列表"

                    signUpDialog.setNowListener {
                        getFirstPage()
                        signUpDialog.dismiss()

                    }
                    signUpDialog.show()
                }

            }
        }
    }

    /**
     * Resets paging and reloads with the current search text; search edits, the search action and
     * the result dialogs all use it.
     */
    private fun getFirstPage() {
        mPageNum = 1
        mViewModel.getDeductionList(mContext, mPageNum, mBinding!!.rxSearchInput.text)
    }

    override fun initEvent() {
        mBinding!!.rxSearchInput.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit to the search text restarts from page 1, so the list follows the input as
            // it is typed.
            override fun afterTextChanged(s: Editable?) {
                getFirstPage()
            }
        })
        mBinding!!.rxSearchInput.setSearchListener {
            getFirstPage()
        }
        // Fills the shared dialog from the tapped row and installs a confirm listener bound to
        // this tap's position, replacing any listener from an earlier tap.
        mAdapter!!.setOnItemChildClickListener { _, _, position ->
            mDialog!!.mBinding.clContent.setBackgroundResource(R.mipmap.icon_bg_dialog_pay2)
            mDialog!!.mBinding.rxTvTime.visibility = View.VISIBLE
            mDialog!!.mBinding.tvCenter.visibility = View.VISIBLE
            mDialog!!.mBinding.clMoney.visibility = View.VISIBLE
            mDialog!!.mBinding.rxTvName.setTvDetail(mAdapter!!.data[position].realName)
            mDialog!!.mBinding.rxTvPhone.setTvDetail(mAdapter!!.data[position].phone)
            // Formats the row amount to two decimals after a yen sign, for example 120.5 becomes
            // ¥120.50.
            mDialog!!.mBinding.rxTvMoney.setTvDetail("\u00A5" + String.format(
                "%.2f", mAdapter!!.data[position].amount
            ))
            mDialog!!.mBinding.rxTvTime.setTvDetail(mAdapter!!.data[position].createDate)
            if (!mWatching) mDialog!!.mBinding.etMoney.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    mDialog!!.mBinding.tvErrorMoney.visibility = View.GONE
                }
            })
            mWatching = true
            // Validation runs in a fixed order: empty input, then non-numeric input, then the
            // minimum, then the row's own amount. Only the first failing check shows its message,
            // and the dialog stays open until all pass.
            mDialog!!.setNowListener {
                if (RXStringUtil.isEmpty(mDialog!!.mBinding.etMoney.text.toString())) {
                    mDialog!!.mBinding.tvErrorMoney.visibility = View.VISIBLE
                    mDialog!!.mBinding.tvErrorMoney.text = "请输入实际扣款金额"
                } else {
                    if (!RXBaseUtil.isNumber(mDialog!!.mBinding.etMoney.text.toString())) {
                        mDialog!!.mBinding.tvErrorMoney.visibility = View.VISIBLE
                        mDialog!!.mBinding.tvErrorMoney.text = "请检查输入的金额是否正确"
                    } else {
                        // Amounts below 5 are rejected. For example, "4.99" fails here while "5"
                        // passes on to the next check.
                        if (mDialog!!.mBinding.etMoney.text.toString().toDouble() < 5) {
                            mDialog!!.mBinding.tvErrorMoney.visibility = View.VISIBLE
                            mDialog!!.mBinding.tvErrorMoney.text = "实际扣款金额不得低于5元"
                        } else {
                            // The entered amount may not exceed the row's amount. With a row of
                            // 120.00, "150" is rejected and "80" goes through.
                            if (mAdapter!!.data[position].amount < mDialog!!.mBinding.etMoney.text.toString()
                                    .toDouble()
                            ) {
                                mDialog!!.mBinding.tvErrorMoney.visibility = View.VISIBLE
                                mDialog!!.mBinding.tvErrorMoney.text = "逾期金额不能大于本期扣款金额"
                            } else {
                                // The raw input string is sent as typed, together with the row id,
                                // and the dialog closes at once; the outcome arrives later through
                                // deductionViewModel.
                                mViewModel.deduction(
                                    mContext,
                                    mDialog!!.mBinding.etMoney.text.toString(),
                                    mAdapter!!.data[position].id
                                )
                                mDialog!!.dismiss()
                            }
                        }
                    }
                }

            }
            mDialog!!.show()
        }
        // Pull-to-refresh restarts from page 1; the observer ends the refresh animation whether
        // the request succeeds or fails.
        mBinding!!.recycleSwipeLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getDeductionList(mContext, mPageNum, mBinding!!.rxSearchInput.text)
        }
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            // With 3 total pages, taps at pages 1 and 2 request pages 2 and 3, and on page 3 the
            // footer shows the end. When the total is 0, the first load-more ends at once.
            if (mPageNum >= mTotalPages) {
                mAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                mPageNum += 1
                mViewModel.getDeductionList(mContext, mPageNum, mBinding!!.rxSearchInput.text)
            }
        }
    }
}
