/*
 * Builds, caches and adjusts the style objects a markdown renderer uses. getStyle hands out a
 * style either from a per-key concurrent cache filled by buildStyle or, when there is no key, from
 * one of two lazily made defaults picked by network state. Search screens go through
 * getSearchStyle. It first lets applySearchPageStyle swap layout values behind a remote flag, then
 * passes the scene's style config through mergeStyle, which overlays per-message data onto a copy
 * of the style. createIconBitmap draws a tinted icon and returns it turned upside down. All shared
 * state lives in the lazy values and caches held on the object.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.LruCache

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.drawable.TuxIconDrawable
import com.larus.business.markdown.api.model.ListItemConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.search.debug.ISearchDebugService

import java.util.concurrent.ConcurrentHashMap

import online.lihon.tiktok.R

/**
 * Holds no per-call state. Every style comes from the lazy values and factories declared at the
 * bottom, which are built once when the object is first touched.
 */
object MarkdownStyleProvider {

    /**
     * Builds a style from scratch and does no caching; getStyle is the caching entry point. Every
     * call makes fresh values from the factories.
     */
    fun buildStyle(
        context: Context?,
        key: StyleKey?
    ): MarkdownStyle {
        // With a null key, the factory receives a null key value as well.
        val quoteStyle = fontStyleFactory.invoke(context, key?.key)
        // Holds the per-level sizes that mergeStyle and applySearchPageStyle later replace. Index
        // 0 is the first heading level.
        val indentList = listOf(32, 20, 17, 17, 17, 17)
        val textStyle = textStyleFactory.invoke(context)
        // Each dp value is turned into pixels here, so the style stores device pixels rather than
        // dp.
        val blockLineSpace = DensityUtils.toPx(DimensionUtils.dp(6))
        val blockLineSpaceTop = DensityUtils.toPx(DimensionUtils.dp(0.6))
        val topBlockLeadingMargin = DensityUtils.toPx(DimensionUtils.dp(20))
        val color = codeStyleFactory.invoke(context)
        val width = DensityUtils.toPx(DimensionUtils.dp(3))
        // The cast needs the code style factory to return a Number; any other type throws
        // ClassCastException.
        val bulletStyle = BulletStyleConfig(
            (color as Number).toInt(),
            width,
            0
        )
        return MarkdownStyle(
            bodyTextSize = DimensionUtils.dp(16),
            lineSpaceMulti = 1.5f,
            blockLineSpace = blockLineSpace,
            blockLineSpaceTop = blockLineSpaceTop,
            topBlockLeadingMargin = topBlockLeadingMargin,
            bulletStyle = bulletStyle,
            quoteStyle = quoteStyle,
            indentList = indentList,
            typeface = codeTypeface,
            textStyle = textStyle,
            quoteTextMargin = DensityUtils.toPx(DimensionUtils.dp(24))
        )
    }

    /**
     * A non-null key is cached forever. A null key falls back to a shared default chosen by
     * connectivity, and that default is never keyed into the cache.
     */
    fun getStyle(context: Context?, key: StyleKey?): MarkdownStyle {
        return if (key != null) {
            val cache = styleCache.value
            // A get followed by putIfAbsent lets two threads build the same style at once. Only
            // the first one stored wins, and both callers get that same instance back.
            cache[key] ?: run {
                val style = buildStyle(context, key)
                val existing = cache.putIfAbsent(key, style)
                existing ?: style
            }
        } else {
            // Connectivity is checked on every call, so the default returned can change as the
            // network comes and goes.
            val isConnected = ConnectivityChecker.isConnected(context)
            val defaultStyle = if (isConnected) {
                connectedStyle.value
            } else {
                disconnectedStyle.value
            }
            // If the chosen lazy default yields null, a fresh uncached style is built for each
            // call.
            defaultStyle ?: buildStyle(context, null)
        }
    }

    /**
     * Overlays message data on a base style. Each field of data wins when set, otherwise the base
     * value is kept, and the result is returned as a copy.
     */
    fun mergeStyle(
        style: MarkdownStyle,
        data: NimbleMarkdownData,
        context: Context?
    ): MarkdownStyle {
        val styleConfig = data.styleConfig
        val paddingSpec = styleConfig?.paddingSpec
        val fontConfig = styleConfig?.fontConfig

        // Maps only the three known text tokens to theme attributes. Any other token, a null
        // context or an unresolved attribute gives the fallback.
        fun resolveColorFromToken(token: String?, fallback: Int): Int {
            token ?: return fallback
            val attr = when (token) {
                "UIText1" -> R.attr.a2a
                "UIText2" -> R.attr.a2c
                "UIText3" -> R.attr.a2d
                else -> return fallback
            }
            return if (context != null) AttrResolver.resolveColor(attr, context) ?: fallback else fallback
        }

        // Exceptions from the color resolver are swallowed by runCatching. A blank token, a
        // missing context or a failed lookup all give the fallback.
        fun resolveColorFromUrl(token: String?, fallback: Int): Int {
            if (token.isNullOrBlank() || context == null) return fallback
            return runCatching {
                TuxColorResolver.resolve(context, "tux://color?token=$token&from=search-top1_markdown")
            }.getOrNull() ?: fallback
        }

        var bulletStyle = style.bulletStyle
        var mergedTextStyle = style.textStyle
        val customSpacing = style.customSpacing
        val hasCustomSpaceConfig = customSpacing != null
        val customSpaceConfig = data.customSpaceConfig
        // When the style already carries custom spacing, its map is the base and the data map is
        // used only if that map is null.
        val customSpaceMap = if (hasCustomSpaceConfig) {
            customSpacing?.map ?: data.customSpaceMap
        } else {
            data.customSpaceMap
        }
        val newHeadingTypeFace = data.headingTypeFace ?: style.typeface
        // Null entries fall back to the base value at the same index, or 0 past its end. The
        // output has the data list's length. For example, data [null, 22] over base [32, 20, 17]
        // gives [32, 22].
        val newHeadingTextSizeDp = if (data.headingTextSizeDp.isNotEmpty()) {
            data.headingTextSizeDp.mapIndexed { index, f ->
                f ?: style.indentList.getOrNull(index) ?: 0
            }
        } else {
            style.indentList
        }
        val newHeadingLineSpaceMulti = data.headingLineSpaceMulti ?: style.headingTextSize
        // A null base bullet style stays null. Each padding tries the padding spec first, then the
        // highlight dp values, then the existing pixels.
        val newBulletStyle = bulletStyle?.let {
            // enable stays true unless highlightBold is explicitly false. A null counts as
            // enabled.
            it.copy(
                color = data.highlightColor ?: it.color,
                topPadding = paddingSpec?.topDp?.let { value -> DensityUtils.toPx(DimensionUtils.dp(value)) }
                    ?: data.highlightTopPaddingDp?.let { value -> DensityUtils.toPx(DimensionUtils.dp(value)) }
                    ?: it.topPadding,
                bottomPadding = paddingSpec?.bottomDp?.let { value -> DensityUtils.toPx(DimensionUtils.dp(value)) }
                    ?: data.highlightBottomPaddingDp?.let { value -> DensityUtils.toPx(DimensionUtils.dp(value)) }
                    ?: it.bottomPadding,
                enable = data.highlightBold != false,
                independentLineSpace = true,
                sizeScale = paddingSpec?.scaleA ?: it.sizeScale,
                lineScale = paddingSpec?.scaleB ?: it.lineScale,
                spaceScale = paddingSpec?.scaleC ?: it.spaceScale,
                usePdfSpaceStyle = (FormulaSpaceGate.value as Number).toInt() == 0
            )
        }
        // A null flag counts as false here.
        val disableBodyBold = data.disableBodyBold == true
        // Comes from the experiment gate alone, so it overrides whatever the base style had.
        val newTextEnableBoldOnTitle = ExperimentGate4.isEnabled()
        val newLineSpaceMulti = data.lineSpaceMulti ?: style.lineSpaceMulti
        // A full config from data wins outright. An empty data map keeps the base spacing.
        // Otherwise the data keys are filled from the base map.
        val newCustomSpacing = if (customSpaceConfig != null) {
            customSpaceConfig
        } else if (data.customSpaceMap.isEmpty()) {
            style.customSpacing
        } else {
            val existing = style.customSpacing
            if (existing != null) {
                // Only keys present in the data map survive. For example, data {A: null, B: 4}
                // over base {A: 10, C: 3} gives {A: 10, B: 4}.
                existing.copy(
                    map = data.customSpaceMap.mapValues { (key, value) ->
                        value ?: customSpaceMap?.get(key) ?: 0
                    }
                )
            } else {
                // With no base custom spacing, the data map is not applied and the result is null.
                null
            }
        }
        var lis = style.listItemConfig
        if (styleConfig != null) {
            val listSpec = styleConfig.listSpec
            // The double negations reduce to plain flags. The list config is touched only if some
            // dp value is set, or alphabetic or useRtl is true.
            if (listSpec != null &&
                (!(listSpec.bulletWidthDp == null &&
                    listSpec.startMarginDp == null &&
                    listSpec.textMarginDp == null &&
                    listSpec.marginPaceDp == null) ||
                    !(!listSpec.alphabetic) ||
                    !(!listSpec.useRtl))) {
                // A missing list config starts as all zeros and false, so unset dp values below
                // stay 0.
                if (lis == null) {
                    lis = ListItemConfig(
                        bulletStyleUnify = false,
                        bulletTextMargin = 0,
                        orderedTextMargin = 0,
                        textMargin = 0,
                        bulletBlockLeadingMargin = 0,
                        orderedBlockLeadingMargin = 0,
                        blockLeadingMargin = 0,
                        bulletWidth = 0,
                        listItemColor = 0,
                        bulletTextMarginInQuote = 0,
                        orderedTextMarginInQuote = 0,
                        textMarginInQuote = 0,
                        bulletBlockLeadingMarginInQuote = 0,
                        orderedBlockLeadingMarginInQuote = 0,
                        blockLeadingMarginInQuote = 0,
                        bulletWidthInQuote = 0,
                        listItemColorInQuote = 0,
                        useCustomIndent = false,
                        startMargin = 0,
                        marginPace = 0,
                        orderedListL2Style = ListNumberStyle.NUMERIC,
                        useTop1CustomRtl = false
                    )
                }
                val hasCustomIndent =
                    (listSpec.bulletWidthDp != null) || (listSpec.startMarginDp != null) || (listSpec.textMarginDp != null) || (listSpec.marginPaceDp != null)
                val newBulletWidth = listSpec.bulletWidthDp?.let { DensityUtils.toPx(DimensionUtils.dp(it)) } ?: lis.bulletWidth
                val newStartMargin = listSpec.startMarginDp?.let { DensityUtils.toPx(DimensionUtils.dp(it)) } ?: lis.startMargin
                val newTextMargin = listSpec.textMarginDp?.let { DensityUtils.toPx(DimensionUtils.dp(it)) } ?: lis.textMargin
                val newMarginPace = listSpec.marginPaceDp?.let { DensityUtils.toPx(DimensionUtils.dp(it)) } ?: lis.marginPace
                val l2Style = if (listSpec.alphabetic) ListNumberStyle.ALPHABETIC else lis.orderedListL2Style
                // These flags are ORed, so a style that has them on keeps them on even when the
                // spec leaves them off.
                val nextUseTopRtl = listSpec.useRtl || lis.useTop1CustomRtl
                val nextUseCustomIndent = lis.useCustomIndent || hasCustomIndent
                // A zero color is treated as unset and is filled from the theme. The fill happens
                // only once, because a resolved color is no longer 0.
                val newListItemColor = if (lis.listItemColor == 0 && context != null) {
                    AttrResolver.resolveColor(R.attr.a2b, context) ?: lis.listItemColor
                } else {
                    lis.listItemColor
                }
                lis = lis.copy(
                    bulletWidth = newBulletWidth,
                    startMargin = newStartMargin,
                    textMargin = newTextMargin,
                    marginPace = newMarginPace,
                    orderedListL2Style = l2Style,
                    useCustomIndent = nextUseCustomIndent,
                    useTop1CustomRtl = nextUseTopRtl,
                    listItemColor = newListItemColor
                )
            }
        }
        // Text colors and sizes are merged only when the base style has a text style; otherwise it
        // stays null.
        if (mergedTextStyle != null) {
            val textStyle = mergedTextStyle!!
            val quoteTextColor = data.quoteTextColor
            val bodyTextColor = data.bodyTextColor
            // An explicit quote color beats the font config token.
            val newColor = quoteTextColor
                ?: resolveColorFromToken(fontConfig?.colorToken, textStyle.color)
            val newColorTone = bodyTextColor
                ?: resolveColorFromUrl(fontConfig?.colorTokenB, textStyle.colorTone)
            // The scales are truncated toward zero by toInt, so 1.9 becomes 1.
            val newSizeA = fontConfig?.scaleA?.toInt() ?: textStyle.sizeA
            val newSizeB = fontConfig?.scaleB?.toInt() ?: textStyle.sizeB
            val newSizeC = fontConfig?.scaleC?.toInt() ?: textStyle.sizeC
            val newScaleC = fontConfig?.scaleD ?: textStyle.scaleC
            mergedTextStyle = TextStyleConfig(
                color = newColor,
                colorTone = newColorTone,
                space = textStyle.space,
                extraColor = textStyle.extraColor,
                scaleC = newScaleC,
                scaleA = textStyle.scaleA,
                scaleB = textStyle.scaleB,
                sizeA = newSizeA,
                sizeB = newSizeB,
                sizeC = newSizeC,
                spaceB = textStyle.spaceB,
                flagA = textStyle.flagA,
            )
        }
        val extras = style.extras
        // When set, the flag is added on top of any existing extras, or becomes a one-entry map if
        // there were none.
        val mergedExtras = if (!data.useTakoLinkSupStyle) {
            style.extras
        } else {
            val map = extras?.plus(Pair("tako_link_sup_style", true))
                ?: mapOf(Pair("tako_link_sup_style", true))
            map
        }

        // newBulletLeadingGrow is passed through unchanged from the base style.
        return style.copy(
            textEnableBoldOnTitle = newTextEnableBoldOnTitle,
            lineSpaceMulti = newLineSpaceMulti,
            customSpacing = newCustomSpacing,
            bulletStyle = newBulletStyle,
            indentList = newHeadingTextSizeDp,
            headingTextSize = newHeadingLineSpaceMulti,
            typeface = newHeadingTypeFace,
            disableBodyBold = disableBodyBold,
            textStyle = mergedTextStyle,
            listItemConfig = lis,
            newBulletLeadingGrow = style.newBulletLeadingGrow,
            extras = mergedExtras
        )
    }

    /**
     * Falls back to the application context when none is given. The icon is tinted from a theme
     * attribute and sized by the builder.
     */
    fun createIconBitmap(context: Context?, size: Int, width: Int, height: Int): Bitmap {
        val realContext = context ?: AppContextProvider.get()
        // Is always 180, so the rotation branch below always runs.
        val rotationDegrees: Int? = 180
        val drawable: TuxIconDrawable = IconDrawableBuilder().apply {
            this.size = size
            this.tintAttr = R.attr.a2d
            this.width = width
            this.height = height
        }.build(realContext)
        // The bitmap takes the drawable's own icon size, while the drawable is bounded to width
        // and height. A zero icon size makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(drawable.iconWidth, drawable.iconHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        if (rotationDegrees != null) {
            // Hand back a rotated copy and release the original bitmap
            val matrix = Matrix().apply {
                postRotate(rotationDegrees.toFloat())
            }
            // The rotated copy is filtered. The source bitmap is then recycled and that point is
            // recorded so later use of it can be traced.
            val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            bitmap.recycle()
            BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            return rotated
        }
        return bitmap
    }

    /**
     * Leaves the style untouched unless the remote list flag equals 1. Otherwise it replaces
     * layout fields depending on whether this is a full page and whether it is wide.
     */
    fun applySearchPageStyle(
        style: MarkdownStyle,
        isPage: Boolean,
        context: Context?,
        wide: Boolean,
        pageType: PageType2?
    ): MarkdownStyle {
        val impl = pluggableSpi(ISearchDebugService::class.java)
        impl?.prepare()
        // Counts as a full page only when isPage is true and the page is not the middle type. A
        // null page type still counts.
        val safePage = isPage && pageType != PageType2.PAGE_MIDDLE
        return if ((ListStyleFlagProvider.value as Number).toInt() == 1) {
            // Wide pages shrink the deeper levels to 15. Any non-page layout uses 15 at every
            // level.
            val indentList = if (wide) {
                if (safePage) {
                    listOf(24, 20, 17, 15, 15, 15)
                } else {
                    listOf(15, 15, 15, 15, 15, 15)
                }
            } else {
                if (safePage) {
                    listOf(24, 20, 17, 17, 17, 17)
                } else {
                    listOf(15, 15, 15, 15, 15, 15)
                }
            }
            // Only full pages get per-level scales. Otherwise the field is set to null.
            val scaleLists = if (safePage) {
                listOf(1.2f, 1.25f, 1.3f, 1.3f, 1.3f, 1.3f)
            } else null
            val spacingMap = if (safePage) {
                darkSpacingMap.value
            } else {
                lightSpacingMap.value
            }
            val customSpaceConfig = CustomSpacing(
                map = spacingMap
            )
            val dynamicText2Bold = !safePage
            val lineSpaceMulti = if (safePage) 1.5f else 1.3f
            val blockLeadingMargin = DensityUtils.toPx(DimensionUtils.dp(if (safePage) 12 else 8))
            val supportDraw = QuoteTypeFeature.isEnabled()
            val enableBoldOnTitle = ExperimentGate4.isEnabled()
            // This flag and newBulletLeadingGrow below use the same three conditions, so they
            // always match.
            val newOptLS = ExperimentGate4.isEnabled() && !FeatureFlagB.isEnabled() && DrawableUtils.isRtl()

            // Without a context the highlight color is 0; with one it comes from the theme.
            val highlightStyle = if (context == null) {
                BulletStyleConfig(color = 0, bottomPadding = 0, topPadding = 0, enable = true, independentLineSpace = true)
            } else {
                BulletStyleConfig(
                    color = AttrResolver.resolveColor(R.attr.a0m, context) ?: 0,
                    bottomPadding = 0,
                    topPadding = 0,
                    enable = true,
                    independentLineSpace = true
                )
            }
            val newBulletLeadingGrow = ExperimentGate4.isEnabled() && !FeatureFlagB.isEnabled() && DrawableUtils.isRtl()

            val dynamicFAdd = BoolFlagProvider.value as Boolean

            // Replaces any extras on the incoming style with just this one entry.
            val newExtras = mapOf(
                Pair("is_page", isPage),
            )

            val quoteStyles = mutableListOf<QuoteFlagItem>()
            if (FeatureFlag7.isEnabled()) quoteStyles.add(QuoteFlagItem(safePage))

            // Also true for a middle page type when isPage is false, as long as the link flag is
            // on.
            val newTakoLinkSupStyle = LinkFlag.value && (
                isPage || (pageType != null && (pageType == PageType2.PAGE_LANDING || pageType == PageType2.PAGE_MIDDLE))
            )
            style.copy(
                quoteStyles = quoteStyles,
                lineSpaceMulti = lineSpaceMulti,
                bulletStyle = highlightStyle,
                indentList = indentList,
                headingTextSize = scaleLists,
                dynamicText2Bold = dynamicText2Bold,
                blockLeadingMargin = blockLeadingMargin,
                supportDraw = supportDraw,
                customSpacing = customSpaceConfig,
                textEnableBoldOnTitle = enableBoldOnTitle,
                hideStartSpace = newOptLS,
                listLevel2FeatureFlag = dynamicFAdd,
                newBulletLeadingGrow = newBulletLeadingGrow,
                extras = newExtras,
                useTakoLinkSupStyle = newTakoLinkSupStyle
            )
        } else {
            style
        }
    }

    // Applies the search page style, then merges in the config of the matching search scene
    fun getSearchStyle(
        style: MarkdownStyle,
        isPage: Boolean,
        context: Context? = ActivityProvider2.topRef()?.context,
        wide: Boolean = false,
        pageType: PageType2? = null
    ): MarkdownStyle {
        // The debug service is prepared on every call, inside applySearchPageStyle.
        val searchStyle = applySearchPageStyle(style, isPage, context, wide, pageType)
        // Not a page gives RESULT. A page of middle type gives MIDDLE. Any other page type,
        // including null, gives LANDING.
        val scene = if (!isPage) {
            SearchScene.RESULT
        } else if (pageType == PageType2.PAGE_MIDDLE) {
            SearchScene.MIDDLE
        } else {
            SearchScene.LANDING
        }
        // The search config is merged after the page style, so its list, font and padding values
        // override the ones just set.
        return mergeStyle(
            searchStyle,
            NimbleMarkdownData(
                null,
                styleConfig = StyleConfigResolver.resolve(
                    SceneKey(scene, DrawableUtils.isRtl(), null),
                    SearchStyleDefaults
                )
            ),
            context
        )
    }

    /**
     * Each typeface is built once, when the object initializes.
     */
    val titleTypeface = FontStyle().apply { fontCode = 61 }.getTypeface()
    val codeTypeface = FontStyle().apply { fontCode = 63 }.getTypeface()
    val bodyTypeface = FontStyle().apply { fontCode = 62 }.getTypeface()
    /**
     * Both lazy defaults serve only getStyle when called with a null key, and either may yield
     * null.
     */
    val connectedStyle: LazyValue<MarkdownStyle?> = LazyFactory.create(ConnectedStyleInitializer())
    val disconnectedStyle: LazyValue<MarkdownStyle?> = LazyFactory.create(DisconnectedStyleInitializer())
    /**
     * This cache has no eviction, so it grows with each distinct key.
     */
    val styleCache: LazyValue<ConcurrentHashMap<StyleKey, MarkdownStyle>> =
        LazyFactory.create { ConcurrentHashMap() }
    private const val MAX_BITMAP_CACHE_SIZE = 32
    /**
     * Without a sizeOf override, LruCache counts entries, so this holds at most 32 bitmaps.
     */
    val bitmapCache = LruCache<BitmapKey, Bitmap>(MAX_BITMAP_CACHE_SIZE)
    val cacheLock = Any()
    val textStyleFactory = TextStyleFactory()
    val fontStyleFactory = FontStyleFactory()
    val blockStyleFactory = BlockStyleFactory()
    val quoteStyleFactory = QuoteStyleFactory()
    val tableStyleFactory = TableStyleFactory()
    val headingStyleLazy = LazyFactory.create(HeadingStyleInitializer())
    val linkStyleLazy = LazyFactory.create(LinkStyleInitializer())
    val headingOneStyle = HeadingOneStyle()
    val headingTwoStyle = HeadingTwoStyle()
    val headingThreeStyle = HeadingThreeStyle()
    val listIndentFactory = ListIndentFactory()
    val codeStyleFactory = CodeStyleFactory()
    val imageStyleFactory = ImageStyleFactory()
    val spacingStyleFactory = SpacingStyleFactory()
    val separatorStyleFactory = SeparatorStyleFactory()
    val tooltipStyleFactory = TooltipStyleFactory()
    val lightListStyle = LazyFactory.create(LightListStyleInitializer())
    val darkListStyle = LazyFactory.create(DarkListStyleInitializer())
    val lightTextStyle = LazyFactory.create(LightTextStyleInitializer())
    val darkTextStyle = LazyFactory.create(DarkTextStyleInitializer())
    /**
     * The getter reads the lazy value on each access, so it works even though the backing lazy is
     * declared on the next line.
     */
    val defaultIndent: Int get() = defaultIndentLazy.value
    val defaultIndentLazy: LazyValue<Int> = LazyFactory.create(DefaultIndentInitializer())
    val bulletPadding = DensityUtils.toPx(DimensionUtils.dp(1.5))
    /**
     * applySearchPageStyle uses the dark map for full pages and this light map for all other
     * layouts.
     */
    val lightSpacingMap: LazyValue<Map<SpaceKeys?, Int>> = LazyFactory.create(LightSpacingMapInitializer())
    val darkSpacingMap: LazyValue<Map<SpaceKeys?, Int>> = LazyFactory.create(DarkSpacingMapInitializer())

}
