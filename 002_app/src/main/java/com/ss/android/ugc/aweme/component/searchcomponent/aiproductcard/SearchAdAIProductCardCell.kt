/*
 * Fills a recycled list cell with one product from a search ad AI product card and turns taps on
 * it into tracked ad clicks. onCreateItemView inflates the layout, and onItemViewCreated looks up
 * the child views once into nullable fields. onBindItemView then reads those fields to size the
 * card, load the cover, fill the title, two tag lines, the summary with highlights and the button.
 * It then wires the click handlers and logs a show event. Every click path first calls
 * notifyAgentClick and then trackCardClick, which logs the click and opens the ad target.
 */
package com.ss.android.ugc.aweme.component.searchcomponent.aiproductcard

import app.ui.AiProductItemCell
import app.ui.AttrColorResolver
import app.ui.AttrResolver
import app.ui.CardImageLoadListener
import app.ui.CardLongClickListener
import app.ui.ComponentCache
import app.ui.ComponentViewBinder
import app.ui.CornerRounding
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventBuilderFactory
import app.ui.ImageLoader
import app.ui.LayoutInflaterUtils
import app.ui.StringBuilderUtils
import app.ui.TagBlockRenderer
import app.ui.TagIconRenderer
import app.ui.TagLabelRenderer
import app.ui.TagPriceRenderer
import app.ui.TagSpacerRenderer
import app.ui.TagTextRenderer
import app.ui.TextStyleSpan
import app.ui.ViewUtils

import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView

import online.lihon.tiktok.R

/**
 * The view fields are assigned in onItemViewCreated and are null-checked on every use during
 * binding, so a layout that lacks one of the ids just leaves that part unbound.
 */
class SearchAdAIProductCardCell : PowerCell<AiProductItemCell>() {
    @JvmField
    var container: ViewGroup? = null
    @JvmField
    var coverImage: SmartImageView? = null
    @JvmField
    var titleView: TuxTextView? = null
    @JvmField
    var secondLineContainer: LinearLayout? = null
    @JvmField
    var thirdLineContainer: LinearLayout? = null
    @JvmField
    var summaryView: TuxTextView? = null
    @JvmField
    var buttonTextView: TuxTextView? = null
    @JvmField
    var buttonIconView: TuxIconView? = null
    @JvmField
    var dividerView: View? = null
    /**
     * Reset to false on every bind that has a product item; the image load listener receives this
     * cell.
     */
    @JvmField
    var hasImageLayout = false
    /**
     * Shared by every bindTagLine call, so the renderer list is built at most once per cell and
     * then reused across blocks, lines and later binds.
     */
    @JvmField
    val rendererCache = ComponentCache()

    /**
     * Rebuilds one tag row from scratch and hides it when the line is null or has no blocks. A
     * block is skipped without adding a separator when no renderer matches it or its renderer
     * returns null. For example, blocks [A, B, C] where B has no renderer give A, separator, C.
     */
    fun bindTagLine(container: LinearLayout?, line: AITagLine?) {
        if (line == null || line.blocks.isNullOrEmpty()) {
            if (container != null) {
                ViewUtils.setLinearLayoutVisibility(View.GONE, container)
            }
            return
        }
        if (container != null) {
            ViewUtils.setLinearLayoutVisibility(View.VISIBLE, container)
        }
        if (container == null) return
        // Cells are recycled, so the views from the previous bind must be cleared first or the
        // tags would pile up across binds.
        ViewUtils.removeAllViews(container)
        val blocks = line.blocks ?: return
        // A missing separator type counts as 0, which picks the dot separator below.
        val separatorType = line.separatorType ?: 0
        var first = true
        for (block in blocks) {
            // A negative mode uses the lazily created default renderers; otherwise the list is cached on first use
            val renderers: List<TagBlockRenderer> = if (rendererCache.mode < 0) {
                rendererCache.defaultRenderers.value
            } else {
                rendererCache.renderers ?: listOf(
                    TagTextRenderer(),
                    TagIconRenderer(),
                    TagPriceRenderer(),
                    TagLabelRenderer(),
                    TagSpacerRenderer()
                ).also { rendererCache.renderers = it }
            }
            // The first renderer whose matches accepts the block wins, so the list order sets the
            // priority when more than one could match.
            val renderer = renderers.firstOrNull { it.matches(block) } ?: continue
            val view = renderer.render(container, block) ?: continue
            // first only becomes false after a view is really added, so n rendered views get
            // exactly n-1 separators between them.
            if (!first) {
                val context = container.context
                // Type 1 puts a 4dp by 4dp Space between tags. Any other value puts a middle-dot
                // text with 4dp margins on each side, centered vertically.
                val separatorView: View = if (separatorType == 1) {
                    Space(context).apply {
                        ViewUtils.setSpaceLayoutParams(
                            this,
                            LinearLayout.LayoutParams(
                                DpConverter.round(DimenUtils.dpToPx(4)),
                                DpConverter.round(DimenUtils.dpToPx(4))
                            )
                        )
                    }
                } else {
                    TuxTextView(context).apply {
                        text = "·"
                        // The dot keeps its default text color when the attribute does not
                        // resolve.
                        AttrResolver.resolveAttr(R.attr.a2a, context)?.let { setTextColor(it) }
                        val params = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            marginStart = DpConverter.round(DimenUtils.dpToPx(4))
                            marginEnd = DpConverter.round(DimenUtils.dpToPx(4))
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        ViewUtils.setTextLayoutParams(this, params)
                        setTuxFont(61)
                    }
                }
                container.addView(separatorView)
            }
            container.addView(view)
            first = false
        }
    }

    /**
     * Sends a "result_ad" "click" event carrying the given refer, the product id and the component
     * type. The component type falls back to "search_ad_card_list" when the model type is null. It
     * then opens the ad with the product's jump data. A null item still sends the event, with null
     * values.
     */
    fun trackCardClick(refer: String) {
        val builder = StringBuilderUtils.builder()
            .append("SearchAdAIProductCardCell [trackCardClick], refer = ")
            .append(refer)
            .append(",cid = ")
        val item = this.item
        val adData = item?.adComponentData?.adData
        StringBuilderUtils.build(builder.append(adData?.getCreativeIdStr()))
        val logPb = EventBuilderFactory.create("result_ad", "click", adData)
        logPb.putString(refer, "refer")
        logPb.putParam(item?.productItem?.productId, "product_id")
        logPb.putParam(item?.anoleComponent?.model?.type ?: "search_ad_card_list", "component_type")
        logPb.send()

        val jumpData = item?.productItem?.jumpData
        val context = itemView.context
        ComponentViewBinder.openAdClick(context, item?.adComponentData, null, refer, null, jumpData, null)
    }

    /**
     * Does nothing without a bound item; otherwise hands itemView to the item's agent listener, if
     * one is set.
     */
    fun notifyAgentClick() {
        val item = this.item ?: return
        item.agentEventListener?.onItemClick(itemView)
    }

    override fun onBindItemView(item: AiProductItemCell) {
        val cell = item
        super.onBindItemView(cell)

        // Cards that are not full width get a fixed 262dp width, and full-width cards fill the
        // parent. The cast assumes itemView already has layout params.
        if (!cell.fullWidth) {
            val lp = itemView.layoutParams as ViewGroup.LayoutParams
            lp.width = DpConverter.round(DimenUtils.dpToPx(262))
            ViewUtils.setLayoutParams(itemView, lp)
        } else {
            val lp = itemView.layoutParams as ViewGroup.LayoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            ViewUtils.setLayoutParams(itemView, lp)
        }

        // The cover gets 12-radius corners, a 1dp border and an overlay color from the theme,
        // applied again on each bind.
        coverImage?.hierarchy?.let { hierarchy ->
            val params = CornerRounding().apply {
                overlayColor = AttrColorResolver.resolveColor(R.attr.a0p, itemView.context)
                setBorderWidth(DimenUtils.dpToPx(1.0f))
                setCornerRadius(12.0f)
            }
            hierarchy.roundingParams = params
        }
        coverImage?.let { img ->
            val color = AttrColorResolver.resolveColor(R.attr.a0q, itemView.context)
            // This solid-color placeholder shows until the image loads, and it is what remains
            // when there is no URL.
            img.setPlaceholderImage(ColorDrawable(color))
        }

        val productItem = cell.productItem
        if (productItem != null) {
            val imagePath = productItem.image?.imageUrl
            // A missing width or height defaults to 72dp. For example, an image with width 100 and
            // no height is laid out as dpToPx(100) by dpToPx(72), rounded.
            val imageW = productItem.image?.width ?: 72
            val imageH = productItem.image?.height ?: 72
            hasImageLayout = false
            coverImage?.let { img ->
                val lp = img.layoutParams as ViewGroup.LayoutParams
                lp.width = DpConverter.round(DimenUtils.dpToPx(imageW))
                lp.height = DpConverter.round(DimenUtils.dpToPx(imageH))
                ViewUtils.setLayoutParams(img, lp)
            }
            // A null or empty URL skips the load entirely.
            if (!imagePath.isNullOrEmpty()) {
                ImageLoader.load(imagePath).apply {
                    setContext(itemView.context)
                    setTag("anole_search_ai_product_card_image")
                    into(coverImage)
                    setListener(CardImageLoadListener(this@SearchAdAIProductCardCell))
                }
            }

            val title = productItem.title
            titleView?.let { view ->
                view.setText(title)
                view.setTextColor(AttrColorResolver.resolveColor(R.attr.a2b, view.context))
                view.setTuxFont(52)
            }
            titleView?.let {
                // The text is set even when empty; the view is then just hidden.
                ViewUtils.setTextVisibility(it, if (!title.isNullOrEmpty()) View.VISIBLE else View.GONE)
            }

            // Second line tags
            bindTagLine(secondLineContainer, productItem.secondLine)

            // Third line tags
            bindTagLine(thirdLineContainer, productItem.thirdLine)

            val summary = productItem.summary
            if (!summary.isNullOrEmpty()) {
                summaryView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                val highlights = productItem.summaryHighlight
                if (!highlights.isNullOrEmpty()) {
                    summaryView?.let { view ->
                        // Highlight ranges are given in code points and get a background color and a bold style
                        val spanned = SpannableString(summary)
                        // The highlight ranges count code points, not UTF-16 chars, so their
                        // bounds are checked against this count. For example, "a😀b" has 4 chars
                        // but 3 code points, and range 1..2 maps to chars 1..3, covering the whole
                        // emoji.
                        val cpCount = summary.codePointCount(0, summary.length)
                        for (range in highlights) {
                            // A missing begin means the start of the summary; a missing end drops
                            // the range.
                            val begin = range.begin ?: 0
                            val end = range.end ?: continue
                            // Ranges outside 0..cpCount, empty ranges and reversed ranges are
                            // skipped, which keeps offsetByCodePoints within bounds.
                            if (begin >= 0 && begin <= cpCount && end >= 0 && end <= cpCount && begin < end) {
                                val jStart = summary.offsetByCodePoints(0, begin)
                                val jEnd = summary.offsetByCodePoints(0, end)
                                val bgSpan = BackgroundColorSpan(
                                    AttrColorResolver.resolveColor(R.attr.a0m, itemView.context)
                                )
                                // Each setSpan failure is swallowed on its own, so a bad
                                // background span still lets the bold span and the later ranges
                                // apply.
                                try {
                                    spanned.setSpan(bgSpan, jStart, jEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (_: Throwable) { }
                                val styleSpan = TextStyleSpan(62, true)
                                try {
                                    spanned.setSpan(styleSpan, jStart, jEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                                } catch (_: Throwable) { }
                            }
                        }
                        view.setText(spanned)
                    }
                } else {
                    // Without highlights, the plain summary is set with no spans.
                    summaryView?.text = summary
                }
            } else {
                summaryView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
            }

            // Button
            when (productItem.button?.buttonType) {
                1 -> { // text button
                    // The button is non-null here, because a null button yields a null type, which
                    // falls to the else branch.
                    val btnText = productItem.button!!.buttonText
                    buttonTextView?.let { ViewUtils.setTextVisibility(it, View.VISIBLE) }
                    buttonIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                    buttonTextView?.text = btnText
                    // The text button is capped at 200dp wide.
                    buttonTextView?.let { ComponentViewBinder.setMaxWidth(it, DimenUtils.dpToPx(200)) }
                }
                2 -> { // icon button
                    buttonTextView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                    buttonIconView?.let { ViewUtils.setIconVisibility(it, View.VISIBLE) }
                    buttonIconView?.let { ComponentViewBinder.setMaxWidth(it, DimenUtils.dpToPx(200)) }
                }
                else -> {
                    buttonIconView?.let { ViewUtils.setIconVisibility(it, View.GONE) }
                    buttonTextView?.let { ViewUtils.setTextVisibility(it, View.GONE) }
                }
            }
        }

        // The divider follows cell.hasDivider even when the cell has no product item.
        dividerView?.let {
            ViewUtils.setVisibility(if (cell.hasDivider) View.VISIBLE else View.GONE, it)
        }

        // The item view, cover, summary, text button and icon button all share this handler with
        // refer "search_ai_item". Each view gets its own long-click listener with a distinct
        // number.
        ViewUtils.setOnClickListener(View.OnClickListener {
            notifyAgentClick()
            trackCardClick("search_ai_item")
        }, itemView)
        itemView.setOnLongClickListener(CardLongClickListener(this, 24))
        coverImage?.let {
            ViewUtils.setImageClickListener(it, View.OnClickListener {
                notifyAgentClick()
                trackCardClick("search_ai_item")
            })
        }
        coverImage?.setOnLongClickListener(CardLongClickListener(this, 25))
        summaryView?.let {
            ViewUtils.setTextClickListener(it, View.OnClickListener {
                notifyAgentClick()
                trackCardClick("search_ai_item")
            })
        }
        summaryView?.setOnLongClickListener(CardLongClickListener(this, 26))
        buttonTextView?.let {
            ViewUtils.setTextClickListener(it, View.OnClickListener {
                notifyAgentClick()
                trackCardClick("search_ai_item")
            })
        }
        buttonTextView?.setOnLongClickListener(CardLongClickListener(this, 27))
        buttonIconView?.let {
            ViewUtils.setIconClickListener(it, View.OnClickListener {
                notifyAgentClick()
                trackCardClick("search_ai_item")
            })
        }
        buttonIconView?.setOnLongClickListener(CardLongClickListener(this, 23))

        // The show event is sent on every bind, so rebinding a recycled cell logs it again.
        trackCardShow()
    }

    /**
     * Logs the same fields as trackCardClick, but as an "othershow" event with the refer fixed to
     * "search_ai_item", and it opens nothing.
     */
    private fun trackCardShow() {
        val builder = StringBuilderUtils.builder()
            .append("SearchAdAIProductCardCell [trackCardShow],cid = ")
        val item = this.item
        val adData = item?.adComponentData?.adData
        StringBuilderUtils.build(builder.append(adData?.getCreativeIdStr()))
        val logPb = EventBuilderFactory.create("result_ad", "othershow", adData)
        logPb.putString("search_ai_item", "refer")
        logPb.putParam((item?.productItem)?.productId, "product_id")
        logPb.putParam(((item?.anoleComponent)?.model)?.type ?: "search_ad_card_list", "component_type")
        logPb.send()
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // The view is inflated without attaching it, so the parent only supplies the layout params
        // and the list adds the view itself.
        val view = LayoutInflaterUtils.inflate(parent.context, R.layout.pw, parent, false)
        return view
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // Each lookup yields null when the id is missing from the layout, and the binding code
        // then skips that view.
        container = itemView.findViewById(R.id.asa)
        coverImage = itemView.findViewById(R.id.mfi)
        titleView = itemView.findViewById(R.id.tv_title)
        secondLineContainer = itemView.findViewById(R.id.o7u)
        thirdLineContainer = itemView.findViewById(R.id.o98)
        summaryView = itemView.findViewById(R.id.tv_summary)
        buttonTextView = itemView.findViewById(R.id.dew)
        buttonIconView = itemView.findViewById(R.id.lym)
        dividerView = itemView.findViewById(R.id.gaf)
    }
}
