/*
 * Keeps recent runtime log lines in a capped in-memory buffer, moves them to a size-bounded trace
 * file on disk when the buffer fills, and builds snapshots of that state together with session
 * metadata taken from events. recordEvent is the entry point: it rejects events from a stale
 * session or a registered API, updates the metadata, formats the line and passes it to appendLine.
 * appendLine either spills the buffer through overwriteTrace or appendToTrace, or evicts the
 * oldest lines. All state lives in companion fields shared by every instance, and reset clears it
 * and deletes the trace file. snapshotAfterBarrier first waits for queued feedback work to drain.
 */
package app.ui

import com.bytedance.amg.minigameruntime.api.IMiniGameRuntimeAPI
import com.ss.android.ugc.aweme.minis.common.SchemaParserData
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings
import java.io.BufferedOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class RuntimeMonitor {
    companion object {
        private const val TAG = "minis-RuntimeMonitor"
        /**
         * Hard ceiling for buffered characters; the effective capacity in appendLine is the
         * smaller of this and settings.maxLogBytes, compared against String lengths rather than
         * encoded bytes.
         */
        private const val MAX_TOTAL_CHARS = 524288L
        private const val BUFFER_SIZE = 8192

        val instance = RuntimeMonitor()
        /**
         * Oldest line at the head, newest at the tail; charCount must always equal the summed
         * lengths of these entries, and appendLine keeps the two in step.
         */
        val lines = ArrayDeque<String>()
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
        var charCount = 0
        /**
         * Set, and droppedCount raised, whenever lines are lost from memory or from the trace
         * file, so snapshots can report incomplete logs.
         */
        var truncated = false
        var droppedCount = 0

        var schemaVersion = 1
        var clientKey: String? = null
        var runtimeId: String = ""
        var source: String = "unknown"
        var jsbTraceEvent: JSONObject? = null
        var extraInfo: JSONObject? = null
        /**
         * Created lazily on the first spill and deleted by reset; persistedCount is the number of
         * lines believed to be in it, used to work out how many were lost when it is rewritten.
         */
        var traceFile: LocalFile? = null
        var persistedCount = 0
        /**
         * Set by recordEvent so snapshot still returns data after a spill has emptied the
         * in-memory buffer.
         */
        var dirty = false

        /**
         * Volatile so a settings swap is seen across threads; methods copy it to a local so one
         * call works with a single configuration.
         */
        @Volatile
        var settings: MonitorSettings = MinisPerfExceptionConfigSettings.getConfig()
        val memoryListenerRegistered = AtomicBoolean(false)
        val memoryListener = MemoryWarningListener()
        /**
         * Backed by a WeakHashMap, so entries disappear once an API is otherwise unreachable;
         * recordEvent ignores events from any API in this set.
         */
        val registeredApis: MutableSet<IMiniGameRuntimeAPI> =
            Collections.newSetFromMap(WeakHashMap())

        /**
         * The include check runs only for a non-null message; the tag exclusion is applied last.
         */
        fun shouldRecord(logLevel: Int, tag: String, message: String?): Boolean {
            val current = settings
            if (!current.enabled || !current.logCaptureEnabled) return false
            if (logLevel < current.minLogLevel) return false
            if (message != null && !current.isIncluded(message)) return false
            return !current.isExcluded(tag)
        }

        /**
         * Incrementing the generation makes recordEvent reject events still carrying the previous
         * session id; the registered API set and the memory listener are left untouched.
         */
        fun reset() {
            SessionCounter.generation.incrementAndGet()
            lines.clear()
            charCount = 0
            truncated = false
            droppedCount = 0
            schemaVersion = 1
            clientKey = null
            runtimeId = ""
            source = "unknown"
            jsbTraceEvent = null
            extraInfo = null
            dirty = false
            traceFile?.let {
                val tmp = LocalFile(it.parentFile, it.name + ".tmp")
                tmp.delete()
                it.delete()
            }
            traceFile = null
            persistedCount = 0
            FeedbackExecutor.droppedCount.set(0)
        }

        fun registerMemoryWarningListener() {
            if (!settings.enabled || !settings.memoryWarningEnabled) return
            // compareAndSet lets only one caller attempt registration; the flag is cleared on
            // failure so a later call can retry.
            if (memoryListenerRegistered.compareAndSet(false, true)) {
                runCatching {
                    MemoryMonitors.addListener(memoryListener, true, 0L)
                }.onFailure {
                    memoryListenerRegistered.set(false)
                    MonitorLogProxy.e(TAG, "register memory warning listener failed: ${it.message}")
                }
            }
        }

        fun appendLine(line: String) {
            val current = settings
            val maxLines = current.maxLines
            var clipped = line
            if (line.length > current.maxLineLength) clipped = StringTruncator.truncate(current.maxLineLength, line)
            val capacity = minOf(MAX_TOTAL_CHARS, current.maxLogBytes).toInt()
            // A spill is triggered by either the line-count cap or the character cap, checked
            // against the already clipped line.
            if (lines.size >= maxLines || charCount + clipped.length > capacity) {
                if (lines.isNotEmpty()) {
                    // Spill the buffered lines to the trace file; if that fails, evict the oldest lines instead.
                    val drop = ListUtils2.toList(lines).map { "$it\n".toByteArray(Charsets.UTF_8) }
                    val limit = minOf(current.maxLogBytes, current.maxTraceFileBytes)
                    val file =
                        traceFile ?: runCatching {
                            val dir = ViewUtils.storageDir(AppContextProvider.getContext())
                            val root = LocalFile(dir, "minis_runtime_monitor")
                            if (!root.exists() && !root.mkdirs()) null
                            else {
                                root.listFiles()?.forEach { file -> file.delete() }
                                LocalFile(root, "runtime.log")
                            }
                        }.getOrElse {
                            MonitorLogProxy.e(TAG, "create runtime monitor trace file failed: ${it.message}")
                            null
                        }.also { traceFile = it }
                    val written =
                        file?.let {
                            runCatching {
                                // A missing file cannot hold earlier lines, so the persisted count
                                // restarts at zero.
                                if (!it.exists()) persistedCount = 0
                                var batch = 0L
                                for (entry in drop) batch += entry.size
                                // With limit 1000: a 1200-byte batch rewrites the file with only
                                // the newest lines; a 300-byte batch onto an 800-byte file keeps
                                // about 700 bytes of tail; a 100-byte batch onto 800 bytes is
                                // appended directly.
                                if (batch >= limit) {
                                    overwriteTrace(it, drop, limit)
                                } else if (it.exists() && it.length() + batch > limit) {
                                    appendToTrace(it, drop, batch, limit)
                                } else {
                                    BufferedOutputStream(FileOutputStreamWrapper(it, true), BUFFER_SIZE)
                                        .use { out -> for (entry in drop) out.write(entry) }
                                    persistedCount += drop.size
                                }
                                true
                            }
                                .onFailure {
                                    MonitorLogProxy.e(TAG, "spill runtime monitor trace failed: ${it.message}")
                                }
                                .getOrDefault(false)
                        } ?: false
                    // On success the whole buffer now lives on disk. On failure the oldest lines
                    // are evicted until the new line fits; if the buffer runs empty, pollFirst
                    // returns null, the loop stops, and a line longer than capacity is still
                    // added.
                    if (written) {
                        lines.clear()
                        charCount = 0
                    } else {
                        while (lines.size >= maxLines || charCount + clipped.length > capacity) {
                            val removed = lines.pollFirst() ?: break
                            charCount -= removed.length
                            truncated = true
                            droppedCount++
                        }
                    }
                }
            }
            lines.addLast(clipped)
            charCount += clipped.length
        }

        fun formatLine(time: Long, str: String): String = "[${timeFormat.format(Date(time))}] $str"

        // Rewrites the trace file with only the newest lines that fit into limitBytes.
        fun overwriteTrace(file: File, lines: List<ByteArray>, limitBytes: Long) {
            // Walks from newest to oldest and stops at the first line that does not fit, so an
            // older shorter line is never taken after a gap: with limit 100 and sizes [30, 60,
            // 50], only the 50-byte line is kept.
            val keep = ArrayDeque<ByteArray>()
            var retained = 0L
            for (index in lines.indices.reversed()) {
                val bytes = lines[index]
                if (bytes.size.toLong() > limitBytes - retained) {
                    break
                }
                keep.addFirst(bytes)
                retained += bytes.size.toLong()
            }
            // The file is truncated rather than appended, so every previously persisted line
            // counts as dropped, along with the batch lines that did not fit.
            val dropped = persistedCount + lines.size - keep.size
            try {
                BufferedOutputStream(FileOutputStreamWrapper(file, false), BUFFER_SIZE).use { out ->
                    keep.forEach { out.write(it) }
                }
            } catch (e: Exception) {
                MonitorLogProxy.e(TAG, "overwrite runtime monitor trace failed: ${e.message}")
                // Rethrown so the caller's runCatching reports the spill as failed and evicts from
                // memory instead; persistedCount is then left unchanged.
                throw e
            }
            persistedCount = keep.size
            if (dropped > 0) {
                truncated = true
                droppedCount += dropped
            }
        }

        // Keeps the line-aligned tail of the trace file that still fits next to the new lines, then appends them.
        fun appendToTrace(file: File, newLines: List<ByteArray>, newBytes: Long, maxBytes: Long) {
            // Example: maxBytes 1000 and newBytes 300 give keepBytes 700; with an 800-byte file
            // the tail starts at offset 100.
            var keepBytes = maxBytes - newBytes
            if (keepBytes < 0L) keepBytes = 0L
            val size = file.length()
            var startOffset = 0L
            if (size > keepBytes) {
                var aligned = false
                if (keepBytes > 0) {
                    try {
                        RandomAccessFile(file, "r").use {
                            // size > keepBytes guarantees offset >= 1, so offset - 1 is a valid
                            // position. If that byte is not a newline, the reader skips past the
                            // next newline to drop the partial line; if no newline is found, the
                            // offset becomes size and nothing old is kept.
                            var offset = size - keepBytes
                            it.seek(offset - 1)
                            if (it.read() != '\n'.code) {
                                it.seek(offset)
                                while (it.filePointer < size && it.read() != '\n'.code) {}
                                offset = it.filePointer
                            }
                            startOffset = offset
                        }
                        aligned = true
                    } catch (e: Exception) {
                        MonitorLogProxy.e(TAG, "read runtime monitor trace suffix failed: ${e.message}")
                    }
                }
                // When the suffix cannot be read, or no room is left for old data, the whole
                // previous file is discarded.
                if (!aligned) startOffset = size
            }
            // The tail and new lines are assembled in a sibling .tmp file and then copied over the
            // original, because the original is still being read while the output is written.
            val tmp = LocalFile(file.parentFile, file.name + ".tmp")
            try {
                var keptLines = 0
                BufferedOutputStream(FileOutputStreamWrapper(tmp, false), BUFFER_SIZE).use { out ->
                    if (startOffset < file.length()) {
                        RandomAccessFile(file, "r").use {
                            it.seek(startOffset)
                            val buffer = ByteArray(BUFFER_SIZE)
                            while (true) {
                                val count = it.read(buffer)
                                if (count < 0) break
                                out.write(buffer, 0, count)
                                // Kept lines are counted by newline bytes in the copied tail,
                                // which matches the one-newline-per-line encoding used when
                                // spilling.
                                for (index in 0 until count) {
                                    if (buffer[index] == '\n'.code.toByte()) keptLines++
                                }
                            }
                        }
                    }
                    newLines.forEach { out.write(it) }
                }
                FileInputStreamWrapper(tmp).buffered(BUFFER_SIZE).use { input ->
                    FileOutputStreamWrapper(file, false).buffered(BUFFER_SIZE).use { output -> input.copyTo(output) }
                }
                tmp.delete()
                var dropped = 0
                // Lines persisted before but not in the kept tail count as dropped, never
                // negative; the new count is the kept lines plus this batch.
                val remaining = persistedCount - keptLines
                if (remaining >= 0) dropped = remaining
                persistedCount = keptLines + newLines.size
                if (dropped > 0) {
                    truncated = true
                    droppedCount += dropped
                }
            } finally {
                // Removes the temp file on every exit; exceptions still propagate to the spill's
                // runCatching.
                tmp.delete()
            }
        }

        fun addLimited(
            maxBytes: Long,
            lines: ArrayDeque<ByteArray>,
            totalBytes: LongRef,
            line: String
        ) {
            // A line whose encoded form exceeds maxBytes is skipped outright. Otherwise the oldest
            // entries are evicted until it fits: with maxBytes 10, held sizes [4, 5] and a new
            // 6-byte line, the 4-byte entry is removed, giving 5 + 6 = 11, so the 5-byte one goes
            // too.
            val bytes = "$line\n".toByteArray(Charsets.UTF_8)
            if (bytes.size > maxBytes) return
            while (lines.isNotEmpty() && totalBytes.element + bytes.size > maxBytes) {
                totalBytes.element -= lines.removeFirst().size
            }
            lines.addLast(bytes)
            totalBytes.element += bytes.size.toLong()
        }
    }

    @Synchronized
    fun refresh() {
        MonitorBootstrap.ensureReady()
        if (!settings.enabled) return
        // Clears all shared state and starts a new session generation once setup is confirmed and
        // monitoring is enabled.
        RuntimeMonitor.reset()
    }

    @Synchronized
    fun snapshot(): MonitorSnapshot? {
        if (!settings.enabled) return null
        // Returns null when nothing has been recorded since the last reset.
        if (!dirty && lines.isEmpty() && extraInfo == null && jsbTraceEvent == null) return null
        // Only a trace file that exists and is non-empty is attached.
        val file = traceFile?.takeIf { it.exists() && it.length() > 0L }
        return MonitorSnapshot(
            clientKey = clientKey,
            runtimeId = runtimeId,
            source = source,
            schemaVersion = schemaVersion,
            jsbTraceEvent = jsbTraceEvent?.let { JSONObject(it.toString()) },
            extraInfo = extraInfo?.let { JSONObject(it.toString()) },
            logFile = file,
            logByteSize = file?.length() ?: 0L,
            recentLogLines = ListUtils2.toList(lines),
            insertTruncated = truncated,
            droppedLogLines = droppedCount + FeedbackExecutor.droppedCount.get(),
        )
    }

    fun snapshotAfterBarrier(): MonitorSnapshot? {
        if (!settings.enabled) return null
        // On the feedback thread the marker task could only run after the current task ends, so
        // waiting would always time out.
        if (FeedbackExecutor.onFeedbackThread.get() == true) return snapshot()
        // Queue a marker task behind pending feedback log writes and wait up to 2000ms for it to run.
        val latch = CountDownLatch(1)
        val start = System.nanoTime()
        var reachedBarrier = false
        try {
            val executor = FeedbackExecutor.executor
            // Offering straight to the queue skips the executor's usual thread start-up, so a core
            // thread is started first to drain it.
            executor.prestartCoreThread()
            val queue: BlockingQueue<Runnable> = executor.queue
            if (queue.offer(Runnable { latch.countDown() }, 2000L, TimeUnit.MILLISECONDS)) {
                // The 2000ms budget is shared between offer and await; an offer that took 500ms
                // leaves at most 1500ms to wait.
                val remainingMs = 2000L - TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
                reachedBarrier = latch.count == 0L || latch.await(remainingMs.coerceAtLeast(0L), TimeUnit.MILLISECONDS)
            }
        } catch (_: InterruptedException) {
            Thread.currentThread().interrupt()
        }
        if (!reachedBarrier) {
            MonitorLogProxy.e(TAG, "feedback log barrier timed out after 2000ms")
            // The snapshot may miss log writes that are still pending, so it is marked truncated.
            synchronized(this) { truncated = true }
        }
        return snapshot()
    }

    @Synchronized
    fun registerApi(api: IMiniGameRuntimeAPI?) {
        MonitorBootstrap.ensureReady()
        if (settings.enabled && api != null) {
            // Events from this API are ignored from now on, and the reset begins a new session.
            registeredApis.add(api)
            reset()
        }
    }

    @Synchronized
    fun recordEvent(
        level: String,
        schema: SchemaParserData?,
        rendered: String,
        timeMillis: Long,
        jsonBody: JSONObject?,
        api: IMiniGameRuntimeAPI?,
        sessionId: Long
    ) {
        // Events from an older session or from a registered API are ignored.
        if (sessionId != SessionCounter.current()) return
        if (api != null && registeredApis.contains(api)) return
        dirty = true
        source = level
        // clientKey and runtimeId are overwritten only by non-empty values, and schema_version
        // keeps its previous value when the field is absent.
        schema?.clientKey?.takeIf { it.isNotEmpty() }?.let { clientKey = it }
        jsonBody?.let { json ->
            json.optString("runtime_id").takeIf { it.isNotEmpty() }?.let { runtimeId = it }
            schemaVersion = json.optInt("schema_version", schemaVersion)
            if (json.optString("event") == "jsb_trace") {
                jsbTraceEvent = JSONObject(json.toString())
            }
        }
        appendLine(formatLine(timeMillis, rendered))
    }
}
