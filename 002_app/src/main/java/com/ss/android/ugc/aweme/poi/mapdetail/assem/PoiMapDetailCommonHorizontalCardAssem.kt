/*
 * Shows a horizontally paged strip of place cards over a map detail screen, plus a search-area
 * reload button and a locate button. Card data comes in through updateCards, which stores the list
 * and maps it to pager cells. Selection and target changes from the page view model move the pager
 * to the matching card. Collect-state changes arrive either as bus events or through the
 * registered card ability, and both paths rebuild one cell in place. onViewCreated must run first,
 * since every later step relies on the pager and views it looks up.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.ActivityScope
import app.ui.AssemEventBinder
import app.ui.AssemVMLazyFactory
import app.ui.AssemViewModelFactory
import app.ui.BackgroundBuilder
import app.ui.CardPageChangeCallback
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.FocusedPoiProperty
import app.ui.FragmentFinder
import app.ui.FragmentTabLayout
import app.ui.FragmentUtils
import app.ui.FragmentUtils2
import app.ui.IconDrawableBuilder
import app.ui.ListItem
import app.ui.PageMarginTransformer
import app.ui.PoiCardCellMapper
import app.ui.PoiCollectStatusEvent
import app.ui.PoiMapCardExperiment
import app.ui.PoiMapDetailPositioningEvent
import app.ui.SelectedPoiProperty
import app.ui.SlashCellItem
import app.ui.StringBuilderUtils
import app.ui.StringUtils
import app.ui.StrokeBuilder
import app.ui.Subscribe
import app.ui.TargetPoiProperty
import app.ui.ViewItemConfig
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.poi.detail.cells.PoiCardCellData
import com.ss.android.ugc.aweme.poi.mapdetail.cell.PoiMapDetailHorizontalSkeletonCell
import com.ss.android.ugc.aweme.poi.mapdetail.horizontal.PoiMapDetailHorizontalCardCell
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

class PoiMapDetailCommonHorizontalCardAssem : UISlotAssem() {
    /**
     * Lazily resolved in ActivityScope, so the instance is tied to the activity scope rather than
     * to this component alone.
     */
    val pageVM: PoiMapDetailPageVM by run {
        val vmClass = PoiMapDetailPageVM::class
        AssemVMLazyFactory.create(
            this, AssemVMLazyFactory.resolveOwner(this, vmClass), ActivityScope, AssemViewModelFactory.DEFAULT,
            { vmClass.java.name }, { state, _ -> state }, null, true
        )
    }
    var pager: FragmentTabLayout? = null
    val filterVM: PoiMapDetailFilterVM by run {
        val vmClass = PoiMapDetailFilterVM::class
        AssemVMLazyFactory.create(
            this, AssemVMLazyFactory.resolveOwner(this, vmClass), ActivityScope, AssemViewModelFactory.DEFAULT,
            { vmClass.java.name }, { state, _ -> state }, null, true
        )
    }
    var scopeIcon: TuxIconView? = null
    var backgroundContainer: ViewGroup? = null

    @JvmField
    var cards: List<PoiGeneralCard>? = null

    /**
     * Set from the page params observer; updateCards reads it, so cards that arrive before the
     * params are not auto-scrolled.
     */
    var autoScrollEnabled: Boolean = false

    // -1 until a card page has been selected
    var selectedPage: Int = -1
    var scrollPending: Boolean = false

    override fun ur(): Int {
        return R.layout.ea3
    }

    /**
     * Every card whose poiId equals the event's non-empty poiId gets a posted smooth scroll. The
     * scroll is skipped when that card is already the current page and a page has been selected.
     * With duplicate ids, each match posts a scroll and the last one runs last.
     */
    fun scrollToEvent(event: PoiMapDetailPositioningEvent?) {
        cards?.let { poiList ->
            for ((index, card) in poiList.withIndex()) {
                if (StringUtils.isNotEmpty(event?.poiId) && card.poiId == event?.poiId) {
                    if (selectedPage == -1 || pager == null || index != pager?.currentItem) {
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("card_view observe target poi id: ").append(event?.poiId).append(" index: ").append(index).append(", selectedPage: ").append(selectedPage))
                        // Marks that a scroll toward a target has been posted and not yet applied.
                        scrollPending = true
                        pager?.let { HandlerHook.viewPost(it) { pager?.setCurrentItem(index, true) } }
                    }
                }
            }
        }
    }

    fun updateCards(cardList: List<PoiGeneralCard>?) {
        val effectiveCardList = cardList
        // Assigned before the empty check, so an empty result also clears what later lookups see.
        cards = effectiveCardList
        if (effectiveCardList.isNullOrEmpty()) {
            return
        }

        // The flag covers the whole list, so every card is mapped with the same layout choice;
        // updateSpecifiedCard computes it the same way for a replaced cell.
        val cardContainsRecommendReason = effectiveCardList.any { StringUtils.isNotEmpty(it.aiSummary?.recommendationText) }
        val currentPageVM = pageVM
        val currentFilterVM = filterVM
        val abilityScope = AbilityLocator.scopeOf(this)

        val poiDataList = PoiCardCellMapper.map(effectiveCardList, cardContainsRecommendReason, currentPageVM, currentFilterVM, abilityScope)
        if (poiDataList != null) {
            pager?.viewItemOperator?.state?.submitItems(poiDataList, null)
            if (autoScrollEnabled) {
                // Aims at the page just left of the middle: 6 cards gives (6 / 2) - 1 = 2, and 5
                // cards gives 1. Posting defers the move until after this call returns.
                pager?.let { HandlerHook.viewPost(it) { pager?.setCurrentItem(((cards?.size ?: 0) / 2) - 1, true) } }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectedStatusChange(event: PoiCollectStatusEvent) {
        // Under the card experiment, or when the sender asks to skip cards, the event is ignored
        // entirely.
        if (PoiMapCardExperiment.isEnabled() || event.skipCardUpdate) {
            return
        }

        if (!StringUtils.isNotEmpty(event.poiId)) {
            return
        }

        // The view model applies the new collect state first; only places still in its updated
        // list get their card rebuilt.
        val updatedPageData = pageVM.updateCollectStatus(event, false)
        val poiList = updatedPageData?.poiList()

        poiList?.let { pois ->
            for (poi in pois) {
                if (poi.poiId == event.poiId) {
                    updateSpecifiedCard(poi.poiId, event.isCollected)
                }
            }
        }
    }

    override fun onDestroy() {
        // Unregisters only if registered, and any bus error is swallowed so super.onDestroy still
        // runs.
        runCatching {
            val eventBus = EventBus.getDefault()
            if (eventBus.isRegistered(this)) {
                eventBus.unregister(this)
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        pager = view.findViewById(R.id.k_e)
        pager?.let { pagerInstance ->
            val viewItemOperator = pagerInstance.viewItemOperator
            viewItemOperator.registerCell(PoiMapDetailHorizontalCardCell::class.java)
            viewItemOperator?.registerCell(PoiMapDetailHorizontalSkeletonCell::class.java)
            // The item config is applied after both cell types are registered.
            viewItemOperator?.let { operator ->
                val itemConfig = ViewItemConfig()
                itemConfig.mode = 1
                operator.setConfig(itemConfig)
            }

            val pageTransformer = PageMarginTransformer(DensityUtils.roundToInt(DimensionUtils.dp(8)))
            pagerInstance.setPageTransformer(pageTransformer)

            val onPageChangeCallback = CardPageChangeCallback(this)
            pagerInstance.registerOnPageChangeCallback(onPageChangeCallback)

            // Lifts the pager by 49dp plus the system navigation bar height, so cards clear both.
            val bottomNavHeight = DimensionUtils.dp(49)
            val totalBottomMargin = DensityUtils.roundToInt(bottomNavHeight)
            val navigationBarHeight = ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(getContext())
            FragmentUtils2.updateMargins(pagerInstance, null, null, null, totalBottomMargin + navigationBarHeight)
        }

        scopeIcon = view.findViewById(R.id.opa)
        backgroundContainer = view.findViewById(R.id.ngt)
        backgroundContainer?.let { containerView ->
            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.cornerRadius = DimensionUtils.dp(22)
            backgroundBuilder.colorAttr = R.attr.a0b
            val containerBackground = backgroundBuilder.build(view.context)
            val strokeBuilder = StrokeBuilder()
            strokeBuilder.offsetY = DimensionUtils.dp(4)
            strokeBuilder.blurRadius = DimensionUtils.dp(12)
            strokeBuilder.cornerRadius = DimensionUtils.dp(200)
            strokeBuilder.colorAttr = R.attr.pf
            val strokeBackground = strokeBuilder.build(view.context)
            // The rounded 22dp fill and the blurred stroke layer are combined into one background.
            val layerDrawable = DrawableUtils.layer(containerBackground, strokeBackground)
            containerView.background = layerDrawable
        }
        backgroundContainer?.let { containerView ->
            FragmentUtils2.setOnClick(containerView) {
                filterVM.updateUIState(PoiMapDetailCollapsePoiFiltersEvent(true))
                filterVM.processFiltersUIEvent(PoiMapDetailResetFIltersEvent())
                pageVM.intent(PoiMapDetailPageIntent.ReloadSearchAreaIntent(PoiMapDetailPageIntent.ReloadSearchAreaIntent.MethodTypeClick))
            }
        }

        // The locate icon stays invisible until the map ability reports a loaded map
        val mapLoaded = pageVM.abilityHost
            ?.let { AbilityLocator.find(it, IPoiMapDetailMapAssemAbility::class.java, null) }?.isMapLoaded() == true
        // Treated as not loaded when there is no ability host or no map ability is found.
        if (!mapLoaded) {
            scopeIcon?.let { ViewUtils.updateVisibility(it, 4) }
        }
        // The locate button gets the icon over a round background and then a shadow stroke, built
        // the same way as the container.
        scopeIcon?.let {
            val iconBuilder = IconDrawableBuilder()
            iconBuilder.width = DensityUtils.roundToInt(DimensionUtils.dp(20))
            iconBuilder.height = DensityUtils.roundToInt(DimensionUtils.dp(20))
            iconBuilder.iconRes = R.raw.icon_scope
            iconBuilder.tintAttr = R.attr.a2a
            val iconDrawable = iconBuilder.build(it.context)

            val backgroundBuilder = BackgroundBuilder()
            backgroundBuilder.cornerRadius = DimensionUtils.dp(200)
            backgroundBuilder.colorAttr = R.attr.c3
            val background = backgroundBuilder.build(it.context)
            val layerDrawable = DrawableUtils.layer(iconDrawable, background)
            val strokeBuilder = StrokeBuilder()
            strokeBuilder.offsetY = DimensionUtils.dp(4)
            strokeBuilder.blurRadius = DimensionUtils.dp(12)
            strokeBuilder.cornerRadius = DimensionUtils.dp(200)
            strokeBuilder.colorAttr = R.attr.pf
            val strokeBackground = strokeBuilder.build(it.context)
            val finalDrawable = DrawableUtils.layer(layerDrawable, strokeBackground)
            it.background = finalDrawable
        }
        scopeIcon?.let {
            // Does nothing when the map ability cannot be found at click time.
            ViewUtils.setOnClick(it) {
                pageVM.abilityHost
                    ?.let { host -> AbilityLocator.find(host, IPoiMapDetailMapAssemAbility::class.java, null) }
                    ?.moveToUserLocation()
            }
        }

        AssemEventBinder.selectSubscribe(this, pageVM, SelectedPoiProperty, null) {
                intent ->
            var selectedPage = -1
            cards?.forEachIndexed { index, card ->
                if (card.poiId == intent.poiId) {
                    selectedPage = index
                    return@forEachIndexed
                }
            }
            // The field is updated even to -1, which makes scrollToEvent treat the next target as
            // unselected.
            this@PoiMapDetailCommonHorizontalCardAssem.selectedPage = selectedPage
            // Only a found index that differs from the current page moves the pager; otherwise no
            // scroll is posted.
            if (selectedPage >= 0 && pager?.currentItem != selectedPage) {
                pager?.let { HandlerHook.viewPost(it) { pager?.currentItem = selectedPage } }
            }
        }
        AssemEventBinder.selectSubscribe(this, pageVM, TargetPoiProperty, null) {
                intent -> scrollToEvent(intent)
        }
        pageVM.pageParams.observe(this) {
            // Only the value 1 turns auto-scroll on; a missing log-params object turns it off.
            autoScrollEnabled = it?.iLogParams?.isAutoScroll == 1
        }

        val fragment = FragmentFinder.findFragment(this)
        // Without a host fragment, the card ability is not registered, and other components cannot
        // reach updateSpecifiedCard through it.
        if (fragment != null) {
            AbilityLocator.register(FragmentUtils.abilityScopeOf(fragment, null), object : PoiMapDetailHorizontalCardAbility {
                override fun updateCard(poiId: String?, hasCollect: Boolean) {
                    updateSpecifiedCard(poiId, hasCollect)
                }
            }, PoiMapDetailHorizontalCardAbility::class.java, null, null)
        }

        runCatching {
            val eventBus = EventBus.getDefault()
            // The registration check keeps this object from being registered twice; bus errors are
            // swallowed.
            if (!eventBus.isRegistered(this)) {
                eventBus.register(this)
            }
        }

        if (PoiMapCardExperiment.isEnabled()) {
            // The focused-place property is subscribed with an empty handler when the experiment
            // is on.
            AssemEventBinder.selectSubscribe(this, pageVM, FocusedPoiProperty, null) { }
        }
    }

    /**
     * Finds the pager cell whose payload has this poiId, maps a copy of the stored card with the
     * new collect flag, and swaps it in at the same index. The copy goes only to the cell, and
     * cards keeps its earlier value.
     */
    fun updateSpecifiedCard(poiId: String?, hasCollect: Boolean) {
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("card_view updateSpecifiedCard, poiId: ").append(poiId).append(' '))
        pager?.viewItemOperator?.state?.currentItems()?.forEachIndexed { index: Int, listItem: ListItem ->
            val cellData = (listItem as? SlashCellItem)?.model?.payload as? PoiCardCellData ?: return@forEachIndexed
            if (cellData.poiId != poiId) {
                return@forEachIndexed
            }

            val hasReason = cards?.any { StringUtils.isNotEmpty(it.aiSummary?.recommendationText) } ?: false
            cards?.find {
                it.poiId == poiId
            }?.let { poiCard ->
                val poiDataList = PoiCardCellMapper.map(
                    listOf(poiCard.copy(hasCollect = hasCollect)),
                    hasReason, pageVM, filterVM, AbilityLocator.scopeOf(this@PoiMapDetailCommonHorizontalCardAssem)
                )
                if (poiDataList != null) {
                    // Only the first mapped item is used, since exactly one card was passed in.
                    poiDataList.firstOrNull()?.let { poiData ->
                        pager?.viewItemOperator?.state?.replaceItem(index, poiData)
                    }
                }
            }
        }
    }

    /**
     * Registered in the fragment's ability scope so other components can push a collect change
     * into a single card.
     */
    interface PoiMapDetailHorizontalCardAbility : Ability2 {
        fun updateCard(poiId: String?, hasCollect: Boolean)
    }
}
