/*
 * Connects the tablet feed's bottom control bar to a HostActivity. Button clicks and typed values
 * go to the view model's SpeedBarController facade, and the speed option list is built from the
 * facade's speed list. attachToActivity binds the view model to the activity, registering facade
 * callbacks, LiveData observers and an EventBus subscription, then marks the bar active and starts
 * a lifecycle-scoped job. stop cancels that job and marks the bar inactive without undoing the
 * bindings. Every handler casts barState.value to BarValue, so it must hold one when they run.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.tablet.impl.business.feed.bottombar.TabletBottomControlBarViewModel
import java.lang.ref.WeakReference
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class FeedBottomControlBinder(activity: HostActivity, tabletBottomControlBarViewModel: TabletBottomControlBarViewModel) : BottomBarHandle {

    var job: Job? = null
    val viewModel: TabletBottomControlBarViewModel = tabletBottomControlBarViewModel
    /**
     * Held weakly so the binder does not keep a destroyed activity alive; attachToActivity does
     * nothing once the activity has been collected.
     */
    val activityRef: WeakReference<HostActivity> = WeakReference(activity)

    /**
     * Unknown actions are ignored, and each branch returns early when the activity or enterFrom it
     * needs is missing.
     */
    override fun onActionClick(action: String) {
        val lv = viewModel.speedBarController
        val lv2 = viewModel.barState.value as BarValue
        var enterMethod = "feed_lower_button"
        when (action) {
            "auto_scroll" -> {
                val activity = lv.activityRef?.get() ?: return
                val autoScrollOn = lv.facade.isAutoScrollOn(activity) ?: return
                lv.facade.setAutoScroll(activity, lv2.aweme, lv2.enterFrom ?: "", !autoScrollOn)
            }
            "clear_mode" -> {
                val enterFrom = lv2.enterFrom ?: return
                // enable is the inverse of the current state. When clear mode is being turned off,
                // the exit hook runs first and the toggle is reported as click_exit_icon instead
                // of feed_lower_button.
                val enable = !lv.facade.isClearMode(enterFrom)
                if (!enable) {
                    lv.facade.onClearModeExit()
                    enterMethod = "click_exit_icon"
                }
                lv.facade.setClearMode(enterFrom, enterMethod, enable)
            }
            "captions" -> {
                val activity = lv.activityRef?.get() ?: return
                lv.facade.toggleCaptions(activity, lv2.enterFrom, lv2.aweme)
            }
            "speed" -> {
                val enterFrom = lv2.enterFrom ?: return
                lv.facade.onSpeedClick(lv2.aweme, enterFrom)
                val params = EventParamsBuilder()
                params.appendParam("enter_from", enterFrom)
                params.appendParam("enter_method", "feed_lower_button")
                EventReporter.report("click_speed_up_icon", params.map)
            }
        }
    }

    override fun onValueInput(seek: String) {
        val lv = viewModel.speedBarController
        val lv2 = viewModel.barState.value as BarValue
        if ("speed" == "speed") {
            // Non-numeric input such as "fast" parses to null and is dropped, as is any input when
            // enterFrom is null.
            val f2 = seek.toFloatOrNull()
            if (f2 != null) {
                val f3 = lv2.enterFrom
                if (f3 != null) {
                    lv.facade.reportProgress(f2, lv2.aweme, f3)
                }
            }
        }
    }

    override fun refreshBar() {
        viewModel.refreshState()
    }

    override fun getSpeedOptions(seek: String): List<TabletBarOption> {
        val lv = viewModel.speedBarController
        val lv2 = viewModel.barState.value as BarValue
        return if (seek == "speed") {
            // When buildSpeedItem returns null, speed is not offered for this item, so no options
            // are listed.
            lv.buildSpeedItem(lv2) ?: return emptyList()
            val facade = lv.facade
            val currentSpeed = facade.getScrollProgress(lv2.aweme)

            // Labels use a US-locale "0.#" pattern, so 2.0 becomes "2x" and 1.5 becomes "1.5x". An
            // option is marked selected only when it equals the current progress exactly.
            facade.getSpeedList().map { speed ->
                TabletBarOption(
                    speed.toString(),
                    "${DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US)).format(speed)}x",
                    speed == currentSpeed
                )
            }
        } else {
            emptyList()
        }
    }

    fun attachToActivity(callback: BarVisibilityCallback) {
        val activity = activityRef.get() ?: return
        job?.cancel(null)
        val tabletBottomControlBarViewModel = viewModel
        // Rebinding happens only when the view model is bound to a different activity instance, so
        // repeated calls for the same activity just reactivate the bar and restart the job.
        if (tabletBottomControlBarViewModel.boundActivityRef?.get() !== activity) {
            // The controller is detached first, so listeners registered for a previous activity
            // are removed before the new ones are added.
            tabletBottomControlBarViewModel.speedBarController.detach()
            val lv = tabletBottomControlBarViewModel.speedBarController
            val onDetach = DetachCallback(tabletBottomControlBarViewModel)
            lv.activityRef = WeakReference(activity)
            lv.onDetach = onDetach
            if (!lv.attached) {
                lv.facade.enableAutoScroll(activity)
                // attached takes the Boolean returned by removeAutoScrollListener, and that flag
                // later decides whether detach and lifecycleListener act.
                lv.attached = lv.facade.removeAutoScrollListener(activity, lv.lifecycleListener)
            }
            lv.facade.addScrollCallback(lv.speedListener)
            lv.facade.addScrollObserver(lv.playbackListener)
            tabletBottomControlBarViewModel.boundActivityRef = WeakReference(activity)
            AwemeCache.observe(
                activity, activity, tabletBottomControlBarViewModel.awemeObserver
            )
            HomeStateHolder.get(activity).homeStateLiveData().observe(
                activity, tabletBottomControlBarViewModel.homeStateObserver
            )
            tabletBottomControlBarViewModel.readyDispatcher.runWhenReady(activity, ReadyCallback2(tabletBottomControlBarViewModel))
            // EventBus rejects registering the same subscriber twice, so this check keeps a rebind
            // for a new activity from failing.
            if (!EventBus.getDefault().isRegistered(tabletBottomControlBarViewModel)) {
                EventBus.getDefault().register(tabletBottomControlBarViewModel)
            }
        }
        tabletBottomControlBarViewModel.isBarActive = true
        tabletBottomControlBarViewModel.refreshState()
        // The job runs in the activity's lifecycleScope, so it is cancelled when that lifecycle is
        // destroyed even if stop is never called.
        job = activity.lifecycleScope.launch(block = AttachBarBlock(this, callback, null))
    }

    override fun stop() {
        job?.cancel(null)
        job = null
        viewModel.isBarActive = false
    }
}
