/*
 * Shows a collapsible "deep think" block inside a chat answer cell: a title, an arrow icon and a
 * markdown body whose expanded state is stored per message in MessageFlagStorage. onViewCreated
 * looks up the views and prepares the markdown bundle. onBind then starts coroutine tasks over the
 * item's state flow and the recreate flow, and bindWithData renders the text and applies the
 * expand state. lastExpanded is the state shared by bindWithData, animateExpandState and unBind:
 * while it is null, the next expand state is applied instantly instead of animated. The
 * start-analysis event is guarded by a stored per-message flag, and a "print_all" finish is
 * guarded by an AnalysisRecords key.
 */
package com.ss.android.ugc.airemix.impl.chatpage.messages.cell.answer.deepthink

import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnalysisRecords
import app.ui.AnalysisTracker
import app.ui.AnimHolder
import app.ui.ActionApiFactory
import app.ui.AnalysisTrackerFactory
import app.ui.BindFallbackTask
import app.ui.BooleanRef
import app.ui.ChatItem4
import app.ui.ChatMessage2
import app.ui.CoTContentA
import app.ui.CoTContentB
import app.ui.CoroutineJob
import app.ui.CoroutineLauncher
import app.ui.CollapseListener
import app.ui.CollapseUpdateListener
import app.ui.CollectActionTask
import app.ui.CollectStateTask
import app.ui.DeepThinkClickListener
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.EventParams3
import app.ui.ExpandListener
import app.ui.ExpandUpdateListener
import app.ui.ExtraFactory
import app.ui.FeatureFlags52
import app.ui.InterpolatorFactory
import app.ui.IntRef
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListPositionUtils
import app.ui.MarkdownBundle
import app.ui.MarkdownRenderConfig
import app.ui.MarkdownView
import app.ui.MessageFlagStorage
import app.ui.MessageRenderInfo
import app.ui.PersistExpandedTask
import app.ui.RenderConfigFactory
import app.ui.StringBuilderUtils
import app.ui.StyleFactory
import app.ui.TuxIconParams
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.AssemBindable
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.agilelogger.ALog
import com.ss.android.ugc.airemix.api.IAIRemixService
import com.ss.android.ugc.airemix.api.service.ICreativeMarkdownService
import com.ss.android.ugc.airemix.impl.chatpage.sendmessage.api.AIRemixMessageActionApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

/**
 * Bound as a reused UI slot for ChatItem4; the view references below stay null until onViewCreated
 * runs, so each method that touches them null-checks first.
 */
class DeepThinkContentAssem : ReusedUISlotAssem<DeepThinkContentAssem>(), AssemBindable<ChatItem4> {
    var contentLayout: LinearLayout? = null
    var titleView: TuxTextView? = null
    var iconView: TuxIconView? = null
    var expandContainer: FrameLayout? = null
    var markdownView: MarkdownView? = null

    /**
     * Used instead of animHolderLazy when driverOptimizeSwitch is zero or above; unBind and LJJI
     * create it on demand.
     */
    var animHolder: AnimHolder? = null

    /**
     * Read once at construction and never reassigned, so the choice between animHolderLazy and
     * animHolder stays fixed for this instance, which is what keeps the !! in unBind and LJJI from
     * failing.
     */
    val driverOptimizeSwitch: Int = FeatureFlags52.value

    /**
     * Non-null only when driverOptimizeSwitch is negative; the AnimHolder is then built on first
     * access.
     */
    val animHolderLazy = if (driverOptimizeSwitch < 0) {
        LazyFactory.create {
            AnimHolder()
        }
    } else {
        null
    }

    /** Last item passed to [bindWithData]. */
    var boundItem: ChatItem4? = null

    /**
     * bindJob collects the item state and actionJob the recreate flow; unBind cancels both and
     * clears them.
     */
    var bindJob: CoroutineJob? = null
    var actionJob: CoroutineJob? = null
    /**
     * Shared by the expand and collapse paths so that a new toggle can cancel the animation still
     * running.
     */
    var expandAnimator: ValueAnimator? = null

    /** Last expanded state applied to the view — used to skip redundant animations. */
    var lastExpanded: Boolean? = null

    /**
     * Reset to false on every onBind.
     */
    var isReady: Boolean = false

    /**
     * Each LazyValue wraps a factory built with this assem; the factory runs on first .value
     * access, not at construction.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val styleLazy: LazyValue<Any?> =
        LazyFactory.create(StyleFactory(this) as () -> Any?)

    var markdownConfig: MarkdownBundle? = null

    /**
     * Gets its renderInfo in onBind and is passed twice to each markdown render call in
     * bindWithData.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val renderConfig: LazyValue<MarkdownRenderConfig?> =
        LazyFactory.create(RenderConfigFactory(this) as () -> MarkdownRenderConfig?)

    /**
     * Its recreate flow, when present, is collected into actionJob in onBind.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val actionApi: LazyValue<AIRemixMessageActionApi?> =
        LazyFactory.create(ActionApiFactory(this) as () -> AIRemixMessageActionApi?)

    @Suppress("RemoveExplicitTypeArguments")
    val extraLazy: LazyValue<Any?> =
        LazyFactory.create(ExtraFactory(this) as () -> Any?)

    /**
     * Consulted by reportFinishAnalysis to check whether a message uuid is still analyzing and to
     * end that analysis.
     */
    @Suppress("RemoveExplicitTypeArguments")
    val analysisTracker: LazyValue<AnalysisTracker?> =
        LazyFactory.create(AnalysisTrackerFactory(this) as () -> AnalysisTracker?)

    override fun dr(): Int = 2063925397

    /**
     * Accepts any data, including null.
     */
    override fun bb(data: Any?): Boolean = true

    /**
     * Reports the start event only for the streaming mind-chain scene and only while the message
     * has no stored start flag, so each uuid is reported once.
     */
    suspend fun reportStartAnalysis(message: ChatMessage2?) {
        if (message == null) return
        if (message.getScene() != "ic_remix_ai_mind_chain_streaming") return
        if (MessageFlagStorage.queryFlag(message.getUuid(), "ai_remix_recreate_start_analysis_reported") != null) return

        val eventTracker = pluggableSpi(IAIRemixService::class.java)?.getEventReporter()
        if (eventTracker != null) {
            eventTracker.track(
                EventParams3(),
                "ttcrt_recreate_start_analysis"
            )
        }

        // The flag is written even when no event reporter is available, so a missing service still
        // suppresses later attempts for this uuid.
        MessageFlagStorage.setFlag(
            message.getUuid(),
            message.getConversationId(),
            "ai_remix_recreate_start_analysis_reported",
            "1"
        )
    }

    /**
     * Sends the finish event only while analysisTracker says this uuid is still analyzing, then
     * ends that analysis. Example: LJJI passes "leave_chat", which is never checked against
     * AnalysisRecords, whereas "print_all" is skipped if its record key was already marked.
     */
    fun reportFinishAnalysis(message: ChatMessage2?, finishType: String) {
        if (message == null) return
        if (message.getScene() != "ic_remix_ai_mind_chain_streaming") return

        val tracker = analysisTracker.value
        if (tracker == null || !tracker.isAnalyzing(message.getUuid())) return

        if (finishType == "print_all") {
            val recordKey = "finish_analysis_reported_" + message.getUuid()
            val records = AnalysisRecords.isReported(recordKey)
            if (records) return
        }

        val eventTracker = pluggableSpi(IAIRemixService::class.java)?.getEventReporter()
        if (eventTracker != null) {
            eventTracker.track(
                EventParams3().also { it.putParam("finish_type", finishType) },
                "ttcrt_recreate_finish_analysis_result"
            )
        }

        val trackerRef = analysisTracker.value
        if (trackerRef != null) {
            trackerRef.finishAnalysis(message.getUuid())
        }

        // The record is marked after the event and finishAnalysis, so a second "print_all" for the
        // same uuid stops at the check above.
        if (finishType == "print_all") {
            val recordKey = "finish_analysis_reported_" + message.getUuid()
            AnalysisRecords.markReported(recordKey, true)
        }
    }

    /**
     * Launches PersistExpandedTask for the message of boundItem; nothing is launched when no item
     * carrying a chat message has been bound.
     */
    fun persistExpandedState(uuid: String, expanded: Boolean) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("DeepThinkContentAssem", StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("updateExpandedState: ").append(uuid).append(", ").append(expanded)))
        val message = boundItem?.getPayload()?.chatMessage ?: return
        CoroutineLauncher.launch(lifecycleScope, null, null, PersistExpandedTask(
            message,
            expanded,
            null
        ), 3)
    }

    /**
     * A null title is shown as empty text; the assignment is skipped when the view already shows
     * the same string.
     */
    fun setTitle(title: String?) {
        val view = titleView ?: return
        val text = title ?: ""
        val current = view.text
        if (current != null && current.toString() == text) return
        view.text = text
    }

    /**
     * Applies an expanded or collapsed state to expandContainer. A null shouldExpand is replaced
     * by the opposite of the stored flag, so a stored "1" yields a collapse. When lastExpanded is
     * null the state is set instantly through visibility; otherwise a 240 ms height animation
     * runs.
     */
    suspend fun animateExpandState(item: ChatItem4, shouldExpand: Boolean?) {
        val msg = item.getPayload()?.chatMessage ?: return
        val expanded = shouldExpand ?: !loadExpandedState(msg)
        val firstBind = lastExpanded == null

        // Bottom padding is 12dp when expanded and 20dp when collapsed, converted to pixels and
        // reapplied only when it differs from the current value.
        val padBottom = DimenUtils.roundToPx(DpConverter.dpToPx(
            if (expanded) 12 else 20
        ))
        val cl = contentLayout
        if (cl != null && cl.paddingBottom != padBottom) {
            cl.setPadding(cl.paddingLeft, cl.paddingTop, cl.paddingRight, padBottom)
        }

        // Without the container, only the padding is updated.
        val ec = expandContainer ?: return
        if (!firstBind) {
            val itemId = item.getItemId()
            // Cancelling first keeps two animators from writing the container height at the same
            // time.
            if (expandAnimator?.isRunning == true) {
                expandAnimator?.cancel()
            }

            // Walk up from the view to find the nearest ancestor RecyclerView.
            var scrollView: View? = LJJIZ()
            var rv: RecyclerView? = null
            while (scrollView != null) {
                val parent = scrollView.parent
                if (parent is RecyclerView) {
                    rv = parent
                    break
                }
                if (parent is View) {
                    scrollView = parent
                    continue
                }
                // The walk stops at a parent that is not a View, which leaves rv null.
                break
            }

            // Walk up to find the first child of rv that is an ancestor of this view.
            var anchorChild: View? = null
            // With no RecyclerView ancestor, anchorChild stays null and both values reach the
            // update listeners as null.
            if (rv != null) {
                var up: View? = LJJIZ()
                while (up != null) {
                    val parent = up.parent
                    if (parent === rv) {
                        anchorChild = up
                        break
                    } else if (parent is View) {
                        up = parent
                    } else {
                        break
                    }
                }
            }

            updateArrowIcon(shouldExpand = !expanded)
            if (expanded) {
                // Measuring with the exact width of LJJIZ() and an unbounded height gives the
                // body's natural height. For example, a body that wraps to 300px yields a
                // targetHeight of 300, and the animation grows from 0 to 300.
                ec.measure(
                    View.MeasureSpec.makeMeasureSpec(LJJIZ().width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val targetHeight = ec.measuredHeight
                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("DeepThinkContentAssem", StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("expandInfoContainer: targetHeight=").append(targetHeight)))
                // The height is zeroed before the animator starts so the first frame matches the
                // start value of 0 passed to ofInt.
                ec.layoutParams.height = 0
                ViewUtils.updateLayoutParams(ec, ec.layoutParams)

                // These holders are shared by the two listeners of one animation; cancelled lets
                // the end listener and the update listener see the same flag.
                val heightRef = IntRef()
                val maybeNeedsScroll = BooleanRef()
                val anchorDelta = IntRef()
                val animator = ValueAnimator.ofInt(0, targetHeight).setDuration(240L)
                val cancelled = BooleanRef()
                animator.addListener(ExpandListener(ec, this, itemId, cancelled))
                animator.addUpdateListener(ExpandUpdateListener(
                    heightRef, this, ec, rv, anchorChild, maybeNeedsScroll, anchorDelta, cancelled
                ))
                animator.interpolator = InterpolatorFactory.createInterpolator()
                animator.start()
                expandAnimator = animator
            } else {
                // Uses the current measured height and falls back to a fresh measurement when it
                // is 0, for example when the container has never been laid out.
                val startHeight = ec.measuredHeight.takeIf { it > 0 }
                    ?: run {
                        ec.measure(
                            View.MeasureSpec.makeMeasureSpec(LJJIZ().width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        ec.measuredHeight
                    }

                ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("DeepThinkContentAssem", StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("collapseInfoContainer: initialHeight=").append(startHeight)))
                // On this path heightRef starts at startHeight, while on the expand path it starts
                // at its default.
                val heightRef = IntRef().apply { element = startHeight }
                val maybeNeedsScroll = BooleanRef()
                val anchorDelta = IntRef()
                val animator = ValueAnimator.ofInt(startHeight, 0).setDuration(240L)
                val cancelled = BooleanRef()
                animator.addListener(CollapseListener(ec, this, itemId, cancelled))
                animator.addUpdateListener(CollapseUpdateListener(
                    heightRef, this, ec, rv, anchorChild, maybeNeedsScroll, anchorDelta, cancelled
                ))
                animator.interpolator = InterpolatorFactory.createInterpolator()
                animator.start()
                expandAnimator = animator
            }
        } else {
            // This is the first application after a bind or after empty content: any animator is
            // cancelled, and the container is shown or hidden without animation.
            expandAnimator?.cancel()
            ViewUtils.setViewVisibility(if (expanded) View.VISIBLE else View.GONE, ec)
            updateArrowIcon(shouldExpand = expanded)
        }
    }

    /**
     * Only the stored value "1" counts as expanded; a null message, or a missing or different
     * flag, gives false.
     */
    suspend fun loadExpandedState(message: ChatMessage2?): Boolean {
        if (message == null) return false
        val value = MessageFlagStorage.queryFlag(
            message.getUuid(),
            "ai_remix_think_expanded"
        )
        return value == "1"
    }

    /**
     * Sets a tinted 12dp by 12dp icon, choosing one of two icon resources by shouldExpand.
     */
    fun updateArrowIcon(shouldExpand: Boolean) {
        val icon = iconView ?: return
        icon.setTuxIcon(TuxIconParams().also {
            it.iconRes = if (shouldExpand) 2130772941 else 2130772930
            it.tintColorRes = 2131100655
            it.iconWidth = DimenUtils.roundToPx(DpConverter.dpToPx(12))
            it.iconHeight = DimenUtils.roundToPx(DpConverter.dpToPx(12))
        })
        ViewUtils.setAlpha(icon, 0f)
    }

    /**
     * Renders [thinkContent] in [markdownView] and applies the expand state for [item].
     * Empty content hides the whole cell.
     */
    suspend fun bindWithData(item: ChatItem4, thinkContent: String, thinkTitle: String?, isStreaming: Boolean, isExpanded: Boolean) {
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("DeepThinkContentAssem", StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("bindWithData: isStreaming=").append(isStreaming).append(", isExpanded=").append(isExpanded).append(", thinkTitle=").append(thinkTitle).append(", thinkContent=").append(thinkContent)))
        // Besides hiding the cell, empty content clears lastExpanded, so the next non-empty
        // content applies its expand state without animation.
        if (thinkContent.isEmpty()) {
            ViewUtils.setVisibility(View.GONE, LJJIZ())
            boundItem = item
            this.lastExpanded = null
            return
        }
        ViewUtils.setVisibility(View.VISIBLE, LJJIZ())
        setTitle(thinkTitle)
        item.getItemId()
        if (thinkContent.isEmpty()) {
            val ec = expandContainer
            ec?.let { ViewUtils.setViewVisibility(View.GONE, it) }
        } else {
            val mv = markdownView
            val cfg = markdownConfig
            // Nothing is rendered until onViewCreated has found the markdown view and created
            // markdownConfig through the markdown service.
            if (mv != null && cfg != null) {
                // Streaming content is rendered directly through MarkdownView.renderMarkdown.
                // Finished content goes through the pluggable markdown service, and rendering is
                // skipped when that service is absent.
                if (isStreaming) {
                    MarkdownView.renderMarkdown(
                        mv, null, thinkContent, cfg,
                        renderConfig.value, renderConfig.value
                    )
                } else {
                    pluggableSpi(ICreativeMarkdownService::class.java)?.renderMarkdown(
                        mv, thinkContent, cfg,
                        renderConfig.value, renderConfig.value
                    )
                }
            }
        }
        // Trace: after onBind, lastExpanded is null, so a first call with isExpanded=true reaches
        // animateExpandState, which sees null and shows the container instantly. A later call with
        // false differs from the stored true and animates the collapse. lastExpanded is updated
        // only after that call returns.
        if (this.lastExpanded != isExpanded) {
            animateExpandState(item, isExpanded)
        } else {
            updateArrowIcon(shouldExpand = isExpanded)
        }
        this.lastExpanded = isExpanded
        boundItem = item
    }

    /**
     * Cancels the previous state collection, fills the render info, and resets lastExpanded and
     * isReady so that the new item starts from a first-bind state.
     */
    override fun onBind(data: Any?) {
        val item = data as ChatItem4
        ALog.com_ss_android_agilelogger_ALog_com_ss_android_ugc_aweme_lancet_AlogLancet_alogD("DeepThinkContentAssem", StringBuilderUtils.build(app.ui.StringBuilderUtils.newBuilder().append("onBind: ").append(item)))
        bindJob?.cancel(null)
        val message = item.getPayload()?.chatMessage
        // messageId falls back to the item id when the payload has no chat message.
        renderConfig.value?.let {
            it.renderInfo = MessageRenderInfo(
                messageId = message?.getUuid() ?: item.getItemId(),
                conversationId = message?.getConversationId(),
                position = ListPositionUtils.findPosition(LJJIZ())
            )
        }
        lastExpanded = null
        isReady = false
        val content = item.getState()
        val stateFlow = content?.flow
        // Without a state flow only BindFallbackTask runs; no click listener, state collection or
        // action collection is set up.
        if (stateFlow == null) {
            CoroutineLauncher.launch(lifecycleScope, null, null, BindFallbackTask(
                this,
                item,
                null
            ), 3)
            return
        }
        contentLayout?.let { ViewUtils.bindClickListener(DeepThinkClickListener(this, item), it) }
        bindJob = CoroutineLauncher.launch(lifecycleScope, null, null,
            CollectStateTask(stateFlow, item, this, null), 3)
        // actionJob stays null when there is no action API or it returns no recreate flow.
        actionJob = actionApi.value?.getRecreateFlow()?.let {
            CoroutineLauncher.launch(lifecycleScope, null, null, CollectActionTask(
                it,
                item,
                this,
                null
            ), 3)
        }
    }

    override fun dh(viewHolder: ViewHolder2?, payloads: List<Any?>) {
        onBind(viewHolder)
    }

    override fun onViewCreated(view: View) {
        // The root starts hidden and is shown by bindWithData only for non-empty content.
        ViewUtils.setVisibility(View.GONE, LJJIZ())
        contentLayout = view.findViewById(2131368803)
        titleView = view.findViewById(2131398532)
        iconView = view.findViewById(2131378404)
        expandContainer = view.findViewById(2131368802)
        val markdown = view.findViewById<MarkdownView>(2131382043)
        // The markdown bundle is created once per assem and only when the view has a context and
        // the markdown service exists, while initView runs on every view creation.
        markdown?.let { mv ->
            mv.context?.let { ctx ->
                pluggableSpi(ICreativeMarkdownService::class.java)?.let { service ->
                    if (markdownConfig == null) {
                        markdownConfig = service.createBundle(ctx)
                    }
                    service.initView(ctx, mv)
                }
            }
        }
        markdownView = markdown
    }

    override fun Qh() {}

    /**
     * Clearing lastExpanded makes the next bind apply its state instantly, and cancelling the
     * animators stops pending height updates after unbinding.
     */
    override fun unBind() {
        bindJob?.cancel(null)
        bindJob = null
        markdownView?.release()
        expandAnimator?.cancel()
        expandAnimator = null
        lastExpanded = null
        // Picks the holder the same way as LJJI; with a non-negative switch it creates animHolder
        // if it is missing.
        val holder = if (driverOptimizeSwitch < 0) animHolderLazy!!.value else {
            if (animHolder == null) animHolder = AnimHolder()
            animHolder!!
        }
        holder.animator?.cancel()
        holder.animator = null
        actionJob?.cancel(null)
        actionJob = null
    }

    /**
     * Cancels the holder's animator. When the bound item's current state value is CoTContentB or
     * CoTContentA, it also reports the finish with type "leave_chat".
     */
    override fun LJJI() {
        val holder = if (driverOptimizeSwitch < 0) animHolderLazy!!.value else {
            if (animHolder == null) animHolder = AnimHolder()
            animHolder!!
        }
        holder.animator?.cancel()
        holder.animator = null
        val item = boundItem
        val state = item?.getState()
        val stateFlow = state?.flow?.value
        if (stateFlow is CoTContentB || stateFlow is CoTContentA) {
            reportFinishAnalysis(boundItem?.getPayload()?.chatMessage, "leave_chat")
        }
    }

    override fun Yc(state: Any?) {}
}
