package com.apps.radioccb;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The start: runs the app in its host, Robolectric, as a launcher does. SplashScreen gets the
 * launcher intent, and the screen that it hands on to is opened and described. Surefire's default
 * run leaves this class out; README's start command runs it by name.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The component is set as a launcher sets it.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.apps.radioccb", SplashScreen.class.getName());
        Activity splash = Robolectric.buildActivity(SplashScreen.class, launcher).setup().get();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The screen that SplashScreen chose, built with the very intent it started.
        Class<? extends Activity> screenClass =
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        AppCompatActivity screen = (AppCompatActivity) Robolectric.buildActivity(screenClass, next).setup().get();

        System.out.println("Screen: " + screenClass.getSimpleName());
        System.out.println("Title: " + screen.getSupportActionBar().getTitle());
        printButtons(screen.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first and prints only the buttons that are shown, so hidden
     * stations are left out.
     */
    private static void printButtons(View view) {
        if (view instanceof Button && view.isShown()) {
            System.out.println("Button: " + ((Button) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printButtons(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
