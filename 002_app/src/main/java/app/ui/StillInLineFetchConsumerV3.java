/*
 * Turns a still-in-line response into the room ids of the applying guests and passes them with
 * MultiGuestHangupRoomIdsChannel to the presenter's data channel. It also records the apply and
 * invite list sizes in the static listSize fields of GuestApplyListTracker and
 * GuestInviteListTracker. Those fields are shared with every consumer that writes them, so the
 * last response handled decides their values. The throwable argument is not read, and a null
 * response or null data does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHangupRoomIdsChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

// Handles the still-in-line response for the V3 guest presenter.
public final class StillInLineFetchConsumerV3<T1, T2> implements ResultConsumer {

    public final MultiGuestV3GuestPresenter presenter;

    public StillInLineFetchConsumerV3(MultiGuestV3GuestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object response, Object throwable) {
        BaseResponse resp = (BaseResponse) response;
        if (resp != null && resp.data != null) {
            GuestApplyStillInLineResponse.ResponseData data = (GuestApplyStillInLineResponse.ResponseData) resp.data;
            
            // This path expects mDataChannel to be set, since it is used without a null check.
            DataChannel dataChannel = presenter.mDataChannel;
            
            List<GuestApplyStillInLineResponse.GuestApplyItem> guestApplyList = data.guestApplyList;
            // The list is sized from guestApplyList, with 10 passed as the default. Items keep
            // their order, so applies for rooms 7, 9 and 7 give [7, 9, 7], duplicates included.
            ArrayList roomIds = new ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(guestApplyList, 10));
            for (GuestApplyStillInLineResponse.GuestApplyItem guest : guestApplyList) {
                roomIds.add(Long.valueOf(guest.roomId));
            }
            
            dataChannel.k00(MultiGuestHangupRoomIdsChannel.class, roomIds);
                    
            GuestApplyListTracker.listSize = data.guestApplyList.size();
            GuestInviteListTracker.listSize = data.guestInvitedList.size();
            
            Logger7.debug("MultiGuestV3GuestPresenter",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("fetchStillInLineData guestApplyList.size=")
                    .append(data.guestApplyList.size()).append(", guestInvitedList.size=")
                    .append(data.guestInvitedList.size())));
        }
    }
}
