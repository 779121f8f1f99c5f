/*
 * Copies the online-user list from a guest-list response into the presenter's MultiGuestDataHolder
 * when every link of that chain is present.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.ArrayList;

public final class OnlineUsersConsumer<T1, T2> implements PairConsumer {
    public final VoiceChatWatchPresenter presenter;

    public OnlineUsersConsumer(VoiceChatWatchPresenter voiceChatWatchPresenter) {
        this.presenter = voiceChatWatchPresenter;
    }

    @Override
    public final void accept(Object o, Object th) {
        // The second argument is ignored. The first must be a BaseResponse, or the cast throws
        // ClassCastException.
        BaseResponse baseResponse = (BaseResponse) o;
        // A null response, null data, null onLineUsers or null holder each ends the method without
        // writing, so the holder keeps whatever list it had before.
        if (baseResponse != null) {
            MultiLiveGuestInfoList multiLiveGuestInfoList = (MultiLiveGuestInfoList) baseResponse.data;
            if (multiLiveGuestInfoList != null) {
                ArrayList<LinkPlayerInfo> arrayList = multiLiveGuestInfoList.onLineUsers;
                if (arrayList != null) {
                    MultiGuestDataHolder multiGuestDataHolder = presenter.getMultiGuestDataHolder();
                    if (multiGuestDataHolder != null) {
                        // The response's list reference is assigned as the holder's
                        // onlineUserList.
                        multiGuestDataHolder.onlineUserList = arrayList;
                    }
                }
            }
        }
    }
}
