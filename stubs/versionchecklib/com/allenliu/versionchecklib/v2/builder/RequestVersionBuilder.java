// Stand-in for the version checker's RequestVersionBuilder: describes the version request.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Holds the url, the method (GET unless set) and the parameters; toRequest turns them into an
 * OkHttp request, with the parameters in the query for GET, a JSON body for POSTJSON and a form
 * body otherwise.
 */
public class RequestVersionBuilder {
    private String requestUrl;
    private HttpRequestMethod requestMethod = HttpRequestMethod.GET;
    private HttpParams requestParams = new HttpParams();

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    /** The request is sent when the returned builder's executeMission runs. */
    public DownloadBuilder request(RequestVersionListener listener) {
        return new DownloadBuilder(this, listener);
    }

    /** @throws IllegalArgumentException for a missing or malformed url */
    Request toRequest() {
        HttpUrl url = requestUrl == null ? null : HttpUrl.parse(requestUrl);
        if (url == null) {
            throw new IllegalArgumentException("bad request url: " + requestUrl);
        }
        Request.Builder builder = new Request.Builder();
        if (requestMethod == HttpRequestMethod.GET) {
            HttpUrl.Builder query = url.newBuilder();
            for (Map.Entry<String, Object> e : requestParams.entrySet()) {
                query.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
            }
            return builder.url(query.build()).get().build();
        }
        RequestBody body;
        if (requestMethod == HttpRequestMethod.POSTJSON) {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                    new JSONObject(requestParams).toString());
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> e : requestParams.entrySet()) {
                form.add(e.getKey(), String.valueOf(e.getValue()));
            }
            body = form.build();
        }
        return builder.url(url).post(body).build();
    }
}
