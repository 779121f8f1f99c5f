/*
 * Shows one sale property's values as a two-row image grid in a RecyclerView, scrolling either
 * vertically or horizontally, with each value drawn by SeaSkuImageSpecItemCell. bindItem stores
 * the item and its prop and sizes the list. It replaces the layout manager only when orientation
 * or item size changes, then sets padding and decoration for the chosen mode. In vertical mode it
 * also sets up a scroll indicator, whose bar position comes from scrollOffset and contentWidth
 * through updateScrollIndicator. onItemViewCreated registers the item cell type and subscribes to
 * show events. Both that subscription and bindItem call observeSkuValues, which submits the items
 * using the shared view model's state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.image

import android.graphics.drawable.GradientDrawable
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.SaleProp
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.specs.bigimage.group.TwoRowHorizontalLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.specs.bigimage.group.TwoRowVerticalLayoutManager
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.SeaSkuSpecViewModel
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.SeaSkuBaseCell
import common.ActivityScope
import common.AssemEventBinder
import common.AttrResolver
import common.CheckoutModule
import common.CustomScope
import common.DefaultScope
import common.DefaultStateFactory
import common.DensityUtils
import common.DimensionUtils
import common.FragmentScope
import common.ScreenUtils2
import common.ShowEventType
import app.ui.SkuPropTextItem
import common.SpecItemDecoration
import common.SpecLayoutKey
import app.ui.SpecLayoutMeasurer
import common.ViewUtils
import app.ui.ViewVisibility
import common.applyPadding
import online.lihon.tiktok.R

class SeaSkuImageSpecCell : SeaSkuBaseCell() {

    companion object {
        /**
         * Gap in pixels (8dp, rounded) passed as both spacing arguments to the two-row layout
         * managers.
         */
        @JvmField
        val SPACING = DensityUtils.round(DimensionUtils.dp(8))

        /**
         * Bottom padding given to itemView in both layout modes.
         */
        @JvmField
        val itemMargin = DensityUtils.round(DimensionUtils.dp(8))
    }

    /**
     * Copied from the item's layoutSpec in bindItem; selects the layout manager, the padding and
     * whether the scroll indicator is shown.
     */
    @JvmField
    var isVerticalLayout: Boolean = false

    /**
     * Running sum of horizontal dx reported by the scroll listener, reset to 0 whenever a new
     * layout manager is installed.
     */
    @JvmField
    var scrollOffset: Int = 0

    /**
     * Last bound item; bindItem returns early when the new item is equal to it, so an equal rebind
     * changes nothing.
     */
    @JvmField
    var boundItem: SkuPropTextItem? = null

    /**
     * Orientation and item size of the installed layout manager; a different key forces a new
     * manager.
     */
    @JvmField
    var layoutConfig: SpecLayoutKey? = null

    /**
     * Estimated total grid width in pixels, computed only in vertical mode and used with the list
     * width as the scroll range.
     */
    @JvmField
    var contentWidth: Int = 0

    /**
     * Built once from the first branch that matches scope, which is DefaultScope here, with this
     * cell passed to each owner lambda and the class name as key.
     */
    val specViewModel: SeaSkuSpecViewModel by run {
        val scope: Any = DefaultScope
        val viewModelClass = SeaSkuSpecViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val stateReducer: (Any?) -> Any? = { it }
        when {
            scope == DefaultScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                stateReducer,
                { this@SeaSkuImageSpecCell },
                null,
                { this@SeaSkuImageSpecCell }
            )
            scope is CustomScope -> {
                val ownerFactory = { this@SeaSkuImageSpecCell }
                val hostFactory = { this@SeaSkuImageSpecCell }
                val viewModelClassFactory = { viewModelClass.java }
                val scopedOwner = lazy { scope.resolveOwner(ownerFactory) }
                AssemVMLazy(
                    viewModelClassFactory,
                    keyFactory,
                    DefaultStateFactory(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    hostFactory,
                    stateReducer,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                stateReducer,
                { this@SeaSkuImageSpecCell },
                null,
                { this@SeaSkuImageSpecCell }
            )
            scope == FragmentScope -> AssemVMLazy(
                { viewModelClass.java },
                keyFactory,
                { it },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                { this@SeaSkuImageSpecCell },
                stateReducer,
                null,
                null,
                { this@SeaSkuImageSpecCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Does nothing until bindItem has set boundItem and saleProp, or when the value list is null
     * or empty, so show events that arrive before binding submit nothing.
     */
    fun observeSkuValues() {
        val item = boundItem ?: return
        val prop = saleProp ?: return
        val values = prop.salePropValueList ?: return
        if (values.isEmpty()) return
        AssemEventBinder.withState(specViewModel) { state ->
            recyclerView?.submitSpecItems(item, values, state)
        }
    }

    /**
     * Maps scrollOffset over the range contentWidth minus list width onto 24dp of bar travel; e.g.
     * contentWidth 1000, width 600, offset 200 gives ratio 0.5 and a 12dp shift. When the content
     * fits, the range is at most 0, so the bar stays at the start. The ratio is clamped so that
     * out-of-range offsets keep the bar on the track.
     */
    fun updateScrollIndicator() {
        val list = recyclerView ?: return
        val bar = scrollIndicatorBar ?: return
        val maxScroll = contentWidth - list.width
        val scrollRatio = if (maxScroll > 0) scrollOffset.toFloat() / maxScroll else 0f
        val trackWidth = DensityUtils.round(DimensionUtils.dp(24))
        val indicatorTravel = trackWidth * scrollRatio.coerceIn(0f, 1f)
        ViewUtils.setTranslationX(bar, indicatorTravel)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        val recyclerView = recyclerView ?: return
        // Clipping is turned off so items can draw past the list bounds and scroll into the
        // padding added in bindItem.
        recyclerView.clipChildren = false
        recyclerView.clipToPadding = false
        recyclerView.registerCells(SeaSkuImageSpecItemCell::class.java)
        AssemEventBinder.subscribe(this, specViewModel, ShowEventType.INSTANCE, subscriber = {
            observeSkuValues()
        })
    }

    /**
     * The cast throws if item is not a SkuPropTextItem; getSizeGuide below does the same.
     */
    override fun getSaleProp(item: CheckoutModule): SaleProp {
        item as SkuPropTextItem
        return item.saleProp
    }

    override fun getSizeGuide(item: CheckoutModule): SizeGuide? {
        item as SkuPropTextItem
        return item.sizeGuide
    }

    /**
     * Opens the gallery at position clamped to the number of values that have an image; e.g. 3
     * images and position 5 give index 2, and no images give index 0.
     */
    override fun onPositionChanged(position: Int) {
        val prop = saleProp ?: return
        val values = prop.salePropValueList ?: emptyList()
        val imgs = values.mapNotNull { it.image }
        specViewModel.showImageGallery(
            itemView.context,
            position.coerceIn(0, (imgs.size - 1).coerceAtLeast(0)),
            "sku_attr_pic"
        )
    }

    override fun bindItem(item: CheckoutModule, prop: SaleProp) {
        item as SkuPropTextItem
        val recyclerView = recyclerView ?: return
        // The equality check comes before any state is written, so an unchanged item keeps its
        // layout, scroll offset and listeners.
        if (boundItem == item) return
        boundItem = item
        saleProp = prop

        val layoutResult = item.layoutSpec
        isVerticalLayout = layoutResult.isVertical

        val params = recyclerView.layoutParams
        if (params != null) {
            // Layout params are reassigned only when the height differs, which avoids an extra
            // layout pass on rebind.
            if (params.height != layoutResult.listHeight) {
                params.height = layoutResult.listHeight
                ViewUtils.setLayoutParams(recyclerView, params)
            }
        }

        val newKey = SpecLayoutKey(isVerticalLayout, layoutResult.itemWidth, layoutResult.itemHeight)
        // A new manager starts at the beginning of the list, so scrollOffset is zeroed to keep the
        // indicator in line with it.
        if (newKey != layoutConfig || recyclerView.layoutManager == null) {
            recyclerView.layoutManager = if (isVerticalLayout) {
                TwoRowVerticalLayoutManager(layoutResult.itemWidth, layoutResult.itemHeight, SPACING, SPACING)
            } else {
                TwoRowHorizontalLayoutManager(layoutResult.itemWidth, layoutResult.itemHeight, SPACING, SPACING)
            }
            layoutConfig = newKey
            scrollOffset = 0
        }

        if (!isVerticalLayout) {
            // The decoration is created once and kept in cellHelper. It is added only when the
            // list has no decorations, so repeated binds do not stack copies.
            if (cellHelper == null) cellHelper = SpecItemDecoration()
            val decoration = cellHelper
            if (decoration != null && recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(decoration)
            }
            applyPadding(recyclerView, start = DensityUtils.round(DimensionUtils.dp(12)), end = DensityUtils.round(DimensionUtils.dp(12)))
            applyPadding(itemView, bottom = itemMargin)
        } else {
            // Vertical mode removes that same decoration and drops the end padding.
            cellHelper?.let { decoration ->
                recyclerView.removeItemDecoration(decoration)
            }
            applyPadding(recyclerView, start = DensityUtils.round(DimensionUtils.dp(12)), end = 0)
            applyPadding(itemView, bottom = itemMargin)
        }

        val salePropValues = prop.salePropValueList ?: emptyList()
        // Only values with both an id and a value are counted toward the column estimate below.
        val validCount = salePropValues.count { it.propValueId != null && it.propValue != null }

        val scrollList = this.recyclerView
        val track = scrollIndicatorTrack
        val bar = scrollIndicatorBar
        if (scrollList != null && track != null && bar != null) {
            // Old listeners are cleared first, so that each rebind does not add another listener
            // adding dx to scrollOffset.
            scrollList.clearOnScrollListeners()

            if (!isVerticalLayout) {
                ViewVisibility.hide(track)
            } else {
                ScreenUtils2.setVisibility(0, track)

                track.background = GradientDrawable().apply {
                    cornerRadius = 10f
                    // If the colour attribute does not resolve, return@apply leaves the drawable
                    // uncoloured but still rounded.
                    setColor(AttrResolver.resolveColor(R.attr.specScrollTrackColor, itemView.context) ?: return@apply)
                }
                bar.background = GradientDrawable().apply {
                    cornerRadius = 10f
                    setColor(AttrResolver.resolveColor(R.attr.specScrollBarColor, itemView.context) ?: return@apply)
                }

                // Columns of the two-row grid, rounded up
                val columns = (validCount + 1) / 2
                // E.g. validCount 5 gives 3 columns; with itemWidth 100 and an 8dp gap of 21px,
                // contentWidth = 300 + 42 = 342. With no valid values the result is negative, and
                // the indicator stays at 0.
                val columnWidth = SpecLayoutMeasurer.itemWidth(isVerticalLayout)
                contentWidth = (columns * columnWidth + (columns - 1) * DensityUtils.round(DimensionUtils.dp(8))).toInt()

                // Before the first layout the width is 0, which would make the whole contentWidth
                // the scroll range, so the update is posted until after layout.
                if (scrollList.width > 0) {
                    updateScrollIndicator()
                } else {
                    HandlerHook.viewPost(scrollList, Runnable {
                        updateScrollIndicator()
                    })
                }
                scrollList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        scrollOffset += dx
                        updateScrollIndicator()
                    }
                })
            }
        }

        // Submitting last ensures the new layout manager and decoration are in place when items
        // arrive.
        observeSkuValues()
    }
}
