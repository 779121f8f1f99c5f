/*
 * Handles taps on the notice area. When the notice has autoLogin data,
 * IHostAction.tryOpenAutoLogin opens it and the routing stops there. Otherwise linkExternalBrowser
 * chooses between in-app handling of schemaUrl through IActionHandlerService and
 * ExternalBrowserOpener.tryOpen. Each route that opens a link reports "in_app" or
 * "external_browser" to the monitor reporter.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.walletclean.presentation.assem.header.view.RechargePanelNoticeAssem
import com.bytedance.android.livesdkapi.host.IHostAction

/**
 * 公告区域点击事件监听器
 */
class NoticeClickListener(
    private val noticeAssem: RechargePanelNoticeAssem
) : ClickListenerBase() {

    override fun onClick(view: View) {
        // The cast throws if the notice host is not an ExternalBrowserOpener.
        val opener = noticeAssem.noticeHost() as ExternalBrowserOpener
        val ctx = noticeAssem.context
        val assem = noticeAssem
        val data = assem.noticeData
        val report: (String, Map<String, String>?) -> Unit = { type, dataMap ->
            assem.rechargePanelMonitorReporter.reportMessagePanelClicked(type = type, dataMap = dataMap)
        }
        // Taps are ignored while the context or notice data is missing.
        if (ctx == null || data == null) return
        val autoLogin = data.autoLogin
        if (autoLogin != null) {
            val sdk = ServiceLocator7.get(IHostAction::class.java)
            // 携带auto login 参数 打开链接
            sdk.tryOpenAutoLogin(
                autoLogin.startUrl,
                autoLogin.targetUrl,
                autoLogin.state,
                object : ActionCallback {
                    override fun onResult(code: Int) {
                        // A result code of 100 opens targetUrl in the app. Any other code is
                        // treated as an external browser open and records the start URL with its
                        // autoLogin data.
                        @Suppress("MagicNumber")
                        if (code == 100) {
                            // 降级为端内打开
                            ServiceLocator7.get(IActionHandlerService::class.java)
                                .handle(ctx, autoLogin.targetUrl)
                            report("in_app", null)
                        } else {
                            report("external_browser", null)
                            opener.recordHasOpenBrowser(true)
                            opener.recordLastOpenBrowser(AutoLoginParams(url = autoLogin.startUrl, ctx, autoLogin))
                        }
                    }

                    // Only onResult drives behaviour; the other callbacks do nothing.
                    override fun onNext(data: Any?) {
                    }

                    override fun onError(throwable: Throwable) {
                    }

                    override fun onCompleted() {
                    }
                }
            )
            // Returning here keeps schemaUrl from also being opened.
            return
        }
        if (!data.linkExternalBrowser) {
            ServiceLocator7.get(IActionHandlerService::class.java)
                .handle(ctx, data.schemaUrl)
            report("in_app", null)
        } else {
            // The click is reported only when tryOpen returns true.
            if (ExternalBrowserOpener.tryOpen(ctx, data.schemaUrl)) {
                report("external_browser", null)
            }
        }
    }
}
