/*
 * Immutable record of one photo load request: the image, its size pair, its index and a retry
 * flag, all set in the constructor. ImageLoadMonitor reads the index from it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.PhotoModeImage;

import kotlin.Pair;

public final class PhotoLoadInfo {
    public final int index;
    public final PhotoModeImage image;
    public final boolean retry;
    public final Pair<Integer, Integer> sizePair;

    public PhotoLoadInfo(PhotoModeImage image, Pair<Integer, Integer> pair, int i, boolean z) {
        this.image = image;
        this.sizePair = pair;
        this.index = i;
        this.retry = z;
    }
}
