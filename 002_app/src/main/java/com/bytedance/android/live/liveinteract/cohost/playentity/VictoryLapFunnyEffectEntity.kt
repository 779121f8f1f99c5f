/*
 * Defines the cohost playbook entry that lets a host pick a funny effect for the match victory lap
 * from a previewable effect sheet. The playbook framework calls parseUiConfig to build the entry
 * card, observeLifecycle to publish a default effect on the session's data channel, and
 * onPlaybookEntry when the entry is tapped. The entry reads a PreviewEffect from the task's JSON,
 * falling back to a fixed default effect id. It then opens the effect panel, preselecting that
 * effect's resourceId, and reports the open, updated or dismissed state back through the listener.
 * resourceId and liveEffect hold state that these calls and the sheet's callbacks share.
 */
package com.bytedance.android.live.liveinteract.cohost.playentity

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import app.ui.CohostState
import app.ui.EffectDismissCallback
import app.ui.EffectResultCallback
import app.ui.FragmentManagerKey
import app.ui.GsonHolder
import app.ui.IDataChannel
import app.ui.ImageSpec
import app.ui.Logger
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.ResUtil
import app.ui.RuleConfig
import app.ui.ServiceLocator
import app.ui.SheetHelper
import app.ui.TaskDetail

import com.bytedance.android.live.design.view.sheet.LiveSheetFragment
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.sticker.LivePreviewableEffectSheet
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.observeOwnerDestroy
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectPanelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVictoryLapFunnyEffectTabSetting
import com.bytedance.android.livesdk.model.PreviewEffect
import com.bytedance.android.livesdk.util.dismissEntity
import com.bytedance.android.livesdk.util.startEntity
import com.bytedance.android.livesdk.util.updateEntity
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import java.util.Collections

import online.lihon.tiktok.R

class VictoryLapFunnyEffectEntity : PlaybookEntityBase() {
    var liveEffect: LiveEffect? = null
    var resourceId: String? = null

    override val entityConfig: RuleConfig =
        RuleConfig("victory_lap_funny_effect", 0L, 39000003L, 1, Collections.singletonList("always_true"))

    override fun parseUiConfig(
        playbookTask: CohostState,
        position: Int,
        sessionId: String?
    ): TaskDetail {
        // The service may be absent; the icon loader then does nothing, because every call on it
        // goes through a safe call.
        val effectService = ServiceLocator.getService(IEffectService::class.java)
        // A null or blank configInfo skips parsing and uses the default effect with an empty
        // resourceId, so the card gets no icon; malformed JSON falls back to the same default id
        // through the parse default.
        val effect = if (playbookTask.configInfo.isNullOrBlank()) {
            PreviewEffect("7262038681995710978", "").also { it.resourceId = "" }
        } else {
            PlaybookUtils.parse(PreviewEffect::class.java, playbookTask.configInfo, PreviewEffect("7262038681995710978", ""))
        }
        // The parsed resourceId is cached on the entity as a side effect, so whatever reads
        // resourceId later sees the effect from the most recent card build.
        val imageId = effect.resourceId.also { this.resourceId = it }
        val iconSpec = if (imageId.isNotBlank()) {
            ImageSpec(
                loader = { target ->
                    effectService?.result?.getEffectById(imageId)
                        ?.doOnNext { result ->
                            val iconUrl = result.data?.iconUrl
                            if (iconUrl != null) {
                                target.onNext(iconUrl)
                            } else {
                                target.onComplete()
                            }
                        }
                        ?.compose(com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.observableSchedulerTransform())
                        ?.subscribe({}, {})
                },
                key = imageId,
                location = imageId
            )
        } else {
            null
        }
        // Title, avatar and subtitle are fixed; only the icon and the list index vary per task.
        return TaskDetail(
            title = ResUtil.getString(2131844010),
            subTitle = "Match Effect",
            avatar = R.attr.dq7,
            defaultAvatar = R.attr.dq7,
            icon = iconSpec,
            index = position
        )
    }

    override fun observeLifecycle(
        playbookTask: PlaybookTask,
        dataChannel: IDataChannel,
        lifecycleOwner: LifecycleOwner
    ) {
        super.observeLifecycle(playbookTask, dataChannel, lifecycleOwner)
        // Every session that starts observing receives the same default effect serialized as JSON,
        // whatever the task's own config holds.
        val previewEffectJson = GsonProtectorUtils.toJson(GsonHolder.gson, PreviewEffect("7262038681995710978", ""))
        dataChannel.broadcast(playbookTask.sessionId, previewEffectJson, false)
    }

    override fun onPlaybookEntry(task: PlaybookTask, listener: PlaybookEntryListener, lifecycleOwner: LifecycleOwner?, hcId: String?, hwdId: Long?, thumbId: String?, position: String?) {
        Logger.i("VictoryLapFunnyEffectEntity", "Capability clicked")
        // The listener is held in a nullable local that is cleared when the lifecycle owner is
        // destroyed, so callbacks that run later stop reaching a dead listener.
        var tempListener: PlaybookEntryListener? = listener
        lifecycleOwner?.observeOwnerDestroy {
            tempListener = null
        }
        // Here the effect config is read from playbookId rather than configInfo, and it stays null
        // when that id is blank, so no effect is preselected.
        val taskConfigId = if (!task.playbookId.isNullOrBlank()) {
            PlaybookUtils.parse(PreviewEffect::class.java, task.playbookId, PreviewEffect("7262038681995710978", ""))
        } else {
            null
        }
        // The callbacks mark the entity as updated (state 2) without the sheet flag, clear
        // liveEffect, or dismiss the entity; the dismiss callback receives this entity together
        // with the sheet.
        val coHostEntity = PlaybookEntity(
            taskConfigId,
            position,
            { _, _ -> updateEntity(2, task, tempListener, false) },
            null,
            { liveEffect = null },
            { _, _ -> dismissEntity(task, tempListener) },
            null,
            null,
            false,
            sourceTag
        )
        this.startEntity(task, tempListener, lifecycleOwner)
        // Without a FragmentManager in the room context the sheet cannot be shown, so the method
        // stops after the entity has been started.
        val fragmentManager = this.getDataChannel?.getRoomContext(FragmentManagerKey::class.java) as FragmentManager? ?: return

        val service = ServiceLocator.getService(IEffectService::class.java)
        val sticker = service?.getPreviewableEffectPanel(
            ResUtil.getString(2131855528),
            ResUtil.getString(2131855527),
            LiveMatchVictoryLapFunnyEffectPanelSetting.getValue(),
            LiveMatchVictoryLapFunnyEffectTabSetting.getValue(),
            taskConfigId?.resourceId
        )?.apply {
            (this as LivePreviewableEffectSheet).resultCallback = EffectResultCallback(this@VictoryLapFunnyEffectEntity)
            (this as LivePreviewableEffectSheet).dismissCallback = EffectDismissCallback(this@VictoryLapFunnyEffectEntity, coHostEntity)
        }
        // A panel that is not a LiveSheetFragment cannot be passed to SheetHelper, so the method
        // returns here.
        val dialog = sticker as? LiveSheetFragment ?: return
        val showResult = SheetHelper.show(fragmentManager, dialog, this.entityConfig.configId, null, 0)
        // A show result of zero or less counts as failure and dismisses the entity; any positive
        // result marks it as updated (state 2) with the sheet showing.
        if (showResult <= 0L) {
            this.dismissEntity(task, tempListener)
        } else {
            this.updateEntity(2, task, tempListener, true)
        }
    }
}
