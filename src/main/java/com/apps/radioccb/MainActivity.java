/*
 * Main screen of a radio app that streams nine stations with the ExoPlayer 1.x API. Each station
 * has its own button, player field and stream URL field. Tapping a station button runs btRadios:
 * the list collapses to that station plus the show-all and share buttons, a player is built and
 * started, and an on-screen elapsed-time clock starts. Pressing show-all calls stopTodasRadios,
 * which releases every playing player, stops and hides the clock, and re-enables the station
 * buttons. On startup the screen also sets up fonts, a banner ad, a launch counter for the rating
 * prompt and a one-time home-screen shortcut.
 */
package com.apps.radioccb;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.android.exoplayer.TrackRenderer;
import com.google.android.exoplayer.extractor.ExtractorSampleSource;
import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;
import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;
import com.google.android.exoplayer.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * All state lives in instance fields, so each play method, stopTodasRadios and the layout methods
 * work on the same player, button and clock references.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Nine station buttons plus two footer buttons. btMostrarTodas and btCompartilhar are visible
     * only while a single station is selected, and they are never disabled.
     */
    MaterialButton btAvulsos, btCantados, btCorais, btCriancas, btEspanhol, btIngles, btItalianos,
            btTocados, btVozes, btMostrarTodas, btCompartilhar;

   /**
    * Ad container that the per-station layout methods show and btMostrarTodas hides again.
    */
   LinearLayout llBannerQ;

    /**
     * Only assigned in onOptionsItemSelected, where they write the "language" key to the
     * "AppPrefs" file.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor prefsEditor;

    /**
     * One player per station. Each field stays null until its play method runs, and each run
     * replaces the field with a new instance.
     */
    ExoPlayer exoPlayerAvulsos, exoPlayerCantados, exoPlayerCorais, exoPlayerCriancas, exoPlayerEspanhol,
            exoPlayerIngles, exoPlayerItalianos, exoPlayerTocados, exoPlayerVozes;

    /**
     * Shared by all play methods, so it holds only the renderer built by the most recent one.
     */
    TrackRenderer audioRenderer;
    /**
     * Bytes per allocator segment: 64 * 1024 = 65536.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Multiplied by the segment size, this gives the buffer limit passed to each
     * ExtractorSampleSource: 65536 * 256 = 16,777,216 bytes (16 MiB).
     */
    private static final int BUFFER_SEGMENT_COUNT = 256;

    private AdView mAdView;

    Animation btAnimacao;

    /**
     * Elapsed-play clock. It is shown by the play methods and hidden by stopTodasRadios.
     */
    Chronometer chRelogio;

    /**
     * Each URL is parsed only by its matching play method, so the nine URL fields pair one-to-one
     * with the nine player fields.
     */
    String radioAvulsos = "http://13.stmip.net:11020/";
    String radioCantados = "http://13.stmip.net:10990/";
    String radioCorais = "http://13.stmip.net:10992/";
    String radioCriancas = "http://13.stmip.net:10994/";
    String radioEspanhol = "http://13.stmip.net:10996/";
    String radioIngles = "http://13.stmip.net:11006/";
    String radioItalianos = "http://13.stmip.net:11016/";
    String radioTocados = "http://13.stmip.net:11032/";
    String radioVozes = "http://13.stmip.net:11036/";

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. setContentView must come first because trocarFontes, admobP and the
        // lookups below all use findViewById. admobP must run before the setAdListener call
        // further down, because it is where mAdView is assigned.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Kept for btRadios, which logs one event per button press.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        trocarFontes();
        admobP();

        // Runs on every onCreate and advances the launch counter that decides when the rating
        // dialog appears.
        showAvaliacao();

        // Uses its own preference flag, so the shortcut broadcast is sent only on the first run.
        criarIcone();

        llBannerQ = findViewById(R.id.llAbmob);


        btAvulsos = findViewById(R.id.btAvulsos);
        btCantados = findViewById(R.id.btCantados);
        btCorais = findViewById(R.id.btCorais);
        btCriancas = findViewById(R.id.btCrianca);
        btEspanhol = findViewById(R.id.btEspanhol);
        btIngles = findViewById(R.id.btIngles);
        btItalianos = findViewById(R.id.btItalianos);
        btTocados = findViewById(R.id.btTocados);
        btVozes = findViewById(R.id.btVozes);
        btMostrarTodas = findViewById(R.id.btMostrarTodas);
        btCompartilhar = findViewById(R.id.btCompartilhar);

        // Must follow the button lookups above, since it calls startAnimation on those fields.
        botoesAnimar();

        // The play methods and stopTodasRadios use this field, so it must be assigned before any
        // station can be started.
        chRelogio = findViewById(R.id.chRelogio);


        // Of these callbacks, only onAdOpened does anything, showing a short toast. The others are
        // empty.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                Toast.makeText(MainActivity.this, "AdOpened", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

        });

    }

    /**
     * Asks the launcher to add a home-screen shortcut that opens SplashScreen, then stores
     * "isIcone" = true in the default preferences. The flag is written whether or not a launcher
     * acted on the broadcast, so the request is made at most once while that preference exists.
     */
    public void criarIcone(){
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);//Get appData
        // The default is false, so a fresh install or cleared data takes the branch below.
        Boolean isIcone = settings.getBoolean("isIcone", false);


        if (isIcone == false) {

            // The shortcut targets SplashScreen with the MAIN action, not this activity, so a
            // launch from the shortcut goes through the splash first.
            Intent i = new Intent(getApplicationContext(), SplashScreen.class);
            i.setAction("android.intent.action.MAIN");

            Intent addIntent = new Intent();
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, i);
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
            addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                    Intent.ShortcutIconResource.fromContext(getApplicationContext(), R.mipmap.ic_launcher));
            // Uses the legacy launcher shortcut broadcast. The result is not checked.
            addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            getApplicationContext().sendBroadcast(addIntent);

            // commit writes synchronously, so the flag is on disk before onCreate continues.
            SharedPreferences.Editor editor = settings.edit();//Open the editor
            editor.putBoolean("isIcone", true);//Store the value
            editor.commit();//Apply it

        }

    }

    /**
     * Gives each station button its own entrance animation (bt_anim1 to bt_anim9). The two footer
     * buttons are left out because they are hidden in the full-list state. btMostrarTodas also
     * calls this to replay the entrance when the list comes back.
     */
    public void botoesAnimar(){

        Animation bt_avulsos = AnimationUtils.loadAnimation(this,R.anim.bt_anim1);
        Animation bt_cantados = AnimationUtils.loadAnimation(this,R.anim.bt_anim2);
        Animation bt_corais = AnimationUtils.loadAnimation(this,R.anim.bt_anim3);
        Animation bt_criancas = AnimationUtils.loadAnimation(this,R.anim.bt_anim4);
        Animation bt_espanhol= AnimationUtils.loadAnimation(this,R.anim.bt_anim5);
        Animation bt_ingles = AnimationUtils.loadAnimation(this,R.anim.bt_anim6);
        Animation bt_italianos = AnimationUtils.loadAnimation(this,R.anim.bt_anim7);
        Animation bt_tocados = AnimationUtils.loadAnimation(this,R.anim.bt_anim8);
        Animation bt_vozes= AnimationUtils.loadAnimation(this,R.anim.bt_anim9);


        btAvulsos.startAnimation(bt_avulsos);
        btCantados.startAnimation(bt_cantados);
        btCorais.startAnimation(bt_corais);
        btCriancas.startAnimation(bt_criancas);
        btEspanhol.startAnimation(bt_espanhol);
        btIngles.startAnimation(bt_ingles);
        btItalianos.startAnimation(bt_italianos);
        btTocados.startAnimation(bt_tocados);
        btVozes.startAnimation(bt_vozes);


    }

    /**
     * Back does not close the screen directly. It opens the exit confirmation, and only its
     * positive button calls finish.
     */
    public void onBackPressed(){
        showSair();
    }

    @Override
    protected void onDestroy() {
        // Streams and the clock are stopped before the activity is torn down. Otherwise the
        // players would keep playing audio after the screen is gone.
        stopTodasRadios();
        super.onDestroy();
    }

    /**
     * Builds the playback chain for one station. The chain is: parsed URI, then an HTTP-capable
     * DefaultUriDataSource, then an ExtractorSampleSource buffering up to 16 MiB in 64 KiB
     * segments, then a MediaCodec audio renderer, then a new player. Other stations become
     * reachable again only after btMostrarTodas calls stopTodasRadios, so in the normal flow only
     * one station's player is playing when this starts.
     */
    public void playAvulsos() {
        // The renderer count of 1 matches the single audio renderer passed to prepare below.
        exoPlayerAvulsos = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioAvulsos);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        // Builds the HTTP user-agent header from the app context and this fixed label.
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        // The null argument means no transfer listener is attached, so no bandwidth events are
        // reported.
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerAvulsos.prepare(audioRenderer);
        // Playback starts as soon as enough data is buffered. stopTodasRadios checks this same
        // flag to decide which players to release.
        exoPlayerAvulsos.setPlayWhenReady(true);

        // Each play makes the clock visible and restarts it from 00:00:00.
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioCantados into exoPlayerCantados.
     */
    public void playCantados() {
        exoPlayerCantados = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioCantados);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerCantados.prepare(audioRenderer);
        exoPlayerCantados.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioCorais into exoPlayerCorais.
     */
    public void playCorais() {
        exoPlayerCorais = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioCorais);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerCorais.prepare(audioRenderer);
        exoPlayerCorais.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioCriancas into exoPlayerCriancas.
     */
    public void playCriancas() {
        exoPlayerCriancas = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioCriancas);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerCriancas.prepare(audioRenderer);
        exoPlayerCriancas.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioEspanhol into exoPlayerEspanhol.
     */
    public void playEspanhol() {
        exoPlayerEspanhol = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioEspanhol);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerEspanhol.prepare(audioRenderer);
        exoPlayerEspanhol.setPlayWhenReady(true);



        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioIngles into exoPlayerIngles.
     */
    public void playIngles() {
        exoPlayerIngles = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioIngles);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerIngles.prepare(audioRenderer);
        exoPlayerIngles.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }


    /**
     * Same chain as playAvulsos, built from radioItalianos into exoPlayerItalianos.
     */
    public void playItalianos() {
        exoPlayerItalianos = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioItalianos);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerItalianos.prepare(audioRenderer);
        exoPlayerItalianos.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioTocados into exoPlayerTocados.
     */
    public void playTocados() {
        exoPlayerTocados = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioTocados);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerTocados.prepare(audioRenderer);
        exoPlayerTocados.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Same chain as playAvulsos, built from radioVozes into exoPlayerVozes.
     */
    public void playVozes() {
        exoPlayerVozes = ExoPlayer.Factory.newInstance(1);
        Uri audioUri = Uri.parse(radioVozes);
        Allocator allocador = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(getApplicationContext(), "ExoPlayerDemo");
        DataSource dataSource = new DefaultUriDataSource(getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new  ExtractorSampleSource(audioUri, dataSource, allocador,
                BUFFER_SEGMENT_SIZE * BUFFER_SEGMENT_COUNT);
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        exoPlayerVozes.prepare(audioRenderer);
        exoPlayerVozes.setPlayWhenReady(true);

        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();

    }

    /**
     * Only players still set to play are paused and released. Players that were never created
     * (null) are skipped, so this is safe to call before any station has started.
     */
    public void stopTodasRadios() {
        // The flag is set to false before release. The field is not cleared afterward, but a later
        // call now fails the getPlayWhenReady check and skips this already-released player. The
        // same pattern holds for each block below.
        if(exoPlayerAvulsos != null && exoPlayerAvulsos.getPlayWhenReady()){
            exoPlayerAvulsos.setPlayWhenReady(false);
            exoPlayerAvulsos.release();
        }

        if(exoPlayerCantados != null && exoPlayerCantados.getPlayWhenReady()){
            exoPlayerCantados.setPlayWhenReady(false);
            exoPlayerCantados.release();
        }

        if(exoPlayerCorais != null && exoPlayerCorais.getPlayWhenReady()){
            exoPlayerCorais.setPlayWhenReady(false);
            exoPlayerCorais.release();
        }

        if(exoPlayerCriancas != null && exoPlayerCriancas.getPlayWhenReady()){
            exoPlayerCriancas.setPlayWhenReady(false);
            exoPlayerCriancas.release();
        }

        if(exoPlayerEspanhol != null && exoPlayerEspanhol.getPlayWhenReady()){
            exoPlayerEspanhol.setPlayWhenReady(false);
            exoPlayerEspanhol.release();
        }

        if(exoPlayerIngles != null && exoPlayerIngles.getPlayWhenReady()){
            exoPlayerIngles.setPlayWhenReady(false);
            exoPlayerIngles.release();
        }

        if(exoPlayerItalianos != null && exoPlayerItalianos.getPlayWhenReady()){
            exoPlayerItalianos.setPlayWhenReady(false);
            exoPlayerItalianos.release();
        }

        if(exoPlayerTocados != null && exoPlayerTocados.getPlayWhenReady()){
            exoPlayerTocados.setPlayWhenReady(false);
            exoPlayerTocados.release();
        }

        if(exoPlayerVozes != null && exoPlayerVozes.getPlayWhenReady()){
            exoPlayerVozes.setPlayWhenReady(false);
            exoPlayerVozes.release();
        }

        // Resets the clock, hides it, and re-enables all station buttons so that any station can
        // be chosen again.
        paraCronometro();
        chRelogio.setVisibility(View.GONE);
        paraCronometro();
        // Undoes the setEnabled(false) that btRadios applies to the tapped station button.
        habilitarBotoes();
    }

    /**
     * Starts the clock with a custom tick listener. Instead of the widget's default format, the
     * listener writes zero-padded HH:MM:SS computed from the base time. For example, 3,725,000 ms
     * since base gives h = 1, m = (3,725,000 - 3,600,000) / 60,000 = 2 and s = (125,000 - 120,000)
     * / 1000 = 5, which displays "01:02:05".
     */
    public void comecarCronometro(){

        // Looks the view up again instead of using chRelogio. It resolves to the same view, and
        // the listener needs a final local for getBase.
        final Chronometer ch = findViewById(R.id.chRelogio);
        ch.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener()
        {
            public void onChronometerTick(Chronometer cArg)
            {
                long time = SystemClock.elapsedRealtime() - ch.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                cArg.setText(hh + ":" + mm + ":" + ss);
            }
        });

        // Setting the base to now makes the elapsed time, and so the display, start at 00:00:00.
        ch.setBase(SystemClock.elapsedRealtime());
        ch.start();

    }

    /**
     * Installs the same formatting listener, resets the base to now and stops ticking. The widget
     * stops updating, and the next comecarCronometro resets the base again anyway.
     */
    public void paraCronometro(){

        final Chronometer ch = findViewById(R.id.chRelogio);
        ch.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener()
        {
            public void onChronometerTick(Chronometer cArg)
            {
                long time = SystemClock.elapsedRealtime() - ch.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                cArg.setText(hh + ":" + mm + ":" + ss);
            }
        });

        ch.setBase(SystemClock.elapsedRealtime());
        ch.stop();

    }

    /**
     * Starts Mobile Ads initialization with an empty completion callback, then loads a banner into
     * mAdView. The load is requested right after initialize, without waiting for the callback.
     */
    public void admobP(){
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        //This code is required here!!!!!!!!!
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Click handler shared by the station buttons and show-all. The view id picks the branch. Each
     * station branch first collapses the layout to that station, then starts its stream, then
     * disables its button so a second tap cannot build another player. Each branch also picks an
     * event name that is logged to analytics at the end.
     */
    public void btRadios(View v){

        String TAG = null;

        Bundle params = new Bundle();
        // The raw view id is sent with every event as the "BotaoID" parameter.
        params.putInt("BotaoID",v.getId());

        switch(v.getId()){
            case R.id.btCantados:
                btCantados();
                playCantados();
                btCantados.setEnabled(false);

                TAG = "btRadiosCantados";
                break;
            case R.id.btAvulsos:
                btAvulsos();
                playAvulsos();
                btAvulsos.setEnabled(false);

                TAG = "btRadiosAvulsos";
                break;
            case R.id.btCorais:
                btCorais();
                playCorais();
                btCorais.setEnabled(false);

                TAG = "btRadiosCorais";
                break;
            case R.id.btCrianca:
                btCriancas();
                playCriancas();
                btCriancas.setEnabled(false);

                TAG = "btRadiosCriancas";
                break;
            case R.id.btEspanhol:
                btEspanhol();
                playEspanhol();
                btEspanhol.setEnabled(false);

                TAG = "btRadiosEspanhol";
                break;
            case R.id.btIngles:
                btIngles();
                playIngles();
                btIngles.setEnabled(false);

                TAG = "btRadiosIngles";
                break;
            case R.id.btItalianos:
                btItalianos();
                playItalianos();
                btItalianos.setEnabled(false);
                TAG = "btRadiosItalianos";
                break;
            case R.id.btTocados:
                btTocados();
                playTocados();
                btTocados.setEnabled(false);

                TAG = "btRadiosTocados";
                break;
            case R.id.btVozes:
                btVozes();
                playVozes();
                btVozes.setEnabled(false);

                TAG = "btRadiosVozes";
                break;
            case R.id.btMostrarTodas:
                btMostrarTodas();
                // Showing the full list again and stopping all streams go together. This is the
                // only path back to choosing another station.
                stopTodasRadios();


                TAG = "btMostrarTodasRadios";
                break;
        }

        // Logs one analytics event named after the branch taken, carrying the button id.
        mFirebaseAnalytics.logEvent(TAG, params);

    }

    /**
     * Re-enables only the nine station buttons. The two footer buttons are never disabled, so they
     * need no reset.
     */
    public void habilitarBotoes(){
        btAvulsos.setEnabled(true);
        btCantados.setEnabled(true);
        btCorais.setEnabled(true);
        btCriancas.setEnabled(true);
        btEspanhol.setEnabled(true);
        btIngles.setEnabled(true);
        btItalianos.setEnabled(true);
        btTocados.setEnabled(true);
        btVozes.setEnabled(true);
    }

    /**
     * Collapses the screen to one station. It shows the banner, show-all, share and this station's
     * button, and hides the other eight. The same bt_anim10 instance is started on two views, so
     * show-all and the station button animate together, while share uses bt_anim11. The next seven
     * methods repeat this pattern for their own station.
     */
    public void btAvulsos(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btAvulsos.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);

        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btAvulsos.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btCantados.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btCantados visible among the stations.
     */
    public void btCantados(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btCantados.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btCantados.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btCorais visible among the stations.
     */
    public void btCorais(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btCorais.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);

        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btCorais.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);


    }

    /**
     * Same collapse as btAvulsos, keeping only btCriancas visible among the stations.
     */
    public void btCriancas(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btCriancas.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btCriancas.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btEspanhol visible among the stations.
     */
    public void btEspanhol(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btEspanhol.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btEspanhol.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btIngles visible among the stations.
     */
    public void btIngles(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btIngles.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btIngles.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btItalianos visible among the stations.
     */
    public void btItalianos(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btItalianos.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btItalianos.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btTocados visible among the stations.
     */
    public void btTocados(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btTocados.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);


        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btTocados.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);

        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btVozes.setVisibility(View.GONE);

    }

    /**
     * Same collapse as btAvulsos, keeping only btVozes visible among the stations.
     */
    public void btVozes(){

        Animation bt_rodape = AnimationUtils.loadAnimation(this,R.anim.bt_anim10);
        Animation bt_compartilhar = AnimationUtils.loadAnimation(this,R.anim.bt_anim11);
        btMostrarTodas.startAnimation(bt_rodape);
        btVozes.startAnimation(bt_rodape);
        btCompartilhar.startAnimation(bt_compartilhar);

        llBannerQ.setVisibility(View.VISIBLE);
        btMostrarTodas.setVisibility(View.VISIBLE);
        btVozes.setVisibility(View.VISIBLE);
        btCompartilhar.setVisibility(View.VISIBLE);


        btAvulsos.setVisibility(View.GONE);
        btCorais.setVisibility(View.GONE);
        btCantados.setVisibility(View.GONE);
        btCriancas.setVisibility(View.GONE);
        btEspanhol.setVisibility(View.GONE);
        btIngles.setVisibility(View.GONE);
        btItalianos.setVisibility(View.GONE);
        btTocados.setVisibility(View.GONE);

    }

    /**
     * Reverses the collapse. It hides the banner and both footer buttons, shows all nine stations
     * and replays their entrance animations. It does not touch playback; btRadios calls
     * stopTodasRadios right after it.
     */
    public void btMostrarTodas(){

        llBannerQ.setVisibility(View.GONE);
        btCompartilhar.setVisibility(View.GONE);
        btMostrarTodas.setVisibility(View.GONE);

        btAvulsos.setVisibility(View.VISIBLE);
        btCantados.setVisibility(View.VISIBLE);
        btCorais.setVisibility(View.VISIBLE);
        btCriancas.setVisibility(View.VISIBLE);
        btEspanhol.setVisibility(View.VISIBLE);
        btIngles.setVisibility(View.VISIBLE);
        btItalianos.setVisibility(View.VISIBLE);
        btTocados.setVisibility(View.VISIBLE);
        btVozes.setVisibility(View.VISIBLE);

        botoesAnimar();


    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_f, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // action_apps opens the Apps screen without finishing this one, and nothing on that path
        // stops playback. action_irma stores "language" = "irma" in "AppPrefs", then switches to
        // MainActivityF and closes this screen. Any other item goes to the superclass.
        switch (item.getItemId()){
            case R.id.action_apps:
                Intent intentA = new Intent(MainActivity.this, Apps.class);
                startActivity(intentA);
                return true;
            case R.id.action_irma:
                Intent i = new Intent(MainActivity.this, MainActivityF.class);

                preferences = getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                prefsEditor = preferences.edit();
                prefsEditor.putString("language", "irma").apply();
                prefsEditor.commit();

                startActivity(i);
                finish();

                // This runs after finish(), which does not end the method, so the streams are
                // still released before the activity goes away.
                stopTodasRadios();

                return true;
        }

        // Items not handled above get the default handling and result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the bundled font to the heading text and to ten buttons: the nine stations and
     * show-all. The share button is not included.
     */
    public void trocarFontes(){

        // Every call loads the same asset into a new Typeface. The AppCompatButton locals rely on
        // MaterialButton being a subclass.
        Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatTextView text1 = findViewById(R.id.tvtext);
        text1.setTypeface(tf);

        Typeface typeface1 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t1 = this.findViewById(R.id.btAvulsos);
        t1.setTypeface(typeface1);

        Typeface typeface2 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t2 = this.findViewById(R.id.btCantados);
        t2.setTypeface(typeface2);

        Typeface typeface3 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t3 = this.findViewById(R.id.btCorais);
        t3.setTypeface(typeface3);

        Typeface typeface4 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t4 = this.findViewById(R.id.btCrianca);
        t4.setTypeface(typeface4);

        Typeface typeface5 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t5 = this.findViewById(R.id.btEspanhol);
        t5.setTypeface(typeface5);

        Typeface typeface6 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t6 = this.findViewById(R.id.btIngles);
        t6.setTypeface(typeface6);

        Typeface typeface7 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t7 = this.findViewById(R.id.btItalianos);
        t7.setTypeface(typeface7);

        Typeface typeface8 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t8 = this.findViewById(R.id.btTocados);
        t8.setTypeface(typeface8);

        Typeface typeface9 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t9 = this.findViewById(R.id.btVozes);
        t9.setTypeface(typeface9);

        Typeface typeface10 = Typeface.createFromAsset(getAssets(),"fonts/calistoga.ttf");
        AppCompatButton t10 = this.findViewById(R.id.btMostrarTodas);
        t10.setTypeface(typeface10);

    }

    /**
     * Click handler for share. getPackageInfo throws NameNotFoundException when the target
     * messaging package is not installed, and that case only shows the R.string.uninstall toast.
     * Otherwise it sends a plain-text message holding a store link built from this app's package
     * name. setPackage limits delivery to that one app, so no chooser is shown.
     */
    public void btCompartilhar(View v) {

        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            Intent intent = new Intent(Intent.ACTION_SEND);
            String meuTexto ="A melhor R\u00e1dio da CCB, veja ai: https://play.google.com/store/apps/details?id="+getPackageName();
            intent.setType("text/plain");
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, meuTexto);
            startActivity(intent);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(this,getString(R.string.uninstall), Toast.LENGTH_SHORT).show();

        }



    }

    public void showAvaliacao(){

        // Launch counter for the rating prompt, kept in the "configuracoes" file. One editor is
        // opened up front and shared by both branches.
        SharedPreferences prefs = getSharedPreferences("configuracoes", MODE_PRIVATE);
        int vezes = prefs.getInt("vezes", 0);
        SharedPreferences.Editor editor = prefs.edit();

        // On launches 1 to 4 the counter goes from 0 to 4 without a dialog. The fifth launch finds
        // 4 and shows the dialog. OK stores 5, and after that neither branch matches, so the
        // dialog never returns. The exit button leaves 4 stored, so the dialog comes back on every
        // launch until OK is pressed.
        if(vezes == 4){

            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View dialog = inflater.inflate(R.layout.x_avaliacao, null);
                final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);

                builder.setMessage(R.string.texto_avaliacao);

                final int vezesQueAcessou = vezes;
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The rating value is read, but only the counter is stored.
                        Float nota = ratingBar.getRating();
                        editor.putInt("vezes", vezesQueAcessou + 1);
                        editor.commit();
                        // linka na PlayStore
                        final String appPackageName = getPackageName();

                        try {
                            // Tries the store app's market scheme first. ActivityNotFoundException
                            // means no app handles that scheme, so the same listing is opened as a
                            // web URL instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    }
                });
                builder.setNegativeButton(R.string.sair, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                // Not cancelable, so back or an outside tap cannot dismiss it. Only one of the two
                // buttons closes it.
                builder.setCancelable(false);
                builder.setView(dialog);
                builder.show();



            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(vezes < 4){
            vezes++;
            editor.putInt("vezes",vezes);
            editor.commit();
        }
    }

    /**
     * Exit confirmation opened by back. The positive button calls finish, which leads to
     * onDestroy, and onDestroy stops all streams. The negative button just closes the dialog.
     */
    public void showSair(){

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialog = inflater.inflate(R.layout.x_sair, null);

        builder.setMessage(R.string.texto_sair);

        builder.setPositiveButton(R.string.ssair, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // With cancel disabled, pressing back again while this dialog is open does nothing. The
        // user must pick one of the two buttons.
        builder.setCancelable(false);
        builder.setView(dialog);
        builder.show();

    }

}
