/*
 * Offers match as a scene-gated playbook entry by wrapping its own MatchEntity and forwarding
 * start, edit, bottom-sheet, return and destroy calls to it. onInit must run before those calls.
 * It gives the inner entity this entity's data channel and context and makes this the outer
 * entity, so the inner entity attaches and reports as this wrapper. Availability adds one check in
 * front of the inner rules, GiftInviteHelper.isSceneAvailable, with a matching extra toast.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ui.BasePlaybookEntity
import app.ui.CohostState
import app.ui.GiftInviteHelper
import app.ui.IconSourceType
import app.ui.ItemListener5
import app.ui.MatchPlaybookServices
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.PlaybookTaskNode
import app.ui.ResourceUtils
import app.ui.RuleConfig
import app.ui.TaskDetail2
import app.ui.ToastUtils
import online.lihon.tiktok.R

/**
 * Match With Scene Entity
 */
class MatchWithSceneEntity : BasePlaybookEntity() {
    /**
     * The mapper sets the gameplay option sent in the start event, and the non-null captureHolder
     * makes that event set saveUserWishConfig.
     */
    val matchEntity: MatchEntity = MatchEntity().apply {
        gameplayOptionMapper = { GameplayOptionMapping.fromSettings(it) }
        captureHolder = { }
    }

    /**
     * Same values as MatchEntity's config except for the key; getEntityConfig returns this one.
     */
    val ruleConfig: RuleConfig = RuleConfig(
        "match_with_scene", 0L, 39000003L,
        0, listOf(
            "catch_beans_finished",
            "catch_beans_ongoing",
            "match_finished",
            "match_ongoing",
            "take_the_stage_finished",
            "take_the_stage_ongoing", "never"
        ), null, 20464
    )

    override fun onTaskAdded(taskNode: PlaybookTaskNode) {
        matchEntity.onTaskAdded(taskNode)
    }

    override fun canStart(task: PlaybookTask, listener: PlaybookEntryListener, force: Boolean): Boolean {
        return matchEntity.canStart(task, listener, force)
    }

    override fun onPlaybookCreateBottomSheet(
        taskNode: PlaybookTask,
        listener: ItemListener5,
        lifecycleOwner: LifecycleOwner
    ) {
        matchEntity.onPlaybookCreateBottomSheet(taskNode, listener, lifecycleOwner)
    }

    override fun getEntityConfig(): RuleConfig = ruleConfig

    override fun onInit() {
        // The wrapped entity works with this entity's channel and context
        matchEntity.outerEntity = this
        val channel = dataChannel
        val reference = contextRef
        matchEntity.dataChannel = channel
        matchEntity.contextRef = reference
    }

    override fun isAllow(scene: String) = matchEntity.isAllow(scene)


    override fun isDefaultAllow(scene: String): Boolean {
        // The scene is checked first, so when it is unavailable the inner services are not
        // queried.
        if (!GiftInviteHelper.isSceneAvailable()) return false
        return matchEntity.isDefaultAllow(scene)
    }

    override fun showNotAllowedTips(context: Context) {
        // The invite-status toast follows only when none of the inner toast conditions held and
        // the scene is unavailable; e.g. ready, no other guide, no battle or multi-guest, not
        // busy, scene unavailable shows only that toast.
        matchEntity.showNotAllowedTips(context)
        if (!MatchPlaybookServices.services().isReady()) return
        if (CohostState.hasOtherGuide() || CohostState.isInBattle() || CohostState.isInMultiGuest()) return
        if (MatchPlaybookServices.services().isBusy() && !MatchPlaybookServices.services().isAllowed()) return
        if (GiftInviteHelper.isSceneAvailable()) return
        ToastUtils.showToast(GiftInviteHelper.getInviteStatusStringRes(true))
    }

    override fun handleEntityUI(taskNode: PlaybookTaskNode, position: Int, scene: String): TaskDetail2? {
        // The content is fixed; unlike MatchEntity, the task config is not read, so the row is the
        // same for every gameplay option.
        return TaskDetail2(
            ResourceUtils.getString(2131844222),
            "Match In Scene",
            R.drawable.cm6,
            R.drawable.cm6,
            null,
            null,
            position,
            IconSourceType.DRAWABLE,
            false,
            null,
            3856
        )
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
        matchEntity.handleEdit(playbookTask, itemListener, lifecycleOwner, source, identifier, entryType, comboType)
    }

    override fun handleReturn(task: PlaybookTask) {
        matchEntity.handleReturn(task)
    }

    override fun destroy() {
        // The inner entity is destroyed before this one.
        matchEntity.destroy()
        super.destroy()
    }
}
