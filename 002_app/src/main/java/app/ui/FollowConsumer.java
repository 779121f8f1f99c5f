/*
 * Forwards each follow result it receives to the live event bus as a FollowEvent, inside a trace
 * section. A single shared instance is exposed.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class FollowConsumer<T> implements EventConsumer {
    public static final FollowConsumer INSTANCE = new FollowConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("MultiGuestV3GuestMaskControllerV2@1395.follow$1");
        // The argument must be a FollowPair, or the cast throws.
        FollowPair followPair = (FollowPair) obj;
        LiveEventBus.getDefault().post(new FollowEvent(followPair));
        TraceLogger.end("MultiGuestV3GuestMaskControllerV2@1395.follow$1");
    }
}
