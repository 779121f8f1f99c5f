/*
 * Turns an activity screen capture callback into one screenshot tracking event for the held SKU
 * panel fragment. The checks run in a fixed order: the fragment throttle flag, the view model skip
 * flag, whether the top page belongs to the same activity, and then whether the panel is the
 * topmost visible fragment. Any thrown error ends the call without a report. A resumed panel
 * reports the event, sets the throttle flag and posts a runnable one second later.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.lambda.RunnableAdapter
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.strategy.SeaSkuPanelFragment
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class ScreenCaptureHandler(
    val fragment: SeaSkuPanelFragment,
) : Activity.ScreenCaptureCallback {

    override fun onScreenCaptured() {
        if (fragment.screenshotThrottled) {
            return
        }
        try {
            if (fragment.getViewModel().skipScreenshotTrack) {
                return
            }
            // Both branches fetch the same service, but the monitored one also times the lookup
            // and reports the class names and whether the service was found.
            val service: Any? = if (ServiceMonitorSwitch.isEnabled()) {
                ServiceLocator6.instance.ensureInitialized()
                val startTime = SystemClock.elapsedRealtime()
                val found: Any? = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLoadReporter.report(startTime, 1, IApplicationDependencyService::class.java.name, found?.javaClass?.name, found != null)
                found
            } else {
                ServiceLocator6.instance.ensureInitialized()
                ServiceLocator6.serviceCache.getService(IApplicationDependencyService::class.java)
            }
            // A null service makes this cast throw, so the catch below logs it and nothing is
            // reported.
            val rootPageMonitor = (service as IApplicationDependencyService).getRootPageMonitor()
            if (rootPageMonitor != null) {
                val top = rootPageMonitor.getTop()
                if (top != null) {
                    val context = top.context
                    if (context != null) {
                        val activity = ContextUtils.findActivity(context)
                        // Screenshots taken on another page are not ours to report
                        if (activity != null && activity != fragment.activity) {
                            return
                        }
                    }
                }
            }
            val fragments = fragment.parentFragmentManager.fragments
            // Walks backward from the last fragment and takes the first one that is added and
            // visible, so with [panel, hidden dialog] the panel counts as top.
            val previous = fragments.listIterator(fragments.size)
            var topFragment: Fragment? = null
            while (previous.hasPrevious()) {
                val candidate = previous.previous()
                if (candidate.isAdded && candidate.isVisible) {
                    topFragment = candidate
                    break
                }
            }
            if (topFragment != fragment) {
                return
            }
        } catch (throwable: Throwable) {
            Logger5.log(throwable)
            return
        }
        if (fragment.isResumed) {
            val linkedHashMap = LinkedHashMap<String, Any>()
            // The entry track params go in first, so the fixed page_name and enter_from values
            // overwrite any keys with the same names.
            linkedHashMap.putAll(fragment.getViewModel().enterParams?.trackParams ?: emptyMap())
            linkedHashMap["page_name"] = "sku"
            linkedHashMap["enter_from"] = fragment.getViewModel().enterParams?.enterFrom ?: ""
            EventTracker4.trackEventMap("tiktokec_screenshot_product_detail", linkedHashMap)
            fragment.screenshotThrottled = true
            ViewUtils.postDelayed(1000L, fragment.mainHandler, RunnableAdapter(fragment, 42))
        }
    }

}
