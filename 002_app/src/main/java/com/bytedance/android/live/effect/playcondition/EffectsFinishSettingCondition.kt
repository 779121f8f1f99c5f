/*
 * Tells whether the effects tool is applying the effect that EffectsTaskParser reads from the
 * task, or any effect when parsing gives null. start registers the callback for ApplyType.EFFECTS
 * and calls scheduleRun only when the first check fails, and it hands the task to the callback
 * beforehand. onTaskUpdate repeats the check with force true. release unregisters the callback and
 * then calls the base release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.EffectsFinishSettingCallback
import common.EffectsTaskParser
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.model.SharedEffect

class EffectsFinishSettingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        EffectsFinishSettingCallback(this)
    }

    override fun conditionName() = "effects_finish_setting"

    override fun start() {
        // A null task or a null parse result gives a null target, which matches on APPLYING status
        // alone.
        if (!isEffectApplying(task?.let { EffectsTaskParser.parseEffect(it) }, false)) {
            callback.task = task
            ServiceLocator7.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.EFFECTS, callback)
            scheduleRun()
        }

    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.EFFECTS, callback)
        super.release()
    }

    override fun onTaskUpdate(task: PlaybookTask) {
        isEffectApplying(EffectsTaskParser.parseEffect(task), true)
    }

    /**
     * Only a null target falls back to status-only matching. A non-null effect, even one with an
     * empty id, needs resourceId to equal that id. A match logs, calls update(true, force) and
     * returns true; a miss returns false with no update.
     */
    fun isEffectApplying(targetEffect: SharedEffect?, force: Boolean): Boolean {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        val status = hostToolsService.getHostToolsCurrentStatus(ApplyType.EFFECTS).status
        val resourceId = hostToolsService.getHostToolsCurrentStatus(ApplyType.EFFECTS).resourceId
        if (targetEffect == null) {
            if (status == ApplyStatus2.APPLYING) {
                logConditionMatch("status == IPlayBook.DetailStatus.APPLYING")
                conditionUpdater?.update(true, force)
                return true
            } else {
                return false
            }
        } else {
            if (status == ApplyStatus2.APPLYING && resourceId == targetEffect.id) {
                logConditionMatch("status == IPlayBook.DetailStatus.APPLYING && resourceId == config.id")
                conditionUpdater?.update(true, force)
                return true
            } else
                return false
        }
    }
}
