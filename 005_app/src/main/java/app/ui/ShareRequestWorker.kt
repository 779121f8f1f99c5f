/*
 * Turns the share parameters into JSON, calls the share service and reports the outcome to the
 * result listener as a success or error event, passing the caller's callback along.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.aicard.utils.share.VisualSearchShareResponseData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ShareRequestWorker(
    private val requestData: ShareRequestData,
    private val callback: ShareCallback,
    private val shareService: ShareService,
    private val resultListener: ShareResultListener
) {

    suspend fun request(scope: CoroutineScope) {
        try {
            val json = JsonConvertor.toJson(requestData.shareParamBean)
            // A cancelled scope throws here before the service call; the catch below turns that
            // into an error event.
            if (!scope.isActive) throw RuntimeException("Cancel")
            val result = shareService.share(json) as VisualSearchShareResponseData
            // Any non-null nilStruct code counts as failure, and that error event carries no
            // exception.
            if (result.nilStruct?.code != null) {
                val errCode = ErrorCode.ERROR_DEFAULT
                resultListener.dispatch(ShareErrorEvent(errCode, null), callback)
            } else {
                resultListener.dispatch(ShareSuccessEvent(result), callback)
            }
        } catch (e: Exception) {
            resultListener.dispatch(ShareErrorEvent(ErrorCode.ERROR_DEFAULT, e), callback)
        }
    }
}
