package app.ui

import kotlinx.coroutines.sync.withLock

suspend fun triggerPreload(conversationId: String, appId: KvOwner?) {
    TabCacheCleaner.mutex.withLock {
        // Check if already cached with same appId
        val cached = TabCacheCleaner.cache[conversationId]
        // Identity comparison: an equal but distinct appId object still builds a new service.
        if (cached?.first === appId) {
            return
        }

        // Create service, update cache and preload
        ImKvServiceFactory.create(appId)?.let { service ->
            TabCacheCleaner.clean(false)
            TabCacheCleaner.cache[conversationId] = Pair(appId, service)
            service.preload(20, PreloadRequest())
        }
    }
}
