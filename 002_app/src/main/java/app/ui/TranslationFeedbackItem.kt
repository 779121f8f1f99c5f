/*
 * Immutable data for a translation feedback row: its text, optional feedback info, and divider and
 * block-edge flags.
 */
package app.ui

data class TranslationFeedbackItem(
    val text: CharSequence,
    val feedbackInfo: FeedbackInfo?,
    val divider: Boolean,
    override val visibility: Boolean,
    val tag: Any?,
    val blockEnd: Boolean,
    val blockBegin: Boolean
) : CellItemBase(visibility, tag)
