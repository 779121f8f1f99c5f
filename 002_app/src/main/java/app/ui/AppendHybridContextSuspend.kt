/*
 * Decodes the given Spark context and suspends until the returned deferred completes, wrapping the
 * wait in trace begin and end markers.
 */
package app.ui

import com.bytedance.hybrid.spark.SparkContext

internal class AppendHybridContextSuspend(
    private val context: SparkContext,
) {
    suspend fun run() {
        TraceLogger.begin("LiteLynx@f7a2.appendHybridContext$3")
        val deferred: Deferred<*> = HybridContextDecoder.decode(this.context)
        deferred.await()
        TraceLogger.end("LiteLynx@f7a2.appendHybridContext$3")
    }
}
