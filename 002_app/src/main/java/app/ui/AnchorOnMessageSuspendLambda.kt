/*
 * Emits a ReviewResultState built from a review message onto the anchor view model's event
 * channel, with the emit wrapped in a named trace section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperAnchorViewModel
import com.ss.ugc.live.sdk.message.data.IMessage
import webcast.im.WallpaperReviewMessage

/**
 * Anchor on message suspend lambda
 * 
 * 对应 Java 类: AigcWallpaperAnchorViewModel$onMessage$1
 */
class AnchorOnMessageSuspendLambda internal constructor(
    private val model: AigcWallpaperAnchorViewModel,
    private val message: IMessage
) {
    /**
     * invokeSuspend 内容
     * 发送 ReviewResultState 事件
     */
    suspend fun execute() {
        TraceSection.begin("AigcWallpaperAnchorViewModel@1228.onMessage\$1")
        
        // The message is cast unchecked to WallpaperReviewMessage, so any other IMessage type
        // throws ClassCastException here before anything is emitted.
        model.eventChannel.emit(
            ReviewResultState(
                result = (message as WallpaperReviewMessage).reviewResult.toString()
            )
        )
        
        TraceSection.end("AigcWallpaperAnchorViewModel@1228.onMessage\$1")
    }
}
