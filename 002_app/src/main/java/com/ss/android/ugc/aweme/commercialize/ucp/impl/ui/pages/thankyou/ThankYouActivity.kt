/*
 * Shows the order-confirmation screen after checkout. onCreate inflates and binds the layout, then
 * reads the checkout intent from the launching Intent. It fills the shipping card and the linked
 * order summary, starts the recommendation waterfall and logs page-show and close events. Each
 * derived value (checkout intent, tracking params, shop, SPU and product ids, shipping address,
 * trace tag) is read through a getter. The getter uses either a lazy delegate or a nullable cache
 * field, chosen once by initStrategy. Any close, whether from the close icon or from finish()
 * before navigation, runs logCloseAction and then navigateAfterClose, and the navigatedAway flag
 * stops that exit path from running twice.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou

import X.AttrResolver
import X.BackPressHandler2
import X.ChildActivityType
import X.CheckoutIntentUtils
import X.DeliverySettings
import X.DeliveryType
import X.EcpRouterFactory
import X.EntranceUtils
import X.EventKeys
import X.EventParams
import X.EventTracker7
import X.GradientHelper
import X.InsetsCompat
import X.LayoutParamsHooks
import X.MerchantInfo
import X.OrderEventContextFactory
import X.OrderEventHelper
import X.OrderNumberFormatter
import X.PageEventType
import X.PageType4
import X.PlaybackManager
import X.PlaybackSession
import X.ScrollContainerView
import X.ShippingCardBinding
import X.ShopDomainClickSpan
import X.ShowEventKeys
import X.ThankYouBinding
import X.ThankYouHeaderBinding
import X.ThankYouLifecycleHandler
import X.ThankYouLoader
import X.ThemeResolver2
import X.UcpActivityStack
import X.UcpBaseActivity
import X.UcpInitConfig
import X.UcpPageTracker
import X.UcpTrackingHost
import X.ViewHooks
import X.ViewLookup
import X.WaterfallController
import X.WaterfallSectionBinding

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.router.SmartRouter
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutIntent
import com.ss.android.ugc.aweme.commercialize.ucp.api.model.CheckoutStoredUserAddress
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpActivity
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpFragment

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

/**
 * Terminal UCP page that also acts as a UcpTrackingHost, handing its EventTracker7 and ad data to
 * shared tracking code.
 */
class ThankYouActivity : UcpBaseActivity(), UcpTrackingHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjHELIOSZiwhOSN9PSxiOS40LTZiPScyJi41Jjp9HC0tJyQKJzANKjs6Piw4MA=="

        /**
         * Resolve previous page
         */
        @JvmStatic
        fun resolvePreviousPage(base: Map<String, String>): String {
            // A missing page_name becomes "", which takes the else branch. Examples:
            // {page_name=ecp_checkout} gives "ecp_checkout"; {page_name=pdp,
            // checkout_type=ecp_checkout} gives "ecp_checkout"; an empty map gives "order_submit".
            val pageName = base["page_name"] ?: ""
            return when (pageName) {
                "one_step_checkout", "ecp_checkout", "order_submit" -> pageName
                else -> if (base["checkout_type"] == "ecp_checkout") "ecp_checkout" else "order_submit"
            }
        }

        /**
         * Order id carried in the checkout pass-through, or null when missing or blank.
         */
        @JvmStatic
        fun orderIdOf(checkoutIntent: CheckoutIntent?): String? {
            val orderId = checkoutIntent?.passThrough?.get("order_id")
            // Whitespace-only ids such as "  " count as missing, so callers get either a non-blank
            // id or null.
            if (orderId != null && !orderId.isBlank()) {
                return orderId
            }
            return null
        }
    }

    /**
     * The cache fields are filled by the getters on first read and are used only when initStrategy
     * is zero or positive. A cached null (checkoutIntentCache, shippingAddressCache) looks the
     * same as "not computed yet", so those lookups run again on every read while the extra is
     * absent.
     */
    var trackingParamsCache: LinkedHashMap<String, String>? = null
    var entryContextCache: DeliverySettings? = null
    var productIdCache: String? = null
    var checkoutIntentCache: CheckoutIntent? = null
    var traceTagCache: String? = null
    var shippingAddressCache: CheckoutStoredUserAddress? = null
    var spuIdCache: String? = null
    var shopIdCache: String? = null
    var binding: ThankYouBinding? = null
    var tracker: EventTracker7? = null

    /**
     * Flag to track if we have explicitly navigated away.
     */
    var navigatedAway = false

    /**
     * Lets onResume report is_first_show as 1 only on the first resume of this instance, and 0
     * after that.
     */
    var resumedOnce = false

    /**
     * Attached in onCreate only when the Intent carries a non-blank playback session id. It is
     * detached and cleared in onDestroy.
     */
    var playbackSession: PlaybackSession? = null

    /**
     * Waterfall recommendation controller
     */
    var waterfallController: WaterfallController? = null

    // A negative mode serves values from the lazy delegates below instead of the cache fields.
    val initStrategy: Int = UcpInitConfig.fieldInitMode

    /**
     * Each lazy delegate exists only when initStrategy is negative; otherwise it is null.
     * initStrategy is a val fixed at construction, so the getters' !! on these delegates is
     * reached only when they were created.
     */
    val traceTagLazy: Lazy<String>? = if (initStrategy < 0) lazy {
        "ThankYouActivity@${System.identityHashCode(this)}"
    } else null

    /**
     * Reading intent is deferred until first access, so the initializer does not touch the Intent
     * while the activity is being constructed.
     */
    val checkoutIntentLazy: Lazy<CheckoutIntent?>? = if (initStrategy < 0) lazy {
        intent.getSerializableExtra("extra_checkout_intent") as? CheckoutIntent
    } else null

    /**
     * The three keys written here replace any same-named pass-through values. resolvePreviousPage
     * reads the original base map, so page_name=ecp_checkout becomes previous_page=ecp_checkout
     * while page_name turns into thank_you.
     */
    val trackingParamsLazy: Lazy<Map<String, String>>? = if (initStrategy < 0) lazy {
        val base = checkoutIntent?.passThrough ?: emptyMap()
        val merged = LinkedHashMap<String, String>(base)
        merged["page_name"] = "thank_you"
        merged["previous_page"] = resolvePreviousPage(base)
        merged["entrance_form"] = EntranceUtils.normalizeEntranceForm(base["entrance_form"])
        merged
    } else null

    val orderIdLazy: Lazy<String?> = lazy { orderIdOf(checkoutIntent) }

    /**
     * API 33 and later use the typed getSerializableExtra overload; older versions use the
     * deprecated untyped call with a safe cast. A missing or wrongly typed extra falls back to
     * STANDARD delivery settings, so entryContext is never null.
     */
    val entryContextLazy: Lazy<DeliverySettings>? = if (initStrategy < 0) lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getSerializableExtra("ucp_entry_context", DeliverySettings::class.java)
                ?: DeliverySettings(DeliveryType.STANDARD, null, null, null, false)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ucp_entry_context") as? DeliverySettings
                ?: DeliverySettings(DeliveryType.STANDARD, null, null, null, false)
        }
    } else null

    /**
     * The shipping address arrives as a JSON string in the pass-through map and is parsed by
     * CheckoutIntentUtils.fromJson. An absent key yields null, which hides the address card.
     */
    val shippingAddressLazy: Lazy<CheckoutStoredUserAddress?>? = if (initStrategy < 0) lazy {
        val raw = checkoutIntent?.passThrough?.get("shipping_address")
        if (raw != null) CheckoutIntentUtils.fromJson(raw, CheckoutStoredUserAddress::class.java) else null
    } else null

    /**
     * Missing ids become "" rather than null, so tracking and debug calls always receive a string.
     */
    val spuIdLazy: Lazy<String>? = if (initStrategy < 0) lazy {
        checkoutIntent?.passThrough?.get("tiktok_spu_id") ?: ""
    } else null

    val shopIdLazy: Lazy<String>? = if (initStrategy < 0) lazy {
        checkoutIntent?.passThrough?.get("tiktok_shop_id") ?: ""
    } else null

    val productIdLazy: Lazy<String>? = if (initStrategy < 0) lazy {
        // Only the first line item of the checkout is used.
        checkoutIntent?.items?.firstOrNull()?.productId ?: ""
    } else null

    /**
     * ViewModel for waterfall recommendations
     */
    val waterfallViewModel: ViewModelLazy<WaterfallRecommendationViewModel> = ViewModelLazy(
        WaterfallRecommendationViewModel::class,
        { viewModelStore },
        { WaterfallRecommendationViewModel.factory(this) },
        { defaultViewModelCreationExtras }
    )

    /**
     * ViewModel for thank you operations
     */
    val thankYouViewModel: ViewModelLazy<ThankYouViewModel> = ViewModelLazy(
        ThankYouViewModel::class,
        { viewModelStore },
        { ThankYouViewModel.factory() },
        { defaultViewModelCreationExtras }
    )

    /**
     * CheckoutIntent
     */
    val checkoutIntent: CheckoutIntent?
        get() {
            // Every getter below follows the same pattern: use the lazy delegate in negative mode,
            // otherwise compute once and store the result in the matching cache field.
            if (initStrategy < 0) {
                return checkoutIntentLazy!!.value
            }
            var value = checkoutIntentCache
            if (value == null) {
                value = intent.getSerializableExtra("extra_checkout_intent") as? CheckoutIntent
                checkoutIntentCache = value
            }
            return value
        }

    /**
     * Entry delivery context.
     */
    val entryContext: DeliverySettings
        get() {
            if (initStrategy < 0) {
                return entryContextLazy!!.value
            }
            var value = entryContextCache
            if (value == null) {
                // This duplicates entryContextLazy. Both branches must stay identical so that
                // either init mode yields the same settings.
                value = if (Build.VERSION.SDK_INT >= 33) {
                    intent.getSerializableExtra("ucp_entry_context", DeliverySettings::class.java)
                        ?: DeliverySettings(DeliveryType.STANDARD, null, null, null, false)
                } else {
                    @Suppress("DEPRECATION")
                    intent.getSerializableExtra("ucp_entry_context") as? DeliverySettings
                        ?: DeliverySettings(DeliveryType.STANDARD, null, null, null, false)
                }
                entryContextCache = value
            }
            return value
        }

    val trackingParams: Map<String, String>
        get() {
            if (initStrategy < 0) {
                return trackingParamsLazy!!.value
            }
            // This mirrors trackingParamsLazy. Keep the key overrides in sync, or the two init
            // modes would send different tracking params.
            var merged = trackingParamsCache
            if (merged == null) {
                val base = checkoutIntent?.passThrough ?: emptyMap()
                merged = LinkedHashMap(base)
                merged["page_name"] = "thank_you"
                merged["previous_page"] = resolvePreviousPage(base)
                merged["entrance_form"] = EntranceUtils.normalizeEntranceForm(base["entrance_form"])
                trackingParamsCache = merged
            }
            return merged
        }

    /**
     * Shop id
     */
    val shopId: String
        get() {
            if (initStrategy < 0) {
                return shopIdLazy!!.value
            }
            var value = shopIdCache
            if (value == null) {
                value = checkoutIntent?.passThrough?.get("tiktok_shop_id") ?: ""
                shopIdCache = value
            }
            return value
        }

    /**
     * Product SPU id
     */
    val spuId: String
        get() {
            if (initStrategy < 0) {
                return spuIdLazy!!.value
            }
            var value = spuIdCache
            if (value == null) {
                value = checkoutIntent?.passThrough?.get("tiktok_spu_id") ?: ""
                spuIdCache = value
            }
            return value
        }

    /**
     * Product id of the first checkout line item
     */
    val productId: String
        get() {
            if (initStrategy < 0) {
                return productIdLazy!!.value
            }
            var value = productIdCache
            if (value == null) {
                value = checkoutIntent?.items?.firstOrNull()?.productId ?: ""
                productIdCache = value
            }
            return value
        }

    /**
     * Identifies this activity instance to PlaybackManager.attach. identityHashCode gives a
     * per-object suffix.
     */
    private val traceTag: String
        get() {
            if (initStrategy < 0) {
                return traceTagLazy!!.value
            }
            var value = traceTagCache
            if (value == null) {
                value = "ThankYouActivity@${System.identityHashCode(this)}"
                traceTagCache = value
            }
            return value
        }

    private val shippingAddress: CheckoutStoredUserAddress?
        get() {
            if (initStrategy < 0) {
                return shippingAddressLazy!!.value
            }
            var value = shippingAddressCache
            if (value == null) {
                val raw = checkoutIntent?.passThrough?.get("shipping_address")
                value = if (raw != null) {
                    CheckoutIntentUtils.fromJson(raw, CheckoutStoredUserAddress::class.java)
                } else {
                    null
                }
                shippingAddressCache = value
            }
            return value
        }

    override fun getPageType(): Int = PageType4.THANK_YOU.value

    /**
     * Uses the theme attribute colour when it resolves, and falls back to ThemeResolver2 when
     * AttrResolver returns null.
     */
    override fun resolveStatusBarColor(alwaysDarkStatusBar: Boolean): Int {
        return AttrResolver.resolveColor(R.attr.a0_, this)
            ?: ThemeResolver2.statusBarColor(this, alwaysDarkStatusBar)
    }

    override fun isTerminalPage(): Boolean = true

    fun logExit(stage: String, detail: String) {
        // The message is assembled but not emitted anywhere.
        "[thankyou][exit] stage=$stage, detail=$detail, hasNavigatedAway=$navigatedAway, isPhysicalBackPressed=$isPhysicalBackPressed, exitMethod=$exitMethod, orderId=${orderIdOf(checkoutIntent) ?: ""}, shopId=$shopId, productId=$productId"
    }

    /**
     * Report the close action of the order confirmation page.
     */
    fun logCloseAction() {
        // Builds the shared order-event context from the checkout intent. The extras add order_id
        // and action=close. The description is passed as a lambda, so it is built only if
        // EventTracker7 invokes it.
        val orderId = orderIdOf(checkoutIntent)
        val thankYouParams = OrderEventContextFactory.create(checkoutIntent, orderId)
        val baseParams = OrderEventHelper.baseParams(thankYouParams)
        val extraParams = OrderEventHelper.toExtras(
            EventParams.of(
                EventParams.param(EventKeys.orderId, thankYouParams.orderId),
                EventParams.param(EventKeys.action, "close")
            )
        )
        EventTracker7.logEvent(
            OrderEventHelper.groupOf(baseParams),
            "thankyou_ucp_order_confirm_action",
            null,
            extraParams,
            baseParams
        ) { OrderEventHelper.describe(thankYouParams, extraParams) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The onTrace calls with true and false bracket the method body for the APM agent, so the
        // closing call has to stay last.
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onCreate", true)
        super.onCreate(savedInstanceState)

        val launchIntent: Intent? = intent
        if (launchIntent != null) {
            // Any exception while reading the extra is treated the same as having no session id.
            val sessionId = try {
                launchIntent.getStringExtra("extra_ucp_playback_session_id")
            } catch (e: Exception) {
                null
            }
            if (sessionId != null && !sessionId.isBlank()) {
                playbackSession = PlaybackManager.attach(sessionId, traceTag, ChildActivityType.CHILD_ACTIVITY, this)
            }
        }

        val rootView = ViewHooks.inflate(layoutInflater, R.layout.icv, null, false)
        // missingView fails fast with the resource name when a required id is missing from the
        // layout. Its Nothing return type lets each elvis produce a non-null view.
        fun missingView(parent: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".concat(parent.resources.getResourceName(id)))

        val closeIcon = ViewLookup.findChildViewById<ImageView>(R.id.cs3, rootView)
            ?: missingView(rootView, R.id.cs3)

        // Shipping address card
        val shippingView = ViewLookup.findChildViewById<View>(R.id.muz, rootView)
            ?: missingView(rootView, R.id.muz)
        // These results are discarded on purpose. The lookups only check that the layout contains
        // these views.
        ViewLookup.findChildViewById<View>(R.id.csf, shippingView) ?: missingView(shippingView, R.id.csf)
        val buyAgainButton = ViewLookup.findChildViewById<TextView>(R.id.csx, shippingView)
            ?: missingView(shippingView, R.id.csx)
        val addressCard = ViewLookup.findChildViewById<CardView>(R.id.fqi, shippingView)
            ?: missingView(shippingView, R.id.fqi)
        ViewLookup.findChildViewById<View>(R.id.nyr, shippingView) ?: missingView(shippingView, R.id.nyr)
        ViewLookup.findChildViewById<View>(R.id.nza, shippingView) ?: missingView(shippingView, R.id.nza)
        val addressLine1 = ViewLookup.findChildViewById<TextView>(R.id.tvAddressLine1, shippingView)
            ?: missingView(shippingView, R.id.tvAddressLine1)
        val addressLine2 = ViewLookup.findChildViewById<TextView>(R.id.tvAddressLine2, shippingView)
            ?: missingView(shippingView, R.id.tvAddressLine2)
        ViewLookup.findChildViewById<View>(R.id.tvShippingTitle, shippingView)
            ?: missingView(shippingView, R.id.tvShippingTitle)
        // The card root must be a LinearLayout, or this cast throws ClassCastException.
        val shippingBinding = ShippingCardBinding(shippingView as LinearLayout, buyAgainButton, addressCard,
            addressLine1, addressLine2)

        // Header
        val headerView = ViewLookup.findChildViewById<View>(R.id.mv7, rootView)
            ?: missingView(rootView, R.id.mv7)
        val headerIcon = ViewLookup.findChildViewById<TuxIconView>(R.id.miw, headerView)
            ?: missingView(headerView, R.id.miw)
        ViewLookup.findChildViewById<View>(R.id.o3v, headerView) ?: missingView(headerView, R.id.o3v)
        val subtitleView = ViewLookup.findChildViewById<TuxTextView>(R.id.tv_subtitle, headerView)
            ?: missingView(headerView, R.id.tv_subtitle)
        ViewLookup.findChildViewById<View>(R.id.tvThanksTitle, headerView)
            ?: missingView(headerView, R.id.tvThanksTitle)
        val headerBinding = ThankYouHeaderBinding(headerView as FrameLayout, headerIcon, subtitleView)

        val contentContainer = ViewLookup.findChildViewById<FrameLayout>(R.id.mw5, rootView)
            ?: missingView(rootView, R.id.mw5)
        val waterfallView = ViewLookup.findChildViewById<View>(R.id.mw6, rootView)
            ?: missingView(rootView, R.id.mw6)
        val waterfallBinding = WaterfallSectionBinding.bind(waterfallView)
        val scrollView = ViewLookup.findChildViewById<ScrollContainerView>(R.id.v63, rootView)
            ?: missingView(rootView, R.id.v63)

        val root = rootView as ConstraintLayout
        val thankYouBinding = ThankYouBinding(root, closeIcon, shippingBinding, headerBinding, contentContainer,
            waterfallBinding, scrollView)
        // binding has to be assigned before applyShippingAddressCard and the other helpers run,
        // because each of them returns early when binding is null.
        binding = thankYouBinding

        // Locale-based directions let RTL languages mirror the layout and the text.
        root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        root.textDirection = View.TEXT_DIRECTION_LOCALE
        val rootBg = AttrResolver.resolveColor(R.attr.a0_, this)
        // When the attribute does not resolve, 0 gives a transparent background.
        root.setBackgroundColor(rootBg ?: 0)
        setContentView(root)

        // Three ARGB colours passed to GradientHelper for the header icon's background gradient.
        GradientHelper.applyGradient(
            headerIcon,
            intArrayOf(
                ColorProtector.parseColor("#14002AD4"),
                ColorProtector.parseColor("#0A002AD4"),
                ColorProtector.parseColor("#33009CC3")
            )
        )

        checkoutIntent?.let { CheckoutIntentUtils.attach(it, true) }

        // getEventTracker returns this tracker, so it is null until onCreate reaches this line.
        tracker = EventTracker7(trackingParams)

        UcpPageTracker.onPageShown(PageEventType.THANK_YOU, orderIdOf(checkoutIntent))

        InsetsCompat.setOnApplyWindowInsetsListener(root, ThankYouLifecycleHandler(thankYouBinding))

        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressHandler2(this))

        // After this click, navigatedAway is true, so the later finish() call does not log a
        // second close.
        ViewHooks.setImageClickListener(closeIcon, View.OnClickListener {
            logExit("click_close", "close icon clicked, logging close action and starting navigation")
            logCloseAction()
            navigateAfterClose()
        })

        // Opens order detail through EcpRouterFactory. A missing order id or business_id is passed
        // as "".
        ViewHooks.setTextClickListener(buyAgainButton, View.OnClickListener {
            logExit("click_buy_again", "buy-again button clicked, open order detail via EcpRouterFactory")
            val orderId = orderIdOf(checkoutIntent) ?: ""
            val businessId = checkoutIntent?.passThrough?.get("business_id") ?: ""
            EcpRouterFactory.instance().openOrderDetail(this, orderId, businessId, true)
        })

        // These calls depend on binding, and setupWaterfallRecommendations creates
        // waterfallController before the collector below starts delivering items.
        applyShippingAddressCard()
        applyTitlesAndMessages()
        setupWaterfallRecommendations()

        // The collection is tied to lifecycleScope and is cancelled on destroy. Items that arrive
        // while waterfallController is null are dropped by the safe call.
        lifecycleScope.launch {
            waterfallViewModel.value.recommendations.collect { items ->
                waterfallController?.submitItems(items)
            }
        }
        lifecycleScope.launch {
            thankYouViewModel.value.loadPageData(trackingParams)
        }

        // These values are gathered for ThankYouLoader.openDebugTools. The variant id is handed
        // over through a lambda that captures the local variable.
        val extras = checkoutIntent?.passThrough
        val product = checkoutIntent?.items?.firstOrNull()
        val container = binding?.root
        val brandId = shopId
        val spu = spuId
        val firstProductId: String?
        val variantId: String?
        if (product != null) {
            firstProductId = product.productId
            variantId = product.variantId
        } else {
            firstProductId = null
            variantId = null
        }
        ThankYouLoader.openDebugTools(
            this,
            this,
            container,
            extras,
            null,
            brandId,
            spu,
            firstProductId
        ) { variantId }

        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onCreate", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onStart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onResume", true)
        super.onResume()
        // This is computed before resumedOnce is set, so only the very first resume reports 1.
        val isFirstShow = if (!resumedOnce) 1 else 0
        resumedOnce = true
        val orderId = orderIdOf(checkoutIntent)

        val thankYouParams = OrderEventContextFactory.create(checkoutIntent, orderId)
        val baseParams = OrderEventHelper.baseParams(thankYouParams)
        // Missing order_amount, payment_type or checkout_type entries are sent as "".
        val extraParams = OrderEventHelper.toExtras(
            EventParams.of(
                EventParams.param(ShowEventKeys.orderId, thankYouParams.orderId),
                EventParams.param(ShowEventKeys.orderAmount, thankYouParams.extraParams["order_amount"] ?: ""),
                EventParams.param(ShowEventKeys.paymentType, thankYouParams.extraParams["payment_type"] ?: ""),
                EventParams.param(ShowEventKeys.checkoutType, thankYouParams.extraParams["checkout_type"] ?: ""),
                EventParams.param(ShowEventKeys.isFirstShow, isFirstShow)
            )
        )
        EventTracker7.logEvent(
            OrderEventHelper.groupOf(baseParams),
            "thankyou_ucp_order_confirm_show",
            null,
            extraParams,
            baseParams
        ) { OrderEventHelper.describe(thankYouParams, extraParams) }
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onResume", false)
    }

    private fun applyShippingAddressCard() {
        val currentBinding = binding ?: return
        val address = shippingAddress
        if (address != null) {
            // Blank parts are dropped before joining. Example: fullName "A B" with formattedLine1
            // "" gives "A B"; with "1 Main St" it gives "A B, 1 Main St".
            currentBinding.shippingCard.addressLine1.text = listOf(address.fullName, address.formattedLine1)
                .filter { !it.isBlank() }
                .joinToString(", ")
            currentBinding.shippingCard.addressLine2.text = address.formattedLine2
            // The second address line is hidden when it is blank, so an empty row takes up no
            // space.
            ViewHooks.setVisibilityOf(
                if (!address.formattedLine2.isBlank()) View.VISIBLE else View.GONE,
                currentBinding.shippingCard.addressLine2
            )
            ViewHooks.setVisibility(currentBinding.shippingCard.addressCard, View.VISIBLE)
        } else {
            // With no parsed address, the whole address card is hidden.
            ViewHooks.setVisibility(currentBinding.shippingCard.addressCard, View.GONE)
        }
    }

    /**
     * Build the header subtitle from the order summary template, with the shop domain as a link.
     */
    private fun applyTitlesAndMessages() {
        val currentBinding = binding ?: return
        val extras = checkoutIntent?.passThrough
        val shopDomain = MerchantInfo.shopDomain(extras) ?: ""
        var orderNumber = ""
        // The template may contain {merchant_name}, {order_no} and {shop_domain}. The first two
        // are substituted as text. The shop domain is split out so it can carry its own colour and
        // click span.
        val template = getString(2131860030)
        val merchantName = MerchantInfo.merchantName(extras)
        val withMerchant = template.replace("{merchant_name}", merchantName ?: "", false)
        val orderId = orderIdOf(checkoutIntent)
        // When the formatter returns null or blank, the {order_no} placeholder is replaced with
        // "".
        if (orderId != null) {
            val formatted = OrderNumberFormatter.format(orderId)
            if (formatted != null && !formatted.isBlank()) {
                orderNumber = formatted
            }
        }
        // With limit 2, only the first {shop_domain} splits the text. Example: "Order 123 from
        // {shop_domain} confirmed" gives ["Order 123 from ", " confirmed"]. A template without the
        // placeholder gives a single element, so no domain is inserted.
        val parts = withMerchant.replace("{order_no}", orderNumber, false)
            .split("{shop_domain}", limit = 2)
        // If either colour attribute does not resolve, the method returns before touching the
        // subtitle, which keeps its layout text.
        val textColor = AttrResolver.resolveColor(R.attr.a2c, this) ?: return
        val linkColor = AttrResolver.resolveColor(R.attr.a2h, this) ?: return

        val summary = SpannableStringBuilder()
        // split always returns at least one element, so index 0 exists even for an empty template.
        summary.append(ListProtector.get(parts, 0) as CharSequence)
        val headSpan = ForegroundColorSpan(textColor)
        val headLength = (ListProtector.get(parts, 0) as String).length
        try {
            // A failed setSpan is ignored. The text stays appended, just without that colour.
            summary.setSpan(headSpan, 0, headLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (_: Throwable) {}
        // The domain is inserted only when it is non-blank and the template actually had a
        // {shop_domain} placeholder.
        if (!shopDomain.isBlank() && parts.size > 1 && shopDomain.length != 0) {
            val start = summary.length
            summary.append(shopDomain)
            val domainColorSpan = ForegroundColorSpan(linkColor)
            val colorEnd = summary.length
            try {
                summary.setSpan(domainColorSpan, start, colorEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {}
            val clickSpan = ShopDomainClickSpan(this, shopDomain)
            val clickEnd = summary.length
            try {
                summary.setSpan(clickSpan, start, clickEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {}
        }
        // The tail is appended even when the domain was skipped, so the sentence stays complete
        // with only the placeholder removed.
        val tail = parts.getOrNull(1)
        if (tail != null && tail.length > 0) {
            val start = summary.length
            summary.append(tail)
            val tailSpan = ForegroundColorSpan(textColor)
            val end = summary.length
            try {
                summary.setSpan(tailSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } catch (_: Throwable) {}
        }
        currentBinding.header.subtitleView.text = summary
        // LinkMovementMethod is what routes touches on a TextView to clickable spans. It lets the
        // shop-domain span react to taps.
        currentBinding.header.subtitleView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Setup using WaterfallController for clean waterfall management
     */
    private fun setupWaterfallRecommendations() {
        val currentBinding = binding ?: return
        val channelName = checkoutIntent?.passThrough?.get("channel_name")

        val recyclerView = currentBinding.waterfall.recyclerView
        // The recycler fills the width and wraps its height, so the outer scroll container does
        // the scrolling.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT)
        LayoutParamsHooks.prepare(recyclerView)
        recyclerView.layoutParams = params
        currentBinding.waterfall.root.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
        currentBinding.waterfall.recyclerView.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

        val content = currentBinding.waterfall
        val titleView = content.titleView
        // Item clicks go to the waterfall view model together with the pass-through channel_name,
        // which may be null.
        waterfallController = WaterfallController(
            content.root,
            content.recyclerView,
            titleView,
            content.shimmerContainer
        ) { item -> waterfallViewModel.value.onItemClicked(this, item, channelName) }
        // The title comes from a string resource. titleView is nullable, so the text is set only
        // when the section has a title view.
        val title = getString(2131860102)
        titleView?.text = title
        waterfallController?.showContent()

        // The message is assembled but not emitted anywhere.
        "TY.setupWaterfall: root=${System.identityHashCode(currentBinding.waterfall.root)} rv=${System.identityHashCode(currentBinding.waterfall.recyclerView)} scroll=${System.identityHashCode(currentBinding.scrollView)} rootH=${currentBinding.waterfall.root.height} rvLpH=${currentBinding.waterfall.recyclerView.layoutParams?.height}"
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.thankyou.ThankYouActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    /**
     * Navigate after closing
     */
    fun navigateAfterClose() {
        logExit("navigate_after_close_enter", "attempt close navigation")
        // Re-entry happens when finish() runs during or after navigation. This guard makes the
        // second call a no-op.
        if (navigatedAway) {
            logExit("navigate_after_close_skip", "already navigated away")
            return
        }
        navigatedAway = true

        // A checkout started from the cart just finishes, returning to the cart screen beneath it.
        // The overridden finish() sees navigatedAway already true and goes straight to
        // super.finish().
        if (checkoutIntent?.source == "CART") {
            logExit("navigate_after_close_cart_entry", "cart entry, finish to return to cart host")
            finish()
            return
        }

        // elapsedRealtime is monotonic, so the close timestamp is unaffected by wall-clock
        // changes.
        PdpFragment.closeRequestedAt.value = SystemClock.elapsedRealtime()
        logExit("notify_pdp_close", "request active PDP container to close itself")

        // Close everything from the bottom-most PDP upwards.
        val aliveActivities = UcpActivityStack.activities.mapNotNull { it.get() }
            .filterNot { it.isFinishing }
        // The stack is treated with index 0 at the bottom. Cleared weak references and finishing
        // activities are removed first. Example: alive [Cart, PdpA, Checkout, ThankYou] gives
        // index 1, so ThankYou, Checkout and PdpA are finished top-down and Cart is left.
        val bottomPdpIndex = aliveActivities.indexOfFirst { PdpActivity::class.java.isInstance(it) }
        if (bottomPdpIndex >= 0) {
            aliveActivities.subList(bottomPdpIndex, aliveActivities.size).asReversed().forEach { it.finish() }
            logExit("navigate_after_close_end_trade_chain", "finish from bottom-most PDP, back to page before trade chain")
            return
        }

        // Fall back to the home feed; on failure close every UCP screen.
        logExit("navigate_after_close_fallback", "bottom-most PDP not found, fallback to main feed")
        // runCatching catches any exception from building or opening the route. NEW_TASK with
        // CLEAR_TOP brings the main activity forward on the HOME tab.
        runCatching {
            logExit("navigate_feed_start", "open SmartRouter aweme://main with HOME tab")
            val route = SmartRouter.buildRoute(this@ThankYouActivity, "aweme://main")
            route.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            route.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME")
            route.withParam("tab", 1)
            route.open()
            logExit("navigate_feed_success", "SmartRouter aweme://main opened")
        }.onFailure { e ->
            logExit("navigate_feed_failure", "navigate to main failed: ${e.message}")
            // This fallback finishes every live UCP activity, including this one, and then empties
            // the stack list.
            for (reference in UcpActivityStack.activities) {
                val activity = reference.get()
                if (activity != null && !activity.isFinishing) {
                    activity.finish()
                }
            }
            UcpActivityStack.activities.clear()
            logExit("navigate_feed_finish_all", "finishAllUcpActivities invoked")
        }
    }

    override fun finish() {
        logExit("finish_called", "activity finish invoked")
        // Any finish before navigation, such as system or predictive back, is handled like the
        // close button. It records exit method 1, logs close and runs navigateAfterClose, which
        // may call finish() again; the flag is already set by then, so that inner call only runs
        // super.finish().
        if (!navigatedAway) {
            recordExitMethod(1)
            logExit("finish_predictive_back_fallback", "finish invoked before navigation, fallback as close button")
            logCloseAction()
            navigateAfterClose()
        }
        super.finish()
    }

    override fun getCommonAdData(): CommonAdData? {
        // The ad data comes from the checkout pass-through map, or from null when there is no
        // checkout intent.
        return EventTracker7.commonAdDataOf(checkoutIntent?.passThrough)
    }

    override fun getEventTracker(): EventTracker7? {
        return tracker
    }

    override fun onDestroy() {
        // The reference is cleared after detaching, so a destroyed activity never keeps its
        // session.
        PlaybackManager.detach(playbackSession, this)
        playbackSession = null
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // After stopping, this forces a pre-draw dispatch on the decor view. Any exception thrown
        // by pre-draw listeners is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {}
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {}
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            // Resources are refreshed once the base context is attached. Failures are ignored, so
            // the activity still starts.
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {}
    }
}
