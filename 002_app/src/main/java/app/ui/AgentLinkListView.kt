/*
 * Lays out a single row of numbered link chips inside a LinkTagLayout and folds whatever does not
 * fit into one "more" chip that shows the folded count and a chevron icon. setLinks stores the
 * list, shows or hides the row, and posts the rest of the work on the container. populateLinks
 * spends a width budget item by item, using createItemView and createMoreLink. Both build chips
 * through createLinkView, which returns each view together with its measured width. The width kept
 * free for a "more" chip is computed once per view and reused. Items with a non-empty link are
 * reported to itemAction, with "0" when shown and "1" when folded.
 */
package app.ui

import Y.ACListenerS160S0100000_33_I1
import Y.ARunnableS21S0210000_33_I1
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoLinkItem
import kotlin.jvm.internal.AwS100S0201000_33_I1
import kotlin.jvm.internal.AwS398S0200000_33_I1
import online.lihon.tiktok.R

class AgentLinkListView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    /**
     * Receives the reports for shown and folded items; when null, nothing is reported.
     */
    var itemAction: LinkItemActionListener? = null
    @JvmField
    var links: List<TakoLinkItem>? = null
    @JvmField
    val lazyEnabled = LazyInitConfig.lazyEnabled
    @JvmField
    val maxMoreWidthLazy: Lazy<Int>? = if (lazyEnabled < 0) lazy { getMaxMoreLinkItemWidth() } else null
    @JvmField
    var maxMoreWidthCache: Int? = null

    @JvmField
    val container: LinkTagLayout

    init {
        orientation = VERTICAL
        // The row spans the parent's width (-1) and wraps its height (-2).
        container = LinkTagLayout(context).apply {
            ViewUtils.applyParams(
                this,
                LinearLayout.LayoutParams(-1, -2)
            )
            setGravity(-1)
        }
        addView(container)
    }

    fun setLinks(linkList: List<TakoLinkItem>?, needCheckShow: Boolean) {
        links = linkList
        // The row's visibility is set from the list (8 for null or empty, 0 otherwise) before any
        // chip is built.
        container?.let { ViewUtils.setVisibility(if (linkList.isNullOrEmpty()) 8 else 0, it) }

        container?.let {
            // The flag and the list go to a runnable posted on the container rather than being
            // handled within this call.
            HandlerHook.viewPost(
                it,
                ARunnableS21S0210000_33_I1(
                    this,
                    needCheckShow,
                    linkList,
                    2
                )
            )
        }
    }

    // Adds numbered links while they fit; once the width runs out, the rest collapse into a "more" link.
    fun populateLinks(widthLimit: Int, linkList: List<TakoLinkItem>?) {
        if (linkList.isNullOrEmpty()) return

        // The budget drops by each built chip's width before that chip's fate is decided. A later
        // item is folded once the remaining width is at most the reserved width, unless it is the
        // last item and some width is still left, since nothing follows it. With a limit of 300, a
        // reserved width of 70 and chips of 100, 150 and 90, 50 remains at the second item, so a
        // "2 more" chip replaces items two and three. With chips of 100, 100 and 90, 10 remains at
        // the last item, and that item is still added.
        var remainingWidth = widthLimit
        linkList?.forEachIndexed { index, linkItem ->
            val itemView = createItemView(index, linkItem)?: return@forEachIndexed

            // Reached only when a chip was built; a null chip skips the item and leaves the budget
            // unchanged.
            remainingWidth -= itemView.width
            // The first item is always shown, even when it alone exceeds the limit.
            if (index == INITIAL_INDEX) {
                container?.addView(itemView.view)
                val url = linkItem.link
                if (url.isNotEmpty()) {
                    itemAction?.reportItem(INITIAL_INDEX, linkItem.name, url, "0")
                }
                // When more items wait and no room is left for a "more" chip, the first chip is
                // narrowed to the limit minus the reserved width so both fit. If the "more" chip
                // cannot be built, the loop goes on with the next item.
                if (linkList.size > 1 && remainingWidth <= getMaxMoreLinkWidth()) {
                    itemView.view.setWidth(widthLimit - getMaxMoreLinkWidth())
                    createMoreLink(linkList.size - 1, linkList)?.let {
                        container?.addView(it.view)
                        return
                    }
                }
            } else if (
                (index != linkList.size - 1 || remainingWidth <= 0) &&
                remainingWidth <= getMaxMoreLinkWidth()
            ) {
                // The folded count includes the current item, whose own chip is discarded: at
                // index 1 of 3 items, the label counts 2.
                createMoreLink(linkList.size - index, linkList)?.let {
                    container?.addView(it.view)
                    return
                }
            } else {
                container?.addView(itemView.view)
                val url = linkItem.link
                if (url.isNotEmpty()) {
                    itemAction?.reportItem(index, linkItem.name, url, "0")
                }
            }
        }
    }

    /**
     * Numbers start at 1: "1. name" in left-to-right layouts and "name .1" in right-to-left ones.
     */
    fun createItemView(index: Int, linkItem: TakoLinkItem): LinkItemView? {
        val type = LinkType.NORMAL
        val name = linkItem.name
        val label = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            SpannableStringBuilder().append(name).append(" .").append((index + 1).toString())
        } else {
            SpannableStringBuilder().append((index + 1).toString()).append(". ").append(name)
        }
        return createLinkView(type, label, AwS100S0201000_33_I1(linkItem, this, index, 3))
    }

    fun createMoreLink(remaining: Int, linkList: List<TakoLinkItem>?): LinkItemView? {
        // Returns null without reporting anything when the list is missing or shorter than the
        // requested count.
        if (linkList == null || linkList.size < remaining) return null
        val size = linkList.size
        val arrowIcon = IconSpanBuilder().apply {
            width = DimenUtils.toPx(DpConverter.toDp(16))
            height = DimenUtils.toPx(DpConverter.toDp(16))
            iconRes = R.raw.icon_chevron_down_small_fill
            tintAttr = R.attr.a2d
        }.build(2, context)
        // Reports the last `remaining` items, the ones folded into this chip, with "1" as their
        // flag.
        for (i in (size - remaining) until size) {
            val item = ListProtector.get(linkList, i) as TakoLinkItem
            val url = item.link
            if (url.isNotEmpty()) {
                itemAction?.reportItem(i, item.name, url, "1")
            }
        }
        return createLinkView(
            type = LinkType.MORE,
            label = buildLabel(context.getString(2131851556).format(remaining), arrowIcon),
            action = AwS398S0200000_33_I1(this, linkList, 188)
        )
    }

    fun createLinkView(
        type: LinkType,
        label: CharSequence,
        action: (View) -> Unit
    ): LinkItemView? {
        val context = context ?: return null
        val textView = TuxTextView(context).apply {
            ViewUtils.setParams(
                this,
                LinearLayout.LayoutParams(-2, DimenUtils.toPx(DpConverter.toDp(26)))
            )
            // getNormalViewAt relies on this tag to tell item chips from the "more" chip.
            tag = type.name
            setTextColorRes(R.attr.a2d)
            setBackgroundColor(AttrResolver.resolveColor(R.attr.c7, context) ?: 0)
            setGravity(17)
            setMaxLines(1)
            setEllipsize(TextUtils.TruncateAt.END)
            PaddingUtils.applyHorizontalPadding(DimenUtils.toPx(DpConverter.toDp(6)), this)
            setStartIcon(null, DimenUtils.toPx(DpConverter.toDp(6)), DimenUtils.toPx(DpConverter.toDp(6)))

            ChildCountUtils.applyMargins(this, DpConverter.toDp(5), null, null, null, null)

            ViewPropertyUtils.setFloatProperty(this, 0.0f)
            setTuxFont(62)
            text = label

            ViewUtils.setClickListener(this, ACListenerS160S0100000_33_I1(action, 76))
        }

        // The width is the label's text width plus horizontal padding, start and end margins and 4
        // dp, truncated to an Int. The label is measured as plain text, so an icon span counts as
        // the width of its placeholder character.
        val width = textView.paint.measureText(label.toString()) +
                textView.getPaddingLeft() + textView.getPaddingRight() +
                (textView.layoutParams?.let { if (it is ViewGroup.MarginLayoutParams) it.getMarginStart() else 0 } ?: 0) +
                (textView.layoutParams?.let { if (it is ViewGroup.MarginLayoutParams) it.getMarginEnd() else 0 } ?: 0) +
                DimenUtils.toPx(DpConverter.toDp(4))

        return LinkItemView(textView, width.toInt())
    }

    private fun getMaxMoreLinkWidth(): Int {
        if (lazyEnabled < 0) {
            // The lazy value is computed on first access and then kept.
            return maxMoreWidthLazy!!.value
        }
        // Computes the width on first use and caches it for later calls.
        return maxMoreWidthCache ?: getMaxMoreLinkItemWidth().also { maxMoreWidthCache = it }
    }

    /**
     * Measures an unattached "more" chip labelled with a count of 100 to get the width to reserve,
     * reporting no items. Falls back to 70 dp when no chip can be built.
     */
    fun getMaxMoreLinkItemWidth(): Int {
        val arrowIcon = IconSpanBuilder().apply {
            width = DimenUtils.toPx(DpConverter.toDp(16))
            height = DimenUtils.toPx(DpConverter.toDp(16))
            iconRes = R.raw.icon_chevron_down_small_fill
            tintAttr = R.attr.a2d
        }.build(2, context)
        return createLinkView(
            type = LinkType.MORE,
            label = buildLabel(context.getString(2131851556).format(100), arrowIcon)
        ) { }?.width ?: DimenUtils.toPx(DpConverter.toDp(70))
    }

    companion object {
        const val INITIAL_INDEX = 0

        @JvmStatic
        fun buildLabel(text: String, icon: IconSpan): CharSequence {
            // Appends a one-character placeholder and spans the icon over it; if setting the span
            // throws, the error is swallowed and the label keeps the bare placeholder.
            return SpannableStringBuilder().apply {
                append(text)
                append("x")
                val start = length - 1
                try {
                    setSpan(icon, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Positions count the walked children in order, including a "more" chip. The child at the
     * position is returned only if its tag marks an item chip; otherwise the result is null.
     */
    fun getNormalViewAt(position: Int): View? {
        container?.let { group ->
            ViewGroupChildren(group, 10).forEachIndexed { index, child ->
                if (index == position && child.tag == "NORMAL") {
                    return child
                }
            }
        }
        return null
    }
}
