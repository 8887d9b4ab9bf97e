/*
 * Copies the user's VideoPoints and the VideoLimit out of a snapshot of the whole tree into
 * WatchVideoActivity's points and pointsLimit and shows them, so it must listen at the root. The
 * played-video test writes a reward under VideoPoints and reads the new sum back from pointsText,
 * which only this refresh sets.
 */
package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoDataChangeListener implements ValueEventListener {
    private final WatchVideoActivity watchVideoActivity;

    public VideoDataChangeListener(WatchVideoActivity watchVideoActivity) {
        this.watchVideoActivity = watchVideoActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        watchVideoActivity.points = snapshot.child("Users").child(watchVideoActivity.userName).child("VideoPoints").getValue(String.class);
        watchVideoActivity.pointsLimit = snapshot.child("Limits").child("VideoLimit").getValue(String.class);
        watchVideoActivity.pointsText.setText(watchVideoActivity.points);
        watchVideoActivity.limitText.setText(watchVideoActivity.pointsLimit);
    }
}
