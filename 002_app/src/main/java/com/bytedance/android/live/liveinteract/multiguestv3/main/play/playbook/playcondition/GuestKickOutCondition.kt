/*
 * Reports a match for every GuestKickOutConditionTriggerEvent on the data channel, without looking
 * at the event's contents; scheduleRun runs before subscribing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

/**
 * 成员被踢，订阅事件
 */
class GuestKickOutCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "guest_kick_out"
    }

    override fun startObserving() {
        scheduleRun()
        dataChannel?.observe(lifecycleOwner, GuestKickOutConditionTriggerEvent::class.java) {
            callback?.update(true, false)
        }
    }
}
