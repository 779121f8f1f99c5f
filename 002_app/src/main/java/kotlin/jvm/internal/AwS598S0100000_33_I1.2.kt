/*
 * Holds one untyped value and, through static helpers, applies it either to drawing a section or
 * to driving a skill-label input. The section helper picks a two-color background (an explicit
 * color pair, else the first two parsed default colors, else two copies of a constant) and passes
 * it with the state to SectionRenderer.render. The largest helper applies a RenderConfig to a
 * TakoInputSkillLabelAssemV2. It resolves the active action-bar item, pushes it into the bottom
 * input view model and abilities, shows or hides the label and icon, and builds the shortcut list.
 * When the active item changes, it also refreshes the hint, may open the keyboard and may report
 * the switch. Three smaller helpers write a convert style, skill mode or ratio into the view model
 * only when it differs, and the last forwards both arguments to the held value as a function.
 */
package kotlin.jvm.internal

import X._008Z
import X._01Ln
import X._01Lv
import X._02pH
import android.view.View
import android.view.ViewGroup
import app.ui.AbilityLocator
import app.ui.ActionBarItemMapper
import app.ui.ActionBarItemModel
import app.ui.AiImageGate
import app.ui.ColorParser
import app.ui.ContextCallback
import app.ui.DebugLogger
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ImageEditParams
import app.ui.ItemType
import app.ui.LogSwitch
import app.ui.RenderConfig
import app.ui.SectionRenderer
import app.ui.SectionState
import app.ui.ShortcutItem
import app.ui.ShortcutType
import app.ui.SkillColors
import app.ui.SkillMode
import app.ui.StringBuilderUtils
import app.ui.StringResUtils
import app.ui.SystemLogger
import app.ui.TakoReporter
import app.ui.TakoSubModeManager
import app.ui.ViewUtils
import app.ui.ViewVisibilityHelper
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.TakoInputSkillLabelAssemV2
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.ConvertStyleItem
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import java.util.ArrayList
import online.lihon.tiktok.R

/**
 * Implements a two-argument function type; the companion helpers receive the instance explicitly
 * and read its single field.
 */
open class AwS598S0100000_33_I1 : _02pH, Function2<Any?, Any?, Any?> {
    /**
     * Untyped payload. Each helper casts it to the type it expects (SectionState,
     * TakoInputSkillLabelAssemV2 or Function2), so a mismatched value throws ClassCastException at
     * the cast.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Every helper takes the instance plus two arguments and returns Unit, matching the
     * two-argument function shape.
     */
    companion object {

        /**
         * Uses only the low two bits of changed. When they equal 2 and the group agrees, it skips;
         * otherwise it computes colors and renders from the SectionState in l0.
         */
        @JvmStatic
        fun `invoke$123`(instance: AwS598S0100000_33_I1, composer: Any?, changed: Any?): Any {
            val group = composer as _008Z
            // Nothing changed and the composer may skip: jump to the end of the group
            if (((changed as Number).toInt() and 3) == 2 && group.LIZ()) {
                group.LIZJ()
            } else {
                val state = instance.l0 as SectionState
                val inputState = state.inputState
                val colorPair = state.colorPair
                // Colors are chosen in a fixed order: explicit pair first, then the anole model
                // defaults, then the constant fallback. Only the explicit pair is logged, in hex,
                // so 0xFF112233 prints as ff112233.
                val colorResult = if (colorPair != null) {
                    val first = colorPair.first
                    val second = colorPair.second
                    // When alog is ready, the message is written only for debug builds or a forced
                    // tag. When it is not ready, it always goes to SystemLogger, so the log output
                    // depends on logger readiness.
                    if (LogSwitch.isAlogReady()) {
                        val forced = LogSwitch.isTagForced("VCComponent")
                        if (DebugLogger.isDebug() || forced) {
                            DebugLogger.log(
                                3, "VCComponent",
                                StringBuilderUtils.build(
                                    StringBuilderUtils.obtain().append("first color -> ")
                                        .append(Integer.toHexString(first)).append(", second color -> ")
                                        .append(Integer.toHexString(second))
                                ),
                                forced,
                            )
                        }
                    } else {
                        SystemLogger.log(
                            "VCComponent",
                            StringBuilderUtils.build(
                                StringBuilderUtils.obtain().append("first color -> ").append(Integer.toHexString(first))
                                    .append(", second color -> ").append(Integer.toHexString(second))
                            ),
                        )
                    }
                    listOf(_01Ln(_01Lv.LIZIZ(first)), _01Ln(_01Lv.LIZIZ(second)))
                } else {
                    val anoleModel = state.anoleModel
                    // Both of the first two entries must exist and parse. For a list like
                    // ["#FF0000"], c2 is null, so parsed becomes null and the fallback pair is
                    // used.
                    val parsed = anoleModel?.getDefaultBgColorList()?.let { list ->
                        val c1 = list.getOrNull(0)?.let { ColorParser.parseColor(it) }
                        val c2 = list.getOrNull(1)?.let { ColorParser.parseColor(it) }
                        if (c1 != null && c2 != null) listOf(_01Ln(_01Lv.LIZIZ(c1)), _01Ln(_01Lv.LIZIZ(c2))) else null
                    }
                    // The fallback pair repeats the same constant twice, so the renderer always
                    // gets a two-element list.
                    parsed ?: listOf(_01Ln(_01Ln.LJ), _01Ln(_01Ln.LJ))
                }
                // playType.data reaches the renderer only when it is an Aweme; any other type
                // becomes null through the safe cast.
                SectionRenderer.render(
                    inputState, colorResult, state.sectionConfig,
                    state.anoleModel, state.playType.data as? Aweme,
                    group, 0
                )
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$124`(instance: AwS598S0100000_33_I1, first: Any?, second: Any?): Any {
            // The first argument is unused. The RenderConfig comes in second, and the assem held
            // in l0 supplies every view model and ability used below.
            val config = second as RenderConfig
            val assem = instance.l0 as TakoInputSkillLabelAssemV2
            // For an active skill mode, the items built from the current sub-mode and the view
            // model's skill mode are searched for the first whose mode matches. If none matches,
            // activeSource stays null.
            val activeSource = if (config.skillMode != SkillMode.NONE) {
                val skillMode = config.skillMode
                ActionBarItemMapper.buildItems(
                    TakoSubModeManager.getStateFlow().value,
                    assem.getBottomInputViewModel().getState().skillMode,
                    null,
                    null,
                    null,
                ).firstOrNull { it.modeType == ImageEditParams.toItemMode(skillMode) }
                    ?.let { ActionBarItemModel.withFlags(it, false, true, 2139095039) }
            } else {
                null
            }
            // Runs when the mode is NONE, which clears the state with a null source, or when a
            // matching item was found. An active mode with no matching item leaves everything
            // untouched.
            if (config.skillMode == SkillMode.NONE || activeSource != null) {
                val vm = assem.getBottomInputViewModel()
                vm.setState(AwS567S0100000_33_I1(activeSource, 669))
                vm.refreshState()
                // A negative host mode resolves the ability lazily; otherwise it is looked up once and cached
                val messageAbility: IMessageAbility? = if (assem.hostMode < 0) {
                    assem.messageLazy.value
                } else {
                    // The result of find is stored even when null, so a null lookup keeps the
                    // cache empty and the next call searches again.
                    assem.messageAbility ?: AbilityLocator.find(
                        AbilityLocator.ownerOf(assem), IMessageAbility::class.java, null
                    ).also {
                        assem.messageAbility = it
                    }
                }
                // In NONE mode a null source is dispatched and bound, so the abilities also see
                // the cleared state.
                messageAbility?.dispatchEvent(activeSource)
                val contextAbility = assem.getContextAbility()
                contextAbility?.bindCallback(
                    ContextCallback(activeSource)
                )
                // The content view is touched only after viewCreated is set, while the frame
                // layout is toggled whenever it exists.
                if (config.skillMode == SkillMode.NONE) {
                    assem.getFrameLayout()?.let { ViewVisibilityHelper.hide(it) }
                    if (assem.viewCreated) {
                        ViewVisibilityHelper.hide(assem.getContentView())
                    }
                } else {
                    assem.getFrameLayout()?.let { ViewVisibilityHelper.show(it) }
                    if (assem.viewCreated) {
                        ViewVisibilityHelper.show(assem.getContentView())
                        // A non-empty config label wins. Otherwise a per-mode string is used, and
                        // modes outside the five listed get an empty label. Example: label "" with
                        // HOMEWORK shows the HOMEWORK string.
                        val labelText = config.label?.takeIf { it.isNotEmpty() } ?: when (config.skillMode) {
                            SkillMode.EDIT_IMAGE -> StringResUtils.getString(2131822549)
                            SkillMode.IMAGE_TO_VIDEO -> StringResUtils.getString(2131822706)
                            SkillMode.HOMEWORK -> StringResUtils.getString(2131822562)
                            SkillMode.DEEP_THINK -> StringResUtils.getString(2131822559)
                            SkillMode.TASK -> StringResUtils.getString(2131822603)
                            else -> ""
                        }
                        // EDIT_IMAGE has two possible icons, chosen by AiImageGate. Modes outside
                        // the five get null, which hides the icon below.
                        val iconRes = when (config.skillMode) {
                            SkillMode.EDIT_IMAGE -> {
                                if (AiImageGate.isEnabled()) {
                                    R.raw.icon_ai_image
                                } else {
                                    R.raw.icon_image_brush
                                }
                            }
                            SkillMode.IMAGE_TO_VIDEO -> R.raw.icon_ai_video
                            SkillMode.HOMEWORK -> R.raw.icon_open_book_sparkle
                            SkillMode.DEEP_THINK -> R.raw.icon_atom
                            SkillMode.TASK -> R.raw.icon_magic_box
                            else -> null
                        }
                        assem.labelTextLazy.value?.text = labelText
                        val iconView = assem.iconLazy.value
                        if (iconView != null) {
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE. The 18dp size is
                            // applied to both the layout params and the icon's own width and
                            // height, so both agree.
                            if (iconRes != null) {
                                iconView.setIconRes(iconRes)
                                val layoutParams = iconView.layoutParams as ViewGroup.LayoutParams
                                layoutParams.width = DensityUtils.roundToPx(DimensionUtils.dp(18))
                                layoutParams.height = DensityUtils.roundToPx(DimensionUtils.dp(18))
                                ViewUtils.setLayoutParams(iconView, layoutParams)
                                iconView.setIconWidth(DensityUtils.roundToPx(DimensionUtils.dp(18)))
                                iconView.setIconHeight(DensityUtils.roundToPx(DimensionUtils.dp(18)))
                                ViewUtils.setVisibility(iconView, 0)
                            } else {
                                ViewUtils.setVisibility(iconView, 8)
                            }
                        }
                    }
                }
                // Shortcuts are appended in the order of config.itemTypes. Each index is the list
                // size at the time of insertion, so indices match positions. Example:
                // [CONVERT_STYLE, SUG] with two suggestions gives indices 0, 1 and 2. Unrecognised
                // types add nothing, and a repeated type adds its items again.
                val skillState = assem.getSkillLabelViewModel().getState()
                val clickHandler = AwS459S0200000_33_I1(assem, config, 21)
                // Both values are null when nothing is selected in the skill label state, which
                // leaves the items below at their defaults.
                val selectedRatioSize = skillState.selectedRatio?.stdSize
                val selectedStyleName = skillState.selectedConvertStyle?.nameStarling
                val shortcutItems = ArrayList<ShortcutItem>()
                config.itemTypes?.forEach { itemType ->
                    when (itemType) {
                        ItemType.CONVERT_STYLE.type -> {
                            val insertIdx = shortcutItems.size
                            // The convert item is added only when styles exist. With a selected
                            // name, applyConvertStyle receives the first style of that name, or
                            // null if none matches.
                            if (config.convertStyles.isNotEmpty()) {
                                var item = ShortcutItem(
                                    StringResUtils.getString(2131851310),
                                    insertIdx,
                                    config.logMetadata,
                                    R.raw.icon_convert,
                                    AwS598S0100000_33_I1(clickHandler, 177),
                                    ShortcutType.STYLE_CONVERT,
                                    R.raw.icon_chevron_down,
                                    null,
                                    25584,
                                )
                                if (selectedStyleName != null) {
                                    item = ImageEditParams.applyConvertStyle(
                                        item,
                                        config.convertStyles.firstOrNull { it.nameStarling == selectedStyleName }
                                    )
                                }
                                shortcutItems.add(item)
                            }
                        }
                        ItemType.STANDARD_RATIO.type -> {
                            val insertIdx = shortcutItems.size
                            if (config.ratios.isNotEmpty()) {
                                var item = ShortcutItem(
                                    StringResUtils.getString(2131822636),
                                    insertIdx,
                                    config.logMetadata,
                                    R.raw.icon_ratio_9_16,
                                    AwS598S0100000_33_I1(clickHandler, 176),
                                    ShortcutType.RATIO_SELECT,
                                    R.raw.icon_chevron_down,
                                    null,
                                    25584,
                                )
                                // Matching is by stdSize. With no selected ratio or no equal size,
                                // the item keeps its default icon.
                                val matchedRatio = config.ratios.firstOrNull { ratio ->
                                    selectedRatioSize != null && ratio.stdSize == selectedRatioSize
                                }
                                if (matchedRatio != null) {
                                    item = ImageEditParams.applyRatio(item, matchedRatio)
                                }
                                shortcutItems.add(item)
                            }
                        }
                        ItemType.SUG.type -> {
                            val insertIdx = shortcutItems.size
                            val sugList = config.sug?.sugList
                            if (sugList != null) {
                                // Each suggestion string becomes one item, used both as its title
                                // and as its payload, with consecutive indices starting at
                                // insertIdx.
                                val items = sugList.mapIndexed { index, displayText ->
                                    ShortcutItem(
                                        displayText,
                                        insertIdx + index,
                                        config.logMetadata,
                                        null,
                                        AwS598S0100000_33_I1(clickHandler, 178),
                                        ShortcutType.AUTO_SEND_PROMPT,
                                        R.raw.icon_arrow_right_ltr,
                                        displayText,
                                        17400,
                                    )
                                }
                                shortcutItems.addAll(items)
                            }
                        }
                    }
                }
                // The list is passed even when empty, so a config without usable item types shows
                // an empty shortcut list.
                assem.getBottomInputHostAbility()?.showList(shortcutItems)
                val bottomAbility = assem.getBottomInputHostAbility()
                if (bottomAbility != null) {
                    val inputView = bottomAbility.getInputView()
                    if (inputView != null) {
                        val inputSkillLayout = inputView.findViewById<View>(R.id.ldk)
                        if (inputSkillLayout != null) {
                            // The skill layout is shown only for an active source whose mode is in
                            // SkillColors.supportedModes; a null source hides it.
                            if (activeSource != null && activeSource.modeType in SkillColors.supportedModes.value) {
                                ViewVisibilityHelper.show(inputSkillLayout)
                            } else {
                                ViewVisibilityHelper.hide(inputSkillLayout)
                            }
                        }
                    }
                }
                // Source equality gates everything below, so reapplying the same config does not
                // reset the hint, reopen the keyboard or report again. The new source is stored
                // first.
                if (activeSource != assem.inputState) {
                    assem.inputState = activeSource
                    // The hint depends only on whether the view model holds at least one image.
                    val hasImage = assem.getBottomInputViewModel().getImageCount() > 0
                    assem.getBottomInputViewModel().setDraftTitle(
                        assem.hintText(hasImage)
                    )
                    // The keyboard may open only for an active mode when neither suppressKeyboard
                    // nor silent is set.
                    if (config.skillMode != SkillMode.NONE &&
                        !config.suppressKeyboard &&
                        !config.silent
                    ) {
                        // The branch order here is the reverse of the message lookup above: a
                        // non-negative host mode uses the cached lookup, and a negative one uses
                        // the lazy value.
                        val screenTypeAbility: ITakoScreenTypeAbility? = if (assem.hostMode >= 0) {
                            assem.screenTypeAbility ?: AbilityLocator.find(
                                AbilityLocator.ownerOf(assem), ITakoScreenTypeAbility::class.java, null
                            ).also {
                                assem.screenTypeAbility = it
                            }
                        } else {
                            assem.screenTypeLazy.value
                        }
                        // A missing screen-type ability counts as not full screen, so
                        // scheduleShow(200L, true) still runs.
                        if (screenTypeAbility == null || !screenTypeAbility.isFullScreen()) {
                            assem.getInputInnerAbility()?.scheduleShow(200L, true)
                        }
                    }
                    if (!config.silent) {
                        val vm = assem.getSkillLabelViewModel()
                        // The mode is read back from the view model state rather than from config,
                        // and nothing is reported when that state is NONE.
                        val currentSkillMode = vm.getState().config.skillMode
                        if (currentSkillMode != SkillMode.NONE) {
                            val configMap = vm.logParams
                            // Log parameters are looked up by key and may be null. Only the
                            // session id is replaced by an empty string when absent.
                            val enterFrom = configMap["enter_from"] as String?
                            val enterMethod = configMap["enter_method"] as String?
                            val processId = configMap["process_id"] as String?
                            val sessionId = configMap["tako_session_id"] as String?
                            val expandType = ImageEditParams.toLogValue(currentSkillMode)
                            val experimentGroup = vm.experimentGroup
                            val metadata = vm.schemaMetadata
                            TakoReporter.reportSkillSwitch(
                                TakoReporter.INSTANCE,
                                enterFrom,
                                enterMethod,
                                processId,
                                sessionId ?: "",
                                configMap["tako_chat_id"] as String?,
                                "on",
                                expandType,
                                null,
                                null,
                                experimentGroup,
                                metadata,
                                "base",
                                4480,
                            )
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$125`(instance: AwS598S0100000_33_I1, first: Any?, second: Any?): Any {
            // Uses identity comparison (!==), so a different but equal item still triggers
            // setState and refreshState.
            val item = second as ConvertStyleItem
            val vm = (instance.l0 as TakoInputSkillLabelAssemV2).getBottomInputViewModel()
            if (vm.getState().draftText !== item) {
                vm.setState(AwS567S0100000_33_I1(item, 677))
                vm.refreshState()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$126`(instance: AwS598S0100000_33_I1, first: Any?, second: Any?): Any {
            val config = second as RenderConfig
            val vm = (instance.l0 as TakoInputSkillLabelAssemV2).getBottomInputViewModel()
            val skillMode = config.skillMode
            // Unlike the other setters, this uses equality, and after refreshing it also queues
            // withState on the same view model.
            if (vm.getState().skillMode != skillMode) {
                vm.setState(AwS567S0100000_33_I1(skillMode, 676))
                vm.refreshState()
                vm.withState(AwS567S0100000_33_I1(vm, 667))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$127`(instance: AwS598S0100000_33_I1, first: Any?, second: Any?): Any {
            val ratio = second as TakoStandardRatio
            val vm = (instance.l0 as TakoInputSkillLabelAssemV2).getBottomInputViewModel()
            // An identity check as well, so reselecting the same ratio object is a no-op, while an
            // equal copy is written again.
            if (vm.getState().ratio !== ratio) {
                vm.setState(AwS567S0100000_33_I1(ratio, 675))
                vm.refreshState()
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$128`(instance: AwS598S0100000_33_I1, first: Any?, second: Any?): Any {
            (instance.l0 as Function2<Any?, Any?, Any?>).invoke(first, second)
            return Unit
        }
    }
}
