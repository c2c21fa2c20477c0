/*
 * Checks that the manifest's launcher entry is the splash screen, and where the splash sends the
 * user: to login when no token is cached and to the main screen once one is. launch builds the
 * splash from the real launch intent and returns only the class of the activity it started next.
 * The test calls it twice, before and after loggedIn stores a token.
 */
package com.mx.galletra

import androidx.test.core.app.ApplicationProvider
import cn.db.UserCache
import com.mx.galletra.main.activity.MainActivity
import com.mx.galletra.main.activity.MxSplashActivity
import com.mx.galletra.mine.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class LauncherTest : AppTest() {
    private fun launch(): String {
        val app = ApplicationProvider.getApplicationContext<MXApplication>()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MxSplashActivity::class.java.name, intent.component!!.className)
        val splash = Robolectric.buildActivity(MxSplashActivity::class.java, intent).setup().get()
        // The splash's choice is read from the intent it started, so the next screen is never
        // built or run here.
        return shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun opensLoginWithoutTokenAndMainWithOne() {
        assertEquals(LoginActivity::class.java.name, launch())
        loggedIn()
        // Same application and launch intent as before, so the token that loggedIn put in
        // UserCache is the only thing that changes the outcome.
        assertEquals(MainActivity::class.java.name, launch())
    }
}
