/*
 * Immutable carrier for everything needed to play one alpha-channel streak animation: the video
 * source, the streak level and count, the story, milestone and loop flags, and an overlay bitmap.
 */
package app.ui;

import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

public final class AlphaPlayParams {
    public final int streakLevel;
    public final DataSource dataSource;
    public final boolean isStory;
    public final int streakCount;
    public final boolean isMilestone;
    public final int totalCount;
    public final boolean isLoop;
    public final Bitmap bitmap;

    /**
     * Each argument is stored as given, without checks; the bitmap reference is shared with the
     * caller.
     */
    public AlphaPlayParams(int streakLevel, DataSource dataSource, boolean isStory, int streakCount,
            boolean isMilestone, int totalCount, boolean isLoop, Bitmap bitmap) {
        this.streakLevel = streakLevel;
        this.dataSource = dataSource;
        this.isStory = isStory;
        this.streakCount = streakCount;
        this.isMilestone = isMilestone;
        this.totalCount = totalCount;
        this.isLoop = isLoop;
        this.bitmap = bitmap;
    }
}
