/*
 * Runs a feedback form that checks the comment and phone, lets the user pick up to mMaxImage
 * photos, uploads them and sends everything through MineUtilCloud.feedback. Photos appear in a
 * three-column grid whose adapter keeps an empty-path LocalMedia at index 0 as the "+" picker
 * entry whenever there is room. The shared mImageUrl list mirrors that grid, with "" for the "+"
 * item and one URL per photo. MyResultCallback fills the list after each pick, the delete handler
 * keeps it aligned, and either submit button joins it with "#". The list is only complete once
 * every upload has returned.
 */
package com.mx.galletra.mine.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.draberex.RxBaseActivity
import cn.beldelix.MMRegexUtil
import cn.beldelix.RXStringUtil
import cn.beldelix.RXToastUtil
import cn.zalrefen.RXFullyGridLayoutManager
import cn.zalrefen.RXGridImageAdapter
import cn.zalrefen.RxChooseImageUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.mx.galletra.MXApplication
import com.mx.galletra.databinding.ActivityFeedbackBinding
import com.mx.galletra.mine.network.MineUtilCloud
import java.lang.ref.WeakReference

class FeedBackActivity : RxBaseActivity<ActivityFeedbackBinding>() {

    /**
     * Set in initData, so initEvent must run after it, since every handler dereferences it with
     * !!.
     */
    private var mAdapter: RXGridImageAdapter? = null

    override fun getViewBinding(savedInstanceState: Bundle?): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    override fun initData() {
        val layoutManager = RXFullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mBinding!!.recyclerView.layoutManager = layoutManager
        mAdapter = RXGridImageAdapter()
        mBinding!!.recyclerView.adapter = mAdapter
        // The grid starts with only the "+" item, matching the "" slot onResult later puts in
        // mImageUrl.
        mAdapter!!.addData(LocalMedia())
        // The list is shared, so URLs left by an earlier visit are dropped.
        mImageUrl.clear()
    }

    override fun initEvent() {
        mBinding!!.commitIdea.setOnClickListener {
            val etComment = mBinding!!.etComment.text.toString()
            // Stays "" unless mImageUrl lines up with the grid, so feedback sent while uploads are
            // pending carries no images.
            var tempImageUrl = ""
            // Checks run in order and only the first failure shows a toast; nothing is sent unless
            // all pass.
            if (RXStringUtil.isEmpty(etComment)) {
                RXToastUtil.showMessage(mContext, "反馈问题不能为空")
            } else if (mBinding!!.etComment.text.toString().length < 10) {
                // The length check counts the untrimmed text, so spaces count toward the ten
                // characters although they are trimmed before sending.
                RXToastUtil.showMessage(mContext, "反馈问题不能少于10个字")
            } else if (RXStringUtil.isEmpty(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showMessage(mContext, "联系方式不能为空")
            } else if (!MMRegexUtil.checkPhoneNumber(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入正确手机号")
            } else {
                if (mImageUrl.size == mAdapter!!.data.size) {
                    for (s in mImageUrl) {
                        tempImageUrl = "$tempImageUrl$s#"
                    }
                    // Trimming the "#" at both ends turns ["", "a", "b"] ("#a#b#") into "a#b", five
                    // photos without the "" slot into "a#b#c#d#e", and the lone slot ("#") into "".
                    tempImageUrl = tempImageUrl.trim('#')
                }
                // The callback runs only on the service's reply, showing a toast and closing the
                // screen.
                MineUtilCloud.getInstance().feedback(
                    mContext,
                    mBinding!!.etComment.text.toString().trim { it <= ' ' },
                    mBinding!!.etPhone.text.toString().trim { it <= ' ' },
                    tempImageUrl
                ) {
                    RXToastUtil.showMessage(mContext, "您的意见已反馈~")
                    finish()
                }
            }
        }

        // 照片 item 的点击事件
        mAdapter!!.setOnItemClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            var position = position
            // Only an empty-path item at index 0 opens the picker, passing the photos already in
            // the grid along with the maximum.
            if (position == 0) {
                if (RXStringUtil.isEmpty(mAdapter!!.data[position].path)) {
                    RxChooseImageUtil.openPhoto(
                        mActivity, mMaxImage,
                        localMedia, MyResultCallback(mAdapter!!)
                    )
                    return@setOnItemClickListener
                }
            }
            val selectList = localMedia
            // Example: grid [+, a, b] gives selectList [a, b], sizes differ, so clicking position
            // 2 previews index 1, which is b. With five photos and no "+", positions map directly.
            val isContain = selectList.size == mAdapter!!.data.size // 判断有没有 + 号在里面
            if (!isContain) {
                position--
            }
            if (selectList.isNotEmpty()) {
                RxChooseImageUtil.openPreview(mActivity, position, selectList)
            }
        }

        // A click on an item's child view removes that item from the grid.
        mAdapter!!.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>?, _: View?, position: Int ->
            mAdapter!!.remove(mAdapter!!.getItem(position))
            // Once every upload has returned, mImageUrl is aligned with the adapter data, so the
            // same position names the same photo; before that it holds no URL at this position.
            if (position < mImageUrl.size) mImageUrl.removeAt(position)
            // If index 0 now holds a real photo, the grid has no "+" item, so one is put back,
            // with its "" slot.
            val firstItem = mAdapter!!.data[0]
            if (!RXStringUtil.isEmpty(firstItem.path)) {
                mAdapter!!.addData(
                    0,
                    LocalMedia()
                )
                mImageUrl.add(0, "")
            }
        }

        // The title bar's right text runs the same validation and submission as the commit button.
        mBinding!!.rxTitleBar.setRightTextClickListener {
            val etComment = mBinding!!.etComment.text.toString()
            var tempImageUrl = ""
            if (RXStringUtil.isEmpty(etComment)) {
                RXToastUtil.showMessage(mContext, "反馈问题不能为空")
            } else if (mBinding!!.etComment.text.toString().length < 10) {
                RXToastUtil.showMessage(mContext, "反馈问题不能少于10个字")
            } else if (RXStringUtil.isEmpty(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showMessage(mContext, "联系方式不能为空")
            } else if (!MMRegexUtil.checkPhoneNumber(mBinding!!.etPhone.text.toString())) {
                RXToastUtil.showAgain(mContext, "请输入正确手机号")
            } else {
                if (mImageUrl.size == mAdapter!!.data.size) {
                    for (s in mImageUrl) {
                        tempImageUrl = "$tempImageUrl$s#"
                    }
                    tempImageUrl = tempImageUrl.trim('#')
                }
                MineUtilCloud.getInstance().feedback(
                    mContext,
                    mBinding!!.etComment.text.toString().trim { it <= ' ' },
                    mBinding!!.etPhone.text.toString().trim { it <= ' ' },
                    tempImageUrl
                ) {
                    RXToastUtil.showMessage(mContext, "您的意见已反馈~")
                    finish()
                }
            }
        }
    }

    /**
     * 获取 list 中 path 不为空的 LocalMedia
     */
    private val localMedia: List<LocalMedia>
        get() {
            val selectList: MutableList<LocalMedia> = ArrayList()
            // Keeps grid order, so the list index a preview receives is the photo's rank among the
            // real photos.
            for (i in mAdapter!!.data.indices) {
                val media = mAdapter!!.data[i]
                if (!RXStringUtil.isEmpty(media.path)) {
                    selectList.add(
                        mAdapter!!.data[i]
                    )
                }
            }
            return selectList
        }

    /**
     * 图片回调方法，这里传入静态内部类，防止内存泄漏
     */
    private class MyResultCallback(adapter: RXGridImageAdapter) : OnResultCallbackListener<LocalMedia?> {
        /**
         * Held weakly so a pending picker result does not keep the adapter alive; if it has been
         * collected, onResult does nothing.
         */
        private val mAdapterWeakReference: WeakReference<RXGridImageAdapter>

        init {
            mAdapterWeakReference = WeakReference(adapter)
        }

        override fun onResult(result: MutableList<LocalMedia?>) {
            val adapter = mAdapterWeakReference.get()
            if (adapter != null) {
                // setList replaces the whole grid with the picked photos and drops the "+" item,
                // which is put back below if room remains.
                adapter.setList(result)
                // 上传图片并保存到URL集合
                mImageUrl.clear()
                val pathList = RxChooseImageUtil.getImagePathList(result)
                // The "" slot pairs with the "+" item added below. Example: 2 paths give [""] now
                // and ["", u0, u1] once both uploads return; 5 paths give neither.
                if (pathList.size < 5) mImageUrl.add("")
                // Uploads complete asynchronously and in any order, so each URL waits at its photo's
                // index and all are added once the last one returns, in the order of the grid.
                val urls = arrayOfNulls<String>(pathList.size)
                for ((i, s) in pathList.withIndex()) {
                    MineUtilCloud.getInstance().uploadImage(
                        MXApplication.instance.applicationContext,
                        s
                    ) {
                        urls[i] = it
                        // Each callback fills its own slot, and only the one that fills the last
                        // empty slot finds no null and appends the URLs.
                        if (null !in urls) mImageUrl.addAll(urls.requireNoNulls())
                    }
                }
                // With zero paths no upload starts: the grid becomes just "+" and mImageUrl just
                // [""], which are already aligned.
                if (adapter.data.size < mMaxImage) {
                    adapter.addData(
                        0,
                        LocalMedia()
                    )
                }
            }
        }

        override fun onCancel() {
            // Cancelling the picker only logs, so the grid and the URL list stay as they were.
            Log.v("MyResultCallback", "PictureSelector Cancel")
        }
    }

    companion object {
        /**
         * onResult compares the path count with a literal 5 but compares the grid size with this
         * value, so the "" slot and the "+" item stay paired only while this is 5.
         */
        var mMaxImage = 5 // 最大图片张数
        /**
         * Static, so the nested callback can reach it without holding the activity; it outlives
         * any one screen, which is why initData clears it.
         */
        var mImageUrl = ArrayList<String>() // 服务器返回的图片URL
    }
}
