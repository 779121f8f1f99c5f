/*
 * Turns chat messages into the data objects behind quick live video cards, with one builder for
 * the sending side and one for the receiving side, each paired with its own power cell class. The
 * constructor fixes the message type set this protocol answers to and its slot in intercept
 * ordering. It also keeps the chat context so that receive items can consult session-level media
 * masking. Both builders follow the same steps: pick a bubble style by direction, turn a null
 * attachment list into an empty one, then wrap the message fields into the matching data type.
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
import X.QuickLiveVideoReceiveAssemData;
import X.QuickLiveVideoSendAssemData;
import X.SafetyToolsHelper;
import X.ShapeStyleFactory;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell;
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol;

import java.util.List;

public final class QuickLiveVideoCardProtocol implements SkeletonMessageListProtocol {
    /**
     * These are the cell classes the list creates for received and sent items, and their generic
     * bounds tie each class to the data type its builder returns.
     */
    public final Class<? extends IMSkeletonLayoutPowerCell<?, QuickLiveVideoReceiveAssemData>> receivePowerCellClass = QuickLiveVideoReceivePowerCell.class;
    public final Class<? extends IMSkeletonLayoutPowerCell<?, QuickLiveVideoSendAssemData>> sendPowerCellClass = QuickLiveVideoSendPowerCell.class;
    /**
     * Holds the single value 1818, and getMsgHandlerCheck hands this set out to decide which
     * messages this protocol handles.
     */
    public final MessageTypeSet msgHandlerCheck;
    /**
     * Fixed to QUICK_LIVE_REACTION in the constructor and reported through getInterceptOrdering.
     */
    public final MessageListProtocolEnum interceptOrdering;
    public final ChatContext chatContext;

    /**
     * chatContext may be null, and buildReceiveItem checks it and its sessionInfo before reading
     * the masking setting.
     */
    public QuickLiveVideoCardProtocol(ChatContext chatContext) {
        this.chatContext = chatContext;
        this.msgHandlerCheck = new MessageTypeSet(new int[]{1818});
        this.interceptOrdering = MessageListProtocolEnum.QUICK_LIVE_REACTION;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final Class<? extends IMSkeletonLayoutPowerCell<?, QuickLiveVideoSendAssemData>> getSendPowerCellClass() {
        return this.sendPowerCellClass;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final PowerCellDataSource<QuickLiveVideoSendAssemData> getSendDataSource() {
        // No dedicated data source is supplied for sent cells, so callers receive null.
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final Class<? extends IMSkeletonLayoutPowerCell<?, QuickLiveVideoReceiveAssemData>> getReceivePowerCellClass() {
        return this.receivePowerCellClass;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final PowerCellDataSource<QuickLiveVideoReceiveAssemData> getReceiveDataSource() {
        return null;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MessageWrapper4 buildSendItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        // Passing true selects the outgoing bubble style, while buildReceiveItem passes false.
        BackgroundConfig2 createStyle = ShapeStyleFactory.createStyle(true);
        List<Attachment> attachments = chatMessage2.getAttachments();
        // A missing attachment list becomes the shared empty list, so the data object is built
        // with a list even for messages without attachments.
        if (attachments == null) {
            attachments = EmptyList.INSTANCE;
        }
        // Sent data carries the message status and uuid, which receive data does not, along with
        // extension fields mapped from the message.
        return new QuickLiveVideoSendAssemData(cellCallback, createStyle, attachments, ExtensionMapper.mapExtension(chatMessage2), chatMessage2.getMsgStatus(), chatMessage2.getUuid());
    }

    /**
     * The masking flag falls back to the message alone when chatContext or its sessionInfo is
     * null: a masked message with no session is still masked, and an unmasked one is not.
     * NudeFilterDiff pairs whether this message is filtered with whether the filter is enabled for
     * it.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final MessageWrapper4 buildReceiveItem(List list, ChatMessage2 chatMessage2, int i, CellCallback cellCallback) {
        BackgroundConfig2 createStyle = ShapeStyleFactory.createStyle(false);
        List<Attachment> attachments = chatMessage2.getAttachments();
        if (attachments == null) {
            attachments = EmptyList.INSTANCE;
        }
        // Media is masked when the message itself asks for it or the session masks media messages.
        return new QuickLiveVideoReceiveAssemData(cellCallback, createStyle, attachments, new NudeFilterDiff(MessageUtils.isNudeFiltered(chatMessage2), SafetyToolsHelper.isNudeFilterEnabled(chatMessage2)), MessageUtils.isMediaMasked(chatMessage2) || (this.chatContext != null && this.chatContext.sessionInfo != null && this.chatContext.sessionInfo.isMediaMsgMasking()));
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final boolean isEnabled() {
        IMCrossAppFeatureDiffApi api = IMCrossAppFeatureDiffApi.Companion.get();
        if (api != null) {
            api.isQuickLiveReactionEnabled();
        }
        return true;
    }

    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final List intercept(List list) {
        // Messages pass through unchanged, because this protocol neither filters nor reorders the
        // list.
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

    /**
     * Each call creates a new adapter around this same protocol instance and the lazy value the
     * caller supplies.
     */
    @Override // com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
    public final ProtocolAdapter createAdapter(LazyValue kLazyValue) {
        return new ProtocolAdapter((SkeletonMessageListProtocol) this, kLazyValue);
    }
}
