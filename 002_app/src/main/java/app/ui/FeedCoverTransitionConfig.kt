/*
 * Holds one feature key, built lazily and exposed to Java as a static field.
 */
package app.ui

object FeedCoverTransitionConfig {
    @JvmField
    val featureKey: Lazy<String> = lazy { "y_cx_feed_covertransition_config" }

}
