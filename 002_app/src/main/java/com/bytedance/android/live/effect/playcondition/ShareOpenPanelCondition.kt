/*
 * start passes a handler to dataChannel.u53 for PanelStateEvent under channelKey, then calls
 * scheduleRun. The handler calls conditionCallback only when currentPanelState equals
 * "GoodiBagPanel".
 */
package com.bytedance.android.live.effect.playcondition

import app.ui.PlaybookConditionBase
import com.bytedance.android.live.dynamicstrategy.PanelStateEvent

class ShareOpenPanelCondition : PlaybookConditionBase() {

    override fun conditionName() = "share_panel_open"

    override fun start() {
        dataChannel?.u53(
            channelKey, PanelStateEvent::class.java
        ) {
            // The match is an exact string comparison, so any other panel state is ignored.
            if (it.currentPanelState == "GoodiBagPanel") {
                conditionCallback()
            }
        }
        scheduleRun()
    }
}
