/*
 * BuildCredentialResult case that always carries a non-null failure message.
 */
package app.ui

internal data class Failure(val message: String): BuildCredentialResult()
