/*
 * Prompts guest management by posting a ShowMultiGuestAnchorListChannel event on the shared data
 * channel, carrying play, finish and cancel callbacks. shouldPlay checks for a data channel and
 * hands startPlay to ResponseChecker. onPlaybookEntry then posts the event. onReturnToSetting
 * waits for a MultiGuestManageGuestOperationEvent and then releases the entity. Reset, release and
 * destroy all end in the same s53 call on the data channel.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.CohostState
import app.ui.ItemListener5
import app.PlayFinishCallback
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookTask
import app.ResourceUtils
import app.ui.ResponseChecker
import app.ui.RuleConfig
import app.ui.TaskDetail2
import app.ui.ViewUtils4
import com.bytedance.android.livesdk.model.MultiGuestManageGuestOperationEvent
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel
import com.bytedance.android.livesdk.util.applyPlayEntity
import com.bytedance.android.livesdk.util.bindLifecycleCallback
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import online.lihon.tiktok.R

/**
 * Playbook entity that prompts the anchor to manage guests
 * by sending [ShowMultiGuestAnchorListChannel] on the data channel.
 */
class ManageGuestEntity : PlaybookEntityBase() {
    override fun getEntityConfig(): RuleConfig {
        return config
    }

    @JvmField
    val config: RuleConfig

    init {
        // Stages in which this entity may be triggered
        val entryStage = listOf("check_mic_camera", "guest_new_joined", "guest_kick_out", "guest_count",
            "max_guest_count_reached", "never")
        config = RuleConfig("manage_guest", 0L, 35600000L, 0, entryStage)
    }

    override fun shouldPlay(
        cohostState: CohostState,
        panel: ItemListener5?,
        immediately: Boolean
    ): Boolean {
        // Without a data channel there is nowhere to post the event, so the entity reports false
        // instead of deferring.
        val dc = dataChannel ?: return false
        // startPlay is passed as a lambda, so ResponseChecker decides whether and when it runs.
        return ResponseChecker.checkCanPlay(dc, { startPlay(cohostState, panel) }, immediately)
    }

    override fun observeLifecycle(
        cohostState: CohostState,
        panel: PlayFinishCallback,
        lifecycleOwner: LifecycleOwner
    ) {
        // Reports finish at once and registers no lifecycle observer.
        panel.onFinish()
    }

    override fun onReset() {
        (dataChannel as? BaseDataChannel)?.s53(this)
    }

    override fun onRelease() {
        // Resets first, so s53 runs before the base class releases.
        onReset()
        super.onRelease()
    }

    override fun destroy() {
        // The reset is posted, not run inline, so it can run after super.destroy() returns.
        ViewUtils4.postDestroy { onReset() }
        super.destroy()
    }

    override fun parseUiConfig(
        task: PlaybookTask,
        type: Int,
        source: String
    ): TaskDetail2 {
        return TaskDetail2(
            ResourceUtils.getString(R.string.atlas_live_cohostv3_lifecycle_anchor_notify_title),
            ResourceUtils.getString(R.string.atlas_live_cohostv3_lifecycle_anchor_notify_title),
            R.attr.eqa, R.attr.eqa, emptyList(), null, type)
    }

    override fun onPlaybookEntry(
        cohostState: CohostState,
        panel: ItemListener5,
        lifecycleOwner: LifecycleOwner?,
        tag: String?,
        timeout: Long?,
        action: String?,
        source: String
    ) {
        var current: ItemListener5? = panel
        // Clearing current when the callback fires makes the finish and cancel lambdas below
        // receive null instead of a stale panel.
        lifecycleOwner?.bindLifecycleCallback { current = null }

        this.applyPlayEntity(cohostState, current, lifecycleOwner)
        dataChannel?.k00(ShowMultiGuestAnchorListChannel::class.java, PlaybookEntity(Unit, source, null, null,
            { onPlay() },
            { onFinishOrCancel(cohostState, current) },
            null,
            { onCancel(cohostState, current) },
            false,
            playTag,
            null,
            null))
    }

    override fun onReturnToSetting(cohostState: CohostState) {
        // This entity is passed with the event type, and the block calls onRelease, which also
        // resets.
        dataChannel?.v53(MultiGuestManageGuestOperationEvent::class.java, this) {
            onRelease()
        }
    }
}
