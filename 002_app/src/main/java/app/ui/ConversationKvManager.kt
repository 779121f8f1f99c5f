/*
 * Provides the conversation key-value API on top of a storage layer and times each call for an
 * optional monitor. Every public method follows the same pattern, checked again on each call
 * through enabled(). When it returns true, the store call runs in an async block on Dispatchers.IO
 * within the given scope, and the method awaits its result. Otherwise the store is called directly
 * on the caller's thread. Store exceptions become failed ApiResults in both modes, and each method
 * reports elapsed microseconds to the monitor when one is present.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * 基于存储层 [ConversationKvOperations] 的 KV 接口实现（值仅支持 [StringKvValue]）。
 *
 * [enabled] 为 true 时，调用在 [scope] 上以 Dispatchers.IO 异步执行并等待结果；否则在调用线程同步调用存储层。
 *
 * 监控：传入 [monitor] 后，会统计每次 KV 调用的耗时（微秒）并调用 [ConversationEntity.report]。
 *
 * @param storeProvider 提供存储层实例
 * @param scope 用于 launch KV 任务的 CoroutineScope
 * @param enabled 是否启用内部 launch 异步执行（false 时在调用线程同步调用存储层）
 * @param monitor 可选的 KV 监控器；传入后自动统计耗时并上报
 */
class ConversationKvManager(
    private val storeProvider: () -> ConversationKvOperations,
    private val scope: CoroutineScope,
    private val enabled: () -> Boolean,
    private val monitor: ConversationEntity?
) : ConversationApi2 {

    /**
     * Read errors always pass through wrapError, so even an ApiError3 thrown by the store gets
     * wrapped again, unlike the write methods.
     */
    override suspend fun getDraft(conversationId: String, key: String): ApiResult<String> {
        // The clock is read only when a monitor exists; otherwise 0 is stored, and it is never
        // used because every report call is null-safe on monitor.
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val op = "getString"
        if (enabled()) {
            val result = try {
                // The store instance is fetched inside the IO block, so the provider runs off the
                // calling thread on this path.
                scope.async(Dispatchers.IO) {
                    try {
                        ApiResult.success(storeProvider().getKvValue(conversationId, key))
                    } catch (t: Throwable) {
                        ApiResult.failure(wrapError("getString", t))
                    }
                }.await()
            } catch (t: Throwable) {
                // This catch only sees exceptions escaping await, such as cancellation, because
                // the inner catch already turns store errors into failures. Here the fourth report
                // argument is false and the exception is rethrown.
                monitor?.report((System.nanoTime() - startNs) / 1000, op, true, false)
                throw t
            }
            // Elapsed time is integer nanoseconds divided by 1000, for example 2,500,400 ns gives
            // 2500 µs, and anything under 1000 ns reports 0.
            monitor?.report((System.nanoTime() - startNs) / 1000, op, true, true)
            return result
        }
        // In the synchronous path the third report argument is false.
        return try {
            ApiResult.success(storeProvider().getKvValue(conversationId, key))
        } catch (t: Throwable) {
            ApiResult.failure(wrapError(op, t))
        } finally {
            // finally reports with the fourth argument true even when the store threw, since that
            // throwable was already converted into a failure result.
            monitor?.report((System.nanoTime() - startNs) / 1000, op, false, true)
        }
    }

    /**
     * A write failure keeps an ApiError3 thrown by the store as it is and wraps any other
     * throwable.
     */
    override suspend fun upsert(conversationId: String, key: String, value: StringKvValue): ApiResult<Boolean> {
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val op = "upsert"
        if (enabled()) {
            val result = try {
                scope.async(Dispatchers.IO) {
                    try {
                        ApiResult.success(storeProvider().insertOrUpdateKv(conversationId, key, value.unwrapValue()))
                    } catch (t: Throwable) {
                        ApiResult.failure(t.toConversationError("upsert"))
                    }
                }.await()
            } catch (t: Throwable) {
                monitor?.report((System.nanoTime() - startNs) / 1000, op, true, false)
                throw t
            }
            monitor?.report((System.nanoTime() - startNs) / 1000, op, true, true)
            return result
        }
        return try {
            ApiResult.success(storeProvider().insertOrUpdateKv(conversationId, key, value.unwrapValue()))
        } catch (t: Throwable) {
            ApiResult.failure(t.toConversationError(op))
        } finally {
            monitor?.report((System.nanoTime() - startNs) / 1000, op, false, true)
        }
    }

    /**
     * Converts each value to its string form before one insertOrUpdateKvMap call for the
     * conversation.
     */
    override suspend fun upsertMap(conversationId: String, items: Map<String, KvValue>): ApiResult<Boolean> {
        val startNs = if (monitor != null) System.nanoTime() else 0L
        // This label is the same one upsert uses, so the monitor gets the same op string from both
        // methods.
        val op = "upsert"
        if (enabled()) {
            val result = try {
                scope.async(Dispatchers.IO) {
                    try {
                        val store = storeProvider()
                        // If unwrapValue throws here, the failure is caught below and returned as
                        // a failed ApiResult.
                        val valueMap = items.mapValues { it.value.unwrapValue() }
                        ApiResult.success(store.insertOrUpdateKvMap(conversationId, valueMap))
                    } catch (t: Throwable) {
                        ApiResult.failure(t.toConversationError("upsert"))
                    }
                }.await()
            } catch (t: Throwable) {
                monitor?.report((System.nanoTime() - startNs) / 1000, op, true, false)
                throw t
            }
            monitor?.report((System.nanoTime() - startNs) / 1000, op, true, true)
            return result
        }
        return try {
            val store = storeProvider()
            val valueMap = items.mapValues { it.value.unwrapValue() }
            ApiResult.success(store.insertOrUpdateKvMap(conversationId, valueMap))
        } catch (t: Throwable) {
            ApiResult.failure(t.toConversationError(op))
        } finally {
            monitor?.report((System.nanoTime() - startNs) / 1000, op, false, true)
        }
    }

    /**
     * Passes both lists straight to batchGetKv. The result maps each conversation id to its own
     * key-to-string map.
     */
    override suspend fun batchGetString(conversationIds: List<String>, keys: List<String>): ApiResult<Map<String, Map<String, String>>> {
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val op = "batchGetString"
        if (enabled()) {
            val result = try {
                scope.async(Dispatchers.IO) {
                    try {
                        ApiResult.success(storeProvider().batchGetKv(conversationIds, keys))
                    } catch (t: Throwable) {
                        ApiResult.failure(wrapError("batchGetString", t))
                    }
                }.await()
            } catch (t: Throwable) {
                monitor?.report((System.nanoTime() - startNs) / 1000, op, true, false)
                throw t
            }
            monitor?.report((System.nanoTime() - startNs) / 1000, op, true, true)
            return result
        }
        return try {
            ApiResult.success(storeProvider().batchGetKv(conversationIds, keys))
        } catch (t: Throwable) {
            ApiResult.failure(wrapError(op, t))
        } finally {
            monitor?.report((System.nanoTime() - startNs) / 1000, op, false, true)
        }
    }

    /**
     * batchData is keyed by conversation id, and each entry holds that conversation's key-to-value
     * map, all written with one batchUpdateKv call.
     */
    override suspend fun batchUpsertMultiple(batchData: Map<String, Map<String, KvValue>>): ApiResult<Boolean> {
        val startNs = if (monitor != null) System.nanoTime() else 0L
        val op = "batchUpsertMultiple"
        if (enabled()) {
            val result = try {
                scope.async(Dispatchers.IO) {
                    try {
                        val store = storeProvider()
                        // For example, {"c1": {"k": StringKvValue("v")}} becomes {"c1": {"k":
                        // "v"}}.
                        val batchMapsString = batchData.mapValues { it.value.mapValues { v -> v.value.unwrapValue() } }
                        ApiResult.success(store.batchUpdateKv(batchMapsString))
                    } catch (t: Throwable) {
                        ApiResult.failure(t.toConversationError("batchUpsertMultiple"))
                    }
                }.await()
            } catch (t: Throwable) {
                monitor?.report((System.nanoTime() - startNs) / 1000, op, true, false)
                throw t
            }
            monitor?.report((System.nanoTime() - startNs) / 1000, op, true, true)
            return result
        }
        return try {
            val store = storeProvider()
            val batchMapsString = batchData.mapValues { it.value.mapValues { v -> v.value.unwrapValue() } }
            ApiResult.success(store.batchUpdateKv(batchMapsString))
        } catch (t: Throwable) {
            ApiResult.failure(t.toConversationError(op))
        } finally {
            monitor?.report((System.nanoTime() - startNs) / 1000, op, false, true)
        }
    }

    companion object {
        /**
         * The when is used as an expression, so it must be exhaustive. Adding another KvValue
         * subtype would need a branch here.
         */
        private fun KvValue.unwrapValue(): String = when (this) {
            is StringKvValue -> value
        }

        /**
         * Uses code -1 and builds the message from the op label and t.message. A null message is
         * rendered as the text null by the string template.
         */
        private fun wrapError(op: String, t: Throwable): ApiError3 =
            ApiError3(-1, "ConversationKvManager.$op failed: ${t.message}", t)

        // Keeps an existing ApiError3 as is, wraps any other failure.
        private fun Throwable.toConversationError(op: String): ApiError3 =
            (this as? ApiError3) ?: wrapError(op, this)
    }
}
