/*
 * Downloads with an HTTP GET and streams the response body to a file in 8 KB chunks through one
 * shared OkHttpClient, reporting whole-percent progress while the body is read.
 */
package cn.ellazo;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a url into dir/fileName on OkHttp's worker thread; the listener is called on that
 * thread. On failure a partial file may stay behind for the caller to remove.
 */
public class DownloadManager {

    /**
     * One client for all downloads, so they share its connection pool and threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onSuccess(File file);

        /**
         * 0..100
         */
        void onProgress(int progress);

        void onFail();
    }

    public static void download(String url, String dir, String fileName, OnDownloadListener listener) {
        // Request.Builder.url throws IllegalArgumentException on the calling thread when url is
        // not a valid http or https url.
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                listener.onFail();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (!response.isSuccessful()) {
                    // An unsuccessful response (status outside 200 to 299) still holds a body,
                    // which must be closed to free its connection.
                    response.close();
                    listener.onFail();
                    return;
                }
                File file = new File(dir, fileName);
                // mkdirs also creates missing parent folders; if the folder still cannot be
                // written, FileOutputStream throws an IOException that ends in onFail.
                new File(dir).mkdirs();
                // try-with-resources closes out, then in, then body, whether the copy ends
                // normally or by an exception.
                try (ResponseBody body = response.body();
                     InputStream in = body.byteStream();
                     OutputStream out = new FileOutputStream(file)) {
                    // -1 when the server does not say; no progress is reported then.
                    long total = body.contentLength();
                    long sum = 0;
                    int progress = -1;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // Reports only when the whole percent changes: with total 20000 and three
                        // reads of 8192, 8192 and 3616 bytes, the values sent are 40, 81 and 100.
                        if (total > 0 && (int) (sum * 100 / total) != progress) {
                            progress = (int) (sum * 100 / total);
                            listener.onProgress(progress);
                        }
                    }
                } catch (IOException e) {
                    listener.onFail();
                    return;
                }
                // Reached only after all streams are closed, so the file is complete when
                // onSuccess receives it.
                listener.onSuccess(file);
            }
        });
    }
}
