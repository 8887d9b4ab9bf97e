/*
 * Runs a rewarded video screen that draws a random reward between 10 and 20 points, blocks behind
 * a progress dialog and registers a single read and a lasting value listener on the database root,
 * both handed this activity. Pressing play first reacts to two button texts set outside this
 * class, then checks for an active Wi-Fi or mobile network and the points limit. Only then does it
 * load a StartApp rewarded video, with video and load listeners that receive the activity.
 * showWinnerDialog presents the reward and starts a separate reward read.
 */
package com.renraro.PtcCashApp;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.anupkumarpanwar.scratchview.ScratchView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.ptc.listeners.AddPointClickListener;
import com.ptc.listeners.VideoAdListener;
import com.ptc.listeners.VideoAdLoadListener;
import com.ptc.listeners.VideoDataChangeListener;
import com.ptc.listeners.VideoLimitDialogListener;
import com.ptc.listeners.VideoLimitListener;
import com.ptc.listeners.VideoRewardListener;
import com.ptc.listeners.VideoUserDataListener;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.Random;

public class WatchVideoActivity extends AppCompatActivity {

    /**
     * Counts play presses made with no active network; never reset in this class, so once past 2
     * every further such press also opens HomeActivity.
     */
    public int failCount ;
    public String userName;
    public int backPressCount=0;
    /**
     * Created once in onCreate and reused for every play press; its video listener is set again
     * before each load.
     */
    public StartAppAd ad;
    /**
     * Drawn once per onCreate and shown both in winText and in the winner dialog.
     */
    public int rewardPoints;
    public TextView winText,pointsText,limitText;
    public Button playButton;
    public ProgressDialog progressDialog;
    public CardView cardView;
    public Animation animation;
    /**
     * points and pointsLimit are numeric strings parsed in the play click; this class never
     * assigns them, so they must be set before a press reaches the limit check.
     */
    public String points;
    public String pointsLimit;
    public VideoDataChangeListener dataChangeListener;
    /**
     * Static and given the activity explicitly, it shows a non-cancelable dialog whose Add Point
     * button goes to AddPointClickListener, and at the same moment starts a single read with
     * VideoRewardListener without waiting for that button.
     */
    public static void showWinnerDialog(WatchVideoActivity watchVideoActivity) {

        ImageView image=new ImageView(watchVideoActivity.getApplicationContext());
        image.setImageResource(R.drawable.ic_winner_dialouge);
        AlertDialog.Builder alertAddpoints= new AlertDialog.Builder(watchVideoActivity);
        alertAddpoints.setMessage("You won "+watchVideoActivity.rewardPoints+" Point").setTitle("Congratulations!")
                .setView(image)
                .setCancelable(false)
                .setPositiveButton("Add Point",new AddPointClickListener(watchVideoActivity))
                .create()
                .show();
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        reference.addListenerForSingleValueEvent(new VideoRewardListener(watchVideoActivity,reference));

    }

    @Override
    public void finish() {
        super.finish();
        // Every exit, including the back button and double back press, uses the same slide
        // transition.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the same listener instance from the same root location it was added to in
        // onCreate.
        FirebaseDatabase.getInstance().getReference().removeEventListener(dataChangeListener);
    }
    @Override
    public void onBackPressed() {
        backPressCount++;

        if (backPressCount>=2){
            startActivity(new Intent(this,HomeActivity.class));
            finish();
        }else {

            // 500 ms total against a 1000 ms interval, so only onFinish matters: two presses 300
            // ms apart leave the screen, but presses 700 ms apart count as 1 each.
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
        setContentView(R.layout.activity_watch_video);
        playButton=findViewById(R.id.VideoPlayButton);
        // Bound to this activity and kept in a field so each play press reuses it.
        ad = new StartAppAd(this);

        //disable ads
        StartAppAd.disableSplash();
        StartAppAd.disableAutoInterstitial();
        // With test ads off, the video loads use live ads.
        StartAppSDK.setTestAdsEnabled(false);

        //animation laod
        animation = AnimationUtils.loadAnimation(this, R.anim.animation);

        //find id
        pointsText=findViewById(R.id.ScratchPageMainPoint);
        winText=findViewById(R.id.WinTextId);
        limitText=findViewById(R.id.ScratchLimitSeeTextId);
        ScratchView scratchView=findViewById(R.id.ScratchitemId);
        cardView=findViewById(R.id.cardvideoview);

        //progressdialouge
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.show();
        progressDialog.setContentView(R.layout.progress_duialouger);
        // Not cancelable and never dismissed in this class; the custom layout is applied after
        // show() and the default background removed.
        progressDialog.getWindow().setBackgroundDrawable(null);

        //random number generator
        int min = 10,max=20;
        Random rand=new Random();
        // nextInt(11) returns 0..10, so the reward is 10..20 inclusive: 0 gives 10 and 10 gives
        // 20.
        rewardPoints=rand.nextInt(max - min + 1) + min;
        winText.setText("You`ve won \n"+rewardPoints+" P");

        //get saved username
        SharedPreferences prf = getSharedPreferences("SaveUserName", MODE_PRIVATE);
         // Falls back to the literal "value not find" when no name was saved.
         userName=prf.getString("UserName","value not find");

        //read user data once
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
        // Fires once with the current data.
        reference.addListenerForSingleValueEvent(new VideoUserDataListener(WatchVideoActivity.this,reference));

        //listen for data changes
        Query query = FirebaseDatabase.getInstance().getReference();
        dataChangeListener=new VideoDataChangeListener(WatchVideoActivity.this);
        // Keeps firing on every change until onDestroy removes it.
        query.addValueEventListener(dataChangeListener);


        //button find
        ImageView backButton=findViewById(R.id.ScratchPageBackButtonId);

        //when click on cardview
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card itself does nothing but point the user to the play button.
                Toast.makeText(WatchVideoActivity.this, "Click play now button", Toast.LENGTH_SHORT).show();
            }
        });
        //back button action
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(WatchVideoActivity.this,HomeActivity.class));
                finish();
            }
        });
        //when play now button click
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Exact text match; this branch does not return, so after showing its dialog the
                // click goes on to the animation and the network and limit checks below.
                if (playButton.getText().toString().equals("RELOAD")){
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(WatchVideoActivity.this);
                    alertDialog.setMessage("Cloase this page and open it again")
                            .setPositiveButton("Accpet", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Opens HomeActivity without finishing this activity.
                                    startActivity(new Intent(WatchVideoActivity.this,HomeActivity.class));
                                }
                            }).create().show();
                }

                // Same handling as RELOAD for the other failure text, and likewise it does not
                // stop the rest of the click.
                if (playButton.getText().toString().equals("Faild!")){
                    AlertDialog.Builder alertDialog=new AlertDialog.Builder(WatchVideoActivity.this);
                    alertDialog.setMessage("Cloase this page and open it again")
                            .setPositiveButton("Accpet", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    startActivity(new Intent(WatchVideoActivity.this,HomeActivity.class));
                                }
                            }).create().show();
                }

                //button click feedback
                playButton.startAnimation(animation);

                NetworkInfo info=((ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                if (info != null){
                    // A connected network of any other type, such as Ethernet, ends the click
                    // silently.
                    if (info.getType()==ConnectivityManager.TYPE_WIFI || info.getType()==ConnectivityManager.TYPE_MOBILE){

                        //check points limit
                        if (Integer.parseInt(points)>=Integer.parseInt(pointsLimit)){

                            ImageView image=new ImageView(getApplicationContext());
                            image.setImageResource(R.drawable.ic_stress);
                            AlertDialog.Builder alertDialog=new AlertDialog.Builder(WatchVideoActivity.this);
                            alertDialog.setMessage("Your today Video Watch complete.Please try again tomorrow").setTitle("So Sad!")
                                    .setView(image)
                                    .setIcon(R.drawable.ic_sad)
                                    .setCancelable(false)
                                    .setPositiveButton("Accpet", new VideoLimitDialogListener(WatchVideoActivity.this)).show();

                            //read data again after the limit is reached
                            DatabaseReference reference = FirebaseDatabase.getInstance().getReference();
                            // Each time the limit dialog appears, a new single read is started.
                            reference.addListenerForSingleValueEvent(new VideoLimitListener(WatchVideoActivity.this,reference));

                        }else {

                            // Set on the same ad object before loadAd, so the video listener is in
                            // place for the video this load fetches.
                            ad.setVideoListener(new VideoAdListener(WatchVideoActivity.this));

                            ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new VideoAdLoadListener(WatchVideoActivity.this));
                        }
                    }
                }else {

                    ProgressDialog progressDialog=new ProgressDialog(WatchVideoActivity.this);
                    progressDialog.setTitle("No connection");
                    progressDialog.setIcon(R.drawable.ic_baseline_signal_cellular_connected_no_internet_4_bar_24);
                    progressDialog.setMessage("Please turn on your internet or wifi connection");
                    progressDialog.show();
                    // Presses one and two only show a dialog; the third makes failCount 3, which
                    // is above 2 and opens HomeActivity, and each press adds a dialog of its own.
                    failCount++;
                    if (failCount >2){

                        startActivity(new Intent(WatchVideoActivity.this,HomeActivity.class));
                    }
                }

            }
                 });
    }
}
