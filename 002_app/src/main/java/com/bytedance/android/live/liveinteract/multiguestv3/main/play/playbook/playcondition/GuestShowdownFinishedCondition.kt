/*
 * Reports a match for every GuestShowdownEntityFinishEvent on the data channel without inspecting
 * it; the subscription is made before scheduleRun, and no current state is read at start.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

import com.bytedance.android.livesdk.model.GuestShowdownEntityFinishEvent

/**
 * 投票结束
 * 订阅事件
 */
class GuestShowdownFinishedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "guest_showdown_finished"
    }

    override fun startObserving() {
        dataChannel?.observe(lifecycleOwner, GuestShowdownEntityFinishEvent::class.java) {
            callback?.update(true, true)
        }
        scheduleRun()
    }
}
