package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

/**
 * Guest show invited dialog suspend lambda
 * 
 * 对应 Java 类: AigcWallpaperGuestViewModel$showInvitedDialog$1
 */
class GuestShowInvitedDialogSuspendLambda internal constructor(
    private val model: AigcWallpaperGuestViewModel
) {
    /**
     * invokeSuspend 内容
     * 发送 ShowInvitedDialogEvent 事件
     */
    suspend fun execute() {
        TraceSection.begin("AigcWallpaperGuestViewModel@bde9.showInvitedDialog\$1")
        
        // ShowInvitedDialogEvent is used without construction, so every call emits the same value
        // and carries no per-call data.
        model.eventChannel.emit(ShowInvitedDialogEvent)
        
        TraceSection.end("AigcWallpaperGuestViewModel@bde9.showInvitedDialog\$1")
    }
}
