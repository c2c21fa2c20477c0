/*
 * Handles confirmation of the amount typed into a ReviseDialog: numeric input of at least 100 is
 * written to the activity's header text and data amount, the activity recalculates its details,
 * and the dialog closes.
 */
package com.mx.galletra.order.activity

import android.view.View
import cn.beldelix.OnMultiClickListener
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXToastUtil
import cn.zalrefen.ReviseDialog

class AmountConfirmClickListener(private val reviseDialog: ReviseDialog, val activity: SignUpActivity) : OnMultiClickListener() {
    override fun onMultiClick(v: View) {
        if (RXBaseUtil.isDouble(reviseDialog.editValue) || RXBaseUtil.isInteger(reviseDialog.editValue)) {
            // Example: 99.5 shows the minimum-amount toast and keeps the dialog open, while 100
            // passes.
            if (reviseDialog.editValue.toDouble() < 100 ) {
                RXToastUtil.showAgain(activity.mContext, "预计扣款金额不得低于100元")
                return
            }
            activity.mHeadBinding.rxTvMoney.setTvDetail(reviseDialog.editValue)
            activity.mData.amount = reviseDialog.editValue.toFloat()
            activity.calculationDetailsChangeUi()
            reviseDialog.dismiss()
        } else {
            RXToastUtil.showAgain(activity.mContext, "请检查输入的金额")
        }
    }
}
