/*
 * Emits a Unit tick about every 36 ms while the helper reports itself active.
 */
package app.ui

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.SendUpdateSignalCoroutine(helper: StickerAutoRefreshHelper) {
    while (helper.isActive) {
        emit(Unit)
        delay(36)
    }
}
