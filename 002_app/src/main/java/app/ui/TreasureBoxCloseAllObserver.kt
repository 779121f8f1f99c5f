/*
 * Marks the finished-all treasure box condition as matched when the JS event
 * "liveGoldenEnvelopCloseAll" arrives, logging the match and notifying any attached callback.
 */
package app.ui

import com.bytedance.android.livesdk.impl.revenue.playcondition.TreasureBoxFinishedAllCondition

class TreasureBoxCloseAllObserver(
    private val condition: TreasureBoxFinishedAllCondition
) : BattleStateListener {
    override fun onJSEvent(event: JsEvent) {
        if (event.name == "liveGoldenEnvelopCloseAll") {
            condition.logConditionMatch("onJSEvent")
            condition.callback?.update(true, false)
        }
    }
}
