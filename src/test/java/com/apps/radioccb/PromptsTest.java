/*
 * Drives both screens in Robolectric to check the share button, the rating prompt counted in the
 * "configuracoes" preferences, the exit dialog, the launcher shortcut and the ad banner. The
 * launch and click helpers reset the dialog record and idle the main looper for a second. That way
 * each assertion sees only the dialogs and intents of the current launch, plus the work that
 * launch posted. Market registers a single handler for the store tests, so the app's fallback from
 * market: to https can be seen.
 */
package com.apps.radioccb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The share, the rating and exit prompts, the shortcut and the banner. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {

    /**
     * Reuses StationsTest's list, so every loop here runs once for MainActivity and once for
     * MainActivityF.
     */
    static final List<Class<? extends Activity>> SCREENS = StationsTest.SCREENS;
    static final String DETAILS = "details?id=com.apps.radioccb";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Holds the launch count under "vezes". The rating tests clear it or preset it to choose when
     * the prompt appears.
     */
    private final SharedPreferences counter = application.getSharedPreferences("configuracoes", Context.MODE_PRIVATE);

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Without the reset, getLatestAlertDialog would still return a dialog from an earlier launch,
     * and the null checks in the rating test would fail.
     */
    private static Activity launch(Class<? extends Activity> screen) {
        ShadowAlertDialog.reset();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Clicks a button of the newest dialog, then idles a second so that what the click posts has
     * run.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void shareSendsTheStoreLinkToWhatsAppOnlyWhenItIsInstalled() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = launch(screen);
            activity.findViewById(R.id.btCompartilhar).performClick();
            assertEquals(activity.getString(R.string.uninstall), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // From here on the package manager reports com.whatsapp as installed, so both screens take
        // the sharing branch instead of the toast.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(application.getPackageManager()).installPackage(whatsApp);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = launch(screen);
            activity.findViewById(R.id.btCompartilhar).performClick();
            Intent share = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("com.whatsapp", share.getPackage());
            assertEquals("text/plain", share.getType());
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/" + DETAILS));
        }
    }

    /**
     * Worked trace per screen: launches one to four store counts 1 to 4 and ask nothing. The fifth
     * launch asks, and a No leaves the count at 4, so the sixth asks again. A Yes there stores 5
     * and opens the store page, and the seventh launch neither asks nor counts.
     */
    @Test
    public void theRatingPromptComesAtTheFifthLaunchUntilItIsAnswered() {
        Market.handles("market://" + DETAILS);
        for (Class<? extends Activity> screen : SCREENS) {
            counter.edit().clear().commit();
            for (int launch = 1; launch <= 4; launch++) {
                launch(screen);
                assertEquals(launch, counter.getInt("vezes", 0));
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
            launch(screen);
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            click(AlertDialog.BUTTON_NEGATIVE);
            assertEquals(4, counter.getInt("vezes", 0));

            Activity activity = launch(screen);
            click(AlertDialog.BUTTON_POSITIVE);
            assertEquals(5, counter.getInt("vezes", 0));
            assertEquals("market://" + DETAILS, shadowOf(activity).getNextStartedActivity().getDataString());

            launch(screen);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            assertEquals(5, counter.getInt("vezes", 0));
        }
    }

    @Test
    public void withoutAStoreAppTheRatingOpensTheWebPage() {
        // Only the https page has a handler, so the market: start fails and the Yes answer must
        // fall back to the web page.
        Market.handles("https://play.google.com/store/apps/" + DETAILS);
        for (Class<? extends Activity> screen : SCREENS) {
            // A count of 4 makes the very next launch ask, as the fifth launch does in the test
            // above.
            counter.edit().putInt("vezes", 4).commit();
            Activity activity = launch(screen);
            click(AlertDialog.BUTTON_POSITIVE);
            assertEquals("https://play.google.com/store/apps/" + DETAILS,
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    /**
     * The dialog must leave the screen running on a No and finish it on a Yes; both answers are
     * tried on the same activity.
     */
    @Test
    public void backAsksBeforeLeaving() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = launch(screen);
            activity.onBackPressed();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(activity.isFinishing());
            click(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing() || activity.isFinishing());

            activity.onBackPressed();
            click(AlertDialog.BUTTON_POSITIVE);
            assertTrue(activity.isFinishing());
        }
    }

    /**
     * The second launch must add no broadcast, so exactly one request is recorded across both;
     * only MainActivity is checked.
     */
    @Test
    public void theFirstLaunchAsksTheLauncherForOneShortcutToTheSplashScreen() {
        launch(MainActivity.class);
        launch(MainActivity.class);
        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        assertEquals(1, broadcasts.size());
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", broadcasts.get(0).getAction());
        Intent shortcut = broadcasts.get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(SplashScreen.class.getName(), shortcut.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, shortcut.getAction());
        assertEquals(application.getString(R.string.app_name), broadcasts.get(0).getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
    }

    @Test
    public void theBannerIsLoadedAndAnOpenedAdIsToasted() {
        for (Class<? extends Activity> screen : SCREENS) {
            AdView banner = launch(screen).findViewById(R.id.adView);
            assertTrue(banner.isLoading());
            // Calls the listener that the screen set on the banner directly, as the ad library
            // would when an ad is opened.
            banner.getAdListener().onAdOpened();
            assertEquals("AdOpened", ShadowToast.getTextOfLatestToast());
        }
    }
}
