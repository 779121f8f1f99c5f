/*
 * Message-list protocol that claims messages of type 4061 and maps each one to an
 * AimojiBannerModel carrying only that message's uuid. It is always enabled and returns the
 * message list from intercept unchanged. Its items are drawn by AimojiBannerPowerCell and it is
 * ordered under AI_MOJI_STICKER_BANNER.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist;

import app.ui.AimojiBannerModel;
import app.ui.ChatMessage;
import app.ui.ListItem;
import app.ui.MessageHandlerCheck;
import app.ui.MessageListProtocolAdapter;
import app.ui.MessageListProtocolWrapper;
import app.ui.MessageTypeSet;

import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public final class AimojiBannerMessageListProtocol implements IMMessageListProtocol<AimojiBannerModel> {
   /**
    * This single-type set is also returned as the handler check, so it decides which messages this
    * protocol handles.
    */
   public final MessageTypeSet msgTypeFilter = new MessageTypeSet(new int[]{4061});
   public final MessageListProtocolEnum protocolEnum;
   public final Class<AimojiBannerPowerCell> withCellClass;

   public final boolean isEnabled() {
      return true;
   }

   public final MessageHandlerCheck getMsgHandlerCheck() {
      return this.msgTypeFilter;
   }

   public final List<ChatMessage> intercept(List<? extends ChatMessage> lBody) {
      return (List<ChatMessage>)lBody;
   }

   public final Class<AimojiBannerPowerCell> getWithCell() {
      return this.withCellClass;
   }

   /**
    * Only the message uuid is used; userCache and index do not affect the result.
    */
   public final ListItem mapToPowerItem(List userCache, ChatMessage bag, int index) {
      return new AimojiBannerModel(bag.getUuid());
   }

   public final MessageListProtocolEnum getInterceptOrdering() {
      return this.protocolEnum;
   }

   public final MessageListProtocolWrapper<MessageListProtocolEnum, AimojiBannerModel> toMessageListProtocol() {
      return (MessageListProtocolWrapper)new MessageListProtocolAdapter(this);
   }

   public AimojiBannerMessageListProtocol() {
      this.protocolEnum = MessageListProtocolEnum.AI_MOJI_STICKER_BANNER;
      this.withCellClass = AimojiBannerPowerCell.class;
   }

   /**
    * Returns null for both the view pool size and the item class.
    */
   public final Integer getCustomViewPoolSize() {
      return null;
   }

   public final Class<AimojiBannerModel> getPowerItemClazz() {
      return null;
   }
}
