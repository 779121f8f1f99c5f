/*
 * Shows a promotion banner in a product-detail carousel slot, built as a reusable UI slot. When
 * its view is created, it finds a container and a tab pager. It sets the pager to buffer a single
 * PdpCarouselMirrorCell item, observes the page's Jedi model and subscribes to its own carousel
 * view model's state. Abilities from the fragment scope and the carousel scope are looked up
 * lazily and cached in volatile fields with double-checked locking on this instance. The banner
 * cell is re-attached to the pager viewer ability when the slot is refreshed while visible, and
 * detached before destruction.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityHost
import app.ui.AbilityLocator
import app.ui.AbilityScope
import app.ui.AssemBindable
import app.ui.AssemVMFactory
import app.ui.BannerStateFilter
import app.ui.BannerStateMapper
import app.ui.BannerStateReducer
import app.ui.BtmManager
import app.ui.BufferMode
import app.ui.CarouselScopeAbility
import app.ui.ItemVisibilityCallback
import app.ui.PageChangeListener
import app.ui.PagerViewerAbility
import app.ui.PdpAbility
import app.ui.PdpConfigurationAbility
import app.ui.PdpFlashSaleCountDownAccessor
import app.ui.PromotionBannerCell
import app.ui.PromotionBannerData
import app.ui.PromotionBannerNavigator
import app.ui.PromotionBannerSubscriber
import app.ui.ReusedViewHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscriptionConfigs
import app.ui.TabViewPager
import app.ui.ViewItemConfig
import app.ui.ViewModelDefaults
import app.ui.ViewModelInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelOwners
import app.ui.ViewModelScope
import app.ui.WaistMgr
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionWaist
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import com.ss.android.ugc.aweme.ecommerce.jedi.ECJediViewModel
import kotlin.jvm.internal.ActionLambda8
import lambdas.ViewModelLambda
import lambdas.ViewPostRunnable
import online.lihon.tiktok.R

/**
 * bindToScope and unbindFromScope publish and remove this instance under CarouselScopeAbility in
 * the nearest PdpCarouselScope; checkParentScope and getParentScopes both name the fragment scope
 * and the carousel scope.
 */
class PdpCarouselPromotionBannerAssem : ReusedUISlotAssem<PdpCarouselPromotionBannerAssem>(),
    AssemBindable, CarouselScopeAbility,
    ItemVisibilityCallback, ScopeProvider {
    var promotionWaist: PromotionWaist? = null

    var bannerData: PromotionBannerData? = null

    var bannerContainer: FrameLayout? = null

    var viewPager: TabViewPager? = null

    var bannerCell: PromotionBannerCell? = null

    /**
     * Host found on the first scope lookup and shared by the pageScope and pagerViewerAbility
     * getters, so ScopeChecker.scopeOf runs at most once per instance after it returns a host.
     */
    var scopeOwner: AbilityHost? = null

    /**
     * Filled in by the pagerViewerAbility getter; a null lookup result is stored as null, so the
     * search runs again on the next access.
     */
    var carouselScope: AbilityScope? = null

    var viewModelFactory: AssemVMFactory? = null

    /**
     * Alias for this, passed to bindAbility and unbindAbility.
     */
    val self = this

    /**
     * Lazily created carousel view model; its usedInReusedScene flag configures the state
     * subscription in onViewCreated.
     */
    private val viewHolderVM: PdpCarouselViewModel by ViewModelLazyFactory.create(
        this,
        ViewModelScope.ownerOf(this, PdpCarouselViewModel::class),
        ViewModelDefaults,
        ViewModelOwners.DEFAULT,
        ViewModelLambda(PdpCarouselViewModel::class, 640),
        null,
        ViewModelInitializer
    )

    val bannerNavigator = PromotionBannerNavigator(this)

    @Volatile
    var pdpWaistMgr: WaistMgr? = null

    // Scope of the PDP fragment, resolved once it is found
    var pageScope: AbilityScope? = null
        get() {
            // This getter is not synchronized. A null result leaves the field null, so the
            // fragment scope is searched again until one is found.
            var scope = field
            if (scope == null) {
                val host = scopeOwner
                    ?: ScopeChecker.scopeOf(this).also { scopeOwner = it }
                scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
                field = scope
            }
            return scope
        }

    @Volatile
    var pdpVMAbility: PdpAbility? = null
        get() {
            // Double-checked locking: the lock-free read serves the cached value, and the second
            // read inside the lock stops two threads from both resolving it. When pageScope is
            // null, null is stored and the next call tries again.
            val cached = field
            if (cached != null) return cached
            synchronized(this) {
                val current = field
                if (current != null) return current
                val scope = pageScope
                val ability: PdpAbility?
                if (scope != null) {
                    ability = scope.getAbility(PdpAbility::class.java)
                    ScopeChecker.checkAbility(ability, PdpAbility::class.java)
                } else {
                    ability = null
                }
                field = ability
                return ability
            }
        }

    @Volatile
    var pdpBtmManager: BtmManager? = null
        get() {
            val cached = field
            if (cached != null) return cached
            synchronized(this) {
                val current = field
                if (current != null) return current
                val scope = pageScope
                val ability: BtmManager?
                if (scope != null) {
                    ability = scope.getAbility(BtmManager::class.java)
                    ScopeChecker.checkAbility(ability, BtmManager::class.java)
                } else {
                    ability = null
                }
                field = ability
                return ability
            }
        }

    @Volatile
    var configCenter: PdpConfigurationAbility? = null
        get() {
            val cached = field
            if (cached != null) return cached
            synchronized(this) {
                val current = field
                if (current != null) return current
                // Unlike the PdpAbility and BtmManager getters, this result is not passed to
                // ScopeChecker.checkAbility.
                val ability = pageScope?.getAbility(PdpConfigurationAbility::class.java)
                field = ability
                return ability
            }
        }

    // Resolved from the carousel scope instead of the fragment scope
    @Volatile
    var pagerViewerAbility: PagerViewerAbility? = null
        get() {
            val cached = field
            if (cached != null) return cached
            synchronized(this) {
                val current = field
                if (current != null) return current
                // Looks up the carousel scope, not the fragment scope, and reuses the host cached
                // by pageScope if there is one.
                val scope = carouselScope ?: ScopeChecker.findScope(
                    scopeOwner
                        ?: ScopeChecker.scopeOf(this).also { scopeOwner = it },
                    arrayOf<Class<*>>(PdpCarouselScope::class.java)
                ).also { carouselScope = it }
                val ability: PagerViewerAbility?
                if (scope == null) {
                    ability = null
                } else {
                    ability = scope.getAbility(PagerViewerAbility::class.java)
                    ScopeChecker.checkAbility(ability, PagerViewerAbility::class.java)
                }
                field = ability
                return ability
            }
        }

    // Re-attaches the banner cell while the pager is shown
    override fun refreshOnVisible() {
        // Does nothing before onViewCreated has found the pager.
        val view: View = viewPager ?: return
        // Only refreshes when the pager is in a hierarchy and visible; a GONE or INVISIBLE pager
        // is skipped.
        if (view.parent != null && view.visibility == View.VISIBLE) {
            val cell = bannerCell
            if (cell != null) {
                // Detaching before attaching keeps the cell from being attached twice. The !!
                // throws if no PagerViewerAbility was found in the carousel scope.
                pagerViewerAbility!!.detach(cell)
                pagerViewerAbility!!.attach(cell)
            }
        }
    }

    /**
     * Called from onBeforeDestroy; it does nothing if onViewCreated never created the cell.
     */
    override fun detachCell() {
        val cell = bannerCell
        if (cell != null) {
            pagerViewerAbility!!.detach(cell)
        }
    }

    override fun getParentScopes(): List<Class<*>> =
        arrayListOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java)

    override fun bindToScope(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
            .bindAbility(self, CarouselScopeAbility::class.java)
    }

    override fun unbindFromScope(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(PdpCarouselScope::class.java))
            .unbindAbility(self, CarouselScopeAbility::class.java)
    }

    override fun onBeforeDestroy() {
        detachCell()
    }

    override fun onSlotReset() {
    }

    override fun onItemChanged(item: Any?) {
    }

    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf<Class<*>>(PdpFragmentScope::class.java, PdpCarouselScope::class.java)
        )
    }

    /**
     * Accepts every item; onBind, onItemChanged and onPayloads are empty, so the item's contents
     * never reach the banner.
     */
    override fun canHandle(item: Any?): Boolean = true

    override fun onBind(item: Any?) {
    }

    override fun onPayloads(holder: ReusedViewHolder?, payloads: List<*>?) {
    }

    override fun onViewCreated(view: View) {
        bannerContainer = contentView.findViewById(R.id.ui4)
        // The cell is created before the pager is set up, so refreshOnVisible and detachCell have
        // a cell once the view exists.
        bannerCell = PromotionBannerCell(this)

        // 初始化ViewPager和ViewItemOperator
        viewPager = contentView.findViewById(R.id.erx)
        viewPager?.run {
            viewItemOperator.register(PdpCarouselMirrorCell::class.java)
            // Gives the pager's item operator a locator for this slot so its items can find
            // abilities through it.
            viewItemOperator.locator = AbilityLocator.locate(this@PdpCarouselPromotionBannerAssem)
            viewItemOperator.state.mode = BufferMode.BUFFER
            viewItemOperator.config = ViewItemConfig().apply {
                // A single buffered item, the registered PdpCarouselMirrorCell type.
                count = 1
            }
            registerOnPageChangeCallback(PageChangeListener())
            // The runnable is posted to the pager rather than called here, so it runs after
            // onViewCreated returns.
            HandlerHook.viewPost(this, ViewPostRunnable(this, 248))
        }

        // The !! requires the fragment scope to supply a PdpAbility by the time the view is
        // created; otherwise this throws.
        val model: ECJediViewModel = pdpVMAbility!!.jediModel
        model.observe(ActionLambda8(this, 999), PdpFlashSaleCountDownAccessor)

        // Subscribe to ViewModel state changes
        val value = viewHolderVM
        // The mapper, filter and reducer decide which state changes reach
        // PromotionBannerSubscriber. The config depends on whether the view model is used in a
        // reused scene.
        selectSubscribe(
            value,
            BannerStateMapper,
            BannerStateFilter,
            BannerStateReducer,
            SubscriptionConfigs.create(value.usedInReusedScene),
            null,
            PromotionBannerSubscriber()
        )
    }

    override fun unBind() {
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The superclass factory is fetched on every call, even when the cached factory is
        // returned.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactory
        if (cached != null) return cached
        synchronized(this) {
            val current = viewModelFactory
            if (current != null) return current
            val args = arrayOf<Any>(PdpCarouselViewModel::class.java, ViewModelLambda(this, 684))
            // Wraps the default factory with arguments for PdpCarouselViewModel and caches the
            // result, so every later call returns this same factory.
            return AssemVMFactory(args, defaultFactory).also { viewModelFactory = it }
        }
    }

    override fun getLayoutId(): Int = R.layout.av0
}
