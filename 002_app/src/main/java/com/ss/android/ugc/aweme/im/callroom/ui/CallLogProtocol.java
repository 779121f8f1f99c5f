/*
 * Plugs call log messages of type 1823 into the skeleton message list. It names the send and
 * receive power cell classes that render them, reports itself always enabled with the
 * CALL_LOG_CARD ordering, and builds the per-message wrappers. Both wrapper factories fetch
 * IIMMessageBubbleService, ask it for a bubble item and wrap that with the cell callback. The list
 * adapter is created around this protocol.
 */
package com.ss.android.ugc.aweme.im.callroom.ui;

import app.ui.BubbleMessageItem;
import app.ChatMessage2;
import app.ui.CellCallback;
import app.LazyValue;
import app.ui.MessageTypeSet;
import app.ui.MessageWrapper4;
import app.ui.MsgHandlerCheck;
import app.ui.PowerCellDataSource;
import app.ui.ProtocolAdapter;
import app.ReceiveMessageWrapper;
import app.SendMessageWrapper;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.messagelist.api.ui.IIMMessageBubbleService;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class CallLogProtocol implements SkeletonMessageListProtocol {
    public final Class<? extends IMSkeletonLayoutPowerCell<?, SendMessageWrapper>> sendCellClass = CallLogSendPowerCell.class;
    public final Class<? extends IMSkeletonLayoutPowerCell<?, ReceiveMessageWrapper>> receiveCellClass = CallLogReceivePowerCell.class;

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, SendMessageWrapper>> getSendCellClass() {
        return sendCellClass;
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, ReceiveMessageWrapper>> getReceiveCellClass() {
        return receiveCellClass;
    }

    @Override
    public final PowerCellDataSource<SendMessageWrapper> getSendDataSource() {
        // No data source is supplied for either direction; both getters return null.
        return null;
    }

    @Override
    public final PowerCellDataSource<ReceiveMessageWrapper> getReceiveDataSource() {
        return null;
    }

    // Message type handled by this protocol
    public final MessageTypeSet msgTypes = new MessageTypeSet(new int[]{1823});

    @Override
    public final MessageListProtocolEnum getInterceptOrdering() {
        return interceptOrdering;
    }

    public final MessageListProtocolEnum interceptOrdering = MessageListProtocolEnum.CALL_LOG_CARD;

    @Override
    public final boolean isEnabled() {
        // No feature switch is checked; the protocol is enabled unconditionally.
        return true;
    }

    @Override
    public final MsgHandlerCheck getMsgHandlerCheck() {
        // The type set built from 1823 serves as the handler check.
        return msgTypes;
    }

    @Override
    public final List intercept(List input) {
        // Returns the list it receives, so this protocol leaves ordering and content untouched.
        return input;
    }

    @Override
    public final MessageWrapper4 createSendWrapper(List payloads, ChatMessage2 message, int position, CellCallback callback) {
        // Without the bubble service no wrapper can be built, so a missing implementation throws
        // IllegalArgumentException instead of returning null.
        IIMMessageBubbleService service = (IIMMessageBubbleService) PluggableExtentionKt.pluggableSpiForReal(IIMMessageBubbleService.class);
        if (service == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // The payloads, message and position arguments are not used; the item is built from a null
        // argument, and only the callback reaches the wrapper.
        BubbleMessageItem bubbleItem = service.createSendBubbleItem(null);
        return new SendMessageWrapper(bubbleItem, callback);
    }

    @Override
    public final MessageWrapper4 createReceiveWrapper(List payloads, ChatMessage2 message, int position, CellCallback callback) {
        IIMMessageBubbleService service = (IIMMessageBubbleService) PluggableExtentionKt.pluggableSpiForReal(IIMMessageBubbleService.class);
        if (service == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // Mirrors createSendWrapper with the receive-side bubble item and wrapper type.
        BubbleMessageItem bubbleItem = service.createReceiveBubbleItem(null);
        return new ReceiveMessageWrapper(bubbleItem, callback);
    }

    @Override
    public final ProtocolAdapter createAdapter(LazyValue onMessageClick) {
        // The adapter receives this protocol and the lazy click handler as given.
        return new ProtocolAdapter((SkeletonMessageListProtocol) this, onMessageClick);
    }
}
