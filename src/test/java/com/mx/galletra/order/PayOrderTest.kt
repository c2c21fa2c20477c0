/*
 * Tests paid orders and their detail. Contracts are made and partly deducted over HTTP, then the
 * test filters the list by order kind and deduction result and opens a contract's instalments. An
 * overdue instalment is deducted with an SMS code sent to the customer, and another instalment is
 * ended. The second test goes through the overdue pay dialog's checks in order: missing code, code
 * with no key, own amount, wrong code and two deductions in a row.
 */
package com.mx.galletra.order

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mx.galletra.R
import com.mx.galletra.order.adapter.PayOrderDetailListAdapter
import com.mx.galletra.order.activity.PayOrderDetailListActivity
import com.mx.galletra.order.activity.PayOrderListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PayOrderTest : ContractTest() {
    /** A deduction of [amount] off contract [id] as the deduction screen sends it. */
    private fun deduct(id: String, amount: Int) = post("/app/deduction", """{"cid":"$id","amount":"$amount"}""")

    private fun pick(screen: PayOrderListActivity, filter: Int, option: Int) {
        screen.findViewById<View>(filter).performClick()
        // Opens the filter's picker and taps the option at that index in the newest alert dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option)
    }

    /** Detail of a contract whose first instalment is 40 days overdue, 100 of its 200 paid. */
    private fun detail(): RecyclerView {
        loggedIn()
        val id = contract("郑十")
        // Paying 100 of the first instalment's 200 leaves that instalment overdue with an amount
        // still due.
        deduct(id, 100)
        val screen = Robolectric.buildActivity(PayOrderDetailListActivity::class.java,
            android.content.Intent().putExtra("id", id)).setup().get()
        return screen.findViewById<RecyclerView>(R.id.recycle_list).also { list -> waitFor { list.rows == 3 } }
    }

    /** Sends the overdue deduction code to the customer; the countdown starts when its key is back. */
    private fun sendCode(pay: Dialog) {
        val button = pay.findViewById<TextView>(R.id.tv_send_code)
        val label = button.text
        button.performClick()
        // The button label changing marks that the countdown started, and by then the server has
        // sent the code SMS.
        waitFor { button.text != label }
        assertTrue(server.sent().last().startsWith("$phone: 您的扣款验证码是"))
    }

    @Test
    fun filtersOpensDetailDeductsOverdueAndTerminates() {
        loggedIn()
        // A one-period contract of 300 with 50 deducted makes the second order, which the
        // order-kind filter takes out.
        deduct(contract("单期", period = 1, each = 300), 50)
        val id = contract("郑十")
        deduct(id, 100)
        val screen = Robolectric.buildActivity(PayOrderListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycle_list)
        waitFor { list.rows == 2 }
        pick(screen, R.id.ll_order, 1)                      // 分期订单
        waitFor { list.rows == 1 }
        pick(screen, R.id.ll_fail, 2)                       // 扣款失败
        // Both contracts had a successful deduction, so the failed filter finds none.
        waitFor { list.rows == 0 }
        pick(screen, R.id.ll_fail, 1)                       // 扣款成功
        waitFor { list.rows == 1 }
        assertTrue(texts(list.row(0)).containsAll(listOf("客户姓名：郑十", "扣款成功", "1/3")))
        list.row(0).performClick()
        val detail = next(screen, PayOrderDetailListActivity::class.java)
        val rows = detail.findViewById<RecyclerView>(R.id.recycle_list)
        waitFor { rows.rows == 3 }
        assertEquals(id, detail.findViewById<TextView>(R.id.tv_num).text)
        // The detail shows the contract total, 3 × 200 = 600.00, and its 3 periods.
        assertTrue(texts(detail.findViewById(R.id.cl_detail)).containsAll(listOf("郑十", "600.00", "分期订单", "3期")))
        assertEquals("已逾期40天", rows.row(0).findViewById<TextView>(R.id.tv_status).text)
        rows.row(0).findViewById<View>(R.id.tv_pay).performClick()
        val pay = dialog()
        sendCode(pay)
        pay.findViewById<EditText>(R.id.et_code).setText(server.lastSms(phone))
        pay.click(R.id.tv_right)
        waitFor { "扣款成功！" in dialogTexts() }
        dialog().click(R.id.tv_center)
        // After the success dialog closes, the list reloads and the paid instalment shows as paid.
        waitFor { rows.row(0).findViewById<TextView>(R.id.tv_status).text == "成功扣款" }
        assertTrue(rows.row(1).findViewById<TextView>(R.id.tv_status).text.startsWith("已逾期"))
        rows.row(1).findViewById<View>(R.id.tv_stop_pay).performClick()
        dialog().click(R.id.tv_right)
        waitFor { lastToast() == "本期已终止" }
        // Ending the second, still-overdue instalment shows a toast first, then the row changes
        // status once reloaded.
        waitFor { rows.row(1).findViewById<TextView>(R.id.tv_status).text == "已终止" }
    }

    @Test
    fun overduePayDialogChecksAmountAndCode() {
        val rows = detail()
        val ad = rows.adapter as PayOrderDetailListAdapter
        val h = ad.onCreateViewHolder(rows, ad.getItemViewType(0))
        ad.onBindViewHolder(h, 0)                         // one holder: the overdue row, then a pending one
        // Binding the overdue row and then a pending one to the same holder must reset the status
        // colour to the app colour.
        ad.onBindViewHolder(h, 2)
        assertEquals(ContextCompat.getColor(rows.context, R.color.color_app), h.vb.tvStatus.currentTextColor)
        rows.row(0).findViewById<View>(R.id.tv_pay).performClick()
        val pay = dialog()
        val money = pay.findViewById<EditText>(R.id.et_money)
        val code = pay.findViewById<EditText>(R.id.et_code)
        // An error text counts only while it is visible, so a hidden stale message reads as empty.
        fun says(id: Int) = pay.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else "" }
        pay.click(R.id.tv_right)
        assertEquals("请输入验证码", says(R.id.tv_error_code))
        code.setText("123456")
        // With no code sent there is no key to check against, so any typed code is refused as
        // wrong.
        pay.click(R.id.tv_right)                          // no code was sent: no key
        assertEquals("验证码错误，请重新输入", says(R.id.tv_error_code))
        pay.click(R.id.ll_agree)                          // own amount
        // Empty, a trailing dot, and one cent over the instalment's 200 are each refused in the
        // money error text.
        for ((typed, text) in listOf("" to "请输入预计金额", "1." to "请检查输入的预计金额是否正确", "200.01" to "逾期金额不能大于本期扣款金额")) {
            money.setText(typed)
            pay.click(R.id.tv_right)
            assertEquals(text, says(R.id.tv_error_money))
        }
        money.setText("20")
        sendCode(pay)
        code.setText("000000".takeIf { it != server.lastSms(phone) } ?: "111111")
        // The code error clears once a code has been sent and a new one typed.
        assertEquals("", says(R.id.tv_error_code))
        pay.click(R.id.tv_right)
        waitFor { says(R.id.tv_error_code) == "验证码错误，请重新输入" }
        // A wrong code leaves the dialog open so it can be entered again.
        assertTrue(pay.isShowing)
        code.setText(server.lastSms(phone))               // a deduction of 20
        pay.click(R.id.tv_right)
        waitFor { "扣款成功！" in dialogTexts() }
        dialog().click(R.id.tv_center)
        rows.row(0).findViewById<View>(R.id.tv_pay).performClick()
        // The second send on the same dialog must start the countdown again and deliver a new
        // code.
        sendCode(pay)                                     // a second one on this screen: the countdown runs again
        code.setText(server.lastSms(phone))
        pay.click(R.id.tv_right)
        waitFor { "扣款成功！" in dialogTexts() }
    }
}
