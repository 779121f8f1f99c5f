/*
 * Deferred action that reports a channel-creation layer message to a LinkMicEventListener. When
 * invoked, it resolves the owner into a LinkUser through the LinkEventContext and converts the raw
 * message to a CustomLinkMessage. It then calls onCreateChannel on the context's channel. All
 * inputs are captured at construction, so the message it reports is the one given then.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.model.message.linkcore.CreateChannelContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CreateChannelDispatcher extends Lambda implements Function0<Unit> {
    public final LinkLayerMessage message;
    public final LinkMicEventListener listener;
    public final LinkEventContext handler;

    public CreateChannelDispatcher(LinkMicEventListener listener, LinkEventContext handler, LinkLayerMessage message) {
        super(0);
        this.message = message;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        CreateChannelContent createChannelContent = message.createChannelContent;
        Player owner = null;
        String ownerLinkMicId = null;
        // A message without createChannelContent is still dispatched: owner and id stay null, and
        // toLinkUser receives both as null.
        if (createChannelContent != null) {
            owner = createChannelContent.owner;
            ownerLinkMicId = createChannelContent.ownerLinkMicId;
        }
        LinkUser linkUser = handler.toLinkUser(owner, ownerLinkMicId);
        LinkMicEventListener listener = this.listener;
        LinkListChannel channel = handler.channel;
        channel.getMicManager();
        CustomLinkMessage customLinkMessage = MessageConverter.toCustomMessage(message, null);
        CreateChannelContent createChannelContent2 = message.createChannelContent;
        // The session id defaults to the empty string, so CreateChannelMessage never gets null. It
        // stays empty when either the content or its ownerLinkerSessionId is null.
        String ownerLinkerSessionId = "";
        if (createChannelContent2 != null) {
            String value = createChannelContent2.ownerLinkerSessionId;
            if (value != null) {
                ownerLinkerSessionId = value;
            }
        }
        listener.onCreateChannel(channel, new CreateChannelMessage(linkUser, customLinkMessage, ownerLinkerSessionId));
        return Unit.INSTANCE;
    }
}
