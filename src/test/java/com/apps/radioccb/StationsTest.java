/*
 * Drives MainActivity and MainActivityF in Robolectric through the station buttons, the show-all
 * button, the stopwatch, the menu switch and the exit dialog. Before each test, every station's
 * stream is registered with ShadowMediaPlayer. Each MediaPlayer the app creates is recorded in
 * players, so assertions can find the player, its source and its state. The tap helper builds a
 * fresh screen, taps a station and idles one second; tests then move the paused clock on to make
 * the stopwatch tick.
 */
package com.apps.radioccb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Playing a station, showing all again, the stopwatch, the switch between the two screens and leaving. */
@RunWith(RobolectricTestRunner.class)
public class StationsTest {

    /**
     * Parallel to STREAMS: the button at index i must play the stream on port STREAMS[i], so
     * btAvulsos plays port 11020. Both arrays must keep the same order.
     */
    static final int[] STATIONS = {R.id.btAvulsos, R.id.btCantados, R.id.btCorais, R.id.btCrianca,
            R.id.btEspanhol, R.id.btIngles, R.id.btItalianos, R.id.btTocados, R.id.btVozes};
    static final String[] STREAMS = {"11020", "10990", "10992", "10994", "10996", "11006", "11016", "11032", "11036"};
    /**
     * PromptsTest reuses this list, so a screen added here is tested there too.
     */
    static final List<Class<? extends Activity>> SCREENS = List.of(MainActivity.class, MainActivityF.class);

    /**
     * Filled by the create listener in creation order. Tests clear it first, so index 0 is the
     * player of the tap under test.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void registerStreams() {
        // Frames are drawn only as the test's clock moves on, so the buttons' entrances end.
        ShadowChoreographer.setPaused(true);
        // The host's simulated media: each station's stream, long enough to play on through a test.
        for (String port : STREAMS) {
            // A duration of 100,000,000 ms is about 28 hours, and the preparation delay is 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://13.stmip.net:" + port + "/"),
                    new ShadowMediaPlayer.MediaInfo(100_000_000, 0));
        }
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /**
     * Each call builds a new activity, so every tap starts from a clean screen.
     */
    private Activity tap(Class<? extends Activity> screen, int station) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(station).performClick();
        // One second on: the frame is drawn, the stream prepared and the stopwatch ticks once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /**
     * Reads only the view's own visibility, not that of its parents.
     */
    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void tappingAStationPlaysItsOwnStreamAloneWithTheStopwatchRunning() {
        for (Class<? extends Activity> screen : SCREENS) {
            for (int i = 0; i < STATIONS.length; i++) {
                players.clear();
                Activity activity = tap(screen, STATIONS[i]);
                String where = screen.getSimpleName() + " station " + i;

                for (int other : STATIONS) {
                    // Every other station button must be hidden and only the tapped one shown.
                    assertEquals(where, other == STATIONS[i], shown(activity, other));
                }
                assertTrue(where, shown(activity, R.id.btMostrarTodas) && shown(activity, R.id.btCompartilhar)
                        && shown(activity, R.id.llAbmob) && shown(activity, R.id.chRelogio));
                // The playing station stays in view but must be disabled.
                assertFalse(where, activity.findViewById(STATIONS[i]).isEnabled());

                // One tap must create exactly one MediaPlayer.
                assertEquals(where, 1, players.size());
                assertEquals(where, DataSource.toDataSource("http://13.stmip.net:" + STREAMS[i] + "/"),
                        shadowOf(players.get(0)).getDataSource());
                assertTrue(where, players.get(0).isPlaying());
            }
            Chronometer stopwatch = tap(screen, R.id.btVozes).findViewById(R.id.chRelogio);
            // One second from the tap plus two more gives three ticks since the base, shown as
            // 00:00:03.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("00:00:03", stopwatch.getText().toString());
        }
    }

    @Test
    public void showAllReleasesThePlayerAndRestoresEveryStation() {
        for (Class<? extends Activity> screen : SCREENS) {
            players.clear();
            Activity activity = tap(screen, R.id.btCorais);
            // Six seconds in all, so the stopwatch has moved away from its base before show all
            // resets it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            activity.findViewById(R.id.btMostrarTodas).performClick();

            // END is the state a MediaPlayer enters after release().
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
            Chronometer stopwatch = activity.findViewById(R.id.chRelogio);
            assertEquals(View.GONE, stopwatch.getVisibility());
            // Robolectric's clock stands still between idles, so the reset base equals the current
            // time exactly.
            assertEquals(SystemClock.elapsedRealtime(), stopwatch.getBase());
            for (int station : STATIONS) {
                assertTrue(shown(activity, station) && activity.findViewById(station).isEnabled());
            }
            assertFalse(shown(activity, R.id.llAbmob) || shown(activity, R.id.btCompartilhar)
                    || shown(activity, R.id.btMostrarTodas));

            // Tapping the same station again must create a second player, and that player must
            // play.
            activity.findViewById(R.id.btCorais).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(players.size() == 2 && players.get(1).isPlaying());
        }
    }

    @Test
    public void theStopwatchShowsHoursMinutesAndSecondsSinceItsBase() {
        for (Class<? extends Activity> screen : SCREENS) {
            Chronometer stopwatch = tap(screen, R.id.btIngles).findViewById(R.id.chRelogio);
            // The next tick, a second on, comes 3,725,000 ms after the base.
            stopwatch.setBase(SystemClock.elapsedRealtime() - 3_724_000);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // 3,724,000 ms plus the one-second tick is 3,725,000 ms. Of that, 3,600,000 is one
            // hour, 120,000 two minutes and 5,000 five seconds, giving 01:02:05.
            assertEquals("01:02:05", stopwatch.getText().toString());
        }
    }

    @Test
    public void theMenuSwitchesToTheOtherScreenAndSavesTheChoice() {
        // Each row holds the screen to start, the menu item to pick, the screen that must start
        // next and the value saved under "language".
        Object[][] switches = {{MainActivity.class, R.id.action_irma, MainActivityF.class, "irma"},
                {MainActivityF.class, R.id.action_irmao, MainActivity.class, "irmao"}};
        for (Object[] s : switches) {
            players.clear();
            @SuppressWarnings("unchecked")
            Activity activity = tap((Class<? extends Activity>) s[0], R.id.btTocados);
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            assertTrue(toolbar.getMenu().performIdentifierAction((Integer) s[1], 0));

            // This is the value SplashScreen reads at the next launch, so "irma" brings back
            // MainActivityF.
            assertEquals(s[3], activity.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE).getString("language", null));
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) s[2]).getName(), next.getComponent().getClassName());
            assertTrue(activity.isFinishing());
            // The switch must release the player of the screen it leaves.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        }
    }

    @Test
    public void leavingTheScreenReleasesThePlayer() {
        for (Class<? extends Activity> screen : SCREENS) {
            players.clear();
            // The controller is kept so the test can drive the screen through destroy after the
            // exit dialog.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            controller.get().findViewById(R.id.btCorais).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            controller.get().onBackPressed();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The player is checked only after destroy, so a release on finish and a release in
            // onDestroy would both pass.
            controller.destroy();
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        }
    }
}
