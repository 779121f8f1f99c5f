/*
 * Deferred action that logs a join-group-direct event and then forwards it to the channel's event
 * listener. The event is built from the raw layer message, the group id from the IM model and the
 * message's business content.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinGroupDirectDispatcher extends Lambda implements Function0<Unit> {
    public final LinkEventContext session;
    public final LinkMicImModel imModel;
    public final LinkLayerMessage message;

    public JoinGroupDirectDispatcher(LinkEventContext session, LinkMicImModel imModel, LinkLayerMessage message) {
        super(0);
        this.session = session;
        this.imModel = imModel;
        this.message = message;
    }

    @Override
    public final Unit invoke() {
        LinkEventContext session = this.session;
        DebugLogger2.logInfo(session.channel.logTag, session.sessionId,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("handleLayerMessage joinGroupDirectModel = ")
                        .append(imModel.joinGroupDirectModel)), null, null);
        LinkLayerMessage message = this.message;
        JoinGroupDirectModel directModel = imModel.joinGroupDirectModel;
        // groupId falls back to 0 when the IM model has no joinGroupDirectModel.
        long groupId = directModel != null ? directModel.groupId : 0L;
        JoinGroupDirectIMModel model = new JoinGroupDirectIMModel(message, groupId, message.bizContent);
        // The listener is taken from the channel when invoke runs. If none is set, the model is
        // built but discarded, while the log line above is still written.
        LinkMicEventListener listener = session.channel.eventListener;
        if (listener != null) {
            listener.onJoinGroupDirect(model);
        }
        return Unit.INSTANCE;
    }
}
