package app.ui;

import kotlin.Pair;

/**
 * Implementation of {@link MediaDetailTracker} that records when the
 * media-detail screen is entered and reports the delay until {@link #report()}.
 */
public final class MediaDetailDelayTracker implements MediaDetailTracker {

    /**
     * Both fields are static, so only one entry is pending at a time; a second enter overwrites
     * the first.
     */
    public static Long startTimeMillis;
    public static MediaType6 currentMedia;

    public static final MediaDetailDelayTracker INSTANCE = new MediaDetailDelayTracker();

    /** Report the time elapsed since entry and reset state. */
    public static void report() {
        EventSender3 sender = AccountService2.getEventSender();

        // Without a recorded entry no event is sent, but the state is cleared either way.
        if (startTimeMillis != null && startTimeMillis > 0
                && currentMedia != null) {
            // For example, entering at 1000 ms and reporting at 1450 ms sends a time_cost of
            // "450".
            long delta = System.currentTimeMillis() - startTimeMillis;
            sender.sendEvent("enter_media_detail_delay",
                MapUtils2.mapOf(
                    new Pair<>("time_cost", String.valueOf(delta)),
                    new Pair<>("media_type", currentMedia.getType())
                )
            );
        }

        startTimeMillis = null;
        currentMedia = null;
    }

    @Override
    public void onMediaDetailEnter(MediaType6 mediaType) {
        // Overwrites any earlier entry that was not yet reported.
        startTimeMillis = System.currentTimeMillis();
        currentMedia = mediaType;
    }
}
