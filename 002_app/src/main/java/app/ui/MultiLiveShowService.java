/*
 * Declares the contract for a multi-guest live show. It holds the show id, users, content, role,
 * status and start and end times, and exposes the current and next guest and their timing. It
 * takes incoming show messages and SEI data, and reports state changes through two separate
 * LiveShowStateListener callbacks. A set of request methods each pair one params type with its
 * matching response type, returned as ApiCall objects over ApiResponse of that response's
 * ResponseData.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams;
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowResponse;
import com.bytedance.android.live.liveinteract.multilive.model.EndShowParams;
import com.bytedance.android.live.liveinteract.multilive.model.EndShowResponse;
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestParams;
import com.bytedance.android.live.liveinteract.multilive.model.FinishShowingGuestResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowSettingsParams;
import com.bytedance.android.live.liveinteract.multilive.model.GetShowSettingsResponse;
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestParams;
import com.bytedance.android.live.liveinteract.multilive.model.ShowAgainGuestResponse;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentParams;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateShowContentResponse;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsParams;
import com.bytedance.android.live.liveinteract.multilive.model.UpdateUserPlaySettingsResponse;
import com.bytedance.android.livesdk.sei.SeiAppData;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_play.ShowContent;
import webcast.data.multi_guest_play.ShowListUser;
import webcast.im.LiveShowMessage;

public interface MultiLiveShowService {
    /**
     * Returns a boxed Long, so the result can be null and callers that unbox it must check first.
     */
    Long getShowId();

    void setShowUsers(List<String> users);

    boolean isShowAllowed();

    void setShowMessage(String message);

    void setContent(ShowContent content);

    void setRole(LinkRole role);

    ShowContent getContent();

    /**
     * The show callback and the play callback have the same listener type but separate setters, so
     * one does not replace the other.
     */
    void setShowCallback(LiveShowStateListener callback);

    void updateContent(ShowContent content);

    void setPlayCallback(LiveShowStateListener callback);

    void handleShowMessage(LiveShowMessage message);

    List<CreateShowParams.ListUser> getShowGuests();

    void handleSeiData(SeiAppData seiData);

    DataChannel getDataChannel();

    boolean isShowing();

    void setPlayEnabled(boolean enabled);

    /**
     * Maps integer keys to boolean play flags for guests; the integer keys differ from the string
     * user ids used elsewhere in this interface.
     */
    Map<Integer, Boolean> getGuestPlaySettings();

    void setShowTimes(long startTime, long endTime);

    int getShowStatus();

    void clearState();

    ShowListUser getCurrentGuest();

    ShowListUser getNextGuest();

    /**
     * Guest ids are strings here but longs in getRemainingTime, so callers must convert between
     * the two forms.
     */
    long getGuestDuration(String guestId);

    long getRemainingTime(long guestId);

    void refreshShowState();

    /**
     * Each request method returns an ApiCall rather than a result, so the request's timing and
     * error handling rest with whoever runs the call.
     */
    ApiCall<ApiResponse<ShowAgainGuestResponse.ResponseData>> showAgainGuest(ShowAgainGuestParams params);

    ApiCall<ApiResponse<CreateShowResponse.ResponseData>> createShow(CreateShowParams params);

    ApiCall<ApiResponse<EndShowResponse.ResponseData>> endShow(EndShowParams params);

    ApiCall<ApiResponse<FinishShowingGuestResponse.ResponseData>> finishGuest(FinishShowingGuestParams params);

    ApiCall<ApiResponse<GetShowContentResponse.ResponseData>> getShowContent(GetShowContentParams params);

    ApiCall<ApiResponse<GetShowSettingsResponse.ResponseData>> getShowSetting(GetShowSettingsParams params);

    ApiCall<ApiResponse<UpdateShowContentResponse.ResponseData>> updateShowContent(UpdateShowContentParams params);

    ApiCall<ApiResponse<UpdateUserPlaySettingsResponse.ResponseData>> updateUserPlaySettings(UpdateUserPlaySettingsParams params);
}
