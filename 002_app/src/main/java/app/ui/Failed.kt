/*
 * Wraps the error from a failed request as a SetStickersResult.
 */
package app.ui

data class Failed<T>(val error: Throwable) : SetStickersResult<T>()
