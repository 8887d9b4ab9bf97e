/*
 * Adds the activity's rewardPoints to the stored VideoPoints. It reads the string from a
 * whole-tree snapshot and writes the sum back as a string through the reference; for example, "4"
 * and a reward of 15 give "19". Because it writes the data it reads, it must be registered for a
 * single event, or each write would fire it again.
 */
package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoRewardListener implements ValueEventListener {
    private final WatchVideoActivity watchVideoActivity;
    private final DatabaseReference reference;

    public VideoRewardListener(WatchVideoActivity watchVideoActivity, DatabaseReference reference) {
        this.watchVideoActivity = watchVideoActivity;
        this.reference = reference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String points = snapshot.child("Users").child(watchVideoActivity.userName).child("VideoPoints").getValue(String.class);
        reference.child("Users").child(watchVideoActivity.userName).child("VideoPoints")
                .setValue(String.valueOf(Integer.parseInt(points) + watchVideoActivity.rewardPoints));
    }
}
