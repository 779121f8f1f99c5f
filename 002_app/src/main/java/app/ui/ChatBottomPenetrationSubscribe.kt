/*
 * Keeps the two overlay views subscribed to wallpaper colors only while the owner is at least
 * STARTED. Each entry into STARTED builds and collects a new
 * ChatBottomPenetrationWallpaperCollect.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility

private class ChatBottomPenetrationSubscribe(
    private val owner: LifecycleOwner,
    private val ability: IChatWallpaperAbility,
    private val overlayView: View,
    private val secondaryOverlayView: View,
) {
    @Suppress("UNUSED")
    suspend fun subscribe() {
        TraceLogger.begin("ChatBottomPenetrationHelper@ed75.subscribeOverlayColorsToWallpaper\$1")
        // Leaving STARTED cancels the running collect. The outer subscribe call returns only once
        // the owner is destroyed.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ChatBottomPenetrationWallpaperCollect(
                ability,
                overlayView,
                secondaryOverlayView,
            ).collect()
        }
        TraceLogger.end("ChatBottomPenetrationHelper@ed75.subscribeOverlayColorsToWallpaper\$1")
    }
}
