/*
 * Binds one row of the authentication list. It sets the customer name with its label, and puts the
 * ID card, bank card, bank and phone values into their rows. The detail label is shown only while
 * verifyFlag is 0. The class implements LoadMoreModule.
 */
package com.mx.galletra.order.adapter;

import android.view.View;

import cn.zalrefen.BaseBindingAdapter;
import cn.zalrefen.VBViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;
import com.mx.galletra.databinding.ItemAuthenticationListBinding;
import com.mx.galletra.order.model.AuthenticationListData;

public class AuthenticationListAdapter extends BaseBindingAdapter<ItemAuthenticationListBinding, AuthenticationListData.AuthenticationListDataRow> implements LoadMoreModule {

    @Override
    protected void convert(VBViewHolder<ItemAuthenticationListBinding> holder, AuthenticationListData.AuthenticationListDataRow item) {
        ItemAuthenticationListBinding binding = holder.getVb();
        binding.tvName.setText("客户姓名：" + item.getRealName());
        binding.rxIdCard.setTvDetail(item.getIdCardNo());
        binding.rxBankCard.setTvDetail(item.getBankCardNo());
        binding.rxBank.setTvDetail(item.getBankName());
        binding.rxBankPhone.setTvDetail(item.getPhone());
        // Both branches set the visibility, so a reused holder never keeps the previous row's
        // state.
        if (item.getVerifyFlag() == 0) {
            binding.tvDetail.setVisibility(View.VISIBLE);
        } else {
            binding.tvDetail.setVisibility(View.GONE);
        }
    }
}
