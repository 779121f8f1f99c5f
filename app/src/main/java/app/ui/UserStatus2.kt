package app.ui

/** The pay-later user's standing, as the server's "user_status" number gives it. */
enum class UserStatus2(val value: Int) {
    USER_NORMAL(0),
    USER_OVERDUE(1),
}
