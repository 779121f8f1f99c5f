/*
 * Plugs the transfer-card message type into the skeleton message list. It names the cell classes
 * that draw sent and received cards and the message-type check that claims a message. It also sets
 * where this protocol sits in the intercept order. The list uses getMsgHandlerCheck to decide
 * whether a message belongs here, then calls createSendItem or createReceiveItem to wrap it, and
 * createAdapter binds this protocol to a lazily supplied value. All state lives in final fields
 * set at construction, so every getter returns the same object on each call.
 */
package com.ss.android.ugc.aweme.im.socialpayment.ui;

import app.ui.CellCallback;
import app.ui.ChatMessage2;
import app.ui.LazyValue;
import app.ui.MessageTypeSet;
import app.ui.MessageWrapper4;
import app.ui.MsgHandlerCheck;
import app.ui.PowerCellDataSource;
import app.ui.ProtocolAdapter;
import app.ui.TransferCardReceiveMessage;
import app.ui.TransferCardSendMessage;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class TransferCardProtocol implements SkeletonMessageListProtocol {
    public final Class<? extends IMSkeletonLayoutPowerCell<?, TransferCardSendMessage>> sendCellClass =
            TransferCardSendPowerCell.class;

    public final Class<? extends IMSkeletonLayoutPowerCell<?, TransferCardReceiveMessage>> receiveCellClass =
            TransferCardReceivePowerCell.class;

    /**
     * A one-element set, so only messages of this single type are claimed by the check that
     * getMsgHandlerCheck returns.
     */
    public final MessageTypeSet messageTypeCheck = new MessageTypeSet(new int[]{1826});

    /**
     * Handed out by getInterceptOrdering so the list can place this protocol relative to other
     * protocols.
     */
    public final MessageListProtocolEnum ordering = MessageListProtocolEnum.TRANSFER_CARD;

    @Override
    public boolean isEnabled() {
        // No flag or config is read here, so this protocol is active on every call.
        return true;
    }

    @Override
    public Class<? extends IMSkeletonLayoutPowerCell<?, TransferCardSendMessage>> getSendCellClass() {
        return sendCellClass;
    }

    @Override
    public PowerCellDataSource<TransferCardSendMessage> getSendCellDataSource() {
        // No data source is supplied for sent cards. Callers receive null on every call.
        return null;
    }

    @Override
    public Class<? extends IMSkeletonLayoutPowerCell<?, TransferCardReceiveMessage>> getReceiveCellClass() {
        return receiveCellClass;
    }

    @Override
    public PowerCellDataSource<TransferCardReceiveMessage> getReceiveCellDataSource() {
        // As with the send side, null is returned for every call.
        return null;
    }

    @Override
    public MsgHandlerCheck getMsgHandlerCheck() {
        return messageTypeCheck;
    }

    @Override
    public List intercept(List list) {
        // Returns the same list it was given, so this protocol never adds, removes or reorders
        // items.
        return list;
    }

    @Override
    public MessageWrapper4 createSendItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        // The list, message and position arguments are not read, so the wrapper depends on the
        // callback alone.
        return new TransferCardSendMessage(cellCallback);
    }

    @Override
    public MessageWrapper4 createReceiveItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        return new TransferCardReceiveMessage(cellCallback);
    }

    @Override
    public MessageListProtocolEnum getInterceptOrdering() {
        return ordering;
    }

    @Override
    public ProtocolAdapter createAdapter(LazyValue lazyValue) {
        return new ProtocolAdapter(this, lazyValue);
    }
}
