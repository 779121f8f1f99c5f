/*
 * Composer span that wraps a custom span holder and hands clicks to the renderer
 * ComposerSpanRegistry finds for the holder's custom value. Press and cancel do nothing.
 */
package app.ui

import android.widget.TextView

data class ComposerCustomSpan(
    val holder: CustomSpanHolder
) : ComposerSpan {

    /**
     * Returns false when no renderer matches, and a handleClick that throws is logged and also
     * treated as false.
     */
    override fun onClick(view: TextView): Boolean {
        val custom = holder.custom
        val renderer = ComposerSpanRegistry.findRenderer(custom) ?: return false
        return runCatching { renderer.handleClick() }
            .onFailure { e ->
                CanvasLogger.logError(
                    "ComposerSpanRegistry",
                    "onClick failed: ${renderer::class.java.name}, type=${custom.type}, ${e.message}"
                )
            }
            .getOrDefault(false)
    }

    /**
     * Compares holders by identity, whereas the data-class equals calls the holder's own equals.
     */
    override fun equalsSpan(other: ComposerSpan): Boolean {
        return other is ComposerCustomSpan && other.holder === holder
    }

    override fun onPress() {}

    override fun onCancel() {}

    override fun toString(): String = "Custom(holder=$holder)"
}
