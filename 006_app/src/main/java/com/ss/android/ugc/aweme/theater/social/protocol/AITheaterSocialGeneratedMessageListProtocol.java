/*
 * Handles type 2001 messages that GeneratedCardFilter accepts, showing them as generated cards.
 * Each builder converts the chat message through AigcProtocol into an IcAigcCommonMessageCard and
 * wraps it in a MessageCardMarker for the send side or a GeneratedCardReceiveMessage for the
 * receive side. Those wrappers are drawn by AITheaterSocialGeneratedSendPowerCell and
 * AITheaterSocialGeneratedReceivePowerCell. Unlike the generating protocols in this package, the
 * builders pass the incoming BuildContext through unchanged.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.AigcProtocol;
import app.ui.BuildContext;
import app.ui.ChatMessage;
import app.ui.GeneratedCardFilter;
import app.ui.GeneratedCardReceiveMessage;
import app.ui.LazyValue;
import app.ui.MessageCardMarker;
import app.ui.MessageTypeSet;
import app.ui.MessageWrapper;
import app.ui.MsgHandlerCheck;
import app.ui.PowerCellDataSource;
import app.ui.ProtocolAdapter;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;
import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard;

import java.util.List;

public final class AITheaterSocialGeneratedMessageListProtocol implements SkeletonMessageListProtocol<MessageCardMarker, GeneratedCardReceiveMessage> {
    public final Class<? extends IMSkeletonLayoutPowerCell<?, MessageCardMarker>> sendCellClass;
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratedCardReceiveMessage>> receiveCellClass;
    public final MessageTypeSet msgHandlerCheck;
    public final MessageListProtocolEnum interceptOrdering;

    public AITheaterSocialGeneratedMessageListProtocol() {
        super();
        this.sendCellClass = AITheaterSocialGeneratedSendPowerCell.class;
        this.receiveCellClass = AITheaterSocialGeneratedReceivePowerCell.class;
        // The generating protocol also claims type 2001, so which of the two handles a given
        // message depends on GeneratedCardFilter, GeneratingCardFilter and how the framework uses
        // interceptOrdering.
        this.msgHandlerCheck = new MessageTypeSet(new int[]{2001}, new GeneratedCardFilter());
        this.interceptOrdering = MessageListProtocolEnum.AI_THEATER_GENERATED_CARD;
    }

    @Override
    public final PowerCellDataSource<MessageCardMarker> getSendItemFilter() {
        // Null means no item filter on either side.
        return null;
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, MessageCardMarker>> getSendCellClass() {
        return this.sendCellClass;
    }

    @Override
    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    @Override
    public final PowerCellDataSource<GeneratedCardReceiveMessage> getReceiveItemFilter() {
        return null;
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratedCardReceiveMessage>> getReceiveCellClass() {
        return this.receiveCellClass;
    }

    @Override
    public final ProtocolAdapter createProtocolHandler(LazyValue provider) {
        return new ProtocolAdapter(this, provider);
    }

    @Override
    public final MsgHandlerCheck getMsgHandlerCheck() {
        return this.msgHandlerCheck;
    }

    @Override
    public final boolean isEnabled() {
        // Always true, so this protocol cannot be switched off through this method.
        return true;
    }

    @Override
    public final List<ChatMessage> intercept(List<? extends ChatMessage> list) {
        // Returns the same list under an unchecked cast, with no copy or change in order.
        return (List<ChatMessage>) list;
    }

    @Override
    public final MessageWrapper buildSendMessage(List list, ChatMessage message, int index, BuildContext context) {
        // The original context is kept as is, so generated cards keep the list's gesture settings,
        // while generating cards get an altered gesture config.
        IcAigcCommonMessageCard card = new AigcProtocol(message).toCommonCard();
        return new MessageCardMarker(context, card);
    }

    @Override
    public final MessageWrapper buildReceiveMessage(List list, ChatMessage message, int index, BuildContext context) {
        IcAigcCommonMessageCard card = new AigcProtocol(message).toCommonCard();
        // The receive side builds the same card and differs only in its wrapper type.
        return new GeneratedCardReceiveMessage(context, card);
    }
}
