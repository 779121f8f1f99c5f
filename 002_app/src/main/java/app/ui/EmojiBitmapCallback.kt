/*
 * Feeds each loaded bitmap into the sticker listener's emoji animation controller. It either
 * starts a fresh playback or appends frames to the one already running. The controller comes from
 * the listener's lazy holder when its threshold is negative. Otherwise it comes from the
 * listener's cached field, which is created and stored on first use. Sending the same bitmap again
 * lowers the fps value, while a new bitmap resets it to 16.
 */
package app.ui

import android.graphics.Bitmap

class EmojiBitmapCallback(
    private val stickerClickHandler: SocialAvatarStickerClickListener,
) : BitmapLoadCallback2() {

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        // A null bitmap is ignored, so neither controller creation nor playback happens.
        if (bitmap == null) return

        val controller = if (stickerClickHandler.lazyThreshold < 0) {
            stickerClickHandler.lazyDelegate!!.value
        } else {
            stickerClickHandler.emojiAnimController
                ?: stickerClickHandler.createEmojiAnimController().also {
                    stickerClickHandler.emojiAnimController = it
                }
        }
        controller?.let { ctrl ->
            when {
                // A startFrame outside 1..endFrame, such as 0 or a value above endFrame, means
                // there is no run to extend, so playback restarts from frame 0 with repeat count
                // 1.
                ctrl.startFrame !in 1L..ctrl.endFrame -> {
                    ctrl.lastBitmap = bitmap
                    ctrl.repeatCount = 1
                    ctrl.endFrame = 0L
                    ctrl.startPlayback(ctrl.buildFrames(0L, bitmap, fps = 16, first = true))
                }

                else -> {
                    var fps: Int

                    // After the increment the count is at least 2, so counts 2 to 5 give fps 3 and
                    // counts from 6 on give fps 5.
                    if (ctrl.lastBitmap == bitmap) {
                        ctrl.repeatCount++
                        fps = if (ctrl.repeatCount <= 5) 3 else 5
                    } else {
                        ctrl.lastBitmap = bitmap
                        ctrl.repeatCount = 1
                        fps = 16
                    }

                    val frames = ctrl.buildFrames(
                        ctrl.startFrame,
                        bitmap,
                        fps = fps,
                        first = false,
                    )
                    // Frames are appended while holding the queue's own lock, so other code that
                    // locks the same queue sees the whole batch or none of it.
                    synchronized(ctrl.frameQueue()) {
                        ctrl.frameQueue().addAll(frames)
                    }
                }
            }
        }
    }

    /**
     * Failures are only logged; controller state is left as it was.
     */
    override fun onFailed(e: Throwable) {
        stickerClickHandler.contextLogger().log("SocialAvatarStickerClickListener", "Animation bitmap load fail")
    }
}
