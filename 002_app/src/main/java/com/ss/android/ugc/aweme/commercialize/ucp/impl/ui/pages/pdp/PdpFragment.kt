/*
 * Drives a product detail page shown as a bottom sheet fragment. onCreateView builds a view
 * binding from required child views, and onViewCreated gets a PdpViewModel, rewrites the launch
 * arguments, initialises the model for a new product and renders each uiState emission through a
 * PdpViewBinder. Buy-now, cart, gallery and one-step checkout actions go to the model, the cart
 * router or child pages, and each child page is tracked as a registered session. Exit,
 * load-duration and stay events are reported once from the dismiss, stop and destroy callbacks,
 * and onDestroyView releases everything before it clears the binding.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.n_2
import com.google.gson.q
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.ad.ucp.IUcpService
import com.ss.android.ugc.aweme.commercialize.router.api.ICRouterManager
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterCoreModel
import com.ss.android.ugc.aweme.commercialize.router.api.model.CRouterWebModel
import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterModelTransform
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpContentItem
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.model.UcpProperties
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDataDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.recommend.dto.AcShopDetailDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.route.cart.UcpCartPayload
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart.widget.PdpCartViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import shared.AcAdTypes
import shared.AccountServices
import shared.AdCartClickDispatcher
import shared.AttributionContext
import shared.AttributionReporter
import shared.AttributionResolver
import shared.AutoDismiss
import shared.BackGestureDismiss
import shared.BackKeyDismiss
import shared.BindingViews
import shared.BottomBarUiMapper
import shared.BottomInsetPaddingListener
import shared.CRouterContext
import shared.CRouterRouteModel
import shared.CRouterStrategy
import shared.CRouterTrackInfo
import shared.CartAnimResult
import shared.CartBadgeBinder
import shared.CartButtonState
import shared.CartClickEvent
import shared.CartFeedbackEvent
import shared.CartFeedbackQueue
import shared.CartFlyAnimation
import shared.CartIconBounce
import shared.CartLoginGate
import shared.CartRouteLauncher
import shared.CartRouteRequest
import shared.CartUnavailable
import shared.CheckoutTrackKeys
import shared.CheckoutTrackParams
import shared.ChildPageRegistry
import shared.ChildPageSession
import shared.ClickGuard
import shared.CloseClickDismiss
import shared.ConstantStateSource
import shared.CurrentAweme
import shared.DarkModeDetector
import shared.DefaultBuyNowUiState
import shared.DefaultCartRouteConfig
import shared.DialogTracker
import shared.Dimens
import shared.DrawObserver
import shared.EntryCheckoutType
import shared.EventParams
import shared.ExperimentManager
import shared.GalleryLauncher
import shared.GalleryResultCallback
import shared.GradientPainter
import shared.GsonProvider
import shared.InsetsRequester
import shared.LazyInitMode
import shared.LoginCallbackAdapter
import shared.LoginParam
import shared.LoginParamBuilder
import shared.MappedStateSource
import shared.MediaLoadStatus
import shared.MoreFromShopAdapter
import shared.NestedScrollHost
import shared.OneStepSkuPayload
import shared.OrganicCartClickDispatcher
import shared.PageHostType
import shared.PagerScrollTask
import shared.PaymentMode
import shared.PdpBackgroundColors
import shared.PdpBottomBarView
import shared.PdpCartRouter
import shared.PdpErrorType
import shared.PdpExitKeys
import shared.PdpImageClickHandler
import shared.PdpImagePageCallback
import app.ui.PdpLaunchArgs
import shared.PdpLaunchArgsParser
import shared.PdpLoaded
import app.ui.PdpPageData
import shared.PdpPageTracer
import shared.PdpPageTracers
import shared.PdpPerfHooks
import shared.PdpPixelBridge
import shared.PdpPopupDialog
import shared.PdpPriceBinding
import shared.PdpRenderBridge
import shared.PdpRenderObserver
import shared.PdpRenderTracker
import shared.PdpRepository
import shared.PdpReviewAdapter
import shared.PdpScrollView
import shared.PdpSessionStore
import shared.PdpShopBinding
import shared.PdpStayKeys
import shared.PdpTitleBinding
import shared.PdpTopBarBinding
import shared.PdpTrackingHost
import shared.PdpViewBinder
import app.ui.PdpViewModelFactory
import shared.PdpViewSiteBinding
import shared.PlatformCalls
import shared.ProductImagePagerAdapter
import shared.RatingStarsView
import shared.RawPriceSwitch
import shared.RenderStage
import shared.RouteFallback
import shared.Rounding
import shared.SavedStateHostActivity
import shared.SavedStateTreeHelper
import shared.SheetBehaviors
import shared.SkuSelections
import shared.StartCheckoutResultListener
import shared.StatusBarHelper
import shared.SupplementDataBuilder
import shared.TrackIdFactory
import shared.UcpActivityPdpBinding
import shared.UcpButton
import shared.UcpDebugPrefs
import app.ui.UcpEntryContext
import shared.UcpEventTracker
import shared.UcpHostActivity
import app.ui.UcpLogger
import shared.UcpOpenRequest
import shared.UcpPageRoute
import shared.UcpPageType
import app.ui.ViewModelOwners
import shared.ViewSiteMode
import shared.VisibilityMonitor
import shared.VisitSiteEvent
import shared.WindowInsetsHelper

/**
 * Implements PdpTrackingHost by exposing its event tracker and ad data. Most fields are nullable
 * because they are only filled between onViewCreated and onDestroyView, or because the lazyMode
 * setting leaves them unused.
 */
class PdpFragment : BasePdpSheetFragment(), PdpTrackingHost {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6HELIOSMiBiPCwjZiwhOSN9PSxiOS40LTZiOSsjZhUoOQkhKSIhLCEn"

        /**
         * Held in the companion, so every instance shares it. It starts at 0, and each view
         * creation copies its current value into initialTimestamp.
         */
        @JvmField
        val TIMESTAMP_FLOW: MutableStateFlow<Long> = MutableStateFlow(0L)

        // Copies the base params, replaces the checkout override keys with non-blank overrides and tags the page.
        @JvmStatic
        fun mergeCheckoutParams(
            pageName: String,
            base: Map<String, String>,
            overrides: Map<String, String>
        ): Map<String, String> {
            // LinkedHashMap keeps the base key order. Override keys that are removed here and
            // added back below move to the end of the iteration order.
            val merged = LinkedHashMap(base)
            // All override keys are stripped before any are added back. A key whose override is
            // missing or blank is therefore dropped entirely and does not keep its base value.
            // Example: base {k=a} with overrides {k=" "} gives a result with no k.
            for (key in CheckoutTrackKeys.OVERRIDE_KEYS) {
                merged.remove(key)
            }
            for (key in CheckoutTrackKeys.OVERRIDE_KEYS) {
                val value = overrides[key]
                if (value != null && !value.isBlank()) {
                    merged[key] = value
                }
            }
            // Written after the override loop, so page_name always equals pageName even if an
            // override carried another value. For "sku", previous_page is likewise forced to
            // product_detail.
            merged["page_name"] = pageName
            if (pageName == "sku") {
                merged["previous_page"] = "product_detail"
            }
            return merged
        }
    }

    /**
     * Plain-field caches used only when lazyMode is zero or more. Each is filled on first use and
     * then reused for the rest of the fragment's life.
     */
    var cartRouterCache: PdpCartRouter? = null
    var pageTracerCache: PdpPageTracer? = null
    var childSessionKeyCache: String? = null
    var binding: UcpActivityPdpBinding? = null
    var viewModel: PdpViewModel? = null
    var cartBadgeBinder: CartBadgeBinder? = null
    var debugCartButton: UcpButton? = null
    var popupDialog: PdpPopupDialog? = null
    var viewBinder: PdpViewBinder? = null
    var pageChangeCallback: PdpImagePageCallback? = null
    var eventTracker: UcpEventTracker? = null
    /**
     * reportExit only sends when pageShown is true and exitReported is still false, so the exit
     * event goes out at most once per fragment instance.
     */
    var pageShown: Boolean = false
    var exitReported: Boolean = false
    /**
     * loadDurationReported guards reportLoadDuration. viewCreatedAtMs stays 0 until onViewCreated,
     * so any earlier call does nothing.
     */
    var loadDurationReported: Boolean = false
    var viewCreatedAtMs: Long = 0L
    /**
     * The registered child page session, plus whether this fragment paused while it was open.
     * onResume closes a session only after such a pause.
     */
    var childSession: ChildPageSession? = null
    var childSessionPaused: Boolean = false
    /**
     * Copy of TIMESTAMP_FLOW taken when the view is created.
     */
    var initialTimestamp: Long = 0L
    /**
     * Set once PdpSessionStore has been released in onDestroyView, so the store is released only
     * once.
     */
    var pageSessionReleased: Boolean = false
    /**
     * True once the sheet has slid below its peek position since the last onStart. onDismiss uses
     * it to tell a swipe-away from other dismissals.
     */
    var draggedBelowPeek: Boolean = false
    /**
     * Present only when the perf tracking experiment is on and a unique id exists. onDestroyView
     * clears its handlers and then sets it to null.
     */
    var renderBridge: PdpRenderBridge? = null
    var lifecycleObserver: LifecycleEventObserver? = null

    // A negative mode keeps the values behind lazy delegates; otherwise they are cached in plain fields.
    val lazyMode: Int = LazyInitMode.VALUE
    /**
     * Scoped to this fragment through viewModels(). Its cartCount drives the badge binder and the
     * count sent with cart clicks.
     */
    val cartViewModel: PdpCartViewModel by viewModels()
    /**
     * The lazy delegate exists only when lazyMode is negative. Otherwise it is null, and because
     * lazyMode is a fixed val, getPageTracer never reaches the !! on a null delegate.
     */
    val pageTracerLazy: Lazy<PdpPageTracer>? =
        if (lazyMode < 0) lazy { PdpPageTracers.create() } else null
    val cartRouterLazy: Lazy<PdpCartRouter>? =
        if (lazyMode < 0) {
            lazy { PdpCartRouter(CartLoginGate(), CartRouteLauncher(), DefaultCartRouteConfig) }
        } else {
            null
        }
    /**
     * The queue hands each dispatched event to showCartFeedback. onCartFeedbackFinished then
     * removes the event from the queue's pending set and asks it to dispatch the next one.
     */
    val cartFeedbackQueue: CartFeedbackQueue by lazy { CartFeedbackQueue { showCartFeedback(it) } }
    /**
     * The adapters are fragment fields, so they outlive any single view. onDestroyView detaches
     * them from their pager and lists.
     */
    val imagePagerAdapter = ProductImagePagerAdapter(PdpImageClickHandler(this))
    val reviewAdapter = PdpReviewAdapter()
    /**
     * Recommendation clicks go to whatever viewModel is set at the time of the click, and do
     * nothing while it is null.
     */
    val moreFromShopAdapter = MoreFromShopAdapter { viewModel?.onRecommendationClick() }
    /**
     * The key includes the fragment's identity hash, so each instance registers child sessions
     * under its own key.
     */
    val childSessionKeyLazy: Lazy<String>? =
        if (lazyMode < 0) lazy { "PdpFragment.child@${System.identityHashCode(this)}" } else null
    /**
     * -1 means no stay interval is running. onStart sets it, and onStop and onDestroyView reset
     * it.
     */
    var stayStartMs: Long = -1L

    /**
     * The default arguments look the views up through requireBinding, so calling this without a
     * view throws. When the model reports the cart as enabled, only the main badge is made visible
     * and the half-bar views are left as they are. Otherwise all three are hidden. The return
     * value says whether the cart is enabled, and onViewCreated uses it to decide whether to wire
     * cart clicks.
     */
    fun setupCartEntryVisibility(
        cartBadge: TuxAlertBadgeLayout? = requireBinding().root.findViewById(R.id.ucp_cart_badge_layout),
        halfCartBadge: TuxAlertBadgeLayout? = requireBinding().root.findViewById(R.id.ucp_half_cart_badge),
        halfShopEntry: View? = requireBinding().root.findViewById(R.id.ucp_half_shop_entry)
    ): Boolean {
        val model = viewModel
        if (model != null && model.isCartEnabled()) {
            if (cartBadge != null) {
                val oldVisibility = cartBadge.visibility
                cartBadge.visibility = View.VISIBLE
                // Each visibility change is also passed to VisibilityMonitor with its old and new
                // values.
                VisibilityMonitor.onVisibilityChanged(oldVisibility, View.VISIBLE, cartBadge)
            }
            return true
        }
        if (cartBadge != null) {
            val oldVisibility = cartBadge.visibility
            cartBadge.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, cartBadge)
        }
        if (halfCartBadge != null) {
            val oldVisibility = halfCartBadge.visibility
            halfCartBadge.visibility = View.GONE
            VisibilityMonitor.onVisibilityChanged(oldVisibility, View.GONE, halfCartBadge)
        }
        if (halfShopEntry != null) {
            // Both paths return false. The half shop entry is only hidden when it was found.
            PlatformCalls.setVisibility(View.GONE, halfShopEntry)
            return false
        }
        return false
    }

    /**
     * Builds the buy-now click event for a loaded state and sends it through the event tracker. It
     * returns silently when the model or the tracker is missing. When params is given it replaces
     * the model's entry params as the tracking base; launchOneStepCheckout uses this to pass
     * merged checkout params.
     */
    fun trackBuyNow(
        state: PdpLoaded,
        quantity: Int = 1,
        pageName: String = "product_detail",
        isOneStep: Boolean = false,
        params: Map<String, String>? = null
    ) {
        val model = viewModel ?: return
        val tracker = eventTracker ?: return
        val pageData = state.pageData
        val trackParams = params ?: model.entryParams
        // The variant id prefers the current SKU selection and falls back to the
        // shopify_variant_id param, so it can still be null.
        val variantId = pageData.skuSelection?.selectedVariantId ?: trackParams["shopify_variant_id"]
        val adData = model.identity?.rawAdData ?: getAdData()
        // Both promotion flags are 1 or 0. Shown is 1 when any deal exists, and got is 1 when a
        // deal has been claimed.
        val hasShownPromotion = if (pageData.dealsInfo?.deals?.isNotEmpty() == true) 1L else 0L
        val hasGotPromotion = if (pageData.dealsInfo?.hasClaimedDeal == true) 1L else 0L
        val priceInfo = pageData.priceInfo
        // The original price uses the raw original price and falls back to the raw current price.
        // A product with no discount therefore reports its current price here.
        val originalPrice = if (priceInfo != null) priceInfo.rawOriginalPrice ?: priceInfo.rawCurrentPrice else null
        val formattedOriginalPrice = UcpEventTracker.formatRawPrice(originalPrice)
        // A content item is built only when a variant id is known. Without one, the properties
        // carry no item list.
        val contentItem = if (variantId != null) {
            UcpContentItem(
                formattedOriginalPrice, quantity, variantId,
                pageData.titleRating?.title, pageData.shopHeader?.shopName, null, null
            )
        } else {
            null
        }
        val properties = UcpProperties(
            UcpEventTracker.normalizePrice(pageData.priceInfo?.price),
            pageData.priceInfo?.currency,
            contentItem?.let { listOf(it) }
        )
        val openLoopParams = UcpEventTracker.buildOpenLoopParams(trackParams, "ac_shop_sku_confirm", properties, null)
        // With the raw price switch on, the formatted raw current price is preferred, with the
        // normalised display price as fallback. With the switch off, the display price is sent
        // unchanged.
        val productPrice = if (RawPriceSwitch.isEnabled()) {
            UcpEventTracker.formatRawPrice(pageData.priceInfo?.rawCurrentPrice)
                ?: UcpEventTracker.normalizePrice(pageData.priceInfo?.price)
        } else {
            pageData.priceInfo?.price
        }
        // Values such as a missing variant id, or the one-step flag on a normal click, stay in the
        // map as null.
        val clickParams = mapOf(
            "button_name" to "buy_now",
            "page_name" to pageName,
            "quantity" to quantity.toString(),
            "product_price" to productPrice,
            "currency" to pageData.priceInfo?.currency,
            "has_shown_promotion" to hasShownPromotion.toString(),
            "has_got_promotion" to hasGotPromotion.toString(),
            "shopify_variant_id" to variantId,
            "open_loop_ucp_params" to openLoopParams,
            "is_one_step_checkout" to if (isOneStep) "1" else null,
        )
        // Open-loop params are passed as a separate argument only when the tracker's base
        // ac_ad_type is an open-loop type. clickParams always includes them.
        val adType = eventTracker?.baseParams?.get("ac_ad_type")
        tracker.trackBuyNowClick(
            adData, trackParams, clickParams, "buy_now", pageName, quantity.toLong(), productPrice,
            pageData.priceInfo?.currency, hasShownPromotion, hasGotPromotion, variantId,
            if (!AcAdTypes.isOpenLoop(adType)) null else openLoopParams,
            if (isOneStep) 1 else null
        )
    }

    override fun getScrollHost(): NestedScrollHost? {
        return binding?.scrollHost
    }

    /**
     * Sheet callbacks can arrive when no view binding exists. They are ignored then, because the
     * steps below go through requireBinding, which would throw.
     */
    override fun onSheetSlide(sheet: TuxSheet, slideOffset: Float) {
        if (binding == null) return
        super.onSheetSlide(sheet, slideOffset)
        // Any negative offset counts as a drag below the peek. The flag stays set until the next
        // onStart.
        if (slideOffset < 0f) {
            draggedBelowPeek = true
        }
        updateBottomTranslation(slideOffset)
    }

    /**
     * The top padding is the status bar height for the expanded state and 0 for every other state.
     * It is written only when it differs from the current padding, so repeated state callbacks
     * leave the root untouched.
     */
    override fun onSheetStateChanged(sheet: TuxSheet, newState: Int) {
        if (binding == null) return
        super.onSheetStateChanged(sheet, newState)
        var topPadding = 0
        // Expanded sheets reserve room for the status bar.
        if (newState == 3) {
            // Without an attached context, the padding stays 0.
            val context: Context? = context
            if (context != null) {
                topPadding = StatusBarHelper.getStatusBarHeight(context)
            }
        }
        val root = requireBinding().root
        if (root.paddingTop != topPadding) {
            root.setPadding(root.paddingLeft, topPadding, root.paddingRight, root.paddingBottom)
        }
    }

    /**
     * Resolves a session id from the given args. It falls back first to the fragment's
     * arg_entry_args bundle and then to an empty Bundle. A session is registered only when none is
     * open; later calls return the newly resolved id but keep the existing registration.
     * closeChildSession is its counterpart.
     */
    fun openChildSession(entryArgs: Bundle?): String {
        val args = entryArgs ?: requireArguments().getBundle("arg_entry_args") ?: Bundle()
        requireActivity()
        val sessionId = ChildPageRegistry.resolveSessionId(args)
        if (childSession == null) {
            childSessionPaused = false
            val key: String
            // The key comes from the lazy delegate or from the cached field, depending on
            // lazyMode. Both produce the same string format.
            if (lazyMode < 0) {
                key = childSessionKeyLazy!!.value
            } else {
                var cached = childSessionKeyCache
                if (cached == null) {
                    cached = "PdpFragment.child@${System.identityHashCode(this)}"
                    childSessionKeyCache = cached
                }
                key = cached
            }
            childSession = ChildPageRegistry.register(sessionId, key, PageHostType.CHILD_ACTIVITY, activity)
        }
        return sessionId
    }

    /**
     * Runs when an animation ends or is skipped. The event id is always added to consumedIds. Only
     * an event still listed in pendingIds frees its queue slot and triggers the next dispatch, and
     * ids of 0 or below are never removed from the queue. The icon bounce plays only for a
     * COMPLETED result with a view.
     */
    fun onCartFeedbackFinished(event: CartFeedbackEvent, result: CartAnimResult, view: View?) {
        val feedbackViewModel = viewModel?.cartFeedbackViewModel ?: return
        val pending = feedbackViewModel.pendingIds.value.contains(event.id)
        val consumed = feedbackViewModel.consumedIds
        consumed.value = consumed.value + event.id
        if (pending) {
            val queue = cartFeedbackQueue
            val id = event.id
            if (id > 0L) {
                queue.pending.remove(id)
                queue.dispatchNext()
            }
            if (result != CartAnimResult.CANCELLED && result == CartAnimResult.COMPLETED && view != null) {
                CartIconBounce.play(view)
            }
        }
    }

    /**
     * Prefers the ad data on the model's identity. Otherwise it builds ad data from the entry
     * params, which are null when there is no model yet.
     */
    override fun getAdData(): CommonAdData? {
        val model = viewModel
        model?.identity?.rawAdData?.let { return it }
        return UcpEventTracker.buildAdData(model?.entryParams)
    }

    /**
     * Switches between skeleton and content. Loading shows the skeleton and hides the content
     * scroll and bottom container; not loading does the reverse. The error view is hidden either
     * way, and the loading scroll view consumes every touch so the skeleton can't be scrolled.
     * Nothing happens once the binding is gone.
     */
    fun showLoading(loading: Boolean) {
        if (binding == null) return
        val skeleton = requireBinding().root.findViewById<View>(R.id.mvy)
        val errorView = requireBinding().root.findViewById<View>(R.id.mv4)
        if (skeleton != null) {
            PlatformCalls.setVisibility(if (loading) View.VISIBLE else View.GONE, skeleton)
        }
        PlatformCalls.setScrollViewVisibility(requireBinding().contentScroll, if (loading) View.GONE else View.VISIBLE)
        PlatformCalls.setLinearLayoutVisibility(if (loading) View.GONE else View.VISIBLE, requireBinding().bottomContainer)
        if (errorView != null) {
            PlatformCalls.setVisibility(View.GONE, errorView)
        }
        requireBinding().root.findViewById<View>(R.id.wih)?.setOnTouchListener { _, _ -> true }
        // While loading, the render tracker records a skeleton loading UI, but only if it is
        // enabled and not finished. The bridge is told when the skeleton is first drawn.
        if (loading) {
            skeleton?.findViewById<ImageView>(R.id.wi8)?.let { PlatformCalls.setImageVisibility(View.VISIBLE, it) }
            val bridge = renderBridge
            if (bridge != null) {
                "[Bridge] onLoadingShown hasView=${skeleton != null}"
                val tracker = bridge.tracker
                if (tracker.enabled && !tracker.finished) {
                    tracker.loadingUiType = "skeleton"
                    tracker.stage = RenderStage.NOT_REACHED
                    "[Tracker] onLoadingShown uiType=skeleton"
                }
                if (skeleton != null) {
                    DrawObserver.onNextDraw(skeleton) { bridge.onSkeletonDrawn() }
                }
            }
        } else {
            // When loading ends, the tracker tries to advance to stage 4 for its current batch.
            // Only if that succeeds does the bridge watch the content scroll's next draw, with
            // isAdded as the liveness check.
            val bridge = renderBridge
            if (bridge != null) {
                val batchId = bridge.tracker.batchId
                val scroll = binding?.contentScroll
                val isAlive = { isAdded }
                "[Bridge] onSkeletonHidden batchId=${batchId?.take(8)}"
                if (bridge.tracker.advanceTo(4, batchId)) {
                    bridge.observeContentDraw(scroll, 0, isAlive)
                    return
                }
            }
        }
    }

    override fun getEventTracker(): UcpEventTracker? {
        return eventTracker
    }

    fun requireBinding(): UcpActivityPdpBinding {
        return requireNotNull(binding) { "UcpActivityPdpBinding is only valid between onCreateView and onDestroyView" }
    }

    /**
     * Returns one tracer per fragment, created on the first call by either the lazy delegate or
     * the cache field, according to lazyMode.
     */
    fun getPageTracer(): PdpPageTracer {
        if (lazyMode < 0) {
            return pageTracerLazy!!.value
        }
        var tracer = pageTracerCache
        if (tracer == null) {
            tracer = PdpPageTracers.create()
            pageTracerCache = tracer
        }
        return tracer
    }

    /**
     * Handles the buy-now button, the bottom bar's buy action and the view-site overlay. A
     * protocolType of 10001, which onViewCreated treats as visit-site-only, sends the user to the
     * merchant page. Otherwise, on a loaded page, it chooses one-step checkout, standard checkout
     * or the SKU panel and tracks the click. In any other state it does nothing.
     */
    fun onBuyNowClick() {
        val model = viewModel
        val state = if (model != null) {
            val identity = model.identity
            if (identity != null && identity.protocolType == 10001) {
                // Visit-site products open the merchant page instead of checking out.
                val viewSiteUrl = model.entryContext?.viewSiteUrl
                // With a blank or missing URL nothing is routed. The view_details click below is
                // still tracked, and checkout is skipped in both cases.
                if (!viewSiteUrl.isNullOrBlank()) {
                    val params = viewModel?.entryParams?.toMutableMap()
                    val attributionContext = AttributionContext(params?.get("attribution_info"), params)
                    AttributionReporter.reportVisitSite(
                        attributionContext,
                        VisitSiteEvent(
                            viewSiteUrl, "product_detail", params?.get("tiktok_shop_id"),
                            params?.get("tiktok_spu_id"), params?.get("tiktok_spu_id"),
                            params?.get("external_product_id"), params?.get("shopify_variant_id")
                        )
                    )
                    // Routing needs the router manager SPI; without it the visit is still reported
                    // but no page opens. The web model carries the URL, and both strategy slots
                    // use the default fallback.
                    val routerManager = pluggableSpi(ICRouterManager::class.java)
                    if (routerManager != null) {
                        val context = requireContext()
                        val transform = pluggableSpi(ICRouterModelTransform::class.java)
                        val baseModel = transform?.transform(null)
                        val routerContext = CRouterContext(context, "", null, null, baseModel)
                        val trackInfo = CRouterTrackInfo(
                            enterFrom = "ucp", adExtra = null, clickType = "view_site", scene = "ucp", openMode = 1
                        )
                        val webModel = CRouterWebModel(viewSiteUrl, null, false, false, 0, null)
                        val coreModel = CRouterCoreModel(null, 0, null, webModel, null, null, null)
                        val fallback = RouteFallback.DEFAULT
                        val strategy = CRouterStrategy(fallback, fallback)
                        routerManager.createRouter(routerContext, trackInfo, CRouterRouteModel(coreModel, strategy))?.route()
                    }
                }
                eventTracker?.trackButtonClick(
                    null, "view_details", "product_detail", viewModel?.entryParams, null, emptyMap()
                )
                return
            }
            model.uiState?.value
        } else {
            null
        }
        if (state is PdpLoaded) {
            val currentModel = viewModel
            // One-step checkout is used for any checkout type other than STANDARD, unless the
            // entry context asks for CSP checkout.
            val useOneStep = currentModel?.entryContext?.entryCheckoutType != EntryCheckoutType.STANDARD &&
                currentModel?.entryContext?.shouldLaunchCspCheckout != true
            val completeness = SkuSelections.evaluate(state.pageData.skuSelection)
            // A complete, unblocked selection first reports load duration with reason 0. One-step
            // checkout opens whether or not the selection is complete. The standard path starts
            // checkout for a complete selection and opens the SKU panel otherwise.
            if (completeness.complete && !completeness.blocked) {
                reportLoadDuration(0)
                if (useOneStep) {
                    launchOneStepCheckout(true)
                } else {
                    viewModel?.startCheckout(1)
                }
            } else if (useOneStep) {
                launchOneStepCheckout(true)
            } else {
                viewModel?.showSkuPanel(true)
            }
            val adData = viewModel?.identity?.rawAdData ?: getAdData()
            // all_dimensions_selected is 1 only for a selection that is both complete and
            // unblocked.
            val allSelected = if (completeness.complete && !completeness.blocked) 1L else 0L
            eventTracker?.trackButtonClick(
                adData, "buy_now", "product_detail", viewModel?.entryParams, null,
                mapOf("all_dimensions_selected" to allSelected)
            )
        }
    }

    /**
     * Reports the time from onViewCreated to the first call, at most once. Example: a view created
     * at 1000 ms and a call at 3500 ms report 2500. A UcpHostActivity takes the reason only if it
     * has none yet (0), and is marked as having reported the load.
     */
    fun reportLoadDuration(reason: Int) {
        if (!loadDurationReported && viewCreatedAtMs != 0L) {
            loadDurationReported = true
            val elapsed = System.currentTimeMillis() - viewCreatedAtMs
            eventTracker?.trackLoadDuration(elapsed, UcpPageType.PDP.value, reason, getAdData())
            val host = activity
            if (host is UcpHostActivity) {
                if (host.closeReason == 0) {
                    host.closeReason = reason
                }
                host.loadReported = true
            }
        }
    }

    /**
     * Sends pdp_ucp_pdp_exit once. It carries the exit reason, whether any SKU option is selected,
     * the scroll depth and the variant id, which falls back to the entry param.
     */
    fun reportExit(reason: Int) {
        if (!exitReported && pageShown) {
            exitReported = true
            val state = viewModel?.uiState?.value
            val loaded = state as? PdpLoaded
            val skuSelected = loaded?.pageData?.skuSelection?.selectedSkuOptions?.isNotEmpty() == true
            val variantId = loaded?.pageData?.skuSelection?.selectedVariantId
                ?: viewModel?.entryParams?.get("shopify_variant_id")
            // Scroll depth in percent of the scrollable range.
            val scrollDepth = binding?.contentScroll?.let { scroll ->
                val scrollY = scroll.scrollY
                val child = scroll.getChildAt(0)
                if (child != null) {
                    val contentHeight = child.height
                    val viewportHeight = scroll.height
                    // Content no taller than the viewport counts as 100. A missing child or a
                    // missing scroll view gives 0. Example: content 3000, viewport 1000 and
                    // scrollY 500 give a range of 2000 and a depth of 25.
                    var percent = 100
                    if (contentHeight > viewportHeight) {
                        val range = contentHeight - viewportHeight
                        if (range > 0) {
                            percent = (scrollY.toFloat() / range * 100).toInt().coerceIn(0, 100)
                        }
                    }
                    percent
                } else {
                    0
                }
            } ?: 0
            val adData = viewModel?.identity?.rawAdData ?: getAdData()
            val skuFlag = if (skuSelected) 1L else 0L
            val tracker = eventTracker
            if (tracker != null) {
                val params = viewModel?.entryParams
                // Each numeric value is passed both as a number and as text. The variant id entry
                // is optional, and page_name is attached as an extra.
                val eventParams = EventParams.bundle(
                    EventParams.of(PdpExitKeys.EXIT_REASON, reason.toLong(), reason.toString(), 4),
                    EventParams.of(PdpExitKeys.SKU_SELECTED, skuFlag, skuFlag.toString(), 4),
                    EventParams.of(PdpExitKeys.SCROLL_DEPTH, scrollDepth.toLong(), scrollDepth.toString(), 4),
                    EventParams.optional(PdpExitKeys.VARIANT_ID, variantId)
                ).withExtra(mapOf("page_name" to "product_detail"))
                tracker.trackEvent("pdp_ucp_pdp_exit", adData, eventParams, params) { eventParams.toLogMap(adData) }
            }
        }
    }

    /**
     * Ignores fast repeated clicks, and does nothing while the cart is disabled. It tracks the
     * click and then opens the cart through the fragment's single PdpCartRouter, asking the user
     * to log in first when needed.
     */
    fun onCartIconClick(view: View) {
        if (ClickGuard.isFastClick(view)) {
            return
        }
        val model = viewModel
        if (model != null && model.isCartEnabled()) {
            val params = viewModel?.entryParams?.toMutableMap()
            val attributionContext = AttributionContext(params?.get("attribution_info"), params)
            val cartCount = cartViewModel.cartCount.value.toInt().toLong()
            val clickEvent = CartClickEvent(
                cartCount, params?.get("tiktok_shop_id"), params?.get("tiktok_spu_id"),
                params?.get("tiktok_spu_id"), params?.get("external_product_id"), params?.get("shopify_variant_id")
            )
            // Tracking runs inside runCatching, so a failure is only logged and the cart route
            // still goes ahead. Ad-attributed clicks use the ad dispatcher and all others use the
            // organic one.
            runCatching {
                val tracker = UcpEventTracker(AttributionReporter.buildTrackParams(attributionContext, "product_detail"))
                val resolved = AttributionResolver.resolve(attributionContext.attributionInfo, attributionContext.params)
                val adData = resolved.adData
                (if (adData != null) AdCartClickDispatcher(tracker, adData) else OrganicCartClickDispatcher(tracker))
                    .dispatch(resolved, clickEvent)
            }.exceptionOrNull()?.let {
                UcpLogger.warn("tracking", "dispatch failed, event dropped", it)
            }
            val now = System.currentTimeMillis()
            val session = UcpCartPayload.Session.fromTrackParams(params ?: emptyMap())
            val request = CartRouteRequest(now, session)
            "onCartIconClick: cart route session first_track_id=${session?.firstTrackId}"
            val router: PdpCartRouter
            if (lazyMode < 0) {
                router = cartRouterLazy!!.value
            } else {
                var cached = cartRouterCache
                if (cached == null) {
                    cached = PdpCartRouter(CartLoginGate(), CartRouteLauncher(), DefaultCartRouteConfig)
                    cartRouterCache = cached
                }
                router = cached
            }
            val host = activity
            // routeInFlight blocks a second route while one is pending. It is set before the login
            // check, and onAborted clears it whenever login can't be started.
            if (router.routeInFlight) {
                UcpLogger.info("page", "PDP cart route ignored because routeInFlight=true")
                return
            }
            router.routeInFlight = true
            val loginGate = router.loginGate
            val onLoggedIn = { router.openCart(host, request) }
            val onAborted = { router.routeInFlight = false }
            // Logged-in users go straight to the cart. The same onLoggedIn and onAborted lambdas
            // are handed to LoginCallbackAdapter for the login flow.
            if (AccountServices.userService().isLogin()) {
                onLoggedIn()
                return
            }
            // Login needs a live activity, the account service and its login service. Each missing
            // piece logs a warning and clears routeInFlight through onAborted.
            if (host != null && !host.isFinishing) {
                val accountService = pluggableSpi(IAccountService::class.java)
                if (accountService == null) {
                    UcpLogger.warn("page", "login skipped because account service is unavailable", null)
                    onAborted()
                    return
                }
                val callback = LoginCallbackAdapter(loginGate, onLoggedIn, onAborted)
                val builder = LoginParamBuilder()
                builder.activity = host
                builder.enterFrom = "ucp_cart_route"
                builder.enterMethod = "pdp_cart_icon"
                builder.extras = Bundle()
                builder.callback = callback
                val loginParam = LoginParam(builder)
                UcpLogger.info("page", "login start")
                val loginService = accountService.loginService()
                if (loginService != null) {
                    loginService.showLoginAndRegisterView(loginParam)
                    return
                }
                UcpLogger.warn("page", "login skipped because login service is unavailable", null)
                onAborted()
                return
            }
            UcpLogger.warn("page", "login skipped because activity is unavailable", null)
            onAborted()
            return
        }
    }

    /**
     * Plays a fly animation from the title section to the cart icon in the view lifecycle scope,
     * so it is cancelled when the view is destroyed. If no icon is found, the image URL is blank
     * or the title section isn't shown, the event is finished at once as SKIPPED so the queue
     * still advances.
     */
    fun showCartFeedback(event: CartFeedbackEvent) {
        val cartIcon = findCartIcon()
        val anchor = requireBinding().titleSection.root
        val imageUrl = event.imageUrl
        if (cartIcon != null && !imageUrl.isNullOrBlank() && anchor.isShown) {
            val owner: LifecycleOwner = viewLifecycleOwner
            val animation = CartFlyAnimation(owner)
            animation.source = anchor
            animation.imageUrl = imageUrl
            animation.target = cartIcon
            val onFinished = { result: CartAnimResult -> onCartFeedbackFinished(event, result, cartIcon) }
            owner.lifecycleScope.launch { animation.play(onFinished) }
            return
        }
        onCartFeedbackFinished(event, CartAnimResult.SKIPPED, null)
    }

    /**
     * Clears the field before unregistering, so a repeated call returns early. The paused flag is
     * reset as well.
     */
    fun closeChildSession() {
        val session = childSession ?: return
        childSession = null
        childSessionPaused = false
        ChildPageRegistry.unregister(session, activity)
    }

    /**
     * The new bottom bar shows only when the cart is enabled and the cart state isn't
     * CartUnavailable. The legacy buttons show exactly when it does not. The bar renders the
     * mapped cart and buy-now state, using DefaultBuyNowUiState when the page data has none.
     */
    fun updateBottomBar(pageData: PdpPageData, cartState: CartButtonState) {
        val bottomBarData = pageData.bottomBar
        val model = viewModel
        val showBottomBar = model != null && model.isCartEnabled() && cartState.status !is CartUnavailable
        PlatformCalls.setLinearLayoutVisibility(if (showBottomBar) View.GONE else View.VISIBLE, requireBinding().legacyBottomButtons)
        if (!showBottomBar) {
            PlatformCalls.setBottomBarVisibility(requireBinding().bottomBar, View.GONE)
            return
        }
        val bottomBar = requireBinding().bottomBar
        val buyNowUiState = bottomBarData?.buyNowUiState ?: DefaultBuyNowUiState
        PdpBottomBarView.render(bottomBar, BottomBarUiMapper.map(cartState, buyNowUiState))
    }

    /**
     * Picks the half top bar's icon while that bar is visible, and the full page icon otherwise.
     * It throws through requireBinding when there is no view, and may return null.
     */
    fun findCartIcon(): View? {
        val halfTopBar = binding?.halfTopBar
        val id = if (halfTopBar != null && halfTopBar.visibility == View.VISIBLE) {
            R.id.ucp_half_cart_icon
        } else {
            R.id.ucp_pdp_cart_icon
        }
        return requireBinding().root.findViewById(id)
    }

    /**
     * Inflates the page layout and checks that each required child exists before building
     * UcpActivityPdpBinding and its section bindings. Many lookups only check presence. The root
     * then gets fixed layout and text directions and is registered as the view tree's lifecycle,
     * view-model-store and saved-state owner.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = PlatformCalls.inflate(inflater, R.layout.ict, container, false)

        // Each required child must exist; a missing one is reported with its resource name.
        fun missing(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".concat(parent.resources.getResourceName(id)))

        // Each lookup searches inside its section's view. A missing view throws before the binding
        // is created, and a view of another type fails its cast, so binding is either complete or
        // never set.
        val bottomContainer = BindingViews.find(R.id.cgk, view) as LinearLayout? ?: missing(view, R.id.cgk)
        val actionButton = BindingViews.find(R.id.cs4, view) as UcpButton? ?: missing(view, R.id.cs4)
        BindingViews.find(R.id.cs5, view) ?: missing(view, R.id.cs5)
        BindingViews.find(R.id.csp, view) ?: missing(view, R.id.csp)
        val contentScroll = BindingViews.find(R.id.f4k, view) as PdpScrollView? ?: missing(view, R.id.f4k)

        val aboutSection = BindingViews.find(R.id.mux, view) ?: missing(view, R.id.mux)
        BindingViews.find(R.id.nyq, aboutSection) ?: missing(aboutSection, R.id.nyq)
        BindingViews.find(R.id.tvAboutProductTitle, aboutSection) ?: missing(aboutSection, R.id.tvAboutProductTitle)

        val topBarView = BindingViews.find(R.id.mv1, view) ?: missing(view, R.id.mv1)
        BindingViews.find(R.id.bwn, topBarView) ?: missing(topBarView, R.id.bwn)
        val topBarFrame = BindingViews.find(R.id.bwo, topBarView) as FrameLayout? ?: missing(topBarView, R.id.bwo)
        val topBarRoot = topBarView as LinearLayout
        val topBarStartIcon = BindingViews.find(R.id.m9v, topBarView) as TuxIconView? ?: missing(topBarView, R.id.m9v)
        val topBarEndIcon = BindingViews.find(R.id.miw, topBarView) as TuxIconView? ?: missing(topBarView, R.id.miw)
        BindingViews.find(R.id.tv_label, topBarView) ?: missing(topBarView, R.id.tv_label)
        val topBar = PdpTopBarBinding(topBarRoot, topBarFrame, topBarStartIcon, topBarEndIcon)

        val mediaSection = BindingViews.find(R.id.mv2, view) ?: missing(view, R.id.mv2)
        BindingViews.find(R.id.nz3, mediaSection) ?: missing(mediaSection, R.id.nz3)
        BindingViews.find(R.id.mv4, view) ?: missing(view, R.id.mv4)
        BindingViews.find(R.id.mv5, view) ?: missing(view, R.id.mv5)

        val logisticsSection = BindingViews.find(R.id.mv_, view) ?: missing(view, R.id.mv_)
        // These loops only check that a section's children are present. None of the found views
        // are kept.
        for (id in intArrayOf(
            R.id.gai, R.id.mvj, R.id.mvk, R.id.mvt, R.id.mvu, R.id.mvv, R.id.mvw, R.id.nzl,
            R.id.tvLogisticsSectionTitle, R.id.tvReturnsTitle, R.id.tvShippingArrivalDays,
            R.id.tvShippingPolicyDetail, R.id.tvShippingStrategy, R.id.tvShippingTitle
        )) {
            BindingViews.find(id, logisticsSection) ?: missing(logisticsSection, id)
        }

        val viewSiteView = BindingViews.find(R.id.mvb, view) ?: missing(view, R.id.mvb)
        for (id in intArrayOf(R.id.csz, R.id.luo, R.id.nzm, R.id.tvViewSiteOverlayLabel, 2131402311)) {
            BindingViews.find(id, viewSiteView) ?: missing(viewSiteView, id)
        }
        val viewSiteSection = PdpViewSiteBinding(viewSiteView as ConstraintLayout)

        val moreFromShopView = BindingViews.find(R.id.mvc, view) ?: missing(view, R.id.mvc)
        for (id in intArrayOf(R.id.nzn, R.id.uxk, R.id.x5k, R.id.tvMoreFromShopTitle, 2131402321)) {
            BindingViews.find(id, moreFromShopView) ?: missing(moreFromShopView, id)
        }

        val priceView = BindingViews.find(R.id.mvg, view) ?: missing(view, R.id.mvg)
        val priceRow = BindingViews.find(R.id.nz8, priceView) as LinearLayout? ?: missing(priceView, R.id.nz8)
        BindingViews.find(R.id.nzu, priceView) ?: missing(priceView, R.id.nzu)
        val promotionRow = BindingViews.find(R.id.nzw, priceView) as LinearLayout? ?: missing(priceView, R.id.nzw)
        val discountRate = BindingViews.find(R.id.tvDiscountRate, priceView) as TuxTextView? ?: missing(priceView, R.id.tvDiscountRate)
        val freeShipping = BindingViews.find(R.id.tvFreeShipping, priceView) as TuxTextView? ?: missing(priceView, R.id.tvFreeShipping)
        val originalPrice = BindingViews.find(R.id.tvOriginalPrice, priceView) as TuxTextView? ?: missing(priceView, R.id.tvOriginalPrice)
        val currentPrice = BindingViews.find(R.id.tvPrice, priceView) as TuxTextView? ?: missing(priceView, R.id.tvPrice)
        val promotion = BindingViews.find(R.id.tvPromotion, priceView) as TuxTextView? ?: missing(priceView, R.id.tvPromotion)
        // The price section binding keeps the container, both rows and the five price-related text
        // views found above.
        val priceSection = PdpPriceBinding(
            priceView as ConstraintLayout, priceRow, promotionRow, discountRate, freeShipping,
            originalPrice, currentPrice, promotion
        )

        val descriptionSection = BindingViews.find(R.id.mvh, view) ?: missing(view, R.id.mvh)
        BindingViews.find(R.id.nzc, descriptionSection) ?: missing(descriptionSection, R.id.nzc)
        BindingViews.find(R.id.mvn, view) ?: missing(view, R.id.mvn)

        val reviewsView = BindingViews.find(R.id.mvq, view) ?: missing(view, R.id.mvq)
        for (id in intArrayOf(
            R.id.aox, R.id.aoy, R.id.aoz, R.id.mve, R.id.mvm, R.id.tro, R.id.uin, R.id.uxp,
            R.id.tvAiSourceCount, R.id.tvAiSummary, R.id.tvGlobalReviews, R.id.tvOverallRating,
            R.id.tvRatingSeparator, R.id.tvReviewsNum, 2131402322, 2131402323
        )) {
            BindingViews.find(id, reviewsView) ?: missing(reviewsView, id)
        }

        val shopView = BindingViews.find(R.id.mvx, view) ?: missing(view, R.id.mvx)
        for (id in intArrayOf(R.id.csy, R.id.fqj, R.id.lue, R.id.lug)) {
            BindingViews.find(id, shopView) ?: missing(shopView, id)
        }
        val shopName = BindingViews.find(R.id.tvShopName, shopView) as TuxTextView? ?: missing(shopView, R.id.tvShopName)
        BindingViews.find(R.id.tvShopSectionTitle, shopView) ?: missing(shopView, R.id.tvShopSectionTitle)
        val shopGradient = BindingViews.find(R.id.vShopGradientOverlay, shopView) ?: missing(shopView, R.id.vShopGradientOverlay)
        val shopSection = PdpShopBinding(shopView as LinearLayout, shopName, shopGradient)

        BindingViews.find(R.id.mvy, view) ?: missing(view, R.id.mvy)
        BindingViews.find(R.id.mvz, view) ?: missing(view, R.id.mvz)

        val titleView = BindingViews.find(R.id.mw4, view) ?: missing(view, R.id.mw4)
        val badgeScroll = BindingViews.find(R.id.kbh, titleView) as HorizontalScrollView? ?: missing(titleView, R.id.kbh)
        BindingViews.find(R.id.nyv, titleView) ?: missing(titleView, R.id.nyv)
        val badgeRow = BindingViews.find(R.id.nzx, titleView) as LinearLayout? ?: missing(titleView, R.id.nzx)
        val ratingStars = BindingViews.find(R.id.trn, titleView) as RatingStarsView? ?: missing(titleView, R.id.trn)
        val badgeLoved = BindingViews.find(R.id.tvBadgeLoved, titleView) as TuxTextView? ?: missing(titleView, R.id.tvBadgeLoved)
        val badgeProfessional = BindingViews.find(R.id.tvBadgeProfessional, titleView) as TuxTextView?
            ?: missing(titleView, R.id.tvBadgeProfessional)
        val badgeReturn = BindingViews.find(R.id.tvBadgeReturn, titleView) as TuxTextView? ?: missing(titleView, R.id.tvBadgeReturn)
        val productTitle = BindingViews.find(R.id.tvProductTitle, titleView) as TuxTextView? ?: missing(titleView, R.id.tvProductTitle)
        val rating = BindingViews.find(R.id.tvRating, titleView) as TuxTextView? ?: missing(titleView, R.id.tvRating)
        val reviewCount = BindingViews.find(R.id.tvReviewCount, titleView) as TuxTextView? ?: missing(titleView, R.id.tvReviewCount)
        val titleSection = PdpTitleBinding(
            titleView as ConstraintLayout, badgeScroll, badgeRow, ratingStars, badgeLoved, badgeProfessional,
            badgeReturn, productTitle, rating, reviewCount
        )

        BindingViews.find(R.id.wi7, view) ?: missing(view, R.id.wi7)
        val loadingScroll = BindingViews.find(R.id.wih, view) as PdpScrollView? ?: missing(view, R.id.wih)
        val scrollHost = BindingViews.find(R.id.zd2, view) as NestedScrollHost? ?: missing(view, R.id.zd2)
        BindingViews.find(R.id.tvErrorMessage, view) ?: missing(view, R.id.tvErrorMessage)
        BindingViews.find(R.id.tvOutOfStockMessage, view) ?: missing(view, R.id.tvOutOfStockMessage)
        BindingViews.find(R.id.tvRetryMessage, view) ?: missing(view, R.id.tvRetryMessage)
        val bottomBar = BindingViews.find(R.id.ucp_cart_feedback_bar, view) as PdpBottomBarView?
            ?: missing(view, R.id.ucp_cart_feedback_bar)
        val halfTopBar = BindingViews.find(R.id.ucp_half_top_bar, view) as FrameLayout? ?: missing(view, R.id.ucp_half_top_bar)
        val legacyBottomButtons = BindingViews.find(R.id.ucp_layout_legacy_bottom_buttons, view) as LinearLayout?
            ?: missing(view, R.id.ucp_layout_legacy_bottom_buttons)

        // binding is assigned before the direction and owner setup below, because those steps go
        // through requireBinding.
        binding = UcpActivityPdpBinding(
            view as FrameLayout, bottomContainer, actionButton, contentScroll, topBar, viewSiteSection,
            priceSection, shopSection, titleSection, loadingScroll, scrollHost, bottomBar, halfTopBar,
            legacyBottomButtons
        )
        requireBinding().root.layoutDirection = 3
        requireBinding().root.textDirection = 5
        val root = requireBinding().root as? View
        // Owner registration runs inside runCatching, so a failure there doesn't stop the view
        // from being returned. The lifecycle owner set here is the view lifecycle, the same one
        // whose scope onViewCreated uses for collection.
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val host = activity
                SavedStateTreeHelper.attach(host as? SavedStateHostActivity)
            }
        }
        return root
    }

    /**
     * Releases resources in a fixed order. The exit and load-duration reports run first, using the
     * host's close reason while the tracker and binding still exist. The render bridge, observer,
     * session store, child session, popup, tracker and adapters are released next. binding is
     * cleared last because the earlier steps read views through requireBinding.
     */
    override fun onDestroyView() {
        val host = activity as? UcpHostActivity
        val reason = host?.closeReason ?: 0
        reportExit(reason)
        reportLoadDuration(reason)
        val bridge = renderBridge
        if (bridge != null) {
            // Maps reason codes to exit labels. A reason of 0, or any unknown code, counts as a
            // system cancel here, unlike in onDismiss.
            val exitReason = when (reason) {
                1 -> "user_close"
                2 -> "user_swipe"
                3 -> "user_close"
                4 -> "user_back"
                else -> "system_cancel"
            }
            val currentActivity = activity
            // The render tracker is not finished when the activity is only changing configuration.
            if (currentActivity == null || !currentActivity.isChangingConfigurations) {
                "[Bridge] onDestroyView reason=$exitReason"
                bridge.tracker.finish("exit", exitReason)
            }
        }
        val currentBridge = renderBridge
        // Both handlers drop their queued callbacks, and the timeout watcher is marked cancelled.
        if (currentBridge != null) {
            currentBridge.handler.removeCallbacksAndMessages(null)
            val watcher = currentBridge.timeoutWatcher
            watcher.cancelled = true
            watcher.handler.removeCallbacksAndMessages(null)
        }
        val observer = lifecycleObserver
        if (observer != null) {
            viewLifecycleOwner.lifecycle.removeObserver(observer)
        }
        lifecycleObserver = null
        renderBridge = null
        // The session store is released once per fragment, and never during a configuration
        // change.
        if (!pageSessionReleased) {
            val currentActivity = activity
            if (currentActivity == null || !currentActivity.isChangingConfigurations) {
                pageSessionReleased = true
                PdpSessionStore.release()
            }
        }
        closeChildSession()
        stayStartMs = -1L
        // popupDialog is cleared before dismiss, so anything reached during the dismissal sees no
        // dialog.
        val dialog = popupDialog
        if (dialog != null) {
            popupDialog = null
            dialog.dismiss()
            DialogTracker.onDismissed(dialog)
        }
        eventTracker = null
        // The page callback is unregistered and the adapters are detached, so the fragment-held
        // adapters stop referencing the destroyed pager and lists.
        val pager = requireBinding().root.findViewById<ViewPager2>(2131402311)
        if (pager != null) {
            val callback = pageChangeCallback
            if (callback != null) {
                pager.unregisterOnPageChangeCallback(callback)
            }
            pager.adapter = null
        }
        requireBinding().root.findViewById<RecyclerView>(R.id.uxp)?.adapter = null
        requireBinding().root.findViewById<RecyclerView>(R.id.uxk)?.adapter = null
        pageChangeCallback = null
        viewBinder = null
        cartBadgeBinder = null
        // The debug cart button was added straight to the root, so it is removed from its parent
        // here.
        val debugButton: View? = debugCartButton
        if (debugButton != null) {
            val parent = debugButton.parent
            if (parent is ViewGroup) {
                PlatformCalls.removeView(debugButton, parent)
            }
        }
        debugCartButton = null
        super.onDestroyView()
        binding = null
    }

    /**
     * Maps the dismiss cause to a reason code. A back gesture or back key gives 4 and the close
     * button gives 1. A drag below the peek that wasn't an auto dismiss gives 2, and anything else
     * gives 3. Because reportExit and reportLoadDuration each send once, whichever of onDismiss
     * and onDestroyView runs first decides the reported reason.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val cause = dismissCause
        val reason = if (cause !is BackGestureDismiss && cause != BackKeyDismiss) {
            if (cause is CloseClickDismiss) {
                1
            } else if (cause !is AutoDismiss && draggedBelowPeek) {
                2
            } else {
                3
            }
        } else {
            4
        }
        reportExit(reason)
        reportLoadDuration(reason)
        val bridge = renderBridge
        if (bridge != null) {
            // Reason 3 shares the user_close label with reason 1.
            val exitReason = when (reason) {
                1 -> "user_close"
                2 -> "user_swipe"
                3 -> "user_close"
                else -> "user_back"
            }
            "[Bridge] onDismiss reason=$exitReason"
            bridge.tracker.finish("exit", exitReason)
        }
    }

    /**
     * Records that the page was covered while a child session was open.
     */
    override fun onPause() {
        if (childSession != null) {
            childSessionPaused = true
        }
        super.onPause()
    }

    /**
     * Returning from a child page closes its session. A resume with no earlier pause leaves the
     * session open.
     */
    override fun onResume() {
        super.onResume()
        if (childSession != null && childSessionPaused) {
            closeChildSession()
        }
    }

    /**
     * Starts the stay timer on the monotonic clock and clears the swipe flag for the new visible
     * period.
     */
    override fun onStart() {
        super.onStart()
        stayStartMs = SystemClock.elapsedRealtime()
        draggedBelowPeek = false
    }

    /**
     * Sends ac_shop_stay_product_detail with the visible time. Example: a start at 50000 and a
     * stop at 62000 report 12000 ms. The timer is reset to -1 whether or not an event was sent.
     */
    override fun onStop() {
        super.onStop()
        val startedAt = stayStartMs
        if (startedAt > 0L) {
            val stayMs = SystemClock.elapsedRealtime() - startedAt
            val adData = viewModel?.identity?.rawAdData ?: getAdData()
            val state = viewModel?.uiState?.value
            val variantId = (state as? PdpLoaded)?.pageData?.skuSelection?.selectedVariantId
                ?: viewModel?.entryParams?.get("shopify_variant_id")
            val tracker = eventTracker
            if (tracker != null) {
                val params = viewModel?.entryParams
                val eventParams = EventParams.bundle(
                    EventParams.of(PdpStayKeys.DURATION, stayMs, stayMs.toString(), 4),
                    EventParams.of(PdpStayKeys.PAGE_NAME, "product_detail", null, 12),
                    EventParams.optional(PdpStayKeys.VARIANT_ID, variantId)
                )
                tracker.trackEvent("ac_shop_stay_product_detail", adData, eventParams, params) { eventParams.toLogMap(adData) }
            }
        }
        stayStartMs = -1L
    }

    /**
     * Sets up the page once the binding exists, in a fixed order. The view model comes first; then
     * listeners and lists are bound, launch arguments are rewritten and parsed, and the model is
     * initialised only for a new product. Cart entry, event tracker, pixel bridge and automatic
     * one-step checkout come last because they read the model's identity, entry params and entry
     * context.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wall-clock start time for reportLoadDuration. createdAtElapsed is the monotonic time
        // used as the fallback for the render session start and the container-init time.
        viewCreatedAtMs = System.currentTimeMillis()
        val createdAtElapsed = SystemClock.elapsedRealtime()
        // The checkout result listener is bound to the view lifecycle, so it goes away with the
        // view.
        parentFragmentManager.setFragmentResultListener(
            "request_key_start_checkout", viewLifecycleOwner, StartCheckoutResultListener(this)
        )
        val factory = PdpViewModelFactory(PdpRepository.getInstance())
        val owner = ViewModelOwners.find(this)
        // Without an owner no model can be obtained. An error is shown and the rest of setup is
        // skipped, so viewModel and eventTracker stay null.
        if (owner == null) {
            showError(PdpErrorType.UNAVAILABLE)
            return
        }
        val model = ViewModelProvider(owner, factory).get(PdpViewModel::class.java)
        viewModel = model
        initialTimestamp = TIMESTAMP_FLOW.value
        val closeIcon = requireBinding().root.findViewById<ImageView>(R.id.cs3)
        if (closeIcon != null) {
            // The close icon is mirrored (scaleX -1) when the root's layoutDirection reads 1, and
            // its click dismisses the sheet.
            PlatformCalls.setScaleX(closeIcon, if (requireBinding().root.layoutDirection == 1) -1.0f else 1.0f)
            PlatformCalls.setImageClickListener(closeIcon, View.OnClickListener { dismiss() })
        }
        // The bottom padding is captured and handed to the inset listener together with a mode
        // argument. An inset pass is then requested right away.
        val bottomPadding = requireBinding().bottomContainer.paddingBottom
        WindowInsetsHelper.setOnApplyListener(requireBinding().bottomContainer, BottomInsetPaddingListener(bottomPadding, 0))
        InsetsRequester.requestApply(requireBinding().bottomContainer)
        val shippingSection = requireBinding().root.findViewById<View>(R.id.mv5)
        if (shippingSection != null) {
            val sectionPadding = shippingSection.paddingBottom
            WindowInsetsHelper.setOnApplyListener(shippingSection, BottomInsetPaddingListener(sectionPadding, 1))
            InsetsRequester.requestApply(shippingSection)
        }
        val actionButton = requireBinding().actionButton
        // The buy-now button, the bottom bar's buy action and the view-site overlay all go through
        // onBuyNowClick. Add to cart goes straight to the model.
        PlatformCalls.setOnClickListener(View.OnClickListener { onBuyNowClick() }, actionButton)
        requireBinding().bottomBar.setOnBuyNowClick { onBuyNowClick() }
        requireBinding().bottomBar.setOnAddToCartClick { viewModel?.addToCart() }
        val viewSiteOverlay = requireBinding().root.findViewById<View>(R.id.csz)
        if (viewSiteOverlay != null) {
            PlatformCalls.setOnClickListener(View.OnClickListener { onBuyNowClick() }, viewSiteOverlay)
        }
        // Shop clicks go to whatever viewBinder exists at click time. It is created further down.
        PlatformCalls.bindClickListener(requireBinding().shopSection.container, View.OnClickListener { viewBinder?.openShop() })
        val shopNameParent = requireBinding().shopSection.shopName.parent
        var launchArgs: PdpLaunchArgs? = null
        var productUrl: String? = null
        if (shopNameParent is View) {
            // Expanding the shop touch area is posted to the view's queue, so it runs after the
            // current pass rather than during setup.
            HandlerHook.viewPost(shopNameParent, Runnable { viewBinder?.expandShopTouchArea() })
        }
        GradientPainter.apply(
            requireBinding().shopSection.gradientOverlay,
            intArrayOf(ColorProtector.parseColor("#0AFFFFFF"), ColorProtector.parseColor("#4DFFFFFF"))
        )
        // The pager's inner RecyclerView loses its item animator. registerOnPageChangeCallback is
        // reached through !!, so a missing pager throws there, and the callback is kept for
        // unregistering in onDestroyView.
        val pager = requireBinding().root.findViewById<ViewPager2>(2131402311)
        if (pager != null) {
            pager.adapter = imagePagerAdapter
        }
        val pagerChild = if (pager != null) {
            pager.layoutDirection = 3
            pager.getChildAt(0)
        } else {
            null
        }
        if (pagerChild is RecyclerView) {
            pagerChild.layoutDirection = 3
            pagerChild.itemAnimator = null
        }
        pager!!.registerOnPageChangeCallback(PdpImagePageCallback(this).also { pageChangeCallback = it })
        val reviewList = requireBinding().root.findViewById<RecyclerView>(R.id.uxp)
        if (reviewList != null) {
            reviewList.layoutManager = LinearLayoutManager(requireContext())
            reviewList.adapter = reviewAdapter
        }
        // The more-from-shop list prefetches 4 items at first, keeps up to 10 off-screen views and
        // is marked fixed size.
        val moreFromShopList = requireBinding().root.findViewById<RecyclerView>(R.id.uxk)
        val layoutManager = if (moreFromShopList != null) {
            moreFromShopList.layoutDirection = 3
            val manager = LinearLayoutManager(requireContext(), 0, false)
            manager.initialPrefetchItemCount = 4
            moreFromShopList.layoutManager = manager
            moreFromShopList.adapter = moreFromShopAdapter
            moreFromShopList.setHasFixedSize(true)
            moreFromShopList.setItemViewCacheSize(10)
            moreFromShopList.itemAnimator = null
            moreFromShopList.layoutManager
        } else {
            null
        }
        if (layoutManager is LinearLayoutManager) {
            layoutManager.isItemPrefetchEnabled = true
        }
        val reviewsEntry = requireBinding().root.findViewById<View>(R.id.mvn)
        if (reviewsEntry != null) {
            PlatformCalls.setOnClickListener(View.OnClickListener { viewBinder?.openReviews() }, reviewsEntry)
        }
        // The view binder renders every uiState emission for as long as the view lifecycle lasts.
        // Its retry lambda reloads the model captured here.
        viewBinder = PdpViewBinder(
            requireActivity(), this, requireBinding(), model, imagePagerAdapter, reviewAdapter, moreFromShopAdapter
        ) { model.reload() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel?.uiState?.collect { viewBinder?.render(it) }
        }
        // A SKU change in the binder's SKU section refreshes the model's selection.
        val skuSection = viewBinder?.skuSection
        if (skuSection != null) {
            skuSection.onSkuChanged = { model.refreshSelection() }
        }
        // A debug preference adds a floating Add To Cart button that plays the feedback animation
        // from the title section. onDestroyView removes it.
        if (UcpDebugPrefs.get().getString("ucp_demo.cart_anim_test_enabled", "false") == "true") {
            val anchor = requireBinding().titleSection.root
            val rootGroup: ViewGroup = requireBinding().root
            val button = UcpButton(requireContext(), null, 6, 0)
            button.setText("Add To Cart")
            PlatformCalls.setButtonClickListener(button, View.OnClickListener { cartFeedbackQueue.playDebug(anchor) })
            val params = FrameLayout.LayoutParams(-2, -2)
            params.gravity = 8388693
            params.bottomMargin = Rounding.round(Dimens.dp(120))
            params.marginEnd = Rounding.round(Dimens.dp(16))
            rootGroup.addView(button, params)
            debugCartButton = button
        }
        // In sheet style the root gets a background chosen by dark mode when one resolves, and the
        // bottom bar translation is reset once through a post.
        if (isSheetStyle()) {
            val host = activity
            if (host != null) {
                val context = context
                val color = PdpBackgroundColors.resolve(host, context != null && DarkModeDetector.isDarkMode(context))
                if (color != null) {
                    requireBinding().root.setBackgroundColor(color)
                }
            }
            HandlerHook.viewPost(requireBinding().bottomContainer, Runnable { updateBottomTranslation(0f) })
        }
        // When the entry args carry ole_data, its ac_shop_data is turned into entry args: the DTO
        // itself, supplement data for the first product, id, channel, shop and name strings, the
        // protocol type, the entry context and tracking keys. ole_data is then removed. The bundle
        // is the fragment's own nested argument Bundle, so a later view creation doesn't parse it
        // again.
        val entryArgs = arguments?.getBundle("arg_entry_args")
        if (entryArgs != null) {
            val oleData = entryArgs.getString("ole_data")
            if (oleData != null) {
                // Any exception during parsing is swallowed. Keys written before the failure stay
                // in the bundle, and so does ole_data.
                try {
                    val json = GsonProvider.fromJson(oleData, n_2::class.java) as n_2?
                    if (json != null) {
                        val acShopElement = json.LJJIIZI("ac_shop_data")
                        if (acShopElement != null) {
                            val dto = GsonProvider.fromJson(acShopElement.toString(), AcShopDataDto::class.java) as AcShopDataDto?
                            if (dto != null) {
                                PlatformCalls.putParcelable(entryArgs, "extra_ac_shop_data", dto)
                                // Only the first entry of the products map is used. Its key is the
                                // fallback for external_product_id and spu_id; for example, key
                                // "p1" with a blank productId writes external_product_id = p1.
                                val entry = dto.products?.entries?.firstOrNull()
                                val detail: AcShopDetailDto?
                                if (entry != null) {
                                    detail = entry.value
                                    val key: String? = entry.key
                                    if (detail != null) {
                                        val supplement = GsonProvider.fromJson(
                                            SupplementDataBuilder.build(
                                                GsonProvider.toJson(false, false, false, detail), detail.spuImageUrl, key
                                            ),
                                            PdpSupplementData::class.java
                                        ) as PdpSupplementData?
                                        if (supplement != null) {
                                            PlatformCalls.putParcelable(entryArgs, "supplement_data", supplement)
                                        }
                                    }
                                    val productId = detail?.productId
                                    if (!productId.isNullOrBlank()) {
                                        PlatformCalls.putString("external_product_id", productId, entryArgs)
                                    } else if (key != null) {
                                        PlatformCalls.putString("external_product_id", key, entryArgs)
                                    }
                                    if (detail != null) {
                                        val channelName = detail.channelName
                                        if (!channelName.isNullOrBlank()) {
                                            PlatformCalls.putString("channel_name", channelName, entryArgs)
                                        }
                                        val shopDomain = detail.shopDomain
                                        if (!shopDomain.isNullOrBlank()) {
                                            PlatformCalls.putString("shop_domain", shopDomain, entryArgs)
                                        }
                                    }
                                    val spuId = detail?.spuId
                                    if (!spuId.isNullOrBlank()) {
                                        PlatformCalls.putString("spu_id", spuId, entryArgs)
                                    } else if (key != null) {
                                        PlatformCalls.putString("spu_id", key, entryArgs)
                                    }
                                    if (detail != null) {
                                        val shopId = detail.shopId
                                        if (!shopId.isNullOrBlank()) {
                                            PlatformCalls.putString("shop_id", shopId, entryArgs)
                                        }
                                        val spuName = detail.spuName
                                        if (spuName != null) {
                                            PlatformCalls.putString("tiktok_spu_name", spuName, entryArgs)
                                        }
                                    }
                                } else {
                                    detail = null
                                }
                                // A missing protocol type is written as "0".
                                val protocolType = dto.protocolType ?: 0
                                PlatformCalls.putString("protocol_type", protocolType.toString(), entryArgs)
                                val isVisitSiteOnly = protocolType == 10001
                                val productUrlElement = json.LJJIIJZLJL("product_url")
                                if (productUrlElement != null && productUrlElement is q) {
                                    productUrl = productUrlElement.LJIJJLI()
                                }
                                val viewSiteType = dto.viewSiteType?.toString() ?: "0"
                                val paymentType = dto.paymentType?.toString() ?: "0"
                                val checkoutType = if (isVisitSiteOnly) EntryCheckoutType.VISIT_SITE_ONLY else EntryCheckoutType.STANDARD
                                // The payment and view-site modes match the DTO's number, as text,
                                // against each entry's rawValue, falling back to DEFAULT. A null
                                // field is matched as "0". The product URL enters the entry
                                // context only for visit-site-only products.
                                val paymentMode = PaymentMode.entries.firstOrNull { it.rawValue == paymentType } ?: PaymentMode.DEFAULT
                                val viewSiteMode = ViewSiteMode.entries.firstOrNull { it.rawValue == viewSiteType } ?: ViewSiteMode.DEFAULT
                                PlatformCalls.putParcelable(
                                    entryArgs, "ucp_entry_context",
                                    UcpEntryContext(checkoutType, paymentMode, viewSiteMode, if (!isVisitSiteOnly) null else productUrl, false)
                                )
                                // root_enter_from is also copied into enter_from.
                                val rootEnterFrom = entryArgs.getString("root_enter_from")
                                if (rootEnterFrom != null) {
                                    PlatformCalls.putString("root_enter_from", rootEnterFrom, entryArgs)
                                    PlatformCalls.putString("enter_from", rootEnterFrom, entryArgs)
                                }
                                // source_page_type is overwritten with first_source_page_type,
                                // which may be null.
                                PlatformCalls.putString("source_page_type", entryArgs.getString("first_source_page_type"), entryArgs)
                                PlatformCalls.putString("ac_ad_type", detail?.acAdType?.toString(), entryArgs)
                                entryArgs.remove("ole_data")
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
            val aweme = CurrentAweme.get()
            // Launch args are parsed from the rewritten bundle together with the current aweme.
            launchArgs = PdpLaunchArgsParser.parse(activity, entryArgs, aweme)
        }
        "entry context -> ${launchArgs?.entryContext}"
        val currentIdentity = model.identity
        // With neither a retained identity nor new launch args there is no product to show.
        if (currentIdentity == null && launchArgs == null) {
            showError(PdpErrorType.UNAVAILABLE)
            return
        }
        // Initialise only for a new product; a retained view model with the same identity is reused.
        if (launchArgs != null && (currentIdentity == null || launchArgs.identity.uniqueId != currentIdentity.uniqueId)) {
            model.init(launchArgs)
            // The tracker is cleared here so that it is rebuilt below from the new entry params.
            eventTracker = null
            val params = model.entryParams
            val uniqueId = params["pdp_unique_id"]
            // The session start prefers the pdp_page_session_start_ms param. It falls back to
            // createdAtElapsed when the param is missing or not a number.
            val sessionStartMs = params["pdp_page_session_start_ms"]?.toLongOrNull() ?: createdAtElapsed
            val isOneStep = when (model.entryContext.entryCheckoutType) {
                EntryCheckoutType.ONESTEP_MANUAL, EntryCheckoutType.ONESTEP_AUTO -> 1
                else -> 0
            }
            // The common render params copy every entry param, with nulls turned into empty
            // strings, and then force the listed keys. page_name is always product_detail, and
            // is_one_step_checkout is 1 only for the two one-step types.
            val commonParams = buildMap<String, String> {
                for ((key, value) in params) {
                    put(key, value ?: "")
                }
                put("pdp_unique_id", uniqueId ?: "")
                put("first_source_page_type", params["first_source_page_type"] ?: "")
                put("source_page_type", params["source_page_type"] ?: "")
                put("is_one_step_checkout", isOneStep.toString())
                put("ucp_first_track_id", params["ucp_first_track_id"] ?: "")
                put("ucp_track_id", params["ucp_track_id"] ?: "")
                put("previous_page", params["previous_page"] ?: "")
                put("entrance_form", params["entrance_form"] ?: "")
                put("page_name", "product_detail")
            }
            // The compare start defaults to the "route" type and to the session start time.
            val compareStartType = params["pdp_compare_start_type"] ?: "route"
            val compareStartMs = params["pdp_compare_start_ms"]?.toLongOrNull() ?: sessionStartMs
            val onStage = { model.onRenderStageReported() }
            val onFinish = { model.onRenderFinished() }
            // The render bridge exists only when the experiment flag is on and the unique id is
            // non-blank. Its timeout watcher starts at once, and its tracker reports stages and
            // finish back to the model.
            val bridge = if (ExperimentManager.getInstance().getBoolean(31744, "ucp_pdp_perf_tracking_experiment", true, true) &&
                !uniqueId.isNullOrBlank()
            ) {
                "[Bridge] createIfEnabled \u2192 OK uniqueId=${uniqueId.take(8)} startType=$compareStartType sessionStart=$sessionStartMs compareStart=$compareStartMs"
                val tracker = PdpRenderTracker(uniqueId, sessionStartMs, compareStartMs, compareStartType, commonParams)
                tracker.onStage = onStage
                tracker.onFinish = onFinish
                PdpRenderBridge(tracker).also { it.timeoutWatcher.start() }
            } else {
                null
            }
            renderBridge = bridge
            if (bridge != null) {
                val tracker = bridge.tracker
                if (tracker.enabled && !tracker.finished) {
                    // compareAndSet from -1 leaves an already recorded container-init time in
                    // place.
                    tracker.containerInitAtMs.compareAndSet(-1L, createdAtElapsed)
                    "[Tracker] markContainerInit timeMs=$createdAtElapsed"
                }
            }
            val currentBridge = renderBridge
            if (currentBridge != null) {
                // Content-bound events from the model, and image render events through
                // PdpRenderObserver, feed the bridge. The image adapter gets a null observer when
                // there is no bridge.
                model.onRenderEvent = { currentBridge.onContentBound() }
            }
            imagePagerAdapter.renderObserver = renderBridge?.let { PdpRenderObserver(it) }
            if (renderBridge != null) {
                // Forwards view lifecycle events to the current renderBridge. onDestroyView
                // removes the observer.
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        renderBridge?.onLifecycleEvent(event)
                    }
                }
                lifecycleObserver = observer
                viewLifecycleOwner.lifecycle.addObserver(observer)
            }
            // Each perf hook call is wrapped separately, so a failing hook doesn't stop setup.
            try {
                PdpPerfHooks.hook.value?.beforeInit()
            } catch (e: Exception) {
            }
            launchArgs.passThrough["source"]
            try {
                PdpPerfHooks.hook.value?.afterInit()
            } catch (e: Exception) {
            }
        }
        "onViewCreated: set up cart entry after viewModel.init, protocolType=${model.identity?.protocolType}"
        val cartBadge = requireBinding().root.findViewById<TuxAlertBadgeLayout>(R.id.ucp_cart_badge_layout)
        val halfCartBadge = requireBinding().root.findViewById<TuxAlertBadgeLayout>(R.id.ucp_half_cart_badge)
        // Click handlers and the badge binder are attached only when the cart is enabled. The
        // binder needs both badges and updates on every cartCount emission.
        if (setupCartEntryVisibility(cartBadge, halfCartBadge)) {
            if (cartBadge != null) {
                PlatformCalls.setBadgeClickListener(cartBadge, View.OnClickListener { onCartIconClick(it) })
            }
            if (halfCartBadge != null) {
                PlatformCalls.setBadgeClickListener(halfCartBadge, View.OnClickListener { onCartIconClick(it) })
            }
            cartBadgeBinder = if (cartBadge != null && halfCartBadge != null) CartBadgeBinder(cartBadge, halfCartBadge) else null
            viewLifecycleOwner.lifecycleScope.launch {
                cartViewModel.cartCount.collect { cartBadgeBinder?.update(it) }
            }
        }
        val cartModel = viewModel
        // Cart feedback events from the model are queued for the fly animation while the view
        // lives.
        if (cartModel != null && cartModel.isCartEnabled()) {
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel?.cartFeedbackViewModel?.events?.collect { cartFeedbackQueue.enqueue(it) }
            }
        }
        // A tracker kept from an earlier view of the same product is reused; otherwise a new one
        // is built from the entry params.
        if (eventTracker == null) {
            eventTracker = UcpEventTracker(model.entryParams)
        }
        val pixelModel = viewModel
        val pixelIdentity = pixelModel?.identity
        val pixelParams = pixelModel?.entryParams
        val stateSource = pixelModel?.uiState?.let { MappedStateSource(it, 0) }
        // The pixel bridge receives the model's params, ad data and ids. It watches the ui state
        // through a mapped source, or a constant null source when there is no model.
        PdpPixelBridge.attach(
            activity, viewLifecycleOwner, binding?.root, pixelParams, pixelIdentity?.rawAdData,
            pixelIdentity?.tiktokShopId, pixelIdentity?.tiktokSpuId, pixelIdentity?.productId,
            stateSource ?: ConstantStateSource(null)
        )
        // Automatic one-step checkout launches right away only outside sheet style, and without a
        // click event.
        if (!isSheetStyle()) {
            if (viewModel?.entryContext?.entryCheckoutType == EntryCheckoutType.ONESTEP_AUTO) {
                launchOneStepCheckout(false)
            }
        }
    }

    /**
     * Hides the content and bottom container, then shows the error container with a message chosen
     * by type. The retry button reloads through whatever viewModel is set at click time. Nothing
     * happens once the binding is gone.
     */
    fun showError(type: PdpErrorType) {
        if (binding == null) return
        val errorContainer = requireBinding().root.findViewById<View>(R.id.mv4)
        val errorMessage = requireBinding().root.findViewById<TextView>(R.id.tvErrorMessage)
        val retryButton = requireBinding().root.findViewById<View>(R.id.csp)
        PlatformCalls.setScrollViewVisibility(requireBinding().contentScroll, View.GONE)
        PlatformCalls.setLinearLayoutVisibility(View.GONE, requireBinding().bottomContainer)
        if (errorContainer != null) {
            PlatformCalls.setVisibility(View.VISIBLE, errorContainer)
        }
        val message = when (type) {
            PdpErrorType.NETWORK -> getString(2131860103)
            PdpErrorType.UNAVAILABLE -> getString(2131860096)
            PdpErrorType.SERVER -> getString(2131860127)
        }
        if (errorMessage != null) {
            errorMessage.text = message
        }
        if (retryButton != null) {
            PlatformCalls.setOnClickListener(View.OnClickListener { viewModel?.reload() }, retryButton)
        }
    }

    /**
     * Opens the gallery as a child page, but only for a loaded state with a known identity. The
     * child session is registered before launching. A launch that throws closes the session again,
     * and the trailing lambda passed to the launcher also closes it.
     */
    fun openGallery(position: Int, fingerprint: String?, source: String?) {
        val model = viewModel ?: return
        val state = model.uiState.value
        if (state !is PdpLoaded) return
        val identity = model.identity
        val params = model.entryParams
        if (identity == null) return
        val launchArgs = PdpLaunchArgs(identity, null, model.launchExtras, params, model.entryContext, null)
        openChildSession(null)
        val result = runCatching {
            GalleryLauncher.launch(
                requireContext(), state.pageData, launchArgs, position, source, fingerprint,
                GalleryResultCallback(this, params, fingerprint, state, position)
            ) { closeChildSession() }
        }
        if (!result.isSuccess) {
            closeChildSession()
        }
    }

    /**
     * Opens the one-step checkout page with a copy of the entry args, plus the current SKU payload
     * when the page is loaded. Tracking keys are recomputed for this checkout, and trackClick also
     * sends a buy-now event with the merged params. The child session opens before the launch and
     * is closed again when the service is missing, returns false or throws.
     */
    fun launchOneStepCheckout(trackClick: Boolean) {
        val state = viewModel?.uiState?.value
        val currentModel = viewModel
        var skuPayload: OneStepSkuPayload? = null
        if (currentModel != null) {
            val identity = currentModel.identity
            if (identity != null) {
                // The SKU payload reads mutableUiState, while the click tracking below reads
                // uiState.
                val current = currentModel.mutableUiState.value
                if (current is PdpLoaded) {
                    val selectedOptions = current.pageData.skuSelection?.selectedSkuOptions ?: emptyMap()
                    skuPayload = OneStepSkuPayload(
                        identity.uniqueId, LinkedHashMap(selectedOptions),
                        current.pageData.skuSelection?.selectedVariantId, false
                    )
                }
            }
        }
        val entryArgs = requireArguments().getBundle("arg_entry_args") ?: Bundle()
        // Working on a copy keeps the fragment's own entry args free of the keys written below.
        val checkoutArgs = Bundle(entryArgs)
        if (skuPayload != null) {
            PlatformCalls.putParcelable(checkoutArgs, "extra_onestep_sku_payload", skuPayload)
        }
        val params = viewModel?.entryParams ?: emptyMap()
        val entranceForm = params["entrance_form"]
        val trackParams = CheckoutTrackParams.build(
            params, "product_detail", "one_step_checkout", "product_detail", entranceForm ?: "PDP",
            false, System.currentTimeMillis(), TrackIdFactory()
        )
        // Each bundle tracking key is either set from trackParams or removed, so no stale value
        // copied from the entry args remains.
        for (key in CheckoutTrackKeys.BUNDLE_KEYS) {
            val value = trackParams[key]
            if (value != null) {
                PlatformCalls.putString(key, value, checkoutArgs)
                continue
            }
            checkoutArgs.remove(key)
        }
        if (trackClick && state is PdpLoaded) {
            // mergeCheckoutParams replaces only the override keys in the entry params with the new
            // non-blank checkout values.
            val merged = mergeCheckoutParams("product_detail", params, trackParams)
            trackBuyNow(state, isOneStep = true, params = merged)
        }
        openChildSession(checkoutArgs)
        val launched = runCatching {
            var opened = false
            val service = pluggableSpi(IUcpService::class.java)
            if (service != null) {
                val host = requireActivity()
                val route = UcpPageRoute.ONESTEP
                val intent = Intent()
                intent.putExtras(checkoutArgs)
                if (service.openPage(UcpOpenRequest(host, route, intent = intent))) {
                    opened = true
                }
            }
            opened
        }.getOrDefault(false)
        if (!launched) {
            closeChildSession()
        }
    }

    /**
     * Moves the pager to the image the gallery reported, but only while the view is alive and not
     * finishing. The page's media must also be READY with the same selection fingerprint and image
     * list, so results for an older selection are dropped.
     */
    fun syncGalleryPosition(position: Int, fingerprint: String?, imageUrls: List<String>?) {
        val state = viewModel?.uiState?.value
        if (state !is PdpLoaded) return
        val media = state.pageData.productMedia ?: return
        if (!isAdded || binding == null) return
        val host = activity
        if (host != null && host.isFinishing) return
        if (activity?.isDestroyed == true) return
        if (media.status == MediaLoadStatus.READY &&
            media.selectionFingerprint == fingerprint &&
            media.imageUrls == imageUrls
        ) {
            // Pager pages only exist for non-blank image urls.
            val pageIndices = media.imageUrls.mapIndexedNotNull { index, url -> index.takeIf { !url.isBlank() } }
            // Example: urls [a, "", c] give indices [0, 2], so position 1 scrolls to index 2. A
            // position beyond the list returns without scrolling.
            val pageIndex = pageIndices.getOrNull(position) ?: return
            val pager = requireBinding().root.findViewById<ViewPager2>(2131402311) ?: return
            // The scroll is posted to the pager's queue instead of running immediately.
            HandlerHook.viewPost(pager, PagerScrollTask(this, fingerprint, imageUrls, pager, pageIndex))
        }
    }

    /**
     * Shifts the bottom container along with the sheet. The translation is 0 when no
     * BottomSheetBehavior is found, before the root has a height, or while the sheet is below its
     * peek.
     */
    fun updateBottomTranslation(slideOffset: Float) {
        val bottomContainer = requireBinding().bottomContainer
        TuxSheet._pnsPageId
        val behavior = SheetBehaviors.find(this)
        val peekHeight = (behavior as? BottomSheetBehavior<*>)?.peekHeight
        if (peekHeight == null) {
            PlatformCalls.setTranslationY(bottomContainer, 0.0f)
            return
        }
        val height = requireBinding().root.height
        if (height == 0) {
            PlatformCalls.setTranslationY(bottomContainer, 0.0f)
            return
        }
        if (slideOffset < 0.0f) {
            PlatformCalls.setTranslationY(bottomContainer, 0.0f)
            return
        }
        // Moves the bar from the collapsed position up to its resting place as the sheet expands.
        val collapsedOffset = (peekHeight - height).toFloat()
        // Example: a peek of 600 and a root of 2000 give -1400. slideOffset 0 gives -1400, 0.5
        // gives -700 and 1 gives 0.
        PlatformCalls.setTranslationY(bottomContainer, collapsedOffset + slideOffset * (0.0f - collapsedOffset))
    }

    override fun getHalfTopBar(): View? {
        return binding?.halfTopBar
    }
}
