/*
 * Sets showHideAnima true at once when hideBar is set. Otherwise it waits three seconds only when
 * hasToScroll is exactly 1, then sets it false unless StateUtils.isTrue reports needScroll.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

suspend fun scrollableBarOverlay(hideBar: Boolean, hasToScroll: State<Float>, needScroll: MutableState<Boolean>, showHideAnima: MutableState<Boolean>) {
    if (hideBar) {
        showHideAnima.value = true
        return
    }
    if (hasToScroll.value == 1f) {
        delay(3000L)
    }
    if (!StateUtils.isTrue(needScroll)) {
        showHideAnima.value = false
    }
}
