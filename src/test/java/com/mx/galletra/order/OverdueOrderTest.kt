/*
 * Tests the overdue order list. Eleven overdue contracts and one not yet due are made over HTTP,
 * then the test pages, searches, sends an overdue SMS and opens a contract's detail. Last, it
 * binds one view holder to three rows in turn to check that status, action and delay views are set
 * again on each bind.
 */
package com.mx.galletra.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mx.galletra.R
import com.mx.galletra.order.activity.OverdueOrderListActivity
import com.mx.galletra.order.activity.PayOrderDetailListActivity
import com.mx.galletra.order.adapter.OverdueOrderListAdapter
import com.mx.galletra.order.model.OverdueOrderData.OverdueOrderRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.time.LocalDate

class OverdueOrderTest : ContractTest() {
    @Test
    fun listsPagesSearchesAndSendsOverdueSms() {
        loggedIn()
        // This contract's first instalment is 5 days ahead, so it is not overdue and must not be
        // counted: 10 + 1 overdue contracts give 11 rows.
        contract("未到期", first = LocalDate.now().plusDays(5))
        repeat(10) { contract("客户$it") }
        val id = contract("钱九")
        val screen = Robolectric.buildActivity(OverdueOrderListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycle_list)
        waitFor { list.rows == 10 }
        list.row(10)
        waitFor { list.rows == 11 }
        screen.findViewById<EditText>(R.id.et_input).setText("钱九")
        waitFor { list.rows == 1 }
        // The default first date is 40 days back, so the row shows 40 days overdue on instalment 1
        // of 3.
        assertTrue(texts(list.row(0)).containsAll(listOf("已逾期", "1/3期", "40天", id)))
        list.row(0).findViewById<View>(R.id.tv_to_do).performClick()
        waitFor { dialog().findViewById<View>(R.id.tv_money_detail).visibility == View.VISIBLE }
        dialog().click(R.id.tv_right)
        waitFor { lastToast() == "短信已通知客户" }
        // The SMS goes to the contract's customer phone and names the contract, the instalment and
        // the 40 days.
        assertTrue(server.sent().last().startsWith("$phone: 您的合同${id}第1期已逾期40天"))
        list.row(0).findViewById<View>(R.id.cl_detail).performClick()
        val num = next(screen, PayOrderDetailListActivity::class.java).findViewById<TextView>(R.id.tv_num)
        waitFor { num.text == id }

        val ad = list.adapter as OverdueOrderListAdapter     // one holder reused for an unknown, a running, an overdue row
        // The rows are set straight on the adapter, so the binds below test only its logic, not
        // server data.
        ad.setList(listOf(OverdueOrderRow(status = 0), OverdueOrderRow(status = 101), OverdueOrderRow(dueDay = 3, status = 101)))
        val h = ad.onCreateViewHolder(list, ad.getItemViewType(0))
        ad.onBindViewHolder(h, 0)
        ad.onBindViewHolder(h, 1)
        assertEquals(View.VISIBLE, h.vb.tvStatus.visibility)
        ad.onBindViewHolder(h, 2)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(h.vb.tvToDo.visibility, h.vb.rxDelayTime.visibility))
        assertEquals(ContextCompat.getColor(screen, R.color.color_red_text), h.vb.tvStatus.currentTextColor)
    }
}
