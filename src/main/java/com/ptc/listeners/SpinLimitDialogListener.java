/*
 * On any button of its dialog, starts HomeActivity and finishes SpinActivity, so going back from
 * home does not return to the spin screen; the limit test accepts the dialog and checks both.
 */
package com.ptc.listeners;

import android.content.DialogInterface;
import android.content.Intent;

import com.renraro.PtcCashApp.HomeActivity;
import com.renraro.PtcCashApp.SpinActivity;

public class SpinLimitDialogListener implements DialogInterface.OnClickListener {
    private final SpinActivity spinActivity;

    public SpinLimitDialogListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        spinActivity.startActivity(new Intent(spinActivity, HomeActivity.class));
        spinActivity.finish();
    }
}
