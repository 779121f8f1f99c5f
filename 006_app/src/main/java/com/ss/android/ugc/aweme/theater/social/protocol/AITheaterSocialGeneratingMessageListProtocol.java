/*
 * Handles type 2001 messages that GeneratingCardFilter accepts, showing them as generating cards.
 * Each builder converts the chat message through AigcProtocol into an IcAigcCommonMessageCard. It
 * then derives a BuildContext whose gesture config is altered, the same way the fake generating
 * protocol does, and wraps the card in a GeneratingCardSendMessage or a
 * GeneratingCardReceiveMessage. This protocol shares message type 2001 with the generated protocol
 * and differs from it in filter, ordering key, wrapper types and the gesture change. intercept
 * passes the list through and neither side supplies an item filter.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.AigcProtocol;
import app.ui.BuildContext;
import app.ui.ChatMessage;
import app.ui.ConfigBuilder;
import app.ui.GeneratingCardFilter;
import app.ui.GeneratingCardReceiveMessage;
import app.ui.GeneratingCardSendMessage;
import app.ui.GestureConfig;
import app.ui.LazyValue;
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

public final class AITheaterSocialGeneratingMessageListProtocol implements SkeletonMessageListProtocol<GeneratingCardSendMessage, GeneratingCardReceiveMessage> {
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratingCardSendMessage>> sendCellClass;
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratingCardReceiveMessage>> receiveCellClass;
    public final MessageTypeSet msgHandlerCheck;
    public final MessageListProtocolEnum interceptOrdering;

    public AITheaterSocialGeneratingMessageListProtocol() {
        super();
        this.sendCellClass = AITheaterSocialGeneratingSendPowerCell.class;
        this.receiveCellClass = AITheaterSocialGeneratingReceivePowerCell.class;
        // Type 2001 alone would also match generated cards, so GeneratingCardFilter is what
        // narrows this protocol to generating ones.
        this.msgHandlerCheck = new MessageTypeSet(new int[]{2001}, new GeneratingCardFilter());
        // AI_THEATER_GENERATING_CARD is the key the framework orders this protocol by, next to
        // AI_THEATER_GENERATED_CARD on the generated protocol.
        this.interceptOrdering = MessageListProtocolEnum.AI_THEATER_GENERATING_CARD;
    }

    @Override
    public final PowerCellDataSource<GeneratingCardSendMessage> getSendItemFilter() {
        // Null means no item filter on the send side; the receive getter below does the same.
        return null;
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratingCardSendMessage>> getSendCellClass() {
        return this.sendCellClass;
    }

    @Override
    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    @Override
    public final PowerCellDataSource<GeneratingCardReceiveMessage> getReceiveItemFilter() {
        return null;
    }

    @Override
    public final Class<? extends IMSkeletonLayoutPowerCell<?, GeneratingCardReceiveMessage>> getReceiveCellClass() {
        return this.receiveCellClass;
    }

    @Override
    public final ProtocolAdapter createProtocolHandler(LazyValue provider) {
        // The adapter is handed this protocol and the provider as given; nothing else is built
        // here.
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
        // Returns the same list under an unchecked cast, with no copy, removal or change in order.
        return (List<ChatMessage>) list;
    }

    @Override
    public final MessageWrapper buildSendMessage(List list, ChatMessage message, int index, BuildContext context) {
        // The conversion is the same as in the generated protocol; only the context and the
        // wrapper built from it differ.
        IcAigcCommonMessageCard card = new AigcProtocol(message).toCommonCard();
        // A gesture config is derived from the current context's one with the flag arguments
        // false, true, false, false and the final argument 16, passed as given, matching the fake
        // generating protocol.
        GestureConfig gestureConfig = GestureConfig.copy(context.config.gestureConfig, false, true, false, false, 16);
        // The new BuildContext, holding a copied config with that gesture config and null in the
        // next slot, goes into the wrapper in place of the original context.
        BuildContext newContext = BuildContext.copy(context, ConfigBuilder.copy(context.config, gestureConfig), null, 5);
        return new GeneratingCardSendMessage(newContext, card);
    }

    @Override
    public final MessageWrapper buildReceiveMessage(List list, ChatMessage message, int index, BuildContext context) {
        // The receive path repeats the send path step for step apart from its wrapper type, so a
        // change to one builder usually needs the same change here.
        IcAigcCommonMessageCard card = new AigcProtocol(message).toCommonCard();
        GestureConfig gestureConfig = GestureConfig.copy(context.config.gestureConfig, false, true, false, false, 16);
        BuildContext newContext = BuildContext.copy(context, ConfigBuilder.copy(context.config, gestureConfig), null, 5);
        return new GeneratingCardReceiveMessage(newContext, card);
    }
}
