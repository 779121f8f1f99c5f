/*
 * Takes the items after the position held in indexRef, fills each one from the loader's Aweme
 * cache, and hands the ones it found to the batch loader in a single call, all inside one trace
 * section.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

class GHouseSecondBatchJob(
    private val indexRef: IndexRef,
    private val firstBatch: List<HouseItem>,
    private val items: List<HouseItem>,
    private val loader: GHouseCacheLoader,
) {
    suspend fun loadSecondBatch() {
        TraceHelper.beginSection("GHouseCacheLoader@5f9a.loadInBatches\$secondBatchJob\$1")
        val toLoad = mutableListOf<HouseItem>()
        // For example, with a first batch of 5 and an index of 2, items from position 3 onward are
        // taken; an index of 4 or more takes none.
        val second = if (indexRef.element >= firstBatch.size - 1) {
            emptyList<HouseItem>()
        } else {
            items.subList(indexRef.element + 1, items.size)
        }
        for (item in second) {
            val aweme: Aweme? = loader.awemeCache.getAweme(item.cacheEntry.aid)
            if (aweme != null) {
                item.value = aweme
                toLoad.add(item)
            }
        }
        if (toLoad.isNotEmpty()) {
            loader.batchLoader.loadBatch(toLoad)
        }
        TraceHelper.endSection("GHouseCacheLoader@5f9a.loadInBatches\$secondBatchJob\$1")
    }
}
