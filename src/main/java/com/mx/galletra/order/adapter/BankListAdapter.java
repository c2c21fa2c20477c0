/*
 * Binds a bank row. The logo and the right-hand image are loaded only when their URLs are
 * non-empty. colour1 tints a rounded background. The name follows, then four limit texts that fall
 * back to "-元" when null.
 */
package com.mx.galletra.order.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import cn.beldelix.RXGlideUtil;
import cn.beldelix.RXScreenTool;
import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.mx.galletra.databinding.ItemBankListBinding;
import com.mx.galletra.order.model.BankListData;

public class BankListAdapter extends BaseBindingAdapter<ItemBankListBinding, BankListData> {

    @Override
    protected void convert(VBViewHolder<ItemBankListBinding> holder, BankListData item) {
        ItemBankListBinding binding = holder.getVb();
        // The else branch uses INVISIBLE rather than GONE, so the logo slot keeps its space when
        // there is no icon. The same applies to the right-hand image below.
        if (!RXStringUtil.isEmpty(item.getIcon())) {
            RXGlideUtil.loadCircleImage(getContext(), item.getIcon(), binding.ivLogo);
            binding.ivLogo.setVisibility(View.VISIBLE);
        } else {
            binding.ivLogo.setVisibility(View.INVISIBLE);
        }

        if (!RXStringUtil.isEmpty(item.getImg())) {
            RXGlideUtil.loadAnyImage(getContext(), item.getImg(), binding.ivRightIcon);
            binding.ivRightIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivRightIcon.setVisibility(View.INVISIBLE);
        }
        // When colour1 is empty, clBg has no background, as in the layout. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if (!RXStringUtil.isEmpty(item.getColour1())) {
            // A new drawable is built on each bind, so rows never share one mutable background.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(RXScreenTool.dp2px(getContext(), 14));
            drawable.setColor(Color.parseColor(item.getColour1()));
            binding.clBg.setBackground(drawable);
        } else {
            binding.clBg.setBackground(null);
        }
        binding.tvName.setText(item.getName());
        // Only null triggers the "-元" fallback. An empty string is shown as is and leaves the cell
        // blank. The same holds for the three lines that follow.
        binding.tvTimesMin.setText(item.getSingleMin() == null ? "-元" : item.getSingleMin());
        binding.tvTimesMax.setText(item.getSingleMax() == null ? "-元" : item.getSingleMax());
        binding.tvDayMax.setText(item.getDayMax() == null ? "-元" : item.getDayMax());
        binding.tvMonthMax.setText(item.getMonthMax() == null ? "-元" : item.getMonthMax());

    }
}
