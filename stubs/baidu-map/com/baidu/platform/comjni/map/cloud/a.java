// Stand-in for the map SDK's internal owner of a cloud request, with the members that the
// callback b (kept in src/main/java) reaches into: b keeps the reply in h and hands it to f on the
// thread of the handler g (straight away when a() says it is already there, else through c);
// failures come in through access$4300 with -3 for a network error and 1 for any other.
// Nothing in the app starts a cloud request, so the outcome is only logged.
package com.baidu.platform.comjni.map.cloud;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

class a {
    final Handler g = new Handler(Looper.getMainLooper());
    String h;

    boolean a() {
        return Looper.myLooper() == g.getLooper();
    }

    void f(String result) {
        Log.d("CloudRequest", "result: " + result);
    }

    static void access$4300(a owner, int error) {
        Log.w("CloudRequest", "failed with " + error);
    }
}
