/*
 * Finds the Wi-Fi hardware address by walking the network interfaces to the one named wlan0 and
 * formatting its bytes. A failure, or no such interface, gives an empty text.
 */
package com.example.lejiaxueche.app.utils;

import android.content.Context;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Locale;

/**
 * The device's Wi-Fi hardware address.
 */
public class MacUtils {

    /**
     * As aa:bb:cc:dd:ee:ff, or an empty text when the platform gives none.
     */
    public static String getMobileMAC(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The name match ignores case, and the first interface with that name decides the
                // result, even when it has no address.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // Masking with 0xff keeps negative bytes from printing sign-extended, so the
                    // byte -1 gives ff.
                    builder.append(String.format(Locale.ROOT, "%02x", b & 0xff));
                }
                return builder.toString();
            }
        } catch (SocketException | NullPointerException e) {
            e.printStackTrace();
        }
        return "";
    }
}
