/*
 * Runs the comment keyboard panel as a UI slot assem. It inflates a layout and caches its child
 * views, then serves them through IKeyboardV2Ability, which it registers at the ability root in
 * onParentSet and binds into CommentKeyboardScope. The main entry is onViewCreated: it looks up
 * views by orientation, styles the panel container, and uses the input restriction to choose a
 * loading path, which may queue deferred prompt and edit actions behind an idle handler. Each
 * layout of the root view sends its measured height to a float-ad ability and into the keyboard
 * view model. The deferred actions run at most once, and onDestroy drops them if they are still
 * pending.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.AbilityHost
import X.AbilityLocator
import X.AbilityRoot
import X.AbilityScopes
import X.AnimatorFactory4
import X.AssemHosts
import X.AssemSubscriptions
import X.AssemTasks
import X.AssemViewModelProviders
import X.AttrResolver
import X.AuthorPanelExperiment
import X.BooleanExtensions
import X.CommentBanReason
import X.ContextSourceDelegate
import X.FeatureFlag6
import X.FeedItemAware
import X.GiftAbilities
import X.IconAnimHelper
import X.IconAnimType
import X.IdleHandlerImpl
import X.KeyboardHeightSelector
import X.KeyboardShowSelector
import X.KeyboardTypeSelector
import X.Logger15
import X.MainThreadPoster3
import X.PanelCornerExperiment
import X.PanelRootDecoration
import X.ReplyCommentUIOpt
import X.RoundOutlineProvider5
import X.SpringAnimator
import X.SubscriptionConfigs
import X.ThemeFlags
import X.UidUtils
import X.ViewModelArgumentFactory
import X.ViewModelKeyFactory
import X.ViewModelScopes
import X.ViewStubHelper
import X.ViewUtils

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.MessageQueue
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.comment.experiment.ReplyCommentUIOptConfig
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.CommentKeyboardScope
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.commentv2.commentlist.ui.ICommentFloatAdAbility
import com.ss.android.ugc.aweme.feed.model.authorUid

import online.lihon.tiktok.R

/**
 * The panel is both the assem that owns the views and the IKeyboardV2Ability other assems look up.
 * Its view fields stay null until onViewCreated runs, and the portrait-only ones stay null in
 * landscape.
 */
class RefactorKeyboardPanelV2 :
    UISlotAssem(),
    View.OnLayoutChangeListener,
    IKeyboardV2Ability,
    AbilityHost {

    /**
     * Holds the panel itself; bindAbilities and unbindAbilities pass it as the IKeyboardV2Ability
     * instance for the keyboard scope.
     */
    val darkTextColors = this

    /**
     * Resolved lazily with the default scope and a key built from the class, so the first access,
     * from the subscriptions in onViewCreated or from onLayoutChange, creates or fetches the view
     * model.
     */
    private val keyboardViewModel: KeyboardVMV2 by run {
        val viewModelClass = KeyboardVMV2::class
        val scope = ViewModelScopes.DEFAULT
        val keyFactory = ViewModelKeyFactory(viewModelClass)
        val argumentFactory = ViewModelArgumentFactory()
        lazy {
            AssemViewModelProviders.get(this, viewModelClass, scope, keyFactory, argumentFactory, null)
        }
    }
    /**
     * Idle handlers added by onViewCreated, kept so flushDeferredAssems and onDestroy can take
     * them off the looper queue.
     */
    private val idleHandlers = mutableListOf<MessageQueue.IdleHandler>()
    private val contextSourceHolder = ContextSourceDelegate()

    /**
     * Every orientation check below reads keyboardModel.isLandscapeMode through this
     * delegate-backed source.
     */
    val commentContextSource: CommentContextSource? by contextSourceHolder

    private var mentionContainer: ViewGroup? = null
    private var panelContainer: ViewGroup? = null
    private var bottomDividerContainer: ViewGroup? = null
    private var fullScreenMask: View? = null
    private var listContainer: ViewGroup? = null
    private var topDividerLine: View? = null
    private var bottomDividerLine: View? = null
    private var promptTextView: View? = null
    private var giftPanelView: View? = null
    /**
     * onKeyboardShow hides both divider lines whenever this is false.
     */
    private var isRefine = false
    private var promptText: View? = null
    private var layoutRoot: View? = null
    /**
     * Set only in the idle-deferred branch of onViewCreated; flushDeferredAssems nulls each one
     * after invoking it, so each runs at most once.
     */
    private var promptAction: (() -> Unit)? = null
    private var editAction: (() -> Unit)? = null
    /**
     * Makes the task in hideKeyboard one-time. The non-deferred branch of onViewCreated can set it
     * first, and onDestroy resets it.
     */
    private var isLoaded = false
    private var adPanelView: View? = null
    private var animFrame: FrameLayout? = null
    private var iconView: TuxIconView? = null

    // Runs the deferred view actions once, dropping any idle handlers still waiting to do so.
    fun flushDeferredAssems() {
        // With both actions already null, a repeat call or a call after onDestroy leaves the
        // looper queue untouched.
        if (promptAction == null && editAction == null) return
        // Pending handlers are removed before the actions run, so no idle pass is left queued for
        // this panel after the flush.
        idleHandlers.forEach { Looper.myQueue().removeIdleHandler(it) }
        idleHandlers.clear()
        promptAction?.invoke()
        promptAction = null
        editAction?.invoke()
        editAction = null
    }

    override fun getLayoutId(): Int = R.layout.a4k

    /**
     * With both flags on, the host view's context is returned and the superclass hook is skipped.
     * Otherwise the hook runs and the given context is returned unchanged.
     */
    override fun wrapContext(context: Context): Context {
        if (ThemeFlags.enabled && FeatureFlag6.enabled) {
            return requireHostView().context
        }
        super.wrapContext(context)
        return context
    }

    /**
     * All show and hide animations target animFrame, which exists only after resetKeyboardState
     * inflates it in portrait; until then each of these getters returns null.
     */
    override fun getShowAnimator(): Animator? {
        return animFrame?.let { AnimatorFactory4.createShowAnimator(it) }
    }

    override fun getShowTransition(): SpringAnimator? {
        return animFrame?.let { AnimatorFactory4.createShowSpring(it) }
    }

    override fun getHideAnimator(): Animator? {
        return animFrame?.let { AnimatorFactory4.createHideAnimator(it) }
    }

    override fun getHideTransition(): SpringAnimator? {
        return animFrame?.let { AnimatorFactory4.createHideSpring(it, 1F) }
    }

    /**
     * Reports the measured height of promptText, not of panelContainer. The result is 0 when that
     * view is absent, as in landscape, where onViewCreated never looks it up.
     */
    override fun getKeyboardHeight(): Int {
        return promptText?.measuredHeight ?: 0
    }

    /**
     * Reads false until resetKeyboardState has inflated animFrame.
     */
    override fun isKeyboardShowing(): Boolean {
        return animFrame?.visibility == View.VISIBLE
    }

    /**
     * Picks which divider line to show. Landscape or a non-refined panel hides both lines;
     * otherwise the mention case takes priority over the gift case. For example, with the mention
     * panel showing and a gift selected, only the bottom line is made visible and the top line
     * keeps its current visibility.
     */
    override fun onKeyboardShow() {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape || !isRefine) {
            topDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.GONE, it) }
            bottomDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.GONE, it) }
            return
        }
        // Looked up on every call, so the result reflects the mention panel's state at the moment
        // the keyboard shows.
        val mentionAbility = AbilityLocator.findAbility(
            AbilityLocator.getRoot(this),
            ICommentMentionAssemAbility::class.java,
            null
        )
        val mentionShow =
            bottomDividerContainer != null && promptTextView != null && mentionAbility != null && mentionAbility.isMentionPanelShowing()
        val abilityRoot = AbilityLocator.getRoot(this)
        val giftAbility = GiftAbilities.findSelectAbility(AssemHosts.hostOf(this), abilityRoot)
        val gifPanelShow =
            listContainer != null && giftPanelView != null && giftAbility != null && giftAbility.selectedGift != null
        when {
            mentionShow -> {
                bottomDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.VISIBLE, it) }
            }

            gifPanelShow -> {
                topDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.VISIBLE, it) }
            }

            else -> {
                topDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.GONE, it) }
                bottomDividerLine?.let { ViewUtils.setVisibilityIfNeeded(View.GONE, it) }
            }
        }
    }

    /**
     * Dismissal flushes the deferred actions immediately. Off the main thread it only logs,
     * because Looper.myQueue inside the flush would return the calling thread's queue.
     */
    override fun onKeyboardDismiss() {
        if (!MainThreadPoster3.isMainThread()) {
            Logger15.e(TAG, "flushDeferredAssems called off main thread", Throwable())
            return
        }
        flushDeferredAssems()
    }

    /**
     * Schedules its ready task only on the first main-thread call; after that, isLoaded blocks
     * every call until onDestroy clears it.
     */
    override fun hideKeyboard() {
        if (!MainThreadPoster3.isMainThread()) {
            Logger15.e(TAG, "ensureAudioAssemLoaded called off main thread", Throwable())
            return
        }
        if (isLoaded) return
        isLoaded = true
        AssemTasks.runWhenReady(this) {
        }
    }

    /**
     * showKeyboard and restoreKeyboardState only switch panelContainer between VISIBLE and GONE,
     * and getCurrentKeyboardHeight returns null when that container was not found.
     */
    override fun showKeyboard() {
        panelContainer?.let { ViewUtils.changeVisibility(View.VISIBLE, it) }
    }

    override fun getCurrentKeyboardHeight(): Int? {
        return panelContainer?.height
    }

    override fun restoreKeyboardState() {
        panelContainer?.let { ViewUtils.changeVisibility(View.GONE, it) }
    }

    /**
     * In portrait this inflates animFrame and iconView, once each; the null check lets later calls
     * reuse the views already found.
     */
    override fun resetKeyboardState() {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        //init A Common Anim button
        if (!isLandScape && (animFrame == null || iconView == null)) {
            animFrame = ViewStubHelper.findOrInflate(contentView, animFrame, R.id.z9c, 2131402332)
            iconView = ViewStubHelper.findOrInflate(contentView, iconView, R.id.ein, 2131402332)
            IconAnimHelper.applyAnim(iconView, IconAnimType.ALPHA_BUTTON, 0.0F, null, 12)
            iconView?.let {
                ViewUtils.setDebouncedClickListener(it, View.OnClickListener { })
            }
        }
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Assembles the inner gift panel only when the keyboard model does not force it hidden; both
     * flag branches end in a single assemble call.
     */
    fun assembleInnerGiftPanel(assembler: Assembler) {
        val forceHide = commentContextSource?.keyboardModel?.forceHideInnerGiftPanel
        if (!BooleanExtensions.orFalse(forceHide)) {
            if (!ThemeFlags.enabled || FeatureFlag6.enabled) {
                assembler.assemble(this) { }
                return
            }
            assembler.assemble(this) { }
        }
    }

    /**
     * Like the mention, emoji, voice and tool builders, this skips assembly in landscape and
     * otherwise assembles lazily.
     */
    fun assembleInputPanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape) return
        assembler.assembleLazily(this) { }
    }

    fun assembleMentionPanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape) return
        assembler.assembleLazily(this) { }
    }

    fun assembleEmojiPanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape) return
        assembler.assembleLazily(this) { }
    }

    /**
     * Assembles only when the experiment value is exactly 1 and the item's author uid passes
     * UidUtils.isValid; any other value leaves the panel out.
     */
    fun assembleAuthorPanel(assembler: Assembler) {
        val contextSource = commentContextSource
        if ((AuthorPanelExperiment.lazyValue.value as Number).toInt() == 1) {
            val authorUid = contextSource?.aweme()?.authorUid
            if (UidUtils.isValid(authorUid)) {
                assembler.assembleLazily(this) { }
                return
            }
        }
    }

    /**
     * Unlike the other builders, landscape still gets this panel unless replyInfoStyle is 0. For
     * example, landscape with style 1 assembles, landscape with style 0 returns, and portrait
     * always assembles.
     */
    fun assembleReplyInfoPanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape && (ReplyCommentUIOpt.configLazy.value as ReplyCommentUIOptConfig).replyInfoStyle == 0) {
            return
        }
        assembler.assembleLazily(this) { }
    }

    fun assembleVoicePanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape) return
        assembler.assembleLazily(this) { }
    }

    fun assembleToolPanel(assembler: Assembler) {
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (isLandScape) return
        assembler.assembleLazily(this) { }
    }

    /**
     * Registration at the ability root happens before onAssemAttached is called.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.registerAbility(
            AbilityLocator.getRoot(this),
            this,
            IKeyboardV2Ability::class.java,
            null,
            null
        )
        AbilityLocator.onAssemAttached(this)
    }

    override fun onParentViewCreated() {
        super.onParentViewCreated()
    }

    override fun onViewCreated(view: View) {
        ViewUtils.applyStyle(PanelRootDecoration.INSTANCE, view)
        // Looked up in both orientations, because the layout listener and the corner styling use
        // it.
        layoutRoot = view.findViewById(R.id.hyc)
        // Landscape skips the portrait-only views
        val isLandScape = BooleanExtensions.isTrue(commentContextSource?.keyboardModel?.isLandscapeMode)
        if (!isLandScape) {
            mentionContainer = view.findViewById(R.id.f33) as ViewGroup?
            bottomDividerContainer = view.findViewById(R.id.oxp) as ViewGroup?
            fullScreenMask = view.findViewById(R.id.v_full_screen_mask)
            // Returning false leaves the touch unconsumed by this listener after the prompt view
            // is hidden.
            fullScreenMask?.setOnTouchListener { _, _ ->
                promptTextView?.hideView()
                false
            }
            listContainer = view.findViewById(R.id.jgo) as ViewGroup?
            topDividerLine = view.findViewById(R.id.v_divider_top_line)
            bottomDividerLine = view.findViewById(R.id.v_divider_bottom_line)
            promptTextView = view.findViewById(R.id.oxo)
            giftPanelView = view.findViewById(R.id.zi2)
            promptText = view.findViewById(R.id.pfb)
            adPanelView = view.findViewById(R.id.ej9)
        }
        panelContainer = view.findViewById(R.id.f16) as ViewGroup?
        PanelCornerExperiment.applyCorner(layoutRoot)
        PanelCornerExperiment.applyCorner(view.findViewById(R.id.voice_record_panel_container))
        PanelCornerExperiment.applyCorner(promptTextView)
        PanelCornerExperiment.applyCorner(bottomDividerContainer)

        val container: View? = panelContainer
        // The rounded background is applied only when the experiment is on and the color attribute
        // resolves. Radii are x,y pairs starting at top-left, so a radius of 16 gives
        // [16,16,16,16,0,0,0,0]: rounded top corners and square bottom corners.
        if (PanelCornerExperiment.isEnabled() && container != null) {
            val radius = PanelCornerExperiment.cornerRadius
            val bgColor = AttrResolver.resolveColor(R.attr.a1z, container.context)
            if (bgColor != null) {
                val drawable = GradientDrawable()
                drawable.setShape(GradientDrawable.RECTANGLE)
                drawable.setColor(ColorStateList.valueOf(bgColor))
                drawable.cornerRadii = floatArrayOf(radius, radius, radius, radius, 0.0F, 0.0F, 0.0F, 0.0F)
                container.background = drawable
                container.clipToOutline = true
                container.outlineProvider = RoundOutlineProvider5(radius, 4)
            }
        }
        // Removed again in onDestroy; between the two, every layout pass of the root reaches
        // onLayoutChange.
        layoutRoot?.addOnLayoutChangeListener(this)
        // The restriction picks the loading path. Comments closed, manage mode, history without
        // permission and an expired story skip all loading. Comment limit and function ban only
        // schedule a ready task. Any other case lets FeedItemAware choose between loading at once
        // and deferring to the idle queue.
        val forcedApiType = KeyboardVMV2.resolveInputRestriction(
            commentContextSource,
            commentContextSource?.aweme()
        )
        if (forcedApiType !in listOf(
                CommentBanReason.COMMENT_CLOSE,
                CommentBanReason.MANAGE_MODE,
                CommentBanReason.HISTORY_NO_PERMISSION,
                CommentBanReason.STORY_EXPIRED
            )
        ) {
            if (forcedApiType in listOf(
                    CommentBanReason.COMMENT_LIMIT,
                    CommentBanReason.FUNCTION_BAN
                )
            ) {
                AssemTasks.runWhenReady(this) {
                }
            } else if (FeedItemAware.value() != 1 && FeedItemAware.value() != 3) {
                isLoaded = true
                AssemTasks.runWhenReady(this) {
                }
            } else {
                // The ready task writes flags that the deferred lambdas capture, so the outcome
                // depends on whether the task ran first. For example, with a null type name and
                // the task already run, promptAction requests a layout and editAction requests
                // focus; with a non-null name neither does anything. If the task has not run yet,
                // only the layout request happens.
                val initKeyboardTypeName =
                    commentContextSource?.keyboardModel?.initKeyboardTypeName
                var promptTextIsInit = false
                var textFocused = false
                AssemTasks.runWhenReady(this) {
                    if (initKeyboardTypeName != null) {
                        promptTextIsInit = true
                    } else {
                        textFocused = true
                    }
                }
                promptAction = {
                    if (!promptTextIsInit) {
                        view.requestLayout()
                    }
                }
                editAction = {
                    if (textFocused) {
                        layoutRoot?.requestFocus()
                    }
                }
                // The deferred actions run on the next idle pass unless flushed earlier
                val idleHandler = IdleHandlerImpl(this)
                idleHandlers.add(idleHandler)
                ViewUtils.addIdleHandler(idleHandler, Looper.myQueue())
            }
        }
        // The three subscriptions, to the show state, the keyboard type and the height, are made
        // on every restriction path, including the ones that skip loading.
        AssemSubscriptions.selectSubscribe(
            this,
            keyboardViewModel,
            KeyboardShowSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )
        AssemSubscriptions.selectSubscribe(
            this,
            keyboardViewModel,
            KeyboardTypeSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )
        AssemSubscriptions.selectSubscribe(
            this,
            keyboardViewModel,
            KeyboardHeightSelector.INSTANCE,
            SubscriptionConfigs.defaultConfig(),
            { },
            4
        )
    }

    companion object {
        const val TAG = "KeyboardPanelV2"
    }

    /**
     * Idle handlers and deferred actions are cleared before the superclass teardown, so a later
     * idle pass or dismiss finds nothing to run. isLoaded is reset so a new view can load again.
     */
    override fun onDestroy() {
        idleHandlers.forEach { Looper.myQueue().removeIdleHandler(it) }
        idleHandlers.clear()
        promptAction = null
        editAction = null
        isLoaded = false
        super.onDestroy()
        layoutRoot?.removeOnLayoutChangeListener(this)
    }

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The changed view's measured height, or 0 when the view is null, goes to the float-ad
        // ability if one is found and is also copied into the view model. For example, a root
        // measured at 840 px reports 840 to both.
        val height = v?.measuredHeight ?: 0
        Logger15.i(TAG, "onLayoutChange height :$height")
        AbilityLocator.findAbility(
            AbilityLocator.getRoot(this),
            ICommentFloatAdAbility::class.java,
            null
        )?.notifyCommentPosition(height)
        keyboardViewModel.setState {
            copy(height = height)
        }
    }

    /**
     * Binding and unbinding resolve the same CommentKeyboardScope under the given root, so an
     * unbind undoes a bind only when both receive the same root.
     */
    override fun bindAbilities(root: AbilityRoot) {
        AbilityScopes.resolve(root, arrayOf<Class<*>>(CommentKeyboardScope::class.java))
            .bindAbility(darkTextColors, IKeyboardV2Ability::class.java)
    }

    override fun unbindAbilities(root: AbilityRoot) {
        AbilityScopes.resolve(root, arrayOf<Class<*>>(CommentKeyboardScope::class.java))
            .unbindAbility(darkTextColors, IKeyboardV2Ability::class.java)
    }
}
