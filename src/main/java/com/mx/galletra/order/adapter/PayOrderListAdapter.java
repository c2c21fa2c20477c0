/*
 * Binds one deduction order row. Status chooses the tip text and background, with an optional
 * message, and phone and bank follow. periodType then chooses between the single-period block and
 * the instalment block, and handle time, sign date and order number come last. The tip detail is
 * hidden and the tip background reset to blue on every bind. As a result, only statuses 3 and 9
 * with a message show the detail, and only status 3 turns the tip red. The class implements
 * LoadMoreModule.
 */
package com.mx.galletra.order.adapter;

import android.view.View;

import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemPayOrderListBinding;
import com.mx.galletra.order.model.PayOrderData;

public class PayOrderListAdapter extends BaseBindingAdapter<ItemPayOrderListBinding, PayOrderData.Row> implements LoadMoreModule {
    @Override
    protected void convert(VBViewHolder<ItemPayOrderListBinding> holder, PayOrderData.Row item) {
        ItemPayOrderListBinding binding = holder.getVb();
        binding.tvName.setText("客户姓名：" + item.getRealName());
        binding.tvTipsDetail.setVisibility(View.GONE);
        binding.tvTips.setBackground(getContext().getDrawable(R.drawable.bg_btn_blue_14dp));
        // Any status other than 1, 2, 3, 8 and 9 leaves the tip text unchanged.
        switch (item.getStatus()) {
            case 1:
                binding.tvTips.setText("提交待处理");
                break;
            case 2:
                binding.tvTips.setText("扣款成功");
                break;
            case 3:
                binding.tvTips.setText("扣款失败");
                if (!RXStringUtil.isEmpty(item.getHandleMessage())) {
                    binding.tvTipsDetail.setVisibility(View.VISIBLE);
                    binding.tvTipsDetail.setText(item.getHandleMessage());
                    // The background turns red only when a message exists. Status 3 without a
                    // message keeps the blue background set above.
                    binding.tvTips.setBackground(getContext().getDrawable(R.drawable.bg_btn_red_14dp));
                }
                break;
            case 8:
                binding.tvTips.setText("订单挂起");
                break;
            case 9:
                binding.tvTips.setText("未知");
                if (!RXStringUtil.isEmpty(item.getHandleMessage())) {
                    binding.tvTipsDetail.setVisibility(View.VISIBLE);
                    binding.tvTipsDetail.setText(item.getHandleMessage());
                }
                break;
        }
        binding.rxPhone.setTvDetail(item.getPhone());
        binding.rxBank.setTvDetail(item.getBankName());

        // "0" selects the single-period block. Any other value, including an empty string, shows
        // the instalment block. A null periodType throws NullPointerException.
        if (item.getPeriodType().equals("0")) {
            binding.llSingle.setVisibility(View.VISIBLE);
            binding.llStaging.setVisibility(View.GONE);
            // Amounts are shown with two decimals.
            binding.rxMoneySingle.setTvDetail(String.format("%.2f", item.getAmount()));
            binding.rxOrderMoneySingle.setTvDetail(String.format("%.2f", item.getDdAmount()));
        } else {
            binding.llSingle.setVisibility(View.GONE);
            binding.llStaging.setVisibility(View.VISIBLE);
            binding.rxMoneyStaging.setTvDetail(String.format("%.2f", item.getAmount()));
            // For currentPeriod 2 and totalPeriod 6 this shows 2/6.
            binding.rxOrderTimesStaging.setTvDetail(item.getCurrentPeriod() + "/" + item.getTotalPeriod());
            binding.rxPayMoneyStaging.setTvDetail(String.format("%.2f", item.getDdAmount()));
            binding.rxOverduePayStaging.setTvDetail(String.format("%.2f", item.getDueAmount()));
        }
        binding.rxHandleTime.setTvDetail(item.getHandleDate());
        binding.rxSignTime.setTvDetail(item.getSignDate());
        binding.rxOrderNumber.setTvDetail(item.getOrderNo());
    }
}
