/*
 * Shared singleton consumer that ignores the value passed in and only records one begin/end trace
 * event pair.
 */
package app.ui;

public final class GuestFollowConsumer<T> implements Consumer2 {
    public static final GuestFollowConsumer INSTANCE = new GuestFollowConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiGuestV3GuestMaskControllerV2@1395.updateFollowStatus$2");
        TraceLogger.end("MultiGuestV3GuestMaskControllerV2@1395.updateFollowStatus$2");
    }
}
