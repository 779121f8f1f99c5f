/*
 * Holds a lazily created value that the mention check uses as the number of uids per request
 * chunk.
 */
package app.ui

object ChunkSizeHolder {

    val lazyValue = LazyFactory.create(92)
}
