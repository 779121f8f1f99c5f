/*
 * Renders one row per SKU attribute from a PdpSkuState and reuses the inflated rows and their
 * value containers across calls. bindSkuOptions first matches the row count to the options, then
 * picks one of two renderers for each attribute. One is a horizontal RecyclerView of ColorSkuItem
 * entries, driven by a subclass-supplied SkuOptionAdapter and updated through SkuItemDiffCallback.
 * The other is a HorizontalScrollView of TextView chips, styled by selection, availability and
 * dimming. Subclasses supply the row layout, chip views, adapter and selection handling. A chip
 * tap only calls onSkuSelected and scrolls, so chip styling follows the next state passed to
 * bindSkuOptions.
 */
package app.ui

import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.Collections
import kotlin.math.roundToInt
import online.lihon.tiktok.R

abstract class SkuOptionsPanel(
    view: View,
    val context: HostActivity
) {
    /**
     * Null when the view has no R.id.mvz child, and bindSkuOptions then does nothing.
     */
    val rowsLayout: LinearLayout? = view.findViewById(R.id.mvz)
    /**
     * Cached view lookups for each row, aligned by index with the children of rowsLayout.
     */
    var rows: List<SkuOptionRow>? = null

    open fun innerPaddingPx(): Int = 8.dpToPx().roundToInt()
    open fun outerPaddingPx(): Int = 16.dpToPx().roundToInt()

    fun bindSkuOptions(state: PdpSkuState?) {
        val layout = rowsLayout ?: return
        // A null state, or one for which hasNoOptions holds, hides the whole block.
        if (state == null || hasNoOptions(state)) {
            layout.visibility = View.GONE
            return
        }
        layout.visibility = View.VISIBLE
        val options = state.skuOptions
        val count = options.size
        // Rows are added with attachToRoot true and removed only from the end, so surviving rows
        // keep their positions and value containers. For example, going from 3 to 2 options drops
        // only the third row.
        while (layout.childCount < count) {
            context.layoutInflater.inflate(getItemLayoutId(), layout, true)
        }
        while (layout.childCount > count) {
            layout.removeViewAt(layout.childCount - 1)
        }
        // Because rows change only at the end, an unchanged count means the same child views, so
        // the cached lookups stay valid.
        if (rows == null || rows?.size != count) {
            rows = List(count) { idx ->
                val row = layout.getChildAt(idx)
                SkuOptionRow(
                    title = row.findViewById(R.id.tv_attr_title),
                    selectedValue = row.findViewById(R.id.tv_selected_value),
                    valuesContainer = row.findViewById(R.id.ioc)
                )
            }
        }
        // density holds outerPaddingPx(), the start and end padding of each value strip, not a
        // screen density.
        val density = outerPaddingPx()
        val currentRows = rows ?: return
        options.forEachIndexed { index, option ->
            val rowHolder = ListProtector.get(currentRows, index)
            // The selected value shown next to the title, or empty when nothing is chosen for this
            // type.
            rowHolder.title.text = "${option.type}:"
            rowHolder.selectedValue.text = state.selectedSkuOptions[option.type] ?: ""

            val colorAttr = option.type
            val isColorLike = colorAttr.equals("color", ignoreCase = true) || colorAttr.equals("colour", ignoreCase = true)
            // Non-colour attributes always use chips. For "color" or "colour" in any case,
            // state.isAcpScene() forces the visual list; otherwise state.renderVisualColor
            // decides, and when that is null, shouldRenderAsColorOptions with the value count
            // decides. For example, "Size" gets chips, while "COLOUR" outside that scene with a
            // null flag is left to the settings.
            val renderAsVisualColor = if (!isColorLike) false else if (state.isAcpScene()) true else state.renderVisualColor
                ?: PdpSkuSettings.shouldRenderAsColorOptions(option.options.size)
            if (renderAsVisualColor) {
                // The container's first child shows which renderer ran last. If it is not a
                // RecyclerView, such as a chip scroll from an earlier bind, the container is
                // cleared and the list is built once.
                var recycler = rowHolder.valuesContainer.getChildAt(0) as? RecyclerView
                if (recycler == null) {
                    rowHolder.valuesContainer.removeAllViews()
                    recycler = RecyclerView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(-1, -2)
                        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                        overScrollMode = View.OVER_SCROLL_NEVER
                        clipToPadding = false
                        setPadding(density, 0, density, 0)
                        // With no item animator, diff and payload notifications rebind in place
                        // without animation.
                        itemAnimator = null
                        isNestedScrollingEnabled = false
                        setHasFixedSize(true)
                    }
                    rowHolder.valuesContainer.addView(recycler)
                }
                recycler.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

                // Builds one ColorSkuItem per value. Variant data comes from the first variant
                // whose matching option equals the value, ignoring case. A variant without that
                // key never matches, which leaves variantId and variantPrice null.
                val colorItems = option.options.map { value ->
                    // Only the first option entry whose key matches the attribute type is compared.
                    val variant = state.variants.firstOrNull { variantState ->
                        val entry = variantState.options.entries.firstOrNull { (key, _) ->
                            key.equals(option.type, ignoreCase = true)
                        }
                        entry?.value.equals(value.value, ignoreCase = true)
                    }
                    // imageUrl falls back to empty, and variantPrice needs both a matched variant
                    // and an entry in variantPrices. Availability needs both availableForSale and
                    // exists.
                    ColorSkuItem(
                        name = value.value,
                        imageUrl = state.optionImageUrls[value.value].orEmpty(),
                        variantId = variant?.id,
                        variantPrice = variant?.id?.let { id -> state.variantPrices[id] },
                        isAvailable = value.availableForSale && value.exists
                    )
                }
                val withImageCount = colorItems.count { it.imageUrl.isNotEmpty() }
                val unavailableCount = colorItems.count { !it.isAvailable }

                val adapter = recycler.adapter as? SkuOptionAdapter
                val resolvedAdapter = if (adapter != null) {
                    // Lists are compared by data-class equality, so only a real change in some
                    // field starts a diff.
                    if (adapter.items != colorItems) {
                        val oldItems = adapter.items
                        // items must be replaced before dispatching, so the binds caused by the
                        // updates read the new list.
                        adapter.items = colorItems
                        // Passing true turns on move detection, so reordered names become moves
                        // instead of remove and insert pairs.
                        val diff = DiffUtil.calculateDiff(
                            SkuItemDiffCallback(oldItems, colorItems),
                            true
                        )
                        diff.dispatchUpdatesTo(adapter)
                    }
                    adapter
                } else {
                    // The adapter is created only when the recycler has none. Its click callback
                    // keeps the attribute type from the bind that created it and reports the
                    // tapped item's name.
                    this.createAdapter(colorItems) { item ->
                        onSkuSelected(option.type, item.name)
                    }.also { recycler.adapter = it }
                }

                // Matched ignoring case; if nothing matches, selectedPosition keeps its old value.
                val selectedIndex = colorItems.indexOfFirst {
                    it.name.equals(state.selectedSkuOptions[option.type], ignoreCase = true)
                }
                if (selectedIndex >= 0) {
                    val previous = resolvedAdapter.selectedPosition
                    resolvedAdapter.selectedPosition = selectedIndex
                    // Both the old and new positions get a "selection" tag, so only their
                    // highlight rebinds. For example, moving from 2 to 0 notifies 2 and then 0,
                    // and an unchanged index is notified twice.
                    if (previous != -1) {
                        resolvedAdapter.notifyItemChanged(previous, Collections.singletonList("selection"))
                    }
                    val current = resolvedAdapter.selectedPosition
                    if (current != -1) {
                        resolvedAdapter.notifyItemChanged(current, Collections.singletonList("selection"))
                    }
                }
                val dimmed = isDimmed(state)
                // Every item is rebound with the "dim" tag, but only when the flag actually flips.
                if (resolvedAdapter.isDimmed != dimmed) {
                    resolvedAdapter.isDimmed = dimmed
                    resolvedAdapter.notifyItemRangeChanged(0, resolvedAdapter.itemCount, Collections.singletonList("dim"))
                }
            } else {
                val container = rowHolder.valuesContainer
                // Reuses the chip scroll from an earlier bind; anything else in the container is
                // discarded.
                val existingScroll = container.getChildAt(0) as? HorizontalScrollView
                val scroll: ViewGroup
                val row: LinearLayout?
                if (existingScroll == null) {
                    container.removeAllViews()
                    scroll = HorizontalScrollView(context).apply {
                        layoutParams = FrameLayout.LayoutParams(-1, -2)
                        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                        isHorizontalScrollBarEnabled = false
                        overScrollMode = View.OVER_SCROLL_NEVER
                        clipToPadding = false
                    }
                    row = LinearLayout(context).apply {
                        layoutParams = ViewGroup.LayoutParams(-2, -2)
                        layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                        orientation = LinearLayout.HORIZONTAL
                        setPadding(density, 0, density, 0)
                    }
                    scroll.addView(row)
                    container.addView(scroll)
                } else {
                    scroll = existingScroll
                    // If the scroll's child is not a LinearLayout, row is null and no chips are
                    // drawn.
                    row = existingScroll.getChildAt(0) as? LinearLayout
                }
                scroll.layoutDirection = View.LAYOUT_DIRECTION_LOCALE
                if (row != null) {
                    row.layoutDirection = View.LAYOUT_DIRECTION_LOCALE

                    val inner = innerPaddingPx()
                    // margin becomes each chip's top and bottom padding, while inner is its side
                    // padding. spacing is the start margin of every chip after the first.
                    val margin = 8.dpToPx().roundToInt()
                    val spacing = 12.dpToPx().roundToInt()
                    val optionCount = option.options.size
                    val primary = resolveAttrColor(R.attr.a2a)
                    val outline = resolveAttrColor(R.attr.nt)
                    // An alpha of 102 out of 255 gives the primary colour at 40% opacity, used for
                    // unavailable values.
                    val muted = ColorUtils.setAlphaComponent(primary, 102)
                    // As with rows, chips are appended or trimmed only at the end, so each kept
                    // TextView keeps its background drawable.
                    while (row.childCount < optionCount) {
                        row.addView(createTextView().apply {
                            layoutParams = LinearLayout.LayoutParams(-2, -2)
                            minWidth = 40.dpToPx().roundToInt()
                            minimumWidth = 40.dpToPx().roundToInt()
                            gravity = Gravity.CENTER
                            setTextColor(primary)
                            setPadding(inner, margin, inner, margin)
                        })
                    }
                    while (row.childCount > optionCount) {
                        row.removeViewAt(row.childCount - 1)
                    }

                    option.options.forEachIndexed { idx, value ->
                        val chip = row.getChildAt(idx) as TextView
                        chip.text = value.value
                        // Compared ignoring case; when this type has no selection, the nullable
                        // equals returns false, so no chip is selected.
                        val selected = state.selectedSkuOptions[option.type].equals(value.value, ignoreCase = true)
                        if (idx > 0) {
                            val lp = chip.layoutParams as ViewGroup.MarginLayoutParams
                            lp.marginStart = spacing
                            chip.layoutParams = lp
                        }
                        // The chip's existing GradientDrawable is reused, so restyling changes it
                        // in place. Otherwise, for example on the first bind, a new one with 8 dp
                        // corners is made.
                        val bg = chip.background as? GradientDrawable ?: GradientDrawable().apply {
                            cornerRadius = 8.dpToPx()
                        }
                        val isAvailable = value.availableForSale && value.exists
                        // The fill is always transparent. A selected chip gets a 1.5 dp primary
                        // border; an unselected available chip gets a 1 dp outline border; an
                        // unselected unavailable chip gets a 1 dp dashed muted border with 4 dp
                        // dashes and gaps. Unavailable text is always muted and struck through.
                        if (selected) {
                            bg.setColor(Color.TRANSPARENT)
                            bg.setStroke(1.5f.dpToPx().roundToInt(), primary)
                            if (isAvailable) {
                                chip.setTextColor(primary)
                                // Clearing the flag matters because reused chips may still carry
                                // strikethrough from an earlier state.
                                chip.paintFlags = chip.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            } else {
                                chip.setTextColor(muted)
                                chip.paintFlags = chip.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        } else {
                            if (isAvailable) {
                                bg.setColor(Color.TRANSPARENT)
                                bg.setStroke(1.dpToPx().roundToInt(), outline)
                                chip.setTextColor(primary)
                                chip.paintFlags = chip.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                            } else {
                                bg.setColor(Color.TRANSPARENT)
                                bg.setStroke(1.dpToPx().roundToInt(), muted, 4.dpToPx(), 4.dpToPx())
                                chip.setTextColor(muted)
                                chip.paintFlags = chip.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                            }
                        }
                        // When dimmed, unselected chips fade to 40% while the selected one stays
                        // opaque.
                        chip.alpha = if (isDimmed(state) && !selected) 0.4f else 1f
                        // The background is assigned only when the drawable is new, since a reused
                        // one has already been changed in place.
                        if (chip.background !== bg) {
                            chip.background = bg
                        }
                        // Each bind replaces the listener. A tap reports the choice and scrolls so
                        // the chip's left edge sits at the scroll origin.
                        chip.setOnClickListener {
                            onSkuSelected(option.type, value.value)
                            scroll.scrollTo(chip.left, 0)
                        }
                    }
                }
            }
        }
    }

    /**
     * Overridable check for hiding the block; by default only an empty option list hides it.
     */
    open fun hasNoOptions(state: PdpSkuState): Boolean = state.skuOptions.isEmpty()

    /**
     * Never dims by default. When it returns true, unselected chips fade and the adapter gets a
     * "dim" update.
     */
    open fun isDimmed(state: PdpSkuState): Boolean = false

    /**
     * The layout inflated once per attribute row. It must contain the tv_attr_title,
     * tv_selected_value and ioc views that bindSkuOptions looks up.
     */
    abstract fun getItemLayoutId(): Int

    abstract fun onSkuSelected(optionType: String, value: String)

    abstract fun createTextView(): TextView

    abstract fun createAdapter(
        items: List<ColorSkuItem>,
        onItemClick: (ColorSkuItem) -> Unit
    ): SkuOptionAdapter

    /**
     * The attribute must resolve to either a colour value or a colour resource. A literal colour
     * is returned directly; otherwise resourceId is passed to getColor, which throws if the
     * attribute did not resolve and left resourceId at 0.
     */
    fun resolveAttrColor(attrResId: Int): Int {
        val typedValue = TypedValue()
        context.theme.resolveAttribute(attrResId, typedValue, true)
        return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
            typedValue.data
        } else {
            context.getColor(typedValue.resourceId)
        }
    }
}
