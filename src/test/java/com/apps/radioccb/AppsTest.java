/*
 * Checks in Robolectric that the main screen's Apps menu item opens Apps, which starts the store's
 * app search and finishes. It also checks that Apps falls back to the web search when only the web
 * address has a handler. Each test registers that one handler through Market before the shared
 * helper drives the menu.
 */
package com.apps.radioccb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

/** The menu's Apps screen: the store's search for more apps. */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Returns the address that Apps started. The assertions on the way require MainActivity to
     * start Apps, and Apps to finish in onCreate.
     */
    private static String openAppsFromTheMenu() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_apps, 0));
        Intent apps = shadowOf(main).getNextStartedActivity();
        assertEquals(Apps.class.getName(), apps.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(Apps.class, apps).setup().get();
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getNextStartedActivity().getDataString();
    }

    @Test
    public void theAppsMenuItemOpensTheStoreSearch() {
        // "CCB" must be what R.string.apps_busca gives, or the started address would not match.
        Market.handles("market://search?q=CCB&c=apps");
        assertEquals("market://search?q=CCB&c=apps", openAppsFromTheMenu());
    }

    @Test
    public void withoutAStoreAppTheSearchOpensOnTheWeb() {
        // Only the https address is handled, so the market: start throws ActivityNotFoundException
        // and Apps starts the web search instead.
        Market.handles("https://play.google.com/store/search?q=CCB&c=apps");
        assertEquals("https://play.google.com/store/search?q=CCB&c=apps", openAppsFromTheMenu());
    }
}
