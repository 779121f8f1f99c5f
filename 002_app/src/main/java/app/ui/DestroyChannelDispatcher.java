/*
 * Deferred action that reports a channel-destroy layer message to a LinkMicEventListener, along
 * with the channel's current user counts. It looks up the owner named in finishContent among the
 * channel's users to get a link-mic id. It then builds the requester LinkUser through the context,
 * wraps the finish reason into a CustomLinkMessage and calls onDestroyChannel. The counts are read
 * when invoke runs, not at construction.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ExtraDataWrapper;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linkcore.FinishChannelContent;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DestroyChannelDispatcher extends Lambda implements Function0<Unit> {
    public final LinkEventContext handler;
    public final LinkLayerMessage message;
    public final LinkMicEventListener listener;

    public DestroyChannelDispatcher(LinkMicEventListener listener, LinkEventContext handler, LinkLayerMessage message) {
        super(0);
        this.handler = handler;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public final Unit invoke() {
        LinkEventContext handler = this.handler;
        LinkUserManager userManager = handler.channel.userManager;
        FinishChannelContent finishChannelContent = message.finishContent;
        Player owner = null;
        // -1 is the lookup key when finishContent, its owner or the owner's uid is missing. For
        // example, a message with no finishContent searches for user -1; if none is found,
        // toLinkUser gets a null owner and a null id.
        long ownerUid = -1L;
        if (finishChannelContent != null) {
            owner = finishChannelContent.owner;
            Player player = finishChannelContent.owner;
            if (player != null) {
                Long uid = player.uid;
                if (uid != null) {
                    ownerUid = uid.longValue();
                }
            }
        }
        LinkUser user = userManager.findUserByUserId(ownerUid);
        LinkUser destroyRequester = handler.toLinkUser(owner, user != null ? user.linkMicId : null);
        // userCount comes from getUserCount, while seiCount is the size of the seiUsers
        // collection; both are passed beside the message.
        int userCount = userManager.getUserCount();
        int seiCount = userManager.seiUsers.size();
        CustomLinkMessage customMessage = MessageConverter.toCustomMessage(
                message, new ExtraDataWrapper(null,
                        finishChannelContent != null ? finishChannelContent.finishReason : null, 0, new LinkMessage()));
        listener.onDestroyChannel(handler.channel,
                new DestroyChannelMessage(destroyRequester, customMessage), userCount, seiCount);
        return Unit.INSTANCE;
    }
}
