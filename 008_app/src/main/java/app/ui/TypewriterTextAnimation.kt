package app.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Reveals [target] a few characters at a time and remembers the shown text under [key],
 * so that a recomposed block resumes where it left off.
 */
internal suspend fun runTypewriter(
    target: String,
    cache: TypewriterTextCache,
    key: String,
    shown: MutableState<String>,
) {
    // Restart when the shown text is no longer a prefix of the target.
    if (!target.startsWith(shown.value)) {
        shown.value = ""
    }
    while (shown.value.length < target.length) {
        // Reveals 1% of the remaining text per tick, between 1 and 20 chars, e.g. 1500 left gives
        // 15.
        val step = ((target.length - shown.value.length) / 100).coerceIn(1, 20)
        shown.value = target.take(shown.value.length + step)
        // Cached on every step, so a cancelled run resumes from the last shown prefix.
        cache.texts[key] = shown.value
        delay(50L)
    }
    // Also records a target that was already fully shown, where the loop never runs.
    cache.texts[key] = shown.value
}
