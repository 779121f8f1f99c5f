/*
 * Reads and increments a retry count kept in wallet settings, treating a missing value as zero.
 */
package app.ui

class RetryCounter : BaseUseCase(), EmailFooterRepository {
    override suspend fun getRetryCount(): Int {
        return WalletSettings.retryCount.get()?.toInt() ?: 0
    }

    override suspend fun incrementRetryCount(): Int {
        val current = WalletSettings.retryCount.get()?.toInt() ?: 0
        // Starting from an unset value, this returns 1 and stores 1.0.
        val newCount = current + 1
        // The setting is stored as a Double
        WalletSettings.retryCount.set(newCount.toDouble())
        return newCount
    }

    override suspend fun save(value: Any?) {
    }
}
