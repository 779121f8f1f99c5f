/*
 * Renders a product card in the search results and reports clicks and exposure for it.
 * onCreateItemView inflates the layout, onItemViewCreated caches the child views, and
 * onBindItemView lays out the card, picks a display mode, binds the title, prices and image, and
 * wires clicks. Binding stores the item's event sink in eventListener and adds the cell, by weak
 * reference, to the host's refs list; anchor events that reach onAnchorEvent then refresh the
 * promotion anchor. Click, attach and anchor dispatches go through the item's host with
 * eventListener as the target, so each is skipped until a bind has set it. parsePrice splits a
 * price string into symbol and amount for the price builder.
 */
package com.ss.android.ugc.aweme.component.searchcomponent.productcard

import app.ui.ActionWrapper
import app.ui.AnoleEventSink
import app.ui.AttrColorResolver
import app.ui.BooleanUtils4
import app.ui.BusinessCustomizedEvent
import app.ui.BusinessEvent
import app.ui.ComponentViewBinder
import app.ui.ConstraintLayoutParams
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags
import app.ui.ImageLoader
import app.ui.LayoutInflaterUtils
import app.ui.ParsedPrice
import app.ui.PriceTextBuilder
import app.ui.ProductClickData
import app.ui.ProductViewEvent
import app.ui.ReferenceTarget
import app.ui.SearchCardHost
import app.ui.SearchProductCardItem
import app.ui.SellingPointEvent
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.lang.ref.WeakReference
import online.lihon.tiktok.R

/**
 * 搜索页商品卡片 Cell。
 *
 * 通过 SearchProductCardItem 获取数据，View 引用在 onItemViewCreated() 中初始化。
 */
class SearchProductCardCell : PowerCell<SearchProductCardItem>(), ReferenceTarget {

    /**
     * 处理推广锚点事件：请求状态存在时刷新推广锚点区域。
     */
    override fun onAnchorEvent(event: BusinessEvent) {
        when (event) {
            is BusinessCustomizedEvent -> {
                // An event whose data reports the request-status entry as null is ignored; any
                // other customized event rebinds the anchor with fromBinding false, which also
                // reports its exposure.
                if (event.data.isNull("anchor_promotion_info_request_status")) {
                    return
                }
                bindPromotionAnchor(fromBinding = false)
            }
        }
    }

    /**
     * Each view field stays null until onItemViewCreated assigns it, and every later use goes
     * through a safe call.
     */
    var container: ViewGroup? = null
    var coverImage: com.bytedance.lighten.loader.SmartImageView? = null
    var titleText: com.bytedance.tux.input.TuxTextView? = null
    var priceText: com.bytedance.tux.input.TuxTextView? = null
    var originalPriceText: com.bytedance.tux.input.TuxTextView? = null
    var bottomButton: com.bytedance.tux.input.TuxTextView? = null
    var sellingPointView: com.bytedance.tux.input.TuxTextView? = null
    var anchorView: com.bytedance.tux.input.TuxTextView? = null

    /** 当前 Item 关联的事件监听器，供生命周期回调使用 */
    var eventListener: AnoleEventSink? = null

    /**
     * When a listener is bound, a ProductClickData action carrying the id, adapter position and
     * pid is dispatched first, so it is sent even when the click is intercepted below.
     */
    fun onCardClick(productId: String, trackBorderClick: String) {
        val host = eventListener
        if (host != null) {
            item?.host?.dispatch(
                ActionWrapper(
                    ProductClickData(
                        productId,
                        bindingAdapterPosition,
                        item?.productInfo?.pid,
                        4
                    )
                ),
                host
            )
        }

        // An intercepting item passes the track string to its agent listener, and the shared
        // card-click tracking is skipped.
        if (item?.interceptClick == true) {
            item?.agentListener?.onEvent(trackBorderClick)
            return
        }

        ComponentViewBinder.trackCardClick(
            context,
            item?.adData,
            item?.jumpData,
            productId,
            trackBorderClick,
            null,
            item?.productInfo?.pid,
            256
        )
    }

    /**
     * 推广锚点绑定。
     *
     * @param fromBinding true 表示从 onBindItemView 调用；false 表示从锚点事件触发。
     */
    fun bindPromotionAnchor(fromBinding: Boolean) {
        // Does nothing unless the anchor is visible and the ad's promotion info carries optimized
        // selling-point text; otherwise the anchor view keeps its current content.
        if (item?.isAnchorVisible != true) return

        val promotionInfo = item?.adData?.rawAd
            ?.searchAdInfo?.promotionAnchorInfo
        val optText = promotionInfo?.optSellingPointText

        if (optText != null) {
            // 展示优化后的 optSellingPointText 锚点
            anchorView?.apply {
                text = optText
                setTextColor(AttrColorResolver.getAttrColor(R.attr.or, context))
                setTuxFont(62)
            }
            // Linking and the exposure dispatch both need the selling-point and anchor views; if
            // either is missing the method returns right after styling the anchor text.
            val sellingView = sellingPointView ?: return
            val anchor = anchorView ?: return

            ComponentViewBinder.linkViews(sellingView, anchor)

            // 仅在事件触发时上报曝光
            if (!fromBinding) {
                // eventListener is set in onBindItemView, so an event reaching a cell that was
                // never bound dispatches nothing.
                val host = eventListener
                if (host != null) {
                    item?.host?.dispatch(ActionWrapper(SellingPointEvent("opt_selling_point")), host)
                }
            }
        }
    }

    // --- Cell Lifecycle ---

    override fun onCreateItemView(parent: ViewGroup): View {
        return LayoutInflaterUtils.inflate(parent.context, R.layout.q2, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        // 初始化 View 引用
        container = itemView.findViewById(R.id.v9r)
        coverImage = itemView.findViewById(R.id.syu)
        titleText = itemView.findViewById(R.id.syk)
        priceText = itemView.findViewById(R.id.t0a)
        originalPriceText = itemView.findViewById(R.id.t05)
        bottomButton = itemView.findViewById(R.id.dew)
        sellingPointView = itemView.findViewById(R.id.vsu)
        anchorView = itemView.findViewById(R.id.qga)
    }

    override fun onBindItemView(cardItem: SearchProductCardItem) {
        super.onBindItemView(cardItem)

        // 保存事件监听器引用，供点击和曝光上报使用
        eventListener = cardItem.eventSink

        // Only a sink that is a SearchCardHost registers the cell; with any other sink the cell
        // never receives anchor events.
        val cardHost: SearchCardHost? = cardItem.eventSink as? SearchCardHost

        // 注册为锚点事件接收者：先清理旧引用，再加入弱引用
        cardHost?.let { host ->
            host.refs.removeAll { it.get() == this@SearchProductCardCell }
            // The previous removal keeps a rebound cell listed once, and this one drops entries
            // whose cells were garbage-collected. The weak reference lets the host reach the cell
            // without keeping it alive.
            host.refs.removeAll { it.get() == null }
            host.refs.add(WeakReference(this))
        }

        // --- UI 配置 ---

        container?.let { c ->
            ComponentViewBinder.setMarginTop(c, DpConverter.dp(8))
        }
        coverImage?.let { c ->
            ComponentViewBinder.setMarginTop(c, DpConverter.dp(6))
        }

        // The 262dp width applies only when the anchor is hidden; in anchor mode the width from
        // the layout stays. The cast throws if the container's params are not MarginLayoutParams.
        if (item?.isAnchorVisible != true) {
            // 普通模式 — 卡片容器固定为 262dp 宽度
            container?.let { c ->
                val mlp = c.layoutParams as ViewGroup.MarginLayoutParams
                mlp.width = DimenUtils.dpToPx(
                    DpConverter.dp(262)
                )
                ViewUtils.setLayoutParams(c, mlp)
            }
        }

        // With the flag off, visibility and maxLines are not touched here and keep whatever values
        // the views already had.
        if (FeatureFlags.productCardEnabled) {
            if (item?.isHidden == true) {
                // 隐藏价格行，标题最多 3 行并垂直居中
                priceText?.let { ViewUtils.setVisible(it, View.GONE) }
                originalPriceText?.let { ViewUtils.setVisible(it, View.GONE) }
                titleText?.maxLines = 3
                titleText?.let { tv ->
                    val plp = tv.layoutParams as ViewGroup.LayoutParams
                    // The constraints are set only for constraint-layout params; params of any
                    // other type are written back unchanged.
                    if (plp is ConstraintLayoutParams) {
                        // 0 表示约束到父布局
                        plp.bottomToBottom = 0
                        plp.topToTop = 0
                        plp.bottomMargin = DimenUtils.dpToPx(
                            DpConverter.dp(8)
                        )
                    }
                    ViewUtils.setLayoutParams(tv, plp)
                }
            } else {
                val sp = item?.productInfo?.sellingPointText
                // Selling-point mode needs text that is non-null and passes hasText; otherwise the
                // standard price mode below is used.
                val useSellingPointText = sp != null && BooleanUtils4.hasText(sp)

                if (useSellingPointText) {
                    // sellingPointText 模式 — 隐藏价格行，显示 sellingPointText
                    priceText?.let { ViewUtils.setVisible(it, View.GONE) }
                    originalPriceText?.let { ViewUtils.setVisible(it, View.GONE) }
                    sellingPointView?.let { spv ->
                        ViewUtils.setVisible(spv, View.VISIBLE)
                        spv.text = item?.productInfo?.sellingPointText
                        item?.productInfo?.sellingPointTextColorStyle?.let { cs ->
                            when (cs.toInt()) {
                                1 -> {
                                    spv.setTextColor(
                                        AttrColorResolver.getAttrColor(
                                            R.attr.a2c,
                                            spv.context
                                        )
                                    )
                                    spv.setTuxFont(61)
                                }

                                2 -> {
                                    spv.setTextColor(
                                        AttrColorResolver.getAttrColor(
                                            R.attr.or,
                                            spv.context
                                        )
                                    )
                                    spv.setTuxFont(62)
                                }
                            }
                        }
                    }

                    // 记录原始卖点文本
                    item?.adData?.rawAd?.searchAdInfo?.promotionAnchorInfo
                        ?.setOriginalText(item?.productInfo?.sellingPointText)
                } else {
                    // 标准模式 — 显示价格行，隐藏 sellingPointText，标题最多 2 行
                    priceText?.let { ViewUtils.setVisible(it, View.VISIBLE) }
                    originalPriceText?.let { ViewUtils.setVisible(it, View.VISIBLE) }
                    sellingPointView?.let { ViewUtils.setVisible(it, View.GONE) }
                    titleText?.maxLines = 2
                }
            }
        }

        // Data binding
        val d = item

        // Bind title
        titleText?.text = d?.title

        // Bind price
        val priceInfo = parsePrice(d?.price ?: "")
        // An empty string matches neither pattern in parsePrice, so a missing price yields a null
        // amount.
        val originalPriceInfo = parsePrice(d?.originalPrice ?: "")
        // This holds when the current price has no amount but the original price does. For
        // example, price "" with original "$19.99" shows "$19.99" in the a2a color and hides the
        // price line. Otherwise the price uses a2a and the original uses a2d, marked as
        // discounted.
        val hasDiscount = priceInfo.amount.isNullOrEmpty() && !originalPriceInfo.amount.isNullOrEmpty()

        if (hasDiscount) {
            originalPriceText?.let { tv ->
                tv.text = buildPriceTextBuilder(originalPriceInfo, R.attr.a2a, isDiscounted = false)
                    .build(itemView.context)
            }
            priceText?.let { ViewUtils.setVisible(it, View.GONE) }
        } else {
            priceText?.let { tv ->
                tv.text = buildPriceTextBuilder(priceInfo, R.attr.a2a, isDiscounted = false)
                    .build(itemView.context)
            }
            originalPriceText?.let { tv ->
                tv.text = buildPriceTextBuilder(originalPriceInfo, R.attr.a2d, isDiscounted = true)
                    .build(itemView.context)
            }
        }

        // Load image
        if (d != null) {
            val url = d.imageUrl
            // A null or empty URL skips loading, so the cover keeps whatever image it already
            // shows.
            if (!(url.isNullOrEmpty())) {
                val request = ImageLoader.load(url)
                request.setContext(context)
                request.setTag("anole_search_product_card_image")
                request.into(coverImage)
                ViewUtils.submitImageRequest(request)
            }
        }

        // Click events
        container?.let { c ->
            ViewUtils.setClickListener(c, View.OnClickListener {
                // All three click targets call onCardClick with values read from the item captured
                // at bind time; a missing pid or track string becomes "".
                onCardClick(
                    productId = d?.productInfo?.pid ?: "",
                    trackBorderClick = d?.trackBorderClick ?: ""
                )
            })
        }
        coverImage?.let { iv ->
            ViewUtils.setImageClickListener(iv, View.OnClickListener {
                onCardClick(
                    productId = d?.productInfo?.pid ?: "",
                    trackBorderClick = d?.trackBorderClick ?: ""
                )
            })
        }
        bottomButton?.let { btn ->
            ViewUtils.setTextClickListener(btn, View.OnClickListener {
                onCardClick(
                    productId = d?.productInfo?.pid ?: "",
                    trackBorderClick = d?.trackBorderClick ?: ""
                )
            })
        }

        // Bottom button
        if (item?.isAnchorVisible == true) {
            bottomButton?.let { btn ->
                btn.setTextColor(
                    AttrColorResolver.getAttrColor(
                        R.attr.uq,
                        btn.context
                    )
                )
                btn.setTuxFont(52)
                btn.setBackgroundColor(
                    AttrColorResolver.getAttrColor(
                        R.attr.a0q,
                        btn.context
                    )
                )
                // In anchor mode the button is pushed down by a 200dp top margin and shows the
                // item's buttonText.
                ComponentViewBinder.setMarginTop(btn, DpConverter.dp(200))
                btn.text = item?.buttonText
            }

            // delaySeconds > 0 时延迟处理按钮
            val delaySeconds = item?.delaySeconds
            // A positive delay hides the button after that many seconds, converted to
            // milliseconds: 1.5 becomes 1500 ms. The runnable reads bottomButton when it runs, not
            // at post time.
            if (delaySeconds != null && delaySeconds > 0f) {
                val view: View? = itemView
                if (view != null) {
                    HandlerHook.viewPostDelay(
                        view,
                        Runnable { bottomButton?.let { ViewUtils.setVisible(it, View.GONE) } },
                        (delaySeconds * 1000).toLong()
                    )
                }
            }
        } else {
            // Without the anchor the bottom button is hidden.
            bottomButton?.let { ViewUtils.setVisible(it, View.GONE) }
        }

        // 推广锚点绑定
        bindPromotionAnchor(fromBinding = true)
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // 上报曝光事件
        val host = eventListener
        // Exposure is dispatched each time the view attaches, with the current adapter position
        // and pid; it is skipped while no listener is bound.
        if (host != null) {
            item?.host?.dispatch(
                ActionWrapper(
                    ProductViewEvent(
                        bindingAdapterPosition,
                        item?.productInfo?.pid
                    )
                ),
                host
            )
        }
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
    }

    /**
     * The first price part is 1 unless isPrefix is true, and 0 when it is; a null amount or symbol
     * becomes "". The style is always 4, and the caller chooses the color attribute and the
     * discounted flag.
     */
    private fun buildPriceTextBuilder(
        priceInfo: ParsedPrice,
        colorAttr: Int,
        isDiscounted: Boolean
    ): PriceTextBuilder {
        val discounted = isDiscounted
        return PriceTextBuilder().apply {
            setPriceParts(if (priceInfo.isPrefix != true) 1 else 0, priceInfo.amount ?: "", priceInfo.symbol ?: "", "")
            setStyle(4)
            textAppearance = colorAttr
            this.isDiscounted = discounted
        }
    }

    companion object {
        /** 解析价格文本为货币符号与金额，支持符号前置和后置两种格式 */
        @JvmStatic
        fun parsePrice(text: String): ParsedPrice {
            // This is the symbol-first form: an optional run of non-digit characters, then digits,
            // spaces, dots or commas up to the end. "$1,299.00" gives symbol "$" and amount
            // "1,299.00". "12.5" also matches, with an empty symbol and isPrefix true.
            val prefixMatch = Regex("^([^\\d\\s.,]*)([\\d\\s.,]+)$").find(text)
            if (prefixMatch != null) {
                val symbol: String = ListProtector.get(prefixMatch.groupValues, 1)
                val amount = ListProtector.get(prefixMatch.groupValues, 2).trim()
                return ParsedPrice(symbol, amount, true)
            }

            // This is the symbol-after form, with optional outer whitespace. "12€" gives amount
            // "12", symbol "€" and isPrefix false. Unlike the first form, this branch does not
            // trim the amount.
            val suffixMatch = Regex("^\\s*([\\d\\s.,]+)\\s*([^\\d\\s.,]+)\\s*$").find(text)
            if (suffixMatch != null) {
                val amount: String = ListProtector.get(suffixMatch.groupValues, 1)
                val symbol: String = ListProtector.get(suffixMatch.groupValues, 2)
                return ParsedPrice(symbol, amount, false)
            }

            // Empty text, or text that fits neither form, yields a null symbol and amount, with
            // isPrefix true.
            return ParsedPrice(null, null, true)
        }
    }
}
