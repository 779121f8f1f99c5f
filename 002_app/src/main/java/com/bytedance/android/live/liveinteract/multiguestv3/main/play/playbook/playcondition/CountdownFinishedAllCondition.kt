/*
 * Reports a match once the countdown manager's runtime info no longer needs a countdown. If the
 * manager holder is empty at start, the check waits for a CountDownServiceInitEvent on the data
 * channel; otherwise it runs at once. Release runs the base cleanup first and then removes
 * countDownListener from the manager.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import shared.CountdownAllListener
import app.ui.CountdownManagerHolder
import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.api.CountDownServiceInitEvent

/**
 * 倒计时全部结束，检查数据模型 + 订阅事件
 */
class CountdownFinishedAllCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "countdown_finished_all"
    }

    val finishRunnable = Runnable {
        val manager = CountdownManagerHolder.get()
        // need is true only when the whole chain is non-null and need is true, so a missing
        // manager, runtime or info all report a match.
        val need = manager?.runtime?.countDownInfo?.need == true
        if (!need) {
            callback?.update(true, true)
        }
    }

    val countDownListener = CountdownAllListener(this)

    override fun startObserving() {
        val manager = CountdownManagerHolder.get()
        if (manager == null) {
            dataChannel?.observe(
                lifecycleOwner,
                CountDownServiceInitEvent::class.java
            ) {
                logConditionMatch("CountDownServiceInitEvent")
                finishRunnable.run()
            }
        } else {
            finishRunnable.run()
        }
    }

    override fun release() {
        super.release()
        CountdownManagerHolder.get()?.removeListener(countDownListener)
    }
}
