/*
 * Loads a room list on the background dispatcher with FollowCacheDataLoader and stores it for this
 * config through FollowCacheStore.update.
 */
package app.ui

import com.bytedance.android.livesdkapi.depend.model.live.Room

class UpdateFollowCacheContinuation(
    val config: LiveSkylightRefreshConfig,
    val roomsProvider: () -> List<Room>
) {
    suspend fun perform() {
        TraceLogger.begin("LiveSkylightRefreshConfig@6f24.updateFollowCacheData$1")
        try {
            val dispatcher = DispatcherPool.background
            val loader = FollowCacheDataLoader(roomsProvider, null)
            val list = CoroutineLauncher.runOn(dispatcher, loader) as List<Room>
            FollowCacheStore.update(config, null, list)
        } catch (e: Exception) {
            // Failures leave the follow cache unchanged.
        }
        // This end call is reached both after a successful update and after a caught exception.
        TraceLogger.end("LiveSkylightRefreshConfig@6f24.updateFollowCacheData$1")
    }
}
