/*
 * Gives review messages 6000 ms to arrive. If hasLoadingItem still reports true afterwards, it
 * calls handleLoadingTimeout and unregisters the listener.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun handleGiftPickReviewCoroutine(presenter: ViewerWishesSettingPresenter2, listener: GiftPickReviewListener) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage\$1")
    // The trace section is closed while suspended and reopened on resumption.
    TraceLogger.endSection("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage\$1")
    delay(6000L)
    TraceLogger.beginSection("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage\$1")
    if (presenter.hasLoadingItem()) {
        presenter.handleLoadingTimeout()
        // This detaches the listener on timeout, so onMessage no longer needs to see
        // hasLoadingItem turn false.
        presenter.messageManager?.removeMessageListener(listener)
    }
    TraceLogger.endSection("ViewerWishesSettingsPresenter@547f.handleViewerPicksGiftPickReviewMessage\$1")
}
