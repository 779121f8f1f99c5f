/*
 * Three holders, each built by LazyFactory.create from an isLive() call.
 */
package app.ui

object SearchFeatureFlags2 {
    val R1 = LazyFactory.create { isLive() }

    val CP300_R1 = LazyFactory.create { isLive() }

    val CP300_R1_2 = LazyFactory.create { isLive() }
}
