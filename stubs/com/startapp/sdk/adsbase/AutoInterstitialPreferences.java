// A stand-in for the StartApp ad SDK, which no registry here serves: it keeps what it is given
// and shows no ad.
package com.startapp.sdk.adsbase;

public class AutoInterstitialPreferences {
    public int activitiesBetweenAds;

    public AutoInterstitialPreferences setActivitiesBetweenAds(int activitiesBetweenAds) {
        this.activitiesBetweenAds = activitiesBetweenAds;
        return this;
    }
}
