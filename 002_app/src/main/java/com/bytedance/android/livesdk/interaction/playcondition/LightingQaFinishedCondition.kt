/*
 * Turns the broadcast service's lightning Q&A finished event into runs of this playbook condition.
 * start registers a lazily built listener under ApplyType.LIGHTING_QUESTION and then runs once.
 * Each later event runs it again through scheduleRun, and release unregisters that listener before
 * the base release.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LightingQaFinishedListener
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class LightingQaFinishedCondition : PlaybookConditionBase() {

    override fun conditionName() = "lightning_qa_finished"
    // region 监听
    val lightingQaFinishedCallback: LazyValue<LightingQaFinishedListener> = LazyFactory.create {
        // Forwards each finished event to scheduleRun, with no data read and no state kept.
        object : LightingQaFinishedListener {
            override fun onLightingQaFinished() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        ServiceLocator.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.LIGHTING_QUESTION, lightingQaFinishedCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        // Uses the same LIGHTING_QUESTION type and listener value as start, so this call matches
        // that registration.
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.LIGHTING_QUESTION, lightingQaFinishedCallback.value)
        super.release()
    }
    // endregion

}
