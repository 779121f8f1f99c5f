/*
 * Deferred action that forwards a direct-join layer message to a LinkMicEventListener as
 * onDirectJoin on the context's channel. The joining user and the mic info arrive already built by
 * the caller. Only the custom message and the joiner's session id are derived here, from the raw
 * message.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.OnLineMicInfo;
import com.bytedance.android.livesdk.model.message.linkcore.JoinDirectContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DirectJoinDispatcher extends Lambda implements Function0<Unit> {
    public final LinkMicEventListener listener;
    public final LinkEventContext context;
    public final LinkUser user;
    public final OnLineMicInfo info;
    public final LinkLayerMessage message;

    public DirectJoinDispatcher(LinkMicEventListener listener, LinkEventContext context,
                                LinkUser user, OnLineMicInfo info, LinkLayerMessage message) {
        super(0);
        this.listener = listener;
        this.context = context;
        this.user = user;
        this.info = info;
        this.message = message;
    }

    @Override
    public final Unit invoke() {
        LinkMicEventListener listener = this.listener;
        LinkListChannel channel = context.channel;
        // No extra data is passed to toCustomMessage here, unlike the destroy path, which wraps a
        // finish reason.
        CustomLinkMessage customLinkMessage = MessageConverter.toCustomMessage(message, null);
        JoinDirectContent joinDirectContent = message.joinDirectContent;
        // The empty string is the fallback when joinDirectContent, its joiner or the joiner's
        // linkerSessionId is null, so DirectJoinMessage always receives a non-null id. A joiner
        // whose session id is set passes that value through unchanged.
        String linkerSessionId = "";
        if (joinDirectContent != null) {
            LinkLayerListUser joiner = joinDirectContent.joiner;
            if (joiner != null) {
                String value = joiner.linkerSessionId;
                if (value != null) {
                    linkerSessionId = value;
                }
            }
        }
        listener.onDirectJoin(channel, new DirectJoinMessage(user, info, customLinkMessage, linkerSessionId));
        return Unit.INSTANCE;
    }
}
