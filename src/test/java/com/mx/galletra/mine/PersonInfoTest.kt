/*
 * Checks the personal info screen against the stub server from the AppTest base. After a login it
 * waits for the merchant's details to appear. It then feeds one picture back through the picker
 * and follows the new portrait into the user cache, the server's user-info reply and the bytes
 * served at that URL. Last, it opens the me tab and checks that the cached portrait did not
 * change.
 */
package com.mx.galletra.mine

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import cn.db.UserCache
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.mx.galletra.AppTest
import com.mx.galletra.MXApplication
import com.mx.galletra.R
import com.mx.galletra.main.api
import com.mx.galletra.main.meTab
import com.mx.galletra.main.png
import com.mx.galletra.main.showsImage
import com.mx.galletra.mine.activity.PersonInfoActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Grants what the picture picker asks for, as a person would. */
fun grantPicker() = shadowOf(ApplicationProvider.getApplicationContext<MXApplication>()).grantPermissions(
    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/** A picture as the picker hands it back. */
fun picked(): LocalMedia = LocalMedia().apply { realPath = png().path; path = realPath; mimeType = "image/png" }

class PersonInfoTest : AppTest() {
    @Test
    fun showsUserAndSavesNewPortraitThatMeTabShows() {
        val phone = loggedIn()
        grantPicker()
        // setup() takes the activity to resumed, so its loading requests are already out when the
        // wait starts; containsAll ignores the order of the texts on screen.
        val info = Robolectric.buildActivity(PersonInfoActivity::class.java).setup().get()
        waitFor { texts(info.window.decorView).containsAll(listOf(phone, "张三", "商户M01", "M01", "a@b.cn")) }

        Thread.sleep(810) // PictureSelector drops a second open within 800 ms
        info.findViewById<View>(R.id.cl_head).performClick()
        // The head row must start the picker for a result with request code 188; the intent is
        // kept so the picker's answer can be sent back to the screen.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(188, pick.requestCode)
        val media = picked()
        // putIntentResult packs the one media into extras the way PictureSelector returns a pick.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        waitFor { lastToast() == "修改成功！" }
        val portrait = UserCache.user().portrait
        // The saved portrait is a URL on the stub server that user-info also reports, and fetching
        // it gives back the picked file's exact bytes.
        assertTrue(portrait.startsWith(server.baseUrl()))
        assertTrue(api("/merchant/getMerchantUserInfo").contains(portrait))
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(portrait).build()).execute().use { it.body!!.bytes() }
        assertArrayEquals(java.io.File(media.realPath).readBytes(), served)

        val (_, me) = meTab()
        waitFor { me.findViewById<ImageView>(R.id.iv_image).showsImage(R.mipmap.icon_text_head) }
        // Showing the me tab must leave the cached portrait as it was saved.
        assertEquals(portrait, UserCache.user().portrait)
    }
}
