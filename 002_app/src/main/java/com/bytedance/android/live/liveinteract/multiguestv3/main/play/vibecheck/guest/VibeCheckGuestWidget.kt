/*
 * Drives the guest side of the vibe check play. It turns view-model step snapshots into the
 * request-to-join sheet, the vote panel or the result panel, forwards join requests onto the data
 * channel, and logs apply and end analytics whose timing lives in SettingReporter. initViewModel
 * must get a fragment from widgetCallback and create the view model first; until then, setFromPage
 * returns early and state handling finds no snapshot. handleState closes the sheet, shows a toast
 * for one result transition, and schedules or cancels dismissTask through pendingTask depending on
 * playStatus. onVibeStarted records the start time that onVibeEnded turns into a duration, and
 * both log only while vibeCheckActive is true.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.guest

import app.ui.AnalyticsReporter5
import app.ui.AppContext
import app.ui.ApplyRequest
import app.ui.CurrentUserProvider2
import app.ui.DialogUtil
import app.ui.EventLogger11
import app.ui.FragmentManagerKey
import app.ui.IdleState
import app.ui.JoinSheetArgs
import app.ui.LinkRoomProvider
import app.ui.Logger13
import app.ui.MutableLiveData2
import app.ui.PendingTask
import app.ui.PlayStatusEvent2
import app.ui.RequestJoinEvent
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector
import app.ui.SettingReporter
import app.ui.ToastUtils
import app.ui.UiEvent
import app.ui.VibeCheckGuestViewModelFactory

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestApplyEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.ui.VibeCheckJoinSheetDialog
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser

import kotlin.jvm.internal.AwS408S0200000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1

class VibeCheckGuestWidget : BaseVibeCheckWidget<VibeCheckGuestViewModel>() {
    /**
     * Holds the sheet currently shown. dismissSheets closes and clears it, while a join request
     * and state code 3 only close it.
     */
    var joinSheetDialog: VibeCheckJoinSheetDialog? = null
    var vibeCheckActive = false
    /**
     * Runs dismissTask. It is scheduled while playStatus is 1, and cancelled on any other status
     * and on destroy.
     */
    val pendingTask = PendingTask()

    val dismissTask =
        AwS546S0100000_12_I1(this, 30)

    override val logTag: String
        get() = "VibeCheckGuestWidget"

    override fun shouldSkipReporting(): Boolean {
        return false
    }

    override fun dismissSheets() {
        joinSheetDialog?.close(1)
        joinSheetDialog = null
        super.dismissSheets()
    }

    override fun handleUiEffect(event: UiEvent) {
        // A join request reports the click, closes the sheet, sets the source page, and posts an
        // ApplyRequest with linkMode 21. All other events go to the base handler.
        if (event == RequestJoinEvent.instance) {
            SettingReporter.report(SettingReporter.instance, "apply_page", "request_to_join", "click", null, 24)
            joinSheetDialog?.close(1)
            AnalyticsReporter5.fromPage = "multi_vibing_page"
            dataChannel?.put(GuestApplyEvent::class.java, ApplyRequest(linkMode = 21))
        } else {
            super.handleUiEffect(event)
        }
    }

    override fun initViewModel() {
        Logger13.info(logTag, "initViewModel")
        // Without a fragment the view model stays unset.
        widgetCallback?.getFragment()?.let { fragment ->
            viewModel = ViewModelProvider(
                fragment,
                VibeCheckGuestViewModelFactory(dataChannel)
            )[VibeCheckGuestViewModel::class.java]
        }
    }

    override fun setFromPage(from: String) {
        super.setFromPage(from)
        val vm = viewModel ?: return
        val snapshot = vm.getSnapshot() ?: return
        val step = snapshot.currentStepName
        // Step 2 offers the join sheet and steps 3 and 4 open the vote panel. Step 5 shows the
        // result panel for transition reasons 1 or 2 and the vote panel otherwise. Any other step
        // does nothing.
        when (step) {
            // Joining step: offer the request-to-join sheet
            2 -> {
                // This avoids stacking a second sheet while one is visible. The step is reset to
                // IdleState before the new sheet is built.
                if (joinSheetDialog?.isVisible == true) return
                vm.setStep(IdleState.instance)

                val dismissGuard = PendingTask()
                // A fresh guard task is made for each sheet and handed to that sheet's onDismiss
                // callback.
                dismissGuard.schedule(AwS546S0100000_12_I1(this, 211))

                val detail = JoinSheetArgs()
                val isGuest = RoomIdProvider.isEnabled()

                val dialog = VibeCheckJoinSheetDialog()
                val forSend = detail
                val s = isGuest
                val data = forSend.users
                (dialog.argsLiveData as MutableLiveData2<JoinSheetArgs>).value = JoinSheetArgs(s, data)

                // The FragmentManager comes from the data channel and is null when the channel is
                // missing.
                val showInCurrentPageOrPlacehold =
                    dataChannel.let { if (it != null) it.get(FragmentManagerKey::class.java) else null }
                val fm = showInCurrentPageOrPlacehold as FragmentManager?

                DialogUtil.show(dialog, fm, "VibeCheckJoinSheetDialog")

                dialog.onDismiss = AwS408S0200000_12_I1(dismissGuard, this, 27)
                joinSheetDialog = dialog

                // The session start is marked every time, but the show event is reported only when
                // RoomIdProvider.isEnabled() is false.
                SettingReporter.markSessionStart("apply_page")

                if (!RoomIdProvider.isEnabled()) {
                    SettingReporter.report(
                        SettingReporter.instance,
                        "apply_page",
                        "request_to_join",
                        "show",
                        null,
                        24
                    )
                }
            }

            3, 4 -> {
                openVotePanel()
            }

            5 -> {
                // For example, announcing-result data with reason 2 shows the result panel, while
                // reason 3 or no data opens the vote panel.
                val result =
                    snapshot.run { latestViewModel?.announcingResultViewData }
                if (result != null) {
                    val reason = result.transitionReason
                    if (reason == 1 || reason == 2) {
                        showResultPanel(true)
                    } else {
                        openVotePanel()
                    }
                } else {
                    openVotePanel()
                }
            }
        }
    }

    override fun onVibeStarted() {
        if (vibeCheckActive) {
            val isUserInPair = isUserInPair()
            val linkId = getCurrentLinkId()

            // The start time is reset and the cache cleared before logging, so onVibeEnded
            // measures from this point. lastLinkId is kept as a fallback for the end event.
            SettingReporter.startTime = System.currentTimeMillis()
            (SettingReporter.cache as LinkedHashMap<*, *>).clear()

            EventLogger11.log(
                "livesdk_multi_guest_vibing_apply",
                SettingReporter.params().apply {
                    put("is_vibing", if (isUserInPair) "1" else "0")
                    put("session_id", SettingReporter.sessionId())
                    put("link_id", linkId)
                    SettingReporter.lastLinkId = linkId
                },
                null,
                true
            )

        }
    }

    override fun onVibeEnded(reason: String) {
        if (vibeCheckActive) {
            val isUserInPair = isUserInPair()
            val linkId = getCurrentLinkId()

            // Seconds since the apply event, or 0 if none was recorded
            val duration = if (SettingReporter.startTime > 0L) {
                ((System.currentTimeMillis() - SettingReporter.startTime) / 1000).toInt()
            } else {
                0
            }

            EventLogger11.log(
                "livesdk_multi_guest_vibing_end",
                SettingReporter.params().apply {
                    put("session_id", SettingReporter.sessionId())
                    put("is_vibing", if (isUserInPair) "1" else "0")
                    put("total_duration", duration.toString())
                    put("end_reason", reason)
                    // A blank link id, such as when the user's seat is no longer found, falls back
                    // to the id recorded at apply.
                    put("link_id", linkId.ifBlank { SettingReporter.lastLinkId })
                },
                null,
                true
            )

        }
    }

    override fun handleState(state: PlayStatusEvent2?) {
        state?.run {
            // Code 3 closes the sheet. Code 5 shows a toast when the transition reason is 4,
            // RoomIdProvider is enabled, and the current user is on either side of the pair.
            when (code) {
                3 -> {
                    joinSheetDialog?.close(1)
                }
                5 -> {
                    val result =
                        viewModel?.getSnapshot()?.run { latestViewModel?.announcingResultViewData }

                    if (result != null) {
                        val reason = result.transitionReason
                        if (reason == 4 && RoomIdProvider.isEnabled()) {
                            val guestSide = result.run { commonData?.run { pair }?.run { leftUser } }
                            val anchorSide =
                                result.run { commonData?.run { pair }?.run { rightUser } }

                            if (guestSide?.userId == CurrentUserProvider2.currentUserId()) {
                                ToastUtils.show(2131856891)
                            } else if (anchorSide?.userId == CurrentUserProvider2.currentUserId()) {
                                ToastUtils.show(2131856891)
                            }
                        }
                    }
                }
            }
        }
        // This runs after the code switch for every state, including a null one.
        if (viewModel?.getSnapshot()?.playStatus == 1) {
            pendingTask.schedule(dismissTask)
        } else {
            pendingTask.cancel()
        }
        super.handleState(state)
    }

    fun isUserInPair(): Boolean {
        val currentUserId = CurrentUserProvider2.currentUserId()
        // The pair comes from the first non-null of the chatting, confirm-result,
        // announcing-result and finished view data. If none has a pair, the result is false.
        val pairInfo = viewModel?.run { getSnapshot()?.run { latestViewModel } }?.run {
            chattingViewData?.run { commonData?.run { pair } }
                ?: confirmResultViewData?.run { commonData?.run { pair } }
                ?: announcingResultViewData?.run { commonData?.run { pair } }
                ?: finishedViewData?.run { commonData?.run { pair } }
        } ?: return false

        return pairInfo.leftUser?.userId == currentUserId || pairInfo.rightUser?.userId == currentUserId
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    override fun onDestroy() {
        // A running session is closed first, so the end event is logged with "guest_end" or
        // "live_end" depending on whether the app context is a guest. pendingTask is cancelled
        // after the base teardown.
        if (isVibeSessionRunning) {
            isVibeSessionRunning = false
            onVibeEnded(if (AppContext.current().isGuest) "guest_end" else "live_end")
        }
        super.onDestroy()
        pendingTask.cancel()
    }

    companion object {
        @JvmStatic
        fun getCurrentLinkId(): String {
            val guestManager =
                ScopedLinkInjector.instance.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as LinkRoomProvider?
            val seatsInfo = guestManager?.guestList
            val currentUser =
                seatsInfo?.findSeatGuest(CurrentUserProvider2.currentUserId()) as LinkListUser?

            return currentUser?.linkMicId ?: ""
        }
    }
}
