/*
 * A function object that marks the panel as pending refresh with the given mode and invalidates
 * its item decorations. After 3000 ms it clears the flag and calls onComplete.
 */
package app.ui

class DelayedPanelRefresh(
    val panel: GiftDetailView,
    val mode: Int,
    val onComplete: () -> Unit
) : () -> Unit {
    val delayMillis = 3000L

    override fun invoke() {
        panel.pendingRefresh = true
        panel.pendingRefreshMode = mode
        panel.dataChannel.invalidateItemDecorations()
        if (delayMillis > 0) {
            ViewUtils4.runDelayed(delayMillis) {
                panel.pendingRefresh = false
                onComplete()
            }
        }
    }
}
