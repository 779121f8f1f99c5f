/*
 * Callbacks to toggle playback and register a gesture listener on a layout.
 */
package app.ui

import com.bytedance.createx.editor.gesture.GestureLayout

data class Video2StickerControllerAction(
    val changePlayStatus: () -> Unit,
    val addGestureLayout: (onGestureListener: GestureLayout.OnGestureListener) -> Unit
)
