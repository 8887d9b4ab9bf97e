/*
 * Behaves exactly as SpinDataChangeListener; the DatabaseReference argument is not passed on.
 */
package com.ptc.listeners;

import com.google.firebase.database.DatabaseReference;
import com.renraro.PtcCashApp.SpinActivity;

public class SpinLimitListener extends SpinDataChangeListener {

    public SpinLimitListener(SpinActivity spinActivity, DatabaseReference reference) {
        super(spinActivity);
    }
}
