/*
 * Binds a mixed answer card: a hint or deep-think area (textContainer), a reference list, the
 * markdown answer body and optional interaction and disclaimer children. onBind sets which
 * containers are visible from the item's state, hint, sources and text, and attaches child assems
 * according to several experiment flags. onViewCreated re-renders the answer text on each card
 * state emission, except while the item sits in the deep-think state. The class is also its own
 * source container, so source ids look up item.placeholderSources for stats, video lists and click
 * tracking. Touch points from lastTouch are tested against markdown spans to classify clicks.
 */
package com.ss.android.ugc.aweme.tako.botpage.cards.answer.mix

import common.AbilityLocator
import app.ui.AnswerFeatureGate
import common.AnswerTracker
import app.ui.AssemUtils
import common.CardBubbleView
import common.CardCheckBox
import app.ui.CardStats
import common.DefaultAssemProvider
import common.DensityUtils
import app.ui.DisclaimerConfig
import app.ui.DpConverter
import common.FeatureAssemProvider
import app.ui.InteractionConfigUtils
import common.InteractionTracker
import common.InteractiveFeatureFlag
import common.MarkdownSpan
import app.ui.NewThinkingPanelFlag
import app.ui.PlaceholderIdReader
import common.PlatformCalls
import app.ui.PrefetchSettings
import common.StringUtils
import app.ui.TakoAnswerMixItem
import app.ui.TakoCardTracker
import app.ui.TakoExperimentConfig
import common.TakoHapticInterceptOnTouchListener
import common.TakoLongPressListener
import app.ui.TakoRegenEnableFlag
import common.TakoScrollingOptExperiment
import common.TakoSourceContainerView
import common.TouchState
import common.ViewUtils
import common.hide
import common.isDisclaimerNeeded
import common.show

import android.text.SpannedString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.tako.botpage.cards.answer.messagedisclaimer.TakoMessageDisclamerAssem
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.botpage.components.deepthink.TakoDeepThinkAssem
import com.ss.android.ugc.aweme.tako.botpage.components.source.TakoReferenceAssem
import com.ss.android.ugc.aweme.tako.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoVideoItem

import java.util.ArrayList
import java.util.LinkedHashMap

import java.util.concurrent.atomic.AtomicBoolean

import kotlin.Pair
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

import online.lihon.tiktok.R

class TakoAnswerMixAssem : TakoAnswerBaseAssem<TakoAnswerMixItem>(), TakoSourceContainerView {

    companion object {
        @JvmField
        val globalFlag = AtomicBoolean(false)
    }

    /**
     * Each view lookup is deferred until first access and then cached for the life of this assem,
     * so rootView() must already be inflated when any of these is first read.
     */
    val textContainerLazy = lazy {
        rootView().findViewById<FrameLayout>(R.id.bs1)
    }
    val referenceContainerLazy = lazy {
        rootView().findViewById<FrameLayout>(R.id.bs2)
    }
    val answerTextLazy = lazy {
        rootView().findViewById<View>(R.id.bs0)
    }
    val disclaimerLazy = lazy {
        rootView().findViewById<View>(R.id.bs5)
    }
    /**
     * The experiment value is read once per assem instance; later changes to the experiment do not
     * affect an already created card.
     */
    val deepThinkEnabledLazy = lazy {
        TakoExperimentConfig.isDeepThinkEnabled()
    }

    /**
     * Unlike the lazy fields above, this getter searches the view tree on every access.
     */
    override val cardBubble: CardBubbleView
        get() = rootView().findViewById(R.id.blf)

    override val cardCheckBox: CardCheckBox?
        get() = rootView().findViewById(R.id.vqp)

    /**
     * If container is null, no touch or long-click listener is installed on either view.
     */
    override fun setupLongClick() {
        val container = container ?: return
        val isHighTier = TakoScrollingOptExperiment.isHighTier()
        // On high-tier devices haptics are switched off before the flags below are captured, so
        // those listeners start with false.
        if (isHighTier) {
            container.isHapticFeedbackEnabled = false
            bodyView?.isHapticFeedbackEnabled = false
        }
        // The current haptic setting is captured in a mutable ref that is shared with the
        // listener; the boolean passed first is true for the container and false for the body.
        val containerHapticEnabled = Ref.BooleanRef()
        containerHapticEnabled.element = container.isHapticFeedbackEnabled
        container.setOnTouchListener(TakoHapticInterceptOnTouchListener(true, this, containerHapticEnabled, isHighTier))
        bodyView?.let { bodyHost ->
            val bodyHapticEnabled = Ref.BooleanRef()
            bodyHapticEnabled.element = bodyHost.isHapticFeedbackEnabled
            bodyHost.setOnTouchListener(TakoHapticInterceptOnTouchListener(false, this, bodyHapticEnabled, isHighTier))
        }
        // Only the container receives the long-press listener; the body gets only the haptic touch
        // interceptor.
        container.setOnLongClickListener(TakoLongPressListener(this, 3))
    }

    override fun getLayoutRes(): Int {
        return R.layout.ftk
    }

    /**
     * Stores stats on the placeholder source keyed by sourceId; an unknown id or a null map makes
     * this a no-op.
     */
    override fun updateSourceStats(sourceId: String, stats: CardStats?) {
        val item = apiComponent?.item as TakoAnswerMixItem
        item.placeholderSources?.get(sourceId)?.stats = stats
    }

    /**
     * Only sources with sourceType 0 yield videos; any other type, a missing id or a null item
     * list returns an empty list.
     */
    override fun getVideoItems(sourceId: String): List<TakoVideoItem> {
        val item = apiComponent?.item as TakoAnswerMixItem
        return item.placeholderSources?.get(sourceId)?.takeIf { it.sourceType == 0 }?.itemList ?: emptyList()
    }

    /**
     * Handles only sourceType 0 sources, and both trackers use the first video of the source as
     * the clicked aweme.
     */
    override fun onSourceClick(sourceView: View, sourceId: String) {
        val item = apiComponent?.item as TakoAnswerMixItem
        item.placeholderSources?.get(sourceId)?.takeIf { it.sourceType == 0 }?.let { source ->
            val sharePairs = source.itemList?.map { it.awemeId } ?: return
            source.itemList?.firstOrNull()?.let { awemeTakoData ->
                val index = source.stats?.index
                val words = source.stats?.wordsPos
                // answerIndex is one-based and set only for multi-answer messages, so
                // selectedAnswerIndex 0 is reported as "1".
                AnswerTracker(
                    item.message.message.uuid,
                    enterParams = AbilityLocator.findAbility(this, IMessageAbility::class.java, null)?.getEnterParams(),
                    aid = awemeTakoData.awemeId,
                    index = index,
                    wordsPos = words,
                    answerType = if (item.message.message.isMultiAnswer) "multi_answer" else "default",
                    answerIndex = if (item.message.message.isMultiAnswer) (item.message.message.selectedAnswerIndex + 1).toString() else null
                ).track()
                // Each aweme id is paired with its position in the list, so ids [a, b, c] become
                // (a,0), (b,1), (c,2).
                TakoCardTracker.trackCard(
                    sourceView,
                    aid = awemeTakoData.awemeId,
                    sharePairs.mapIndexed { index, s -> s to index.toLong() },
                    aweme = awemeTakoData.aweme,
                    host = AbilityLocator.findHost(this),
                    itemList = source.itemList,
                    extras = LinkedHashMap<String, String>().apply {
                        // Index and word position are added only when stats carry them, while
                        // tako_style is always present.
                        source.stats?.index?.let { put("tako_index", it.toString()) }
                        source.stats?.wordsPos?.let { put("tako_words_pos", it.toString()) }
                        put("tako_style", "cover_number")
                    },
                    logExtra = null
                )
            }

        }

    }


    /**
     * Typed as nullable so callers use the show/hide helpers and safe calls when the layout lacks
     * the id.
     */
    val textContainer: FrameLayout?
        get() = textContainerLazy.value
    val isDeepThinkEnabled: Boolean
        get() = deepThinkEnabledLazy.value
    val referenceContainer: FrameLayout?
        get() = referenceContainerLazy.value

    override fun onViewCreated(v: View) {
        super.onViewCreated(v)
        // Sets a process-wide setting rather than per-card state, so it stays on after this card
        // is gone.
        PrefetchSettings.enablePrefetch = true
        AssemUtils.onAssemRealReallyCreate(this, null) {
            collectInBackground {
                // Every card state emission goes through the checks below before text is
                // re-rendered.
                cardStateFlow.collect { state ->
                    val autoExpand = TakoDeepThinkAutoExpandExperiment.isEnabled()
                    val item = apiComponent?.item
                    val meta = item?.message?.meta
                    // With auto-expand on, a deep-think item is skipped only while its meta has no
                    // thinkFirstPart and TakoDeepThinkGated does not gate it; otherwise rendering
                    // goes ahead during deep think.
                    if (autoExpand) {
                        val firstPart = meta?.thinkFirstPart
                        val gated = TakoDeepThinkGated.isGated(item)
                        if (firstPart == null && !gated) {
                            val isDeepThinkComplete = item?.state == Message.STATE_COMPLETE
                            if (!isDeepThinkComplete && (item?.state == TakoStateEnum.STATE_DEEP_THINK)) {
                                return@collect
                            }
                        }
                    } else {
                        // Without auto-expand, any emission while the item is in the deep-think
                        // state is skipped.
                        if (item?.state != Message.STATE_COMPLETE && item?.state == TakoStateEnum.STATE_DEEP_THINK)

                            return@collect
                    }
                    // After a text update, chart rendering waits 350 ms, which gives the new text
                    // time to lay out first.
                    onTextContentUpdate {
                        delay(350)
                        markdownUtils.tryRenderChart(1)
                    }
                }
            }
        }
    }

    override fun onBind(item: TakoAnswerMixItem) {
        super.onBind(item)
        bodyView?.let { markdownContent ->
            val params = markdownContent.layoutParams as ViewGroup.MarginLayoutParams
            params.marginStart = PlaceholderIdReader.getMargin()
            params.marginEnd = PlaceholderIdReader.getMargin()
            PlatformCalls.setLayoutParams(markdownContent, params)
        }
        // state 5: the answer is still in its deep-think stage
        if (AnswerFeatureGate.isEnabled() && item.state == 5) {
            // While in state 5, the deep-think child is attached only if a feature flag allows it,
            // and the references and answer body stay hidden.
            if (TakoExperimentConfig.isFeatureEnabled() || isDeepThinkEnabled) {
                AssemUtils.attachChild(this, TakoDeepThinkAssem::class, true, null)
            }
            textContainer.show()
            referenceContainer.hide()
            answerTextLazy.value.hide()
        } else {
            // With no hint the text container is hidden and no deep-think child is attached.
            if (item.hint.isNullOrEmpty()) {
                textContainer.hide()
            } else {
                // Here the deep-think child is also attached when AnswerFeatureGate is off, unlike
                // the state 5 branch.
                if (TakoExperimentConfig.isFeatureEnabled() || isDeepThinkEnabled || !AnswerFeatureGate.isEnabled()) {
                    AssemUtils.attachChild(this, TakoDeepThinkAssem::class, true, null)
                }
                textContainer.show()
            }
            // Multi-turn items under the new thinking panel always show references, whether or not
            // sources exist.
            if (NewThinkingPanelFlag.isEnabled() && item.multiTurn) {
                if (TakoExperimentConfig.isFeatureEnabled()) {
                    AssemUtils.attachChild(this, TakoReferenceAssem::class, true, null)
                }
                referenceContainer.show()
            } else {
                val sources = item.sources
                // Otherwise references need both a non-empty source list and a non-empty hint; for
                // example, sources present but hint empty hides them.
                val showSources = !sources.isNullOrEmpty() && !StringUtils.isNullOrEmpty(item.hint)
                if (showSources) {
                    if (TakoExperimentConfig.isFeatureEnabled()) {
                        AssemUtils.attachChild(this, TakoReferenceAssem::class, true, null)
                    }
                    referenceContainer.show()
                } else {
                    referenceContainer.hide()
                }
            }

            if (item.text.isNullOrEmpty()) {
                answerTextLazy.value.hide()
            } else {
                answerTextLazy.value.show()
                // bottom padding for the visible containers above the answer text
                if (InteractionConfigUtils.enableDelayMessageGroupPadding()) {
                    // This runs after visibility was set above in the same bind, so only
                    // containers shown for this item get the 8 dp bottom padding; their other
                    // paddings are kept.
                    if (textContainer?.isVisible == true) {
                        textContainer?.setPadding(
                            (textContainer?.paddingStart ?: 0),
                            (textContainer?.paddingTop ?: 0),
                            (textContainer?.paddingEnd ?: 0),
                            DpConverter.toPx(DensityUtils.dp(8))
                        )
                    }
                    if (referenceContainer?.isVisible == true) {
                        referenceContainer?.setPadding(
                            (referenceContainer?.paddingStart ?: 0),
                            (referenceContainer?.paddingTop ?: 0),
                            (referenceContainer?.paddingEnd ?: 0),
                            DpConverter.toPx(DensityUtils.dp(8))
                        )
                    }
                    answerTextLazy.value?.let { ViewUtils.applyCollapse(0, it) }
                }

            }
        }
        // The interaction block runs when deep think is enabled, or when the feature is on and
        // TakoRegenEnableFlag is off.
        if (isDeepThinkEnabled || (TakoExperimentConfig.isFeatureEnabled() && !TakoRegenEnableFlag.isEnabled())) {
            val message = item.message
            // The disclaimer view and interaction children appear only for interactive messages
            // that InteractionTracker has not recorded as handled for this host; once handled, the
            // view is hidden on the next bind.
            if (message.meta.interactive && !InteractionTracker.isHandled(AbilityLocator.findHost(this), message.message)) {
                disclaimerLazy.value?.show()
                if (InteractiveFeatureFlag.isEnabled()) {
                    AssemUtils.attachChild(this, FeatureAssemProvider.assemClass(), true, null)
                }
                AssemUtils.attachChild(this, DefaultAssemProvider.assemClass(), true, null)
            } else {
                disclaimerLazy.value?.hide()
            }
        }
        // The message disclaimer child needs the feature or deep think, the disclaimer config, the
        // meta disclaimer flag and isDisclaimerNeeded all to be true.
        if (TakoExperimentConfig.isFeatureEnabled() || isDeepThinkEnabled) {
            if (DisclaimerConfig.isEnabled()) {
                val message = item.message
                if (message.meta.disclaimer && message.message.isDisclaimerNeeded()) {
                    AssemUtils.attachChild(this, TakoMessageDisclamerAssem::class, true, null)
                }
            }
        }
    }

    override fun updateBubbleMargins() {
        super.updateBubbleMargins()
    }

    override fun lifecycleCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Returns itself because this class implements TakoSourceContainerView; the source methods
     * above serve its children.
     */
    override fun sourceContainer(): TakoSourceContainerView {
        return this
    }

    /**
     * Returns the last recorded touch, which both hit-test methods below read for their
     * coordinates.
     */
    override fun touchState(): TouchState? {
        return lastTouch()
    }

    /**
     * 检测点击是否位于视频组内。
     *
     * 遍历内容中的 MarkdownSpan，找出 **tag 为 "video-group" 或 tag == "enhanced_video"** 的范围，
     * 然后将气泡触摸点 (clickX, clickY) 由垂直位置换算为字符偏移，
     * 判断触摸点是否落在某个视频组范围 [start, end] 之内。
     */
    fun isClickOnVideoGroup(): Boolean {
        val body = bodyView ?: return false
        val builder = body.markdownContent?.build()
        val spans = builder?.getSpans(0, builder.length, MarkdownSpan::class.java)
        val videoGroups = spans?.filter { it.tag == "video-group" || it.tag == "enhanced_video" } ?: emptyList()
        // Returning early avoids the layout lookup when the body has no video spans.
        if (videoGroups.isEmpty()) {
            return false
        }
        val layout = body.layout ?: return false
        // Without a recorded touch both coordinates fall back to 0, so the test uses the start of
        // the first line.
        val line = layout.getLineForVertical(lastTouch()?.clickY?.toInt() ?: 0)
        val offset = PlatformCalls.getOffsetForHorizontal(layout, line, lastTouch()?.clickX ?: 0f)
        val text = SpannedString.valueOf(body.text)
        return videoGroups.firstOrNull {
            val start = text.getSpanStart(it)
            val end = text.getSpanEnd(it)
            // getSpanStart and getSpanEnd return -1 for a span not attached to body.text, so such
            // spans are skipped; for example, a span covering offsets 10 to 25 matches a touch
            // that maps to offset 18.
            start >= 0 && end >= 0 && start <= offset && offset <= end
        } != null
    }

    // true when the touch point lies outside every markdown span of the body
    override fun isClickOutsideMarkdownSpans(): Boolean {
        // A missing body or layout counts as not outside, so returns false.
        val body = bodyView ?: return false
        val builder = body.markdownContent?.build()
        val spans = builder?.getSpans(0, builder.length, MarkdownSpan::class.java)
        val ranges = ArrayList<Pair<Int, Int>>()
        // Span positions are looked up in body.text rather than in the built content; a span not
        // found there gives (-1, -1), which never contains a touch offset.
        spans?.forEach {
            val start = SpannedString.valueOf(body.text).getSpanStart(it)
            val end = SpannedString.valueOf(body.text).getSpanEnd(it)
            ranges.add(Pair(start, end))
        }
        val layout = body.layout ?: return false
        val line = layout.getLineForVertical(lastTouch()?.clickY?.toInt() ?: 0)
        val offset = PlatformCalls.getOffsetForHorizontal(layout, line, lastTouch()?.clickX ?: 0f)
        // Ranges are inclusive at both ends; with no spans at all the list is empty and the click
        // counts as outside.
        return ranges.firstOrNull { (start, end) -> start <= offset && offset <= end } == null
    }
}
