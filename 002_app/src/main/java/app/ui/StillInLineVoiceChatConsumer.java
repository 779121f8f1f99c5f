/*
 * Handles a still-in-line response for the voice chat watch presenter. It collects the room id of
 * each apply entry and, when a data channel exists, sends the list with
 * MultiGuestHangupRoomIdsChannel. It then logs the apply count and overwrites the static list
 * sizes on GuestApplyListTracker and GuestInviteListTracker. The throwable argument is not read,
 * and a null response or null data does nothing.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestHangupRoomIdsChannel;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.ArrayList;
import java.util.List;

public final class StillInLineVoiceChatConsumer<T1, T2> implements ResultConsumer {
    public final VoiceChatWatchPresenter presenter;

    public StillInLineVoiceChatConsumer(VoiceChatWatchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Object response, Object throwable) {
        BaseResponse resp = (BaseResponse) response;
        if (resp != null && resp.data != null) {
            GuestApplyStillInLineResponse.ResponseData data = (GuestApplyStillInLineResponse.ResponseData) resp.data;
            
            DataChannel dataChannel = this.presenter.dataChannel;
            // Without a data channel no room ids are built, but logging and the tracker sizes
            // still happen.
            if (dataChannel != null) {
                List<GuestApplyStillInLineResponse.GuestApplyItem> guestApplyList = data.guestApplyList;
                ArrayList roomIds = new ArrayList<Long>(CollectionUtils.collectionSizeOrDefault(guestApplyList, 10));
                for (GuestApplyStillInLineResponse.GuestApplyItem guest : guestApplyList) {
                    roomIds.add(Long.valueOf(guest.roomId));
                }
                dataChannel.k00(MultiGuestHangupRoomIdsChannel.class, roomIds);
            }
                            
            Logger7.debug("VoiceChatWatchPresenter",
                    StringBuilderPool.release(StringBuilderPool.acquire().append("fetchStillInLineData guestApplyList.size=")
                    .append(data.guestApplyList.size())));
            
            // Written after the log, so the logged size is read from data rather than from the
            // tracker. Each response overwrites both fields.
            GuestApplyListTracker.listSize = data.guestApplyList.size();
            GuestInviteListTracker.listSize = data.guestInvitedList.size();
        }
    }
}
