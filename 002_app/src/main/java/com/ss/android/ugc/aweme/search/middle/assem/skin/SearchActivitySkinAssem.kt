/*
 * Chooses and applies a skin background (promotion, store, general or a cleared default) from the
 * SearchSkinState held in SearchSkinBgViewModel. The three state setters copy new values into that
 * state. The view model subscription and three LiveData observers on the page supervisor each feed
 * the current state into refreshBackground. refreshBackground picks one path, toggles the
 * background view and the promotion, store and general images, and hands the chosen
 * SearchSkinBackground to SwitchThemeAbility and ISearchSkinBgAbility found through
 * AbilityLocator. Private flags remember whether a skin is applied and make some choices apply
 * only to the first switch.
 */
package com.ss.android.ugc.aweme.search.middle.assem.skin

import common.Ability2
import common.AbilityLocator
import app.ui.AbilityProvider
import app.ui.AssemVMFactory
import app.ui.ComponentMarker
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import common.FeatureFlags
import common.LayoutMode
import app.ui.LazyValue3
import app.ui.Logger5
import common.SearchPageState
import app.ui.SearchServiceProxy
import common.SearchSkinBackground
import common.SearchSkinState
import common.SkinStyle
import common.StringBuilderUtils
import common.SupervisorLookup
import app.ui.TabFeatureGate
import common.TabType
import common.ThemeModeUtils
import common.ThemeSlot
import app.ui.ViewModelFactory
import common.ViewUtils
import app.ui.ViewVisibility3

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.search.SearchSkinAbility
import com.ss.android.ugc.aweme.search.ecommerce.SwitchThemeAbility
import com.ss.android.ugc.aweme.search.result.ISearchSkinBgAbility

import android.view.View

import androidx.lifecycle.Observer

import online.lihon.tiktok.R

/**
 * Implements SearchSkinAbility through the three state setters below, and hands itself out from
 * provideAbility after registering with AbilityLocator in onParentSet.
 */
class SearchActivitySkinAssem : UISlotAssem(), SearchSkinAbility, AbilityProvider {

    /**
     * Resolves the SearchPageState for this assem. Every view getter below goes through it and
     * yields null when it is null.
     */
    private val skinSupervisorHolder = LazyValue3<SearchPageState>(
        checkSupervisorPrepared(),
        SupervisorLookup(this, SearchPageState::class.java, null)
    )

    fun getSkinSupervisor(): SearchPageState? = skinSupervisorHolder.value

    /**
     * Creates the skin view model scoped to this assem's owner and keyed by the view model's class
     * name.
     */
    private val bgViewModelLazy = SearchSkinBgViewModel::class.let { vmClass ->
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerScope(this, vmClass),
            ViewModelFactory.INSTANCE,
            DslBuilderHolder.DEFAULT,
            { vmClass.java.name },
            ComponentMarker.INSTANCE,
            null,
            true
        )
    }

    fun getSkinBgViewModel(): SearchSkinBgViewModel = bgViewModelLazy.value

    fun getBackgroundView(): View? = getSkinSupervisor()?.views?.backgroundView

    /**
     * The safe cast yields null rather than throwing when the view is absent or is not a
     * SmartImageView.
     */
    fun getPromotionImage(): SmartImageView? =
        getSkinSupervisor()?.views?.promotionImage as? SmartImageView

    fun getStoreImage(): SmartImageView? =
        getSkinSupervisor()?.views?.storeImage as? SmartImageView

    fun getGeneralImage(): SmartImageView? =
        getSkinSupervisor()?.views?.generalImage as? SmartImageView

    /**
     * True at start and after each reset, false once any skin path runs. While it is true, the
     * reset path at the end of refreshBackground returns early, so consecutive states without a
     * skin reset the views only once.
     */
    private var bgRefreshPending = true
    /**
     * Starts from FeatureFlags.isEnabled() and is read then cleared by the first promotion switch,
     * so only that one switchTheme call can pass true as its last argument.
     */
    private var useDarkTheme = FeatureFlags.isEnabled()
    /**
     * Read then cleared by the first promotion-fallback run in refreshBackground; see the use of z
     * there.
     */
    private var switchAnimated = FeatureFlags.isEnabled()
    /**
     * Set only by the promotion fallback path. With FeatureFlags on, a repeat call on that path
     * returns early while it is true; onResume and the other theme-switching branches clear it.
     */
    private var backgroundRefreshed = false

    override fun ur(): Int = R.layout.ez9

    /**
     * Detaches the three observers from the supervisor's observables, looking the supervisor up
     * again for each.
     */
    override fun onDestroy() {
        super.onDestroy()
        getSkinSupervisor()?.liveHolder?.getMainObservable()?.removeObserver(mainObserver)
        getSkinSupervisor()?.liveHolder?.getEcMiddleAIStateObservable()?.removeObserver(ecObserver)
        getSkinSupervisor()?.storeHolder?.getPromoObservable()?.removeObserver(promoObserver)
    }

    override fun onParentSet() {
        super.onParentSet()
        // Once registered, provideAbility answers lookups for this assem.
        AbilityLocator.register(this)
    }

    /**
     * Clearing backgroundRefreshed first lets the promotion fallback path apply again after a
     * resume instead of stopping at its early exit.
     */
    override fun onResume() {
        super.onResume()
        backgroundRefreshed = false
        refreshBackground(getSkinBgViewModel().getState_2())
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val ww = this.getSkinBgViewModel()
        // Each new SearchSkinState from the view model re-runs refreshBackground on the dispatcher
        // chosen for the reused-scene setting.
        subscribe(ww, DispatcherProvider.forScene(ww.usedInReusedScene), null) { state: SearchSkinState ->
            refreshBackground(state)
        }
        // Removing before observing keeps a repeated onViewCreated from registering the same
        // observer twice. Each observer re-runs refreshBackground with the current state, so a
        // supervisor change re-evaluates the skin without a new skin state.
        getSkinSupervisor()?.liveHolder?.getMainObservable()?.let { iw ->
            iw.removeObserver(mainObserver)
            getActualLifecycleOwner()
            iw.observe(this, mainObserver)
        }
        getSkinSupervisor()?.liveHolder?.getEcMiddleAIStateObservable()?.let { iw ->
            iw.removeObserver(ecObserver)
            getActualLifecycleOwner()
            iw.observe(this, ecObserver)
        }
        getSkinSupervisor()?.storeHolder?.getPromoLiveData()?.let { iw ->
            iw.removeObserver(promoObserver)
            getActualLifecycleOwner()
            iw.observe(this, promoObserver)
        }
    }

    /**
     * Matches the key by hashCode alone: a match returns this assem, and any other key returns
     * null.
     */
    override fun provideAbility(str: String): Ability2? =
        when (str.hashCode()) {
            1239379587 -> this
            else -> null
        }

    /**
     * Changes only darkMode; the subscription set up in onViewCreated then re-runs
     * refreshBackground with the new state.
     */
    override fun setDarkModeState(dark: Boolean) {
        getSkinBgViewModel().updateState {
            copy(darkMode = dark)
        }
    }

    override fun setLightModeState(light: Boolean) {
        getSkinBgViewModel().updateState { copy(light = light) }
    }

    /**
     * A null background removes the slot and a non-null one adds or replaces it. For example,
     * (PROMOTION, null) applied to {PROMOTION, STORE} leaves {STORE}.
     */
    override fun setPromotionState(slot: ThemeSlot, background: SearchSkinBackground?) {
        getSkinBgViewModel().updateState {
            copy(backgrounds = if (background == null) backgrounds - slot else backgrounds + (slot to background))
        }
    }

    /**
     * Tries the paths in order: promotion with darkMode false, store in dark mode, promotion
     * fallback, general, and otherwise clear. Each path ends with return; return@label only leaves
     * the promotion block and falls into the later checks.
     */
    fun refreshBackground(state: SearchSkinState) {
        val skinType = state.type ?: ""
        run label@{
            // A null layout mode, which also covers a null supervisor, is logged and only skips
            // the promotion block.
            when (getSkinSupervisor()?.layoutMode) {
                null -> {
                    val builder = StringBuilderUtils.obtain()
                        .append("SearchActivitySkinAssem#tryToRefreshBackground, error tabType: ")
                    Logger5.error(StringBuilderUtils.release(builder.append(getSkinSupervisor()?.layoutMode)))
                    return@label
                }

                LayoutMode.SIMPLIFIED -> {
                    // darkMode must be exactly false, so null also skips the block, and preview
                    // must not be flagged.
                    if (state.darkMode != false || state.flagPreview == true) return@label
                }

                LayoutMode.TABS -> {
                    val page = getSkinSupervisor() ?: return@label
                    val enterInfo = page.enterInfo
                    // TABS also needs enter info that passes TabFeatureGate, and state.type itself
                    // must be "shop" or empty. A null type or "general" skips to the later checks.
                    if (enterInfo == null || !TabFeatureGate.isEnabled(enterInfo)
                        || state.darkMode != false
                        || state.flagPreview == true
                        || (state.type != "shop" && state.type != "")
                    ) return@label
                }
            }
            // Without a PROMOTION entry the block is left; past this point the promotion skin
            // counts as applied.
            val bg = state.backgrounds[ThemeSlot.PROMOTION] ?: return@label
            bgRefreshPending = false
            // visibility 0 is View.VISIBLE; this return leaves refreshBackground entirely, not
            // just the block, so a visible promotion image is not switched again.
            getPromotionImage()?.let { iv ->
                if (iv.visibility == 0) return
            }
            backgroundRefreshed = false
            val abilityProxy =
                AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
            abilityProxy?.resetSkin()
            ViewVisibility3.show(getBackgroundView())
            ViewVisibility3.show(getPromotionImage())
            ViewVisibility3.hide(getStoreImage())
            ViewVisibility3.hide(getGeneralImage())
            val abilityProxy3 =
                AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
            if (abilityProxy3 != null) {
                val backgroundView = getBackgroundView()
                val promotionImage = getPromotionImage()
                val j = useDarkTheme
                useDarkTheme = false
                abilityProxy3.switchTheme(bg, backgroundView, promotionImage, "", j)
            }
            return
        }
        // Without a supervisor or tab types, only the shop tab name qualifies. skinType maps a
        // null type to an empty string, which matches only if the set contains one.
        val skinStyle = (getSkinSupervisor()?.tabTypes ?: setOf(TabType.SHOP.tabName))
        if (state.darkMode == true && skinStyle.contains(skinType)) {
            val b = state.backgrounds[ThemeSlot.STORE]
            // true when the store theme image has no usable light or dark url
            val imageMissing = if (b != null) {
                val themeImage = b.themeImage
                if (themeImage == null) {
                    true
                } else try {
                    if (themeImage.light == null
                        || themeImage.light.urlList == null
                        || themeImage.light.urlList.isEmpty()
                    ) {
                        if (themeImage.dark == null) {
                            true
                        } else {
                            themeImage.dark.urlList == null || themeImage.dark.urlList.isEmpty()
                        }
                    } else false
                } catch (e: Throwable) {
                    true
                }
            } else {
                true
            }
            // The store path needs a usable url or a background image, plus hasStore and a STORE
            // entry. For example, hasStore false with a complete STORE entry falls through to the
            // promotion fallback.
            if (!imageMissing || state.backgrounds[ThemeSlot.STORE]?.backgroundImage != null) {
                if (state.hasStore) {
                    val storeBg = state.backgrounds[ThemeSlot.STORE]
                    if (storeBg != null) {
                        bgRefreshPending = false
                        val generalImage = getGeneralImage()
                        // A visible general image returns without switching, after
                        // bgRefreshPending was already cleared.
                        if (generalImage != null && generalImage.visibility == 0) return
                        backgroundRefreshed = false
                        ViewVisibility3.show(getBackgroundView())
                        ViewVisibility3.hide(getPromotionImage())
                        ViewVisibility3.hide(getStoreImage())
                        ViewVisibility3.show(getGeneralImage())
                        val abilityProxy4 =
                            AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
                        // The mode string follows the context's dark mode, not state.darkMode,
                        // which is always true on this path.
                        abilityProxy4?.switchTheme(
                            storeBg,
                            getBackgroundView(),
                            getGeneralImage(),
                            if (ThemeModeUtils.isDarkMode(getContext_2())) {
                                "dark"
                            } else {
                                "light"
                            },
                            false
                        )
                        // Dark DEALS/ENHANCED styles force the dark store skin and light ones
                        // force light. Any other style, or null, falls back to the context's dark
                        // mode below.
                        when (state.backgrounds[ThemeSlot.STORE]?.skinStyle) {
                            SkinStyle.DEALS_DARK, SkinStyle.ENHANCED_DARK -> {
                                val abilityProxy6 = AbilityLocator.find(
                                    AbilityLocator.scopeOf(this),
                                    ISearchSkinBgAbility::class.java,
                                    null
                                )
                                abilityProxy6?.applyStoreSkin(storeBg, true)
                                return
                            }

                            SkinStyle.DEALS_LIGHT, SkinStyle.ENHANCED_LIGHT -> {
                                val abilityProxy7 = AbilityLocator.find(
                                    AbilityLocator.scopeOf(this),
                                    ISearchSkinBgAbility::class.java,
                                    null
                                )
                                abilityProxy7?.applyStoreSkin(storeBg, false)
                                return
                            }

                            else -> {}
                        }
                        val abilityProxy5 =
                            AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                        abilityProxy5?.applyStoreSkin(storeBg, ThemeModeUtils.isDarkMode(getContext_2()))
                        return
                    }
                }
            }
            // Promotion fallback, reached in dark mode when the store path did not return. Without
            // a PROMOTION theme or background image, control continues to the general check.
            val skinStyle3 = state.backgrounds[ThemeSlot.PROMOTION]
            if (skinStyle3?.themeImage != null || state.backgrounds[ThemeSlot.PROMOTION]?.backgroundImage != null) {
                skinStyle3?.let { bg ->
                    if (state.showNormal) {
                        val abilityProxy8 =
                            AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                        abilityProxy8?.setShowNormal(true)
                    } else {
                        val abilityProxy9 =
                            AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                        abilityProxy9?.setShowNormal(false)
                    }
                    bgRefreshPending = false
                    // With FeatureFlags on, a second call stops here until backgroundRefreshed is
                    // cleared by onResume or another switching branch.
                    if (backgroundRefreshed && FeatureFlags.isEnabled()) return
                    backgroundRefreshed = true
                    ViewVisibility3.show(getBackgroundView())
                    ViewVisibility3.hide(getPromotionImage())
                    ViewVisibility3.hide(getGeneralImage())
                    val abilityProxy10 =
                        AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
                    ViewVisibility3.show(abilityProxy10?.getOverlayView())
                    // Shows SwitchThemeAbility's overlay and sets the overlay found through
                    // SearchServiceProxy to GONE (8).
                    SearchServiceProxy.INSTANCE.findOverlayView(LJJIZ())?.let { overlay ->
                        ViewUtils.setVisibility(8, overlay)
                    }
                    // When z is true the store image starts hidden; z goes to applyPromotionSkin
                    // together with onAnimationEnd, which shows the image again.
                    val z = switchAnimated
                    switchAnimated = false
                    val storeImage = getStoreImage()
                    if (z) {
                        ViewVisibility3.hide(storeImage)
                    } else {
                        ViewVisibility3.show(storeImage)
                    }
                    val abilityProxy11 =
                        AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
                    abilityProxy11?.switchTheme(bg, getBackgroundView(), getStoreImage(), "", false)
                    // With the flag on, the same dark/light style mapping as the store path
                    // applies. With it off, only a TAB_PROMOTION entry with an image is applied,
                    // without animation or callback; otherwise nothing runs beyond the switchTheme
                    // above.
                    if (FeatureFlags.isEnabled()) {
                        val onAnimationEnd: () -> Unit = { ViewVisibility3.show(getStoreImage()) }
                        when (state.backgrounds[ThemeSlot.PROMOTION]?.skinStyle) {
                            SkinStyle.DEALS_DARK, SkinStyle.ENHANCED_DARK -> {
                                val abilityProxy13 = AbilityLocator.find(
                                    AbilityLocator.scopeOf(this),
                                    ISearchSkinBgAbility::class.java,
                                    null
                                )
                                abilityProxy13?.applyPromotionSkin(bg, true, z, onAnimationEnd)
                                return
                            }

                            SkinStyle.DEALS_LIGHT, SkinStyle.ENHANCED_LIGHT -> {
                                val abilityProxy14 = AbilityLocator.find(
                                    AbilityLocator.scopeOf(this),
                                    ISearchSkinBgAbility::class.java,
                                    null
                                )
                                abilityProxy14?.applyPromotionSkin(bg, false, z, onAnimationEnd)
                                return
                            }

                            else -> {}
                        }
                        val abilityProxy12 =
                            AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                        abilityProxy12?.applyPromotionSkin(
                            bg,
                            ThemeModeUtils.isDarkMode(getContext_2()),
                            z,
                            onAnimationEnd
                        )
                    } else if (state.backgrounds[ThemeSlot.TAB_PROMOTION]?.themeImage != null ||
                        state.backgrounds[ThemeSlot.TAB_PROMOTION]?.backgroundImage != null
                    ) {
                        state.backgrounds[ThemeSlot.TAB_PROMOTION]?.let { bg2 ->
                            when (state.backgrounds[ThemeSlot.TAB_PROMOTION]?.skinStyle) {
                                SkinStyle.DEALS_DARK, SkinStyle.ENHANCED_DARK -> {
                                    val abilityProxy16 = AbilityLocator.find(
                                        AbilityLocator.scopeOf(this),
                                        ISearchSkinBgAbility::class.java,
                                        null
                                    )
                                    abilityProxy16?.applyPromotionSkin(bg2, true, false, null)
                                    return
                                }

                                SkinStyle.DEALS_LIGHT, SkinStyle.ENHANCED_LIGHT -> {
                                    val abilityProxy17 = AbilityLocator.find(
                                        AbilityLocator.scopeOf(this),
                                        ISearchSkinBgAbility::class.java,
                                        null
                                    )
                                    abilityProxy17?.applyPromotionSkin(bg2, false, false, null)
                                    return
                                }

                                else -> {}
                            }
                            val abilityProxy15 =
                                AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                            abilityProxy15?.applyPromotionSkin(
                                bg2,
                                ThemeModeUtils.isDarkMode(getContext_2()),
                                false,
                                null
                            )
                            return
                        }
                    }
                    // Once this fallback runs it returns on every branch, so the general and clear
                    // paths are never reached after it.
                    return
                }
            }
        }
        // General path: a dark state of type "general" with a GENERAL entry resets the skin, shows
        // only the background view and switches the theme into it with every image hidden.
        if (state.darkMode == true && state.type == "general") {
            state.backgrounds[ThemeSlot.GENERAL]?.let { bg ->
                bgRefreshPending = false
                backgroundRefreshed = false
                ViewVisibility3.show(getBackgroundView())
                ViewVisibility3.hide(getPromotionImage())
                ViewVisibility3.hide(getStoreImage())
                ViewVisibility3.hide(getGeneralImage())
                val abilityProxy18 =
                    AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
                abilityProxy18?.resetSkin()
                val abilityProxy19 =
                    AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
                abilityProxy19?.switchTheme(bg, getBackgroundView(), getPromotionImage(), "", false)
                return
            }
        }
        // Nothing has been applied since the last reset, or ever, so there is nothing to clear.
        if (bgRefreshPending) return
        // In SIMPLIFIED mode an existing background outside preview is kept. The flag is still
        // set, so the next skinless state returns at the check above.
        if (getSkinSupervisor()?.layoutMode == LayoutMode.SIMPLIFIED) {
            val backgroundView = getBackgroundView()
            if (backgroundView != null
                && backgroundView.background != null
                && state.flagPreview != true
            ) {
                bgRefreshPending = true
                return
            }
        }
        // Clear path: marks the reset, clears backgroundRefreshed, hides all four views and
        // switches to an empty SearchSkinBackground.
        bgRefreshPending = true
        backgroundRefreshed = false
        val abilityProxy20 =
            AbilityLocator.find(AbilityLocator.scopeOf(this), ISearchSkinBgAbility::class.java, null)
        abilityProxy20?.resetSkin()
        ViewVisibility3.hide(getBackgroundView())
        ViewVisibility3.hide(getPromotionImage())
        ViewVisibility3.hide(getStoreImage())
        ViewVisibility3.hide(getGeneralImage())
        val abilityProxy21 =
            AbilityLocator.find(AbilityLocator.scopeOf(this), SwitchThemeAbility::class.java, null)
        abilityProxy21?.switchTheme(SearchSkinBackground(), getBackgroundView(), getPromotionImage(), "", false)
    }

    /**
     * All three observers ignore their value and re-run refreshBackground with the view model's
     * current state.
     */
    private val promoObserver =
        Observer<Any?> { refreshBackground(getSkinBgViewModel().getState_2()) }

    private val mainObserver =
        Observer<Any?> { refreshBackground(getSkinBgViewModel().getState_2()) }

    private val ecObserver =
        Observer<Any?> { refreshBackground(getSkinBgViewModel().getState_2()) }
}
