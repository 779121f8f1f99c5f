package app.ui

import android.view.ViewTreeObserver
import com.ss.android.ugc.tools.chat.room.scene.AiChatRoomRootScene

/**
 * Runs the room scene's 0 to 1 alpha animation on the first pre-draw, then
 * removes itself from the view tree observer.
 */
class AiChatRoomPreDrawListener(private val scene: AiChatRoomRootScene) :
    ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        scene.animateAlpha(0.0f, 1.0f) { scene.consumePendingIntent() }
        // Removing itself makes the fade-in and consumePendingIntent run only on the first
        // pre-draw.
        ViewUtils.removeListener(scene.view.viewTreeObserver, this)
        // Returning true lets the current frame draw.
        return true
    }
}
