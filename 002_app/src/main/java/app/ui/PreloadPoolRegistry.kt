/*
 * Maps keys to PreloadPools for one container, creating each pool on first request after a thread
 * check. It also hands out a PoolHandle that holds only a weak reference to the registry.
 */
package app.ui

import java.lang.ref.WeakReference

class PreloadPoolRegistry(val container: RenderContainer) {
    val featureFlag = PoolSettings.handleMode
    val pools = HashMap<String, PreloadPool>()
    var cachedHandle: PoolHandle? = null
    var isPaused = false
    var isReleased = false

    /**
     * When handleMode is negative, the handle is built lazily with no locking; otherwise handle()
     * caches it in cachedHandle.
     */
    val lazyHandle: Lazy<PoolHandle>? = if (featureFlag < 0) {
        lazy(LazyThreadSafetyMode.NONE) { PoolHandle(WeakReference(this)) }
    } else {
        null
    }

    fun handle(): PoolHandle =
        if (featureFlag < 0) {
            lazyHandle!!.value
        } else {
            cachedHandle ?: PoolHandle(WeakReference(this)).also { cachedHandle = it }
        }

    fun getOrCreatePool(key: String, itemData: ItemView2): PreloadPool {
        ErrorReporter12.checkThread()
        // The key also becomes the pool's type, which decides whether the split applies.
        return pools.getOrPut(key) {
            PreloadPool(itemData.capacity(), key, container)
        }
    }
}
