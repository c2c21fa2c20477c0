/*
 * Binds one overdue-order row and uses status and dueDay to decide the status label, the action
 * button and the delay row. Every bind first makes all three visible. An overdue row (status under
 * 120 with dueDay above 0) keeps them and shows a red 已逾期. Status 101 and 120 show a grey-backed
 * label and hide the button and delay row. Any other status hides all three. tv_to_do and
 * cl_detail are registered for child clicks.
 */
package com.mx.galletra.order.adapter;

import android.view.View;

import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemOverdueOrderListBinding;
import com.mx.galletra.order.model.OverdueOrderData;

public class OverdueOrderListAdapter extends BaseBindingAdapter<ItemOverdueOrderListBinding, OverdueOrderData.OverdueOrderRow> implements LoadMoreModule {

    public OverdueOrderListAdapter() {
        addChildClickViewIds(R.id.tv_to_do, R.id.cl_detail);
    }

    @Override
    protected void convert(VBViewHolder<ItemOverdueOrderListBinding> holder, OverdueOrderData.OverdueOrderRow item) {
        ItemOverdueOrderListBinding binding = holder.getVb();

        binding.tvName.setText("客户姓名：" + item.getRealName());
        binding.rxPhone.setTvDetail(item.getPhone());
        binding.rxBank.setTvDetail(item.getBankName());
        binding.rxMoney.setTvDetail(String.format("%.2f", item.getAmount()));
        // A period above 1 counts as instalments; 1 or less counts as a single order.
        binding.rxOrderType.setTvDetail(item.getPeriod() > 1 ? "分期订单" : "单期订单");
        // For ddNum 2 and period 3 this reads 2/3期.
        binding.rxOrderTimes.setTvDetail(item.getDdNum() + "/" + item.getPeriod() + "期");
        binding.rxDelayTime.setTvDetail(item.getDueDay() + "天");
        binding.rxSignTime.setTvDetail(item.getSignDate());
        binding.rxOrderNumber.setTvDetail(item.getId());

        // Holders are reused, so the status label, action button and delay row are shown on every
        // bind; only the branches below hide them.
        binding.tvStatus.setVisibility(View.VISIBLE);
        binding.tvToDo.setVisibility(View.VISIBLE);
        binding.rxDelayTime.setVisibility(View.VISIBLE);
        // Overdue takes precedence: status below 120 with a positive dueDay. This branch puts back
        // the layout's red status without a background.
        if (item.getStatus() < 120 && item.getDueDay() > 0) {
            binding.tvStatus.setText("已逾期");
            // Resource 0 removes any grey background that a reused holder got from the 101 or 120
            // branch.
            binding.tvStatus.setBackgroundResource(0);
            binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_red_text, null));
        } else {
            // This branch is reached only when the row is not overdue, meaning status 120 or
            // above, or dueDay 0 or less. So status 101 with dueDay 5 is treated as overdue and
            // never gets here.
            if (item.getStatus() == 101) {
                binding.tvStatus.setText("执行中");
                binding.tvToDo.setVisibility(View.GONE);
                binding.tvStatus.setBackgroundResource(R.drawable.bg_light_gray_8dp);
                binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_app, null));
                binding.rxDelayTime.setVisibility(View.GONE);
            } else if (item.getStatus() == 120) {
                binding.tvStatus.setText("已结束");
                binding.tvToDo.setVisibility(View.GONE);
                binding.tvStatus.setBackgroundResource(R.drawable.bg_light_gray_8dp);
                binding.tvStatus.setTextColor(getContext().getResources().getColor(R.color.color_gray_text, null));
                binding.rxDelayTime.setVisibility(View.GONE);
            } else {
                // For example, status 110 with dueDay 0 shows no label, no button and no delay
                // row.
                binding.tvStatus.setVisibility(View.GONE);
                binding.tvToDo.setVisibility(View.GONE);
                binding.rxDelayTime.setVisibility(View.GONE);
            }
        }
    }
}
