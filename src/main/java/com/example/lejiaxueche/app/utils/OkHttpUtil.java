package com.example.lejiaxueche.app.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP calls outside Retrofit: the ad-attribution look-ups and the page-visit reports.
 * The app's network set-up hands in its client and the report address through init; until then
 * nothing is sent and each call answers failure.
 */
public class OkHttpUtil {
    private static final int STATUS_OK = 0;
    private static final int STATUS_FAILED = -1;

    /**
     * Answers a call on the main thread: STATUS_OK with the response text, or STATUS_FAILED with
     * what went wrong.
     */
    public interface ICallback {
        void invoke(int status, String msg);
    }

    private static volatile OkHttpClient client;
    private static volatile String reportUrl;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(OkHttpClient httpClient, String reportAddress) {
        client = httpClient;
        reportUrl = reportAddress;
    }

    static OkHttpClient client() {
        return client;
    }

    public static OkHttpUtil getInstance() {
        return Holder.INSTANCE;
    }

    public void httpGet(String url, ICallback callback) {
        send(new Request.Builder().url(url).get(), callback);
    }

    /**
     * Posts a page-visit report; its answer is not needed.
     */
    public void httpPost(RequestBody body) {
        if (reportUrl == null) {
            return;
        }
        send(new Request.Builder().url(reportUrl).post(body), null);
    }

    private void send(Request.Builder request, final ICallback callback) {
        OkHttpClient httpClient = client;
        if (httpClient == null) {
            answer(callback, STATUS_FAILED, "no HTTP client set up");
            return;
        }
        httpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                answer(callback, STATUS_FAILED, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    answer(callback, response.isSuccessful() ? STATUS_OK : STATUS_FAILED, text);
                } catch (IOException e) {
                    answer(callback, STATUS_FAILED, String.valueOf(e.getMessage()));
                } finally {
                    response.close();
                }
            }
        });
    }

    private void answer(final ICallback callback, final int status, final String msg) {
        if (callback != null) {
            mainHandler.post(() -> callback.invoke(status, msg));
        }
    }

    private static class Holder {
        private static final OkHttpUtil INSTANCE = new OkHttpUtil();
    }
}
