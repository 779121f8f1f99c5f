/*
 * Receives image-load callbacks for one scene and writes a one-line log for each qualifying load.
 * Unless the load is sampled out, it also sends an analytics event from a background coroutine.
 * Load details go into one shared concurrent map, which each event copies and enriches with
 * device, memory, cache and message timing figures. The scale strategy, that map and the sampling
 * decision are created on first use and then reused, through a lazy holder when the configured
 * mode is negative and a nullable field otherwise. Successful loads reported through
 * onImageLoadFinished also stamp the message with the load time, so the next load can report the
 * gap.
 */
package app.ui

import com.bytedance.ttnet.TTNetInit
import com.ss.android.ugc.aweme.im.common.experiment.IMImageCacheSizeSetting
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.MiloFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.perf.PerfFeature
import com.ss.android.ugc.aweme.im.saas.host.api.im.utils.IMALogApi
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.launch
import org.json.JSONObject

class ImageLoadTracker2(
    val scene: String,
    val message: ChatMessage2? = null,
    val extraParams: Map<String, String>? = null,
    val trackingService: EventSender3? = AccountService2.eventTracking()
) : ImageInfoCallback {

    // A negative mode keeps values in lazy holders; otherwise they are cached in plain fields.
    private val lazyMode: Int = LazyInitConfig.mode

    /**
     * Cached sampling decision for the non-lazy mode; it stays null until perfSamplingDecision
     * first computes it.
     */
    private var perfSampled: Boolean? = null
    /**
     * Only one of lazyLoadConfig and cache is used, chosen by lazyMode, and cacheMap hides which
     * one.
     */
    private val lazyLoadConfig: LazyValue<ConcurrentHashMap<String, String>>? = if (lazyMode < 0) {
        LazyFactory.create<ConcurrentHashMap<String, String>> {
            ConcurrentHashMap()
        }
    } else null
    private var cache: ConcurrentHashMap<String, String>? = null

    /**
     * Fills params with the sender flag, timing, disk, CPU, traffic, memory and cache figures,
     * then copies extra over them, so keys in extra win on collision.
     */
    fun addDeviceMetrics(params: MutableMap<String, String>, extra: Map<String, String>?) {
        params["is_send"] = senderFlag()
        val message = message
        // Server time minus the message creation time; empty when there is no message or when
        // createdAt is zero or negative.
        params["time_from_msg_sent"] = if (message != null && message.createdAt > 0L) {
            (AccountService2.appService().serverTimeMills - message.createdAt).toString()
        } else {
            ""
        }
        // Divided by 1048576, e.g. 3221225472 gives 3072.
        params["disk_space"] = (DeviceInfoUtils.getAvailableDiskSpace() / 1048576).toString()
        val miloFeature = MiloFeature.instance
        params["cpu_usage"] = String.format("%.3f", miloFeature.current()?.cpuUsage())
        params["cpu_speed"] = String.format("%.3f", miloFeature.current()?.cpuSpeed())
        params["upload_traffic"] = miloFeature.current()?.uploadTraffic().toString()
        params["download_traffic"] = miloFeature.current()?.downloadTraffic().toString()
        // Any exception while reading memory drops both memory keys instead of failing the whole
        // report.
        val memoryInfo: MemoryInfo? = try {
            val applicationContext = AccountService2.appService().applicationContext
            MemoryInfo().also {
                it.totalMemory = DeviceInfoUtils.getTotalMemory(applicationContext)
                it.availableMemory = DeviceInfoUtils.getAvailableMemory(applicationContext)
            }
        } catch (e: Exception) {
            null
        }
        if (memoryInfo != null) {
            params["memory_available"] = (memoryInfo.availableMemory / 1024).toString()
            params["memory_total"] = (memoryInfo.totalMemory / 1024).toString()
        }
        if (extra != null) {
            val cacheSpace = extra["cache_space"]
            if (cacheSpace != null) {
                // Prefer the stored limit, then the configured size, then 512 MB.
                val total: Long = if (ImageCacheStore.getCacheSizeLimit(cacheSpace) > 0L) {
                    ImageCacheStore.getCacheSizeLimit(cacheSpace)
                } else {
                    IMImageCacheSizeSetting.config.cacheSizeMap[cacheSpace] ?: 536870912L
                }
                params["cache_space_total"] = (total / 1024).toString()
                // Stored usage divided by the total, e.g. 268435456 used of 536870912 gives
                // "0.500".
                params["cache_space_usage"] = String.format(
                    "%.3f",
                    ImageCacheStore.storage().getLong("cache_space_used_$cacheSpace", 0L).toDouble() / total
                )
            }
            params.putAll(extra)
        }
    }

    /**
     * Returns the tracker's map, created on first use; callbacks write load details into it and
     * background coroutines copy it.
     */
    fun cacheMap(): ConcurrentHashMap<String, String> {
        if (lazyMode < 0) {
            return lazyLoadConfig!!.value
        }
        return cache ?: ConcurrentHashMap<String, String>().also {
            cache = it
        }
    }

    private val lazyScaleStrategy: LazyValue<BaseStickerModel2>? = if (lazyMode < 0) {
        LazyFactory.create<BaseStickerModel2> {
            val scaleFor = ScaleUtils.scaleFor(scene)
            if (scaleFor == 1.0f) {
                FullScaleModel()
            } else PartialScaleModel(scaleFor)
        }
    } else null
    private var strategy: BaseStickerModel2? = null

    /**
     * A scale of exactly 1.0 yields the full-scale model, and any other value a partial model
     * carrying that scale; the result is kept and reused afterwards.
     */
    fun scaleStrategy(): BaseStickerModel2 {
        if (lazyMode < 0) {
            return lazyScaleStrategy!!.value
        }
        var current = strategy
        if (current == null) {
            val scaleFor = ScaleUtils.scaleFor(scene)
            current = if (scaleFor == 1.0f) {
                FullScaleModel()
            } else PartialScaleModel(scaleFor)
            strategy = current
        }
        return current
    }

    /**
     * "1" when the sender id matches the current user id as strings, "0" otherwise, and empty when
     * there is no message.
     */
    fun senderFlag(): String {
        val message = this.message ?: return ""
        return if (message.getSender().toString() == AccountService2.accountService().curUserId) "1" else "0"
    }

    private val lazyPerfSampled: LazyValue<Boolean>? = if (lazyMode < 0) {
        LazyFactory.create<Boolean> {
            scaleStrategy().rate() < 1.0f && PerfFeature.instance.current()?.isHitSample(
                scaleStrategy().ratio,
                scaleStrategy().rate()
            ) == false
        }
    } else null

    /**
     * True means the event is skipped. That needs the strategy's rate below 1.0 and the sample
     * check returning false. A missing perf feature gives null, which is not false, so the event
     * is kept. Example: rate 0.2 with a missed sample gives true.
     */
    val perfSamplingDecision: Boolean
        get() {
            if (lazyMode < 0) {
                return lazyPerfSampled!!.value
            }
            return perfSampled ?: (scaleStrategy().rate() < 1.0f && PerfFeature.instance.current()?.isHitSample(
                scaleStrategy().ratio,
                scaleStrategy().rate()
            ) == false).also { hit ->
                perfSampled = hit
            }
        }

    fun logLoadResult(detail: JSONObject, success: Boolean) {
        AccountService2.appService().applicationContext
        val networkEnabled = try {
            FeatureFlags10.instance.isEnabled()
        } catch (e: Exception) {
            false
        }
        // "1" is written as the network field whenever the flag is off or the check throws.
        val netType = if (networkEnabled) TTNetInit.getEffectiveConnectionType().toString() else "1"
        var baseMsg = "img_load ${if (success) "ok" else "fail"} " +
                "scene=$scene msgId=${message?.getMsgId() ?: 0L} is_send=${senderFlag()} from=${
                    detail.optString(
                        "from"
                    )
                } network=$netType"
        if (!success) {
            // The failure reason prefers the parsed err_desc, then the parsed err_msg, then
            // "Unknown".
            val reason = ScaleUtils.parseErrDesc(detail.optString("err_desc"))
                ?: ScaleUtils.parseErrMsg(detail.optString("err_msg"))
                ?: "Unknown"
            baseMsg += " reason=$reason phase=${detail.optString("fail_phase")} code=${
                detail.optString(
                    "err_code"
                )
            }"
        }
        IMALogApi.get()?.log(if (success) 4 else 6, "Lighten", baseMsg)
    }

    /**
     * Drops null details. Otherwise it logs only when networkAvailable holds and stops if the load
     * is sampled out. It still records the details into the shared map when networkAvailable is
     * false, but sends "aweme_lighten" only when it holds.
     */
    override fun onImageLoadFinished(detail: JSONObject?) {
        if (detail == null) {
            return
        }

        // A numeric "from" above zero counts as available. A missing, non-numeric or non-positive
        // value falls back to the flag, where a disabled or throwing check also counts as
        // available.
        var networkAvailable = detail.optString("from").toIntOrNull()?.let { from ->
            from > 0
        } ?: false
        if (!networkAvailable) {
            AccountService2.appService().applicationContext
            networkAvailable = try {
                !FeatureFlags10.instance.isEnabled()
            } catch (e: Exception) {
                true
            }
        }

        if (networkAvailable) {
            logLoadResult(detail, detail.optBoolean("isSuccess"))
        }

        if (perfSamplingDecision) {
            return
        }

        val isSuccess = detail.optBoolean("isSuccess")
        // These writes happen on the calling thread before the coroutine copies the map, so the
        // event includes this load's fields.
        cacheMap().apply {
            this["width"] = detail.optString("image_width")
            this["height"] = detail.optString("image_height")
            this["error_msg"] = detail.optString("err_msg")
            this["failure_reason"] = ScaleUtils.parseErrDesc(detail.optString("err_desc")) ?: ScaleUtils.parseErrMsg(
                detail.optString("err_msg")
            ) ?: "Unknown"
            this["format"] = detail.optString("image_type")
            AccountService2.appService().applicationContext
            val networkEnabled = try {
                FeatureFlags10.instance.isEnabled()
            } catch (e: Exception) {
                false
            }
            this["network_type"] = if (!networkEnabled) "1" else TTNetInit.getEffectiveConnectionType().toString()
        }
        if (!networkAvailable) return
        BackgroundScope.instance.launch {
            // Copying into a new HashMap keeps the per-event additions out of the shared map.
            val params = HashMap<String, String>(cacheMap())
            params["load_time_from_msg"] = recordLoadTime(isSuccess)
            addDeviceMetrics(params, extraParams)
            trackingService?.onEvent("aweme_lighten", params)
        }
    }

    /**
     * Ignores loads that did not hit the network. Success here means load_status equals "success",
     * and the event carries the raw status.
     */
    override fun onImageLoaded(success: Boolean, url: String?, detail: JSONObject?) {
        if (detail == null) {
            return
        }
        if (!detail.optBoolean("is_request_network")) {
            return
        }

        logLoadResult(detail, detail.optString("load_status") == "success")

        if (perfSamplingDecision) {
            return
        }

        BackgroundScope.instance.launch {
            val params = HashMap<String, String>(cacheMap())
            params["load_status"] = detail.optString("load_status")
            addDeviceMetrics(params, extraParams)
            trackingService?.onEvent("lighten_perf_detail", params)
        }
    }

    /**
     * Returns the milliseconds since the message's stored last_load_time, e.g. a stored 1000 read
     * at time 4000 gives "3000", or empty when the value is absent or unparsable. The old value is
     * read before a successful load overwrites it.
     */
    fun recordLoadTime(b: Boolean): String {
        val lastLoadTime = message?.localExt?.get("last_load_time")?.toLongOrNull()
        val load_time_from_msg = if (lastLoadTime != null) {
            (System.currentTimeMillis() - lastLoadTime).toString()
        } else {
            ""
        }

        val message = message
        if (b && message != null) {
            // The message is fetched again through getMessageBySeq, and its local extra is
            // persisted with a batch update, so the stamp is stored beyond this in-memory message.
            MessageStore.get()?.getMessageBySeq(message.getMsgId())?.let { m ->
                val now = System.currentTimeMillis().toString()
                m.localExt["last_load_time"] = now
                MessageStore.get()?.database?.batchUpdateLocalExt(
                    Collections.singletonList(
                        Pair(
                            m,
                            MiscUtils.singletonMap(Pair("last_load_time", ExtValue2(now)))
                        )
                    ),
                    false,
                    ChatMessageEvent2("mark the image's last load successful time")
                )
            }
        }

        return load_time_from_msg
    }
}
