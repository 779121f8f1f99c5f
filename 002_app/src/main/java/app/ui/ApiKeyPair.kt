/*
 * Immutable data holder pairing a string key with a value that may be null.
 */
package app.ui

data class ApiKeyPair(
    val key: String,
    val value: String?
)
