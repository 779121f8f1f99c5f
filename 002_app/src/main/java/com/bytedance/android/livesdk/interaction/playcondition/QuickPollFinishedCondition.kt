/*
 * Turns the broadcast service's quick-poll finished event into runs of this playbook condition.
 * Listening happens under ApplyType.POLL_NORMAL. start registers a lazily built listener and then
 * runs once. Each later event runs it again through scheduleRun, and release unregisters the
 * listener before the base release.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.QuickPollFinishedListener
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class QuickPollFinishedCondition : PlaybookConditionBase() {

    override fun conditionName() = "quick_poll_finished"
    // region 监听
    val quickPollFinishedCallback: LazyValue<QuickPollFinishedListener> = LazyFactory.create {
        // A stateless listener: every finished event only schedules another run.
        object : QuickPollFinishedListener {
            override fun onQuickPollFinished() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        ServiceLocator.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.POLL_NORMAL, quickPollFinishedCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        // Must use POLL_NORMAL and the same listener value as start, so that it matches the
        // registration made there.
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_NORMAL, quickPollFinishedCallback.value)
        super.release()
    }
    // endregion
}
