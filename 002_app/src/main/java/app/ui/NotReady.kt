/*
 * BuildCredentialResult case whose message is optional and defaults to null.
 */
package app.ui

internal data class NotReady(val message: String? = null) : BuildCredentialResult()
