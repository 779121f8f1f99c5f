/*
 * Stateless coroutine block that runs ProductChooser.load() inside a named trace section and
 * ignores its scope argument.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class QuickProductChooseTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("QuickProductSlot@467f.chooseProduct$1$1")
        ProductChooser.load()
        TraceLogger.end("QuickProductSlot@467f.chooseProduct$1$1")
    }
}
