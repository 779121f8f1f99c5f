/*
 * Implements LiveShowModel by fronting two models: an audience model built from the DataChannel at
 * construction, and an optional moderator model held in a public field that starts null. Event and
 * state-push calls go to the moderator model first, when present, and then to the audience model.
 * Queries and most requests go to the moderator model if set, else to the audience model, while
 * endShow, getShowSetting and showAgainGuest need the moderator model and return an error call
 * without it. A few methods do nothing or return fixed results.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import alrelin.linkmic.common.LinkerMediaChangeOperator;

import webcast.data.multi_guest_play.ShowContent;
import webcast.im.LiveShowMessage;

public final class LiveShowModeratorAdapter implements LiveShowModel {
    /**
     * Kept as passed in; the no-argument constructor stores null here.
     */
    public final DataChannel dataChannel;
    /**
     * Audience model created in the constructor; most methods dereference it without a null check,
     * so assigning null to this public field would make them throw.
     */
    public LiveShowModelBase defaultModel;
    /**
     * Null until assigned from outside; each method that reads it checks it for null first and
     * then falls back to, or also calls, defaultModel.
     */
    public LiveShowModeratorModel moderatorModel;
    public LinkRole role;

    /**
     * Always a fresh empty list; neither model is consulted.
     */
    @Override
    public final List<CreateShowParams.ListUser> getListUsers() {
        return new ArrayList<>();
    }

    /**
     * Does nothing; neither model is destroyed from here.
     */
    @Override
    public final void destroy() {
    }

    @Override
    public final void onUserList(List<String> list) {
    }

    /**
     * Builds the audience model at once from the channel, so defaultModel is set before any
     * forwarding call.
     */
    public LiveShowModeratorAdapter(DataChannel dataChannel) {
        this.dataChannel = dataChannel;
        this.defaultModel = new LiveShowAudienceModel(this.dataChannel);
    }

    @Override
    public final void parseSei(SeiAppData seiAppData) {
        String str = "LiveShowModeratorModelAdapter_parseSeiToModel ";
        // Report calls pass a fixed tag naming the adapter method before any delegation.
        CrashReporter.report(str);
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            // The moderator model receives the SEI through handleSei, while the audience model
            // gets parseSei whether or not a moderator model exists.
            liveShowModelBase.handleSei(seiAppData);
        }
        this.defaultModel.parseSei(seiAppData);
    }

    @Override
    public final void stopLive() {
        // Stops the moderator model, when present, before the audience model.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.stopLive();
        }
        this.defaultModel.stopLive();
    }

    @Override
    public final void resumeLive() {
        // Only the audience model is resumed, even when a moderator model is set.
        CrashReporter.report("LiveShowModeratorModelAdapter_resumeLive");
        this.defaultModel.resumeLive();
    }

    @Override
    public final Long getShowId() {
        CrashReporter.report("LiveShowModeratorModelAdapter_getShowId");
        // Takes the first non-null id: moderator model, then audience model, then 0.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        Long l = liveShowModelBase != null ? liveShowModelBase.getShowId() : null;
        if (l != null) {
            return l;
        }
        Long showId = this.defaultModel.getShowId();
        if (showId != null) {
            return showId;
        }
        // With no moderator model and a null audience id the caller gets 0, so the boxed result is
        // never null.
        return Long.valueOf(0);
    }

    @Override
    public final void setContent(ShowContent showContent) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            // Pushes the same ShowContent to both models, moderator first, so getContent finds it
            // in either.
            liveShowModelBase.setContent(showContent);
        }
        this.defaultModel.setContent(showContent);
    }

    @Override
    public final void removeStateChangeListener(LiveShowStateListener liveShowStateListener) {
        CrashReporter.report("LiveShowModeratorModelAdapter_removeLiveShowStateChangeListener");
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.removeStateChangeListener(liveShowStateListener);
        }
        liveShowModelBase = this.defaultModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.removeStateChangeListener(liveShowStateListener);
        }
    }

    @Override
    public final void addStateChangeListener(LiveShowStateListener liveShowStateListener) {
        CrashReporter.report("LiveShowModeratorModelAdapter_addLiveShowStateChangeListener");
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.addStateChangeListener(liveShowStateListener);
            // Returns early so the listener is registered on exactly one model, the moderator one
            // when present.
            return;
        }
        liveShowModelBase = this.defaultModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.addStateChangeListener(liveShowStateListener);
        }
    }

    @Override
    public final boolean isLiving() {
        // Reads the chosen model's living field directly: moderator model if set, else audience
        // model.
        return (this.moderatorModel != null ? this.moderatorModel : this.defaultModel).living;
    }

    @Override
    public final Map<Integer, Boolean> getShowActionMap() {
        Map<Integer, Boolean> showActionMap;
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            showActionMap = liveShowModelBase.getShowActionMap();
            // A null map from the moderator model falls through to the audience model's map, which
            // is returned as is, null included.
            if (showActionMap != null) {
                return showActionMap;
            }
        }
        showActionMap = this.defaultModel.getShowActionMap();
        return showActionMap;
    }

    @Override
    public final int getGuestCount() {
        // Counts from one model only; the two models are never summed.
        return (this.moderatorModel != null ? this.moderatorModel : this.defaultModel).getGuestCount();
    }

    @Override
    public final void onMediaChangeMessage(LiveShowMessage liveShowMessage, LinkerMediaChangeOperator linkerMediaChangeOperator) {
        // Event callbacks like this one reach both models, moderator first; the audience model is
        // not skipped when a moderator model exists.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onMediaChangeMessage(liveShowMessage, linkerMediaChangeOperator);
        }
        this.defaultModel.onMediaChangeMessage(liveShowMessage, linkerMediaChangeOperator);
    }

    @Override
    public final long getGuestIdByToken(String str) {
        // Looks up the token in one model only; with a moderator model set, the audience model is
        // never asked.
        return (this.moderatorModel != null ? this.moderatorModel : this.defaultModel).getGuestIdByToken(str);
    }

    @Override
    public final void onShowMessage(LiveShowMessage liveShowMessage, LinkerMediaChangeOperator linkerMediaChangeOperator) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onShowMessage(liveShowMessage, linkerMediaChangeOperator);
        }
        this.defaultModel.onShowMessage(liveShowMessage, linkerMediaChangeOperator);
    }

    @Override
    public final void onContentMediaChange(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onContentMediaChange(showContent, linkerMediaChangeOperator);
        }
        this.defaultModel.onContentMediaChange(showContent, linkerMediaChangeOperator);
    }

    @Override
    public final ApiCall<ApiResponse<FinishShowingGuestResponse.ResponseData>> finishShowingGuest(FinishShowingGuestParams finishShowingGuestParams) {
        // Requests go to a single model, moderator first; only when it is null does the audience
        // model handle the call.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            return liveShowModelBase.finishShowingGuest(finishShowingGuestParams);
        }
        return this.defaultModel.finishShowingGuest(finishShowingGuestParams);
    }

    @Override
    public final void onInviteMessage(LiveShowMessage liveShowMessage) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onInviteMessage(liveShowMessage);
        }
        this.defaultModel.onInviteMessage(liveShowMessage);
    }

    @Override
    public final void onContentAck(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onContentAck(showContent, linkerMediaChangeOperator);
        }
        this.defaultModel.onContentAck(showContent, linkerMediaChangeOperator);
    }

    @Override
    public final void sendFanTicket(long j, long j2, String str) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.sendFanTicket(j, j2, "LinkMicFanTicketMethod");
        }
        this.defaultModel.sendFanTicket(j, j2, "LinkMicFanTicketMethod");
    }

    @Override
    public final void onContentMediaSwitch(ShowContent showContent, LinkerMediaChangeOperator linkerMediaChangeOperator) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onContentMediaSwitch(showContent, linkerMediaChangeOperator);
        }
        this.defaultModel.onContentMediaSwitch(showContent, linkerMediaChangeOperator);
    }

    @Override
    public final void onShowEnd(LiveShowMessage liveShowMessage) {
        // Both models receive the end message, the audience model even after the moderator model
        // handled it.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.onShowEnd(liveShowMessage);
        }
        this.defaultModel.onShowEnd(liveShowMessage);
    }

    @Override
    public final void clearCache(String str) {
        // Builds the tag with the source appended and a trailing space, so a source of x yields a
        // tag ending in "source:x ".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("LiveShowModeratorModelAdapter_clearCache source:");
        stringBuilder.append(str);
        stringBuilder.append(' ');
        CrashReporter.report(stringBuilder.toString());
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            liveShowModelBase.clearCache(str);
        }
        this.defaultModel.clearCache(str);
    }

    @Override
    public final ApiCall<ApiResponse<CreateShowResponse.ResponseData>> createShow(CreateShowParams createShowParams) {
        CrashReporter.report("LiveShowModeratorModelAdapter_createShow");
        // Falls back to the audience model when no moderator model is set, unlike endShow.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            return liveShowModelBase.createShow(createShowParams);
        }
        return this.defaultModel.createShow(createShowParams);
    }

    @Override
    public final ApiCall<ApiResponse<EndShowResponse.ResponseData>> endShow(EndShowParams endShowParams) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        // No audience fallback: without a moderator model the call completes as ApiCall.error
        // carrying a Throwable instead of throwing.
        if (liveShowModelBase == null) {
            return ApiCall.error(new Throwable("endShow not handle as currentModeratorLiveShowModel is null,please check!"));
        }
        return liveShowModelBase.endShow(endShowParams);
    }

    @Override
    public final ShowContent getContent() {
        // Reads the content fields directly; a moderator model whose content is null falls back to
        // the audience model's content, which may itself be null.
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        ShowContent showContent = null;
        if (liveShowModelBase == null || (showContent = liveShowModelBase.content) == null) {
            showContent = this.defaultModel.content;
        }
        return showContent;
    }

    @Override
    public final ApiCall<ApiResponse<GetShowContentResponse.ResponseData>> getShowContent(GetShowContentParams getShowContentParams) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            return liveShowModelBase.getShowContent(getShowContentParams);
        }
        return this.defaultModel.getShowContent(getShowContentParams);
    }

    @Override
    public final ApiCall<ApiResponse<GetShowSettingsResponse.ResponseData>> getShowSetting(GetShowSettingsParams getShowSettingsParams) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        // Same moderator-only rule as endShow.
        if (liveShowModelBase == null) {
            return ApiCall.error(new Throwable("getShowSetting not handle as currentModeratorLiveShowModel is null,please check!"));
        }
        return liveShowModelBase.getShowSetting(getShowSettingsParams);
    }

    @Override
    public final ApiCall<ApiResponse<ShowAgainGuestResponse.ResponseData>> showAgainGuest(ShowAgainGuestParams showAgainGuestParams) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        // Same moderator-only rule as endShow.
        if (liveShowModelBase == null) {
            return ApiCall.error(new Throwable("showAgainGuest not handle as currentModeratorLiveShowModel is null,please check!"));
        }
        return liveShowModelBase.showAgainGuest(showAgainGuestParams);
    }

    @Override
    public final ApiCall<ApiResponse<UpdateShowContentResponse.ResponseData>> updateShowContent(UpdateShowContentParams updateShowContentParams) {
        LiveShowModelBase liveShowModelBase = this.moderatorModel;
        if (liveShowModelBase != null) {
            return liveShowModelBase.updateShowContent(updateShowContentParams);
        }
        return this.defaultModel.updateShowContent(updateShowContentParams);
    }

    @Override
    public final long getTime(long j) {
        // Delegates to one model, moderator if set, else audience.
        return (this.moderatorModel != null ? this.moderatorModel : this.defaultModel).getTime(j);
    }

    @Override
    public final ApiCall<ApiResponse<UpdateUserPlaySettingsResponse.ResponseData>> updateUserPlaySettings(UpdateUserPlaySettingsParams updateUserPlaySettingsParams) {
        // Returns a successful call with an empty ApiResponse without contacting either model.
        return ApiCall.success(new ApiResponse<>());
    }

    public LiveShowModeratorAdapter() {
        // Chains with a null DataChannel, so the audience model is built with null as its channel.
        this(null);
    }
}
