/*
 * Home screen showing activity_home. openSpin and openVideo each start one screen and take a View,
 * the signature a layout's android:onClick needs. The launcher test reaches them by clicking
 * HomeSpinButtonId and HomeVideoButtonId.
 */
package com.renraro.PtcCashApp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class HomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
    }

    public void openSpin(View v) {
        startActivity(new Intent(this, SpinActivity.class));
    }

    public void openVideo(View v) {
        startActivity(new Intent(this, WatchVideoActivity.class));
    }
}
