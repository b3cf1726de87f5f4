// Stand-in for the JPush client's JPushInterface. The push channel is a host service that is not
// here: nothing connects anywhere and no broadcast is ever sent. The registration id is made
// once on this device and kept; the action and extra names are the stand-in's own.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.stub.action.REGISTRATION_ID";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.stub.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.stub.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.stub.action.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.stub.action.RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.stub.action.CONNECTION_CHANGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.stub.extra.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.stub.extra.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.stub.extra.NOTIFICATION_TITLE";

    private static final String PREFS = "jpush_stub";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** A stable id for this installation, made on first use. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
