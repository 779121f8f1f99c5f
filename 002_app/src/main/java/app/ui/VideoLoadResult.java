/*
 * Immutable outcome of one video load: a success flag, the items, hasMore and isEmpty flags, and
 * an optional error.
 */
package app.ui;

import java.util.List;

public final class VideoLoadResult {
    public final boolean success;

    public final List<VideoItem> videos;

    public final boolean isEmpty;

    public final boolean hasMore;

    public final Throwable error;

    /**
     * The parameter order passes hasMore before isEmpty, unlike the field order, so callers must
     * not swap them.
     */
    public VideoLoadResult(boolean success, List<VideoItem> videos, boolean hasMore,
                             boolean isEmpty, Throwable error) {
        this.success = success;
        this.videos = videos;
        this.hasMore = hasMore;
        this.isEmpty = isEmpty;
        this.error = error;
    }
}
