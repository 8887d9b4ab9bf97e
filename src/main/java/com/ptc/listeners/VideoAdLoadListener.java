/*
 * Answers an ad load. On success it shows the ad held in the activity's ad field rather than the
 * ad argument. On failure it labels the play button Faild!, as the failed-load test expects.
 */
package com.ptc.listeners;

import com.renraro.PtcCashApp.WatchVideoActivity;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class VideoAdLoadListener implements AdEventListener {
    private final WatchVideoActivity watchVideoActivity;

    public VideoAdLoadListener(WatchVideoActivity watchVideoActivity) {
        this.watchVideoActivity = watchVideoActivity;
    }

    @Override
    public void onReceiveAd(StartAppAd ad) {
        watchVideoActivity.ad.showAd();
    }

    @Override
    public void onFailedToReceiveAd(StartAppAd ad) {
        watchVideoActivity.playButton.setText("Faild!");
    }
}
