package com.apps.radioccb;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the store's search for more apps, on the web page when no app handles market:.
 */
public class Apps extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String busca = getString(R.string.apps_busca);
        // The market: address needs a store app; with none, startActivity throws
        // ActivityNotFoundException and the same search opens on the web instead.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + busca + "&c=apps")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=" + busca + "&c=apps")));
        }
        // Reached after either start, so this screen never stays open behind the store.
        finish();
    }
}
