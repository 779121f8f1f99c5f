/*
 * start passes a handler to dataChannel.u53 for ShareJoinInGoodyBag under channelKey, then calls
 * scheduleRun. The handler calls conditionCallback only when sharing is active.
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.PlaybookConditionBase
import com.bytedance.android.livesdk.dataChannel.ShareJoinInGoodyBag

class LiveSharedCondition : PlaybookConditionBase() {

    override fun conditionName() = "live_shared"

    override fun start() {
        dataChannel?.u53(
            channelKey, ShareJoinInGoodyBag::class.java
        ) {
            // A null curActivity or a null flag counts as not active.
            if (it.curActivity?.isShareActive == true) {
                conditionCallback()
            }
        }
        scheduleRun()
    }
}
