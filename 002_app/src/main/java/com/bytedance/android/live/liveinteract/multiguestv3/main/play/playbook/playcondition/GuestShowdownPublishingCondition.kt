/*
 * Reports a match when the showdown is publishing. StateHolder's status is read first; otherwise
 * the condition waits for a later PlayPublishingEvent on the data channel. Only the fallback path
 * calls scheduleRun.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase
import shared.StateHolder

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.PlayStatusChangeEvent

/**
 * 投票进行中
 * 检查数据模型 + 订阅事件
 */
class GuestShowdownPublishingCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "guest_showdown_publishing"
    }

    override fun startObserving() {
        // status 4: the showdown is publishing
        if (StateHolder.get()?.getStatus() == 4) {
            logConditionMatch("in getStatus")
            callback?.update(true, false)
        } else {
            // A null StateHolder gives a null status, which also lands here; PlayStatusChangeEvent
            // subtypes other than PlayPublishingEvent are ignored.
            dataChannel?.observe(lifecycleOwner, PlayStatusChangeEvent::class.java) {
                if (it is PlayPublishingEvent) {
                    logConditionMatch("PlayPublishingEvent in event")
                    callback?.update(true, false)
                }
            }
            scheduleRun()
        }
    }
}
