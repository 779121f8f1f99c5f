/*
 * Emits a WallpaperReviewState on the base wallpaper view model's event channel, combining fields
 * from an optional review message with a result time and request id supplied by the caller.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel
import webcast.im.WallpaperReviewMessage

/**
 * Notify wallpaper result suspend lambda
 * 
 * 对应 Java 类: BaseAigcWallpaperViewModel$notifyAigcWallpaperResult$1
 */
class NotifyWallpaperResultSuspendLambda internal constructor(
    private val model: BaseAigcWallpaperViewModel,
    private val message: WallpaperReviewMessage?,
    private val resultTime: Long,
    private val requestId: String
) {
    /**
     * invokeSuspend 内容
     * 发送 WallpaperReviewState 事件
     */
    suspend fun execute() {
        TraceSection.begin("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResult\$1")
        
        // A null message still produces an event, with wallpaperUrl, keywords and contextKeywords
        // null, while resultTime and requestId are always set from the constructor.
        model.eventChannel.emit(
            WallpaperReviewState(
                wallpaperUrl = message?.aiPicUrl,
                keywords = message?.keywords,
                contextKeywords = message?.contextKeywords,
                resultTime = resultTime,
                requestId = requestId
            )
        )
        
        TraceSection.end("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResult\$1")
    }
}
