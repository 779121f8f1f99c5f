/*
 * Shows a bar above the bottom input with the referenced message's text and a close button, and
 * keeps the referenced and edited ask info in the shared BottomInputViewModel state. Once it has a
 * parent it registers with AbilityLocator, and it finds the message, voice, inner-input and
 * host-input abilities either through cached nullable fields or through lazy holders, depending on
 * componentInitMode. onViewCreated binds the views, may restore the last entry state, and
 * subscribes to referenceAskInfo, editAskInfo and actionBarItem so that each change reruns
 * updateReferenceView. applyEditAskInfo and applyReferenceAskInfo first write state and then
 * adjust the draft text, voice input and focus through the other abilities.
 */
package com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.reference

import common.Ability
import common.AbilityHost
import common.AbilityLocator
import app.ui.AskTypeChecker
import common.BackgroundBuilder
import app.ui.BottomInputState
import common.ComponentInitConfig
import app.ui.ConversationSwitch
import common.DarkModeHelper
import common.DimensionUtils
import app.ui.EntryStateManager
import common.SkillMode
import common.SubscribeConfig
import common.ViewUtils
import common.ViewVisibilityHelper
import common.selectSubscribe

import android.view.View

import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.IBottomInputHostAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.inner.IInputInnerAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.skilllabel.ISkillLabelAbilityV2
import com.ss.android.ugc.aweme.tako.botpage.bottombox.inputv2.voice.IVoiceInputAbility
import com.ss.android.ugc.aweme.tako.botpage.bottombox.vm.BottomInputViewModel
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility

import online.lihon.tiktok.R

/**
 * Acts as both the view slot and, through provideAbility, the IReferenceAskInfoAbility that other
 * components look up.
 */
class ReferenceAskInfoAssem : UISlotAssem(), IReferenceAskInfoAbility, AbilityHost {

    /**
     * These fields are used only when componentInitMode is 0 or above. A null lookup result is
     * stored as null, so the lookup is tried again on the next call until an ability is found.
     */
    private var innerAbility: IInputInnerAbility? = null
    private var bottomInputHostAbility: IBottomInputHostAbility? = null
    private var messageAbility: IMessageAbility? = null
    private var voiceAbility: IVoiceInputAbility? = null
    /**
     * All four views stay null until onViewCreated, so updateReferenceView changes nothing before
     * then.
     */
    private var contentView: View? = null
    private var titleView: TuxTextView? = null
    private var arrowIcon: TuxIconView? = null
    private var closeIcon: TuxIconView? = null

    // a negative mode resolves the abilities through the lazy holders below
    val componentInitMode: Int = ComponentInitConfig.mode

    val bottomInputViewModel: BottomInputViewModel by assemViewModel { BottomInputViewModel() }

    /**
     * Each holder exists only for a negative mode and is otherwise null. Callers must therefore
     * use the same mode check to choose between the holder and the cached field. Kotlin's lazy
     * runs the lookup once, on first access, and keeps the result even when it is null.
     */
    val messageAbilityLazy: Lazy<IMessageAbility?>? = if (componentInitMode < 0) lazy {
        AbilityLocator.use(AbilityLocator.getAbilityScope(this), IMessageAbility::class.java, null)
    } else null

    val voiceAbilityLazy: Lazy<IVoiceInputAbility?>? = if (componentInitMode < 0) lazy {
        AbilityLocator.use(AbilityLocator.getAbilityScope(this), IVoiceInputAbility::class.java, null)
    } else null

    val innerAbilityLazy: Lazy<IInputInnerAbility?>? = if (componentInitMode < 0) lazy {
        AbilityLocator.use(AbilityLocator.getAbilityScope(this), IInputInnerAbility::class.java, null)
    } else null

    val bottomInputHostAbilityLazy: Lazy<IBottomInputHostAbility?>? = if (componentInitMode < 0) lazy {
        AbilityLocator.use(AbilityLocator.getAbilityScope(this), IBottomInputHostAbility::class.java, null)
    } else null

    override val _assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    override fun getLayoutRes() = R.layout.fwz

    override fun onParentSet() {
        super.onParentSet()
        // After registration, lookups that reach provideAbility with the matching key can return
        // this assem.
        AbilityLocator.register(this)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        
        contentView = getContentView()
        titleView = view.findViewById(R.id.yic)
        arrowIcon = view.findViewById(R.id.yia)
        closeIcon = view.findViewById(R.id.yi_)

        // The build call dereferences contentView, so getContentView() must not be null once the
        // view exists.
        contentView?.background = BackgroundBuilder().apply {
            cornerRadius = DimensionUtils.dpToPx(10)
            backgroundAttr = R.attr.a0q
        }.build(contentView!!.context)

        closeIcon?.let {
            ViewUtils.setOnSafeClickListener(it) {
                // Clearing passes null with no scroll, which goes through the same state,
                // draft-restore and voice-exit steps as any other reference change.
                applyReferenceAskInfo(null, false)
            }
        }

        selectSubscribe(bottomInputViewModel, BottomInputState::referenceAskInfo) { info ->
            updateReferenceView(info)
        }

        // Uses the same mode split as the getters below; errors reported by the message ability
        // are shown with the view's context.
        val resolvedMessageAbility = if (componentInitMode < 0) {
            messageAbilityLazy?.value
        } else {
            messageAbility ?: AbilityLocator.use(AbilityLocator.getAbilityScope(this), IMessageAbility::class.java, null).also {
                messageAbility = it
            }
        }
        resolvedMessageAbility?.observeError { takoError ->
            takoError.showError(view.context)
        }

        // Edit info is restored first with askInfoRestored true, so it is only written to state,
        // with no focus or skill-label work. The reference is then applied again, which rewrites
        // the draft text and exits voice input.
        if (ConversationSwitch.isEnabled() && EntryStateManager.isKeepLastState()) {
            applyEditAskInfo(EntryStateManager.lastState.editAskInfo, true)
        }
        if (ConversationSwitch.isEnabled() && EntryStateManager.isKeepLastState()) {
            applyReferenceAskInfo(EntryStateManager.lastState.referenceAskInfo, false)
        }
        // Editing state and the action bar also decide visibility, so these handlers redraw using
        // the referenceAskInfo read from currentState.
        selectSubscribe(bottomInputViewModel, BottomInputState::editAskInfo, SubscribeConfig.distinctConfig()) {
            updateReferenceView(bottomInputViewModel.currentState.referenceAskInfo)
        }
        selectSubscribe(bottomInputViewModel, BottomInputState::actionBarItem, SubscribeConfig.distinctConfig()) {
            updateReferenceView(bottomInputViewModel.currentState.referenceAskInfo)
        }
    }

    /**
     * The bar shows only when the model is not editing and isReferenceAskValid accepts the
     * reference; every other case hides it.
     */
    fun updateReferenceView(referenceAskInfo: TakoReferenceAskInfo?) {
        if (!bottomInputViewModel.isEditing() && AskTypeChecker.isReferenceAskValid(referenceAskInfo)) {
            contentView?.let { ViewVisibilityHelper.show(it) }
            titleView?.text = referenceAskInfo?.text
            arrowIcon?.let {
                // mirror the arrow for right-to-left layouts
                ViewUtils.setMirrorScale(it, if (it.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1.0f else 1.0f)
            }
            return
        }
        contentView?.let { ViewVisibilityHelper.hide(it) }
    }

    fun getBottomInputHostAbility(): IBottomInputHostAbility? {
        // With mode 0 or above, the lookup repeats on each call until it returns an ability, and
        // that ability is then reused; a negative mode defers to the lazy holder.
        if (componentInitMode >= 0) {
            return bottomInputHostAbility ?: AbilityLocator.use(AbilityLocator.getAbilityScope(this),
                IBottomInputHostAbility::class.java, null).also {
                bottomInputHostAbility = it
            }
        }
        return bottomInputHostAbilityLazy?.value
    }

    fun getInputInnerAbility(): IInputInnerAbility? {
        // Follows the same mode rule as getBottomInputHostAbility, for the inner input ability.
        if (componentInitMode >= 0) {
            return innerAbility ?: AbilityLocator.use(AbilityLocator.getAbilityScope(this),
                IInputInnerAbility::class.java, null).also {
                innerAbility = it
            }
        }
        return innerAbilityLazy?.value
    }

    override fun applyEditAskInfo(editAskInfo: TakoEditAskInfo?, askInfoRestored: Boolean) {
        // State is written before anything else, so the editAskInfo subscriber redraws the bar
        // even on a restored call, which stops right after this.
        bottomInputViewModel.setState {
            copy(editAskInfo = editAskInfo)
        }

        if (askInfoRestored) return

        getInputInnerAbility()?.requestInputFocus(0L, true)

        // Deep thinking is true for an explicit DEEP_THINK skill mode, or when no skill mode is
        // stored and activeActionBar is 1. For example, inputSkillMode "" with activeActionBar 1
        // gives true. A null editAskInfo, message or ext gives false.
        val isDeepThinking = (editAskInfo?.editMessage?.ext?.let {
            it.inputSkillMode == SkillMode.DEEP_THINK.skillModeType
        } == true || 
            editAskInfo?.editMessage?.ext?.let {
                it.inputSkillMode.isNullOrEmpty() && it.activeActionBar == 1
            } == true)
        // A null or non-deep-think edit restores the skill label. A deep-think edit instead
        // refills the subtitle, enables input, shows each image again, and reapplies the reference
        // only when both msgId and content are present.
        if (!isDeepThinking) {
            AbilityLocator.use(AbilityLocator.getAbilityScope(this),
                ISkillLabelAbilityV2::class.java, null)?.restoreSkillLabel(editAskInfo)
        } else if (editAskInfo != null) {
            editAskInfo.editMessage?.feed()?.text?.let {
                bottomInputViewModel.setDraftSubtitle(it)
            }
            getBottomInputHostAbility()?.setInputEnabled(true)
            editAskInfo.editMessage?.feed()?.images?.forEach {
                getBottomInputHostAbility()?.showImage(it, "default_entrance")
            }
            editAskInfo.editMessage?.referenceInfo?.let { refer ->
                refer.msgId?.let {it1 ->
                    refer.content?.let { it2 ->
                        applyReferenceAskInfo(
                            TakoReferenceAskInfo(it2, it1), false
                        )
                    }
                }
            }
        }
        // When DarkModeHelper reports a high tier, the reference built from the edit message's
        // reference info is applied after either branch above.
        DarkModeHelper.takeIf { DarkModeHelper.isOptTierHigh() }?.let {
            applyReferenceAskInfo(
                AskTypeChecker.fromReferenceInfo(editAskInfo?.editMessage?.referenceInfo),
                false
            )
        }
    }

    override fun applyReferenceAskInfo(
        referenceAskInfo: TakoReferenceAskInfo?,
        forceScrollToEnd: Boolean
    ) {

        val viewModel = bottomInputViewModel
        // saveRestoreInfo receives the model's state after the new reference has been requested.
        viewModel.setState { copy(referenceAskInfo = referenceAskInfo) }
        viewModel.withState { state -> viewModel.saveRestoreInfo(state) }
        val isReferenceAskInfo = AskTypeChecker.isReferenceAskValid(referenceAskInfo)

        // Save/restore draftText for reference ask info
        val inputText = getBottomInputHostAbility()?.getInputText() ?: ""
        // draftText is captured only while it is null, so moving from one valid reference to
        // another keeps the text from before the first one. The draft title takes the host input's
        // current text.
        if (isReferenceAskInfo) {
            if (bottomInputViewModel.draftText == null) {
                bottomInputViewModel.draftText = bottomInputViewModel.currentState.inputText
                bottomInputViewModel.setDraftTitle(inputText)
            }
        } else {
            // Example: inputText "hi", host text "hi" and draftText "old" give the title "old";
            // host text "hix" leaves the title unchanged. draftText is not cleared here.
            val oldText = bottomInputViewModel.currentState.inputText
            val restoredText = bottomInputViewModel.draftText
            
            // Only restore draft if user hasn't edited the text
            if (oldText == inputText && restoredText != null) {
                bottomInputViewModel.setDraftTitle(restoredText)
            }
        }
        val voiceInputAbility = if (componentInitMode < 0) {
            voiceAbilityLazy?.value
        } else {
            voiceAbility ?: AbilityLocator.use(AbilityLocator.getAbilityScope(this),
                IVoiceInputAbility::class.java, null).also {
                voiceAbility = it
            }
        }
        // Any reference change, including clearing it, leaves voice input.
        voiceInputAbility?.exitVoiceInput()

        // With no action bar item or action mode 0 or 1, and no images, take the text from the host ability
        val action = bottomInputViewModel.currentState.actionBarItem
        // Example: mode 2 gives false and skips the fetch. Mode 0 with zero images sets the title
        // to the host text, replacing any draft restored above.
        val shouldFetchText = action == null || action.mode == 0 || 
                              action.mode == 1
        if (shouldFetchText && bottomInputViewModel.getImageCount() == 0) {
            bottomInputViewModel.setDraftTitle(getBottomInputHostAbility()?.getInputText())
        }
        // forceScrollToEnd only requests input focus with no delay; the close button passes false.
        if (forceScrollToEnd) {
            getInputInnerAbility()?.requestInputFocus(0L, true)
        }
    }

    /**
     * Returns this for the single matching key and null for every other key.
     */
    override fun provideAbility(key: String): Ability? {
        // the key is matched by its hash only
        if (key.hashCode() != -1899802385) {
            return null
        }
        return this
    }
}
