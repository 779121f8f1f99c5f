/*
 * Renders a collapsible thinking block in a bot chat slot: a header with a title, a loading
 * animation and a chevron, plus a markdown body. Each bound DeepThinkState is compared with the
 * previously held one, so the title, chevron and body are only redrawn when their part of the
 * state changed. Terminal states and states 1, 2 and 4 hide the slot when they carry no text.
 * Tapping the header toggles expansion. The new flag is either written into a copy of the current
 * card message through IMessageAbility, or applied to the held state and re-rendered when the chat
 * UI ability enables local expansion. onViewCreated looks up every view and reads that setting, so
 * it must run before any state is applied.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.deepthink

import X.AbilityLocator
import X.AssemBindable
import X.AttrResolver
import X.ChatMarkdownView
import X.CustomSpaceConfig
import X.CustomSpaceType
import X.DarkModeChecker
import X.DeepThinkExperiment
import X.DeepThinkState
import X.DimenUtils
import X.DpConverter
import X.FrameworkProxy
import X.IconParams
import X.LazyFactory
import X.LazyInitConfig
import X.LoadingAnimationView
import X.LongPressListener
import X.MapUtils
import X.MarkdownBinder
import X.MarkdownClickListener
import X.MarkdownConfigFactory
import X.MarkdownEventListener
import X.MarkdownLinkListener
import X.MarkdownLongClickListener
import X.MarkdownTapListener
import X.MarkdownTextListener
import X.SlotItem
import X.SpacingExperiment
import X.TextLoadingHelper
import X.TextStyleConfig
import X.ViewVisibility
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.larus.business.markdown.api.model.CustomSpaceScene
import com.ss.android.ugc.aweme.tako.botpage.cards.ability.TakoCardAbility
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import kotlin.Pair
import online.lihon.tiktok.R

class TakoDeepThinkAssem : ReusedUISlotAssem<TakoDeepThinkAssem>(), AssemBindable {

    /**
     * Backing field for thinkController when lazy mode is off; it is created on first access and
     * then reused.
     */
    var textLoadingHelper: TextLoadingHelper? = null
    var chatUIAbility: TakoChatUIAbility? = null
    var titleView: TuxTextView? = null
    var loadingView: LoadingAnimationView? = null
    var chevronView: TuxIconView? = null
    var containerLayout: FrameLayout? = null
    var markdownView: ChatMarkdownView? = null
    /**
     * Last state passed to onBind. It is written only after applyState has run, so applyState's
     * comparisons always see the previous state.
     */
    var expandState: DeepThinkState? = null
    /**
     * Chooses the setExpanded path. It is captured once in onViewCreated from
     * isLocalExpandEnabled, and a missing chat ability counts as false.
     */
    var chatAbilityEnabled = false
    var animator: ValueAnimator? = null

    val configFlag = LazyInitConfig.MODE

    // A negative flag switches both helpers to lazy initialization.
    val chatUIAbilityLazy = if (configFlag < 0) LazyFactory.create {
        AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
    } else null
    val textLoadingLazy = if (configFlag < 0) LazyFactory.create { TextLoadingHelper() } else null

    /**
     * Returns the lazily created helper in lazy mode; otherwise it creates the helper once and
     * caches it in textLoadingHelper.
     */
    val thinkController: TextLoadingHelper
        get() = if (configFlag < 0) textLoadingLazy!!.value as TextLoadingHelper
        else textLoadingHelper ?: TextLoadingHelper().also { textLoadingHelper = it }

    /**
     * In the non-lazy path, a lookup that returns null is not cached, so every later access
     * searches again until the ability is found.
     */
    val chatUIAbilityLocal: TakoChatUIAbility?
        get() = if (configFlag < 0) chatUIAbilityLazy!!.value as TakoChatUIAbility?
        else chatUIAbility ?: AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
            .also { chatUIAbility = it }

    override fun getLayoutId() = R.layout.fre

    override fun canBind(data: Any?): Boolean = true

    /**
     * The cast assumes every bound item is a DeepThinkState; canBind accepts anything, so a
     * different type fails here.
     */
    override fun onBind(data: Any?) {
        val state = data as DeepThinkState
        applyState(state)
        expandState = state
    }

    override fun onUpdate(data: Any?) {}

    override fun onRecycle() {}

    override fun onBindWithPayloads(item: SlotItem, payloads: List<*>) {
        onBind(item)
    }

    /**
     * The slot starts hidden and only becomes visible once applyState receives a state that should
     * be shown.
     */
    override fun onViewCreated(view: View) {
        ViewVisibility.hide(getSlotView())
        val header = view.findViewById<LinearLayout>(R.id.f1w)
        if (header != null) {
            // The toggle negates the held flag, so a missing state or a null flag counts as
            // collapsed and the first tap expands.
            FrameworkProxy.setOnClickListener(header, View.OnClickListener { setExpanded(expandState?.flag() != true) })
        }
        titleView = view.findViewById(R.id.tv_deep_think_title)
        titleView?.setTuxFont(52)
        loadingView = view.findViewById<LoadingAnimationView>(R.id.b6o).also { iv ->
            val context = iv.context
            // A null context falls through to the light animation.
            if (context != null && DarkModeChecker.isDarkMode(context)) {
                iv.setAnimation("social_dm_input_loading_dark_tux_lottie.json")
            } else {
                iv.setAnimation("social_dm_input_loading_light_tux_lottie.json")
            }
            iv.setRepeatCount(-1)
            iv.setRepeatMode(1)
        }
        chevronView = view.findViewById(R.id.m2d)
        // When the spacing experiment is on, the body gets 8dp of top padding.
        containerLayout = view.findViewById<FrameLayout>(R.id.f1v)?.also {
            if (SpacingExperiment.isEnabled()) {
                it.setPadding(0, DimenUtils.toPx(DpConverter.toDp(8)), 0, 0)
            }
        }
        markdownView = view.findViewById<ChatMarkdownView>(R.id.opr)?.also {
            MarkdownBinder.setup(it.context, it, 51, R.attr.a2a)
            it.setOnLongClickListener(LongPressListener(this, 7))
        }
        // Read once per view creation; later changes in the ability are not picked up until the
        // view is created again.
        val chatAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoChatUIAbility::class.java, null)
        val availableDeepThink = chatAbility?.isLocalExpandEnabled() == true
        chatAbilityEnabled = availableDeepThink
    }

    override fun unBind() {
        // TextLoadingHelper.showLoading is only called under this experiment, so the reset runs
        // under the same condition.
        if (DeepThinkExperiment.isEnabled()) thinkController.reset()
    }

    override fun onBeforeDestroy() {
        if (DeepThinkExperiment.isEnabled()) thinkController.reset()
    }

    /**
     * Each changed flag compares one part of the new state with expandState. With no previous
     * state, every flag is true unless the new value is itself null.
     */
    fun applyState(state: DeepThinkState) {
        val stateChanged = this.expandState?.state() != state.state()
        val textChanged = this.expandState?.text() != state.text()
        val chevronChanged = this.expandState?.flag() != state.flag()
        val expanded = (state.flag() == true)
        val titleUpdated = this.expandState?.stage() != state.stage()

        // Terminal states skip the per-state filtering below and are always rendered.
        if (state.isTerminal()) {
            renderState(state, expanded, stateChanged, textChanged, chevronChanged, titleUpdated)
            return
        }
        when (state.state()) {
            1, 2, 4 -> {
                // Repeated states in this group are ignored. For example, a previous state 2
                // followed by a new state 2 returns here without touching the views, even if the
                // text changed.
                if (this.expandState?.state() == state.state()) return
                renderState(state, expanded, stateChanged, textChanged, chevronChanged, titleUpdated)
            }

            // State 5 shows the slot and the finished title, even when the text is empty. In that
            // case showAnswerText returns before changing the body.
            5 -> {
                ViewVisibility.show(getSlotView())
                updateTitle(titleUpdated, expanded, done = true, duration = null, stateChanged = stateChanged, chevronChanged = chevronChanged)
                val text = state.text()
                showAnswerText(text, textChanged, expanded)
            }

            else -> { ViewVisibility.hide(getSlotView()) }
        }
    }

    fun renderState(
        state: DeepThinkState,
        expanded: Boolean,
        stateChanged: Boolean,
        textChanged: Boolean,
        chevronChanged: Boolean,
        titleUpdated: Boolean
    ) {
        // Null or empty text hides the whole slot instead of showing a header with no body.
        val hasText = !state.text().isNullOrEmpty()
        if (hasText) {
            ViewVisibility.show(getSlotView())
            // Passes the state's duration so the title can be formatted with it; done is false on
            // this path.
            updateTitle(titleUpdated, expanded, done = false, duration = state.duration(), stateChanged = stateChanged, chevronChanged = chevronChanged)
            showAnswerText(state.text(), textChanged, expanded)
        } else {
            ViewVisibility.hide(getSlotView())
        }
    }

    fun updateTitle(
        titleUpdated: Boolean,
        expanded: Boolean,
        done: Boolean,
        duration: Long?,
        stateChanged: Boolean,
        chevronChanged: Boolean
    ) {
        // The title and loading view are only touched when the state value or stage changed;
        // chevron changes are handled separately at the end.
        if (stateChanged || titleUpdated) {
            val titleText = titleView
            if (titleText != null) {
                titleText.setText(
                    if (done) titleText.context.getString(2131822536)
                    else FrameworkProxy.format(titleText.context.getString(2131822535), *arrayOf<Any?>(duration.toString()))
                )
                // The finished title is run through the text loading helper only under the
                // deep-think experiment.
                if (done && DeepThinkExperiment.isEnabled()) {
                    titleView?.let { TextLoadingHelper.showLoading(thinkController, it, false, 30) }
                }
            }
            val loading = loadingView
            if (loading != null) {
                // Under the experiment the loading view stays hidden. Otherwise it is shown and
                // started from progress 0 for the finished title, and hidden and cancelled for the
                // in-progress title.
                if (DeepThinkExperiment.isEnabled()) {
                    ViewVisibility.hide(loading)
                } else if (done) {
                    ViewVisibility.show(loading)
                    // Skipping an animation that is already running avoids restarting it from zero
                    // on repeated updates.
                    if (!loading.isAnimating) {
                        loading.setProgress(0f)
                        loading.playAnimation()
                    }
                } else {
                    ViewVisibility.hide(loading)
                    loading.cancelAnimation()
                }
            }
        }
        if (chevronChanged) updateChevron(expanded)
    }

    /**
     * Both branches use the same 12dp size and tint; only the up or down icon differs.
     */
    fun updateChevron(expanded: Boolean) {
        val chevron = chevronView ?: return
        if (expanded) {
            chevron.setTuxIcon(IconParams().apply {
                iconRes = R.raw.icon_chevron_up
                tintAttr = R.attr.a2d
                widthPx = DimenUtils.toPx(DpConverter.toDp(12))
                heightPx = DimenUtils.toPx(DpConverter.toDp(12))
            })
        } else {
            chevron.setTuxIcon(IconParams().apply {
                iconRes = R.raw.icon_chevron_down
                tintAttr = R.attr.a2d
                widthPx = DimenUtils.toPx(DpConverter.toDp(12))
                heightPx = DimenUtils.toPx(DpConverter.toDp(12))
            })
        }
        // Resets any rotation left on the chevron, so the icon alone shows the direction.
        FrameworkProxy.setRotation(chevron, 0f)
    }

    /**
     * animate carries textChanged. Visibility always follows expanded, but the markdown is only
     * rebound when the text differs from the previous state.
     */
    fun showAnswerText(text: String?, animate: Boolean, expanded: Boolean) {
        if (text.isNullOrEmpty()) return
        if (expanded) {
            containerLayout?.let { ViewVisibility.show(it) }
        } else {
            containerLayout?.let { ViewVisibility.hide(it) }
        }
        if (!animate) return

        // The current card message only feeds the choice between full and streaming binding below.
        val message = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)?.getCurrentMessage()
        // Without a markdown view, the function stops after the visibility update.
        val chatView = markdownView ?: return
        // The factory config is copied with this block's styling. Colors resolved from theme
        // attributes fall back to 0 when an attribute cannot be resolved.
        val markdownConfig = MarkdownConfigFactory.create(chatView, AbilityLocator.scopeOf(this))
            .copy(
                textStyleConfig = TextStyleConfig(
                    quoteLineColor = AttrResolver.resolveInt(R.attr.a2d, chatView.context) ?: 0,
                    quoteLineWidth = DimenUtils.toPx(DpConverter.toDp(1)),
                    customLinkColor = AttrResolver.resolveInt(R.attr.a0p, chatView.context) ?: 0,
                    quoteIndent = DimenUtils.toPx(DpConverter.toDp(4)),
                ),
                paragraphSpace = DimenUtils.toPx(DpConverter.toDp(16)),
                textColor = AttrResolver.resolveInt(R.attr.a2d, chatView.context) ?: 0,
                codeCornerRadius = DimenUtils.toPx(DpConverter.toDp(12)),
                lineSpace = DimenUtils.toPx(DpConverter.toDp(4)),
                customSpaceConfig = if (SpacingExperiment.isEnabled()) CustomSpaceConfig(
                    type = CustomSpaceScene.V2,
                    slotConfigs = MapUtils.mapOf(
                        Pair(CustomSpaceType.V2_SPACE_HEADING_1, 20),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_2, 16),
                        Pair(CustomSpaceType.V2_SPACE_NATURAL_SEGMENT, 8),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_BETWEEN, 8),
                        Pair(CustomSpaceType.V2_SPACE_ITEM_BETWEEN, 4),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_EXTRA_TOP, 4)
                    ),
                ) else CustomSpaceConfig(
                    type = CustomSpaceScene.V2,
                    slotConfigs = MapUtils.mapOf(
                        Pair(CustomSpaceType.V2_SPACE_HEADING_1, 20),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_2, 16),
                        Pair(CustomSpaceType.V2_SPACE_NATURAL_SEGMENT, 12),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_BETWEEN, if (SpacingExperiment.isEnabled()) 12 else 8),
                        Pair(CustomSpaceType.V2_SPACE_ITEM_BETWEEN, 6),
                        Pair(CustomSpaceType.V2_SPACE_HEADING_EXTRA_TOP, 4)
                    ),
                ),
                headingTextSize = 1.4f,
            )

        // Messages in status 4 or 5, or a view still streaming, are rendered incrementally.
        if (!DeepThinkExperiment.isEnabled() ||
            (message == null || message.status != 5 && message.status != 4) && !chatView.markdownState.isStreaming
        ) {
            // Used when the experiment is off, or when the message is missing or in another status
            // and the view is not streaming. For example, status 3 with no stream in progress
            // binds the whole text here.
            MarkdownBinder.bind(
                chatView,
                text,
                markdownConfig,
                MarkdownEventListener(AbilityLocator.scopeOf(this), "think"),
                MarkdownLongClickListener(AbilityLocator.scopeOf(this)),
                MarkdownClickListener(AbilityLocator.scopeOf(this)),
                MarkdownTapListener(AbilityLocator.scopeOf(this)),
                MarkdownTextListener(AbilityLocator.scopeOf(this)),
                MarkdownLinkListener(AbilityLocator.scopeOf(this))
            )
            // Stops here so the streaming bind below only runs for the incremental case.
            return
        }
        // Streaming binding receives a listener from MarkdownConfigFactory instead of the "think"
        // event listener used by the full bind.
        chatView.bindStreaming(
            null,
            null,
            null,
            null,
            text,
            markdownConfig,
            MarkdownConfigFactory.createEventListener(AbilityLocator.scopeOf(this)),
            MarkdownLongClickListener(AbilityLocator.scopeOf(this)),
            MarkdownClickListener(AbilityLocator.scopeOf(this)),
            MarkdownTapListener(AbilityLocator.scopeOf(this)),
            MarkdownTextListener(AbilityLocator.scopeOf(this)),
            MarkdownLinkListener(AbilityLocator.scopeOf(this))
        )
    }

    /**
     * The chevron is updated immediately on both paths, before the expansion state is stored.
     */
    fun setExpanded(expanded: Boolean) {
        updateChevron(expanded)
        if (!this.chatAbilityEnabled) {
            val cardMessage = AbilityLocator.find(AbilityLocator.scopeOf(this), TakoCardAbility::class.java, null)
                ?.getCurrentMessage()
            val messageAbility = AbilityLocator.find(AbilityLocator.scopeOf(this), IMessageAbility::class.java, null)
            if (messageAbility != null) {
                var message: Message? = null
                // The message is copied before its expanded flag is set, so the object held by the
                // card ability is not changed here. With no card message, null is passed to
                // updateMessage.
                if (cardMessage != null) {
                    message = cardMessage.copy()
                    message.expanded = expanded
                }
                messageAbility.updateMessage(message, false, true)
            }
        } else {
            // Local path: the flag is changed on the held state and the views are redrawn through
            // applyState, without going through the message ability.
            val state = expandState ?: return
            state.updateFlag(expanded)
            applyState(state)
        }
    }

}
