/*
 * Checks the media slot list against the file system off the main thread, logs what it finds and,
 * when needed, starts a restore. Each distinct path is probed once. The per-path results are then
 * filtered into lists of invalid, missing and zero-byte slots, split into main and pip. A summary
 * line and one line per slot are always logged, and a compact diagnostic line is added when
 * something is invalid and diagnostics are enabled. When any slot is invalid, ModelRestoreTask
 * runs with the first invalid slot. The trace section opened at the start is closed on both return
 * paths.
 */
package app.ui

import com.bytedance.scene.Scene
import kotlinx.coroutines.withContext
import java.io.File

class ModelFileExistCheck(private val slots: List<ModelSlot>, private val key: String, private val entrySource: String, private val scene: Scene) {
    suspend fun checkFileExist() {
        TraceLogger.begin("ModelValidChecker@e745.checkFileExist\$1")
        // distinct means a path shared by several slots is probed once; pathStates.size is
        // therefore the unique path count.
        val pathStates = (slots.map { it.path }).distinct().associateWith { p ->
            if (p.isBlank()) FileProbeResult(null, null, false) else {
                // An exception from the existence check counts as "does not exist".
                val exists = runCatching { FileExistsChecker.exists(p) }.getOrDefault(false)
                // For a path without a slash, regular and size stay null, so only existence
                // decides validity.
                if (!p.contains('/')) FileProbeResult(null, null, exists) else {
                    val f = File(p)
                    val regular = runCatching { f.isFile }.getOrDefault(false)
                    // Size is read only for an existing regular file; a failed read leaves it
                    // null.
                    FileProbeResult(regular, if (exists && regular) runCatching { f.length() }.getOrNull() else null, exists)
                }
            }
        }
        // A slot is valid only if its file exists, is not a non-regular file and is not empty
        val invalidSlotCount = slots.filter { s: ModelSlot -> val t = pathStates[s.path]; !(t != null && t.exists && t.regular != false && !t.isZeroByte()) }
        val mainSlotCount = slots.filter { m: ModelSlot -> m.trackKind == "main" }
        val pipSlotCount = slots.filter { e: ModelSlot -> e.trackKind == "pip" }
        // A slot with no state entry also counts as missing, because null != true.
        val mainMissingCount = mainSlotCount.filter { e: ModelSlot -> pathStates[e.path]?.exists != true }
        val pipMissingCount = pipSlotCount.filter { e: ModelSlot -> pathStates[e.path]?.exists != true }
        val mainZeroByteCount = mainSlotCount.filter { e: ModelSlot -> pathStates[e.path]?.isZeroByte() == true }
        val pipZeroByteCount = pipSlotCount.filter { e: ModelSlot -> pathStates[e.path]?.isZeroByte() == true }
        // firstMain is the first main slot in list order, whether valid or not.
        val firstMain = mainSlotCount.firstOrNull()
        val firstMainState = if (firstMain != null) pathStates[firstMain.path] else null
        val firstInvalid = invalidSlotCount.firstOrNull()

        if (firstInvalid != null && DiagnosticFormat.isEnabled()) {
            // Any exception while building gives null, so nothing is logged, and the log call is
            // guarded separately.
            runCatching {
                val state = pathStates[firstInvalid.path]
                // Checks run in order, so a slot that is both missing and non-regular is reported
                // as "missing".
                val reason = when {
                    state == null -> "missing"
                    !state.exists -> "missing"
                    state.regular == false -> "non_regular"
                    state.isZeroByte() -> "zero_byte"
                    else -> "unknown"
                }
                // The two scopes are counted apart, and their sum is logged as
                // external_save_invalid_count.
                val legacyInvalidCount = invalidSlotCount.count { c0: ModelSlot -> DiagnosticFormat.scopeOf(c0.path) == "external_save" }
                val persistentExternalSaveInvalidCount = invalidSlotCount.count { c0: ModelSlot -> DiagnosticFormat.scopeOf(c0.path) == "persistent_external_save" }
                val sb = StringBuilder()
                sb.append("v=1 op=open stage=nle_probe result=invalid reason=").append(reason)
                sb.append(" entry_source=").append(entrySource)
                sb.append(" draft_key=").append(DiagnosticFormat.tokenOf(key))
                sb.append(" invalid_count=").append(invalidSlotCount.size)
                sb.append(" main_missing_count=").append(mainMissingCount.size)
                sb.append(" pip_missing_count=").append(pipMissingCount.size)
                sb.append(" zero_byte_count=").append(mainZeroByteCount.size + pipZeroByteCount.size)
                sb.append(" external_save_invalid_count=").append(legacyInvalidCount + persistentExternalSaveInvalidCount)
                sb.append(" legacy_invalid_count=").append(legacyInvalidCount)
                sb.append(" persistent_invalid_count=").append(persistentExternalSaveInvalidCount)
                sb.append(" first_invalid_role=").append(firstInvalid.trackKind)
                sb.append(" first_invalid_scope=").append(DiagnosticFormat.scopeOf(firstInvalid.path))
                sb.append(" first_invalid_token=").append(DiagnosticFormat.tokenOf(firstInvalid.path))
                // exists is printed as 1 or 0, while regular_file and size_bytes may print "null".
                sb.append(" exists=").append(if (state?.exists == true) 1 else 0)
                sb.append(" regular_file=").append(state?.regular)
                sb.append(" size_bytes=").append(state?.size)
                sb.toString()
            }.getOrNull()?.takeIf { it.isNotBlank() }?.let { diag -> runCatching { DiagnosticLogger.log(DraftLogChannel.DEFAULT, "ExternalSaveDiagnostics", "DRAFT_EXTERNAL_SAVE_DIAG $diag") } }
        }
        // Written whether or not anything is invalid; the path kind counts are taken from the
        // invalid list only.
        AudioLogger.log("NLE_MEDIA_EXISTENCE_CHECK entrySource=${entrySource}, totalSlot=${slots.size}, uniquePathCount=${pathStates.size}, mainSlotCount=${mainSlotCount.size}, pipSlotCount=${pipSlotCount.size}, invalidSlotCount=${invalidSlotCount.size}, mainMissingCount=${mainMissingCount.size}, pipMissingCount=${pipMissingCount.size}, mainZeroByteCount=${mainZeroByteCount.size}, pipZeroByteCount=${pipZeroByteCount.size}, templateCacheInvalidCount=${invalidSlotCount.count { m: ModelSlot -> MediaPathHelper.classifyPath(m.path) == "template_cache" }}, smartMovieInvalidCount=${invalidSlotCount.count { s: ModelSlot -> MediaPathHelper.classifyPath(s.path) == "smart_movie" }}, externalRestoreInvalidCount=${invalidSlotCount.count { s: ModelSlot -> s.path.contains("/external_restore/") }}, firstMain={present=${firstMain != null},kind=${MediaPathHelper.classifyPath(firstMain?.path ?: "")},exists=${firstMainState?.exists},regular=${firstMainState?.regular},size=${firstMainState?.size},slot=${firstMain?.slot ?: ""},resourceId=${MediaPathHelper.normalizeResource(firstMain?.resourceId ?: "")},path=${firstMain?.path ?: ""}}")
        // One line per slot, so slots sharing a path each get their own line.
        slots.forEach { s: ModelSlot -> val t = pathStates[s.path]; AudioLogger.log("NLE_MEDIA_EXISTENCE_CHECK_ENTRY entrySource=${entrySource},trackKind=${s.trackKind},slotIndex=${s.slotIndex},track=${s.track},slot=${s.slot},resourceId=${MediaPathHelper.normalizeResource(s.resourceId)},kind=${MediaPathHelper.classifyPath(s.path)},exists=${t?.exists},regular=${t?.regular},size=${t?.size},path=${s.path}") }
        if (firstInvalid == null) {
            TraceLogger.end("ModelValidChecker@e745.checkFileExist\$1")
            return
        }
        // Hand the first invalid slot over for handling
        withContext(EditorDispatchers.taskDispatcher(), ModelRestoreTask(scene, entrySource, firstInvalid, slots))
        TraceLogger.end("ModelValidChecker@e745.checkFileExist\$1")
    }
}
