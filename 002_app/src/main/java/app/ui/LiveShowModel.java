/*
 * Contract for a live show model: it registers state listeners, issues show requests such as
 * create, end, content, settings and guest actions as ApiCall values, takes incoming
 * LiveShowMessage, ShowContent and SEI data, and exposes show state such as the id, content, guest
 * count and live flag. Callers push incoming data through the on* methods and read state through
 * the getters; LiveShowModeratorAdapter implements it by splitting these calls between a moderator
 * model and an audience model.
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

import java.util.List;
import java.util.Map;

import alrelin.linkmic.common.LinkerMediaChangeOperator;

import webcast.data.multi_guest_play.ShowContent;
import webcast.im.LiveShowMessage;

public interface LiveShowModel {
    /**
     * Listeners added here are taken off through removeStateChangeListener; the moderator adapter
     * adds to one model but removes from both.
     */
    void addStateChangeListener(LiveShowStateListener liveShowStateListener);

    /**
     * Request methods return an ApiCall of ApiResponse rather than throwing; the moderator adapter
     * reports a missing moderator model through ApiCall.error.
     */
    ApiCall<ApiResponse<CreateShowResponse.ResponseData>> createShow(CreateShowParams createShowParams);

    void destroy();

    ApiCall<ApiResponse<EndShowResponse.ResponseData>> endShow(EndShowParams endShowParams);

    ApiCall<ApiResponse<FinishShowingGuestResponse.ResponseData>> finishShowingGuest(FinishShowingGuestParams finishShowingGuestParams);

    ShowContent getContent();

    int getGuestCount();

    long getGuestIdByToken(String str);

    List<CreateShowParams.ListUser> getListUsers();

    /**
     * Boxed Long, so an implementation may return null; the moderator adapter instead falls back
     * to 0.
     */
    Long getShowId();

    /**
     * Integer keys with Boolean values; the moderator adapter returns the moderator model's map
     * when non-null, else the audience model's.
     */
    Map<Integer, Boolean> getShowActionMap();

    ApiCall<ApiResponse<GetShowContentResponse.ResponseData>> getShowContent(GetShowContentParams getShowContentParams);

    ApiCall<ApiResponse<GetShowSettingsResponse.ResponseData>> getShowSetting(GetShowSettingsParams getShowSettingsParams);

    long getTime(long j);

    boolean isLiving();

    /**
     * The content and media callbacks take a LinkerMediaChangeOperator alongside the payload; the
     * moderator adapter forwards each to both of its models.
     */
    void onContentAck(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator);

    void onContentMediaChange(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator);

    void onContentMediaSwitch(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator);

    void onInviteMessage(LiveShowMessage liveShowMessage);

    void onMediaChangeMessage(LiveShowMessage liveShowMessage, LinkerMediaChangeOperator linkerMediaChangeOperator);

    void onShowEnd(LiveShowMessage liveShowMessage);

    void onShowMessage(LiveShowMessage liveShowMessage, LinkerMediaChangeOperator linkerMediaChangeOperator);

    void onUserList(List<String> list);

    void parseSei(SeiAppData seiAppData);

    /**
     * The String is a source label; the moderator adapter writes it into its CrashReporter tag
     * before clearing both models.
     */
    void clearCache(String str);

    void removeStateChangeListener(LiveShowStateListener liveShowStateListener);

    void resumeLive();

    /**
     * The moderator adapter discards the String argument and passes a fixed method name with both
     * longs.
     */
    void sendFanTicket(long j, long j2, String str);

    void setContent(ShowContent showContent);

    void stopLive();

    ApiCall<ApiResponse<ShowAgainGuestResponse.ResponseData>> showAgainGuest(ShowAgainGuestParams showAgainGuestParams);

    ApiCall<ApiResponse<UpdateShowContentResponse.ResponseData>> updateShowContent(UpdateShowContentParams updateShowContentParams);

    ApiCall<ApiResponse<UpdateUserPlaySettingsResponse.ResponseData>> updateUserPlaySettings(UpdateUserPlaySettingsParams updateUserPlaySettingsParams);
}
