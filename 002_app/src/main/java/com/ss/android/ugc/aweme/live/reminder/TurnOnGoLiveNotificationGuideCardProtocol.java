/*
 * Plugs the go-live notification guide card into the IM message list. Messages whose type is in
 * msgHandlerFilter are turned into a GuideCardItem keyed by the message UUID and drawn by
 * TurnOnGoLiveBannerGuideCardPowerCell, which getWithCell reports. The protocol is always enabled
 * and reports a fixed ordering constant. toMessageListProtocol wraps this object in a
 * MessageListProtocolAdapter so the list can consume it as a cell config.
 */
package com.ss.android.ugc.aweme.live.reminder;

import app.ui.CellConfig;
import app.ui.ChatMessage2;
import app.ui.GuideCardItem;
import app.ui.ListItem2;
import app.ui.MessageListProtocolAdapter;
import app.ui.MessageTypeSet;
import app.ui.MsgHandlerCheck;

import com.bytedance.ies.powerlist.PowerCell;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol;
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum;

import java.util.List;

public final class TurnOnGoLiveNotificationGuideCardProtocol implements IMMessageListProtocol {
  /**
   * Only the one message type in this set reaches this protocol, through getMsgHandlerCheck.
   */
  public final MessageTypeSet msgHandlerFilter = new MessageTypeSet(new int[] { 4082 });
  
  public final Class<? extends PowerCell<GuideCardItem>> withCell = TurnOnGoLiveBannerGuideCardPowerCell.class;
  
  public final MessageListProtocolEnum interceptOrdering = MessageListProtocolEnum.CHATROOM_GUIDE_GO_LIVE_NOTIFICATION_BANNER_PROTOCOL;
  
  @Override
  public final Integer getCustomViewPoolSize() {
    return null;
  }
  
  @Override
  public final MessageListProtocolEnum getInterceptOrdering() {
    return this.interceptOrdering;
  }
  
  @Override
  public final MsgHandlerCheck getMsgHandlerCheck() {
    return this.msgHandlerFilter;
  }
  
  @Override
  public final Class<GuideCardItem> getPowerItemClazz() {
    return null;
  }
  
  @Override
  public final Class<? extends PowerCell<GuideCardItem>> getWithCell() {
    return this.withCell;
  }
  
  /**
   * Returns the list unchanged, so this protocol neither adds nor removes rows.
   */
  @Override
  public final List intercept(List list) {
    return list;
  }
  
  @Override
  public final boolean isEnabled() {
    return true;
  }
  
  @Override
  public final ListItem2 mapToPowerItem(List list, ChatMessage2 message, int position) {
    // The item carries only the message UUID; the list and position arguments are not read.
    return new GuideCardItem(message.getUuid());
  }
  
  @Override
  public final CellConfig<MessageListProtocolEnum, GuideCardItem> toMessageListProtocol() {
    return (CellConfig<MessageListProtocolEnum, GuideCardItem>) (CellConfig) new MessageListProtocolAdapter(this);
  }
}
