/*
 * Starts preloading for a run of feed items: picks distinct Aweme entries from a position onward
 * and, for each, calls AudioPreloader with a callback bound to its aid and queues a
 * PreloadTaskRunnable on the background executor.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object AwemePreloader {
    fun preloadList(
        startPosition: Int,
        count: Int,
        preloadSizeKB: Int,
        awemeList: List<*>,
    ) {
        val targetAwemes: List<Aweme> =
                if (count <= 0) {
                    emptyList()
                } else {
                    // Clamping keeps subList legal; start 10 on a 4-item list gives index 4 and an
                    // empty slice.
                    val startIndex = startPosition.coerceIn(0, awemeList.size)
                    val targetListing = awemeList.subList(startIndex, awemeList.size)
                    // Duplicates are dropped before take, but null aids are dropped after it, so a
                    // null-aid entry still uses up a slot of count.
                    targetListing
                            .asSequence()
                            .filterNot { it == null }
                            .mapNotNull { it as? Aweme }
                            .distinctBy { it.aid }
                            .take(count)
                            .filter { it.aid != null }
                            .toList()
                }
        for (awemeEntity in targetAwemes) {
            val aid = awemeEntity.aid
            // A failure on one item is swallowed so the remaining items still run.
            runCatching {
                // Normal: 预加载当前item数据
                AudioPreloader.preload(
                        awemeEntity,
                        PreloadCallback3(preloadSizeKB, PreloadConstants.PRELOAD_TASK_PRIORITY_DEFAULT, PreloadConfig(PreloadMode.Normal, "homepage_nearby"), PreloadAidCallback(this, aid)),
                )

                BackgroundExecutor.getExecutor().execute(
                        PreloadTaskRunnable(aid, preloadSizeKB)
                )
            }
        }
    }
}
