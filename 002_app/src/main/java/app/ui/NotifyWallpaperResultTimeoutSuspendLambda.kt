package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.BaseAigcWallpaperViewModel

/**
 * Notify wallpaper result timeout suspend lambda
 * 
 * 对应 Java 类: BaseAigcWallpaperViewModel$notifyAigcWallpaperResultTimeout$1
 */
class NotifyWallpaperResultTimeoutSuspendLambda internal constructor(
    private val model: BaseAigcWallpaperViewModel
) {
    /**
     * invokeSuspend 内容
     * 发送 WallpaperResultTimeoutEvent 事件
     */
    suspend fun execute() {
        TraceSection.begin("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResultTimeout\$1")
        
        // Every timeout emits the same event value; unlike the result event, it carries no request
        // id or result time.
        model.eventChannel.emit(WallpaperResultTimeoutEvent)
        
        TraceSection.end("BaseAigcWallpaperViewModel@14b7.notifyAigcWallpaperResultTimeout\$1")
    }
}
