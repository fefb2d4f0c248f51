/*
 * Application class that prepares process-wide state before any activity runs. It lifts StrictMode
 * thread checks, initializes the Mobile Ads SDK, creates an AppOpenManager, starts FastSave and
 * copies ad unit ids from resources into GlobalConstants. It then saves under
 * KEY_INSTALL_FROM_GOOGLE_PLAY whether the installer equals GOOGLE_PLAY_PACKAGE, the flag the
 * activities read before showing ads. It also offers a Volley queue created on first use and
 * static access to the instance.
 */
package com.fennolor.drawing;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GlobalInitialization extends MultiDexApplication {

    public static final String TAG = "GlobalInitialization";
    private RequestQueue mRequestQueue;

    /**
     * Set at the start of onCreate; before that, getInstance returns null.
     */
    private static GlobalInitialization global_initialization_app;

    public static String rate_url = "https://play.google.com/store/apps/details?id=";
    public static final String privacy_policy_url = "https://policy.example/home";

    /**
     * Kept in a static field so the manager stays reachable for the life of the process.
     */
    private static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();

        global_initialization_app = this;

        // permitAll lifts every thread-policy check on the calling main thread, so disk or network
        // work there is not flagged.
        StrictMode.ThreadPolicy threadPolicy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(threadPolicy);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                Log.e("Mobile Ads :", "Mobile Ads initialize complete!");
            }
        });

        MobileAds.initialize(this, initializationStatus -> {
        });

        appOpenManager = new AppOpenManager(this);

        // FastSave must be initialized before the saveBoolean calls below and before any activity
        // reads the install flag.
        FastSave.init(getApplicationContext());
        GlobalConstants.ad_app_id = this.getResources().getString(R.string.ad_mob_app_id);
        GlobalConstants.ad_banner_id = this.getResources().getString(R.string.Banner_ads);
        GlobalConstants.ad_interstitial_id = this.getResources().getString(R.string.Interstitial_ads);
        GlobalConstants.ad_native_id = this.getResources().getString(R.string.native_ads);

        // getInstallerPackageName already turns NameNotFoundException into "". Any other exception
        // reaches the catch below, which saves true, so ads stay enabled in that case.
        boolean is_installed_from_google_play = false;
        try {
            is_installed_from_google_play = IsInstalledFromGooglePlay(getApplicationContext());
            FastSave.getInstance().saveBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, is_installed_from_google_play);

        }catch (Exception e){
            e.printStackTrace();
            FastSave.getInstance().saveBoolean(GlobalConstants.KEY_INSTALL_FROM_GOOGLE_PLAY, true);
        }
    }

    private boolean IsInstalledFromGooglePlay(Context context){
        return isInstalledVia(context, GlobalConstants.GOOGLE_PLAY_PACKAGE);
    }

    /**
     * The call is packageName.equals(installer), so a null installer, as for a sideloaded app,
     * gives false rather than an exception. For example, an installer of com.android.vending
     * matches GOOGLE_PLAY_PACKAGE and returns true.
     */
    public static boolean isInstalledVia(Context context, String packageName) {
        String installerPackageName = getInstallerPackageName(context);
        return packageName.equals(installerPackageName);
    }

    private static String getInstallerPackageName(Context context) {
        try {
            String myPackageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            // On API 30 and up the install source is read from getInstallSourceInfo. If that
            // returns null, or on older versions, the older getInstallerPackageName is used
            // instead. An unknown package gives "", which matches no installer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //noinspection NewApi
                InstallSourceInfo installSourceInfo = packageManager.getInstallSourceInfo(myPackageName);
                if (installSourceInfo != null) {
                    return installSourceInfo.getInstallingPackageName();
                }
            }
            //noinspection deprecation
            return packageManager.getInstallerPackageName(myPackageName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // super.attachBaseContext must run first, so the base context is set before MultiDex loads
        // the secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Accepts either of two installer names and returns false for a null installer. It always uses
     * the older installer lookup, whatever the API level.
     */
    public static boolean verifyInstallerId(Context context) {
        // A list with valid installers package name
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));

        // The package name of the app that has installed your app
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());

        // true if your app has been installed by one of the valid installers
        return installer != null && validInstallers.contains(installer);
    }

    public static synchronized GlobalInitialization getInstance() {
        return global_initialization_app;
    }

    public RequestQueue getRequestQueue() {
        // The queue is created on the first call and reused after that, always from the
        // application context.
        if (mRequestQueue==null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Every request gets TAG, so the whole group can be cancelled together with
        // cancelAll(TAG).
        req.setTag(TAG);
        getRequestQueue().add(req);
    }
}
