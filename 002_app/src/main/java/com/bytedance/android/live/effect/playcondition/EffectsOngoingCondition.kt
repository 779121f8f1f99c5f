/*
 * Met while the effects tool's status is APPLYING. start reports a match with update(true, false)
 * and returns when that already holds. Otherwise it registers the lazily built callback for
 * ApplyType.EFFECTS and calls scheduleRun. release removes the callback before the base release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.EffectsOngoingCallback
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService

class EffectsOngoingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        EffectsOngoingCallback(this)
    }

    override fun conditionName() = "effects_ongoing"

    override fun start() {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        // Only APPLYING counts as a match; every other status waits on the callback.
        if (hostToolsService.getHostToolsCurrentStatus(ApplyType.EFFECTS).status == ApplyStatus2.APPLYING) {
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
