/*
 * Binds one row of the signing list, filling the contact, bank, amount and order-type labels from
 * the row object. Every view whose visibility or colour depends on the row is first reset to its
 * hidden, default state. The instalment details and a status-specific label and button set are
 * then applied on top. Because views are recycled, the reset is what stops one row's buttons or
 * red text from showing on the next.
 */
package com.mx.galletra.order.adapter;

import android.view.View;

import androidx.core.content.ContextCompat;

import cn.beldelix.RXDateUtils;
import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemSignListBinding;
import com.mx.galletra.order.model.SignListData;

public class SignListAdapter extends BaseBindingAdapter<ItemSignListBinding, SignListData.SignListRow> implements LoadMoreModule {

    public SignListAdapter() {
        // The three action buttons are registered for child clicks, so a listener set on the
        // adapter receives them; which of them are visible depends on the row status below.
        addChildClickViewIds(R.id.tv_one, R.id.tv_two, R.id.tv_three);
    }

    @Override
    protected void convert(VBViewHolder<ItemSignListBinding> holder, SignListData.SignListRow item) {

        ItemSignListBinding vb = holder.getVb();

        vb.tvTips.setText(item.getId());

        vb.rxName.setTvDetail(item.getRealName());
        vb.rxPhone.setTvDetail(item.getPhone());
        vb.rxBank.setTvDetail(item.getBankName());
        // The amount is shown with two decimals, e.g. 12.5 becomes "12.50".
        vb.rxMoney.setTvDetail(String.format("%.2f", item.getAmount()));

        // The order-type label is only written when the period type is non-empty; any value other
        // than "1" reads as a single-period order.
        if (!RXStringUtil.isEmpty(item.getPeriodType())) {
            vb.rxOrderType.setTvDetail(item.getPeriodType().equals("1") ? "分期订单" : "单期订单"); // 1--分期
        }

        // Defaults for every status-dependent view. For example, a status-96 row turns the status
        // red and shows the reason, so a status-1 row bound into the same view next needs both
        // undone here.
        vb.rxSignStatus.setTvDetailColor(ContextCompat.getColor(getContext(), R.color.color_app));
        vb.rxFailReason.setVisibility(View.GONE);
        vb.tvOne.setVisibility(View.GONE);
        vb.tvTwo.setVisibility(View.GONE);
        vb.tvThree.setVisibility(View.GONE);
        vb.clBg.setVisibility(View.GONE);

        // Instalment rows show the pattern, period count and first date; any pattern other than
        // "auto" is shown as manual.
        if (!RXStringUtil.isEmpty(item.getPeriodType()) && item.getPeriodType().equals("1")) {
            vb.llTimes.setVisibility(View.VISIBLE);
            vb.llTimesDetail.setVisibility(View.VISIBLE);
            vb.rxOrderModel.setTvDetail(item.getDdPattern().equals("auto") ? "全自动" : "全手动");
            vb.rxOrderTimes.setTvDetail(item.getPeriod() + "期");
            vb.rxOrderFirstTime.setTvDetail(RXDateUtils.getStringToFormatDate("yyyy-MM-dd", item.getFirstDate()));
        } else {
            vb.llTimes.setVisibility(View.GONE);
            vb.llTimesDetail.setVisibility(View.GONE);
        }

        // Statuses 1, 119, 120 and 121 only set the label and keep all buttons hidden; 2 shows
        // buttons one and three, while 101 and 97 show only button one.
        if (item.getStatus() == 1) {
            vb.rxSignStatus.setTvDetail("待审核");
        } else if (item.getStatus() == 101) {
            vb.rxSignStatus.setTvDetail("执行中");
            vb.tvOne.setVisibility(View.VISIBLE);
            vb.clBg.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 2) {
            vb.rxSignStatus.setTvDetail("待签署");
            vb.tvOne.setVisibility(View.VISIBLE);
            vb.tvThree.setVisibility(View.VISIBLE);
            vb.clBg.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 97) {
            vb.rxSignStatus.setTvDetail("已签署");
            vb.tvOne.setVisibility(View.VISIBLE);
            vb.clBg.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 96) {
            vb.rxSignStatus.setTvDetailColor(ContextCompat.getColor(getContext(), R.color.color_red_text));
            vb.rxSignStatus.setTvDetail("待签署");
            vb.rxFailReason.setTvDetail("合同签署处理中");
            vb.rxFailReason.setVisibility(View.VISIBLE);
            // This runs after the period block, so a status-96 row hides the instalment detail
            // even when it is an instalment order.
            vb.llTimesDetail.setVisibility(View.GONE);
            vb.clBg.setVisibility(View.VISIBLE);
        } else if (item.getStatus() == 119) {
            vb.rxSignStatus.setTvDetail("合同划扣中");
        } else if (item.getStatus() == 121) {
            vb.rxSignStatus.setTvDetail("已终止");
        } else if (item.getStatus() == 120) {
            vb.rxSignStatus.setTvDetail("已结束");
        }

        vb.rxSignTime.setTvDetail(RXDateUtils.getStringToFormatDate("yyyy-MM-dd", item.getCreateDate()));
    }

}
