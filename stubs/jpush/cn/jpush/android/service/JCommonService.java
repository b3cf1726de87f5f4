// Stand-in for the JPush client's JCommonService: the service base class an app extends to host
// the push connection. There is no push channel here, so it does nothing and cannot be bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
