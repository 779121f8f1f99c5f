/*
 * Routes the results of many asynchronous calls to the right handling code through one
 * ValueConsumer, whose accept switches on the integer kind fixed at construction. The two untyped
 * slots, first and second, carry the objects the chosen branch needs. A producer such as an Rx
 * subscription, image load or interval timer calls accept with a tick count, API response, follow
 * pair, drawable, bitmap or Throwable. The branch casts input, first and second to the types it
 * expects, then updates view models, data channels, trackers or views. Slot order is part of each
 * kind's contract, and a mismatch surfaces as a ClassCastException.
 */
package Y

import core.ActionButton
import core.AnimatedImageRequest
import app.ui.ApiErrorCodeException
import app.ui.ApiResponse
import core.AppEnvironment
import core.AppealReporter
import core.AttrResolver
import app.ui.AutoMatchRequest
import app.ui.BattleTracker
import core.BooleanHolder
import core.BroadcastHolder
import core.CacheEntry
import core.CancelReason
import core.CatchBeansInviteeCoordinator
import core.CatchBeansInviterCoordinator
import core.CatchBeansInviterInviteeViewModel
import app.ui.ChannelInfoHolder
import core.ClaimRewardsItem
import core.ClaimRewardsViewHolder
import core.ClickGuardConfig
import core.CoHostCache
import core.CoHostCacheHolder
import core.CoHostCacheSource
import app.ui.CoHostInviteeViewModel
import core.CompetitionExtraParser
import app.ui.CompetitionExtraPerformers
import app.ui.CompetitionInfoManager
import core.CompetitionResponseChecker
import app.ui.CompetitionStateSettlementAudience
import app.ui.CompetitionStatus
import app.ui.ConfigValue
import app.ui.ContextUtils
import core.DataChannelUtils
import core.DialogType
import app.ui.DialogVisibilityEvent
import core.EmptyEntries
import core.EmptyItems
import core.EntranceType
import app.ui.ErrorMessageFormatter
import core.ErrorReporter
import app.ui.EventFactory
import app.ui.EventSubscription
import core.EventTracker
import app.ui.FollowEvent
import app.ui.FragmentManagerKey
import core.ImageLoader
import app.ui.InteractStickerView
import core.InviteDialogShowingChannel
import app.ui.InviteErrorReporter
import app.ui.InviteListState
import core.InviteTarget
import core.InviteTracker
import core.InviteTrackingHolder
import app.ui.InviterCallbacks
import app.ui.InviterPerformerHolder
import core.LedStatus
import core.LedTrigger
import core.LinkServices
import core.ListSource
import core.ListUtils
import app.ui.LiveCenterMainView
import app.ui.LiveCenterReporter
import core.LiveLogger
import core.LiveSettingKeys
import core.LogIdHolder
import core.LongHolder
import core.MatchPermissionState
import app.ui.MatchReporter
import core.MatchType
import app.ui.MessageFactory
import app.ui.MonitorReporter5
import core.MultiCoHostHistoryPresenter
import core.MultiCoHostInviteListPresenter
import app.ui.MultiCoHostSearchPresenter
import core.MultiHostEOYListPresenter
import core.MultiHostFeedHandler
import core.MultiHostFeedViewController
import app.ui.MultiMatchPresenter
import app.ui.MultiTopLiveHangoutOwner
import app.ui.ObjectList
import core.PanelController
import app.ui.PerformerListComparator
import core.PreloadConfig
import app.ui.PromptException
import core.PropsFunctions
import app.ui.QuickCoHostController
import core.QuickStartListener
import core.QuickStartRepo
import app.ui.RematchButtonUpdate
import core.RemoteImageHolder
import core.RemoteImageTarget
import app.ui.ReportKey
import core.ReserveRequest
import core.ReserveStatus
import core.ReserveTracker
import core.ResourceUtils
import core.ResultSource
import core.RewardClaimer
import core.RewardsItemViewHolder
import core.RivalListItem
import core.RivalTagState
import core.RxCacheDataSource
import core.RxCacheDataSourceFactory
import core.RxIntervals
import core.RxSchedulers
import core.RxStream
import core.SchedulerFactory
import core.ServerApiException
import core.ServerTime
import core.StringBuilderUtils
import core.SubscribeProxy
import core.SubscriptionHandle
import core.TakeStageInviteeCoordinator
import app.ui.TakeStageInviterCoordinator
import core.TakeTheStageLedPresenter
import core.TakeTheStageLedViewModel
import core.ThreadPriority
import core.ToastBuilder
import app.ui.ToastUtils
import core.TraceLogger
import core.ValueConsumer
import core.ViewInjector
import core.ViewUtils
import core.ViewVisibility
import app.ui.BoostCardState

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

import androidx.fragment.app.FragmentManager

import clickguard.ClickGuardWrapper
import app.click.TrackedClickListener

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateResponse
import com.bytedance.android.live.liveinteract.match.business.event.BattleInvitingTimeLeftChannel
import com.bytedance.android.live.liveinteract.match.model.BattleQuickStartResponse
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.event.MatchPermissionData
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.interact.model.CohostListResponse
import com.bytedance.android.livesdk.chatroom.interact.model.LinkmicListResponse
import com.bytedance.android.livesdk.chatroom.interact.model.RivalExtraInfo
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListExtra
import com.bytedance.android.livesdk.chatroom.interact.model.RivalsListsData
import com.bytedance.android.livesdk.dataChannel.LiveCenterForceRefreshEvent
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageInviteTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveCatchBeansInviterTimeoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvite4004049FixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPermissionRetry
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedTimeout
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveTwoMatchLinkOptSetting
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.feed.model.live.NewLiveRoomStruct
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.clip.LiveReplayVideoClipActivity
import com.ss.android.ugc.aweme.live.toplives.watchlater.StreamCardCell
import com.ss.android.ugc.aweme.profile.model.User as ProfileUser

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS74S0100100_28_I1

import online.lihon.tiktok.R

import alrelin.api.anchor.AnchorClipInfoResponse
import alrelin.api.anchor.AnchorLiveJourneyReceiveRewardResp
import alrelin.api.perception.AppealResponse

import webcast.data.LiveJourneyLevelInfo
import webcast.data.RealtimeViolationRecord

/**
 * first and second are mutable, untyped JVM fields whose meaning depends entirely on kind, while
 * kind stays fixed for the life of the instance. The secondary constructors below swap their two
 * arguments for some kinds, so the same pair of types can fill the slots in either order. Any code
 * that builds one of these must match the order that the branch for its kind casts to.
 */
class InteractCallback(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField val kind: Int) : ValueConsumer<Any?> {

    // For kind 34 the coordinator comes first, otherwise the tracker does.
    constructor(coordinator: TakeStageInviteeCoordinator, tracker: InviteTracker, kind: Int) : this(
        if (34 - kind != 0) tracker else coordinator,
        if (34 - kind != 0) coordinator else tracker,
        kind
    )

    // For kind 12 the handler comes first, otherwise the controller does.
    constructor(handler: MultiHostFeedHandler, controller: MultiHostFeedViewController, kind: Int) : this(
        if (12 - kind != 0) controller else handler,
        if (12 - kind != 0) handler else controller,
        kind
    )

    // For kinds 5 and 7 the item comes first, otherwise the view holder does.
    constructor(item: ClaimRewardsItem, holder: ClaimRewardsViewHolder, kind: Int) : this(
        if (kind == 5 || kind == 7) item else holder,
        if (kind == 5 || kind == 7) holder else item,
        kind
    )

    /**
     * Each branch reads input as the single emission of its producer. Branches named as failures
     * get a Throwable, success branches get a response or value, and kinds 22 and 50 ignore input
     * entirely. Every branch opens a TraceLogger section and closes it under the same label.
     * Branches that return early (kinds 4 and 17) close the section themselves before returning,
     * so the begin and end calls stay paired.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(input: Any?) {
        // Kinds outside the handled set fall through to the empty else branch and do nothing, so
        // an unknown kind fails silently rather than throwing.
        when (kind) {
            // Invite countdown tick for the individual-match flow. first is a nullable DataChannel
            // and second is the InviteListState whose countdown is updated. Kinds 2, 23 and 30
            // follow the same pattern with different view-model types in second.
            0 -> {
                TraceLogger.beginSection("IndividualMatchInviterInviteeViewModel@7ff0.startInviteCountdown\$2")
                // The producer's value is reduced by one before it is published. For example, an
                // emission of 10 stores 9 both in BattleInvitingTimeLeftChannel and in the
                // countdown. When first is null, only the view model is updated.
                val countdown = (input as Number).toLong() - 1L
                (first as DataChannel?)?.putValue(BattleInvitingTimeLeftChannel::class.java, countdown)
                (second as InviteListState).countdown.setValue(countdown)
                TraceLogger.endSection("IndividualMatchInviterInviteeViewModel@7ff0.startInviteCountdown\$2")
            }
            1 -> {
                // Result of an unfollow request. first is the card's User and second is the
                // StreamCardCell that owns the follow button. Kind 31 is the mirror case for a
                // follow.
                TraceLogger.beginSection("StreamCardCell@bb36.unfollow\$1")
                val pair = input as FollowPair
                val followStatus = pair.followStatus
                // Only follow statuses 0 and 3 are acted on. Any other status leaves the user's
                // follow info, the button text, the button variant and the click listener
                // unchanged. In the matching case the button switches to variant 0 and its
                // listener is rebuilt with StreamCardClickListener kind 120, which replaces the
                // listener that was bound before.
                if (followStatus == 0 || followStatus == 3) {
                    (first as User).followInfo?.setFollowStatus(pair.followStatus)
                    (second as StreamCardCell).followButton.setText((second as StreamCardCell).itemView.context.getString(2131859107))
                    (second as StreamCardCell).followButton.setButtonVariant(0)
                    ViewUtils.setClickListener((second as StreamCardCell).followButton, StreamCardClickListener(second as StreamCardCell, 120))
                }
                TraceLogger.endSection("StreamCardCell@bb36.unfollow\$1")
            }
            2 -> {
                TraceLogger.beginSection("TeamMatchInviterInviteeViewModel@d0cf.startInviteCountdown\$2")
                val countdown = (input as Number).toLong() - 1L
                (first as DataChannel?)?.putValue(BattleInvitingTimeLeftChannel::class.java, countdown)
                (second as CoHostInviteeViewModel).countdown.setValue(countdown)
                TraceLogger.endSection("TeamMatchInviterInviteeViewModel@d0cf.startInviteCountdown\$2")
            }
            3 -> {
                // Success of a violation appeal. first is the LiveCenterMainView showing the
                // records, second is the RealtimeViolationRecord that was appealed, and input is
                // the AppealResponse.
                TraceLogger.beginSection("LiveCenterMainView@9a36.requestPerceptionAppeal\$1")
                val response = input as AppealResponse
                val mainView = first as LiveCenterMainView
                // The in-progress flag is cleared before the toast and list update, so it is reset
                // even when no activity can be found for the toast.
                mainView.appealRequesting = false
                val context = mainView.context
                // The confirmation toast needs both a context and an Activity resolved from it. If
                // either is missing, the toast is skipped but the record list is still rebuilt and
                // the appeal is still reported.
                if (context != null) {
                    val activity = ContextUtils.getActivity(context)
                    if (activity != null) {
                        val toast = ToastBuilder(activity)
                        toast.setMessage(2131845481)
                        toast.setIcon(R.raw.icon_tick_fill_small)
                        toast.setIconTint(R.attr.f3n)
                        toast.setDismissible(true)
                        toast.show()
                    }
                }
                // The old list is captured before the new one is built, and both are handed to
                // updateViolations. If detailData or its records are null, the loop is skipped and
                // updateViolations receives an empty new list.
                val oldRecords = (first as LiveCenterMainView).detailData?.violationRecords
                val newRecords = ArrayList<RealtimeViolationRecord>()
                val violationRecords = (first as LiveCenterMainView).detailData?.violationRecords
                if (violationRecords != null) {
                    for (violationRecord in violationRecords) {
                        var record = violationRecord
                        val punishId = record.punishInfo?.punishId
                        // punishId is turned into a Long with CastLongProtector.parseLong so that
                        // it can be compared with the numeric ids in the response. A record
                        // without punish info compares as null.
                        val recordPunishId: Long? = if (punishId != null) CastLongProtector.parseLong(punishId) else null
                        // Records hit by this appeal, directly or as related punishments, are marked as appealed.
                        if (response.data?.appealPunishId == recordPunishId ||
                            response.data?.relatedPunishIdList?.let { ListUtils.containsElement(recordPunishId, it) } == true
                        ) {
                            // A record whose parsed punish id equals the response's
                            // appealPunishId, or appears in relatedPunishIdList, is replaced by
                            // the result of copyRecord, and the appeal status of that result is
                            // set to 1. Records that do not match are added as they are, so the
                            // new list keeps the same order and length as the old one.
                            record = record.copyRecord()
                            record.appealInfo?.appealStatus = 1
                        }
                        newRecords.add(record)
                    }
                }
                (first as LiveCenterMainView).updateViolations(oldRecords, newRecords)
                val channel = (first as LiveCenterMainView).dataChannel
                val punishInfo = (second as RealtimeViolationRecord).punishInfo
                // The punish id reported comes from second, the record the user appealed, not from
                // the records changed above.
                AppealReporter.report(channel, punishInfo?.punishId, "appeal_submitted")
                TraceLogger.endSection("LiveCenterMainView@9a36.requestPerceptionAppeal\$1")
            }
            4 -> {
                // Failure of the match permission check. first is the MultiMatchPresenter, second
                // is a BooleanHolder recording whether retries are exhausted, and input is the
                // Throwable. Each path below reports the error once and then either resets,
                // schedules a retry or marks the permission as denied.
                TraceLogger.beginSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
                val throwable = input as Throwable
                val setting = LiveMatchTakeStageOptSetting
                // With the optimized match button enabled, the data channel is told first that
                // permission is false, whichever later path runs.
                if (setting.isEnableOptMatchButton()) {
                    (first as MultiMatchPresenter).dataChannel?.putValue(MatchPermissionData::class.java, false)
                }
                val retried = second as BooleanHolder
                val mView = (first as MultiMatchPresenter).mView
                // Because && binds tighter than ||, this reads as (panel visible and the option
                // disabled) or MatchPermissionState.granted. Either case is reported with the
                // second argument true and ends with resetPermission, without any retry.
                if (mView != null && mView.isPanelShowing() && !setting.isEnableOptMatchButton() || MatchPermissionState.granted) {
                    MatchReporter.reportPermissionError(throwable, true, retried.element)
                    (first as MultiMatchPresenter).resetPermission()
                } else {
                    // The error code is read only for PromptException. The cast to
                    // ApiErrorCodeException relies on every PromptException reaching this point
                    // also being of that type. The code is stored in
                    // MatchPermissionState.lastErrorCode before it is checked.
                    if (throwable is PromptException) {
                        val apiError = throwable as ApiErrorCodeException
                        MatchPermissionState.lastErrorCode = apiError.errorCode
                        // An error code of 0 is handled like a granted permission: the view is set
                        // to the allowed state, the error is reported with true and permission is
                        // reset, then the branch returns.
                        if (apiError.errorCode == 0) {
                            (first as MultiMatchPresenter).mView?.setPermissionState(true)
                            MatchReporter.reportPermissionError(throwable, true, retried.element)
                            (first as MultiMatchPresenter).resetPermission()
                            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
                            return
                        }
                        // With retries enabled, code 4004047 stops the flow at once. Permission is
                        // reset, the error is reported with false and the view shows the denied
                        // state, and no retry timer is started.
                        if (LiveMatchPermissionRetry.getValue() && apiError.errorCode == 4004047) {
                            (first as MultiMatchPresenter).resetPermission()
                            MatchReporter.reportPermissionError(throwable, false, retried.element)
                            (first as MultiMatchPresenter).mView?.setPermissionState(false)
                            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
                            return
                        }
                    }
                    if (LiveMatchPermissionRetry.getValue()) {
                        // The first failure starts the retry timer and returns. Any timer still
                        // running is disposed first, so at most one interval stays subscribed on
                        // the presenter.
                        if ((first as MultiMatchPresenter).retryCount == 0) {
                            MatchReporter.reportPermissionError(throwable, false, retried.element)
                            val presenter = first as MultiMatchPresenter
                            val retryDisposable = presenter.retryDisposable
                            if (retryDisposable != null && !retryDisposable.isDisposed()) {
                                presenter.retryDisposable?.dispose()
                            }
                            // permission_retry_duration is both the initial delay and the period,
                            // in milliseconds. With 2000, ticks arrive at 2 s, 4 s, 6 s and so on,
                            // on the main thread, each going to DispatchConsumer with the
                            // presenter and 40. The subscription is bound to the presenter through
                            // autoDisposeWithTransformer.
                            val duration = LiveTwoMatchLinkOptSetting.getValue().permission_retry_duration
                            presenter.retryDisposable = (RxIntervals.interval(duration, duration, TimeUnit.MILLISECONDS)
                                .observeOn(RxSchedulers.mainThread())
                                .convert(presenter.autoDisposeWithTransformer()) as SubscribeProxy<Any?>)
                                .subscribe(DispatchConsumer(presenter, 40))
                            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
                            return
                        }
                        val retrySetting = LiveTwoMatchLinkOptSetting
                        val permissionRetryCount = retrySetting.getValue().permission_retry_count
                        val retryCount = (first as MultiMatchPresenter).retryCount
                        // Later failures are counted against permission_retry_count. With a count
                        // of 3, retryCount values 1 and 2 only report the error and return,
                        // leaving the timer running. From 3 upward, permission is reset and the
                        // holder is marked as retried before the final denied report. With a count
                        // of 1 or less, this range is empty.
                        if (1 <= retryCount && retryCount < permissionRetryCount) {
                            MatchReporter.reportPermissionError(throwable, false, retried.element)
                            TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
                            return
                        }
                        if (retryCount >= retrySetting.getValue().permission_retry_count) {
                            (first as MultiMatchPresenter).resetPermission()
                            retried.element = true
                        }
                    }
                    // This final path is reached when retries are disabled, when the error is not
                    // one of the special codes handled above, and once retries are exhausted. It
                    // reports with the current value of the retried flag and shows the denied
                    // state.
                    MatchReporter.reportPermissionError(throwable, false, retried.element)
                    (first as MultiMatchPresenter).mView?.setPermissionState(false)
                }
                TraceLogger.endSection("MultiMatchAnchorPresenter@b1fd.checkPermission\$observable\$2")
            }
            5 -> {
                // Reward claim succeeded. Through the ClaimRewardsItem constructor, kinds 5 and 7
                // hold the item in first and the view holder in second. The item is marked
                // claimed, a forced refresh event is posted, and the button is disabled and
                // relabelled so it cannot be pressed again.
                TraceLogger.beginSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$1")
                (first as ClaimRewardsItem).claimed = true
                (second as ClaimRewardsViewHolder).dataChannel?.postEvent(LiveCenterForceRefreshEvent::class.java)
                (second as ClaimRewardsViewHolder).claimButton.setEnabled(false)
                (second as ClaimRewardsViewHolder).claimButton.setText(ResourceUtils.getString(2131843364))
                // trackClaim receives true and 1 on this success path. The failure kinds 6 and 8
                // pass true and 0.
                RewardClaimer.trackClaim((second as ClaimRewardsViewHolder).dataChannel, first as ClaimRewardsItem, true, 1)
                TraceLogger.endSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$1")
            }
            6 -> {
                // Reward claim failed. For kinds 6 and 8 the constructor puts the view holder in
                // first and the item in second, the opposite of kinds 5 and 7. The item and button
                // are left untouched, so the user can try again.
                TraceLogger.beginSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$2")
                ToastUtils.show(2131843355)
                RewardClaimer.trackClaim((first as ClaimRewardsViewHolder).dataChannel, second as ClaimRewardsItem, true, 0)
                TraceLogger.endSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$2")
            }
            7 -> {
                // Same success handling as kind 5, with the item in first and the holder in
                // second. It is attached to a second success path of the same bind.
                TraceLogger.beginSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$3")
                (first as ClaimRewardsItem).claimed = true
                (second as ClaimRewardsViewHolder).dataChannel?.postEvent(LiveCenterForceRefreshEvent::class.java)
                (second as ClaimRewardsViewHolder).claimButton.setEnabled(false)
                (second as ClaimRewardsViewHolder).claimButton.setText(ResourceUtils.getString(2131843364))
                RewardClaimer.trackClaim((second as ClaimRewardsViewHolder).dataChannel, first as ClaimRewardsItem, true, 1)
                TraceLogger.endSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$3")
            }
            8 -> {
                // Same failure handling as kind 6, with the holder in first and the item in
                // second. It only shows the toast and tracks the failure.
                TraceLogger.beginSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$4")
                ToastUtils.show(2131843355)
                RewardClaimer.trackClaim((first as ClaimRewardsViewHolder).dataChannel, second as ClaimRewardsItem, true, 0)
                TraceLogger.endSection("ClaimRewardsViewHolder@a6e8.onBind\$1\$1\$4")
            }
            9 -> {
                // Accept succeeded for a catch-beans invitation. first is the InviteTracker and
                // second is the CatchBeansInviteeCoordinator. The accept is tracked with the
                // coordinator's playingIncludeResult flag whether or not the flow was cancelled.
                TraceLogger.beginSection("CatchBeansInviteeCoordinator@e746.requestAcceptApi\$2")
                val info = MessageFactory.buildAcceptInfo(input as ApiResponse)
                (first as InviteTracker).trackAccept(info, (second as CatchBeansInviteeCoordinator).state().trackingInfo.playingIncludeResult)
                val coordinator = second as CatchBeansInviteeCoordinator
                // UI and callbacks run only when the coordinator has not been cancelled. This
                // stops a late response from reviving a flow the user already left. Loading is
                // cleared before setInviter and onSuccess.
                if (!coordinator.cancelled) {
                    val viewModel = coordinator.viewModel
                    viewModel.loading.setValue(false)
                    viewModel.setInviter(viewModel.inviterId(), true)
                    coordinator.onSuccess.invoke()
                }
                TraceLogger.endSection("CatchBeansInviteeCoordinator@e746.requestAcceptApi\$2")
            }
            10 -> {
                // Accept failed for a catch-beans invitation. The tracker records the error,
                // finishes and logs "accept_failed" before the error goes to ErrorReporter. The
                // tracking and reporting happen even after cancellation.
                TraceLogger.beginSection("CatchBeansInviteeCoordinator@e746.requestAcceptApi\$3")
                val e = input as Throwable
                with(first as InviteTracker) {
                    recordError(e)
                    finishTracking()
                    trackFailure("accept_failed")
                }
                ErrorReporter.report(e)
                val coordinator = second as CatchBeansInviteeCoordinator
                if (!coordinator.cancelled) {
                    with(coordinator.viewModel) {
                        loading.setValue(false)
                        setInviter(inviterId(), false)
                    }
                    InviteErrorReporter.report(MatchType.MATCH_TYPE_CATCH_BEANS, coordinator.widget.context, e)
                    // Only a PromptException carrying error code 4029027 yields true. Every other
                    // failure, including other API codes and network errors, passes false to
                    // onResult.
                    val isLimitError = e is PromptException && (e as ApiErrorCodeException).errorCode == 4029027
                    coordinator.onResult.invoke(isLimitError)
                }
                TraceLogger.endSection("CatchBeansInviteeCoordinator@e746.requestAcceptApi\$3")
            }
            11 -> {
                // Result of claiming a level reward. first is the LiveJourneyLevelInfo being
                // claimed and second is the RewardsItemViewHolder, and the response data lists the
                // levels that succeeded.
                TraceLogger.beginSection("RewardsItemViewHolder@7fc8.onBind\$2\$1")
                val data = (input as BaseResponse<*, *>).data as AnchorLiveJourneyReceiveRewardResp.Data?
                val successLevelList = data?.successLevelList
                // The claim counts as successful only if this level appears in successLevelList. A
                // missing list or a list without the level shows the failure toast and posts no
                // refresh. The loading flag is cleared in both cases.
                if (successLevelList != null && successLevelList.contains((first as LiveJourneyLevelInfo).level)) {
                    (second as RewardsItemViewHolder).dataChannelOwner.dataChannel?.postEvent(LiveCenterForceRefreshEvent::class.java)
                    ToastUtils.show(2131843356)
                } else {
                    ToastUtils.show(2131843355)
                }
                (second as RewardsItemViewHolder).loading = false
                TraceLogger.endSection("RewardsItemViewHolder@7fc8.onBind\$2\$1")
            }
            12 -> {
                // Co-host list refreshed. Through the MultiHostFeedHandler constructor, kind 12
                // holds the handler in first and the view controller in second; kinds 13 to 15
                // hold them the other way round.
                TraceLogger.beginSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$1")
                val response = input as BaseResponse<*, *>?
                val groupChannelId = (response?.data as CohostListResponse.ResponseData?)?.groupChannelId ?: 0L
                val handler = first as MultiHostFeedHandler
                handler.groupChannelId = groupChannelId
                (second as MultiHostFeedViewController).updateFeed(handler.linkmicKey, handler.feedKey, handler.feedToken)
                val users = (response?.data as CohostListResponse.ResponseData?)?.users
                if (users != null) {
                    // Each user is first merged into the handler cache by fillUser, then read back
                    // by linkmicIdStr. Only users found in the cache update their feed window,
                    // which also receives the current cache size. An empty or null linkmicIdStr is
                    // logged as a warning, but the lookup still goes ahead.
                    for (user in users) {
                        LiveLogger.debug(
                            "MultiHostFeedHandler",
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append("onLinkedListChange, user.linkmicIdStr = ")
                                    .append(user.linkmicIdStr).append(", groupChannelId=").append(groupChannelId)
                            )
                        )
                        MultiHostFeedHandler.fillUser(user, handler.cache)
                        val item = handler.cache.get(user.linkmicIdStr)
                        if (item != null) {
                            item.groupChannelId = groupChannelId
                            val linkmicIdStr = user.linkmicIdStr
                            if (linkmicIdStr == null || linkmicIdStr.length == 0) {
                                LiveLogger.warn("MultiHostFeedHandler", "onLinkedListChange, user.linkmicIdStr isNullOrEmpty ")
                            }
                            handler.feedController?.feedWindowManager?.find(user.linkmicIdStr)?.updateItem(item, handler.cache.size)
                        }
                    }
                }
                TraceLogger.endSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$1")
            }
            13 -> {
                // Co-host list request failed. The error message is logged and forwarded to the
                // controller with the handler's linkmic key, feed key and token, so the controller
                // can tie it to the right feed. Kind 15 does the same for the linkmic list
                // request.
                TraceLogger.beginSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$2")
                val e = input as Throwable
                LiveLogger.debug(
                    "MultiHostFeedHandler",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("onLinkedListChange, handleException = ").append(e.message))
                )
                val handler = second as MultiHostFeedHandler
                (first as MultiHostFeedViewController).onFeedError(handler.linkmicKey, handler.feedKey, handler.feedToken, e)
                TraceLogger.endSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$2")
            }
            14 -> {
                // Linkmic list refreshed. This mirrors kind 12, but the response type is
                // LinkmicListResponse, there is no group channel id, and items keep whatever group
                // channel id they already had.
                TraceLogger.beginSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$3")
                val response = input as BaseResponse<*, *>?
                val handler = second as MultiHostFeedHandler
                (first as MultiHostFeedViewController).updateFeed(handler.linkmicKey, handler.feedKey, handler.feedToken)
                val users = (response?.data as LinkmicListResponse?)?.users
                if (users != null) {
                    for (user in users) {
                        LiveLogger.debug(
                            "MultiHostFeedHandler",
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append("onLinkedListChange, user.linkmicIdStr = ").append(user.linkmicIdStr)
                            )
                        )
                        // The same fill-then-lookup order as kind 12 is used: fillUser must run
                        // before cache.get, or newly listed users would not be found and their
                        // feed windows would not update.
                        MultiHostFeedHandler.fillUser(user, handler.cache)
                        val item = handler.cache.get(user.linkmicIdStr)
                        if (item != null) {
                            val linkmicIdStr = user.linkmicIdStr
                            if (linkmicIdStr == null || linkmicIdStr.length == 0) {
                                LiveLogger.warn("MultiHostFeedHandler", "onLinkedListChange, user.linkmicIdStr isNullOrEmpty ")
                            }
                            handler.feedController?.feedWindowManager?.find(user.linkmicIdStr)?.updateItem(item, handler.cache.size)
                        }
                    }
                }
                TraceLogger.endSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$3")
            }
            15 -> {
                // Linkmic list request failed. The handling is identical to kind 13, with the
                // controller in first and the handler in second.
                TraceLogger.beginSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$4")
                val e = input as Throwable
                LiveLogger.debug(
                    "MultiHostFeedHandler",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("onLinkedListChange, handleException = ").append(e.message))
                )
                val handler = second as MultiHostFeedHandler
                (first as MultiHostFeedViewController).onFeedError(handler.linkmicKey, handler.feedKey, handler.feedToken, e)
                TraceLogger.endSection("MultiHostFeedHandler@cf9f.onLinkedListChange\$4")
            }
            16 -> {
                // Live room lookup for a story sticker. first is the InteractStickerView, second
                // is the nullable profile User of the anchor, and input is the room struct.
                // Nothing is shown or tracked when the room id is 0.
                TraceLogger.beginSection("LiveEventStoryStickerView@c76b.setupButtonAtConsumeScene\$2")
                val struct = input as NewLiveRoomStruct
                if (struct.id != 0L) {
                    val circleView = (first as InteractStickerView).liveCircleView
                    if (circleView != null) {
                        val startColor = AttrResolver.resolveInt(R.attr.o0, circleView.context)
                        val endColor = AttrResolver.resolveInt(R.attr.nz, circleView.context)
                        // Both gradient colors come from theme attributes. If either attribute
                        // does not resolve, the fixed fallback color is used for that end.
                        circleView.setColors(startColor ?: -16777216, endColor ?: -16777216)
                    }
                    // ViewVisibility.update is called for the circle view, the animated image and
                    // the extra circle view even when they are null, so their visibility handling
                    // is left to that helper.
                    ViewVisibility.update(circleView)
                    val animatedImage = (first as InteractStickerView).animatedImage
                    if (animatedImage != null) {
                        val request = AnimatedImageRequest()
                        request.autoPlay = true
                        request.resourceName = "tiktok_live_watch_resource_normal_1"
                        request.fileName = "live_skylight_icon_anim_small_size.webp"
                        request.target = animatedImage
                        // loopCount is set to Int.MAX_VALUE so the animation keeps repeating for
                        // as long as the view shows it. The asset is identified by resource and
                        // file name, not by a URL.
                        request.loopCount = Int.MAX_VALUE
                        ImageLoader.load(request)
                    }
                    ViewVisibility.update(animatedImage)
                    ViewVisibility.update((first as InteractStickerView).liveCircleViewExtra)

                    val event = EventFactory.create("livesdk_live_show")
                    event.useDefaultParams()
                    // putParam takes the value first and the parameter name second throughout this
                    // event, for example "click" under "action_type".
                    event.putParam(
                        (first as InteractStickerView).interactStickerContainerCommonParam?.eventInfo?.enterFromInfo?.value,
                        "enter_from_merge"
                    )
                    event.putParam("story_liveevent", "enter_method")
                    event.putParam("click", "action_type")
                    // When the profile user is null, uid.toString() on the null receiver gives the
                    // string "null", so anchor_id is sent as "null" rather than left out.
                    event.putParam((second as ProfileUser?)?.uid.toString(), "anchor_id")
                    event.putParam(struct.id.toString(), "room_id")
                    event.putParam((first as InteractStickerView).storyParams?.optString("enter_from"), "enter_from")
                    event.putParam((first as InteractStickerView).storyParams?.optString("enter_position"), "enter_position")
                    event.commit()

                    (first as InteractStickerView).titleView?.setText((first as InteractStickerView).context.getString(2131852942))
                    (first as InteractStickerView).titleView?.setButtonVariant(0)
                    val titleView = (first as InteractStickerView).titleView
                    if (titleView != null) {
                        // The title button gets StickerClickListener kind 13. The circle view
                        // below gets kind 14 with the same user, view and room, so the two targets
                        // can behave differently.
                        ViewUtils.setClickListener(titleView, StickerClickListener(second as ProfileUser?, first as InteractStickerView, struct, 13))
                    }
                    val clickView: View? = (first as InteractStickerView).liveCircleView
                    if (clickView != null) {
                        val listener: View.OnClickListener = StickerClickListener(second as ProfileUser?, first as InteractStickerView, struct, 14)
                        // The circle listener is wrapped in ClickGuardWrapper only when
                        // ClickGuardConfig.enabled is set, and is then always wrapped in
                        // TrackedClickListener. In the offline environment,
                        // ViewInjector.injectViewListener runs on the view before the listener is
                        // attached.
                        val guarded: View.OnClickListener = if (ClickGuardConfig.enabled) ClickGuardWrapper(listener) else listener
                        val tracked = TrackedClickListener(guarded)
                        if (AppEnvironment.current.isOffline()) {
                            ViewInjector.injectViewListener(clickView)
                        }
                        clickView.setOnClickListener(tracked)
                    }
                }
                TraceLogger.endSection("LiveEventStoryStickerView@c76b.setupButtonAtConsumeScene\$2")
            }
            17 -> {
                // Invalidation callback of a cached paging data source. first is the data source
                // and second is its factory. A refresh is not started while a load is in progress.
                val dataSource = first as RxCacheDataSource
                val factory = second as RxCacheDataSourceFactory
                TraceLogger.beginSection("RxCacheDataSource@388c.<init>\$3L")
                if (dataSource.state.loading) {
                    TraceLogger.endSection("RxCacheDataSource@388c.<init>\$3L")
                    return
                }
                // If the factory already had a refresh requested, the message is logged but the
                // refresh still proceeds. The flag is set before refresh() runs, so a second call
                // arriving before paging rebuilds is the case that gets logged.
                if (factory.refreshRequested) {
                    LiveLogger.info("RxCacheDataSource", "called refresh, but paging not rebuild data source")
                }
                factory.refreshRequested = true
                dataSource.refresh()
                TraceLogger.endSection("RxCacheDataSource@388c.<init>\$3L")
            }
            18 -> {
                // Audience settlement info arrived. first is the CompetitionInfoManager used for
                // stage marking and second is the settlement state. The stage is marked before the
                // status check, so it is recorded even when the result is discarded.
                TraceLogger.beginSection("CompetitionStateSettlementAudience@d681.audienceSyncInfo\$2")
                val settlement = MessageFactory.buildAudienceInfo(input as ApiResponse)
                (first as CompetitionInfoManager).markStage("audience_result")
                LiveLogger.debug(
                    "CompetitionStateSettlementAudience",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("audienceSyncInfo, info = ").append(settlement))
                )
                // If the state has already left SETTLE, the fetched result is only logged and
                // dropped, so a late response cannot settle twice.
                if ((second as CompetitionStateSettlementAudience).stateHolder.status() != CompetitionStatus.SETTLE) {
                    LiveLogger.warn("CompetitionStateSettlementAudience", "Already not in settlement ,get the result")
                } else {
                    (second as CompetitionStateSettlementAudience).updateSettlement(settlement)
                    // PUNISH goes to dealResult with the battle result, and NONE or FINISH settle
                    // directly with the fetched info. Any other status means the result is not
                    // final yet, and the fetch is retried later.
                    when (settlement.status) {
                        CompetitionStatus.PUNISH -> {
                            (second as CompetitionStateSettlementAudience).dealResult(
                                "battle_info",
                                ResultSource.RESULT_FROM_BATTLE_INFO,
                                settlement.battleResult,
                                settlement.status
                            )
                        }
                        CompetitionStatus.NONE, CompetitionStatus.FINISH -> {
                            (second as CompetitionStateSettlementAudience).settleWith(
                                ResultSource.RESULT_FROM_BATTLE_INFO,
                                settlementInfo = settlement
                            )
                        }
                        else -> {
                            val audience = second as CompetitionStateSettlementAudience
                            val handler = audience.handler
                            val retry = SettlementRetryRunnable(audience, 179)
                            // The retry delay setting is in seconds and is multiplied by 1000 for
                            // postDelayed. A value of 3 posts SettlementRetryRunnable with kind
                            // 179 on the audience's handler after 3000 ms.
                            ViewUtils.postDelayed(LiveMatchAudienceCheckBattleInfoSetting.getFinishRetryDuration() * 1000L, handler, retry)
                        }
                    }
                }
                TraceLogger.endSection("CompetitionStateSettlementAudience@d681.audienceSyncInfo\$2")
            }
            19 -> {
                // Settlement info fetch failed. The stage is marked failed and the error reported,
                // then the same delayed retry as the unsettled case of kind 18 is scheduled, with
                // no check of the current status.
                TraceLogger.beginSection("CompetitionStateSettlementAudience@d681.audienceSyncInfo\$3")
                val e = input as Throwable
                LiveLogger.debug("CompetitionStateSettlementAudience", "audienceSyncInfo, failed")
                (first as CompetitionInfoManager).markStageFailed("audience_result", e)
                ErrorReporter.report(e)
                val audience = second as CompetitionStateSettlementAudience
                val handler = audience.handler
                val retry = SettlementRetryRunnable(audience, 179)
                ViewUtils.postDelayed(LiveMatchAudienceCheckBattleInfoSetting.getFinishRetryDuration() * 1000L, handler, retry)
                TraceLogger.endSection("CompetitionStateSettlementAudience@d681.audienceSyncInfo\$3")
            }
            20 -> {
                // Catch-beans invitation sent. first is the InviteTracker and second is the
                // CatchBeansInviterCoordinator. Tracking runs before the dismissed check, so the
                // request is recorded even when the UI is gone.
                TraceLogger.beginSection("CatchBeansInviterCoordinator@5d96.competitionInitiate\$3")
                val info = MessageFactory.buildInitiateInfo(input as ApiResponse)
                (first as InviteTracker).trackRequest(info, (second as CatchBeansInviterCoordinator).inviteSource())
                val competitionId = info.competitionInfo.competitionId
                val isTest = (second as CatchBeansInviterCoordinator).isTest
                val room = DataChannelUtils.findRoom((second as CatchBeansInviterCoordinator).widget.dataChannel)
                val ownerUserId = room?.ownerUserId ?: 0L
                // One invite event is tracked for every linked user except the room owner. A
                // missing competition id is reported as 0 and a missing room gives owner id 0.
                for (user in LinkServices.linkMicService().getLinkedUsers(true)) {
                    if (user.userId != ownerUserId) {
                        BattleTracker.trackInvite("catch_bean", "catch_bean", competitionId ?: 0L, ownerUserId, user.userId, isTest)
                    }
                }
                val coordinator = second as CatchBeansInviterCoordinator
                // When the coordinator is already dismissed, only the tracking above takes effect.
                if (!coordinator.isDismissed) {
                    coordinator.widget.dataChannel?.sendEvent(RematchButtonUpdateEvent::class.java, RematchButtonUpdate(false))

                    val linkedUsers = (coordinator.viewModel.linkedUsers.value as List<core.LinkedUser>?)
                        ?.map { user -> user.userId }
                    val perInfos = info.performers.map { per -> per.userId }
                    // The team counts as changed when the number of linked users is not exactly 2,
                    // or when the performer ids in the response differ from the view model's
                    // linked users. For example, three linked users always count as a change, and
                    // so does a swapped partner.
                    val hasTeamUpdate = LinkServices.linkMicService().getLinkedUsers(true).size != 2 ||
                            !PerformerListComparator.sameList(perInfos, linkedUsers)
                    // competitionId must be present here, since !! throws if the response has
                    // none.
                    val roomId: Long = info.competitionInfo.competitionId!!
                    // On a team change, the pending invite is reported as cancelled with
                    // HOSTS_LIST_CHANGED and a toast is shown, and no countdown starts.
                    if (hasTeamUpdate) {
                        coordinator.notifyListChanged(roomId, CancelReason.HOSTS_LIST_CHANGED)
                        ToastUtils.show(2131855156)
                    } else {
                        val viewModel = coordinator.viewModel
                        viewModel.loading.setValue(false)
                        viewModel.visible.setValue(true)
                        viewModel.competitionId = roomId
                        val inviterId = DataChannelUtils.findRoom(viewModel.dataChannel)?.owner?.id ?: 0L
                        // The waiting time comes from the simplified plaza panel timeout when that
                        // panel is enabled, and otherwise from the catch-beans inviter timeout
                        // setting.
                        val timeout = if (LivePlazaPanelSimplifiedInfo.isEnable()) {
                            LivePlazaPanelSimplifiedTimeout.timeout()
                        } else {
                            LiveCatchBeansInviterTimeoutSetting.getValue()
                        }
                        viewModel.setInviter(inviterId, true)
                        // The inviter is set before the countdown starts. startCountdown receives
                        // the view model's data channel, the timeout and a callback object built
                        // with the view model, the room id and 7. onInvited runs last, with the
                        // room id and the performers.
                        viewModel.startCountdown(viewModel.dataChannel, timeout, AwS74S0100100_28_I1(viewModel, roomId, 7))
                        coordinator.onInvited.invoke(roomId, info.performers)
                    }
                }
                TraceLogger.endSection("CatchBeansInviterCoordinator@5d96.competitionInitiate\$3")
            }
            21 -> {
                // Withdrawing a catch-beans invitation failed. The tracker is tagged with the
                // inviter role and invite source before the error is recorded as "cancel_failed".
                // Tracking and error reporting happen even after dismissal.
                TraceLogger.beginSection("CatchBeansInviterCoordinator@5d96.requestWithdrawApi\$3")
                val e = input as Throwable
                val inviteSource = (second as CatchBeansInviterCoordinator).inviteSource()
                with(first as InviteTracker) {
                    putParam("inviter", "role_type", true)
                    core.TrackerParams.putInviteSource(this, inviteSource)
                    recordError(e)
                    trackFailure("cancel_failed")
                }
                ErrorReporter.report(e)

                val coordinator = second as CatchBeansInviterCoordinator
                if (!coordinator.isDismissed) {
                    coordinator.viewModel.loading.setValue(false)
                    InviteErrorReporter.report(MatchType.MATCH_TYPE_CATCH_BEANS, coordinator.widget.context, e)
                    // As with the accept failure in kind 10, only a PromptException with code
                    // 4029027 passes true to onCancelResult, and every other error passes false.
                    val isLimitError = e is PromptException && (e as ApiErrorCodeException).errorCode == 4029027
                    coordinator.onCancelResult.invoke(isLimitError)
                }
                TraceLogger.endSection("CatchBeansInviterCoordinator@5d96.requestWithdrawApi\$3")
            }
            22 -> {
                // Allowing suggested connections succeeded. The local setting is stored as true
                // before quick co-host restarts, with the restart entrance type and the
                // AutoMatchRequest held in second. The response itself is not read.
                TraceLogger.beginSection("QuickCoHostStateNone@7571.retryQuickCoHostAfterAllowSuggested\$1")
                LiveSettingKeys.ALLOW_SUGGESTED_CONNECTION.setValue(true)
                LiveLogger.info("QuickCoHostStateNone", "pre-filter retry: updateAllowSuggestedConnection success, restart quick cohost")
                (first as QuickCoHostController).startQuickCoHost(EntranceType.TYPE_RESTART_QUICK_COHOST_OPEN_SUGGESTED_INVITE, second as AutoMatchRequest)
                TraceLogger.endSection("QuickCoHostStateNone@7571.retryQuickCoHostAfterAllowSuggested\$1")
            }
            23 -> {
                // Invite countdown tick for catch beans. It works like kind 0, with the
                // CatchBeansInviterInviteeViewModel countdown in second.
                TraceLogger.beginSection("CatchBeansInviterInviteeViewModel@a3f3.startInviteCountdown\$2")
                val countdown = (input as Number).toLong() - 1L
                (first as DataChannel?)?.putValue(BattleInvitingTimeLeftChannel::class.java, countdown)
                (second as CatchBeansInviterInviteeViewModel).countdown.setValue(countdown)
                TraceLogger.endSection("CatchBeansInviterInviteeViewModel@a3f3.startInviteCountdown\$2")
            }
            24 -> {
                // Battle info check failed. first is the feed view controller and second is the
                // BroadcastHolder. The detail is fetched from the battle store before resetFeed
                // and is then set again, so the controller keeps whatever detail the store held,
                // which may be null.
                TraceLogger.beginSection("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1\$2")
                val e = input as Throwable
                val controller = first as MultiHostFeedViewController
                val battleDetail = (second as BroadcastHolder).battleStore?.fetchInfo()?.fetchDetail()
                controller.resetFeed()
                controller.recordError(e)
                controller.setDetail(battleDetail)
                controller.trackTag("battle_info_failed")
                LiveLogger.debug(
                    "MatchFeedWidgetPresenter",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("checkBattleInfo, failed, throwable = ").append(e))
                )
                TraceLogger.endSection("MatchFeedWidgetPresenter@981d.checkBattleInfo\$1\$2")
            }
            25 -> {
                // A boost card image finished loading. first is the PanelController, second is the
                // BoostCardState, and the drawable is passed straight to updateBoostCard. Kind 26
                // does the same for another image of the same card.
                TraceLogger.beginSection("LiveCenterPropsCard@c17f.<init>\$3\$1\$2")
                val drawable = input as Drawable
                (first as PanelController).updateBoostCard(second as BoostCardState, drawable)
                TraceLogger.endSection("LiveCenterPropsCard@c17f.<init>\$3\$1\$2")
            }
            26 -> {
                // Same as kind 25, handling a second image load that updates the same boost card.
                TraceLogger.beginSection("LiveCenterPropsCard@c17f.<init>\$3\$3\$2")
                val drawable = input as Drawable
                (first as PanelController).updateBoostCard(second as BoostCardState, drawable)
                TraceLogger.endSection("LiveCenterPropsCard@c17f.<init>\$3\$3\$2")
            }
            27 -> {
                // Flare confirmation failed. first is the PanelController and second is the
                // BoostCardState. The error is logged with its formatted code and message before
                // being classified.
                TraceLogger.beginSection("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$2")
                val throwable = input as Throwable
                LiveLogger.info("LiveCenterProp", Unit.toString())
                LiveLogger.info(
                    "LiveCenterProp",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append(ErrorMessageFormatter.format(throwable)).append(", ").append(throwable.message)
                    )
                )
                // A prompt is read only from ServerApiException; any other error leaves it empty,
                // so no toast text is available later.
                val apiError: PromptException? = if (throwable is ServerApiException) throwable as PromptException else null
                val prompt = apiError?.prompt ?: ""
                // The formatted error code selects the dialog category. 4003148 and 4003165 both
                // map to PERMISSION, and any code not listed maps to UNKNOWN.
                val errorType = when (ErrorMessageFormatter.format(throwable)) {
                    4003087 -> DialogVisibilityEvent.GATED
                    4003148, 4003165 -> DialogVisibilityEvent.PERMISSION
                    4003078 -> DialogVisibilityEvent.RISK
                    4003079 -> DialogVisibilityEvent.REUSE
                    4003080 -> DialogVisibilityEvent.TRAFFIC
                    4003081 -> DialogVisibilityEvent.PRIVATE
                    else -> DialogVisibilityEvent.UNKNOWN
                }
                // The reason logged for the failure is the panel's icon map entry for that
                // category, or an empty string when none exists.
                val reason: Any = (first as PanelController).iconMap.get(errorType) ?: ""
                // A PERMISSION error tracks the locked-feature toast event and shows the server
                // prompt only if it is not empty. No reload is started in this case.
                if (errorType == DialogVisibilityEvent.PERMISSION) {
                    (first as PanelController).dataChannelOwner.dataChannel
                    val event = EventFactory.create("livesdk_anchor_feature_locked_toast_show")
                    event.putParam("flare", "feature")
                    event.commit()
                    if (prompt.length > 0) {
                        ToastUtils.showText(prompt)
                    }
                } else {
                    // Every other category tracks a boost card failure event with the data
                    // channel, the card's parameters and the reason.
                    val dataChannel = (first as PanelController).dataChannelOwner.dataChannel
                    val card = (second as BoostCardState).card
                    val event = EventFactory.create("livesdk_boost_card_fail_show")
                    event.putDataChannel(dataChannel)
                    LiveCenterReporter.putBoostCardParams(event, card)
                    event.putParam(reason, "fail_reason")
                    event.commit()

                    val panel = first as PanelController
                    val boostCard = second as BoostCardState
                    panel.propsDisposable?.dispose()
                    // The props config is then reloaded. The previous subscription is disposed so
                    // only one load runs, LOAD_CONFIG runs on a dedicated normal-priority
                    // scheduler, and the result is delivered on the main thread to
                    // LiveInteractConsumer kind 7 together with the error category.
                    panel.propsDisposable = RxStream.just(boostCard.value())
                        .map(PropsFunctions.LOAD_CONFIG)
                        .subscribeOn(SchedulerFactory.create("broadcast_props_config", 0, ThreadPriority.NORMAL, true))
                        .observeOn(RxSchedulers.mainThread())
                        .subscribe(LiveInteractConsumer(boostCard, errorType, panel, 7)) as SubscriptionHandle
                }
                TraceLogger.endSection("LiveCenterPropsCard@c17f.showFlareConfirmDialog\$dialogBuilder\$2\$2")
            }
            28 -> {
                // Per-tick callback of the final-call countdown. first is a LongHolder with the
                // remaining ticks and second is the LED view model. Each tick subtracts one.
                TraceLogger.beginSection("TakeTheStageLedComponent@d90b.onFinalCallStart\$1")
                val remaining = first as LongHolder
                remaining.element += -1L
                // When the count reaches zero or below, the timer is disposed before ALARM is
                // pushed, so the alarm is pushed only once. For example, starting at 3, the third
                // tick disposes and alarms.
                if (remaining.element <= 0L) {
                    (second as TakeTheStageLedViewModel).timerDisposable?.dispose()
                    with(second as TakeTheStageLedViewModel) {
                        ledPresenter.pushStatus(LedStatus.ALARM, channelInfoHolder)
                    }
                }
                TraceLogger.endSection("TakeTheStageLedComponent@d90b.onFinalCallStart\$1")
            }
            29 -> {
                // Follow status change for the take-the-stage LED. first is the LED presenter and
                // second is the ChannelInfoHolder. The change is logged with the current LED
                // status and the new follow status.
                TraceLogger.beginSection("TakeTheStageLedFEPresenter@2958.doInitOnce\$1")
                val event = input as FollowEvent?
                with(first as TakeTheStageLedPresenter) {
                    val builder = StringBuilderUtils.obtain().append("Follow status changed currentLedStatus:").append(ledStatus)
                        .append(" followStatus:")
                    val followStatus: Int? = event?.followPair?.followStatus
                    LiveLogger.debug("TakeTheStageLedFEPresenter", StringBuilderUtils.build(builder.append(followStatus)))
                    // PERFORMING is pushed again, with the follow-update trigger, only while the
                    // LED is performing and the event's user matches the cached linked user. Every
                    // other case only logs a warning.
                    if (ledStatus == LedStatus.PERFORMING) {
                        if (linkedUserCache?.userId == event?.followPair?.userId) {
                            pushStatus(
                                LedStatus.PERFORMING,
                                second as ChannelInfoHolder, trigger = LedTrigger.UPDATE_FOLLOW_STATUS
                            )
                        } else {
                            LiveLogger.warn("TakeTheStageLedFEPresenter", "onFollowStatusChange return.")
                        }
                    } else {
                        LiveLogger.warn("TakeTheStageLedFEPresenter", "onFollowStatusChange return.")
                    }
                }
                TraceLogger.endSection("TakeTheStageLedFEPresenter@2958.doInitOnce\$1")
            }
            30 -> {
                // Invite countdown tick for take the stage. It works like kind 0, with the
                // InviterPerformerHolder countdown in second.
                TraceLogger.beginSection("TakeStageInviterInviteeViewModel@4ba1.startInviteCountdown\$2")
                val countdown = (input as Number).toLong() - 1L
                (first as DataChannel?)?.putValue(BattleInvitingTimeLeftChannel::class.java, countdown)
                (second as InviterPerformerHolder).countdown.setValue(countdown)
                TraceLogger.endSection("TakeStageInviterInviteeViewModel@4ba1.startInviteCountdown\$2")
            }
            31 -> {
                // Result of a follow request, mirroring kind 1. Only follow statuses 1 and 2
                // update the user, set the button to variant 1 and rebind it with
                // StreamCardClickListener kind 210.
                TraceLogger.beginSection("StreamCardCell@bb36.follow\$1")
                val pair = input as FollowPair
                val followStatus = pair.followStatus
                if (followStatus == 1 || followStatus == 2) {
                    (first as User).followInfo?.setFollowStatus(pair.followStatus)
                    (second as StreamCardCell).followButton.setText((second as StreamCardCell).itemView.context.getString(2131859108))
                    (second as StreamCardCell).followButton.setButtonVariant(1)
                    ViewUtils.setClickListener((second as StreamCardCell).followButton, StreamCardClickListener(second as StreamCardCell, 210))
                }
                TraceLogger.endSection("StreamCardCell@bb36.follow\$1")
            }
            32 -> {
                // Quick-start API succeeded. first is the QuickStartRepo and second is a
                // one-argument function. Registered listeners are notified before the caller's
                // function, and all of them receive the same response data.
                TraceLogger.beginSection("QuickStartRepoImpl@2e18.quickStartApiCall\$1")
                val response = input as BaseResponse<*, *>
                // The listener list is iterated directly, so a listener that adds or removes
                // listeners during onSuccess would change the list while it is being traversed.
                for (listener in (first as QuickStartRepo).listeners as ArrayList<QuickStartListener>) {
                    listener.onSuccess(response.data as BattleQuickStartResponse.ResponseData?)
                }
                (second as (Any?) -> Any?).invoke(response.data)
                TraceLogger.endSection("QuickStartRepoImpl@2e18.quickStartApiCall\$1")
            }
            33 -> {
                // Quick-start API failed. Listeners get onFailure first, then the caller's
                // function receives the Throwable itself in place of response data.
                TraceLogger.beginSection("QuickStartRepoImpl@2e18.quickStartApiCall\$2")
                val throwable = input as Throwable
                for (listener in (first as QuickStartRepo).listeners as ArrayList<QuickStartListener>) {
                    listener.onFailure(throwable)
                }
                (second as (Any?) -> Any?).invoke(throwable)
                TraceLogger.endSection("QuickStartRepoImpl@2e18.quickStartApiCall\$2")
            }
            34 -> {
                // Accept succeeded for take the stage. The coordinator constructor puts the
                // coordinator in first only for kind 34, so here the tracker is in second, unlike
                // kind 35.
                TraceLogger.beginSection("TakeStageInviteeCoordinator@a7a6.requestAcceptApi\$2")
                val info = MessageFactory.buildAcceptInfo(input as ApiResponse)
                val trackingInfo = (first as TakeStageInviteeCoordinator).state().trackingInfo
                val extra = CompetitionExtraParser.parseTakeTheStage(info)
                // playingIncludeResult is taken from the take-the-stage extra, or false when it is
                // missing. It is stored on the tracking info before trackAccept reads it back.
                trackingInfo.playingIncludeResult = extra?.takeTheStageStatus?.isPlayingIncludeResult() ?: false
                (second as InviteTracker).trackAccept(info, (first as TakeStageInviteeCoordinator).state().trackingInfo.playingIncludeResult)
                val coordinator = first as TakeStageInviteeCoordinator
                // If not cancelled, onSuccess runs even when the view model is null, while the
                // loading and inviter updates are skipped. The inviter is the room owner's id, or
                // 0 if there is no room.
                if (!coordinator.cancelled) {
                    val viewModel = coordinator.viewModel
                    if (viewModel != null) {
                        viewModel.loading.setValue(false)
                        val user = DataChannelUtils.findRoom(viewModel.dataChannel)?.owner?.id ?: 0L
                        viewModel.setInviter(user, true)
                    }
                    coordinator.onSuccess.invoke()
                }
                TraceLogger.endSection("TakeStageInviteeCoordinator@a7a6.requestAcceptApi\$2")
            }
            35 -> {
                // Accept failed for take the stage. Here the tracker is in first and the
                // coordinator in second. Tracking and error reporting happen before the cancelled
                // check.
                TraceLogger.beginSection("TakeStageInviteeCoordinator@a7a6.requestAcceptApi\$3")
                val e = input as Throwable
                with(first as InviteTracker) {
                    recordError(e)
                    finishTracking()
                    trackFailure("accept_failed")
                }
                ErrorReporter.report(e)

                val coordinator = second as TakeStageInviteeCoordinator
                if (!coordinator.cancelled) {
                    val viewModel = coordinator.viewModel
                    if (viewModel != null) {
                        viewModel.loading.setValue(false)
                        val user = DataChannelUtils.findRoom(viewModel.dataChannel)?.owner?.id ?: 0L
                        viewModel.setInviter(user, false)
                    }
                    InviteErrorReporter.report(MatchType.MATCH_TYPE_TAKE_THE_STAGE, coordinator.widget.context, e)
                    // As in the other invite failures, true is passed only for a PromptException
                    // with code 4029027.
                    val isLimitError = e is PromptException && (e as ApiErrorCodeException).errorCode == 4029027
                    coordinator.onResult.invoke(isLimitError)
                }
                TraceLogger.endSection("TakeStageInviteeCoordinator@a7a6.requestAcceptApi\$3")
            }
            36 -> {
                // Leaving the link mic failed during catch beans. first is an optional failure
                // callback and second is the InviteTracker. The log records whether the callback
                // is null, the callback runs only when present, and the tracker records the
                // failure either way.
                TraceLogger.beginSection("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$3")
                val e = input as Throwable
                LiveLogger.info(
                    "CatchBeansPlayingCoordinatorAnchor",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("leave request failed, onFailed is null = ")
                            .append((first as ((Throwable) -> Any?)?) == null)
                    )
                )
                (first as ((Throwable) -> Any?)?)?.invoke(e)
                (second as InviteTracker).run {
                    recordError(e)
                    trackFailure("leave_linkmic_failed")
                }
                TraceLogger.endSection("CatchBeansPlayingCoordinatorAnchor@ec60.requestLinkMicLeaveApi\$3")
            }
            37 -> {
                // Cancelling a take-the-stage invitation failed. This mirrors kind 21, but the
                // view model is nullable, so loading is cleared only when a view model exists.
                TraceLogger.beginSection("TakeStageInviterCoordinator@dae5.requestCancelApi\$dispose\$3")
                val e = input as Throwable
                val inviteSource = (second as TakeStageInviterCoordinator).inviteSource()
                with(first as InviteTracker) {
                    putParam("inviter", "role_type", true)
                    core.TrackerParams.putInviteSource(this, inviteSource)
                    recordError(e)
                    trackFailure("cancel_failed")
                }
                ErrorReporter.report(e)

                val coordinator = second as TakeStageInviterCoordinator
                if (!coordinator.cancelled) {
                    coordinator.viewModel?.loading?.setValue(false)
                    InviteErrorReporter.report(MatchType.MATCH_TYPE_TAKE_THE_STAGE, coordinator.widget.context, e)
                    val isLimitError = e is PromptException && (e as ApiErrorCodeException).errorCode == 4029027
                    coordinator.onCancelResult.invoke(isLimitError)
                }
                TraceLogger.endSection("TakeStageInviterCoordinator@dae5.requestCancelApi\$dispose\$3")
            }
            38 -> {
                TraceLogger.beginSection("TakeStageInviterCoordinator@dae5.requestInviteApi\$dispose\$2")
                // Take-the-stage invitation sent. CompetitionResponseChecker.check runs on the raw
                // response before it is parsed and tracked.
                val response = input as ApiResponse
                CompetitionResponseChecker.check(response, null)
                val info = MessageFactory.buildInitiateInfo(response)
                (first as InviteTracker).trackRequest(info, (second as TakeStageInviterCoordinator).inviteSource())
                val competitionId = info.competitionInfo.competitionId
                val isTest = (second as TakeStageInviterCoordinator).isTest
                val room = DataChannelUtils.findRoom((second as TakeStageInviterCoordinator).widget?.dataChannel)
                val ownerUserId = room?.ownerUserId ?: 0L
                // As in kind 20, one invite event is tracked for each linked user other than the
                // owner. The play type comes from BattleTracker.currentPlayType().
                for (user in LinkServices.linkMicService().getLinkedUsers(true)) {
                    if (user.userId != ownerUserId) {
                        BattleTracker.trackInvite(BattleTracker.currentPlayType(), "take_stage", competitionId ?: 0L, ownerUserId, user.userId, isTest)
                    }
                }
                val stageInfo = (second as TakeStageInviterCoordinator).state().stageInfo
                val actualTakeTheStageVersion = (response.data as CompetitionInitiateResponse.ResponseData).actualTakeTheStageVersion
                // The stage version is overwritten only when the server returns a positive actual
                // version. A value of 0 or less keeps the version already stored.
                if (actualTakeTheStageVersion > 0L) {
                    stageInfo.version = actualTakeTheStageVersion
                }
                val coordinator = second as TakeStageInviterCoordinator
                // When the coordinator is cancelled, the work ends after the tracking and version
                // update.
                if (!coordinator.cancelled) {
                    coordinator.widget.dataChannel?.sendEvent(RematchButtonUpdateEvent::class.java, RematchButtonUpdate(false))
                    val linkedUsers = (coordinator.viewModel?.linkedUsers?.value as List<core.LinkedUser>?)
                        ?.map { user -> user.userId }
                    val inviteesInfo = info.performers.map { per -> per.userId }
                    // Unlike kind 20, only the id lists are compared and the number of linked
                    // users is not checked. A missing view model gives a null list for the
                    // comparison.
                    val hasTeamUpdate = !PerformerListComparator.sameList(inviteesInfo, linkedUsers)
                    // competitionId must be present here, since !! throws otherwise.
                    val roomId: Long = info.competitionInfo.competitionId!!
                    if (hasTeamUpdate) {
                        coordinator.notifyListChanged(roomId, CancelReason.HOSTS_LIST_CHANGED)
                        ToastUtils.show(2131855156)
                    } else {
                        val viewModel = coordinator.viewModel
                        // Without a view model, the countdown and loading updates are skipped, but
                        // the waiting dialog is still shown below. The timeout comes from the
                        // simplified plaza panel timeout when that panel is enabled, and otherwise
                        // from the take-the-stage invite timeout setting.
                        if (viewModel != null) {
                            viewModel.loading.setValue(false)
                            viewModel.visible.setValue(true)
                            viewModel.competitionId = roomId
                            val inviterId = DataChannelUtils.findRoom(viewModel.dataChannel)?.ownerUserId ?: 0L
                            val timeout = if (LivePlazaPanelSimplifiedInfo.isEnable()) {
                                LivePlazaPanelSimplifiedTimeout.timeout()
                            } else {
                                LiveCoHostTakeTheStageInviteTimeoutSetting.getValue()
                            }
                            viewModel.setInviter(inviterId, true)
                            viewModel.startCountdown(viewModel.dataChannel, timeout, AwS74S0100100_28_I1(viewModel, roomId, 8))
                        }
                        with(coordinator) {
                            // Any earlier dialog fragment is dismissed and cleared before the
                            // waiting dialog is built, so only one inviter dialog is shown at a
                            // time.
                            dialogFragment?.dismiss()
                            dialogFragment = null

                            val dialogWidget = widget
                            val stageExtra = state().stageInfo.competition.extra
                            // The dialog text is used only when the stage extra is
                            // CompetitionExtraPerformers; otherwise it is null.
                            val messageText: CharSequence? = if (stageExtra is CompetitionExtraPerformers) stageExtra.text else null
                            // InviteDialogShowingChannel is set to true before the dialog is
                            // shown, so other listeners see the flag first.
                            dialogWidget.dataChannel?.putState(InviteDialogShowingChannel::class.java, true)
                            val playingWithCurrent = state().stageInfo.isPlaying()
                            val dialog = LinkDialog(dialogWidget)
                            val dialogType = DialogType.TAKE_THE_STAGE_INVITER_WAITING
                            val inviterCallbacks = InviterCallbacks(dialogWidget, messageText, playingWithCurrent)
                            dialog.dialogType = dialogType
                            dialog.dialogCallbacks = inviterCallbacks
                            val fragmentManager = dialogWidget.dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?
                            dialog.show(fragmentManager!!, "TakeStageInviterCoordinator")
                            this.dialog = dialog
                            onInvited.invoke(roomId, info.performers)
                        }
                    }
                }
                TraceLogger.endSection("TakeStageInviterCoordinator@dae5.requestInviteApi\$dispose\$2")
            }
            39 -> {
                // Saves an invite-list response into the shared co-host cache. first is the cache
                // source and second is the PreloadConfig, whose user id, hasMore and enableOpt
                // flags are copied into the entry.
                TraceLogger.beginSection("CoHostNetworkCacheObservableKt@b0fb.doCoHostSaveCache\$1")
                val source = first as CoHostCacheSource
                val config = second as PreloadConfig
                val userId = config.userId
                val hasMore = config.hasMore
                val enableOpt = config.enableOpt
                // Only trigger source 4 marks the entry as force-invalid. Every other source
                // stores it as valid.
                val isForceInvalid = config.triggerSource == 4
                val currentTimeMillis = System.currentTimeMillis()
                // The entry is stamped with wall-clock time from System.currentTimeMillis, not
                // server time.
                val cacheEntry = CacheEntry(source, input, userId, currentTimeMillis, hasMore, enableOpt, isForceInvalid)
                LiveLogger.info(
                    "CoHostNetworkCacheObservable",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("doCoHostSaveCache, preloadConfig: ").append(second as PreloadConfig)
                            .append(", cacheEntry: ").append(cacheEntry)
                    )
                )
                val cache = CoHostCacheHolder.instance()
                val listId = (second as PreloadConfig).listId
                // The key combines "biz_invite_list" with the config's listId. A later save for
                // the same listId goes to the same key.
                val key = CoHostCache.buildKey("biz_invite_list", listId)
                cache.entries.put(key, cacheEntry)
                TraceLogger.endSection("CoHostNetworkCacheObservableKt@b0fb.doCoHostSaveCache\$1")
            }
            40 -> {
                // Clip info arrived for the replay screen. first is the ActionButton and second is
                // the activity. The button is styled and shown only when showTemplate is true;
                // otherwise it is hidden.
                TraceLogger.beginSection("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$1")
                val response = input as AnchorClipInfoResponse
                val button = first as ActionButton
                val visibility: Int
                if (DataChannelUtils.isTrue(response.data?.showTemplate)) {
                    val color = AttrResolver.resolveInt(R.attr.eh, button.context)
                    // The visibility values are Android's View.VISIBLE (0) and View.GONE (8),
                    // applied once after the branch.
                    visibility = 0
                    val intValue = color ?: 0
                    // Both gradient stops use the same resolved color, which gives a solid fill.
                    // An unresolved attribute falls back to 0.
                    button.setBackground(GradientDrawable(GradientDrawable.Orientation.BL_TR, intArrayOf(intValue, intValue)))
                    button.setShowIcon(false)
                    button.setIcon(R.raw.icon_templates_cards_fill, null)
                    button.setIconTintColorRes(R.attr.er)
                    ViewUtils.setClickListener(button, ReplayTemplateClickListener(second as LiveReplayVideoClipActivity, button, 64))
                    // TemplateShowRunnable is posted 100 ms after the button is configured,
                    // through HandlerHook.viewPostDelay.
                    HandlerHook.viewPostDelay(button, TemplateShowRunnable(button, second as LiveReplayVideoClipActivity, 87), 100L)
                } else {
                    visibility = 8
                }
                ViewUtils.setVisibility(button, visibility)
                TraceLogger.endSection("LiveReplayVideoClipActivity@182e.tryShowTemplateView\$1")
            }
            41 -> {
                // Leaving the link mic failed during take the stage. The handling is identical to
                // kind 36, with the optional callback in first and the tracker in second.
                TraceLogger.beginSection("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$3")
                val e = input as Throwable
                LiveLogger.info(
                    "TakeStagePlayBaseCoordinator",
                    StringBuilderUtils.build(
                        StringBuilderUtils.obtain().append("leave request failed, onFailed is null = ")
                            .append((first as ((Throwable) -> Any?)?) == null)
                    )
                )
                (first as ((Throwable) -> Any?)?)?.invoke(e)
                (second as InviteTracker).run {
                    recordError(e)
                    trackFailure("leave_linkmic_failed")
                }
                TraceLogger.endSection("TakeStagePlayBaseCoordinator@bf87.requestLinkMicLeaveApi\$leaveDispose\$3")
            }
            42 -> {
                TraceLogger.beginSection("RemoteImage@b4c2.load\$1")
                // A remote bitmap finished loading. It is wrapped in a BitmapDrawable using the
                // resources of the holder in second and handed to the target in first.
                val bitmap = input as Bitmap
                (first as RemoteImageTarget).onLoaded(BitmapDrawable((second as RemoteImageHolder).holder.resources, bitmap))
                TraceLogger.endSection("RemoteImage@b4c2.load\$1")
            }
            43 -> {
                // Individual-match invitation cancelled. first is the InviteTarget and second
                // holds tracking and view state. The cancel is reported with the target's tracking
                // info and match source before any state changes.
                TraceLogger.beginSection("IndividualMatchInviterCoordinator@dd3e.requestCancelApi\$dispose\$1")
                val response = input as ApiResponse
                MatchReporter.reportCancel(
                    InviteTarget.toTrackInfo(first as InviteTarget),
                    response,
                    (second as InviteTrackingHolder).matchSource,
                    MatchType.MATCH_TYPE_INDIVIDUAL
                )
                with(second as InviteTrackingHolder) {
                    // The invite state is cancelled even when the holder is already cancelled. The
                    // rematch button update, loading reset and callback run only when it is not.
                    inviteState?.cancel()
                    if (!cancelled) {
                        dataChannel?.sendEvent(RematchButtonUpdateEvent::class.java, RematchButtonUpdate(true))
                        val inviteViewModel = viewModel
                        if (inviteViewModel != null) {
                            inviteViewModel.loading.setValue(false)
                            // The competition id is reset to 0 only when
                            // LiveMatchInvite4004049FixSetting is enabled; otherwise the old id
                            // stays on the view model.
                            if (LiveMatchInvite4004049FixSetting.isEnable()) {
                                inviteViewModel.competitionId = 0L
                            }
                        }
                        // onCancelResult receives the target and false, meaning not a limit error
                        // on this success path.
                        onCancelResult.invoke(first as InviteTarget, false)
                    }
                }
                TraceLogger.endSection("IndividualMatchInviterCoordinator@dd3e.requestCancelApi\$dispose\$1")
            }
            44 -> {
                TraceLogger.beginSection("BaseMultiCoHostInviteListPresenter@7cd8.reserve\$2")
                val e = input as Throwable
                (first as MultiCoHostInviteListPresenter).view?.onReserveFailed(e)
                ReserveTracker.trackResult((second as ReserveRequest).target, 2, e, first as MultiCoHostInviteListPresenter)
                TraceLogger.endSection("BaseMultiCoHostInviteListPresenter@7cd8.reserve\$2")
            }
            45 -> {
                // Rival list page loaded. first is the MultiHostEOYListPresenter and second is a
                // ConfigValue used for publishing the result. pageIndex is set to -1, and the
                // request id defaults to an empty string.
                TraceLogger.beginSection("MultiHostEOYListPresenter@9dfb.fetchUserListData\$1")
                val response = input as BaseResponse<*, *>
                val presenter = first as MultiHostEOYListPresenter
                presenter.pageIndex = -1
                presenter.requestId = (response.extra as RivalsListExtra?)?.requestId ?: ""
                LinkServices.interactService().rivalLogger().setRequestId(presenter.requestId)
                val clientLogId = (response.extra as RivalsListExtra?)?.logPbBean?.clientLogId
                // The log id is clientLogId converted to text, so a missing id becomes the string
                // "null". Old per-rival log ids are cleared before every non-null rival key gets
                // the new one.
                LogIdHolder.logId = clientLogId.toString()
                LinkServices.interactService().rivalLogger().clearLogIds()
                val extraInfos = (response.data as RivalsListsData?)?.rivalExtraInfos
                if (extraInfos != null) {
                    for (key in extraInfos.keys) {
                        if (key != null) {
                            LinkServices.interactService().rivalLogger().putLogId(key, LogIdHolder.logId)
                        }
                    }
                }
                val infos = (response.data as RivalsListsData?)?.rivalExtraInfos
                if (infos != null) {
                    // Rival infos are copied into a new LinkedHashMap, keeping the server's order.
                    // Only entries whose key and value are both null are skipped. A missing map
                    // gives an empty one.
                    val filtered = LinkedHashMap<Long, RivalExtraInfo>()
                    for (entry in infos.entries) {
                        if (entry.key == null && entry.value == null) {
                            continue
                        }
                        filtered.put(entry.key, entry.value)
                    }
                    presenter.rivalInfos = LinkedHashMap(filtered)
                } else {
                    presenter.rivalInfos = LinkedHashMap()
                }
                val data = response.data as RivalsListsData?
                presenter.banner = data?.eoyBanner
                val eoyRankList = data?.eoyRankList
                // The rank list is copied when present, or replaced by EmptyItems, so later code
                // never sees null.
                presenter.rankList = if (eoyRankList != null) ListUtils.copyOf(eoyRankList) else EmptyItems

                with(presenter) {
                    // listItems is replaced by a new list on every load, so items from a previous
                    // load are dropped.
                    listItems = ObjectList()
                    val items = listItems
                    val description = banner?.description ?: ""
                    val expiredDate = banner?.endTime ?: 0L
                    // The banner item is added only if it has a description and its end time has
                    // not passed. Its duration is the remaining time: an end time 60000 ms after
                    // server now gives 60000.
                    if (description.length != 0 && expiredDate >= ServerTime.currentTimeMillis()) {
                        items.add(EventSubscription(expiredDate - ServerTime.currentTimeMillis(), description))
                    }
                    if (!rankList.isEmpty()) {
                        val rankItems = listItems
                        // Each ranked room becomes an IDLE RivalListItem flagged as an EOY item,
                        // with its rival info looked up by room id, which may be null.
                        for (room in rankList) {
                            val info = rivalInfos.get(room.id)
                            val item = RivalListItem(room, RivalsListsData.TopHostInfo.EMPTY, ListSource.EOY_LIST, info, requestId, ReserveStatus.IDLE)
                            item.isEoyItem = true
                            rankItems.add(item)
                        }
                    }
                    LiveLogger.info(
                        "MultiHostEOYListPresenter",
                        StringBuilderUtils.build(
                            StringBuilderUtils.obtain().append("listItems size = ").append(listItems.size)
                                .append(" listItems = ").append(listItems).append(", isDataValid = ").append(isDataValid())
                        )
                    )
                    view?.showList(isDataValid(), false, EmptyEntries)

                    // After the list is shown, the rank position and index are reset to 0 for the
                    // new data.
                    rankPosition = 0
                    rankIndex = 0
                }

                // Each rival's tag classification, or 0 without a tag, is cached by user id with a
                // false flag for later event tracking.
                for (entry in presenter.rivalInfos.entries) {
                    val userId = (entry.key as Number).toLong()
                    val info = entry.value
                    EventTracker.cache.put(userId, RivalTagState(info.tagV2?.tagClassification ?: 0, false))
                }

                val message = response.message
                (second as ConfigValue).publish(0, 0, 0, message ?: "", LogIdHolder.logId, ReportKey.DEFAULT, -1L)
                TraceLogger.endSection("MultiHostEOYListPresenter@9dfb.fetchUserListData\$1")
            }
            46 -> {
                // Rival list fetch failed. The list is cleared before the failure is reported and
                // shown, so the view does not keep stale rows. A monitor event with code 112 is
                // also sent.
                TraceLogger.beginSection("MultiHostEOYListPresenter@9dfb.fetchUserListData\$2")
                val e = input as Throwable
                (first as MultiHostEOYListPresenter).listItems.clear()
                (second as ConfigValue).reportError(e, ReportKey.DEFAULT)
                (first as MultiHostEOYListPresenter).view?.showFailure(e)
                MonitorReporter5.report(112, "on fetch multi_cohost rival list failed", e, null)
                TraceLogger.endSection("MultiHostEOYListPresenter@9dfb.fetchUserListData\$2")
            }
            47 -> {
                TraceLogger.beginSection("MultiCoHostHistoryPresenter@e856.reserve\$2")
                // Reservation from the history list failed. The view is notified and the result is
                // tracked with status 2 and the error. Kinds 44 and 48 do the same for the invite
                // and search lists.
                val e = input as Throwable
                (first as MultiCoHostHistoryPresenter).view?.onReserveFailed(e)
                ReserveTracker.trackResult((second as ReserveRequest).target, 2, e, first as MultiCoHostHistoryPresenter)
                TraceLogger.endSection("MultiCoHostHistoryPresenter@e856.reserve\$2")
            }
            48 -> {
                TraceLogger.beginSection("MultiCoHostSearchPresenter@ec83.reserve\$2")
                // Reservation from the search list failed, handled exactly like kinds 44 and 47.
                val e = input as Throwable
                (first as MultiCoHostSearchPresenter).view?.onReserveFailed(e)
                ReserveTracker.trackResult((second as ReserveRequest).target, 2, e, first as MultiCoHostSearchPresenter)
                TraceLogger.endSection("MultiCoHostSearchPresenter@ec83.reserve\$2")
            }
            49 -> {
                TraceLogger.beginSection("InteractModuleViewBinder@6edc.showRandomItem\$4")
                // Avatar bitmaps for the random hangout item loaded. Positions 0 to 5 of the list
                // are read through ListProtector.get and passed in order, together with the View
                // in second.
                val list = input as List<*>
                (first as MultiTopLiveHangoutOwner).showRandomItem(
                    second as View,
                    ListProtector.get(list, 0) as Bitmap?,
                    ListProtector.get(list, 1) as Bitmap?,
                    ListProtector.get(list, 2) as Bitmap?,
                    ListProtector.get(list, 3) as Bitmap?,
                    ListProtector.get(list, 4) as Bitmap?,
                    ListProtector.get(list, 5) as Bitmap?
                )
                TraceLogger.endSection("InteractModuleViewBinder@6edc.showRandomItem\$4")
            }
            50 -> {
                // Avatar loading failed. showRandomItem is called with all six bitmaps null, and
                // the Throwable is not used beyond the warning log.
                TraceLogger.beginSection("InteractModuleViewBinder@6edc.showRandomItem\$5")
                LiveLogger.warn(
                    "InteractModuleViewBinder",
                    StringBuilderUtils.build(StringBuilderUtils.obtain().append("Failed to load avatars,show default lottie err:").append(Unit))
                )
                (first as MultiTopLiveHangoutOwner).showRandomItem(second as View, null, null, null, null, null, null)
                TraceLogger.endSection("InteractModuleViewBinder@6edc.showRandomItem\$5")
            }
            else -> {}
        }
    }
}
