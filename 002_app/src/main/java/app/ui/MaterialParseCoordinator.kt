/*
 * Parses media items by running every configured material parser on each item concurrently and
 * saving non-empty outputs into a shared result store, keyed by media id and then by parser
 * priority. parseAll checks the time left, runs the work in a supervisor scope and returns the
 * store's top result. Writes happen under the store's lock and only up to the absolute deadline
 * timeoutMs.
 */
package app.ui

import java.util.concurrent.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.sync.Semaphore

class MaterialParseCoordinator(clock: TimeSource2, store: ParseResultStore) {
    val resultStore: ParseResultStore
    val parsers: List<MaterialParser>
    val timeSource: () -> Long

    init {
        val store2 = store
        val clock2 = clock
        resultStore = store2
        timeSource = clock2
        parsers = listOf(PrimaryMaterialParser(), SecondaryMaterialParser())
    }

    suspend fun parseAll(mediaItems: List<MediaItem2>, options: ParseOptions, timeoutMs: Long): String {
        // timeoutMs is an absolute time on timeSource, so this is the time left: with timeoutMs
        // 5000 and a clock at 4200 it is 800.
        val deadline = timeoutMs - timeSource()
        if (deadline < 0 || deadline == 0L || mediaItems.isEmpty()) {
            return ""
        }
        // supervisorScope returns only after its block and all its children finish, so the top
        // result is read once parsing has settled.
        supervisorScope(ParseRaceCoroutine(mediaItems, deadline, this@MaterialParseCoordinator, options, timeoutMs))
        return resultStore.topResult()
    }

    internal suspend fun parseMaterial(mediaItem: MediaItem2, options: ParseOptions, timeoutMs: Long) {
        supervisorScope {
            TraceLogger.beginSection("AlbumMediaParseCoordinator@9ef1.parseMaterial\$2")
            val parserTasks = parsers.map { materialParser ->
                async {
                    TraceLogger.beginSection("AlbumMediaParseCoordinator@9ef1.parseMaterial\$2\$parserTasks\$1\$1")
                    // Cancellation is rethrown so it still propagates; any other parser failure
                    // becomes an empty value, which the emptiness check then skips.
                    val parsedValue = try {
                        materialParser.parse(mediaItem, options)
                    } catch (th: CancellationException) {
                        throw th
                    } catch (unused: Throwable) {
                        ""
                    }
                    // Stops a cancelled task before it can write a late value.
                    coroutineContext.ensureActive()
                    if (TextUtils2.isNotEmpty(parsedValue)) {
                        val store = resultStore
                        val mediaId = mediaItem.id
                        val priority = materialParser.getPriority()
                        synchronized(store) {
                            // Results that arrive after the deadline or after the store is closed are dropped.
                            if (!store.closed && timeSource() <= timeoutMs) {
                                store.results.getOrPut(mediaId) { LinkedHashMap() }[priority] = parsedValue
                            }
                        }
                    }
                    TraceLogger.endSection("AlbumMediaParseCoordinator@9ef1.parseMaterial\$2\$parserTasks\$1\$1")
                }
            }
            try {
                parserTasks.awaitAll()
            } finally {
                // Cancels any tasks still running when awaiting fails or is cancelled.
                parserTasks.forEach { it.cancel() }
            }
            TraceLogger.endSection("AlbumMediaParseCoordinator@9ef1.parseMaterial\$2")
        }
    }

    companion object {
        // Limits how many media items are parsed at the same time.
        val semaphore: Semaphore = Semaphore(4)
    }
}
