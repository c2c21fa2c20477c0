/*
 * Drives SignUpActivity through Robolectric on a 2000dp-tall screen. The helpers fill the header's
 * text rows, answer the option, date and amount dialogs, and hand the photo picker's result back
 * through onActivityResult. open() must run before any helper, since h reads the current
 * activity's head binding. The first test signs a customer end to end and finds the contract in
 * SignListActivity. The second walks every validation toast in order, the third covers a refused
 * card and a wrong code, and the fourth calls OrderViewModel.signingMerchant directly.
 */
package com.mx.galletra.order

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import cn.zalrefen.ClearEditText
import cn.zalrefen.RXProgressDialogWork
import cn.zalrefen.VBViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.mx.galletra.AppTest
import com.mx.galletra.R
import com.mx.galletra.databinding.DialogSignUpBinding
import com.mx.galletra.databinding.LayoutTextIconTextEditBinding
import com.mx.galletra.order.activity.BankListActivity
import com.mx.galletra.order.activity.SignListActivity
import com.mx.galletra.order.activity.SignUpActivity
import com.mx.galletra.order.adapter.SignUpAdapter
import com.mx.galletra.order.network.viewmodel.OrderViewModel
import com.mx.galletra.widget.SignUpDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.GregorianCalendar

/** Sign-up screen (job 7): photos, bank, pickers, schedule, card check, bind code, signing, share. */
@Config(qualifiers = "h2000dp")
class SignUpTest : AppTest() {
    private lateinit var a: SignUpActivity
    /**
     * A getter, so after a second open() it follows the new activity.
     */
    private val h get() = a.mHeadBinding

    private fun open() {
        // Granted before the activity is built; photo() expects a click on a photo view to start
        // the picker's activity right away.
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        a = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    /**
     * Every text row holds its EditText under et_detail.
     */
    private fun type(v: View, s: String) = v.findViewById<EditText>(R.id.et_detail).setText(s)
    /**
     * Gives whatever toast is latest after the tap, so a tap that shows none returns an earlier
     * toast or null.
     */
    private fun commit() = a.getMBinding().tvComment.performClick().let { lastToast() }
    private fun card() = "6222" + (100000000000000L..999999999999999L).random()

    /**
     * With the OptionsPickerView stub, the click opens an AlertDialog, and clickOnItem(which)
     * reports that index to the screen's listener.
     */
    private fun pick(v: View, which: Int) {
        v.performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which)
        settle()
    }

    /**
     * The month is zero-based as in Calendar, so (y, 0, 31) is 31 January. The positive button
     * delivers the day through the TimePickerView stub.
     */
    private fun firstDay(y: Int, m: Int, d: Int) {
        h.rxInfoTvDay.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
            updateDate(y, m, d)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        settle()
    }

    /** The amount dialog: types the value and confirms. */
    private fun amount(s: String) {
        h.rxTvMoney.performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<ClearEditText>(R.id.new_edit).setText(s)
            findViewById<View>(R.id.queding_text).performClick()
        }
    }

    /**
     * d is assigned inside the polled lambda, so the match found on the last poll is returned: the
     * newest showing SignUpDialog the predicate accepts.
     */
    private fun dialog(shows: (DialogSignUpBinding) -> Boolean): SignUpDialog {
        var d: SignUpDialog? = null
        waitFor { d = ShadowDialog.getShownDialogs().filterIsInstance<SignUpDialog>().lastOrNull { it.isShowing && shows(it.dialogBinding) }; d != null }
        return d!!
    }

    /** The picker's result, as PictureSelector hands it to onActivityResult (request 188). */
    private fun photo(iv: View, file: File) {
        Thread.sleep(810) // PictureSelector drops a second open within 800 ms
        iv.performClick()
        // The click must have started the picker with request 188, cropping enabled and a 214:135
        // aspect ratio. The result is then built as PictureSelector would return it, with the file
        // as the chosen media.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(188, req.requestCode)
        assertEquals(listOf(true, 214, 135), PictureSelectionConfig.getInstance().run { listOf(enableCrop, aspect_ratio_x, aspect_ratio_y) })
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { realPath = file.path })))
    }

    @Test
    fun signsUpACustomerThenListsTheContractAndSharesItsLink() {
        loggedIn()
        open()
        type(h.rxTvReason, "装修款")
        // 300 bytes counting 0 to 255 and wrapping to 0 to 43. Only their byte-for-byte return
        // from the server matters.
        val file = File(a.cacheDir, "card.png").apply { writeBytes(ByteArray(300) { it.toByte() }) }
        // Each of the four photo views is picked and uploaded in turn.
        listOf(h.ivIdCardOne, h.ivIdCardTwo, h.ivBankCardOne, h.ivBankCardTwo).forEach {
            photo(it, file)
            waitFor { !RXProgressDialogWork.getInstance.isLoading() }    // each upload closes its loading dialog
        }
        // A lambda, so each poll reads the activity's current fields.
        val paths = { listOf(a.mCardOnePath, a.mCardTwoPath, a.mCardThreePath, a.mCardFourPath) }
        waitFor(30) { paths().all { it != null } }
        paths().forEach {
            // Each stored path must be a URL on the test server that serves the same bytes back.
            assertTrue(it!!.startsWith(server.baseUrl()))
            assertArrayEquals(file.readBytes(), OkHttpClient().newCall(Request.Builder().url(it).build()).execute().body!!.bytes())
        }

        h.rxTvBankName.performClick()
        val bankReq = shadowOf(a).nextStartedActivityForResult
        // Request 17 opens BankListActivity. It is built from that intent, its first row is
        // tapped, and its result is passed back to the sign-up screen.
        assertEquals(17, bankReq.requestCode)
        val banks = Robolectric.buildActivity(BankListActivity::class.java, bankReq.intent).setup().get()
        waitFor { settle(); banks.getMBinding().recycleList.childCount > 0 }
        banks.getMBinding().recycleList.getChildAt(0).performClick()
        shadowOf(a).receiveResult(bankReq.intent, shadowOf(banks).resultCode, shadowOf(banks).resultIntent)
        assertEquals("工商银行", h.rxTvBankName.getTvTips())
        assertEquals("单笔限额50000元\n单日限额200000元", h.rxTvBankName.getTvDetail())

        // Option 1 brings up the 分期提示 dialog, whose centre button must be tapped. The third test
        // picks option 0 and reaches the card check without any schedule fields.
        pick(h.rxTvType, 1)
        dialog { it.tvTitle.text == "分期提示" }.dialogBinding.tvCenter.performClick()
        amount("100")
        pick(h.rxInfoTvType, 0)
        pick(h.rxInfoTvTimes, 1)
        pick(h.rxInfoTvMoney, 0)
        pick(h.rxInfoTvModel, 0)
        // Next year's 31 January as the first day. 100 over three periods gives 33.33 twice, and
        // the last period takes the remainder, 100 − 66.66 = 33.34. February clamps to its last
        // day (28, or 29 in a leap year), yet March is the 31st again, so each date counts from
        // the first day rather than from the one before.
        val y = Calendar.getInstance().get(Calendar.YEAR) + 1
        firstDay(y, 0, 31)
        val feb = if (GregorianCalendar().isLeapYear(y)) 29 else 28
        assertEquals(listOf("33.33" to "$y-01-31", "33.33" to "$y-02-$feb", "33.34" to "$y-03-31"),
            (a.getMBinding().recyclerView.adapter as SignUpAdapter).data.map { it.ddAmount to it.ddDate })

        // A random phone, so server.lastSms(phone) gives this run's code.
        val phone = "138" + (10000000..99999999).random()
        type(h.rxTvName, "李四")
        type(h.rxTvIdCard, "110101199001011234")
        type(h.rxTvBankCard, card())
        type(h.rxTvBankPhone, phone)
        // Submitting shows a dialog with the code field. tvCenter sends the code, and the next
        // dialog's tvRight shares. Without WeChat that toasts, and the activity finishes.
        a.getMBinding().tvComment.performClick()
        val sms = dialog { it.etCode.visibility == View.VISIBLE }
        sms.dialogBinding.etCode.setText(server.lastSms(phone))
        sms.dialogBinding.tvCenter.performClick()
        dialog { it.tvRight.visibility == View.VISIBLE }.dialogBinding.tvRight.performClick()
        waitFor { a.isFinishing }
        assertEquals("请先安装微信", lastToast())

        val list = Robolectric.buildActivity(SignListActivity::class.java).setup().get().getMBinding().recycleList
        waitFor { settle(); list.childCount > 0 }
        // The new row shows the amount as 100.00 and the three periods as 3期, with the contract
        // still 待签署.
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("李四", phone, "工商银行", "100.00", "分期订单", "3期", "待签署")))
    }

    @Test
    fun eachMissingFieldAndScheduleRuleHasItsToast() {
        loggedIn()
        open()
        // An empty amount toasts, and the dialog stays open until cancelled.
        h.rxTvMoney.performClick()
        ShadowDialog.getLatestDialog().run {
            findViewById<View>(R.id.queding_text).performClick()
            assertEquals("请输入扣款金额", lastToast())
            assertTrue(isShowing)
            findViewById<View>(R.id.cancel_text).performClick()
        }
        // Adapter position n holds data[n-1]: row(1, "50") is read back as data[0] after the loop.
        // Each field is focused before its text is set.
        fun row(n: Int, s: String) = a.getMBinding().recyclerView.findViewHolderForAdapterPosition(n)!!.itemView
            .findViewById<EditText>(R.id.et_detail).run { requestFocus(); setText(s) }
        // Each pair is the toast that submitting gives now and the change that clears it, so the
        // list also pins the order of the checks. Rows of 5.00 and 95 sum to 100 but 5 is under
        // 10; rows of 50 and 40 pass that check but sum to 90, not 100.
        val steps = listOf<Pair<String, () -> Unit>>(
            "请输入收款事由" to { type(h.rxTvReason, "装修款") },
            "请上传身份证正面照片" to { a.mCardOnePath = "p1" },
            "请上传身份证反面照片" to { a.mCardTwoPath = "p2" },
            "请上传银行卡正面照片" to { a.mCardThreePath = "p3" },
            "请上传银行卡反面照片" to { a.mCardFourPath = "p4" },
            "请输入姓名" to { type(h.rxTvName, "李四") },
            "请输入身份证号" to { type(h.rxTvIdCard, "110101199001011234") },
            "请输入银行卡号" to { type(h.rxTvBankCard, card()) },
            "请输入预留手机号" to { type(h.rxTvBankPhone, "13800001111") },
            "请输入扣款金额" to { amount("100") },
            "请选择分期类型" to { pick(h.rxTvType, 1); dialog { it.tvTitle.text == "分期提示" }.dialogBinding.tvCenter.performClick() },
            "请选择扣款方式" to { pick(h.rxInfoTvType, 0) },
            "请选择扣款期数" to { pick(h.rxInfoTvTimes, 0) },
            "请选择扣款模式" to { pick(h.rxInfoTvMoney, 1) },
            "请选择扣款间隔" to { pick(h.rxInfoTvModel, 1) },
            "请选择首次扣款日期" to { firstDay(Calendar.getInstance().get(Calendar.YEAR) + 1, 5, 1) },
            "请选择日期" to { pick(h.rxInfoTvModel, 0) },
            "请输入金额" to { row(1, "5.00"); row(2, "95") },
            "分期金额不得小于10元" to { row(1, "50"); row(2, "40") },
            "您的分期金额需等于扣款金额" to {},
        )
        for ((toast, fix) in steps) {
            assertEquals(toast, commit())
            fix()
        }
        val ad = a.getMBinding().recyclerView.adapter as SignUpAdapter
        // Position 1 is the first schedule row, now holding "50".
        val held = a.getMBinding().recyclerView.findViewHolderForAdapterPosition(1) as VBViewHolder<LayoutTextIconTextEditBinding>
        held.vb.etDetail.requestFocus()
        ad.onBindViewHolder(held, 2)                      // the focused field bound to the second row
        assertEquals("50", ad.data[0].ddAmount)
        open()                                            // a new sign-up screen starts with no photos
        type(h.rxTvReason, "装修款")
        assertEquals("请上传身份证正面照片", commit())
    }

    @Test
    fun aBadCardIsRefusedAndAWrongCodeKeepsTheCodeDialog() {
        loggedIn()
        open()
        a.mCardOnePath = "p1"
        a.mCardTwoPath = "p2"
        a.mCardThreePath = "p3"
        a.mCardFourPath = "p4"
        type(h.rxTvReason, "装修款")
        type(h.rxTvName, "李四")
        type(h.rxTvIdCard, "110101199001011234")
        // "123" gets past the form and is refused by the server's card check.
        type(h.rxTvBankCard, "123")
        type(h.rxTvBankPhone, "13800001111")
        amount("100")
        pick(h.rxTvType, 0)
        a.getMBinding().tvComment.performClick()
        waitFor { lastToast() == "银行卡信息校验失败" }
        type(h.rxTvBankCard, card())
        a.getMBinding().tvComment.performClick()
        val sms = dialog { it.etCode.visibility == View.VISIBLE }
        // A code the server rejects: the dialog must stay showing so it can be entered again.
        sms.dialogBinding.etCode.setText("000000")
        sms.dialogBinding.tvCenter.performClick()
        waitFor { lastToast() == "验证码错误" }
        assertTrue(sms.isShowing)
    }

    @Test
    fun merchantSigningSendsTheSmsCode() {
        // loggedIn() gives the user's phone, so the code is read back for that number.
        val phone = loggedIn()
        open()
        val vm = a.getViewModel<OrderViewModel>()
        vm.signingMerchant(a, "1", server.lastSms(phone))
        waitFor { vm.signingMerchantViewModel.value != null }
        assertTrue(vm.signingMerchantViewModel.value!!.isSuccess)
    }
}
