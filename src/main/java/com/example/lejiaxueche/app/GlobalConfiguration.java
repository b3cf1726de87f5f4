package com.example.lejiaxueche.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The app's network set-up for MVPArms, named in the manifest's meta-data. Each service picks its
 * host through RetrofitUrlManager's domain header. The setting {@link #SERVER_PROPERTY}, when set,
 * sends every request to that one server instead, whatever host the code names.
 */
public class GlobalConfiguration implements ConfigModule {
    public static final String SERVER_PROPERTY = "lejiaxueche.server";

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        builder.baseurl("https://school.app-host.example/")
                .okhttpConfiguration((ctx, okhttpBuilder) -> configOkhttp(okhttpBuilder));
    }

    /**
     * Applies the domain routing and the server setting; the slc network holder and the plain
     * HTTP calls use it too.
     */
    public static OkHttpClient.Builder configOkhttp(OkHttpClient.Builder builder) {
        RetrofitUrlManager.getInstance().with(builder);
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            String server = System.getProperty(SERVER_PROPERTY);
            if (server == null || server.isEmpty()) {
                return chain.proceed(request);
            }
            HttpUrl target = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder()
                    .scheme(target.scheme()).host(target.host()).port(target.port())
                    .encodedPath(request.url().encodedPath().replaceAll("/{2,}", "/"))
                    .build();
            return chain.proceed(request.newBuilder().url(url).build());
        });
        return builder;
    }
}
