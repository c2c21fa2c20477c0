/*
 * Shows a paged, searchable list of verification records and opens a detail screen for a tapped
 * row. `initData` sets up the adapter, registers one observer on the view model's list data, then
 * requests page 1. Every later request goes through `getVerifyCustomList` and lands in that same
 * observer: typing, the search action, pull-to-refresh and load-more. `mPageNum` is shared between
 * these triggers and the observer. Each trigger sets it before asking, and the observer reads it
 * to choose between replacing and appending rows. `initEvent` uses the adapter that `initData`
 * creates, so `initData` must run first.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.draberex.RxBaseActivity
import cn.beldelix.RXActivityUtil

import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityAuthenticationListBinding
import com.mx.galletra.order.adapter.AuthenticationListAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout

import org.koin.androidx.viewmodel.ext.android.viewModel

class AuthenticationListActivity : RxBaseActivity<ActivityAuthenticationListBinding>() {

    private val mViewModel by viewModel<OrderViewModel>()
    private var mAdapter: AuthenticationListAdapter? = null
    /**
     * 1-based number of the page last requested.
     */
    private var mPageNum = 1
    /**
     * Stays 0 until a successful response, so a load-more before then ends at once, since 1 >= 0.
     */
    private var mTotalPages = 0
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityAuthenticationListBinding {
        return ActivityAuthenticationListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding!!.recycleList.layoutManager =
            LinearLayoutManager(mContext)
        mAdapter = AuthenticationListAdapter()
        mBinding!!.recycleList.adapter = mAdapter
        mAdapter!!.setEmptyView(R.layout.layout_empty)
        // Keeps the empty layout hidden until a response decides whether any rows exist.
        mAdapter!!.isUseEmpty = false

        mViewModel.getVerifyCustomListViewModel.observe(this) { resp ->
            mBinding!!.recycleSwipeLayout.finishRefresh()
            // A failed page 1 only stops the refresh spinner, and the rows already shown stay.
            if (resp.isSuccess){
                // Page count at 10 rows per page, rounded up
                mTotalPages = if (resp.data!!.totalCount % 10  > 0) {
                        // For example, totalCount 23 gives 23 / 10 + 1 = 3 pages, while 20 takes
                        // the else branch and gives 2.
                        resp.data!!.totalCount / 10  + 1
                    } else {
                        resp.data!!.totalCount / 10
                    }
                val data = resp.data!!.rows
                // Page 1 comes from the first load, typing, search or refresh, so it replaces the
                // list, and later pages append.
                if (mPageNum == 1) {
                    mAdapter!!.setList(data)
                }else{
                    mAdapter!!.addData(data!!)
                    mAdapter!!.loadMoreModule.loadMoreComplete()
                }
                mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0
            }else if (mPageNum > 1){
                // A failed later page is asked for again when the failed footer is tapped.
                mPageNum -= 1
                mAdapter!!.loadMoreModule.loadMoreFail()
            }
        }
        mViewModel.getVerifyCustomList(
            mContext,
            mPageNum,
            mBinding!!.rxSearchInput.text
        )
    }


    override fun initEvent() {
        mBinding!!.rxSearchInput.getEdit().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit resets to page 1 and sends a new request with the current text.
            override fun afterTextChanged(s: Editable?) {
                mPageNum = 1
                mViewModel.getVerifyCustomList(
                    mContext,
                    mPageNum,
                    mBinding!!.rxSearchInput.text
                )
            }
        })

        mBinding!!.rxSearchInput.setSearchListener { view: View? ->
                                                        mPageNum = 1
                                                        mViewModel.getVerifyCustomList(
                                                            mContext,
                                                            mPageNum,
                                                            mBinding!!.rxSearchInput.text
                                                        )
                                                    }

        // Hands the tapped row's ID card number, bank card number and verify flag to the detail
        // screen under these keys.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("idCardNo", mAdapter!!.data[position].idCardNo)
            bundle.putString("bankCardNo", mAdapter!!.data[position].bankCardNo)
            bundle.putInt("verifyFlag", mAdapter!!.data[position].verifyFlag)
            RXActivityUtil.skipActivity(mContext, AuthenticationDetailListActivity::class.java, bundle)
        }
        mBinding!!.recycleSwipeLayout.setOnRefreshListener { it: RefreshLayout ->
            mPageNum = 1
            mViewModel.getVerifyCustomList(
                mContext,
                mPageNum,
                mBinding!!.rxSearchInput.text
            )
        }

        // With 3 pages, successive triggers request pages 2 and 3, and the next one ends loading
        // without a request.
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            if (mPageNum >= mTotalPages){
                mAdapter!!.loadMoreModule.loadMoreEnd()
            }else{
                mPageNum += 1
                mViewModel.getVerifyCustomList(
                    mContext,
                    mPageNum,
                    mBinding!!.rxSearchInput.text
                )
            }
        }
    }
}
