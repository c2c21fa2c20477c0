/*
 * Covers the feedback screen: a comment, phone and uploaded image URLs reach the server, and
 * invalid fields are refused with a toast before anything is sent. pick opens the picture selector
 * from the grid's first tile and answers through PictureSelectionConfig.listener as a finished
 * pick would. Each picked photo is uploaded and counted in the static FeedBackActivity.mImageUrl,
 * which the tests poll before sending.
 */
package com.mx.galletra.mine

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.mx.galletra.AppTest
import com.mx.galletra.R
import com.mx.galletra.main.row
import com.mx.galletra.mine.activity.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class FeedbackTest : AppTest() {
    private fun feedback() = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    /**
     * Fills both fields and then submits; validation happens on the click, so the field values
     * must be set first.
     */
    private fun FeedBackActivity.send(comment: String, phone: String) {
        findViewById<EditText>(R.id.et_comment).setText(comment)
        findViewById<EditText>(R.id.et_phone).setText(phone)
        findViewById<android.view.View>(R.id.commit_idea).performClick()
    }

    /** Opens the picker from the "+" tile and hands back [photos]; gives the grid. */
    private fun FeedBackActivity.pick(vararg photos: LocalMedia): RecyclerView {
        val grid = findViewById<RecyclerView>(R.id.recyclerView)
        Thread.sleep(810) // PictureSelector drops a second open within 800 ms
        grid.row(0).performClick()
        // The listener is called directly with the chosen media, so no picker screen is ever
        // shown.
        PictureSelectionConfig.listener.onResult(photos.toMutableList())
        return grid
    }

    @Test
    fun sendsTextPhoneAndUploadedImages() {
        loggedIn()
        grantPicker()
        val screen = feedback()
        screen.pick(picked(), picked())
        // mImageUrl holds one entry more than the uploaded photos: 3 for two photos here, and 2
        // for one photo below.
        waitFor { FeedBackActivity.mImageUrl.size == 3 }                            // both uploads returned
        screen.send("扣款到账时间能否再快一些？", "13912345678")
        waitFor { lastToast() == "您的意见已反馈~" }
        assertTrue(screen.isFinishing)
        val kept = server.feedback().last()
        assertTrue(kept.contains("扣款到账时间能否再快一些？") && kept.contains("13912345678"))
        // The prefix is escaped because the URL contains regex metacharacters such as dots; the
        // two matches are one URL per uploaded photo.
        assertEquals(2, Regex(Regex.escape(server.baseUrl() + "/examplebucket/app/")).findAll(kept).count())

        // This new screen again counts 2 after one photo, so mImageUrl starts afresh with each
        // screen.
        val again = feedback()                                                      // one photo picked, then removed
        val grid = again.pick(picked())
        waitFor { FeedBackActivity.mImageUrl.size == 2 }
        // Row 1 holds the picked photo; its delete button drops the photo before sending.
        grid.row(1).findViewById<View>(R.id.iv_del).performClick()
        again.send("扣款到账时间能否再快一些？", "13912345678")
        waitFor { again.isFinishing }
        // With the photo removed, the stored feedback carries no bucket URL.
        assertTrue(!server.feedback().last().contains("/examplebucket/"))
    }

    @Test
    fun refusesEmptyOrShortTextAndEmptyOrBadPhone() {
        loggedIn()
        val screen = feedback()
        val before = server.feedback().size
        // Each case is sent on the same screen and waits for its own toast. The comment "太慢了" has
        // 3 characters, under the 10 required, and "1391234567" has ten digits, one short of a
        // phone number.
        for ((comment, phone, toast) in listOf(Triple("", "13912345678", "反馈问题不能为空"),
                Triple("太慢了", "13912345678", "反馈问题不能少于10个字"),
                Triple("扣款到账时间能否再快一些？", "", "联系方式不能为空"),
                Triple("扣款到账时间能否再快一些？", "1391234567", "请输入正确手机号"))) {
            screen.send(comment, phone)
            waitFor { lastToast() == toast }
        }
        // No case reached the server, so the number of stored feedback entries is unchanged.
        assertEquals(before, server.feedback().size)
    }
}
