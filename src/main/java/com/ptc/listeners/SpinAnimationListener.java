/*
 * Runs around the wheel's spin animation. The spin button is disabled while the animation plays.
 * At its end, the activity's rotation picks a prize, which is shown and added to the user's
 * SpinPoints, and then the button is enabled again. rotation, points and userName must be set on
 * SpinActivity before the animation ends.
 */
package com.ptc.listeners;

import android.view.animation.Animation;

import com.google.firebase.database.FirebaseDatabase;
import com.renraro.PtcCashApp.SpinActivity;

public class SpinAnimationListener implements Animation.AnimationListener {
    //one prize for each of the wheel's 8 sectors of 45 degrees
    private static final int[] PRIZES = {2, 5, 1, 8, 3, 10, 4, 6};
    private final SpinActivity spinActivity;

    public SpinAnimationListener(SpinActivity spinActivity) {
        this.spinActivity = spinActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        spinActivity.spinButton.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Worked example: a rotation of 500 gives 500 % 360 = 140, then 140 / 45 = 3, so the prize
        // is 8.
        int prize = PRIZES[spinActivity.rotation % 360 / 45];
        spinActivity.spinText.setText("You won " + prize + " Point");
        FirebaseDatabase.getInstance().getReference().child("Users").child(spinActivity.userName).child("SpinPoints")
                .setValue(String.valueOf(Integer.parseInt(spinActivity.points) + prize));
        spinActivity.spinButton.setEnabled(true);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
