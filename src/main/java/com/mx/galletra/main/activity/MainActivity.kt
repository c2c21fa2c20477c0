/*
 * Hosts the two bottom-navigation tabs, home and me, after fetching the user profile through
 * MineViewModel. initData starts the request, and on each successful result it caches the user,
 * builds fresh fragments and shows the first one. initEvent maps menu taps to setFragmentPosition,
 * which uses lastIndex to hide the previous tab and show the chosen one. A back press only goes
 * through on a second press within EXIT_APP_DELAY, which sends the task to the background.
 */
package com.mx.galletra.main.activity

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import cn.draberex.RxBaseActivity
import cn.db.UserCache
import cn.beldelix.RXToastUtil

import com.mx.galletra.R
import com.mx.galletra.databinding.ActivityMainBinding
import com.mx.galletra.main.fragment.HomeFragment
import com.mx.galletra.main.fragment.MeFragment
import com.mx.galletra.mine.network.viewmodel.MineViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : RxBaseActivity<ActivityMainBinding>() {
    /**
     * Index in mFragments of the fragment now shown; setFragmentPosition hides it before showing
     * the new one.
     */
    private var lastIndex = 0
    private var mLastTime: Long = 0
    /**
     * Window in milliseconds between two back presses.
     */
    private val EXIT_APP_DELAY = 1000

    private var mFragments: MutableList<Fragment> = mutableListOf()

    private val mViewModel: MineViewModel by viewModel()

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        mViewModel.getUserInfo(mContext)
        mViewModel.getUserInfoViewModel.observe(this) {
            if (it.isSuccess) {
                UserCache.userCacheUpdate(it.data!!)
                // Each successful emission replaces the list with new fragment instances and
                // returns to tab 0.
                mFragments = mutableListOf()
                mFragments.add(HomeFragment())
                mFragments.add(MeFragment())
                setFragmentPosition(0)
            }
        }
    }

    override fun initEvent() {
        mBinding!!.bottomNavigationView.setOnNavigationItemSelectedListener { item: MenuItem ->
            // Until the user info loads there are no tabs to show, so the tap selects nothing.
            if (mFragments.isEmpty()) return@setOnNavigationItemSelectedListener false
            //item：每个item对应的菜单
            when(item.itemId) {
                R.id.menu_one -> {
                    //添加Fragment
                    setFragmentPosition(0)
                }
                R.id.menu_two -> {
                    //添加Fragment
                    setFragmentPosition(1)
                }
            }
            // Returning true marks the tapped item as selected.
            true
        }
    }

    private fun setFragmentPosition(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // position must be 0 or 1, the only indices the list holds.
        val currentFragment = mFragments[position]
        // On the first call lastIndex and position are both 0, so the same fragment is hidden and
        // then shown in one transaction.
        val lastFragment = mFragments[lastIndex]
        lastIndex = position
        transaction.hide(lastFragment)
        if (!currentFragment.isAdded) {
            supportFragmentManager.beginTransaction().remove(currentFragment).commit()
            transaction.add(R.id.fl_main_container, currentFragment)
        }
        transaction.show(currentFragment)
        transaction.commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Example: a press at 5000 ms shows the toast and sets mLastTime; a second press at 5600
        // ms gives 600, which is not over 1000, so the task moves back instead.
        if (System.currentTimeMillis() - mLastTime > EXIT_APP_DELAY) {
            RXToastUtil.showMessage(this, mContext.getString(R.string.press_twice_exit))
            mLastTime = System.currentTimeMillis()
        } else {
            // The activity is not finished; the whole task goes to the background.
            moveTaskToBack(true)
        }
    }
}
