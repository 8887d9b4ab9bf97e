// Stand-in for the StartApp ad SDK's StartAppAd (an ad service, not rebuilt): no network. A load is "received",
// or "not received" when the system property startapp.notReceived is true; showAd plays the video to its end.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class StartAppAd {
    public enum AdMode { REWARDED_VIDEO }

    private VideoListener videoListener;

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void setVideoListener(VideoListener listener) {
        videoListener = listener;
    }

    public void loadAd(AdMode mode, AdEventListener listener) {
        if (Boolean.getBoolean("startapp.notReceived")) {
            listener.onFailedToReceiveAd(this);
        } else {
            listener.onReceiveAd(this);
        }
    }

    public void showAd() {
        // Shows nothing and reports the video completed at once, whereas StartApp displays the ad
        // first.
        videoListener.onVideoCompleted();
    }
}
