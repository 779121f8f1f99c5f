/*
 * Met while the sound-effects tool's status is APPLYING. start reports a match with update(true,
 * false) and returns when that already holds. Otherwise it registers the lazily built callback for
 * ApplyType.SOUND_EFFECTS and calls scheduleRun. release unregisters the callback before the base
 * release.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import common.LazyFactory
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator7
import common.SoundEffectsOngoingCallback
import com.bytedance.android.live.broadcast.api.IBroadcastService

class SoundEffectsOngoingCondition : PlaybookConditionBase() {

    private val callback by LazyFactory.create {
        SoundEffectsOngoingCallback(this)
    }

    override fun conditionName() = "sound_effect_ongoing"

    override fun start() {
        val hostToolsService = ServiceLocator7.getService(IBroadcastService::class.java)
        // Only APPLYING matches; any other status leaves the condition waiting on the callback.
        if (hostToolsService.getHostToolsCurrentStatus(ApplyType.SOUND_EFFECTS).status == ApplyStatus2.APPLYING) {
            logConditionMatch("get Status")
            conditionUpdater?.update(true, false)
            return
        }
        // Fetches the service again rather than reusing hostToolsService, and registers against
        // the same SOUND_EFFECTS type that release removes.
        ServiceLocator7.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.SOUND_EFFECTS, callback)
        scheduleRun()
    }

    override fun release() {
        ServiceLocator7.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.SOUND_EFFECTS, callback)
        super.release()
    }
}
