// A stand-in for the StartApp ad SDK, which no registry here serves: it keeps what it is given
// and shows no ad.
package com.startapp.sdk.adsbase;

public class StartAppAd {
    public static boolean splashEnabled = true;
    public static boolean autoInterstitialEnabled;
    public static AutoInterstitialPreferences autoInterstitialPreferences;

    public static void disableSplash() {
        splashEnabled = false;
    }

    public static void enableAutoInterstitial() {
        autoInterstitialEnabled = true;
    }

    public static void setAutoInterstitialPreferences(AutoInterstitialPreferences preferences) {
        autoInterstitialPreferences = preferences;
    }
}
