/*
 * Failure outcome of a magic run, with an error code and message.
 */
package app.ui

data class Failed(
    val errorCode: Int,
    val errorMsg: String,
) : MagicResult()
