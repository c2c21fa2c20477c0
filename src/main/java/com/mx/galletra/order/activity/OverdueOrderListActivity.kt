/*
 * Shows a paged, searchable list of overdue contract orders and lets the user open an order's
 * detail or, after confirming in a dialog, send the customer an SMS reminder. initData builds the
 * list and adapter, requests the first page and observes the view model's list and SMS results;
 * initEvent dereferences mAdapter, so it must run after initData has created it. Search edits, the
 * search action and pull-to-refresh all reset mPageNum to 1 before requesting, while load-more
 * raises it. The shared list observer reads mPageNum to choose between replacing and appending
 * rows, and sets mTotalPages, which stops paging.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseActivity
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXToastUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityOverdueOrderListBinding
import com.mx.galletra.mine.network.MineUtilCloud
import com.mx.galletra.order.adapter.OverdueOrderListAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.widget.SignUpDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 逾期订单列表
 */
class OverdueOrderListActivity :
    RxBaseActivity<ActivityOverdueOrderListBinding>() {

    private val mViewModel: OrderViewModel by viewModel()
    private var mAdapter: OverdueOrderListAdapter? = null
    /**
     * Page being requested or shown, starting at 1; every request path sets it before calling the
     * view model so the observer can tell a first page from a later one.
     */
    private var mPageNum = 1
    /**
     * Stays 0 until a successful response, so a load-more before then ends paging at once because
     * 1 >= 0.
     */
    private var mTotalPages = 0

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityOverdueOrderListBinding {
        return ActivityOverdueOrderListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding!!.recycleList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = OverdueOrderListAdapter()
        mBinding!!.recycleList.adapter = mAdapter
        // The empty view is registered but kept hidden until a response arrives, so it does not
        // show before the first load.
        mAdapter!!.setEmptyView(R.layout.layout_empty)
        mAdapter!!.isUseEmpty = false
        //获取数据
        mViewModel.getContractOverdueList(
            mContext, mPageNum, mBinding!!.rxSearchInput.getText()
        )
        //订单列表请求结果监听
        mViewModel.getContractOverdueListViewModel.observe(this) {
            // Stops the refresh indicator on every result, whether it succeeded or failed.
            mBinding!!.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess) {
                // Ceiling division by a page size of 10 rows: totalCount 25 gives 25 / 10 + 1 = 3
                // pages, and 30 gives exactly 3.
                mTotalPages =
                    if (it.data!!.totalCount % 10 > 0) it.data!!.totalCount / 10 + 1 else it.data!!.totalCount / 10
                val orderList = it.data!!.rows
                // Page 1 replaces all rows (first load, search or refresh); later pages are
                // appended and their load-more footer is closed.
                if (mPageNum == 1) {
                    mAdapter!!.setList(orderList)
                } else {
                    mAdapter!!.addData(orderList!!)
                    mAdapter!!.loadMoreModule.loadMoreComplete()
                }
                // Shows the empty view only when the adapter holds no rows after this response.
                mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0
            } else if (mPageNum > 1) {
                // A failed later page is asked for again when the failed footer is tapped.
                mPageNum -= 1
                mAdapter!!.loadMoreModule.loadMoreFail()
            }
        }
        //短信通知客户的请求结果监听
        mViewModel.sendSmsOverdueViewModel.observe(this) {
            if (it.isSuccess) {
                RXToastUtil.showAgain(mContext, "短信已通知客户")
            }
        }
    }

    override fun initEvent() {
        //搜索框内容变化时的监听
        mBinding!!.rxSearchInput.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Runs on every text change, so each edit restarts from page 1 and sends its own
                // request with the current text.
                mPageNum = 1
                mViewModel.getContractOverdueList(
                    mContext, mPageNum, mBinding!!.rxSearchInput.getText()
                )
            }
        })
        //搜索框点击搜索时的监听
        mBinding!!.rxSearchInput.setSearchListener {
            mPageNum = 1
            mViewModel.getContractOverdueList(
                mContext, mPageNum, mBinding!!.rxSearchInput.getText()
            )
        }
        //item中的事件监听
        mAdapter!!.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.cl_detail) {
                //查看详情
                val bundle = Bundle()
                // Passes the tapped row's id under the key "id" to the detail screen.
                bundle.putString("id", mAdapter!!.data[position].id)
                RXActivityUtil.skipActivity(
                    mContext, PayOrderDetailListActivity::class.java, bundle
                )
            } else if (view.id == R.id.tv_to_do) {
                //点击【短信通知】
                val dialog = SignUpDialog(mContext)
                dialog.dialogBinding.tvTitle.visibility = View.VISIBLE
                dialog.dialogBinding.tvLeft.visibility = View.VISIBLE
                dialog.dialogBinding.tvRight.visibility = View.VISIBLE
                dialog.dialogBinding.ivLogo.setImageDrawable(
                    mContext.getDrawable(
                        R.mipmap.icon_send_sms
                    )
                )
                val builder =
                    SpannableStringBuilder("该通知是以短信的形式通知客户逾期信息，产生 0.2 元的短信费用将从你的合同余额扣除，请知晓！")
                // The colour span covers the fee "0.2" (characters 22 to 24) of the message above,
                // so any change to that text must move these indices with it.
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            mContext, R.color.color_app
                        )
                    ), 22, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dialog.dialogBinding.tvTitle.text = builder
                dialog.dialogBinding.tvLeft.text = "取消"
                dialog.dialogBinding.tvRight.text = "确认"
                dialog.dialogBinding.tvTips.gravity = Gravity.CENTER
                dialog.setLeftListener {
                    dialog.dismiss()
                }
                dialog.setRightListener {
                    dialog.dismiss()
                    // The row is looked up by the position captured at tap time; the !! throws if
                    // that row has no notifyId.
                    val notifyId = mAdapter!!.data[position].notifyId!!
                    mViewModel.sendSmsOverdue(mContext, notifyId)
                }
                // The dialog opens before the balance is fetched, and the balance views become
                // visible only when the callback delivers.
                dialog.show()
                //获取合同余额
                MineUtilCloud.getInstance().getCommissionInfoCloud(mContext) { info ->
                    dialog.dialogBinding.tvMoney.visibility = View.VISIBLE
                    dialog.dialogBinding.tvMoneyDetail.visibility = View.VISIBLE
                    // Formats the balance to two decimals, e.g. 12.5 becomes "12.50".
                    dialog.dialogBinding.tvMoneyDetail.text =
                        String.format("%.2f", info.contractBalance)
                }
            }
        }
        //下拉刷新的监听
        mBinding!!.recycleSwipeLayout.setOnRefreshListener {
            mPageNum = 1
            mViewModel.getContractOverdueList(
                mContext, mPageNum, mBinding!!.rxSearchInput.getText()
            )
        }
        //加载更多的监听
        mAdapter!!.loadMoreModule.setOnLoadMoreListener {
            // When the last page is already loaded, the footer switches to its end state. For
            // example, with 3 pages the load-more after page 3 calls loadMoreEnd and sends no
            // request.
            if (mPageNum >= mTotalPages) {
                // 数据全部加载完毕
                mAdapter!!.loadMoreModule.loadMoreEnd()
            } else {
                //请求下一页数据
                mPageNum += 1
                mViewModel.getContractOverdueList(
                    mContext, mPageNum, mBinding!!.rxSearchInput.getText()
                )
            }
        }
    }
}
