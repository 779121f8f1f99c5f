/*
 * Emits a ProcedureState on the guest view model's event channel, inside a named trace section.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

/**
 * Guest procedure message suspend lambda
 * 
 * 对应 Java 类: AigcWallpaperGuestViewModel$handleProcedureMsg$3
 */
class GuestProcedureMsgSuspendLambda internal constructor(
    private val model: AigcWallpaperGuestViewModel
) {
    /**
     * invokeSuspend 内容
     * 发送 ProcedureState 事件
     */
    suspend fun execute() {
        TraceSection.begin("AigcWallpaperGuestViewModel@bde9.handleProcedureMsg\$3")
        
        // All three fields are null, so receivers get no content, procedure type or request id,
        // and no flag is checked before emitting.
        model.eventChannel.emit(
            ProcedureState(
                content = null,
                procedureType = null,
                requestId = null
            )
        )
        
        TraceSection.end("AigcWallpaperGuestViewModel@bde9.handleProcedureMsg\$3")
    }
}
