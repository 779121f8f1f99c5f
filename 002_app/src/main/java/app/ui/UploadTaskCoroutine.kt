/*
 * Runs the delegate's prepareImage on an image and casts the result; cancellation is rethrown,
 * while any other Exception is logged with the source tag and yields null.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import java.util.concurrent.CancellationException

internal suspend fun uploadTaskCoroutine(
    delegate: ComposerImageDelegate,
    image: AiCanvasInput.Image,
    source: String
): AiCanvasInput.Image? {
    return try {
        delegate.prepareImage(image) as AiCanvasInput.Image
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CanvasLogger.error("CanvasImageUpload", "prepareImage failed: source=" + source + ", err=" + e.message)
        null
    }
}
