/*
 * Receives streamed tab chunks and turns the first usable payload into a validated result. It
 * writes that result to TabCacheStore for the next CachedTabList init and hands it to the result
 * ability on the main thread. onChunk and the failure callbacks share hasData, retryCount and
 * requestInFlight. Once hasData is set, later chunks and failures dispatch nothing until an end
 * chunk arrives with no request in flight. The other callbacks do nothing.
 */
package app.ui

import android.os.Looper
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.search.result.tab.bff.EcSimpleTabBffResultAbility

internal class TabRequestCallback(
    private val apiProvider: () -> EcSimpleTabBffResultAbility?,
    private val searchEnterInfo: SearchEnterInfo
) : EcSimpleTabChunkDataCallback {
    override fun onChunk(requestId: Int, isEnd: Boolean, extra: JsonObject?) {
        if (!BffOptimizeFlag.isOptimizeEnabled()) return
        // A non-final chunk marks the request in flight. An end chunk with nothing in flight
        // clears hasData and retryCount, so a new cycle can dispatch again.
        if (!isEnd) {
            requestInFlight = true
        } else if (!requestInFlight) {
            // 不在请求中时重置解析状态
            if (hasData || retryCount > 0) {
                EcSimpleTabLogger.log { "request state reset requestInFlight=$requestInFlight" }
            }
            hasData = false
            retryCount = 0
        } else {
            // 请求进行中，不重置状态
            EcSimpleTabLogger.log { "request end skip reset requestId=$requestId" }
        }
        // This is set on every chunk, so only onEmptyProtocol or onFailed can let the next end
        // chunk reset state.
        requestInFlight = true
        if (hasData) {
            return
        }
        val itemsData = parseChunkItems(extra)
        // 没有数据体时不下发结果，最多记录 3 次等待后续 chunk
        if (itemsData == null && (extra == null || JsonHelper.unwrap(extra) == null)) {
            // The cap of 3 only limits the counting and logging; the chunk is ignored either way.
            if (retryCount < 3) {
                retryCount += 1
                EcSimpleTabLogger.log { "request chunk payload missing requestId=$requestId isEnd=$isEnd retry=$retryCount" }
            }
            return
        }
        hasData = true
        EcSimpleTabLogger.log { "request chunk receive data ${itemsData?.items?.size}" }
        // Single-tab entries dispatch a null-data result with reason single_tab_constraint and
        // skip validation and caching.
        if (EcSimpleTabInitialTabHelper.isSingleTab(searchEnterInfo)) {
            EcSimpleTabLogger.log { "request chunk single tab constraint apply" }
            dispatchResult(EcSimpleTabBffValidateResult(null, fallbackReason = "single_tab_constraint"))
            return
        }
        val validateResult = EcSimpleTabValidator.createItem(itemsData, "chunk_first_response")
        validateResult.data?.let { dataValue ->
            // 校验通过的数据写入缓存，供初始化时读取
            TabCacheStore.write(dataValue)
        }
        EcSimpleTabLogger.log { "request chunk validate end requestId=$requestId isValid=${validateResult.data != null}" }
        dispatchResult(validateResult)
    }

    override fun onEmptyProtocol(requestId: Int, extra: JsonObject?) {
        // Reports only if no data has arrived yet, then clears requestInFlight so that the next
        // end chunk resets state.
        reportFailure("empty_protocol")
        requestInFlight = false
    }

    override fun onFailed(t: Throwable?) {
        reportFailure("request_failed")
        requestInFlight = false
    }

    override fun onSessionStart(session: ChunkSession) {}

    override fun onChunkDecoded(
        chunk: JsonObject?,
        session: ChunkSession,
        requestId: Int,
        isEnd: Boolean,
        startTime: Long,
        endTime: Long
    ) {}

    override fun onChunkReceived(chunk: JsonObject?, session: ChunkSession, requestId: Int, isEnd: Boolean) {}

    override fun onRequestError(request: ChunkRequest, error: Throwable?, extra: Any?) {}

    override fun onRequestStart(
        requestId: Int,
        path: String?,
        statusCode: Int?,
        startTime: Long,
        sendTime: Long,
        receiveTime: Long
    ) {}

    override fun onChunkStart(requestId: Int, isEnd: Boolean, extra: JsonObject?) {}

    override fun onEvent(event: ChunkEvent, params: Map<String, Any>) {}

    override fun onRequestEnd(
        requestId: Int,
        path: String?,
        statusCode: Int?,
        startTime: Long,
        sendTime: Long,
        receiveTime: Long
    ) {}

    override fun onProtocolKeys(requestId: Int, keys: List<String>) {}

    // 运行状态指标
    private var hasData = false
    private var retryCount = 0
    private var requestInFlight = false

    /**
     * Bound to the main looper so that posted results run on the UI thread.
     */
    private val handler = BPEAHandler(Looper.getMainLooper())

    // 解析 chunk 中的 items（非法项累计丢弃数）
    private fun parseChunkItems(extra: JsonObject?): EcSimpleTabBffItemsData? {
        if (extra == null) {
            return null
        }
        val payload = JsonHelper.unwrap(extra) ?: return null
        // A non-array items field and a failing lookup both give null and are logged as missing.
        val itemsArray = runCatching {
            val element = payload.get("items")
            if (element is JsonArray) element.asJsonArray else null
        }.getOrNull()
        if (itemsArray == null) {
            EcSimpleTabLogger.log { "request chunk items missing" }
            return null
        }
        var discardItems = 0
        val items = ArrayList<EcSimpleTabBffItemData>()
        // Entries that are not objects, or whose key optString returns null, are counted as
        // discarded. For example, 5 entries with one bare string and one missing key give 3 items
        // and discardItems=2.
        itemsArray.forEach { element ->
            val obj = runCatching {
                if (element is JsonObject) element.asJsonObject else null
            }.getOrNull()
            if (obj == null) {
                discardItems += 1
                return@forEach
            }
            val key = JsonHelper.optString(obj, "key")
            if (key == null) {
                discardItems += 1
                return@forEach
            }
            // 解析多分类类型
            val typeString = JsonHelper.optString(obj, "type")
            val type =
                TabKindParser.parseTabKind(typeString) ?: EcSimpleTabItemType.UNKNOWN
            items.add(EcSimpleTabBffItemData(type, key))
        }
        val itemsData = EcSimpleTabBffItemsData(items)
        EcSimpleTabLogger.log {
            "request chunk items parsed itemsSize=${items.size} discardItems=$discardItems/${itemsArray.size()}"
        }
        return itemsData
    }

    private fun reportFailure(reason: String) {
        // 仅在尚未得到数据时上报失败原因
        if (!BffOptimizeFlag.isOptimizeEnabled()) return
        // hasData also marks that a result was dispatched, so a failure after a chunk result, or a
        // second failure, sends nothing.
        if (!hasData) {
            hasData = true
            EcSimpleTabLogger.log { "request fail report reason=$reason" }
            dispatchResult(
                EcSimpleTabBffValidateResult(null, fallbackReason = reason)
            )
        }
    }
    // 调度请求结果，如需要则切回主线程执行
    private fun dispatchResult(result: EcSimpleTabBffValidateResult) {
        val runnable = Runnable { apiProvider.invoke()?.onBuildTab(result) }
        // On the main thread the result runs synchronously; otherwise it is posted to the main
        // handler. apiProvider is called only when the runnable runs, so a null ability at that
        // moment drops the result.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            ViewUtils.postTo(handler, runnable)
        }
    }
}
