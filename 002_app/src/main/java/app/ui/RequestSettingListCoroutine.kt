/*
 * Waits 1000 ms, logs the retry count and thread, then requests viewer-wishes settings with an
 * empty argument. A success goes to SubSpaceConsumer along with the presenter, retryCount and a
 * new ViewerPicksSyncCallback. An error goes to ActionConsumer5 with that callback.
 */
package app.ui

import Y.ActionConsumer5
import Y.SubSpaceConsumer

import com.bytedance.android.livesdk.gift.viewerwishes.api.ViewerWishesApi

import kotlinx.coroutines.delay

suspend fun requestSettingListCoroutine(retryCount: Int, presenter: ViewerWishesSettingPresenter2) {
    TraceLogger.beginSection("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive\$1")
    // The trace section is closed while suspended and reopened on resumption.
    TraceLogger.endSection("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive\$1")
    delay(1000L)
    TraceLogger.beginSection("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive\$1")
    Logger13.info("ViewerWishesSettingPresenter", "requestSettingListRecursive, retryCount = $retryCount, Thread = ${ViewUtils.currentThread()}")
    val vi = ViewerPicksSyncCallback(presenter)
    Logger13.info("ViewerWishesSettingPresenter", "requestSettingsList")
    val api = ServiceLocator9.getInstance().getService(ViewerWishesApi::class.java) as ViewerWishesApi
    // The coroutine does not suspend on this request, so the final trace section ends once
    // subscribe returns rather than when a response arrives.
    api.getViewerWishesSettings("")
        .compose(ResponseMapper())
        .subscribe(SubSpaceConsumer(presenter, retryCount, vi, 3), ActionConsumer5(vi, 177))
    TraceLogger.endSection("ViewerWishesSettingsPresenter@547f.requestSettingListRecursive\$1")
}
