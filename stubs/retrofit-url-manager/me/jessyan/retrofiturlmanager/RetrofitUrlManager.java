// Stand-in for RetrofitUrlManager: lets a Retrofit request pick its host by name. A request with the
// header "Domain-Name: <name>" goes to the scheme, host, port and path prefix registered under that
// name with putDomain; the header is removed before sending.
package me.jessyan.retrofiturlmanager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class RetrofitUrlManager {

    public static final String DOMAIN_NAME = "Domain-Name";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> domains = new ConcurrentHashMap<>();
    private final Interceptor interceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers (or replaces) the url that requests naming this domain are sent to.
     */
    public void putDomain(String domainName, String domainUrl) {
        domains.put(domainName, HttpUrl.get(domainUrl));
    }

    /**
     * Adds the interceptor that applies the registered domains to the client being built.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(interceptor);
    }

    /**
     * The request with its url moved to the named domain; a request without the header, or naming
     * an unregistered domain, keeps its url.
     */
    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = domains.get(domainName);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        // the domain's own path comes first, then the request's path
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                newUrl.addEncodedPathSegment(segment);
            }
        }
        for (String segment : url.encodedPathSegments()) {
            newUrl.addEncodedPathSegment(segment);
        }
        return newRequest.url(newUrl.build()).build();
    }
}
