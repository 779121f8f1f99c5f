/*
 * Resolves a media model into media info on the IO dispatcher. It attaches any grouping index
 * cached in keyCache under the model's id and modification time.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object MediaIndexCache {
    @JvmField
    val keyCache = ConcurrentHashMap<MediaKey, Int>()

    suspend fun resolveMedia(model: TikTokMediaModel): CachedMediaInfo? = withContext(Dispatchers.IO) {
        // Models without a uri yield null and never touch the cache.
        val uri = model.uri ?: return@withContext null
        // A missing modification time is keyed as 0, so all such versions of one id share a single
        // entry.
        val key = MediaKey(model.id, model.modifyTime ?: 0L)
        val grouping = keyCache[key]
        val mediaInfo = appContext.resolveMediaInfo(uri)
        // The grouping is applied only to single-image info. It is still returned in the result
        // for any other kind.
        if (mediaInfo is SingleImageInfo && grouping != null) {
            mediaInfo.grouping(grouping)
        }
        CachedMediaInfo(mediaInfo, grouping)
    }
}
