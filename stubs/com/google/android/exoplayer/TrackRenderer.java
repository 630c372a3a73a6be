/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer;

import android.media.MediaPlayer;

import java.io.IOException;

public abstract class TrackRenderer {

    /** Gives the player the media that this renderer plays. */
    abstract void open(MediaPlayer player) throws IOException;
}
