/*
 * Receives guest list updates from two sources: a loaded LinkPlayerInfo list and LinkListUser
 * change messages, each with an int load type. It also receives list errors.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

public interface LinkListCallback {
    void onGuestListLoaded(GuestListSource<LinkPlayerInfo, MultiLiveGuestInfoList> guestSource, int loadType);

    void onListChanged(GuestListSource<LinkListUser, LinkMessage> guestSource, int loadType);

    void onListError(Throwable th);
}
