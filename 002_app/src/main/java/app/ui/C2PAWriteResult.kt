/*
 * Outcome of a C2PA write, with optional error details and SDK wait time.
 */
package app.ui

data class C2PAWriteResult(
    val isSuccess: Boolean,
    val errorCode: Int? = null,
    val errorMessage: String? = null,
    val sdkReadyMs: Long = 0L,
)
