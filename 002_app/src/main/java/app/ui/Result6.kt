/*
 * Holds an error code and message; toString labels it Result.
 */
package app.ui

data class Result6(
    val errorCode: Int,
    val errorMsg: String
) {
    override fun toString(): String {
        return "Result(errorCode=$errorCode, errorMsg=$errorMsg)"
    }
}
