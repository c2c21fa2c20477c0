/*
 * Binds one editable row per instalment, showing its number, chosen date and amount. The amount
 * field is only enabled when the schema is "input". Edits are written back into the row object by
 * a text watcher. The watcher is stored in the field's tag so the next binding of a recycled view
 * can remove it before attaching its own.
 */
package com.mx.galletra.order.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import cn.beldelix.RXStringUtil;
import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.mx.galletra.R;
import com.mx.galletra.databinding.LayoutTextIconTextEditBinding;
import com.mx.galletra.order.model.SignUpData;

/**
 * One editable row per instalment; ddSchema and ddInterval are set from outside before rows are
 * bound.
 */
public class SignUpAdapter extends BaseBindingAdapter<LayoutTextIconTextEditBinding, SignUpData> {

    public String ddSchema = "average";
    public String ddInterval = "month";

    @Override
    protected void convert(VBViewHolder<LayoutTextIconTextEditBinding> holder, SignUpData item) {
        // The date row is registered for child clicks on every bind, so the adapter's child-click
        // listener handles date picking.
        addChildClickViewIds(R.id.ll_time);

        LayoutTextIconTextEditBinding mBinding = holder.getVb();

        mBinding.tvName.setText("第" + item.getDdNum() + "期");
        mBinding.etDetail.setEnabled(ddSchema.equals("input"));
        mBinding.tvTips.setText(RXStringUtil.isEmpty(item.getDdDate()) ? "请选择日期" : item.getDdDate());

        // The keyboard action is Done on the last row and Next elsewhere; for example, with three
        // rows the row whose number is 2 gets Done.
        if (item.getDdNum() == getItemCount() - 1) {
            mBinding.etDetail.setImeOptions(EditorInfo.IME_ACTION_DONE);
        } else {
            mBinding.etDetail.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        }

        // Drop the watcher left over from the previous binding of this recycled view
        if (mBinding.etDetail.getTag() instanceof TextWatcher) {
            mBinding.etDetail.removeTextChangedListener((TextWatcher) mBinding.etDetail.getTag());
            mBinding.etDetail.clearFocus();
        }
        // Set only once the old watcher is gone, so the previous item keeps its amount.
        mBinding.etDetail.setText(item.getDdAmount());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only text typed while the field has focus is saved, so the setText above and
                // other programmatic changes never overwrite the item.
                if (mBinding.etDetail.hasFocus()) {
                    item.setDdAmount(s.toString());
                }
            }
        };

        mBinding.etDetail.addTextChangedListener(watcher);

        // Kept in the tag so the next bind of this view can find and remove this watcher.
        mBinding.etDetail.setTag(watcher);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
