/*
 * Preloads the mall homepage when a tab is touched, clicked or scrolled. clickPreload chooses
 * between a chunked stream preload and a PowerPreload start. Chunked mode is gated on config,
 * login, first visit and an experiment. It returns false when it bails out: no network, a failed
 * cache registration, or an uninitialized PowerPreload. The chunked path registers a fresh
 * deferred in the chunk preload cache manager and only issues a request when that deferred is the
 * one stored. The fetch then runs through ChunkPreloadFetch or a BffStreamCallback subscription,
 * and outcomes are reported through EventTracker stages and reportResult status codes.
 */
package app.ui

import android.os.Bundle
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreload
import com.ss.android.ugc.aweme.ecommerce.mall.preload.ShopMixMallDataPreloadChunk
import com.ss.android.ugc.aweme.ecommerce.mixmall.parse.dto.page.ECMixMallPageDTO
import com.ss.android.ugc.aweme.ecommerce.mixmall.settings.EcMixMallChunkPreloadExp
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.launcher.service.launcher.ILauncherTaskApi
import com.ss.android.ugc.aweme.preload.PreloadExtraInfo
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ClickPreloadHelper {

    /**
     * 构建点击预加载的上报参数
     */
    fun buildClickPreloadParams(preloadSource: String?): PreloadEventParams {
        // TAB_TOUCH_DOWN and PAGE_SCROLL share one report label; any other value, including null,
        // falls back to unknown_preload.
        val sourceName = when (preloadSource) {
            PreloadSource.TAB_TOUCH_DOWN.value, PreloadSource.PAGE_SCROLL.value -> "tab_touch_down"
            PreloadSource.TAB_CLICK.value -> "tab_click"
            else -> "unknown_preload"
        }
        // listType, index, scene and api_path are fixed, so only preloadSource changes with the
        // argument.
        return PreloadEventParams(
            listType = "0",
            index = 0,
            triggerScene = "preload_on_click",
            preloadSource = sourceName,
            extraParams = mapOf("feed_tab_index" to 0),
            reportExtra = mapOf("api_path" to "api/v1/mall/homepage/bff/get")
        )
    }

    /**
     * 点击预加载入口
     */
    fun clickPreload(bundle: Bundle, activity: HostActivity, preloadSource: PreloadSource): Boolean {
        PaymentLogger.log("MixMall ClickPreload in...")
        // The tracker's errorMessage field holds the preload source name here, not an error.
        val tracker = PageLoadTrackerHolder.currentTracker()?.apply {
            templateTime = System.currentTimeMillis()
            errorMessage = preloadSource.value
        }
        // The chunk path later reads this key back from the same bundle as apiSource.
        bundle.putString("preload_api_source", preloadSource.value)
        val chunkEnabled = EcMixMallChunkConfigProvider.config.enable == 1
        val isLogin = AccountUtils.isLoggedIn()
        val isFirstVisit = ShopTabTracker.isFirstVisit
        // Example: chunk enabled and logged in, but not a first visit, gives chunkAvailable false.
        // useChunk is then false, and the PowerPreload path starts ShopMixMallDataPreload.
        val chunkAvailable = chunkEnabled && isLogin && isFirstVisit
        val useChunk = if (chunkAvailable) {
            EcMixMallChunkPreloadExp.value.enable == 1
        } else {
            false
        }
        postMain3()
        // Lazy power preload init is only attempted on the non-chunk path, and a failure is
        // reported without stopping the preload.
        if (!useChunk) {
            val cfg = MallPerfConfig.currentModel()
            if (cfg?.enableLazyInitBeforePreloadApi == 1) {
                runCatching {
                    ServiceManager.get().getService(ILauncherTaskApi::class.java).initPowerPreload()
                }.onFailure { e ->
                    PreloadErrorReporter.report(e, PreloadErrorType.PRELOAD_API, "ec_mmk_power_preload_init_fail", null)
                }
            }
        }
        // Shared state on ShopMixMallDataPreload; the activity is held weakly, and the chunk path
        // reads it back for the index param.
        ShopMixMallDataPreload.isPrefetch = false
        ShopMixMallDataPreload.activityRef = WeakReference(activity)
        val startTime = System.currentTimeMillis()
        EventTracker.reportStage(PreloadStage.TRY_PRELOAD.stage, 0L, null)
        val requestType = MallRequestType.PRELOAD.type
        val commonTags = mapOf(
            "mall_request_type" to requestType,
            "mall_request_scene" to "ttmall_homepage"
        )
        // The offline check runs after TRY_PRELOAD is reported. Status codes: -3 means no network,
        // -2 an uninitialized PowerPreload, -1 a fetch failure and 0 success.
        if (!NetworkUtils.isNetworkAvailable(AppContextHolder.getContext())) {
            PaymentLogger.log("MixMall ClickPreload Error: NoNetWork")
            EventTracker.reportStage(PreloadStage.PRELOAD_FAIL.stage, System.currentTimeMillis() - startTime, mapOf("error_msg" to PreloadErrorMsg.NETWORK_UNAVAILABLE.errMsg))
            EventTracker.reportRequest(commonTags, false)
            reportResult(buildClickPreloadParams(preloadSource.value), -3, "network unavailable", System.currentTimeMillis() - startTime)
            tracker?.errorCode = PreloadStatus.NETWORK_UNAVAILABLE.value
            return false
        }
        EventTracker.reportStage(PreloadStage.PRELOAD.stage, System.currentTimeMillis() - startTime, null)
        EventTracker.reportRequest(commonTags, true)
        if (useChunk) {
            val preloadChannel = bundle.getString("preload_channel")
            // Preread stays off for bundles from the ec_mix_mall_prefetch channel, even when the
            // experiment enables it.
            val enablePreread = EcMixMallChunkPreloadExp.value.enablePreread == 1 && preloadChannel != "ec_mix_mall_prefetch"
            PaymentLogger.log("MixMall ClickPreload RealStartPreload")
            val chunkTracker = PageLoadTrackerHolder.currentTracker()
            chunkTracker?.templateLoadTime = System.currentTimeMillis()
            val waitTime = System.currentTimeMillis() - PerfTracker.current().launchTime
            EventTracker.reportWaitTime(waitTime)
            val apiSource = bundle.getString("preload_api_source")
            val requestId = PreloadRequestUtil.buildRequestId(bundle)
            val diversionParams = bundle.getString("diversion_params", "") ?: ""
            val mallExtraInfo = bundle.getString("mall_extra_info")
            val requestParams = ShopBffDataSource.buildRequestParams(diversionParams, mallExtraInfo, requestId, buildClickPreloadParams(apiSource), null)
            val shopTabParams = n_2()
            shopTabParams.LJJII(PositionParams.position(), "position")
            // The index comes from the weakly held activity set above; the cast passes null
            // through if that activity has been collected.
            if (!MallPerfConfig.isIndexDisabled()) {
                shopTabParams.LJJII(PositionParams.indexOf(ShopMixMallDataPreload.activityRef?.get() as HostActivity?), "index")
            }
            requestParams.LJJI("shop_tab_params", shopTabParams)
            chunkTracker?.templateRenderTime = System.currentTimeMillis()
            chunkTracker?.lynxEngine = requestParams
            PreloadWarmupHelper.warmUp()
            var preloadKeys: List<String>? = null
            var extraInfo: PreloadExtraInfo? = null
            // A preload_key in the bundle pins the key list to that single literal key and builds
            // extraInfo for the BFF path. Otherwise keys come from the configured tabs, and an
            // empty list becomes null.
            if (bundle.containsKey("preload_key")) {
                preloadKeys = listOf("preload_key")
                extraInfo = PreloadExtraInfo(-1, null, requestId, "api/v1/mall/homepage/bff/get", listOf("preload_key"))
            } else {
                preloadKeys = ArrayUtils.collectTabs(PreloadTabConfigProvider.tabs).takeIf { it.isNotEmpty() }
            }
            val newDeferred = DeferredFactory.createSubject<ApiResult<PageResponse<ECMixMallPageDTO>>>()
            val enableOptAnr = EcMixMallChunkPreloadExp.value.optAnr == 1
            // Entries expire 30000 ms from now unless the bundle overrides it; for example,
            // preload_expire_time 5000 puts the deadline 5 s ahead.
            val expireTime = if (bundle.containsKey("preload_expire_time")) bundle.getInt("preload_expire_time") else 30000
            val deadline = System.currentTimeMillis() + expireTime
            val requestHeaders = ShopBffDataSource.buildHeaders(bundle)
            // enableOptAnr picks getOrPutConcurrent over getOrPutSync and is later passed on as
            // the fetch's removeOnFail, so cleanup uses the matching removal. An exception or a
            // null result aborts with false.
            val deferred = try {
                if (enableOptAnr) {
                    ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.getOrPutConcurrent(
                        requestHeaders,
                        requestParams,
                        preloadKeys,
                        deadline,
                        newDeferred,
                        if (enablePreread) PreloadMode.PREREAD else PreloadMode.NORMAL
                    )
                } else {
                    ShopMixMallDataPreloadChunk.chunkPreloadCacheManager.getOrPutSync(
                        requestHeaders,
                        requestParams,
                        preloadKeys,
                        deadline,
                        newDeferred,
                        if (enablePreread) PreloadMode.PREREAD else PreloadMode.NORMAL
                    )
                }
            } catch (e: Exception) {
                null
            } ?: run {
                postMain3()
                return false
            }

            // 命中已有的预加载任务时不再重复请求
            if (deferred !== newDeferred) {
                postMain3()
            } else {
                // With optTask the fetch runs as a coroutine in preloadScope; otherwise the stream
                // from getShopBffStreamData is subscribed with BffStreamCallback.
                if (EcMixMallChunkPreloadExp.value.optTask == 1) {
                    ShopMixMallDataPreloadChunk.preloadScope.launch(block = ChunkPreloadFetch(apiSource, requestParams, requestHeaders, extraInfo, enablePreread, newDeferred, startTime, preloadSource, enableOptAnr))
                } else {
                    ShopBffDataSource.instance.getShopBffStreamData(ShopBffDataSource.buildPaths(apiSource, true), requestParams, requestHeaders, extraInfo).subscribe(BffStreamCallback(enableOptAnr, newDeferred, startTime, preloadSource, enablePreread))
                }
            }
            // Returns true both when a new request was started and when an existing one was
            // reused.
            return true
        }
        val powerPreload = PowerPreloadManager.current()
        if (powerPreload == null) {
            PaymentLogger.log("MixMall ClickPreload PRELOAD_FAIL")
            EventTracker.reportStage(PreloadStage.PRELOAD_FAIL.stage, System.currentTimeMillis() - startTime, mapOf("error_msg" to PreloadErrorMsg.UNINITIALIZED.errMsg))
            reportResult(buildClickPreloadParams(preloadSource.value), -2, "power preload not initialized", System.currentTimeMillis() - startTime)
            return false
        }
        PaymentLogger.log("MixMall ClickPreload Start")
        // The chunk data class is chosen whenever chunkAvailable is true, even when the experiment
        // turned useChunk off.
        powerPreload.start(bundle, if (chunkAvailable) ShopMixMallDataPreloadChunk::class.java else ShopMixMallDataPreload::class.java, PowerPreloadCallback(startTime, preloadSource), false)
        return true
    }

    fun reportResult(params: PreloadEventParams, statusCode: Int, statusMsg: String, duration: Long) {
        // Reporting is launched on Dispatchers.IO in the app-wide scope, so callers return without
        // waiting for it.
        AppCoroutineScope.INSTANCE.launch(Dispatchers.IO, block = PreloadReporterTask(params, statusCode, statusMsg, duration))
    }
}
