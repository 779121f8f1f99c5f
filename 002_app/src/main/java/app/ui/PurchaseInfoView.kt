/*
 * Shows purchase-button content as two stacked horizontal rows, a primary and a secondary one,
 * filled with price, text, marquee and divider item views. `bindSections` detaches every child of
 * a row into the shared `recycledViews` pool and rebuilds the row through `createItemView`, which
 * takes a view of the needed class from the pool before creating a new one. The secondary row may
 * be left as it is when it would hold one unchanged marquee. The theme style sets the background,
 * and for style 4 the sub-text colors. The enabled state sets alpha and can still allow a click
 * while disabled.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import java.util.LinkedList
import online.lihon.tiktok.R

class PurchaseInfoView(
    context: Context, attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet, 0) {
    val primaryRow: LinearLayout
    val secondaryRow: LinearLayout
    /**
     * Pool of detached children from both rows; `createItemView` removes whatever it reuses, so
     * one view is never handed to two rows.
     */
    val recycledViews = LinkedList<View>()
    /**
     * When true, `onTouchEvent` still calls `performClick` on a view that is disabled but
     * clickable.
     */
    var supportClickWhenDisable = false
    /**
     * Starts at 0; `applyThemeStyle` only acts on a value different from this one.
     */
    var themeStyle = 0

    companion object {
        val paddingSize = DimenUtils.toPx(DpConverter.toDp(8))
        val radius = DpConverter.toDp(200).toFloat()
    }

    init {
        setPadding(paddingSize, 0, paddingSize, 0)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Runs before the rows exist; it only touches this view's background and corner radius.
        applyThemeStyle(ThemeTypeProvider.current())
        primaryRow = LinearLayout(context).apply {
            // Both -2 values are `WRAP_CONTENT`.
            applyLayoutParams(LinearLayout.LayoutParams(-2, -2))
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(primaryRow)
        secondaryRow = LinearLayout(context).apply {
            applyLayoutParams(LinearLayout.LayoutParams(-2, -2))
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(secondaryRow)
    }

    /**
     * Returns null for a PRICE item without price info, a TEXT item with null or empty text, or a
     * model of the wrong class. MARQUEE and DIVIDER always yield a view.
     */
    fun createItemView(item: ListItem5, single: Boolean, inSecondaryRow: Boolean, productId: String?): View? {
        var view: View? = null
        when (item.itemType) {
            SkuItemType.PRICE -> {
                if (item !is PriceItemModel) return null
                val priceInfo = item.priceInfo ?: return null
                // PRICE, TEXT and MARQUEE draw from the same `PurchaseTextView` pool, so
                // `setStyle` runs again on every reused view.
                val available = recycledViews.find { it is PurchaseTextView }?.also(recycledViews::remove)
                view = available as? PurchaseTextView ?: PurchaseTextView(context)
                view.setStyle(null, null, inSecondaryRow, single, false)
                view.setText(SpannableUtils.formatPrice(priceInfo))
            }
            SkuItemType.TEXT -> {
                if (item !is TextItemModel) return null
                val text = item.text
                if (text == null || text.isEmpty()) return null
                val available = recycledViews.find { it is PurchaseTextView }?.also(recycledViews::remove)
                view = available as? PurchaseTextView ?: PurchaseTextView(context)
                // Only theme style 4 takes both sub-text colors from theme attributes; other
                // styles pass null.
                val normalSubTextColor = if (themeStyle == 4) view.context.resolveAttr(R.attr.a2a) else null
                val callSubTextColor = if (themeStyle == 4) view.context.resolveAttr(R.attr.a2d) else null
                view.setStyle(
                    normalSubTextColor,
                    callSubTextColor,
                    inSecondaryRow,
                    single,
                    false
                )
                view.setText(text)
                view.bindText(productId, if (!inSecondaryRow) "buy_button_desc" else "buy_button_sub_desc")
            }
            SkuItemType.MARQUEE -> {
                // No type check here: a non-marquee model gives null text but still returns a
                // view.
                val itemModel = item as? MarqueeItemModel
                val text = itemModel?.text
                val available = recycledViews.find { it is PurchaseTextView }?.also(recycledViews::remove)
                view = available as? PurchaseTextView ?: PurchaseTextView(context)
                view.setStyle(null, null, inSecondaryRow, single, true)
                view.setText(text)
                view.bindMarquee(productId, if (!inSecondaryRow) "buy_button_desc" else "buy_button_sub_desc")
            }
            SkuItemType.DIVIDER -> {
                val available = recycledViews.find { it is DividerView }?.also(recycledViews::remove)
                view = when (available) {
                    is DividerView -> available
                    else -> DividerView(context)
                }
            }
        }
        return view
    }

    /**
     * ORs the per-row flags. For example, text only in the secondary row and price only in the
     * primary row gives (true, true).
     */
    fun lineFlags(): Pair<Boolean, Boolean> {
        val (hasText1, hasPrice1) = primaryRow.checkTextFlags()
        val (hasText2, hasPrice2) = secondaryRow.checkTextFlags()
        return Pair(hasText1 || hasText2, hasPrice1 || hasPrice2)
    }

    fun bindSections(data: PurchaseInfoModel, productId: String?) {
        val reuseSameMarquee = PurchaseInfoConfig.reuseSameMarquee.value
        // Detached children are kept for reuse by createItemView
        while (primaryRow.childCount > 0) {
            val childAt = primaryRow.getChildAt(0)
            childAt.removeFromParent(primaryRow)
            recycledViews.add(childAt)
        }
        // True only for exactly one primary item and no secondary items. For example, sizes 1 and
        // 0 give true, while 1 and 1 give false.
        val primarySingle = data.primarySections.size == 1 && data.secondarySections.isEmpty()
        data.primarySections.forEach { item ->
            createItemView(item, primarySingle, false, productId)?.also(primaryRow::addView)
        }
        // A single marquee whose text did not change is left running
        var skipSecondaryRowRefresh = false
        if (reuseSameMarquee && data.secondarySections.size == 1) {
            val item = data.secondarySections.lastOrNull()
            if (item?.itemType == SkuItemType.MARQUEE) {
                val newText = (data.secondarySections.lastOrNull() as? MarqueeItemModel)?.text
                // Compares the current first child's text, in string form, with the new marquee
                // text.
                val oldText = (secondaryRow.getChildAt(0) as? PurchaseTextView)?.text
                if (newText == oldText.toString()) {
                    skipSecondaryRowRefresh = true
                }
            }
        }
        if (!skipSecondaryRowRefresh) {
            // Otherwise the secondary row is emptied into the pool and rebuilt, with every item
            // styled as not single.
            while (secondaryRow.childCount > 0) {
                val childAt = secondaryRow.getChildAt(0)
                childAt.removeFromParent(secondaryRow)
                recycledViews.add(childAt)
            }
            data.secondarySections.forEach { item ->
                createItemView(item, false, true, productId)?.also(secondaryRow::addView)
            }
        }
    }

    fun applyThemeStyle(themeStyle: Int) {
        if (themeStyle != this.themeStyle) {
            this.themeStyle = themeStyle
            background = createBackground(themeStyle, context)
            // Background and radius are rebuilt only when the style actually changes.
            radius(radius)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Handles only a release whose coordinates do not exceed the view's width and height, and
        // consumes it.
        if (supportClickWhenDisable && isEnabled.not() && isClickable && event != null && event.action == MotionEvent.ACTION_UP && event.x <= width && event.y <= height) {
            performClick()
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled view is drawn at 40% opacity; `refresh` runs before the alpha is applied.
        val alpha = if (enabled) 1f else 0.4f
        refresh()
        setAlpha(alpha)
    }
}
