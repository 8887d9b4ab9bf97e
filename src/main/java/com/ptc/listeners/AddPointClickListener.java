/*
 * Dismisses the clicked dialog, whichever button fired it, and relabels the play button of the
 * WatchVideoActivity it was built with to RELOAD, which the played-video test checks after
 * accepting the dialog.
 */
package com.ptc.listeners;

import android.content.DialogInterface;

import com.renraro.PtcCashApp.WatchVideoActivity;

public class AddPointClickListener implements DialogInterface.OnClickListener {
    private final WatchVideoActivity watchVideoActivity;

    public AddPointClickListener(WatchVideoActivity watchVideoActivity) {
        this.watchVideoActivity = watchVideoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        watchVideoActivity.playButton.setText("RELOAD");
    }
}
