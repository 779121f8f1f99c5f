/*
 * Waits 500 ms, then shows the toast on the main dispatcher, since the show call runs there rather
 * than on the caller's context.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun SnackBarShowAfterDelayContinuation(toastBuilder:ToastBuilder2) {
    delay(500)
    withContext(Dispatchers.Main) {
        toastBuilder.show()
    }
}
