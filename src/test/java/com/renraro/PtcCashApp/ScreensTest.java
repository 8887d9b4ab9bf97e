/*
 * Robolectric tests that drive HomeActivity, SpinActivity and WatchVideoActivity on the JVM
 * against the in-memory FirebaseDatabase and StartAppAd, whose callbacks run synchronously, so
 * most steps need no looper idling. Each test seeds a user name, points and a limit through open,
 * builds the screen, then clicks views and checks texts, dialogs, toasts and started activities.
 * Every test uses its own user name, so points written in one are never read by another.
 */
package com.renraro.PtcCashApp;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Must match SpinAnimationListener's table sector for sector, as the spin test recomputes the
     * expected prize from it.
     */
    private static final int[] SPIN_PRIZES = {2, 5, 1, 8, 3, 10, 4, 6};
    /**
     * Root of the same single tree the screens read, so writes here reach their registered
     * listeners at once.
     */
    private final DatabaseReference database = FirebaseDatabase.getInstance().getReference();

    //kind: "Spin" or "Video"; no points for a new user
    private <T extends Activity> T open(Class<T> screen, String kind, String user, String points, String limit) {
        // Seeding comes before the build because the screen reads the name, points and limit while
        // setup runs its lifecycle. Null points leave the user absent, so the screen's new-user
        // path writes "0". The limit is rewritten on every call, which undoes changes made by
        // earlier tests.
        RuntimeEnvironment.getApplication().getSharedPreferences("SaveUserName", Activity.MODE_PRIVATE).edit()
                .putString("UserName", user).commit();
        if (points != null) {
            database.child("Users").child(user).child(kind + "Points").setValue(points);
        }
        database.child("Limits").child(kind + "Limit").setValue(limit);
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk through the
     * started screens in order and end at null.
     */
    private static void assertStarted(Activity activity, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return text(dialog.findViewById(android.R.id.message));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static void goOffline() {
        // With no active network, the screens take their offline path on the next click, as the
        // offline tests assert.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    private static void acceptAndAssertHome(Activity activity) {
        latestDialog().getButton(BUTTON_POSITIVE).performClick();
        // AlertDialog dispatches button clicks through a handler message, so the listener only
        // runs once the main looper is idled.
        ShadowLooper.idleMainLooper();
        assertStarted(activity, HomeActivity.class);
        assertTrue(activity.isFinishing());
    }

    /**
     * The arrow goes home at once, but the system back key starts nothing on its first press and
     * starts HomeActivity on the second.
     */
    private static void assertBackGoesHome(Activity activity, int backArrow) {
        activity.findViewById(backArrow).performClick();
        assertStarted(activity, HomeActivity.class);
        activity.onBackPressed();
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        assertStarted(activity, HomeActivity.class);
    }

    @Test
    public void theLauncherIsHomeAndItsButtonsOpenBothScreens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.renraro.PtcCashApp");
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        home.findViewById(R.id.HomeSpinButtonId).performClick();
        assertStarted(home, SpinActivity.class);
        home.findViewById(R.id.HomeVideoButtonId).performClick();
        assertStarted(home, WatchVideoActivity.class);
    }

    @Test
    public void spinOpenStoresZeroForANewUserAndFollowsChanges() {
        SpinActivity activity = open(SpinActivity.class, "Spin", "newSpinUser", null, "30");
        // With no SpinPoints seeded, the screen writes "0", and the progress dialog is closed once
        // that check has run.
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("0", text(activity.pointsText));
        assertEquals("30", text(activity.limitText));
        // Built under the same saved name and then destroyed; the "7" written next changes only
        // the live screen, so destroying a screen must detach its data listener.
        SpinActivity closed = Robolectric.buildActivity(SpinActivity.class).setup().destroy().get();
        database.child("Users").child("newSpinUser").child("SpinPoints").setValue("7");
        assertEquals("7", text(activity.pointsText));
        assertEquals("0", text(closed.pointsText));
    }

    @Test
    public void spinAddsThePrizeOfTheSectorTheWheelStoppedOn() {
        SpinActivity activity = open(SpinActivity.class, "Spin", "spinner", "3", "30");
        activity.spinButton.performClick();
        ShadowLooper.idleMainLooper();
        // Recomputing the prize from the activity's own rotation after idling, which lets the
        // animation end, keeps the test valid wherever the wheel stops.
        int prize = SPIN_PRIZES[activity.rotation % 360 / 45];
        assertEquals("You won " + prize + " Point", text(activity.spinText));
        assertEquals(String.valueOf(3 + prize), text(activity.pointsText));
        assertTrue(activity.spinButton.isEnabled());
    }

    @Test
    public void spinAtTheLimitShowsTheDialogAndAccpetGoesHome() {
        SpinActivity activity = open(SpinActivity.class, "Spin", "spinLimit", "30", "30");
        // 30 points against a limit of 30 already count as reached, so the click refuses the spin
        // and no animation is set on the wheel.
        activity.spinButton.performClick();
        assertEquals("Your today Spin complete.Please try again tomorrow", message(latestDialog()));
        assertNull(activity.wheelImage.getAnimation());
        acceptAndAssertHome(activity);
    }

    @Test
    public void spinOfflineShowsNoConnection() {
        SpinActivity activity = open(SpinActivity.class, "Spin", "spinOffline", "0", "30");
        // Goes offline only after opening, so the screen's data loads normally and only the click
        // meets the lost connection; the dialog's title carries the text.
        goOffline();
        activity.spinButton.performClick();
        assertEquals("No connection", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertNull(activity.wheelImage.getAnimation());
    }

    @Test
    public void spinBackArrowAndSecondBackPressGoHome() {
        assertBackGoesHome(open(SpinActivity.class, "Spin", "spinBack", "0", "30"), R.id.SpinPageBackButtonId);
    }

    @Test
    public void videoOpenShowsARewardFrom10To20AndZeroForANewUser() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "newViewer", null, "50");
        // The reward is drawn when the screen opens and must lie between 10 and 20 inclusive.
        assertTrue(activity.rewardPoints >= 10 && activity.rewardPoints <= 20);
        assertEquals("You`ve won \n" + activity.rewardPoints + " P", text(activity.winText));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals("0", text(activity.pointsText));
        assertEquals("50", text(activity.limitText));
        WatchVideoActivity closed = Robolectric.buildActivity(WatchVideoActivity.class).setup().destroy().get();
        // The closed screen keeps showing 50 after the limit becomes 60, so destroying it must
        // detach its listener.
        database.child("Limits").child("VideoLimit").setValue("60");
        assertEquals("50", text(closed.limitText));
    }

    @Test
    public void aPlayedVideoAddsTheRewardOnceAndAddPointLeavesReload() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "viewer", "4", "50");
        // Without the failure property, the ad is received and plays to its end at once, so this
        // one click leads to the winner dialog and the reward write.
        activity.playButton.performClick();
        AlertDialog dialog = latestDialog();
        assertEquals("You won " + activity.rewardPoints + " Point", message(dialog));
        // 4 plus one reward, not two, shows the reward was written exactly once; for example, a
        // reward of 15 shows 19.
        assertEquals(String.valueOf(4 + activity.rewardPoints), text(activity.pointsText));
        dialog.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertEquals("RELOAD", text(activity.playButton));
    }

    @Test
    public void anAdNotReceivedLeavesFaildAndTheNextClickAsksToReopen() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "noAdViewer", "4", "50");
        // Makes every ad load fail until cleared; the finally block clears it so that an assertion
        // failure cannot leave later tests without ads.
        System.setProperty("startapp.notReceived", "true");
        try {
            activity.playButton.performClick();
            assertEquals("Faild!", text(activity.playButton));
            activity.playButton.performClick();
        } finally {
            System.clearProperty("startapp.notReceived");
        }
        assertEquals("Cloase this page and open it again", message(latestDialog()));
    }

    @Test
    public void videoAtTheLimitShowsTheDialogLoadsNoAdAndAccpetGoesHome() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "videoLimit", "50", "50");
        activity.playButton.performClick();
        assertEquals("Your today Video Watch complete.Please try again tomorrow", message(latestDialog()));
        acceptAndAssertHome(activity);
    }

    @Test
    public void theThirdOfflineClickGoesHome() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "videoOffline", "0", "50");
        goOffline();
        // Two offline clicks show the No connection dialog and stay on the screen, while the third
        // starts HomeActivity, so the screen treats repeated offline clicks differently.
        activity.playButton.performClick();
        activity.playButton.performClick();
        assertEquals("No connection", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.playButton.performClick();
        assertStarted(activity, HomeActivity.class);
    }

    @Test
    public void cardTapShowsItsToastAndBackGoesHome() {
        WatchVideoActivity activity = open(WatchVideoActivity.class, "Video", "videoCard", "0", "50");
        activity.cardView.performClick();
        assertEquals("Click play now button", ShadowToast.getTextOfLatestToast());
        assertBackGoesHome(activity, R.id.ScratchPageBackButtonId);
    }
}
