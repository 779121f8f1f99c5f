package app.ui

// Waits before every attempt, then returns the first non-null result of action.
suspend fun <T : Any> retryUntilNonNull(
    maxRetries: Int,
    retryIntervalMillis: Long,
    action: () -> T?,
    waiter: suspend (Long) -> Unit
): T? {
    if (maxRetries < 0) return null

    // If maxRetries is zero or negative, action and waiter never run and the result is null.
    repeat(maxRetries) {
        waiter(retryIntervalMillis)
        val result = action()
        if (result != null) {
            return result
        }
    }

    return null
}
