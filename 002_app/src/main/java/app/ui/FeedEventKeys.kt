/*
 * Holds one lazily created key whose value is the string requestAweme.
 */
package app.ui

object FeedEventKeys {
    val key = LazyFactory.create { "requestAweme" }
}
