/*
 * Failure kind for business errors, carrying an optional toast text to show.
 */
package app.ui

internal data class Business(val toastMessage: String?) : FailureKind
