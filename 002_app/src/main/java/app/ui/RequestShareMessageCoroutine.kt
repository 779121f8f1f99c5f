/*
 * Fetches the message content on the IO dispatcher, then either passes it to
 * ShareMessageSender.send or shows a retry toast when it is empty. The loading dialog is dismissed
 * in the finally block, so it closes whether the request succeeds, returns empty text or throws.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.otherpage.share.api.AlbumInfo
import com.ss.android.ugc.aweme.tako.otherpage.share.api.HtmlInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestShareMessageCoroutine(
    private val activity: HostActivity,
    private val sessionId: String,
    private val params: Map<String, String>,
    private val title: String,
    private val listener: ShareListener?,
    private val loadingDialog: LoadingDialog,
    private val albumInfo: AlbumInfo?,
    private val htmlInfo: HtmlInfo?,
    private val content: String?,
    private val type: Int
) {

    suspend fun run() {
        TraceLogger.begin("TakoLandingShareHelper@805d.requestShareMessage\$3")
        try {
            // withContext suspends until DmMsgContentCoroutine.run finishes, so msgContent is
            // complete here. The send or toast then runs back on the caller's dispatcher.
            val msgContent = withContext(Dispatchers.IO) {
                DmMsgContentCoroutine(
                    albumInfo,
                    htmlInfo,
                    params,
                    content,
                    sessionId,
                    type
                ).run()
            }
            if (StringUtils.isNotEmpty(msgContent)) {
                ShareMessageSender.send(activity, msgContent, sessionId, title, params, listener)
            } else {
                ToastHelper.showToast(R.string.tako_op_fail_retry, activity)
            }
        } finally {
            DialogUtils.dismissSafely(loadingDialog)
        }
        TraceLogger.end("TakoLandingShareHelper@805d.requestShareMessage\$3")
    }
}
