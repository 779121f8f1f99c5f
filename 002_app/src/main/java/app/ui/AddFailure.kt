/*
 * Add-to-cart failure result carrying the text shown to the user.
 */
package app.ui

/** 加购失败，[message] 为面向用户的提示文案。 */
data class AddFailure(val message: String) : CartAddResult {
    override fun toString(): String = "Failure(message=$message)"
}
