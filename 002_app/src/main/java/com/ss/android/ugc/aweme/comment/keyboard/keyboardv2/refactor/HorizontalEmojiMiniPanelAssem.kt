/*
 * Drives a one-row horizontal emoji panel inside a comment input. On view creation it finds the
 * KeyboardSpacing with id k_k, wires it to the edit text, input limit and comment context, and
 * makes this object its emoji, keyboard and panel callback. KeyboardVMV2 events refresh the input
 * limit and receive emoji-click flags. QuickMentionVM holds a SHOW/HIDE panel state: the panel
 * lifecycle callbacks write it, and refreshAwemeState reads it to choose which user the panel
 * shows. onParentSet registers this object under the page-visibility and keyboard protocols, and
 * its page-show and keyboard-hidden callbacks push fresh context into the panel. The panel-facing
 * methods do nothing until onViewCreated has set emojiPanel.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.AbilityLocator
import app.ui.AssemContextUtils
import app.ui.AssemFragments
import app.ui.AssemViewModels
import app.ui.AwemeUserHelper
import app.ui.ClassKeyFactory
import app.ui.CommentInputLimits
import app.ui.CommentThemeFlags
import app.ui.CommentTracker
import app.ui.ContextSourceDelegate
import app.ui.DefaultArgsFactory
import app.ui.DimenUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.EmojiClickListener
import app.ui.EmojiPanelAbility
import app.ui.EmojiPanelLifecycle
import app.ui.InputLimitConfig
import app.ui.KeyboardAdaptFlag
import app.ui.KeyboardEditAbilityFinder
import app.ui.KeyboardSpacing
import app.ui.KeyboardStateEvent
import app.ui.Logger
import app.ui.LoginChecker
import app.ui.MentionPanelExperiment
import app.ui.MentionStateEvent
import app.ui.PanelState
import app.ui.PanelViewState
import app.ui.ParamBuilder
import app.ui.PersonalizedEmojiHelper
import app.ui.ProtocolRegistry
import app.ui.QuickMentionExperiment
import app.ui.SetPanelState
import app.ui.SubscribeHelper
import app.ui.ThemeFlags
import app.ui.ViewHider
import app.ui.ViewUtils
import app.ui.VMScopes
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.comment.experiment.PersonalizedEmojiExperiment
import com.ss.android.ugc.aweme.comment.model.CommentContextSource
import com.ss.android.ugc.aweme.comment.model.aweme
import com.ss.android.ugc.aweme.comment.model.enterFrom
import com.ss.android.ugc.aweme.comment.model.eventType
import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionVM
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.feed.model.CommentPersonalizedEmoji
import online.lihon.tiktok.R

/**
 * 横向表情面板 — 水平滚动的 1 排表情列表。
 *
 * 子类 [HorizontalEmojiMiniPanelAssemForKeyboard] 为键盘页版本。
 */
open class HorizontalEmojiMiniPanelAssem : UISlotAssem(), EmojiPanelAbility, EmojiPanelLifecycle,
    ICommentPageVisibilityProtocol, IKeyboardProtocol, EmojiClickListener {

    /** 缓存的 k_k 占位 View */
    var panelView: KeyboardSpacing? = null

    /** 表情面板 View（位于 k_k 占位符中） */
    var emojiPanel: KeyboardSpacing? = null

    /**
     * Resolved on each read and may be null, so callers below fall back to null or an empty string
     * when there is no context source.
     */
    val commentContextSource: CommentContextSource? by ContextSourceDelegate()

    /**
     * Both view models are obtained lazily on first access through keyboardVM or quickMentionVM,
     * not when the assem is constructed.
     */
    val keyboardVMLazy: Lazy<KeyboardVMV2>
    val quickMentionVMLazy: Lazy<QuickMentionVM>

    /**
     * Both lazies share the DEFAULT scope and one DefaultArgsFactory, and each is keyed by its own
     * class key.
     */
    init {
        val keyboardVMClass = KeyboardVMV2::class
        val scope = VMScopes.DEFAULT
        val keyboardVMKey = ClassKeyFactory(keyboardVMClass)
        val argsFactory = DefaultArgsFactory()
        keyboardVMLazy = lazy<KeyboardVMV2> {
            AssemViewModels.obtain(this, keyboardVMClass, scope, keyboardVMKey, argsFactory)
        }
        val quickMentionVMClass = QuickMentionVM::class
        val quickMentionVMKey = ClassKeyFactory(quickMentionVMClass)
        quickMentionVMLazy = lazy<QuickMentionVM> {
            AssemViewModels.obtain(this, quickMentionVMClass, scope, quickMentionVMKey, argsFactory)
        }
    }

    /**
     * Public so the keyboard subclass can subscribe to the same KeyboardVMV2 instance.
     */
    val keyboardVM: KeyboardVMV2
        get() = keyboardVMLazy.value

    /**
     * refreshAwemeState touches this only when a mention experiment is on, but onPanelShow,
     * onPanelHide and onPanelClose always obtain it.
     */
    private val quickMentionVM: QuickMentionVM
        get() = quickMentionVMLazy.value

    final override fun getLayoutId(): Int = R.layout.a2m

    override fun onViewCreated(view: View) {
        ViewUtils.setVisibility(0, getContainerView())
        // The k_k lookup is cached in panelView, so a later onViewCreated reuses the same view
        // instead of searching again.
        var zView = panelView
        if (zView == null) {
            zView = getContainerView()?.findViewById<KeyboardSpacing>(R.id.k_k)
            panelView = zView
        }
        emojiPanel = zView

        // Without an edit text the method stops here: emojiPanel stays set, but the panel is not
        // wired, the personalized-emoji hide is skipped and no subscriptions are made.
        val editText = KeyboardEditAbilityFinder.find(AbilityLocator.scopeOf(this))?.getEditText()
            ?: return

        emojiPanel?.setMEnterFrom(commentContextSource?.let { enterFrom(it) } ?: "")
        emojiPanel?.setPublishScenario(keyboardVM.getPublishScenario(commentContextSource?.keyboardModel?.inputServiceType))

        refreshAwemeState()
        val host = emojiPanel
        if (host != null) {
            val rootView = getContainerView()
            // Uses the remote limit when InputLimitConfig is enabled and the default otherwise,
            // the same rule as updateMaxInputLimit.
            val maxInputLimit = if (InputLimitConfig.isEnabled()) {
                InputLimitConfig.getConfig().maxInputLimit.toInt()
            } else {
                CommentInputLimits.defaultLimit()
            }
            // This is null when no fragment is found, and then the compliance-mode observer below
            // is never registered.
            val lifecycleOwner: LifecycleOwner? = AssemFragments.findFragment(this)?.viewLifecycleOwner
            val aweme = aweme(commentContextSource)
            // True only for the keyboard subclass. It marks the panel as mini, and onEmojiClick
            // also branches on it.
            val isForKeyboard = this is HorizontalEmojiMiniPanelAssemForKeyboard
            val source = commentContextSource
            host.aweme = aweme
            host.rootView = rootView
            host.editText = editText
            host.inputLimit = maxInputLimit
            host.emojiCallback = this
            host.keyboardCallback = this
            host.panelCallback = this
            host.isMiniPanel = isForKeyboard
            host.commentContextSource = source
            host.lifecycleOwner = lifecycleOwner
            // 有根布局时面板高度额外加 8dp
            if (rootView != null) {
                host.panelHeight += DimenUtils.roundToPx(DpConverter.dp(8))
            }
            // 首次初始化内部视图 + 订阅合规模式切换
            if (host.inputView == null) {
                // panelVisible is set before init, and this is the only place here that turns it
                // on, so hidePanel has a visible state to collapse. The inputView check keeps this
                // setup to one run per panel.
                host.panelVisible = true
                host.init()
                host.initViews()
                if (lifecycleOwner != null) {
                    // Each compliance-mode change re-pushes context, using the source captured
                    // during this setup.
                    ComplianceServiceProvider.service().getComplianceModeData()
                        .observe(lifecycleOwner, Observer { host.updateContext(source, aweme(source), true) })
                }
            }
        }

        // Under this experiment the panel collapses to zero height at once, without animation,
        // right after setup.
        if (PersonalizedEmojiExperiment.isEnabled()) {
            hidePanel(false)
        }

        // Every keyboard state event recomputes the input limit. No dispatcher is given here,
        // unlike the main-thread mention subscription.
        SubscribeHelper.subscribe(this, keyboardVM, KeyboardStateEvent.INSTANCE, null) {
            updateMaxInputLimit()
        }
        // Uses the same experiment guard as refreshAwemeState, so the mention refresh is only
        // subscribed when it can do something.
        if (QuickMentionExperiment.isEnabled() || MentionPanelExperiment.isEnabled()) {
            SubscribeHelper.subscribe(this, quickMentionVM, MentionStateEvent.INSTANCE, DispatcherProvider.main()) {
                refreshAwemeState()
            }
        }
    }

    /**
     * When both theme flags are on, this returns the container view's context, and the !! throws
     * if the container is null. Otherwise it calls super and returns the given context as is.
     */
    final override fun adjustProfileLocale(context: Context): Context {
        if (ThemeFlags.enabled && CommentThemeFlags.enabled) {
            return getContainerView()!!.context
        }
        super.adjustProfileLocale(context)
        return context
    }

    /**
     * Refreshes the mention user first, then re-pushes the current source and aweme into the
     * panel. onPageShow runs the same steps.
     */
    final override fun onKeyboardHidden() {
        refreshAwemeState()
        emojiPanel?.updateContext(commentContextSource, aweme(commentContextSource), true)
    }

    /**
     * Does nothing unless a mention experiment is on. With state HIDE the panel gets a null user;
     * otherwise it gets the user from AwemeUserHelper.getUserForRemove for the current aweme.
     */
    fun refreshAwemeState() {
        if (!QuickMentionExperiment.isEnabled() && !MentionPanelExperiment.isEnabled()) {
            return
        }
        // The cast throws ClassCastException if the view model's state is not a PanelViewState.
        if ((quickMentionVM.getState_2() as PanelViewState).panelState == PanelState.HIDE) {
            emojiPanel?.updateUser(aweme(commentContextSource), null)
        } else {
            val panel = emojiPanel
            if (panel != null) {
                val user = AwemeUserHelper.getUserForRemove(aweme(commentContextSource))
                panel.updateUser(aweme(commentContextSource), user)
            }
        }
    }

    /**
     * Writes only into inputLimitHolder, and is skipped when either the panel or the holder is
     * null.
     */
    final override fun updateMaxInputLimit() {
        val panel = emojiPanel ?: return
        val limit = if (InputLimitConfig.isEnabled()) {
            InputLimitConfig.getConfig().maxInputLimit.toInt()
        } else {
            CommentInputLimits.defaultLimit()
        }
        panel.inputLimitHolder?.inputLimit = limit
    }

    /**
     * Delegates to the panel's show and does not touch panelVisible. That flag is what hidePanel
     * checks.
     */
    fun showPanel(show: Boolean) {
        Logger.d("HorizontalEmojiAssem", "showPanel $show")
        emojiPanel?.show(show)
    }

    /**
     * The panelVisible guard makes repeated calls no-ops. Once it is cleared, later calls return
     * early, because only the first-time setup in onViewCreated sets it back to true here.
     */
    fun hidePanel(animate: Boolean) {
        Logger.d("HorizontalEmojiAssem", "hidePanel $animate")
        val view = emojiPanel ?: return
        if (!view.panelVisible) return
        view.panelVisible = false
        if (animate) {
            // Animates the displayed height from panelHeight down to 0 over 200 ms. For example,
            // with panelHeight 300, setViewHeight gets values falling from 300 to 0. panelHeight
            // itself is left unchanged.
            val animator = ValueAnimator.ofInt(view.panelHeight, 0)
            animator.duration = 200L
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener { value ->
                view.setViewHeight(value.animatedValue as Int)
            }
            animator.start()
        } else {
            // Without animation the height drops to 0 at once, and only under KeyboardAdaptFlag is
            // the view also passed to ViewHider.
            view.setViewHeight(0)
            if (KeyboardAdaptFlag.isEnabled()) {
                ViewHider.hide(0, view)
            }
        }
    }

    // ========================================
    // EmojiPanelLifecycle
    // ========================================

    final override fun onPanelShow() {
        // These callbacks only record SHOW or HIDE in QuickMentionVM. onPanelClose records the
        // same HIDE state as onPanelHide.
        quickMentionVM.setState(SetPanelState(PanelState.SHOW))
    }

    final override fun onPanelHide() {
        quickMentionVM.setState(SetPanelState(PanelState.HIDE))
    }

    final override fun onPanelClose() {
        quickMentionVM.setState(SetPanelState(PanelState.HIDE))
    }

    // ========================================
    // ICommentPageVisibilityProtocol
    // ========================================

    final override fun onPageShow() {
        refreshAwemeState()
        emojiPanel?.updateContext(commentContextSource, aweme(commentContextSource), true)
    }

    /**
     * These page and keyboard-shown callbacks are deliberately empty. Only onPageShow and
     * onKeyboardHidden refresh the panel.
     */
    final override fun onPagePause() {}

    final override fun onKeyboardShown() {}

    final override fun onPageResume() {}

    final override fun onPageSelected() {}

    final override fun onPageUnselected() {}

    // ========================================
    // onParentSet + ProtocolRegistry
    // ========================================

    final override fun onParentSet() {
        // super runs first. Then this assem registers itself under its own scope as a one-element
        // list for each of the two protocols.
        super.onParentSet()
        ProtocolRegistry.register(
            AbilityLocator.scopeOf(this),
            ICommentPageVisibilityProtocol::class.java,
            listOf<ICommentPageVisibilityProtocol>(this)
        )
        ProtocolRegistry.register(AbilityLocator.scopeOf(this), IKeyboardProtocol::class.java, listOf<IKeyboardProtocol>(this))
    }

    // ========================================
    // EmojiClickListener
    // ========================================

    final override fun onEmojiClick(emoji: String, type: Int, position: Int) {
        val source = commentContextSource
        // Tracking fires only for types 2 and 4. position is zero-based, so position 0 is reported
        // as click_emoji_location 1, and is_exposed_emoji is always 1.
        if (type == 2 || type == 4) {
            val params = ParamBuilder()
            params.putEncoded("enter_from", source?.let { eventType(it) })
            params.putEncoded("group_id", source?.let { aweme(it) }?.aid)
            params.putEncoded("author_id", source?.let { aweme(it) }?.let { getAuthorUid(it) })
            params.putInt(position + 1, "click_emoji_location")
            params.putInt(1, "is_exposed_emoji")
            params.putEncoded("emoji_code", emoji)
            CommentTracker.onEvent(params, "click_fast_emoji")
        }
        // emojiClicked is set for every click, whatever its type. emojiFromPanel is set only in
        // the base class, not in the keyboard subclass.
        keyboardVM.emojiClicked = true
        if (this !is HorizontalEmojiMiniPanelAssemForKeyboard) {
            keyboardVM.emojiFromPanel = true
        }
    }

    // ========================================
    // EmojiPanelAbility
    // ========================================

    final override fun addMention() {
        // Nothing happens when there is no aweme, when the helper returns no user, or when no
        // mention ability is found in this scope.
        aweme(commentContextSource)?.let { AwemeUserHelper.getUserForAdd(it) }?.let { user ->
            AbilityLocator.find(AbilityLocator.scopeOf(this), ICommentMentionAssemAbility::class.java, null)
                ?.onMentionUserAdded(user)
        }
    }

    /**
     * Mirrors addMention, but uses the removal user and onMentionUserRemoved.
     */
    final override fun removeMention() {
        aweme(commentContextSource)?.let { AwemeUserHelper.getUserForRemove(it) }?.let { user ->
            AbilityLocator.find(AbilityLocator.scopeOf(this), ICommentMentionAssemAbility::class.java, null)
                ?.onMentionUserRemoved(user)
        }
    }

    /** 点击外露表情前的登录校验 */
    final override fun checkLogin(): Boolean {
        // The result comes entirely from LoginChecker, which receives the activity, the aweme, the
        // enter-from value and the fixed event name click_expose_emoji.
        val activity = AssemContextUtils.getActivity(this)
        val source = commentContextSource
        val aweme = source?.let { aweme(it) }
        val enterFromSource = commentContextSource
        return LoginChecker.check(
            activity,
            aweme,
            enterFromSource?.let { enterFrom(it) },
            "click_expose_emoji",
            commentContextSource
        )
    }

    final override fun getPersonalizedEmojis(): List<CommentPersonalizedEmoji>? {
        val source = commentContextSource
        // When there is no context source, the helper is called with a null aweme.
        return PersonalizedEmojiHelper.fetchPersonalizedEmojis(source?.let { aweme(it) })
    }

    final override fun onPanelDismiss() {}

    final override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }
}
