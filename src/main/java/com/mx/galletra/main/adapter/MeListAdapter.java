package com.mx.galletra.main.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.mx.galletra.R;
import com.mx.galletra.databinding.ItemIconTextBinding;
import com.mx.galletra.main.model.IconTextData;

public class MeListAdapter extends BaseBindingAdapter<ItemIconTextBinding,IconTextData> {

    @Override
    protected void convert(VBViewHolder<ItemIconTextBinding> holder, IconTextData item) {
        ItemIconTextBinding binding = holder.getVb();
        binding.ivImage.setImageResource(item.getIcon());
        binding.tvName.setText(item.getName());
        // A recycled row may hold another row's colour, so each row starts from the layout's grey.
        binding.tvDetail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_text));
        // The row at position 0 shows the overdue order count in its detail text. Other rows show
        // plain detail text.
        if (item.getPosition() == 0) {
            // The length is read before the "0" check, so a null detail throws even in the "0"
            // case.
            int length = item.getDetail().length();
            if (item.getDetail().equals("0")) {
                binding.tvDetail.setText("暂无逾期订单");
            } else {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder("您有" + item.getDetail() + "份逾期订单待查看!");
                // The highlight starts after the two-character "您有". For detail "3" it covers
                // characters 2 to 3.
                stringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_app)), 2, 2+length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvDetail.setText(stringBuilder);
            }
        } else {
            // An empty detail clears the text a recycled row may hold.
            if (!RXStringUtil.isEmpty(item.getDetail())) {
                binding.tvDetail.setText(item.getDetail());
            } else {
                binding.tvDetail.setText("");
            }
            // iconColor is a colour resource id. Only positive ids are applied; null or
            // non-positive keeps the grey set above.
            if (item.getIconColor() != null && item.getIconColor() > 0) {
                binding.tvDetail.setTextColor(ContextCompat.getColor(getContext(), item.getIconColor()));
            }
        }
    }
}
