/*
 * Reports a match as soon as a countdown manager exists. This happens immediately when the holder
 * already has one, or when a CountDownServiceInitEvent arrives on the data channel if it does not.
 * finishRunnable carries no check of its own, so any run of it reports. Release runs the base
 * cleanup and then removes countDownListener from the manager.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.CountdownManagerHolder
import shared.CountdownOneListener
import shared.MainHandler
import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.api.CountDownServiceInitEvent

/**
 * 至少有一个倒计时结束
 * 检查数据模型 + 订阅事件
 */
class CountdownFinishedOneCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "countdown_finished_one"
    }

    val finishRunnable = Runnable {
        logConditionMatch("count down need: false")
        callback?.update(true, true)
    }

    val countDownListener = CountdownOneListener(this)

    override fun startObserving() {
        // Drops any pending post of finishRunnable on the main handler before the direct or
        // event-driven run below.
        MainHandler.get().removeCallbacks(finishRunnable)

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
