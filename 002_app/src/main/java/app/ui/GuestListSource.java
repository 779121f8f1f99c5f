/*
 * Declares the read side of a guest-list store with entry type T and source type S. It covers a
 * getter per guest category and lookups by user, link, push, chat group or seat id. It also covers
 * a seat index, a few optional attributes and the source snapshot behind them.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse;

import java.util.List;

/**
 * 嘉宾列表数据源接口。
 *
 * @param <T> 嘉宾实体类型
 * @param <S> 底层数据源类型
 */
public interface GuestListSource<T, S> {

    Boolean getFlag();

    String getChannelId();

    String getLinkType();

    String getInviterRole();

    List<T> getConnectedGuests();

    List<T> getInvitedUsers();

    List<T> getViewers();

    T findGuestByUserId(String deviceId);

    List<T> getLinkedGuests();

    T findGuestByLinkId(long linkTypeId);

    T findOnlineGuest(long pushId);

    Long getGiftScoreUserId();

    List<T> getPendingGuestList();

    List<T> getChatGroups();

    T findChatGroupById(String mediaId);

    int getSeatIndex(long uid);

    T findSeatGuest(long userId);

    List<T> getLineupList();

    List<ListByTypeResponse.ReservedUser> getReservedUsers();

    List<T> getPendingGuests();

    List<T> getApplyingGuests();

    /** 底层数据源快照 */
    S getSource();
}
