/*
 * Wraps a daily-cluster strategy as a cold Flow. Each collection makes sure a producer exists for
 * the request. It then pulls up to three results from the strategy's produceNextPage and emits
 * them in order, stopping early at the first null. The producer handle fetched at the start
 * supplies fallback page and bucket values for logging, and it is read again at the end for the
 * batch summary.
 */
package app.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyClusterFlow(
        private val strategy: DailyClusterStrategy,
        private val request: ScanRequest
    ) : Flow<ClusterResult> {

        override suspend fun collect(collector: FlowCollector<ClusterResult>) {
            AutoPickLogger.iTag(
                "AutoPick-DailyCluster",
                "[Strategy][Daily] Starting Producer-driven scan (Flow)"
            )
            
            val p = strategy.ensureProducer(request)
            AutoPickLogger.eventTag(
                "AutoPick-DailyCluster",
                "[Strategy][Daily] BATCH_START page=${p.page} bucket=${p.timeBucket}"
            )
            
            // Caps a single collection at three emitted results, counting the first one.
            val maxEmit = 3
            var emitted = 0
            
            // A null first result ends the collection with nothing emitted and skips the loop, so
            // BATCH_DONE reports emitted=0.
            strategy.produceNextPage(request)?.let { result ->
                collector.emit(result)
                emitted++
                
                val page = (result.metadata["page"] as? Int) ?: p.page
                val bucket = (result.metadata["timeBucket"] as? String) ?: p.timeBucket.name
                AutoPickLogger.eventTag(
                    "AutoPick-DailyCluster",
                    "[Strategy][Daily] EMIT #$emitted page=$page bucket=$bucket score=${result.score} assets=${result.items.size}"
                )
                
                // With three non-null results, emitted goes 1, 2, 3 and the loop exits; a null on
                // the second call breaks with emitted=1.
                while (emitted < maxEmit) {
                    val next = strategy.produceNextPage(request) ?: break
                    collector.emit(next)
                    emitted++
                    
                    val p2 = (next.metadata["page"] as? Int) ?: p.page
                    val b2 = (next.metadata["timeBucket"] as? String) ?: p.timeBucket.name
                    AutoPickLogger.eventTag(
                        "AutoPick-DailyCluster",
                        "[Strategy][Daily] EMIT #$emitted page=$p2 bucket=$b2 score=${next.score} assets=${next.items.size}"
                    )
                }
            }
            
            AutoPickLogger.eventTag(
                "AutoPick-DailyCluster",
                "[Strategy][Daily] BATCH_DONE emitted=$emitted nextPage=${p.page} nextBucket=${p.timeBucket} exhausted=${p.exhausted}"
            )
        }
    }
