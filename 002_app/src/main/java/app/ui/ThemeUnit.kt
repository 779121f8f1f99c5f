/*
 * Wraps an optional ThemeItem as a feedback unit and pushes divider and visibility flag changes to
 * its registered ThemeListeners.
 */
package app.ui

class ThemeUnit(val themeItem: ThemeItem?) : ListenerRegistry<ThemeListener>(), FeedbackUnitProvider {

    override fun requireItem(): CellItemBase = themeItem ?: throw RuntimeException("pls pass item or extends the ThemeUnit")

    override fun setFlags(first: Boolean?, second: Boolean?) {
        notifyListeners {
            divider = first
            visibility = second
        }
    }

}
