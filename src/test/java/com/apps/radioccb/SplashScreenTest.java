/*
 * Checks which screen SplashScreen starts from the saved "language" preference: MainActivity when
 * nothing is saved, MainActivityF for "irma".
 */
package com.apps.radioccb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher opens the version of the screen that the menu saved last. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Starts SplashScreen as a launcher would and returns the class it started; it must also have
     * finished itself.
     */
    private static String launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aFirstLaunchOpensMainActivity() {
        // Robolectric gives each test fresh preferences, so "language" is null here.
        assertEquals(MainActivity.class.getName(), launch());
    }

    @Test
    public void aSavedIrmaOpensMainActivityF() {
        // commit writes before SplashScreen reads "AppPrefs".
        RuntimeEnvironment.getApplication().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).edit().putString("language", "irma").commit();
        assertEquals(MainActivityF.class.getName(), launch());
    }
}
