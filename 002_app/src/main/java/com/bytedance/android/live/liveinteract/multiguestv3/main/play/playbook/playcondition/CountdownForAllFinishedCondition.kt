/*
 * Reports a match when a CountDownForAllV2StatusChangeEvent with isFinished set arrives on the
 * data channel; status changes that are not finished are ignored, and no current state is read at
 * start.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllV2StatusChangeEvent

/**
 * 上麦后倒计时结束
 * 订阅事件
 */
class CountdownForAllFinishedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "countdown_for_all_finished"
    }

    override fun startObserving() {
        dataChannel?.observe(
            lifecycleOwner,
            CountDownForAllV2StatusChangeEvent::class.java
        ) {
            if (it.isFinished) {
                logConditionMatch("CountDownForAllV2StatusChangeEvent")
                callback?.update(true, true)
            }
        }
        scheduleRun()
    }
}
