/*
 * Builds a padding-mode ImeFollower whose host is the panel's View parent, or the panel itself if
 * it has none. The panel's bottom padding is set to its original value plus the bottom inset. This
 * happens immediately if the panel is already laid out, otherwise from a layout listener, and
 * again whenever the follower sees a new navigation bar height.
 */
package app.ui

import android.view.View
import android.widget.EditText

class LuiImeFollowerFactory : ImeFollowerFactory {
    override fun createFollower(
        panelRoot: View,
        inputField: EditText,
        onVisibilityChange: (Int, Boolean) -> Unit,
        onResume: (() -> Unit)?,
        onPause: (() -> Unit)?,
    ): ImeFollower {
        // Captured before any change, so every reapply starts from the original value instead of
        // stacking.
        val basePadding = panelRoot.paddingBottom
        if (panelRoot.isLaidOut && !panelRoot.isLayoutRequested) {
            applyBasePadding(basePadding, bottomInset(panelRoot), panelRoot)
        } else {
            panelRoot.addOnLayoutChangeListener(NavBarPaddingListener(basePadding, panelRoot))
        }
        val insetsHost = (panelRoot.parent as? View) ?: panelRoot
        return ImeFollower(
            inputField = inputField,
            panelRoot = insetsHost,
            targetViewProvider = { insetsHost },
            restoreDecider = { imeVisible -> imeVisible },
            onHeightChanged = { nav -> applyBasePadding(basePadding, nav, panelRoot) },
            onVisibilityChanged = onVisibilityChange,
            paddingByImeHeight = true,
            appliesNavigationMetrics = true,
            debugTag = "LUI",
            onResumeCallback = onResume,
            onPauseCallback = onPause,
        )
    }

    companion object {
        /**
         * Negative insets are clamped: a base of 16 with a bottom of -5 gives 16, and with a
         * bottom of 48 gives 64.
         */
        @JvmStatic
        fun applyBasePadding(basePadding: Int, bottom: Int, view: View) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                basePadding + bottom.coerceAtLeast(0),
            )
        }
    }
}
