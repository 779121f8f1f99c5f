/*
 * Waits for the effects tool to stop applying. start reports the condition immediately with
 * update(true, false) when the EFFECTS status is not APPLYING. Otherwise it registers the lazily
 * built callback and calls scheduleRun. release unregisters the callback before the base release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.EffectsFinishedCallback
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService

class EffectsFinishedCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        EffectsFinishedCallback(this)
    }

    override fun conditionName() = "effects_finished"

    override fun start() {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        // Every non-APPLYING status counts as finished, and returning here keeps the callback
        // unregistered.
        if (hostToolsService.getHostToolsCurrentStatus(ApplyType.EFFECTS).status != ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            conditionUpdater?.update(true, false)
            return
        }
        hostToolsService.addHostToolsCallback(ApplyType.EFFECTS, callback)
        scheduleRun()
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.EFFECTS, callback)
        super.release()
    }
}
