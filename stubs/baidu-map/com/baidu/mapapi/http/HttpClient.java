// Stand-in for the Baidu map SDK's HttpClient: only the result callback and its error states,
// which the SDK-internal class com.baidu.platform.comjni.map.cloud.b extends and reads.
package com.baidu.mapapi.http;

public class HttpClient {

    public enum HttpStateError {
        NETWORK_ERROR,
        REQUEST_ERROR,
        SERVER_ERROR
    }

    public static abstract class ProtoResultCallback {
        public abstract void onSuccess(String result);

        public abstract void onFailed(HttpStateError error);
    }
}
