/*
 * Tests the deduction list on contracts made over HTTP. It covers paging ten rows at a time,
 * searching by name and a manual deduction that lowers the amount shown. It also checks that a
 * failed page can be loaded again by tapping its footer, and that the amount dialog refuses bad
 * input and stays open.
 */
package com.mx.galletra.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.mx.galletra.R
import com.mx.galletra.order.activity.DeductionListActivity
import com.mx.galletra.order.adapter.DeductionListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class DeductionTest : ContractTest() {
    private fun open(): RecyclerView = Robolectric.buildActivity(DeductionListActivity::class.java).setup().get()
        .findViewById(R.id.recycle_list)

    @Test
    fun listsPagesSearchesAndDeducts() {
        loggedIn()
        // Eleven contracts make the list run past one page of ten rows.
        repeat(10) { contract("客户$it") }
        contract("王五")
        val list = open()
        waitFor { list.rows == 10 }
        list.row(10)                                   // scrolled to the end: the next page comes
        waitFor { list.rows == 11 }
        list.rootView.findViewById<EditText>(R.id.et_input).setText("王五")
        waitFor { list.rows == 1 }
        // The default contract is 3 instalments of 200, so 600.00 is shown.
        assertTrue("600.00" in texts(list.row(0)))
        list.row(0).findViewById<View>(R.id.iv_tips).performClick()
        dialog().findViewById<EditText>(R.id.et_money).setText("12.35")
        dialog().click(R.id.tv_center)
        waitFor { "扣款成功！" in dialogTexts() }
        dialog().click(R.id.tv_center)
        // 600.00 − 12.35 leaves 587.65 on the row once the list reloads.
        waitFor { "587.65" in texts(list.row(0)) }

        list.rootView.findViewById<EditText>(R.id.et_input).setText("")
        waitFor { list.rows == 10 }
        server.fail("/app/getDeductionList")           // page 2 fails on the server
        list.row(10)
        val more = (list.adapter as DeductionListAdapter).loadMoreModule
        waitFor { more.loadMoreStatus == LoadMoreStatus.Fail }
        list.row(10).performClick()                    // the failed footer tapped: page 2 is asked for again
        // Page 2 is fetched again after the footer tap and the list grows back to 11 rows.
        waitFor { list.rows == 11 }
    }

    @Test
    fun payDialogRefusesBadAmounts() {
        loggedIn()
        contract("赵六")
        val list = open()
        waitFor { list.rows == 1 }
        list.row(0).findViewById<View>(R.id.iv_tips).performClick()
        val pay = dialog()
        // In turn: empty, a trailing dot, below the 5 minimum, and one cent over the 600 total;
        // each refusal shows in the dialog's error text, not a toast.
        for ((typed, says) in listOf("" to "请输入实际扣款金额", "12." to "请检查输入的金额是否正确",
                "4.99" to "实际扣款金额不得低于5元", "600.01" to "逾期金额不能大于本期扣款金额")) {
            pay.findViewById<EditText>(R.id.et_money).setText(typed)
            pay.click(R.id.tv_center)
            assertEquals(says, pay.findViewById<TextView>(R.id.tv_error_money).text)
        }
        waitFor { true }
        assertTrue(pay.isShowing && dialog() === pay)
    }
}
