/*
 * Runs a bottom entry panel that slides up on show and then fills a suggestion rail and two
 * buttons from the view model's AutoPickInput. onCreateView_2 inflates the layout and caches the
 * views. onShow hides the entry view and posts a runnable; animateEntryIn then plays the slide and
 * calls updateForInput and, unless the state is an error, buildPanelState. applyPanelState draws
 * the content, loading or hidden state and owns a 5-second auto-hide timer while loading. onHide
 * and onDestroyView undo the shared state: animator, pre-draw listener, pending flag and auto-hide
 * callback.
 */
package app.ui

import app.lambda.AutoHideRunnable
import app.lambda.EntryPostRunnable
import app.lambda.ViewClickListener

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.offline.tools.debug.gp.IToolsDebugGpService
import com.ss.android.ugc.aweme.service.ITemplateDebugService

import kotlin.jvm.internal.AwS434S0200000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import kotlin.jvm.internal.AwS572S0100000_38_I1
import kotlin.jvm.internal.AwS98S0101000_14_I1

import online.lihon.tiktok.R

class AutocutEntryFragment : BaseFragment2<AutoPickInput, AutocutViewModel>() {
    companion object {
        // Falls back to the measured height while the view has not been laid out yet.
        @JvmStatic
        fun measuredHeightOrNull(view: View): Int? {
            // Example: before layout, height is 0; if measure has already produced 120 the result
            // is 120, and if both are 0 the result is null.
            val height = view.height
            if (height <= 0) {
                val measured = view.measuredHeight
                if (measured > 0) {
                    return measured
                }
                return null
            }
            return height
        }
    }

    /**
     * The view fields below are set once in onCreateView_2, and every use null-checks them.
     */
    var entryView: View? = null
    var suggestionsPanel: TipClipRailView? = null
    var contentRoot: View? = null
    var primaryButton: ActionButton2? = null
    var primaryButtonHolder: View? = null
    var secondaryButton: ActionButton2? = null
    var errorContainer: View? = null
    var errorTitle: TuxTextView? = null
    var errorSubtitle: TuxTextView? = null
    /**
     * The running slide-in; show, hide and destroy each cancel and clear it so only one runs.
     */
    var entryAnimator: Animator? = null
    var isEntryAnimating = false
    var lastShownTime = 0L
    var showingContent = false

    /**
     * Set true when the slide-in starts and false again in onHide.
     */
    var entryVisible = false
    /**
     * Armed by onShow and consumed by animateEntryIn, so the slide plays once per show; hide and
     * destroy clear it so a late posted runnable does nothing.
     */
    var pendingEntryAnimation = false
    var layoutListener: EntryPreDrawListener? = null
    /**
     * Position in PROMPT_TEXTS, advanced by buildPanelState and always wrapped with mod.
     */
    var promptIndex = 0
    var shown = false
    /**
     * onShow copies the old value of shown here, so it is true only on the second and later shows;
     * buildPanelState resets it after use.
     */
    var wasShown = false
    /**
     * Stops applyPanelState from posting the auto-hide runnable again while it is already waiting.
     */
    var autoHideScheduled = false
    var panelHolder: AutocutPanelHolder? = null
    val jobTracker = DelayedActionHolder()
    /**
     * Main-looper handler that carries autoHideRunnable, so cancelAutoHide can remove exactly that
     * callback.
     */
    val mainHandler = BPEAHandler(Looper.getMainLooper())
    val autoHideRunnable = AutoHideRunnable(this, 60)

    /**
     * Clears the field first, so repeat calls do nothing; the observer is touched only while alive
     * because a dead ViewTreeObserver throws on removal.
     */
    fun removeLayoutListener() {
        val view = entryView
        val mph = layoutListener
        layoutListener = null
        if (view != null && mph != null && view.viewTreeObserver.isAlive) {
            ViewUtils.removePreDrawListener(view.viewTreeObserver, mph)
        }
    }

    fun currentPromptText(): String {
        val texts = AutocutConstants.PROMPT_TEXTS
        // mod keeps the index in range: with 3 prompts and index 4 the text comes from slot 1.
        return requireSceneContext().getString(texts[promptIndex.mod(texts.size)])
    }

    fun cancelAutoHide() {
        autoHideScheduled = false
        mainHandler.removeCallbacks(autoHideRunnable)
    }

    /**
     * Stops every timer, animation and listener tied to the views and resets the panel and jobs
     * before the base class drops the view.
     */
    override fun onDestroyView() {
        removeLayoutListener()
        pendingEntryAnimation = false
        entryAnimator?.cancel()
        entryAnimator = null
        cancelAutoHide()
        panelHolder?.resetPanel()
        jobTracker.reset()
        super.onDestroyView()
    }

    /**
     * Translation goes back to 0 so a cancelled slide does not leave the view offset; the next
     * onShow hides and animates it again.
     */
    override fun onHide() {
        pendingEntryAnimation = false
        removeLayoutListener()
        entryAnimator?.cancel()
        entryAnimator = null
        cancelAutoHide()
        val view = entryView
        if (view != null) {
            ViewUtils.setTranslationY(view, 0f)
        }
        entryVisible = false
    }

    /**
     * Clearing currentTitle makes the next content bind count as a first bind, so the rail scrolls
     * back to its start.
     */
    override fun onShow() {
        wasShown = shown
        shown = true
        suggestionsPanel?.apply {
            subtitleVisible = false
            pointerBlocked = false
            currentTitle = null
            renderState()
        }

        val view = entryView ?: return
        entryAnimator?.cancel()
        entryAnimator = null
        removeLayoutListener()
        pendingEntryAnimation = true
        // Invisible keeps the view's layout size, so its height can be read, while nothing is
        // drawn before the slide begins.
        ViewUtils.setVisibilityOf(4, view)
        // Posting defers the entry work until after the pending layout pass.
        HandlerHook.viewPost(view, EntryPostRunnable(view, this, 36))
    }

    fun buildPanelState(mr: AutoPickInput): AutocutPanelState {
        // Content is shown only when the state is CONTENT and the theme is non-empty; anything
        // else becomes a loading state.
        if (mr.state == PickState.CONTENT && mr.theme.length > 0) {
            return ContentState9(mr.theme, mr.clips, mr.source)
        }
        // Advance to the next prompt once per re-show.
        if (wasShown) {
            // Example: with 3 prompts and index 2, a re-show moves the index to 0.
            wasShown = false
            val prompts = AutocutConstants.PROMPT_TEXTS
            if (prompts.size > 0) {
                promptIndex = (promptIndex + 1).mod(prompts.size)
            }
        }
        // Loading state: a fixed title string and the current prompt as its subtitle.
        return LoadingState24(requireSceneContext().getString(2131841158), currentPromptText())
    }

    /**
     * The panel drawing runs only when the rail exists, but the auto-hide timer logic after it
     * runs in every case.
     */
    fun applyPanelState(js: AutocutPanelState) {
        val panel = suggestionsPanel
        if (panel != null) {
            fun applyContent(cr9: ContentState9) {
                ViewUtils.setClipRailVisibility(panel, 0)
                val titleText = cr9.theme
                ITemplateDebugService::class.java.pluggableSpi()?.isDebugEnabled()
                // The title is rewritten only when its text actually differs.
                if (panel.titleView.text?.toString() != titleText) {
                    panel.titleView.text = titleText
                }
                panel.subtitleView.text = StringResolver2.quantityText(2131755525, cr9.clips.size, cr9.clips.size.toString())
                val cr94 = cr9.clips
                val prevTitle = panel.currentTitle
                // Scroll reset rule: a changed theme (for example A to B) or a first bind scrolls
                // to position 0; the same theme keeps the scroll position.
                val themeChanged = prevTitle != null && prevTitle != titleText
                val firstBind = panel.currentTitle == null
                val suggestionsPanel = panel.clipAdapter
                val newItems = cr94
                // After a loading bind the list is replaced whole; otherwise the old items are
                // copied before clearing so DiffUtil can compare old and new lists.
                if (suggestionsPanel.pendingReset) {
                    suggestionsPanel.pendingReset = false
                    suggestionsPanel.items.clear()
                    suggestionsPanel.items.addAll(newItems)
                    suggestionsPanel.notifyDataSetChanged()
                } else {
                    suggestionsPanel.pendingReset = false
                    val oldItems = ArrayList(suggestionsPanel.items)
                    suggestionsPanel.items.clear()
                    suggestionsPanel.items.addAll(newItems)
                    DiffUtilHelper.calculateDiff(
                        AutocutSuggestionDiffCallback(oldItems, newItems),
                        true
                    ).dispatchTo(suggestionsPanel)
                }
                if (themeChanged || firstBind) {
                    panel.clipRecyclerView.stopScroll()
                    panel.clipRecyclerView.scrollToPosition(0)
                }
                panel.currentTitle = titleText
            }

            fun applyLoading(ls2: LoadingState24) {
                ViewUtils.setClipRailVisibility(panel, 0)
                panel.titleView.text = ls2.title
                panel.subtitleView.text = ls2.subtitle
                val suggestionsPanel = panel.clipAdapter
                // Marks the adapter so the next content bind does a full reset instead of diffing
                // against what loading showed.
                suggestionsPanel.pendingReset = true
                suggestionsPanel.mode = 4
                suggestionsPanel.notifyDataSetChanged()
                panel.clipRecyclerView.stopScroll()
                panel.clipRecyclerView.scrollToPosition(0)
            }

            fun applyHidden() {
                ViewUtils.setClipRailVisibility(panel, 4)
            }

            // Any running subtitle animation is cleared before a new state is drawn.
            panel.clearSubtitleAnimation()
            when (js) {
                is ContentState9 -> applyContent(js)

                is LoadingState24 -> applyLoading(js)

                HiddenPanelState.INSTANCE -> applyHidden()
            }

            // The state is stored before renderState so the panel renders the state just applied.
            panel.displayState = js
            panel.renderState()
        }

        // While loading, schedule the auto-hide once; any other state cancels it.
        if (js is LoadingState24) {
            if (!autoHideScheduled) {
                autoHideScheduled = true
                // Fires autoHideRunnable after 5000 ms; the return below keeps the timer running,
                // while every other state falls through to cancelAutoHide.
                ViewUtils.postDelayed(5000L, mainHandler, autoHideRunnable)
            }
            return
        }
        cancelAutoHide()
    }

    /**
     * CONTENT shows the rail and the normal buttons; ERROR stops panel work and the timer, hides
     * the rail and shows the error texts with one full-width secondary button.
     */
    fun updateForInput(mr: AutoPickInput) {
        when (val state = mr.state) {
            PickState.CONTENT -> {
                errorContainer?.let { ViewUtils.setVisibilityOf(8, it) }
                suggestionsPanel?.let { ViewUtils.setClipRailVisibility(it, 0) }
                updateEntryButtons()
            }

            PickState.ERROR -> {
                panelHolder?.resetPanel()
                jobTracker.reset()
                cancelAutoHide()
                suggestionsPanel?.let { ViewUtils.setClipRailVisibility(it, 4) }
                errorContainer?.let { ViewUtils.setVisibilityOf(0, it) }
                setButtonsEnabled(true)
                // A null error is treated as SOMETHING_WENT_WRONG.
                val err = mr.error ?: AutoPickError.SOMETHING_WENT_WRONG
                // Returns early when the fragment has no view, after the visibility changes above
                // have been made.
                val ctx = view?.context ?: return
                // Each error kind maps to a title, subtitle and button string resource.
                val mpf = when (err) {
                    AutoPickError.NO_AVAILABLE_CLIPS -> ErrorUiSpec(
                        2131841160,
                        2131841161,
                        2131841214
                    )

                    AutoPickError.NO_INTERNET -> ErrorUiSpec(
                        2131830391,
                        2131829787,
                        2131841215
                    )

                    AutoPickError.SOMETHING_WENT_WRONG -> ErrorUiSpec(
                        2131822215,
                        2131824760,
                        2131841215
                    )
                }
                val titleRes = mpf.titleRes
                val subtitleRes = mpf.subtitleRes
                errorTitle?.setText(titleRes)
                errorSubtitle?.setText(subtitleRes)
                val btnText = ctx.getString(mpf.buttonRes)
                // The click handler is built around the error value, so the button acts on the
                // error being shown.
                val wrapped = AwS434S0200000_38_I1(err, this, 6)
                // In error mode the primary button is gone and its holder is stretched across the
                // parent with no start margin.
                primaryButton?.let { ViewUtils.setVisibility(it, 8) }
                primaryButtonHolder?.let { holder ->
                    ViewUtils.setVisibilityOf(0, holder)
                    ViewUtils.setAlpha(holder, 1f)
                    val lp = holder.layoutParams as? ConstraintLayoutParams
                    if (lp != null) {
                        lp.startToStart = 0
                        lp.startToEnd = -1
                        lp.endToEnd = 0
                        lp.marginStart = 0
                        ViewUtils.applyLayoutParams(holder, lp)
                    }
                }
                secondaryButton?.let { btn ->
                    ViewUtils.setVisibility(btn, 0)
                    btn.isEnabled = true
                    btn.setBackgroundSpec(null)
                    btn.setFullWidth(true)
                    btn.buttonVariant = 1
                    btn.buttonSize = 2
                    btn.setButtonStartIcon(null)
                    btn.text = btnText
                    // The click listener is replaced here; updateEntryButtons sets it back for the
                    // normal layout.
                    ViewUtils.setClickListener(btn, ViewClickListener(wrapped, 115))
                }
            }
        }
    }

    fun setButtonsEnabled(z: Boolean) {
        // Disabled buttons dim the holder to 0.42 alpha; enabled ones restore 1.0.
        val alpha = if (z) 1.0f else 0.42f
        primaryButton?.setEnabled(z)
        primaryButtonHolder?.let { ViewUtils.setAlpha(it, alpha) }
        secondaryButton?.setEnabled(z)
    }

    /**
     * Sets the non-error layout; MultiAgentEditFlags picks the secondary button's text, background
     * and icon.
     */
    fun updateEntryButtons() {
        val view = entryView ?: return
        val ctx = view.context ?: return
        val isFlagEnabled = MultiAgentEditFlags.isMultiAgentEditEnabled()
        val secondaryText = ctx.getString(if (isFlagEnabled) 2131841155 else R.string.creation_autocut_entry_point)
        primaryButton?.let { btn ->
            ViewUtils.setVisibility(btn, 0)
            btn.setFullWidth(true)
            btn.buttonVariant = 1
            btn.setButtonSize(2)
            btn.setButtonStartIcon(R.raw.icon_arrow_double_direction_circle)
            // Empty text makes the primary button icon-only, so the content description supplies
            // its spoken label.
            btn.text = ""
            btn.contentDescription = ctx.getString(2131841159)
        }
        primaryButtonHolder?.let { holder ->
            ViewUtils.setVisibilityOf(0, holder)
            val lp = holder.layoutParams as? ConstraintLayoutParams
            if (lp != null) {
                // The holder is placed after the primary button with an 8 dp start margin, undoing
                // the full-width error layout.
                lp.startToStart = -1
                lp.startToEnd = R.id.d0u
                lp.endToEnd = 0
                lp.marginStart = DimenUtils.toPx(DpConverter.dp(8))
                ViewUtils.applyLayoutParams(holder, lp)
            }
        }
        secondaryButton?.let { btn ->
            ViewUtils.setVisibility(btn, 0)
            btn.setFullWidth(true)
            btn.buttonSize = 2
            btn.text = secondaryText
            btn.contentDescription = secondaryText
            ViewUtils.setClickListener(btn, ViewClickListener(this, 55))
            if (isFlagEnabled) {
                val colors = AutocutConstants.GRADIENT_ATTRS
                // Attributes that do not resolve fall back to 0.
                val resolved = colors.map { AttrResolver.resolve(it, ctx) ?: 0 }.toIntArray()
                val bgColor = AttrResolver.resolve(R.attr.auv, ctx) ?: 0
                btn.setBackgroundSpec(AwS98S0101000_14_I1(bgColor, resolved, 0))
                btn.setButtonStartIcon(R.raw.icon_ai_autocut)
                btn.setIconTintColorRes(R.attr.zr)
            } else {
                val tintColor = AttrResolver.resolve(R.attr.av5, ctx) ?: 0
                btn.setBackgroundSpec(AwS98S0101000_14_I1(ctx, tintColor, 1))
                btn.setButtonStartIcon(R.raw.icon_autocut_clapperboard)
                btn.setIconTintColorRes(R.attr.av5)
            }
        }
    }

    /**
     * The guard runs the slide only for the view armed by onShow and only once; the view moves
     * from panelHeightPx down to 0 over 300 ms.
     */
    fun animateEntryIn(view: View, panelHeightPx: Float) {
        if (!pendingEntryAnimation || entryView !== view) return

        pendingEntryAnimation = false
        ViewUtils.setTranslationY(view, panelHeightPx)
        ViewUtils.setVisibilityOf(0, view)
        isEntryAnimating = true
        val animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, panelHeightPx, 0f)
        animator.duration = 300L
        animator.interpolator = InterpolatorFactory.defaultInterpolator()
        ViewUtils.startAnimation(animator)
        entryAnimator = animator
        entryVisible = true
        // The current view model state decides both the buttons and whether the panel is bound.
        val mr = viewModel().state as AutoPickInput
        updateForInput(mr)
        if (mr.state != PickState.ERROR) {
            val nextState = buildPanelState(mr)
            panelHolder?.let { panel ->
                val bind = RenderCardFunction2(this)
                // The panel is reset and bound, then its alpha and scale are set back to 1 in case
                // an earlier animation left them changed.
                panel.resetPanel()
                bind(nextState)
                ViewUtils.setAlpha(panel.panelView, 1f)
                ViewUtils.setScaleX(panel.panelView, 1f)
                ViewUtils.setScaleY(panel.panelView, 1f)
            }
            val isContent = nextState is ContentState9
            showingContent = isContent
            // Buttons stay dimmed and disabled while loading and become active only for content.
            setButtonsEnabled(isContent)
            if (isContent) {
                suggestionsPanel?.playSubtitleAnimation()
            }
        }
    }

    /**
     * Wires the rail's callbacks and subscribes to the view model state and two selected event
     * streams once the view exists.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        suggestionsPanel?.apply {
            onSubtitleEnter = AwS572S0100000_38_I1(this@AutocutEntryFragment, 65)
            onSubtitleExit = AwS572S0100000_38_I1(this@AutocutEntryFragment, 66)
            onFadeStart = AwS541S0100000_38_I1(this@AutocutEntryFragment, 133)
            onFadeEnd = AwS541S0100000_38_I1(this@AutocutEntryFragment, 134)
            onCardClick = AwS541S0100000_38_I1(this@AutocutEntryFragment, 135)
        }
        BaseFragment2.subscribeState(this, AwS572S0100000_38_I1(this, 67))
        BaseFragment2.selectSubscribe(this, viewModel(), DismissEventGetter.INSTANCE, AwS572S0100000_38_I1(this, 68))
        BaseFragment2.selectSubscribe(this, viewModel(), ResetSessionEventGetter.INSTANCE, AwS572S0100000_38_I1(this, 64))
    }

    /**
     * Inflates the second layout into the root, caches the views and gives the entry view a
     * background with 26 dp top corners and square bottom corners.
     */
    override fun onCreateView_2(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        val root = ViewUtils.inflate(inflater, R.layout.s5, container, false) as ViewGroup
        ViewUtils.inflate(inflater, R.layout.rz, root, true)
        entryView = root.findViewById(R.id.qtj)
        suggestionsPanel = root.findViewById(R.id.e9r)
        contentRoot = root.findViewById(R.id.cve)
        primaryButton = root.findViewById(R.id.d0u)
        primaryButtonHolder = root.findViewById(R.id.d0e)
        secondaryButton = root.findViewById(R.id.d0d)
        errorContainer = root.findViewById(R.id.hqp)
        errorTitle = root.findViewById(R.id.tv_error_title)
        errorSubtitle = root.findViewById(R.id.tv_error_subtitle)

        val view = entryView
        if (view != null) {
            // The entry starts invisible; the pre-draw listener added next is handed the fragment
            // and this view.
            ViewUtils.setVisibilityOf(4, view)
            ViewUtils.addPreDrawListener(
                view.viewTreeObserver,
                PreDrawListener5(this, view)
            )
            val backgroundDrawable = GradientDrawableBuilder().apply {
                this.color = AutocutConstants.BACKGROUND_COLOR
                topLeftRadius = DpConverter.dp(26)
                topRightRadius = DpConverter.dp(26)
                bottomRightRadius = 0f
                bottomLeftRadius = 0f
            }.build(view.context)
            view.background = backgroundDrawable
        }

        contentRoot?.let { ViewUtils.bindClickListener(ViewClickListener(this, 112), it) }
        primaryButton?.let { ViewUtils.setClickListener(it, ViewClickListener(this, 113)) }
        secondaryButton?.let { ViewUtils.setClickListener(it, ViewClickListener(this, 114)) }
        root.findViewById<View>(R.id.cw0)

        ITemplateDebugService::class.java.pluggableSpi()?.isDebugEnabled()
        IToolsDebugGpService::class.java.pluggableSpi()?.isOpen()

        // panelHolder exists only when the rail was found.
        suggestionsPanel?.let { panel -> panelHolder = AutocutPanelHolder(panel) }
        // The normal button layout is applied at creation, before any state arrives.
        updateEntryButtons()
        return root
    }
}
