/*
 * Keys a push counter by user id and key string, with value equality.
 */
package app.ui

internal data class PushCounterKey(
    val uid: String,
    val key: String,
)
