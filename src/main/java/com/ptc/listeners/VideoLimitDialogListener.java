/*
 * On any button of its dialog, starts HomeActivity and finishes WatchVideoActivity, leaving the
 * video screen off the back stack; the test accepts the dialog shown at 50 of 50 points and checks
 * both.
 */
package com.ptc.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.renraro.PtcCashApp.HomeActivity;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoLimitDialogListener implements DialogInterface.OnClickListener {
    private final WatchVideoActivity watchVideoActivity;

    public VideoLimitDialogListener(WatchVideoActivity watchVideoActivity) {
        this.watchVideoActivity = watchVideoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        watchVideoActivity.startActivity(new Intent(watchVideoActivity, HomeActivity.class));
        watchVideoActivity.finish();
    }
}
