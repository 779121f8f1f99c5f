/*
 * Turns the broadcast service's gift-poll finished event into runs of this playbook condition.
 * start registers a lazily built listener under ApplyType.POLL_QUICK_GIFT and then runs once. Each
 * later event runs it again via scheduleRun, and release unregisters the listener before the base
 * release.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyType
import app.ui.GiftPollFinishedListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class GiftPollFinishedCondition : PlaybookConditionBase() {

    override fun conditionName() = "gift_poll_finished"
    // region 监听
    val giftPollFinishedCallback: LazyValue<GiftPollFinishedListener> = LazyFactory.create {
        // A stateless listener: every finished event simply schedules another run.
        object : GiftPollFinishedListener {
            override fun onGiftPollFinished() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        ServiceLocator.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.POLL_QUICK_GIFT, giftPollFinishedCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        // Passes the same POLL_QUICK_GIFT type and listener value that start used.
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_QUICK_GIFT, giftPollFinishedCallback.value)
        super.release()
    }
    // endregion


}
