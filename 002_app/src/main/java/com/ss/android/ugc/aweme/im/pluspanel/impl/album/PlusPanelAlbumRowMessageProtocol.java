/*
 * Plugs plus-panel album rows into the chat message list. Messages of type 4088 are matched by the
 * handler check and filtered in intercept against the active conversation set kept in
 * AlbumRowStore. Each kept message is then mapped to an item that carries only its conversation
 * id, and that item is rendered by PlusPanelAlbumRowPowerCell. The enum value sets where this
 * protocol sits in the intercept order.
 */
package com.ss.android.ugc.aweme.im.pluspanel.impl.album;

import app.ui.AlbumRowStore;
import app.ui.ChatMessage2;
import app.ui.ListItem2;
import app.ui.MessageListProtocolAdapter;
import app.ui.MessageListProtocolWrapper;
import app.ui.MessageTypeSet;
import app.ui.MsgHandlerCheck;
import app.ui.PlusPanelAlbumRowItem;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.ArrayList;
import java.util.List;

public final class PlusPanelAlbumRowMessageProtocol implements IMMessageListProtocol {
    public final MessageTypeSet msgTypeFilter = new MessageTypeSet(new int[]{4088});
    public final MessageListProtocolEnum protocolEnum = MessageListProtocolEnum.PLUS_PANEL_ALBUM_ROW_PROTOCOL;
    public final Class<? extends PowerCell<PlusPanelAlbumRowItem>> withCell = PlusPanelAlbumRowPowerCell.class;

    @Override
    public final MessageListProtocolEnum getInterceptOrdering() {
        return this.protocolEnum;
    }

    @Override
    public final MsgHandlerCheck getMsgHandlerCheck() {
        return this.msgTypeFilter;
    }

    @Override
    public final Class<? extends PowerCell<PlusPanelAlbumRowItem>> getWithCell() {
        return this.withCell;
    }

    /**
     * Builds a new list in input order and leaves the input untouched. Example: [type 4088 in
     * active c1, type 4088 in inactive c2, another type in c2] becomes [the c1 row, the other-type
     * message]. Only type 4088 messages can be dropped.
     */
    @Override
    public final List intercept(List list) {
        Iterable<ChatMessage2> iterable = list;
        ArrayList arrayList = new ArrayList();
        for (ChatMessage2 chatMessage2 : iterable) {
            // Album row messages are kept only for conversations that have an active album row.
            if (chatMessage2.getMsgType() == 4088) {
                if (!AlbumRowStore.activeConversationIds.contains(chatMessage2.getConversationId())) {
                    continue;
                }
            }
            arrayList.add(chatMessage2);
        }
        return arrayList;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * The list and position are ignored, and each row item is keyed solely by the message's
     * conversation id, so two rows in one conversation carry the same id.
     */
    @Override
    public final ListItem2 mapToPowerItem(List list, ChatMessage2 chatMessage2, int i) {
        return new PlusPanelAlbumRowItem(chatMessage2.getConversationId());
    }

    @Override
    public final MessageListProtocolWrapper<MessageListProtocolEnum, PlusPanelAlbumRowItem> toMessageListProtocol() {
        return (MessageListProtocolWrapper<MessageListProtocolEnum, PlusPanelAlbumRowItem>) (MessageListProtocolWrapper) new MessageListProtocolAdapter((IMMessageListProtocol) this);
    }

    @Override
    public final Integer getCustomViewPoolSize() {
        return null;
    }

    @Override
    public final Class<PlusPanelAlbumRowItem> getPowerItemClazz() {
        return null;
    }
}
