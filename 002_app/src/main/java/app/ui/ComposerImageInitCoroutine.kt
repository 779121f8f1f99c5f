/*
 * Hands the image to StickerImagePreparer.processImage with argument 1.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

internal suspend fun composerImageInitCoroutine(image: AiCanvasInput.Image): Any? {
    return StickerImagePreparer.processImage(image, 1)
}
