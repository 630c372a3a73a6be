package com.apps.radioccb;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher. It opens the version of the screen that the menu saved last as "language" in
 * "AppPrefs": MainActivityF for "irma", MainActivity otherwise, a first launch included.
 */
public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SharedPreferences preferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
        // Calling equals on the literal lets the missing key of a first launch, read as null, fall
        // through to MainActivity.
        if ("irma".equals(preferences.getString("language", null))) {
            startActivity(new Intent(SplashScreen.this, MainActivityF.class));
        } else {
            startActivity(new Intent(SplashScreen.this, MainActivity.class));
        }
        // Finished at once, so the splash never stays behind the chosen screen.
        finish();
    }
}
