/*
 * Shows a paged list of charge orders that can be narrowed by search text, order type and charge
 * status, and opens a detail screen for a tapped row. Every query goes through
 * mViewModel.orderList with the current page, the search text, mStatus and mPeriodType. All
 * results arrive in the one observer set up in initData, which replaces the list for page 1 and
 * appends rows for later pages. Search edits, the search action, both filter pickers and
 * pull-to-refresh reset mPageNum to 1 before asking, and only the load-more listener advances it.
 * initEvent sets listeners on mAdapter, which initData creates, so initData must run first.
 */
package com.mx.galletra.order.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import cn.draberex.RxBaseActivity
import cn.beldelix.RXActivityUtil

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityPayOrderListBinding
import com.mx.galletra.order.adapter.PayOrderListAdapter
import com.mx.galletra.order.model.ChooseModel
import com.mx.galletra.order.model.PayOrderData
import com.mx.galletra.order.network.viewmodel.OrderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 扣款订单列表
 */
class PayOrderListActivity : RxBaseActivity<ActivityPayOrderListBinding>(){
    private lateinit var mAdapter: PayOrderListAdapter
    /**
     * Picker row last chosen for order type, used to preselect it when the picker reopens; 0 is
     * the "全部" row.
     */
    private var mPeriodTypeSelectedIndex : Int = 0
    private var mStatusSelectedIndex : Int = 0
    /**
     * Page count from the last successful response; it stays 0 until one arrives, so load-more
     * before then ends at once.
     */
    private var mTotalPages = 0
    /**
     * 1-based page to request; the observer uses it to choose between replacing and appending
     * rows.
     */
    private var mPageNum = 1
    private val mViewModel : OrderViewModel by viewModel()
    /**
     * -1 is the value of the "全部" entry in both pickers, so both filters start there.
     */
    private var mStatus : Int = -1
    private var mPeriodType : Int = -1
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityPayOrderListBinding {
        return ActivityPayOrderListBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mBinding.recycleList.layoutManager = LinearLayoutManager(mContext)
        mAdapter = PayOrderListAdapter()
        mBinding.recycleList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.layout_empty)
        mAdapter.isUseEmpty = false
        mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType)
        mViewModel.orderListViewModel.observe(this){
            // The refresh indicator is stopped on success and on failure alike.
            mBinding.recycleSwipeLayout.finishRefresh()
            if (it.isSuccess){
                // Treats each page as 10 rows and rounds up: totalCount 25 gives 25/10 + 1 = 3,
                // totalCount 20 gives 2, and 0 gives 0.
                mTotalPages = if (it.data!!.totalCount % 10 >0) (it.data!!.totalCount/10 + 1) else (it.data!!.totalCount/10)
                val rows = it.data!!.rows
                if (mPageNum == 1){
                    mAdapter.setList(rows)
                }else{
                    mAdapter.addData(rows!!)
                    mAdapter.loadMoreModule.loadMoreComplete()
                }
                // The empty view shows only when the adapter holds no rows; it was off until now
                // so it could not appear before the first answer.
                mAdapter.isUseEmpty = mAdapter.data.size > 0 == false
            }else if (mPageNum > 1){
                // A failed later page is asked for again when the failed footer is tapped.
                mPageNum -= 1
                mAdapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun initEvent() {
        mBinding.rxSearchInput.edit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each text change starts over at page 1 with the current filters.
                mPageNum = 1
                mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType)
            }
        })
        mBinding.rxSearchInput.setSearchListener { mPageNum = 1
            mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType) }
        //打开订单筛选弹窗
        mBinding.llOrder.setOnClickListener {
            val data : ArrayList<ChooseModel> = ArrayList()
            // The second field is the value sent as mPeriodType and must parse with toInt when
            // picked.
            data.add(ChooseModel("全部", "-1"))
            data.add(ChooseModel("分期订单", "1"))
            data.add(ChooseModel("单期订单", "0"))
            val data1 : ArrayList<String> = ArrayList()
            data1.add("全部")
            data1.add("分期订单")
            data1.add("单期订单")
            //条件选择器
            val pvOptions = OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                //保存选择的记录--为了初始定位
                mPeriodTypeSelectedIndex = options1
                mBinding.tvOrder.text = data[options1].name
                mPeriodType = data[options1].value.toInt()
                mPageNum = 1
                mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType)
            }.build<String>()
            pvOptions.setPicker(data1)
            // Reopens with the last chosen row selected.
            pvOptions.setSelectOptions(mPeriodTypeSelectedIndex)
            pvOptions.show()
        }
        //打开扣款状态筛选弹窗
        mBinding.llFail.setOnClickListener {
            val data : ArrayList<ChooseModel> = ArrayList()
            // The order of entries matches data1, so the picker index maps straight into data to
            // find the status code.
            data.add(ChooseModel("全部", "-1"))
            data.add(ChooseModel("扣款成功", "2"))
            data.add(ChooseModel("扣款失败", "3"))
            data.add(ChooseModel("订单挂起", "8"))
            data.add(ChooseModel("未知", "9"))
            val data1 : ArrayList<String> = ArrayList()
            data1.add("全部")
            data1.add("扣款成功")
            data1.add("扣款失败")
            data1.add("订单挂起")
            data1.add("未知")
            //条件选择器
            val pvOptions = OptionsPickerBuilder(mContext) { options1, option2, options3, v ->
                //返回的分别是三个级别的选中位置
                //保存选择的记录--为了初始定位
                mStatusSelectedIndex = options1
                mBinding.tvFail.text = data[options1].name
                mStatus = data[options1].value.toInt()
                mPageNum = 1
                mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType)
            }.build<String>()
            pvOptions.setPicker(data1)
            pvOptions.setSelectOptions(mStatusSelectedIndex)
            pvOptions.show()
        }
        mAdapter.setOnItemClickListener { adapter, v, position ->
            val bundle = Bundle()
            // The tapped row's id goes to the detail screen under the key "id".
            bundle.putString("id", mAdapter.data[position].id)
            RXActivityUtil.skipActivity(mContext, PayOrderDetailListActivity::class.java, bundle)
        }
        mBinding.recycleSwipeLayout.setOnRefreshListener { mPageNum = 1
            mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType) }
        // Ends loading once the current page reaches the known page count; otherwise asks for the
        // next page, which the observer appends or rolls back on failure.
        mAdapter.loadMoreModule.setOnLoadMoreListener { if (mPageNum >= mTotalPages) mAdapter.loadMoreModule.loadMoreEnd() else {
            mPageNum += 1
            mViewModel.orderList(mContext, mPageNum, mBinding.rxSearchInput.text, mStatus, mPeriodType)
        } }
    }

}
