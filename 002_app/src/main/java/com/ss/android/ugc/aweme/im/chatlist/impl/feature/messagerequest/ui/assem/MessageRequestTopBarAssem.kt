/*
 * Builds the message request page's top bar. It gathers tab views from a TabContainerLayout, gives
 * them dividers, style handlers and attach listeners, and puts the container inside a
 * HorizontalScrollView. An edge-fade view shows only while the tabs overflow the scroller and it
 * is not at its end edge; updateFadeVisibility checks this after layout and on each badge or label
 * emission from the list VM. When the menu toggle is on, a click target that mirrors the
 * scroller's visibility asks the VM for the tabs menu. The assem sits under
 * MessageRequestPageScope, and the companion builds the "other" tab menu spec.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.assem

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityHost2
import app.ui.AccountType
import app.ui.AccountTypes
import app.ui.AppContextHolder
import app.ui.AssemVMFactory
import app.ui.CollectionUtils3
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DslBuilder
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FeatureToggle24
import app.ui.MessageRequestTab
import app.ui.MessageRequestTabView
import app.ui.RtlUtils
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.ScrollAttachListener
import app.ui.SubscribeHelper
import app.ui.TabAttachListener
import app.ui.TabBadgeSelector
import app.ui.TabContainerLayout
import app.ui.TabLabelSelector
import app.ui.TabListVmInitializer
import app.ui.TabMenuItem
import app.ui.TabMenuSpec
import app.ui.TabStyleHandler
import app.ui.ViewModelFactoryCache
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibility3
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.scope.MessageRequestPageScope
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import java.util.concurrent.ConcurrentHashMap
import online.lihon.tiktok.R

class MessageRequestTopBarAssem : UISlotAssem(), ScopeProvider {

    // Cached on first lookup.
    private var parentScope: AbilityHost? = null
    private var pageScope: AbilityHost2? = null

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(MessageRequestPageScope::class.java))
    }

    override fun getParentScopes(): List<Class<*>> = arrayListOf(MessageRequestPageScope::class.java)

    /** Parent page scope, resolved once and then cached. */
    fun getPageScope(): AbilityHost2? {
        // Two caches: the scope host is looked up once and kept, while a null resolution leaves
        // pageScope null, so the next call resolves again against the cached host.
        var scope = pageScope
        if (scope == null) {
            val host = parentScope ?: ScopeChecker.findScopeHost(this).also { parentScope = it }
            scope = ScopeChecker.resolveScope(host, arrayOf<Class<*>>(MessageRequestPageScope::class.java))
            pageScope = scope
        }
        return scope
    }

    /**
     * Read once at construction; a negative value makes getTabContainer use legacyTabContainer
     * instead of the nullable tabContainer field.
     */
    private val featureFlag: Int = FeatureFlags52.value

    val vm: MessageRequestListVMV2 by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, MessageRequestListVMV2::class),
        DslBuilder,
        DslBuilderHolder.DEFAULT,
        { MessageRequestListVMV2::class.java.name },
        TabListVmInitializer,
        null,
        true,
    )

    private val scrollView = lazy {
        hostView().findViewById<HorizontalScrollView>(R.id.esa)
    }
    private val edgeFadeView = lazy<View> {
        hostView().findViewById(R.id.b_s)
    }

    private var cachedVmFactory: ViewModelFactoryCache? = null
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The default factory is fetched on every call, even when a cached one is returned. The
        // cache is checked again inside the lock, so concurrent first calls build the wrapper
        // once, and it creates MessageRequestListVMV2 through its no-argument constructor.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        cachedVmFactory?.let { return it }
        synchronized(this) {
            cachedVmFactory?.let { return it }
            return ViewModelFactoryCache(
                arrayOf(MessageRequestListVMV2::class.java, { MessageRequestListVMV2() }),
                defaultFactory,
            ).also { cachedVmFactory = it }
        }
    }

    // Lazy tab container — field may be null on first access.
    private var tabContainer: TabContainerLayout? = null
    private val clickTarget = lazy<View> {
        hostView().findViewById(R.id.ch8)
    }

    private val legacyTabContainer = if (featureFlag < 0) lazy {
        TabContainerLayout(hostView().context)
    } else null

    /**
     * After the first call both branches return the same instance, so the detach, layout params,
     * padding, addView calls and the itemViews scan all work on one container.
     */
    fun getTabContainer(): TabContainerLayout = if (featureFlag < 0) {
        requireNotNull(legacyTabContainer).value
    } else {
        tabContainer ?: TabContainerLayout(hostView().context).also { tabContainer = it }
    }

    private val leadingSlot = lazy<ViewGroup> {
        hostView().findViewById(R.id.dvg)
    }

    private val trailingSlot = lazy<ViewGroup?> {
        hostView().findViewById(R.id.ch9)
    }

    /**
     * Scans the container's direct children once and keeps only MessageRequestTabView instances;
     * lazy caches the list, so tabs added to the container later are not picked up.
     */
    private val itemViews = lazy<List<MessageRequestTabView>?> {
        val result = mutableListOf<MessageRequestTabView>()
        val container = getTabContainer()
        for (index in 0 until container.childCount) {
            val child = container.getChildAt(index)
            if (child is MessageRequestTabView) {
                result.add(child)
            }
        }
        result
    }

    private val labelCache: ConcurrentHashMap<String, String> by lazy { ConcurrentHashMap() }
    private val iconCache: ConcurrentHashMap<String, Drawable> by lazy { ConcurrentHashMap() }
    private val colorCache: ConcurrentHashMap<String, Int> by lazy { ConcurrentHashMap() }
    private val badgeCache: ArrayDeque<String> by lazy { ArrayDeque() }

    fun updateFadeVisibility() {
        // Overflow is how much wider the tab row is than the scroller: a 500px row in a 300px
        // scroller gives 200, while a 280px row gives -20 and hides the fade.
        val overflow = getTabContainer().width - getScrollView().width
        // Hide fade when no overflow (all tabs visible)
        if (overflow < 0) {
            ViewVisibility3.hide(edgeFadeView.value)
            return
        }
        // RTL: scrolled to start = scrollX 0; Non-RTL: scrolled to end = overflow
        val edgeScrollX = if (RtlUtils.isRtl(hostView().context)) 0 else overflow
        // With overflow 200 in left-to-right layout, the fade hides only at scrollX 200; with
        // overflow 0, both directions compare against 0, so an unscrolled row hides it.
        if (getScrollView().scrollX == edgeScrollX) {
            ViewVisibility3.hide(edgeFadeView.value)
            return
        }
        ViewVisibility3.show(edgeFadeView.value)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // With no tab views the list is empty, so the loop does nothing and the scroller is set to
        // GONE below.
        val tabViews: List<MessageRequestTabView> = getItemViews() ?: emptyList()
        // Tabs wrap their width and fill the scroller's height
        val tabParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The container is detached first because a view that still has a parent cannot be added
        // to another ViewGroup, and a HorizontalScrollView holds at most one direct child.
        ViewUtils2.detachFromParent(getTabContainer())
        getTabContainer().layoutParams = tabParams
        // 16dp start/end padding
        getTabContainer().setPaddingRelative(
            DimenUtils.round(DpConverter.dpToPx(16)),
            0,
            DimenUtils.round(DpConverter.dpToPx(16)),
            0,
        )

        // Place each tab view into the container
        val lastIndex = tabViews.size - 1
        // lastIndex is size minus one, so with three tabs, indices 0 and 1 get the divider and
        // index 2 does not.
        tabViews.forEachIndexed { index, view ->
            // All but the last tab
            if (index < lastIndex) {
                AppContextHolder.applyDivider(view) { _, _ -> }
            }
            getTabContainer().addView(view)
            view.tabStyle = TabStyleHandler(view)
            view.addOnAttachStateChangeListener(TabAttachListener(view))
        }

        // Add the tab container into the HorizontalScrollView
        ViewUtils.setVisibility(
            if (CollectionUtils3.isNotEmpty(getItemViews())) View.VISIBLE else View.GONE,
            getScrollView(),
        )
        getScrollView().isHorizontalScrollBarEnabled = false
        getScrollView().addView(getTabContainer())

        // Re-check the fade once laid out
        HandlerHook.viewPost(getScrollView(), ::updateFadeVisibility)

        // The scroll listener, the initial fade and the click target are set up only when this
        // toggle is on; otherwise the posted check and the two subscriptions below update the
        // fade.
        if (FeatureToggle24.isMenuEnabled()) {
            // Bind the fade listener and set its initial visibility
            getScrollView().addOnAttachStateChangeListener(ScrollAttachListener(this))
            // Shows the fade at once when the row is already wider than the scroller, without the
            // scroll-position check that updateFadeVisibility makes.
            if (getTabContainer().width > getScrollView().width) {
                ViewVisibility3.show(edgeFadeView.value)
            }

            // The click target follows the scroller's visibility
            val clickTargetView = clickTarget.value
            // The scroller's visibility is read once here, so the click target stays GONE when
            // there were no tabs.
            ViewUtils.setVisibility(
                if (getScrollView().visibility != View.VISIBLE) View.GONE else View.VISIBLE,
                clickTargetView,
            )
            ViewUtils.setOnClick({ vm.askTabsMenu() }, clickTargetView)
        }

        // Subscribe to badge and label updates
        SubscribeHelper.subscribeState(
            this,
            vm,
            TabBadgeSelector,
            DispatcherProvider.mainScheduler(),
            { _, _ -> updateFadeVisibility() },
            4,
        )
        SubscribeHelper.subscribeState(
            this,
            vm,
            TabLabelSelector,
            DispatcherProvider.mainScheduler(),
            { _, _ -> updateFadeVisibility() },
            4,
        )
    }

    fun getItemViews(): List<MessageRequestTabView>? = itemViews.value

    fun getScrollView(): HorizontalScrollView = scrollView.value

    override fun getLayoutId(): Int = R.layout.cww

    companion object {
        /**
         * Builds the menu of "other" tabs; some entries depend on the account type.
         */
        @JvmStatic
        fun buildOtherTabMenu(accountType: AccountType): TabMenuSpec {
            // These two entries are always present, in this order: all other requests, then
            // verified accounts.
            val items = ArrayList<TabMenuItem>()
            items.addAll(
                listOf(
                    TabMenuItem(AppContextHolder.getString(2131847988), MessageRequestTab.ALL_OTHER, "other_preference_all"),
                    TabMenuItem(AppContextHolder.getString(2131848006), MessageRequestTab.OTHER_VERIFIED_ACCOUNT, "verified_accounts"),
                ),
            )
            // With this toggle on, the default account type gets both the paid-offer and
            // collaboration entries, BUSINESS gets only paid offers and CREATOR only collaboration
            // invites; the plural strings are resolved with a count of 2.
            if (FeatureToggle24.isEnabled(true)) {
                if (accountType == AccountTypes.defaultType() || accountType == AccountType.BUSINESS) {
                    items.add(
                        TabMenuItem(
                            AppContextHolder.context.resources.getQuantityString(2131755724, 2),
                            MessageRequestTab.OTHER_POTENTIAL_PAID_OFFERS,
                            "potential_paid_offers",
                        ),
                    )
                }
                if (accountType == AccountTypes.defaultType() || accountType == AccountType.CREATOR) {
                    items.add(
                        TabMenuItem(
                            AppContextHolder.context.resources.getQuantityString(2131755722, 2),
                            MessageRequestTab.OTHER_COLLABORATION_INVITES,
                            "collaboration_invites",
                        ),
                    )
                }
            }
            // The service+ entry goes to the default account type alone, so a default account with
            // the toggle on gets five entries and a BUSINESS account gets three.
            if (accountType == AccountTypes.defaultType()) {
                items.add(TabMenuItem(AppContextHolder.getString(2131847995), MessageRequestTab.OTHER_SERVICE_PLUS, "service+"))
            }
            return TabMenuSpec(AppContextHolder.getString(2131848000), true, items)
        }
    }
}
