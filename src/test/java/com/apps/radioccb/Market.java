package com.apps.radioccb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

/** The host's other apps: one that opens the given address, and none for anything else. */
final class Market {

    /**
     * Registers one handler for address, then turns on activity checks, so every other start in
     * the test throws ActivityNotFoundException.
     */
    static void handles(String address) {
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.handler";
        handler.activityInfo.name = "Handler";
        Application application = RuntimeEnvironment.getApplication();
        // Matches only an ACTION_VIEW intent with the same data.
        shadowOf(application.getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(address)), handler);
        // As on a device, starting an intent that no app handles throws ActivityNotFoundException.
        shadowOf(application).checkActivities(true);
    }
}
