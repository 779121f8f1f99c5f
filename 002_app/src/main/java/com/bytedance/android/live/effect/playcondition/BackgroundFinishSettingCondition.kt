/*
 * Tells whether the broadcast service's background tool is applying the effect that the task
 * names, or any effect when the task names none. start checks the current status first. Only when
 * that check fails does it give the task to the callback, register the callback for
 * ApplyType.BACKGROUND and call scheduleRun. onTaskUpdate repeats the check with force set to
 * true. release unregisters the callback before the base release. Every match is reported through
 * conditionUpdater.update(true, force).
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.BackgroundFinishSettingCallback
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.PlaybookTask
import app.ui.PlaybookUtils
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.livesdk.model.SharedEffect

class BackgroundFinishSettingCondition : PlaybookConditionBase() {

    /**
     * Built on first use through LazyFactory, so start and release both pass this one instance to
     * the service.
     */
    private val callback by LazyFactory.create {
        BackgroundFinishSettingCallback(this)
    }

    override fun conditionName() = "background_finish_setting"

    override fun start() {
        // A task with no resourceId gives a null target. parseOrDefault's fallback has an empty
        // id. Both cases pass isNullOrEmpty in isEffectApplying and match on APPLYING status
        // alone.
        if (!isEffectApplying(task?.resourceId?.let {
                PlaybookUtils.parseOrDefault(
                    SharedEffect::class.java,
                    it, SharedEffect("", "", null)
                )
            }, false)) {
            // The callback receives the task only on the no-match path, and before it is
            // registered.
            callback.task = task
            ServiceLocator7.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.BACKGROUND, callback)
            scheduleRun()
        }
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.BACKGROUND, callback)
        super.release()
    }

    override fun onTaskUpdate(task: PlaybookTask) {
        isEffectApplying(task.resourceId?.let {
            PlaybookUtils.parseOrDefault(
                SharedEffect::class.java,
                it, SharedEffect("", "", null)
            )
        }, true)
    }

    /**
     * Reads status and resourceId through two separate getHostToolsCurrentStatus calls for
     * BACKGROUND. A null or empty target id matches any APPLYING status; otherwise resourceId must
     * also equal the id. Example: with status APPLYING, resourceId "a" and target id "b", it
     * returns false and sends no update. On a match it logs, calls update(true, force) and returns
     * true.
     */
    fun isEffectApplying(targetEffect: SharedEffect?, force: Boolean): Boolean {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        val status = hostToolsService.getHostToolsCurrentStatus(ApplyType.BACKGROUND).status
        val resourceId = hostToolsService.getHostToolsCurrentStatus(ApplyType.BACKGROUND).resourceId
        if (targetEffect?.id.isNullOrEmpty()) {
            if (status == ApplyStatus2.APPLYING) {
                logConditionMatch("status == IPlayBook.DetailStatus.APPLYING")
                conditionUpdater?.update(true, force)
                return true
            }
            return false
        } else {
            if (status == ApplyStatus2.APPLYING && resourceId == targetEffect?.id) {
                logConditionMatch("status == IPlayBook.DetailStatus.APPLYING && resourceId == config.id")
                conditionUpdater?.update(true, force)
                return true
            }
            return false
        }
    }
}
