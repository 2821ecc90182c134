// A stand-in for the StartApp ad SDK, which no registry here serves: it keeps what it is given
// and shows no ad.
package com.startapp.sdk.adsbase;

import android.content.Context;

public class StartAppSDK {
    public static boolean testAdsEnabled;
    public static String appId;
    public static boolean returnAdsEnabled;

    public static void setTestAdsEnabled(boolean enabled) {
        testAdsEnabled = enabled;
    }

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        StartAppSDK.appId = appId;
        StartAppSDK.returnAdsEnabled = returnAdsEnabled;
    }
}
