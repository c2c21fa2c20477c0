/*
 * Supplies one lazily created UploadManager through getInstance, and declares the listener that
 * reports upload progress, failure and success.
 */
package cn.ellazo

import java.io.File

class UploadManager {


    private constructor()

    companion object {
        private var instance: UploadManager? = null
        fun getInstance(): UploadManager {
            if (instance == null) {
                synchronized(UploadManager::class.java) {
                    instance = UploadManager()
                }
                return instance!!
            }
            return instance!!
        }
    }

    /**
     * Every callback carries the item's position, so one listener can tell several uploads apart.
     */
    interface OnUploadListener{
        fun onProgress(position:Int, progress: Int)
        fun onFail(position:Int)
        fun onSuccess(file:File, position:Int, fileId:Long, fileName:String)

    }
}
