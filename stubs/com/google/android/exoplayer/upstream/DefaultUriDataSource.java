/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer.upstream;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Collections;

public class DefaultUriDataSource implements DataSource {

    private final Context context;
    private final String userAgent;

    /** Transfers are not reported, so the listener is not used. */
    public DefaultUriDataSource(Context context, Object listener, String userAgent) {
        this.context = context;
        this.userAgent = userAgent;
    }

    @Override
    public void open(MediaPlayer player, Uri uri) throws IOException {
        // The user agent goes as a MediaPlayer request header.
        player.setDataSource(context, uri, Collections.singletonMap("User-Agent", userAgent));
    }
}
