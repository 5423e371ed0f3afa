/*
 * Downloads a URL into a file asynchronously and reports the outcome through the caller's OkHttp
 * Callback. A non-2xx status, a missing body or an I/O error while copying each reach onFailure.
 * onResponse is called only after every byte has been written and flushed.
 */
package com.quametix.common.http.download;

import com.welvavik.pressure.bp.StringDecoder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class FileDownloader {

    public static void download(String url, String destPath, Callback callback) {

        // A new client is made for each download, so nothing configured on the app's shared HTTP
        // client applies here.
        OkHttpClient client = new OkHttpClient();

        Request request = new Request.Builder()
                .url(url)
                .build();

        // The callbacks run on OkHttp's worker thread, so the passed Callback is invoked off the
        // caller's thread.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                if (!response.isSuccessful()) {
                    callback.onFailure(call, new IOException(StringDecoder.decode("", "") + response));
                    return;
                }

                ResponseBody body = response.body();
                if (body == null) {
                    callback.onFailure(call, new IOException(StringDecoder.decode("", "")));
                    return;
                }

                // Opening the file truncates whatever was at destPath. Both streams close when the
                // block ends, even on error.
                try (InputStream inputStream = body.byteStream();
                     FileOutputStream outputStream = new FileOutputStream(destPath)) {

                    byte[] buffer = new byte[4096];
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }

                    outputStream.flush();
                    // The body handed on has already been read to the end, so the callback can use
                    // the status and headers but not the bytes.
                    callback.onResponse(call, response);

                } catch (IOException e) {
                    callback.onFailure(call, e);
                }
            }
        });
    }
}
