/*
 * Tests the base_util library under Robolectric, most of them on a fresh PlainActivity from
 * activity(), one group of helpers per test: toasts, dialogs, the clearing edit text, permission
 * denial, spans, click debouncing, MMKV storage, finishing activities, downloading, parsing rules
 * and repository errors. The tests share process-wide state such as the last toast, the latest
 * dialog, the MMKV stores and the debouncers' last click, so some of them allow for what an
 * earlier test left. The download test serves a file from a local HTTP server and blocks on a
 * queue until the listener reports.
 */
package cn

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import cn.beldelix.MMRegexUtil
import cn.beldelix.OnMultiClickListener
import cn.beldelix.OnMultiItemChildClickListener
import cn.beldelix.OnMultiItemClickListener
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXBaseUtil
import cn.beldelix.RXConvertUtil
import cn.beldelix.RXDateUtils
import cn.beldelix.RXPermissionUtil
import cn.beldelix.RXToastUtil
import cn.beldelix.SpUtils
import cn.beldelix.SpannableUtils
import cn.calsato.OnPermissionCallback
import cn.calsato.PermissionInterceptor
import cn.db.AppCache
import cn.draberex.RxBaseActivity
import cn.draberex.base_util.R
import cn.draberex.base_util.databinding.MolaToastViewBinding
import cn.ellazo.DownloadManager
import cn.renladex.BaseRepository
import cn.renladex.beans.DataState
import cn.renladex.net.StateLiveData
import cn.zalrefen.ClearEditText
import cn.zalrefen.MolaDialog
import cn.zalrefen.RXPermissionDialog
import cn.zalrefen.RxChooseImageUtil
import cn.zalrefen.RxCommonDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureSelectionConfig
import com.mx.galletra.AppTest
import com.mx.galletra.mine.grantPicker
import com.sun.net.httpserver.HttpServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.ConnectException
import java.net.InetSocketAddress
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** A bare screen on the library's base activity. */
class PlainActivity : RxBaseActivity<MolaToastViewBinding>() {
    /**
     * setTheme has to come before super.onCreate so views made during the base class's creation
     * already use AppTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
    }

    /**
     * The toast binding only gives the screen some content; initData and initEvent are empty, so
     * the activity sets up no data or listeners of its own.
     */
    override fun getViewBinding(savedInstanceState: Bundle?) = MolaToastViewBinding.inflate(layoutInflater)
    override fun initData() {}
    override fun initEvent() {}
}

class LibrariesTest : AppTest() {
    /**
     * setup() takes the activity through create, start and resume, so each call gives a new
     * visible activity.
     */
    private fun activity() = Robolectric.buildActivity(PlainActivity::class.java).setup().get()

    @Test
    fun toastShowsItsTextAlsoFromAnotherThread() {
        val a = activity()
        RXToastUtil.showMessage(a, "已保存")
        assertEquals("已保存", lastToast())
        // A blank text and a null text are both expected to show nothing, so the last toast stays
        // the earlier one.
        RXToastUtil.showMessage(a, "  ")
        RXToastUtil.showMessage(a, null, Toast.LENGTH_SHORT)
        assertEquals("已保存", lastToast())
        // The thread is joined, yet the check still waits, since the toast is expected on the main
        // thread afterwards rather than inside the call.
        Thread { RXToastUtil.showMessage(a, "后台消息") }.apply { start(); join() }
        waitFor { lastToast() == "后台消息" }
    }

    @Test
    fun dialogsShowTheirTextsAndCallTheirListeners() {
        val a = activity()
        var clicked = ""
        val common = RxCommonDialog(a).apply {
            setContent("确认删除？")
            // An empty left text is expected to hide the cancel button, as asserted below.
            setLeftBtnText("")
            setRightBtnText("删除")
            setRightListener { clicked += "right"; dismiss() }
            show()
        }
        assertTrue(texts(common.window!!.decorView).containsAll(listOf("确认删除？", "删除")))
        assertEquals(View.GONE, common.mBinding.cancelBtn.visibility)
        // The right button runs the custom listener, which appends to clicked and dismisses.
        common.mBinding.trueBtn.performClick()
        assertFalse(common.isShowing)
        // the default listener only dismisses
        RxCommonDialog(a).apply { show(); mBinding.cancelBtn.performClick(); assertFalse(isShowing) }

        // One builder yields two dialogs below, one for each button; each button's listener
        // appends its own mark.
        val builder = MolaDialog.Builder(a).setTitle("提示").setMessage("提交成功").setPositiveButton("知道了") { clicked += ",ok" }
            .setNegativeButton("取消") { clicked += ",no" }
        val mola = builder.create()
        mola.show()
        assertTrue(texts(mola.window!!.decorView).containsAll(listOf("提示", "提交成功", "知道了", "取消")))
        // Both title and cancel show because the builder set a title and a negative button.
        assertTrue(mola.findViewById<View>(R.id.tv_title).isShown && mola.findViewById<View>(R.id.cancel_TV).isShown)
        mola.findViewById<View>(R.id.ok_TV).performClick()
        assertFalse(mola.isShowing)
        // Together the three clicks must give "right,ok,no", so each listener ran exactly once and
        // in click order.
        builder.create().apply { show(); findViewById<View>(R.id.cancel_TV).performClick(); assertFalse(isShowing) }
        assertEquals("right,ok,no", clicked)

        // The color resource has to be resolved to its color value before comparing with the
        // button's text color.
        RXPermissionDialog(a).apply { setRightBtnTextColorRes(R.color.color_app); assertEquals(a.getColor(R.color.color_app), mBinding.btnSet.currentTextColor) }
    }

    @Test
    fun clearEditTextClearsOnItsIcon() {
        // findViewById on the ClearEditText itself finds img_clear, so the icon is one of its
        // child views.
        val edit = LayoutInflater.from(activity()).inflate(R.layout.dialog_revise, null).findViewById<ClearEditText>(R.id.new_edit)
        var cleared = false
        edit.setClearTextContentListener { cleared = true }
        edit.setText("123")
        val icon = edit.findViewById<View>(R.id.img_clear)
        // The icon is expected to show as soon as the text is non-empty and to hide again once
        // cleared.
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        assertEquals("", edit.text.toString())
        assertEquals(View.GONE, icon.visibility)
        assertTrue(cleared)
    }

    @Test
    fun deniedPermissionsShowTheirHintAndOpenTheSettings() {
        val a = activity()
        var ran = false
        RXPermissionUtil.photoAndCameraRxpermission(a) { ran = true }
        // The last request gives the code and the permission names the answer has to match.
        val asked = shadowOf(a).lastRequestedPermission
        // Clears activities recorded so far, so nextStartedActivity below can only be the settings
        // screen.
        shadowOf(a).clearNextStartedActivities()
        // Every requested permission is answered DENIED to drive the denial path.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // camera, then read and write storage under one label
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(texts(dialog.window!!.decorView).contains("获取权限失败，请手动授予相机、存储 权限"))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper lets work queued by the click run before the started intent is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(a).nextStartedActivity.action)
        // The block runs only once permissions are granted, so it must not have run.
        assertFalse(ran)

        val callback = object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {}
            override fun onDenied(permissions: List<String>, never: Boolean) {}
        }
        // A permission name with no label is expected to give the generic hint text.
        PermissionInterceptor().deniedPermissions(a, callback, listOf("android.permission.UNKNOWN"), true)
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("获取权限失败，请手动授予权限"))
        // With false as the last argument the denial is expected to end in a toast rather than a
        // dialog.
        PermissionInterceptor().deniedPermissions(a, callback, listOf(Manifest.permission.CAMERA), false)
        assertEquals("授权失败，请正确授予权限", lastToast())

        // granted: the camera opens with the crop frame asked for
        grantPicker()
        // The crop flag and the 214:135 ratio must reach the picture selector's shared config.
        RxChooseImageUtil.openCamera(a, 1, true, 214, 135)
        assertEquals(listOf(true, 214, 135), PictureSelectionConfig.getInstance().run { listOf(enableCrop, aspect_ratio_x, aspect_ratio_y) })
    }

    @Test
    fun spansCoverTheirText() {
        // Trace: "共" is plain at 0..1, bold("3") spans 1..2, and color(Color.RED) is expected to
        // apply to the next text, "笔" at 2..3.
        val s = SpannableUtils.Builder().text("共").bold("3").color(Color.RED).text("笔").build() as Spanned
        assertEquals("共3笔", s.toString())
        val bold = s.getSpans(0, s.length, StyleSpan::class.java).single()
        val red = s.getSpans(0, s.length, ForegroundColorSpan::class.java).single()
        assertEquals(listOf(1, 2, 2, 3, Color.RED), listOf(s.getSpanStart(bold), s.getSpanEnd(bold),
            s.getSpanStart(red), s.getSpanEnd(red), red.foregroundColor))
        // Several texts given to italic share one span over the whole 0..2.
        val all = SpannableUtils.italic("a", "b") as Spanned
        val italic = all.getSpans(0, all.length, StyleSpan::class.java).single()
        assertEquals(listOf(0, 2), listOf(all.getSpanStart(italic), all.getSpanEnd(italic)))
        // With no texts the result is empty.
        assertEquals("", SpannableUtils.bold().toString())
    }

    @Test
    fun debouncersDropASecondClickWithinASecond() {
        val view = View(activity())
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        // One counter each for the view, item and child listeners.
        val n = IntArray(3)
        view.setOnClickListener(object : OnMultiClickListener() {
            override fun onMultiClick(v: View) { n[0]++ }
        })
        val item = object : OnMultiItemClickListener() {
            override fun onMultiItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) { n[1]++ }
        }
        val child = object : OnMultiItemChildClickListener() {
            override fun onMultiChildItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) { n[2]++ }
        }
        Thread.sleep(1000) // past any click of an earlier test
        // Each listener gets two calls with no pause between them and is expected to count only
        // the first.
        repeat(2) {
            view.performClick()
            item.onItemClick(adapter, view, 0)
            child.onItemChildClick(adapter, view, 0)
        }
        assertEquals(listOf(1, 1, 1), n.toList())
    }

    @Test
    fun spUtilsRoundTripsThroughMmkv() {
        val mm = MMKV.mmkvWithID("LibrariesTest", 2)
        // Each value goes through the encode overload for its type: String, Int, Boolean, Long,
        // Double and Float.
        listOf("s" to "文本", "i" to 7, "b" to true, "l" to 8L, "d" to 1.5, "f" to 2.5f).forEach { SpUtils.encode(mm, it.first, it.second) }
        SpUtils.encode(mm, "bytes", byteArrayOf(1, 2))
        SpUtils.encodeSet(mm, "set", setOf("a", "b"))
        // Reads go through a second handle opened with the same ID.
        val again = MMKV.mmkvWithID("LibrariesTest", 2)
        // Bytes are compared as a list because arrays compare by identity.
        assertEquals(listOf<Any>("文本", 7, true, 8L, 1.5, 2.5f, listOf<Byte>(1, 2), setOf("a", "b")), listOf<Any>(
            SpUtils.decodeString(again, "s"), SpUtils.decodeInt(again, "i"), SpUtils.decodeBoolean(again, "b"),
            SpUtils.decodeLong(again, "l"), SpUtils.decodeDouble(again, "d"), SpUtils.decodeFloat(again, "f"),
            SpUtils.decodeBytes(again, "bytes").toList(), SpUtils.decodeStringSet(again, "set")))
        SpUtils.encodeParcelable(mm, "p", Point(1, 2))
        assertEquals(Point(1, 2), SpUtils.decodeParcelable(again, "p", Point::class.java))
        SpUtils.removeKey(mm, "s")
        // A removed key reads back as an empty string, not null.
        assertEquals("", SpUtils.decodeString(again, "s"))

        // putUserInfo keeps the phone but not the password
        AppCache.putUserInfo("13912345678", "pass123")
        assertEquals(listOf("13912345678"), AppCache.getAllUserInfo())
        // The raw stored string is searched, so the password must be absent in any form that
        // contains its text.
        assertFalse(AppCache.getMv().decodeString(AppCache.loginInfo).contains("pass123"))
    }

    @Test
    fun finishAllActivityFinishesTheOpenActivities() {
        // Two activities are opened, so finishAllActivity has to reach more than one.
        val open = listOf(activity(), activity())
        RXActivityUtil.finishAllActivity()
        assertTrue(open.all { it.isFinishing })
    }

    @Test
    fun downloadManagerDownloadsWithProgressOrFails() {
        // Byte i holds i cut to a byte, so the content repeats every 256 bytes and a misplaced
        // chunk fails the compare.
        val bytes = ByteArray(300_000) { it.toByte() }
        // Port 0 takes any free port; the URLs read it back from http.address.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // The response is sent with its exact length before the body.
            createContext("/app.apk") { x -> x.sendResponseHeaders(200, bytes.size.toLong()); x.responseBody.use { it.write(bytes) } }
            start()
        }
        // Thread-safe collections, since the listener may be called from another thread.
        val progress = CopyOnWriteArrayList<Int>()
        // Gets the File on success or "fail" on failure; each poll waits at most 10 seconds.
        val done = LinkedBlockingQueue<Any>()
        val listener = object : DownloadManager.OnDownloadListener {
            override fun onSuccess(file: File) { done.put(file) }
            override fun onProgress(p: Int) { progress.add(p) }
            override fun onFail() { done.put("fail") }
        }
        val dir = File(activity().cacheDir, "download").path
        try {
            DownloadManager.download("http://127.0.0.1:${http.address.port}/app.apk", dir, "3.0.7.apk", listener)
            // The cast fails the test if "fail" or a timeout's null arrives instead.
            val file = done.poll(10, TimeUnit.SECONDS) as File
            assertEquals(File(dir, "3.0.7.apk"), file)
            assertTrue(file.readBytes().contentEquals(bytes))
            assertEquals(100, progress.last())
            // Progress must end at 100 and never go down.
            assertEquals(progress.sorted(), progress)
            // No context matches this path, so the server answers 404 and onFail is expected.
            DownloadManager.download("http://127.0.0.1:${http.address.port}/none.apk", dir, "none.apk", listener)
            assertEquals("fail", done.poll(10, TimeUnit.SECONDS))
        } finally {
            // Stopped in finally so the server closes even when an assertion fails.
            http.stop(0)
        }
    }

    @Test
    fun utilityRulesTheJobsRestOn() {
        // An 11-digit number starting with 13 passes; a second digit 2, 10 or 12 digits, a letter
        // or an empty string must fail.
        assertTrue(MMRegexUtil.checkPhoneNumber("13912345678"))
        assertFalse(listOf("12912345678", "1391234567", "139123456789", "1391234567a", "").any(MMRegexUtil::checkPhoneNumber))
        assertTrue(listOf("12", "12.5").all(RXBaseUtil::isNumber))
        assertFalse(listOf("", "abc", "1.2.3").any(RXBaseUtil::isNumber))
        // isDouble needs a decimal point, while isInteger rejects one.
        assertEquals(listOf(true, false, false, true), listOf(RXBaseUtil.isDouble("0.5"), RXBaseUtil.isDouble("100"),
            RXBaseUtil.isInteger("0.5"), RXBaseUtil.isInteger("100")))
        // Reformatting keeps only the date part of a full timestamp.
        assertEquals("2021-03-04", RXDateUtils.getStringToFormatDate("yyyy-MM-dd", "2021-03-04 12:00:00"))
        val next = RXDateUtils.stringToCalendar("2021-01-31", "yyyy-MM-dd").apply { add(Calendar.MONTH, 1) }
        // January 31 plus one month clamps to February 28, since 2021 is no leap year.
        assertEquals("2021-02-28", RXDateUtils.calendarToString(next, "yyyy-MM-dd"))
        // An unparsable date is expected to come out as an empty string after the round trip.
        assertEquals("", RXDateUtils.dateToString(RXDateUtils.stringToDate("x", "yyyy-MM-dd"), "yyyy-MM-dd"))
        val pdf = "%PDF-1.4".toByteArray()
        val reply = okhttp3.Response.Builder().request(okhttp3.Request.Builder().url("http://127.0.0.1/a.pdf").build())
            .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK").body(pdf.toResponseBody()).build()
        // Asked for ByteArray, fromJson must hand back the raw body bytes, from a whole Response
        // and from a bare ResponseBody alike.
        assertArrayEquals(pdf, RXConvertUtil.fromJson(reply, ByteArray::class.java))
        assertArrayEquals(pdf, RXConvertUtil.fromJson(pdf.toResponseBody(), ByteArray::class.java))
    }

    @Test
    fun executeRespPostsARefusedConnectionAsAnError() {
        val live = StateLiveData<String>()
        // The request block throws ConnectException at once, as a refused connection would.
        runBlocking { BaseRepository().executeResp<String>({ throw ConnectException("Connection refused") }, live, activity()) }
        // The error state may be posted asynchronously, so the check waits for a value.
        waitFor { live.value != null }
        assertEquals(DataState.STATE_ERROR, live.value!!.dataState)
    }
}
