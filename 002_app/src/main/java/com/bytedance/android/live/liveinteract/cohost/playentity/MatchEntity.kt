/*
 * Decides whether a match task may start, how it appears in the playbook list, and turns an edit
 * into a published "start_match" link-start event. The task's JSON config is parsed into
 * MatchSettings, falling back to the remote default gameplay option, both for the list row and for
 * the start event. A wrapping entity can set outerEntity, gameplayOptionMapper and captureHolder
 * before use. The wrapper then stands in as host for attaching and reporting, and the mapper picks
 * the gameplay option that is sent.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.BasePlaybookEntity
import app.ui.CohostState
import app.ui.DebugConfig
import app.ui.GsonHolder
import app.ui.IconSourceType
import app.ui.ItemListener5
import app.ui.LinkStartEvent
import app.ui.LinkStartManager
import app.ui.LiveLogger
import app.ui.MatchEntityCallback
import app.ui.MatchEventReporter
import app.ui.MatchPlaybookServices
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.PlaybookTaskNode
import app.ui.PlaybookUtils
import app.ui.ResourceUtils
import app.ui.RuleConfig
import app.ui.TaskDetail2
import app.ui.ThreadUtils
import app.ui.ToastUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindLifecycle
import com.bytedance.android.live.liveinteract.multihost.event.CoHostOnboardPermitChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchPlaybookDefaultValueSetting
import com.bytedance.android.livesdk.model.MatchSettings
import com.bytedance.android.livesdk.util.attachEntity
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import java.lang.ref.WeakReference
import java.util.Collections
import online.lihon.tiktok.R

/**
 * Match Entity Implementation
 * Plays match-related gameplay in a live stream co-host session.
 */
class MatchEntity : BasePlaybookEntity() {
    /**
     * Both this and entryListener are set by handleEdit and cleared in destroy.
     */
    var task: PlaybookTask? = null
    var entryListener: PlaybookEntryListener? = null
    /**
     * Set by MatchWithSceneEntity.onInit; when non-null it replaces this entity as the host passed
     * to attachEntity and reportReturn.
     */
    var outerEntity: BasePlaybookEntity? = null
    /**
     * When set, its result replaces settings.gameplayOption in the start event; null sends the
     * parsed option unchanged.
     */
    var gameplayOptionMapper: ((MatchSettings) -> Int)? = null
    /**
     * Only its presence is read: non-null makes the start event set saveUserWishConfig.
     */
    var captureHolder: (() -> Unit)? = null
    /**
     * MatchWithSceneEntity builds the same values under its own key.
     */
    val ruleConfig: RuleConfig = RuleConfig(
        "match", 0L, 39000003L, 0,
        listOf(
            "catch_beans_finished",
            "catch_beans_ongoing",
            "match_finished",
            "match_ongoing",
            "take_the_stage_finished",
            "take_the_stage_ongoing",
            "never"
        ), null, 20464
    )
    /**
     * Held in a field because the start event keeps only a WeakReference to it.
     */
    val matchCallback = MatchEntityCallback(this)

    override fun onTaskAdded(taskNode: PlaybookTaskNode) {
        ThreadUtils.runOnMainThread { }
    }

    override fun canStart(task: PlaybookTask, listener: PlaybookEntryListener, force: Boolean): Boolean {
        // Start is refused only when a data channel exists and its onboard-permit value is
        // explicitly false; a missing channel or a null value lets the task start.
        val channel = dataChannel
        if (channel != null) {
            val permitted = channel.get(CoHostOnboardPermitChannel::class.java)
            if (permitted != null && !permitted) {
                return false
            }
        }
        return true
    }

    override fun onPlaybookCreateBottomSheet(
        taskNode: PlaybookTask,
        listener: ItemListener5,
        lifecycleOwner: LifecycleOwner
    ) {
        super.onPlaybookCreateBottomSheet(taskNode, listener, lifecycleOwner)
        // With editing enabled, default settings are pushed straight into the task params
        if (LiveMatchPlaybookDefaultValueSetting.INSTANCE.getConfig().enableMatchEntityEdit && DebugConfig.isDebug) {
            val newParams = GsonProtectorUtils.toJson(
                GsonHolder.gson,
                MatchSettings(LiveMatchPlaybookDefaultValueSetting.INSTANCE.getConfig().matchGameplayOption)
            )
            LiveLogger.i("PlayEntity", "readyToEdit, newParams = $newParams")
            ToastUtils.showDebugToast("MatchEntity readyToEdit triggered with $newParams")
            listener.updateParams(taskNode.taskId, newParams, false)
            return
        }
        (outerEntity ?: this).getEntityConfig()
        // Outside the debug path, the edit is reported finished at once with the params unchanged.
        listener.onEditFinished()
    }

    override fun getEntityConfig(): RuleConfig = ruleConfig

    override fun isAllow(scene: String) = true

    override fun isDefaultAllow(scene: String): Boolean {
        // Every condition must hold; a busy service still passes when isAllowed is true, so
        // busy=true with allowed=true gives true and busy=true with allowed=false gives false.
        return MatchPlaybookServices.services().isReady()
                && (!MatchPlaybookServices.services().isBusy() || MatchPlaybookServices.services().isAllowed())
                && !CohostState.isInBattle()
                && !CohostState.isInMultiGuest()
                && !MatchPlaybookServices.services().isMuted(dataChannel)
                && !MatchPlaybookServices.services().isBlockedFor(dataChannel)
                && !isBlocked(null)
    }

    override fun showNotAllowedTips(context: Context) {
        // The checks are independent, so several toasts can show at once; the muted and blocked
        // conditions have no toast here.
        if (!MatchPlaybookServices.services().isReady()) {
            ToastUtils.showToast(2131857444)
        }
        if (CohostState.hasOtherGuide()) {
            ToastUtils.showToast(2131855535)
        }
        if (CohostState.isInBattle()) {
            ToastUtils.showToast(2131853520)
        }
        if (CohostState.isInMultiGuest()) {
            ToastUtils.showToast(2131853519)
        }
        if (MatchPlaybookServices.services().isBusy() && !MatchPlaybookServices.services().isAllowed()) {
            ToastUtils.showToast(2131857447)
        }
    }

    override fun handleEntityUI(taskNode: PlaybookTaskNode, position: Int, scene: String): TaskDetail2? {
        // A config with gameplay option 2 gets its own title and a single tag; any other option
        // uses the same string for title and subtitle and shows no tags.
        val pair = if (PlaybookUtils.parseOrDefault(
                MatchSettings::class.java,
                taskNode.configJson,
                MatchSettings(LiveMatchPlaybookDefaultValueSetting.INSTANCE.getConfig().matchGameplayOption)
            ).gameplayOption == 2
        ) {
            Pair(2131854865, Collections.singletonList(ResourceUtils.getString(2131854856)))
        } else {
            Pair(2131844222, emptyList<String>())
        }
        val titleRes = pair.first
        val tags = pair.second
        val title = ResourceUtils.getString(titleRes)
        val subTitle = ResourceUtils.getString(2131844222)
        val bean = TaskDetail2(
            title,
            subTitle,
            R.drawable.cm6,
            R.drawable.cm6,
            tags,
            null,
            position,
            IconSourceType.DRAWABLE,
            false,
            null,
            3840
        )

        return bean
    }

    override fun handleEdit(
        playbookTask: PlaybookTask,
        itemListener: PlaybookEntryListener,
        lifecycleOwner: LifecycleOwner?,
        source: String?,
        identifier: Long?,
        entryType: String?,
        comboType: String?
    ) {
        task = playbookTask
        this.entryListener = itemListener
        var resolvedListener: PlaybookEntryListener? = itemListener
        if (lifecycleOwner != null) {
            // Drop the listener once the owner's lifecycle ends
            bindLifecycle(lifecycleOwner) { resolvedListener = null }
        }
        // Uses the same fallback as handleEntityUI, so without a mapper the list row and the start
        // event agree on the option.
        val settings = PlaybookUtils.parseOrDefault(
            MatchSettings::class.java,
            playbookTask.configJson,
            MatchSettings(LiveMatchPlaybookDefaultValueSetting.INSTANCE.getConfig().matchGameplayOption)
        )
        // When a wrapper is set, the outer entity rather than this inner one is attached to the
        // task.
        val host = outerEntity ?: this
        attachEntity(
            host,
            playbookTask,
            resolvedListener,
            lifecycleOwner
        )

        System.currentTimeMillis()
        val manager = LinkStartManager.getInstance()
        // Only gameplayOption and saveUserWishConfig vary; e.g. option 2 with no mapper sends 2,
        // and with a mapper the event gets whatever the mapper returns.
        val event = LinkStartEvent("start_match", WeakReference(matchCallback)).apply {
            category = "playbook_match"
            isPlaybook = true
            val mapper = gameplayOptionMapper
            this.gameplayOption = if (mapper != null) mapper(settings) else settings.gameplayOption
            saveUserWishConfig = captureHolder != null
            isTrack = true
        }
        manager.publish(event)
    }

    override fun handleReturn(task: PlaybookTask) {
        val target = outerEntity ?: this
        // A wrapped match reports as its outer entity.
        MatchEventReporter.reportReturn(dataChannel, target) { }
    }

    /**
     * The argument is ignored; the result depends only on the backend's online block state.
     */
    fun isBlocked(extra: Any?): Boolean = MatchPlaybookServices.backend().isBlockedOnline()

    override fun destroy() {
        // The clearing runs inside a main-thread block, while super.destroy is called right after
        // it.
        ThreadUtils.runOnMainThread {
            task = null
            entryListener = null
        }
        super.destroy()
    }

}
