// Stand-in for the StartApp ad SDK's StartAppSDK (an ad service, not rebuilt): its switch does nothing.
package com.startapp.sdk.adsbase;

public class StartAppSDK {
    /**
     * Ignores its argument, whereas StartApp uses it to switch test ads on or off.
     */
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
