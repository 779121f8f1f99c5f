/*
 * Queues user ids for batched preloading while holding the shared mutex, and schedules at most one
 * delayed flush while the flag is set.
 */
package app.ui

import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

suspend fun IMUserPreloader.addResources(resources: List<PreloadResource>) {
  mutex.withLock {
    for (resource in resources) {
      val userId = resource.resourceId
      // Ids that are empty or "0" are skipped entirely.
      if (userId.isNotEmpty() && userId != "0") {
        pendingResourceIds.add(userId)
        if (resource.params?.get("PRELOAD_AVATAR") == true) {
          avatarResourceIds.add(userId)
        }
      }
    }
    // The flag is checked and set under the lock, so concurrent callers launch a single flush
    // until it is reset.
    if (!isFlushScheduled) {
      isFlushScheduled = true
      scope.launch {
        scheduleBatchFlush()
      }
    }
  }
}
