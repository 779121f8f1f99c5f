/*
 * Draws one tab of a filter bar as a chip and, when the chip is tapped, opens a bottom sheet for
 * picking filter values. onItemViewCreated wires the click: an item that is the very same object
 * as tabVM.regionTab opens the single-choice region sheet, and any other item opens the
 * multi-choice category sheet. Each sheet first resets the page view model's filter state, tells
 * the listener and asks the map ability to refresh. It then builds its options from the filtered
 * card response. Sheet callbacks call onBindItemView again, so the chip is redrawn from the item's
 * selected flag and selectedText.
 */
package com.ss.android.ugc.aweme.poi.revisit.view

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitNavTabViewModel
import com.ss.android.ugc.aweme.poi.revisit.vm.PoiRevisitViewModel

import shared.AbilityFinder
import shared.ActivityScope
import shared.ActivityUtils
import shared.BaseFragmentActivity
import shared.FragmentScope
import shared.HostScope
import shared.LayoutInflaterProxy
import shared.MultiSelectionSheetBuilder
import shared.NavAction
import shared.NavBarConfig
import app.ui.NavIconAction
import shared.NavTabItem
import app.ui.NavTitle
import shared.SelectionItem
import shared.SheetScope
import shared.SingleSelectionSheetBuilder
import shared.ThemeUtils
import shared.VMArgumentsFactory
import shared.ViewClickUtils

class PoiRevisitNavTabFilterCell : PowerCell<NavTabItem>() {
    /**
     * These views stay null until onItemViewCreated looks them up, and every use goes through ?.,
     * so binding before then changes nothing.
     */
    var backgroundView: View? = null
    var labelView: TuxTextView? = null
    var iconView: TuxIconView? = null

    // The delegate is built for the scope the view model is resolved in.
    val pageVM: PoiRevisitViewModel by run {
        // With scope set to ActivityScope, the when takes its ActivityScope branch, which keys the
        // view model by the class's full Java name and ties it to the activity rather than to this
        // cell.
        val scope: Any = ActivityScope
        val vmClass = PoiRevisitViewModel::class
        val keyProducer = { vmClass.java.name }
        val argumentsAcceptor = { args: Any? -> args }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this }
            )
            is FragmentScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                // Lazy, so resolveOwner runs only on the first access and its result is reused by
                // every owner lambda below.
                val owner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { vmClass.java }, keyProducer, VMArgumentsFactory(), { owner.value }, { owner.value },
                    hostProducer, argumentsAcceptor, { owner.value }, { owner.value }, { owner.value }
                )
            }
            SheetScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this }
            )
            HostScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, null, null, { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Resolved the same way as pageVM; its categoryTab and regionTab drive both the click routing
     * and which sheet options start selected.
     */
    val tabVM: PoiRevisitNavTabViewModel by run {
        val scope: Any = ActivityScope
        val vmClass = PoiRevisitNavTabViewModel::class
        val keyProducer = { vmClass.java.name }
        val argumentsAcceptor = { args: Any? -> args }
        when (scope) {
            ActivityScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this }
            )
            is FragmentScope -> {
                val ownerProducer = { this }
                val hostProducer = { this }
                val owner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { vmClass.java }, keyProducer, VMArgumentsFactory(), { owner.value }, { owner.value },
                    hostProducer, argumentsAcceptor, { owner.value }, { owner.value }, { owner.value }
                )
            }
            SheetScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, { this }, null, { this }
            )
            HostScope -> AssemVMLazy(
                { vmClass.java }, keyProducer, { it }, { this }, { this }, { this },
                argumentsAcceptor, null, null, { this }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * This order sets the sort order of the category sheet; categoryIndexMap turns a name into its
     * position, for example "Hotel" to 2.
     */
    val categories = listOf("Food and Drink", "Travel", "Hotel", "Beauty", "Leisure", "Others")
    val categoryIndexMap = categories.withIndex().associate { it.value to it.index }

    /**
     * Known category keys map to a localized string; an unknown key, or a cell with no context,
     * gives an empty label.
     */
    fun getCategoryLabel(category: String): String {
        when (category) {
            "Food and Drink" -> return context?.getString(2131846046) ?: ""
            "Travel" -> return context?.getString(2131846045) ?: ""
            "Hotel" -> return context?.getString(2131846047) ?: ""
            "Beauty" -> return context?.getString(2131846048) ?: ""
            "Leisure" -> return context?.getString(2131846049) ?: ""
            "Others" -> return context?.getString(2131846050) ?: ""
            else -> return ""
        }
    }

    fun showCategorySheet(model: NavTabItem) {
        // The reset, listener call and map refresh all run before the options are read, so the
        // options come from the reset state.
        val filterState = pageVM.filterState
        PoiRevisitViewModel.resetState(filterState.state, null)
        filterState.listener?.onCategoryChanged(filterState)
        pageVM.abilityOwner?.let {
            AbilityFinder.find(it, IPoiRevisitMapAssemAbility::class.java, null)?.refreshMap()
        }

        // For example, key categories [Travel, Others, Food and Drink, Travel, null, Pets] become
        // [Travel, Others, Food and Drink, Pets] after mapNotNull and distinct. They then sort to
        // Food and Drink (0), Travel (1), Others (5), Pets (Integer.MAX_VALUE), and Pets gets an
        // empty label.
        val cards = pageVM.getFilteredCardResponse(true, false, false)?.poiCardList
            ?.mapNotNull { it.keyCategory }
            ?.distinct()?.sortedBy { categoryIndexMap[it] ?: Integer.MAX_VALUE }

        // If there is no category tab or no selection, every option starts unselected.
        val selectedCategories = tabVM.categoryTab?.selectedCategories

        // A null response or card list gives an empty option list rather than an error.
        val items = cards?.map {
            SelectionItem(
                label = getCategoryLabel(it),
                isSelected = selectedCategories?.contains(it) ?: false,
                key = it
            )
        } ?: listOf()

        val TITLE = context?.getString(2131846054) ?: ""
        val MESSAGE = context?.getString(2131846056) ?: ""
        val ACTION = context?.getString(2131846057) ?: ""

        // Declared before the builder so the close action's lambda can capture it; a close tap
        // before the assignment below does nothing because of ?.
        var sheet: DialogFragment? = null
        val builder = MultiSelectionSheetBuilder()
        val navBar = NavBarConfig()
        val navTitle = NavTitle()
        navTitle.text = TITLE
        navBar.title = navTitle
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = online.lihon.tiktok.R.raw.icon_x_mark_small
        closeAction.setOnClick { sheet?.dismiss() }
        navBar.setActions(arrayOf<NavAction>(closeAction))
        navBar.showDivider = false
        builder.sheet.navBar = navBar
        builder.sheet.displayMode = 0
        builder.sheet.options = items
        builder.sheet.description = MESSAGE
        // None of these three callbacks writes a selection into model; each only redraws the chip
        // from the model's current state.
        builder.sheet.onSelectionChanged = { onBindItemView(model) }
        builder.sheet.buttonText = ACTION
        builder.sheet.dismissListener = DialogInterface.OnDismissListener { onBindItemView(model) }
        builder.sheet.onButtonClick = { onBindItemView(model) }
        sheet = builder.sheet

        // The sheet appears only for a BaseFragmentActivity with a fragment manager; otherwise
        // nothing is shown, although the filter reset and map refresh have already run.
        val activity = ActivityUtils.getActivity(itemView.context)
        if (activity is BaseFragmentActivity) {
            activity.supportFragmentManager?.let {
                sheet?.show(it, "PoiRevisitFilterCell")
            }
        }
    }

    /**
     * Follows the same reset, refresh and build steps as the category sheet, but offers a single
     * choice.
     */
    fun showRegionSheet(model: NavTabItem) {
        val filterState = pageVM.filterState
        PoiRevisitViewModel.resetState(filterState.state, null)
        filterState.listener?.onRegionFilterChanged(filterState)
        pageVM.abilityOwner?.let {
            AbilityFinder.find(it, IPoiRevisitMapAssemAbility::class.java, null)?.refreshMap()
        }

        val cards = pageVM.getFilteredCardResponse(false, true, true)?.poiCardList
        // Region names are deduplicated in first-seen order and not sorted, so [A, B, A] gives [A,
        // B]. Cards with no geo info or level-two name are dropped.
        val transformedCards = cards?.mapNotNull { it.poiGeoInfo?.l2?.geoName }?.distinct()
        val selectedRegion = tabVM.regionTab?.selectedText

        val items = transformedCards?.map {
            // Because the names are distinct, at most one option matches selectedRegion; if it is
            // null, none do.
            SelectionItem(label = it, isSelected = it == selectedRegion)
        } ?: listOf()

        // Captured by the close action before it is assigned, as in the category sheet.
        var sheet: DialogFragment? = null
        val TITLE = context?.getString(2131846055) ?: ""

        val builder = SingleSelectionSheetBuilder()
        val navBar = NavBarConfig()
        val navTitle = NavTitle()
        navTitle.text = TITLE
        navBar.title = navTitle
        val closeAction = NavIconAction()
        closeAction.applyDefaultStyle()
        closeAction.iconRes = online.lihon.tiktok.R.raw.icon_x_mark_small
        closeAction.setOnClick { sheet?.dismiss() }
        navBar.setActions(arrayOf<NavAction>(closeAction))
        navBar.showDivider = false
        builder.sheet.navBar = navBar
        builder.sheet.displayMode = 0
        builder.sheet.options = items
        builder.sheet.dismissListener = DialogInterface.OnDismissListener { onBindItemView(model) }
        builder.sheet.onOptionSelected = { onBindItemView(model) }
        sheet = builder.sheet

        val activity = ActivityUtils.getActivity(itemView.context)
        if (activity is BaseFragmentActivity) {
            activity.supportFragmentManager?.let {
                sheet?.show(it, "PoiRevisitFilterCell")
            }
        }
    }

    /**
     * Shows the chosen value when there is one, falling back to the tab title. Text and icon both
     * take the same theme color.
     */
    fun bindSelected(model: NavTabItem) {
        backgroundView?.setBackgroundResource(online.lihon.tiktok.R.drawable.czi)
        labelView?.text = model.selectedText ?: model.title

        // With no context the color stays null and the label keeps whatever color it had before.
        val textColor = context?.let { ctx ->
            ThemeUtils.resolveColor(online.lihon.tiktok.R.attr.a0n, ctx)
        }
        textColor?.let {
            labelView?.setTextColor(it)
        }
        val iconColor = context?.let { ctx ->
            ThemeUtils.resolveColor(online.lihon.tiktok.R.attr.a0n, ctx)
        }
        iconColor?.let {
            iconView?.setTintColor(it)
        }
    }

    /**
     * Always shows the plain title; text and icon use two different theme attributes.
     */
    fun bindUnselected(model: NavTabItem) {
        backgroundView?.setBackgroundResource(online.lihon.tiktok.R.drawable.czj)
        labelView?.text = model.title

        val textColor = context?.let { ctx ->
            ThemeUtils.resolveColor(online.lihon.tiktok.R.attr.a2c, ctx)
        }
        textColor?.let {
            labelView?.setTextColor(it)
        }
        val iconColor = context?.let { ctx ->
            ThemeUtils.resolveColor(online.lihon.tiktok.R.attr.a2d, ctx)
        }
        iconColor?.let {
            iconView?.setTintColor(it)
        }
    }

    /**
     * The selected flag alone picks between the two visual states.
     */
    override fun onBindItemView(item: NavTabItem) {
        super.onBindItemView(item)
        // Any exception thrown while binding is caught here and does not leave this method.
        try {
            if (item.selected) {
                bindSelected(item)
            } else {
                bindUnselected(item)
            }
        } catch (e: Exception) {
            "something was wrong with onBindItemView, e.message=${e.message}"
        }
    }

    /**
     * Inflated with attachToRoot false, so the list, not this call, adds the view to parent.
     */
    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterProxy.inflate(
            LayoutInflaterProxy.from(parent.context), online.lihon.tiktok.R.layout.eea, parent, false
        )
    }

    /**
     * The views must be found before the click listener can use them, which is why this order is
     * kept.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        backgroundView = itemView.findViewById(online.lihon.tiktok.R.id.pt6)
        labelView = itemView.findViewById(online.lihon.tiktok.R.id.vph)
        iconView = itemView.findViewById(online.lihon.tiktok.R.id.vpf)
        backgroundView?.let { view ->
            ViewClickUtils.setOnClick(view) {
                // If no item is bound yet, the tap is ignored.
                val model = item ?: return@setOnClick
                // This checks identity, so only the exact regionTab instance opens the region
                // sheet; an equal copy would open the category sheet.
                if (model === tabVM.regionTab) {
                    showRegionSheet(model)
                } else {
                    showCategorySheet(model)
                }
            }
        }
    }
}
