/*
 * Builds landing-message request bodies from landing parameters, and decides whether a preloaded
 * result can serve a given request. Preloads live in the file-level concurrent map preloadCache,
 * keyed by a caller-supplied preload key. checkPreload returns an entry's result flow only when
 * the cached request matches the new one and its result, once present, is still within the
 * configured expiry. Entries that do not match or have expired are removed at once. Unless silent,
 * each outcome is published as a preload status event.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.landing.LandingMessageRequestBody
import com.ss.android.ugc.aweme.im.b2c.platformization.ConvContext
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject

// 预加载内存缓存
private val preloadCache by lazy { ConcurrentHashMap<String, PreloadEntry>() }
/**
 * Read from settings on first access and kept for the rest of the process; checkPreload compares
 * result age against it.
 */
private val preloadExpireMs by lazy { SettingsData.imPreloadLandingMessageCacheExpiredTime() }
private val preloadMutex = Mutex()

internal object ChatLandingHelper {
    /**
     * 将 [LandingParams] 转为 [LandingMessageRequestBody]
     */
    fun buildRequestBody(landingParams: LandingParams): LandingMessageRequestBody {
        val convContext = ConvContext(buildConversationId(landingParams.targetId), landingParams.sourceType)
        // sourceType 为 1 时取 targetId，为 2 时取视频广告的 creative id
        val creativeId = when (landingParams.sourceType) {
            1 -> landingParams.targetId
            2 -> landingParams.aweme?.commonAdData?.creativeIdStr ?: ""
            else -> ""
        }
        // Only sourceType 2 with a raw ad produces extra JSON; an exception while building it
        // makes adsExtra null instead of failing the whole build.
        val adsExtra = if (landingParams.sourceType == 2) {
            landingParams.aweme?.awemeRawAd?.let {
                val itemId = landingParams.aweme?.aid ?: ""
                try {
                    JSONObject().also { json ->
                        json.put("creative_id", it.creativeId.toLong())
                        json.put("item_id", itemId)
                        json.put("tt_clid", it.onsiteClickId)
                    }.toJsonString()
                } catch (e: Exception) {
                    null
                }
            }
        } else null
        // A targetId of "12345" gives uid 12345, and a non-numeric id such as "shop_1" gives 0.
        val uid = landingParams.targetId.toLongOrNull() ?: 0L
        return LandingMessageRequestBody(
            convContext,
            uid,
            creativeId,
            adsExtra,
            1,
            null,
        )
    }

    /**
     * 检查是否有预加载缓存可用
     */
    fun checkPreload(
        preloadKey: String,
        requestBody: LandingMessageRequestBody,
        chatSession: String,
        silent: Boolean = false,
    ): StateFlow<PreloadResult?>? {
        // Each early exit uses return@run, so the status report below still runs for every
        // outcome.
        val (status, flow) = run {
            val entry = preloadCache[preloadKey] ?: return@run "not_preload" to null

            val existingRequest = entry.requestBody
            val existingFlow = entry.resultFlow ?: return@run "not_preload" to null

            val flow = existingFlow.asStateFlow()
            val currentRequest = requestBody
            // A difference in any of these four fields means the preload was made for another
            // request, so the entry is dropped and cannot be served later.
            if (existingRequest == null ||
                currentRequest.convContext != existingRequest.convContext ||
                currentRequest.uid != existingRequest.uid ||
                currentRequest.businessId != existingRequest.businessId ||
                currentRequest.extra != existingRequest.extra
            ) {
                preloadCache.remove(preloadKey)
                return@run "invalid_request_parameter" to null
            }

            // A null value means the fetch is still running, so the flow is returned without an
            // age check and the caller can wait on it. With fetchTime 10_000, now 15_000 and an
            // expiry of 3_000, the age is 5_000 > 3_000 and the entry is removed. A missing
            // fetchTime counts as 0.
            val value = flow.value
            if (value != null) {
                val isExpired =
                    System.currentTimeMillis() - (value.response?.fetchTime ?: 0L) > preloadExpireMs
                if (isExpired) {
                    preloadCache.remove(preloadKey)
                    return@run "expired" to null
                }
            }

            "none" to flow
        }

        // 上报预加载状态
        if (!silent) {
            // This read happens after any removal above, so "expired" and
            // "invalid_request_parameter" reports carry a null source.
            val exportFrom = preloadCache[preloadKey]?.source
            // Publishing runs in a new IO scope and is not awaited.
            CoroutineScope(Dispatchers.IO).launch {
                ImEventPublisher.publish(
                    PreloadStatusEvent(
                        exportFrom = exportFrom,
                        status = status,
                        chatSession = chatSession
                    )
                )
            }
        }

        // The flow is non-null only when the status is "none".
        return flow
    }

}
