/*
 * Stores the online-user list from a guest-info response in the presenter's MultiGuestDataHolder,
 * replacing the previous list. The second argument is never read, and a null response, null data
 * or null list leaves the holder untouched.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.ArrayList;

public final class OnLineUsersConsumer<T1, T2> implements ResultConsumer {
    public final MultiGuestV3GuestPresenter presenter;

    public OnLineUsersConsumer(MultiGuestV3GuestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object response, Object throwable) {
        BaseResponse resp = (BaseResponse) response;
        if (resp != null && resp.data != null) {
            MultiLiveGuestInfoList data = (MultiLiveGuestInfoList) resp.data;
            if (data != null) {
                ArrayList<LinkPlayerInfo> onLineUsers = data.onLineUsers;
                if (onLineUsers != null) {
                    // An empty list still replaces the stored one; only null keeps the old value.
                    // Expects getMultiGuestDataHolder to return a holder.
                    this.presenter.getMultiGuestDataHolder().onlineUserList = onLineUsers;
                }
            }
        }
    }
}
