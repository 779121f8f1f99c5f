/*
 * Opens product-detail pages and one-step checkout from ads, and keeps per-ad claim and rollback
 * state. openPdp picks a path by display mode. Full screen builds or retargets an intent for
 * PdpActivity, half sheet shows a PdpFragment in a bottom sheet on the host activity, and the
 * one-step modes start OnestepCheckoutActivity, with the auto mode first launching a coroutine
 * block. Each path rewrites tracking parameters through prepareTrackMap or applyBundleParams
 * before anything starts, and both read and update the shared TrackSession. Three concurrent maps
 * keyed by collectKeys hold claim marks, recorded rollback codes and in-flight loads, and
 * clearCaches empties all of them together with ProductCache.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl

import common.ActivityFallbackSetting
import common.ActivityStartHook
import common.AdEventLogger
import common.AdLogContext
import common.CheckoutTrackOptions
import common.ChildActivityType
import common.ClickSourceState
import common.EntranceUtils
import common.EventParams
import common.HookedCalls
import common.HostActivityResolver
import common.HostFragmentFinder
import common.LiveCommerceTracking
import common.OnestepAutoCheckoutBlock
import common.OnestepCheckoutSessionHolder
import common.PdpDisplayMode
import common.PdpEntranceExperiment
import common.PdpFragmentFactory
import common.PdpFullScreenRequest
import common.PdpOpenRequest
import common.PdpSheetExpandAction
import common.PdpSheetExpandDelayedRunnable
import common.PdpSheetExpandRunnable
import common.PlaybackManager
import common.PreviousPageMapper
import common.PrivacyCert
import common.PrivacyProxy
import common.ProductCache
import common.RollbackEventCallback
import common.RollbackEventKeys
import common.ScreenUtils
import common.ServiceHub
import common.SheetBuilder
import common.SourcePageMapper
import common.SystemActivity
import common.TrackMode
import common.TrackParamKeys
import app.ui.TrackSession
import app.ui.UcpAdAddressCallback
import app.ui.UcpAdRemovalCallback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.DisplayMetrics

import androidx.lifecycle.lifecycleScope

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.ad.ucp.IUcpService
import com.ss.android.ugc.aweme.autofill.IAdAutofillService
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutActivity
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.UcpPdpBottomSheetBehavior
import com.ss.android.ugc.aweme.ecommerce.service.IECommerceAddressService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class UcpServiceImpl : IUcpService {
    /**
     * Creates a new interceptor on every call rather than caching one.
     */
    override fun getInterceptor(): UcpRouterInterceptor = UcpRouterInterceptor()

    override fun isPdpSheetExpanded(): Boolean {
        // Sessions are refreshed before the scan so it sees current children. With no sessions the
        // result is false.
        PlaybackManager.refresh()
        return PlaybackManager.sessions.values.any { session ->
            session.children.any { it.type == ChildActivityType.EXPANDED_PDP_SHEET }
        }
    }

    /**
     * After this runs, hasClaimedAd is false for every ad, and onAwemeAdCreated can start a load
     * again for keys that were in flight.
     */
    override fun clearCaches() {
        ProductCache.products.clear()
        ProductCache.productData.clear()
        rollbackMarks.clear()
        inFlightKeys.clear()
        rollbackCodes.clear()
    }

    /**
     * error() throws IllegalStateException when nothing is registered. The cast to T is unchecked,
     * so an object of the wrong type only fails where the caller uses it.
     */
    override fun <T> getService(clazz: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (ServiceHub.find(clazz)
            ?: error("Service ${clazz.simpleName} is not registered in UCPExternal")) as T
    }

    /**
     * Each branch yields false when the request can't be served. Full screen falls back to the
     * legacy intent path when fullScreenRequest is null, and the other three modes need a
     * SystemActivity from asHostActivity.
     */
    override fun openPdp(openRequest: PdpOpenRequest): Boolean = when (openRequest.mode) {
        PdpDisplayMode.FULL_SCREEN -> openRequest.fullScreenRequest?.let { openPdpFullScreen(openRequest, it) }
            ?: openPdpFullScreenLegacy(openRequest.context, openRequest.intent)

        PdpDisplayMode.HALF_SHEET -> asHostActivity(openRequest)?.let {
            // isAdFlow false becomes isCompanionDetail false in prepareTrackMap.
            openPdpSheet(it, openRequest.intent, isAdFlow = false)
        } ?: false

        PdpDisplayMode.ONESTEP -> asHostActivity(openRequest)?.let {
            openOnestepCheckout(it, openRequest.intent)
        } ?: false

        PdpDisplayMode.ONESTEP_AUTO -> {
            // Auto mode launches the auto-checkout block and then goes through the same
            // openOnestepCheckout as ONESTEP.
            asHostActivity(openRequest)?.let { hostActivity ->
                openOnestepAuto(hostActivity, openRequest.intent)
            } ?: false
        }
    }

    override fun isAcShopUri(uri: Uri?): Boolean = uri?.let { TextUtils.equals("acshop", it.host) } ?: false

    override fun shouldInterceptUri(uri: Uri?, awemeRawAd: AwemeRawAd?): Boolean {
        // With no uri, the ad's openUrl is parsed instead. A missing ad, a missing openUrl or a
        // failed parse returns false.
        val targetUri = uri ?: run {
            val openUrl = awemeRawAd?.openUrl ?: return false
            UriProtector.parse(openUrl) ?: return false
        }
        if (!isAcShopUri(targetUri)) return false
        // Only clientSmartJudgment == 1 makes interception depend on a claim mark. Any other
        // value, including a missing ad or acShopData, intercepts every acshop URI.
        val clientSmartJudgment = awemeRawAd?.acShopData?.clientSmartJudgment
        val shouldIntercept = if (clientSmartJudgment == 1) {
            hasClaimedAd(awemeRawAd)
        } else {
            true
        }
        return shouldIntercept
    }

    /**
     * A null uri or a non-acshop uri is handled without looking at the ad. For example,
     * shouldHandleUri(null, ad) is true, even though shouldInterceptUri(null, ad) might be false.
     */
    override fun shouldHandleUri(uri: Uri?, awemeRawAd: AwemeRawAd?): Boolean = !isAcShopUri(uri) || shouldInterceptUri(uri, awemeRawAd)

    override fun onAwemeAdCreated(aweme: Aweme) {
        val awemeRawAd = aweme.awemeRawAd ?: return
        val acShopData = awemeRawAd.acShopData ?: return
        // Loads only for ads with clientSmartJudgment 1 that no key marks as claimed.
        if (acShopData.clientSmartJudgment == 1) {
            if (!hasClaimedAd(awemeRawAd)) {
                val ad = aweme.awemeRawAd ?: return
                val itemId = ad.itemId?.takeIf { it.isNotBlank() }
                val creativeId = ad.creativeIdStr?.takeIf { it.isNotBlank() }
                // Example: itemId "7" and creativeId "9" give "7#9", and only creativeId "9" gives
                // "9". When both are blank or null the method returns without loading. "7#9" is
                // the same combined key that collectKeys adds last.
                val key = when {
                    itemId != null && creativeId != null -> "$itemId#$creativeId"
                    itemId != null -> itemId
                    creativeId != null -> creativeId
                    else -> return
                }
                // putIfAbsent returns null only for the first caller, so concurrent calls for the
                // same key start a single load. The finish callback receives the key.
                if (inFlightKeys.putIfAbsent(key, true) == null) {
                    val finish = UcpAdRemovalCallback(this, awemeRawAd, key)
                    val autofillService = ServiceManager.get().getService(IAdAutofillService::class.java)
                    val addressService = pluggableSpi(IECommerceAddressService::class.java)
                    // Both services are required. If either is missing, code 3 is recorded against
                    // every key, a rollback event with code 3 is sent, and finish runs at once
                    // with false.
                    if (autofillService != null && addressService != null) {
                        autofillService.loadAutofillInfo(UcpAdAddressCallback(this, awemeRawAd, finish, addressService))
                    } else {
                        // markAll runs first so that a later rollback(5, ad) can find code 3 in
                        // rollbackCodes.
                        markAll(3, awemeRawAd)
                        rollback(3, awemeRawAd)
                        finish.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * An entry equal to true marks the ad as claimed for hasClaimedAd, and rollback with code 5
     * resets it to false.
     */
    @JvmField
    val rollbackMarks = ConcurrentHashMap<String, Boolean>()

    /**
     * Holds the last code markAll recorded for each key. Only rollback with code 5 reads it.
     */
    @JvmField
    val rollbackCodes = ConcurrentHashMap<String, Int>()

    /**
     * Holds the keys whose load onAwemeAdCreated has started, so a second load for the same key is
     * not started.
     */
    @JvmField
    val inFlightKeys = ConcurrentHashMap<String, Boolean>()

    fun markAll(code: Int, ad: CommonAdData?) {
        // An ad that is not an AwemeRawAd yields an empty key set, so nothing is recorded.
        // Existing codes are overwritten.
        collectKeys(ad as? AwemeRawAd).forEach { rollbackCodes[it] = code }
    }

    /**
     * A true mark on any of the up to three keys counts. A null ad has no keys and gives false.
     */
    fun hasClaimedAd(ad: AwemeRawAd?): Boolean = collectKeys(ad).any { rollbackMarks[it] == true }

    override fun rollback(code: Int, ad: CommonAdData?) {
        // Any ad that is not an AwemeRawAd gives no keys, so code 5 then reports 5 and resets
        // nothing, though the event is still sent.
        val collectAdKeys = collectKeys(ad as? AwemeRawAd)
        // Code 5 reuses the code recorded earlier for this ad, if any.
        val effectiveCode = if (code == 5) {
            // Example: after markAll(3, ad), rollback(5, ad) reports failType 3 with reset 1. With
            // no recorded code it reports 5. Keys are tried in collectKeys order: item id,
            // creative id, then the combined key.
            collectAdKeys.firstNotNullOfOrNull { rollbackCodes[it] } ?: 5
        } else {
            code
        }
        // Reset follows the requested code, not effectiveCode, so marks are cleared even when an
        // earlier code is reported.
        val shouldReset = code == 5
        if (shouldReset) {
            collectAdKeys.forEach { rollbackMarks[it] = false }
        }
        val params = EventParams.paramsOf(
            EventParams.param(RollbackEventKeys.failType, effectiveCode),
            EventParams.param(RollbackEventKeys.reset, if (shouldReset) 1 else 0)
        )
        // The same params object goes to both the event and RollbackEventCallback.
        AdEventLogger(AdLogContext.get()).send(
            "ucp_rollback",
            ad,
            params,
            null,
            RollbackEventCallback(ad, params)
        )
    }

    private fun openPdpFullScreen(openRequest: PdpOpenRequest, request: PdpFullScreenRequest): Boolean {
        // Copying into a LinkedHashMap lets prepareTrackMap write to a copy and not to
        // request.trackParams, while keeping key order for the extras loop.
        val trackParams = LinkedHashMap(request.trackParams)
        prepareTrackMap(trackParams, openRequest.sourcePageType, openRequest.hasBlendAnim, openRequest.trackMode)
        val context = openRequest.context
        val shopData = request.acShopData as? AcShopDataDto

        // Optional fields become extras only when non-null. The playback session id is also
        // skipped when blank.
        val intent = Intent(context, PdpActivity::class.java).apply {
            putExtra("external_product_id", request.productId)
            request.channelName?.let { putExtra("channel_name", it) }
            request.spuId?.let { putExtra("spu_id", it) }
            request.shopId?.let { putExtra("shop_id", it) }
            request.shopDomain?.let { putExtra("shop_domain", it) }
            request.supplementData?.let { putExtra("supplement_data", it) }
            shopData?.let { putExtra("extra_ac_shop_data", it) }
            request.playbackSessionId?.takeIf { it.isNotBlank() }?.let { putExtra("extra_ucp_playback_session_id", it) }
            putExtra("ucp_entry_context", request.entryContext)
            // Track params are written last, so a track key named like an earlier extra overrides
            // it.
            for ((key, value) in trackParams) {
                putExtra(key, value)
            }
        }

        // The monitor dispatch and the start hook both see the finished intent before the
        // privacy-proxied start.
        RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        ActivityStartHook.onStartActivity(intent, context)
        PrivacyProxy.startActivity(
            context,
            intent,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMrWLo3j6NAclw75HWpmBl25Q6ewQDp9Z6A30upgAc3DjiYQCbEUeTvCZ/kPrR83w1LzEsplGSmbRuAh/ttKZVfJ98aQI5qDSUmXGEpTsPmL83BWzH6HTQQ1VquuCx5GrsCdVAqvk7nhjKoEFKhJ/k04ySRoZTIyXFlYmWP1tefM4EusDvgv6oyMQVEINwvtMeAbFnMUvg0bR619lWNS5LHTWXIeYPwH4IFtGbwm4gT6BegW20sRzqyN7gsADNQ3fxcYX0K4xZ4ulLZRbDZCjhad9Iw7SnFsb3dWfLiEdghgHiHjTayxHfcbGDw6Km3vJ4TFPaajO0/5g=",
                null
            )
        )
        // The result is true whenever the start call returns, and does not say whether the
        // activity opened.
        return true
    }

    fun applyPdpParams(bundle: Bundle, disableVideoShrink: Boolean) {
        val trackParams = LinkedHashMap<String, String>()
        // Only string-valued extras enter the map, since getString yields null for values of other
        // types.
        for (key in bundle.keySet()) {
            bundle.getString(key)?.let { trackParams[key] = it }
        }
        // disableVideoShrink becomes isCompanionDetail for the tracking session.
        prepareTrackMap(trackParams, isCompanionDetail = disableVideoShrink)
        // elapsedRealtime is the session start and is compared directly with the anchor's click
        // time below.
        val sessionStartMs = SystemClock.elapsedRealtime()
        trackParams["pdp_page_session_start_ms"] = sessionStartMs.toString()

        val clickAnchor = TrackSession.clickAnchor
        // Backfills only when creative_id is absent; a blank value is kept.
        if (trackParams["creative_id"] == null && clickAnchor != null) {
            trackParams["creative_id"] = clickAnchor.creativeId
            "[UcpService] CREATIVE_ID backfilled from anchor: ${clickAnchor.creativeId}"
        }
        val creativeId = trackParams["creative_id"]
        val anchorTime = clickAnchor?.clickTimeMs
        // A click on the same creative within the last 30 s counts as the start.
        if (clickAnchor != null &&
            creativeId != null &&
            clickAnchor.creativeId == creativeId &&
            anchorTime != null &&
            anchorTime <= sessionStartMs &&
            sessionStartMs - anchorTime < 30_000L
        ) {
            trackParams["pdp_compare_start_type"] = "click"
            trackParams["pdp_compare_start_ms"] = clickAnchor.clickTimeMs.toString()
        } else {
            trackParams["pdp_compare_start_type"] = "route"
            trackParams["pdp_compare_start_ms"] = sessionStartMs.toString()
        }

        // applyBundleParams only touches bundleKeys. The three timing values are written
        // explicitly afterwards so they always reach the bundle.
        applyBundleParams(bundle, trackParams)
        HookedCalls.putString("pdp_page_session_start_ms", trackParams["pdp_page_session_start_ms"], bundle)
        HookedCalls.putString("pdp_compare_start_type", trackParams["pdp_compare_start_type"], bundle)
        HookedCalls.putString("pdp_compare_start_ms", trackParams["pdp_compare_start_ms"], bundle)
    }

    /**
     * Returns false only for a null intent. Otherwise it retargets whatever the intent pointed at
     * to PdpActivity and returns true after starting it.
     */
    private fun openPdpFullScreenLegacy(context: Context, intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }

        // Reading extras can throw while unparcelling, so an empty bundle is used instead and the
        // page opens without the caller's extras.
        val extras = try {
            intent.extras ?: Bundle()
        } catch (ignored: Exception) {
            Bundle()
        }

        applyPdpParams(extras, false)
        // Puts the processed bundle back on the intent, because applyPdpParams only edited the
        // bundle.
        intent.replaceExtras(extras)
        intent.setClass(context, PdpActivity::class.java)

        // On Android an activity started from a non-Activity context needs a new task, so the flag
        // is added only in that case.
        if (context !is Activity) {
            // FLAG_ACTIVITY_NEW_TASK
            intent.addFlags(268435456)
        }

        RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(context, intent, "Context_startActivity_1")
        ActivityStartHook.onStartActivity(intent, context)
        PrivacyProxy.startActivity(
            context,
            intent,
            PrivacyCert(
                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMrWLo3j6NAclwz5uIhWRwyI53bike+eo9Okszg5nnQXg/CWfJ1MWrjJu/DmSGMHplLbiJX+KxL4UsZod2PpQWNFlEUsZ2YRMuJyTrV77EXZPpcWXQPdXMQ61EMQw2EPFDWmnEn+9gIO4u82R2nAJKPScAACe7Vsu7Gy0mVKy6DRaeAu49ayMxhd29OpTocEko0YKtD8tYgUJzKUpv4RQs8E34qbGaVUaKNCGyNJ5hoUCWzGawy63jhBIw5WNrgcJy6w0vAu1l//awpye0sBIJ3BeU0d7VbNCglFk=",
                null
            )
        )
        return true
    }

    /**
     * Returns false for a null intent, for missing or unreadable extras, or when a fragment tagged
     * "UcpPdpFragment" already exists under the chosen manager, so a second open while one is
     * showing is ignored.
     */
    fun openPdpSheet(hostActivity: SystemActivity, intent: Intent?, isAdFlow: Boolean): Boolean {
        if (intent == null) {
            return false
        }

        val workingBundle = try {
            intent.extras ?: return false
        } catch (ignored: Exception) {
            return false
        }

        PlaybackManager.recordExtras(workingBundle)
        ensureRootEnterFrom(workingBundle)
        applyPdpParams(workingBundle, isAdFlow)

        // Uses the host fragment's child manager when one is found, otherwise the activity's
        // manager. The duplicate check and showNow use the same manager.
        val parentFragment = HostFragmentFinder.find(hostActivity)
        val parentManager = parentFragment?.childFragmentManager
            ?: hostActivity.supportFragmentManager
        if (parentFragment != null) {
            "${parentFragment.javaClass.simpleName}.childFm"
        }
        if (parentManager.findFragmentByTag("UcpPdpFragment") != null) {
            return false
        }

        PdpFragment._pnsPageId

        // The fragment's arguments are a copy taken at this point.
        val sheetFragment = PdpFragmentFactory.create(Bundle(workingBundle))
        val enterMethod = workingBundle.getString("enter_method")?.lowercase(Locale.ROOT)
        // Reading click_from can fail while unparcelling. Both Exception and OutOfMemoryError are
        // turned into null.
        val clickFromRaw: Any? = try {
            workingBundle.get("click_from")
        } catch (ignored: Exception) {
            null
        } catch (ignored: OutOfMemoryError) {
            null
        }
        // An Int is kept and a numeric String is parsed, so "54" gives 54. Text such as
        // "cta_button" gives null here but is still matched below as lowercase text.
        val clickFromInt: Int? = when (clickFromRaw) {
            is Int -> clickFromRaw
            is String -> clickFromRaw.toIntOrNull()
            else -> null
        }
        val clickFromText = (clickFromRaw as? String)?.lowercase(Locale.ROOT)

        // Both pending values are read and reset in one step, so each applies to a single open
        // only.
        val clickTypeRaw = ClickSourceState.pendingClickType.also { ClickSourceState.pendingClickType = null }
        // When true, this value blocks full screen, leaves the ratio at 0.73 and sets
        // ucp_disable_video_shrink.
        val isForceFullScreen = ClickSourceState.pendingKeepHalfSheet.also { ClickSourceState.pendingKeepHalfSheet = false }

        // Click types 53, 54 and 70 may open the sheet at full height, 80 at a low height.
        val isExclusiveOrCta = clickTypeRaw == 53 ||
                clickTypeRaw == 54 ||
                clickTypeRaw == 70

        val isMaskOrCompanionClick = clickTypeRaw == 80

        // Each flag counts as a string "true" in any case or as a boolean true.
        val forceFullScreenFlags = workingBundle.getString("ucp_force_fullscreen")?.lowercase(Locale.ROOT) == "true" ||
                workingBundle.getString("is_cta")?.lowercase(Locale.ROOT) == "true" ||
                workingBundle.getBoolean("ucp_force_fullscreen", false) ||
                workingBundle.getBoolean("is_cta", false)

        // Example: enter_method "click_shop_now" or "cta" is true, while "non_button_area" is
        // false unless another word or click_from matches.
        val isCtaClick = (enterMethod != null && enterMethod.contains("button") && !enterMethod.contains("non_button")) ||
                enterMethod?.contains("cta") == true ||
                (enterMethod?.let { method ->
                    method.contains("mask") || method.contains("shop_now") || method.contains("shop_btn") ||
                            method.contains("buy_now") || method.contains("learn_more") || method.contains("checkout")
                } ?: false) ||
                (clickFromInt == 53 || clickFromInt == 54 || clickFromInt == 70 || false) ||
                (clickFromText?.let {
                    (it.contains("button") && !it.contains("non_button")) || it.contains("cta") || it.contains("mask")
                } ?: false)

        // Keep-half-sheet forbids full screen. Otherwise click types 53, 54 and 70 force it, type
        // 80 forbids it even with flags, and any other type follows the flags or the CTA
        // detection.
        val shouldFullScreen: Boolean = !isForceFullScreen &&
                (isExclusiveOrCta || (!isMaskOrCompanionClick && (forceFullScreenFlags || isCtaClick)))

        // The ratio only reaches the non-full branch. There, type 80 gets 0.3, and everything
        // else, including keep-half-sheet, gets 0.73.
        val heightRatio = if (!isForceFullScreen && (isExclusiveOrCta || isMaskOrCompanionClick)) {
            if (shouldFullScreen) 1f else 0.3f
        } else {
            0.73f
        }

        if (isForceFullScreen) {
            workingBundle.putBoolean("ucp_disable_video_shrink", true)
        }

        val sheetBuilder = SheetBuilder(false)

        if (shouldFullScreen) {
            val displayMetrics = DisplayMetrics()
            // Full screen uses the real display height. ScreenUtils is the fallback when that
            // height is zero or negative.
            PrivacyProxy.getDefaultDisplay(
                hostActivity.windowManager,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMrWLo3j6NAclwz5uIhWRwyI53bike+eo9AKZ3JmL+sIKK5Hc7LYzMM6kqZhm2BHyyhLi6t9kMjjpYiFkYoxAbMl0ucFeZ3afMOQ+gSKwlgkfdIrPJ8DuDllbGO0uBebzesTkBZqDanegFuKPe",
                    null
                )
            ).getRealMetrics(displayMetrics)
            val heightPixels = displayMetrics.heightPixels
            val height = if (heightPixels <= 0) ScreenUtils.getScreenHeight(hostActivity) else heightPixels
            sheetBuilder.setSheetMode(1)
            sheetBuilder.sheet.fullHeight = height
        } else {
            sheetBuilder.setSheetMode(3)
            sheetBuilder.setHeightRatio(heightRatio)
        }

        val sheet = sheetBuilder.sheet
        sheet.fragment = sheetFragment
        sheet.contentFragment = sheetFragment
        sheet.draggable = true
        sheet.showHeader = false
        // Every sheet is draggable, has no header, and is dismissed by a touch outside it.
        sheet.dismissOnTouchOutside = true

        sheet.behavior = UcpPdpBottomSheetBehavior()
        sheet.dismissListener = null
        sheet.showListener = null

        // Shows the sheet under the same tag the duplicate check above looks for.
        sheet.showNow(parentManager, "UcpPdpFragment")

        // For full screen the expand action runs three times: at once, on the next main-looper
        // message, and again after 300 ms.
        if (shouldFullScreen) {
            val expandAction = PdpSheetExpandAction(this, sheetFragment)
            expandAction.invoke()
            HookedCalls.post(BPEAHandler(Looper.getMainLooper()), PdpSheetExpandRunnable(expandAction))
            HookedCalls.postDelayed(300L, BPEAHandler(Looper.getMainLooper()), PdpSheetExpandDelayedRunnable(expandAction))
        }
        return true
    }

    fun prepareTrackMap(
        trackParamMap: MutableMap<String, String>,
        sourcePageType: String? = null,
        hasBlendAnim: Boolean? = null,
        trackMode: TrackMode? = null,
        isCompanionDetail: Boolean = false
    ) {
        // An explicit sourcePageType wins. Otherwise it is mapped from enter_from.
        val pageType = sourcePageType ?: SourcePageMapper.fromEnterFrom(trackParamMap["enter_from"])

        // TrackSession must be updated before the reads below, which copy its values back into the
        // map.
        TrackSession.update(
            pageType,
            trackParamMap["ucp_first_track_id"],
            trackParamMap["ucp_track_id"],
            trackParamMap["first_source_page_type"],
            trackMode,
            isCompanionDetail
        )

        // Only non-null session values overwrite entries, so existing entries stay when the
        // session has none.
        TrackSession.sourcePageType?.let { trackParamMap["source_page_type"] = it }
        TrackSession.firstTrackId?.let { trackParamMap["ucp_first_track_id"] = it }
        TrackSession.trackId?.let { trackParamMap["ucp_track_id"] = it }
        TrackSession.pdpUniqueId?.let { trackParamMap["pdp_unique_id"] = it }
        TrackSession.firstSourcePageType?.let { trackParamMap["first_source_page_type"] = it }

        // page_name is always forced to "product_detail", whatever the caller passed.
        trackParamMap["page_name"] = "product_detail"
        // With live commerce off, its keys are removed, so stale values from the caller are not
        // forwarded.
        if (LiveCommerceTracking.isEnabled()) {
            trackParamMap["previous_page"] = PreviousPageMapper.fromSourcePageType(pageType)
            trackParamMap["entrance_form"] = "PDP"
        } else {
            TrackParamKeys.liveCommerceKeys.forEach { key ->
                trackParamMap.remove(key)
            }
        }
    }

    private fun openOnestepAuto(hostActivity: SystemActivity, intent: Intent?): Boolean {
        if (intent == null) return false

        val workingBundle = try {
            intent.extras ?: return false
        } catch (ignored: Exception) {
            return false
        }

        PlaybackManager.recordExtras(workingBundle)
        val sessionState = OnestepCheckoutSessionHolder.state
        // The state is reset before the block starts so it begins from false.
        sessionState.value = false

        // UNDISPATCHED runs the block on this thread until its first suspension, before
        // openOnestepCheckout is called.
        val sessionJob = hostActivity.lifecycleScope.launch(
            start = CoroutineStart.UNDISPATCHED,
            block = OnestepAutoCheckoutBlock(hostActivity, this, workingBundle, null)
        )

        val succeeded = openOnestepCheckout(hostActivity, intent)
        // If checkout could not open, the state is reset and the block's job is cancelled so it
        // does not go on without a page.
        if (!succeeded) {
            sessionState.value = false
            sessionJob.cancel(null)
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun collectKeys(ad: AwemeRawAd?): Set<String> {
            // Blank ids are skipped. Example: itemId "7" with creativeId " " gives {"7"}, both
            // present gives {"7", "9", "7#9"}, and a null ad gives an empty set.
            val itemId = ad?.itemId?.takeIf { it.isNotBlank() }
            val creativeId = ad?.creativeIdStr?.takeIf { it.isNotBlank() }
            return buildSet {
                if (itemId != null) add(itemId)
                if (creativeId != null) add(creativeId)
                if (itemId != null && creativeId != null) add("$itemId#$creativeId")
            }
        }

        @JvmStatic
        fun ensureRootEnterFrom(bundle: Bundle) {
            // root_enter_from is filled from enter_from only when enter_from is non-blank and
            // root_enter_from is missing or blank, so it is never overwritten.
            val current = bundle.getString("enter_from") ?: return
            if (current.isNotBlank()) {
                val root = bundle.getString("root_enter_from")
                if (root.isNullOrBlank()) {
                    HookedCalls.putString("root_enter_from", current, bundle)
                }
            }
        }

        @JvmStatic
        fun asHostActivity(openRequest: PdpOpenRequest): SystemActivity? {
            val context = openRequest.context
            // A SystemActivity is used directly. Other contexts are resolved only when the
            // fallback setting is on, and otherwise null makes openPdp return false.
            return when {
                context is SystemActivity -> context
                ActivityFallbackSetting.isEnabled() -> HostActivityResolver.resolve(context)
                else -> null
            }
        }

        @JvmStatic
        fun applyBundleParams(bundle: Bundle, trackParamMap: Map<String, String?>) {
            // Only bundleKeys are touched; other extras stay as they are. Live-commerce keys are
            // removed while that tracking is off. Other keys are written when present, or removed
            // when missing, or when blank for a key listed in nonBlankKeys.
            TrackParamKeys.bundleKeys.forEach { key ->
                if (LiveCommerceTracking.isEnabled() || !TrackParamKeys.liveCommerceKeys.contains(key)) {
                    val value = trackParamMap[key]
                    if (value != null && (!TrackParamKeys.nonBlankKeys.contains(key) || value.isNotBlank())) {
                        HookedCalls.putString(key, value, bundle)
                    } else {
                        bundle.remove(key)
                    }
                } else {
                    bundle.remove(key)
                }
            }
        }

        @JvmStatic
        fun putTrackParams(trackParamMap: MutableMap<String, String>) {
            // Copies non-null TrackSession values into the map in the same way as prepareTrackMap,
            // without updating the session first.
            TrackSession.sourcePageType?.let { trackParamMap["source_page_type"] = it }
            TrackSession.firstTrackId?.let { trackParamMap["ucp_first_track_id"] = it }
            TrackSession.trackId?.let { trackParamMap["ucp_track_id"] = it }
            TrackSession.pdpUniqueId?.let { trackParamMap["pdp_unique_id"] = it }
            TrackSession.firstSourcePageType?.let { trackParamMap["first_source_page_type"] = it }
        }

        @JvmStatic
        fun openOnestepCheckout(hostActivity: SystemActivity, intent: Intent?): Boolean {
            if (intent == null) {
                return false
            }

            val bundleExtras = try {
                intent.extras ?: return false
            } catch (ignored: Exception) {
                return false
            }

            PlaybackManager.recordExtras(bundleExtras)
            ensureRootEnterFrom(bundleExtras)

            // Only string extras take part in the tracking decisions.
            val finalTrackingParams: Map<String, String> = buildMap<String, String> {
                for (key in bundleExtras.keySet()) {
                    bundleExtras.getString(key)?.let { put(key, it) }
                }
            }

            val rawEnterFrom = SourcePageMapper.fromEnterFrom(finalTrackingParams["enter_from"])
            // The request counts as internal forwarding when page_name is already
            // "one_step_checkout" and EntranceUtils accepts the params as a live-commerce entry.
            val isInternalForward = finalTrackingParams["page_name"] == "one_step_checkout" &&
                    EntranceUtils.isLiveCommerceEntry(finalTrackingParams)

            val isInternalFlag = PdpEntranceExperiment.isEnabled()
            // With the experiment off, a non-blank page_name is used, or else the mapped
            // enter_from. With it on, forwarding uses previous_page when the key exists (a null
            // value gives "") or else "product_detail". A page_name of "product_detail" is kept,
            // and anything else maps the source page type.
            val previousPageId = when {
                !isInternalFlag -> finalTrackingParams["page_name"]?.takeIf { it.isNotBlank() } ?: rawEnterFrom
                isInternalForward -> if (finalTrackingParams.containsKey("previous_page")) {
                    finalTrackingParams["previous_page"] ?: ""
                } else {
                    "product_detail"
                }
                finalTrackingParams["page_name"] == "product_detail" -> "product_detail"
                else -> PreviousPageMapper.fromSourcePageType(rawEnterFrom)
            }

            // Forwarding edits a copy of the params. The other path first updates TrackSession
            // with source_page_type, or the mapped enter_from when that is blank, and then builds
            // checkout params from the session values.
            val updatedTrackingParams: Map<String, String?> = if (isInternalForward) {
                LinkedHashMap(finalTrackingParams).apply {
                    put("page_name", "one_step_checkout")

                    if (LiveCommerceTracking.isEnabled()) {
                        if (isInternalFlag) {
                            put("previous_page", previousPageId)
                            put("entrance_form", "PDP")
                        } else {
                            put("entrance_form", EntranceUtils.normalizeEntranceForm(get("entrance_form")))
                        }
                    } else {
                        for (key in TrackParamKeys.liveCommerceKeys) {
                            remove(key)
                        }
                    }
                }
            } else {
                val sourcePageType = finalTrackingParams["source_page_type"].takeIf { !it.isNullOrBlank() } ?: rawEnterFrom
                TrackSession.update(sourcePageType, null, null, null, null, false)

                val trackParams = LinkedHashMap(finalTrackingParams)
                putTrackParams(trackParams)
                // The entrance form is "PDP" with the experiment on. With it off, the caller's
                // entrance_form is used, falling back to "PDP".
                val entranceForm = if (isInternalFlag) "PDP" else finalTrackingParams["entrance_form"] ?: "PDP"

                EntranceUtils.buildCheckoutTrackParams(
                    trackParams,
                    previousPageId,
                    "one_step_checkout",
                    previousPageId,
                    entranceForm,
                    false,
                    System.currentTimeMillis(),
                    CheckoutTrackOptions()
                )
            }

            // Processed values go back into the extras, which are then copied into the new intent.
            applyBundleParams(bundleExtras, updatedTrackingParams)

            // The counter changes under TrackSession.lock and only for forwarding with live
            // commerce on.
            if (isInternalForward && LiveCommerceTracking.isEnabled()) {
                synchronized(TrackSession.lock) {
                    TrackSession.liveCommercePages++
                    "onCheckoutPageCreated: liveCommercePages=${TrackSession.liveCommercePages}"
                }
            }

            // The new intent carries only the extras; the original intent's action, data and flags
            // are not copied.
            val activityIntent = Intent(hostActivity, OnestepCheckoutActivity::class.java).apply {
                putExtras(Bundle(bundleExtras))
            }

            RouterPageMonitor.INSTANCE.dispatcher.dispatchActivityOpReached(hostActivity, activityIntent, "Context_startActivity_1")
            ActivityStartHook.onStartActivity(activityIntent, hostActivity)
            // The start goes through the host activity, so no new-task flag is needed.
            PrivacyProxy.startActivityFromActivity(
                hostActivity,
                activityIntent,
                PrivacyCert(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOmnbpLLzjHP2aI3/COMrWLo3j6NAclwz5uIhWRwyI53bike+eo9Okszg5nnQXg/CWfJ1MWrjJu/DmSGMHplLbiJX+KxL4UsZod2PpQWNFlEUsZ2YRMuJyTrV77EXZPpcWXQPdXMQ61EMQw2EPFDWmnEn+9gIO4u82R2nAJKPScAACe7Vsu7Gy0mVKy6DRaeAu49ayMxhd29OpTocEko0YKtD8tYgUJzKUpv4RQs8E34qbGaVUaKNCGyNJ5hoRfaxXqlya7yxSUE4CGZr5vV1q2IQ/gC64sb2oVC2S0mTM2F44Kt/Lw+NPEZhNHbaJkzHsbZmeCl4bM=",
                    null
                )
            )
            return true
        }
    }
}
