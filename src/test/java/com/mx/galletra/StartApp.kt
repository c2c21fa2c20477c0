/*
 * Runs the launcher chain once against the stub server and prints what ends up on screen; it
 * asserts nothing. Setting the system property "login" registers and logs in a merchant first, so
 * the splash goes on as for a user with a token. The splash is built from the manifest's launch
 * intent, the screen it started is built from that intent, and then the texts of that screen and
 * of any latest dialog are printed.
 */
package com.mx.galletra

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The start (not a test): the launcher from the manifest, against the stub server; prints the screen. */
class StartApp : AppTest() {
    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>

    @Test
    fun start() {
        if (System.getProperty("login") != null) loggedIn()
        val app = ApplicationProvider.getApplicationContext<MXApplication>()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get()
        val intent = org.robolectric.Shadows.shadowOf(splash).nextStartedActivity
        val screen = Robolectric.buildActivity(activityClass(intent), intent).setup().get()
        // With a condition that is always true, waitFor idles the main looper once and returns, so
        // posted work runs before printing.
        waitFor { true }
        println("Screen: ${screen.javaClass.simpleName}")
        texts(screen.window.decorView).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.let { d -> println("Dialog:"); texts(d.window!!.decorView).forEach { println("  $it") } }
    }
}
