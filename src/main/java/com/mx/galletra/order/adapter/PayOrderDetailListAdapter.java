/*
 * Binds one instalment row of an order. convert reads two public fields, so the owner must set
 * them before rows are bound. mAllTimes is the total shown after the instalment number, and
 * orderStatus is the whole order's status. Status picks the label. Unpaid instalments (status
 * below 2) have tvEnable hidden. Unpaid instalments that are overdue while the order is below 120
 * get a red overdue label plus pay and stop-pay buttons, both registered for child clicks.
 */
package com.mx.galletra.order.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import cn.beldelix.RXDateUtils;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemPayOrderDetailListBinding;
import com.mx.galletra.order.model.PayOrderDetailData;

import java.util.Date;

public class PayOrderDetailListAdapter extends BaseBindingAdapter<ItemPayOrderDetailListBinding, PayOrderDetailData.Installment> {

    public int mAllTimes = 0;       // 总期数

    public int orderStatus = 0;     // 整个订单的状态

    public PayOrderDetailListAdapter() {
        addChildClickViewIds(R.id.tv_pay, R.id.tv_stop_pay);
    }

    @Override
    protected void convert(VBViewHolder<ItemPayOrderDetailListBinding> holder, PayOrderDetailData.Installment item) {
        ItemPayOrderDetailListBinding binding = holder.getVb();

        // For ddNum 2 and mAllTimes 6 the row shows 2 followed by /6期.
        binding.tvTime.setText(item.getDdNum() + "");
        binding.tvTimes.setText("/" + mAllTimes + "期");
        binding.tvMoney.setText("¥" + String.format("%.2f", item.getDdAmount()));
        // The stored date must match the pattern yyyy-MM-dd HH:mm:ss. It is shown in the pattern
        // yyyy年MM月dd日.
        Date date = RXDateUtils.stringToDate(item.getDdDate(), "yyyy-MM-dd HH:mm:ss");
        binding.tvPayTime.setText("还款日期：" + RXDateUtils.dateToString(date, "yyyy年MM月dd日"));
        // Buttons are hidden, tvEnable shown and the status colour reset on every bind, because
        // holders are reused. Only the checks below change them.
        binding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_app));
        binding.tvPay.setVisibility(View.GONE);
        binding.tvStopPay.setVisibility(View.GONE);
        binding.tvEnable.setVisibility(View.VISIBLE);
        // Any status other than 0, 1, 2 and 99 leaves the label text unchanged.
        switch (item.getStatus()) {
            case 0:
                binding.tvStatus.setText("待扣款");
                break;
            case 1:
                binding.tvStatus.setText("扣款处理中");
                break;
            case 2:
                binding.tvStatus.setText("成功扣款");
                break;
            case 99:
                binding.tvStatus.setText("已终止");
                binding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_text));
                break;
        }

        if (item.getStatus() < 2) {            // 0 = 待扣款  1= 扣款处理中  2= 成功扣款
            binding.tvEnable.setVisibility(View.GONE);
        }
        // This check runs after the switch and replaces its label. Status 0 with dueDay 3 and
        // orderStatus 101 reads 已逾期3天 in red and shows both buttons. The same instalment with
        // orderStatus 120 keeps 待扣款.
        if (item.getStatus() < 2 && item.getDueDay() > 0 && orderStatus < 120) {      // 120结束
            binding.tvStatus.setText("已逾期" + item.getDueDay() + "天");
            binding.tvStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_red_text));
            binding.tvPay.setVisibility(View.VISIBLE);
            binding.tvStopPay.setVisibility(View.VISIBLE);
        }
    }

}
