/*
 * Works out how tall a popup may be inside its dialog window. computePopupHeight starts from the
 * schema height, or from the drag height when the bottom sheet state is 3. When a dialog window
 * exists, it caps that height by computeAvailableHeight minus any height offset.
 * computeAvailableHeight returns the decor's first child height in one insets case. Otherwise it
 * takes the visible display frame and adds the status bar and, when isBottomInsetHidden allows,
 * the navigation bar. No state is kept between calls, and each result comes only from the window,
 * views and insets passed in.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.bytedance.hybrid.spark.third.container.SparkThirdPopUp
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam

/**
 * Utility functions for popup layout calculations.
 */
object PopupLayoutUtils {

    /**
     * Compute available screen height with IME handling for popups.
     */
    fun computeAvailableHeight(window: Window?, decorView: View?, sparkView: SparkThirdPopUp): Int {
        // A null window gives mode 0, which lacks the adjust-resize bits, so the first branch then
        // depends only on the insets check.
        val softInputMode = window?.attributes?.softInputMode ?: 0
        val windowAdapter = sparkView.windowInsets
        val imeEnableStatusBarModel = windowAdapter?.isVisible(8) == true

        // Takes this branch only when the adjust-resize bits are not all set and the insets report
        // type 8 visible, so the decor child's measured height is used as-is.
        if ((softInputMode and WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE) !=
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE && imeEnableStatusBarModel
        ) {
            runCatching {
                val rootView = window?.decorView
                val childHeight = if (rootView is ViewGroup && rootView.childCount > 0) {
                    rootView.getChildAt(0)?.measuredHeight ?: 0
                } else {
                    0
                }
                if (childHeight != 0) {
                    // runCatching is inline, so this return leaves computeAvailableHeight itself;
                    // for example a child height of 1800 returns 1800. A zero height or a thrown
                    // exception falls through to the frame calculation.
                    return childHeight
                }
            }
        }

        var height = 0
        runCatching {
            val rect = Rect()
            val targetView = window?.decorView ?: decorView?.rootView
            targetView?.fitsSystemWindows
            targetView?.getWindowVisibleDisplayFrame(rect)
            // For example, a frame with top 80 and bottom 2200 gives 2120. Without a target view
            // the rect stays empty and the height stays 0.
            height = rect.bottom - rect.top

            // When laid out behind the status bar, add the status bar height.
            targetView?.let { view ->
                if ((view.windowSystemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0) {
                    // Falls back to the application context when the view has none; with no
                    // context at all, no status bar height is added.
                    val context = view.context ?: AppContextProvider3.getApplicationContext()
                    context?.let { ctx -> height += DensityUtils4.getStatusBarHeight(ctx) }
                }
            }

            // Add the navigation bar height when the layout extends under it.
            val containerIsHidden = isBottomInsetHidden(targetView, window, sparkView.view)
            // This repeats the insets check from the first branch; when it is true, the navigation
            // bar height is never added.
            val imeForcedNoAdapt = sparkView.windowInsets?.isVisible(8) == true
            if (containerIsHidden && !imeForcedNoAdapt) {
                val insets = sparkView.windowInsets
                // Prefers the bottom inset of insets type 2 and uses DisplayUtils4 only when there
                // is no insets object.
                val navigationBarHeight = if (insets != null) {
                    insets.getInsets(2)?.bottom ?: 0
                } else {
                    DisplayUtils4.getNavigationBarHeight(targetView?.context)
                }
                height += navigationBarHeight
            }
        }
        // An exception inside runCatching keeps whatever height was summed before it; the result
        // is clamped so it is never negative.
        return height.coerceAtLeast(0)
    }

    /**
     * Check whether the layout extends under the navigation bar without bottom padding on the container.
     */
    fun isBottomInsetHidden(decorView: View?, window: Window?, viewGroup: View?): Boolean {
        // A null decor view returns false, so no navigation bar height is added.
        val container = decorView ?: return false
        val windowFlags = window?.attributes?.flags ?: 0
        val systemUiVisibility = container.windowSystemUiVisibility

        // All three must hold: the layout-hide-navigation flag is set, translucent navigation is
        // off, and the window draws system bar backgrounds.
        val navigationTemporarilyHidden =
            (
                systemUiVisibility and
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                ) != 0 &&
                (
                    windowFlags and
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
                    ) == 0 &&
                (
                    windowFlags and
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
                    ) != 0
        // Reads the padding of the given view's parent, not of the view; a missing or non-View
        // parent counts as zero padding.
        val hasPaddingBottom = ((viewGroup?.parent as? View)?.paddingBottom ?: 0) != 0
        return navigationTemporarilyHidden && !hasPaddingBottom
    }

    /**
     * Compute the height for a popup view based on schema params, drag height and available window height.
     */
    fun computePopupHeight(
        window: Window?,
        schemaParam: SparkPopupSchemaParam,
        sparkView: SparkThirdPopUp,
        useRealWindowSize: Boolean,
    ): Int {
        val popupWindow = sparkView.getDialogWindow()
        val decorView = popupWindow?.decorView
        val context = popupWindow?.context
        var height = schemaParam.getRealHeight(context)
        // Stays -1 only when the height is 0 and the centered 400 dp case does not apply.
        var result = -1

        // The drag height replaces the schema height only when all three conditions hold.
        if (!useRealWindowSize && sparkView.bottomSheetBehavior?.state == 3 &&
            schemaParam.getDragHeight() > 0
        ) {
            height = schemaParam.getDragHeight()
        }

        if (height > 0) {
            // Without a dialog window, the requested height is returned uncapped.
            if (popupWindow == null) return height
            // For example, available 2000, offset 100 and requested 2500 give min(1900, 2500) =
            // 1900.
            val availableHeight = if (sparkView.getHeightOffset(null) > 0) {
                computeAvailableHeight(popupWindow, sparkView.view, sparkView) - sparkView.getHeightOffset(null)
            } else {
                computeAvailableHeight(popupWindow, sparkView.view, sparkView)
            }
            result = minOf(availableHeight, height)
            isBottomInsetHidden(decorView, window, sparkView.view)
            sparkView.windowInsets?.isVisible(8)
        } else {
            // Negative heights are returned unchanged; only exactly 0 goes on to the gravity
            // check.
            if (height != 0) return height
            if (schemaParam.getRealGravity(popupWindow?.context) == "center" && popupWindow != null) {
                // A zero height with center gravity becomes 400 dp converted to px for the
                // dialog's context.
                return DimenUtils4.dpToPx(400.0, popupWindow.context)
            }
        }

        return result
    }
}
