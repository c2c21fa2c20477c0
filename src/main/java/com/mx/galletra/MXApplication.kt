/*
 * Sets up process-wide state when the app starts: onCreate stores the instance in the companion,
 * then runs base settings, the module message callback, optional debug tooling, MMKV-backed
 * caches, a per-process WebView data directory and finally Koin with the four feature modules.
 * instance is assigned before anything else because initProcess reads MXApplication.instance.
 */
package com.mx.galletra

import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import android.webkit.WebView

import androidx.multidex.MultiDex

import cn.BaseSetting
import cn.ellazo.network.di.modulePublic
import cn.db.AppCache
import cn.db.UserCache
import cn.beldelix.ModulesMessageUtils
import cn.beldelix.RXProcessUtil

import com.mx.galletra.main.network.di.moduleMain
import com.mx.galletra.mine.network.di.moduleMine
import com.mx.galletra.order.network.di.moduleOrder
import com.mx.galletra.util.ModulesMessageImpl
import com.tencent.mmkv.MMKV

import kotlin.system.exitProcess

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

class MXApplication : Application() {
    companion object {
        lateinit var instance: MXApplication
    }

    /**
     * Passed as a single list to startKoin in initKoin, which runs last in onCreate.
     */
    private val modules = arrayListOf(modulePublic,
        moduleMine,
        moduleMain,
        moduleOrder
    )

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate, so the rest of startup can load classes
        // from secondary dex files.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        BaseSetting.getInstance().init(this)
        ModulesMessageUtils.getInstance().setModulesMessageCallback(ModulesMessageImpl())
        initThirdPartyServices()
        initStatic()
        initProcess()
        initKoin()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Ends the process outright with status 0 once the application terminates.
        exitProcess(0)
    }

    private fun initKoin() {
        startKoin {
            androidLogger(level = Level.NONE)
            androidContext(this@MXApplication)
            modules(modules)
        }
    }

    private fun initStatic() {
        // MMKV is initialized before the cache singletons are first obtained on the next lines,
        // and its root directory is logged.
        val root = MMKV.initialize(this)
        UserCache.getInstance()
        AppCache.getInstance()
        Log.v("initStatic", "mmkv root: $root")
    }

    /**
     * 集成第三方服务
     */
    private fun initThirdPartyServices() {
        try {
            // Stetho is looked up by reflection, so a build without it throws here; the exception
            // is ignored and startup continues.
            val stethoClazz = Class.forName("com.facebook.stetho.Stetho")
            val initializeMethod = stethoClazz.getMethod("initializeWithDefaults", Context::class.java)
            initializeMethod.invoke(null, this)
        } catch (ignore: Exception) {
        }
    }

    private fun initProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, each process using WebView needs its own data directory, so any
            // process not named after the main package uses its process name as the suffix.
            val currentProcessName = RXProcessUtil.getCurrentProcessName(MXApplication.instance)
            if ("com.mx.galletra" != currentProcessName) {
                WebView.setDataDirectorySuffix(currentProcessName!!)
            }
        }
    }
}
