/*
 * Met while the background tool's status is APPLYING. start reports a match with update(true,
 * false) and returns when that already holds. Otherwise it registers the lazily built callback for
 * ApplyType.BACKGROUND and calls scheduleRun. release unregisters the callback before the base
 * cleanup.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.BackgroundOngoingCallback
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService

class BackgroundOngoingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        BackgroundOngoingCallback(this)
    }

    override fun conditionName() = "background_ongoing"

    override fun start() {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        // Only APPLYING matches here; any other status leaves the condition waiting on the
        // callback.
        if (hostToolsService.getHostToolsCurrentStatus(ApplyType.BACKGROUND).status == ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            conditionUpdater?.update(true, false)
            return
        }
        hostToolsService.addHostToolsCallback(ApplyType.BACKGROUND, callback)
        scheduleRun()
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.BACKGROUND, callback)
        super.release()
    }
}
