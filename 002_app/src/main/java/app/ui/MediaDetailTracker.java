package app.ui;

/**
 * Tracks entry into the media-detail screen.
 *
 * The no-op implementation is available as {@link MediaDetailTrackerHolder#NO_OP}.
 */
public interface MediaDetailTracker {
    /**
     * Shortcut to the holder singleton, through which NO_OP is also reachable.
     */
    MediaDetailTrackerHolder INSTANCE = MediaDetailTrackerHolder.INSTANCE;

    /** Called when the user enters the media-detail screen. */
    void onMediaDetailEnter(MediaType6 mediaType);
}
