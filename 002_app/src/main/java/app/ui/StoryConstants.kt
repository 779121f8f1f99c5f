/*
 * Holds a lazily created, shared mutable set of pending keys.
 */
package app.ui

object StoryConstants {

    val pendingKeys = LazyFactory.create {
        mutableSetOf<String>()
    }
}
