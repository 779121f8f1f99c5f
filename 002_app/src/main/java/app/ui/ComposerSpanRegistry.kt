/*
 * Looks up composer span renderers registered with ServiceManager and picks the first one whose
 * type equals the custom input's type. toBlock and createSpan both go through findRenderer and
 * then call that renderer. Any exception in the lookup or in the renderer call is logged with the
 * renderer class and turned into a null result.
 */
package app.ui

import android.widget.TextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.ai.canvas.api.composer.ComposerSpanRenderer
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

object ComposerSpanRegistry {

    private const val TAG = "ComposerSpanRegistry"

    /**
     * Returns null when the service lookup throws, when the list is empty or when no type matches.
     * A renderer whose type getter throws is logged and skipped rather than ending the search.
     */
    fun findRenderer(custom: AiCanvasInput.Custom): ComposerSpanRenderer? {
        return runCatching {
            ServiceManager.get().getServices(ComposerSpanRenderer::class.java)
        }.getOrElse { e ->
            CanvasLogger.logError(TAG, "getServices ComposerSpanRenderer failed: ${e.message}")
            // This is a non-local return, so it exits findRenderer itself and not only the
            // getOrElse lambda.
            return null
        }.firstOrNull { renderer ->
            runCatching { renderer.type == custom.type }
                .onFailure { error ->
                    CanvasLogger.logError(
                        TAG,
                        "ComposerSpanRenderer.type failed: ${renderer::class.java.name}, ${error.message}"
                    )
                }
                .getOrDefault(false)
        }
    }

    fun toBlock(custom: AiCanvasInput.Custom): RichMediaBlock? {
        val renderer = findRenderer(custom) ?: return null
        return runCatching { renderer.createBlock() }
            .onFailure { e ->
                CanvasLogger.logError(TAG, "toBlock failed: ${renderer::class.java.name}, type=${custom.type}, ${e.message}")
            }
            .getOrNull()
    }

    fun createSpan(
        custom: AiCanvasInput.Custom, view: TextView, callback: SpanCallback
    ): RenderedSpan? {
        val renderer = findRenderer(custom) ?: return null
        return runCatching { renderer.createSpan() }
            .onFailure { e ->
                CanvasLogger.logError(TAG, "createSpan failed: ${renderer::class.java.name}, type=${custom.type}, ${e.message}")
            }
            .getOrNull()
    }
}
