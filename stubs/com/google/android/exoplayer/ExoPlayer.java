/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer;

import android.media.MediaPlayer;
import android.util.Log;

import java.io.IOException;

public final class ExoPlayer {

    public static final class Factory {

        /**
         * rendererCount is ignored here, unlike ExoPlayer v1, which builds a player for that many
         * renderers.
         */
        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayer();
        }
    }

    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean prepared;
    private boolean playWhenReady;

    private ExoPlayer() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                prepared = true;
                if (playWhenReady) {
                    player.start();
                }
            }
        });
    }

    public void prepare(TrackRenderer... renderers) {
        try {
            for (TrackRenderer renderer : renderers) {
                renderer.open(mediaPlayer);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            Log.e("ExoPlayer", "The stream could not be opened", e);
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (!prepared) {
            return;
        }
        if (playWhenReady) {
            mediaPlayer.start();
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void release() {
        mediaPlayer.release();
    }
}
