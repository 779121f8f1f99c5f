/*
 * Handles a procedure message by deciding from the anchor view model's hasRequestEndApi flag
 * whether to emit a WallpaperEndState on its event channel. The flag is consumed, so a true value
 * suppresses exactly one end event and is then reset.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import webcast.im.WallpaperMessage

/**
 * Anchor procedure message suspend lambda
 * 
 * 对应 Java 类: AigcWallpaperAnchorViewModel$handleProcedureMsg$3
 */
class AnchorProcedureMsgSuspendLambda internal constructor(
    private val model: AigcWallpaperAnchorViewModel,
    private val message: WallpaperMessage
) {
    /**
     * invokeSuspend 内容
     */
    suspend fun execute() {
        TraceSection.begin("AigcWallpaperAnchorViewModel@1228.handleProcedureMsg\$3")
        
        // For example, with the flag true the first message is swallowed and the flag cleared, and
        // a second message then emits the end state.
        if (model.hasRequestEndApi) {
            // hasRequestEndApi == true, 不发送 WALLPAPER_END_GAME 消息
            model.hasRequestEndApi = false
            LiveLogger.log(
                "AigcWallpaperAnchorViewModelTAG",
                "hasRequestEndApi == true, don't send WALLPAPER_END_GAME msg"
            )
        } else {
            // hasRequestEndApi == false, 发送 WALLPAPER_END_GAME 消息
            LiveLogger.log(
                "AigcWallpaperAnchorViewModelTAG",
                "hasRequestEndApi == false, send WALLPAPER_END_GAME msg"
            )
            // imageUrl is null when the message has no wallpaperContent, and the state is still
            // emitted in that case.
            model.eventChannel.emit(
                WallpaperEndState(
                    imageUrl = message.wallpaperContent?.wallpaperUrl
                )
            )
        }
        
        TraceSection.end("AigcWallpaperAnchorViewModel@1228.handleProcedureMsg\$3")
    }
}
