/*
 * Builds the data for private video cards from chat messages, choosing a camera video power cell
 * for sent items and another for received ones. The constructor records the chat context, a type
 * set holding 1803, and the PRIVATE_VIDEO ordering slot. Both builders choose a direction-specific
 * bubble style and replace null attachments with an empty list before packing message fields. Sent
 * data also carries status, uuid and mapped extensions, while received data carries nude filter
 * state and a masking flag.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol;

import X.Attachment;
import X.BackgroundConfig2;
import X.CellCallback;
import X.ChatContext;
import X.ChatMessage2;
import X.EmptyList;
import X.ExtensionMapper;
import X.LazyValue;
import X.MessageTypeSet;
import X.MessageUtils;
import X.MessageWrapper4;
import X.MsgHandlerCheck;
import X.NudeFilterDiff;
import X.PowerCellDataSource;
import X.ProtocolAdapter;
import X.SafetyToolsHelper;
import X.ShapeStyleFactory;
import X.VideoCardReceiveAssemData;
import X.VideoCardSendAssemData;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class VideoCardProtocol implements SkeletonMessageListProtocol {
    /**
     * Each class constant is bounded to the data type produced by the matching builder, so the
     * cell and its data stay paired.
     */
    public final Class<? extends IMSkeletonLayoutPowerCell<?, VideoCardReceiveAssemData>> receivePowerCellClass = DMCameraVideoCardReceivePowerCell.class;
    public final Class<? extends IMSkeletonLayoutPowerCell<?, VideoCardSendAssemData>> sendPowerCellClass = DMCameraVideoCardSendPowerCell.class;
    /**
     * Contains only 1803, and getMsgHandlerCheck exposes this set to pick the messages this
     * protocol takes.
     */
    public final MessageTypeSet msgHandlerCheck;
    public final MessageListProtocolEnum interceptOrdering;
    /**
     * Nullable, and buildReceiveItem reads sessionInfo only after checking both this field and
     * sessionInfo for null.
     */
    public final ChatContext chatContext;

    public VideoCardProtocol(ChatContext chatContext) {
        this.chatContext = chatContext;
        this.msgHandlerCheck = new MessageTypeSet(new int[]{1803});
        this.interceptOrdering = MessageListProtocolEnum.PRIVATE_VIDEO;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final Class<? extends IMSkeletonLayoutPowerCell<?, VideoCardSendAssemData>> getSendPowerCellClass() {
        return this.sendPowerCellClass;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final PowerCellDataSource<VideoCardSendAssemData> getSendDataSource() {
        // Sent cells get no separate data source, and this returns null.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final Class<? extends IMSkeletonLayoutPowerCell<?, VideoCardReceiveAssemData>> getReceivePowerCellClass() {
        return this.receivePowerCellClass;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final PowerCellDataSource<VideoCardReceiveAssemData> getReceiveDataSource() {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MessageWrapper4 buildSendItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        // true selects the outgoing bubble style, and the receive path uses false.
        BackgroundConfig2 createStyle = ShapeStyleFactory.createStyle(true);
        List<Attachment> attachments = chatMessage2.getAttachments();
        if (attachments == null) {
            // Null attachments become the shared empty list, so the card data is built with a list
            // even when the message has none.
            attachments = EmptyList.INSTANCE;
        }
        return new VideoCardSendAssemData(cellCallback, createStyle, attachments, ExtensionMapper.mapExtension(chatMessage2), chatMessage2.getMsgStatus(), chatMessage2.getUuid());
    }

    /**
     * When chatContext or sessionInfo is null, only the message's own masking state decides the
     * flag. For example, an unmasked message with no session yields false. The nude filter pair
     * holds the message's filtered state and whether the filter is enabled for it.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MessageWrapper4 buildReceiveItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        BackgroundConfig2 createStyle = ShapeStyleFactory.createStyle(false);
        List<Attachment> attachments = chatMessage2.getAttachments();
        if (attachments == null) {
            attachments = EmptyList.INSTANCE;
        }
        // Media is masked when the message itself asks for it or the session masks media messages.
        return new VideoCardReceiveAssemData(cellCallback, createStyle, attachments, new NudeFilterDiff(MessageUtils.isNudeFiltered(chatMessage2), SafetyToolsHelper.isNudeFilterEnabled(chatMessage2)), MessageUtils.isMediaMasked(chatMessage2) || (this.chatContext != null && this.chatContext.sessionInfo != null && this.chatContext.sessionInfo.isMediaMsgMasking()));
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final boolean isEnabled() {
        // No feature flag is consulted here.
        return true;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final List intercept(List list) {
        // The list comes back as given, with no filtering or reordering.
        return list;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MsgHandlerCheck getMsgHandlerCheck() {
        return this.msgHandlerCheck;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final ProtocolAdapter createAdapter(LazyValue kLazyValue) {
        // Every call wraps this protocol instance and the caller's lazy value in a fresh adapter.
        return new ProtocolAdapter((SkeletonMessageListProtocol) this, kLazyValue);
    }
}
