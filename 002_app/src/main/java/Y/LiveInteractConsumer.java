/*
 * Bundles fifteen callbacks for live-interaction flows into one Consumer2: the constructor stores
 * an id and up to three captured objects, and accept casts those objects and the incoming value to
 * the types that id expects. The cases handle invitation reject results for catch-beans and
 * take-stage invitees, withdraw and cancel success for inviters, paged-cache load failures that
 * install a retry runnable, round countdown refreshes, a props-card error dialog, follow-status
 * changes, reservation success in an invite list and in search results, and match-prepare failure.
 * Every handled case brackets its work with TraceLogger.begin and end under its own label. The
 * coordinator cases log and report first and touch view models and callbacks only while the
 * coordinator is not detached.
 */
package Y;

import app.ui.ApiResponse;
import app.ui.AlertDialogBuilder;
import app.ui.BaseMultiCoHostInviteListPresenter;
import app.ui.CatchBeansHolder;
import app.ui.CatchBeansInviteeCoordinator;
import app.ui.CatchBeansInviterCoordinator;
import app.ui.CompetitionAnchorLauncher2;
import app.ui.CompetitionType;
import app.ui.Consumer2;
import app.ui.DeclineSource;
import app.ui.DeclineSourceCompanion;
import app.ui.Disposable3;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.ErrorReporter21;
import app.ui.EventTracker11;
import app.ui.FeedState3;
import app.ui.FetchCallback;
import app.ui.FetchParams;
import app.ui.FollowEvent;
import app.ui.HistoryItem;
import app.ui.ImageLoader2;
import app.ui.InviteAction3;
import app.ui.InviteErrorReporter;
import app.ui.InviteResult;
import app.ui.InviteTracker2;
import app.ui.InviterPerformerHolder;
import app.ui.LoadCallback;
import app.ui.LoadParams;
import app.ui.LoadStatus10;
import app.ui.Logger13;
import app.ui.MatchErrorReason;
import app.ui.MatchEventLogger;
import app.ui.MatchType;
import app.ui.MessageFactory;
import app.ui.ModeController;
import app.ui.ModeParams;
import app.ui.MultiCoHostSearchPresenter;
import app.ui.MultiHostEoyRound2ViewBinder;
import app.ui.PanelController4;
import app.ui.PropsKey;
import app.ui.RematchButtonUpdate;
import app.ui.ReserveStats;
import app.ui.ResourceUtils;
import app.ui.RevokeResult;
import app.ui.RoundData;
import app.ui.RoundState;
import app.ui.RxCacheDataSource;
import app.ui.StringBuilderUtils;
import app.ui.TakeStageInviteeCoordinator;
import app.ui.TakeStageInviterCoordinator;
import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.BoostCardState;

import android.graphics.drawable.Drawable;

import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostInviteListContract$AbsView;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSearchContract$AbsView;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.ReserveResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo;
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Consumer whose behaviour is selected by {@code wrapperId}; the captured objects are held in
 * {@code first}, {@code second} and {@code third}.
 */
public class LiveInteractConsumer implements Consumer2 {
    /**
     * Picks the branch in accept; fixed at construction, and any value outside 0–14 makes accept
     * do nothing.
     */
    public final int wrapperId;
    /**
     * The three captures are untyped, and their real types depend on wrapperId, for example
     * RxCacheDataSource, LoadParams and LoadCallback for id 2; a mismatch surfaces only as a
     * ClassCastException inside accept.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Stores the id and captures without checks; nulls are accepted here, but most cases
     * dereference the captures, so a null shows up later as a NullPointerException in accept.
     */
    public LiveInteractConsumer(Object first, Object second, Object third, int wrapperId) {
        this.wrapperId = wrapperId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object p0) {
        switch (wrapperId) {
            // Catch-beans invitee reject success: the ApiResponse is unwrapped to an InviteResult
            // and tracked with the competition type and a description of the decline source, then,
            // if still attached, rejectLoading is cleared and onRejectSuccess receives the same
            // DeclineSource.
            case 0: {
                TraceLogger.begin("CatchBeansInviteeCoordinator@e746.requestRejectApi$2");
                InviteResult inviteResult = MessageFactory.unwrap((ApiResponse) p0);
                InviteTracker2 inviteTracker2 = (InviteTracker2) this.first;
                CompetitionType competitionType = ((CatchBeansInviteeCoordinator) this.second).competitionType();
                DeclineSourceCompanion declineSourceCompanion = DeclineSource.Companion;
                DeclineSource declineSource = (DeclineSource) this.third;
                declineSourceCompanion.getClass();
                inviteTracker2.logRejectSuccess(inviteResult, competitionType, DeclineSourceCompanion.describe(declineSource));
                CatchBeansInviteeCoordinator inviteeCoordinator = (CatchBeansInviteeCoordinator) this.second;
                DeclineSource declineSource2 = (DeclineSource) this.third;
                // Tracking above runs even after the coordinator is detached; only the view-model
                // update and the success callback are skipped then.
                if (!inviteeCoordinator.detached) {
                    inviteeCoordinator.viewModel.rejectLoading.setValue(Boolean.FALSE);
                    inviteeCoordinator.onRejectSuccess.invoke(declineSource2);
                }
                TraceLogger.end("CatchBeansInviteeCoordinator@e746.requestRejectApi$2");
                break;
            }
            // Catch-beans invitee reject failure: the throwable is tracked with competition type
            // and decline source and passed to ErrorReporter21 whether or not the coordinator is
            // detached.
            case 1: {
                TraceLogger.begin("CatchBeansInviteeCoordinator@e746.requestRejectApi$3");
                Throwable p0Throwable = (Throwable) p0;
                InviteTracker2 inviteTracker22 = (InviteTracker2) this.first;
                CompetitionType competitionType2 = ((CatchBeansInviteeCoordinator) this.second).competitionType();
                DeclineSourceCompanion declineSourceCompanion2 = DeclineSource.Companion;
                DeclineSource declineSource3 = (DeclineSource) this.third;
                declineSourceCompanion2.getClass();
                inviteTracker22.logRejectFailure(p0Throwable, competitionType2, DeclineSourceCompanion.describe(declineSource3));
                ErrorReporter21.report(p0Throwable);
                CatchBeansInviteeCoordinator inviteeCoordinator2 = (CatchBeansInviteeCoordinator) this.second;
                DeclineSource declineSource4 = (DeclineSource) this.third;
                // While attached, rejectLoading is cleared before the catch-beans error is shown
                // in the coordinator's context, and onRejectFailure runs last with the captured
                // DeclineSource.
                if (!inviteeCoordinator2.detached) {
                    inviteeCoordinator2.viewModel.rejectLoading.setValue(Boolean.FALSE);
                    InviteErrorReporter.showError(MatchType.MATCH_TYPE_CATCH_BEANS, inviteeCoordinator2.liveContext.context, p0Throwable);
                    inviteeCoordinator2.onRejectFailure.invoke(declineSource4);
                }
                TraceLogger.end("CatchBeansInviteeCoordinator@e746.requestRejectApi$3");
                break;
            }
            // Failure of a later page load: the incoming value is not read; networkState is posted
            // as FAILED and retry is replaced by a ThreeArgRunnable built from the source, the
            // page's LoadParams and its LoadCallback.
            case 2: {
                RxCacheDataSource rxCacheDataSource = (RxCacheDataSource) this.first;
                LoadParams loadParams = (LoadParams) this.second;
                LoadCallback loadCallback = (LoadCallback) this.third;
                rxCacheDataSource.getClass();
                TraceLogger.begin("RxCacheDataSource@388c.loadAfter$2L");
                rxCacheDataSource.networkState.postValue(new FeedState3(LoadStatus10.FAILED));
                rxCacheDataSource.retry = new ThreeArgRunnable(rxCacheDataSource, loadParams, loadCallback, 23);
                TraceLogger.end("RxCacheDataSource@388c.loadAfter$2L");
                break;
            }
            // Failure of a fetch handled through handleObservable: clears the invalidated flag,
            // then posts FAILED to both refreshState and networkState before deciding whether to
            // install a retry.
            case 3: {
                RxCacheDataSource rxCacheDataSource2 = (RxCacheDataSource) this.first;
                FetchParams obj4 = (FetchParams) this.second;
                FetchCallback fetchCallback2 = (FetchCallback) this.third;
                Throwable p0Throwable = (Throwable) p0;
                rxCacheDataSource2.getClass();
                TraceLogger.begin("RxCacheDataSource@388c.handleObservable$2L");
                rxCacheDataSource2.pageState.invalidated = false;
                rxCacheDataSource2.refreshState.postValue(new FeedState3(LoadStatus10.FAILED));
                rxCacheDataSource2.networkState.postValue(new FeedState3(LoadStatus10.FAILED));
                // A source that is no longer the current generation only logs the message prefixed
                // with "exception not my generation " and leaves retry unchanged.
                if (!rxCacheDataSource2.isCurrentGeneration()) {
                    Logger13.error("RxCacheDataSource", StringBuilderUtils.release(StringBuilderUtils.obtain().append("exception not my generation ").append(p0Throwable.getMessage())));
                    TraceLogger.end("RxCacheDataSource@388c.handleObservable$2L");
                    break;
                } else {
                    // When the page state is invalidated, the cache entry for key is evicted, the
                    // key store is reset, the flag is cleared and retry becomes a OneArgRunnable
                    // built from the source alone; otherwise retry reuses the same FetchParams and
                    // FetchCallback through a ThreeArgRunnable.
                    if (rxCacheDataSource2.pageState.invalidated) {
                        if (rxCacheDataSource2.pageState.invalidated) {
                            rxCacheDataSource2.cache.evict(rxCacheDataSource2.key);
                            rxCacheDataSource2.keyStore.reset(rxCacheDataSource2.key);
                            rxCacheDataSource2.pageState.invalidated = false;
                        }
                        rxCacheDataSource2.retry = new OneArgRunnable(rxCacheDataSource2, 179);
                    } else {
                        rxCacheDataSource2.retry = new ThreeArgRunnable(rxCacheDataSource2, obj4, fetchCallback2, 22);
                    }
                    TraceLogger.end("RxCacheDataSource@388c.handleObservable$2L");
                    break;
                }
            }
            // Countdown tick: the value must be a Number, or the cast throws; each emission calls
            // refreshRound with the captured RoundData and RoundState, so the refresh does not
            // depend on the tick value.
            case 4: {
                TraceLogger.begin("MultiHostEoyRound2ViewBinder@8ee2.startCountDown$2");
                Number countDown = (Number) p0;
                MultiHostEoyRound2ViewBinder multiHostEoyRound2ViewBinder = (MultiHostEoyRound2ViewBinder) this.first;
                RoundData roundData = (RoundData) this.second;
                RoundState roundState = (RoundState) this.third;
                countDown.longValue();
                multiHostEoyRound2ViewBinder.refreshRound(roundData, roundState);
                TraceLogger.end("MultiHostEoyRound2ViewBinder@8ee2.startCountDown$2");
                break;
            }
            // The incoming value is ignored; the binder's countDownDisposable is disposed when
            // non-null, the field itself is not cleared, and refreshRound then runs once more with
            // the captured round data and state.
            case 5: {
                TraceLogger.begin("MultiHostEoyRound2ViewBinder@8ee2.startCountDown$3");
                Disposable3 disposable = ((MultiHostEoyRound2ViewBinder) this.first).countDownDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                ((MultiHostEoyRound2ViewBinder) this.first).refreshRound((RoundData) this.second, (RoundState) this.third);
                TraceLogger.end("MultiHostEoyRound2ViewBinder@8ee2.startCountDown$3");
                break;
            }
            // Catch-beans inviter withdraw success: the ApiResponse is unwrapped to a RevokeResult
            // whose message is tracked with the competition type before any attached-state check.
            case 6: {
                TraceLogger.begin("CatchBeansInviterCoordinator@5d96.requestWithdrawApi$2");
                RevokeResult revokeResult3 = MessageFactory.unwrap((ApiResponse) p0);
                ((InviteTracker2) this.first).logCancelSuccess(((CatchBeansInviterCoordinator) this.second).competitionType(), revokeResult3.message);
                CatchBeansInviterCoordinator inviterCoordinator = (CatchBeansInviterCoordinator) this.second;
                InviteAction3 inviteAction = (InviteAction3) this.third;
                // While attached: a RematchButtonUpdate carrying TRUE is posted only when the live
                // context has a data channel, withdrawLoading is cleared, CatchBeansHolder is
                // reset, and onWithdrawSuccess receives the captured InviteAction3, in that order.
                if (!inviterCoordinator.detached) {
                    DataChannel dataChannel = inviterCoordinator.liveContext.dataChannel;
                    if (dataChannel != null) {
                        dataChannel.post(RematchButtonUpdateEvent.class, new RematchButtonUpdate(Boolean.TRUE, null, null, 6));
                    }
                    inviterCoordinator.viewModel.withdrawLoading.setValue(Boolean.FALSE);
                    CatchBeansHolder.reset();
                    inviterCoordinator.onWithdrawSuccess.invoke(inviteAction);
                }
                TraceLogger.end("CatchBeansInviterCoordinator@5d96.requestWithdrawApi$2");
                break;
            }
            // Builds and shows the props-card error dialog: the message comes from the card
            // state's errorMessages for the captured PropsKey, and the dialog is created from the
            // PanelController4 root view's context.
            case 7: {
                TraceLogger.begin("LiveCenterPropsCard@c17f.showFlareErrorDialog$2");
                Drawable drawable = (Drawable) p0;
                BoostCardState boostCardState = (BoostCardState) this.first;
                PropsKey propsKey = (PropsKey) this.second;
                String boostCardRedirectLinkText = boostCardState.errorMessages.get(propsKey);
                // A missing entry, or one mapped to null, falls back to a string resource.
                if (boostCardRedirectLinkText == null) {
                    boostCardRedirectLinkText = ResourceUtils.getString(2131837771);
                }
                AlertDialogBuilder style = new AlertDialogBuilder(((PanelController4) this.third).rootView.getContext());
                AlertDialogBuilder alertDialogBuilder = style;
                // Both dismissal flags are turned off before create(), so a tap outside or a
                // cancel action does not close the dialog through those paths.
                alertDialogBuilder.cancelable = false;
                alertDialogBuilder.cancelOnTouchOutside = false;
                style.setTitle(2131837778);
                // The incoming drawable may be null, since casting null succeeds; it is then
                // replaced by the drawable named "tiktok_live_broadcast_demand_2", loaded with the
                // card state's context.
                if (drawable == null) {
                    drawable = ImageLoader2.getDrawable("tiktok_live_broadcast_demand_2", ((BoostCardState) this.first).getContext());
                }
                style.setImage(drawable);
                // The image size is given in dp, converted through DpConverter.dpToPx and rounded
                // to whole pixels by DimenUtils.round: 69 wide and 65 high.
                alertDialogBuilder.imageWidth = DimenUtils.round(DpConverter.dpToPx(69));
                alertDialogBuilder.imageHeight = DimenUtils.round(DpConverter.dpToPx(65));
                style.setMessage(boostCardRedirectLinkText);
                // The positive button gets a BoostCardDialogClickListener holding the same panel
                // controller and card state; ViewUtils.show then displays the created dialog.
                style.setPositiveButton(2131837767, new BoostCardDialogClickListener((PanelController4) this.third, (BoostCardState) this.first, 2));
                ViewUtils.show(style.create());
                TraceLogger.end("LiveCenterPropsCard@c17f.showFlareErrorDialog$2");
                break;
            }
            // Follow-status change: a null event or one without a followPair is ignored, and only
            // a pair whose userId equals the owner of the captured HistoryItem's room is applied.
            case 8: {
                TraceLogger.begin("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$1");
                FollowEvent invoke = (FollowEvent) p0;
                if (invoke != null) {
                    FollowPair followPair = invoke.followPair;
                    if (followPair != null && followPair.userId == ((HistoryItem) this.first).room.getOwnerUserId()) {
                        ModeController modeController = (ModeController) this.second;
                        long followStatus = invoke.followPair.followStatus;
                        modeController.getClass();
                        // The captured ModeController is only used for getClass();
                        // updateFollowStatus is static and gets the new followStatus and the
                        // captured ModeParams.
                        ModeController.updateFollowStatus(followStatus, (ModeParams) this.third);
                    }
                }
                TraceLogger.end("BaseMultiHostUserInfoViewHolderDelegate@36e3.observeFollowStatusChange$1");
                break;
            }
            // Take-stage invitee reject success: it does the same as id 0, but the view model may
            // be null, so rejectLoading is cleared only when it exists, and onRejectSuccess still
            // runs while attached.
            case 9: {
                TraceLogger.begin("TakeStageInviteeCoordinator@a7a6.requestRejectApi$2");
                InviteResult inviteResult = MessageFactory.unwrap((ApiResponse) p0);
                InviteTracker2 inviteTracker23 = (InviteTracker2) this.first;
                CompetitionType competitionType3 = ((TakeStageInviteeCoordinator) this.second).competitionType();
                DeclineSourceCompanion declineSourceCompanion3 = DeclineSource.Companion;
                DeclineSource declineSource5 = (DeclineSource) this.third;
                declineSourceCompanion3.getClass();
                inviteTracker23.logRejectSuccess(inviteResult, competitionType3, DeclineSourceCompanion.describe(declineSource5));
                TakeStageInviteeCoordinator inviteeCoordinator3 = (TakeStageInviteeCoordinator) this.second;
                DeclineSource declineSource6 = (DeclineSource) this.third;
                if (!inviteeCoordinator3.detached) {
                    if (inviteeCoordinator3.viewModel != null) {
                        inviteeCoordinator3.viewModel.rejectLoading.setValue(Boolean.FALSE);
                    }
                    inviteeCoordinator3.onRejectSuccess.invoke(declineSource6);
                }

                TraceLogger.end("TakeStageInviteeCoordinator@a7a6.requestRejectApi$2");
                break;
            }
            // Take-stage invitee reject failure: it tracks and reports like id 1, then, while
            // attached, clears rejectLoading only if a view model exists, shows the take-stage
            // error and calls onRejectFailure whether or not the view model exists.
            case 10: {
                TraceLogger.begin("TakeStageInviteeCoordinator@a7a6.requestRejectApi$3");
                Throwable p0Throwable5 = (Throwable) p0;
                InviteTracker2 inviteTracker24 = (InviteTracker2) this.first;
                CompetitionType competitionType4 = ((TakeStageInviteeCoordinator) this.second).competitionType();
                DeclineSourceCompanion declineSourceCompanion4 = DeclineSource.Companion;
                DeclineSource declineSource7 = (DeclineSource) this.third;
                declineSourceCompanion4.getClass();
                inviteTracker24.logRejectFailure(p0Throwable5, competitionType4, DeclineSourceCompanion.describe(declineSource7));
                ErrorReporter21.report(p0Throwable5);
                TakeStageInviteeCoordinator inviteeCoordinator4 = (TakeStageInviteeCoordinator) this.second;
                DeclineSource declineSource8 = (DeclineSource) this.third;
                if (!inviteeCoordinator4.detached) {
                    if (inviteeCoordinator4.viewModel != null) {
                        inviteeCoordinator4.viewModel.rejectLoading.setValue(Boolean.FALSE);
                    }
                    InviteErrorReporter.showError(MatchType.MATCH_TYPE_TAKE_THE_STAGE, inviteeCoordinator4.liveContext.context, p0Throwable5);
                    inviteeCoordinator4.onRejectFailure.invoke(declineSource8);
                }
                TraceLogger.end("TakeStageInviteeCoordinator@a7a6.requestRejectApi$3");
                break;
            }
            // Take-stage inviter cancel success: the RevokeResult message is tracked with the
            // competition type before any attached-state check.
            case 11: {
                TraceLogger.begin("TakeStageInviterCoordinator@dae5.requestCancelApi$dispose$2");
                RevokeResult revokeResult3 = MessageFactory.unwrap((ApiResponse) p0);
                ((InviteTracker2) this.first).logCancelSuccess(((TakeStageInviterCoordinator) this.second).competitionType(), revokeResult3.message);
                TakeStageInviterCoordinator peopleTakeStageInviterCoordinator3 = (TakeStageInviterCoordinator) this.second;
                InviteAction3 inviteAction = (InviteAction3) this.third;
                // While attached, a RematchButtonUpdate carrying TRUE is posted if a data channel
                // exists, then cancelLoading is cleared and inviteEnabled is set back to TRUE when
                // a view model exists.
                if (!peopleTakeStageInviterCoordinator3.detached) {
                    DataChannel dataChannel2 = peopleTakeStageInviterCoordinator3.liveContext.dataChannel;
                    if (dataChannel2 != null) {
                        dataChannel2.post(RematchButtonUpdateEvent.class, new RematchButtonUpdate(Boolean.TRUE, null, null, 6));
                    }
                    if (peopleTakeStageInviterCoordinator3.viewModel != null) {
                        peopleTakeStageInviterCoordinator3.viewModel.cancelLoading.setValue(Boolean.FALSE);
                        peopleTakeStageInviterCoordinator3.viewModel.inviteEnabled.setValue(Boolean.TRUE);
                    }
                    // InviterPerformerHolder is reset only when a view model exists, under its own
                    // separate null check.
                    if (peopleTakeStageInviterCoordinator3.viewModel != null) {
                        InviterPerformerHolder.reset();
                    }
                    // The dialog is dismissed and the field nulled before onCancelSuccess runs, so
                    // the callback sees inviteDialog as null.
                    if (peopleTakeStageInviterCoordinator3.inviteDialog != null) {
                        peopleTakeStageInviterCoordinator3.inviteDialog.dismiss();
                    }
                    peopleTakeStageInviterCoordinator3.inviteDialog = null;
                    peopleTakeStageInviterCoordinator3.onCancelSuccess.invoke(inviteAction);
                }
                TraceLogger.end("TakeStageInviterCoordinator@dae5.requestCancelApi$dispose$2");
                break;
            }
            // Reservation success in the co-host invite list: logs the reservation, records stats,
            // tells the view, then marks matching list entries as reserved and refreshes them.
            case 12: {
                TraceLogger.begin("BaseMultiCoHostInviteListPresenter@7cd8.reserve$1");
                BaseResponse baseResponse = (BaseResponse) p0;
                EventTracker11 eventTracker = EventTracker11.INSTANCE;
                Room room = (Room) this.first;
                HistoryItem historyItem = (HistoryItem) this.second;
                // reservationId stays null when the response or its data is null, and
                // String.valueOf then passes the text "null" to logReserve.
                Object reservationId = null;
                if (baseResponse != null) {
                    ReserveResponse.ResponseData responseData = (ReserveResponse.ResponseData) ((BaseResponse) p0).data;
                    if (responseData != null) {
                        reservationId = responseData.reservationId;
                    }
                }
                EventTracker11.logReserve(room, historyItem, String.valueOf(reservationId));
                long ownerUserId = ((HistoryItem) this.second).room.getOwnerUserId();
                // createdTimestamp defaults to 0 when there is no response data;
                // ReserveStats.record still runs with the room owner's id.
                long createdTimestamp = 0L;
                if (baseResponse != null) {
                    ReserveResponse.ResponseData responseData2 = (ReserveResponse.ResponseData) ((BaseResponse) p0).data;
                    if (responseData2 != null) {
                        createdTimestamp = responseData2.createdTimestamp;
                    }
                }
                ReserveStats.record(ownerUserId, createdTimestamp);
                MultiCoHostInviteListContract$AbsView view = ((BaseMultiCoHostInviteListPresenter) this.third).view;
                if (view != null) {
                    view.onReserveSuccess();
                }
                BaseMultiCoHostInviteListPresenter inviteListPresenter = (BaseMultiCoHostInviteListPresenter) this.third;
                Room reservedRoom = ((HistoryItem) this.second).room;
                // Collect the list entries that show the reserved room
                ArrayList<Object> reservedItems = new ArrayList<>();
                for (Object item : inviteListPresenter.items) {
                    if (item instanceof HistoryItem && ((HistoryItem) item).room.getId() == reservedRoom.getId()) {
                        reservedItems.add(item);
                    }
                }
                // Only the first match's rivalExtraInfo gets a new ReserveInfo with replyStatus 0,
                // but each match is refreshed at the position indexOf returns, which is the first
                // element equal to it in items.
                if (!reservedItems.isEmpty()) {
                    RivalExtraInfo rivalExtraInfo = ((HistoryItem) ListProtector.get(reservedItems, 0)).rivalExtraInfo;
                    if (rivalExtraInfo != null) {
                        RivalExtraInfo.ReserveInfo reserveInfo = new RivalExtraInfo.ReserveInfo();
                        reserveInfo.replyStatus = 0;
                        rivalExtraInfo.reserveInfo = reserveInfo;
                    }
                    for (Object item : reservedItems) {
                        MultiCoHostInviteListContract$AbsView itemView = inviteListPresenter.view;
                        if (itemView != null) {
                            itemView.refreshItem(inviteListPresenter.items.indexOf(item));
                        }
                    }
                }
                TraceLogger.end("BaseMultiCoHostInviteListPresenter@7cd8.reserve$1");
                break;
            }
            // Reservation success in search results: logging, stats and the view's
            // onReserveSuccess run as in id 12, but the scan stops at the first result whose room
            // id matches.
            case 13: {
                TraceLogger.begin("MultiCoHostSearchPresenter@ec83.reserve$1");
                BaseResponse baseResponse = (BaseResponse) p0;
                EventTracker11 eventTracker2 = EventTracker11.INSTANCE;
                Room room2 = (Room) this.first;
                HistoryItem historyItem2 = (HistoryItem) this.second;
                Object reservationId = null;
                if (baseResponse != null) {
                    ReserveResponse.ResponseData responseData3 = (ReserveResponse.ResponseData) ((BaseResponse) p0).data;
                    if (responseData3 != null) {
                        reservationId = responseData3.reservationId;
                    }
                }
                EventTracker11.logReserve(room2, historyItem2, String.valueOf(reservationId));
                long ownerUserId2 = ((HistoryItem) this.second).room.getOwnerUserId();
                long createdTimestamp2 = 0L;
                if (baseResponse != null) {
                    ReserveResponse.ResponseData responseData4 = (ReserveResponse.ResponseData) ((BaseResponse) p0).data;
                    if (responseData4 != null) {
                        createdTimestamp2 = responseData4.createdTimestamp;
                    }
                }
                ReserveStats.record(ownerUserId2, createdTimestamp2);
                MultiCoHostSearchContract$AbsView view2 = ((MultiCoHostSearchPresenter) this.third).view;
                if (view2 != null) {
                    view2.onReserveSuccess();
                }
                MultiCoHostSearchPresenter searchPresenter = (MultiCoHostSearchPresenter) this.third;
                Room reservedRoom2 = ((HistoryItem) this.second).room;
                // Find the first search result that shows the reserved room
                Object reservedItem = null;
                for (Object item : searchPresenter.searchResults) {
                    if (item instanceof HistoryItem && ((HistoryItem) item).room.getId() == reservedRoom2.getId()) {
                        reservedItem = item;
                        break;
                    }
                }
                // With no match reservedItem stays null, the instanceof check fails and nothing is
                // updated; otherwise its rivalExtraInfo gets a new ReserveInfo with replyStatus 0
                // and the view updates that index with false.
                if (reservedItem instanceof HistoryItem) {
                    int index = searchPresenter.searchResults.indexOf(reservedItem);
                    RivalExtraInfo rivalExtraInfo = ((HistoryItem) reservedItem).rivalExtraInfo;
                    if (rivalExtraInfo != null) {
                        RivalExtraInfo.ReserveInfo reserveInfo = new RivalExtraInfo.ReserveInfo();
                        reserveInfo.replyStatus = 0;
                        rivalExtraInfo.reserveInfo = reserveInfo;
                    }
                    MultiCoHostSearchContract$AbsView itemView = searchPresenter.view;
                    if (itemView != null) {
                        itemView.updateItem(index, false);
                    }
                }
                TraceLogger.end("MultiCoHostSearchPresenter@ec83.reserve$1");
                break;
            }
            // Match-prepare failure: the launcher's preparing flag is cleared first, then the
            // captured event logger records the error and the "prepare_failed" result.
            case 14: {
                TraceLogger.begin("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi$3");
                Throwable p0Throwable9 = (Throwable) p0;
                ((CompetitionAnchorLauncher2) this.first).preparing = false;
                ((MatchEventLogger) this.second).setError(p0Throwable9);
                ((MatchEventLogger) this.second).setResult("prepare_failed");
                // reportFailure receives a newly created MatchEventLogger and the PREPARE_FAILED
                // reason, not the captured logger set up above.
                MatchEventLogger.reportFailure(new MatchEventLogger(), MatchErrorReason.PREPARE_FAILED.getReason(), null, null, null, 30);
                ErrorReporter21.report(p0Throwable9);
                ((Function1) this.third).invoke(p0Throwable9);
                TraceLogger.end("CompetitionAnchorLauncher@ecb7.requestMatchPrepareApi$3");
                break;
            }
            default:
                break;
        }
    }
}
