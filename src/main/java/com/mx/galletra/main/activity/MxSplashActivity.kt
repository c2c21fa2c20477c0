/*
 * Routes the user on launch: a cached user with a non-empty token goes to MainActivity, and
 * anything else goes to LoginActivity. Both routes start the target in a new, cleared task and
 * then finish every tracked activity, so the splash does not stay on the back stack.
 */
package com.mx.galletra.main.activity

import android.content.Intent
import android.os.Bundle

import cn.draberex.RxBaseActivity
import cn.db.UserCache
import cn.beldelix.RXActivityUtil
import cn.beldelix.RXStringUtil

import com.mx.galletra.databinding.ActivityMxSplashBinding
import com.mx.galletra.mine.activity.LoginActivity

class MxSplashActivity : RxBaseActivity<ActivityMxSplashBinding>() {
    override fun getViewBinding(savedInstanceState: Bundle?): ActivityMxSplashBinding {
        return ActivityMxSplashBinding.inflate(layoutInflater)
    }

    override fun initEvent() {

    }

    override fun initData() {
        goToWhichPage()
    }

    private fun goToWhichPage() {
        // The null check comes first, so the token is only read from a user that exists.
        if (UserCache.user() != null && !RXStringUtil.isEmpty(UserCache.user().token)) {
            showMainActivity()
        } else {
            showLogin()
        }
    }

    private fun showMainActivity() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClass(mContext, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mContext.startActivity(intent)
        RXActivityUtil.finishAllActivity()
    }

    private fun showLogin() {
        val intent = Intent(Intent.ACTION_MAIN)
        intent.setClass(mContext, LoginActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mContext.startActivity(intent)
        RXActivityUtil.finishAllActivity()
    }
}
