/*
 * Builds the home screen: it shows the company name, an image banner and four fixed menu rows,
 * then fills in the banner and two row counts from view-model responses. initData creates the list
 * with four entries in a fixed order, registers the observers and then requests the banner and the
 * counts. initEvent maps row positions 0 to 3 to activities. initEvent dereferences mAdapter with
 * !!, so initData must have run first. Counts are fetched again in onResume, and banner autoplay
 * is started in onStart and stopped in onStop.
 */
package com.mx.galletra.main.fragment

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.draberex.RxBaseFragment
import cn.db.UserCache
import cn.renladex.beans.DataState
import cn.beldelix.RXActivityUtil
import com.mx.galletra.R
import com.mx.galletra.databinding.FragmentHomeBinding
import com.mx.galletra.main.adapter.GlideImageLoader
import com.mx.galletra.main.adapter.HomeListAdapter
import com.mx.galletra.main.model.HomeListData
import com.mx.galletra.main.network.viewmodel.MainViewModel
import com.mx.galletra.order.activity.AuthenticationListActivity
import com.mx.galletra.order.activity.DeductionListActivity
import com.mx.galletra.order.activity.SignListActivity
import com.mx.galletra.order.activity.SignUpActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : RxBaseFragment<FragmentHomeBinding>() {

    /**
     * Stays null until initData creates it, and every later use dereferences it with !!.
     */
    private var mAdapter: HomeListAdapter? = null

    private val mViewModel: MainViewModel by viewModel()

    override fun getViewBinding(savedInstanceState: Bundle?, container: ViewGroup?): FragmentHomeBinding =
        FragmentHomeBinding.inflate(layoutInflater, container, false)

    override fun initData() {
        getMBinding()!!.recyclerView.layoutManager = LinearLayoutManager(getMContext())
        mAdapter = HomeListAdapter()
        getMBinding()!!.recyclerView.adapter = mAdapter

        // The order of these four addData calls fixes the row positions 0 to 3, and both the count
        // observer and the click handler index rows by those positions.
        mAdapter!!.addData(
            HomeListData(
                R.mipmap.icon_home_one,
                "签约",
                "0",
                "轻松签 放心收",
                "去签约"
            )
        )
        mAdapter!!.addData(
            HomeListData(
                R.mipmap.icon_home_two,
                "签署",
                "0",
                "您有0份合同待签署！",
                "去查看"
            )
        )
        mAdapter!!.addData(
            HomeListData(
                R.mipmap.icon_home_three,
                "鉴权",
                "0",
                "更多备选通道鉴权",
                "去查看"
            )
        )
        mAdapter!!.addData(
            HomeListData(
                R.mipmap.icon_home_four,
                "扣款",
                "0",
                "您有0份合同待扣款！",
                "去查看"
            )
        )

        getMBinding()!!.tvCompany.text = UserCache.user().enterpriseName

        // Only a success response updates the banner, and any other state leaves it as it was.
        mViewModel.getHomeUrlViewModel.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                getMBinding()!!.homeBanner.setImages(resp.data!!.banners)
                    .setImageLoader(GlideImageLoader()).start()
            }
        }

        // Positions 1 and 3 show the pending signing and deduction counts
        mViewModel.indexNumViewModel.observe(this) { resp ->
            if (resp.dataState == DataState.STATE_SUCCESS) {
                // The count is turned into a String because HomeListData.count is a String, and
                // notifyItemChanged redraws only that row.
                mAdapter!!.data[1].count = resp.data!!.signCount.toString()
                mAdapter!!.notifyItemChanged(1)

                mAdapter!!.data[3].count = resp.data!!.dueCount.toString()
                mAdapter!!.notifyItemChanged(3)
            }
        }

        // These calls start the two loads whose results the observers above handle.
        mViewModel.getHomeUrl(getMContext())
        mViewModel.indexNum(getMContext())

    }

    override fun initEvent() {

        getMBinding()!!.homeBanner.setOnBannerListener {

        }

        // The position must match the addData order in initData, and positions outside 0 to 3 do
        // nothing.
        mAdapter!!.setOnItemClickListener { adapter, view, position ->
            when (position) {
                0 -> RXActivityUtil.skipActivity(getMContext(), SignUpActivity::class.java)
                1 -> RXActivityUtil.skipActivity(getMContext(), SignListActivity::class.java)
                2 -> RXActivityUtil.skipActivity(getMContext(), AuthenticationListActivity::class.java)
                3 -> RXActivityUtil.skipActivity(getMContext(), DeductionListActivity::class.java)
                else -> {
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // Autoplay runs only while the fragment is started and is stopped again in onStop.
        getMBinding()!!.homeBanner.startAutoPlay()
    }

    override fun onStop() {
        super.onStop()
        getMBinding()!!.homeBanner.stopAutoPlay()
    }

    override fun onResume() {
        super.onResume()
        // Counts are fetched on every resume, for example after coming back from an activity
        // opened here, so positions 1 and 3 show current numbers.
        mViewModel.indexNum(getMContext())
    }

}
