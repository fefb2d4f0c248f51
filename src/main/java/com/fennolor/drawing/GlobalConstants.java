/*
 * Holds shared preference keys, the installer package name and ad unit ids that
 * GlobalInitialization fills at startup. isOnline also stores its latest result in is_online.
 */
package com.fennolor.drawing;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class GlobalConstants {

    /**
     * Updated by every isOnline call; between calls it holds the last result.
     */
    public static boolean is_online;

    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String KEY_INSTALL_FROM_GOOGLE_PLAY = "install_from_google_play";
    public static final String GOOGLE_PLAY_PACKAGE = "com.android.vending";

    /**
     * These four ids stay null until GlobalInitialization.onCreate assigns them from resources.
     */
    public static String ad_app_id;
    public static String ad_banner_id;
    public static String ad_interstitial_id;
    public static String ad_native_id;

    public static String admanager_app_id;
    public static String admanager_banner_id;
    public static String admanager_interstitial_id;
    public static String admanager_native_id;

    /**
     * Returns true only when an active network exists and reports both available and connected. A
     * network that is still connecting passes the first check but fails the second, so the result
     * is false.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Check if network is connected
        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {

            if (activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                is_online = true;
                return true;
            } else {
                is_online = false;
                return false;
            }
        } else {
            is_online = false;
            return false;
        }
    }
}
