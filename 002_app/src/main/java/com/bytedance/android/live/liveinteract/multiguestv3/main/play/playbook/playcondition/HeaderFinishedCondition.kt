/*
 * Reports a match when no server-side text header is displaying, or later when a
 * TextHeaderEndEvent arrives. A null channel value or HeaderPlaceholder.none counts as nothing
 * displaying and reports at once without subscribing. Any other value subscribes to the end event
 * and calls scheduleRun.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition

import shared.HeaderPlaceholder
import app.ui.PlaybookConditionBase

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.ApplyingTextHeaderFromServerSideChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.TextHeaderEndEvent

/**
 * 房头结束，检查数据模型 + 订阅事件
 */
class HeaderFinishedCondition : PlaybookConditionBase() {

    override fun conditionName(): String {
        return "header_finished"
    }

    override fun startObserving() {
        val headerDisplaying =
            dataChannel?.get(ApplyingTextHeaderFromServerSideChannel::class.java)
        if (headerDisplaying == null || headerDisplaying == HeaderPlaceholder.none) {
            callback?.update(true, false)
        } else {
            dataChannel?.observe(lifecycleOwner, TextHeaderEndEvent::class.java) {
                callback?.update(true, false)
            }
            scheduleRun()
        }
    }
}
