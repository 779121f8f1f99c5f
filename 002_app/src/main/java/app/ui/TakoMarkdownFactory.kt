/*
 * Builds the markdown rendering bundle used to show chat messages. buildFromAbilities reads the
 * message, animation state, fragment state and layout offset from abilities on a host and passes
 * them to buildWithMessage. buildWithMessage derives the streaming, large-icon and card flags,
 * builds the ordered tag-handler list and hands everything to applyMarkdownStyles.
 * applyMarkdownStyles turns those flags into concrete widths, colors, spacing and block configs
 * and packs them into MarkdownBundle.create. Experiment flags, toggles and feature gates are read
 * on every call, so bundles built at different times can differ if those values change.
 */
package app.ui

import android.content.Context
import android.graphics.Typeface
import com.bytedance.tux.drawable.TuxIconDrawable
import com.larus.business.markdown.api.model.CodeBlockConfig
import com.larus.business.markdown.api.model.CodeStyle
import com.larus.business.markdown.api.model.CustomSpaceScene
import com.larus.business.markdown.api.model.InlineCodeConfig
import com.larus.business.markdown.api.model.ListItemConfig
import com.larus.business.markdown.api.model.TableConfig
import com.larus.business.markdown.api.model.TaskListConfig
import com.larus.business.markdown.api.model.TitleStyle
import com.ss.android.ugc.aweme.offline.tako.debug.ITakoDebugService
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.components.flowmarkdown.handler.TakoDataCollectionTagHandler
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoMixFeed
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import online.lihon.tiktok.R

object TakoMarkdownFactory {

    /**
     * Theme attribute ids held in lazy values, so each id is read once on first access. They
     * become colors only when passed with a context to AttrResolver, as applyMarkdownStyles does
     * with textColorAttr.
     */
    @JvmField
    val textColorAttr: Lazy<Int> = lazy { R.attr.a0q }

    @JvmField
    val linkColorAttr: Lazy<Int> = lazy { R.attr.a0m }

    @JvmField
    val dimColorAttr: Lazy<Int> = lazy { R.attr.a0p }

    /**
     * Each call returns a new factory bound to the given host, with the event label fixed to
     * "reply".
     */
    @JvmStatic
    fun createReplyEvent(ti: AbilityHost): ExposureEventFactory =
        ExposureEventFactory(ti, "reply")

    /**
     * Any ability the locator cannot find on the host falls back to a default. A missing card
     * ability gives no message, no card state and no-op debug callbacks. A missing chat UI ability
     * gives not animating and a default offset. A missing context ability gives no active fragment
     * and no session id. isReplyMode is always false here, so the full handler set is built.
     */
    @JvmStatic
    fun buildFromAbilities(lc: ClickListener2, ti: AbilityHost): MarkdownBundle {
        val takoCardAbility = AbilityLocator.find(ti, TakoCardAbility::class.java, null)
        val takoChatUIAbility = AbilityLocator.find(ti, TakoChatUIAbility::class.java, null)
        val contextAbility = AbilityLocator.find(ti, ITakoContextAbility::class.java, null)

        val message = takoCardAbility?.getMessage()
        val isAnimating = takoChatUIAbility?.isAnimating() ?: false
        val terminalState = contextAbility?.hasActiveFragment() ?: false
        // The fallback offset is 48 passed through DpConverter and then DimenUtils, the same
        // conversion chain used for every dimension in this file.
        val offset = takoChatUIAbility?.getContentTopOffset() ?: DimenUtils.toPx(DpConverter.toDp(48))
        val mixFeed = message?.getMixFeed()
        // The session id is null if the context ability, its load flow or the flow's current value
        // is missing.
        val sessionId = contextAbility?.let { it.getLoadFlow()?.currentValue()?.sessionId }

        return buildWithMessage(
            lc, terminalState, isAnimating, offset, message, mixFeed, sessionId,
            takoCardAbility?.getCardState(),
            { takoCardAbility?.onDebugModeActivated() },
            { takoCardAbility?.onDebugModeDeactivated() },
            isReplyMode = false
        )
    }

    /**
     * Builds the same handler types as the non-reply branch of buildWithMessage, in the same order
     * (action, menu, retry, then optional data collection). Here there is no session id, no
     * message, no card state and no-op debug callbacks, and the action handler's last flag is
     * fixed to false. Header handling is not included.
     */
    @JvmStatic
    fun createHandlers(cw: MarkdownHostView, messageUuid: String?): List<MarkdownTagHandler> = buildList {
        val context = cw.getContext()
        val linkColor = AttrResolver.resolveColor(R.attr.a14, cw.getContext())
        add(MarkdownActionHandler(context, null, messageUuid, cw, linkColor, 0, false))
        add(MarkdownMenuHandler(cw))
        add(RetryMessageAbility(cw.getContext(), {}, {}, null))
        if (MixVideoSupportWeakStyleConfig.isWeakStyleEnabled()) {
            add(TakoDataCollectionTagHandler(cw, null))
        }
    }

    /**
     * Positional parameters go straight into the handler list and MarkdownRenderParams, so
     * argument order at call sites decides which flag lands where. In reply mode, only the header
     * handler is built, and useLargeIcons ignores the sender.
     */
    @JvmStatic
    fun buildWithMessage(
        lc: ClickListener2,
        isAnimating: Boolean,
        terminalState: Boolean,
        contentTopOffset: Int,
        message: Message?,
        mixFeed: TakoMixFeed?,
        sessionId: String?,
        cardState: DataCollectionHost?,
        onDebugEnter: () -> Unit,
        onDebugExit: () -> Unit,
        isReplyMode: Boolean
    ): MarkdownBundle {
        // Streaming needs the experiment to be on and at least one of the two state flags to be
        // set. If the experiment is off, the result is false whatever the flags are.
        val streamingMode = ExperimentHelper5.isEnabled() && (isAnimating || terminalState)
        // Outside reply mode, large icons also need a message whose sender exists and is not self.
        // A null message or a null sender makes the result false.
        val useLargeIcons = if (isReplyMode) MessageSenderChecker.isEnabled()
                            else MessageSenderChecker.isEnabled() && message?.sender?.let { !it.isSelf } ?: false
        // When mixFeed is null, the comparison with 50 is false and the mapper receives null, so
        // the outcome rests on how the mapper handles null.
        val hasCard = mixFeed?.cardType == 50 || CardTypeMapper.isCard(mixFeed?.cardType)

        // The header handler is always first. In reply mode, it is the only handler, and order
        // matters because the list is passed to the bundle unchanged.
        val finalHandlers: List<MarkdownTagHandler> = buildList {
            add(ChatHeaderHandler())

            if (!isReplyMode) {
                val ctx = lc.getContext()
                // The last argument is true whenever terminalState is set. Otherwise it follows
                // the sender's isSelf flag, and it is false when the message or sender is unknown.
                add(
                    MarkdownActionHandler(
                        ctx, sessionId, message?.uuid, lc,
                        AttrResolver.resolveColor(R.attr.a14, lc.getContext()),
                        0,
                        if (!terminalState) message?.sender?.isSelf ?: false else true
                    )
                )
                add(MarkdownMenuHandler(lc))
                // The retry handler gets wrappers that call the debug callbacks at invoke time,
                // not the callbacks' results.
                add(RetryMessageAbility(lc.getContext(), { onDebugEnter() }, { onDebugExit() }, message))
                if (MixVideoSupportWeakStyleConfig.isWeakStyleEnabled()) {
                    add(TakoDataCollectionTagHandler(lc, cardState))
                }
            }
        }

        // The base bundle comes from the context and is passed through applyMarkdownStyles, which
        // layers the styles on top of it.
        val bundle = MarkdownConfigFactory.create(lc.getContext())

        // streamingMode, not the raw isAnimating flag, goes into the isAnimating slot. The action
        // provider is a lambda, so the host width minus the offset is computed each time it runs,
        // against the current layout. The provider is null when the toggle is off.
        return applyMarkdownStyles(
            lc.getContext(), bundle,
            MarkdownRenderParams(
                isAnimating = streamingMode,
                contentTopOffset = contentTopOffset,
                useLargeIcons = useLargeIcons,
                hasCard = hasCard,
                handlers = finalHandlers,
                enableHeadingStyle = ShowHeadingToggle.flag.value,
                actionProvider = if (ShowMarkdownToggle.flag.value) {
                    { lc.getWidth() - contentTopOffset }
                } else null,
                enableImagePreview = ToggleFlagB.flag.value
            )
        )
    }

    /**
     * Reads only the fields of cvr and the flags below. The base bundle ou is passed unchanged as
     * the first argument to MarkdownBundle.create.
     */
    @JvmStatic
    fun applyMarkdownStyles(
        context: Context, ou: MarkdownBundle, cvr: MarkdownRenderParams,
    ): MarkdownBundle {
        // A flag value of exactly 1 selects the alternate heading styles. In the six-entry color
        // list, only the third entry differs between the two branches.
        val useAltHeadings = ExperimentRegistry.getFlag(0, MarkdownStyleExperiment::class.java) == 1
        val headingColors1 = listOf(
            if (useAltHeadings) MarkdownConstants.HEADING_ONE else MarkdownConstants.HEADING_ONE,
            if (useAltHeadings) MarkdownConstants.HEADING_TWO else MarkdownConstants.HEADING_TWO,
            if (useAltHeadings) MarkdownConstants.HEADING_THREE else MarkdownConstants.HEADING_THREE_ALT,
            MarkdownConstants.DEFAULT_HEADING, MarkdownConstants.DEFAULT_HEADING, MarkdownConstants.DEFAULT_HEADING
        )
        // One scale per list position, six entries, matching the color and typeface lists.
        val headingScales = listOf(1.25f, 1.25f, 1.3f, 1.5f, 1.5f, 1.5f)
        // With the flag at 1, all six typefaces are bold. Otherwise, the first three use the
        // alternate typeface and the last three are null.
        val headingTypefaces1 = if (ExperimentRegistry.getFlag(0, MarkdownStyleExperiment::class.java) == 1) {
            listOf<Typeface?>(MarkdownConstants.TYPEFACE_BOLD, MarkdownConstants.TYPEFACE_BOLD, MarkdownConstants.TYPEFACE_BOLD, MarkdownConstants.TYPEFACE_BOLD, MarkdownConstants.TYPEFACE_BOLD, MarkdownConstants.TYPEFACE_BOLD)
        } else {
            listOf<Typeface?>(MarkdownConstants.TYPEFACE_ALT, MarkdownConstants.TYPEFACE_ALT, MarkdownConstants.TYPEFACE_ALT, null, null, null)
        }
        // Falls back to 0 when the attribute does not resolve to a color.
        val codeTextColor = AttrResolver.resolveColor(R.attr.a2g, context) ?: 0

        val boldStyle = MarkdownConstants.TYPEFACE_BOLD
        val altBoldStyle = MarkdownConstants.TYPEFACE_BOLD_ALT
        val sectionTitleStyle = TitleStyle.TAKO
        val dividerStyle1 = CodeStyle.BORDER

        val useLargeIcons = cvr.useLargeIcons
        val tableConfig: MarkdownLayoutStyle
        // Width while streaming is the screen width minus padding on both sides. Otherwise it is
        // the screen width minus contentTopOffset. Either way it is raised to MIN_WIDTH when
        // smaller. For example, a screen of 1080 with an offset of 200 gives 880, unless MIN_WIDTH
        // is larger.
        if (useLargeIcons) {
            // Available width, never below the minimum content width
            val maxW = if (cvr.isAnimating) {
                val candidateW = ScreenUtils3.screenWidth(context) - EmptyList4.padding() * 2
                if (candidateW < MarkdownConstants.MIN_WIDTH) MarkdownConstants.MIN_WIDTH else candidateW
            } else {
                val candidateW = ScreenUtils3.screenWidth(context) - cvr.contentTopOffset
                if (candidateW < MarkdownConstants.MIN_WIDTH) MarkdownConstants.MIN_WIDTH else candidateW
            }
            // The feature gate selects most large-style parameters. When the gate is off,
            // anchorRadius, menuButtonSize and menuButtonTranslationX are passed as -1, and the
            // scrollbar color is resolved instead of 0.
            tableConfig = MarkdownConfigFactory.createLargeStyle(
                context, maxW,
                scrollbarColor = if (!TakoFeatureGate.isEnabled()) AttrResolver.resolveColor(textColorAttr.value, context) ?: 0 else 0,
                shadowColorRes = AttrResolver.resolveColor(textColorAttr.value, context) ?: 0,
                shadowRadius = DpConverter.toDp(8),
                shadowDy = DimenUtils.toPx(DpConverter.toDp(if (TakoFeatureGate.isEnabled()) 12 else 8)),
                anchorSize = DimenUtils.toPx(if (TakoFeatureGate.isEnabled()) DpConverter.toDp(1) else DpConverter.toDp(1.5)),
                showColumnMenuHint = if (TakoFeatureGate.isEnabled()) 1 else 0,
                anchorRadius = if (TakoFeatureGate.isEnabled()) 0 else -1,
                menuButtonSize = if (TakoFeatureGate.isEnabled()) DimenUtils.toPx(DpConverter.toDp(24)) else -1,
                menuButtonTranslationX = if (TakoFeatureGate.isEnabled()) DimenUtils.toPx(DpConverter.toDp(180)) else -1
            )
        } else {
            // The non-streaming standard width is 85% of the screen width, truncated by toInt,
            // minus 40 converted to px. For example, 1080 gives 918 minus that px value, clamped
            // to MIN_WIDTH.
            val maxW = if (cvr.isAnimating) {
                val candidateW = ScreenUtils3.screenWidth(context) - EmptyList4.padding() * 2
                candidateW.coerceAtLeast(MarkdownConstants.MIN_WIDTH)
            } else {
                val candidateW = (ScreenUtils3.screenWidth(context) * 0.85).toInt() - DimenUtils.toPx(DpConverter.toDp(40))
                candidateW.coerceAtLeast(MarkdownConstants.MIN_WIDTH)
            }
            tableConfig = MarkdownConfigFactory.createStandardStyle(maxW, context)
        }

        // The emphasis parameters exist only when the gate is on. Otherwise null is passed to the
        // bundle.
        val emphasisStyle = if (TakoFeatureGate.isEnabled()) {
            MarkdownIconParams(
                resId = DimenUtils.toPx(DpConverter.toDp(140)),
                spacing = DimenUtils.toPx(DpConverter.toDp(3)),
                tintColor = AttrResolver.resolveColor(R.attr.a0o, context) ?: 0
            )
        } else null

        // The card flag computed in buildWithMessage goes into the bundle's animation-effects
        // slot.
        val hasAnimationEffects = cvr.hasCard

        val codeBlockFontSize = DimenUtils.toPx(DpConverter.toDp(14))
        val isRadius = cvr.useLargeIcons
        // Uses the same formula as the large-style table width, but applies whatever useLargeIcons
        // is.
        val codeBlockWidth = if (cvr.isAnimating) {
            val candidateW = ScreenUtils3.screenWidth(context) - EmptyList4.padding() * 2
            candidateW.coerceAtLeast(MarkdownConstants.MIN_WIDTH)
        } else {
            val candidateW = ScreenUtils3.screenWidth(context) - cvr.contentTopOffset
            candidateW.coerceAtLeast(MarkdownConstants.MIN_WIDTH)
        }
        // Background and border colors resolve from the same attribute and keep null when
        // unresolved, with no fallback to 0 here.
        val codeBackgroundColor = AttrResolver.resolveColor(R.attr.a0q, context)
        val codePaddingVertical = DimenUtils.toPx(DpConverter.toDp(12))
        val codeBorderWidth = DimenUtils.toPx(DpConverter.toDp(1))
        val codeBorderColor = AttrResolver.resolveColor(R.attr.a0q, context)
        // CodeBlockConfig takes its arguments by position. The rounded-corner slot follows
        // useLargeIcons, and the width is the clamped codeBlockWidth.
        val codeBlockConfig = CodeBlockConfig(
            null, codeBackgroundColor, 16, false, "", isRadius, null, sectionTitleStyle, dividerStyle1, null, null,
            null, codeBlockFontSize, codePaddingVertical, false, false, null, codeBlockWidth, codeBorderColor,
            codeBorderWidth, 1.5f
        )

        // The table title is hidden exactly when the feature gate is off.
        val hideTableTitle = !TakoFeatureGate.isEnabled()
        val tableStyle = TableConfig(
            false, null, null, null, null, null, null, null, null, "", null, null,
            null, null, null, null, false, null, false, true, TitleStyle.LARGE, null, null, hideTableTitle
        )

        val handlers = cvr.handlers
        val inlineCodeBackground = AttrResolver.resolveColor(R.attr.a0p, context)
        val inlineCodeRadius = DimenUtils.toPx(DpConverter.toDp(0.5))
        // The fifth argument is the screen width minus the offset, not clamped to MIN_WIDTH,
        // unlike the block widths above.
        val inlineCodeConfig = InlineCodeConfig(
            DimenUtils.toPx(DpConverter.toDp(4)),
            DimenUtils.toPx(DpConverter.toDp(4)),
            DimenUtils.toPx(DpConverter.toDp(0.5)),
            DimenUtils.toPx(DpConverter.toDp(0.5)),
            ScreenUtils3.screenWidth(context) - cvr.contentTopOffset,
            cvr.enableHeadingStyle,
            cvr.actionProvider,
            cvr.enableImagePreview
        )
        val paragraphSpacing = DimenUtils.toPx(DpConverter.toDp(16))
        val paragraphPadding = DimenUtils.toPx(DpConverter.toDp(5))

        // Both task-list icons are 20 by 20 with the same tint attribute and differ only in the
        // raw icon. New drawables are built on every call.
        val checkedIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_tick_circle_fill
            tintColorAttr = R.attr.a0o
            width = DimenUtils.toPx(DpConverter.toDp(20))
            height = DimenUtils.toPx(DpConverter.toDp(20))
        }.build(context)
        val uncheckedIcon: TuxIconDrawable = IconDrawableBuilder().apply {
            iconRes = R.raw.icon_circle
            tintColorAttr = R.attr.a0o
            width = DimenUtils.toPx(DpConverter.toDp(20))
            height = DimenUtils.toPx(DpConverter.toDp(20))
        }.build(context)
        val taskListConfig = TaskListConfig(checkedIcon, uncheckedIcon, DimenUtils.toPx(DpConverter.toDp(8)))

        // Spacing values are given per V2 space type. The gap between headings is 8 normally and
        // 12 when the experiment is on.
        val spaceStyle = CustomSpaceConfig(
            CustomSpaceScene.V2,
            mapOf(
                CustomSpaceType.V2_SPACE_HEADING_1 to 20,
                CustomSpaceType.V2_SPACE_HEADING_2 to 16,
                CustomSpaceType.V2_SPACE_NATURAL_SEGMENT to 12,
                CustomSpaceType.V2_SPACE_HEADING_BETWEEN to if (!ExperimentUtils4.isEnabled()) 8 else 12,
                CustomSpaceType.V2_SPACE_ITEM_BETWEEN to 6,
                CustomSpaceType.V2_SPACE_HEADING_EXTRA_TOP to 4,
            ),
            4
        )

        // The experiment tightens list metrics: the bullet becomes 4 instead of 5, item spacing 6
        // instead of 8, and nested spacing 2 instead of 4. The three dynamic extras are 0 when it
        // is off.
        val listIndent = DimenUtils.toPx(DpConverter.toDp(4))
        val listLineHeight = DimenUtils.toPx(DpConverter.toDp(16))
        val listBulletSize = DimenUtils.toPx(if (ExperimentUtils4.isEnabled()) DpConverter.toDp(4) else DpConverter.toDp(5))
        val listTextColor = AttrResolver.resolveColor(R.attr.a2a, context) ?: 0
        val listBulletGap = DimenUtils.toPx(DpConverter.toDp(4))
        val listItemSpacing = DimenUtils.toPx(if (ExperimentUtils4.isEnabled()) DpConverter.toDp(6) else DpConverter.toDp(8))
        val listNestedSpacing = DimenUtils.toPx(if (ExperimentUtils4.isEnabled()) DpConverter.toDp(2) else DpConverter.toDp(4))
        val listBulletColor = AttrResolver.resolveColor(R.attr.a2d, context) ?: 0
        val dynamicBullet = ExperimentUtils4.isEnabled()
        val dynamicExtraSpace = if (ExperimentUtils4.isEnabled()) DimenUtils.toPx(DpConverter.toDp(8)) else 0
        val dynamicExtraMargin = if (ExperimentUtils4.isEnabled()) DimenUtils.toPx(DpConverter.toDp(6)) else 0
        val dynamicHiddenHeight = if (ExperimentUtils4.isEnabled()) DimenUtils.toPx(DpConverter.toDp(2)) else 0
        val listItemConfig = ListItemConfig(
            dynamicBullet, dynamicExtraMargin, dynamicHiddenHeight, listIndent, dynamicExtraSpace, 0,
            listLineHeight, listBulletSize, listTextColor, 0, 0, listBulletGap, 0, 0, listItemSpacing,
            listNestedSpacing, listBulletColor, false, 0, 0, ListMarkerType.NUMERIC, false
        )

        // Colors fall back to 0 when unresolved. The constants 14 and 1.4f sit beside the
        // converted widths in positional slots.
        val textStyle = MarkdownTextStyle(
            AttrResolver.resolveColor(R.attr.a2d, context) ?: 0,
            DimenUtils.toPx(DpConverter.toDp(1)),
            AttrResolver.resolveColor(R.attr.a0p, context) ?: 0,
            DimenUtils.toPx(DpConverter.toDp(4)),
            14,
            1.4f,
            MarkdownFeature.isEnabled(),
            1984
        )

        // A single typeface is chosen by the same flag-equals-1 test as the heading typeface list
        // above.
        val headingTypefaces2 = if (ExperimentRegistry.getFlag(0, MarkdownStyleExperiment::class.java) == 1) boldStyle else MarkdownConstants.TYPEFACE_ALT
        // The debug service is notified on each build when one is available. Otherwise the call is
        // skipped.
        val service: ITakoDebugService? = DebugServiceLocator.getService()
        service?.onMarkdownStyleBuilt()
        val themeTintEnabled = ThemeToggle.flag.value
        val showLinkSourceLabel = ShowLinkToggle.flag.value
        // Empty paragraphs are hidden when the toggle is off, the inverse of the toggle value.
        val hideEmptyParagraphs = !EmptyParagraphToggle.flag.value
        // The map is keyed by style name and is true only when the experiment flag equals 1.
        val supportInlineLinkStyles = mutableMapOf(
            "tako_link_sup_style" to (ExperimentRegistry.getFlag(0, LinkSupExperiment::class.java) == 1)
        )
        val linkSupportEnabledForTodayApp = ExperimentRegistry.getFlag(0, TakoLinkExperiment::class.java) == 1
        // With the experiment on, the second argument is 0 and the fifth is true. Otherwise the
        // second is 3 converted to px and the fifth is false.
        val quoteStyle = if (ExperimentUtils4.isEnabled()) {
            BlockquoteStyle(AttrResolver.resolveColor(R.attr.a0m, context) ?: 0, 0, 0, false, true, 480)
        } else {
            BlockquoteStyle(
                AttrResolver.resolveColor(R.attr.a0m, context) ?: 0,
                DimenUtils.toPx(DpConverter.toDp(3)),
                0, false, false, 504
            )
        }

        // Every argument is positional, and many Boolean and Int slots sit next to each other.
        // Reordering or inserting a value still compiles but shifts every later setting, so the
        // order must track the create signature exactly.
        return MarkdownBundle.create(
            ou, handlers, 0, true, 0.0f, paragraphPadding, 0, paragraphSpacing, quoteStyle, tableConfig,
            headingColors1, headingScales, headingTypefaces1, null, false, textStyle, 0, false,
            false, codeTextColor, true, boldStyle, altBoldStyle, hasAnimationEffects, spaceStyle, codeBlockConfig,
            tableStyle, false, false, themeTintEnabled, inlineCodeBackground,
            inlineCodeRadius, inlineCodeConfig, taskListConfig, listItemConfig, false, false, headingTypefaces2,
            supportInlineLinkStyles, showLinkSourceLabel, linkSupportEnabledForTodayApp, hideEmptyParagraphs,
            false, emphasisStyle, false,
            518073339, 21070208
        )
    }
}
