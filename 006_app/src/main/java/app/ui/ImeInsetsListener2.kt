/*
 * Tracks keyboard visibility from window insets through three mutable holders shared with the
 * caller, so each callback can spot a change from shown to hidden.
 */
package app.ui

import android.os.SystemClock
import android.view.View

/**
 * 键盘 IME insets 监听器:
 *   - 键盘显示时更新 lastImeVisibleTime
 *   - 键盘收回且距上次显示已满 300ms 时通知 panel 执行 onKeyboardDismissed()
 */
class ImeInsetsListener2(
    val lastImeVisibleTime: LongHolder,
    val panel: KeyboardStateHolder,
    val imeWasVisible: ValueHolder<Boolean>,
) : InsetsListener {

    override fun onWindowInsetsApplied(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val imeVisible = insets.isTypeVisible(8)
        val now = SystemClock.elapsedRealtime()
        if (imeVisible) lastImeVisibleTime.element = now
        panel.keyboardVisible = imeVisible
        // lastImeVisibleTime is refreshed only while the keyboard is visible, so a hide arriving
        // within 300 ms of the last visible callback skips onKeyboardDismissed.
        if (imeWasVisible.element == true && !imeVisible && now - lastImeVisibleTime.element >= 300L) {
            panel.keyboardVisible = false
            panel.onKeyboardDismissed()
        }
        // This is stored last so the next callback compares against this one.
        imeWasVisible.element = imeVisible
        return insets
    }
}
