/*
 * Run on a snapshot of the whole tree, writes "0" as SpinPoints for a user who has none and never
 * overwrites existing points. Either way it then dismisses the activity's progress dialog, so the
 * dialog closes once the user's data has been checked.
 */
package com.ptc.listeners;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.renraro.PtcCashApp.SpinActivity;

public class SpinUserDataListener implements ValueEventListener {
    private final SpinActivity spinActivity;
    private final DatabaseReference reference;

    public SpinUserDataListener(SpinActivity spinActivity, DatabaseReference reference) {
        this.spinActivity = spinActivity;
        this.reference = reference;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        //a new user starts from 0 points
        if (!snapshot.child("Users").child(spinActivity.userName).child("SpinPoints").exists()) {
            reference.child("Users").child(spinActivity.userName).child("SpinPoints").setValue("0");
        }
        spinActivity.progressDialog.dismiss();
    }
}
