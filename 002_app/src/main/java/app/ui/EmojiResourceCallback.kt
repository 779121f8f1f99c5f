/*
 * Handles a downloaded emoji resource for the mic-seat emoji player and shows it in the player's
 * view. A result for a message other than the player's current one is dropped. Zip files play as
 * Lottie animations, and their end or load failure calls onDone. Every other file is shown as an
 * image, and onDone is called at once.
 */
package app.ui

import adapters.ListenerAdapter
import android.graphics.Rect
import android.net.Uri
import java.io.File
import java.util.zip.ZipInputStream

internal class EmojiResourceCallback(
    private val msgId: Long,
    private val player: MultiGuestMicSeatEmojiPlayer,
    private val resourceId: String,
    private val rect: Rect,
    private val onDone: () -> Unit
) : Function2<Any?, Any?, Unit> {
    /**
     * p1 must be a File, or the cast throws; p2 selects looping when it equals "loop".
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val file = p1 as File
        if (msgId != player.currentMsgId) {
            LiveDataFactory.i("MultiGuestMicSeatEmojiPlayer", "drop stale emoji resource, msgId: $msgId, currentMsgId: ${player.currentMsgId}, resourceId: $resourceId")
            return
        }
        // Only a .zip suffix picks Lottie; .png and any other name take the image path.
        val resourceType = if (file.name.endsWith(".png", ignoreCase = true)) "single_image" else if (file.name.endsWith(".zip", ignoreCase = true)) "single_lottie" else "single_image"
        if ("single_lottie" == resourceType) {
            // An existing view of the right type is reused; otherwise the old one is cleared and a
            // new view is made.
            val lottieView = player.view?.takeIf { it is LottieAnimationView } ?: run {
                player.clearView(false)
                LottieAnimationView(player.container.context)
            }
            player.view = lottieView
            player.prepare(rect, msgId, resourceId)

            (player.view as? LottieAnimationView)?.apply {
                repeatCount = if (p2 == "loop") -1 else 0
                // Dropping earlier listeners keeps an onDone from a previous emoji from firing
                // when this animation ends.
                removeAllAnimatorListeners()
                addAnimatorListener(ListenerAdapter(onDone))
                try {
                    val result = LottieCompositionFactory.fromZipStream(null, ZipInputStream(FileStream(file)), file.absolutePath)
                    result.addListener(EmojiSuccessListener(this))
                    result.addFailureListener(EmojiFailureListener(onDone))
                } catch (exception: Exception) {
                    LiveDataFactory.e("MultiGuestMicSeatEmojiPlayer", "load lottie file fail, e: ${exception.message}")
                }
            }
        } else {
            val imageView = player.view?.takeIf { it is AnimatedImageView } ?: run {
                player.clearView(false)
                AnimatedImageView(player.container.context)
            }
            player.view = imageView
            (imageView as? AnimatedImageView)?.setImageURI(Uri.fromFile(file))
            player.prepare(rect, msgId, resourceId)
            onDone.invoke()
        }
    }
}
