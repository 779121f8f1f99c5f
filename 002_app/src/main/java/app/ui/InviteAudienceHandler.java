/*
 * Routes an invite to the listener callback that fits the local role. isModerator is read from the
 * context's channel when invoke runs, so a role change between construction and execution takes
 * effect.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.model.message.linkcore.InviteContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Moderator receives onInviteModerator; audience receives onInviteAudience
// only when it is the invitee.
public final class InviteAudienceHandler extends Lambda implements Function0<Unit> {
    public final LinkEventContext session;
    public final LinkMicEventListener listener;
    public final InviteMessage inviteMessage;
    public final LinkLayerMessage rawMessage;

    public InviteAudienceHandler(LinkEventContext session, LinkMicEventListener listener, InviteMessage inviteMessage,
                                 LinkLayerMessage rawMessage) {
        super(0);
        this.session = session;
        this.listener = listener;
        this.inviteMessage = inviteMessage;
        this.rawMessage = rawMessage;
    }

    @Override
    public final Unit invoke() {
        LinkListChannel channel = session.channel;
        if (channel.isModerator) {
            listener.onInviteModerator(channel, inviteMessage);
        } else {
            // On the audience side, the invitee comes from the raw message's inviteContent, and a
            // missing inviteContent yields a null invitee. The result of playerIsCurrentUserOrNull
            // on that value alone decides whether the invite is delivered.
            InviteContent inviteContent = rawMessage.inviteContent;
            Player invitee = inviteContent != null ? inviteContent.invitee : null;
            if (!LinkCoreModelKt.playerIsCurrentUserOrNull(invitee)) {
                // When the check fails, the invite is logged as a warning with the session id and
                // then dropped, so no listener callback runs for it.
                DebugLogger2.logWarning(session.channel.logTag, session.sessionId,
                        "handleInviteMessageForAudience: moderator receive invite message", null, null);
            } else {
                listener.onInviteAudience(session.channel, inviteMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
