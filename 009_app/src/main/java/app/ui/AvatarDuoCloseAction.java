/*
 * Reports a close of the avatar duo prompt by passing the session's conversation id, the event
 * sink and the action name "close" to AvatarDuoTracker, then returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AvatarDuoCloseAction extends LambdaBase implements Function0 {
    public final SessionInfo sessionInfo;

    public final ChatEventSink eventSink;

    @Override
    public final Object invoke() {
        AvatarDuoTracker.track(sessionInfo.getConversationId(), eventSink, "close");
        return Unit.INSTANCE;
    }

    public AvatarDuoCloseAction(SessionInfo sessionInfo, ChatEventSink eventSink) {
        super(0);
        this.sessionInfo = sessionInfo;
        this.eventSink = eventSink;
    }
}
