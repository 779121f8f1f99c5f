/*
 * Reads the recent emoji id array for key from the cache's Keva repo, creating and keeping the
 * repo when the flag allows, then publishes it under the cache's lock.
 */
package app.ui

import com.bytedance.keva.Keva

/**
 * Loads the stored recent emoji ids for [key] into [cache].
 */
internal class EnsureFetchedAction(
    private val cache: RecentEmojiCache,
    private val key: String,
) : Function0<Unit> {

    override fun invoke() {
        TraceLogger.begin("RecentNewEmojiCache@fa41.ensureFetched\$1")
        val keva = when {
            cache.cacheFlag < 0 -> cache.kevaLazy!!.value
            else -> cache.keva ?: Keva.getRepo("recent_clicked_new_emoji_keva").also { cache.keva = it }
        }
        val list = ArrayUtils2.asList(keva.getStringArray(key, arrayOf<String>()))
        synchronized(cache) {
            // Results for a key replaced during the read are dropped, and ids already present are
            // not overwritten.
            if (key == cache.currentKey) {
                if (cache.emojiIds.isEmpty()) {
                    cache.emojiIds = list
                }
                cache.loaded = true
                cache.fetching = false
            }
        }
        TraceLogger.end("RecentNewEmojiCache@fa41.ensureFetched\$1")
    }
}
