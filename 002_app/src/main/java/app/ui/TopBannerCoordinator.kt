/*
 * Chooses, shows and tracks the single banner at the top of the gift panel. The banner registry is
 * built lazily from the factory passed in, on first access to bannerGroup. showBanner takes the
 * first registered banner that accepts the request, and it falls back to the first accepting
 * preload banner when the view cannot be created. switchBanner hides the previous banner, records
 * the new pair in current and lets every active banner bind against it. reportShowDuration then
 * sends a timing event describing whichever banner is current afterwards.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import com.bytedance.android.livesdk.comp.api.debug.IDebugService
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.GsonBuilder
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.internal.AwS130S0400000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1
import org.json.JSONException
import org.json.JSONObject

class TopBannerCoordinator(registryFactory: AwS130S0400000_22_I1) : BannerBindInfo {
    /**
     * Built on first use, so creating the coordinator does not yet build any banners.
     */
    val bannerRegistryLazy = LazyFactory.create(AwS525S0100000_22_I1(registryFactory, 442))
    /**
     * Holds the banner and the view now shown; it is null until the first switchBanner.
     */
    var current: Pair<BannerItem, View>? = null
    val bannerGroup get() = bannerRegistryLazy.value as BannerRegistry

    fun getCurrentBanner(): BannerItem? {
        return current?.first
    }

    fun getCurrentView(): View? {
        return current?.second
    }

    override fun showDefaultBanner(hs: BannerRequest) {
        // When no preload banner accepts the request, the current banner stays as it is and
        // nothing is logged.
        val defaultBanner = bannerGroup.getPreloadBanners().find { it.canShow(hs) } ?: return
        val v = defaultBanner.createView(hs, this, null) ?: run {
            LiveLogger.warn("GiftPanelTopBannerCoordinator", "Failed to find default banner to show")
            return
        }
        switchBanner(defaultBanner, v, hs)
    }

    override fun showBanner(hs: BannerRequest) {
        val start = SystemClock.uptimeMillis()
        // When no banner accepts the request, the method returns early and no duration event is
        // sent.
        val viewer = bannerGroup.getBanners().find { it.canShow(hs) } ?: return
        val v = viewer.createView(hs, this, null)
        if (v == null) {
            showDefaultBanner(hs)
        } else {
            switchBanner(viewer, v, hs)
        }
        reportShowDuration(hs, SystemClock.uptimeMillis() - start)
    }

    /**
     * Describes the current banner after a show attempt. Type and panel type become empty strings
     * when nothing is current, and a JSONException is logged while the event is still sent with
     * the fields written so far.
     */
    fun reportShowDuration(hs: BannerRequest, cost: Long) {
        val currentBanner: BannerItem? = current?.first
        val currentView: View? = current?.second
        val currentBannerType = currentBanner?.bannerType?.name ?: ""
        val giftId = hs.giftId
        val panelType = hs.dispatchSource.name
        val bannerPanelType = when (currentView) {
            is GiftBannerView -> {
                "native"
            }
            is LynxBannerView -> {
                "lynx"
            }
            else -> ""
        }
        val giftPanelShowing = (hs.leaf as? GiftPanelLeaf)?.panelReady ?: false
        val attrs = JSONObject()
        val metrics = JSONObject()
        val categories = JSONObject()
        try {
            attrs.apply {
                put("arch", "v2")
                put("banner_panel_type", bannerPanelType)
                put("banner_type", currentBannerType.lowercase(Locale.ROOT))
                put("dispatch_source", panelType.lowercase(Locale.ROOT))
                put("gift_enter_from", GiftEnterSource.instance.enterFrom)
                put("gift_id", giftId)
                put("is_gift_panel_showing", giftPanelShowing)
            }
            metrics.apply {
                put("show_duration", cost)
            }
            GiftPerformanceMonitor.appendTiming(attrs, categories, LiveClock.elapsedRealtime(), System.currentTimeMillis())
        } catch (e: JSONException) {
            LiveLogger.error("GiftPerformanceMonitor", e.message.toString())
        }
        val logEvent = EventFactory.create("gift_panel_top_banner_show")
        logEvent.addParams(attrs)
        logEvent.addParams(metrics)
        logEvent.addParams(categories)
        logEvent.send()
    }

    fun switchBanner(
        current: BannerItem,
        to: View,
        paramsForBinding: BannerRequest
    ) {
        // The previous pair is captured before current is overwritten, so the hide steps below
        // still see the old banner.
        val pair = Pair(this@TopBannerCoordinator.current?.first, this@TopBannerCoordinator.current?.second)
        val prev: BannerItem? = pair.component1()
        val prevView: View? = pair.component2()
        // Showing the same banner again does not call onHide on it.
        if (prev != current && prev != null) {
            prev.onHide()
        }
        // The old view is hidden only when it differs from the new one, which avoids hiding and
        // then re-showing the same view.
        if (prevView != to && prevView != null) {
            IconLoader.setVisible(prevView, false)
        }
        IconLoader.setVisible(to, true)
        this@TopBannerCoordinator.current = Pair(current, to)
        // Every active banner gets bindView, not just the one shown, so the others can react to
        // the switch.
        bannerGroup.getActiveBanners().forEach { it.bindView(current, to, paramsForBinding) }
        // Only when the debug flag is set does this write a description of the banner into the
        // shared debug params and merge it into the debug config's extraParams, creating that map
        // when it is absent.
        if (GiftStringCache.debugFlag.value as Boolean) {
            val getCurrentBanner = getCurrentBanner()
            val currentBannerType = getCurrentBanner?.bannerType?.name ?: ""
            val currentBannerPanel = getCurrentBanner?.view?.javaClass?.name ?: ""
            val gson = GsonBuilder().apply { this.LJIILIIL = true }.create()
            val cached = GiftStringCache.debugParams
            cached.apply {
                put("top_banner_arch", "New (GiftPanelTopLeafV2)")
                put("top_banner_gift_id", paramsForBinding.giftId.toString())
                put("top_banner_current_banner_type", currentBannerType)
                put("top_banner_current_banner_panel", currentBannerPanel)
                put("top_banner_gift_banner", GsonProtectorUtils.toJson(gson, paramsForBinding.giftBanner))
                put("top_banner_gift_page_banner", GsonProtectorUtils.toJson(gson, paramsForBinding.pageBanner))
            }
            (ServiceLocator.getService(IDebugService::class.java).getDebugConfig() as DebugGiftLogger?)?.let {
                if (it.extraParams == null) {
                    it.extraParams = LinkedHashMap()
                }
                it.extraParams?.putAll(cached)
            }
        }
    }
}
