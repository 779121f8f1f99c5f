/*
 * Routes three unrelated flows through one FlowCollector: emit casts host, payload and the value
 * according to kind, then does that branch's work. Each instance must be built with host and
 * payload of the types its kind expects, or the casts throw. Branch 0 reveals and plays the swap
 * animation, then forwards a message uuid. Branch 1 transforms each value and re-emits it into a
 * downstream collector held in host. Branch 2 turns match events into calls on the hangout assem:
 * polling, joining a room, or reporting a lifecycle metric and dismissing the panel.
 */
package Y

import X.AnimationView
import X.CancelMatchFailedEvent
import X.CancelRandomMatchSucceed
import X.ChatMessage2
import X.CountdownTextProvider
import X.GeckoChannelProvider
import X.HangoutJoiner
import X.Logger13
import X.MaskConstants
import X.MatchEvent
import X.MatchMetricsReporter
import X.MatchStateSucceedEvent
import X.MatchTimeoutEvent
import X.PhotoSwapAssemPair
import X.RandomMatchFromMsgSuccess
import X.RandomMatchState2
import X.SendSvgaUtil
import X.StartMatchFailedEvent
import X.StartMatchSucceedEvent
import X.TimedText
import X.ToastUtils
import X.ViewUtils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendedRoom
import com.bytedance.android.livesdk.livesetting.linkmic.MultiTopLiveRoomMatchConfigSetting
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.hangout.component.interact.view.HangoutInteractModuleV2Assem
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.ability.PhotoSwapAnimationAbility

import kotlinx.coroutines.flow.FlowCollector

import webcast.api.feed.MGModuleInteraction

/**
 * Flow collector shared by three call sites; [kind] selects the emit body.
 * 0 → photo swap mask state, 1 → countdown text mapping, 2 → random match state events.
 */
class RandomMatchCollector(@JvmField var host: Any?, @JvmField var payload: Any?, @JvmField val kind: Int) : FlowCollector<Any?> {

    /**
     * Casts are unchecked and done inside each branch, so a mismatched value fails at the cast
     * instead of being skipped; a kind outside 0..2 drops every value silently.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> { // shows the swap animation once the mask is gone
                // The second element is compared by reference against NO_MASK, so an equal but
                // distinct object does not count as the mask being gone.
                val pair = value as Pair<Boolean, *>
                // Both the animation and the uuid update below run only when this holds; any other
                // pair is ignored.
                if (pair.first && pair.second === MaskConstants.NO_MASK) {
                    val assem = host as PhotoSwapAssemPair
                    // When the view value is null the animation is skipped, but the uuid is still
                    // forwarded below.
                    val animView = assem.animationView.value as AnimationView?
                    if (animView != null) {
                        ViewUtils.setVisibility(0, animView)
                        // A value arriving while the animation runs neither restarts it nor
                        // registers another end listener.
                        if (!animView.isAnimating) {
                            // With no manager or no channel path, nothing is played or listened
                            // for, and the view stays visible.
                            GeckoChannelProvider.getManager()?.getChannelPath()?.let {
                                // Playback is started by the callback handed to applyAndPlay
                                // rather than called directly here.
                                SendSvgaUtil.applyAndPlay(animView, it) { animView.playAnimation() }
                                // On every animation end the listener resets the view's visibility
                                // through this lambda.
                                val onAnimationEnd = { ViewUtils.setVisibility(8, animView) }
                                animView.addAnimatorListener(object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        onAnimationEnd()
                                    }
                                })
                            }
                        }
                    }
                    (assem.photoSwapAbility.value as PhotoSwapAnimationAbility?)?.onUuidChanged((payload as ChatMessage2).getUuid())
                }
                Unit
            }
            1 -> { // maps each timed value to countdown text for the downstream collector
                // Each value's timestamp and duration are passed to createCountdownText in that
                // order.
                val tt = value as TimedText
                val text = (payload as CountdownTextProvider)
                    .createCountdownText(tt.timestamp, tt.duration)
                (host as FlowCollector<Any?>).emit(text)
                Unit
            }
            2 -> { // random match state events
                val event = value as MatchEvent
                val assem = host as HangoutInteractModuleV2Assem
                val interaction = payload as MGModuleInteraction
                Logger13.debug("InteractModuleV2Assem", "handleRandomMatchStateEvent: event=${event::class.simpleName}, isEnteringRoom=${assem.enteringRoom}")
                when (event) {
                    is StartMatchSucceedEvent -> {
                        Logger13.debug("InteractModuleV2Assem", "StartRandomMatchSucceed: requestId=${event.requestId}, roomCount=${event.recommendedRooms?.size}")
                        // The start source is stored here and read by the timeout and cancel
                        // reports later; until a start result arrives, those reports send an empty
                        // string.
                        assem.matchStartSource = "success"
                        assem.matchSessionId = event.requestId
                        val vm2 = assem.getRandomMatchViewModel2()
                        // When editExitApi is set, a successful start neither joins nor polls.
                        if (!vm2.editExitApi) {
                            val rooms = event.recommendedRooms
                            // Only the first recommended room decides whether the match is direct;
                            // a null or empty list always falls through to polling.
                            if (!rooms.isNullOrEmpty() && HangoutJoiner.isDirectMatch(ListProtector.get(rooms, 0))) {
                                Logger13.debug("InteractModuleV2Assem", "StartRandomMatchSucceed: direct match success, roomType=${ListProtector.get(rooms, 0).roomType}")
                                // The element returned by removing index 0 is passed as the match,
                                // together with the same list, the "start_req" source and a false
                                // flag; the timeout branch passes true.
                                assem.handleMatchSuccess(ListProtector.remove(rooms, 0), rooms, interaction, "start_req", false)
                            } else {
                                Logger13.debug("InteractModuleV2Assem", "StartRandomMatchSucceed: not direct match, start polling")
                                // Polling is keyed by the interaction's aggregation id and name;
                                // later results arrive as state or message events.
                                assem.getRandomMatchViewModel2().startPolling(interaction.innerFeedMgAggId, interaction.name)
                            }
                        }
                    }
                    is StartMatchFailedEvent -> {
                        // The source is set just before reporting, so this report always carries
                        // "error".
                        assem.matchStartSource = "error"
                        Logger13.warn("InteractModuleV2Assem", "StartRandomMatchFailed")
                        val aid = interaction.name
                        // Elapsed time runs from when the panel was shown; for example, shown at
                        // 10,000 ms and failing at 13,500 ms gives 3,500.
                        val elapsed = System.currentTimeMillis() - assem.panelShownAtMillis
                        MatchMetricsReporter.reportMatchLifecycle(
                            "fail", aid, "fail", false, elapsed,
                            assem.matchStartSource ?: "", "StartRandomMatchFailed",
                            roomCount = 0,
                        )
                        // After the metric is sent, the panel is dismissed with reason "fail".
                        assem.dismissPanelAndCleanup(null, "fail", null, null)
                    }
                    is MatchStateSucceedEvent -> {
                        Logger13.debug("InteractModuleV2Assem", "GetRandomMatchStateSucceed: roomId=${event.result?.recommendedRoom?.roomId}")
                        val result = event.result
                        // A missing result or room leaves only the log line and changes no state.
                        if (result != null) {
                            val room = result.recommendedRoom
                            if (room != null) {
                                // Results from polling are tagged "get_state_req" and carry the
                                // request id from the result.
                                assem.handleMatchResult(RandomMatchState2(room, "get_state_req", result.reqId), interaction)
                            }
                        }
                    }
                    is MatchTimeoutEvent -> {
                        val vm2 = assem.getRandomMatchViewModel2()
                        if (!vm2.editExitApi) {
                            // The avatar list is read back as candidate rooms gathered during
                            // matching.
                            val rooms = assem.getRandomMatchViewModel2().avatarView.value as List<RecommendedRoom>?
                            if (!assem.hasEnteredRoom && MultiTopLiveRoomMatchConfigSetting.isEnableEnterRoomAfterTimeout() && !rooms.isNullOrEmpty()) {
                                // After a timeout, the first candidate is joined with the true
                                // flag, but only if no room was entered yet, the setting allows it
                                // and candidates exist.
                                assem.handleMatchSuccess(ListProtector.remove(rooms, 0), rooms, interaction, "start_req", true)
                            } else {
                                // In every other case a toast is shown and the match is reported
                                // as a timeout failure.
                                ToastUtils.showToast(2131856827)
                                val aid = interaction.name
                                val elapsed = System.currentTimeMillis() - assem.panelShownAtMillis
                                // A null list counts as zero rooms; for example, three avatars at
                                // timeout report a roomCount of 3.
                                val sizeAtTimeout = rooms?.size ?: 0
                                MatchMetricsReporter.reportMatchLifecycle(
                                    "time_out_return", aid, "fail", true, elapsed,
                                    assem.matchStartSource ?: "", "GetRandomMatchStateTimeoutFailed",
                                    roomCount = sizeAtTimeout,
                                )
                                assem.dismissPanelAndCleanup(null, "time_out_return", null, null)
                            }
                        }
                    }
                    is RandomMatchFromMsgSuccess -> {
                        Logger13.debug("InteractModuleV2Assem", "RandomMatchFromMsgSuccess: roomId=${event.data.recommendedRoom?.roomId}")
                        val data = event.data
                        val room = data.recommendedRoom
                        if (room != null) {
                            // Rooms pushed by downlink message go through the same result handler
                            // as polled ones but are tagged "downlink_msg".
                            assem.handleMatchResult(RandomMatchState2(room, "downlink_msg", data.reqId), interaction)
                        }
                    }
                    is CancelRandomMatchSucceed -> {
                        val aid = interaction.name
                        val elapsed = System.currentTimeMillis() - assem.panelShownAtMillis
                        val src = assem.matchStartSource ?: ""
                        // The room count is the size of the avatar list at cancel time, or 0 when
                        // it is null.
                        val avatarCount = (assem.getRandomMatchViewModel2().avatarView.value as List<*>?)?.size ?: 0
                        MatchMetricsReporter.reportMatchLifecycle(
                            "match_cancel", aid, "fail", false, elapsed, src,
                            "CancelRandomMatchSucceed", roomCount = avatarCount,
                        )
                        assem.dismissPanelAndCleanup(null, "match_cancel", null, null)
                    }
                    is CancelMatchFailedEvent -> {
                        val aid = interaction.name
                        val elapsed = System.currentTimeMillis() - assem.panelShownAtMillis
                        val src = assem.matchStartSource ?: ""
                        val avatarCount = (assem.getRandomMatchViewModel2().avatarView.value as List<*>?)?.size ?: 0
                        // The report matches the successful cancel except for its reason string,
                        // and both close the panel with "match_cancel".
                        MatchMetricsReporter.reportMatchLifecycle(
                            "match_cancel", aid, "fail", false, elapsed, src,
                            "CancelRandomMatchFailed", roomCount = avatarCount,
                        )
                        assem.dismissPanelAndCleanup(null, "match_cancel", null, null)
                    }
                }
            }
            else -> {}
        }
    }
}
