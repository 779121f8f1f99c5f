/*
 * Keeps showBottomSheet true while content runs and resets it once content returns normally.
 */
package app.ui

import androidx.compose.runtime.MutableState

suspend fun takoPreviewFlagSecond(showBottomSheet: MutableState<Boolean>, content: suspend () -> Unit) {
    showBottomSheet.value = true
    content()
    showBottomSheet.value = false
}
