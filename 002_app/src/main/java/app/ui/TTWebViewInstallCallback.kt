/*
 * Reports each TTWebView install outcome under one event name with the start time and reportFlag.
 * A success carries a fixed message, and a failure carries its integer code as text.
 */
package app.ui

import com.bytedance.lynx.hybrid.webkit.ttwebview.TTWebViewHelper

class TTWebViewInstallCallback(
    val startTime: Long,
    val reportFlag: Boolean
) : InstallCallback {

    override fun onInstallSuccess() {
        TTWebViewHelper.doCommonReport(
            "ttwebview_install_event", true, startTime,
            "TTWebView Install Success", null, reportFlag
        )
    }

    override fun onInstallFailed(p0: Int) {
        TTWebViewHelper.doCommonReport(
            "ttwebview_install_event", false, startTime,
            p0.toString(), null, reportFlag
        )
    }
}
