/*
 * Drives the chips tab bar shown inside PdpFragmentScope. The assem binds its PdpTabBarVM into
 * that scope as TabBarActions and finds the header and bottom panel abilities through a cached
 * scope lookup. In onViewCreated it sizes the chips, prepares edge fades and subscribes to header
 * scroll properties and its own view model state, with callbacks built around this instance.
 * updateOnScroll fades the chips in once the offset passes a shared threshold and sends a one-time
 * exposure report; onTabSelected reports a click and asks the header listener to scroll to the
 * chosen tab's first facade.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.tabbar

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.AbilityContainer
import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.ChipsView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams
import app.ui.HomeHeaderAbility
import app.ui.HostVMScope
import app.ui.KClassFactory
import app.ui.ListUtils
import app.ui.MathUtils
import app.ui.PageScrollProperty
import app.ui.PanelSheetAbility
import app.ui.ParentScopeAware
import app.ui.PdpScrollState
import app.ui.ScopeUtils
import app.ui.ScreenUtils
import app.ui.ScrollAlignment
import app.ui.ScrollOffsetProperty
import app.ui.ScrollStateProperty
import app.ui.ShowTabProperty
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.TabAnimProperty
import app.ui.TabBarActions
import app.ui.TabBarClickEvent
import app.ui.TabBarShowEvent
import app.ui.TabBarVmDefaults
import app.ui.TabScrollHelper
import app.ui.TabSelectionProperty
import app.ui.TabStateProperty
import app.ui.TrackerHelper
import app.ui.ViewModelFactoryCache
import app.ui.ViewStateUtils
import app.ui.ViewUtils
import app.ui.ViewUtils2
import app.ui.ViewVisibilityUtils
import app.ui.VMKeys
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.TabBarItemVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope
import kotlin.jvm.internal.AwS112S1100000_16_I1
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS25S2100000_16_I1
import kotlin.jvm.internal.AwS581S0100000_16_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS611S0100000_16_I1
import lambdas.ViewModelLambda
import lambdas.ViewPostRunnable
import online.lihon.tiktok.R

class PdpTabBarAssem : UISlotAssem(), ParentScopeAware, AbilityScope {

    /**
     * Both values are shared by every instance; scrollThreshold is read once from ScreenUtils when
     * the class loads and is the offset at which updateOnScroll starts showing the chips.
     */
    companion object {
        @JvmField
        val scrollHelper = TabScrollHelper()

        @JvmField
        val scrollThreshold = ScreenUtils.getTabBarShowThreshold()
    }

    var chipsView: ChipsView? = null

    /**
     * Set only by onTabSelected, and only after the tab and its first facade id have been found.
     */
    var selectedIndex: Int? = null

    @Volatile
    var btmAbility: PanelSheetAbility? = null

    @Volatile
    var headerAbility: HomeHeaderAbility? = null

    var vmProviderFactory: ViewModelFactoryCache? = null

    var abilityHost: AbilityHost? = null

    /**
     * pdpScope and abilityHost are caches filled by findPdpScope; a null scope is stored as null,
     * so the next call searches again.
     */
    var pdpScope: AbilityContainer? = null

    val viewModelLazy: AssemVMLazy

    init {
        val ownerScope = HostVMScope.INSTANCE
        val vmClass = KClassFactory.getKClass(PdpTabBarVM::class.java)
        val keyStrategy = VMKeys.DEFAULT
        val keyFactory = ViewModelLambda(vmClass, 645)
        val defaults = TabBarVmDefaults.INSTANCE
        viewModelLazy = AssemVMFactory.create(
            this,
            AssemVMFactory.resolveStoreOwner(this, vmClass),
            ownerScope,
            keyStrategy,
            keyFactory,
            defaults,
            null,
            true,
        )
    }

    val viewModel: PdpTabBarVM
        get() = viewModelLazy.value as PdpTabBarVM

    override fun checkParentScope() {
        ScopeUtils.checkParentScope(this, arrayOf<Class<*>>(PdpFragmentScope::class.java))
    }

    /**
     * Double-checked lazy creation: the first caller wraps the superclass factory in a
     * ViewModelFactoryCache for PdpTabBarVM under the lock and stores it, and later callers get
     * the stored instance without locking.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        var factory = vmProviderFactory
        if (factory == null) {
            synchronized(this) {
                factory = vmProviderFactory
                if (factory == null) {
                    val args = arrayOf<Any>(PdpTabBarVM::class.java, ViewModelLambda(this, 680))
                    return ViewModelFactoryCache(args, defaultFactory).also { vmProviderFactory = it }
                }
            }
        }
        return factory!!
    }

    /**
     * Registers viewModel as TabBarActions in the enclosing PdpFragmentScope so other parts of
     * that scope can call setTabBarVisible and onTabBarEvent; onUnbindScope removes the same
     * pairing.
     */
    override fun onBindScope(tab: AbilityHost) {
        ScopeUtils.requireScope(tab, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .bindAbility(viewModel, TabBarActions::class.java)
    }

    override fun onUnbindScope(tab: AbilityHost) {
        ScopeUtils.requireScope(tab, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            .unbindAbility(viewModel, TabBarActions::class.java)
    }

    override fun ur(): Int = R.layout.b45

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val chips = contentView.findViewById<ChipsView>(R.id.qzv)
        chipsView = chips
        if (chips != null) {
            ViewUtils.setHeight(DimenUtils.roundToInt(DpConverter.dpToPx(40)), chips)
        }

        chipsView?.setHorizontalMargin(16)

        chipsView?.let {
            ViewUtils2.setChipsMargin(DimenUtils.roundToInt(DpConverter.dpToPx(4)), it)
        }

        // If the theme attribute yields no color, 0 is used, which as an ARGB int is fully
        // transparent, so the edge fades draw nothing visible.
        val colorBg: Int? = AttrResolver.getColor(R.attr.a0b, LJJIZ().context)
        val colorValue = colorBg ?: 0

        // Two gradients run from the background color to transparent, one from each side, and are
        // layered; the result and the 16dp fadeWidth go to a runnable posted on the view.
        val shadowLeft = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colorValue, Color.TRANSPARENT))
        val shadowRight = GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, intArrayOf(colorValue, Color.TRANSPARENT))
        val drawable = LayerDrawable(arrayOf<Drawable>(shadowLeft, shadowRight))
        val fadeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(16))
        HandlerHook.viewPost(LJJIZ(), ViewPostRunnable(this, drawable, fadeWidth, 0))

        // Same double-checked pattern as findBtmAbility, with checkAbility validating the found
        // HomeHeaderAbility. The dereference below requires the scope to provide it; with no
        // scope, header stays null and it throws NullPointerException.
        var header = headerAbility
        if (header == null) {
            synchronized(this) {
                header = headerAbility
                if (header == null) {
                    val scope = findPdpScope()
                    if (scope != null) {
                        header = scope.getAbility(HomeHeaderAbility::class.java) as HomeHeaderAbility?
                        ScopeUtils.checkAbility(header, HomeHeaderAbility::class.java)
                    } else {
                        header = null
                    }
                    headerAbility = header
                }
            }
        }
        header!!.getScrollViewModel().selectSubscribe(
            ScrollStateProperty.INSTANCE,
            ScrollOffsetProperty.INSTANCE,
            PageScrollProperty.INSTANCE,
            AwS611S0100000_16_I1(this, 29),
        )
        // The view model's tab state and tab selection are observed separately, and ShowTab with
        // TabAnim together, with the reuse setting taken from usedInReusedScene.
        SubscribeHelper.subscribe(this, viewModel, TabStateProperty.INSTANCE, null, AwS590S0100000_25_I1(this, 223), 6)
        SubscribeHelper.subscribe(this, viewModel, TabSelectionProperty.INSTANCE, null, AwS581S0100000_16_I1(this, 272), 6)
        val model: AssemViewModel = viewModel
        selectSubscribe(
            model,
            ShowTabProperty.INSTANCE,
            TabAnimProperty.INSTANCE,
            SubscribeConfig.of(model.usedInReusedScene),
            null,
            AwS611S0100000_16_I1(this, 28),
        )
    }

    override fun getParentScopes(): List<Class<*>> {
        val parentScopes = arrayListOf<Class<*>>()
        parentScopes.add(PdpFragmentScope::class.java)
        return parentScopes
    }

    // 通过Scope与宿主交互
    fun findPdpScope(): AbilityContainer? {
        // Not synchronized: concurrent callers may both search and the last write wins; the host
        // is resolved once and reused even when no scope is found.
        var scope = pdpScope
        if (scope == null) {
            var host = abilityHost
            if (host == null) {
                host = ScopeUtils.getAbilityHost(this)
                abilityHost = host
            }
            scope = ScopeUtils.findScope(host, arrayOf<Class<*>>(PdpFragmentScope::class.java))
            pdpScope = scope
        }
        return scope
    }

    /**
     * found is returned straight from inside the lock; a null result is stored, so later calls
     * repeat the search until the ability exists.
     */
    fun findBtmAbility(): PanelSheetAbility? {
        var ability = btmAbility
        if (ability == null) {
            synchronized(this) {
                ability = btmAbility
                if (ability == null) {
                    val scope = findPdpScope()
                    val found: PanelSheetAbility? = if (scope != null) {
                        scope.getAbility(PanelSheetAbility::class.java) as PanelSheetAbility?
                    } else {
                        null
                    }
                    btmAbility = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Each early return leaves state unchanged and reports nothing: no tab list, an index out of
     * range, no facade ids, or an empty facade list. For example, index 3 on a three-tab list
     * stops at getOrNull.
     */
    fun onTabSelected(data: TabBarItemVO, index: Int) {
        val tabBarTabList = data.tabBarTabList ?: return
        val selectedTab = ListUtils.getOrNull(index, tabBarTabList) ?: return
        val facadeIdList = selectedTab.facadeIdList ?: return
        val targetFacadeId = ListUtils.firstOrNull(facadeIdList) ?: return

        selectedIndex = index

        // A bottom code, when present, goes with the index to the panel ability's onClick, and its
        // result joins the click report; otherwise it is null.
        val btmCode = data.btmCode
        val btmData = if (btmCode != null) {
            findBtmAbility()?.onClick(EventParams(btmCode, index))
        } else {
            null
        }
        val vm = viewModel
        val view = LJJIZ()
        TrackerHelper.report(view, TabBarClickEvent(), AwS25S2100000_16_I1(data.daInfo, selectedTab.daInfo, btmData, 18))
        // After reporting, the bar is marked visible and the header listener, if any, scrolls so
        // the tab's first facade is aligned to the top.
        vm.setTabBarVisible(true)
        vm.listener?.scrollToFacade(targetFacadeId, ScrollAlignment.TOP)
    }

    fun updateOnScroll(scrollState: Int, offset: Int) {
        val data = (viewModel.state as PdpScrollState).tabBarItem
        var daInfo: String? = null
        val tabs = data?.tabBarTabList
        var enabled = true

        // The chips show only when there are tabs, scrollState is neither 1 nor 2, and offset has
        // reached scrollThreshold; every other case hides them with View.GONE and passes 0 to the
        // same setState update that gets the animation distance when shown.
        if (tabs != null && !tabs.isEmpty() && scrollState != 1 && scrollState != 2 && offset >= scrollThreshold) {
            val btmCode = data?.btmCode
            val btmData = if (btmCode != null) {
                findBtmAbility()?.getExposureKey(btmCode)
            } else {
                null
            }
            val vm = viewModel
            val view = LJJIZ()
            if (data != null) {
                daInfo = data.daInfo
            }
            // 曝光只上报一次
            if (!vm.exposureSent) {
                vm.exposureSent = true
                TrackerHelper.report(view, TabBarShowEvent(), AwS112S1100000_16_I1(daInfo, btmData, 54))
            }

            // 超过阈值后，在动画距离内逐渐显现
            val distance = offset - scrollThreshold
            val clamped = (if (distance < 0) 0 else distance).toFloat()
            val progress = MathUtils.coerceIn(clamped / TabScrollHelper.getTabParaAnimDistance(), 0f, 1f)
            if (!(progress > 0f)) {
                enabled = false
            }

            chipsView?.let { ViewVisibilityUtils.setVisibility(it, 0) }
            chipsView?.let {
                ViewStateUtils.prepareView(it)
                it.alpha = progress
            }
            chipsView?.isClickable = enabled
            chipsView?.isEnabled = enabled

            val model: AssemViewModel = viewModel
            val animDistance = TabScrollHelper.getTabParaAnimDistance()
            model.setState(AwS16S0001000_16_I1(animDistance, 28))
            return
        }
        chipsView?.let { ViewVisibilityUtils.setVisibility(it, 8) }
        viewModel.setState(AwS16S0001000_16_I1(0, 28))
    }

}
