/*
 * Callback that turns an anchor room info response into a pin card: it stores the response's cps
 * click id on the widget, then finds the task with the given id and taskMode 40, and if one exists
 * shows a GameCardInfo with that game's CTA under pinTag.
 */
package app.ui

import com.bytedance.android.livesdk.game.model.BriefGameTask
import com.bytedance.android.livesdk.game.model.GameCTAInfo
import com.bytedance.android.livesdk.game.partnership.widget.GamePartnershipGamePinCardWidget
import webcast.api.partnership.AnchorRoomInfoResponse

class GamePinCardUpdater(
    val widget: GamePartnershipGamePinCardWidget,
    val taskId: String,
    val pinKey: String,
    val pinTag: String
) : kotlin.jvm.functions.Function1<Any?, Any?> {

    override operator fun invoke(result: Any?): Any? {
        val data = result as AnchorRoomInfoResponse.ResponseData
        // A null click id is stored as the text "null".
        widget.cpsClickId = data.partnershipInfo?.cpsClickId.toString()
        val briefGameTask: BriefGameTask? = data.gameTasks.find { it.task?.idStr == taskId && it.task?.taskMode == 40 }
        return briefGameTask?.let { task ->
            val pinDuration = task.pinDuration * 1000
            val cta: GameCTAInfo? = data.gameCtaMap[task.briefGame.idStr]
            val cardInfo = GameCardInfo(0, taskId, pinKey, pinDuration, task, cta, 32)
            widget.showPinCard(cardInfo, pinTag)
            // The callback returns Unit when a card was shown and null when no task matched.
            Unit
        }
    }
}
