package app.ui

/**
 * Coroutine body of GHouseCachePool.confirmCacheConsumed: under the pool's mutex, launches the
 * purge of [key] when no cached entry carries that key any more.
 */
suspend fun confirmCacheConsumedJob(pool: GHouseCachePool, key: String) {
    val mutex : Mutex2 = pool.mutex
    mutex.lock(null)
    try {
        // Scanning under the mutex means entries cannot change between this check and the purge
        // launch.
        if(pool.entries.none { it.key == key } ){
            CoroutineLauncher.launch(pool.scope, null, null, purgeConsumedEntry(pool, key), 3)
        }
    } finally {
        mutex.unlock(null)
    }
}
