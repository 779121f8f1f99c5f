/*
 * Reports a match when a MultiGuestExpandEvent for the guest competition expand type ends with
 * SUCCESS or FAILED status; any other type or status is ignored, and scheduleRun runs before
 * subscribing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import app.ui.PlaybookConditionBase

import com.bytedance.android.livesdk.model.MultiGuestExpandEvent

/**
 * 展开结束
 * 订阅事件
 */
class ExpandFinishedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "expand_finished"
    }

    override fun startObserving() {
        scheduleRun()
        dataChannel?.observe(lifecycleOwner, MultiGuestExpandEvent::class.java) {
            // Both outcomes count as finished, so a failed expand reports the same match as a
            // successful one.
            if (it.expandType == ExpandType.LINK_MIC_GUEST_COMPETITION.value &&
                (it.status == ExpandStatus.SUCCESS.value || it.status == ExpandStatus.FAILED.value)
            ) {
                callback?.update(true, true)
            }
        }
    }
}
