/*
 * Sizes a multi-panel container under the comment keyboard and chooses which of its three child
 * views is shown. After the view is created, panel changes from keyboardVM flow into
 * applyPanelState. That method saves sticker-panel state when leaving PanelStateGift, mirrors the
 * gift state into the emoji VM and switches child visibility. It then computes a target height and
 * hands it to setMultiPanelHeight, which resizes the container and notifies other parts. Shared
 * state is the last applied panel (stateEta), a gift content height received over EventBus
 * (delegatedProperties) and a cached sticker ability. EventBus registration is bound to onCreate
 * and onDestroy.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import shared.AbilityLazyConfig
import shared.AbilityLocator
import app.ui.AimojiEnabledCheck
import shared.AssemCoroutines
import app.ui.AssemFactory3
import shared.AssemVMs
import app.ui.BooleanUtils2
import shared.ClassKeyProvider
import app.ui.CommentImageUtils
import app.ui.CommentInputSource
import shared.CommentSourceUtils
import shared.ContainerContextSwitch
import app.ui.ContextSourceDelegate
import shared.DefaultVMArguments
import shared.DensityUtils
import app.ui.DpConverter
import shared.EmojiItemEvent
import shared.EmojiOpenEvent
import shared.EmojiPayload
import shared.EmptyArgumentsProvider
import shared.EventBusWrapper
import app.ui.GiftContentHeightEvent
import app.ui.KeyboardHiddenEvent
import app.ui.KeyboardModeA
import app.ui.KeyboardModeB
import app.ui.KeyboardPanelAssemAbility
import shared.LandscapeStickerPanelTask
import shared.ListenerHelper
import app.ui.Logger15
import shared.PanelFlowEvent
import app.ui.PanelHeightProvider
import app.ui.PanelOpenTracker
import shared.PanelPreDrawListener
import shared.PanelRefreshRequest
import shared.PanelStateBox
import app.ui.PanelStateConsumer
import app.ui.PanelStateEmoji
import app.ui.PanelStateGift
import app.ui.PanelStateInput
import shared.PanelStateProperty
import shared.PanelTimingHolder
import shared.PanelTriggerProperty
import shared.ReceiverScope
import shared.StateSubscriptions
import app.ui.Subscribe
import shared.SubscribeConfigs
import app.ui.SwitchFlagEta
import shared.SwitchFlagLlcCrash
import app.ui.SwitchFlagRho2
import app.ui.TaskExecutor
import app.ui.TrackingFlag
import shared.VMStateScopes
import shared.ViewUtils

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver

import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.commentv2.keyboard.inboxquickcomment.ISingleCommentKeyboardAbility
import com.ss.android.ugc.aweme.emoji.common.emojipagev2.EmojiPanelShowingStateVM
import com.ss.android.ugc.aweme.experiment.CommentWithStickerExp
import com.ss.android.ugc.aweme.im.sticker.api.assem.ISaveStickerPanelStateAbility

import online.lihon.tiktok.R

import org.greenrobot.eventbus.ThreadMode

/**
 * Answers isPanelShowing from keyboardVM's current panel, and hands the input-panel calls to the
 * ability found through AssemFactory3.
 */
class CommentKeyboardMultiPanelAssem : UISlotAssem(), KeyboardPanelAssemAbility {

    // Negative: abilities come from the lazies below; otherwise they are looked up and cached on demand.
    private val lookupMode = AbilityLazyConfig.mode

    /**
     * Written only from applyPanelState, and only while SwitchFlagEta is enabled; its showing flag
     * is true exactly when the applied panel is PanelStateGift.
     */
    private val emojiPanelShowingStateVM: EmojiPanelShowingStateVM by AssemVMs.create(
        this,
        AssemVMs.scopeOf(this, EmojiPanelShowingStateVM::class),
        ReceiverScope,
        VMStateScopes.DEFAULT,
        { EmojiPanelShowingStateVM::class.java.name },
        DefaultVMArguments,
        null,
        true
    )

    /**
     * Source of panel state for onViewCreated, registerPanelConsumer, isPanelShowing and the
     * re-apply calls; lazy, so it is resolved on first use.
     */
    private val keyboardVM: KeyboardVMV2 by lazy {
        AssemVMs.provide(
            this,
            KeyboardVMV2::class,
            VMStateScopes.DEFAULT,
            ClassKeyProvider(KeyboardVMV2::class),
            EmptyArgumentsProvider(),
            null
        )
    }

    /**
     * Non-null only when lookupMode is negative; in the other mode the ability is looked up in
     * applyPanelState and cached in darkTextColors.
     */
    private val stickerPanelLazy: Lazy<ISaveStickerPanelStateAbility?>? = if (lookupMode < 0) lazy {
        AbilityLocator.find(AbilityLocator.ownerOf(this), ISaveStickerPanelStateAbility::class.java, null)
    } else null

    /**
     * Last panel passed to applyPanelState; starting at KeyboardHiddenEvent means the first
     * transition can never trigger the sticker save.
     */
    private var stateEta: PanelStateBox = KeyboardHiddenEvent
    private val commentContextSource: CommentContextSource? by ContextSourceDelegate()

    /**
     * The three child slots; each of the PanelStateGift, KeyboardModeB and KeyboardModeA branches
     * makes one of them visible and hides the other two.
     */
    private val isRefine: View? by lazy { getContainerView().findViewById<View>(R.id.as9) }
    private val aimeRepository: View? by lazy { getContainerView().findViewById<View>(R.id.dca) }
    private val adData: View? by lazy { getContainerView().findViewById<View>(R.id.db6) }

    private val hiddenPanelLazy: Lazy<Any?>? = if (lookupMode < 0) lazy { null } else null
    private val promptText: Lazy<Any?>? = if (lookupMode < 0) lazy { null } else null
    private val statusLazy: Lazy<Any?>? = if (lookupMode < 0) lazy { null } else null

    /**
     * Cache for the sticker ability in the non-lazy mode; a null lookup result leaves it null, so
     * the lookup is repeated on the next save.
     */
    private var darkTextColors: ISaveStickerPanelStateAbility? = null
    /**
     * Last height delivered by GiftContentHeightEvent, starting at 0; it is added to the fixed
     * KeyboardModeB height.
     */
    private var delegatedProperties = 0

    /**
     * Each of these forwarders looks the input panel ability up again on every call; when none is
     * found, the call is dropped.
     */
    override fun setInputPanelListener(i: EmojiPayload?) {
        AssemFactory3.findInputPanelAbility(this)?.setInputPanelListener(i)
    }

    override fun setInputPanelCallback(h: EmojiItemEvent?) {
        AssemFactory3.findInputPanelAbility(this)?.setInputPanelCallback(h)
    }

    override fun setInputPanelDelegate(kc: EmojiOpenEvent?) {
        AssemFactory3.findInputPanelAbility(this)?.setInputPanelDelegate(kc)
    }

    /**
     * Pushes the current snapshot at once, so the consumer does not wait for the first
     * PanelFlowEvent change, then pushes a fresh snapshot on each change.
     */
    override fun registerPanelConsumer(fc: PanelStateConsumer) {
        fc.accept(keyboardVM.panelSnapshot())
        StateSubscriptions.subscribe(this, keyboardVM, PanelFlowEvent, null) { fc.accept(keyboardVM.panelSnapshot()) }
    }

    /**
     * height is the container's current height and height1 the target. Unchanged or non-positive
     * targets are ignored: with current 800 and target 800 nothing happens, and a target of 0 is
     * rejected, so this path never collapses the container.
     */
    fun setMultiPanelHeight(height: Int, height1: Int, fcw: PanelStateBox) {
        if (height == height1) return
        if (height1 <= 0) return
        if (height == 0 && fcw == CommentInputSource) {
        }
        "changeMultiPanelHeight setHeight  $height  $height1"
        // The timestamp is taken right after the resize and before the refresh request is posted.
        CommentImageUtils.setHeight(height1, getContainerView())
        PanelTimingHolder.timing.timestamp =
            System.currentTimeMillis()
        TaskExecutor.post(PanelRefreshRequest)

        // In landscape the container is resized but the input panel is not told the new height.
        if (!CommentSourceUtils.isLandscapeMode(commentContextSource)) {
            AssemFactory3.findInputPanelAbility(this)?.setInputPanelHeight(height1)
        }
    }

    override fun onViewCreated(view: View) {
        // Starting at height 0 means the first non-hidden panel's target differs from the current
        // height and passes the equality check in setMultiPanelHeight.
        CommentImageUtils.setHeight(0, getContainerView())
        selectSubscribe(keyboardVM, PanelStateProperty, PanelTriggerProperty, SubscribeConfigs.defaultConfig(), null) { panel, _ ->
            applyPanelState(panel)
        }
    }

    /**
     * Order matters: the sticker save compares against the previous panel before stateEta is
     * overwritten, visibility is set before the height is read, and the resize comes last.
     */
    fun applyPanelState(fcw: PanelStateBox) {
        // Sticker state is saved only on the transition out of PanelStateGift into any other
        // panel.
        if (CommentWithStickerExp.isEnabled()) {
            if (stateEta == PanelStateGift && fcw != PanelStateGift) {
                if (lookupMode < 0) {
                    stickerPanelLazy?.value?.saveState()
                } else {
                    val cached = this.darkTextColors
                    if (cached != null) {
                        cached.saveState()
                    } else {
                        val psi = AbilityLocator.find(
                            AbilityLocator.ownerOf(this),
                            ISaveStickerPanelStateAbility::class.java,
                            null
                        )
                        darkTextColors = psi
                        psi?.saveState()
                    }
                }
            }
        }
        // Must follow the save check above, which needs the previous value.
        this.stateEta = fcw
        if (SwitchFlagEta.isEnabled()) {
            // Both the VM state and its showingState holder are updated, so observers of either
            // see the same flag.
            val vm = emojiPanelShowingStateVM
            val showing = fcw == PanelStateGift
            vm.setState { copy(isShowing = showing) }
            vm.showingState().value = showing
        }
        when (fcw) {
            PanelStateGift -> {
                // Landscape with the sticker experiment launches LandscapeStickerPanelTask; its
                // onDismiss re-applies whatever panel keyboardVM holds at that time.
                if (CommentWithStickerExp.isEnabled() &&
                    BooleanUtils2.orFalse(commentContextSource?.commonModel?.isLandscapeMode)
                ) {
                    val groupId = commentContextSource?.aweme()?.aid ?: ""
                    val enterFromValue = commentContextSource?.enterFrom() ?: ""
                    // The opening guard keeps the first start time and ids when the panel is
                    // entered again while an open is already being tracked.
                    if (TrackingFlag.isEnabled() && !PanelOpenTracker.opening) {
                        PanelOpenTracker.startTime = System.currentTimeMillis()
                        PanelOpenTracker.groupId = groupId
                        PanelOpenTracker.enterFrom = enterFromValue
                        "startPanelOpen at ${PanelOpenTracker.startTime} groupId=$groupId enterFrom=$enterFromValue"
                    }
                    val sourceEnterFrom = commentContextSource?.enterFrom() ?: ""
                    val isLandscape = BooleanUtils2.isTrue(commentContextSource?.commonModel?.isLandscapeMode)
                    val onDismiss = { applyPanelState(keyboardVM.currentPanel()) }
                    AssemCoroutines.launch(
                        this,
                        LandscapeStickerPanelTask(this, this, sourceEnterFrom, onDismiss, isLandscape)
                    )
                } else {
                    AssemCoroutines.launch(this) { }
                }
                // INVISIBLE, not GONE, for the hidden slots, so they keep their layout space
                // inside the container.
                ViewUtils.setVisibility(View.VISIBLE, isRefine)
                ViewUtils.setVisibility(View.INVISIBLE, aimeRepository)
                ViewUtils.setVisibility(View.INVISIBLE, adData)
                // The pre-draw listener is attached to the visible slot and also registered with
                // ListenerHelper.track.
                if (TrackingFlag.isEnabled()) {
                    val view = isRefine
                    if (view != null) {
                        val observer = view.viewTreeObserver
                        if (observer != null) {
                            val listener = PanelPreDrawListener(view)
                            observer.addOnPreDrawListener(listener)
                            ListenerHelper.track(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
                        }
                    }
                }
            }
            CommentInputSource -> {
                ViewUtils.setVisibility(View.INVISIBLE, isRefine)
                ViewUtils.setVisibility(View.INVISIBLE, aimeRepository)
                ViewUtils.setVisibility(View.INVISIBLE, adData)
            }
            PanelStateInput -> {}
            KeyboardModeB -> {
                // When the inner panel is forced hidden, this returns from applyPanelState,
                // skipping both the visibility changes and the resize.
                if (commentContextSource?.keyboardModel?.forceHideInnerGiftPanel == true) return
                AssemCoroutines.launch(this) { }
                ViewUtils.setVisibility(View.VISIBLE, aimeRepository)
                ViewUtils.setVisibility(View.INVISIBLE, isRefine)
                ViewUtils.setVisibility(View.INVISIBLE, adData)
            }
            PanelStateEmoji -> {}
            KeyboardModeA -> {
                // When the single-comment keyboard's input is visible, adData is removed with GONE
                // and the method returns before any resize.
                val ability = AbilityLocator.find(
                    AbilityLocator.ownerOf(this),
                    ISingleCommentKeyboardAbility::class.java,
                    null
                )
                if (ability != null && ability.isInputVisible()) {
                    ViewUtils.setVisibility(View.GONE, adData)
                    return
                }
                AssemCoroutines.launch(this) { }
                ViewUtils.setVisibility(View.VISIBLE, adData)
                ViewUtils.setVisibility(View.INVISIBLE, isRefine)
                ViewUtils.setVisibility(View.INVISIBLE, aimeRepository)
            }
            KeyboardHiddenEvent -> {}
        }
        // Read before any resize, so this is the height left by the previous panel and the first
        // argument of setMultiPanelHeight.
        val panelHeight = getContainerView().height
        var count = when {
            // Landscape uses the cached landscape height when it is positive, otherwise calculates
            // it; other cases use the keyboard height.
            BooleanUtils2.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode) -> {
                PanelHeightProvider.landscapeHeight.takeIf { it > 0 }
                    ?: PanelHeightProvider.calculateLandscapeHeight(true)
            }
            else -> {
                PanelHeightProvider.keyboardHeight()
            }
        }
        when (fcw) {
            PanelStateEmoji -> {}
            PanelStateGift -> {
                // Outside landscape PanelStateGift replaces the keyboard height with one of three
                // dimension resources chosen by the flags; in landscape, or with no context, count
                // keeps the value computed above.
                if (!BooleanUtils2.isTrue(commentContextSource?.commonModel?.isLandscapeMode)) {
                    if (CommentWithStickerExp.isEnabled() && AimojiEnabledCheck.isEnabled()) {
                        context?.resources?.let { count = it.getDimension(R.dimen.akh).toInt() }
                    } else if (SwitchFlagRho2.isEnabled() && !CommentWithStickerExp.isEnabled()) {
                        context?.resources?.let { count = it.getDimension(R.dimen.z2).toInt() }
                    } else {
                        context?.resources?.let { count = it.getDimension(R.dimen.z1).toInt() }
                    }
                }
                setMultiPanelHeight(panelHeight, count, fcw)
            }
            PanelStateInput -> {
                // Coming from PanelStateGift the container keeps the gift height instead of
                // shrinking to the keyboard height.
                if (PanelStateInput.previousPanel != PanelStateGift) {
                    setMultiPanelHeight(panelHeight, count, fcw)
                }
            }
            CommentInputSource -> {
                setMultiPanelHeight(panelHeight, count, fcw)
            }
            KeyboardModeB -> {
                // Example: if dpToPx(366) converts to 1098 and delegatedProperties is 200, the
                // target is 1298; the resize happens only when the context source has an aweme.
                val giftPanelHeight = DensityUtils.toInt(DpConverter.dpToPx(366)) + delegatedProperties
                if (commentContextSource?.aweme() != null) {
                    setMultiPanelHeight(panelHeight, giftPanelHeight, fcw)
                }
            }
            KeyboardModeA -> {
                setMultiPanelHeight(panelHeight, count, fcw)
            }
            KeyboardHiddenEvent -> {}
        }
        getContainerView().height
        fcw == KeyboardHiddenEvent
    }

    override fun getLayout(): Int {
        return R.layout.a3i
    }

    /**
     * With both switches on, the container view's context replaces the given one; otherwise super
     * still runs, but its result is discarded and the given context is returned.
     */
    override fun wrapContext(context: Context): Context {
        if (SwitchFlagLlcCrash.enabled && ContainerContextSwitch.enabled) {
            return getContainerView().context
        }
        super.wrapContext(context)
        return context
    }

    override fun onCreate() {
        super.onCreate()
        // Registration here and unregistration in onDestroy bound the window in which
        // onGiftContentHeightEvent can be delivered.
        EventBusWrapper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusWrapper.unregister(this)
    }

    /**
     * Runs on the main thread, stores the new height and re-applies the current panel, so a shown
     * KeyboardModeB panel is resized with the new extra height.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftContentHeightEvent(wiu: GiftContentHeightEvent) {
        this.delegatedProperties = wiu.height
        Logger15.info(
            "KeyboardMultiPanelAssem",
            "onGiftContentHeightEvent $delegatedProperties"
        )
        applyPanelState(keyboardVM.currentPanel())
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
    }

    override fun onInputPanelOpen() {
        AssemFactory3.findInputPanelAbility(this)?.onInputPanelOpen()
    }

    override fun setInputText(sequence: CharSequence?) {
        AssemFactory3.findInputPanelAbility(this)?.setInputText(sequence)
    }

    /**
     * Any panel other than KeyboardHiddenEvent counts as showing, including PanelStateInput and
     * PanelStateEmoji, which change neither visibility nor height here.
     */
    override fun isPanelShowing(): Boolean {
        return keyboardVM.currentPanel() != KeyboardHiddenEvent
    }

    override fun dispatchInputKeyEvent(event: KeyEvent?) {
        AssemFactory3.findInputPanelAbility(this)?.dispatchInputKeyEvent(event)
    }

}
