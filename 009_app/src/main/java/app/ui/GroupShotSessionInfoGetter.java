/*
 * Reaches the session info through the slot's sessionInfoLazy, which yields a ChatContext. The
 * read happens on each invocation, not at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.groupshot.vh.AIGroupShotGetStartedReusedUISlot;
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

import kotlin.jvm.functions.Function0;

/** Lambda that reads sessionInfo from chatContext. */
public final class GroupShotSessionInfoGetter extends Lambda implements Function0<SessionInfo> {
    public final AIGroupShotGetStartedReusedUISlot slot;

    public GroupShotSessionInfoGetter(AIGroupShotGetStartedReusedUISlot slot) {
        super(0);
        this.slot = slot;
    }

    @Override
    public SessionInfo invoke() {
        ChatContext ctx = (ChatContext) slot.sessionInfoLazy.getValue();
        // A null ChatContext gives a null SessionInfo rather than an exception.
        return ctx != null ? ctx.sessionInfo : null;
    }
}
