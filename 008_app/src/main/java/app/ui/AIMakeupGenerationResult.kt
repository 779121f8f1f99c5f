/*
 * Carries an error code and its message as a throwable exception.
 */
package app.ui

data class AIMakeupGenerationResult(
    val errorCode: Int,
    val errorMsg: String
) : Exception(errorMsg)
