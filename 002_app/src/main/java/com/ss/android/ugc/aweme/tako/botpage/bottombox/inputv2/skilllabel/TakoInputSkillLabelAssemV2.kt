/*
 * Drives the skill label chip in the bottom input box: it styles the chip when its view is created
 * and keeps the label text, icon, input hint and dark-mode selection in sync with the skill-label
 * and bottom-input view models. On creation it restores a starting skill, either from a pending
 * entry skill or from the bot's guide data. That restore and applyEditAskInfo both go through
 * selectSkill, the single path that writes skill state, tracks task-mode conversation ids and
 * pushes images and text into the input. Abilities come from AbilityLocator, through lazy
 * delegates when hostMode is negative and through cached fields otherwise. getPlaceholder and
 * resolvePlaceholder build the hint, caching one random prompt per skill mode that
 * getSelectedSkill reports back.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel

import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import app.ui.Ability2
import app.ui.AbilityHost2
import app.ui.AbilityLocator
import app.ui.ActionBarItemModel
import app.ui.AigcMultiPlaceholderConfig
import app.ui.AnswerFilter
import app.ui.AssemConfig
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.AttrResolver
import app.ui.BackgroundBuilder
import app.ui.BotPageStore
import app.ui.BottomInputVMInitializer
import app.ui.ColorUtils
import app.ui.ConversationSwitch
import app.ui.DebouncedSkillLabelClickListener
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.DrawableUtils
import app.ui.EntryStateManager
import app.ui.ExperimentValues
import app.ui.FeatureFlags9
import app.ui.ForceDarkModeAccessorA
import app.ui.ForceDarkPlaceholder
import app.ui.ImageEditParams
import app.ui.RenderConfig2
import app.ui.SelectedLabelDataAccessorA
import app.ui.SelectedLabelDataAccessorB
import app.ui.SelectedRatioSubSkillAccessorA
import app.ui.SelectedSkillInfo
import app.ui.SelectedStyleSubSkillAccessorA
import app.ui.SendWithoutHintFlag
import app.ui.SkillLabelStateReducer
import app.ui.SkillLabelVMInitializer
import app.ui.SkillMode
import app.ui.TakoConfigHolder
import app.ui.TakoSubMode
import app.ui.TakoSubModeManager
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.IBottomInputHostAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.skilllabel.TakoInputSkillLabelViewModel
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoScreenTypeAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import kotlin.random.Random
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Acts both as the skill label ability and as an ability host. onParentSet registers it with
 * AbilityLocator, and the view-bound lazies below need the root view, so the label views are
 * usable only once onViewCreated has run.
 */
class TakoInputSkillLabelAssemV2 : UISlotAssem(), ISkillLabelAbilityV2, AbilityHost2 {

    // A negative mode resolves abilities and the root layout through the lazy delegates below
    private val hostMode = FeatureFlags9.mode
    /**
     * Cache for containerFrameLayout when hostMode is not negative; the lazy delegate replaces it
     * otherwise.
     */
    private var frameLayout: FrameLayout? = null
    private var viewCreated: Boolean = false
    /**
     * Filled on first read of inputInner when hostMode is not negative; a null lookup result is
     * retried on the next read.
     */
    private var inputInnerAbility: IInputInnerAbility? = null
    /**
     * Filled on first read of inputHost; a null lookup is retried on the next read, as with
     * inputInnerAbility.
     */
    private var bottomInputHostAbility: IBottomInputHostAbility? = null

    // Cached prompt text for current mode to avoid random re-generation
    private var cachedPrompt: String? = null
    /**
     * Skill mode that cachedPrompt was picked for; resolvePlaceholder compares against it to
     * decide when the cache is stale.
     */
    private var cachedSkillMode: SkillMode? = null
    /**
     * Random prompt last used as the hint, handed out by getSelectedSkill; it is null whenever
     * random prompts are off, the mode is NONE or the mode has no prompt list.
     */
    private var lastPromptText: String? = null
    private var cardState: ActionBarItemModel? = null

    /**
     * Cached lookups for the non-negative hostMode path; only contextAbility is read in this
     * class, through takoContext.
     */
    private var messageAbility: IMessageAbility? = null
    private var screenTypeAbility: ITakoScreenTypeAbility? = null
    private var contextAbility: ITakoContextAbility? = null

    /**
     * Stored by setInputHidden.
     */
    private var hideInput: Boolean = false

    /**
     * Resolved once from the root view by id; Kotlin's lazy keeps its first result, null included,
     * so it must not be read before the root view exists.
     */
    private val labelContainer: ViewGroup? by lazy {
        LJJIZ()?.findViewById<ViewGroup>(R.id.lfi)
    }
    /**
     * Relies on the layout order: child 1 is the text and child 0 the icon; the safe cast yields
     * null if that order changes.
     */
    private val labelTextView: TuxTextView? by lazy {
        labelContainer?.getChildAt(1) as? TuxTextView
    }
    private val iconView: TuxIconView? by lazy {
        labelContainer?.getChildAt(0) as? TuxIconView
    }

    /**
     * Lazy delegates exist only for a negative hostMode; otherwise these are null and each getter
     * falls back to its cached field.
     */
    private val bottomInputHostAbilityLazy: Lazy<IBottomInputHostAbility?>? = if (hostMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), IBottomInputHostAbility::class.java, null)
    } else null

    private val frameLayoutLazy: Lazy<FrameLayout?>? = if (hostMode < 0) lazy { LJJIZ() as? FrameLayout } else null

    private val messageAbilityLazy: Lazy<IMessageAbility?>? = if (hostMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
    } else null

    private val screenTypeAbilityLazy: Lazy<ITakoScreenTypeAbility?>? = if (hostMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoScreenTypeAbility::class.java, null)
    } else null

    private val contextAbilityLazy: Lazy<ITakoContextAbility?>? = if (hostMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
    } else null

    private val inputInnerAbilityLazy: Lazy<IInputInnerAbility?>? = if (hostMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.scopeOf(this), IInputInnerAbility::class.java, null)
    } else null

    /**
     * The view model is keyed by this assem and its class, so repeated reads within this assem
     * resolve to the same instance.
     */
    val skillLabelViewModel: TakoInputSkillLabelViewModel by run {
        val viewModelClass = TakoInputSkillLabelViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.of {},
            { viewModelClass.java.name },
            SkillLabelVMInitializer,
            null,
            true,
        )
    }

    val bottomInputViewModel: BottomInputViewModel by run {
        val viewModelClass = BottomInputViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.keyOf(this, viewModelClass),
            AssemConfig,
            AssemLazyConfig.of {},
            { viewModelClass.java.name },
            BottomInputVMInitializer,
            null,
            true,
        )
    }

    /**
     * 获取ITakoContextAbility
     */
    val takoContext: ITakoContextAbility?
        get() {
            // A negative hostMode reads the lazy delegate; otherwise the first successful lookup
            // is kept in contextAbility.
            return if (hostMode < 0) {
                contextAbilityLazy?.value
            } else {
                if (contextAbility == null) {
                    contextAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), ITakoContextAbility::class.java, null)
                }
                contextAbility
            }
        }

    /**
     * Layout resource inflated for this slot.
     */
    override fun ur(): Int {
        return R.layout.fx0
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onParentSet() {
        super.onParentSet()
        // Registers this host after the parent is set, so the ability lookups made in later
        // callbacks can resolve against it.
        AbilityLocator.attach(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        viewCreated = true

        // Clears all four margins of the label container and gives it only a 10dp start padding.
        val container = view.findViewById<View?>(R.id.lfi)
        val zero = 0
        if (container != null) {
            val layoutParams = container.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                DrawableUtils.setMargins(layoutParams, view.context, zero, zero, zero, zero)
            }
            container.setPaddingRelative(DensityUtils.toPx(DimensionUtils.dp(10)), 0, 0, 0)
        }

        // Forces the chip to 36dp tall; nothing happens if the view has no layout params yet.
        view.layoutParams?.height = DensityUtils.toPx(DimensionUtils.dp(36))

        val icon = iconView
        if (icon != null) {
            // The icon's touch box is 30x34dp while the glyph itself is set to 18x18dp below,
            // leaving a larger tap area around it.
            val iconParams = icon.layoutParams as ViewGroup.LayoutParams
            iconParams.width = DensityUtils.toPx(DimensionUtils.dp(30))
            iconParams.height = DensityUtils.toPx(DimensionUtils.dp(34))
            ViewUtils.setLayoutParams(icon, iconParams)
        }

        iconView?.setIconWidth(DensityUtils.toPx(DimensionUtils.dp(18)))
        iconView?.setIconHeight(DensityUtils.toPx(DimensionUtils.dp(18)))

        labelTextView?.setTuxFont(62)
        // The color comes from a theme attribute under a fixed style and is 0 when it cannot be
        // resolved.
        val colorInt = AttrResolver.resolveColor(R.attr.p4, ContextThemeWrapper(view.context, R.style.zf)) ?: 0
        val backgroundBuilder = BackgroundBuilder()
        backgroundBuilder.color = colorInt
        // A 999dp corner radius is larger than half of the 36dp height, so both ends draw as full
        // semicircles.
        backgroundBuilder.cornerRadius = DimensionUtils.dp(999)
        backgroundBuilder.strokeWidth = DensityUtils.toPx(DimensionUtils.dp(1))
        // The stroke reuses the fill color at alpha 51 of 255, i.e. 20% opacity.
        backgroundBuilder.strokeColor = ColorUtils.withAlpha(colorInt, 51)
        view.background = backgroundBuilder.build(view.context)

        // Clicks go only to the icon, through a debounced listener that gets this assem and the
        // root view.
        iconView?.let {
            ViewUtils.setOnClick(DebouncedSkillLabelClickListener(this, view), it)
        }

        // Seeds the view model with the current sub mode and the context's common params before
        // the subscriptions below start reacting to its state.
        val viewModel = skillLabelViewModel
        val subMode = TakoSubModeManager.subModeState().value as TakoSubMode
        val commonParams = getCommonParams()
        viewModel.updateSubMode(subMode)
        viewModel.commonParams.putAll(commonParams)

        // Label text and icon update on the main scope; the next three subscriptions only
        // recompute the hint, in interactive form, whenever the style, label data or ratio
        // selection changes.
        AssemEventBinder.subscribe(this, skillLabelViewModel, SelectedLabelDataAccessorA, AssemScopes.main()) { labelData ->
            labelTextView?.text = labelData.displayLabel
            iconView?.setIconRes(labelData.iconRes)
        }
        AssemEventBinder.subscribe(this, skillLabelViewModel, SelectedStyleSubSkillAccessorA) { _ ->
            inputInner?.updateHint(getPlaceholder(true))
        }
        AssemEventBinder.subscribe(this, skillLabelViewModel, SelectedLabelDataAccessorB) { _ ->
            inputInner?.updateHint(getPlaceholder(true))
        }
        AssemEventBinder.subscribe(this, skillLabelViewModel, SelectedRatioSubSkillAccessorA) { _ ->
            inputInner?.updateHint(getPlaceholder(true))
        }
        // Dark mode is shown through the text view's selected state.
        AssemEventBinder.subscribe(this, bottomInputViewModel, ForceDarkModeAccessorA, AssemScopes.main()) { isDarkMode ->
            labelTextView?.isSelected = isDarkMode
        }

        // A pending skill wins only while the conversation switch is on; otherwise the bot's guide
        // data may supply the initial skill.
        val isSwitchOn = ConversationSwitch.isEnabled()
        if (isSwitchOn && EntryStateManager.hasPendingSkill()) {
            // Restore the skill that was pending when the page was entered
            val pendingSkill = EntryStateManager.current.pendingSkill
            if (pendingSkill != null) {
                // The pending skill is restored as a continuation with its ratio and style, with a
                // missing instr passed as "", accordingToAction false (so no keyboard) and source
                // "passive".
                selectSkill(
                    pendingSkill.renderConfig.skillMode,
                    pendingSkill.instr ?: "",
                    null,
                    null,
                    pendingSkill.ratio?.stdSize,
                    pendingSkill.style?.nameStarling,
                    pendingSkill.templateInfo,
                    true,
                    false,
                    null,
                    null,
                    null,
                    null,
                    "passive",
                    false,
                )
            }
        } else {
            // Any missing link in the chain (context, bot info, guide data, label) skips the
            // restore.
            val botInfo = takoContext?.getBotInfoSignal()?.currentValue()
            val guideData = botInfo?.interactGuideData
            val inputSkillLabel = guideData?.inputSkillLabel
            if (inputSkillLabel != null) {
                // Mode source: TASK yields "task_mode"; any other label uses
                // extraParams["mode_source"], or "" when that is missing.
                val fromTask = inputSkillLabel == SkillMode.TASK
                val figsParam = botInfo.extraParams
                val templateInfo = guideData.templateInfo
                var modeSource = ""
                if (fromTask) {
                    modeSource = "task_mode"
                } else if (figsParam != null) {
                    val source = figsParam["mode_source"]
                    if (source != null) {
                        modeSource = source
                    }
                }
                // accordingToAction is !fromTask, so restoring a non-task label opens the keyboard
                // while a TASK label does not.
                selectSkill(
                    inputSkillLabel,
                    modeSource,
                    null,
                    null,
                    null,
                    null,
                    templateInfo,
                    false,
                    !fromTask,
                    null,
                    null,
                    null,
                    null,
                    "passive",
                    false,
                )
            }
        }

        // Re-applies the current sub mode once the lifecycle coroutine runs, after the setup
        // above.
        lifecycleScope.launch {
            skillLabelViewModel.updateSubMode(TakoSubModeManager.subModeState().value as TakoSubMode)
        }
    }

    /**
     * Restores the skill of a message being edited; it returns early when either the info or its
     * edit message is null.
     */
    override fun applyEditAskInfo(editAskInfo: TakoEditAskInfo?) {
        val askInfo = editAskInfo ?: return
        val editMessage = askInfo.editMessage ?: return
        // With the flag off, style and ratio fall back to the mixed feed: an empty ext style takes
        // the first feed style's nameStarling, and a ratio of 0 takes the first image's stdSize if
        // that is above 0, else null. With the flag on, ext values pass through unchanged.
        val useNewTemplateParams = TakoConfigHolder.useNewTemplateParams.value
        val style = if (!useNewTemplateParams) {
            editMessage.ext?.imageStyleName?.takeIf { it.isNotEmpty() }
                ?: editMessage.mixFeed()?.style?.firstOrNull()?.nameStarling
        } else {
            editMessage.ext?.imageStyleName
        }
        val aigcStandardRatio = if (!useNewTemplateParams) {
            editMessage.ext?.aigcStandardRatio?.takeIf { it > 0 }
                ?: editMessage.mixFeed()?.images?.firstOrNull()?.stdSize?.takeIf { it > 0 }
        } else {
            editMessage.ext?.aigcStandardRatio
        }
        // Requires ext to be present and throws otherwise; the reads above tolerated a null ext.
        val messageExt = editMessage.ext!!
        // First try inputSkillMode, then try activeActionBar for template modes
        val inputSkillModeStr = messageExt.inputSkillMode
        // A skillModeType string with no match, or one that maps to NONE, falls through to the
        // action-bar lookup. Example: activeActionBar 4 with activeTemplateType 2 becomes bar 6.
        val skillMode = inputSkillModeStr?.let { str ->
            SkillMode.values().firstOrNull { it.skillModeType == str }?.takeIf { it != SkillMode.NONE }
        } ?: run {
            // Action bar 4 with a template type maps to the template action bars 5 and 6
            var activeBarType = messageExt.activeActionBar
            if (activeBarType == 4) {
                when (messageExt.activeTemplateType) {
                    1 -> activeBarType = 5
                    2 -> activeBarType = 6
                }
            }
            ImageEditParams.skillModeForActionBar(activeBarType)
        }
        val rawModeSource = messageExt.modeSource
        // The "visual_search_button" source is replaced with an empty source; any other value,
        // null included, passes through.
        val modeSource = if (rawModeSource == "visual_search_button") "" else rawModeSource
        val text = editMessage.mixFeed()?.text
        val images = editMessage.mixFeed()?.images
        // Edits are applied as a new selection with accordingToAction true and source "manual",
        // carrying the message's text, images and template fields.
        selectSkill(
            skillMode,
            modeSource,
            text,
            images,
            aigcStandardRatio,
            style,
            TakoTemplateInfo(
                messageExt.imageTemplateId,
                messageExt.activeTemplateType,
                null,
                null,
                messageExt.imageTabId,
                messageExt.imageTemplateTab,
                null,
            ),
            false,
            true,
            null,
            null,
            null,
            null,
            "manual",
            false,
        )
    }

    /**
     * Same lookup scheme as takoContext: lazy delegate for a negative hostMode, else a cached
     * field retried while null.
     */
    val inputInner: IInputInnerAbility?
        get() {
            return if (hostMode < 0) {
                inputInnerAbilityLazy?.value
            } else {
                if (inputInnerAbility == null) {
                    inputInnerAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IInputInnerAbility::class.java, null)
                }
                inputInnerAbility
            }
        }

    val inputHost: IBottomInputHostAbility?
        get() {
            return if (hostMode < 0) {
                bottomInputHostAbilityLazy?.value
            } else {
                if (bottomInputHostAbility == null) {
                    bottomInputHostAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IBottomInputHostAbility::class.java, null)
                }
                bottomInputHostAbility
            }
        }

    /**
     * Returns an empty map when there is no context or it has no params.
     */
    fun getCommonParams(): Map<String, String> {
        return takoContext?.getCommonParams() ?: emptyMap()
    }

    /**
     * Central selection path used by the view setup, applyEditAskInfo and other callers. It writes
     * all selection fields into the skill label view model in one reducer, updates the persisted
     * task conversation ids, then adds any images to the input host and sets the input text.
     */
    override fun selectSkill(
        skillMode: SkillMode,
        instr: String?,
        text: String?,
        images: List<BaseImage>?,
        aspectRatio: Int?,
        imageStyleName: String?,
        imageTemplateId: TakoTemplateInfo?,
        isContinuation: Boolean,
        accordingToAction: Boolean,
        traceId: String?,
        constantImagesCount: String?,
        prefetchCacheKey: String?,
        firstSendTimestamp: String?,
        modeSource: String?,
        sendPicByCache: Boolean,
    ) {
        // The keyboard opens only for action-driven selections that are not cached picture sends.
        if (accordingToAction && !sendPicByCache) {
            inputInner?.showKeyboard(0L, true)
        }
        // 获取当前的skillMode
        val currentSkillMode = skillLabelViewModel.getState_2().renderConfig.skillMode

        // 收集图片
        val imageList = images?.let { AnswerFilter.filterImages(it) }
        // Images already selected in the input take precedence over the filtered images passed in.
        val firstImage = bottomInputViewModel.getSelectedImages().firstOrNull()
            ?: imageList?.firstOrNull()
        // Explicit ratio first, then the template default, then the image size, then the global default
        val templateStdSize = imageTemplateId?.defaultStdSize
        // Example: aspectRatio null, template defaultStdSize 0 and no image gives 2 with the flag
        // on and 4 with it off; aspectRatio 3 is used as given.
        val aspectRatio1: Int = if (aspectRatio == null || aspectRatio <= 0) {
            if (templateStdSize != null && templateStdSize > 0) {
                templateStdSize
            } else {
                // Touches the view model before the size lookup
                skillLabelViewModel
                firstImage?.let { ImageEditParams.stdSizeOf(it) }
                    ?: if (SendWithoutHintFlag.isEnabled()) 2 else 4
            }
        } else {
            aspectRatio
        }

        val viewModel = skillLabelViewModel
        // An existing config for this mode keeps its settings; otherwise a default one is built.
        // Either way the edit, preset and cache flags are overwritten.
        val existingConfig = viewModel.skillConfigs.firstOrNull { it.skillMode == skillMode }
        val renderConfig = (existingConfig ?: RenderConfig2(skillMode)).copy(
            isEdit = isContinuation,
            isPreset = false,
            sendPicByCache = sendPicByCache,
        )
        // Applied immediately so state reads right after this call, such as getPlaceholder,
        // already see the new mode.
        viewModel.setStateImmediate(
            SkillLabelStateReducer(
                sendPicByCache,
                viewModel,
                instr,
                modeSource,
                traceId,
                constantImagesCount,
                prefetchCacheKey,
                firstSendTimestamp,
                imageTemplateId,
                skillMode,
                renderConfig,
                aspectRatio1,
                imageStyleName,
            )
        )

        // An empty conversation id becomes null, so neither task branch touches the store.
        val conversationId = takoContext?.getChatSignal()?.currentValue()?.conversationId?.takeIf { it.isNotEmpty() }

        // Task mode keeps the conversation id in the shared set; leaving task mode removes it
        if (skillMode == SkillMode.TASK) {
            if (!conversationId.isNullOrEmpty()) {
                ImageEditParams.taskConversationIds.add(conversationId)
                // The stored set is copied before changing it; on adding it is saved every time,
                // on removal only when the id was actually present.
                val next = BotPageStore.getTaskConversationIds().toMutableSet()
                next.add(conversationId)
                BotPageStore.saveTaskConversationIds(next)
            }
        } else if (currentSkillMode == SkillMode.TASK && !conversationId.isNullOrEmpty()) {
            ImageEditParams.taskConversationIds.remove(conversationId)
            val next = BotPageStore.getTaskConversationIds().toMutableSet()
            if (next.remove(conversationId)) {
                BotPageStore.saveTaskConversationIds(next)
            }
        }

        if (imageList != null) {
            // The prefetch source tag for each added image depends on the new skill mode; any mode
            // not listed uses "default_entrance".
            val prefetchSource = when (skillMode) {
                SkillMode.HOMEWORK -> "homework"
                SkillMode.EDIT_IMAGE -> "edit_image"
                SkillMode.IMAGE_TO_VIDEO -> "image_to_video"
                else -> "default_entrance"
            }

            // The image panel is opened before images are added, even when the filtered list is
            // empty.
            inputHost?.setImagePanelVisible(true)
            for (image in imageList) {
                inputHost?.addImage(image, prefetchSource)
            }
        }

        // A null text leaves the current input text unchanged.
        if (text != null) {
            bottomInputViewModel.setInputText(text)
        }
    }

    /**
     * Passing true sets the label to GONE and false makes it VISIBLE, whatever the parameter name
     * suggests.
     */
    override fun setLabelHidden(isVisible: Boolean) {
        val label = labelTextView
        if (label != null) {
            ViewUtils.setVisibility(label, if (isVisible) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Order: editing with EDIT_IMAGE returns a fixed edit hint; mode NONE clears lastPromptText;
     * interactive NONE chooses among a flag-driven hint, a forced-dark hint for Tako contexts, or
     * a plural hint keyed on the image count; every other case, including non-interactive NONE,
     * goes to resolvePlaceholder.
     */
    override fun getPlaceholder(isInteract: Boolean): String? {
        val renderConfig = skillLabelViewModel.getState_2().renderConfig
        val isEditMode = bottomInputViewModel.getState_2().isEditMode
        if (isEditMode && renderConfig.skillMode == SkillMode.EDIT_IMAGE) {
            return getContext_2()?.getString(2131822546)
        }

        if (renderConfig.skillMode == SkillMode.NONE) {
            lastPromptText = null
        }
        if (isInteract && renderConfig.skillMode == SkillMode.NONE) {
            return if (SendWithoutHintFlag.isEnabled()) {
                getContext_2()?.getString(2131851386)
            } else {
                val context = takoContext
                if (context != null && context.isTako() && ForceDarkPlaceholder.enabled.value) {
                    getContext_2()?.getString(2131851561)
                } else {
                    getContext_2()?.resources?.getQuantityString(2131755797, bottomInputViewModel.getImageCount())
                }
            }
        }
        return resolvePlaceholder(renderConfig)
    }

    /**
     * Generate placeholder text with caching and random prompt support.
     * When the multi placeholder experiment is on, randomly picks a prompt from the config's list.
     * Caching ensures the same placeholder during user input.
     */
    fun resolvePlaceholder(renderConfig: RenderConfig2): String? {
        // The experiment is read with a default of 0, and only the value 1 turns random prompts
        // on.
        val useRandomPrompts = ExperimentValues.getIntValue(0, AigcMultiPlaceholderConfig::class.java) == 1

        if (!useRandomPrompts) {
            lastPromptText = null
            // Returns the config's non-empty placeholder, else the host default, without touching
            // the cached prompt.
            return renderConfig.placeholderText?.takeIf { it.isNotEmpty() }
                ?: inputHost?.getDefaultPlaceholder()
        }

        // A new skill mode drops the cached pick
        val currentSkillMode = renderConfig.skillMode
        if (currentSkillMode != cachedSkillMode) {
            cachedPrompt = null
            cachedSkillMode = currentSkillMode
            lastPromptText = null
        }

        val promptList = renderConfig.placeholderTexts

        // Generate and cache new placeholder when list is available
        if (promptList.isNullOrEmpty()) {
            // With no prompt list, cachedPrompt keeps whatever it holds; after a mode change that
            // is null, so the full placeholder is used.
            lastPromptText = null
        } else if (cachedPrompt == null) {
            // Picked once per skill mode: later calls in the same mode return the same prompt
            // until the mode changes.
            cachedPrompt = promptList.random(Random.Default)
            lastPromptText = cachedPrompt
        }
        // Return cached (random pick or fallback to full placeholder text)
        return cachedPrompt
            ?: renderConfig.placeholderText?.takeIf { it.isNotEmpty() }
            ?: inputHost?.getDefaultPlaceholder()
    }

    /**
     * Returns null while the mode is NONE; otherwise it bundles the render state with the view
     * model's request fields and the last random prompt.
     */
    override fun getSelectedSkill(): SelectedSkillInfo? {
        val state = skillLabelViewModel.getState_2()
        val renderConfig = state.renderConfig
        if (renderConfig.skillMode != SkillMode.NONE) {
            return SelectedSkillInfo(
                renderConfig,
                state.selectedRatio,
                state.selectedStyle,
                skillLabelViewModel.instr,
                skillLabelViewModel.modeSource,
                skillLabelViewModel.traceId,
                skillLabelViewModel.constantImagesCount,
                skillLabelViewModel.prefetchCacheKey,
                skillLabelViewModel.firstSendTimestamp,
                skillLabelViewModel.sendPicByCache,
                skillLabelViewModel.templateInfo,
                lastPromptText,
            )
        }
        return null
    }

    override fun setInputHidden(isHidden: Boolean) {
        hideInput = isHidden
    }

    // Only the hash of the requested key is compared
    override fun provideAbility(key: String): Ability2? = if (key.hashCode() != -120193058) null else this

    /**
     * A null result is stored too, so the lookup is simply repeated on the next call.
     */
    fun containerFrameLayout(): FrameLayout? {
        if (hostMode < 0) return frameLayoutLazy?.value
        return frameLayout ?: (LJJIZ() as? FrameLayout).also { frameLayout = it }
    }
}
