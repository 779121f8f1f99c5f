/*
 * Measures the screen and status bar for a share sheet layout, and schedules a one-time delayed
 * tracking flag. The experiment value read at construction selects between two strategies. A
 * negative value builds lazy delegates for status-bar height and screen width. Any other value
 * leaves those delegates null and fills nullable cache fields on first use instead. init derives
 * minContentHeight, screenWidth and availableHeight, calling getStatusBarHeight last, after the
 * fields it reads are set. startTrack posts a runnable that sets hasTracked after a delay, and
 * from then on no further runs are scheduled.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.ss.android.ugc.aweme.feed.model.PhotoModeImage

class ShareSheetLayoutHelper(activity: HostActivity?) {

    var cachedStatusBarHeight: Int? = null
    var cachedScreenWidth: Int? = null
    /**
     * Read once; every branch below keys on whether it is negative, and the !! uses of the lazy
     * fields depend on it not changing.
     */
    val layoutExperiment: Int = PanelLayoutExperiment.value
    /**
     * The activity passed in doubles as the context for status-bar lookups, and it is null when
     * none was given.
     */
    val context: Context? = activity
    var aid: String? = null
    var requestId: String? = null
    var enterFrom: String = ""
    var isShowing: Boolean = false
    var isDragging: Boolean = false
    var isExpanded: Boolean = false
    var trackHandler: BPEAHandler? = null
    var trackRunnable: Runnable? = null
    var hasTracked: Boolean = false
    var currentImage: PhotoModeImage? = null
    var previousImage: PhotoModeImage? = null
    var nextImage: PhotoModeImage? = null
    val minContentHeight: Int
    val statusBarHeightLazy: Lazy<Int>?
    val screenWidthLazy: Lazy<Int>?
    var screenHeight: Int
    val screenWidth: Int
    val availableHeight: Int

    companion object {
        @JvmField
        val shareSheetLogHelper: Lazy<ShareSheetLogHelper> = lazy { ShareSheetLogHelper() }

        @JvmField
        val viewTrackLogHelper: Lazy<ViewTrackLogHelper> = lazy { ViewTrackLogHelper() }
    }

    init {
        // A null activity is replaced by the top of the activity stack, and that activity is used
        // only for the minimum content height.
        var hostActivity: Activity? = activity
        if (activity == null) {
            hostActivity = ActivityProvider2.getActivityStack()?.getTopActivity()
        }
        val minHeight = DensityUtils.roundToInt(DimensionUtils.dpToPx(58))
        minContentHeight = FeedViewUtils.getMinContentHeight(minHeight, hostActivity)
        statusBarHeightLazy = if (layoutExperiment < 0) {
            // The delegate falls back to 80 when there is no context, and its value is computed
            // once, on first read.
            lazy { context?.let { StatusBarUtils.getStatusBarHeight(it) } ?: 80 }
        } else null
        screenWidthLazy = if (layoutExperiment < 0) {
            lazy { ScreenUtils.getScreenWidth(AppContextProvider.getContext()) }
        } else null
        screenHeight = ScreenUtils.getScreenHeight(AppContextProvider.getContext())
        screenWidth = if (layoutExperiment < 0) {
            screenWidthLazy!!.value
        } else {
            // cachedScreenWidth is still null at this point in init, so this branch queries the
            // screen width and stores it for later reads.
            var width = cachedScreenWidth
            if (width == null) {
                width = ScreenUtils.getScreenWidth(AppContextProvider.getContext())
                cachedScreenWidth = width
            }
            width
        }
        // With a 2400 px screen height, 49 dp converting to 147 px and an 80 px status bar, this
        // gives 2400 − 147 + 80 = 2333.
        availableHeight = screenHeight - DensityUtils.roundToInt(DimensionUtils.dpToPx(49)) + getStatusBarHeight()
    }

    fun getStatusBarHeight(): Int {
        if (layoutExperiment < 0) {
            // The lazy delegate exists only when the experiment value is negative, which is the
            // same check that guards this line.
            return statusBarHeightLazy!!.value
        }
        var height = cachedStatusBarHeight
        if (height == null) {
            val currentContext = context
            height = if (currentContext == null) {
                // Without a host context, fall back to the top activity
                val topActivity = ActivityProvider2.getActivityStack()?.getTopActivity()
                if (topActivity != null) {
                    val hostContext = ActivityResolver.fromActivity(topActivity)
                    if (hostContext != null) StatusBarUtils.getStatusBarHeight(hostContext) else 80
                } else {
                    80
                }
            } else {
                StatusBarUtils.getStatusBarHeight(currentContext)
            }
            // The result is cached, including the fallback of 80, so later calls skip the lookup.
            cachedStatusBarHeight = height
        }
        return height
    }

    fun startTrack(visible: Boolean) {
        // Every condition must hold; once hasTracked is true, no further run is scheduled.
        if (ImageTrackSettings.get().enableTrack && enterFrom == "homepage_hot" &&
            !DeviceScoreProvider.isLowEndDevice() && visible && !hasTracked && aid != null
        ) {
            var runnable: Runnable? = trackRunnable
            // A pending run is removed first, so a repeated call restarts the 3000 ms delay
            // instead of stacking posts.
            if (runnable != null) {
                trackHandler?.removeCallbacks(runnable)
            } else {
                runnable = Runnable { hasTracked = true }
                trackRunnable = runnable
            }
            val handler = trackHandler
            // Without a handler nothing is posted, though the runnable is still created and kept.
            if (handler != null) {
                ViewUtils.postDelayed(3000L, handler, runnable)
            }
        }
    }
}
