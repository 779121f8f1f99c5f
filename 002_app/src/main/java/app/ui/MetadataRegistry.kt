/*
 * Tracks pending metadata collections by id. On unregister, it moves the value of a collection
 * that has completed into a completed map. It runs a blocking dispatch over media items while any
 * collection remains pending.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.runBlocking

object MetadataRegistry {
    private val pendingCollections: ConcurrentHashMap<String, Deferred<String>> by lazy { ConcurrentHashMap<String, Deferred<String>>() }

    private val completedValues: MutableMap<String, String> by lazy { ConcurrentHashMap<String, String>() }

    fun register(id: String, collection: Deferred<String>?) {
        if (collection == null) {
            return
        }
        // A second registration with the same id replaces the first.
        pendingCollections.put(id, collection)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun unregister(id: String) {
        val collection = pendingCollections.remove(id)
        if (collection != null && collection.isCompleted) {
            completedValues.put(id, collection.getCompleted())
        }
    }

    fun dispatchCollected(items: List<MediaItem2>) {
        if (pendingCollections.isEmpty()) {
            return
        }
        // runBlocking blocks the calling thread until the dispatch coroutine finishes.
        runBlocking(block = DispatchCollectedCoroutine(items))
    }
}
