/*
 * Supplies the chat session info held by the banner slot's session holder, or null when no
 * ChatContext is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.interactive.task.game.notice.GameChallengeBannerCardReusedUISlot;

import kotlin.jvm.functions.Function0;

public final class BannerSessionInfoProvider extends Lambda implements Function0<SessionInfo> {
    public final GameChallengeBannerCardReusedUISlot slot;

    public BannerSessionInfoProvider(GameChallengeBannerCardReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public final SessionInfo invoke() {
        // The holder's value is cast to ChatContext, so any other stored type throws
        // ClassCastException here.
        ChatContext chatContext = (ChatContext) slot.sessionHolder.getValue();
        // A missing context comes back to the caller as null instead of an exception.
        if (chatContext == null) {
            return null;
        }
        return chatContext.sessionInfo;
    }
}
