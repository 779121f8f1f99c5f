/*
 * Drives the shop-cart icon in the mixed mall home's top bar. onViewCreated registers this assem
 * as the GetTopTabCartViewAbility for its host, hides the badge and binds the icon click to a cart
 * schema. It also subscribes to cart counts and bubble events on the shared ShopMallMixViewModel,
 * and onDestroy undoes these steps. Badge and icon views are looked up by id and cached, and
 * HomeTabAbility comes from either a lazy or a cached field, chosen by abilityModeFlag.
 */
package com.ss.android.ugc.aweme.ecommerce.mall.mixhome

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityLocator
import app.ui.AbilityManager
import app.ui.AppContextHolder
import app.ui.AssemVMFactory
import app.ui.BadgeHelper
import app.ui.BubbleDismissCallback
import app.ui.BubbleListenerHandle
import app.ui.CartTabListener
import app.ui.DebugLongClickListener
import app.ui.DefaultVMFactory
import app.ui.EcMallCartAnimHolder
import app.ui.EventTracker
import app.ui.FeatureFlags
import app.ui.FragmentLazy
import app.ui.FragmentUtils
import app.ui.OpenCartSchemaTask
import app.ui.PaymentLogger
import app.ui.SchemaContext
import app.ui.SchemaExtras
import app.ui.ScopeResolver
import app.ui.SyntheticUtilScopeImpl
import app.ui.TrackerAdapter
import app.ui.VMScopes
import app.ui.ViewModelFactoryCache
import app.ui.ViewRefRegistry
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tiktok.homepage.mainfragment.HomeTabAbility
import com.bytedance.tux.badge.TuxAlertBadgeLayout
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.ecommerce.mall.ShopMallMixFragment
import java.lang.ref.WeakReference
import kotlin.text.v
import online.lihon.tiktok.R

class MixMallShopCartAssem : UIContentAssem(), GetTopTabCartViewAbility {

    private var HomeTabAbility: HomeTabAbility? = null

    private var alertBadgeLayout: TuxAlertBadgeLayout? = null

    private var iconView: TuxIconView? = null

    private var bubbleDismissListener: BubbleListenerHandle? = null

    private var viewModelProviderFactory: ViewModelFactoryCache? = null

    /**
     * Read once at construction, its sign picks which HomeTabAbility lookup path getHomeTabAbility
     * takes.
     */
    private val abilityModeFlag = FeatureFlags.abilityModeFlag

    private val fragmentLazy = FragmentLazy(this, ShopMallMixFragment::class)

    /**
     * Built lazily by AssemVMFactory, keyed by the ViewModel class name under the store owner it
     * derives for this assem.
     */
    val shopMixVM: ShopMallMixViewModel by run {
        val viewModelClass = ShopMallMixViewModel::class
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.storeOwnerOf(this, viewModelClass),
            DefaultVMFactory,
            VMScopes.defaultScope,
            { viewModelClass.java.name },
            { },
            null,
            true,
        )
    }

    // Only used when the ability is looked up lazily (negative mode flag)
    private val HomeTabAbilityLazy: Lazy<HomeTabAbility?>? = if (abilityModeFlag < 0) lazy {
        // Yields null when no main activity scope is found, and the lazy caches that null as well.
        ScopeResolver.getMainActivityScope(this)?.let { SyntheticUtilScopeImpl.getHomeTabAbility(it) }
    } else {
        null
    }

    private val cartTabListener: CartTabListener = CartTabListener(this)

    /**
     * The lookup runs only while the field is null, so a view not found is searched for again on
     * the next call.
     */
    fun getAlertBadgeLayout(): TuxAlertBadgeLayout? {
        if (alertBadgeLayout == null) {
            alertBadgeLayout = getContentView()?.findViewById(R.id.wbw)
        }
        return alertBadgeLayout
    }

    fun getIconView(): TuxIconView? {
        if (iconView == null) {
            iconView = getContentView()?.findViewById(R.id.wbv)
        }
        return iconView
    }

    override fun onViewCreated(view: View) {
        PaymentLogger.log("onViewCreated")
        FragmentUtils.getHost(this)?.let {
            AbilityManager.register(
                AbilityLocator.scopeOf(it, null),
                this,
                GetTopTabCartViewAbility::class.java,
                null,
                null,
            )
        }
        getAlertBadgeLayout()!!.hideBadge()
        // The first click target opens the cart with a notice count of "0", with events passed to
        // EventTracker.
        openCartSchema(
            mapOf("notice_number" to "0"),
            TrackerAdapter(EventTracker),
            "sslocal://webcast_lynxview?hide_nav_bar=1&use_new_container=1&trans_status_bar=1&hide_status_bar=0&trackParams=%7B%22previous_page%22%3A%22mall%22%2C%22enter_from%22%3A%22mall%22%7D&url=https%3A%2F%2Flf19-gecko-source.tiktokcdn.com%2Fobj%2Fbyte-gurd-source-sg%2Ftiktok%2Ffe%2Flive%2Ffe_tiktok_ecommerce_shop_cart%2Fall%2Fpages%2Fmain%2Ftemplate.js",
        )

        val channel = AppContextHolder.channel
        // The debug long-click listener is attached only when v.LJIJJLI accepts the channel
        // against "local_test" or "lark_inhouse".
        if (v.LJIJJLI(channel, "local_test", true) || v.LJIJJLI(channel, "lark_inhouse", true)) {
            val badgeLayout = getAlertBadgeLayout()
            val icon = getIconView()!!
            icon.setOnLongClickListener(DebugLongClickListener(badgeLayout, icon))
        }

        // Subscribes only when the cart animation config is enabled, and keeps the handle so
        // onDestroy can unsubscribe.
        if (EcMallCartAnimHolder.config.value.enable) {
            bubbleDismissListener = shopMixVM.eventBus.subscribe(
                "ec_mix_mall_cart_bubble_dismiss_started",
                BubbleDismissCallback(this),
            )
        }

        shopMixVM.asyncSubscribe(ShopMallMixViewModel::mACartNum) { }

        shopMixVM.asyncSubscribe(ShopMallMixViewModel::mBCartNum) { }

        // When no home tab ability resolves, no tab listener is added, and onDestroy's removal is
        // skipped the same way.
        getHomeTabAbility()?.addTabListener(cartTabListener)
    }

    /**
     * Binds the icon click to an OpenCartSchemaTask carrying params, handler and schema.
     * Beforehand it records a weak reference from the icon to the host fragment's view in
     * ViewRefRegistry, and runCatching swallows any exception from that write.
     */
    fun openCartSchema(
        params: Map<String, String>,
        handler: (Map<String, String>, Map<String, Any>, SchemaContext, SchemaExtras) -> Unit,
        schema: String,
    ) {
        if (PaymentLogger.isDebugEnabled()) {
            PaymentLogger.log("mixhome shop cart schema $schema")
        }
        val iconView = getIconView()
        val fragView = FragmentUtils.getFragment(this)?.view
        if (iconView != null && fragView != null) {
            runCatching {
                ViewRefRegistry.views[iconView] = WeakReference(fragView)
            }
        }
        ViewUtils.setOnClick(OpenCartSchemaTask(this, params, handler, schema), getIconView())
    }

    val shopMallFragment: ShopMallMixFragment
        get() = fragmentLazy.value

    /**
     * With a negative flag it always defers to HomeTabAbilityLazy, which is non-null exactly then.
     * Otherwise it caches a found ability and repeats the scope lookup on later calls while the
     * field is still null.
     */
    fun getHomeTabAbility(): HomeTabAbility? {
        if (abilityModeFlag < 0) {
            return HomeTabAbilityLazy!!.value
        }
        var ability = HomeTabAbility
        if (ability == null) {
            val scope = ScopeResolver.getMainActivityScope(this)
            ability = if (scope != null) SyntheticUtilScopeImpl.getHomeTabAbility(scope) else null
            HomeTabAbility = ability
        }
        return ability
    }

    /**
     * The unlocked check skips the lock once the cache exists. The second check inside
     * synchronized stops two threads from building separate caches. The cache pairs the
     * ShopMallMixViewModel class with a constructor lambda and falls back to the superclass
     * factory.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        viewModelProviderFactory?.let { return it }
        synchronized(this) {
            viewModelProviderFactory?.let { return it }
            return ViewModelFactoryCache(
                arrayOf<Any>(ShopMallMixViewModel::class.java, { ShopMallMixViewModel() }),
                defaultFactory,
            ).also { viewModelProviderFactory = it }
        }
    }

    /**
     * Undoes what onViewCreated set up: the bubble subscription, the badge, the ability
     * registration and the tab listener.
     */
    override fun onDestroy() {
        bubbleDismissListener?.let { shopMixVM.eventBus.unsubscribe(it) }
        bubbleDismissListener = null
        getAlertBadgeLayout()?.let { BadgeHelper.release(it) }
        super.onDestroy()
        FragmentUtils.getHost(this)?.let {
            AbilityManager.unregister(AbilityLocator.scopeOf(it, null), GetTopTabCartViewAbility::class.java, null)
        }
        getHomeTabAbility()?.removeTabListener(cartTabListener)
    }

    /**
     * The ability hands out the whole content view, not only the icon.
     */
    override fun getTopTabCartView(): View? = getContentView()
}
