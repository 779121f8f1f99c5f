/*
 * Holds the lazily created, app-wide Forest and the fetch callbacks that both Forest image classes
 * share. It also has helpers to read a fetched file and to prefetch a resource.
 */
package app.ui

import com.bytedance.forest.Forest

object ForestHolder {

    // Created on first use and shared by all requests
    @JvmField
    var forest: Forest? = null

    @JvmField
    val callbacks = DefaultForestCallbacks()

    /**
     * Returns a file only for a successful result whose path is non-empty and exists on disk.
     * Every other case yields null.
     */
    @JvmStatic
    fun resolveFile(result: ForestFetchResult): LocalFile? {
        if (result.succeeded) {
            val path = result.filePath()
            if (!path.isNullOrEmpty()) {
                val file = LocalFile(path)
                return if (file.exists()) file else null
            }
        }
        return null
    }

    /**
     * Creates the shared Forest if it is still null, then fetches asynchronously. Completion only
     * logs the URL.
     */
    fun fetchResource(source: ForestImageSource) {
        var current = forest
        if (current == null) {
            current = ForestProvider.get()
            forest = current
        }
        current.fetchResourceAsync(
            source.url,
            source.toRequestParams(),
            {
                LogUtils.i(null, "Forest预热结束: ${source.url}")
            }
        )
    }
}
