/*
 * Reports a match once an event on the data channel says at least one on-mic member reached the
 * countdown target; events with that flag false are ignored, and the subscription is made before
 * scheduleRun.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.event.CountDownForAllAtLeastOneUsersReachTargetEvent

/**
 * 上麦后倒计时: 任意上麦成员达标
 * 订阅事件
 */
class CountdownForAllReachGoalOneCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "countdown_for_all_reach_goal_one"
    }

    override fun startObserving() {
        dataChannel?.observe(
            lifecycleOwner,
            CountDownForAllAtLeastOneUsersReachTargetEvent::class.java
        ) {
            if (it.isAtLeastOneUserReachTarget) {
                callback?.update(true, true)
            }
        }
        scheduleRun()
    }
}
