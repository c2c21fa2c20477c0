/*
 * Fills each home list row from a HomeListData: the icon, name and icon text, then a detail line
 * chosen by the item's name, then a count badge. Rows named 签约 and 鉴权 show their own detail text.
 * 签署 and any other name build a sentence around the count, with the count coloured in the app
 * colour.
 */
package com.mx.galletra.main.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemHomeListBinding;
import com.mx.galletra.main.model.HomeListData;

public class HomeListAdapter extends BaseBindingAdapter<ItemHomeListBinding, HomeListData> {

    @Override
    protected void convert(VBViewHolder<ItemHomeListBinding> holder, HomeListData item) {
        ItemHomeListBinding binding = holder.getVb();
        binding.ivImage.setImageResource(item.getIcon());
        binding.tvName.setText(item.getName());
        binding.tvNext.setText(item.getIconText());
        // equals is called on the name, so a null name throws NullPointerException.
        if (item.getName().equals("签约")) {
            binding.tvDetail.setText(item.getDetail());
        } else if (item.getName().equals("签署")) {
            // The span starts at 2, just after the two characters 您有, and spans the count's
            // length. For count "3" it covers [2,3), so only the digit is coloured. A null count
            // throws here.
            int length = item.getCount().length();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("您有" + item.getCount() + "份合同待签署！");
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app)), 2, 2 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvDetail.setText(stringBuilder);
        } else if (item.getName().equals("鉴权")) {
            binding.tvDetail.setText(item.getDetail());
        } else {
            // Any name other than the three above lands here, including names not listed anywhere.
            int length = item.getCount().length();
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder("您有" + item.getCount() + "份合同待扣款！");
            stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app)), 2, 2 + length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvDetail.setText(stringBuilder);
        }
        binding.tvCount.setText(item.getCount() + "");
        // The badge is hidden when stringToInt returns 0, as it does for "0".
        holder.setGone(R.id.tv_count, RXStringUtil.stringToInt(item.getCount()) == 0);
    }
}
