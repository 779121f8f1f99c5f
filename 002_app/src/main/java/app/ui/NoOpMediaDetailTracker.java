package app.ui;

/**
 * No-op fallback implementation of {@link MediaDetailTracker}.
 */
public final class NoOpMediaDetailTracker implements MediaDetailTracker {

    /**
     * Ignores every entry; no timing state is recorded.
     */
    @Override
    public void onMediaDetailEnter(MediaType6 mediaType) {
    }
}
