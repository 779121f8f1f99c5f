/*
 * Handles the load results of the lite view created by HybridPopupTask and drives what the user
 * sees. A failure reports to the caller and finishes the task. A success registers a PageFinder.
 * On completion, the popup is shown only if the timeout has not already fired. The show and
 * dismiss actions run either at completion or on received events, depending on
 * hideKeyboardOnLoaded and an experiment value.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.app.services.InterceptHomeBackPressService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PopupLoadCallback(
    private val host: HybridPopupTask,
    private val callback: PopupResultCallback,
    private val timeout: Long,
    private val onReadyAction: () -> Unit,
    private val contentView: FrameLayout,
    private val onShowAction: () -> Unit,
    private val onDismissAction: () -> Unit
) : LynxLoadCallback() {
    /**
     * The error code is paired with a fixed label. The info map is added only when a message is
     * present.
     */
    override fun onLoadFailed(errorCode: Int?, lynxErrorMessage: String?) {
        callback.invoke(
            false, errorCode to "lynx error", lynxErrorMessage?.let {
                mapOf("lynx_error_info" to lynxErrorMessage)
            }
        )
        host.manager.finishTask(
            host,
            false,
            PopupResult.LOAD_FAILED
        )
    }

    /**
     * Applies only to hideKeyboardOnLoaded popups. With the debug flag off, failures are reported
     * and ignored. With it on, they propagate.
     */
    override fun onLoadSuccess(kitView: KitView) {
        if (host.params.hideKeyboardOnLoaded) {
            if (!DebugFlag.isEnabled()) {
                try {
                    host.pageFinder = PageFinder.via(host.host.pageData)
                    kitView.hybridContext.getService(ServiceRegistry2::class.java)
                        ?.register(
                            PageFinder::class.java,
                            host.pageFinder
                        )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    ExceptionMonitor.report(e)
                }
                return
            }
            host.pageFinder = PageFinder.via(host.host.pageData)
            kitView.hybridContext.getService(ServiceRegistry2::class.java)
                ?.register(
                    PageFinder::class.java,
                    host.pageFinder
                )
        }
    }

    override fun onLoadComplete() {
        callback.invoke(true, null, null)

        // Completion proceeds only when no timeout was set, or the timeout job is still pending.
        // Once the timeout has fired, renderJob is null and the popup stays hidden.
        if (timeout <= 0 || host.renderJob != null) {
            host.renderJob?.cancel()
            host.renderJob = null
            CoroutineScope(Dispatchers.Main.immediate).launch {

                if (host.params.hideKeyboardOnLoaded) {
                    // If the host is not visible yet, onReadyAction runs and the coroutine
                    // suspends. It resumes when HybridPopupTask.onVisibilityChanged sees the host
                    // become visible, and is cancelled by onDestroyView.
                    if (!host.host.backPress.isVisible()) {
                        onReadyAction.invoke()
                        // wait until the popup host becomes visible
                        suspendCancellableCoroutine<Unit> { continuation ->
                            host.loadContinuation = continuation
                        }
                        host.loadContinuation = null
                    }
                    ServiceManager.get().getService(InterceptHomeBackPressService::class.java)
                        .registerBackPress(host)
                }
                contentView.visibility = View.VISIBLE

                // This condition is the exact negation of the one in onEventReceived, so these
                // actions run from exactly one of the two places.
                if (host.params.hideKeyboardOnLoaded || 1 != ParamKey.EXP_TTKECMMK_FIX_KEYBOARD_TRACK_MISSING.value) {
                    onShowAction.invoke()
                    onDismissAction.invoke()
                }
            }
        }
    }

    override fun onEventReceived(events: Map<String?, Any?>) {
        if (!host.params.hideKeyboardOnLoaded && 1 == ParamKey.EXP_TTKECMMK_FIX_KEYBOARD_TRACK_MISSING.value) {
            onShowAction.invoke()
            onDismissAction.invoke()
        }
    }
}
