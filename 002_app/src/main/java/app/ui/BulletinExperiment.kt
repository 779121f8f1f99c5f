/*
 * Holds a lazily created flag whose factory always yields false.
 */
package app.ui

object BulletinExperiment {
    val enabled = LazyFactory.create<Boolean> { false }
}
