/*
 * Shows a paged, filterable list of contracts. It asks the view model for a new list whenever the
 * search text changes, the search action fires, a tab is selected, the list is pulled to refresh
 * or the list scrolls to its end. Every request carries the shared page number, the search text
 * and the status code. The list observer then replaces or appends rows and works out the page
 * count. The row buttons open a terminate dialog or a re-sign dialog, or fetch a signing URL and
 * share it through WeChat.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.renladex.beans.BaseResp
import com.google.android.material.tabs.TabLayout
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivitySignListBinding
import com.mx.galletra.order.adapter.SignListAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.util.ShareUtils
import com.mx.galletra.widget.SignUpDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignListActivity : RxBaseActivity<ActivitySignListBinding>() {

    private val mViewModel: OrderViewModel by viewModel()
    private var mAdapter: SignListAdapter? = null
    /**
     * Page numbers start at 1. When the page is 1, the next response replaces the whole list
     * instead of being appended to it.
     */
    private var mPageNum = 1
    /**
     * The page count comes from totalCount at 10 rows per page. It stays 0 until the first
     * successful response, so a load-more before then ends at once, because 1 >= 0.
     */
    private var mTotalPages = 0
    /**
     * This is set from the tab position in onTabSelected and is sent unchanged with every list
     * request.
     */
    private var mStatus = 0 // 	0 全部、2待签署、97已签署、101执行中、120已结束、121已终止

    override fun getViewBinding(savedInstanceState: Bundle?): ActivitySignListBinding {
        return ActivitySignListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding!!.recycleList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = SignListAdapter()
        mBinding!!.recycleList.adapter = mAdapter
        // The empty view is registered here but hidden until a successful response leaves the
        // adapter with no rows.
        mAdapter!!.setEmptyView(R.layout.layout_empty)
        mAdapter!!.isUseEmpty = false
        // The order of these tabs must match the position-to-status mapping in onTabSelected.
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("全部"))
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("待签署"))
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("已签署"))
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("执行中"))
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("已结束"))
        mBinding!!.tabLayout.addTab(mBinding!!.tabLayout.newTab().setText("已终止"))

        mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)

        mViewModel.getContractListViewModel.observe(this) {
            // The refresh indicator is stopped whether the request succeeded or failed.
            mBinding!!.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess) {
                // This is ceiling division by a page size of 10. For example, totalCount 25 gives
                // 25 % 10 = 5 > 0, so 25 / 10 + 1 = 3 pages, while 30 gives exactly 3.
                mTotalPages = if (it.data!!.totalCount % 10 > 0) {
                    it.data!!.totalCount / 10 + 1
                } else {
                    it.data!!.totalCount / 10
                }
                val signList = it.data!!.rows
                // Page 1 replaces the list. Later pages are appended and close the load-more
                // footer.
                if (mPageNum == 1) {
                    mAdapter!!.setList(signList)
                } else {
                    mAdapter!!.addData(signList!!)
                    mAdapter!!.loadMoreModule.loadMoreComplete()
                }
                // The empty view shows only when no rows remain after this response.
                mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0
            } else if (mPageNum > 1) {
                // A failed later page is asked for again when the failed footer is tapped.
                mPageNum -= 1
                mAdapter!!.loadMoreModule.loadMoreFail()
            }
        }

        // After a contract is terminated, a success dialog is shown and page 1 is reloaded with
        // the current filters so the row's new state appears.
        mViewModel.tmContractViewModel.observe(this) {
            if (it.isSuccess) {
                val signUpDialog = SignUpDialog(mContext)
                signUpDialog.getDialogBinding().tvTitle.visibility = View.VISIBLE
                signUpDialog.getDialogBinding().ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_stop_order_success))
                signUpDialog.getDialogBinding().tvTitle.text = "合同已终止"
                signUpDialog.show()
                mPageNum = 1
                mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
            }
        }

        // The response data is the signing URL, which is shared through WeChat with a message
        // asking the recipient to sign.
        mViewModel.getEsignUrlViewModel.observe(this) {
            if (it.isSuccess) {
                ShareUtils.weChatShare(mContext, it.data!!, "你有一份待签署的合同，请点击前往签署····")
            }
        }
    }

    override fun initEvent() {
        mBinding!!.rxSearchInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit restarts the list at page 1, so each keystroke sends its own request.
            override fun afterTextChanged(s: Editable?) {
                mPageNum = 1
                mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
            }
        })

        // The search action sends the same page-1 query as a text edit does.
        mBinding!!.rxSearchInput.setSearchListener {
            mPageNum = 1
            mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
        }

        mBinding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                mPageNum = 1
                // Positions 0 to 5 map to status codes in the order the tabs were added. Any other
                // position leaves mStatus as it was. Reselecting the current tab does nothing.
                when (tab!!.position) {
                    0 -> {
                        mStatus = 0
                    }
                    1 -> {
                        mStatus = 2
                    }
                    2 -> {
                        mStatus = 97
                    }
                    3 -> {
                        mStatus = 101
                    }
                    4 -> {
                        mStatus = 120
                    }
                    5 -> {
                        mStatus = 121
                    }
                }
                mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_one -> {
                    val signUpDialog = SignUpDialog(mContext)
                    signUpDialog.getDialogBinding().tvTitle.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().tvTips.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().tvLeft.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().tvRight.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_stop_order))
                    signUpDialog.getDialogBinding().tvTitle.text = "确认终止这份合同吗？"
                    signUpDialog.getDialogBinding().tvTips.text = "终止后将无法继续扣款"
                    signUpDialog.getDialogBinding().tvLeft.text = "确认终止"
                    signUpDialog.getDialogBinding().tvRight.text = "取消终止"
                    signUpDialog.getDialogBinding().tvTips.gravity = Gravity.CENTER
                    // The left button confirms the termination. It sends the row's contractId, and
                    // the result arrives through the tmContractViewModel observer.
                    signUpDialog.setLeftListener {
                        signUpDialog.dismiss()
                        val contractId = mAdapter!!.data[position].contractId
                        mViewModel.tmContract(mContext, contractId!!)
                    }
                    signUpDialog.setRightListener {
                        signUpDialog.dismiss()
                    }
                    signUpDialog.show()
                }
                R.id.tv_two -> {
                    val signUpDialog = SignUpDialog(mContext)
                    signUpDialog.getDialogBinding().tvCenter.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().etCode.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().tvSendCode.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().tvTitle.visibility = View.VISIBLE
                    signUpDialog.getDialogBinding().ivLogo.setImageDrawable(mContext.getDrawable(R.mipmap.icon_resign))
                    signUpDialog.getDialogBinding().tvTitle.text = "确定发起重新签约？"
                    signUpDialog.getDialogBinding().tvCenter.text = "发起签约"
                    // In the re-sign dialog, the center button only dismisses the dialog.
                    signUpDialog.setNowListener {
                        signUpDialog.dismiss()
                    }
                    signUpDialog.getDialogBinding().tvSendCode.setOnClickListener {
                        signUpDialog.startCode()
                    }
                    // The code countdown starts as soon as the dialog opens and starts again each
                    // time the send-code button is tapped.
                    signUpDialog.startCode()
                    signUpDialog.show()
                }
                R.id.tv_three -> {
                    // This branch sends the row's id field, not contractId, to getEsignUrl. The
                    // URL arrives through the getEsignUrlViewModel observer.
                    val contractId = mAdapter!!.data[position].id
                    mViewModel.getEsignUrl(mContext, contractId!!)
                }
            }
        }

        // Pull-to-refresh reloads page 1 with the current filters. The list observer stops the
        // indicator when the response arrives.
        mBinding!!.recycleSwipeLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
        }

        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            // With 3 pages, being on page 3 shows the end footer. Otherwise the page is advanced
            // before the request. If that request fails, the observer steps back one page, so
            // retrying asks for the same page again.
            if (mPageNum >= mTotalPages) {
                mAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                mPageNum++
                mViewModel.getContractList(mContext, mPageNum, mBinding!!.rxSearchInput.getText(), mStatus)
            }
        }
    }
}
