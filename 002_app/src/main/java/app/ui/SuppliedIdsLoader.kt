/*
 * Fetches videos and images for a caller-given ID list at the same time and merges them into one
 * shared list guarded by a mutex. The video query runs in its own async block. The image task
 * receives the same list and lock. Both must finish before the result is sorted back into the
 * callers' ID order.
 */
package app.ui

import android.content.Context
import util.MapOrderComparator
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Loads media models from explicit IDs and returns them in the order of [ids].
 */
private suspend fun CoroutineScope.loadFromSuppliedIds(
    ids: List<String>, context: Context, scene: AlbumRestoreScene,
): List<TikTokMediaModel> {
    if (ids.isEmpty()) return emptyList()

    // Maps each ID to its position; for ["a","b"] this gives a=0 and b=1, and a duplicate ID keeps
    // its last index.
    val idToIndex = ids.withIndex().associate { it.value to it.index }
    val results = mutableListOf<TikTokMediaModel>()
    val lock = Mutex()

    val videoDeferred = async {
        val videoModels = MediaQuery.queryAll(context, -1, 0, MediaQueryOptions(selectedIds = ids), false, -1)
        lock.withLock {
            // loadedCount is set to the number of videos only.
            scene.loadedCount = videoModels.size
            videoModels.forEach { results.add(TikTokMediaModel.convert(scene.mediaModelFactory, it)) }
        }
    }

    val imageDeferred = async(block = SuppliedImageRestoreTask(context, scene, ids, results, lock))

    awaitAll(videoDeferred, imageDeferred)
    // Sorting uses the positions from idToIndex, so the order of completion does not matter.
    return results.sortedWith(MapOrderComparator(idToIndex))
}
