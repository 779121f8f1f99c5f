/*
 * Handles a tap on an exception prompt. It logs a toast click with the toast's info when the host
 * has a videoController, then always passes the view and tag to the host.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.ecommerce.api.model.ExceptionUX

/**
 * 异常提示区域的点击处理：先上报点击事件，再交给 host 处理。
 */
class ToastClickListener(
    val host: SkuPanelPresenter,
    val exceptionUx: ExceptionUX,
    val view: View,
    val tag: String
) : View.OnClickListener {

    override fun onClick(v: View?) {
        host.state.videoController?.let { announcementMgr ->
            AdsEventLogger.logEvent(
                "tiktokec_toast_click",
                announcementMgr,
                exceptionUx.toastContent?.daInfo
            )
        }

        host.handleClick(view, tag)
    }
}
