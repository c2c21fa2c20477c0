/*
 * Uploads a local file to an OSS bucket under a random ".png" key in the "app/" folder. The OSS
 * client is built lazily on the first upload and then reused. Request setup runs on a background
 * thread, and progress, success and failure are forwarded to an optional listener on the main
 * thread. On success the listener gets the original path and a public URL, which is the prefix
 * followed by the object key.
 */
package com.mx.galletra.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.util.Random;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OssManager {

    // -Dmx.server (the stub server in stubs/stubserver, an IP address, so the SDK puts the bucket in
    // the path) replaces the endpoint and the prefix.
    public static String endpoint = System.getProperty("mx.server", "https://oss-cn-shanghai.aliyuncs.com");
    /**
     * The bucket and folder form each object key, and the prefix plus that key forms the returned
     * URL, for example prefix + "app/" + 32 random characters + ".png".
     */
    public static String bucketName = "examplebucket";
    public static String prefix = System.getProperty("mx.server") == null ? "https://examplebucket.oss.example/"
            : System.getProperty("mx.server") + "/" + bucketName + "/";
    public static String dir = "app/";

    private static OssManager mInstance;

    /**
     * Creates the single instance on the first call and returns it afterwards.
     */
    public static OssManager getInstance() {
        if (mInstance == null) {
            synchronized (OssManager.class) {
                mInstance = new OssManager();
            }
        }
        return mInstance;
    }

    /**
     * The first call builds the client with 15-second connect and socket timeouts, at most 5
     * concurrent requests and 2 retries. Credentials come from OSSConfig's custom signer provider.
     * Later calls return the same client, so these settings and the endpoint are fixed once the
     * first upload has run.
     */
    private OSS getOSS(Context context) {
        if (mOSS == null) {
            OSSCredentialProvider credentialProvider = OSSConfig.newCustomSignerCredentialProvider();
            ClientConfiguration config = new ClientConfiguration();
            config.setConnectionTimeout(15 * 1000);
            config.setSocketTimeout(15 * 1000);
            config.setMaxConcurrentRequest(5);
            config.setMaxErrorRetry(2);
            mOSS = new OSSClient(context, endpoint, credentialProvider, config);
        }
        return mOSS;
    }

    private OSS mOSS;

    // The SDK calls back on its own threads; the listener is called on the main thread.
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Client creation and request setup run on the io scheduler. The mapped path goes nowhere;
     * progress, success and failure reach the caller only through the listener, which may be null,
     * on the main thread.
     */
    public void upload(Context context, String uploadFilePath, OnUploadListener onUploadListener) {
        // Nothing runs until subscribe(); the client lookup and request building then happen on
        // the io scheduler, and the put itself is asynchronous.
        Observable.just(context)
                .map(this::getOSS)
                .map(oss -> {

                    File file = new File(uploadFilePath);

                    // The key ignores the source file's name and extension, so every upload is
                    // stored as ".png".
                    PutObjectRequest request = new PutObjectRequest(bucketName, dir + getUUIDByRules32Image(), file.getAbsolutePath());

                    request.setProgressCallback((request1, currentSize, totalSize) -> {

                        if (onUploadListener == null) {
                            return;
                        }

                        // Progress arrives on the SDK's threads and is posted to the main thread.
                        mMainHandler.post(() -> onUploadListener.onProgress(currentSize, totalSize));
                    });

                    oss.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                            if (onUploadListener == null) {
                                return;
                            }

                            String objectKey = request.getObjectKey();
                            mMainHandler.post(() -> onUploadListener.onSuccess(uploadFilePath, prefix + objectKey));
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Failures are only printed; the listener's onFailure carries no
                            // detail about which exception occurred.
                            if (serviceException != null) {
                                serviceException.printStackTrace();
                            }
                            if (clientException != null) {
                                clientException.printStackTrace();
                            }
                            if (onUploadListener == null) {
                                return;
                            }
                            mMainHandler.post(onUploadListener::onFailure);
                        }
                    });

                    // The returned path only completes the chain, since the subscriber ignores it.
                    return file.getAbsolutePath();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * Callbacks for one upload, always delivered on the main thread.
     */
    public interface OnUploadListener {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String filePath, String url);

        void onFailure();
    }

    /**
     * Builds a random 32-character alphanumeric file name ending in ".png".
     */
    public static String getUUIDByRules32Image() {

        StringBuffer fileName = null;

        try {
            fileName = new StringBuffer();
            char[] pool = {'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
            char bit;
            Random ran = new Random();
            for (int i = 0; i < 32; ++i) {
                // nextInt(62) gives indexes 0 to 61, covering every character in the 62-entry
                // pool.
                bit = pool[ran.nextInt(62)];
                fileName.append(bit);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The fixed name is only returned if building the buffer failed before it was assigned.
        if (fileName == null) {
            return "getUUIDByRules32Image.png";

        } else {
            return fileName + ".png";
        }
    }

}
