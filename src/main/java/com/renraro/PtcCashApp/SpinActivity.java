/*
 * Runs a prize wheel screen that starts behind a blocking progress dialog, loads the saved user
 * name and registers two listeners on the database root: one single read and one lasting value
 * listener, each handed this activity. A spin is allowed only while points is below pointsLimit
 * and a Wi-Fi or mobile network is active. It then animates the wheel image with
 * SpinAnimationListener attached. The public fields are the state shared by those listeners and
 * the click handlers, and the lasting listener is detached again in onDestroy.
 */
package com.renraro.PtcCashApp;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.ptc.listeners.SpinAnimationListener;
import com.ptc.listeners.SpinDataChangeListener;
import com.ptc.listeners.SpinLimitDialogListener;
import com.ptc.listeners.SpinLimitListener;
import com.ptc.listeners.SpinUserDataListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Random;

public class SpinActivity extends AppCompatActivity {
    /**
     * rotation holds the previous spin's end angle in degrees, which can be far above 360;
     * lastRotation is that angle reduced modulo 360 and is where the next spin starts.
     */
    public int lastRotation, rotation=0;
    public Button spinButton;
    public Random random;
    public ImageView wheelImage;
    public TextView pointsText,limitText,spinText;
    public ProgressDialog progressDialog;
    public String userName;
    /**
     * Counts back presses within the half-second window opened by onBackPressed; the window's
     * timer resets it to 0.
     */
    public int backPressCount=0;
    /**
     * points and pointsLimit are numeric strings compared in the spin click; this class never
     * assigns them, so the button relies on them having been set first.
     */
    public String points;
    public String pointsLimit;
    /**
     * Kept so onDestroy can detach the same instance that onCreate attached.
     */
    public SpinDataChangeListener dataChangeListener;

    @Override
    public void finish() {
        super.finish();
        // Applies to every finish, so the back button and the double back press both leave with
        // the same slide transition.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removed from the root reference, the same location it was added to, so a destroyed
        // activity stops receiving updates.
        FirebaseDatabase.getInstance().getReference().removeEventListener(dataChangeListener);
    }
    @Override
    public void onBackPressed() {
        backPressCount++;

        if (backPressCount>=2){
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }else {

            // Lasts 500 ms with a 1000 ms tick interval, so only onFinish matters. A press at 0 ms
            // gives count 1 and a second press at 300 ms gives 2 and leaves, but a second press at
            // 700 ms comes after the reset and counts as 1 again.
            new CountDownTimer(500, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {

                    backPressCount=0;
                }

            }.start();
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "Double press to close screen", Snackbar.LENGTH_SHORT);
            snackbar.setTextColor(Color.RED);
            snackbar.show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spin);

        //ads
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        StartAppSDK.setTestAdsEnabled(false);

        //find id
        spinButton=findViewById(R.id.SpinButtonId);
        pointsText=findViewById(R.id.SpinPageMainPointId);
        wheelImage=findViewById(R.id.SpinImageId);
        limitText=findViewById(R.id.SpinLimitSeeId);
        spinText=findViewById(R.id.TextIdSpintext);

        ImageView backButton=findViewById(R.id.SpinPageBackButtonId);

        //progress dialouge
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        // It cannot be cancelled by the user and this class never dismisses it; the custom layout
        // is set after show() and the window background cleared so only that layout shows.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        progressDialog.getWindow().setBackgroundDrawable(null);

        //get saved username
        SharedPreferences prf = getSharedPreferences("SaveUserName", MODE_PRIVATE);
        // Falls back to the literal "value not find" when no name was saved.
        userName=prf.getString("UserName","value not find");

        //read user data once
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // The single read fires once, while the value listener below keeps firing until onDestroy
        // removes it.
        reference.addListenerForSingleValueEvent(new SpinUserDataListener(this,reference));

        //listen for data changes
        Query query = FirebaseDatabase.getInstance().getReference();
        dataChangeListener=new SpinDataChangeListener(this);
        query.addValueEventListener(dataChangeListener);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(SpinActivity.this,HomeActivity.class));
                finish();
            }
        });

        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check limit
                if (Integer.parseInt(points)>=Integer.parseInt(pointsLimit)){

                    ImageView image=new ImageView(getApplicationContext());
                    image.setImageResource(R.drawable.ic_stress);
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(SpinActivity.this);
                    alertDialog.setMessage("Your today Spin complete.Please try again tomorrow").setTitle("So Sad!")
                            .setView(image)
                            .setIcon(R.drawable.ic_sad)
                            .setCancelable(false)
                            .setPositiveButton("Accpet", new SpinLimitDialogListener(SpinActivity.this)).show();

                    //read data again after the limit is reached
                    DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                    // A fresh single read starts every time the limit dialog is shown.
                    reference.addListenerForSingleValueEvent(new SpinLimitListener(SpinActivity.this,reference));


                }else {

                    NetworkInfo info=((ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                    // A null network shows the no-connection dialog, while a connected network of
                    // any other type does nothing at all.
                    if (info != null){
                        if (info.getType()==ConnectivityManager.TYPE_WIFI || info.getType()==ConnectivityManager.TYPE_MOBILE){

                            random=new Random();
                            // Starting from the previous end angle modulo 360 keeps the wheel
                            // visually still, since setFillAfter left it at that angle; a previous
                            // rotation of 1000 gives 280.
                            lastRotation = rotation%360;
                            // nextInt(9600) yields 0..9599, so the target is 720..10319 degrees.
                            // From 280 to a target of 5000 the wheel turns 4720 degrees and rests
                            // at 5000 mod 360 = 320.
                            rotation = (720+random.nextInt(9600));

                            RotateAnimation rotateAnimation=new RotateAnimation(lastRotation,rotation,
                                    Animation.RELATIVE_TO_SELF,0.5f,
                                    Animation.RELATIVE_TO_SELF,0.5f);
                            // A 9.6 s run with a decelerating curve, so the wheel starts fast and
                            // slows to its end angle.
                            rotateAnimation.setDuration(9600);
                            rotateAnimation.setFillAfter(true);
                            rotateAnimation.setInterpolator(new DecelerateInterpolator());
                            rotateAnimation.setAnimationListener(new SpinAnimationListener(SpinActivity.this));
                            wheelImage.startAnimation(rotateAnimation);
                        }
                    }else {
                        ProgressDialog progressDialog=new ProgressDialog(SpinActivity.this);
                        progressDialog.setTitle("No connection");
                        progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                        progressDialog.setMessage("Please turn on your internet or wifi connection");
                        progressDialog.show();
                    }
                }
            }
        });

    }
}
