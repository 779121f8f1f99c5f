/*
 * Emits DefaultEventFour into the view model's eventChannel, suspending for as long as emit does.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.viewmodel.AigcWallpaperGuestViewModel

internal suspend fun AigcWallpaperTotalCountDownTimeoutLambda(viewModel: AigcWallpaperGuestViewModel) {
    viewModel.eventChannel.emit(DefaultEventFour)
}
