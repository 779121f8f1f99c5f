/*
 * Turns the broadcast service's draw-guess finished event into runs of this playbook condition.
 * start registers a lazily built listener under ApplyType.DRAW_GUESS and then runs once. Each
 * later event runs it again through scheduleRun, and release unregisters that listener before the
 * base release.
 */
package com.bytedance.android.livesdk.interaction.playcondition

import app.ui.ApplyType
import app.ui.DrawGuessFinishedListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.PlaybookConditionBase
import app.ui.ServiceLocator
import com.bytedance.android.live.broadcast.api.IBroadcastService

class DrawGuessFinishedCondition : PlaybookConditionBase() {

    override fun conditionName() = "draw_guess_finished"
    // region 监听
    val drawGuessFinishedCallback: LazyValue<DrawGuessFinishedListener> = LazyFactory.create {
        // The listener only forwards the event to scheduleRun; it reads no event data and keeps no
        // state.
        object : DrawGuessFinishedListener {
            override fun onDrawGuessFinished() {
                scheduleRun()
            }
        }
    }

    override fun start() {
        ServiceLocator.getService(IBroadcastService::class.java).addHostToolsCallback(ApplyType.DRAW_GUESS, drawGuessFinishedCallback.value)
        // 加完监听之后，跑一次
        scheduleRun()
    }

    override fun release() {
        // Uses the same ApplyType and listener value as start, so the call matches that
        // registration.
        ServiceLocator.getService(IBroadcastService::class.java).removeHostToolsCallback(ApplyType.DRAW_GUESS, drawGuessFinishedCallback.value)
        super.release()
    }
    // endregion

}
