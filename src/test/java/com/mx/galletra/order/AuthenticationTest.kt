/*
 * Tests customer channel verification from the authentication list. Two contracts are made over
 * HTTP, the list is narrowed by name to one customer, and its row opens that customer's channel
 * list with three channels. There the first channel asks for the customer's SMS code in a dialog:
 * a correct code verifies it, and a wrong one is refused. Leaving while a channel is still
 * unverified asks for confirmation first.
 */
package com.mx.galletra.order

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.renladex.beans.BaseResp
import cn.renladex.beans.DataState
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mx.galletra.R
import com.mx.galletra.order.activity.AuthenticationDetailListActivity
import com.mx.galletra.order.activity.AuthenticationListActivity
import com.mx.galletra.order.model.AuthenticationDetailListData
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class AuthenticationTest : ContractTest() {
    /** Two customers signed; the second one's channels, opened from its row in the authentication list. */
    private fun channels(): AuthenticationDetailListActivity {
        loggedIn()
        contract("周八")
        contract("孙七")
        val screen = Robolectric.buildActivity(AuthenticationListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycle_list)
        // Both signed customers must be listed before the search, so the single row left after it
        // is the customer searched for.
        waitFor { list.rows == 2 }
        screen.findViewById<EditText>(R.id.et_input).setText("孙七")
        waitFor { list.rows == 1 }
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(R.id.tv_detail).visibility)
        list.row(0).performClick()
        // The detail screen counts as loaded once all three channels are bound.
        return next(screen, AuthenticationDetailListActivity::class.java).also { detail ->
            waitFor { detail.findViewById<RecyclerView>(R.id.recycle_list).rows == 3 }
        }
    }

    /**
     * Tapping the first channel's tip opens the code dialog; the wait ends when its prompt text
     * shows.
     */
    private fun askCode(list: RecyclerView) {
        list.row(0).findViewById<View>(R.id.tv_tips).performClick()
        waitFor { "请输入客户手机验证码" in dialogTexts() }
    }

    @Test
    fun verifiesACustomersChannel() {
        val detail = channels()
        val list = detail.findViewById<RecyclerView>(R.id.recycle_list)
        assertEquals(listOf("支付通道ALLIN", "待鉴权"), texts(list.row(0)).take(2))
        assertEquals("备选通道鉴权", texts(list.row(1))[0].trim())
        assertFalse(list.row(2).findViewById<View>(R.id.tv_tips).isEnabled)
        askCode(list)
        val vm = detail.getViewModel<OrderViewModel>()
        // The LiveData value is kept so the resend can be detected as a new value, not merely the
        // same object set again.
        val asked = vm.getBingBankCodeViewModel.value
        dialog().click(R.id.tv_send_code)                 // a resend keeps the one code dialog
        waitFor { vm.getBingBankCodeViewModel.value !== asked }
        // Only one dialog may still be showing after the resend.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        dialog().findViewById<EditText>(R.id.et_code).setText(server.lastSms(phone))
        dialog().click(R.id.tv_center)
        waitFor { "鉴权成功" in dialogTexts() }
        dialog().click(R.id.tv_right)
        // A manual refresh reloads the channels, and the first one must come back as verified.
        detail.findViewById<SmartRefreshLayout>(R.id.recycle_swipeLayout).autoRefresh()
        waitFor { texts(list.row(0))[1] == "已鉴权" }
        // Posting an empty successful reply straight to the ViewModel must clear the rows and
        // switch the adapter to its empty view.
        vm.getVerifyChannelViewModel.value = BaseResp<List<AuthenticationDetailListData>>().apply {
            data = emptyList(); dataState = DataState.STATE_SUCCESS }      // a reply with no channels
        assertTrue(list.rows == 0 && (list.adapter as BaseQuickAdapter<*, *>).isUseEmpty)
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun wrongCodeIsRefusedAndClosingUnverifiedAsks() {
        val detail = channels()
        val list = detail.findViewById<RecyclerView>(R.id.recycle_list)
        askCode(list)
        // The typed code is whichever of 000000 and 111111 differs from the SMS the server sent,
        // so it is wrong in every run.
        dialog().findViewById<EditText>(R.id.et_code).setText("000000".takeIf { it != server.lastSms(phone) } ?: "111111")
        dialog().click(R.id.tv_center)
        waitFor { "鉴权失败，短信验证码不符 请确认重新输入" in dialogTexts() }
        dialog().click(R.id.tv_left)
        detail.onBackPressed()
        // Back with an unverified channel opens a confirmation instead of finishing; the right
        // button keeps the screen open and the left one closes it.
        assertTrue("确认关闭吗？" in dialogTexts().joinToString() && !detail.isFinishing)
        dialog().click(R.id.tv_right)
        assertFalse(detail.isFinishing)
        detail.onBackPressed()
        dialog().click(R.id.tv_left)
        assertTrue(detail.isFinishing)
    }
}
