/*
 * Reads and writes a conversation's business ext data: it decodes the persistent core and setting
 * blobs into values keyed by field number, upserts those blobs, and merges string maps into a
 * conversation's local ext. Each public suspend method reads the sync flag once, then runs its
 * private worker either on the IO dispatcher of the injected scope or directly in the caller's
 * coroutine. It reports the elapsed microseconds to the optional metrics reporter. Workers look
 * conversations up through the provider and send writes through a per-conversation session. Four
 * maps keyed by conversation id hold decoded results and stay valid only while the stored raw
 * bytes are unchanged.
 */
package app.ui

import com.bytedance.im.core.proto.im_biz_ext.BizConvCorePersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvCoreTransientExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingPersistentExt
import com.bytedance.im.core.proto.im_biz_ext.BizConvSettingTransientExt
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import okio.ByteString

/**
 * Repository implementation for business ext operations.
 *
 * Every operation either runs directly or, when [syncEnabled] is set, on the IO
 * dispatcher of [scope]. Durations are reported to [metricsReporter] if present.
 *
 * @see BizConvExtStore
 * @see ConversationApi
 */
class BizConvExtRepository internal constructor(
    private val provider: ConversationApi,
    private val sessionProvider: (String) -> app.ui.ConvSession,
    private val scope: CoroutineScope,
    private val syncEnabled: () -> Boolean,
    private val metricsReporter: MetricsReporter?
) : BizConvExtStore {

    // Caches for whole-blob decode results (used by get*PersistentExtDecoded)
    private val coreExtCache = ConcurrentHashMap<String, DecodedEntry<Map<Int, Any?>>>()
    /**
     * Holds the decoded setting map per conversation id together with the raw bytes it came from,
     * so a later read can tell whether the stored blob has changed.
     */
    private val settingExtCache = ConcurrentHashMap<String, DecodedEntry<Map<Int, Any?>>>()

    // Caches for per-field decode (used by get*PersistentFieldDecoded)
    // Stores raw ByteString to detect data changes, not just validity
    private val coreFieldCache = ConcurrentHashMap<String, ExtCacheEntry>()
    /**
     * Per conversation id, holds the raw setting bytes, the blob split into fields, and each field
     * decoded so far, all in one entry.
     */
    private val settingFieldCache = ConcurrentHashMap<String, ExtCacheEntry>()

    /**
     * Wraps the whole-blob core decode with dispatch and timing; every other public method repeats
     * the same wrapper around its own worker.
     */
    override suspend fun getCorePersistentExtDecoded(
        convId: String,
        decoders: Map<Int, ExtFieldDecoder>
    ): ApiResult<Map<Int, Any?>> {
        // The flag is read once, so the dispatch choice and the reported syncMode agree even if
        // the flag changes while the call is running.
        val isSync = syncEnabled()
        // With no reporter, start stays 0, but it is never used, because `?.` skips evaluating the
        // report arguments when the receiver is null.
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "getCorePersistentExtDecoded"

        val result = try {
            if (isSync) {
                // The work runs as a child of the injected scope rather than the caller's, and
                // await rethrows any exception thrown inside the block.
                scope.async(Dispatchers.IO) {
                    getCorePersistentExtDecodedSync(convId, decoders)
                }.await()
            } else {
                getCorePersistentExtDecodedSync(convId, decoders)
            }
        } catch (e: Throwable) {
            // Only exceptions that escape the worker reach here, and they are reported as failures
            // and then rethrown unchanged.
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }

        // Reported as a success whenever nothing was thrown, even if the returned ApiResult is
        // itself a failure. For example, 2,500,000 ns elapsed is reported as 2500 µs.
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )

        return result
    }

    /**
     * Looks up the conversation, returns the cached decode while the core raw bytes match, and
     * otherwise decodes and stores the new result.
     */
    private fun getCorePersistentExtDecodedSync(
        convId: String,
        decoders: Map<Int, ExtFieldDecoder>
    ): ApiResult<Map<Int, Any?>> {
        return try {
            val conversation = provider.findConversation(convId)
            if (conversation == null) {
                // A missing conversation is a failure result, whereas missing data below is a
                // success with a null value.
                return ResultFactory.failure(ApiError(-1017, "Conversation not found: $convId", null, null))
            }

            // Get raw CBIN bytes from Conversation
            val rawBytes: ByteString? = conversation.coreInfo?.bizCorePersistentExtraRaw
            // Empty or absent bytes, or an empty decoder map, return success(null) without reading
            // or writing the cache.
            if (rawBytes == null || rawBytes.size == 0 || decoders.isEmpty()) {
                return ResultFactory.success(null)
            }

            // Reuse the cached decode while the raw bytes are unchanged
            val cached = coreExtCache[convId]
            // okio ByteString equality compares content, so an equal blob fetched as a new
            // instance still hits the cache.
            if (cached != null && cached.dirtyMarker == rawBytes) {
                return ResultFactory.success(cached.value)
            }

            val decoded = ExtDecoder.decodeCore(decoders, rawBytes)
            // A null decode is not cached, so the next call with the same bytes decodes again.
            if (decoded == null) return ResultFactory.success(null)

            coreExtCache[convId] = DecodedEntry(value = decoded, dirtyMarker = rawBytes)
            ResultFactory.success(decoded)
        } catch (e: Throwable) {
            // Any Throwable from the lookup or decode becomes a failure result with code -1, so
            // the wrapper's catch usually sees nothing from this worker.
            ResultFactory.failure(ApiError(
                errorCode = -1,
                message = "BizConvExt decode failed for conversation $convId: ${e.message}",
                cause = e
            ))
        }
    }

    /**
     * Same wrapper as the core version, around the setting-blob worker.
     */
    override suspend fun getSettingPersistentExtDecoded(
        convId: String,
        decoders: Map<Int, ExtFieldDecoder>
    ): ApiResult<Map<Int, Any?>> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "getSettingPersistentExtDecoded"

        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    getSettingPersistentExtDecodedSync(convId, decoders)
                }.await()
            } else {
                getSettingPersistentExtDecodedSync(convId, decoders)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }

        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )

        return result
    }

    /**
     * Mirrors the core worker but reads settingInfo's raw bytes and uses settingExtCache.
     */
    private fun getSettingPersistentExtDecodedSync(
        convId: String,
        decoders: Map<Int, ExtFieldDecoder>
    ): ApiResult<Map<Int, Any?>> {
        return try {
            val conversation = provider.findConversation(convId)
            if (conversation == null) {
                return ResultFactory.failure(ApiError(-1017, "Conversation not found: $convId", null, null))
            }

            // Get raw CBIN bytes from Conversation
            val rawBytes: ByteString? = conversation.settingInfo?.bizSettingPersistentExtraRaw
            if (rawBytes == null || rawBytes.size == 0 || decoders.isEmpty()) {
                return ResultFactory.success(null)
            }

            val cached = settingExtCache[convId]
            if (cached != null && cached.dirtyMarker == rawBytes) {
                return ResultFactory.success(cached.value)
            }

            // Uses the setting decoder; the cache check, the null handling and the error wrapping
            // match the core path.
            val decoded = ExtDecoder.decodeSetting(decoders, rawBytes)
            if (decoded == null) return ResultFactory.success(null)

            settingExtCache[convId] = DecodedEntry(value = decoded, dirtyMarker = rawBytes)
            ResultFactory.success(decoded)
        } catch (e: Throwable) {
            ResultFactory.failure(ApiError(
                errorCode = -1,
                message = "BizConvExt decode failed for conversation $convId: ${e.message}",
                cause = e
            ))
        }
    }

    /**
     * Wraps the core ext upsert with the same dispatch and timing.
     */
    override suspend fun upsertCoreBizExt(
        convId: String,
        ext: BizConvCorePersistentExt?,
        transient: BizConvCoreTransientExt?
    ): ApiResult<Conversation> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "upsertCoreBizExt"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    upsertCoreBizExtSync(convId, ext, transient)
                }.await()
            } else {
                upsertCoreBizExtSync(convId, ext, transient)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * A layer that is null or has no fields is sent as null; the call is rejected only when both
     * layers end up null.
     */
    private suspend fun upsertCoreBizExtSync(convId: String, ext: BizConvCorePersistentExt?, transient: BizConvCoreTransientExt?): ApiResult<Conversation> {
        // Only include non-empty layers
        val effectiveExt = if (ext?.fields?.isNotEmpty() == true) ext else null
        val effectiveTransient = if (transient?.fields?.isNotEmpty() == true) transient else null
        // For example, ext with zero fields and transient null gives a failure with code -1, and
        // the SDK is never called.
        if (effectiveExt == null && effectiveTransient == null) {
            return ResultFactory.failure(ApiError(
                -1,
                "At least one biz core ext layer must contain fields",
                null,
                null
            ))
        }
        // The write goes through the session for this conversation id, and the coroutine suspends
        // until the SDK callback delivers a Conversation result.
        val result = awaitSdkResult<Conversation> { callback ->
            sessionProvider(convId).updateBizExt(effectiveExt, effectiveTransient, callback)
        }
        // The stored blob changed, so the decoded copy is stale
        if (result.isSuccess()) {
            // Only the whole-blob cache entry is dropped; the per-field cache compares raw bytes
            // on every read instead.
            coreExtCache.remove(convId)
        }
        return result
    }

    override suspend fun upsertSettingBizExt(
        convId: String,
        setting: BizConvSettingPersistentExt?,
        transient: BizConvSettingTransientExt?
    ): ApiResult<Conversation> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "upsertSettingBizExt"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    upsertSettingBizExtSync(convId, setting, transient)
                }.await()
            } else {
                upsertSettingBizExtSync(convId, setting, transient)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Same layer rule as the core upsert, applied to the setting layers, and it clears
     * settingExtCache on success.
     */
    private suspend fun upsertSettingBizExtSync(convId: String, setting: BizConvSettingPersistentExt?, transient: BizConvSettingTransientExt?): ApiResult<Conversation> {
        val effectiveSetting = if (setting?.fields?.isNotEmpty() == true) setting else null
        val effectiveTransient = if (transient?.fields?.isNotEmpty() == true) transient else null
        if (effectiveSetting == null && effectiveTransient == null) {
            return ResultFactory.failure(ApiError(
                -1,
                "At least one biz setting ext layer must contain fields",
                null,
                null
            ))
        }
        val result = awaitSdkResult<Conversation> { callback ->
            sessionProvider(convId).updateSettingBizExt(effectiveSetting, effectiveTransient, callback)
        }
        // The stored blob changed, so the decoded copy is stale
        if (result.isSuccess()) {
            settingExtCache.remove(convId)
        }
        return result
    }

    /**
     * Wraps the merge-and-write of a conversation's local ext with the same dispatch and timing.
     */
    override suspend fun putLocalExt(
        convId: String,
        localExt: Map<String, String>
    ): ApiResult<Boolean> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "putLocalExt"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    putLocalExtSync(convId, localExt)
                }.await()
            } else {
                putLocalExtSync(convId, localExt)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Merges the new keys over the stored local ext and writes the whole merged map back.
     */
    private suspend fun putLocalExtSync(convId: String, localExt: Map<String, String>): ApiResult<Boolean> {
        val existing = provider.findConversation(convId)
        // Map plus lets the right side win: existing {a=1, b=2} with new {b=3, c=4} gives {a=1,
        // b=3, c=4}. A missing conversation merges over an empty map.
        val mergedExt = (existing?.localExt ?: emptyMap()) + localExt

        return putLocalExtAndAwait(convId, mergedExt)
    }

    /**
     * Bridges the session's callback to a suspend call, turning a successful write into
     * success(true) and an SDK error into a failure built by ApiError.fromSdkError.
     */
    suspend fun putLocalExtAndAwait(convId: String, mergedExt: Map<String, String>): ApiResult<Boolean> {
        return suspendCancellableCoroutine { cont ->
            sessionProvider(convId).putLocalExt(localExt = mergedExt) { ext ->
                if (cont.isActive) {
                    // The isActive check drops the callback result when the waiting coroutine has
                    // already been cancelled or resumed.
                    ext.fold(
                        onSuccess = { cont.resume(ResultFactory.success(true)) },
                        onFailure = { error ->
                            cont.resume(ResultFactory.failure(ApiError.fromSdkError(error)))
                        }
                    )
                }
            }
        }
    }

    /**
     * Wraps the batch local-ext write with the same dispatch and timing.
     */
    override suspend fun batchPutLocalExt(localExts: Map<String, Map<String, String>>): ApiResult<Boolean> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "batchPutLocalExt"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    batchPutLocalExtSync(localExts)
                }.await()
            } else {
                batchPutLocalExtSync(localExts)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Performs one conversation lookup per entry, then hands every merged map to the provider in a
     * single batch call. An empty input still makes that call.
     */
    private suspend fun batchPutLocalExtSync(localExts: Map<String, Map<String, String>>): ApiResult<Boolean> {
        // Merge each new ext over the conversation's current local ext
        val mergedMap = localExts.mapValues { (convId, newExt) ->
            val existing = provider.findConversation(convId)
            (existing?.localExt ?: emptyMap()) + newExt
        }

        // Each merge follows the same right-side-wins rule as putLocalExtSync.
        return awaitSdkResult { callback ->
            provider.batchPutLocalExt(mergedMap, callback)
        }
    }

    /**
     * Wraps the string-map core update with the same dispatch and timing.
     */
    @ObsoleteMarker
    override suspend fun upsertCoreExtLegacy(
        convId: String,
        data: Map<String, String>
    ): ApiResult<Conversation> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "upsertCoreExtLegacy"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    upsertCoreExtLegacySync(convId, data)
                }.await()
            } else {
                upsertCoreExtLegacySync(convId, data)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Passes the map straight to the session's updateCoreExt and touches neither decode cache.
     */
    private suspend fun upsertCoreExtLegacySync(convId: String, data: Map<String, String>): ApiResult<Conversation> {
        return awaitSdkResult { callback ->
            sessionProvider(convId).updateCoreExt(data, callback)
        }
    }

    // ========================================================================
    // Per-field decoded access
    // Unlike whole-blob methods above, these decode single fields of the CBIN bytes.
    // ========================================================================

    override suspend fun getCorePersistentFieldDecoded(
        convId: String,
        key: Int,
        decoder: ExtFieldDecoder
    ): ApiResult<Any?> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "getCorePersistentFieldDecoded"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    getCorePersistentFieldDecodedSync(convId, key, decoder)
                }.await()
            } else {
                getCorePersistentFieldDecodedSync(convId, key, decoder)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Resolves the conversation and delegates to the shared field decoder with the core raw bytes
     * and the core field cache.
     */
    private fun getCorePersistentFieldDecodedSync(
        convId: String,
        key: Int,
        decoder: ExtFieldDecoder
    ): ApiResult<Any?> {
        return try {
            val conversation = provider.findConversation(convId)
            if (conversation == null) {
                ResultFactory.failure(ApiError(-1017, "Conversation not found: $convId", null, null))
            } else {
                // The core blob is split into fields by BizCorePersistentExt::getAll, and the
                // result is cached per entry.
                getPersistentFieldDecodedSync(
                    convId,
                    conversation.coreInfo?.bizCorePersistentExtraRaw,
                    key,
                    decoder,
                    coreFieldCache,
                    BizCorePersistentExt::getAll
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it reaches the wrapper and the caller; other Exceptions
            // become failure results through toApiError.
            throw e
        } catch (e: Exception) {
            ResultFactory.failure(toApiError(e))
        }
    }

    override suspend fun getSettingPersistentFieldDecoded(
        convId: String,
        key: Int,
        decoder: ExtFieldDecoder
    ): ApiResult<Any?> {
        val isSync = syncEnabled()
        val start = if (metricsReporter != null) System.nanoTime() else 0L
        val opName = "getSettingPersistentFieldDecoded"
        val result = try {
            if (isSync) {
                scope.async(Dispatchers.IO) {
                    getSettingPersistentFieldDecodedSync(convId, key, decoder)
                }.await()
            } else {
                getSettingPersistentFieldDecodedSync(convId, key, decoder)
            }
        } catch (e: Throwable) {
            metricsReporter?.report(
                durationMicros = (System.nanoTime() - start) / 1000,
                operation = opName,
                syncMode = isSync,
                success = false
            )
            throw e
        }
        metricsReporter?.report(
            durationMicros = (System.nanoTime() - start) / 1000,
            operation = opName,
            syncMode = isSync,
            success = true
        )
        return result
    }

    /**
     * Same as the core field worker, but it uses the setting raw bytes, settingFieldCache and
     * BizSettingPersistentExt::getAll.
     */
    private fun getSettingPersistentFieldDecodedSync(
        convId: String,
        key: Int,
        decoder: ExtFieldDecoder
    ): ApiResult<Any?> {
        return try {
            val conversation = provider.findConversation(convId)
            if (conversation == null) {
                ResultFactory.failure(ApiError(-1017, "Conversation not found: $convId", null, null))
            } else {
                getPersistentFieldDecodedSync(
                    convId,
                    conversation.settingInfo?.bizSettingPersistentExtraRaw,
                    key,
                    decoder,
                    settingFieldCache,
                    BizSettingPersistentExt::getAll
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ResultFactory.failure(toApiError(e))
        }
    }

    /**
     * Decodes a single field of [rawBytes], caching both the split field map
     * and each decoded value per conversation.
     */
    private fun getPersistentFieldDecodedSync(
        convId: String,
        rawBytes: ByteString?,
        key: Int,
        decoder: ExtFieldDecoder,
        fieldCache: ConcurrentHashMap<String, ExtCacheEntry>,
        getBinaryData: (ByteString) -> Map<Int, ByteString>
    ): ApiResult<Any?> {
        // No data: nothing to decode
        if (rawBytes == null || rawBytes.size == 0) {
            return ResultFactory.success(null)
        }

        // Check cache: force re-decode if underlying data changed
        var entry = fieldCache[convId]
        // An entry built from different bytes is discarded, so stale field values are never
        // returned after the blob changes.
        if (entry != null && entry.raw != rawBytes) {
            entry = null
        }
        if (entry == null) {
            // The new entry replaces the old one in the map; a thread still holding the old entry
            // finishes against the old bytes.
            entry = ExtCacheEntry(raw = rawBytes)
            fieldCache[convId] = entry
        }

        // Locking the entry serializes splitting and decoding for one conversation's current
        // bytes, while other conversations proceed in parallel.
        synchronized(entry) {
            // containsKey rather than a null check, so a key already found absent (stored as null)
            // returns null without decoding again.
            if (entry.fields.containsKey(key)) {
                return ResultFactory.success(entry.fields[key])
            }

            // Split the blob into its fields once and keep the result
            var decodedMap = entry.decodedMap
            // The blob is split at most once per entry; later keys reuse the stored map.
            if (decodedMap == null) {
                decodedMap = getBinaryData.invoke(entry.raw)
                entry.decodedMap = decodedMap
            }

            val rawValue: ByteString? = decodedMap[key]
            val decoded = if (rawValue != null) {
                // Only the bytes of the requested field reach the decoder; a key missing from the
                // blob yields null.
                decoder.decode(rawValue)
            } else {
                null
            }
            // The result is stored even when null, so the next request for this key returns it
            // directly from the entry.
            entry.fields[key] = decoded

            return ResultFactory.success(decoded)
        }
    }
}
