/*
 * Matches while a text poll, tracked as ApplyType.POLL_CUSTOMIZABLE, is in progress. start fetches
 * the broadcast service once and checks the current status. If the status is APPLYING, the
 * condition reports a match and returns without registering. Otherwise it registers a lazily built
 * listener, runs once, and reruns on each ongoing event. release removes the listener.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import app.ui.TextPollOngoingListener
import com.bytedance.android.live.broadcast.api.IBroadcastService

class TextPollOngoingCondition : PlaybookConditionBase() {

    override fun conditionName() = "text_poll_ongoing"
    // region 监听
    val textPollOngoingCallback: LazyValue<TextPollOngoingListener> = LazyFactory.create {
        object : TextPollOngoingListener {
            override fun onTextPollOngoing() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        val service = ServiceLocator.getService(IBroadcastService::class.java)
        // The status check before registering catches a poll that was already running when start
        // was called.
        if (service.getHostToolsCurrentStatus(ApplyType.POLL_CUSTOMIZABLE).status == ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            // A null callback skips the update. Returning here leaves this instance with no
            // listener for later changes.
            callback?.update(true, false)
            return
        }
        service.addHostToolsCallback(ApplyType.POLL_CUSTOMIZABLE, textPollOngoingCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.POLL_CUSTOMIZABLE, textPollOngoingCallback.value)
        super.release()
    }
    // endregion

}
