/*
 * Reserves blank space at the bottom equal to the keyboard height, using the last recorded height
 * when the current one is zero. The state holders are shared with ComponentState2, whose effect is
 * registered through DisposableEffect.
 */
package app.ui

import androidx.compose.foundation.layout.c
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView

@Composable
fun RenderOverlay() {
    val view = LocalView.current
    val context = LocalContext.current
    // Uses the bottom inset from the root window insets. If that is missing or zero, it falls back
    // to the platform navigation_bar_height dimension, and then to 0.
    val navBarHeightPx = remember(view) {
        val insets = WindowInsetsHelper.getRootWindowInsets(view)?.getInsets(2)
        val height = insets?.bottom ?: 0
        if (height > 0) {
            height
        } else {
            // Fall back to the system navigation bar dimension when no insets are reported
            val resId = SystemApiProxy.getIdentifier(view.resources, "navigation_bar_height", "dimen", "android")
            if (resId > 0) view.resources.getDimensionPixelSize(resId) else 0
        }
    }
    val rawKeyboard = remember {
        // Read once and remembered. A negative height or a thrown exception both become 0.
        runCatching { KeyboardServiceProvider.getInstance().getKeyboardHeight(false).coerceAtLeast(0) }.getOrDefault(0)
    }
    val keyboardHeightPx = rawKeyboard
    val lastKeyboardPx = remember { mutableStateOf(0) }
    val lastTapAtMs = remember { mutableStateOf(false) }
    val hiddenAfterTap = remember { mutableStateOf(false) }

    // The effect is rebuilt only when context, view or nav bar height changes.
    val insetsEffect = remember(context, view, navBarHeightPx) {
        ComponentState2(context, view, keyboardHeightPx, navBarHeightPx, lastKeyboardPx, lastTapAtMs, hiddenAfterTap)
    }
    DisposableEffect(view, insetsEffect)

    // Nothing is rendered while lastTapAtMs is true and hiddenAfterTap is false.
    if (lastTapAtMs.value && !hiddenAfterTap.value) return
    // For example, with a current height of 0 and a last recorded height of 800, the padding is
    // 800 px.
    val bottomPadding = maxOf(keyboardHeightPx, lastKeyboardPx.value)
    if (bottomPadding <= 0) return

    val bottomPaddingDp = with(LocalDensity.current) { bottomPadding.toDp() }
    BlankLayout(c.LJII(c.LJI(Modifier), bottomPaddingDp.value))
}
