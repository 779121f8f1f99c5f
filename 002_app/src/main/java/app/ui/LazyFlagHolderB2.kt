/*
 * When isEnabled is true, ChapterHighlightDecoration.animateHighlight returns without animating.
 */
package app.ui

object LazyFlagHolderB2 {
    val enabled = LazyFactory.create { isLive() }

    fun isEnabled() = enabled.value as Boolean
}
