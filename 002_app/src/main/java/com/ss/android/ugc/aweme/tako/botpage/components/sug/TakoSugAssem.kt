/*
 * Binds one suggestion item into a reused list slot. onViewCreated finds the child views and wires
 * the click and visibility hooks. onBind then sizes the card, icon and dividers by the item's
 * type, builds a text layout at the width it computed, and decides whether to report a show event
 * now, later or not at all. Abilities and experiment checks come either from lazy delegates or
 * from nullable fields filled on first use, depending on the sign of lazyMode. logParams and
 * lastSugUuid persist between binds, so each bind compares against what the previous one recorded.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.sug

import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import app.ui.AbilityLocator
import app.ui.AssemVMFactory
import app.ui.AssemVMOwnerScope
import app.ui.AssemVMStateFactory
import app.ui.AttrResolver
import app.ui.BaseSugItem
import app.ui.BoolUtils
import app.ui.BooleanRef
import app.ui.ConstraintLayoutParams
import app.ui.CornerUtils
import app.ui.DensityUtils
import app.ui.DpConverter
import app.ui.ExperimentHelper
import app.ui.FeatureFlags
import app.ui.FlagHolder
import app.ui.FragmentFinder
import app.ui.GroupIdUtils
import app.ui.ItemBindable
import app.ui.LayoutMargins
import app.ui.ListItem
import app.ui.MapLookup
import app.ui.MessageNormalizer
import app.ui.PaddingUtils
import app.ui.ReportParamsBuilder
import app.ui.StoryCardView
import app.ui.StyleResolver
import app.ui.SugCardClickListener
import app.ui.SugItem
import app.ui.SugRule
import app.ui.TakoReporter
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import app.ui.ViewListenerUtils
import app.ui.ViewUtils
import app.ui.gone
import app.ui.visible
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.math.roundToInt
import online.lihon.tiktok.R

/**
 * 智能建议气泡项 View
 */
class TakoSugAssem : ReusedUISlotAssem<TakoSugAssem>(), ItemBindable {

    companion object

    /**
     * Result of the sug-icon experiment combined with the large-screen check. It is filled only by
     * onBind's fallback branch when lazyMode is not negative, and once set it is never recomputed.
     */
    var sugIconEnabledCache: Boolean? = null

    /**
     * Cache used by isScreenTypeMatched when lazyMode is not negative. A null lookup result is not
     * remembered, so the lookup is repeated on every call until it succeeds.
     */
    var screenTypeAbility: ITakoScreenTypeAbility? = null

    var messageAbility: IMessageAbility? = null

    /**
     * Filled by getContextAbility on first success. If the locator returns null, this stays null
     * and every later call looks the ability up again.
     */
    var contextAbilityCache: ITakoContextAbility? = null

    var paddingDpCache: Float? = null

    /**
     * Cached by getIsWideLayoutSupported. A false result is cached too, so later changes to the
     * experiment or the screen are not picked up by this instance.
     */
    var wideLayoutSupported: Boolean? = null

    /**
     * Replaced at the start of every onBind. reportShow reads it to remember which uuid was last
     * reported.
     */
    var currentItem: SugItem? = null

    var textLayoutView: TextLayoutView? = null

    var messageText: TuxTextView? = null

    var dividerView: View? = null

    var outerDividerView: View? = null

    var iconView: TuxIconView? = null

    var storyCardView: StoryCardView? = null

    /**
     * Line count of the most recent text layout. getLogParams writes it into the params of first
     * suggestions, which only works because onBind builds the layout before calling getLogParams.
     */
    var wordLineCount: Int = 0

    /**
     * Rebuilt on every bind. onBind reads the previous value's query_message_id before overwriting
     * it, so this also carries the last query across binds.
     */
    var logParams: Map<String, String>? = null

    var startTime: Long = 0L

    /**
     * Set only for article suggestions. The visibility hook in onViewCreated reports the show once
     * the content view becomes visible while this is true.
     */
    var reportPending = false

    /**
     * Uuid of the item most recently reported by reportShow. Tracked suggestions with the same
     * uuid are not reported again.
     */
    var lastSugUuid: String? = null

    // Below zero the values come from the lazy delegates, otherwise they are cached on first use
    val lazyMode: Int = FeatureFlags.TAKO_OPT_FLAG

    /**
     * Non-null only when lazyMode is below zero. The getters dereference it with !! under the same
     * condition, so they never touch it in cached mode.
     */
    val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null) }
    } else {
        null
    }

    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Obtained through AssemVMFactory with the default scope for TakoMultipleSelectVM and a key
     * taken from the class name. onViewCreated observes its select mode to feed the card click
     * listener.
     */
    val multipleSelectVM: TakoMultipleSelectVM by run {
        val vmClass = TakoMultipleSelectVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.defaultScope(this, vmClass),
            AssemVMOwnerScope,
            AssemVMStateFactory,
            { vmClass.java.name },
            { it },
            null,
            true
        )
    }

    /**
     * A single builder is reused for every bind. Each bind sets width, font type, colour, max
     * lines and ellipsizing again, so these values do not carry over from a previous item.
     */
    val textLayoutBuilder = TextLayoutBuilder()

    val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null) }
    } else {
        null
    }

    /**
     * Padding of 12 dp computed once per instance. getPaddingDp returns it in lazy mode.
     */
    val paddingDpLazy: Lazy<Float>? = if (lazyMode < 0) lazy { DpConverter.dp(12) } else null

    /**
     * True only when the layout experiment is on and the context ability reports a large screen. A
     * missing ability counts as not large.
     */
    val wideLayoutSupportedLazy: Lazy<Boolean>? = if (lazyMode < 0) {
        lazy { ExperimentHelper.isEnableTakoLayoutOpt() && getContextAbility()?.isLargeScreen() == true }
    } else {
        null
    }

    val sugIconEnabledLazy: Lazy<Boolean>? = if (lazyMode < 0) {
        lazy { ExperimentHelper.isEnableTakoSugIcon() && getContextAbility()?.isLargeScreen() == true }
    } else {
        null
    }

    /**
     * Resolves a theme attribute against the host fragment. It returns 0 when no fragment is found
     * or the attribute does not resolve, which Android treats as a transparent colour.
     */
    fun getAttrColor(attr: Int): Int {
        val host = FragmentFinder.find(this)
        if (host != null) {
            val color = AttrResolver.get(attr, host)
            if (color != null) {
                return color
            }
        }
        return 0
    }

    fun getPaddingDp(): Float {
        if (lazyMode < 0) return paddingDpLazy!!.value
        return paddingDpCache ?: DpConverter.dp(12).also { paddingDpCache = it }
    }

    /**
     * Only items whose sug is the first suggestion get entries. For every other item, or a null
     * item, the map is empty and adds nothing at the merge in onBind. Missing group ids become
     * empty strings, and linkedMapOf keeps the insertion order.
     */
    fun getLogParams(item: BaseSugItem?): Map<String, String> {
        if (item?.sug?.isFirstSug != true) return emptyMap()
        val lastGroupId = getContextAbility()?.getOnboardingInfo()?.current()?.lastGroupId
        return linkedMapOf<String, String>().apply {
            put("group_id", GroupIdUtils.getEnterGroupId(lastGroupId) ?: "")
            put("last_feed_group_id", GroupIdUtils.getLastGroupId(lastGroupId) ?: "")
            put("word_line_count", wordLineCount.toString())
        }
    }

    override fun Qh() { }

    /**
     * Same check as wideLayoutSupportedLazy, but memoised in a nullable field when lazyMode is not
     * negative.
     */
    fun getIsWideLayoutSupported(): Boolean {
        if (lazyMode < 0) return wideLayoutSupportedLazy!!.value
        return wideLayoutSupported ?: run {
            val supported = ExperimentHelper.isEnableTakoLayoutOpt() &&
                    getContextAbility()?.isLargeScreen() == true
            wideLayoutSupported = supported
            supported
        }
    }

    /**
     * The three-way switch between the lazy delegate, the cached field and a fresh locator lookup.
     * It is used by the log-params helpers and the layout checks.
     */
    fun getContextAbility(): ITakoContextAbility? {
        if (lazyMode < 0) return contextAbilityLazy!!.value
        return contextAbilityCache
            ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                .also { contextAbilityCache = it }
    }

    /**
     * Stamps the show time and records the reported uuid. It then sends the event with whatever
     * logParams the latest onBind built.
     */
    fun reportShow() {
        startTime = System.currentTimeMillis()
        val item: BaseSugItem? = currentItem
        lastSugUuid = item?.uuid
        TakoReporter.mobTikbotQuickInteractionShow(logParams, getContextAbility()?.getCommonParams())
    }

    override fun Yc(item: Any) { }

    /**
     * Accepts every item for this slot.
     */
    override fun bb(item: Any): Boolean = true

    /**
     * Payloads are ignored, so a partial update rebinds the whole item.
     */
    override fun dh(item: ListItem, payloads: List<Any>) {
        onBind(item)
    }

    /**
     * Layout resource inflated for this slot.
     */
    override fun dr(): Int = R.layout.fst

    /**
     * The ability's answer goes through BoolUtils.isTrue. A missing ability therefore passes a
     * null argument instead of throwing.
     */
    fun isScreenTypeMatched(): Boolean {
        val ability = if (lazyMode < 0) {
            screenTypeAbilityLazy!!.value
        } else {
            screenTypeAbility
                ?: AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
                    .also { screenTypeAbility = it }
        }
        return BoolUtils.isTrue(ability?.isScreenTypeMatched())
    }

    /**
     * The cast throws if the item is not a SugItem. Everything below writes to views that earlier
     * binds may have changed, so each branch has to set every property it relies on.
     */
    override fun onBind(item: Any) {
        val sugItem = item as SugItem
        currentItem = sugItem
        val screenWidth = DensityUtils.getScreenWidth(context)

        // Resets the parts that only some types show: the message text, the text padding used by
        // type 104, and the outer divider.
        messageText.gone()
        textLayoutView?.let { PaddingUtils.updatePadding(it, 0) }
        outerDividerView.gone()

        // Type 208 anchors the icon right after the text with a margin. Every other type puts back
        // the default 16 dp icon pinned to the parent's end, in case this reused view last showed
        // a 208 item.
        if (sugItem.type != 208) {
            (iconView?.layoutParams as? ConstraintLayoutParams)?.apply {
                width = DpConverter.dp(16).roundToInt()
                height = DpConverter.dp(16).roundToInt()
                startToEnd = -1
                marginStart = 0
                endToEnd = 0
            }
        }

        // Only type 208 has a resolved style. For every other type styleConfig is null and the
        // type's own constants apply.
        val styleConfig = if (sugItem.type == 208) {
            StyleResolver.resolve(sugItem.isRightAligned, 3)
        } else {
            null
        }
        // Default font type. Types 208, 102, 103 and 205 override it.
        var fontType = 42
        val textWidth: Float
        when (sugItem.type) {
            0 -> {
                // First suggestions use a 24 dp inset, later ones use 4 dp.
                val cardMargin = DpConverter.dp(if (sugItem.sug.isFirstSug) 24 else 4).roundToInt()
                // Example, if dp(8) is 24 px on a 1080 px screen: a first sug with a 72 px margin
                // gives 1080 − 48 − 144 = 888 px and a text width of 888 − 72 = 816 px. A later
                // sug gives (1080 − 48) × 0.9 − 12 = 916.8 px. Wide layout ignores the margin in
                // the width but still sets marginStart.
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else if (sugItem.sug.isFirstSug) {
                    screenWidth - DpConverter.dp(8) * 2 - cardMargin * 2
                } else {
                    (screenWidth - DpConverter.dp(8) * 2) * 0.9f - DpConverter.dp(4)
                }
                textWidth = cardWidth - DpConverter.dp(12) * 2
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart = cardMargin
                }
                iconView.gone()
                dividerView.gone()
            }

            // Type 208 lets the card and its inner content wrap their content. The computed
            // cardWidth is used only to bound the text width.
            208 -> {
                storyCardView?.let { card ->
                    val layoutParams = card.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewUtils.applyLayoutParams(card, layoutParams)
                }
                storyCardView?.findViewById<View>(R.id.xt3)?.let { content ->
                    val layoutParams = content.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewUtils.applyLayoutParams(content, layoutParams)
                }
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else if (sugItem.isRightAligned) {
                    screenWidth - DpConverter.dp(16) * 2
                } else {
                    screenWidth - DpConverter.dp(8) * 2 - DpConverter.dp(4)
                }
                // Defaults apply when the resolver returns null. With a style, start and end
                // padding both take horizontalPadding. Without one, start is 0 and end is 14 dp.
                val iconSizeDp = styleConfig?.iconSize ?: 12
                val iconMarginDp = styleConfig?.iconMargin ?: 6
                val paddingStartDp = styleConfig?.horizontalPadding ?: 0
                val paddingEndDp = styleConfig?.horizontalPadding ?: 14
                val verticalPaddingDp = styleConfig?.verticalPadding ?: 8
                // With the defaults this subtracts 0 + 12 + 6 + 14 = 32 dp from the card width.
                textWidth = cardWidth - DpConverter.dp(paddingStartDp) - DpConverter.dp(iconSizeDp) -
                        DpConverter.dp(iconMarginDp) - DpConverter.dp(paddingEndDp)
                fontType = styleConfig?.fontType ?: 62
                val topPaddingPx = DpConverter.dp(verticalPaddingDp).roundToInt()
                val bottomPaddingPx = DpConverter.dp(verticalPaddingDp).roundToInt()
                val cardBackground = styleConfig?.backgroundColor
                // The background is replaced only when the style names a colour attribute.
                // Otherwise the card keeps whatever background it already had.
                storyCardView?.setUI {
                    if (cardBackground != null) {
                        setBackgroundColor(getAttrColor(cardBackground))
                    }
                    setPaddingRelative(
                        DpConverter.dp(paddingStartDp).roundToInt(),
                        topPaddingPx,
                        DpConverter.dp(paddingEndDp).roundToInt(),
                        bottomPaddingPx
                    )
                }
                iconView.visible()
                iconView?.setTintColorRes(styleConfig?.iconTintAttr ?: R.attr.a2g)
                // Places the icon after the text view, which is R.id.yss per onViewCreated, and
                // detaches it from the parent end. If the params are not ConstraintLayoutParams,
                // the existing params are applied unchanged.
                iconView?.let { icon ->
                    val params = (icon.layoutParams as? ConstraintLayoutParams)?.apply {
                        width = DpConverter.dp(iconSizeDp).roundToInt()
                        height = DpConverter.dp(iconSizeDp).roundToInt()
                        startToEnd = R.id.yss
                        marginStart = DpConverter.dp(iconMarginDp).roundToInt()
                        endToEnd = -1
                    } ?: iconView?.layoutParams
                    ViewUtils.setLayoutParams(icon, params)
                }
                dividerView.gone()
                outerDividerView.gone()
            }

            // For this type and those that share its formula, the text width is the card width
            // minus 58 dp (three times 14 plus 16).
            101 -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    screenWidth - DpConverter.dp(12) * 2
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                }
                iconView.visible()
                dividerView.gone()
            }

            102, 103 -> {
                // Reads the flag only when the screen type matches. A compact card drops the
                // bottom padding of every item except the last, so the items sit flush.
                val compactCard = if (isScreenTypeMatched()) FlagHolder.if_hidden_icon.value as Boolean else false
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    screenWidth - DpConverter.dp(16) * 2
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                    if (compactCard && sugItem.position != sugItem.count - 1) {
                        setPaddingRelative(paddingStart, paddingTop, paddingEnd, 0)
                    }
                }
                iconView.visible()
                // Only non-last items on a matching screen get the outer divider. It is 24 dp
                // narrower than the card and coloured from a theme attribute.
                if (isScreenTypeMatched() && sugItem.position != sugItem.count - 1) {
                    outerDividerView?.let { divider ->
                        divider.layoutParams.width = cardWidth.toInt() - DpConverter.dp(12).roundToInt() -
                                DpConverter.dp(12).roundToInt()
                        divider.setBackgroundColor(getAttrColor(R.attr.a0_))
                        divider.visible()
                    }
                }
                // The inner divider separates items and is hidden on the last one.
                dividerView?.let {
                    ViewUtils.setVisibility(if (sugItem.position != sugItem.count - 1) View.VISIBLE else View.GONE, it)
                }
                fontType = 111
            }

            104 -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    screenWidth - DpConverter.dp(24) * 2
                }
                // Type 104 also shows the message text and pads the text layout by 9 dp, which is
                // why it subtracts a larger fixed 84 dp.
                textWidth = cardWidth - DpConverter.dp(84)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                }
                iconView.visible()
                messageText.visible()
                textLayoutView?.let { PaddingUtils.updatePadding(it, DpConverter.dp(9).roundToInt()) }
                dividerView.gone()
            }

            202 -> {
                // Type 202 computes the text width from the same formula as a non-first type 0
                // card. It changes only the horizontal card padding, not the card width.
                textWidth = (screenWidth - DpConverter.dp(8) * 2) * 0.9f - DpConverter.dp(4) - DpConverter.dp(12) * 2
                val cardPadding = DpConverter.dp(4).roundToInt()
                storyCardView?.setUI {
                    setPaddingRelative(cardPadding, paddingTop, cardPadding, paddingBottom)
                }
                iconView.gone()
                dividerView.gone()
            }

            203 -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    (screenWidth - DpConverter.dp(8) * 2) * 0.9f - DpConverter.dp(4)
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                }
                iconView.visible()
                dividerView.gone()
            }

            204 -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    screenWidth - DpConverter.dp(8) * 2 - DpConverter.dp(4) * 2
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                }
                iconView.visible()
                dividerView.gone()
            }

            205 -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    screenWidth - DpConverter.dp(8) * 2 - DpConverter.dp(4)
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                storyCardView?.setUI {
                    layoutParams.width = cardWidth.toInt()
                }
                iconView.visible()
                dividerView.gone()
                // As in 102/103, non-last items get a divider 24 dp narrower than the card. No
                // colour is set here, so it keeps its current background.
                if (sugItem.position != sugItem.count - 1) {
                    outerDividerView?.let { divider ->
                        divider.layoutParams.width = cardWidth.toInt() - DpConverter.dp(12).roundToInt() -
                                DpConverter.dp(12).roundToInt()
                        divider.visible()
                    }
                }
                fontType = 62
            }

            else -> {
                val cardWidth = if (getIsWideLayoutSupported()) {
                    (screenWidth - LayoutMargins.horizontal() * 2).toFloat()
                } else {
                    (screenWidth - DpConverter.dp(8) * 2) * 0.9f - DpConverter.dp(4)
                }
                textWidth = cardWidth - DpConverter.dp(14) * 3 - DpConverter.dp(16)
                // Any other type shows the icon only when the sug-icon experiment is on for a
                // large screen. The card width is set the same way either way.
                val sugIconEnabled = if (lazyMode < 0) {
                    sugIconEnabledLazy!!.value
                } else {
                    sugIconEnabledCache ?: run {
                        val enabled = ExperimentHelper.isEnableTakoSugIcon() &&
                                getContextAbility()?.isLargeScreen() == true
                        sugIconEnabledCache = enabled
                        enabled
                    }
                }
                if (sugIconEnabled) {
                    storyCardView?.setUI {
                        layoutParams.width = cardWidth.toInt()
                    }
                    iconView.visible()
                } else {
                    storyCardView?.setUI {
                        layoutParams.width = cardWidth.toInt()
                    }
                    iconView.gone()
                }
                dividerView.gone()
            }
        }

        // Type 208 takes its text colour from the style, falling back to a2g. Every other type
        // uses a2a.
        val textColor = if (sugItem.type == 208) {
            getAttrColor(styleConfig?.textColorAttr ?: R.attr.a2g)
        } else {
            getAttrColor(R.attr.a2a)
        }
        val textWidthPx = textWidth.toInt()
        textLayoutBuilder.apply {
            id(sugItem.uuid)
            setFontType(fontType)
            params.width = textWidthPx
            setTextColor(textColor)
        }
        // Type 208 truncates at the end, to one line when left aligned and two when right aligned.
        // Other types get unlimited lines with no ellipsizing, undoing any 208 settings left on
        // the shared builder.
        if (sugItem.type == 208) {
            textLayoutBuilder.setMaxLines(if (!sugItem.isRightAligned) 1 else 2)
            textLayoutBuilder.params.ellipsize = TextUtils.TruncateAt.END
            textLayoutBuilder.params.ellipsizedWidth = textWidthPx
        } else {
            textLayoutBuilder.setMaxLines(Int.MAX_VALUE)
            textLayoutBuilder.params.ellipsize = null
            textLayoutBuilder.params.ellipsizedWidth = 0
        }

        messageText?.text = sugItem.text
        // The layout is built before the log params, so wordLineCount reflects this item when
        // getLogParams reads it.
        val layout: Layout = textLayoutBuilder.build(includePad = true)
        wordLineCount = layout.lineCount
        textLayoutView?.setTextLayout(layout)

        // Type 104 gets 16 dp corners and its touch listener cleared, and type 102 gets 12 dp
        // corners. Every other type, including 103, has both background and foreground removed.
        val isRoundCard = listOf(104).contains(sugItem.type)
        val isTextBubble = sugItem.type == 102

        storyCardView?.let { card ->
            when {
                isRoundCard -> {
                    CornerUtils.setRadius(card, DpConverter.dp(16))
                    card.setOnTouchListener(null)
                }
                isTextBubble -> CornerUtils.setRadius(card, DpConverter.dp(12))
                else -> {
                    CornerUtils.setBackground(card, null)
                    card.foreground = null
                }
            }
        }
        // For article suggestions, the MessageNormalizer flag is set only once the view attaches.
        if (SugRule.isArticleSug(sugItem.sug)) {
            LJJIZ().doOnAttach {
                MessageNormalizer.ALLOW_ERROR_RESPONSE_REQUEST = 1
            }
        }
        // Reads the previous bind's params before they are replaced two lines below. Moving the
        // rebuild above this line would make every query look unchanged.
        val queryMessageId = logParams?.let { MapLookup.get("query_message_id", it) }
        val processId = getContextAbility()?.getCommonParams()?.let { MapLookup.get("process_id", it) as String? }
        val conversationId = getContextAbility()?.getConversationInfo()?.current()?.conversationId

        // In Kotlin's Map plus, keys from the first-sug params replace equal keys from the base
        // report params.
        logParams = ReportParamsBuilder.build(sugItem, processId, conversationId) + getLogParams(currentItem)
        // Article suggestions skip the checks below. Their show is reported by the visibility hook
        // in onViewCreated.
        if (SugRule.isArticleSug(sugItem.sug)) {
            reportPending = true
            return
        }
        // A new query is one whose reply uuid differs from the previous bind's query_message_id.
        val isNewQuery = queryMessageId != sugItem.sug.replyUuid
        val message = sugItem.messageItem.message
        val isNewTrackedSug = sugItem.sug.isToNeedTrack && sugItem.uuid != lastSugUuid
        // && binds tighter than ||. The bind stops without reporting when neither the query nor
        // the tracked uuid is new, or when the item carries a message. Articles have already
        // returned at this point, so the second clause reduces to message != null.
        if (!isNewQuery && !isNewTrackedSug || message != null && !SugRule.isArticleSug(sugItem.sug)) {
            reportPending = false
            return
        }
        reportPending = false
        // Untracked items pass null and report on attach unconditionally. Tracked items are
        // rechecked at attach time, because another report may have recorded the same uuid in
        // between.
        val trackSugUuid = if (sugItem.sug.isToNeedTrack) sugItem.uuid else null
        LJJIZ().doOnAttach {
            if (trackSugUuid == null || trackSugUuid != lastSugUuid) {
                reportShow()
            }
        }
    }

    /**
     * Child views are found once per created view. onBind refers to R.id.yss, the text layout
     * view, as the anchor for the type 208 icon.
     */
    override fun onViewCreated(view: View) {
        textLayoutView = view.findViewById(R.id.yss)
        messageText = view.findViewById(R.id.ytj)
        storyCardView = view.findViewById(R.id.f4a)
        dividerView = view.findViewById(R.id.view_card_divider)
        outerDividerView = view.findViewById(R.id.view_card_out_divider)
        iconView = view.findViewById(R.id.kfd)

        // A mutable holder shared with the click listener. The observer updates it so every click
        // sees the current multi-select state.
        val isMultiSelectMode = BooleanRef()
        multipleSelectVM.observeSelectMode { isMultiSelectMode.element = it }
        storyCardView?.let { card ->
            ViewUtils.setOnClickListener(SugCardClickListener(isMultiSelectMode, this, card), card)
        }
        // Fires the deferred show report that onBind left pending for article suggestions.
        ViewListenerUtils.doOnVisible(contentView) {
            if (reportPending) {
                reportShow()
            }
        }
    }

    /**
     * Does nothing, so logParams, lastSugUuid and the caches survive into the next onBind. That
     * bind relies on the first two.
     */
    override fun unBind() { }
}
