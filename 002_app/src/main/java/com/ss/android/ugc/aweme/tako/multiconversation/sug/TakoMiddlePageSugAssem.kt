package com.ss.android.ugc.aweme.tako.multiconversation.sug

import shared.AbilityLocator
import shared.AttrResolver
import app.ui.BubbleView
import shared.CardAnimator
import app.ui.DarkModeChecker
import shared.DotSpan
import shared.DpValues
import app.ui.FirstRoundSugUiStyle
import shared.GroupIdHelper
import shared.IconLoadCallback
import shared.ImageLoadMonitor
import shared.ImageLoader
import app.ui.ItemBindable
import shared.LaunchTracer
import shared.LazyFactory
import shared.LazyInitConfig
import shared.LazyValue
import shared.MapUtils
import shared.MathUtils
import shared.MaxLinesConfig
import app.ui.MiddlePageCardStyleFlag
import shared.MistouchMobConfig
import shared.ParamUtils
import shared.PxConverter
import app.ui.RtlUtils
import shared.SessionFlags
import shared.SessionInfo
import shared.SingletonMaps
import shared.SlotItem
import shared.StringBuilders
import shared.StringUtils
import shared.StyledTextPaint
import shared.SugAttachListener
import shared.SugIconUtils
import shared.SugItem
import shared.SugLayoutListener
import shared.SugLoadingView
import app.ui.SugRule
import shared.SugShowSwitch
import shared.SugTitleWidth
import shared.TakoReporter
import app.ui.TextLayoutBuilder
import app.ui.TextLayoutView
import shared.TrackParamsBuilder
import shared.UiStyle
import shared.UiStyleHolder
import shared.ViewCompatHelper
import shared.ViewLayoutHelper
import shared.ViewMutationHook
import shared.ViewOutlineUtils
import shared.ViewVisibility
import shared.WidthMode

import listeners.AssemTouchListener
import listeners.ViewItemRunnable

import callbacks.AssemViewCallback

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.experiment.TakoMiddlePageSugClickInterceptExperiment
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.text.TextDirectionHeuristics
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.TextView

import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS107S0110000_33_I1
import kotlin.jvm.internal.AwS129S1100000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.text.b0

import online.lihon.tiktok.R

import org.json.JSONObject

/** 中间页 sug item UI，尺寸由 style 布局参数驱动 */
class TakoMiddlePageSugAssem : ReusedUISlotAssem<TakoMiddlePageSugAssem>(), ItemBindable {

    @JvmField
    var messageAbilityCache: IMessageAbility? = null

    @JvmField
    var uiStyleCache: FirstRoundSugUiStyle? = null

    @JvmField
    var contextAbilityCache: ITakoContextAbility? = null

    @JvmField
    var currentItem: SugItem? = null

    @JvmField
    var titleView: View? = null

    @JvmField
    var loadingView: SugLoadingView? = null

    @JvmField
    var iconView: TuxIconView? = null

    @JvmField
    var bubbleView: BubbleView? = null

    @JvmField
    var imageView: SmartImageView? = null

    @JvmField
    var hasPrefixIcon = false

    @JvmField
    var prefixDrawable: Drawable? = null

    @JvmField
    var prefixUrl: String? = null

    @JvmField
    var pendingRunnable: ViewItemRunnable? = null

    @JvmField
    var trackParams: Map<String, String>? = null

    @JvmField
    var showTime = 0L

    @JvmField
    var clickDurationMs = 0L

    @JvmField
    var handleDurationMs = 0L

    @JvmField
    var clickCount = 0

    @JvmField
    var wasHidden = false

    @JvmField
    var layoutListener: SugLayoutListener? = null

    // Below zero the abilities and the ui style come from lazies, otherwise they are cached on first use
    @JvmField
    val lazyMode: Int = LazyInitConfig.mode

    @JvmField
    val contextLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 789)) else null

    @JvmField
    val messageLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 788)) else null

    @JvmField
    val uiStyleLazy: LazyValue? = if (lazyMode < 0) LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(280)) else null

    val contextAbility: ITakoContextAbility?
        get() {
            if (lazyMode < 0) {
                return contextLazy!!.value as ITakoContextAbility?
            }
            var ability = contextAbilityCache
            if (ability == null) {
                ability = AbilityLocator.getAbility(AbilityLocator.ownerOf(this), ITakoContextAbility::class.java, null)
                contextAbilityCache = ability
            }
            return ability
        }

    val messageAbility: IMessageAbility?
        get() {
            if (lazyMode < 0) {
                return messageLazy!!.value as IMessageAbility?
            }
            var ability = messageAbilityCache
            if (ability == null) {
                ability = AbilityLocator.getAbility(AbilityLocator.ownerOf(this), IMessageAbility::class.java, null)
                messageAbilityCache = ability
            }
            return ability
        }

    val uiStyle: FirstRoundSugUiStyle
        get() {
            if (lazyMode < 0) {
                return uiStyleLazy!!.value as FirstRoundSugUiStyle
            }
            var style = uiStyleCache
            if (style == null) {
                style = UiStyleHolder.current ?: FirstRoundSugUiStyle.DEFAULT
                uiStyleCache = style
            }
            return style
        }

    fun bindTitle(item: SugItem) {
        if (!uiStyle.enabled) {
            val view = titleView
            if (view is TuxTextView) {
                (view as TextView).text = item.word
            }
            return
        }
        val fontStyleSize = if (uiStyle.enabled) {
            if (uiStyle.widthMode == WidthMode.WRAP_CONTENT_LOW) {
                51
            } else {
                val us = uiStyle
                if (!us.enabled) 111 else when (us.itemFontStyle) {
                    1 -> 101
                    2 -> 41
                    else -> 111
                }
            }
        } else {
            111
        }
        val marginStart = if (hasPrefixIcon) PxConverter.toPx(DpValues.of(34)) else 0
        val style = uiStyle
        var rightMarginDp = 16
        if (style.enabled) {
            val configured = style.itemPaddingEnd
            if (configured > 0) {
                rightMarginDp = configured
            }
        }
        val titleEndMargin = PxConverter.toPx(DpValues.of(rightMarginDp))
        (titleView as? TextLayoutView)?.let {
            val lp = it.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = marginStart
            lp.marginEnd = titleEndMargin
            ViewCompatHelper.setLayoutParams(it, lp)
        }
        val titleWidth = SugTitleWidth.compute(
            context,
            bubbleView,
            iconView,
            marginStart,
            PxConverter.toPx(DpValues.of(rightMarginDp + 1))
        )

        val indivisible = uiStyle.isWrapContent()
        val darkContext = context
        val darkMode = darkContext != null && DarkModeChecker.isDarkMode(darkContext)
        val rtlContext = context
        val isRtl = rtlContext != null && RtlUtils.isRtl(rtlContext)
        val hasIcon = SugIconUtils.iconUrl(item, darkMode) != null
        var truncatedOrigin = ""
        var displayText: CharSequence = truncatedOrigin
        if (hasIcon) {
            val iconSize = SugIconUtils.iconSize(item)
            var drawable = prefixDrawable
            if (drawable == null) {
                drawable = ColorDrawable(Color.TRANSPARENT)
                drawable.setBounds(0, 0, iconSize, iconSize)
            }
            val originText = item.word
            if (originText != null) {
                truncatedOrigin = originText
                displayText = truncatedOrigin
            }
            val maxLines = MAX_LINES
            drawable.setBounds(0, 0, iconSize, iconSize)
            val textPaint = StyledTextPaint()
            textPaint.applyFontStyle(fontStyleSize)
            // Room kept at the end of the last line for the dot and the icon
            val indent = PxConverter.toPx(DpValues.of(3)) * 2 + textPaint.measureText("\u00b7").toInt() + iconSize
            displayText = truncatedOrigin
            if (truncatedOrigin.isNotEmpty() && titleWidth > 0) {
                val indents: IntArray?
                val indents2: IntArray?
                if (isRtl) {
                    indents = intArrayOf(0, indent)
                    indents2 = null
                } else {
                    indents = null
                    indents2 = intArrayOf(0, indent)
                }
                val staticLayout = StaticLayout.Builder.obtain(truncatedOrigin, 0, truncatedOrigin.length, textPaint, titleWidth)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(0.0f, 1.0f)
                    .setIncludePad(true)
                    .setEllipsize(TextUtils.TruncateAt.END)
                    .setMaxLines(maxLines)
                    .setIndents(indents, indents2)
                    .build()
                val lastLineIndex = (staticLayout.lineCount.coerceAtMost(maxLines)) - 1
                if (lastLineIndex >= 0 && staticLayout.getEllipsisCount(lastLineIndex) != 0) {
                    val visibleCount = staticLayout.getLineStart(lastLineIndex) + staticLayout.getEllipsisStart(lastLineIndex)
                    val visibleText = b0.LJLJJLL(
                        StringUtils.take(MathUtils.coerceIn(visibleCount, 0, truncatedOrigin.length), truncatedOrigin)
                    ).toString()
                    truncatedOrigin = StringBuilders.toStringAndRelease(StringBuilders.obtain().append(visibleText).append('\u2026'))
                    displayText = truncatedOrigin
                }
            }
            val service: ITakoService? = pluggableSpi(ITakoService::class.java)
            if (service != null) {
                val badge = service.createIconSpan(drawable, 0, 0, isRtl, false)
                if (badge != null) {
                    val sb = SpannableStringBuilder(truncatedOrigin)
                    displayText = sb
                    val dotStart = sb.length
                    sb.append("\u00b7")
                    val dotCenterSpan = DotSpan(PxConverter.toPx(DpValues.of(3)))
                    val dotEnd = sb.length
                    runCatching { sb.setSpan(dotCenterSpan, dotStart, dotEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                    val badgeStart = sb.length
                    sb.append("\u200b")  // ZWSP placeholder
                    val badgeEnd = sb.length
                    runCatching { sb.setSpan(badge, badgeStart, badgeEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                }
            }
        } else {
            val word = item.word
            if (word != null) {
                displayText = word
            }
        }

        val params = TextLayoutBuilder()
        params.setText(displayText)
        val layoutParams = params.params
        layoutParams.width = titleWidth
        layoutParams.widthMode = View.MeasureSpec.EXACTLY
        layoutParams.maxWidth = titleWidth
        params.setMaxLines(MAX_LINES)
        params.params.ellipsize = TextUtils.TruncateAt.END
        params.setFontStyle(fontStyleSize)
        val colorContext = context
        val color = if (colorContext != null) AttrResolver.resolveColor(R.attr.a2a, colorContext) ?: 0 else 0
        params.setTextColor(color)
        params.params.textDirection = if (isRtl) TextDirectionHeuristics.FIRSTSTRONG_RTL else TextDirectionHeuristics.FIRSTSTRONG_LTR
        val textLayout = TextLayoutBuilder.buildWith(params, 0.0f, indivisible, null, 29)
        (titleView as? TextLayoutView)?.setTextLayout(textLayout)

        if (hasPrefixIcon) {
            val bubblePadding = (bubbleView?.paddingTop ?: 0) + (bubbleView?.paddingBottom ?: 0)
            val imgView = imageView
            val n = textLayout.lineCount
            val containerHeight = textLayout.height + bubblePadding
            val startMargin = PxConverter.toPx(DpValues.of(6))
            imgView?.let {
                val imgSize = PxConverter.toPx(DpValues.of(42))
                val topMargin = when {
                    n <= 1 -> -PxConverter.toPx(DpValues.of(4))
                    n == 2 -> PxConverter.toPx(DpValues.of(1))
                    else -> {
                        val cropped = containerHeight - imgSize
                        cropped / 2
                    }
                }
                val bottomMargin = containerHeight - imgSize - topMargin
                val lp = it.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin = topMargin
                lp.bottomMargin = bottomMargin
                lp.marginStart = startMargin
                ViewCompatHelper.setLayoutParams(it, lp)
            }
        }
    }

    fun buildCommonParams(item: SugItem?): Map<String, String> {
        val ability = contextAbility
        var session: SessionInfo? = null
        val groupId = ability?.enterInfoSignal()?.currentValue()?.groupId
        val firstEnter = if (groupId != null && !b0.LJJJJIZL(groupId) && SessionFlags.firstEnterGroupId == groupId) "1" else "0"
        val sessionAbility = contextAbility
        if (sessionAbility != null) {
            val signal = sessionAbility.sessionSignal()
            if (signal != null) {
                session = signal.currentValue()
            }
        }
        val map = LinkedHashMap<String, String>()
        if (session != null) {
            map["session_source"] = session.sessionSource ?: ""
        }
        map["first_enter"] = firstEnter
        map.putAll(buildWordParams(item))
        return map
    }

    override fun onBeforeDestroy() {
        if (uiStyle.animateEntrance) {
            cancelPendingShow()
        }
    }

    fun buildFirstSugParams(item: SugItem?): Map<String, String> {
        if (item != null) {
            val sug = item.sug
            if (sug != null && sug.isFirstSug) {
                val groupId = contextAbility?.enterInfoSignal()?.currentValue()?.groupId
                val map = LinkedHashMap<String, String>()
                map["group_id"] = GroupIdHelper.groupId(groupId) ?: ""
                map["last_feed_group_id"] = GroupIdHelper.lastFeedGroupId(groupId) ?: ""
                map["page_type"] = if (SugRule.afterFeedInfo(item.sug) != null) "after_feed" else "general_sug"
                return map
            }
        }
        return MapUtils.emptyMap()
    }

    override fun onRecycle() = Unit

    override fun onPrepare(item: Any?) = Unit

    fun reportShow() {
        showTime = System.currentTimeMillis()
        val params = trackParams
        val ability = contextAbility
        TakoReporter.mobTikbotQuickInteractionShow(params, ability?.getCommonParams())
        LaunchTracer.mark("first_round_sug_shown")
    }

    fun reportMistouch(clickDuration: Long?, handleDuration: Long?, isIntercept: Boolean) {
        if ((MistouchMobConfig.setting.value as Number).toInt() == 0 && clickDuration != null && handleDuration != null) {
            val commonParamsForId = contextAbility?.getCommonParams()
            val processId = if (commonParamsForId != null) ParamUtils.get("process_id", commonParamsForId) as String? else null
            val item = currentItem
            val baseParams: Map<String, String> = if (item != null) {
                val sug = item.sug
                if (sug != null && sug.sugShowType == 103) {
                    TrackParamsBuilder.build(item, processId, 2)
                } else {
                    TrackParamsBuilder.build(item, null, 3)
                }
            } else {
                MapUtils.emptyMap()
            }

            val params = MapUtils.plus(
                MapUtils.plus(MapUtils.plus(baseParams, buildFirstSugParams(currentItem)), buildCommonParams(currentItem)),
                if (isIntercept) SingletonMaps.mapOfPair(Pair("is_intercept", "1")) else MapUtils.emptyMap()
            )

            val count = clickCount
            val commonParams = contextAbility?.getCommonParams()
            val sender = TakoReporter.eventSender
            val json = JSONObject()
            TakoReporter.putParams(json, commonParams)
            TakoReporter.putParams(json, params)
            json.put("click_count", count)
            json.put("click_event_duration", clickDuration)
            json.put("click_handle_duration", handleDuration)
            sender.send("tikbot_sug_mistouch_mob", json)
        }
    }

    override fun canBind(item: Any?): Boolean = true

    fun cancelPendingShow() {
        if (!uiStyle.animateEntrance) return
        bubbleView?.animate()?.cancel()
        bubbleView?.let {
            ViewMutationHook.beforeChange(it)
            it.alpha = 1f
        }
        bubbleView?.let {
            ViewMutationHook.beforeChange(it)
            it.translationY = 0f
        }
        bubbleView?.let {
            HandlerHook.viewRemoveCallbacks(it, pendingRunnable)
        }
        pendingRunnable = null
    }

    override fun onBindPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    override fun getLayoutId(): Int {
        if (uiStyle.style == UiStyle.OLD_STYLE) {
            if (uiStyle.enabled) {
                return R.layout.fs0
            }
            return R.layout.frz
        }
        return R.layout.fry
    }

    override fun onBind(item: Any?) {
        val sugItem = item as SugItem
        if (!sugItem.isLoading) {
            val backFromSlideDismiss = wasHidden
            wasHidden = false
            bubbleView?.let { ViewVisibility.show(it) }
            titleView?.let { ViewVisibility.show(it) }
            if (MiddlePageCardStyleFlag.enabled.value as Boolean) {
                iconView?.let { ViewVisibility.show(it) }
            }
            bubbleView?.isClickable = true
            bubbleView?.isFocusable = true
            currentItem = sugItem
            val iv = imageView
            val ctx = context
            val trackMap = contextAbility?.getCommonParams() ?: MapUtils.emptyMap()
            var showsImage = false
            if (iv != null) {
                val bgUrl = sugItem.prefixImageUrl
                if (bgUrl != null && bgUrl.isNotEmpty()) {
                    ViewVisibility.show(iv)
                    ViewCompatHelper.setRotation(iv, if (ctx != null && RtlUtils.isRtl(ctx)) 6f else -6f)
                    val builder = ImageLoader.load(bgUrl)
                    builder.setCallerTag("TakoSugAssem")
                    builder.monitor = ImageLoadMonitor("sug_title", trackMap, iv, bgUrl, 16)
                    builder.into(iv)
                    builder.display()
                    showsImage = true
                } else {
                    ViewVisibility.hide(iv)
                }
            }
            hasPrefixIcon = showsImage
            if (!uiStyle.enabled) {
                prefixUrl = null
                prefixDrawable = null
            } else {
                context?.let { iconContext ->
                    val isDark = DarkModeChecker.isDarkMode(iconContext)
                    val url = SugIconUtils.iconUrl(sugItem, isDark)
                    prefixUrl = url
                    if (url == null) {
                        prefixDrawable = null
                    } else {
                        val size = SugIconUtils.iconSize(sugItem)
                        val cache = SugIconUtils.bitmapCache
                        val bitmap = cache.get(url) as Bitmap?
                        val drawable: Drawable = if (bitmap == null) {
                            ColorDrawable(Color.TRANSPARENT).apply { setBounds(0, 0, size, size) }
                        } else {
                            BitmapDrawable(iconContext.resources, bitmap).apply { setBounds(0, 0, size, size) }
                        }
                        prefixDrawable = drawable
                        val iconParams = contextAbility?.getCommonParams() ?: MapUtils.emptyMap()
                        val onIconLoaded = AwS129S1100000_33_I1(this, url, 22)
                        val cachedBitmap = cache.get(url) as Bitmap?
                        if (cachedBitmap == null) {
                            val builder = ImageLoader.load(url)
                            builder.setCallerTag("TakoSugAssem")
                            builder.monitor = ImageLoadMonitor("sug_title", iconParams, null, url, 16)
                            builder.fetchBitmap(IconLoadCallback(size, iconContext, url, onIconLoaded))
                        } else {
                            val loadedDrawable: Drawable = BitmapDrawable(iconContext.resources, cachedBitmap)
                            loadedDrawable.setBounds(0, 0, size, size)
                            onIconLoaded.invoke(loadedDrawable)
                        }
                    }
                }
            }

            if (uiStyle.enabled) {
                iconView?.let { icon ->
                    ViewCompatHelper.setVisibility(icon, if (uiStyle.showIcon) View.VISIBLE else View.GONE)
                }
                val widthContext = context
                val oldContentWidth = bubbleView
                val oldIcon = iconView
                val style = uiStyle
                var rightMarginDp = 16
                if (style.enabled) {
                    val configured = style.itemPaddingEnd
                    if (configured > 0) {
                        rightMarginDp = configured
                    }
                }
                val endMargin = PxConverter.toPx(DpValues.of(rightMarginDp + 1))
                // Whether the title in the compact font overflows the available width
                val wrapContent = if (widthContext != null) {
                    val measure = TextLayoutBuilder()
                    measure.setText(sugItem.word)
                    measure.setFontStyle(51)
                    measure.build().width > SugTitleWidth.compute(widthContext, oldContentWidth, oldIcon, 0, endMargin)
                } else {
                    false
                }
                bubbleView?.setUI(AwS107S0110000_33_I1(this, wrapContent, 13))
            }
            bindTitle(sugItem)
            cancelPendingShow()
            val bv = bubbleView
            if (bv != null && uiStyle.animateEntrance) {
                ViewMutationHook.beforeChange(bv)
                bv.alpha = 0f
                val delayed = ViewItemRunnable(bv, sugItem, 43)
                pendingRunnable = delayed
                HandlerHook.viewPostDelay(bv, delayed, 100L)
            }
            if (backFromSlideDismiss) {
                CardAnimator.showContent(loadingView, bubbleView, !uiStyle.animateEntrance, null, 56)
            } else {
                loadingView?.let { ViewVisibility.hide(it) }
                loadingView?.setLoading(false)
            }
            clickDurationMs = 0L
            handleDurationMs = 0L
            clickCount = 0

            if ((MistouchMobConfig.setting.value as Number).toInt() == 0 ||
                (TakoMiddlePageSugClickInterceptExperiment.config.value as TakoMiddlePageSugClickInterceptExperiment.Config).enable == 1
            ) {
                bubbleView?.let { bubble ->
                    layoutListener?.let { ViewCompatHelper.removeTreeListener(bubble.viewTreeObserver, it) }
                    val listener = SugLayoutListener(this, bubble)
                    layoutListener = listener
                    ViewCompatHelper.addTreeListener(bubble.viewTreeObserver, listener)
                }
            }

            val previous = trackParams
            val previousMessageId = if (previous != null) ParamUtils.get("query_message_id", previous) else null
            val previousFirstRound = trackParams
            val isFirstRound = (if (previousFirstRound != null) ParamUtils.get("is_session_first_round", previousFirstRound) else null) == "1"
            trackParams = MapUtils.plus(
                MapUtils.plus(TrackParamsBuilder.build(sugItem, null, 3), buildFirstSugParams(currentItem)),
                buildCommonParams(currentItem)
            )

            if (SugShowSwitch.isEnabled()) {
                if (sugItem.sugContext.attachment != null) {
                    return
                }
                if (!backFromSlideDismiss && previousMessageId != null && previousMessageId == sugItem.sug.replyUuid) {
                    return
                }
            } else if (previousMessageId == sugItem.sug.replyUuid || (previousMessageId == null && !isFirstRound) ||
                sugItem.sugContext.attachment != null
            ) {
                return
            }
            val anchor = itemView
            if (anchor.isAttachedToWindow) {
                reportShow()
                return
            }
            anchor.addOnAttachStateChangeListener(SugAttachListener(anchor, this, 11))
            return
        }
        wasHidden = true
        hasPrefixIcon = false
        imageView?.let { ViewVisibility.hide(it) }
        prefixUrl = null
        prefixDrawable = null
        CardAnimator.reset(loadingView, bubbleView)
        bubbleView?.let { ViewVisibility.hide(it) }
        loadingView?.let { ViewVisibility.show(it) }
        loadingView?.setLoadingStyle(SugShowSwitch.loadingStyle())
        bubbleView?.isClickable = false
        bubbleView?.isFocusable = false
    }

    override fun onViewCreated(view: View) {
        titleView = view.findViewById(R.id.xt4)
        loadingView = view.findViewById(R.id.xt_)
        iconView = view.findViewById(R.id.kfd)
        bubbleView = view.findViewById(R.id.f4a)
        imageView = view.findViewById(R.id.mk0)

        val defaultSizeDp = 16
        bubbleView?.let {
            ViewOutlineUtils.applyRoundCorner(it, DpValues.of(defaultSizeDp))
        }

        val style = uiStyle
        if (style.style == UiStyle.OLD_STYLE) {
            bubbleView?.setUI(AwS567S0100000_33_I1(this, 618))
            if (style.enabled) {
                bubbleView?.let { bv ->
                    val lp = bv.layoutParams
                    lp.width = if (style.isWrapContent()) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewCompatHelper.setLayoutParams(bv, lp)
                }
                titleView?.let { tv ->
                    val lp = tv.layoutParams
                    lp.width = if (style.isWrapContent()) ViewGroup.LayoutParams.WRAP_CONTENT else 0
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ViewCompatHelper.setLayoutParams(tv, lp)
                }
                if (style.widthMode == WidthMode.WRAP_CONTENT_LOW) {
                    iconView?.layoutParams?.apply {
                        width = PxConverter.toPx(DpValues.of(14))
                        height = PxConverter.toPx(DpValues.of(14))
                    }
                } else {
                    iconView?.layoutParams?.apply {
                        width = PxConverter.toPx(DpValues.of(defaultSizeDp))
                        height = PxConverter.toPx(DpValues.of(defaultSizeDp))
                    }
                }
            }
        } else {
            bubbleView?.setUI(AwS567S0100000_33_I1(this, 619))
        }
        if ((MistouchMobConfig.setting.value as Number).toInt() == 0 ||
            (TakoMiddlePageSugClickInterceptExperiment.config.value as TakoMiddlePageSugClickInterceptExperiment.Config).enable == 1
        ) {
            bubbleView?.setOnTouchListener(AssemTouchListener(this, 11))
        }
        bubbleView?.let {
            ViewCompatHelper.setClickListener(AssemViewCallback(this, it, 1), it)
        }

        if (!SugShowSwitch.isEnabled()) {
            val anchor = itemView
            if (anchor.isAttachedToWindow) {
                showTime = System.currentTimeMillis()
                val params = trackParams
                TakoReporter.mobTikbotQuickInteractionShow(params, contextAbility?.getCommonParams())
                LaunchTracer.mark("first_round_sug_shown")
            } else {
                anchor.addOnAttachStateChangeListener(SugAttachListener(anchor, this, 4))
            }
        }
        ViewLayoutHelper.onLayout(contentView, AwS567S0100000_33_I1(this, 617))
    }

    override fun unBind() = Unit

    companion object {
        @JvmField
        val MAX_LINES: Int = (MaxLinesConfig.maxLines.value as Number).toInt()

        @JvmField
        val interpolator = DecelerateInterpolator()

        @JvmStatic
        fun buildWordParams(item: SugItem?): Map<String, String> {
            val wordSource = item?.wordSource ?: ""
            val iconTypeStr = item?.wordIcon?.iconType?.toString() ?: ""
            var typeStr = ""
            if (item != null) {
                val type: Int = if (item.lazyMode < 0) {
                    item.firstRoundTypeLazy.value as Int
                } else {
                    var cachedType = item.firstRoundTypeCache
                    if (cachedType == null) {
                        cachedType = item.sug.firstRoundType().value
                        item.firstRoundTypeCache = cachedType
                    }
                    cachedType
                }
                typeStr = type.toString()
            }
            return MapUtils.mapOfPairs(
                Pair("word_source", wordSource),
                Pair("icon_type", iconTypeStr),
                Pair("first_round_type", typeStr)
            )
        }
    }
}
