/*
 * Runs the bottom bar of the product page. onCreate finds the skeleton, price row, add-to-cart
 * button and buy button under contentView, and sends their clicks to the fragment-scoped
 * SeaPdpViewModel. It also reports the container height back to the view model through state
 * subscriptions and listens for unread-message and banner events. The view model, communication
 * service, page state and bottom bar are each resolved on demand: through Lazy holders when
 * lazyMode is negative, otherwise through cached nullable fields. The scope lookups need
 * fragment.view to exist. onDestroy relies on the token that onCreate stored in purchaseMethod to
 * remove the page-state listener, so onCreate must run first.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.AbilityHost
import app.AbilityScopeLocator
import app.AppDispatchers
import app.AttrResolver
import app.ui.BoolBoxer
import app.ui.BottomBarVOAltProperty
import app.ui.BottomBarView
import app.ui.BottomBarWidget
import app.ui.BottomMynaBannerStateAltProperty
import app.ui.BuyButtonView
import app.ClickUtils
import app.ContextProvider
import app.ui.CountBadgeView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventCenterSubscriber
import app.FeatureFlags
import app.FeatureSwitch
import app.GsonProvider
import app.LayoutUtils
import app.ui.LayoutVariantConfig
import app.PdpPageDataStateCallback
import app.ui.PdpStateMidObserver
import app.ui.PdpStateTopObserver
import app.ui.PurchaseInfoView
import app.ScopeConfig
import app.TextStyleUtils
import app.ui.ThemeDrawables
import app.ui.ThemeTypeProvider
import app.ToastBuilder
import app.ViewHider
import app.ViewModelCoroutines
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseLimit
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.communication.ISeaPdpCommunicationService
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.PageStateContext
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.container.di.SeaPdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuItem
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SkuPrice
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel
import online.lihon.tiktok.R

/**
 * The fragment is both the ViewModelProvider owner and the source of the view used for
 * ability-scope lookups.
 */
class SeaPdpBottomNavBarWidgetNew(

    private val fragment: SeaPdpFragment,

) : JediBaseWidget(), BottomBarWidget {

    private var pageState: PageStateContext? = null

    private var communicationService: ISeaPdpCommunicationService? = null

    private var bottomBar: BottomBarView? = null

    private var skeletonView: View? = null

    private var bottomContainer: LinearLayout? = null

    private var bottomView: View? = null

    private var priceRow: View? = null

    private var priceView: View? = null

    private var discountBadge: CountBadgeView? = null

    private var discountText: TuxTextView? = null

    private var buyButton: BuyButtonView? = null

    private var cartButton: PurchaseInfoView? = null

    private var hasPendingUpdate: Boolean = false

    private var pendingRefresh: Boolean = false

    /**
     * This holds the token returned by PageStateContext.addListener for "purchase_method".
     * onDestroy needs it to remove that listener, and then resets it to null.
     */
    private var purchaseMethod: String? = null

    private var purchaseEnabled: Boolean = false

    // A negative mode resolves dependencies through lazy holders instead of cached fields.
    private val lazyMode: Int = FeatureFlags.lazyMode

    /**
     * Only created when lazyMode is negative. On first access it builds the bar and adds it to
     * bottomContainer with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT). If the container
     * is still null at that moment, the bar is built but never attached.
     */
    private val bottomBarLazy: Lazy<BottomBarView>? =
        if (lazyMode < 0) lazy {
            val bar = BottomBarView(ContextProvider.of(this))
            bottomContainer?.addView(bar, ViewGroup.LayoutParams(-1, -2))
            bar
        } else null

    private val viewModelLazy: Lazy<SeaPdpViewModel>

    /**
     * The view model is scoped to the fragment and keyed by the class's full name, so every caller
     * using that fragment and key gets the same instance.
     */
    init {
        val viewModelClass = SeaPdpViewModel::class
        viewModelLazy = lazy {
            ViewModelProvider(fragment).get(viewModelClass.java.name, viewModelClass.java)
        }
    }

    private var selectedIndex: Int = -1

    /**
     * Finds the communication ability on the nearest SeaPdpFragmentScope parent of the fragment
     * view's scope. Lazy keeps its first result, so a null from a call made before the view exists
     * stays null in this mode.
     */
    private val communicationLazy: Lazy<ISeaPdpCommunicationService?>? =
        if (lazyMode < 0) lazy {
            val view: View? = fragment.view
            var service: ISeaPdpCommunicationService? = null
            if (view != null) {
                val host: AbilityHost? = ScopeConfig.directParentOfType(AbilityScopeLocator.findScope(view, null), SeaPdpFragmentScope::class.java)
                val ability: Any? = host?.getAbility(ISeaPdpCommunicationService::class.java)
                service = ability as? ISeaPdpCommunicationService
            }
            service
        } else null

    /**
     * Same scope lookup as communicationLazy, but for PageStateContext, and with the same
     * permanent caching of a null result.
     */
    private val pageStateLazy: Lazy<PageStateContext?>? =
        if (lazyMode < 0) lazy {
            val view: View? = fragment.view
            var context: PageStateContext? = null
            if (view != null) {
                val host: AbilityHost? = ScopeConfig.directParentOfType(AbilityScopeLocator.findScope(view, null), SeaPdpFragmentScope::class.java)
                val ability: Any? = host?.getAbility(PageStateContext::class.java)
                context = ability as? PageStateContext
            }
            context
        } else null

    /**
     * Registered with PageStateContext in onCreate under the "purchase_method" key; it is built
     * with this widget as its argument.
     */
    private val stateCallback: PdpPageDataStateCallback = PdpPageDataStateCallback(this)

    private val layoutId: Int = R.layout.aw_

    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * Builds the add-to-cart event parameters. isClickable picks both button_type and
     * is_clickable; for example, false gives "unable_to_cart". The discount comes from the
     * selected SKU's price and falls back to 0 when the item, price or discount is missing. Only
     * when isButton is true are the tracking entries merged in, and they overwrite any keys of the
     * same name set above.
     */
    fun buildParams(
        isClickable: Boolean,
        isButton: Boolean,
    ): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        map["pdp_unique_id"] = getViewModel().uniqueId
        map["button_type"] = if (isClickable) "able_to_cart" else "unable_to_cart"
        map["is_clickable"] = BoolBoxer.box(isClickable)
        val item: SkuItem? = getViewModel().getSkuItem()
        val price: SkuPrice? = item?.getPrice()
        val discount: Any = price?.discount ?: 0
        map["discount_percentage"] = discount
        val struct: ProductPackStruct? = getViewModel().productPack
        val limit: PurchaseLimit? = struct?.purchaseLimit
        val skuId = getViewModel().getSelectedSkuId()
        // PurchaseLimit decides this from the pack's limit, which may be null, together with the
        // selected SKU id.
        map["is_new_user_discount_limit1"] = PurchaseLimit.isNewUserDiscountLimit(limit, skuId)
        if (isButton) {
            val trackingMap = getViewModel().getTrackingInfo().toMap()
            if (trackingMap != null) {
                map.putAll(trackingMap)
            }
        }
        return map
    }

    /**
     * Each mode creates the bar at most once. In the cached-field path the bar is added to
     * bottomContainer only at creation, so a first call made before onCreate finds the container
     * leaves the bar detached.
     */
    fun getBottomBar(): BottomBarView {
        if (lazyMode < 0) {
            return bottomBarLazy!!.value
        }
        var bottomBar = this.bottomBar
        if (bottomBar == null) {
            bottomBar = BottomBarView(ContextProvider.of(this))
            val group: ViewGroup? = bottomContainer
            group?.addView(bottomBar, ViewGroup.LayoutParams(-1, -2))
            this.bottomBar = bottomBar
        }
        return bottomBar
    }

    /**
     * A subscribable item wins over any state, so a subscribable pre-sale item gives
     * buy_subscribe. Otherwise pre-sale beats installments: a pre-sale item with installments
     * gives preorder, and installments without pre-sale give buy_installment.
     */
    fun getBuyButtonType(): String {
        if (getViewModel().isSubscribable()) {
            return "buy_subscribe"
        }
        return withState(getViewModel()) { state ->
            if (state.isPreSale) {
                "preorder"
            } else if (state.hasInstallment) {
                "buy_installment"
            } else {
                "buy_now"
            }
        }
    }

    /**
     * A failed lookup leaves the field null, so unlike the lazy path the next call searches again,
     * for example once the fragment view exists.
     */
    fun getCommunicationService(): ISeaPdpCommunicationService? {
        if (lazyMode < 0) {
            return communicationLazy!!.value
        }
        var communicationService = this.communicationService
        if (communicationService == null) {
            val view: View? = fragment.view
            if (view != null) {
                val host: AbilityHost? = ScopeConfig.directParentOfType(AbilityScopeLocator.findScope(view, null), SeaPdpFragmentScope::class.java)
                val ability: Any? = host?.getAbility(ISeaPdpCommunicationService::class.java)
                communicationService = ability as? ISeaPdpCommunicationService
            }
            this.communicationService = communicationService
        }
        return communicationService
    }

    /**
     * Follows the same caching rule as getCommunicationService: a context that is found is kept,
     * while a missing view or ability means the next call searches again.
     */
    fun getPageState(): PageStateContext? {
        if (lazyMode < 0) {
            return pageStateLazy!!.value
        }
        var pageState = this.pageState
        if (pageState == null) {
            val view: View? = fragment.view
            if (view != null) {
                val host: AbilityHost? = ScopeConfig.directParentOfType(AbilityScopeLocator.findScope(view, null), SeaPdpFragmentScope::class.java)
                val ability: Any? = host?.getAbility(PageStateContext::class.java)
                pageState = ability as? PageStateContext
            }
            this.pageState = pageState
        }
        return pageState
    }

    fun getViewModel(): SeaPdpViewModel {
        return viewModelLazy.value
    }

    /**
     * When the view model's canScroll is set, shows a toast built on the given view and returns
     * true. Both click handlers skip their normal action on a true result.
     */
    fun showLimitTip(it: View): Boolean {
        if (getViewModel().canScroll) {
            val toast = ToastBuilder(it)
            toast.setMessage(ContextProvider.of(this).getString(R.string.g61))
            toast.show()
            return true
        }
        return false
    }

    /**
     * Only a product pack whose status equals 1 counts here; a missing pack or a null status gives
     * false.
     */
    fun isOnSale(): Boolean {
        val struct: ProductPackStruct? = getViewModel().productPack
        var onSale = false
        if (struct != null) {
            val status = struct.status
            if (status != null && status == 1) {
                onSale = true
            }
        }
        return onSale
    }

    /**
     * Reports the bottom container's height to the view model, and reports 0 when the container is
     * missing or not VISIBLE. With true, the height is read after the next layout pass instead of
     * immediately.
     */
    fun refreshPanelHeight(it: Boolean) {
        val view = bottomContainer
        if (view == null || view.visibility != View.VISIBLE) {
            SeaPdpViewModel.updateBottomHeight(getViewModel(), null, 0, 1)
            return
        }
        if (it) {
            // The container is read again inside the callback, so 0 is reported if it became null
            // before layout ran.
            LayoutUtils.runAfterLayout(view) {
                SeaPdpViewModel.updateBottomHeight(getViewModel(), null, bottomContainer?.height ?: 0, 1)
            }
            return
        }
        val container = bottomContainer
        SeaPdpViewModel.updateBottomHeight(getViewModel(), null, container?.height ?: 0, 1)
    }

    /**
     * Binds the views and click handlers, then registers the page-state listener, four state
     * subscriptions, two event-center events and the banner-destroy message. onDestroy undoes the
     * listener, the events and the message.
     */
    override fun onCreate() {
        destroyed = false
        contentView?.setTag(R.id.gvg, fragment)
        val themeType = ThemeTypeProvider.getThemeType()
        val skeleton: View? = contentView?.findViewById(R.id.cn8)
        if (skeleton != null) {
            val buySkeleton: View? = skeleton.findViewById(R.id.view_btn_buy_skeleton)
            if (buySkeleton != null) {
                buySkeleton.background = ThemeDrawables.createBackground(themeType, ContextProvider.of(this))
            }
        }
        skeletonView = skeleton
        bottomContainer = contentView?.findViewById(R.id.z6x)
        bottomView = contentView?.findViewById(R.id.by1)
        // With the switch on, the skeleton and the real bottom view both get 16dp padding on every
        // side and a fixed 84dp height, so they take up the same size.
        if (contentView != null && FeatureSwitch.isEnabled()) {
            for (view in arrayOf(skeletonView, bottomView).filterNotNull()) {
                view.setPadding(PADDING, PADDING, PADDING, PADDING)
                view.layoutParams.height = SKELETON_HEIGHT
                view.requestLayout()
            }
        }

        val row: View? = bottomView?.findViewById(R.id.vsr)
        if (row != null) {
            ClickUtils.setOnClick({ getViewModel().onPriceRowClick() }, row)
        }
        priceRow = row

        val price: View? = bottomView?.findViewById(R.id.kua)
        if (price != null) {
            discountBadge = price.findViewById(R.id.ks_)
            discountText = price.findViewById(R.id.kuc)
            ClickUtils.setOnClick({ getViewModel().onPriceViewClick() }, price)
        }
        priceView = price

        val button: BuyButtonView? = bottomView?.findViewById(R.id.ahn)
        if (button != null) {
            button.setMaxLines(2)
            button.setSupportClickWhenDisable(true)
            button.setStyle(themeType)
            // For any layout variant other than 3, the buy button becomes a fixed 64dp-wide
            // add-to-cart icon button. A weight of 0 stops it from taking leftover row space, its
            // text is cleared and the cart icon is set.
            if ((LayoutVariantConfig.variant.value as Number).toInt() != 3) {
                val layoutParams = button.layoutParams
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.weight = 0.0f
                    layoutParams.width = DimenUtils.toIntPx(DpConverter.dp(64))
                    TextStyleUtils.bold(button)
                    button.layoutParams = layoutParams
                }
                button.setText(null)
                // Theme type 3 keeps the default background (a null custom color) and uses a
                // different icon tint attribute from the other themes.
                button.setCustomBgColor(if (themeType == 3) null else AttrResolver.resolveColor(R.attr.a0u, ContextProvider.of(this)))
                button.setButtonStartIcon(R.raw.icon_add_shopping_cart_ltr)
                button.setIconTintColorRes(if (themeType == 3) R.attr.hq else R.attr.a2j)
            }
            // Click-when-disabled is on, so a tap on a disabled button still lands here. It
            // reports the current enabled state as is_clickable, unless the limit toast was shown
            // instead.
            ClickUtils.setOnClick({
                if (!showLimitTip(button)) {
                    getViewModel().onAddToCartClick(buildParams(button.isEnabled, true))
                }
            }, button)
        }
        buyButton = button

        val purchaseView: PurchaseInfoView? = bottomView?.findViewById(R.id.cud)
        if (purchaseView != null) {
            purchaseView.setSupportClickWhenDisable(true)
            purchaseView.createItemView(themeType)
            // Returning false leaves touches unconsumed, so they still reach the click handling
            // set below.
            purchaseView.setOnTouchListener { _, _ -> false }
            ClickUtils.setOnClick({
                if (!showLimitTip(purchaseView)) {
                    getViewModel().onBuyClick(getBuyButtonType())
                }
            }, purchaseView)
        }
        cartButton = purchaseView

        purchaseEnabled = false
        val context = getPageState()
        // The false flag and 12 are passed through unchanged. When no page state is found, the
        // token stays null and onDestroy skips the removal.
        purchaseMethod = if (context != null) PageStateContext.addListener(context, "purchase_method", stateCallback, false, 12) else null

        val model: ECJediViewModel = getViewModel()
        // The height is reported again for four state properties. The bottom-bar and banner
        // properties pass true and measure after layout; the other two measure immediately.
        model.subscribeState({ refreshPanelHeight(false) }, PdpStateTopObserver.INSTANCE)
        model.subscribeState({ refreshPanelHeight(true) }, BottomBarVOAltProperty.INSTANCE)
        model.subscribeState({ refreshPanelHeight(false) }, PdpStateMidObserver.INSTANCE)
        model.subscribeState({ refreshPanelHeight(true) }, BottomMynaBannerStateAltProperty.INSTANCE)
        EventCenterSubscriber.subscribe(this, "ec_clear_unread_msg", "ec_pdp_bottom_banner_data_updated")
        val service = getCommunicationService()
        // Only the bar held in the bottomBar field, which the cached-field path sets, is removed
        // here. The field itself keeps its reference.
        service?.register(this, "pdp_sea_destroy_bottom_myna_banner") {
            bottomBar?.let { bottomContainer?.removeView(it) }
            refreshPanelHeight(false)
        }
    }

    /**
     * Removes the purchase_method listener only if onCreate stored a token and the page state is
     * still found; the token is cleared either way.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        val method = purchaseMethod
        if (method != null) {
            val context = getPageState()
            if (context != null) {
                PageStateContext.removeListener(context, "purchase_method", method)
            }
        }
        purchaseMethod = null
        val service = getCommunicationService()
        service?.unregister(this, "pdp_sea_destroy_bottom_myna_banner")
        destroyed = true
    }

    /**
     * For ec_clear_unread_msg, the data is parsed into a map and acted on only when its seller_id
     * equals the pack's non-blank seller id. For example, data carrying seller_id "42" for seller
     * "42" hides the badge and clears unread messages on the IO dispatcher, with errors caught;
     * "43" does nothing.
     */
    override fun onEvent(eventName: String, data: String?) {
        if (eventName == "ec_clear_unread_msg") {
            val struct: ProductPackStruct? = getViewModel().productPack
            if (struct != null) {
                val sellerInfo: SellerInfo? = struct.sellerInfo
                if (sellerInfo != null) {
                    val sellerId: String? = sellerInfo.sellerId
                    if (sellerId != null && !sellerId.isBlank()) {
                        val map = GsonProvider.parseMap(data)
                        if (map?.get("seller_id") == sellerId) {
                            val badge = discountBadge
                            if (badge != null) {
                                ViewHider.hide(badge)
                            }
                            val model = getViewModel()
                            ViewModelCoroutines.launchWithErrorCatch(model, AppDispatchers.IO) {
                                model.clearUnreadMessage()
                            }
                        }
                    }
                }
            }
        } else if (eventName == "ec_pdp_bottom_banner_data_updated") {
            // The banner update is posted through the container, so updateBanner runs later on the
            // UI thread with a callback that reports the height again. Nothing happens if the
            // container was never found.
            val popupManager = getViewModel().popupManager
            val layout = bottomContainer
            val callback = { refreshPanelHeight(false) }
            if (layout != null) {
                HandlerHook.viewPost(layout, Runnable { popupManager.updateBanner(layout, callback) })
                return
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }

    companion object {
        /**
         * Pixel sizes are computed once, when the companion is initialized; they are used only by
         * onCreate's feature-switch branch.
         */
        private val PADDING: Int = DimenUtils.toIntPx(DpConverter.dp(16))

        private val SKELETON_HEIGHT: Int = DimenUtils.toIntPx(DpConverter.dp(84))
    }
}
