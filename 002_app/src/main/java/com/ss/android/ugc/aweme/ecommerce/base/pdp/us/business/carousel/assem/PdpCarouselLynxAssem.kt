/*
 * Renders a Lynx template card in a carousel slot, feeding it the widget data chosen for the
 * current carousel position, and gives the carousel scope daInfo strings built from the same
 * widgets. State comes from a PdpCarouselViewModel created lazily through a factory that is built
 * once and cached. getCarouselWidgets finds the element at a position, picks its full-screen or
 * half-screen widget keys, and looks each key up in the state's widget map. Both bind entry points
 * go through renderLynxCard, which reuses one TemplateViewFactory until onBeforeDestroy releases
 * it. The assem binds itself as CarouselDaInfoAbility when the host attaches and unbinds on
 * detach.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem

import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemViewModelLazy
import app.ui.BindItem
import app.ui.CarouselDaInfoAbility
import app.ui.CarouselItem
import app.ui.DefaultStateArgs
import app.ui.DefaultViewModelInitializer
import app.ui.DestroyListener
import app.ui.FeatureFlags
import app.ui.PdpCarouselState
import app.ui.PreloadableAssem
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SubscribeConfig
import app.ui.TemplateViewFactory
import app.ui.ViewModelDefaults
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelStoreOwners

import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.lynx.tasm.TemplateData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselElement
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.CarouselWidget
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.PdpCarouselScope
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.carousel.assem.headerabilities.IPagerViewerAbility
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragmentScope

import online.lihon.tiktok.R

class PdpCarouselLynxAssem : ReusedUISlotAssem<PdpCarouselLynxAssem>(), PreloadableAssem, CarouselDaInfoAbility, DestroyListener, ScopeProvider {
    /**
     * The same object is passed to bindAbility and unbindAbility, so the two calls refer to one
     * owner.
     */
    private val abilityOwner = this

    private val viewHolderVM: PdpCarouselViewModel by AssemViewModelLazy.create(
        this,
        ViewModelStoreOwners.ownerFor(this, PdpCarouselViewModel::class),
        DefaultStateArgs,
        ViewModelDefaults.params,
        { PdpCarouselViewModel::class.java.name },
        null,
        DefaultViewModelInitializer
    )
    private var lynxPresenter: TemplateViewFactory? = null
    private var cachedFactory: ViewModelFactoryCache? = null

    @Volatile
    private var pagerViewerAbility: IPagerViewerAbility? = null

    private var abilityHost: AbilityHost? = null
    private var pdpScope: AbilityScope? = null
    private var carouselScope: AbilityScope? = null

    override fun checkParentScope() {
        ScopeChecker.checkScopes(this, PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    override fun getParentScopes(): List<Class<*>> {
        return arrayListOf(PdpFragmentScope::class.java, PdpCarouselScope::class.java)
    }

    /**
     * Returns an empty list when the flag is on, the position has no element, or the chosen key
     * list is null. For example, position 2 with two elements makes getOrNull return null, so the
     * result is empty.
     */
    fun getCarouselWidgets(position: Int): List<CarouselWidget> {
        if (FeatureFlags.isCarouselWidgetForInterestsOnly.value) return emptyList()

        val state = viewHolderVM.state
        val element = state.carouselElements.getOrNull(position) as CarouselElement?
        if (element == null) return emptyList()

        // Full-screen state uses pdpCarouselWidgetKeys, and otherwise halfPdpCarouselHeaderKeys is
        // used.
        val keys = if (state.isInFullScreen) element.carouselWidgetKeys?.pdpCarouselWidgetKeys else element.carouselWidgetKeys?.halfPdpCarouselHeaderKeys
        if (keys == null) return emptyList()

        // Keys keep their order, and keys missing from the widget map are dropped: keys [a, b]
        // with only a in the map give [widget a].
        return keys.asSequence().map { key -> viewHolderVM.state.carouselWidgets?.get(key) }.filterNotNull().toList()
    }

    override fun onBind(item: Any?) {
        renderLynxCard()
    }

    /**
     * Returns without rendering if there is no bound CarouselItem, the content view is not a
     * ViewGroup, or the schema is null or empty. Widgets come from the state's
     * currentCarouselPosition.
     */
    fun renderLynxCard() {
        val item = contentHolder?.item as CarouselItem? ?: return
        val container = contentView as? ViewGroup ?: return
        val state = viewHolderVM.state

        val schema = item.lynxSchema()
        if (schema.isNullOrEmpty()) return

        val widgets = getCarouselWidgets(state.currentCarouselPosition)
        // Widgets whose lynxData is null or empty are skipped, so the "widgets" list can be
        // shorter than the widget list.
        val dataMap = widgets.mapNotNull { widget -> widget.lynxData?.takeIf { it.isNotEmpty() } }
        val templateData = TemplateData.fromMap(mapOf("widgets" to dataMap))

        // One presenter is created for each assem and reused on later binds until onBeforeDestroy
        // clears it.
        val presenter = lynxPresenter ?: TemplateViewFactory(container) { }.also { lynxPresenter = it }
        val newView = presenter.createView(container.context, schema, null, container, templateData, null)

        // The view is attached only when it has no parent, because Android's addView throws for a
        // child that already has one.
        if (newView != null && newView.parent == null) {
            container.addView(newView)
        }
    }

    override fun getLayoutId(): Int = R.layout.pdp_carousel_lynx_assem

    /**
     * This subscribes to three state fields with an empty callback, so changes to them do not
     * re-render. Rendering happens only on bind.
     */
    override fun onViewCreated(view: View) {
        val viewModel = viewHolderVM
        selectSubscribe(
            viewModel,
            PdpCarouselState::carouselElements,
            PdpCarouselState::isInFullScreen,
            PdpCarouselState::currentCarouselPosition,
            SubscribeConfig.create(viewModel.usedInReusedScene),
            null
        ) { _, _, _ -> }
    }

    override fun onBindWithPayloads(item: BindItem, payloads: List<Any>) {
        onBind(item)
    }

    override fun unBind() {}

    /**
     * Setting the field to null makes the next renderLynxCard build a fresh presenter.
     */
    override fun onBeforeDestroy() {
        lynxPresenter?.release()
        lynxPresenter = null
    }

    /**
     * Double-checked: the first read needs no lock, and the second check under the lock keeps
     * concurrent callers from building two factories.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val default = super.getDefaultViewModelProviderFactory()
        return cachedFactory ?: synchronized(this) {
            cachedFactory ?: ViewModelFactoryCache(arrayOf<Any>(PdpCarouselViewModel::class.java, { PdpCarouselViewModel() }), default).also { cachedFactory = it }
        }
    }

    override fun onAbilityHostAttached(host: AbilityHost) {
        ScopeChecker.requireScope(host, PdpCarouselScope::class.java).bindAbility(abilityOwner, CarouselDaInfoAbility::class.java)
    }

    override fun onAbilityHostDetached(host: AbilityHost) {
        ScopeChecker.requireScope(host, PdpCarouselScope::class.java).unbindAbility(abilityOwner, CarouselDaInfoAbility::class.java)
    }

    override fun isPreloadable(status: Any?): Boolean = true
    override fun preload() {}
    override fun cancelPreload(status: Any?) {}
    /**
     * Widgets with a null daInfo are skipped. The result is empty in the same cases as
     * getCarouselWidgets.
     */
    override fun getDaInfos(position: Int): List<String> = getCarouselWidgets(position).mapNotNull { it.daInfo }
}
