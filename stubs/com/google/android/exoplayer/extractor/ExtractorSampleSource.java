/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer.extractor;

import android.media.MediaPlayer;
import android.net.Uri;

import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.DataSource;

import java.io.IOException;

public class ExtractorSampleSource {

    private final Uri uri;
    private final DataSource dataSource;

    /** MediaPlayer keeps its own buffer, so the allocator and the buffer size are not used. */
    public ExtractorSampleSource(Uri uri, DataSource dataSource, Allocator allocator, int requestedBufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
    }

    public void open(MediaPlayer player) throws IOException {
        dataSource.open(player, uri);
    }
}
