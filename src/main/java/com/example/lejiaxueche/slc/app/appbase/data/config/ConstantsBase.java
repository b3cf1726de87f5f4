package com.example.lejiaxueche.slc.app.appbase.data.config;

import android.Manifest;

/**
 * Constants shared by all modules; each module's Constants class extends these nested classes.
 */
public class ConstantsBase {

    public static class Event {

    }

    public static class Key {

    }

    public static class Value {
        /**
         * Seconds before another SMS code can be asked for.
         */
        public static final long VALUE_SEND_MSG_COUNTDOWN = 60;
        /**
         * Id of the foreground notification of the app's background service.
         */
        public static final int VALUE_SERVICE_NOTIFY_ID_BASE = 1000;
        /**
         * The constant that SmsValueUtils joins with the date; the server that checks the SMS
         * request computes the same value.
         */
        public static final String VALUE_SMS_VALUE = "lejiaxueche-sms";
        public static final String VALUE_PRIVACY_POLICY_URL = "http://www.driving-school.example/privacy.html";
    }

    public static class Permission {
        /**
         * What the app asks for at start: location for the nearby schools and the location
         * service, storage for saving pictures, phone state for the device id.
         */
        public static String[] getBasePermissionArray() {
            return new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            };
        }
    }
}
