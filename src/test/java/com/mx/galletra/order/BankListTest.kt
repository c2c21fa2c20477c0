/*
 * Tests the bank list against the stub server: five commercial and two local banks under two tabs,
 * narrowing by a search term, and, only when started with isBack set, a tapped bank handed back as
 * JSON in the result.
 */
package com.mx.galletra.order

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import cn.beldelix.RXConvertUtil
import com.mx.galletra.AppTest
import com.mx.galletra.order.activity.BankListActivity
import com.mx.galletra.order.adapter.BankListAdapter
import com.mx.galletra.order.model.BankListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Bank list (job 14): banks of both kinds, search, a pick handed back to sign-up. */
class BankListTest : AppTest() {
    private fun open(isBack: Boolean) = Robolectric.buildActivity(BankListActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), BankListActivity::class.java).putExtra("isBack", isBack)).setup().get()

    private fun BankListActivity.adapter() = getMBinding().recycleList.adapter as BankListAdapter

    private fun BankListActivity.tapRow() {
        // The main looper moves 50 ms on each try, so work posted with a delay can bind the rows
        // before the first one is tapped.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); getMBinding().recycleList.childCount > 0 }
        getMBinding().recycleList.getChildAt(0).performClick()
    }

    @Test
    fun listsBothKindsSearchesAndReturnsThePick() {
        val a = open(true)
        val b = a.getMBinding()
        // The counts in both tab labels must match the data: five commercial banks listed, two
        // local ones in the right label.
        waitFor { a.adapter().data.size == 5 && b.tvRight.text == "地方性银行 2家" }
        assertEquals("商业银行 5家", b.tvLeft.text)
        b.tvRight.performClick()
        waitFor { a.adapter().data.map { it.name } == listOf("北京银行", "上海银行") }
        b.rxSearchInput.getEdit().setText("上海")
        waitFor { a.adapter().data.size == 1 }
        a.tapRow()
        assertTrue(a.isFinishing)
        // The pick comes back with result code 17 and the bank as JSON in bankDetail, with its
        // single and daily limits.
        assertEquals(17, shadowOf(a).resultCode)
        val bank = RXConvertUtil.fromJson(shadowOf(a).resultIntent.getStringExtra("bankDetail"), BankListData::class.java)
        assertEquals(listOf("上海银行", "5000元", "20000元"), listOf(bank.name, bank.singleMax, bank.dayMax))
    }

    @Test
    fun noMatchShowsTheEmptyViewAndAPickStaysWhenNotAskedBack() {
        val a = open(false)
        a.tapRow()
        // Without isBack a tap keeps the screen open, and a search that matches nothing shows the
        // adapter's empty view.
        assertFalse(a.isFinishing)
        a.getMBinding().rxSearchInput.getEdit().setText("不存在")
        waitFor { a.adapter().data.isEmpty() && a.adapter().isUseEmpty }
    }
}
