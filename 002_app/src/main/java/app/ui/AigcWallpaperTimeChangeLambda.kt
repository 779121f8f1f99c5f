/*
 * Forwards a countdown time in milliseconds to the view model's eventChannel, wrapped in an
 * InviteCountDownChangeEvent.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

internal suspend fun AigcWallpaperTimeChangeLambda(viewModel: AigcWallpaperGuestViewModel, timeMillis: Long) {
    viewModel.eventChannel.emit(InviteCountDownChangeEvent(timeMillis))
}
