/*
 * Handles only the completion of the rewarded video, by passing the WatchVideoActivity to its
 * static showWinnerDialog; no other playback outcome is reported here.
 */
package com.ptc.listeners;

import com.renraro.PtcCashApp.WatchVideoActivity;
import com.startapp.sdk.adsbase.adlisteners.VideoListener;

public class VideoAdListener implements VideoListener {
    private final WatchVideoActivity watchVideoActivity;

    public VideoAdListener(WatchVideoActivity watchVideoActivity) {
        this.watchVideoActivity = watchVideoActivity;
    }

    @Override
    public void onVideoCompleted() {
        WatchVideoActivity.showWinnerDialog(watchVideoActivity);
    }
}
