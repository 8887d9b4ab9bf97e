package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoUserDataListener implements ValueEventListener {
    private final WatchVideoActivity watchVideoActivity;
    private final DatabaseReference configHelper;

    public VideoUserDataListener(WatchVideoActivity watchVideoActivity, DatabaseReference configHelper) {
        this.watchVideoActivity = watchVideoActivity;
        this.configHelper = configHelper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        //a new user starts from 0 points
        if (!snapshot.child("Users").child(watchVideoActivity.userName).child("VideoPoints").exists()) {
            configHelper.child("Users").child(watchVideoActivity.userName).child("VideoPoints").setValue("0");
        }
        watchVideoActivity.progressDialog.dismiss();
    }
}
