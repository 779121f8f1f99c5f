package app.ui

import kotlinx.coroutines.delay

/**
 * Waits 1000 ms and logs the retry count and current thread. It then hands the request to
 * presenter.requestSettingsList with a new ViewerWishesSyncCallback and the unchanged retryCount.
 */
suspend fun requestSettingListOldCoroutine(retryCount: Int, presenter: ViewerWishesSettingPresenter) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenterOld@d31a.requestSettingListRecursive\$1")
    // The trace section is closed while suspended and reopened on resumption.
    TraceLogger.endSection("ViewerWishesSettingsPresenterOld@d31a.requestSettingListRecursive\$1")
    delay(1000L)
    TraceLogger.beginSection("ViewerWishesSettingsPresenterOld@d31a.requestSettingListRecursive\$1")
    Logger13.info("ViewerWishesSettingPresenter", "requestSettingListRecursive, retryCount = $retryCount, Thread = ${ViewUtils.currentThread()}")
    val vi = ViewerWishesSyncCallback(presenter)
    // The presenter builds the API call here, whereas the other presenter's coroutine subscribes
    // to it directly.
    presenter.requestSettingsList(vi, retryCount)
    TraceLogger.endSection("ViewerWishesSettingsPresenterOld@d31a.requestSettingListRecursive\$1")
}
