/*
 * Supplies a match-only gift banner whose view is created lazily and that applies only while a
 * game is active and the requested gift item's enabled value equals the current game id. bindView
 * sets the palette, then fills the match text either straight from StarlingManager or from
 * GiftOptionCache, delivering cached text at once on the main thread, through a subscription
 * otherwise, or through a loader when nothing is cached. The lifecycle hooks do nothing, and the
 * banner neither persists nor can be dismissed.
 */
package app.ui

import X._02um
import X._04Fx
import Y.AfS101S0000000_22_I1
import Y.AfS14S1000000_12_I1
import Y.AfS179S0100000_22_I1
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.AwS525S0100000_22_I1

class MatchGiftBanner(view: View) : BannerItem4 {
    @JvmField
    val type = BannerType5.MATCH_ONLY
    /**
     * The view is built on first access to bannerLazy.value and then reused by getBannerView and
     * bindView.
     */
    val bannerLazy = LazyFactory2.create(AwS525S0100000_22_I1(view, 460))

    override fun getBannerType() = type

    override fun getBannerView(): BannerView = bannerLazy.value as GiftBannerView

    override fun isApplicable(request: BannerRequest): Boolean =
        GameManager.isGameActive() && request.giftItem != null &&
            GameManager.currentGameId() == request.giftItem.enabled

    override fun bindView(request: BannerRequest, info: BannerBindInfo, opts: BannerBindOptions): View {
        val banner = bannerLazy.value as GiftBannerView
        banner.setPalette(request.palette)
        if (!StarlingManager.instance.isEnabled()) {
            banner.bindMatchText(StarlingManager.instance.getText("pm_mt_match_gift_option_gift_panel_banner"))
            return banner
        }
        // Any earlier subscription is disposed before a new one is stored, so rebinding a reused
        // banner does not keep an older text delivery running.
        banner.subscription?.dispose()
        val consumer = BannerTextConsumer<Any>(banner)
        val disposable =
            if (StarlingManager.instance.isEnabled()) {
                // Creates the shared cache on first use; cachedTexts is consulted before
                // loadedTexts for the banner text key.
                if (GiftOptionCache.instance == null) {
                    GiftOptionCache.instance = GiftOptionCache()
                }
                val cache = GiftOptionCache.instance
                val cached: Any? =
                    if (cache.cachedTexts.containsKey("pm_mt_match_gift_option_gift_panel_banner")) {
                        cache.cachedTexts.get("pm_mt_match_gift_option_gift_panel_banner")
                    } else if (cache.loadedTexts.containsKey("pm_mt_match_gift_option_gift_panel_banner")) {
                        cache.loadedTexts.get("pm_mt_match_gift_option_gift_panel_banner")
                    } else {
                        null
                    }
                if (cached != null) {
                    // deliver directly when already on the main thread
                    if (Looper.getMainLooper().thread === ViewUtils.currentThread()) {
                        consumer.accept(cached)
                        banner.subscription = DisposableBag()
                        return banner
                    }
                    banner.subscription = _02um.LJJJJZI(cached)
                        .LJJJZ(_04Fx.LIZIZ())
                        .LJJZ(AfS101S0000000_22_I1(2), AfS14S1000000_12_I1(1))
                    return banner
                }
                // With no cached text, a CacheLoader over the cache is subscribed and the
                // resulting disposable becomes the banner's subscription below.
                _02um.LJIJJLI(CacheLoader(cache))
                    .LJLI(SchedulerProvider.get())
                    .LJJJZ(_04Fx.LIZIZ())
                    .LJJIJIIJIL(AfS14S1000000_12_I1(2))
                    .LJJZ(
                        AfS179S0100000_22_I1(consumer, 52),
                        AfS179S0100000_22_I1(consumer, 53)
                    )
            } else {
                DisposableBag()
            }
        banner.subscription = disposable
        return banner
    }

    override fun onBannerBound(banner: BannerItem4, view: View, request: BannerRequest) {
    }

    override fun onStart() {
    }

    override fun onHide() {
    }

    override fun onStop() {
    }

    override fun shouldPersist() = false

    override fun isDismissible() = false
}
