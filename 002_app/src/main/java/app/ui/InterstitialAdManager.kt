/*
 * Holds the process-wide state of interstitial ad instances, keyed by instance key, and provides
 * the helpers around it: teardown, failure results, event dispatch, analytics reporting and the
 * show request. destroyInstancesByClientKey picks every stored ad whose clientKey matches, then
 * clears tracker entries, releases the instances through the commerce service, and drops active
 * keys, callbacks and contexts before finally removing ad data and sessions under the lock. The
 * four report methods share one gate: a null context logs with no session, while a context without
 * a valid native game context suppresses the event and leaves only a trace line.
 * showInterstitialAd hands off to a fresh requester whose callback carries the completion block.
 */
package app.ui

import android.app.Activity
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minis.model.iaa.MinisRewardedAdData
import com.ss.android.ugc.aweme.structure.saas.ICommerceSaasService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

object InterstitialAdManager {
    /**
     * Only removeAdIfMatches takes this lock; other writes to the maps and sets here go through
     * without it.
     */
    val lock = Any()

    // Ad data by instance key
    val adDataByKey: ConcurrentMap<String, MinisRewardedAdData> = ConcurrentHashMap()

    // Provider session by instance key
    val sessionsByKey: ConcurrentHashMap<String, ProviderSession> = ConcurrentHashMap()

    val initialized = AtomicBoolean(false)

    /**
     * A plain set, not a concurrent one; destroyInstancesByClientKey removes the selected keys
     * from it.
     */
    val activeKeys: MutableSet<String> = mutableSetOf()

    /**
     * Each key can hold several string callbacks; the whole list for a key is dropped when its
     * instance is destroyed.
     */
    val callbacksByKey: MutableMap<String, MutableList<(String) -> Unit>> = mutableMapOf()

    val contextsByKey: ConcurrentHashMap<String, AdContextHolder> = ConcurrentHashMap()

    /**
     * Success is always false, so this only ever describes a failure; buildErrorResult and
     * buildCallbackErrorResult fill the same four fields on other result types.
     */
    fun buildInterstitialResult(errorCode: Int, subErrorCode: Int?, msg: String?): InterstitialResult {
        return (ModelFactory.create(InterstitialResult::class.java, null) as InterstitialResult).apply {
            setSuccess(false)
            setErrorCode(errorCode)
            setErrorMsg(msg)
            setSubErrorCode(subErrorCode)
        }
    }

    /**
     * Teardown for all instances of one client key; a key that matches nothing still triggers
     * releaseAdInstances with an empty list.
     */
    fun destroyInstancesByClientKey(clientKey: String) {
        // Serialized before filtering, so the message shows the whole map as it was at entry.
        val mapJson = JsonParser.toJson(adDataByKey)
        // filterValues returns a new map, so the removals below cannot change which keys are
        // processed.
        val selected = adDataByKey.filterValues { ad -> ad.clientKey == clientKey }
        // The message is built but not emitted anywhere
        StringBuilderPool.release(
            StringBuilderPool.acquire()
                .append("destroyInstanceWhenExitMinis, map json:")
                .append(mapJson)
                .append(", selected:")
                .append(JsonParser.toJson(selected)),
        )

        val keys = selected.keys.toList()
        TrackerUtil.clearInstances(keys)

        // If the service lookup yields null, the safe calls skip release; the handler is notified
        // only when at least one instance was selected.
        pluggableSpi(ICommerceSaasService::class.java)?.releaseAdInstances(selected.keys.toList())
        if (selected.isNotEmpty()) {
            pluggableSpi(ICommerceSaasService::class.java)?.getAdHandler()?.onAdInstancesReleased()
        }

        activeKeys.removeAll(selected.keys)
        selected.keys.forEach { key -> callbacksByKey.remove(key) }
        selected.keys.forEach { key -> contextsByKey.remove(key) }

        // Removal comes last and is conditional: if another caller stored a new ad under the same
        // key after the snapshot, the equality check keeps it.
        selected.forEach { (key, ad) ->
            removeAdIfMatches(key, ad)
        }
    }

    /**
     * Ad data and session for a key are removed together, and only while the stored ad still
     * equals the one passed in, compared with equals.
     */
    fun removeAdIfMatches(key: String, ad: MinisRewardedAdData) {
        synchronized(lock) {
            if (adDataByKey[key] == ad) {
                adDataByKey.remove(key)
                sessionsByKey.remove(key)
            }
        }
    }

    fun buildErrorResult(errorCode: Int, subErrorCode: Int?, msg: String?): AdErrorResult {
        return (ModelFactory.create(AdErrorResult::class.java, null) as AdErrorResult).apply {
            setSuccess(false)
            setErrorCode(errorCode)
            setErrorMsg(msg)
            setSubErrorCode(subErrorCode)
        }
    }

    fun buildCallbackErrorResult(errorCode: Int, subErrorCode: Int?, msg: String?): AdCallbackResult {
        return (ModelFactory.create(AdCallbackResult::class.java, null) as AdCallbackResult).apply {
            setSuccess(false)
            setErrorCode(errorCode)
            setErrorMsg(msg)
            setSubErrorCode(subErrorCode)
        }
    }

    /**
     * A null context falls back to LEGACY, so onAccepted runs; EMITTED means the context handled
     * the event itself; REJECTED drops the event without calling onAccepted.
     */
    fun dispatchAdEvent(
        context: AdContext?,
        event: String,
        data: JSONObject?,
        onAccepted: () -> Unit,
    ) {
        when (context?.handleEvent(event, data) ?: EventDispatchResult.LEGACY) {
            EventDispatchResult.LEGACY -> onAccepted()
            EventDispatchResult.EMITTED -> Unit
            EventDispatchResult.REJECTED -> {
                // The message is built but not emitted anywhere
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("drop stale Native Game ad event=").append(event),
                )
            }
        }
    }

    fun reportInterstitialInit(
        adData: MinisRewardedAdData,
        success: Boolean,
        errorCode: AdErrorCode,
        context: AdContext?,
    ) {
        // No context is treated as the legacy path and logged without a session rather than
        // suppressed.
        if (context == null) {
            MinisEventLogger.logInterstitialInit(adData, success, errorCode, null)
            return
        }
        // A context lacking a native game context drops the event entirely; only the trace line
        // records it.
        val session = context.nativeGameContext ?: run {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_init")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        // A stale session is handled the same way as a missing one, with the same trace text.
        if (!session.isValid()) {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_init")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        MinisEventLogger.logInterstitialInit(adData, success, errorCode, session)
    }

    /**
     * Same three-way gate as reportInterstitialInit, applied to the load event.
     */
    fun reportInterstitialLoad(
        adData: MinisRewardedAdData,
        success: Boolean,
        errorCode: AdErrorCode,
        context: AdContext?,
    ) {
        if (context == null) {
            MinisEventLogger.logInterstitialLoad(adData, success, errorCode, null)
            return
        }
        val session = context.nativeGameContext ?: run {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_load")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        if (!session.isValid()) {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_load")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        MinisEventLogger.logInterstitialLoad(adData, success, errorCode, session)
    }

    /**
     * Same gate again; both logging paths pass false as the fifth argument.
     */
    fun reportInterstitialShow(
        adData: MinisRewardedAdData,
        success: Boolean,
        errorCode: AdErrorCode,
        context: AdContext?,
    ) {
        if (context == null) {
            MinisEventLogger.logInterstitialShow(adData, success, errorCode, false, null)
            return
        }
        val session = context.nativeGameContext ?: run {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_show")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        if (!session.isValid()) {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_show")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        MinisEventLogger.logInterstitialShow(adData, success, errorCode, false, session)
    }

    /**
     * Same gate; videoDuration, completed and showDuration are forwarded unchanged and may carry a
     * null duration.
     */
    fun reportInterstitialExit(
        adData: MinisRewardedAdData,
        showSuccess: Boolean,
        completed: Boolean,
        errorCode: AdErrorCode,
        videoDuration: Long?,
        showDuration: Boolean,
        context: AdContext?,
    ) {
        if (context == null) {
            MinisEventLogger.logInterstitialExit(
                adData,
                showSuccess,
                completed,
                errorCode,
                videoDuration,
                showDuration,
                null,
            )
            return
        }
        val session = context.nativeGameContext ?: run {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_exit")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        if (!session.isValid()) {
            AppLogger.log(
                "minis-BizEventTrace",
                StringBuilderPool.release(
                    StringBuilderPool.acquire().append("tm_iaa_interstitial_video_ads_exit")
                        .append(" suppressed: exact Native Game Context unavailable"),
                ),
            )
            return
        }
        MinisEventLogger.logInterstitialExit(
            adData,
            showSuccess,
            completed,
            errorCode,
            videoDuration,
            showDuration,
            session,
        )
    }

    /**
     * placementId reaches only the callback, not the requester, and token and clientKey are passed
     * in opposite orders to the two constructors.
     */
    fun showInterstitialAd(
        activity: Activity,
        token: String,
        clientKey: String,
        placementId: String,
        placementIndex: Int,
        callbackId: String,
        onCompletion: CompletionBlock,
        context: AdContext?,
    ) {
        // The placement type is sent as the enum's ordinal, so reordering AdPlacementType would
        // change the number the requester receives.
        InterstitialAdRequester().request(
            clientKey,
            token,
            AdPlacementType.MINIS_AD_PLACEMENT_INTERSTITIAL.ordinal,
            placementIndex,
            callbackId,
            context,
            InterstitialAdCallback(
                context,
                token,
                clientKey,
                placementId,
                onCompletion,
                activity,
            ),
        )
    }
}
