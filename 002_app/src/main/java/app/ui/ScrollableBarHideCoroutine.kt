/*
 * Clears needScroll at once, then sets showHideAnima false after three seconds.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun scrollableBarHide(needScroll: MutableState<Boolean>, showHideAnima: MutableState<Boolean>) {
    needScroll.value = false
    delay(3000L)
    showHideAnima.value = false
}
