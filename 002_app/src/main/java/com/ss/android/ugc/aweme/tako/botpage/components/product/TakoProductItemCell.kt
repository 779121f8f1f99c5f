/*
 * Binds a ProductCardState into a product card row, showing an index badge, image, title, current
 * and original price, rating and sold count, and hiding each part whose data is empty. The cell
 * must first inflate its layout in onCreateItemView and find its child views in onItemViewCreated,
 * because onBindItemView fills those views. Each bind registers the cell as a highlight-animation
 * protocol in its fragment scope and logs a show event, and unBind removes the registration.
 * Clicks and long clicks log an event, then open the product schema or run the context ability's
 * long-click action. The two abilities come from the fragment scope, either through lazies or
 * through cached fields, depending on a feature flag.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.product

import app.ui.AbilityLocator
import app.ui.AttrResolver
import app.ui.CardTypeMapper
import app.ui.CellViewHolder
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageUrlList
import app.ui.LazyFactory
import app.ui.ListUtils
import app.ui.PriceTextBuilder
import app.ui.ProductCardState
import app.ui.ProductUtils
import app.ui.ProtocolRegistry
import app.ui.StringResolver
import app.ui.StringUtils
import app.ui.UiUtils
import app.ui.ViewAlphaUtils
import app.ui.ViewBackgroundUtils
import app.ui.ViewHolderBase
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoHighLightAnimProtocol
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import online.lihon.tiktok.R
import scope.FragmentScopes

class TakoProductItemCell : PowerCell<ProductCardState>(), ITakoHighLightAnimProtocol {

    /**
     * Used only when abilityCacheMode is zero or positive. A null value is looked up again on the
     * next call, so a lookup that found nothing is retried later.
     */
    var cachedContextAbility: ITakoContextAbility? = null
    var cachedCardAbility: TakoCardAbility? = null
    /**
     * View references are set in onItemViewCreated and stay null if the layout lacks the id. Every
     * use below is null-safe, so a missing view is simply skipped.
     */
    var indexText: TuxTextView? = null
    var productImage: SmartImageView? = null
    var titleText: TuxTextView? = null
    var priceText: TuxTextView? = null
    var originPriceText: TuxTextView? = null
    var ratingDivider: View? = null
    var ratingText: TuxTextView? = null
    var soldDivider: View? = null
    var soldCountText: TuxTextView? = null
    var priceContainer: View? = null
    /**
     * Set on each bind and read again by the click and long-click listeners, so their events
     * describe the item bound most recently.
     */
    var productData: ProductCardState? = null

    // A negative mode resolves the abilities through lazies instead of the cached fields.
    val abilityCacheMode = FeatureFlags.abilityCacheMode
    /**
     * Created only when abilityCacheMode is negative; otherwise it stays null and getCardAbility
     * uses cachedCardAbility instead.
     */
    val cardAbilityLazy = if (abilityCacheMode < 0) LazyFactory.create {
        FragmentScopes.find(this)?.let { AbilityLocator.find(it, TakoCardAbility::class.java, null) }
    } else null
    val contextAbilityLazy = if (abilityCacheMode < 0) LazyFactory.create {
        FragmentScopes.find(this)?.let { AbilityLocator.find(it, ITakoContextAbility::class.java, null) }
    } else null

    /**
     * In lazy mode this returns the lazy's value. Otherwise it returns the cached field and, if
     * that is null, looks the ability up from the fragment scope and stores the result, which may
     * itself be null.
     */
    fun getCardAbility(): TakoCardAbility? {
        if (abilityCacheMode < 0) return cardAbilityLazy?.value as TakoCardAbility?
        var value = cachedCardAbility
        if (value == null) {
            value = FragmentScopes.find(this)?.let { AbilityLocator.find(it, TakoCardAbility::class.java, null) }
            cachedCardAbility = value
        }
        return value
    }

    /**
     * Same two-mode lookup as getCardAbility, but for ITakoContextAbility and its own cached field
     * and lazy.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (abilityCacheMode < 0) return contextAbilityLazy?.value as ITakoContextAbility?
        var value = cachedContextAbility
        if (value == null) {
            value = FragmentScopes.find(this)?.let { AbilityLocator.find(it, ITakoContextAbility::class.java, null) }
            cachedContextAbility = value
        }
        return value
    }

    /**
     * A null message or mix feed yields null, which never equals 11, so the result is false.
     * Otherwise the result is true only when itemPos equals the bound item's index; for example,
     * an index of 2 with itemPos 2 gives true.
     */
    override fun shouldHighlight(message: Message?, itemPos: Int): Boolean {
        if (message?.getMixFeed()?.cardType != 11) return false
        val product = item ?: return false
        return itemPos == product.index
    }

    override fun getHighlightPosition(): Int {
        return 1000
    }

    /**
     * itemPos is ignored: the holder always wraps this cell's own item view.
     */
    override fun getHighlightAnim(itemPos: Int): ViewHolderBase {
        return CellViewHolder(itemView)
    }

    override fun isClosed(): Boolean = true

    /**
     * Registration happens on every bind and is undone in unBind with the same instance.
     */
    override fun onBindItemView(item: ProductCardState) {
        FragmentScopes.find(this)?.let { scope ->
            ProtocolRegistry.register(
                scope,
                ITakoHighLightAnimProtocol::class.java,
                ListUtils.asList(arrayOf<ITakoHighLightAnimProtocol>(this))
            )
        }
        val product = item.product

        // A null product id becomes an empty string in the show event.
        val productId = product.productIdStr.orEmpty()
        val thumbUrl = ProductUtils.firstImageUrl(product.img)
        // The show event is sent only when the context ability and its load flow value are both
        // present. Missing message fields fall back to empty strings or null. selectedAnswerNum is
        // one-based, so selectedAnswerIndex 0 is reported as 1.
        getContextAbility()?.getLoadFlow()?.currentValue()?.let { ctx ->
            EventReporter.logCardShow(
                sessionId = ctx.sessionId.orEmpty(),
                conversationId = ctx.conversationId.orEmpty(),
                messageId = getCardAbility()?.getMessage()?.uuid.orEmpty(),
                parentMessageId = ctx.parentMessageId.orEmpty(),
                topMarkMessageId = ctx.topMarkMessageId.orEmpty(),
                serverMessageId = ctx.serverMessageId.orEmpty(),
                botId = getCardAbility()?.getMessage()?.botId.toString(),
                actionId = getCardAbility()?.getMessage()?.actionId,
                subSessionId = getCardAbility()?.getMessage()?.subSessionId,
                botType = ctx.botType,
                magicType = "product",
                id = productId,
                extra = getCardAbility()?.getCardIndex()?.toString(),
                link = CardTypeMapper.toCardName(getCardAbility()?.getMessage()?.getMixFeed()?.cardType),
                showImg = thumbUrl,
                sourceType = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                selectedAnswerNum = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) getCardAbility()?.getMessage()?.selectedAnswerIndex?.plus(1) else null,
            )
        }

        // The blocks below read productData rather than item, so it must be set before them.
        this.productData = item

        val idx = indexText
        // The badge shows a one-based position: index 0 is displayed as "1". Its background rounds
        // only the top-left and bottom-right corners, by 8dp.
        if (item.showIndex && idx != null) {
            idx.background = GradientDrawableBuilder().apply {
                colorAttr = R.attr.bp
                topLeftRadius = DpConverter.dpToPx(8)
                bottomRightRadius = DpConverter.dpToPx(8)
            }.build(itemView.context)
            idx.text = "${item.index + 1}"
            UiUtils.updateVisibility(idx, View.VISIBLE)
        } else {
            idx?.let { UiUtils.updateVisibility(it, View.GONE) }
        }

        productData?.let { data ->
            productImage?.let { image ->
                val request = ImageLoader.load(ImageUrlList(data.product.img))
                request.into(image)
                UiUtils.display(request)
            }
        }
        productData?.let { data ->
            titleText?.text = data.product.title
        }
        // currencyIsFront is true only when symbolPosition is 0. showSymbol takes currencySymbol
        // when currencyShowMode is 1, and currency for any other value.
        productData?.let { data ->
            val currencyIsFront = data.product.symbolPosition == 0
            val showSymbol = if (data.product.currencyShowMode == 1)
                data.product.currencySymbol
            else
                data.product.currency
            // The current price is built without cents, while the original price below is built
            // with showCents set to true. Both use the same symbol, symbol position and optional
            // space.
            priceText?.text = itemView.context?.let {
                PriceTextBuilder().apply {
                    setPrice(
                        currencyIsFront,
                        data.product.formatPriceNumber,
                        showSymbol,
                        if (data.product.showCurrencySpace) " " else ""
                    )
                    integerStyle = 72
                    decimalStyle = 32
                    showCents = false
                    decimalColorInt = R.attr.a2j
                }.build(it)
            }
            // The current price is hidden whenever formatPriceNumber is null or empty, even though
            // its text was already set.
            priceText?.let {
                UiUtils.setVisibility(
                    if (StringUtils.isNotEmpty(data.product.formatPriceNumber)) View.VISIBLE else View.GONE,
                    it
                )
            }

            originPriceText?.text = itemView.context?.let {
                PriceTextBuilder().apply {
                    setPrice(
                        currencyIsFront,
                        data.product.formatOriginPriceNumber,
                        showSymbol,
                        if (data.product.showCurrencySpace) " " else ""
                    )
                    integerStyle = 71
                    decimalStyle = 71
                    showCents = true
                    decimalColorInt = R.attr.a2i
                }.build(it)
            }
            // The strings are read back from the views just filled. If either view or the context
            // is missing, canShowOrgPrice defaults to true.
            val context = itemView.context
            val priceString = priceText?.text?.toString()
            val originPriceString = originPriceText?.text?.toString()
            // The origin price is only shown when both prices fit side by side.
            val canShowOrgPrice = if (context != null && priceString != null && originPriceString != null) {
                // Each string is measured with a throwaway TuxTextView in its font. The original
                // price shows only if the two widths together stay under priceFitWidth. For
                // example, at density 1 the limit is 135px, so widths of 80 and 60 (total 140)
                // hide it.
                val priceWidth = TuxTextView(context).apply { setTuxFont(32) }.paint
                    .measureText(priceString)

                val originPriceWidth = TuxTextView(context).apply { setTuxFont(71) }.paint
                    .measureText(originPriceString)
                priceWidth + originPriceWidth < priceFitWidth
            } else {
                true
            }
            // Both conditions must hold: the original price needs non-empty text and room to fit
            // beside the current price.
            originPriceText?.let {
                UiUtils.setVisibility(
                    if (StringUtils.isNotEmpty(data.product.formatOriginPriceNumber) && canShowOrgPrice) View.VISIBLE else View.GONE,
                    it
                )
            }
        }

        // The rating text and its divider are shown or hidden together, based only on
        // productRating.
        productData?.let { data ->
            if (StringUtils.isNotEmpty(data.product.productRating)) {
                ratingText?.text = data.product.productRating
                ratingText?.let { UiUtils.updateVisibility(it, View.VISIBLE) }
                ratingDivider?.let { UiUtils.setVisibility(View.VISIBLE, it) }
            } else {
                ratingText?.let { UiUtils.updateVisibility(it, View.GONE) }
                ratingDivider?.let { UiUtils.setVisibility(View.GONE, it) }
            }
        }

        productData?.let { data ->
            if (StringUtils.isNotEmpty(data.product.displaySoldCount)) {
                // The sold count is formatted into a string resource, with displaySoldCount as its
                // only argument.
                soldCountText?.text = UiUtils.format(
                    StringResolver.getString(R.string.btq),
                    *arrayOf<Any?>(data.product.displaySoldCount)
                )
                soldCountText?.let { UiUtils.updateVisibility(it, View.VISIBLE) }
            } else {
                soldCountText?.let { UiUtils.updateVisibility(it, View.GONE) }
            }
        }

        // The sold divider separates rating and sold count, so it appears only when both are
        // non-empty.
        productData?.let { data ->
            soldDivider?.let {
                UiUtils.setVisibility(
                    if (StringUtils.isNotEmpty(data.product.productRating) && StringUtils.isNotEmpty(data.product.displaySoldCount)) View.VISIBLE else View.GONE,
                    it
                )
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // attachToRoot is false, so the returned view is not yet added to parent.
        return UiUtils.inflate(UiUtils.inflaterOf(parent.context), R.layout.fsa, parent, false)
    }

    override fun onItemViewCreated() {
        priceContainer = itemView.findViewById(R.id.szb)

        indexText = itemView.findViewById(R.id.sze)
        productImage = itemView.findViewById(R.id.szc)

        titleText = itemView.findViewById(R.id.szo)

        priceText = itemView.findViewById(R.id.szg)
        originPriceText = itemView.findViewById(R.id.szf)

        ratingDivider = itemView.findViewById(R.id.szi)
        ratingText = itemView.findViewById(R.id.szh)

        soldDivider = itemView.findViewById(R.id.szk)
        soldCountText = itemView.findViewById(R.id.szj)

        // The item view starts fully transparent and rounded by 8; this class never changes the
        // alpha afterwards.
        ViewAlphaUtils.update(itemView, 0.0f)
        ViewBackgroundUtils.setCornerRadius(itemView, 8.0f)
        // The click reads productData when tapped, not when bound. The schema is opened even when
        // the context is missing and no event is logged; lynxSchema and openParams may be null.
        UiUtils.setClickListener(View.OnClickListener {
            getContextAbility()?.getLoadFlow()?.currentValue()?.let { ctx ->
                EventReporter.logCardClick(
                    sessionId = ctx.sessionId.orEmpty(),
                    conversationId = ctx.conversationId.orEmpty(),
                    messageId = getCardAbility()?.getMessage()?.uuid.orEmpty(),
                    parentMessageId = ctx.parentMessageId.orEmpty(),
                    topMarkMessageId = ctx.topMarkMessageId.orEmpty(),
                    serverMessageId = ctx.serverMessageId.orEmpty(),
                    traceId = "",
                    botId = getCardAbility()?.getMessage()?.botId.toString(),
                    actionId = getCardAbility()?.getMessage()?.actionId,
                    subSessionId = getCardAbility()?.getMessage()?.subSessionId,
                    botType = ctx.botType,
                    magicType = "product",
                    id = productData?.product?.productIdStr.orEmpty(),
                    extra = getCardAbility()?.getCardIndex()?.toString(),
                    link = CardTypeMapper.toCardName(getCardAbility()?.getMessage()?.getMixFeed()?.cardType),
                    sourceType = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                    selectedAnswerNum = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) getCardAbility()?.getMessage()?.selectedAnswerIndex?.plus(1) else null,
                    action = "click",
                    showPage = "chat_page",
                    leftStatus = "expand",
                    richPage = "goods_card",
                    closeType = "",
                    gridModeNum = "",
                    routeFrom = "",
                    finalUrl = productData?.product?.lynxSchema ?: "",
                    showImg = ProductUtils.firstImageUrl(productData?.product?.img)
                )
            }
            ProductUtils.openSchema(productData?.product?.lynxSchema, productData?.product?.openParams)
        }, itemView)

        // Logs the same event as a click, but with action "long_click", then hands the view to the
        // context ability's long-click action. Returning true consumes the gesture.
        itemView.setOnLongClickListener {
            getContextAbility()?.getLoadFlow()?.currentValue()?.let { ctx ->
                EventReporter.logCardClick(
                    sessionId = ctx.sessionId.orEmpty(),
                    conversationId = ctx.conversationId.orEmpty(),
                    messageId = getCardAbility()?.getMessage()?.uuid.orEmpty(),
                    parentMessageId = ctx.parentMessageId.orEmpty(),
                    topMarkMessageId = ctx.topMarkMessageId.orEmpty(),
                    serverMessageId = ctx.serverMessageId.orEmpty(),
                    traceId = "",
                    botId = getCardAbility()?.getMessage()?.botId.toString(),
                    actionId = getCardAbility()?.getMessage()?.actionId,
                    subSessionId = getCardAbility()?.getMessage()?.subSessionId,
                    botType = ctx.botType,
                    magicType = "product",
                    id = productData?.product?.productIdStr.orEmpty(),
                    extra = getCardAbility()?.getCardIndex()?.toString(),
                    link = CardTypeMapper.toCardName(getCardAbility()?.getMessage()?.getMixFeed()?.cardType),
                    sourceType = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) "multi_answer" else "default",
                    selectedAnswerNum = if (getCardAbility()?.getMessage()?.isMultiAnswer == true) getCardAbility()?.getMessage()?.selectedAnswerIndex?.plus(1) else null,
                    action = "long_click",
                    showPage = "chat_page",
                    leftStatus = "expand",
                    richPage = "goods_card",
                    closeType = "",
                    gridModeNum = "",
                    routeFrom = "",
                    finalUrl = productData?.product?.lynxSchema ?: "",
                    showImg = ProductUtils.firstImageUrl(productData?.product?.img)
                )
            }
            getContextAbility()?.getLongClickAction()?.perform(itemView, true, null, true)
            true
        }

        // Keeps the start and end padding and sets the top to 0.5dp and the bottom to 12dp. The
        // background has a 10dp radius and a 0.5dp stroke, with its fill and stroke colors
        // resolved from theme attributes.
        priceContainer?.apply {
            setPaddingRelative(
                paddingStart,
                DimenUtils.roundToInt(DpConverter.dpToPx(0.5)),
                paddingEnd,
                DimenUtils.roundToInt(DpConverter.dpToPx(12))
            )
            background = GradientDrawableBuilder().apply {
                color = AttrResolver.resolveColor(R.attr.a0b, context)
                radius = DpConverter.dpToPx(10)
                strokeColor = AttrResolver.resolveColor(R.attr.a0o, context)
                strokeWidth = DimenUtils.roundToInt(DpConverter.dpToPx(0.5))
            }.build(context)

            // The container's width is held between 151dp and 251dp, each rounded to whole pixels.
            ViewUtils.setWidthRange(
                DimenUtils.roundToInt(DpConverter.dpToPx(151)),
                DimenUtils.roundToInt(DpConverter.dpToPx(251)),
                this
            )
        }
    }

    /**
     * Removes exactly this instance, mirroring the registration made in onBindItemView.
     */
    override fun unBind() {
        FragmentScopes.find(this)?.let { scope ->
            ProtocolRegistry.unregister(scope, ITakoHighLightAnimProtocol::class.java, this)
        }
    }

    companion object {
        /**
         * Computed once when the companion object is initialised and shared by all cells: 135dp
         * rounded to pixels, for example 405px at density 3.
         */
        val priceFitWidth = DimenUtils.roundToInt(DpConverter.dpToPx(135))
    }
}
