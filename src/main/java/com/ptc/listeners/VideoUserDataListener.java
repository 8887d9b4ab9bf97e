/*
 * Run on a snapshot of the whole tree, writes "0" as VideoPoints for a user who has none, so
 * VideoRewardListener's parseInt later finds a number, and leaves existing points alone. Either
 * way it then dismisses the activity's progress dialog.
 */
package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoUserDataListener implements ValueEventListener {
    private final WatchVideoActivity watchVideoActivity;
    private final DatabaseReference reference;

    public VideoUserDataListener(WatchVideoActivity watchVideoActivity, DatabaseReference reference) {
        this.watchVideoActivity = watchVideoActivity;
        this.reference = reference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        //a new user starts from 0 points
        if (!snapshot.child("Users").child(watchVideoActivity.userName).child("VideoPoints").exists()) {
            reference.child("Users").child(watchVideoActivity.userName).child("VideoPoints").setValue("0");
        }
        watchVideoActivity.progressDialog.dismiss();
    }
}
