/*
 * Derives screen sizes in dp and viewport sizes in px from window metrics and Configuration, then
 * reports them as screen info. computeViewport prefers measured window pixels and falls back to
 * configuration dp values. buildScreenInfo converts the viewport back to dp and adds orientation,
 * device and breakpoint fields, with fixed defaults when no adaptation adapter exists.
 * reportScreenInfo gives the same map to a KitView and also sends it as a JSON event. Nothing is
 * stored between calls.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.view.Surface
import android.view.Window
import org.json.JSONObject

/**
 * Screen / viewport metrics utilities and screen info reporting.
 */
object ScreenMetrics2 {

    const val ZERO = 0

    /**
     * Returns the first non-null value above zero, or null if there is none; for example (0, 411)
     * gives 411.
     */
    fun firstPositive(vararg values: Int?): Int? = values.firstOrNull { it != null && it > 0 }

    /**
     * Is true only with the flag set, adaptation enabled and a breakpoint other than "Compact"; a
     * null breakpoint counts as "Compact".
     */
    fun isCompactFold(context: Context?, width: Int, hasWindowManagerAdapter: Boolean): Boolean {
        if (!hasWindowManagerAdapter) return false
        return AdaptationHolder.getAdapter()?.isAdaptationEnabled() == true &&
            (AdaptationHolder.getAdapter()?.getHorizontalBreakpoint(width) ?: "Compact") != "Compact"
    }

    fun computeViewport(
        context: Context?,
        configuration: Configuration?,
        window: Window?,
    ): ConfigurationScreenSize {
        // Clamping makes negative sizes fall back in the same way as zero.
        val rawScreenWidth = NativeMetrics.getWindowWidth(context).coerceAtLeast(0)
        val rawScreenHeight = NativeMetrics.getWindowHeight(context, window).coerceAtLeast(0)

        val configScreenWidth = configuration?.screenWidthDp ?: ZERO
        val configScreenHeight = configuration?.screenHeightDp ?: ZERO

        // Without a context the dp value is 0, so the configuration dp value is used instead.
        val screenWidthDpFromPx = context?.let { DensityUtils4.pxToDp(rawScreenWidth, it) } ?: 0
        val screenHeightDpFromPx = context?.let { DensityUtils4.pxToDp(rawScreenHeight, it) } ?: 0

        // Default to configuration dimensions if we cannot resolve dp values from screen px.
        val screenWidth = firstPositive(screenWidthDpFromPx, configScreenWidth)?.coerceAtLeast(0) ?: 0
        // For example, a raw height of 0 px with a configuration height of 800 dp gives
        // screenHeight 800.
        val screenHeight = firstPositive(screenHeightDpFromPx, configScreenHeight)?.coerceAtLeast(0) ?: 0

        // Prefer the raw window size, falling back to the dp screen size converted back to px.
        val viewportWidth = firstPositive(
            rawScreenWidth,
            if (screenWidth > 0 && context != null) {
                // Used only when the raw width is 0; the dp screen width is converted back to px,
                // and if both are zero the viewport width is 0.
                DimenUtils4.dpToPx(screenWidth.toDouble(), context).coerceAtLeast(0)
            } else {
                rawScreenWidth
            },
        ) ?: 0
        // The height follows the same rule as the width: raw px first, then the dp height
        // converted back to px.
        val viewportHeight = firstPositive(
            rawScreenHeight,
            if (screenHeight > 0 && context != null) {
                DimenUtils4.dpToPx(screenHeight.toDouble(), context).coerceAtLeast(0)
            } else {
                rawScreenHeight
            },
        ) ?: 0
        // Without a configuration the orientation is 0.
        val orientation = configuration?.orientation ?: ZERO
        return ConfigurationScreenSize(
            screenWidth,
            screenHeight,
            viewportWidth,
            viewportHeight,
            orientation,
        )
    }

    /**
     * Build a map of screen info metrics.
     */
    fun buildScreenInfo(
        context: Context?,
        screenWidth: Int,
        screenHeight: Int,
        viewportWidth: Int,
        viewportHeight: Int,
    ): Map<String, Any> {
        val windowManagerAdapter = AdaptationHolder.getAdapter()
        // Viewport values come in as px and are reported as dp, so every size in the map is in dp;
        // without a context they are 0.
        val layoutViewportWidthDp = if (context == null) ZERO else DensityUtils4.pxToDp(viewportWidth, context)
        val layoutViewportHeightDp = if (context == null) ZERO else DensityUtils4.pxToDp(viewportHeight, context)
        // The breakpoint is taken from the dp screen width, not from the viewport.
        val horizontalBreakpoint = windowManagerAdapter?.getHorizontalBreakpoint(screenWidth)

        return kotlin.collections.LinkedHashMap<String, Any>().apply {
            val screenOrientation = if (context == null) {
                "Portrait"
            } else {
                // A failed rotation lookup gives 0, so it reads as "Portrait", as does any unknown
                // rotation value.
                when (runCatching { DensityUtils4.getDisplayRotation(context) }.getOrDefault(0)) {
                    Surface.ROTATION_0 -> "Portrait"
                    Surface.ROTATION_90 -> "LandscapeLeft"
                    Surface.ROTATION_180 -> "PortraitUpsideDown"
                    Surface.ROTATION_270 -> "LandscapeRight"
                    else -> "Portrait"
                }
            }
            put("screenOrientation", screenOrientation)
            // Boolean device traits are stored as 1 or 0, and a missing adapter gives 0.
            put("isPad", if (windowManagerAdapter?.isPad() == true) 1 else 0)
            put(
                "isFoldableDevice",
                if (windowManagerAdapter?.isFoldableDevice(context) == true) 1 else 0,
            )
            // Without an adapter, the fold state and fold type use these fixed defaults.
            put("screenFoldState", windowManagerAdapter?.getScreenFoldState() ?: "Unfolded")
            put(
                "screenFoldType",
                windowManagerAdapter?.getScreenFoldType(context) ?: "Horizontal",
            )
            put("screenWidth", screenWidth)
            put("screenHeight", screenHeight)
            put("viewportWidth", layoutViewportWidthDp)
            put("viewportHeight", layoutViewportHeightDp)
            put("horizontalBreakpoint", horizontalBreakpoint ?: "Compact")
        }
    }

    /**
     * Build screen info, pass it to the kit view and send it as an event.
     */
    fun reportScreenInfo(
        context: Context?,
        kitView: KitView?,
        screenWidth: Int,
        screenHeight: Int,
        viewportWidth: Int,
        viewportHeight: Int,
        logTag: String?,
    ) {
        // A null kit view returns before any map is built.
        if (kitView == null) return
        val screenInfoMap = buildScreenInfo(
            context,
            screenWidth,
            screenHeight,
            viewportWidth,
            viewportHeight,
        )
        // The kit view receives the map itself, while the event gets a JSONObject copy of the same
        // entries, with logTag passed as the first argument.
        kitView.updateScreenInfo(screenInfoMap)
        kitView.sendEvent(
            logTag,
            JSONObject().apply {
                screenInfoMap.forEach { (key, value) -> put(key, value) }
            },
        )
    }
}
