/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    /** Sets the stream at uri as the player's data source. */
    void open(MediaPlayer player, Uri uri) throws IOException;
}
