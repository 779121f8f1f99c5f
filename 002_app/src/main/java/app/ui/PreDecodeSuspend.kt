/*
 * Decodes a hybrid context ahead of use and waits for the decode to finish, with trace markers
 * around the work.
 */
package app.ui

import java.util.concurrent.CancellationException

internal class PreDecodeSuspend(
    private val context: HybridContext2,
) {
    suspend fun run() {
        TraceLogger.begin("SparkLiteController@22f9.preDecode$1$1")
        try {
            val deferred: Deferred<*> = HybridContextDecoder.decode(this.context)
            deferred.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Pre-decoding is best effort; other failures are ignored.
        }

        TraceLogger.end("SparkLiteController@22f9.preDecode$1$1")
    }
}
