/*
 * Wraps an optional TranslationFeedbackItem as a feedback unit. requireItem throws when no item
 * was given, and visibility and divider changes are pushed to the registered FeedbackListeners.
 */
package app.ui

class TranslationFeedbackUnit(val translationFeedbackItem: TranslationFeedbackItem?) : ListenerRegistry<FeedbackListener>(), FeedbackUnitProvider {

    override fun requireItem(): CellItemBase = translationFeedbackItem ?: throw RuntimeException("pls pass item or extends the FeedbackUnit")

    /**
     * Listeners receive the stored item's visibility, or null when there is no item.
     */
    override fun setEnabled(enabled: Boolean) {
        notifyListeners {
            visibility = translationFeedbackItem?.visibility
        }
    }

    override fun setFlags(first: Boolean?, second: Boolean?) {
        notifyListeners {
            divider = first
            visibility = second
        }
    }
}
