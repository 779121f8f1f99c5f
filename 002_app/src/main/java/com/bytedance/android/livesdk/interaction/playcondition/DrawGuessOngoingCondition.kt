/*
 * Matches while a draw-guess session is in progress. start first asks the broadcast service for
 * the current DRAW_GUESS status. If that status is APPLYING, the condition matches at once and no
 * listener is registered. Otherwise it registers a lazily built listener and runs once, and each
 * ongoing event runs it again. release removes that listener.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyStatus2
import app.ui.ApplyType
import app.ui.DrawGuessOngoingListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class DrawGuessOngoingCondition : PlaybookConditionBase() {

    override fun conditionName() = "draw_guess_ongoing"
    // region 监听
    val drawGuessOngoingCallback: LazyValue<DrawGuessOngoingListener> = LazyFactory.create {
        object : DrawGuessOngoingListener {
            override fun onDrawGuessOngoing() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        // 接口直接查下状态
        if (ServiceLocator.getService(IBroadcastService::class.java)
                        .getHostToolsCurrentStatus(ApplyType.DRAW_GUESS).status == ApplyStatus2.APPLYING) {
            logConditionMatch("get status")
            // The match is reported straight to the callback, and nothing happens if the callback
            // is null. The early return leaves this instance without a listener.
            callback?.update(true, false)
            return
        }
        ServiceLocator.getService(IBroadcastService::class.java)
                .addHostToolsCallback(ApplyType.DRAW_GUESS, drawGuessOngoingCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.DRAW_GUESS, drawGuessOngoingCallback.value)
        super.release()
    }
    // endregion

}
