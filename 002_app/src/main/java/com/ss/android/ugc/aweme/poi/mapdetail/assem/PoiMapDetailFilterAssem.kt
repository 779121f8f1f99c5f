/*
 * Builds and drives a horizontal bar of filter chips for the map detail page, and shows the bar
 * only in the nearby map mode. onViewCreated links the page, filter and area-filter view models to
 * each other and finds the bar's views. It then sets their layout direction and subscribes to page
 * filter state, filter options, area selection, filter events and filter requests. Chips are made
 * by createChip and styled by bindSortChip or bindAreaChip. Picking a value goes through
 * showSelectionSheet, which opens a single-selection bottom sheet under the owning fragment.
 */
package com.ss.android.ugc.aweme.poi.mapdetail.assem

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.sheet.selectsheet.TuxSingleSelectionSheet
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiFeedCenterRecallArea
import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiFeedFilterOption
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailAreaFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailFilterVM
import com.ss.android.ugc.aweme.poi.mapdetail.viewmodel.PoiMapDetailPageVM
import common.AreaFilterStateAreaProp
import common.AreaFilterStateSelectionProp
import common.AreaFilterVmSelector
import common.AssemScopes
import common.AssemVMFactories
import common.AssemVMLazyFactory
import common.AttrResolver
import common.CustomVisibleAnimatableTextView
import common.DefaultVMStore
import app.ui.DialogHolder5
import app.ui.DimenUtils
import app.ui.DpConverter
import common.FilterOptionsObserver
import common.FilterPageSelector
import common.FilterStateEventProp
import common.FilterStateOptionsProp
import common.FilterStateRequestProp
import common.FilterVmSelector
import app.ui.FragmentUtils3
import common.LazyFactory
import common.LazyValue
import app.ui.MapModeEnum
import common.NavAction
import common.NavActions
import app.ui.NavIconAction
import app.ui.NavTitle
import common.PageStateFilterProp
import app.ui.RtlUtils
import common.SimpleEffectHintItem
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.TuxIconParams
import common.ViewCompatHelper
import common.ViewStyleHelper
import common.ViewUtils
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS620S0100000_25_I1
import lambdas.ViewModelClassBinder
import online.lihon.tiktok.R

class PoiMapDetailFilterAssem : UIContentAssem() {

    // View references
    var filterScrollView: HorizontalScrollView? = null
    /**
     * Row that holds the chips; map mode makes it visible or gone, while its scroll parent only
     * gets the layout direction.
     */
    var filterContainer: LinearLayout? = null
    /**
     * Sort chip reference, null until set; bindSortChip gives such a chip its own colour attribute
     * and background.
     */
    var sortChip: CustomVisibleAnimatableTextView? = null
    /**
     * Area chip reference, null until set; bindAreaChip is the matching styler.
     */
    var areaChip: CustomVisibleAnimatableTextView? = null
    /**
     * Last known recall area and filter option list, both null until set.
     */
    var recallArea: PoiFeedCenterRecallArea? = null
    var filterOptions: List<PoiFeedFilterOption>? = null

    /**
     * Chip views keyed by an Int; LinkedHashMap keeps insertion order, so iterating it follows the
     * order in which chips were added.
     */
    val chipViews: MutableMap<Int, CustomVisibleAnimatableTextView> = LinkedHashMap()

    /**
     * Text for each chip under the same Int keys as chipViews, also in insertion order.
     */
    val chipTexts: MutableMap<Int, String> = LinkedHashMap()

    // ViewModel lazy declarations
    val pageVM: PoiMapDetailPageVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailPageVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailPageVM::class, 237),
        FilterPageSelector.INSTANCE,
        null,
        true
    )
    /**
     * Resolved lazily from the shared store with its own selector on first read; onViewCreated
     * reads it first when handing it to pageVM.
     */
    val filterVM: PoiMapDetailFilterVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailFilterVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailFilterVM::class, 238),
        FilterVmSelector.INSTANCE,
        null,
        true
    )
    /**
     * Also lazy; onViewCreated attaches it to filterVM and subscribes to its area and selection
     * props together.
     */
    val areaFilterVM: PoiMapDetailAreaFilterVM by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.defaultOwner(this, PoiMapDetailAreaFilterVM::class),
        DefaultVMStore.INSTANCE,
        AssemVMFactories.DEFAULT,
        ViewModelClassBinder(PoiMapDetailAreaFilterVM::class, 239),
        AreaFilterVmSelector.INSTANCE,
        null,
        true
    )

    /**
     * LazyFactory builds the sort sheet only on first access, so no sheet exists until something
     * reads this value.
     */
    val sortSheet: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 669))

    /**
     * Area sheet, created lazily in the same way from a separate AwS528S0100000_25_I1 instance.
     */
    val areaSheet: LazyValue = LazyFactory.create(AwS528S0100000_25_I1(this, 671))

    /**
     * The bar starts with the sort key "sort_by_recommend"; it is a var, so it can be replaced
     * later.
     */
    var defaultSortKey = "sort_by_recommend"

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // These links are set before any subscription below, so a callback that runs right away
        // already finds filterVM on pageVM and areaFilterVM on filterVM.
        pageVM.filterVM = filterVM
        filterVM.areaFilterVM = areaFilterVM

        filterContainer = view.findViewById(R.id.icu)
        filterScrollView = view.findViewById(R.id.icq)

        // Follow the layout direction of the current locale
        if (RtlUtils.isRtl(view.context)) {
            filterContainer?.layoutDirection = View.LAYOUT_DIRECTION_RTL
            filterScrollView?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            filterContainer?.layoutDirection = View.LAYOUT_DIRECTION_LTR
            filterScrollView?.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }

        // Show filter bar only in AccNearby mode
        if (pageVM.mapMode == MapModeEnum.ACC_NEARBY) {
            ViewUtils.visible(filterContainer)
        } else {
            // In any other mode the row is removed from layout rather than just hidden, so it
            // takes no space.
            ViewUtils.gone(filterContainer)
        }

        // The page filter state and filter options subscriptions pass no extra config.
        SubscribeHelper.subscribe(this, pageVM, PageStateFilterProp.INSTANCE, null, AwS590S0100000_25_I1(this, 259), 6)
        SubscribeHelper.subscribe(this, filterVM, FilterStateOptionsProp.INSTANCE, null, FilterOptionsObserver(this), 6)

        val model = areaFilterVM
        // Area and selection are watched as a pair, so the callback gets both values together; the
        // scope depends on whether the area view model is used in a reused scene.
        selectSubscribe(
            model,
            AreaFilterStateAreaProp.INSTANCE,
            AreaFilterStateSelectionProp.INSTANCE,
            AssemScopes.fromReusedScene(model.usedInReusedScene),
            null,
            AwS620S0100000_25_I1(this, 33)
        )

        val vm = filterVM
        val config = SubscribeConfig2<Any?>()
        // Only the event subscription is marked sticky; the others pass a null config.
        config.sticky = true
        SubscribeHelper.subscribe(this, vm, FilterStateEventProp.INSTANCE, config, AwS590S0100000_25_I1(this, 255), 4)
        SubscribeHelper.subscribe(this, filterVM, FilterStateRequestProp.INSTANCE, null, AwS590S0100000_25_I1(this, 257), 6)
    }

    /**
     * Create a chip TextView that calls [onClick] with itself when clicked.
     */
    fun createChip(
        text: String,
        onClick: (CustomVisibleAnimatableTextView) -> Unit
    ): CustomVisibleAnimatableTextView {
        // The chip is built on the container view's context, so this needs the assem's view to
        // exist.
        val chip = CustomVisibleAnimatableTextView(getContainerView().context, null, 6)
        val params = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val endSpacing: Int = 8
        // 8dp serves both as the margin after each chip and as its end padding; start padding is
        // 12dp and vertical padding is 5dp.
        params.marginEnd = DimenUtils.roundToInt(DpConverter.dpToPx(endSpacing))
        ViewCompatHelper.setLayoutParams(chip, params)
        // Width stops at 180dp, and with one line and an end ellipsis a long label is cut instead
        // of widening the chip.
        chip.maxWidth = DimenUtils.roundToInt(DpConverter.dpToPx(180))
        val paddingStart = DimenUtils.roundToInt(DpConverter.dpToPx(12))
        val verticalPadding: Int = 5
        chip.setPaddingRelative(
            paddingStart,
            DimenUtils.roundToInt(DpConverter.dpToPx(verticalPadding)),
            DimenUtils.roundToInt(DpConverter.dpToPx(endSpacing)),
            DimenUtils.roundToInt(DpConverter.dpToPx(verticalPadding))
        )
        chip.setTuxFont(52)
        // Gap between the text and the chevron end icon that the bind methods add.
        chip.compoundDrawablePadding = DimenUtils.roundToInt(DpConverter.dpToPx(4))
        chip.text = text
        chip.maxLines = 1
        chip.ellipsize = TextUtils.TruncateAt.END
        ViewStyleHelper.applyDefaultStyle(chip, null)
        // The listener passes the chip itself, so one callback can tell which chip was tapped.
        ViewCompatHelper.setClickListener({ onClick(chip) }, chip)
        return chip
    }

    /**
     * Styles a chip as the sort selector: a 16dp chevron-down end icon, icon and text tinted from
     * attribute a2a, and background cyo.
     */
    fun bindSortChip(cva: CustomVisibleAnimatableTextView, text: String) {
        val renderParams = TuxIconParams()
        renderParams.iconRes = R.raw.icon_chevron_down
        val iconSize: Int = 16
        renderParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(iconSize))
        renderParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(iconSize))
        renderParams.tintColor = AttrResolver.resolveColor(R.attr.a2a, getContainerView().context)
        renderParams.tintColorAttr = R.attr.a2a
        cva.setEndIcon(renderParams)
        cva.setText(text)
        val textColor: Int? = AttrResolver.resolveColor(R.attr.a2a, getContainerView().context)
        // If the attribute resolves to null, the text colour falls back to 0.
        cva.setTextColor(textColor ?: 0)
        cva.setBackgroundResource(R.drawable.cyo)
    }

    /**
     * Same steps as bindSortChip but with attribute a2c and background cyn, so the area chip looks
     * different from the sort chip.
     */
    fun bindAreaChip(cva: CustomVisibleAnimatableTextView, text: String) {
        val renderParams = TuxIconParams()
        renderParams.iconRes = R.raw.icon_chevron_down
        val iconSize: Int = 16
        renderParams.width = DimenUtils.roundToInt(DpConverter.dpToPx(iconSize))
        renderParams.height = DimenUtils.roundToInt(DpConverter.dpToPx(iconSize))
        renderParams.tintColor = AttrResolver.resolveColor(R.attr.a2c, getContainerView().context)
        renderParams.tintColorAttr = R.attr.a2c
        cva.setEndIcon(renderParams)
        cva.setText(text)
        val textColor: Int? = AttrResolver.resolveColor(R.attr.a2c, getContainerView().context)
        cva.setTextColor(textColor ?: 0)
        cva.setBackgroundResource(R.drawable.cyn)
    }

    /**
     * Show a single selection bottom sheet with a close button for the given items.
     */
    fun showSelectionSheet(
        title: String,
        items: List<SimpleEffectHintItem>,
        onItemSelected: (SimpleEffectHintItem) -> Unit
    ) {
        // Each call takes its sheet from a new DialogHolder5, so every call shows a fresh sheet.
        val holder = DialogHolder5()
        val sheet: TuxSingleSelectionSheet = holder.sheet
        val nav = NavActions()
        val navTitle = NavTitle()
        navTitle.message = title
        nav.title = navTitle
        val closeAction = NavIconAction()
        closeAction.applyXButtonTheme()
        closeAction.icon = R.raw.icon_x_mark_small
        // The close icon's click handler is bound to the sheet itself, not to this assem.
        closeAction.onClick(AwS528S0100000_25_I1(sheet, 670))
        nav.leftActions(arrayOf<NavAction>(closeAction))
        nav.hasStartDivider = false
        sheet.navActions = nav
        // Items start flush with the sheet's start edge.
        sheet.itemContainerPaddingStart = 0
        sheet.items = items
        // The caller's callback is wrapped before it is set, and the sheet reports the picked
        // SimpleEffectHintItem through it.
        sheet.onItemSelected = AwS559S0100000_25_I1(onItemSelected, 306)
        // If no hosting fragment or child fragment manager is found, nothing is shown and no error
        // is raised; the title doubles as the fragment tag.
        val fragment: Fragment? = FragmentUtils3.findFragment(this)
        if (fragment != null) {
            val childFragmentManager: FragmentManager? = fragment.childFragmentManager
            if (childFragmentManager != null) {
                sheet.show(childFragmentManager, title)
            }
        }
    }
}
