/*
 * Registers the adding-photo card in the message list. Messages whose type is in the one-element
 * set {4051} are handled, each is mapped to the shared AddingPhotoItem.instance, and
 * AIGroupShotAddingPhotoPowerCell draws that item. The protocol is always enabled, and its
 * ordering key comes from MessageListProtocolEnum. toMessageListProtocol wraps it in a
 * MessageListProtocolAdapter for the list.
 */
package com.ss.android.ugc.aweme.groupshot.vh;

import common.AddingPhotoItem;
import common.ChatMessage;
import common.ListItem;
import common.MessageHandlerCheck;
import common.MessageListProtocolAdapter;
import common.MessageListProtocolWrapper;
import app.ui.MessageTypeSet;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public final class AIGroupShotAddingPhotoProtocol implements IMMessageListProtocol<AddingPhotoItem> {
    public final MessageTypeSet messageFilter = new MessageTypeSet(new int[]{4051});
    public final Class<? extends PowerCell<AddingPhotoItem>> withCell = AIGroupShotAddingPhotoPowerCell.class;
    public final MessageListProtocolEnum interceptOrdering = MessageListProtocolEnum.AI_GROUP_SHOT_ADDING_PHOTO_CARD;

    public final MessageListProtocolWrapper<MessageListProtocolEnum, AddingPhotoItem> toMessageListProtocol() {
        return (MessageListProtocolWrapper) new MessageListProtocolAdapter(this);
    }

    public final boolean isEnabled() {
        return true;
    }

    public final MessageHandlerCheck getMsgHandlerCheck() {
        return this.messageFilter;
    }

    public final Integer getCustomViewPoolSize() {
        return null;
    }

    public final Class<AddingPhotoItem> getPowerItemClazz() {
        return null;
    }

    public final Class<? extends PowerCell<AddingPhotoItem>> getWithCell() {
        return this.withCell;
    }

    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.interceptOrdering;
    }

    /**
     * Passes the messages through unchanged; the cast only widens the element type.
     */
    public final List<ChatMessage> intercept(List<? extends ChatMessage> messages) {
        return (List<ChatMessage>) messages;
    }

    /**
     * Returns the same singleton for every message and index, so all matching messages map to one
     * shared item.
     */
    public final ListItem mapToPowerItem(List messages, ChatMessage msg, int index) {
        return AddingPhotoItem.instance;
    }
}
