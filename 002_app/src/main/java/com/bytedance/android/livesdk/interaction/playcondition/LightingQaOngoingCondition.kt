/*
 * Matches while a lightning Q&A round is in progress. start first reads the current
 * LIGHTING_QUESTION status from the broadcast service. If the status is APPLYING, the condition
 * matches at once and no listener is registered. Otherwise it registers a lazily built listener
 * and runs once, and each ongoing event runs it again. release then removes that listener.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LightingQaOngoingListener
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class LightingQaOngoingCondition : PlaybookConditionBase() {

    override fun conditionName() = "lightning_qa_ongoing"
    // region 监听
    val lightingQaOngoingCallback: LazyValue<LightingQaOngoingListener> = LazyFactory.create {
        object : LightingQaOngoingListener {
            override fun onLightingQaOngoing() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        // Reading the status before registering lets a round that is already running match without
        // waiting for an event.
        if (ServiceLocator.getService(IBroadcastService::class.java).getHostToolsCurrentStatus(ApplyType.LIGHTING_QUESTION).status == ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            // The match goes straight to the callback and is skipped if the callback is null. The
            // return means this instance adds no listener.
            callback?.update(true, false)
            return
        }
        ServiceLocator.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.LIGHTING_QUESTION, lightingQaOngoingCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.LIGHTING_QUESTION, lightingQaOngoingCallback.value)
        super.release()
    }
    // endregion

}
