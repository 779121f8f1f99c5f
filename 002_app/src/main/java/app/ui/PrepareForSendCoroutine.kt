/*
 * Forwards the image, prompt map, input list and forced flag unchanged to the delegate's
 * resolveImageForSend, returning its result.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

internal suspend fun prepareForSendCoroutine(
    delegate: ComposerImageDelegate,
    image: AiCanvasInput.Image,
    promptMap: Map<String, ImageResource>,
    inputs: List<AiCanvasInput>,
    forced: Boolean
): Any? {
    return delegate.resolveImageForSend(image, promptMap, inputs, forced)
}
