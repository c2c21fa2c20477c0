/*
 * Binds one row of the deduction list: customer name, phone, bank, amount, creation date and order
 * id. It registers iv_tips as a child-click view, so taps on that icon go to the adapter's
 * child-click listener instead of the row click. The class implements LoadMoreModule.
 */
package com.mx.galletra.order.adapter;

import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemDeductionListBinding;
import com.mx.galletra.order.model.DeductionListData;

public class DeductionListAdapter extends BaseBindingAdapter<ItemDeductionListBinding, DeductionListData.DeductionListRow> implements LoadMoreModule {

    public DeductionListAdapter() {
        // The id is registered once in the constructor, before any row is bound, and covers every
        // row the adapter creates.
        addChildClickViewIds(R.id.iv_tips);
    }

    @Override
    protected void convert(VBViewHolder<ItemDeductionListBinding> holder, DeductionListData.DeductionListRow item) {
        ItemDeductionListBinding binding = holder.getVb();

        binding.tvName.setText("客户姓名：" + item.getRealName());
        binding.rxPhone.setTvDetail(item.getPhone());
        binding.rxBank.setTvDetail(item.getBankName());
        // For 12.5 this shows "12.50", with the decimal separator of the default locale.
        binding.rxMoney.setTvDetail(String.format("%.2f", item.getAmount()));
        binding.rxAgreementTime.setTvDetail(item.getCreateDate());
        binding.rxOrderNumber.setTvDetail(item.getId());

    }
}
