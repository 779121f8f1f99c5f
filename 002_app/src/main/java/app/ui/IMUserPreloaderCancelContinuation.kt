/*
 * Removes a user id from the pending preload set under the shared mutex.
 */
package app.ui

import kotlinx.coroutines.sync.withLock

suspend fun IMUserPreloader.cancel(userId: String) {
  mutex.withLock {
    pendingResourceIds.remove(userId)
  }
}
