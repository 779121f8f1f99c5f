/*
 * Lazily creates one shared concurrent map from String keys to classes.
 */
package app.ui

import java.util.concurrent.ConcurrentHashMap

object LazyKeyHolderB {
    @JvmField
    val value = lazy {
        ConcurrentHashMap<String, Class<*>>()
    }
}
