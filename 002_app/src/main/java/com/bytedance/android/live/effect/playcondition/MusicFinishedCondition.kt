/*
 * Waits for the music tool to stop applying. start reports the condition immediately with
 * update(true, false) when the MUSIC status is not APPLYING. Otherwise it registers the lazily
 * built callback and calls scheduleRun. release unregisters the callback before the base release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.LazyFactory
import common.MusicFinishedCallback
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import com.bytedance.android.live.broadcast.api.IBroadcastService

class MusicFinishedCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        MusicFinishedCallback(this)
    }

    override fun conditionName() = "music_finished"

    override fun start() {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        // Every non-APPLYING status counts as finished, and returning here keeps the callback
        // unregistered.
        if (hostToolsService.getHostToolsCurrentStatus(ApplyType.MUSIC).status != ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            conditionUpdater?.update(true, false)
            return
        }
        hostToolsService.addHostToolsCallback(ApplyType.MUSIC, callback)
        scheduleRun()
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.MUSIC, callback)
        super.release()
    }
}
