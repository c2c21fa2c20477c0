/*
 * Binds sectioned authentication rows. Header entries use the text-text layout and show only a
 * title. Other entries use the detail layout to show a payment channel name, its single, daily and
 * monthly limits to two decimals, and a verified or pending tip whose view is registered for child
 * clicks.
 */
package com.mx.galletra.order.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mx.galletra.R
import com.mx.galletra.order.model.AuthenticationDetailListData
import com.mx.galletra.widget.RxTextTextView

class AuthenticationDetailListAdapter(data:MutableList<AuthenticationDetailListData>): BaseSectionQuickAdapter<AuthenticationDetailListData, BaseViewHolder>(R.layout.layout_text_text, R.layout.item_authentication_detail_list,data)  {

    init {
        addChildClickViewIds(R.id.tv_tips)
    }

    override fun convert(holder: BaseViewHolder, item: AuthenticationDetailListData) {
        holder.setText(R.id.tv_name,"支付通道${item.type}")
        (holder.getView(R.id.rx_time) as RxTextTextView).setTvDetail(String.format("%.2f",item.singleMax))
        (holder.getView(R.id.rx_day) as RxTextTextView).setTvDetail(String.format("%.2f",item.dayMax))
        (holder.getView(R.id.rx_mouth) as RxTextTextView).setTvDetail(String.format("%.2f",item.monthMax))
        // A verifyFlag of "1" gives the verified label with white text on blue; any other value,
        // including the default "0", gives the pending style.
        holder.setText(R.id.tv_tips,if (item.verifyFlag=="1")"已鉴权" else "待鉴权")
        holder.setTextColor(R.id.tv_tips, ContextCompat.getColor(context,if (item.verifyFlag=="1")R.color.color_white else R.color.color_app))
        holder.setBackgroundResource(R.id.tv_tips,if (item.verifyFlag == "1") R.drawable.bg_btn_blue_14dp  else R.drawable.bg_light_blue_14dp)
        // Both branches set all three views because holders are reused across rows.
        if(item.type == "OTHER") {
            holder.setVisible(R.id.tv_enable, true)
            holder.setVisible(R.id.tv_status, true)
            holder.setEnabled(R.id.tv_tips, false)
        } else {
            holder.setVisible(R.id.tv_enable, false)
            holder.setVisible(R.id.tv_status, false)
            holder.setEnabled(R.id.tv_tips, true)
        }
    }

    override fun convertHeader(  holder: BaseViewHolder,item: AuthenticationDetailListData) {
        holder.setText(R.id.tv_name, item.headerTitle)
        holder.setTextColor(R.id.tv_name, ContextCompat.getColor(context,R.color.color_black_text))
        // Blanks the detail text that the shared header layout would otherwise show.
        holder.setText(R.id.tv_detail, "")
    }


}
