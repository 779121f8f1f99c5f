/*
 * Forwards each follow result it receives to the live event bus as a FollowEvent, inside its own
 * trace section. A single shared instance is exposed.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class NicknameFollowConsumer<T> implements EventConsumer {
    public static final NicknameFollowConsumer INSTANCE = new NicknameFollowConsumer<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("NicknameBizViewElement@2bb5.follow$1");
        // The argument must be a FollowPair, or the cast throws.
        FollowPair followPair = (FollowPair) obj;
        LiveEventBus.getDefault().post(new FollowEvent(followPair));
        TraceLogger.end("NicknameBizViewElement@2bb5.follow$1");
    }
}
