// Stand-in for the version checker's AllenVersionChecker: the entry point of a version request.
// Requests go through the OkHttpClient set here (a plain one by default), so the app's network
// set-up can route them as it routes its other requests.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import okhttp3.OkHttpClient;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();
    private OkHttpClient okHttpClient;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized void setOkHttpClient(OkHttpClient client) {
        okHttpClient = client;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }
}
