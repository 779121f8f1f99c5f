/*
 * Drives the translation controls slot in a feed cell: the view inflated from R.layout.b_v is
 * shown, hidden and bottom-aligned for each bound VideoItemParams, and slot events from the parent
 * are passed on to child SlotChildAssem instances. Lookups of the scope, the interaction-area
 * ability and the translation ability go through either lazy delegates or hand-filled cache
 * fields, chosen by AbilityConfig.lookupMode, which is read once per instance. onParentSet
 * registers an empty DescExpandModeProtocol in the ability scope. adjustBottomMargin only resizes
 * the container after onViewCreated has captured it. Visibility changes pass attach state to the
 * translation ability from a lifecycle-bound coroutine.
 */
package com.ss.android.ugc.aweme.translation.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import X.AbilityBinder
import X.AbilityConfig
import X.AbilityLoadListener
import X.AbilityLocator
import X.AbilityProvider
import X.AdapterSpec
import X.AssemAbility
import X.AssemObserver
import X.AssemScope
import X.AssemSupervisorFinder
import X.ComponentClickableProvider
import X.ComponentKeyHelper
import X.ControlsSlotDelegate
import X.DefaultViewModelKey
import X.DimenUtils
import X.DpConverter
import X.EventRegistry
import X.FeedBottomAlignHelper
import X.FeedLayoutConfig
import X.FeedUtils
import X.InteractiveUtils
import X.ProtocolRegistry
import X.ScopeChecker
import X.SlotChildAssem
import X.SlotChildCalls
import X.SlotChildEventHost
import X.SlotChildStateHost
import X.SlotExclusionRule
import X.SlotLayoutRule
import X.SlotPositionRule
import X.SlotPriority
import X.TrackedVisibility
import X.TranslationControlsStateObserver
import X.TranslationFeedChecker
import X.ViewModelLazyFactory
import X.ViewUtils
import X.VisibilityReason
import X.resizeLayout
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol
import com.ss.android.ugc.aweme.feed.assem.desc.TranslationAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.translation.delegates.TranslationControlsAbility
import com.ss.android.ugc.aweme.translation.service.ITranslationExService
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * 翻译按钮Assem
 */
class TranslationControlsAssem : BaseCellSlotComponent(), ComponentPriorityProtocol,
    TranslationControlsAbility, AbilityProvider, SlotChildEventHost, SlotChildStateHost {
    /**
     * Filled only when lookupMode is 0 or more, on the first getAbilityScope call; it stays null
     * in lazy mode.
     */
    private var cachedAbilityScope: AssemScope? = null

    /**
     * Cache for getTranslationAbility outside lazy mode; a null lookup result is not remembered,
     * so a missing ability is searched for again on every call.
     */
    private var cachedTranslationAbility: TranslationAbility? = null

    /**
     * Same caching rule as cachedTranslationAbility, used by getInteractAbility and therefore by
     * onBind.
     */
    private var cachedInteractAbility: InteractAreaCommonAbility? = null

    /**
     * Set in onViewCreated from R.id.zrd; while it is null, adjustBottomMargin skips resetting the
     * container margin.
     */
    private var translationContainer: FrameLayout? = null

    /**
     * Public flag; onBind clears it together with hiding the slot, but setControlsVisible itself
     * never writes it.
     */
    var controlsVisible = false

    // 小于0时通过lazy获取能力，否则手动缓存
    private val abilityLookupMode = AbilityConfig.lookupMode

    /**
     * Non-null only in lazy mode; getAbilityScope dereferences it with !! only under the same mode
     * < 0 check.
     */
    private val abilityScopeLazy: Lazy<AssemScope>? =
        if (abilityLookupMode < 0) lazy { AbilityLocator.scopeOf(this) } else null

    /**
     * Resolves the scope through getAbilityScope, which in this mode is abilityScopeLazy, so both
     * are computed at most once.
     */
    private val interactAbilityLazy: Lazy<InteractAreaCommonAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.find(getAbilityScope(), InteractAreaCommonAbility::class.java, null)
        } else null

    /**
     * Unlike the manual cache path, the lazy delegate also keeps a null result, so a missing
     * ability is never searched for again.
     */
    private val translationAbilityLazy: Lazy<TranslationAbility?>? =
        if (abilityLookupMode < 0) lazy {
            AbilityLocator.find(getAbilityScope(), TranslationAbility::class.java, null)
        } else null

    val slotDelegate = ControlsSlotDelegate(this)

    private val translationStatusViewModel by ViewModelLazyFactory.create(this, VideoViewModel::class, DefaultViewModelKey)

    /**
     * Registered in onParentSet and removed again by TranslationControlsAssemOnParentSetObserver
     * on ON_DESTROY.
     */
    private val descExpandModeProtocol = object : DescExpandModeProtocol {}

    override fun getLayoutId() = R.layout.b_v

    override fun getSlotKey(): String {
        return "left_container_see_translation"
    }

    override fun getCellKey(): String {
        return ComponentKeyHelper.keyOf(this)
    }

    override fun onParentSet() {
        super.onParentSet()
        // The nullable cast accepts a missing holder or item but throws ClassCastException if the
        // item is some other type.
        val itemParams = itemHolder?.item as VideoItemParams?
        val aweme = itemParams?.aweme
        // Attaching happens only when the feed check passes, while the protocol registration below
        // runs for every aweme, including null.
        if (TranslationFeedChecker.shouldSkipFeed(aweme, false)) {
            AbilityLocator.attach(this)
        }
        // getAbilityScope here also fills cachedAbilityScope when lookupMode is 0 or more.
        ProtocolRegistry.register(getAbilityScope(), DescExpandModeProtocol::class.java, listOf(descExpandModeProtocol))
    }

    override fun getControlsView(): View {
        return getSlotView()
    }

    override fun onSlotRefresh() {
        // Reaches every child that is a SlotChildAssem; with no supervisor or no children the safe
        // calls make this do nothing. Refresh and aweme changes go through SlotChildCalls, while
        // state and position changes call the child directly.
        AssemSupervisorFinder.find(this)?.childAssems?.filterIsInstance<SlotChildAssem>()?.forEach {
            SlotChildCalls.onSlotRefresh(it)
        }
    }

    override fun onSlotStateChanged(state: Int) {
        AssemSupervisorFinder.find(this)?.childAssems?.filterIsInstance<SlotChildAssem>()?.forEach {
            it.onSlotStateChanged(state)
        }
    }

    override fun onSlotPositionChanged(position: Int) {
        AssemSupervisorFinder.find(this)?.childAssems?.filterIsInstance<SlotChildAssem>()?.forEach {
            it.onSlotPositionChanged(position)
        }
    }

    override fun onSlotAwemeChanged(position: Int, aweme: Aweme?) {
        AssemSupervisorFinder.find(this)?.childAssems?.filterIsInstance<SlotChildAssem>()?.forEach {
            SlotChildCalls.onSlotAwemeChanged(it, position, aweme)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Acts on the content view, so a later setControlsVisible(false), which targets the slot
        // view, is not undone here.
        ViewUtils.setVisibility(View.VISIBLE, contentView)
        translationContainer = contentView.findViewById(R.id.zrd)

        AssemObserver.observe(this, null, TranslationControlsStateObserver(this))
    }

    override fun onBind(data: Any) {
        // data must be a VideoItemParams; any other type throws here, before any layout work.
        val itemParams = data as VideoItemParams
        val activity = scopeHost.owner?.getActivity()
        val eventType = itemParams.mEventType
        val isFeedAweme = FeedUtils.isFeedAweme(activity, itemParams.aweme, eventType)
        // Feed awemes get their slot bottom-aligned to the current layout config; unBind undoes
        // this with resetAlign under the same feed check.
        if (isFeedAweme) {
            val slotView = getSlotView()
            FeedBottomAlignHelper.applyAlign(FeedLayoutConfig.current(), slotView, true)
        }
        // In the full-video adapter, an aweme that passes shouldSkipFeed hides the slot with a
        // tracked GONE and clears controlsVisible.
        if (AdapterSpec.isFullVideo()) {
            if (TranslationFeedChecker.shouldSkipFeed(itemParams.aweme, false)) {
                controlsVisible = false
                setControlsVisible(false)
            }
        }
        // The area-visibility listener is added only for awemes with interactive resources that
        // fail shouldSkipFeed, the opposite condition to the hiding branch above.
        if (InteractiveUtils.showInteractiveResource(itemParams.aweme)) {
            if (!(TranslationFeedChecker.shouldSkipFeed(itemParams.aweme, false))) {
                getInteractAbility()?.addAreaVisibleListener(this)
            }
        }
    }

    override fun unBind() {
        val activity = scopeHost.owner?.getActivity()
        // Non-null casts: unBind requires itemHolder and its item to be present and of type
        // VideoItemParams, otherwise it throws.
        val eventType = (itemHolder?.item as VideoItemParams).mEventType
        if (FeedUtils.isFeedAweme(activity, (itemHolder?.item as VideoItemParams).aweme, eventType)) {
            FeedBottomAlignHelper.resetAlign(getSlotView(), null)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        val aweme = (itemHolder?.item as VideoItemParams).aweme
        // Only awemes passing shouldSkipFeed forward visibility; if the service or its ability is
        // null, the coroutine ends without effect.
        if (TranslationFeedChecker.shouldSkipFeed(aweme, false)) {
            lifecycleScope.launch {
                //和Assem生命周期绑定，跟随销毁
                val translationAbility = TranslationExCall.getService(false)
                    ?.getTranslationAbility() ?: return@launch
                translationAbility.setVideoViewAttached(isVisible)
            }
        }
    }

    override fun adjustBottomMargin(translation: View) {
        val slotView = getSlotView()
        // Falls back to 0 when the slot's layout params carry no margins.
        val bottomMargin = (getSlotView().layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0

        // Example: a 20 px margin minus 4 dp at density 2.0 (8 px) gives 12 px, and with no margin
        // params the result is -8 px. Each call subtracts again from the current margin, so two
        // calls at that density lower it by 16 px.
        slotView.resizeLayout(bottomMargin = bottomMargin - DimenUtils.toIntPx(DpConverter.dp(4)))
        translationContainer?.resizeLayout(bottomMargin = 0)
    }

    override fun enableTranslationService(): Boolean {
        // prepareEnv runs only if the plugin service resolves, and the method returns true either
        // way.
        pluggableSpi(ITranslationExService::class.java)?.prepareEnv()
        return true
    }

    override fun eventInit(eventRegistry: EventRegistry) {
        eventRegistry.register("event_component_clickable", ComponentClickableProvider(this))
    }

    fun setControlsVisible(visible: Boolean) {
        // Showing is a plain VISIBLE, while hiding goes through TrackedVisibility so the GONE
        // carries a reason tag.
        if (visible) {
            ViewUtils.setVisibility(View.VISIBLE, getSlotView())
            return
        }

        TrackedVisibility.set(getSlotView(), View.GONE, VisibilityReason.of(1, "Feed", null, "translation_controls"))
    }

    override fun getLayoutRule(): SlotLayoutRule? {
        return null
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun onPriorityStateChanged(state: Boolean) {}

    fun getAbilityScope(): AssemScope {
        // In lazy mode the delegate computes the scope once. Otherwise the first result of
        // AbilityLocator.scopeOf is stored in cachedAbilityScope and reused.
        if (abilityLookupMode < 0) {
            return abilityScopeLazy!!.value
        }
        var scope = cachedAbilityScope
        if (scope == null) {
            scope = AbilityLocator.scopeOf(this)
            cachedAbilityScope = scope
        }
        return scope
    }

    override fun getPositionRule(): SlotPositionRule? {
        return null
    }

    fun getInteractAbility(): InteractAreaCommonAbility? {
        if (abilityLookupMode < 0) {
            return interactAbilityLazy!!.value
        }
        // Non-null results are cached; a null from find leaves the cache empty, so the next call
        // searches again.
        var ability = cachedInteractAbility
        if (ability == null) {
            ability = AbilityLocator.find(getAbilityScope(), InteractAreaCommonAbility::class.java, null)
            cachedInteractAbility = ability
        }
        return ability
    }

    fun getTranslationAbility(): TranslationAbility? {
        if (abilityLookupMode < 0) {
            return translationAbilityLazy!!.value
        }
        var ability = cachedTranslationAbility
        if (ability == null) {
            ability = AbilityLocator.find(getAbilityScope(), TranslationAbility::class.java, null)
            cachedTranslationAbility = ability
        }
        return ability
    }

    override fun bindAbility(ability: Any, cls: Class<*>) {
        AbilityBinder.bind(this, ability, cls)
    }

    override fun checkParentScope() {
        // Checks against the same single scope class that getParentScopes and getScopes return.
        ScopeChecker.check(this, arrayOf<Class<*>>(TranslationStatusScope::class.java))
    }

    override fun getPriority(): SlotPriority? {
        return null
    }

    override fun getAbility(cls: Class<*>): Any? {
        return null
    }

    override fun getParentScopes(): List<Class<*>> {
        // A new list is built on each call, so a caller that changes it does not affect later
        // results.
        val scopes = ArrayList<Class<*>>()
        scopes.add(TranslationStatusScope::class.java)
        return scopes
    }

    override fun getScopes(): List<Class<*>> {
        val scopes = ArrayList<Class<*>>()
        scopes.add(TranslationStatusScope::class.java)
        return scopes
    }

    override fun getExclusionRule(): SlotExclusionRule? {
        return null
    }

    override fun isPinned(): Boolean {
        return false
    }

    override fun provideAbility(name: String): AssemAbility? {
        // 仅按能力名的哈希匹配
        if (name.hashCode() != -1116860028) {
            return null
        }
        // On a match the assem itself serves as the ability; every other name gets null.
        return this
    }

    /**
     * Load listeners are ignored, so registering and unregistering both do nothing.
     */
    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun unbindAbility(ability: Any, cls: Class<*>) {
        AbilityBinder.unbind(this, ability, cls)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}
}
