/*
 * Callback for seek progress and seek completion on a cast Aweme, with position and duration
 * passed as longs.
 */
package com.ss.android.ugc.aweme.casting.api;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public interface ICastingSeekListener {
    void onSeekTo(long progressMs, long totalDurationMs, Aweme aweme, String str);
    void onSeekComplete(Aweme aweme);
}
