/*
 * Runs the sound-effects step of a playbook. Entry publishes a PlaybookEntity on
 * SoundEffectChannel and opens the sound effect dialog. The entity's callbacks move the task to
 * applying or removed, and the first finish event calls handleApplyTabSelected. When the user
 * returns to setting, the entity stops if sound effects are applying, or otherwise registers
 * soundEffectsCallback until onReset, cleanup or destroy removes it.
 */
package com.bytedance.android.live.effect.playentity

import androidx.lifecycle.LifecycleOwner
import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.CohostState
import app.ui.ItemListener5
import app.ui.PlaybookEntity
import app.ui.PlaybookEntityBase
import app.ui.PlaybookEntryListener
import app.ui.PlaybookTask
import app.ui.ResourceUtils
import app.ui.RuleConfig
import app.ui.ServiceLocator
import app.ui.SoundEffectsCallback
import app.ui.TaskDetail2
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.model.SoundEffectChannel
import com.bytedance.android.livesdk.util.bindEntryListener
import com.bytedance.android.livesdk.util.observeOwnerDestroy
import online.lihon.tiktok.R

class SoundEffectsEntity : PlaybookEntityBase() {

    val config: RuleConfig = RuleConfig(
        entryName = "sound_effects",
        startTime = 0L,
        endTime = 39000003L,
        traceId = 0,
        playbookRules = listOf(
            "sound_effect_ongoing", "never"
        )
    )

    /**
     * The incoming taskId becomes the display order, and no image is shown.
     */
    override fun parseUiConfig(
        request: CohostState,
        taskId: Int,
        extra: String
    ): TaskDetail2? {
        return TaskDetail2(
            title = ResourceUtils.getString(2131845405),
            description = ResourceUtils.getString(2131845405),
            iconRef = R.attr.e9x,
            deeplink = R.attr.e9x,
            topBlockRules = emptyList(),
            imgParams = null,
            order = taskId
        )
    }

    override fun getEntityConfig(): RuleConfig? = config

    override fun onPlaybookEntry(
        playbookTask: PlaybookTask,
        playbookEntryListener: PlaybookEntryListener,
        owner: LifecycleOwner?,
        moduleId: String?,
        timeMillis: Long?,
        amsSource: String?,
        scene: String?
    ) {
        // Cleared when the owner is destroyed, so the apply and remove callbacks then get null.
        var listener: PlaybookEntryListener? = playbookEntryListener
        if (owner != null) {
            observeOwnerDestroy(owner) {
                listener = null
            }
        }

        bindEntryListener(this, playbookTask, listener, owner)

        // Makes the first finish event the only one that calls handleApplyTabSelected.
        var flag = true

        dataChannel?.put(
            SoundEffectChannel::class.java,
            PlaybookEntity(
                props = null,
                currentScene = scene,
                removeCallback = { updateProgressState() },
                applyListener = { _, _ -> promoteToApplying(playbookTask, listener) },
                removeEffectCallback = { promoteToRemoved(playbookTask, listener) },
                isPushJump = false,
                source = sourceTag,
                finishListener = { _, _ ->
                    if (flag) {
                        flag = false
                        // Passes the original playbookEntryListener parameter, not the var above,
                        // so clearing that var on owner destroy does not affect this call.
                        handleApplyTabSelected(playbookTask, playbookEntryListener)
                    }
                }
            )
        )

        // The dialog opens after the entity is on the channel, and it opens even when dataChannel
        // is null.
        ServiceLocator.get(IEffectService::class.java).openSoundEffectDialog(dataChannel)
    }

    override fun onReturnToSetting(playbookTask: PlaybookTask) {
        val broadcastService = ServiceLocator.get(IBroadcastService::class.java)
        // Stops at once if sound effects are already applying; otherwise it registers the callback
        // and waits.
        if (broadcastService.getHostToolsCurrentStatus(ApplyType.SOUND_EFFECTS).status ==
            ApplyStatus2.APPLYING
        ) {
            stop()
        } else {
            ServiceLocator.get(IBroadcastService::class.java).addHostToolsCallback(
                ApplyType.SOUND_EFFECTS,
                soundEffectsCallback
            )
        }
    }

    /**
     * One shared instance, so onReset removes exactly the callback that onReturnToSetting
     * registered.
     */
    private val soundEffectsCallback by lazy {
        SoundEffectsCallback(this)
    }

    override fun onReset() {
        ServiceLocator.get(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.SOUND_EFFECTS, soundEffectsCallback)
    }

    override fun observeLifecycle(
        playbookTask: PlaybookTask,
        sink: ItemListener5,
        owner: LifecycleOwner
    ) {
        super.observeLifecycle(playbookTask, sink, owner)
        // The sink is dismissed right after the base observation is set up.
        sink.dismiss()
    }

    override fun cleanup() {
        // The callback is removed before base cleanup; destroy does the same.
        onReset()
        super.cleanup()
    }

    override fun destroy() {
        onReset()
        super.destroy()
    }
}
