/*
 * Listens for partnership anchor IM messages on a live room's message manager. For messages with
 * changeMode 1, it binds the room's DataChannel to the game partnership service for the given
 * anchor. Registration happens in the constructor, so the listener is active as soon as it is
 * built, provided the channel supplies a message manager.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.game.service.IGamePartnershipService;
import com.bytedance.android.livesdk.model.message.PartnershipAnchorMessage;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.lang.ref.WeakReference;

/** OnIMMessageListener: when changeMode==1, binds the DataChannel to IGamePartnershipService via ServiceLocator7. */
public final class PartnershipMessageListener implements OnIMMessageListener {
    public final long anchorId;
    /**
     * Held weakly so the listener, which the message manager may keep, does not keep the channel
     * alive. Binding stops once the channel is collected.
     */
    public WeakReference<DataChannel> channelRef;
    public IMessageManager messageManager;

    public PartnershipMessageListener(long anchorId, DataChannel channel) {
        this.anchorId = anchorId;
        this.channelRef = new WeakReference<>(channel);
        // If the channel holds no message manager, the listener is never registered and receives
        // nothing.
        this.messageManager = (IMessageManager) channel.getData(MessageManagerKey.class);
        if (this.messageManager != null) {
            this.messageManager.addMessageListener(MessageType2.PARTNERSHIP_ANCHOR_MESSAGE.getIntType(), this);
        }
    }

    @Override
    public String messageListenerBizTag() { return "game_partnership_anchor_message"; }
    @Override
    public IMListenerType messageListenerType() { return IMListenerType.ASYNC; }

    @Override
    public void onMessage(IMessage iMessage) {
        // Other change modes and other message types are ignored.
        if ((iMessage instanceof PartnershipAnchorMessage) && ((PartnershipAnchorMessage) iMessage).changeMode == 1) {
            WeakReference<DataChannel> ref = this.channelRef;
            if (ref != null) {
                DataChannel channel = ref.get();
                if (channel != null) {
                    IGamePartnershipService gameService = ServiceLocator7.getService(IGamePartnershipService.class);
                    gameService.bindPartnershipChannel(this.anchorId, channel);
                }
            }
        }
    }
}
