/*
 * Decides the countdown ongoing condition from the countdown manager held by
 * CountdownManagerHolder. A manager already in ONGOING reports directly. A manager in any other
 * state runs ongoingRunnable at once. With no manager, the condition waits for
 * CountDownServiceInitEvent on the data channel and then runs ongoingRunnable. Release runs the
 * base cleanup and then removes countDownObserver from the manager.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.CountdownManagerHolder
import shared.CountdownOngoingListener
import shared.CountdownState
import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.api.CountDownServiceInitEvent

/**
 * 至少有一个倒计时进行中
 * 检查数据模型 + 订阅事件
 */
class CountdownOngoingOneCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "countdown_ongoing_one"
    }

    val ongoingRunnable = Runnable {
        logConditionMatch("need: true")
        callback?.update(true, false)
    }

    val countDownObserver = CountdownOngoingListener(this)

    override fun startObserving() {
        val manager = CountdownManagerHolder.get()
        // A null holder makes manager?.state null, which never equals ONGOING, so a missing
        // manager falls to the else branch.
        if (manager?.state == CountdownState.ONGOING) {
            logConditionMatch("startConditionObserver, true")
            callback?.update(true, false)
        } else {
            if (CountdownManagerHolder.get() != null) {
                ongoingRunnable.run()
            } else {
                dataChannel?.observe(
                    lifecycleOwner,
                    CountDownServiceInitEvent::class.java
                ) {
                    logConditionMatch("CountDownServiceInitEvent")
                    ongoingRunnable.run()
                }
            }
        }
    }

    override fun release() {
        super.release()
        CountdownManagerHolder.get()?.removeListener(countDownObserver)
    }
}
