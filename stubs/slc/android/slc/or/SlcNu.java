// Stand-in for the android.slc MVVM framework: the Retrofit holder its services are created from.
package android.slc.or;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL: the default one, and keyed ones for services on other hosts. The app
 * sets the URLs (and adds its interceptors to {@link #getOkHttpClientBuilder()}) at start-up,
 * before the first create; each change makes the next create build afresh. Responses are read
 * with Gson, and calls return RxJava 2 types.
 */
public final class SlcNu {

    private static final String DEFAULT_KEY = "";
    private static volatile SlcNu instance;

    private final Map<String, String> baseUrlMap = new HashMap<>();
    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private final OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private OkHttpClient okHttpClient;

    private SlcNu() {
    }

    public static SlcNu getInstance() {
        if (instance == null) {
            synchronized (SlcNu.class) {
                if (instance == null) {
                    instance = new SlcNu();
                }
            }
        }
        return instance;
    }

    /**
     * The URL that {@link #create(Class)} uses; it must end with "/".
     */
    public synchronized SlcNu setBaseUrl(@NonNull String baseUrl) {
        return putBaseUrl(DEFAULT_KEY, baseUrl);
    }

    /**
     * The URL that {@link #create(String, Class)} uses for this key; it must end with "/".
     */
    public synchronized SlcNu putBaseUrl(@NonNull String key, @NonNull String baseUrl) {
        baseUrlMap.put(key, baseUrl);
        retrofitMap.remove(key);
        return this;
    }

    /**
     * The builder of the client all services share, e.g. to add interceptors.
     */
    public synchronized OkHttpClient.Builder getOkHttpClientBuilder() {
        okHttpClient = null;
        retrofitMap.clear();
        return okHttpClientBuilder;
    }

    public <T> T create(@NonNull Class<T> service) {
        return getRetrofit(DEFAULT_KEY).create(service);
    }

    public <T> T create(@NonNull String key, @NonNull Class<T> service) {
        return getRetrofit(key).create(service);
    }

    private synchronized Retrofit getRetrofit(String key) {
        Retrofit retrofit = retrofitMap.get(key);
        if (retrofit == null) {
            String baseUrl = baseUrlMap.get(key);
            if (baseUrl == null) {
                throw new IllegalStateException(DEFAULT_KEY.equals(key)
                        ? "SlcNu: no base URL set" : "SlcNu: no base URL set for key " + key);
            }
            if (okHttpClient == null) {
                okHttpClient = okHttpClientBuilder.build();
            }
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(key, retrofit);
        }
        return retrofit;
    }
}
