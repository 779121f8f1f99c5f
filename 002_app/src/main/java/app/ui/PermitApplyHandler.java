/*
 * Routes a permit-apply result to either the moderator callback or the audience callback of a
 * LinkMicEventListener. Unlike the invite handler, the role flag is fixed when the handler is
 * created rather than read from the channel when it runs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreModelKt;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.PermitApplyContent;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Moderator receives onPermitApplyAsModerator; audience receives onPermitApply
// only when it is the applier.
public final class PermitApplyHandler extends Lambda implements Function0<Unit> {
    public final boolean isModerator;
    public final LinkMicEventListener listener;
    public final LinkEventContext session;
    public final PermitApplyMessage permitMessage;
    public final LinkLayerMessage rawMessage;

    public PermitApplyHandler(boolean isModerator, LinkMicEventListener listener,
                              LinkEventContext session, PermitApplyMessage permitMessage, LinkLayerMessage rawMessage) {
        super(0);
        this.isModerator = isModerator;
        this.listener = listener;
        this.session = session;
        this.permitMessage = permitMessage;
        this.rawMessage = rawMessage;
    }

    @Override
    public final Unit invoke() {
        if (isModerator) {
            listener.onPermitApplyAsModerator(session.channel, permitMessage);
        } else {
            // On the audience side, the applier comes from the raw message's permitApplyContent
            // and is null when that content is missing. playerIsCurrentUserOrNull on that value
            // decides whether the permit reaches onPermitApply.
            PermitApplyContent permitApplyContent = rawMessage.permitApplyContent;
            Player applier = permitApplyContent != null ? permitApplyContent.applier : null;
            if (!LinkCoreModelKt.playerIsCurrentUserOrNull(applier)) {
                // A failed check only logs a warning with the session id, and the permit message
                // is not delivered to any callback.
                DebugLogger2.logWarning(session.channel.logTag, session.sessionId,
                        "onAudienceHandlePermitApplyMessage: moderator receive permit message", null, null);
            } else {
                listener.onPermitApply(session.channel, permitMessage);
            }
        }
        return Unit.INSTANCE;
    }
}
