package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.navbar

import X._0cZR
import X._0chO
import X._0cxo
import X._0cxp
import X._0cyK
import X._0cyL
import X._0cyM
import X._0cyN
import X._0cyO
import X._0cyP
import X._0cyQ
import Y.AObserverS204S0100000_16_I1
import Y.ARunnableS110S0100000_14_I1
import android.animation.ValueAnimator
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.arch.JediBaseWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.Favorite
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SellerInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ShareInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.starter.IPdpStarter
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.cart.PdpCartLogicAssem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.libra.EcPdpLockupFrameworkUpgradeConfig
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcPdpSearchBarBehaviorAB
import com.ss.android.ugc.aweme.ecommerce.dependency.friend.FriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel
import com.ss.android.ugc.aweme.ecommerce.pdp.repository.dto.CartEntry
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.friend.IFriendDependencyService
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreIdentityLabel
import com.ss.android.ugc.aweme.ecommerce.showcase.service.vo.StoreLabel
import defaults.AppContextHolder6
import detail.DetailService
import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS128S0101000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1
import naming.NamedView
import online.lihon.tiktok.R
import shared.CartIconData
import shared.CartIconView
import shared.CartTagPositioner
import shared.ClickEvent2
import shared.ClickEventTagB
import app.ui.ComponentController
import app.ui.ConfirmButtonView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags6
import shared.FeatureFlags9
import shared.HeaderShopAnimationSetting
import shared.HeaderShopController
import shared.HeaderShopView
import app.ui.KClassRef
import shared.LazyFactory
import shared.LazyValue
import shared.MoreFunctionClickEvent
import app.ui.PaymentArgsReader
import shared.PdpNavBarBridge
import shared.PdpVideoController
import shared.PdpVideoSession
import shared.Reflection
import app.ui.RtlUtils
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import shared.ShippingTypeResolver
import shared.ShopIdentityType
import app.ui.StyleType
import shared.SubscribeUtils
import app.ui.ViewAnimator6
import shared.ViewUtils
import shared.ViewUtils2
import ecommerce.clicklisteners.AjS638S0100000_16_I1

public final class PdpHeadNavBarWidget(
    @JvmField val pdpFragment: PdpFragment,
    @JvmField val fragmentManager: FragmentManager
) : JediBaseWidget(), NamedView {
    @JvmField
    var detailService: DetailService? = null
    @JvmField
    var headerLayout: ConstraintLayout? = null
    @JvmField
    var shareIcon: ConfirmButtonView? = null
    @JvmField
    var wishlistIcon: ConfirmButtonView? = null
    @JvmField
    var backIcon: ConfirmButtonView? = null
    @JvmField
    var cartIcon: ConfirmButtonView? = null
    @JvmField
    var leftLayout: ConstraintLayout? = null
    @JvmField
    var leftContainer: FrameLayout? = null
    @JvmField
    var rightContainer: FrameLayout? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var placeholderView: View? = null
    @JvmField
    var secondaryTagView: CartIconView? = null
    @JvmField
    var primaryTagView: CartIconView? = null
    @JvmField
    var spacerView: View? = null
    @JvmField
    var extraIconView: ConfirmButtonView? = null
    @JvmField
    var shopEntranceContainer: FrameLayout? = null
    @JvmField
    var productImpressionTracker: ComponentController? = null
    @JvmField
    var shopImpressionTracker: ComponentController? = null
    @JvmField
    var productExposed: Boolean = false
    @JvmField
    var shopExposed: Boolean = false
    @JvmField
    var shopEntranceVisible: Boolean = false
    @JvmField
    var headerShopView: HeaderShopView? = null
    @JvmField
    var headerController: HeaderShopController? = null
    @JvmField
    var cartExposed: Boolean = false
    @JvmField
    var isDestroyed: Boolean = false
    @JvmField
    val flavorCode: Int = FeatureFlags9.flavorCode
    @JvmField
    val viewModelDelegate: LazyValue<*>
    @JvmField
    var scrollState: Int
    @JvmField
    val detailServiceDelegate: LazyValue<*>?
    @JvmField
    val widgetLifecycle: Lifecycle
    @JvmField
    var isVisibleRequested: Boolean

    init {
        val viewModelClass: KClassRef = Reflection.getKClass(PdpViewModel::class.java)
        viewModelDelegate = LazyFactory.create(AwS238S0300000_16_I1(this, viewModelClass, viewModelClass, 89))
        scrollState = -1
        detailServiceDelegate = if (flavorCode < 0) LazyFactory.create(AwS519S0100000_16_I1(this, 1535)) else null
        widgetLifecycle = pdpFragment.lifecycle
        isVisibleRequested = true
    }

    companion object {
        // Each set bit of mask resets one of the optional arguments to its default.
        @JvmStatic
        fun updateShopEntrance(
            widget: PdpHeadNavBarWidget,
            visible: Boolean,
            isScrolled: Boolean,
            animate: Boolean,
            entrancesAvailable: Boolean?,
            mask: Int
        ) {
            var scrolled = isScrolled
            if ((mask and 2) != 0) {
                scrolled = false
            }
            var forceUpdate = animate
            if ((mask and 4) != 0) {
                forceUpdate = false
            }
            var identityLabel: Int? = null
            var available = entrancesAvailable
            if ((mask and 8) != 0) {
                available = null
            }
            val changed = forceUpdate && widget.isVisibleRequested != visible
            widget.isVisibleRequested = visible
            val hideEntrances = !(available
                ?: (widget.withState(widget.getViewModel(), AFwS179S0000000_16_I1.`get$arr$`(703)) as Boolean))
            if (EcPdpSearchBarBehaviorAB.isEnabled()) {
                if (hideEntrances) {
                    val leftContainer = widget.getLeftContainer()
                    if (leftContainer != null) {
                        ViewUtils.setVisibility(8, leftContainer)
                    }
                    val shopEntranceContainer = widget.getShopEntranceContainer()
                    if (shopEntranceContainer != null) {
                        ViewUtils.setVisibility(8, shopEntranceContainer)
                    }
                    widget.shopEntranceVisible = false
                } else {
                    val showLeft: Boolean
                    if (scrolled) {
                        showLeft = EcPdpSearchBarBehaviorAB.leftEntranceWhenScrolled
                    } else {
                        showLeft = EcPdpSearchBarBehaviorAB.leftEntranceByDefault
                    }
                    val leftContainer = widget.getLeftContainer()
                    if (leftContainer != null) {
                        ViewUtils.setVisibility(if (showLeft) 0 else 8, leftContainer)
                    }
                    val shopEntranceContainer = widget.getShopEntranceContainer()
                    if (shopEntranceContainer != null) {
                        ViewUtils.setVisibility(if (!showLeft) 0 else 8, shopEntranceContainer)
                    }
                    widget.shopEntranceVisible = showLeft
                    widget.trackImpressions()
                }
            }
            val showShopView = widget.isVisibleRequested && !widget.shopEntranceVisible
            val shopView = widget.headerShopView
            if (shopView != null) {
                shopView.animate().cancel()
                if (changed && shopView.isAttachedToWindow) {
                    if (showShopView) {
                        ViewUtils2.clearAnimation(shopView)
                        shopView.alpha = 0.0f
                        ViewUtils.setVisibility(0, shopView)
                        shopView.animate().alpha(1.0f).setDuration(180L)
                            .withEndAction(ARunnableS110S0100000_14_I1(shopView, 229)).start()
                    } else {
                        shopView.animate().alpha(0.0f).setDuration(180L)
                            .withEndAction(ARunnableS110S0100000_14_I1(shopView, 230)).start()
                    }
                } else {
                    ViewUtils2.clearAnimation(shopView)
                    shopView.alpha = 1.0f
                    ViewUtils.setVisibility(if (showShopView) 0 else 8, shopView)
                }
                if (shopView.visibility == 0) {
                    val struct: ProductPackStruct? = widget.getViewModel().productPack
                    val info: SellerInfo? = struct?.sellerInfo
                    if (!widget.cartExposed) {
                        widget.cartExposed = true
                        if (info != null) {
                            val storeLabel: StoreLabel? = info.storeLabel
                            if (storeLabel != null) {
                                val storeIdentityLabel: StoreIdentityLabel? = storeLabel.storeIdentityLabel
                                if (storeIdentityLabel != null) {
                                    identityLabel = storeIdentityLabel.storeIdentityLabel
                                }
                            }
                        }
                        // Maps the store identity to the value reported in tracking
                        val shopStatus: String
                        if (identityLabel != null && identityLabel == ShopIdentityType.TOP_BRAND.value) {
                            shopStatus = "top_brand"
                        } else if (identityLabel != null && identityLabel == ShopIdentityType.OFFICIAL_SHOP.value) {
                            shopStatus = "official"
                        } else if (identityLabel != null && identityLabel == ShopIdentityType.AUTHORIZED_SHOP.value) {
                            shopStatus = "authorized"
                        } else if (identityLabel != null && identityLabel == ShopIdentityType.GOLDEN_SHOP.value) {
                            shopStatus = "gold"
                        } else {
                            shopStatus = if (identityLabel != null && identityLabel == ShopIdentityType.SILVER_SHOP.value) "silver" else ""
                        }
                        val fragment = widget.pdpFragment
                        ClickEventTagB().post(fragment, AwS81S1200000_16_I1(info, shopStatus, widget, 47))
                        val fragment1 = widget.pdpFragment
                        ClickEvent2().post(fragment1, AwS550S0100000_16_I1(info, 915))
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pdp_head_nav_bar
    }

    fun getPrimaryTagView(): CartIconView? {
        var view: View? = primaryTagView
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_cart_primary) else null
            primaryTagView = view as CartIconView?
        }
        return view as CartIconView?
    }

    fun getSecondaryTagView(): CartIconView? {
        var view: View? = secondaryTagView
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_cart_secondary) else null
            secondaryTagView = view as CartIconView?
        }
        return view as CartIconView?
    }

    fun getBackIcon(): ConfirmButtonView? {
        var view: View? = backIcon
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_back) else null
            backIcon = view as ConfirmButtonView?
        }
        return view as ConfirmButtonView?
    }

    fun getShopEntranceContainer(): FrameLayout? {
        var view: View? = shopEntranceContainer
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_shop_entrance_container) else null
            shopEntranceContainer = view as FrameLayout?
        }
        return view as FrameLayout?
    }

    fun getLeftContainer(): FrameLayout? {
        var view: View? = leftContainer
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_left_container) else null
            leftContainer = view as FrameLayout?
        }
        return view as FrameLayout?
    }

    fun getWishlistIcon(): ConfirmButtonView? {
        var view: View? = wishlistIcon
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_wishlist) else null
            wishlistIcon = view as ConfirmButtonView?
        }
        return view as ConfirmButtonView?
    }

    fun getShareIcon(): ConfirmButtonView? {
        var view: View? = shareIcon
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_share) else null
            shareIcon = view as ConfirmButtonView?
        }
        return view as ConfirmButtonView?
    }

    fun getLeftLayout(): ConstraintLayout? {
        var view: View? = leftLayout
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_left_layout) else null
            leftLayout = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    fun getHeaderLayout(): ConstraintLayout? {
        var view: View? = headerLayout
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_header) else null
            headerLayout = view as ConstraintLayout?
        }
        return view as ConstraintLayout?
    }

    fun getCartIcon(): ConfirmButtonView? {
        var view: View? = cartIcon
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_cart_icon) else null
            cartIcon = view as ConfirmButtonView?
        }
        return view as ConfirmButtonView?
    }

    fun getRightContainer(): FrameLayout? {
        var view: View? = rightContainer
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.nav_bar_right_container) else null
            rightContainer = view as FrameLayout?
        }
        return view as FrameLayout?
    }

    fun getDetailService(): DetailService {
        if (flavorCode < 0) {
            return detailServiceDelegate!!.value as DetailService
        }
        var service = detailService
        if (service == null) {
            service = PaymentArgsReader.readService(this, "product_detail", getViewModel().getServiceScope(), null, 12) as DetailService?
            if (service == null) {
                service = AppContextHolder6()
            }
            detailService = service
        }
        return service
    }

    fun getTitleView(): TuxTextView? {
        var view: View? = titleView
        if (view == null) {
            val root = findContentView()
            view = if (root != null) root.findViewById<View>(R.id.title) else null
            titleView = view as TuxTextView?
        }
        return view as TuxTextView?
    }

    fun getViewModel(): PdpViewModel {
        return viewModelDelegate.value as PdpViewModel
    }

    fun shouldShowShopEntrance(): Boolean {
        val pdpState: ProductPackStruct? = getViewModel().productPack
        if (pdpState != null) {
            val sellerInfo: SellerInfo? = pdpState.sellerInfo
            if (sellerInfo != null) {
                val strategy = sellerInfo.navBarShopEntranceDisplayStrategy
                if (strategy != null && strategy == 2
                    && (EcPdpSearchBarBehaviorAB.isEnabled() || sellerInfo.enableNewShopEntrance == true)) {
                    return true
                }
            }
        }
        return false
    }

    fun onMoreClicked(view: View) {
        val videoController = getViewModel().videoController
        if (videoController != null) {
            val sellerId = getViewModel().productPack?.sellerInfo?.sellerId ?: ""
            val session: PdpVideoSession? = videoController.getSession()
            if (session != null) {
                MoreFunctionClickEvent().post(session, AwS112S1100000_16_I1(videoController, sellerId, 10))
            }
        }
        val resolver: ShippingTypeResolver = IPdpStarter.resolver
        val context: Context = view.context
        val fragmentManager2 = fragmentManager
        val trackParams: HashMap<String, Any> = getViewModel().getTrackParams()
        getViewModel()
        val value2: ProductPackStruct? = getViewModel().productPack
        val favorite: Favorite? = value2?.favorite
        val value3: ProductPackStruct? = getViewModel().productPack
        val helpCenterUrl: String? = value3?.helpCenterSchemaUrl
        val onFirst = AwS519S0100000_16_I1(this, 1532)
        val onSecond = AwS519S0100000_16_I1(this, 1533)
        val onViewAction = AwS381S0200000_16_I1(this, view, 126)
        val onThird = AwS519S0100000_16_I1(this, 1534)
        val onResult = AwS550S0100000_16_I1(this, 305)
        resolver.showMorePanel(context, fragmentManager2, trackParams, onFirst, favorite, onSecond, onViewAction, helpCenterUrl, onThird, onResult)
        val videoController1 = getViewModel().videoController
        if (videoController1 != null) {
            PdpVideoController.logClick(videoController1, "more_function", null, null, null, null, 30)
        }
    }

    fun setIconResource(resId: Int, view: View?) {
        if (view is ConfirmButtonView) {
            view.setIconRes(resId)
        } else if (view is TuxIconView) {
            view.setIconRes(resId)
        }
    }

    fun bindPrimaryTagView(primaryTag: CartIconView) {
        ViewUtils.setVisibility(0, primaryTag)
        val bridge: PdpNavBarBridge? = getViewModel().navBarBridge
        if (bridge != null) {
            bridge.navBar.cartIconView = primaryTag
        }
        val bridge1: PdpNavBarBridge? = getViewModel().navBarBridge
        if (bridge1 != null) {
            val listener = AwS550S0100000_16_I1(primaryTag, 306)
            bridge1.navBar.onCartIconChanged = listener
        }
    }

    fun bindShareIcon(shareIcon: ConfirmButtonView) {
        ViewUtils.setVisibility(0, shareIcon)
        val bridge: PdpNavBarBridge? = getViewModel().navBarBridge
        if (bridge != null) {
            bridge.navBar.shareIconView = shareIcon
        }
        val bridge1: PdpNavBarBridge? = getViewModel().navBarBridge
        if (bridge1 != null) {
            val listener = AwS381S0200000_16_I1(this, shareIcon, 330)
            bridge1.navBar.onShareIconChanged = listener
        }
        if (getViewModel().videoController != null) {
            PdpVideoController.runTracking(true, AwS519S0100000_16_I1(this, 1983))
        }
    }

    fun trackImpressions() {
        run productImpression@{
            if (!productExposed) {
                val tracker = productImpressionTracker
                if (tracker != null) {
                    if (EcPdpSearchBarBehaviorAB.isEnabled()) {
                        val view: View? = getLeftContainer()
                        if (view == null || view.visibility != 0) {
                            return@productImpression
                        }
                    }
                    productExposed = true
                    val value: Map<String, Any> = getViewModel().trackParamsProvider.getParams("c35259.d8823")
                    if (getViewModel().videoController != null) {
                        PdpVideoController.runTracking(true, AwS238S0300000_16_I1(this, value, tracker, 134))
                    }
                }
            }
        }
        if (EcPdpSearchBarBehaviorAB.isEnabled() && !shopExposed) {
            val tracker = shopImpressionTracker
            if (tracker != null) {
                val view: View? = getShopEntranceContainer()
                if (view != null && view.visibility == 0) {
                    shopExposed = true
                    if (getViewModel().videoController != null) {
                        PdpVideoController.runTracking(true, AwS519S0100000_16_I1(tracker, 1985))
                    }
                }
            }
        }
    }

    fun trackCartExposure() {
        if (!getViewModel().cartExposureReported) {
            val secondary: View? = getSecondaryTagView()
            var count = 0
            // Reported only once one of the cart icons and its layout are on screen
            if (secondary == null || secondary.visibility != 0
                || contentView?.findViewById<View>(R.id.nav_bar_left_layout)?.visibility != 0) {
                val primary: View? = getPrimaryTagView()
                if (primary == null || primary.visibility != 0) {
                    return
                }
                val root: View = contentView ?: return
                val rightLayout: View? = root.findViewById(R.id.nav_bar_right_layout)
                if (rightLayout == null || rightLayout.visibility != 0) {
                    return
                }
            }
            getViewModel().cartExposureReported = true
            val struct: ProductPackStruct? = getViewModel().productPack
            if (struct != null) {
                val cartEntry: CartEntry? = struct.cartEntry
                if (cartEntry != null) {
                    val itemCount = cartEntry.itemCount
                    if (itemCount != null) {
                        count = itemCount
                    }
                }
            }
            if (getViewModel().videoController != null) {
                PdpVideoController.runTracking(true, AwS128S0101000_16_I1(this, count, 2))
            }
        }
    }

    fun positionCartTag() {
        val cartView: CartIconView? = if (getViewModel().useSecondaryCart) getSecondaryTagView() else getPrimaryTagView()
        val tagView: ViewAnimator6? = if (getViewModel().useSecondaryCart) getSecondaryTagView()!!.tagView else getPrimaryTagView()!!.tagView
        val container: CardView? = if (getViewModel().useSecondaryCart) getSecondaryTagView()!!.tagViewContainer else getPrimaryTagView()!!.tagViewContainer
        val assemble: PdpCartLogicAssem? = getViewModel().cartLogicAssem
        if (assemble != null) {
            val positioner: CartTagPositioner? = assemble.tagPositioner
            if (positioner != null) {
                positioner.attachTag(pdpFragment.getTagHost(), cartView, tagView, 10.0f,
                    if (getViewModel().useSecondaryCart) -3.0f else -4.5f, container, null)
            }
        }
    }

    fun updateShareVisibility(shareInfo: ShareInfo?, shareIcon: ConfirmButtonView) {
        if (getDetailService().isShareEnabled() && (shareInfo == null || shareInfo.canShare != false)) {
            ViewUtils.setVisibility(0, shareIcon)
            if (shareInfo != null && shareInfo.canShare == true) {
                ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 102), shareIcon)
            }
            return
        }
        ViewUtils.setVisibility(8, shareIcon)
    }

    fun bindCartEntry(cartEntry: CartEntry?, secondaryTagView: CartIconView, style: StyleType) {
        val contentView = this.contentView
        if (contentView != null) {
            val link = cartEntry?.link
            val data = CartIconData(cartEntry?.itemCount, style, link)
            secondaryTagView.bind(data, false)
            secondaryTagView.setDelegate(_0cZR(this, contentView))
            trackCartExposure()
        }
    }

    override fun getLifecycle(): Lifecycle {
        return widgetLifecycle
    }

    override fun getViewName(): String {
        return "PdpHeadNavBarWidget"
    }

    override fun onCreate() {
        isReleased = false
        if (EcPdpLockupFrameworkUpgradeConfig.isEnabled()) {
            if (pdpFragment.isHalfScreen) {
                val layout = getHeaderLayout()
                if (layout != null) {
                    RtlUtils.updatePadding(layout, null, DimenUtils.roundToPx(DpConverter.dp(14)), null, null, false, 29)
                }
                ViewUtils.setVisibility(8, getShopEntranceContainer())
            } else {
                val layout = getHeaderLayout()
                if (layout != null) {
                    RtlUtils.updatePadding(layout, null, getViewModel().getStatusBarHeight(), null, null, false, 29)
                }
                ViewUtils.setVisibility(0, getShopEntranceContainer())
            }
        } else {
            val layout = getHeaderLayout()
            if (layout != null) {
                RtlUtils.updatePadding(layout, null, getViewModel().getStatusBarHeight(), null, null, false, 29)
            }
        }
        val share = getShareIcon()
        ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 98), share)
        val wishlist = getWishlistIcon()
        ViewUtils.setOnClick(AjS638S0100000_16_I1(this, 99), wishlist)
        val view = contentView
        if (view != null) {
            val context: Context? = view.context
            if (context != null) {
                if (getDetailService().isNavBarExtraEnabled()) {
                    getViewModel().setupRegistry.register(_0cyL(this, context))
                }
                getViewModel().setupRegistry.register(_0cyM(this, context))
            }
        }
        getBackIcon()!!.setBackgroundColor(0)
        getBackIcon()!!.setTintColorRes(R.attr.nav_bar_icon_tint)
        getShareIcon()!!.setBackgroundColor(0)
        getShareIcon()!!.setTintColorRes(R.attr.nav_bar_icon_tint)
        getCartIcon()!!.setBackgroundColor(0)
        getCartIcon()!!.setTintColorRes(R.attr.nav_bar_icon_tint)
        positionCartTag()
        val model: ECJediViewModel = getViewModel()
        model.subscribe(AwS550S0100000_16_I1(this, 928), _0cyP.LL)
        val model1: ECJediViewModel = getViewModel()
        model1.subscribe(AwS550S0100000_16_I1(this, 929), _0cyQ.LL)
        val model2: ECJediViewModel = getViewModel()
        model2.subscribe(AwS550S0100000_16_I1(this, 931), _0cxp.LL)
        val model3: ECJediViewModel = getViewModel()
        model3.subscribe(AwS550S0100000_16_I1(this, 909), _0cyK.LL)
        val service: IECommerceHostService?
        if (FeatureFlags6.isEnabled()) {
            ServiceLocator6.instance.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = FriendDependencyService.createIFriendDependencyServicebyMonsterPlugin(false)
            val found = service != null
            ServiceLoadReporter.report(elapsedRealtime, 1, IFriendDependencyService::class.java.name,
                service?.javaClass?.name, found)
        } else {
            ServiceLocator6.instance.ensureInitialized()
            service = ServiceLocator6.registry.getService(IFriendDependencyService::class.java)
        }
        (service as IFriendDependencyService).getRelationObservable()
            .observe(this, AObserverS204S0100000_16_I1(this, 2))
        SubscribeUtils.selectSubscribe(this, getViewModel(), _0cyN.LL, _0chO.LL, AwS611S0100000_16_I1(this, 40))
        val model4: ECJediViewModel = getViewModel()
        model4.subscribe(AwS550S0100000_16_I1(this, 924), _0cxo.LL)
        val model5: ECJediViewModel = getViewModel()
        model5.subscribe(AwS550S0100000_16_I1(this, 926), _0cyO.LL)
    }

    override fun onDestroy() {
        isReleased = true
        if (HeaderShopAnimationSetting.isEnabled()) {
            val shopView = headerShopView
            if (shopView != null) {
                shopView.isAnimating = false
                shopView.stopAnimation()
                val animator: ValueAnimator? = shopView.animator
                if (animator != null) {
                    animator.cancel()
                }
                shopView.animator = null
                val avatarFromXml: SmartImageView? = shopView.avatarFromXml
                if (avatarFromXml != null) {
                    ViewUtils.setScaleX(avatarFromXml, 1.0f)
                }
                val avatarFromXml1: SmartImageView? = shopView.avatarFromXml
                if (avatarFromXml1 != null) {
                    ViewUtils.setScaleY(avatarFromXml1, 1.0f)
                }
            }
        }
        val shopView = headerShopView
        if (shopView != null) {
            shopView.setHeaderShopViewListener(null)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
