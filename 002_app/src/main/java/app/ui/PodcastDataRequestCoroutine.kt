package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import webcast.api.room.LivePodcastResponse

private suspend fun requestPodcastDataExp(
  roomId: String?,
  callback: (LivePodcastResponse.ResponseData) -> Unit
) {
  // Any throwable from the cache lookup, setup or default request gives the callback a null
  // result.
  try {
    val cachedData = LivePodcastDataManager.requestPodcastExpFileCache(roomId)
    if (cachedData != null) {
      // Use cached data if available
      withContext(Dispatchers.Main) {
        workerSetup(cachedData, callback)
      }
    } else {
      // Fall back to default request
      LivePodcastDataManager.defaultRequest(roomId, callback)
    }
  } catch (e: Throwable) {
    // On error, report that no data is available
    LivePodcastDataManager.dispatchResult(null, callback)
  }
}
