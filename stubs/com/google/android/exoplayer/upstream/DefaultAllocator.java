/*
 * Stand-in for ExoPlayer v1, which no registry serves here: a small working replacement that
 * hands the stream on to the platform's android.media.MediaPlayer.
 */
package com.google.android.exoplayer.upstream;

public class DefaultAllocator implements Allocator {

    /**
     * The size is ignored, unlike ExoPlayer's allocator.
     */
    public DefaultAllocator(int individualAllocationSize) {
    }
}
