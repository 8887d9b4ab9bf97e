/*
 * Copies the user's SpinPoints and the SpinLimit out of a snapshot of the whole tree into
 * SpinActivity's points and pointsLimit, then shows both. Because the paths start at Users and
 * Limits, it must be attached to the root reference, and a missing node gives null.
 */
package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.SpinActivity;

public class SpinDataChangeListener implements ValueEventListener {
    private final SpinActivity spinActivity;

    public SpinDataChangeListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        spinActivity.points = snapshot.child("Users").child(spinActivity.userName).child("SpinPoints").getValue(String.class);
        spinActivity.pointsLimit = snapshot.child("Limits").child("SpinLimit").getValue(String.class);
        spinActivity.pointsText.setText(spinActivity.points);
        spinActivity.limitText.setText(spinActivity.pointsLimit);
    }
}
