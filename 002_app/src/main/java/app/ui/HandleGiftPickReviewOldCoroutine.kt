/*
 * Waits 6000 ms. If hasLoadingItems still reports true, it calls onLoadingTimeout and removes the
 * listener, so it stops waiting for onMessage to detach itself.
 */
package app.ui

import kotlinx.coroutines.delay

suspend fun handleGiftPickReviewOldCoroutine(presenter: ViewerWishesSettingPresenter, listener: GiftPickReviewOldListener) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenterOld@d31a.handleViewerPicksGiftPickReviewMessage\$1")
    // The trace section is closed while suspended and reopened on resumption.
    TraceLogger.endSection("ViewerWishesSettingsPresenterOld@d31a.handleViewerPicksGiftPickReviewMessage\$1")
    delay(6000L)
    TraceLogger.beginSection("ViewerWishesSettingsPresenterOld@d31a.handleViewerPicksGiftPickReviewMessage\$1")
    if (presenter.hasLoadingItems()) {
        presenter.onLoadingTimeout()
        // This covers the case where no message clears the loading state before the delay ends.
        presenter.messageManager?.removeMessageListener(listener)
    }
    TraceLogger.endSection("ViewerWishesSettingsPresenterOld@d31a.handleViewerPicksGiftPickReviewMessage\$1")
}
