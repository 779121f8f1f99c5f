/*
 * Builds lazily started async requests for protobuf/protobuf.json on a background scope with a
 * supervisor job, and awaits them. requestFile only creates a request. fetchFile awaits one; on
 * failure it removes that request from requestCache under its channel and returns null.
 */
package app.ui

import android.os.Build
import com.bytedance.forest.model.RequestParams
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Requests protobuf/protobuf.json through Forest as a lazily started async result.
 * A failed pending result is dropped from the per-channel cache.
 */
object ProtobufFileLoader {
    val protobufLazy = LazyFactory.create(ProtobufLazyFactory())

    val scope = CoroutineScopeFactory.create(ContextCombiner.plus(SupervisorJobFactory.create(), DispatcherProvider.background))

    val requestCache = ConcurrentHashMap<String, AsyncResult<File>>()

    fun requestFile(channel: String): LazyAsyncResult<File> {
        val params = RequestParams(ResourceType2.LYNX_CHILD_RESOURCE).apply {
            disableCdn = true
            consumeType = File::class.java
            this.channel = channel
            bundle = "protobuf/protobuf.json"
        }
        return CoroutineLauncher.startAsync(scope, null, LaunchStart.LAZY, FileRequestBlock(params, null), 1)
    }

    suspend fun fetchFile(channel: String, deferred: AsyncResult<File>): File? {
        return try {
            deferred.await()
        } catch (e: Exception) {
            val cache = requestCache
            // The entry is removed only while the channel still maps to this exact result, so a
            // newer entry stays. API 24 and above do this in one call; older levels do it under a
            // lock on the map.
            if (Build.VERSION.SDK_INT >= 24) {
                cache.remove(channel, deferred)
            } else {
                synchronized(cache) {
                    if (cache[channel] == deferred) {
                        cache.remove(channel)
                    }
                }
            }
            null
        }
    }
}
