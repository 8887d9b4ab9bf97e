package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.WatchVideoActivity;

public class VideoRewardListener implements ValueEventListener {
    private final WatchVideoActivity watchVideoActivity;
    private final DatabaseReference configHelper;

    public VideoRewardListener(WatchVideoActivity watchVideoActivity, DatabaseReference configHelper) {
        this.watchVideoActivity = watchVideoActivity;
        this.configHelper = configHelper;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        String points = snapshot.child("Users").child(watchVideoActivity.userName).child("VideoPoints").getValue(String.class);
        configHelper.child("Users").child(watchVideoActivity.userName).child("VideoPoints")
                .setValue(String.valueOf(Integer.parseInt(points) + watchVideoActivity.rewardPoints));
    }
}
