/*
 * Failure ProcessResult2 carrying an error code and message; prints as "Failed(...)".
 */
package app.ui

data class FailedResult3(val errorCode: Int, val errorMessage: String) : ProcessResult2() {
    override fun toString(): String {
        return "Failed(errorCode=$errorCode, errorMessage=$errorMessage)"
    }
}
