/*
 * Holds one lazily created flag whose initializer returns true.
 */
package app.ui

object CollabFeatureFlags {

    val enabledFlag = LazyFactory.create {
        true
    }
}
