package app.ui

/**
 * Carries a user ID and block status for a user update.
 */
data class UpdateUserData(
    val userId: String?,
    val isBlock: Boolean?
)
