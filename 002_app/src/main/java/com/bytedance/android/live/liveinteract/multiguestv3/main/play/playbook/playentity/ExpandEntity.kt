/*
 * Runs the grid-enlarge play for a multi-guest session. Entry first checks three blockers: fewer
 * than two linked users, an active interaction game, or an allowed live show. If none applies, it
 * opens an EXPAND selection dialog whose callbacks report the play's state. shouldPlay routes
 * entry through ResponseChecker.checkBeforePlay. onReturnToSetting subscribes to
 * MultiGuestExpandEvent so the play stops when that event arrives, and onReset removes the
 * subscription; both cleanup and destroy call onReset.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import app.ui.ActionParams
import app.ui.CohostState
import app.ui.FragmentManagerKey
import app.ui.GameStateChecker
import app.ui.LinkCoreProvider
import app.ui.LinkModeChecker
import app.ui.LiveShowServiceHelper
import app.ui.PlayFailReason
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookItemDetail
import app.ui.PlaybookItemView
import app.ui.PlaybookSelectionDialogFactory
import app.ui.PlaybookSelectionType
import app.ui.PlaybookTask
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.RuleConfig
import app.ui.ServiceLocator
import app.ui.ToastUtils
import app.ui.ViewUtils
import app.ui.showDialogSafely
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.bytedance.android.livesdk.model.MultiGuestExpandEvent
import com.bytedance.android.livesdk.util.onPlayFailed
import com.bytedance.android.livesdk.util.onPlayStart
import com.bytedance.android.livesdk.util.onPlayStateChanged
import online.lihon.tiktok.R

class ExpandEntity : PlaybookEntityBase() {
    /**
     * Assigned only after every entry check passes, just before onPlayStart, and onReset does not
     * clear it.
     */
    var session: PlaybookTask? = null
    var element: PlaybookEntryListener? = null

    override val config: RuleConfig = RuleConfig("enlarge_grid", 0L, 35600000L, 0, listOf("expand_ongoing", "expand_finished", "never"), null)

    override fun isAllowedDefault(tag: String): Boolean {
        // The default allowance is false only while LinkModeChecker reports mode 1.
        return !LinkModeChecker.isMode(1)
    }

    override fun onReset() {
        // Removes the observers owned by this entity, including the expand-event one; does nothing
        // when dataChannel is null.
        dataChannel?.removeObserver(this)
    }

    override fun cleanup() {
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        // The removal goes through runOnMainThread, while super.destroy() is called without
        // waiting for it.
        ViewUtils.runOnMainThread {
            onReset()
        }
        super.destroy()
    }

    override fun onReturnToSetting(task: PlaybookTask) {
        // This entity is the observer owner, which is the handle onReset uses to remove it.
        dataChannel?.observeEvent(MultiGuestExpandEvent::class.java, this) { stop() }
    }

    override fun shouldPlay(task: PlaybookTask, element: PlaybookEntryListener, originPlayback: Boolean): Boolean {
        // With no data channel the play is refused. Otherwise checkBeforePlay decides, and it gets
        // the entry as a callback with every optional argument null.
        return dataChannel?.let { channel ->
            ResponseChecker.checkBeforePlay(
                channel,
                { onPlaybookEntry(task, element, null, null, null, null, null) },
                originPlayback,
            )
        } ?: false
    }

    override fun observeLifecycle(task: PlaybookTask, itemView: PlaybookItemView, owner: LifecycleOwner) {
        super.observeLifecycle(task, itemView, owner)
        itemView.refresh()
    }

    override fun parseUiConfig(request: CohostState, index: Int, tag: String): PlaybookItemDetail {
        return PlaybookItemDetail(
            title = ResourceUtils.getString(R.string.pm_anchor_expand),
            desc = ResourceUtils.getString(R.string.pm_anchor_expand),
            progressDrawableRes = R.attr.dwt,
            resIcon = R.attr.dwt,
            subDescriptionList = emptyList(),
            nextStrategyModeTagIndex = index,
            actionTo = null
        )
    }

    override fun onPlaybookEntry(
        task: PlaybookTask, element: PlaybookEntryListener, owner: LifecycleOwner?,
        reason: String?, scheduleType: Long?, buttonText: String?,
        tag: String?
    ) {
        val assistant = LinkCoreProvider.getInstance().getLinkSession()
        val users = assistant?.getLinkedUsers()
        // Enlarging needs at least two users on the link
        if (users == null || users.size < 2) {
            ToastUtils.show(R.string.ktc_mlbb_cohost_text_need_king_to_enlarge)
            // For example, a null link session or a single linked user fails here with NO_GUESTS
            // before session and element are stored.
            onPlayFailed(task, element, PlayFailReason.NO_GUESTS)
            return
        }
        // Blocks only when the room function service reports interaction enabled for this channel
        // and a game is also playing.
        if (ServiceLocator.getService(IRoomFunctionService::class.java)
                .isInteractionEnabled(dataChannel) && GameStateChecker.isPlaying()
        ) {
            ToastUtils.show(R.string.ktc_pna_multiguest_DuringGuess_toast)
            onPlayFailed(task, element, message = "during draw guess")
            return
        }
        // Blocks only when the live show setting is open and the service exists and reports the
        // show allowed; a null service lets entry continue.
        if (MultiGuestLiveShowConfigSetting.isOpenLiveShow() && LiveShowServiceHelper.getLiveShowService()
                ?.isShowAllowed() == true
        ) {
            ToastUtils.show(R.string.ktc_mlbb_text_cohost_during_liveshow_toast)
            onPlayFailed(task, element, message = "during live show")
            return
        }
        this.session = task
        this.element = element

        // onPlayStart runs before the channel lookups, so a missing channel or fragment manager
        // leaves the play started with no dialog and no state change.
        onPlayStart(task, element, owner)

        val channel = dataChannel ?: return
        
        channel.get(FragmentManagerKey::class.java)?.let { fragmentManager ->
            val dialog = PlaybookSelectionDialogFactory.create(
                PlaybookSelectionType.EXPAND,
                channel,
                ResourceUtils.getString(2131844927),
                { ActionParams(reason, scheduleType, buttonText) },
                { onPlayFailed(task, element) },
                { onPlayStateChanged(2, task, element, false) },
            )
            // A result of zero or less counts as not shown and fails the play; otherwise state 2
            // is reported with true.
            if (fragmentManager.showDialogSafely(dialog, "PlaybookSelectionDialog", null, 0) <= 0L) {
                onPlayFailed(task, element)
                return
            }
            onPlayStateChanged(2, task, element, true)
        }
    }
}
