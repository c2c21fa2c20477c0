/*
 * Shows a searchable bank list split into two tabs, type "1" and type "2", with each tab label
 * showing how many banks it has. At startup both types are requested. The first LiveData fills the
 * list and the label of the active type, while the second only updates the type "2" label. Tab
 * clicks, search submission, each text edit and pull-to-refresh all re-request through
 * getBankList1 with the current mBankType, so that field must be set before the call.
 */
package com.mx.galletra.order.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.LinearLayoutManager

import cn.draberex.RxBaseActivity
import cn.beldelix.RXConvertUtil

import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityBankListBinding
import com.mx.galletra.order.adapter.BankListAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class BankListActivity : RxBaseActivity<ActivityBankListBinding>() {


  private val mViewModel: OrderViewModel by viewModel()
  /**
   * 银行列表
   */
  private var mAdapter: BankListAdapter? = null

  /**
   * Active tab type, "1" or "2". The getBankListViewModel1 observer reads it to choose which label
   * gets the count, so it must match the request that produced the data.
   */
  private var mBankType = "1"

  override fun getViewBinding(savedInstanceState: Bundle?): ActivityBankListBinding {
    return ActivityBankListBinding.inflate(layoutInflater)
  }

  override fun initData() {
    mBinding!!.recycleList.layoutManager = LinearLayoutManager(mContext)
    mAdapter = BankListAdapter()

    mBinding!!.recycleList.adapter = mAdapter
    mAdapter!!.setEmptyView(R.layout.layout_empty)
    // The empty layout stays hidden until a successful response shows the list really is empty.
    // For example, 0 banks shows it and 5 hides it.
    mAdapter!!.isUseEmpty = false
    mViewModel.getBankListViewModel1.observe(this) {
      mBinding!!.recycleSwipeLayout.finishRefresh()
      if (it.isSuccess) {
        if (mBankType == "1") {
          mBinding?.tvLeft!!.text = "商业银行 ${it.data!!.size}家"
        } else {
          mBinding?.tvRight!!.text = "地方性银行 ${it.data!!.size}家"
        }
        mAdapter!!.setList(it.data)

        mAdapter!!.isUseEmpty = mAdapter!!.data.size <= 0
      }
    }
    // Only the label changes, never the list, so the startup type "2" request shows its count
    // without replacing the type "1" rows.
    mViewModel.getBankListViewModel2.observe(this) {
      mBinding!!.recycleSwipeLayout.finishRefresh()
      if (it.isSuccess) {
        mBinding?.tvRight!!.text = "地方性银行 ${it.data!!.size}家"
      }
    }
    mViewModel.getBankList1(mContext, "1", mBinding!!.rxSearchInput.text)
    mViewModel.getBankList2(mContext, "2", mBinding!!.rxSearchInput.text)
  }

  override fun initEvent() {
    // A selected viewBg means the left tab (type "1") is active. Each tab handler returns early
    // when its tab is already active, so repeated taps send no extra request.
    mBinding?.viewBg!!.isSelected = true
    mBinding!!.tvLeft.setOnClickListener {


      if (mBinding!!.viewBg.isSelected) {
        return@setOnClickListener
      }
      mBinding!!.viewBg.isSelected = true
      mBinding!!.tvLeft.isSelected = true
      mBinding!!.tvRight.isSelected = false
      mBinding!!.tvLeft.setTypeface(Typeface.DEFAULT_BOLD)
      mBinding!!.tvRight.setTypeface(Typeface.DEFAULT)
      mBankType = "1"
      mViewModel.getBankList1(mContext, mBankType, mBinding!!.rxSearchInput.text)
    }
    mBinding!!.rxSearchInput.setSearchListener {
      mViewModel.getBankList1(mContext, mBankType, mBinding!!.rxSearchInput.text)
    }
    // Every edit re-queries, so typing a word sends one request per character.
    mBinding!!.rxSearchInput.getEdit().addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      override fun afterTextChanged(s: Editable?) {
        mViewModel.getBankList1(mContext, mBankType, mBinding!!.rxSearchInput.text)
      }

    })
    mBinding!!.tvRight.setOnClickListener {

      if (!mBinding!!.viewBg.isSelected) {
        return@setOnClickListener
      }
      mBinding!!.viewBg.isSelected = false
      mBinding!!.tvLeft.isSelected = false
      mBinding!!.tvRight.isSelected = true
      mBinding!!.tvRight.setTypeface(Typeface.DEFAULT_BOLD)
      mBinding!!.tvLeft.setTypeface(Typeface.DEFAULT)
      mBankType = "2"
      mViewModel.getBankList1(mContext, mBankType, mBinding!!.rxSearchInput.text)
    }
    // The launching intent's "isBack" flag decides whether a tap returns anything. Without it,
    // tapping a row does nothing.
    mAdapter!!.setOnItemClickListener { _, _, position ->
      // 仅在需要回传时返回所选银行信息
      if (!intent.getBooleanExtra("isBack", false)) {
        return@setOnItemClickListener
      }
      // This local intent shadows the activity's intent, so the "isBack" check has to run before
      // it.
      val intent = Intent()
      intent.putExtra("bankDetail",
        RXConvertUtil.toJson(mAdapter!!.data[position]))
      // The caller receives result code 17 with the chosen bank as JSON under "bankDetail".
      setResult(17, intent)
      finish()
    }
    mBinding!!.recycleSwipeLayout.setOnRefreshListener {
      mViewModel.getBankList1(mContext, mBankType, mBinding!!.rxSearchInput.text)
    }
  }


}
