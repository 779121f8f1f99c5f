/*
 * Holds two KV keys, each created lazily on first access.
 */
package app.ui

object SearchFeedKeys {
    val keyAlpha by lazy { KV.create(784) }
    val keyBeta by lazy { KV.create(783) }
}
