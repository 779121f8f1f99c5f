/*
 * Decides whether the game preview billboard widget applies, based only on whether the room's
 * play-together info has the bulletin board open.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

class GamePreviewBillboardCondition(widgetContext: WidgetContext) : BaseLiveWidget(widgetContext) {
    override fun checkCondition(context: AwemeContext2?): Boolean {
        // The mapped live mode is used only in the log line below and does not affect the result.
        val liveMode = when (context?.roomStruct?.liveRoomMode) {
            0 -> LiveMode.VIDEO
            1 -> LiveMode.THIRD_PARTY
            4 -> LiveMode.SCREEN_RECORD
            6 -> LiveMode.LIVE_STUDIO
            else -> null
        }
        val isOpen: Boolean? = context?.roomStruct?.playTogetherInfo?.isOpenBulletinBoard
        Logger13.info("GamePreviewBillboardWidget", "isOpen: $isOpen \t liveMode: $liveMode")
        // A null context, room or play-together info yields null, which counts as false.
        return isOpen == true
    }
}
