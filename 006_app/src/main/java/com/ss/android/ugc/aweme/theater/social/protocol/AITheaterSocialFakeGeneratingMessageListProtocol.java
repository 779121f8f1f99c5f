/*
 * Turns chat messages of type 4078 into FakeGeneratingMessage wrappers for the send and receive
 * power cells. The framework claims a message through msgHandlerCheck, places this protocol by
 * FAKE_AI_THEATER_GENERATING_CARD, and then calls buildSendMessage or buildReceiveMessage. Both
 * builders parse the message content as JSON into SocialMessageContent, derive a new BuildContext
 * whose gesture config is altered, and wrap the content's social model with it. intercept passes
 * the list through untouched and neither side supplies an item filter.
 */
package com.ss.android.ugc.aweme.theater.social.protocol;

import app.ui.BuildContext;
import app.ui.ChatMessage;
import app.ui.ConfigBuilder;
import app.ui.FakeGeneratingMessage;
import app.ui.GestureConfig;
import app.ui.JsonParser;
import app.ui.LazyValue;
import app.ui.MessageTypeSet;
import app.ui.MessageWrapper;
import app.ui.MsgHandlerCheck;
import app.ui.PowerCellDataSource;
import app.ui.ProtocolAdapter;
import app.ui.SocialMessageContent;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class AITheaterSocialFakeGeneratingMessageListProtocol implements SkeletonMessageListProtocol<FakeGeneratingMessage, FakeGeneratingMessage> {
    public final Class<AITheaterSocialFakeGeneratingSendPowerCell> sendCellClass;
    public final Class<AITheaterSocialFakeGeneratingReceivePowerCell> receiveCellClass;
    public final MessageTypeSet msgHandlerCheck;
    public final MessageListProtocolEnum interceptOrdering;

    public AITheaterSocialFakeGeneratingMessageListProtocol() {
        super();
        this.sendCellClass = AITheaterSocialFakeGeneratingSendPowerCell.class;
        this.receiveCellClass = AITheaterSocialFakeGeneratingReceivePowerCell.class;
        // Only type 4078 is accepted and no extra filter is attached, unlike the generating and
        // generated protocols, which pair type 2001 with a filter.
        this.msgHandlerCheck = new MessageTypeSet(new int[]{4078});
        this.interceptOrdering = MessageListProtocolEnum.FAKE_AI_THEATER_GENERATING_CARD;
    }

    @Override
    public final PowerCellDataSource<FakeGeneratingMessage> getSendItemFilter() {
        // Null means no item filter on the send side; the receive getter below does the same.
        return null;
    }

    @Override
    public final Class<AITheaterSocialFakeGeneratingSendPowerCell> getSendCellClass() {
        return this.sendCellClass;
    }

    @Override
    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    @Override
    public final PowerCellDataSource<FakeGeneratingMessage> getReceiveItemFilter() {
        return null;
    }

    @Override
    public final Class<AITheaterSocialFakeGeneratingReceivePowerCell> getReceiveCellClass() {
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
        // The same list instance comes back under an unchecked cast: no copy, no removal and no
        // reordering, so messages keep the order they arrived in.
        return (List<ChatMessage>) list;
    }

    @Override
    public final MessageWrapper buildSendMessage(List list, ChatMessage message, int index, BuildContext context) {
        // The content string is expected to be JSON that maps onto SocialMessageContent; its
        // social model is what the wrapper receives.
        SocialMessageContent content = (SocialMessageContent) JsonParser.parse(message.getContent(), SocialMessageContent.class);
        // A gesture config is derived from the current context's one with the flag arguments
        // false, true, false, false and the final argument 16, passed as given.
        GestureConfig gestureConfig = GestureConfig.copy(context.config.gestureConfig, false, true, false, false, 16);
        // The new BuildContext carries a copied config holding that gesture config and null in the
        // next slot, and it, not the original context, goes into the wrapper.
        BuildContext newContext = BuildContext.copy(context, ConfigBuilder.copy(context.config, gestureConfig), null, 5);
        return new FakeGeneratingMessage(newContext, content.getSocialModel());
    }

    @Override
    public final MessageWrapper buildReceiveMessage(List list, ChatMessage message, int index, BuildContext context) {
        // The receive path repeats the send path step for step and yields the same wrapper type,
        // so a change to one builder usually needs the same change here.
        SocialMessageContent content = (SocialMessageContent) JsonParser.parse(message.getContent(), SocialMessageContent.class);
        GestureConfig gestureConfig = GestureConfig.copy(context.config.gestureConfig, false, true, false, false, 16);
        BuildContext newContext = BuildContext.copy(context, ConfigBuilder.copy(context.config, gestureConfig), null, 5);
        return new FakeGeneratingMessage(newContext, content.getSocialModel());
    }
}
