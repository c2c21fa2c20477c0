/*
 * Inflates every generated view binding class of two packages on one themed activity and collects
 * the names of those whose inflate call throws. The test fails once and lists all failing layouts,
 * each printed with its cause, instead of stopping at the first.
 */
package com.mx.galletra

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class ResourcesTest : AppTest() {
    /** Every binding class of both packages inflates its layout on an activity with the app theme. */
    @Test
    fun everyBindingInflates() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // The theme is set before any inflation so that theme attributes in the layouts resolve
        // against the app theme.
        activity.setTheme(R.style.AppTheme)
        val inflater = LayoutInflater.from(activity)
        // Class names come from listing a classpath directory, so each package must sit in a
        // directory on the test classpath for getResource(dir).toURI() to become a File.
        val names = listOf("com/mx/galletra/databinding", "cn/draberex/base_util/databinding").flatMap { dir ->
            File(javaClass.classLoader!!.getResource(dir).toURI()).list()!!
                .filter { it.endsWith("Binding.class") }.map { dir.replace('/', '.') + "." + it.removeSuffix(".class") }
        }
        // Guards against a wrong or empty directory letting the check below pass with nothing
        // inflated.
        assertTrue(names.size > 40)
        val failed = names.filter { name ->
            runCatching {
                // Every generated binding has a static inflate(LayoutInflater, ViewGroup,
                // boolean), so it is invoked with a null receiver; attachToParent false leaves the
                // throwaway FrameLayout unchanged.
                val inflate = Class.forName(name).getMethod("inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                (inflate.invoke(null, inflater, FrameLayout(activity), false) as ViewBinding).root
            }.onFailure { println("$name: ${it.cause ?: it}") }.isFailure
        }
        assertEquals(emptyList<String>(), failed)
    }
}
