/*
 * Hosts a shop page: it reads pass-through parameters from the launching intent, turns them into
 * shop tracking parameters, and shows a navigation bar above a waterfall list. The parameter
 * getters either read lazies, when BUILD_FF is negative, or compute a value once and cache it in a
 * field. getShopParams builds on getPassThroughParams, and the tracking logger and provideAdData
 * both build on getShopParams. onCreate sets up tracking and monitoring, then the system bars,
 * binds the layout's views, wires insets, the back click, the title and the avatar, creates the
 * WaterfallController, and only then launches ShopInitCoroutine. onDestroy detaches the list
 * adapter and drops the binding and the controller.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop

import X.AdDataHost
import X.BuildFeatureFlags
import X.CoroutineLauncher
import X.EmptyRequestInitializer
import X.ImageLoaderProvider
import X.InsetsDispatcher
import X.InsetsListeners
import X.LazyFactory
import X.MapUtils2
import X.NullChecks
import X.ResourceUtils
import X.ShopActivityBinding
import X.ShopContentView
import X.ShopInitCoroutine
import X.ShopInsetsListener
import X.ShopNavBarBinding
import X.ShopPageComponent
import X.ShopWaterfallCallback
import X.StringChecks
import X.ThemeUtils
import X.UcpBaseActivity
import X.UcpPageMonitor
import X.UcpPageMonitors
import X.UcpPageName
import X.UcpPageType
import X.UcpTrackingLogger
import X.ViewFinder
import X.ViewUtils
import X.WaterfallController
import X.WaterfallLayoutBinding

import Y.MergedClickListener

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.ComponentActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.ies.ugc.aweme.rich.model.CommonAdData
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.components.waterfall.WaterfallRecommendationViewModel

import java.io.Serializable

import kotlin.jvm.internal.AwS411S0200000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

import online.lihon.tiktok.R

/**
 * Serves as an AdDataHost, so callers obtain ad data through provideAdData and tracking through
 * trackingLogger().
 */
class ShopActivity : UcpBaseActivity(), AdDataHost {
    /**
     * Holds the getShopParams result on the field-cached path; it stays null until the first call.
     */
    var passThroughParamsV2: LinkedHashMap<String, String>? = null
    var pageComponent: ShopPageComponent? = null
    var shopId: String? = null
    /**
     * Holds the getPassThroughParams result, including an empty map, so the intent extra is read
     * at most once.
     */
    var cachedPassThroughParams: Map<String, String>? = null
    var sellerId: String? = null
    var binding: ShopActivityBinding? = null
    var trackingLogger: UcpTrackingLogger? = null
    var biHelper: WaterfallController? = null
    /**
     * Built once by provideAdData; while the shop params are empty it stays null and is retried on
     * each call.
     */
    var adDataV2: CommonAdData? = null

    /**
     * Read once at construction; a negative value makes the getters use the lazies below and
     * dereference them with !!, which only works because those lazies are non-null exactly when
     * BUILD_FF is negative.
     */
    val BUILD_FF: Int = BuildFeatureFlags.value
    /**
     * Each lazy computes its value on the first .value read; onCreate reads navTitle and
     * shopAvatarUrl and casts both to String.
     */
    val disablePublishSave = LazyFactory.create(AwS518S0100000_15_I1(this, 138))
    val navTitle = LazyFactory.create(AwS518S0100000_15_I1(this, 140))
    val shopAvatarUrl = LazyFactory.create(AwS518S0100000_15_I1(this, 139))
    val disablePublishDraft = LazyFactory.create(AwS518S0100000_15_I1(this, 141))
    val disableCache = LazyFactory.create(AwS518S0100000_15_I1(this, 136))

    // The following lazies only exist when BUILD_FF is negative
    val passThroughParamsLazy = if (BUILD_FF < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 137)) else null
    val shopParamsLazy = if (BUILD_FF < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 135)) else null
    val emptyRequestStarter = if (BUILD_FF < 0) LazyFactory.create(EmptyRequestInitializer(this)) else null
    val recorderFetcher = if (BUILD_FF < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 143)) else null
    val fontScale = if (BUILD_FF < 0) LazyFactory.create(AwS518S0100000_15_I1(this, 134)) else null
    val sessionDispatcher: ViewModelLazy<WaterfallRecommendationViewModel>

    init {
        val factoryProducer = AwS518S0100000_15_I1(this, 144)
        // The arguments follow the ViewModelLazy order of view model class, store producer,
        // factory producer and extras producer, and the view model is resolved on first access.
        sessionDispatcher = ViewModelLazy(WaterfallRecommendationViewModel::class,
            AwS518S0100000_15_I1(this as ComponentActivity, 142), factoryProducer,
            AwS411S0200000_15_I1(null as Function0<*>?, this as ComponentActivity, 35))
    }

    /**
     * Example: pass-through {page_name=cart, previous_page=home} gives {page_name=shop,
     * previous_page=cart}, while {page_name=feed, previous_page=home} gives {page_name=shop,
     * previous_page=home}, and with neither key present previous_page becomes an empty string.
     */
    fun getShopParams(): Map<String, String> {
        if (BUILD_FF < 0) return shopParamsLazy!!.value as Map<String, String>
        return passThroughParamsV2 ?: run {
            // Product, cart and direct-order pages become the previous page; any other page keeps its previous_page
            val pageName = getPassThroughParams()["page_name"]?.takeIf {
                it == "product_detail" || it == "cart" || it == "buy_direct_order_list"
            } ?: getPassThroughParams()["previous_page"].orEmpty()
            // The copy keeps the pass-through insertion order, and put replaces an existing
            // page_name in its current position.
            LinkedHashMap(getPassThroughParams()).apply {
                put("page_name", "shop")
                put("previous_page", pageName)
            }
        }.also { this.passThroughParamsV2 = it }
    }

    /**
     * When the extra is absent the result is an empty map; any extra that is not a HashMap makes
     * the cast throw.
     */
    fun getPassThroughParams(): Map<String, String> {
        if (BUILD_FF < 0) return passThroughParamsLazy!!.value as Map<String, String>
        return cachedPassThroughParams ?: run {
            (getPassThroughExtra() as HashMap<String, String>?)?.let(MapUtils2::toMap)
                ?: MapUtils2.emptyMap()
        }.also { this.cachedPassThroughParams = it }
    }

    /**
     * API 33 and later use the typed getSerializableExtra overload, and older versions fall back
     * to the untyped call.
     */
    fun getPassThroughExtra(): Serializable? = if (Build.VERSION.SDK_INT >= 33) {
        intent.getSerializableExtra("extra_pass_through", Serializable::class.java)
    } else {
        @Suppress("DEPRECATION")
        intent.getSerializableExtra("extra_pass_through")
    }

    override fun getPageType(): Int = UcpPageType.SHOP.value

    /**
     * Ad data is derived from getShopParams, so it reflects the page_name and previous_page
     * rewrite.
     */
    override fun provideAdData(): CommonAdData? {
        if (adDataV2 == null && getShopParams().isNotEmpty()) {
            adDataV2 = UcpTrackingLogger.buildAdData(getShopParams())
        }
        return adDataV2
    }

    override fun trackingLogger(): UcpTrackingLogger? = trackingLogger

    /**
     * Resources are refreshed right after the base context is attached, and any Throwable is
     * ignored so attaching never fails.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    /**
     * Every exit path closes the trace with a false call, including the early return when the root
     * is null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onCreate",
            true)
        super<UcpBaseActivity>.onCreate(savedInstanceState)
        // Built before any view setup; this first getShopParams call also fills the parameter
        // caches used later.
        trackingLogger = UcpTrackingLogger(getShopParams())
        // A failure to start the page monitor is swallowed so it cannot block page creation.
        try {
            (UcpPageMonitors.monitorLazy.value as UcpPageMonitor?)?.start()
        } catch (_: Exception) {
        }
        // Falls back to "Shop" both when the extra is missing and when reading it throws.
        val shopName = try {
            intent.getStringExtra("extra_shop_name") ?: "Shop"
        } catch (_: Exception) {
            "Shop"
        }
        UcpPageMonitors.record(UcpPageName.SHOP, shopName, 4)

        // Light system-bar styling is requested only in light mode, with the same flag passed to
        // two ImmersionBar calls.
        val isNightMode = ThemeUtils.isDarkMode(this)
        val immersionBar = ImmersionBar.LJIIZILJ(this)
        val tuxImmersionBar = TuxImmersionBar(this, immersionBar)
        immersionBar.LJIILL()
        tuxImmersionBar.LJ(R.attr.a0b)
        val lightBars = !isNightMode
        immersionBar.LJIILIIL(lightBars)
        immersionBar.LJIIIIZZ(lightBars)
        tuxImmersionBar.LIZ(false)
        tuxImmersionBar.LIZLLL()

        // Bind the inflated layout; a missing child view is reported by its resource name
        val root = ViewUtils.inflate(layoutInflater, R.layout.icu, null, false)
        val overlayFrame = ViewFinder.find(R.id.mv9, root) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.mv9))
        val waterfallView = ViewFinder.find(R.id.mw6, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.mw6))
        val waterfallBinding = WaterfallLayoutBinding.bind(waterfallView)
        val contentView = ViewFinder.find(R.id.prj, root) as ShopContentView?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.prj))
        val navView = ViewFinder.find(R.id.w_5, root)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.w_5))
        val backIcon = ViewFinder.find(R.id.cs3, navView) as TuxIconView?
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.cs3))
        val avatarCard = ViewFinder.find(R.id.fqk, navView) as CardView?
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.fqk))
        val avatarImage = ViewFinder.find(R.id.luf, navView) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.luf))
        val shopNameText = ViewFinder.find(R.id.tvShopNameNav, navView) as TuxTextView?
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.tvShopNameNav))
        // The cart badge and cart icon are checked for presence only and are not kept in the
        // binding.
        ViewFinder.find(R.id.ucp_cart_badge_layout, navView)
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.ucp_cart_badge_layout))
        ViewFinder.find(R.id.ucp_pdp_cart_icon, navView)
            ?: throw NullPointerException("Missing required view with ID: " + navView.resources.getResourceName(R.id.ucp_pdp_cart_icon))
        val navBarBinding = ShopNavBarBinding(navView as LinearLayout, backIcon, avatarCard, avatarImage, shopNameText)
        // A non-null root that is not a ConstraintLayout makes this cast throw, so null is the
        // only case handled by the early return.
        val rootLayout = root as ConstraintLayout?
        binding = ShopActivityBinding(rootLayout, overlayFrame, waterfallBinding, contentView, navBarBinding)
        // binding is assigned before this check, so it is non-null even when setContentView is
        // skipped.
        if (rootLayout == null) {
            ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity",
                "onCreate", false)
            return
        }
        setContentView(rootLayout)

        binding?.apply {
            // The listener receives this dimension plus the waterfall root's bottom padding as it
            // was before any insets were applied, and requestApplyInsets then triggers the first
            // dispatch.
            val insetPadding = ResourceUtils.getDimensionPixelSize(resources, R.dimen.b6z)
            val bottomPadding = waterfall.root.paddingBottom
            InsetsListeners.setOnApplyWindowInsetsListener(root, ShopInsetsListener(this, insetPadding, bottomPadding))
            InsetsDispatcher.requestApplyInsets(root)
            ViewUtils.setOnClickListener(navBar.backIcon, MergedClickListener(this@ShopActivity, 5))

            navBar.shopNameText.text = navTitle.value as String

            // The avatar card is made visible (0) and the image loaded only for a non-empty URL;
            // otherwise the card is set to GONE (8).
            if (StringChecks.isNotEmpty(shopAvatarUrl.value as String)) {
                ViewUtils.setVisibility(navBar.avatarCard, 0)
                ImageLoaderProvider.get().loadImage(shopAvatarUrl.value as String, navBar.avatarImage, 0.0f, true,
                    true, false, AwS549S0100000_15_I1(navBar, 6))
            } else {
                ViewUtils.setVisibility(navBar.avatarCard, 8)
            }

            // 8 is GONE, which hides the waterfall header.
            ViewUtils.updateVisibility(8, waterfall.headerView)
            val listContainer = waterfall.listContainer
            // -1 is MATCH_PARENT, and a height of 0 with weight 1 makes the list take the space
            // left in its LinearLayout parent.
            var params = LinearLayout.LayoutParams(-1,
                0, 1f)
            NullChecks.checkNotNull(listContainer)
            listContainer.layoutParams = params

            // Created only after the list container's layout params are set; ShopWaterfallCallback
            // keeps a reference to this activity.
            biHelper = WaterfallController(
                waterfall.root,
                waterfall.listContainer,
                waterfall.stateView,
                waterfall.headerView,
                ShopWaterfallCallback(this@ShopActivity)
            )
            // The waterfall is shown and the overlay hidden before showContent is called.
            ViewUtils.updateVisibility(View.VISIBLE, waterfall.root)
            ViewUtils.changeVisibility(View.GONE, overlayContainer)
            biHelper?.showContent()

            // Launched last so that the coroutine finds the binding and controller ready;
            // lifecycleScope cancels it when the activity is destroyed.
            CoroutineLauncher.launch(lifecycleScope, null, null, ShopInitCoroutine(this@ShopActivity, null), 3)
        }

        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onCreate",
            false)
    }

    /**
     * The adapter is detached before the controller reference is dropped so the RecyclerView no
     * longer holds it, and super.onDestroy runs last.
     */
    override fun onDestroy() {
        biHelper?.let { it.recyclerView.adapter = null }
        biHelper = null
        binding = null
        super.onDestroy()
    }

    /**
     * Wraps super.onResume in a start/end trace pair.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onResume",
            true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onResume",
            false)
    }

    /**
     * Wraps super.onStart in a start/end trace pair.
     */
    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onStart",
            true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity", "onStart",
            false)
    }

    override fun onStop() {
        super.onStop()
        // When EnterTransitionCrashOptimizer has a context, the pre-draw dispatch runs here and
        // again below, so it runs twice; failures of either call are ignored.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (_: Throwable) {}
        }
        try {
            window.decorView.viewTreeObserver.dispatchOnPreDraw()
        } catch (_: Throwable) {}
    }

    /**
     * Only the start trace is recorded here, just before the superclass handles the focus change.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.shop.ShopActivity",
            "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiHELIOSBiPCwjZiwhOSN9PSxiOS40LTZiOic8OGsfISAjCSY4IDk6PDw="
    }
}
