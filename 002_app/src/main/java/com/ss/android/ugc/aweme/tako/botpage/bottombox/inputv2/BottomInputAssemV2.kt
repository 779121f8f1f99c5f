/*
 * Runs the bottom chat input box of a bot page. onViewCreated binds the child views, loads child
 * assems on demand, styles the backgrounds and subscribes to view models so the styling is
 * reapplied on change. The public methods pass host requests to abilities found through
 * AbilityLocator. One-shot flags make sure each child assem is loaded, or the inner input
 * prepared, at most once per instance. Ability lookups come either from lazies or from cached
 * fields, depending on the sign of abilityLookupMode. Methods that use the bound views do nothing
 * until onViewCreated has run with a non-null context.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2

import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityLookupConfig
import app.ui.AbilityProvider
import app.ui.AssemScopes
import app.ui.AssemVMFactory
import app.ui.AssemVMSources
import app.ui.BackgroundBuilder
import app.ui.BackgroundDrawableBuilder
import app.ui.BoolUtils2
import app.ui.BotInfoHolder
import app.ui.BottomInputState
import app.ui.BottomInputVmKey
import app.ui.ChildAssemLoader
import app.ui.ConversationSwitch
import app.ui.ConversationSwitchExp
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EntryStateManager
import app.ui.ForceDarkModeAccessorE
import app.ui.FragmentVmKey
import app.ui.GradientDrawableBuilder
import app.ui.GradientDrawableResult
import app.ui.GradientOrientation
import app.ui.GradientOrientation2
import app.ui.ImageUploadGate
import app.ui.MessagePausableProperty
import app.ui.PerfReporter
import app.ui.ScreenUtils2
import app.ui.ShortcutItem2
import app.ui.SkillLabelRequest
import app.ui.SkillMode
import app.ui.SubscribeHelper
import app.ui.SupervisorDependency
import app.ui.SupervisorLazy
import app.ui.ViewMarginUtils

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoInputViewUIAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.photo.IPhotoPickerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.reference.IReferenceAskInfoAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.shortcuts.IImageShortcutsAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.IVoiceInputAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.ITakoAIBotUIAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoStandardRatio
import com.ss.android.ugc.aweme.tako.model.AIBotInfo
import com.ss.android.ugc.aweme.tako.router.model.TakoTemplateInfo
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.vm.TakoFragmentViewModel

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout

import online.lihon.tiktok.R

/**
 * It is an ability provider for its own keys (see provideAbility), so other assems reach this
 * input API through AbilityLocator.
 */
class BottomInputAssemV2 : UISlotAssem(), TakoInputViewUIAbility, IBottomInputHostAbility, AbilityProvider {
    /**
     * The cached ability fields are filled on the first non-null lookup when abilityLookupMode is
     * zero or more. A null result is not stored, so the lookup runs again on the next call.
     */
    private var cachedInputInnerAbility: IInputInnerAbility? = null
    private var cachedMessageAbility: IMessageAbility? = null
    private var cachedVoiceAbility: IVoiceInputAbility? = null
    private var cachedAiBotUIAbility: ITakoAIBotUIAbility? = null
    /**
     * Set in onViewCreated. Its layout bounds feed inputRangeStart/inputRangeEnd and
     * setInputRange.
     */
    private var anchorView: View? = null
    private var containerLayout: FrameLayout? = null
    private var bottomContainer: View? = null
    private var bgView: View? = null
    private var aiBotView: View? = null
    /**
     * strokeDrawable and cachedBackground are reused across applyBackgrounds calls and reset to
     * null only when imageAllowed changes.
     */
    private var strokeDrawable: GradientDrawableResult? = null
    private var cachedBackground: Drawable? = null
    @JvmField
    var inputRangeStart: Int = 0
    @JvmField
    var inputRangeEnd: Int = 0
    /**
     * Kept so onDestroy can detach the same listener instance.
     */
    private var layoutListener: View.OnLayoutChangeListener? = null
    private var inputArea: View? = null
    /**
     * skillLabelShown is the one-shot flag for ensureInputReady, which prepares the inner input.
     */
    private var skillLabelShown: Boolean = false
    /**
     * One-shot flag for loading the reference child assem.
     */
    private var referenceShown: Boolean = false
    /**
     * Shared by showList and showRatioPicker so onShortcutsShown fires once.
     */
    private var shortcutsShown: Boolean = false
    /**
     * Set only once the photo picker child is actually loaded. While it is false, clearInput
     * re-checks on every call.
     */
    private var imageSupportChecked: Boolean = false
    /**
     * Starts as null, so the first applyBackgrounds always differs from it and builds fresh cached
     * drawables.
     */
    private var lastEnabled: Boolean? = null

    // A negative mode resolves abilities through the lazies below instead of the cached lookups.
    private val abilityLookupMode: Int = AbilityLookupConfig.mode
    /**
     * Its changes make onViewCreated reapply the bottom margin.
     */
    private val fragmentVM: TakoFragmentViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, TakoFragmentViewModel::class),
        AssemScopes,
        AssemVMSources.from { it },
        { TakoFragmentViewModel::class.java.name },
        { it },
        null,
        true
    )
    /**
     * Most getters cast its state to BottomInputState. A state of any other type throws
     * ClassCastException.
     */
    private val bottomInputViewModel: BottomInputViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, BottomInputViewModel::class),
        AssemScopes,
        AssemVMSources.from { it },
        { BottomInputViewModel::class.java.name },
        { it },
        null,
        true
    )
    private val messageViewModel: MessageViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, MessageViewModel::class),
        AssemScopes,
        AssemVMSources.DEFAULT,
        { MessageViewModel::class.java.name },
        { it },
        null,
        true
    )
    /**
     * clearInput reads supportImage from it.
     */
    private val botInfoHolder = SupervisorLazy<BotInfoHolder>(
        checkSupervisorPrepared(),
        SupervisorDependency(this, BotInfoHolder::class.java, null)
    )
    /**
     * The lazies exist only when abilityLookupMode is negative, and null otherwise. Every `!!` on
     * them sits behind the same negative check.
     */
    private val messageAbilityLazy: Lazy<IMessageAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.contextOf(this), IMessageAbility::class.java, null) }
    } else {
        null
    }
    private val multipleSelectVM: TakoMultipleSelectVM by AssemVMFactory.create(
        this,
        AssemVMFactory.ownerProvider(this, TakoMultipleSelectVM::class),
        AssemScopes,
        AssemVMSources.DEFAULT,
        { TakoMultipleSelectVM::class.java.name },
        { it },
        null,
        true
    )
    private val voiceAbilityLazy: Lazy<IVoiceInputAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.contextOf(this), IVoiceInputAbility::class.java, null) }
    } else {
        null
    }
    private val inputInnerAbilityLazy: Lazy<IInputInnerAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.contextOf(this), IInputInnerAbility::class.java, null) }
    } else {
        null
    }
    private val aiBotUIAbilityLazy: Lazy<ITakoAIBotUIAbility?>? = if (abilityLookupMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.contextOf(this), ITakoAIBotUIAbility::class.java, null) }
    } else {
        null
    }

    override fun getLayoutRes() = R.layout.fr7
    /**
     * Tells AbilityLocator once super has attached the parent.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.onParentSet(this)
    }

    override fun onViewCreated(view: View) {
        // Start of the total time reported at the end of this method.
        val startTime = SystemClock.elapsedRealtime()
        super.onViewCreated(view)
        bottomContainer = view.findViewById(R.id.ldl)
        // The inner input child is loaded first because ensureInputReady below looks
        // IInputInnerAbility up to prepare it.
        ChildAssemLoader.load(this) { it.add(IInputInnerAbility::class.java) }
        // Null when the context ability or its load flow is missing. Every use below is null-safe.
        val loadFlow = AbilityLocator.find(
            AbilityLocator.contextOf(this),
            ITakoContextAbility::class.java,
            null
        )?.loadFlow?.get()
        // When the conversation switch is on and the last state is kept, the reference child is
        // loaded up front.
        if (ConversationSwitch.enabled && EntryStateManager.keepLastState) {
            markReferenceShown()
        } else if (ConversationSwitch.enabled &&
            EntryStateManager.keepLastState
        ) {
            markReferenceShown()
        }
        // The inner input is prepared early if a cached sub-conversation exists, or else if the
        // guide data carries an input skill label.
        if (ConversationSwitch.enabled && EntryStateManager.keepLastState &&
            EntryStateManager.stateCache.subConversationCache != null
        ) {
            ensureInputReady()
        } else {
            val skillLabel = loadFlow?.guideData?.inputSkillLabel
            if (skillLabel != null) {
                ensureInputReady()
            }
        }
        // clearInput loads the photo picker child, if the bot supports images, whenever the last
        // state is kept, the feedbar info is valid or the guide data has image URLs.
        if (EntryStateManager.keepLastState) {
            clearInput()
        } else {
            val feedbarInfo = loadFlow?.feedbarInfo
            if (feedbarInfo != null && feedbarInfo.valid) {
                clearInput()
            } else {
                val guideData = loadFlow?.guideData
                if (guideData?.inputImageUrls != null) {
                    clearInput()
                }
            }
        }
        val setupStart = SystemClock.elapsedRealtime()
        val ctx = getContext_2()
        // With no context none of the views below are bound. anchorView, inputArea and the rest
        // stay null, and later styling and range calls do nothing.
        if (ctx != null) {
            val anchor = view.findViewById<View>(R.id.ldo)
            anchorView = anchor
            // Records the anchor's top and bottom on every layout pass. inputRangeHeight reads
            // these values.
            val listener =
                View.OnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                    inputRangeStart = top
                    inputRangeEnd = bottom
                }
            layoutListener = listener
            anchor?.addOnLayoutChangeListener(listener)
            containerLayout = view.findViewById(R.id.ldg)
            bgView = view.findViewById(R.id.ldj)
            aiBotView = view.findViewById(R.id.lev)
            // Takes effect only when ScreenUtils2 reports a short side of 0 or less (see
            // updateBottomMargin).
            updateBottomMargin(12)
            // The last margin is 6dp when ConversationSwitchExp is non-zero and 8dp otherwise,
            // each rounded to whole pixels.
            val param = if (ConversationSwitchExp.value != 0) {
                DimenUtils.roundToInt(DpConverter.dp(6))
            } else {
                DimenUtils.roundToInt(DpConverter.dp(8))
            }
            val marginLeft = DimenUtils.roundToInt(DpConverter.dp(12))
            // The container gets 12dp, 8dp and 12dp margins, with the chosen value as the final
            // argument.
            bottomContainer?.let {
                ViewMarginUtils.setMargins(
                    it,
                    marginLeft,
                    DimenUtils.roundToInt(DpConverter.dp(8)),
                    DimenUtils.roundToInt(DpConverter.dp(12)),
                    param
                )
            }
            inputArea = view.findViewById(R.id.ldk)
            // Must run after inputArea, bgView, aiBotView and bottomContainer are found, or those
            // views get no background.
            applyBackgrounds(ctx)
            PerfReporter.report(
                SystemClock.elapsedRealtime() - setupStart,
                "tako_bottom_input_assem_init_input_area_container"
            )
        }
        val vmStart = SystemClock.elapsedRealtime()
        // Same rule as inputInnerAbility(): the lazy when the mode is negative, otherwise the
        // cached field with a lookup on a miss.
        val messageAbility = if (abilityLookupMode < 0) {
            messageAbilityLazy!!.value
        } else {
            cachedMessageAbility ?: AbilityLocator.find(
                AbilityLocator.contextOf(this),
                IMessageAbility::class.java,
                null
            ).also { cachedMessageAbility = it }
        }
        // Registers an ack listener with an empty callback.
        messageAbility?.listenForAck {}
        // Each change under FragmentVmKey resets the bottom margin to 12dp, under the same
        // screen-size condition.
        SubscribeHelper.subscribe(this, fragmentVM, FragmentVmKey) { _ ->
            updateBottomMargin(12)
        }
        // This subscription and the two below rebuild the backgrounds. Each re-reads the context
        // so the rebuild is skipped once no context is available.
        messageViewModel.selectSubscribe(MessagePausableProperty) { _ ->
            getContext_2()?.let { applyBackgrounds(it) }
        }
        SubscribeHelper.subscribe(this, bottomInputViewModel, BottomInputVmKey) { _ ->
            getContext_2()?.let { applyBackgrounds(it) }
        }
        // Unlike the others, this subscription is given DispatcherProvider.IO.
        SubscribeHelper.subscribe(this, bottomInputViewModel, ForceDarkModeAccessorE, DispatcherProvider.IO) { _ ->
            getContext_2()?.let { applyBackgrounds(it) }
        }
        // Hides the whole input while multi-select is active and shows it again afterwards.
        multipleSelectVM.subscribeSelectChanged { selecting ->
            getContentView()?.visibility = if (selecting) View.GONE else View.VISIBLE
        }
        PerfReporter.report(
            SystemClock.elapsedRealtime() - vmStart,
            "tako_bottom_input_assem_init_vm"
        )
        PerfReporter.report(
            SystemClock.elapsedRealtime() - startTime,
            "tako_bottom_input_assem_on_view_created"
        )
    }

    /**
     * The listener is removed before super.onDestroy so the anchor no longer holds a reference to
     * this assem.
     */
    override fun onDestroy() {
        val listener = layoutListener
        if (listener != null) {
            anchorView?.removeOnLayoutChangeListener(listener)
        }
        layoutListener = null
        super.onDestroy()
    }

    /**
     * Sets only the bottom margin of containerLayout, to value dp rounded to pixels. It acts only
     * when the short screen side is reported as 0 or less; otherwise it does nothing.
     */
    fun updateBottomMargin(value: Int) {
        if (ScreenUtils2.screenShortSide(getContext_2()) <= 0) {
            containerLayout?.let {
                ViewMarginUtils.setMargins(it, bottom = DimenUtils.roundToInt(DpConverter.dp(value)))
            }
        }
    }

    /**
     * The input area gradient and the AI-bot background are rebuilt on every call. The stroke and
     * the bg drawables are built once and reused until imageAllowed differs from the previous
     * call.
     */
    fun applyBackgrounds(ctx: Context) {
        inputArea?.background = BackgroundDrawableBuilder().apply {
            colorAttr = R.attr.a04
            startOffset = 0f
            endOffset = 1f
            shape = GradientOrientation2.LINEAR
            direction = GradientOrientation.VERTICAL
        }.build(ctx)
        val enabled = (bottomInputViewModel.getState_2() as BottomInputState).imageAllowed
        // Example: on the first call lastEnabled is null and imageAllowed is false. They differ,
        // both caches are cleared, and both drawables are built and stored.
        if (lastEnabled != enabled) {
            lastEnabled = enabled
            strokeDrawable = null
            cachedBackground = null
        }
        // Uses a 4dp stroke, a 24dp height and the compact-dependent corner radius.
        bottomContainer?.background = strokeDrawable ?: BackgroundBuilder().apply {
            strokeWidth = DpConverter.dp(4)
            height = DpConverter.dp(24)
            strokeColorAttr = R.attr.pc
            cornerRadius = this@BottomInputAssemV2.cornerRadius()
        }.build(ctx).also { strokeDrawable = it }
        // The fill uses a 0.5dp stroke rounded to whole pixels. It shares the same corner radius
        // as the stroke drawable.
        bgView?.background = cachedBackground ?: GradientDrawableBuilder().apply {
            cornerRadius = this@BottomInputAssemV2.cornerRadius()
            colorAttr = R.attr.a1z
            strokeWidth = DimenUtils.roundToInt(DpConverter.dp(0.5))
            strokeColorAttr = R.attr.a0q
        }.build(ctx).also { cachedBackground = it }
        val aiBotBackgroundView = aiBotView
        if (aiBotBackgroundView != null) {
            // Resolved on every call by the lazy-or-cache rule, so a later-loaded ability can
            // still be picked up.
            val aiBotUIAbility = if (abilityLookupMode < 0) {
                aiBotUIAbilityLazy!!.value
            } else {
                cachedAiBotUIAbility ?: AbilityLocator.find(
                    AbilityLocator.contextOf(this),
                    ITakoAIBotUIAbility::class.java,
                    null
                ).also { cachedAiBotUIAbility = it }
            }
            // The colour attribute depends on whether the AI-bot UI ability reports the AI bot as
            // enabled.
            aiBotBackgroundView.background = if (BoolUtils2.isTrue(aiBotUIAbility?.isAiBotEnabled)) {
                GradientDrawableBuilder().apply {
                    cornerRadius = this@BottomInputAssemV2.cornerRadius()
                    colorAttr = R.attr.a01
                }.build(ctx)
            } else {
                GradientDrawableBuilder().apply {
                    cornerRadius = this@BottomInputAssemV2.cornerRadius()
                    colorAttr = R.attr.c3
                }.build(ctx)
            }
        }
    }

    override fun getImages(): List<BaseImage> = bottomInputViewModel.getImageList()
    /**
     * clearInput runs first and may load the photo picker child, so the lookup below can find it.
     */
    override fun setInputEnabled(enabled: Boolean) {
        clearInput()
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IPhotoPickerAbility::class.java,
            null
        )?.setEnabled(enabled)
    }

    override val isInputEnabled
        get() = (bottomInputViewModel.getState_2() as BottomInputState).inputEnabled
    override fun getActionBarItem() = (bottomInputViewModel.getState_2() as BottomInputState).actionBarItem
    override fun startVoiceInput() {
        voiceAbility()?.startVoiceInput()
    }

    override fun stopVoiceInput() {
        voiceAbility()?.stopVoiceInput()
    }

    override val placeholderText: String
        get() = (bottomInputViewModel.getState_2() as BottomInputState).placeholderText
    /**
     * A string resource read from the current context. It is null when no context is available.
     */
    override val inputText: String?
        get() = getContext_2()?.getString(2131851386)
    override fun getDraftSubtitle() = (bottomInputViewModel.getState_2() as BottomInputState).draftSubtitle
    override fun resetDraft() {
    }

    override val inputView: View?
        get() = getContentView()
    /**
     * Every argument is passed unchanged to ISkillLabelAbilityV2 when the request goes through.
     */
    override fun setSkillLabel(
        skillMode: SkillMode?,
        demoSkillType: String?,
        entrance: String?,
        inputImages: List<BaseImage>?,
        reviewTimeout: Int?,
        reviewBotId: String?,
        reportInfo: TakoTemplateInfo?,
        clearQuoteImage: Boolean,
        fillInputForNoAuth: Boolean,
        parentChatId: String?,
        parentQueryId: String?,
        sourceName: String?,
        uiInfo: String?,
        extra: String?,
        notifyEnterLabelFunctionCalled: Boolean
    ) {
        // A request is passed on when the mode is anything other than NONE, including null, or
        // once the inner input is prepared. A NONE request before any label is shown is dropped.
        if (skillMode != SkillMode.NONE || skillLabelShown) {
            ensureInputReady()
            AbilityLocator.find(
                AbilityLocator.contextOf(this),
                ISkillLabelAbilityV2::class.java,
                null
            )?.setSkillLabel(
                skillMode,
                demoSkillType,
                entrance,
                inputImages,
                reviewTimeout,
                reviewBotId,
                reportInfo,
                clearQuoteImage,
                fillInputForNoAuth,
                parentChatId,
                parentQueryId,
                sourceName,
                uiInfo,
                extra,
                notifyEnterLabelFunctionCalled
            )
        }
    }

    /**
     * The flag is set before prepare. If the inner ability cannot be found at that moment,
     * preparation is not attempted again.
     */
    fun ensureInputReady() {
        if (skillLabelShown) return
        skillLabelShown = true
        inputInnerAbility()?.prepare()
    }

    /**
     * Null when the skill-label child is not loaded.
     */
    override val skillLabelRequest: SkillLabelRequest?
        get() = AbilityLocator.find(
            AbilityLocator.contextOf(this),
            ISkillLabelAbilityV2::class.java,
            null
        )?.getSkillLabelRequest()
    /**
     * Non-zero only in compact state with both anchor bounds positive. Example: top 40 and bottom
     * 160 give 120. A top of 0 gives 0 whatever the bottom is.
     */
    override val inputRangeHeight
        get() = if ((bottomInputViewModel.getState_2() as BottomInputState).compact) {
            when {
                inputRangeStart <= 0 -> 0
                inputRangeEnd <= 0 -> 0
                else -> (inputRangeEnd - inputRangeStart).coerceAtLeast(0)
            }
        } else {
            0
        }

    override fun getEditAskInfo() = (bottomInputViewModel.getState_2() as BottomInputState).editAskInfo
    override val referenceAskInfo
        get() = (bottomInputViewModel.getState_2() as BottomInputState).referenceAskInfo
    /**
     * Loads the reference child and also prepares the inner input before passing the call on.
     */
    override fun showReferenceEdit(askInfo: TakoEditAskInfo?, refreshUserName: Boolean) {
        markReferenceShown()
        ensureInputReady()
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IReferenceAskInfoAbility::class.java,
            null
        )?.showReferenceEdit(askInfo, refreshUserName)
    }

    /**
     * Loads the reference child but, unlike showReferenceEdit, does not prepare the inner input.
     */
    override fun showReference(referenceAskInfo: TakoReferenceAskInfo?, showPersonSelector: Boolean) {
        markReferenceShown()
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IReferenceAskInfoAbility::class.java,
            null
        )?.showReference(referenceAskInfo, showPersonSelector)
    }

    /**
     * The reference child is added at most once, whichever caller reaches this first.
     */
    fun markReferenceShown() {
        if (referenceShown) return
        referenceShown = true
        ChildAssemLoader.load(this) { it.add(IReferenceAskInfoAbility::class.java) }
    }

    /**
     * Loads the photo picker child once. A bot with botSource 1 and botId 1 skips the supportImage
     * check. Any other bot needs supportImage to be true. Without ImageUploadGate nothing loads
     * and the flag stays false.
     */
    override fun clearInput() {
        if (imageSupportChecked) return
        if (getBotInfo().botSource != 1 || getBotInfo().botId != 1L) {
            val supportImage = botInfoHolder.value?.botInfo?.supportImage
            if (!BoolUtils2.isTrue(supportImage)) return
        }
        if (ImageUploadGate.enabled) {
            imageSupportChecked = true
            ChildAssemLoader.load(this) { it.add(IPhotoPickerAbility::class.java) }
        }
    }

    /**
     * Order: clear the draft subtitle, enable input (which may load the photo picker), clear the
     * reference, then open reference edit with a null ask info and refreshUserName set to true.
     */
    override fun resetInput() {
        bottomInputViewModel.setDraftSubtitle("")
        setInputEnabled(true)
        showReference(null, false)
        showReferenceEdit(null, true)
    }

    /**
     * Each field does its own context lookup. If the context or load flow is missing, the defaults
     * are botId 0, botSource 0 and an empty name.
     */
    fun getBotInfo(): AIBotInfo {
        val botId = AbilityLocator.find(
            AbilityLocator.contextOf(this),
            ITakoContextAbility::class.java,
            null
        )?.loadFlow?.get()?.botId ?: 0L
        val botSource = AbilityLocator.find(
            AbilityLocator.contextOf(this),
            ITakoContextAbility::class.java,
            null
        )?.loadFlow?.get()?.botSource ?: 0
        val botName = AbilityLocator.find(
            AbilityLocator.contextOf(this),
            ITakoContextAbility::class.java,
            null
        )?.loadFlow?.get()?.botName ?: ""
        return AIBotInfo(
            botId = botId,
            botName = botName,
            botSource = botSource
        )
    }

    /**
     * Writes the anchor's screen x and y into the caller's array, which Android requires to hold
     * at least two elements. The array is left unchanged before the anchor is bound.
     */
    override fun setInputRange(range: IntArray) {
        anchorView?.getLocationOnScreen(range)
    }

    override fun getInput(): View? = inputInnerAbility()?.getInput()

    /**
     * A negative mode uses the lazy, which resolves once and keeps even a null result. Otherwise
     * the cached field is tried first.
     */
    fun inputInnerAbility(): IInputInnerAbility? {
        if (abilityLookupMode < 0) {
            return inputInnerAbilityLazy!!.value
        }
        return cachedInputInnerAbility ?: AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IInputInnerAbility::class.java,
            null
        ).also { cachedInputInnerAbility = it }
    }

    /**
     * Same lookup rule as inputInnerAbility(), applied to the voice ability that
     * start/stopVoiceInput use.
     */
    fun voiceAbility(): IVoiceInputAbility? {
        if (abilityLookupMode < 0) {
            return voiceAbilityLazy!!.value
        }
        return cachedVoiceAbility ?: AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IVoiceInputAbility::class.java,
            null
        ).also { cachedVoiceAbility = it }
    }

    /**
     * The first shortcut display tells the inner input once. The item list, possibly null, is
     * always passed on.
     */
    override fun showList(items: List<ShortcutItem2>?) {
        if (!shortcutsShown) {
            shortcutsShown = true
            inputInnerAbility()?.onShortcutsShown()
        }
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IImageShortcutsAbility::class.java,
            null
        )?.setItems(items)
    }

    /**
     * Shares shortcutsShown with showList, so whichever of the two runs first triggers
     * onShortcutsShown.
     */
    override fun showRatioPicker(
        list: List<BaseImage?>?,
        selectedRatio: TakoStandardRatio?,
        minVipRatio: Int,
        onRatioChanged: Function1<TakoStandardRatio, Unit?>?,
        getIsVipOrPaid: Function0<Boolean?>?
    ) {
        if (!shortcutsShown) {
            shortcutsShown = true
            inputInnerAbility()?.onShortcutsShown()
        }
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IImageShortcutsAbility::class.java,
            null
        )?.showRatioPopup(list, selectedRatio, minVipRatio, onRatioChanged, getIsVipOrPaid)
    }

    /**
     * clearInput first so the photo picker child exists, if the bot and the gate allow it, before
     * the lookup.
     */
    override fun showImagePicker(text: String, onImagePicked: Function2<BaseImage, Int, Unit>) {
        clearInput()
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IPhotoPickerAbility::class.java,
            null
        )?.showImagePicker(text, onImagePicked)
    }

    /**
     * Same preparation as showImagePicker before passing on the image and the entrance.
     */
    override fun showImage(image: BaseImage?, entrance: String?) {
        clearInput()
        AbilityLocator.find(
            AbilityLocator.contextOf(this),
            IPhotoPickerAbility::class.java,
            null
        )?.showImage(image, entrance)
    }

    /**
     * 24dp in compact state; otherwise 999dp, far beyond the view's height, so the ends render
     * fully round.
     */
    fun cornerRadius() =
        if ((bottomInputViewModel.getState_2() as BottomInputState).compact) DpConverter.dp(24) else DpConverter.dp(999)

    // Serves this assem for the two ability keys it is registered under.
    override fun provideAbility(key: String): Ability2? = when (key.hashCode()) {
        // Matching is by key hashCode only. Any other key returns null.
        327361765, 584814039 -> this
        else -> null
    }
}
