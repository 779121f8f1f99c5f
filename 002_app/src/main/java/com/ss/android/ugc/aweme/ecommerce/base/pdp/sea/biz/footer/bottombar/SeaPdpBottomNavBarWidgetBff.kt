/*
 * Drives the bottom bar area of the product detail page inside a SeaPdpFragment. onCreate locates
 * the layout, skeleton and banner views, resizes the skeleton when a switch is on, subscribes to
 * view model properties, listens for two EventCenter events and registers a footer handler;
 * onDestroy undoes the subscriptions, writes pending params into the page state context and sets
 * destroyed. The bar, communication service, goda manager and page state context are resolved on
 * first use, through LazyValue holders when lazyInitMode is negative and through nullable cached
 * fields otherwise. bottomLayout is set in onCreate, so a bar created before then has no parent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.footer.bottombar

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.BannerDestroyHandler
import app.ui.BffBottomNavBarStateCallback
import app.ui.BottomBarDataProperty
import app.ui.BottomBarLoadingProperty
import app.ui.BottomBarStateProperty
import app.ui.BottomBarVOProperty
import app.ui.BottomBarView
import app.ui.BottomMynaBannerStateProperty
import app.ui.BottomMynaBannerView
import app.ui.ContextProvider2
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.EventCenter
import app.ui.EventCenterSubscriber
import app.ui.FeatureFlags9
import app.ui.FeatureSwitch11
import app.ui.FragmentUtils
import app.ui.GsonProvider3
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListFactory
import app.ui.PurchaseInfoView
import app.ui.ThemeBackgroundFactory
import app.ui.ThemeProvider
import app.ui.ViewLayoutHelper
import app.ui.ViewScopes
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.goda.SeaGodaManagerV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import online.lihon.tiktok.R

/**
 * Receives events through onEvent because onCreate subscribes this widget to EventCenter.
 */
class SeaPdpBottomNavBarWidgetBff(@JvmField val fragment: SeaPdpFragment) : JediBaseWidget(), EventCenterSubscriber {
    /**
     * Filled by getPageStateContext in the non-lazy path; a failed lookup leaves it null, so the
     * next call tries again.
     */
    @JvmField
    var pageStateContext: PageStateContext? = null

    @JvmField
    var communicationService: ISeaPdpCommunicationService? = null

    @JvmField
    var godaManager: SeaGodaManagerV2? = null

    /**
     * Created and cached by getBottomBar in the non-lazy path only.
     */
    @JvmField
    var bottomBar: BottomBarView? = null

    @JvmField
    var skeletonView: View? = null

    /**
     * Container the bar is added to; found in onCreate.
     */
    @JvmField
    var bottomLayout: LinearLayout? = null

    @JvmField
    var bannerView: BottomMynaBannerView? = null

    // A negative value makes the bar, abilities and manager resolve through lazy holders.
    @JvmField
    val lazyInitMode: Int = FeatureFlags9.LAZY_INIT_MODE

    /**
     * Exists only in negative mode; the first read creates the bar and adds it to bottomLayout
     * with width -1 (match parent) and height -2 (wrap content).
     */
    @JvmField
    val bottomBarLazy: LazyValue<BottomBarView>? = if (lazyInitMode < 0) LazyFactory.create {
        BottomBarView(ContextProvider2.of(this)).also { bottomLayout?.addView(it, ViewGroup.LayoutParams(-1, -2)) }
    } else null

    /**
     * Obtained through ViewModelProvider on the fragment, so it is the fragment's SeaPdpViewModel
     * instance; lazy in both modes.
     */
    @JvmField
    val viewModelLazy: LazyValue<SeaPdpViewModel> = LazyFactory.create {
        ViewModelProvider(fragment).get(SeaPdpViewModel::class.java)
    }

    /**
     * Resolves with the same scope lookup that getCommunicationService uses in the non-lazy path.
     */
    @JvmField
    val communicationServiceLazy: LazyValue<ISeaPdpCommunicationService?>? = if (lazyInitMode < 0) LazyFactory.create {
        fragment.view?.let { FragmentUtils.findScope(ViewScopes.ownerOf(it, null), SeaPdpFragmentScope::class.java) }
            ?.getAbility(ISeaPdpCommunicationService::class.java) as? ISeaPdpCommunicationService
    } else null

    @JvmField
    val pageStateContextLazy: LazyValue<PageStateContext?>? = if (lazyInitMode < 0) LazyFactory.create {
        fragment.view?.let { FragmentUtils.findScope(ViewScopes.ownerOf(it, null), SeaPdpFragmentScope::class.java) }
            ?.getAbility(PageStateContext::class.java) as? PageStateContext
    } else null

    /**
     * LinkedHashMap keeps insertion order, so flushPendingParams writes params in the order they
     * were added.
     */
    @JvmField
    val pendingParams: MutableMap<String, String> = LinkedHashMap()

    /**
     * Handles bar state changes and is passed to bindData along with each data update.
     */
    @JvmField
    val stateCallback: BffBottomNavBarStateCallback = BffBottomNavBarStateCallback(this)

    @JvmField
    val boolStates: MutableMap<String, Boolean> = LinkedHashMap()

    @JvmField
    val godaManagerLazy: LazyValue<SeaGodaManagerV2?>? = if (lazyInitMode < 0) LazyFactory.create {
        fragment.view?.let { FragmentUtils.findScope(ViewScopes.ownerOf(it, null), SeaPdpFragmentScope::class.java) }
            ?.getAbility(SeaGodaManagerV2::class.java) as? SeaGodaManagerV2
    } else null

    @JvmField
    val layoutId: Int = R.layout.aw9

    /**
     * Skeleton sizes converted from dp once, at class load; at a density of 2.0, 16 dp and 84 dp
     * come to 32 and 168 pixels.
     */
    companion object {
        @JvmField
        val BAR_SKELETON_PADDING: Int = DimensionUtils.round(DensityUtils.dpToPx(16))

        @JvmField
        val BAR_SKELETON_HEIGHT: Int = DimensionUtils.round(DensityUtils.dpToPx(84))
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * The !! holds because bottomBarLazy is created under the same negative-mode check. Otherwise
     * the bar is built once and cached, and it is added only if bottomLayout already exists; this
     * method never attaches a cached bar later.
     */
    fun getBottomBar(): BottomBarView {
        if (lazyInitMode < 0) {
            return bottomBarLazy!!.value
        }
        var bar = bottomBar
        if (bar == null) {
            bar = BottomBarView(ContextProvider2.of(this))
            val group: ViewGroup? = bottomLayout
            if (group != null) {
                group.addView(bar, ViewGroup.LayoutParams(-1, -2))
            }
            bottomBar = bar
        }
        return bar
    }

    /**
     * In the non-lazy path the fragment view's owner leads to the SeaPdpFragmentScope, whose
     * ability is cast with as?, so a missing scope or a wrong type gives null. A null result is
     * cached as null, so each later call repeats the lookup until one succeeds.
     */
    fun getCommunicationService(): ISeaPdpCommunicationService? {
        if (lazyInitMode < 0) {
            return communicationServiceLazy!!.value
        }
        var service = communicationService
        if (service == null) {
            val view = fragment.view
            if (view != null) {
                val scope = FragmentUtils.findScope(ViewScopes.ownerOf(view, null), SeaPdpFragmentScope::class.java)
                val ability = scope?.getAbility(ISeaPdpCommunicationService::class.java)
                service = ability as? ISeaPdpCommunicationService
            }
            communicationService = service
        }
        return service
    }

    /**
     * Same two paths and retry-on-null rule as getCommunicationService, keyed on SeaGodaManagerV2.
     */
    fun getGodaManager(): SeaGodaManagerV2? {
        if (lazyInitMode < 0) {
            return godaManagerLazy!!.value
        }
        var manager = godaManager
        if (manager == null) {
            val view = fragment.view
            if (view != null) {
                val scope = FragmentUtils.findScope(ViewScopes.ownerOf(view, null), SeaPdpFragmentScope::class.java)
                val ability = scope?.getAbility(SeaGodaManagerV2::class.java)
                manager = ability as? SeaGodaManagerV2
            }
            godaManager = manager
        }
        return manager
    }

    /**
     * Same two paths and retry-on-null rule as getCommunicationService, keyed on PageStateContext.
     */
    fun getPageStateContext(): PageStateContext? {
        if (lazyInitMode < 0) {
            return pageStateContextLazy!!.value
        }
        var context = pageStateContext
        if (context == null) {
            val view = fragment.view
            if (view != null) {
                val scope = FragmentUtils.findScope(ViewScopes.ownerOf(view, null), SeaPdpFragmentScope::class.java)
                val ability = scope?.getAbility(PageStateContext::class.java)
                context = ability as? PageStateContext
            }
            pageStateContext = context
        }
        return context
    }

    fun getViewModel(): SeaPdpViewModel {
        return viewModelLazy.value
    }

    /**
     * Reports the bottom area's height to the view model. A missing layout, or one that is
     * INVISIBLE or GONE, reports 0. With true, the read waits for the next layout pass so it sees
     * the new content's size; with false, the current height is read at once.
     */
    fun refreshHeightInternal(triggerBarPostRender: Boolean) {
        val layout: View? = bottomLayout
        if (!(layout != null && layout.visibility == View.VISIBLE)) {
            getViewModel().updateBottomHeight(height = 0)
            return
        }
        if (triggerBarPostRender) {
            ViewLayoutHelper.doOnLayout(bottomLayout) {
                getViewModel().updateBottomHeight(height = bottomLayout?.height ?: 0)
            }
            return
        }
        getViewModel().updateBottomHeight(height = bottomLayout?.height ?: 0)
    }

    /**
     * The context is looked up for each entry, and the map is cleared afterwards in all cases, so
     * entries are dropped when no context is found.
     */
    fun flushPendingParams() {
        for ((key, value) in pendingParams) {
            val context = getPageStateContext()
            if (context != null) {
                PageStateContext.putParam(context, key, value)
            }
        }
        pendingParams.clear()
    }

    /**
     * bottomLayout must be found before the subscriptions below can create the bar, so that
     * getBottomBar can attach it.
     */
    override fun onCreate() {
        destroyed = false
        contentView?.setTag(R.id.gvg, fragment)
        bottomLayout = contentView?.findViewById<LinearLayout>(R.id.z6x)
        val skeleton: View? = contentView?.findViewById(R.id.cn8)
        if (skeleton != null) {
            val buyButtonSkeleton = skeleton.findViewById<View>(R.id.view_btn_buy_skeleton)
            if (buyButtonSkeleton != null) {
                val buttonStyle = PurchaseInfoView.STYLE_DEFAULT
                val host = ContextProvider2.of(this)
                // Gives the buy button placeholder a background built from the current theme.
                buyButtonSkeleton.background = ThemeBackgroundFactory.create(ThemeProvider.current(), host)
            }
        }
        skeletonView = skeleton
        bannerView = contentView?.findViewById<BottomMynaBannerView>(R.id.chr)
        // With the switch on, each skeleton child gets 16 dp padding on every side and an 84 dp
        // height, and the banner takes the same height; requestLayout applies the changes.
        if (contentView != null && FeatureSwitch11.isEnabled()) {
            for (child in ListFactory.childrenOf(skeletonView)) {
                val padding = BAR_SKELETON_PADDING
                child.setPadding(padding, padding, padding, padding)
                child.layoutParams.height = BAR_SKELETON_HEIGHT
                child.requestLayout()
            }
            val banner = bannerView
            if (banner != null) {
                val layoutParams = banner.layoutParams
                if (layoutParams != null) {
                    layoutParams.height = BAR_SKELETON_HEIGHT
                }
                banner.requestLayout()
            }
        }
        // Subscriptions come after the view lookups because their callbacks touch skeletonView,
        // bannerView and, through getBottomBar, bottomLayout. The first data or VO update creates
        // the bar.
        getViewModel().subscribeProperty({ state -> stateCallback.onStateChanged(state) }, BottomBarStateProperty.INSTANCE)
        getViewModel().subscribeProperty({ data -> getBottomBar().bindData(data, stateCallback) }, BottomBarDataProperty.INSTANCE)
        getViewModel().subscribeProperty({ vo -> getBottomBar().bindVO(vo) }, BottomBarVOProperty.INSTANCE)
        // Only an exact true shows the skeleton; false or null hides it with GONE.
        getViewModel().subscribeProperty({ loading -> skeletonView?.visibility = if (loading == true) View.VISIBLE else View.GONE }, BottomBarLoadingProperty.INSTANCE)
        getViewModel().subscribeProperty({ bannerState -> bannerView?.bind(bannerState) }, BottomMynaBannerStateProperty.INSTANCE)
        // Both events are handled in onEvent and dropped by the unsubscribe in onDestroy.
        EventCenter.subscribe(this, "ec_clear_unread_msg", "ec_pdp_bottom_banner_data_updated")
        val service = getCommunicationService()
        if (service != null) {
            // Registered under a key that onDestroy uses to remove it.
            service.addFooterHandler(this, "pdp_sea_destroy_bottom_myna_banner", BannerDestroyHandler(this, 7))
        }
    }

    /**
     * Unsubscribes first, so no event arrives during the rest of teardown.
     */
    override fun onDestroy() {
        EventCenter.unsubscribe(this)
        flushPendingParams()
        val service = getCommunicationService()
        if (service != null) {
            service.removeFooterHandler(this, "pdp_sea_destroy_bottom_myna_banner")
        }
        destroyed = true
    }

    /**
     * For ec_clear_unread_msg, data is parsed into a map, and the unread mark is cleared only when
     * its seller_id equals the product's non-blank seller id. For example, data with seller_id 42
     * clears it for seller 42 and is ignored for seller 7 or for a blank id.
     */
    override fun onEvent(eventName: String?, data: String?) {
        if (eventName == "ec_clear_unread_msg") {
            val productPack: ProductPackStruct? = getViewModel().productPackStruct
            if (productPack != null) {
                val sellerInfo: SellerInfo? = productPack.sellerInfo
                if (sellerInfo != null) {
                    val sellerId = sellerInfo.sellerId
                    if (sellerId != null && !sellerId.isBlank()) {
                        val params = GsonProvider3.asMap(data)
                        if (params?.get("seller_id") == sellerId) {
                            getViewModel().withCurrentState { getBottomBar().clearUnreadMessage() }
                        }
                    }
                }
            }
        } else if (eventName == "ec_pdp_bottom_banner_data_updated") {
            // The banner update is posted to bottomLayout's queue, and its callback refreshes the
            // height at once rather than after layout. When bottomLayout is null the event is
            // ignored.
            val popupManager = getViewModel().popupManager
            val layout = bottomLayout
            val onBannerUpdated = { refreshHeightInternal(false) }
            if (layout != null) {
                HandlerHook.viewPost(layout, Runnable { popupManager.updateBanner(layout, onBannerUpdated) })
                return
            }
        }
    }

    /**
     * Only forwards to the superclass.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
