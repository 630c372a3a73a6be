/*
 * Streams nine internet radio stations on one screen, each from a fixed stream address, with an
 * elapsed-time chronometer, a banner ad, analytics events, a share action and a store rating
 * prompt. A station tap goes through btRadios. It narrows the button list to that station plus
 * show-all and share. It then builds a new ExoPlayer for the stream (URI data source, extractor
 * sample source, audio renderer) and restarts the chronometer. Stopping goes through
 * stopTodasRadios, which releases playing players, stops and hides the chronometer and re-enables
 * the station buttons; it is reached from the show-all button, the menu switch to MainActivity and
 * onDestroy. onCreate must bind the layout before anything else, because font setup, ad loading,
 * button animations and the ad listener all use views and fields assigned there.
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
 * Keeps one player field per station and one shared audioRenderer field. The button, banner and
 * chronometer fields are set once in onCreate and then used by the play, stop and layout methods.
 */
public class MainActivityF extends AppCompatActivity {

    /**
     * Size in bytes of each allocator segment: 64 * 1024 = 65536. Each play method combines it
     * with BUFFER_SEGMENT_COUNT to get the buffer size it passes to ExtractorSampleSource.
     */
    private static final int BUFFER_SEGMENT_SIZE = 64 * 1024;
    /**
     * Segments per stream buffer; 256 * 65536 = 16,777,216 bytes, so each station requests a 16
     * MiB buffer.
     */
    private static final int BUFFER_SEGMENT_COUNT = 256;

    //Link rádio
    String radioAvulsos = "http://13.stmip.net:11020/";
    /**
     * Each address is parsed into a Uri only by its own play method, so changing one field affects
     * only that station.
     */
    String radioCantados = "http://13.stmip.net:10990/";
    String radioCorais = "http://13.stmip.net:10992/";
    String radioCriancas = "http://13.stmip.net:10994/";
    String radioEspanhol = "http://13.stmip.net:10996/";
    String radioIngles = "http://13.stmip.net:11006/";
    String radioItalianos = "http://13.stmip.net:11016/";
    String radioTocados = "http://13.stmip.net:11032/";
    String radioVozes = "http://13.stmip.net:11036/";

    //AppPrefs
    SharedPreferences preferences;
    /**
     * The preferences and editor are obtained only in the menu handler, which writes the language
     * choice before switching activities.
     */
    SharedPreferences.Editor prefsEditor;

    //player
    ExoPlayer exoPlayerAvulsos;
    /**
     * A station that was never tapped keeps a null player, which is why stopTodasRadios checks
     * each field for null before touching it.
     */
    ExoPlayer exoPlayerCantados;
    ExoPlayer exoPlayerCorais;
    ExoPlayer exoPlayerCriancas;
    ExoPlayer exoPlayerEspanhol;
    ExoPlayer exoPlayerIngles;
    ExoPlayer exoPlayerItalianos;
    ExoPlayer exoPlayerTocados;
    ExoPlayer exoPlayerVozes;

    /**
     * Reassigned by every play method, so after several stations have started it refers only to
     * the renderer built most recently.
     */
    TrackRenderer audioRenderer;

    //Botoes
    MaterialButton btAvulsos, btCantados, btCorais, btCriancas,
                    btEspanhol, btIngles, btItalianos, btMostrarTodas,
                    btTocados, btVozes, btCompartilhar;

    //Firebase
    private FirebaseAnalytics mFirebaseAnalytics;

    //Anim
    Animation btAnimacao;

    //Chronometer
    Chronometer chRelogio;

    //Linear para alterar visibilidade banner
    LinearLayout llBannerQ;

    //////////////////////////ADS///////////////////////////////
    private AdView mAdView;
    ////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before any findViewById below, since trocarFontes, admobP and the button
        // lookups all depend on this layout.
        setContentView(R.layout.activity_main_f);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Used by btRadios to log one event per button tap.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Looks views up into local variables, so it does not depend on the button fields assigned
        // further down.
        trocarFontes();

        // Assigns mAdView, so it must run before the listener is attached at the end of onCreate.
        admobP();

        // Counts this launch and may show the rating dialog now; see showAvaliacao for how the
        // counter moves.
        showAvaliacao();

        // The banner row is shown by each station method and hidden by btMostrarTodas, so it has
        // to be bound before any tap.
        llBannerQ = findViewById(R.id.llAbmob);

        // These fields must be set before botoesAnimar starts animations on them, and before any
        // click reaches btRadios or habilitarBotoes.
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

        botoesAnimar();

        // comecarCronometro and paraCronometro look up the same view id again instead of using
        // this field.
        chRelogio = findViewById(R.id.chRelogio);

        // Only onAdOpened acts, by showing a short toast; the other callbacks have empty bodies.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Toast.makeText(MainActivityF.this, "AdOpened", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    /**
     * Plays an entry animation on each of the nine station buttons, each from its own animation
     * resource. It runs at startup and again when btMostrarTodas brings back the full list. The
     * share and show-all buttons are not animated here.
     */
    public void botoesAnimar(){
        Animation btAnim1 = AnimationUtils.loadAnimation(this, R.anim.bt_anim1);
        Animation btAnim2 = AnimationUtils.loadAnimation(this, R.anim.bt_anim2);
        Animation btAnim3 = AnimationUtils.loadAnimation(this, R.anim.bt_anim3);
        Animation btAnim4 = AnimationUtils.loadAnimation(this, R.anim.bt_anim4);
        Animation btAnim5 = AnimationUtils.loadAnimation(this, R.anim.bt_anim5);
        Animation btAnim6 = AnimationUtils.loadAnimation(this, R.anim.bt_anim6);
        Animation btAnim7 = AnimationUtils.loadAnimation(this, R.anim.bt_anim7);
        Animation btAnim8 = AnimationUtils.loadAnimation(this, R.anim.bt_anim8);
        Animation btAnim9 = AnimationUtils.loadAnimation(this, R.anim.bt_anim9);

        btAvulsos.startAnimation(btAnim1);
        btCantados.startAnimation(btAnim2);
        btCorais.startAnimation(btAnim3);
        btCriancas.startAnimation(btAnim4);
        btEspanhol.startAnimation(btAnim5);
        btIngles.startAnimation(btAnim6);
        btItalianos.startAnimation(btAnim7);
        btTocados.startAnimation(btAnim8);
        btVozes.startAnimation(btAnim9);

    }

    @Override
    public void onBackPressed() {

        showSair();

    }

    @Override
    protected void onDestroy() {
        // Releases any station still set to play, stops and hides the timer and re-enables the
        // buttons before the superclass teardown runs.
        stopTodasRadios();
        super.onDestroy();
    }

    /**
     * Builds the playback chain for this station: Uri, DefaultUriDataSource,
     * ExtractorSampleSource, MediaCodecAudioTrackRenderer, new player. It then starts playback and
     * the timer. The other eight play methods repeat these steps with their own address and player
     * field.
     */
    public void playAvulsos(){

        // One renderer slot, matching the single audio renderer passed to prepare below; any
        // earlier instance in this field is replaced.
        exoPlayerAvulsos = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioAvulsos);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        // Built from the application context; the data source sends it with its stream requests.
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        // Null is passed for the transfer listener, so no transfer events are reported.
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        // The last argument is the requested buffer size, 256 segments of 65536 bytes, which the
        // allocator above hands out one segment at a time.
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerAvulsos.prepare(audioRenderer);

        //Play
        exoPlayerAvulsos.setPlayWhenReady(true);
        // The timer stays visible until stopTodasRadios hides it again.
        chRelogio.setVisibility(View.VISIBLE);
        // Resets the base to now, so starting another station restarts the count at 00:00:00.
        comecarCronometro();
    }

    /**
     * Same chain as playAvulsos, using the Cantados address and player field.
     */
    public void playCantados(){
        exoPlayerCantados = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioCantados);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerCantados.prepare(audioRenderer);

        //Play
        exoPlayerCantados.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Corais address and player.
     */
    public void playCorais(){
        exoPlayerCorais = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioCorais);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerCorais.prepare(audioRenderer);

        //Play
        exoPlayerCorais.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Criancas address and player.
     */
    public void playCriancas(){
        exoPlayerCriancas = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioCriancas);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerCriancas.prepare(audioRenderer);

        //Play
        exoPlayerCriancas.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Espanhol address and player.
     */
    public void playEspanhol(){
        exoPlayerEspanhol = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioEspanhol);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerEspanhol.prepare(audioRenderer);

        //Play
        exoPlayerEspanhol.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Ingles address and player.
     */
    public void playIngles(){
        exoPlayerIngles = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioIngles);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerIngles.prepare(audioRenderer);

        //Play
        exoPlayerIngles.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Italianos address and player.
     */
    public void playItalianos(){
        exoPlayerItalianos = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioItalianos);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerItalianos.prepare(audioRenderer);

        //Play
        exoPlayerItalianos.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Tocados address and player.
     */
    public void playTocados(){
        exoPlayerTocados = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioTocados);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerTocados.prepare(audioRenderer);

        //Play
        exoPlayerTocados.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * Same chain, for the Vozes address and player.
     */
    public void playVozes(){
        exoPlayerVozes = ExoPlayer.Factory.newInstance(1);
        //pass the URI source where the audio to be played
        Uri uri = Uri.parse(radioVozes);
        //Creating allocator
        DefaultAllocator allocator = new DefaultAllocator(BUFFER_SEGMENT_SIZE);
        String userAgent = Util.getUserAgent(this.getApplicationContext(), "ExoPlayerDemo");
        DefaultUriDataSource dataSource = new DefaultUriDataSource(this.getApplicationContext(), null, userAgent);
        ExtractorSampleSource sampleSource = new ExtractorSampleSource(uri, dataSource, allocator, BUFFER_SEGMENT_COUNT * BUFFER_SEGMENT_SIZE);
        //Passing the sample source to Audio Renderer
        audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource);
        //Prepare player with the renderer
        exoPlayerVozes.prepare(audioRenderer);

        //Play
        exoPlayerVozes.setPlayWhenReady(true);
        chRelogio.setVisibility(View.VISIBLE);
        comecarCronometro();
    }

    /**
     * This clears playWhenReady on each player that exists and releases it. Players stay
     * assigned, so a player that was never created (null) is skipped.
     */
    public void stopTodasRadios(){

                // A player is stopped and released only while its playWhenReady flag is true;
                // otherwise it is left alone. The field keeps referring to the instance in both
                // cases.
                if (exoPlayerAvulsos != null) {
                    if (exoPlayerAvulsos.getPlayWhenReady()){
                        exoPlayerAvulsos.setPlayWhenReady(false);
                        exoPlayerAvulsos.release();
                    }
                }

                if (exoPlayerCantados != null) {
                    if (exoPlayerCantados.getPlayWhenReady()){
                        exoPlayerCantados.setPlayWhenReady(false);
                        exoPlayerCantados.release();
                    }

                }

                if (exoPlayerCorais != null) {
                    if (exoPlayerCorais.getPlayWhenReady()){
                        exoPlayerCorais.setPlayWhenReady(false);
                        exoPlayerCorais.release();
                    }

                }

                if (exoPlayerCriancas != null) {
                    if (exoPlayerCriancas.getPlayWhenReady()){
                        exoPlayerCriancas.setPlayWhenReady(false);
                        exoPlayerCriancas.release();
                    }

                }

                if (exoPlayerEspanhol != null) {
                    if (exoPlayerEspanhol.getPlayWhenReady()){
                        exoPlayerEspanhol.setPlayWhenReady(false);
                        exoPlayerEspanhol.release();
                    }

                }

                if (exoPlayerIngles != null) {
                    if (exoPlayerIngles.getPlayWhenReady()){
                        exoPlayerIngles.setPlayWhenReady(false);
                        exoPlayerIngles.release();
                    }

                }

                if (exoPlayerItalianos != null) {
                    if (exoPlayerItalianos.getPlayWhenReady()){
                        exoPlayerItalianos.setPlayWhenReady(false);
                        exoPlayerItalianos.release();
                    }

                }

                if (exoPlayerTocados != null) {
                    if (exoPlayerTocados.getPlayWhenReady()){
                        exoPlayerTocados.setPlayWhenReady(false);
                        exoPlayerTocados.release();
                    }

                }

                if (exoPlayerVozes != null) {
                    if (exoPlayerVozes.getPlayWhenReady()){
                        exoPlayerVozes.setPlayWhenReady(false);
                        exoPlayerVozes.release();
                    }

                }

        // Stops the ticking and moves the base to now. The view is then set to GONE, so it takes
        // no layout space.
        paraCronometro();
        chRelogio.setVisibility(View.GONE);
        paraCronometro();
        // Re-enables the nine station buttons that btRadios disables. Show-all and share are not
        // touched.
        habilitarBotoes();

    }


    /**
     * Installs a tick listener that writes an hours:minutes:seconds string over the default text.
     * It then sets the base to the current elapsed-realtime clock and starts ticking.
     */
    public void comecarCronometro(){
        Chronometer crono = findViewById(R.id.chRelogio);
        crono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Milliseconds since the base. elapsedRealtime keeps counting while the device
                // sleeps, so sleep time is included in the count.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();

                // Integer division splits the milliseconds into whole hours, minutes and seconds.
                // For 3,725,000 ms: h = 1, m = 125,000 / 60,000 = 2 and s = 5,000 / 1,000 = 5.
                int h = (int)(time /3600000);
                int m = (int)(time - h*3600000)/60000;
                int s = (int)(time - h*3600000- m*60000)/1000;

                // Values below 10 get a leading zero, so the example shows 01:02:05; 100 or more
                // hours print with three digits.
                String hh = h < 10 ? "0"+h: h+"";
                String mm = m < 10 ? "0"+m: m+"";
                String ss = s < 10 ? "0"+s: s+"";

                chronometer.setText(hh+":"+mm+":"+ss);
            }
        });
        // The base is set before start, so the first tick measures from this call.
        crono.setBase(SystemClock.elapsedRealtime());
        crono.start();
    }

    public void paraCronometro(){
        // Installs the same formatting listener as comecarCronometro, then sets the base to now
        // and stops ticking.
        Chronometer crono = findViewById(R.id.chRelogio);
        crono.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();

                int h = (int)(time /3600000);
                int m = (int)(time - h*3600000)/60000;
                int s = (int)(time - h*3600000- m*60000)/1000;

                String hh = h < 10 ? "0"+h: h+"";
                String mm = m < 10 ? "0"+m: m+"";
                String ss = s < 10 ? "0"+s: s+"";

                chronometer.setText(hh+":"+mm+":"+ss);
            }
        });
        crono.setBase(SystemClock.elapsedRealtime());
        crono.stop();

    }

    /**
     * Starts the Mobile Ads SDK, binds the banner view into mAdView and requests an ad with a
     * default request. The completion callback is empty, so the load is sent without waiting for
     * initialization to finish.
     */
    public void admobP(){
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this,new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // Gets the id GoogleADS.
        mAdView = findViewById(R.id.adView);

        // Set the requisition
        AdRequest adRequestAdmob = new AdRequest.Builder().build();

        // Needs mAdView assigned just above; onCreate attaches its listener only after this method
        // returns.
        mAdView.loadAd(adRequestAdmob);

    }

    /**
     * Click handler for the station and show-all buttons. The tapped view's id picks the layout
     * and player to start, and also picks the name of the analytics event logged at the end.
     */
    public void btRadios(View view) {

        Bundle params = new Bundle();
        String btName = null;

        // Stores the raw view id in the event parameters under the key BotaoID.
        params.putInt("BotaoID", view.getId());

        // Each station case follows the same order: narrow the visible buttons, start the stream,
        // then disable the tapped button.
        switch (view.getId()){
            case R.id.btAvulsos:

                // The layout switch runs first; playAvulsos then shows and restarts the timer.
                btAvulsos();
                playAvulsos();
                // Disabling the button stops a second tap from building another player on top of
                // the running one. habilitarBotoes re-enables every station button when the
                // stations are stopped.
                btAvulsos.setEnabled(false);
                btName = "btRadiosAvulsos";
                break;
            case R.id.btCantados:

                btCantados();
                playCantados();
                btCantados.setEnabled(false);
                btName = "btRadiosCantados";
                break;
            case R.id.btCorais:

                btCorais();
                playCorais();
                btCorais.setEnabled(false);
                btName = "btRadiosCorais";
                break;
            case R.id.btCrianca:

                btCriancas();
                playCriancas();
                btCriancas.setEnabled(false);
                btName = "btRadiosCriancas";
                break;
            case R.id.btEspanhol:

                btEspanhol();
                playEspanhol();
                btEspanhol.setEnabled(false);
                btName = "btRadiosEspanhol";
                break;
            case R.id.btIngles:

                btIngles();
                playIngles();
                btIngles.setEnabled(false);
                btName = "btRadiosIngles";
                break;
            case R.id.btItalianos:

                btItalianos();
                playItalianos();
                btItalianos.setEnabled(false);
                btName = "btRadiosItalianos";
                break;
            case R.id.btMostrarTodas:
                // Restores all nine station buttons and replays their entry animations. No button
                // is disabled in this case.
                btMostrarTodas();
                // This is the only path that stops playback and resets the timer. Tapping a
                // station only shows that one station's button plus "show all" and share.
                stopTodasRadios();
                btName = "btMostrarTodasRadios";
                break;
            case R.id.btTocados:

                btTocados();
                playTocados();
                btTocados.setEnabled(false);
                btName = "btRadiosTocados";
                break;
            case R.id.btVozes:

                btVozes();
                playVozes();
                btVozes.setEnabled(false);
                btName = "btRadiosVozes";
                break;
        }
        // Logs one event per tap, named in the matched case. An id that matches no case leaves
        // btName null here.
        mFirebaseAnalytics.logEvent(btName,params);
    }

    /**
     * Reached only through stopTodasRadios.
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
     * Switches to the single-station view for this station. Show-all and this button share one
     * animation instance, and share gets its own. The banner row appears, and the other eight
     * station buttons become GONE so they free their space. The methods below follow the same
     * pattern for their own buttons.
     */
    public void btAvulsos(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btAvulsos.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

        // The banner row appears only in the single-station view; btMostrarTodas hides it again.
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
     * Same single-station switch as btAvulsos, keeping the Cantados button visible.
     */
    public void btCantados(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btCantados.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Corais station button with show-all and share.
     */
    public void btCorais(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btCorais.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Criancas station button with show-all and share.
     */
    public void btCriancas(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btCriancas.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Espanhol station button with show-all and share.
     */
    public void btEspanhol(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btEspanhol.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Ingles station button with show-all and share.
     */
    public void btIngles(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btIngles.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Italianos station button with show-all and share.
     */
    public void btItalianos(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btItalianos.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Tocados station button with show-all and share.
     */
    public void btTocados(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btTocados.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Same switch, keeping only the Vozes station button with show-all and share.
     */
    public void btVozes(){

        Animation btAnim10 = AnimationUtils.loadAnimation(this, R.anim.bt_anim10);
        Animation btAnim11 = AnimationUtils.loadAnimation(this, R.anim.bt_anim11);

        btMostrarTodas.startAnimation(btAnim10);
        btVozes.startAnimation(btAnim10);
        btCompartilhar.startAnimation(btAnim11);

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
     * Returns to the full list. It hides the banner row, share and show-all, then makes the nine
     * station buttons visible. Playback is left to the caller, which in btRadios runs
     * stopTodasRadios right after this.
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

        // Runs after the visibility changes, so the station buttons animate as they reappear.
        botoesAnimar();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Fills the toolbar menu from the menu resource; returning true lets it show.
        getMenuInflater().inflate(R.menu.menu_m, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handles the two menu entries and passes any other item to the superclass.
        switch (item.getItemId()){
            case R.id.action_apps:
                // Opens the Apps activity on top of this one; playback is not stopped on this
                // path.
                Intent intentApps = new Intent(MainActivityF.this, Apps.class);
                startActivity(intentApps);
                return true;

            case R.id.action_irmao:
                Intent intent = new Intent(MainActivityF.this, MainActivity.class);

                // Stores the value irmao under the key language in the AppPrefs file before
                // MainActivity starts; commit then writes it synchronously.
                preferences = getSharedPreferences("AppPrefs", MODE_PRIVATE);
                prefsEditor = preferences.edit();
                prefsEditor.putString("language", "irmao").apply();
                prefsEditor.commit();

                startActivity(intent);
                // Code after finish still runs, so the stations are released even though the
                // activity is closing.
                finish();
                stopTodasRadios();
                return true;
            // Falls through to the superclass call below.
            default:
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the calistoga font from the app assets and applies it to the informative text and ten
     * buttons, creating a new Typeface from the same file for each one. The local button variables
     * shadow the fields, which onCreate assigns afterward. The share button keeps its default
     * font.
     */
    public void trocarFontes(){
        //---------------------------TEXT-------------------------------------------------------

        Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");

        AppCompatTextView textInformative = findViewById(R.id.tvtext);
        textInformative.setTypeface(typeFace);
        //---------------------------BUTTONS-------------------------------------------------------

        Typeface typeFace1 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        // Cast to AppCompatButton, which MaterialButton extends, so these are the same views later
        // bound to the fields.
        AppCompatButton btAvulsos = findViewById(R.id.btAvulsos);
        btAvulsos.setTypeface(typeFace1);

        Typeface typeFace2 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btCantados = findViewById(R.id.btCantados);
        btCantados.setTypeface(typeFace2);

        Typeface typeFace3 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btCorais = findViewById(R.id.btCorais);
        btCorais.setTypeface(typeFace3);

        Typeface typeFace4 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btCriancas = findViewById(R.id.btCrianca);
        btCriancas.setTypeface(typeFace4);

        Typeface typeFace5 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btEspanhol = findViewById(R.id.btEspanhol);
        btEspanhol.setTypeface(typeFace5);

        Typeface typeFace6 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btIngles = findViewById(R.id.btIngles);
        btIngles.setTypeface(typeFace6);

        Typeface typeFace7 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btItalianos = findViewById(R.id.btItalianos);
        btItalianos.setTypeface(typeFace7);

        Typeface typeFace8 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btTocados = findViewById(R.id.btTocados);
        btTocados.setTypeface(typeFace8);

        Typeface typeFace9 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btVozes = findViewById(R.id.btVozes);
        btVozes.setTypeface(typeFace9);

        Typeface typeFace10 = Typeface.createFromAsset(getAssets(), "fonts/calistoga.ttf");
        AppCompatButton btMostrarTodas = findViewById(R.id.btMostrarTodas);
        btMostrarTodas.setTypeface(typeFace10);
        //---------------------------BUTTONS-------------------------------------------------------
    }

    /**
     * Shares a store link through one messaging app, chosen by package name, but only if that app
     * is installed.
     */
    public void btCompartilhar(View view) {

        PackageManager pm=this.getPackageManager();
        try {
            // Serves only as an install check: getPackageInfo throws NameNotFoundException when
            // the package is absent, and control jumps to the toast.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            // Naming the package sends the intent straight to that app instead of showing a
            // chooser.
            waIntent.setPackage("com.whatsapp");

            // The link is built from this app's own package name, so it follows the installed
            // application id.
            waIntent.putExtra(Intent.EXTRA_TEXT,"A melhor Rádio da CCB, veja ai: https://play.google.com/store/apps/details?id="+getPackageName());
            startActivity(waIntent);

        } catch (PackageManager.NameNotFoundException e) {
            // Shown when the messaging app is missing; nothing is shared in that case.
            Toast.makeText(this, getString(R.string.uninstall), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Counts launches in the configuracoes preferences under the key vezes and shows the rating
     * dialog on the launch that reads 4. For example, the first launch reads 0 and writes 1, and
     * the fifth launch reads 4 and shows the dialog.
     */
    public void showAvaliacao() {

        SharedPreferences pref = getSharedPreferences("configuracoes", MODE_PRIVATE);
        int contAcesso = pref.getInt("vezes", 0);
        final SharedPreferences.Editor editor = pref.edit();

        // At exactly 4 this branch does not raise the count. Only the OK button writes 5, after
        // which neither branch matches and the dialog never appears again. The other button leaves
        // the count at 4, so the dialog returns on the next launch.
        if (contAcesso == 4) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The custom layout holds the rating bar shown under the message.
                final View dialogLayout = inflater.inflate(R.layout.x_avaliacao, null);
                final RatingBar ratingBar = dialogLayout.findViewById(R.id.ratingBar);

                builder.setMessage(R.string.texto_avaliacao);

                // Copied into a final local so the anonymous listener can read it.
                final int vezesQueAcessou = contAcesso;
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        Float classificacao = ratingBar.getRating();
                        // Raising the count to 5 before leaving for the store stops the prompt
                        // from coming back.
                        editor.putInt("vezes", vezesQueAcessou + 1);
                        editor.commit();
                        String urlApp = getPackageName();
                        try {
                            // Tries the market scheme first. ActivityNotFoundException means
                            // nothing handles that scheme, so the https store page is opened
                            // instead.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + urlApp)));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + urlApp)));
                        }

                    }
                });
                builder.setNegativeButton(R.string.sair, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();

                    }
                });

                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.setCancelable(false);
                builder.setView(dialogLayout);
                builder.show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is printed and skipped, so
                // startup continues without the prompt.
                e.printStackTrace();
            }

        } else if (contAcesso < 4) {
            // Each launch below the threshold adds one with a synchronous commit.
            editor.putInt("vezes", contAcesso + 1);
            editor.commit();
        }

    }

    public void showSair() {
        // Confirmation dialog opened from onBackPressed, with the x_sair layout shown under the
        // message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View dialogLayout = inflater.inflate(R.layout.x_sair, null);
        builder.setMessage(R.string.texto_sair);
        builder.setPositiveButton(R.string.ssair, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // This closes only this activity. Players that are still running are released in
                // onDestroy.
                finish();

                }
        });
        builder.setNegativeButton(R.string.cancelar, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Only dismisses the dialog; the screen and any playback stay as they were.
                dialogInterface.dismiss();

            }
        });

        // Back presses and outside taps do not close it, so the user has to pick leave or cancel.
        builder.setCancelable(false);
        builder.setView(dialogLayout);
        builder.show();
    }

}
