/*
 * Runs one fetch of a payment component and turns its outcome into a Result wrapping a
 * PgcPaymentEnvelopeHolder. The begin and end trace calls bracket the fetch, the await and the
 * return.
 */
package app.ui

class PgcPaymentFetchContinuation(
    private val fetcher: PaywallDataSource,
    private val request: PaymentComponentRequest
) {

    suspend fun invoke(): Result<PgcPaymentEnvelopeHolder> {
        TraceLogger.begin("PgcPaymentServiceImpl@624d.fetchOrSingle\$2\$component\$1")
        // Any throwable from fetch or from the await is captured as a failure instead of
        // propagating, so callers always get a Result.
        val envelope = try {
            val asset = fetcher.fetch(request, false)
            val assetHasher = CoroutineAwaiter.await(asset)
            Result.success(assetHasher)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
        // The finally block ends the trace section on the return path.
        return try {
            val result = envelope
            result
        } finally {
            TraceLogger.end("PgcPaymentServiceImpl@624d.fetchOrSingle\$2\$component\$1")
        }
    }
}
