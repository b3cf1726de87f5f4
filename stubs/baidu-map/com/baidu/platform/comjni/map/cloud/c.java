// Stand-in for the map SDK's internal task that b (kept in src/main/java) posts to its owner's
// handler: it hands the reply to the owner's f on that handler's thread.
package com.baidu.platform.comjni.map.cloud;

class c implements Runnable {
    private final b callback;
    private final String result;

    c(b callback, String result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.a_3.f(result);
    }
}
