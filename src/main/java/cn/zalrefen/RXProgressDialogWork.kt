/*
 * Keeps at most one loading dialog showing. Each showProgressDialog overload first checks that the
 * context is a live Activity and that nothing is already loading. It then creates an RxLoadDialog,
 * optionally sets its text and outside-touch cancelling, shows it and sets isLoading.
 * closeProgressDialog dismisses the dialog and clears both. Any show call made before a close is
 * ignored, so each show must be paired with a close.
 */
package cn.zalrefen

import android.app.Activity
import android.content.Context

/**
 * @DESCRIPTION: 进度框
 */
class RXProgressDialogWork private constructor() {
    //加载dialog
    private var mLoadDialog: RxLoadDialog? = null
    /**
     * 获取加载的view
     *
     * @return
     */
    fun getLoadingView():RxLoadDialog?{
        return mLoadDialog
    }

    fun isLoading():Boolean{
        return isLoading
    }

    /**
     * 展示加载弹出框
     *
     * @param context
     */
    fun showProgressDialog(context: Context?) {
        // The cast throws ClassCastException for a non-Activity context such as the application
        // context. A finishing Activity is skipped so that no dialog attaches to a closing window.
        if (context == null) {
            //context传递有问题
            return
        } else if ((context as Activity).isFinishing) {
            //context已经被销毁
            return
        }

        // A dialog that is already showing blocks this call, and the first dialog keeps its text
        // and settings.
        if(isLoading()){
            return
        }
        mLoadDialog = RxLoadDialog(context)
        mLoadDialog!!.show()
        isLoading=true
    }

    /**
     * 展示加载弹出框
     *
     * @param context
     */
    fun showProgressDialog(context: Context?, canceledOnTouchOutside: Boolean) {
        if (context == null) {
            //context传递有问题
            return
        } else if ((context as Activity).isFinishing) {
            //context已经被销毁
            return
        }
        if(isLoading()){
            return
        }
        mLoadDialog = RxLoadDialog(context)
        mLoadDialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mLoadDialog!!.show()
        isLoading=true
    }

    /**
     * 展示加载弹出框
     *
     * @param context
     * @param msg
     */
    fun showProgressDialog(context: Context?, msg: String?) {
        if (context == null) {
            //context传递有问题
            return
        } else if ((context as Activity).isFinishing) {
            //context已经被销毁
            return
        }
        if(isLoading()){
            return
        }

        mLoadDialog = RxLoadDialog(context)
        // If the dialog has no text view, this returns before show. The new dialog is still held
        // in mLoadDialog while isLoading stays false, so a later close still dismisses it.
        if (mLoadDialog!!.getTextView() == null) {
            return
        }
        mLoadDialog!!.getTextView().setText(msg)
        mLoadDialog!!.show()
        isLoading=true
    }

    /**
     * 展示加载弹出框
     *
     * @param context
     * @param msg
     */
    fun showProgressDialog(context: Context?, msg: String?, canceledOnTouchOutside: Boolean) {
        if (context == null) {
            //context传递有问题
            return
        } else if ((context as Activity).isFinishing) {
            //context已经被销毁
            return
        }
        if(isLoading()){
            return
        }
        mLoadDialog = RxLoadDialog(context)
        if (mLoadDialog!!.getTextView() == null) {
            return
        }
        mLoadDialog!!.setCanceledOnTouchOutside(canceledOnTouchOutside)
        mLoadDialog!!.getTextView().setText(msg)
        mLoadDialog!!.show()
        isLoading=true
    }


    /**
     * 关闭加载弹出框
     */
    fun closeProgressDialog() {
        try {
            // If no dialog is held (none shown, or already closed), isLoading is left unchanged.
            if (mLoadDialog == null) return
            try {
                mLoadDialog!!.dismiss()
            } catch (ignored: Throwable) {
            }
            // Cleared even if dismiss threw, so a later show is not blocked; the dialog is dropped so
            // that it does not keep its Activity alive.
            isLoading=false
            mLoadDialog = null
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

    companion object {
        var mInstance: RXProgressDialogWork? = null
        /**
         * Lives in the companion, so all instances share the flag and it survives replacing
         * mInstance.
         */
        private var isLoading=false
        val getInstance: RXProgressDialogWork
            get() {
                if (mInstance == null) {
                    // The lock is taken only while no instance exists. The second check stops two
                    // threads that both passed the first check from each creating an instance.
                    synchronized(RXProgressDialogWork::class.java) {
                        if (mInstance == null) {
                            mInstance = RXProgressDialogWork()
                        }
                    }
                }
                return mInstance!!
            }
    }
}
