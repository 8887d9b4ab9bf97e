/*
 * Behaves exactly as VideoDataChangeListener: only the activity reaches the superclass, and the
 * DatabaseReference argument is not kept.
 */
package com.ptc.listeners;

import com.google.firebase.database.DatabaseReference;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoLimitListener extends VideoDataChangeListener {

    public VideoLimitListener(WatchVideoActivity watchVideoActivity, DatabaseReference reference) {
        super(watchVideoActivity);
    }
}
