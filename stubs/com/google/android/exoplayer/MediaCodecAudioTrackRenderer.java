/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer;

import android.media.MediaPlayer;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import java.io.IOException;

public class MediaCodecAudioTrackRenderer extends TrackRenderer {

    private final ExtractorSampleSource source;

    public MediaCodecAudioTrackRenderer(ExtractorSampleSource source) {
        this.source = source;
    }

    /**
     * Hands the source to MediaPlayer; no MediaCodec decoding.
     */
    @Override
    void open(MediaPlayer player) throws IOException {
        source.open(player);
    }
}
