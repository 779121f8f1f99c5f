/*
 * Writes pending light and full story snapshots to their stores after an optional delay, and
 * records the flush time when any write succeeds.
 */
package app.ui

import kotlinx.coroutines.delay

private suspend fun flush(delayMs: Long): Unit {
    if (delayMs > 0) delay(delayMs)
    var changed = false
    // Taking and clearing each pending snapshot means later flushes see null until a new one is
    // set.
    val lightToWrite = lightSnapshotRef.getAndSet(null)
    val fullToWrite = fullSnapshotRef.getAndSet(null)
    if (lightToWrite != null) {
        val result = runCatching {
            lightKeva.value.storeString(lightToWrite.uid, getGson().toJson(lightToWrite))
        }
        changed = changed || result.isSuccess
    }
    if (fullToWrite != null) {
        fullToWrite.aweme?.userStory?.stories?.size
        val result = runCatching {
            fullKeva.value.storeString(fullToWrite.uid, getGson().toJson(fullToWrite))
        }
        changed = changed || result.isSuccess
    }
    if (changed) {
        lastFlushTime.set(System.currentTimeMillis())
    }
}
