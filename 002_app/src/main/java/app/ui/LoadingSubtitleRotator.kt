/*
 * Advances the loading subtitle index every five seconds, saving the previous index, marking the
 * subtitle visible, incrementing the change count and reporting the new index. With rotation off
 * or at most one subtitle it returns at once.
 */
package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun LoadingSubtitleRotator(
    rotate: Boolean,
    subtitles: List<String>,
    onIndexChanged: (Int) -> Unit,
    indexState: ClipActionSpec<Int>,
    previousIndex: ClipActionSpec<Int>,
    visibleState: MutableState<Boolean>,
    changeCount: ClipActionSpec<Int>,
) {
    TraceLogger.beginSection("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker\$2\$1")
    if (!rotate || subtitles.size <= 1) {
        TraceLogger.endSection("AutoPickSheetPanelKt@65aa.LoadingSubtitleTicker\$2\$1")
        return
    }
    delay(5000L)
    while (true) {
        if (subtitles.size > 1) {
            previousIndex.set(indexState.get())
            // Wraps around, so index 2 of three subtitles becomes 0.
            indexState.set((indexState.get() + 1) % subtitles.size)
            visibleState.value = true
            changeCount.set(changeCount.get() + 1)
            onIndexChanged(indexState.get())
        }
        delay(5000L)
    }
}
