/*
 * Shows the shipping and logistics block of a product page and reports its analytics. onBind reads
 * a PdpLogisticHolder and fills, in order, the root UI config, a top icon, rich-text rows (built
 * by createRichTextRow), banner cards, a trailing arrow and a click listener. It then prepares
 * module-show tracking that fires through the view model's event bus. Rows whose arguments carry
 * an end time start a ShippingCountDownTask; those tasks are kept in countDownTimers so onDestroy
 * can cancel them. View lookups are cached in nullable fields. Tracking maps come from
 * buildTrackingParams and are extended the same way for show and click events.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.logisticis

import X.AttrResolver
import X.ColorFontResolver
import X.ComTextView
import X.DimenUtils
import X.DpConverter
import X.ErrorCode
import X.ErrorReporter11
import X.EventCenterSubscriber
import X.EventTracker4
import X.ImageLoader18
import X.JsonUtils3
import X.PaddingUtils
import X.PdpLogisticHolder
import X.PdpResourcePreloader
import X.RichTextBinder2
import X.RichTextClickListener
import X.RichTextCountDownListener
import X.RichTextLinker
import X.RichTextRowView
import X.ShippingCountDownTask
import X.ShippingStyleHelper
import X.StringUtils8
import X.ThemeUtils
import X.ViewHider
import X.ViewUtils
import X.ViewVisibility

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.common.ECBaseFragment
import com.ss.android.ugc.aweme.ecommerce.core.utils.RichTextUtil

import online.lihon.tiktok.R

/**
 * The item view is hostView when one is passed in; otherwise the b4c layout is inflated into
 * parent without being attached.
 */
class UsShippingVH(
    parent: ViewGroup,
    @JvmField val fragment: ECBaseFragment,
    @JvmField val hostView: View?
) : AbsFullSpanVH(
    hostView ?: PdpResourcePreloader.inflate(
        parent.context,
        R.layout.b4c,
        parent,
        false
    )
) {

    /**
     * Runs the teardown for everything onBind and createRichTextRow set up: the event-center
     * subscription and every count-down task started so far.
     */
    override fun onDestroy() {
        EventCenterSubscriber.unsubscribe(this)
        countDownTimers.forEach { it.cancel() }
    }

    override fun onBind(data: Any?) {
        // The cast throws when data is null or of another type, so callers must bind only
        // logistics holders here.
        val logisticHolder = data as PdpLogisticHolder

        // UI Config
        getRootLayoutOrNull()?.let { layout ->
            ShippingStyleHelper.applyUiConfig(logisticHolder.logisticModule?.uiConfig, layout)
        }

        // Top Desc Icon
        val descriptionListIcon = logisticHolder.logisticModule?.pdpShippingModule?.descriptionListIcon
        // The icon view is hidden when the module has no description icon, so a previously bound
        // icon does not stay visible.
        if (descriptionListIcon != null) {
            ViewUtils.setVisibility(View.VISIBLE, findDescriptionIconView())
            // In a dark theme the iconDark URL is loaded; otherwise icon is loaded.
            val image = if (ThemeUtils.isDark(itemView.context, null)) {
                descriptionListIcon.iconDark
            } else {
                descriptionListIcon.icon
            }
            val requestBuilder = ImageLoader18.loadImage(image)
            requestBuilder.setIconTarget(findDescriptionIconView())
            ViewUtils.loadInto(requestBuilder)
        } else {
            ViewUtils.setVisibility(View.GONE, findDescriptionIconView())
        }

        ViewUtils.hideIfEmpty(findDescriptionContainer())
        ViewUtils.hideIfEmpty(findAppendixContainer())

        // Populate Description List
        logisticHolder.logisticModule?.pdpShippingModule?.let {
            // Becomes true once any row has been added. It is passed to createRichTextRow as
            // showPaddingBottom, so the first row actually added gets zero top padding wherever it
            // comes from.
            var isAnyItemShowing = false

            // 1. Rich Text Description List (Rows)
            it.descriptionList?.forEachIndexed { index, item ->
                val textFontType = item.textFontType
                // When the item has no textFontType, the fallback 51 is handed to setTuxFont
                // unchanged.
                val fontType = if (textFontType != null) {
                    ColorFontResolver.resolve(textFontType, null)
                } else {
                    51
                }

                // The description list uses 6 dp as its first-row top padding. Example: for rows A
                // and B, A gets 0 dp (nothing shown yet) and B gets 4 dp.
                val row = createRichTextRow(item, isAnyItemShowing, index == 0, 6, fontType)
                if (row != null) {
                    findDescriptionContainer()!!.addView(row)
                    isAnyItemShowing = true
                }
            }

            // 2. Appendix List
            it.appendixList?.forEachIndexed { index, item ->
                val richText = item.richText
                // Appendix items without richText still fall back to font 51, but
                // createRichTextRow returns null for them and nothing is added.
                val textFontType = richText?.textFontType
                val fontType = if (textFontType != null) {
                    ColorFontResolver.resolve(textFontType, null)
                } else {
                    51
                }

                // Appendix rows use 8 dp for their first item and go into the description
                // container, after the description rows. Example: if two description rows were
                // shown, the first appendix row gets 8 dp and later ones get 4 dp.
                val row = createRichTextRow(item.richText, isAnyItemShowing, index == 0, 8, fontType)
                if (row != null) {
                    findDescriptionContainer()!!.addView(row)
                    isAnyItemShowing = true
                }
            }

            // 3. Banner Area List
            it.bannerAreaList?.forEachIndexed { index, item ->
                val hasPreviousBanner = index > 0
                // A banner is skipped when it has no descriptions, or when its descriptions are
                // all null. Its index still counts toward hasPreviousBanner.
                val descriptions = item.descriptions ?: return@forEachIndexed
                val richTexts = descriptions.filterNotNull()
                if (richTexts.isEmpty()) return@forEachIndexed

                // Each banner becomes a vertical card with 6 dp start padding and 12 dp on the
                // other sides, holding one text view per description.
                val context = itemView.context
                val containerLayout = LinearLayout(context)
                containerLayout.orientation = LinearLayout.VERTICAL
                containerLayout.gravity = Gravity.CENTER_VERTICAL
                containerLayout.setPaddingRelative(
                    DimenUtils.roundToPx(DpConverter.dpToPx(6)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                    DimenUtils.roundToPx(DpConverter.dpToPx(12))
                )
                val background = GradientDrawable()
                background.shape = GradientDrawable.RECTANGLE
                background.cornerRadius = DimenUtils.roundToPx(DpConverter.dpToPx(8)).toFloat()
                // If the a0d attribute does not resolve, the colour falls back to 0.
                background.setColor(AttrResolver.resolveColor(R.attr.a0d, context) ?: 0)
                containerLayout.background = background

                // Set Margin
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The first banner always gets an 8 dp top margin. Later banners use margin.top,
                // defaulting to 16 dp, so a banner with margin.top = 4 at index 2 gets 4 dp.
                params.topMargin = if (hasPreviousBanner) {
                    val themeTopMargin = item.margin?.top ?: 16
                    DimenUtils.roundToPx(DpConverter.dpToPx(themeTopMargin))
                } else {
                    ShippingStyleHelper.toPx(8)
                }
                // The remaining margins pass the possibly null margin values straight to
                // ShippingStyleHelper.toPx.
                params.bottomMargin = ShippingStyleHelper.toPx(item.margin?.bottom)
                params.marginStart = ShippingStyleHelper.toPx(item.margin?.left)
                params.marginEnd = ShippingStyleHelper.toPx(item.margin?.right)
                ViewUtils.setLayoutParams(containerLayout, params)

                // Every description in a banner gets font 51 and the a2a colour, falling back to
                // black, before the rich text is bound.
                richTexts.forEach { richText ->
                    val textView = TuxTextView(context, null, 6, 0)
                    textView.setTuxFont(51)
                    textView.setTextColor(AttrResolver.resolveColor(R.attr.a2a, context) ?: Color.BLACK)
                    textView.includeFontPadding = false
                    textView.gravity = Gravity.CENTER_VERTICAL
                    RichTextBinder2.bind(textView, richText, "lockup_shipping_info", null)
                    ViewUtils.applyParams(
                        textView,
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    containerLayout.addView(textView)
                }

                // Banner cards go into the appendix container, while appendix rows go into the
                // description container.
                findAppendixContainer()!!.addView(containerLayout)
            }
        }

        // Arrow
        val descriptionArrowView = findDescriptionArrowView()
        val descriptionListArrow = logisticHolder.logisticModule?.pdpShippingModule?.descriptionListArrow
        // With an arrow config, the arrow is shown and styled by ShippingStyleHelper. Without one,
        // it is hidden and its icon is cleared.
        if (descriptionListArrow != null) {
            ViewUtils.setVisibility(View.VISIBLE, descriptionArrowView)
            ShippingStyleHelper.bindArrow(descriptionArrowView, descriptionListArrow, itemView.context)
        } else {
            ViewUtils.setVisibility(View.GONE, descriptionArrowView)
            // The !! throws if the layout has no unf view.
            descriptionArrowView!!.clearIcon()
        }

        // Click Listener
        ViewUtils.setOnClickListener(
            View.OnClickListener { logModuleClick("logistics", null, logisticHolder) },
            itemView
        )

        // Accessibility
        itemView.contentDescription = itemView.resources.getString(2131823753)

        // The inherited holder is read again for tracking, cast the same way as data.
        val h = holder as PdpLogisticHolder

        // Track module show once per sku
        val pdpViewModel = viewModel
        // Show params start from the JSON fields merged by buildTrackingParams. The fixed keys
        // below are put afterwards and so override same-named JSON keys.
        val params = buildTrackingParams(h, null)

        val meta = h.logisticModule?.pdpShippingModule?.meta
        if (meta != null) {
            val deliveryFlag = meta.deliveryFlag
            if (deliveryFlag != null) params["delivery_flag"] = deliveryFlag
            val freeShippingPrice = meta.freeShippingThresholdPrice
            if (freeShippingPrice != null) {
                // The threshold is sent only if it parses as a float. For example, "9.99" adds
                // 9.99f and "free" adds nothing.
                val price = freeShippingPrice.toFloatOrNull()
                if (price != null) params["free_shipping_threshold"] = price
            }
        }

        params["sku_id"] = h.skuId ?: ""
        // SKU params from currentTag are applied after sku_id, so they can replace it.
        pdpViewModel.currentTag?.let { params.putAll(it.getSkuTrackParams(h.skuId)) }

        meta?.let { m ->
            m.edtType?.let { params["edt_type"] = it }
            m.deliveryInfo?.let { params["delivery_info"] = it }
        }

        h.preOrderInfo?.shippingDays?.let { params["preorder_shipdays"] = it }

        // The subscription key is per SKU. For example, skuId "123" gives "logistics_123" and a
        // null skuId gives "logistics_". The show event is logged with the params map captured
        // here whenever that key is delivered.
        val eventKey = "logistics_" + (h.skuId ?: "")
        pdpViewModel.currentTag?.eventBus?.subscribe(eventKey) {
            pdpViewModel.logModuleShow(params)
        }
    }

    /**
     * Reads the fragment-scoped PdpViewModel through viewModelLazy, so the first access creates or
     * fetches it.
     */
    val viewModel: PdpViewModel
        get() = viewModelLazy.value

    /**
     * Builds the same parameter set as the module-show event in onBind, but from the passed holder
     * and with extraParams as the base. It logs only when viewModel.currentTag is non-null.
     * clickTarget is "logistics" for whole-item clicks and the link URL for rich-text link clicks.
     */
    fun logModuleClick(
        clickTarget: String,
        extraParams: Map<String, Any>?,
        logisticHolder: PdpLogisticHolder
    ) {
        val meta = logisticHolder.logisticModule?.pdpShippingModule?.meta
        val params = buildTrackingParams(logisticHolder, extraParams)
        logisticHolder.logisticModule?.pdpShippingModule?.meta?.let { shippingMeta ->
            shippingMeta.deliveryFlag?.let { params["delivery_flag"] = it }
            shippingMeta.freeShippingThresholdPrice?.let { freeShippingPrice ->
                freeShippingPrice.toFloatOrNull()?.let { params["free_shipping_threshold"] = it }
            }
        }
        params["sku_id"] = logisticHolder.skuId ?: ""
        viewModel.currentTag?.let { params.putAll(it.getSkuTrackParams(logisticHolder.skuId)) }
        if (meta != null) {
            meta.edtType?.let { params["edt_type"] = it }
            meta.deliveryInfo?.let { params["delivery_info"] = it }
        }
        logisticHolder.preOrderInfo?.shippingDays?.let { params["preorder_shipdays"] = it }
        val tracker = viewModel.currentTag
        if (tracker != null) {
            EventTracker4.log("tiktokec_module_click") { tracker.reportModuleClick(clickTarget, params) }
        }
    }

    /**
     * Returns null only when itemVal is null. Otherwise it returns a row with its text set now, or
     * left to a count-down listener. Top padding is 0 dp when nothing is showing yet, topPaddingDp
     * for the first item of its list, and 4 dp otherwise.
     */
    fun createRichTextRow(
        itemVal: LinkRichText?,
        showPaddingBottom: Boolean,
        isFirst: Boolean,
        topPaddingDp: Int,
        textFontType: Int
    ): RichTextRowView? {
        // Captured by the link-click lambda so that link clicks are tracked against this holder.
        val holder = holder as PdpLogisticHolder
        val richText = itemVal ?: return null

        var finalRichText = richText

        // The suffix icon is appended to the template as an extra placeholder argument
        val suffixIcon = richText.suffixIcon
        val template = richText.template
        if (suffixIcon != null && template != null) {
            // The arguments are copied into a new LinkedHashMap, so the original map is not
            // modified and key order is kept.
            val args = LinkedHashMap<String, LinkText>()
            richText.arguments?.let { args.putAll(it) }

            // A missing icon size defaults to 12 by 12.
            val viewWidth = suffixIcon.viewWidth ?: 12
            val viewHeight = suffixIcon.viewHeight ?: 12

            val suffixIconUrl = suffixIcon.copy(
                icon = suffixIcon.icon,
                iconDark = suffixIcon.iconDark,
                link = suffixIcon.link,
                viewWidth = viewWidth,
                viewHeight = viewHeight,
                text = suffixIcon.text,
                textLink = suffixIcon.textLink,
                daInfo = suffixIcon.daInfo,
                token = suffixIcon.token
            )
            val suffixIconLinkText = LinkText(
                null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                1, suffixIconUrl, null
            )
            args["{{pdp_suffix_icon}}"] = suffixIconLinkText

            // A copied rich text is used from here on; when no suffix icon applies, the original
            // object is used as is.
            finalRichText = richText.copy(
                template = template + "\u00a0{{pdp_suffix_icon}}",
                arguments = args
            )
        }

        val context = itemView.context
        val textView = RichTextRowView(context)
        if (!showPaddingBottom) {
            PaddingUtils.updatePadding(textView, top = DimenUtils.roundToPx(DpConverter.dpToPx(0)))
        } else if (isFirst) {
            PaddingUtils.updatePadding(textView, top = DimenUtils.roundToPx(DpConverter.dpToPx(topPaddingDp)))
        } else {
            PaddingUtils.updatePadding(textView, top = DimenUtils.roundToPx(DpConverter.dpToPx(4)))
        }

        // The resolved font is applied to the row's text view before any text is set.
        val applyTextStyle: (ComTextView) -> Unit = { comText -> comText.setTuxFont(textFontType) }
        applyTextStyle(textView.comTextFromXml)

        val prefixIcon = finalRichText.prefixIcon
        if (prefixIcon != null) {
            // The prefix icon comes from the final rich text. The icon view is touched only when
            // the URL for the current theme is non-null, and it is hidden again if that URL cannot
            // become an image model.
            val prefixIconUrl = if (ThemeUtils.isDark(itemView.context, null)) {
                prefixIcon.iconDark
            } else {
                prefixIcon.icon
            }
            if (prefixIconUrl != null) {
                val url = prefixIconUrl.toImageUrlModel()
                ViewVisibility.setVisibility(View.VISIBLE, textView.prefixIconFromXml)
                if (url != null) {
                    val requestBuilder = ImageLoader18.loadUrlModel(url)
                    requestBuilder.setTarget(textView.prefixIconFromXml)
                    ViewUtils.loadInto(requestBuilder)
                } else {
                    ViewHider.hide(textView.prefixIconFromXml)
                }
                // The icon's current layout params are passed back through
                // ViewUtils.updateLayoutParams.
                val layoutParams = textView.prefixIconFromXml.layoutParams
                ViewUtils.updateLayoutParams(textView.prefixIconFromXml, layoutParams)
            }
        }

        val linkUrl = finalRichText.link
        // A default click listener is attached only when the rich text has a link.
        if (linkUrl != null) {
            textView.setDefaultClickListener(RichTextClickListener(this, linkUrl, finalRichText))
        }

        val rowContext = itemView.context
        // These callbacks are handed to RichTextCountDownListener or buildRichText. Link clicks
        // are tracked through logModuleClick with the URL as the click target.
        val onLinkClick: (String) -> Unit = { url -> logModuleClick(url, null, holder) }
        val setRowText: (CharSequence?) -> Unit = { text -> textView.comTextFromXml.setText(text) }
        val updateRowText: (CharSequence?) -> Unit = { text -> textView.comTextFromXml.setText(text) }
        val onCountDownVisibility: (Boolean) -> Unit = { visible ->
            textView.visibility = if (visible) View.VISIBLE else View.GONE
        }
        val refreshItem: () -> Unit = { itemView.requestLayout() }
        val refreshRow: () -> Unit = { textView.requestLayout() }

        // Arguments with an end time become count-downs; the first one drives a timer
        val richTemplate = finalRichText.template
        val arguments = finalRichText.arguments
        val resolvedArguments = LinkedHashMap<String, LinkText>()
        val countDowns = LinkedHashMap<String, Long>()
        // Each argument with a non-empty endTime has it read as seconds and converted to remaining
        // milliseconds. For example, an end time 90 s from now gives 90000. Arguments without an
        // end time are passed through unchanged.
        if (arguments != null) {
            for (key in arguments.keys) {
                val argument = arguments[key] ?: continue
                if (StringUtils8.isNotEmpty(argument.endTime)) {
                    try {
                        val endTime = requireNotNull(argument.endTime)
                        val remainingMillis = CastLongProtector.parseLong(endTime) * 1000 - System.currentTimeMillis()
                        resolvedArguments[key] = RichTextUtil.withRemainingTime(argument, remainingMillis)
                        countDowns[key] = remainingMillis
                    } catch (e: Throwable) {
                        ErrorReporter11.report(ErrorCode.ERR41, e, null)
                    }
                    continue
                }
                resolvedArguments[key] = argument
            }
        }

        // Only the first count-down argument, in template key order, gets a ticking task. Other
        // count-down arguments keep the remaining time computed when the row was built.
        val firstCountDownKey = countDowns.keys.firstOrNull()
        if (firstCountDownKey != null) {
            val remainingMillis = countDowns[firstCountDownKey]
            if (remainingMillis != null) {
                // A non-negative remaining time starts a task ticking every 1000 ms, whose
                // listener re-renders the template on each tick.
                if (remainingMillis >= 0L) {
                    val countDownTask = ShippingCountDownTask(remainingMillis, 1000L, null)
                    val countDownListener = RichTextCountDownListener(
                        richTemplate,
                        updateRowText,
                        rowContext,
                        resolvedArguments,
                        null,
                        0,
                        false,
                        null,
                        onLinkClick,
                        refreshRow,
                        onCountDownVisibility,
                        refreshItem
                    )
                    countDownTask.listener = countDownListener
                    // If the task already reports finished, the listener's onFinish runs before
                    // start is called.
                    if (countDownTask.finished) {
                        countDownListener.onFinish()
                    }
                    countDownTask.start()
                    // The task is stored so that onDestroy can cancel it.
                    countDownTimers.add(countDownTask)
                }
            } else {
                setRowText(
                    RichTextUtil.buildRichText(
                        rowContext, richTemplate, resolvedArguments, null, 0, false, null, null, onLinkClick,
                        "normal_checkout", null, false, false, null, refreshRow
                    )
                )
            }
        } else {
            // With no count-down arguments, the text is built once from the resolved arguments.
            setRowText(
                RichTextUtil.buildRichText(
                    rowContext, richTemplate, resolvedArguments, null, 0, false, null, null, onLinkClick,
                    "normal_checkout", null, false, false, null, refreshRow
                )
            )
        }

        val finalTextView = textView.comTextFromXml
        // The link helper runs only when the row's text view is a TextView.
        if (finalTextView is TextView) {
            RichTextLinker.link(null, finalTextView)
        }

        return textView
    }

    companion object {
        /**
         * Copies trackParams, then merges three optional JSON strings from the logistic meta in
         * this order: eventTracking, promotionDaInfo, voucherDaInfo. A later map overwrites
         * earlier keys. A string that parseMap cannot turn into a map adds nothing. The returned
         * map is mutable, so callers can add fixed keys on top.
         */
        @JvmStatic
        fun buildTrackingParams(
            holder: PdpLogisticHolder,
            trackParams: Map<String, Any>?
        ): MutableMap<String, Any?> {
            val params = mutableMapOf<String, Any?>()
            if (trackParams != null) {
                params.putAll(trackParams)
            }

            // Merge event tracking
            holder.logisticModule?.pdpShippingModule?.meta?.logistic?.eventTracking?.let { json ->
                JsonUtils3.parseMap(json)?.let { map ->
                    params.putAll(map)
                }
            }

            // Merge promotionDaInfo
            holder.logisticModule?.pdpShippingModule?.meta?.logistic?.promotionDaInfo?.let { json ->
                JsonUtils3.parseMap(json)?.let { map ->
                    params.putAll(map)
                }
            }

            // Merge voucherDaInfo
            holder.logisticModule?.pdpShippingModule?.meta?.logistic?.voucherDaInfo?.let { json ->
                JsonUtils3.parseMap(json)?.let { map ->
                    params.putAll(map)
                }
            }

            return params
        }
    }

    /**
     * Caches the first non-null lookup from itemView. A missing view is searched for again on the
     * next call.
     */
    private fun getRootLayoutOrNull(): ConstraintLayout? {
        if (rootLayout == null) {
            rootLayout = itemView.findViewById(R.id.vpb)
        }
        return rootLayout
    }

    /**
     * Looked up from hostViewOrNull rather than itemView and cached. It stays null while
     * hostViewOrNull is null.
     */
    fun findDescriptionIconView(): TuxIconView? {
        if (descriptionIconView == null) {
            descriptionIconView = hostViewOrNull?.findViewById(R.id.n_d)
        }
        return descriptionIconView
    }

    /**
     * Cached container for the description and appendix rows, found through hostViewOrNull. onBind
     * dereferences it with !!.
     */
    fun findDescriptionContainer(): LinearLayout? {
        if (descriptionContainer == null) {
            descriptionContainer = hostViewOrNull?.findViewById(R.id.p30)
        }
        return descriptionContainer
    }

    /**
     * Cached container for the banner cards, found through hostViewOrNull. onBind dereferences it
     * with !!.
     */
    private fun findAppendixContainer(): LinearLayout? {
        if (appendixContainer == null) {
            appendixContainer = hostViewOrNull?.findViewById(R.id.bwf)
        }
        return appendixContainer
    }

    /**
     * Cached arrow lookup from itemView. A null result is searched for again on the next call.
     */
    private fun findDescriptionArrowView(): TuxIconView? {
        if (descriptionArrowView == null) {
            descriptionArrowView = itemView.findViewById(R.id.unf)
        }
        return descriptionArrowView
    }

    /**
     * Forwards lifecycle events to the base class unchanged.
     */
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        super.onStateChanged(source, event)
    }

    /**
     * Filled lazily by findDescriptionIconView.
     */
    @JvmField
    var descriptionIconView: TuxIconView? = null

    /**
     * Filled lazily by findDescriptionContainer.
     */
    @JvmField
    var descriptionContainer: LinearLayout? = null

    /**
     * Filled lazily by findAppendixContainer.
     */
    @JvmField
    var appendixContainer: LinearLayout? = null

    /**
     * Filled lazily by findDescriptionArrowView.
     */
    @JvmField
    var descriptionArrowView: TuxIconView? = null

    /**
     * Filled lazily by getRootLayoutOrNull.
     */
    @JvmField
    var rootLayout: ConstraintLayout? = null

    /**
     * Built on first access of viewModel from the fragment's ViewModelProvider, so it is shared
     * with that fragment's other users.
     */
    @JvmField
    val viewModelLazy: Lazy<PdpViewModel> = lazy {
        ViewModelProvider(fragment).get(PdpViewModel::class.java)
    }

    /**
     * Every count-down task started by createRichTextRow is added here; onDestroy cancels each
     * one.
     */
    @JvmField
    val countDownTimers: MutableList<ShippingCountDownTask> = ArrayList()
}
