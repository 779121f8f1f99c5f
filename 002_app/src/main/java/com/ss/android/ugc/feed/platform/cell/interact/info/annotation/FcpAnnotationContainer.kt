/*
 * Collects annotation labels from the child assems of a feed cell and shows the visible ones in
 * one lazily created text view, joined by " · " and kept to about two lines by cutting the last
 * label where it wraps. Children report visibility through updateComponentVisibility, which fills
 * visibleTags. onAnnotationUpdate, onAnnotationReset and onElementVisibilityChanged then call
 * requestRender, which either renders at once or posts one coalesced RenderRunnable guarded by
 * dirty. Cell lifecycle events such as selection, reuse, scroll, play state and recycle are
 * forwarded to the children that are FeedCellListeners, and onFcpPolicy wraps child priority
 * protocols and hands them to the InteractAreaFcpAbility. onViewCreated loads the child assems
 * once, onBind and onCellSelected post the trigger runnable through scheduleTrigger, and unBind
 * clears the per-item state so the next bind starts fresh.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.annotation

import shared.AbilityBinder
import shared.AbilityBinding
import shared.AbilityHost
import shared.AbilityLoadListener
import shared.AbilityLoadMode
import shared.AbilityLocator
import shared.AnnotationOrder
import shared.AnnotationPerfSettings
import shared.AnnotationPerformanceSettings
import shared.AnnotationLabel
import shared.AnnotationTriggerRunnable
import shared.ArrayHelper
import shared.AssemListLoader
import shared.AssemLoader
import shared.AssemOwner
import shared.AssemViewModels
import shared.AutoDubbingSettings
import shared.ClassReferences
import shared.CollectionHelper
import shared.CommonAbilityLoader
import shared.ComponentNode
import shared.ComponentVisibilityCallback
import shared.DecisionTracker
import shared.EmptySetSingleton
import shared.EventIds
import shared.FcpAbilityLoader
import shared.FcpPolicy
import shared.FcpPolicyAware
import shared.FeedCellComponent
import shared.FeedCellListener
import shared.InfoBarConfig
import shared.InfoBarHost
import shared.InfoBarHostWrapper
import shared.InfoBarListener
import shared.KeyOrderComparator
import shared.LabelColors
import shared.LabelListProvider
import shared.LabelProvider
import shared.LabelSpans
import shared.LayoutAbilityLoader
import shared.LazyFactory
import shared.LazyValue
import shared.ListenerDispatcher
import shared.MainHandler
import shared.ObserveSettings
import shared.ObserverHandle
import shared.PerfMonitor
import shared.PerfTracker
import shared.PriorityDataLookup
import shared.PriorityVisibilityCallback
import shared.ProvidedAbility
import shared.RenderRunnable
import shared.RotationAnimator
import app.ui.ScopeChecker
import shared.ScopeOwner
import shared.SupervisorLookup
import shared.TextLayouts
import shared.TrackedMethod
import shared.VideoChangeObserver
import shared.VideoViewModelDefaults
import shared.ViewHelper
import shared.ViewModelObservers
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ad.feed.product.IAdAssemService
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdAIGCBottomLabelTriggerAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.feed.platform.ab.AnnotationContainerPerfConfig
import com.ss.android.ugc.feed.platform.ab.AnnotationContainerPerformanceData
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFcpAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaLayoutAbility
import com.ss.android.ugc.feed.platform.cell.interact.decision.BaseFcpDecisionContainer
import com.ss.android.ugc.feed.platform.cell.interact.info.annotation.api.ComponentElementChangeAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AIGCBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AutoDubbingConsumptionLabelAssemV2
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.HeatingBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.SeriesPurchaseBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.componentmanager.protocol.FcpContainerProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class FcpAnnotationContainer :
    BaseFcpDecisionContainer(),
    FeedCellComponent,
    FcpContainerProtocol,
    FcpPolicyAware,
    ComponentElementChangeAbility,
    AnnotationContainerAbility,
    AssemOwner,
    AbilityHost,
    AbilityBinder,
    ScopeOwner {

    /**
     * Cached InteractAreaFcpAbility used by onFcpPolicy when currentTag is not negative; filled
     * from AbilityLocator on the first policy that has priorities to push.
     */
    @JvmField
    var livePlayer: InteractAreaFcpAbility? = null
    /**
     * Cached layout ability read by render to size a newly created text view; stays null and is
     * looked up again if AbilityLocator finds nothing.
     */
    @JvmField
    var interactAreaLayoutAbility: InteractAreaLayoutAbility? = null
    /**
     * Cached ability that onViewCreated registers this container with when currentTag is not
     * negative.
     */
    @JvmField
    var interactAreaCommonAbility: InteractAreaCommonAbility? = null
    @JvmField
    var rotationAnimator: RotationAnimator? = null
    /**
     * Created by render on the first render with a visible tag and added to the container view;
     * unBind only blanks its text, so the same view is reused across binds.
     */
    @JvmField
    var annotationTextView: TuxTextView? = null
    /**
     * Aid of the item a trigger was last posted for while fcpWinnerTime is on; scheduleTrigger
     * skips a repeat for the same aid, and unBind resets it under the same flag.
     */
    @JvmField
    var lastAid: String? = null
    /**
     * Set by scheduleTrigger when coalesceTriggerPost is on, so further calls post nothing while
     * it is true; unBind clears it together with removing the queued runnable.
     */
    @JvmField
    var canScroll = false
    /**
     * Handle returned by ViewModelObservers.observe in onBind; unBind disposes it and drops the
     * reference.
     */
    @JvmField
    var subscription: ObserverHandle? = null
    /**
     * Makes onViewCreated load the child assem list only once for the life of this instance, even
     * if the view is created again.
     */
    @JvmField
    var canScrollInit = false
    /**
     * Set by requestRender when it posts a RenderRunnable under renderCoalesce; while true,
     * further requests are dropped. unBind resets it so a new item can post again.
     */
    @JvmField
    var dirty = false

    /**
     * Read once at construction; a negative value selects the lazy ability loaders, and any other
     * value selects the cached fields with AbilityLocator lookups.
     */
    @JvmField
    val currentTag: Int = AbilityLoadMode.MODE

    /**
     * Used only by onDecisionResult as the target of a perf record.
     */
    @JvmField
    val eventHolder: DecisionTracker = DecisionTracker()

    /**
     * Built only when currentTag is negative and null otherwise; every dereference with !! below
     * sits behind the same test, so the null case is never read.
     */
    @JvmField
    val lazyCommon: LazyValue<InteractAreaCommonAbility?>? =
        if (currentTag < 0) LazyFactory.create(CommonAbilityLoader(this)) else null

    @JvmField
    val lazyFcp: LazyValue<InteractAreaFcpAbility?>? =
        if (currentTag < 0) LazyFactory.create(FcpAbilityLoader(this)) else null

    @JvmField
    val lazyLayout: LazyValue<InteractAreaLayoutAbility?>? =
        if (currentTag < 0) LazyFactory.create(LayoutAbilityLoader(this)) else null

    /**
     * VideoViewModel resolved on first access; onBind subscribes a VideoChangeObserver to it.
     */
    @JvmField
    val viewModel: LazyValue<VideoViewModel> =
        AssemViewModels.lazyViewModel(this, ClassReferences.of(VideoViewModel::class.java), VideoViewModelDefaults.INSTANCE)

    /**
     * Keys of child components that last reported themselves visible. render shows only labels
     * whose key is here, and an empty set makes requestRender and render return at once.
     */
    @JvmField
    val visibleTags: MutableSet<String> = LinkedHashSet()
    /**
     * One-shot callbacks keyed by node key: registerVisibilityCallback stores one, and
     * updateComponentVisibility invokes and removes it on the next visibility report for that key.
     */
    @JvmField
    val pendingCallbacks = ConcurrentHashMap<String, Function1<Boolean, Unit>>()

    /**
     * Stays true until the first onBind that runs while ObserveSettings is enabled. Until then,
     * onCellSelected leaves trigger scheduling to that observation path.
     */
    @JvmField
    var isFirstShow = true

    /**
     * A single instance, so unBind's removeCallbacks can cancel exactly the runnable that
     * scheduleTrigger posted.
     */
    @JvmField
    val coalesceRunnable: AnnotationTriggerRunnable = AnnotationTriggerRunnable(this)

    /**
     * Read once at construction; true only when the perf config exists and has enable set. It
     * chooses getAssemSupervisor over SupervisorLookup.find when events are forwarded to children.
     */
    @JvmField
    val enabledFlag: Boolean = (AnnotationPerfSettings.CONFIG.value as AnnotationContainerPerfConfig?).let { value ->
        value != null && value.enable
    }

    /**
     * Last sorted list of labels written to the view. An internal render with an equal list
     * returns early. unBind sets it to null, which never equals a freshly built list, so the next
     * render always redraws.
     */
    @JvmField
    var lastItems: List<AnnotationLabel>? = ArrayList()

    /**
     * Key order that KeyOrderComparator sorts the shown labels by, so the text order does not
     * depend on child or visibility order.
     */
    @JvmField
    val labelOrder: List<String> = CollectionHelper.toList(AnnotationOrder.KEYS)

    /**
     * Non-empty node keys at the last onFcpPolicy that pushed priorities. With logicOpt on, an
     * unchanged set skips the whole pass, and unBind empties it so the next policy pushes again.
     */
    @JvmField
    var currentSet: Set<String> = EmptySetSingleton.INSTANCE

    /**
     * Wrapper per priority key, so repeated policies hand the FCP ability the same wrapper
     * objects. It is cleared only on onContainerRelease, not on unBind.
     */
    @JvmField
    val priorityMap: MutableMap<String, PendingModifyPriorityProtocol> = LinkedHashMap()

    /**
     * The same key is returned by getContainerKey and getPriorityKey, and
     * registerVisibilityCallback refuses it, so the container never stores a callback for itself.
     */
    override fun getComponentName(): String {
        return "annotation_container"
    }

    override fun getTraceName(): String {
        return PerfTracker.buildTag(null, null)
    }

    /**
     * A non-internal render skips the lastItems equality check, so the text is rebuilt even when
     * the label list is unchanged.
     */
    override fun onAnnotationReset() {
        requestRender(false)
    }

    /**
     * Always finds the supervisor through SupervisorLookup, whatever enabledFlag is, and passes
     * recycle to each child FeedCellListener.
     */
    override fun onCellRecycle() {
        val supervisor = SupervisorLookup.find(this)
        if (supervisor != null) {
            val nodes = supervisor.childAssems
            if (nodes != null) {
                for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                    listener.onCellRecycle()
                }
            }
        }
    }

    /**
     * Drops stored visibility callbacks and cached priority wrappers along with unregistering, so
     * nothing from this container is kept after release.
     */
    override fun onContainerRelease() {
        unregisterComponent(this)
        pendingCallbacks.clear()
        priorityMap.clear()
    }

    /**
     * Both branches dispatch the same call; enabledFlag only decides whether the supervisor comes
     * from getAssemSupervisor or SupervisorLookup.find. The start time is taken unconditionally,
     * but it is recorded only when PerfMonitor is enabled.
     */
    override fun onCellUnselected() {
        val start = PerfTracker.now()
        if (enabledFlag) {
            val supervisor = getAssemSupervisor()
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        ListenerDispatcher.dispatchUnselected(listener)
                    }
                }
            }
        } else {
            val supervisor = SupervisorLookup.find(this)
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        ListenerDispatcher.dispatchUnselected(listener)
                    }
                }
            }
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONUNSELECTED, start)
        }
    }

    /**
     * Keys of the nodes in the node map; nodes without a component key are left out.
     */
    override fun getChildComponentKeys(): List<String> {
        return CollectionHelper.toList(getNodeMap().values.mapNotNull { j -> j.getComponentKey() })
    }

    override fun getElementKeys(): List<String> {
        return CollectionHelper.toList(getNodeMap().values.mapNotNull { j -> j.getComponentKey() })
    }

    /**
     * Internal render: nothing is redrawn when the sorted visible labels equal lastItems.
     */
    override fun onAnnotationUpdate() {
        ArrayList<Any>()
        requestRender(true)
    }

    override fun getListenedEvents(): IntArray {
        return EventIds.VALUES
    }

    /**
     * Registers this container with AbilityLocator after super has handled the parent being set.
     */
    override fun onParentSet() {
        val start = PerfTracker.now()
        super.onParentSet()
        AbilityLocator.register(this)
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONPARENTSET, start)
        }
    }

    /**
     * Per-item teardown in order: stop observing the view model, reset decisions and nodes, then
     * forget visibility, rendered labels, the pushed key set and the pending-render flag, so the
     * next bind behaves like a first render.
     */
    override fun unBind() {
        val start = PerfTracker.now()
        super.unBind()
        val it = subscription
        if (it != null) {
            it.dispose()
        }
        this.subscription = null
        resetDecisions()
        clearNodes()
        visibleTags.clear()
        lastItems = null
        currentSet = EmptySetSingleton.INSTANCE
        dirty = false

        // The container is hidden and the text blanked, but annotationTextView itself is kept for
        // reuse.
        ViewHelper.setVisibility(8, getContainerView())

        this.annotationTextView?.text = ""
        val performance = AnnotationPerformanceSettings.VALUE
        val value = performance.value as AnnotationContainerPerformanceData?
        if ((value ?: AnnotationPerformanceSettings.DEFAULT).fcpWinnerTime) lastAid = null
        val value1 = performance.value as AnnotationContainerPerformanceData?
        if ((value1 ?: AnnotationPerformanceSettings.DEFAULT).coalesceTriggerPost) {
            val runnable = coalesceRunnable
            MainHandler.get().removeCallbacks(runnable)
            canScroll = false
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_UNBIND, start)
        }
    }

    /**
     * Builds and sets the label text. When internal is true and the sorted visible labels equal
     * lastItems, nothing changes. No text view is created while no tag is visible.
     */
    fun render(internal: Boolean) {
        if (visibleTags.isEmpty()) {
            return
        }
        if (annotationTextView == null) {
            val view = TuxTextView(ContextThemeWrapper(getHostContext(), R.style.y1), null, 6, 0)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            ViewHelper.setLayoutParams(view, ViewGroup.LayoutParams(-2, -2))
            val maxWidth: Int
            // If no layout ability is found, maxWidth is 0; the measureOptimise path then falls
            // back to the view's width or measured width.
            if (currentTag < 0) {
                val value = lazyLayout!!.value as InteractAreaLayoutAbility?
                maxWidth = if (value == null) 0 else value.getMaxContentWidth()
            } else {
                var value = interactAreaLayoutAbility
                if (value != null) {
                    maxWidth = value.getMaxContentWidth()
                } else {
                    value = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaLayoutAbility::class.java, null)
                    interactAreaLayoutAbility = value
                    maxWidth = if (value == null) 0 else value.getMaxContentWidth()
                }
            }
            view.maxWidth = maxWidth
            view.setTuxFont(82)
            view.textDirection = 5
            view.setTextColorRes(LabelColors.textColor())
            // Needed so the ClickableSpans built by LabelSpans react to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
            annotationTextView = view
            val containerView = getContainerView()
            if (containerView is ViewGroup) {
                containerView.addView(annotationTextView)
            }
        }
        val currentState = itemState
        val labels = ArrayList<AnnotationLabel>()
        val supervisor = getAssemSupervisor()
        if (supervisor != null) {
            val nodes = supervisor.childAssems
            if (nodes != null) {
                for (node in nodes) {
                    // A node that is a LabelProvider contributes only its single label because of
                    // the continue, even if it is also a LabelListProvider. Labels that are not
                    // AnnotationLabel are dropped.
                    if (node is LabelProvider) {
                        val label = node.getLabel()
                        if (label is AnnotationLabel) {
                            labels.add(label)
                        }
                        continue
                    }
                    if (node is LabelListProvider) {
                        for (item in node.getLabels()) {
                            if (item is AnnotationLabel) {
                                labels.add(item)
                            }
                        }
                    }
                }
            }
        }
        // Only labels whose key is currently in visibleTags are shown; for example, labels a, b
        // and c with visibleTags {a, c} leave a and c.
        val shown = ArrayList<AnnotationLabel>()
        for (label in labels) {
            if (visibleTags.contains(label.key)) {
                shown.add(label)
            }
        }
        // The container's visibility follows whether any label survived the filter. With none, the
        // text is blanked and lastItems keeps its old value.
        ViewHelper.setVisibility(if (!shown.isEmpty()) 0 else 8, getContainerView())
        if (shown.isEmpty()) {
            annotationTextView?.text = ""
            return
        }
        // Without a host context, rendering stops after the visibility has been set.
        val context = getHostContext() ?: return
        val sorted: List<AnnotationLabel> = CollectionHelper.sortedBy(KeyOrderComparator(labelOrder), shown)
        // List equality compares the labels element by element, so an internal render with an
        // equal list returns before lastItems or the text are touched.
        if (internal && lastItems == sorted) {
            return
        }
        lastItems = sorted
        ViewHelper.setVisibility(0, getContainerView())
        val textView = annotationTextView
        if (textView != null) {
            // measureOptimise measures off-screen with TextLayouts at a computed width. Otherwise
            // the text is set on the view and measured there. Both paths apply the same cut rule
            // to the last label only.
            val performance = AnnotationPerformanceSettings.VALUE.value as AnnotationContainerPerformanceData?
            val text: SpannedString = run buildText@{
                if ((performance ?: AnnotationPerformanceSettings.DEFAULT).measureOptimise) {
                    if (sorted.isEmpty()) {
                        return@buildText SpannedString("")
                    }
                    // prefix holds every label but the last, each followed by " · ". result
                    // mirrors it and later receives the last label whole or cut. For labels A, B
                    // and C, prefix is "A · B · " and the full text is "A · B · C".
                    val prefix = SpannableStringBuilder()
                    val result = SpannableStringBuilder()
                    // Width falls back from maxWidth to width to measuredWidth. Compound padding
                    // is subtracted and the result is clamped to at least 1 so the layout never
                    // gets a zero or negative width.
                    var maxWidth = textView.maxWidth
                    if (maxWidth <= 0) {
                        maxWidth = textView.width
                        if (maxWidth <= 0) {
                            maxWidth = textView.measuredWidth
                        }
                    }
                    var availableWidth = maxWidth - (textView.compoundPaddingLeft + textView.compoundPaddingRight)
                    if (availableWidth < 1) {
                        availableWidth = 1
                    }
                    sorted.forEachIndexed { index, label ->
                        if (index < sorted.size - 1) {
                            // The second flag marks the first label and the third marks the last;
                            // a single label gets both.
                            val span = LabelSpans.buildSpan(textView, index == 0, false, label)
                            prefix.append(span)
                            prefix.append(" \u00b7 ")
                            result.append(span)
                            result.append(" \u00b7 ")
                        }
                    }
                    val lastIndex = sorted.size - 1
                    val lastSpan = LabelSpans.buildSpan(
                        textView, lastIndex == 0, true, ListProtector.get(sorted, lastIndex) as AnnotationLabel
                    )
                    val full = SpannableStringBuilder(prefix).append(lastSpan)
                    val fullText = SpannedString(full)
                    val layout = TextLayouts.build(textView, fullText, availableWidth)
                    val lineCount = layout.lineCount
                    val holder = PriorityDataLookup.find(this)
                    priorityDataHolder = holder
                    // A last label whose global component entry has showStrategy 2 is never cut,
                    // however many lines the text takes.
                    val keepWhole = holder?.getPriorityData()?.globalComponentMap
                        ?.get((ListProtector.get(sorted, lastIndex) as AnnotationLabel).key)?.showStrategy == 2
                    // Cutting is considered only when the full text exceeds two lines; with two
                    // lines or fewer, the last label is appended whole.
                    if (lineCount > 2 && !keepWhole) {
                        val prefixText = SpannedString(prefix)
                        val prefixLines: Int
                        // With one label, the prefix is empty and counts as zero lines.
                        if (prefixText.length == 0) {
                            prefixLines = 0
                        } else {
                            prefixLines = TextLayouts.build(textView, prefixText, availableWidth).lineCount
                            // If the prefix alone already needs as many lines as the full text,
                            // the last label adds no line, so it is appended whole. For example,
                            // prefix 3 lines and full 3 lines.
                            if (prefixLines == lineCount) {
                                result.append(lastSpan)
                                return@buildText SpannedString(result)
                            }
                        }
                        // The first ClickableSpan on the last line is taken as the last label's
                        // span. If the last line has none, the label is appended whole.
                        val lastLine = lineCount - 1
                        val spans = if (lastLine >= 0 && lastLine < layout.lineCount) {
                            fullText.getSpans(layout.getLineStart(lastLine), layout.getLineEnd(lastLine), ClickableSpan::class.java)
                        } else {
                            null
                        }
                        if (spans != null && spans.size != 0) {
                            val lastClickable = ArrayHelper.first(spans)
                            val spanRange = Pair(fullText.getSpanStart(lastClickable), fullText.getSpanEnd(lastClickable))
                            val ellipsisWidth = textView.paint.measureText("\u2026")
                            var line = Math.max(prefixLines, 2) - 1
                            val lastLabel = ListProtector.get(sorted, lastIndex) as AnnotationLabel
                            val iconWidth = if (lastLabel.getIcon(context) != null) {
                                lastLabel.iconInfo?.width ?: 0
                            } else {
                                0
                            }
                            val endLine = line + 1
                            // Try to cut the last label where it wraps so it still fits with its icon and ellipsis
                            if (line <= endLine) {
                                while (line >= 0 && line < layout.lineCount) {
                                    val lineRange = Pair(layout.getLineStart(line), layout.getLineEnd(line))
                                    // The line ends inside the last label's span, so the label
                                    // wraps here. The part kept runs from the span start through
                                    // one character past the line end. With span start 20 and line
                                    // end 35, the range is (0, 16).
                                    if (lineRange.second >= spanRange.first && lineRange.second < spanRange.second) {
                                        val end = Math.min(lineRange.second + 1, spanRange.second)
                                        val visiblePart = full.subSequence(spanRange.first, end).toString()
                                        val partWidth = textView.paint.measureText(visiblePart)
                                        val reserved = iconWidth + ellipsisWidth
                                        // The cut is used only if the kept part is wider than 50
                                        // plus the icon and ellipsis widths. Otherwise the next
                                        // line is tried, and after endLine the label is appended
                                        // whole.
                                        if (partWidth > 50 + reserved) {
                                            result.append(
                                                LabelSpans.buildTruncatedSpan(
                                                    textView,
                                                    Pair(0, lineRange.second - spanRange.first + 1),
                                                    ListProtector.get(sorted, lastIndex) as AnnotationLabel,
                                                    reserved.toInt()
                                                )
                                            )
                                            return@buildText SpannedString(result)
                                        }
                                    }
                                    if (line == endLine) {
                                        break
                                    }
                                    line++
                                }
                            }
                            result.append(lastSpan)
                            return@buildText SpannedString(result)
                        }
                        result.append(lastSpan)
                        return@buildText SpannedString(result)
                    }
                    result.append(lastSpan)
                    return@buildText SpannedString(result)
                } else {
                    // The text is set on the view twice, first the prefix and then the full text,
                    // with measure(0, 0) each time, so that lineCount can be read from the view.
                    // The final assignment below replaces both.
                    val prefix = SpannableStringBuilder()
                    val result = SpannableStringBuilder()
                    sorted.forEachIndexed { index, label ->
                        if (index < sorted.size - 1) {
                            val span = LabelSpans.buildSpan(textView, index == 0, false, label)
                            prefix.append(span)
                            prefix.append(" \u00b7 ")
                            result.append(span)
                            result.append(" \u00b7 ")
                        }
                    }
                    textView.text = SpannedString(prefix)
                    textView.measure(0, 0)
                    val prefixLines = textView.lineCount
                    val lastIndex = sorted.size - 1
                    val lastSpan = LabelSpans.buildSpan(
                        textView, lastIndex == 0, true, ListProtector.get(sorted, lastIndex) as AnnotationLabel
                    )
                    // Appending here turns prefix into the full text. It is not the result buffer,
                    // which still lacks the last label.
                    prefix.append(lastSpan)
                    textView.text = SpannedString(prefix)
                    textView.measure(0, 0)
                    val lineCount = textView.lineCount
                    val holder = PriorityDataLookup.find(this)
                    priorityDataHolder = holder
                    val keepWhole = holder?.getPriorityData()?.globalComponentMap
                        ?.get((ListProtector.get(sorted, lastIndex) as AnnotationLabel).key)?.showStrategy == 2
                    // Unlike the measured path, a matching prefix line count is tested up front. A
                    // missing view layout, text that is not Spanned, or a last line without a
                    // ClickableSpan all lead to appending the label whole.
                    if (lineCount > 2 && prefixLines != lineCount && !keepWhole) {
                        val lastLine = lineCount - 1
                        val layout = textView.layout
                        if (layout != null) {
                            val shownText = textView.text
                            if (shownText != null && lastLine >= 0 && lastLine < layout.lineCount) {
                                val lineStart = layout.getLineStart(lastLine)
                                val lineEnd = layout.getLineEnd(lastLine)
                                if (shownText is Spanned) {
                                    val spans = shownText.getSpans(lineStart, lineEnd, ClickableSpan::class.java)
                                    if (spans.size != 0) {
                                        val lastClickable = ArrayHelper.first(spans)
                                        val spanRange = Pair(shownText.getSpanStart(lastClickable), shownText.getSpanEnd(lastClickable))
                                        val ellipsisWidth = textView.paint.measureText(LabelSpans.ELLIPSIS)
                                        var line = Math.max(prefixLines, 2) - 1
                                        val lastLabel = ListProtector.get(sorted, lastIndex) as AnnotationLabel
                                        val iconWidth = if (lastLabel.getIcon(context) != null) {
                                            lastLabel.iconInfo?.width ?: 0
                                        } else {
                                            0
                                        }
                                        val endLine = line + 1
                                        if (line <= endLine) {
                                            while (true) {
                                                // The view's layout is read again on each step. If
                                                // it is null or the line is out of range, the loop
                                                // ends and the label is appended whole.
                                                val currentLayout = textView.layout
                                                if (currentLayout != null && line >= 0 && line < currentLayout.lineCount) {
                                                    val lineRange = Pair(currentLayout.getLineStart(line), currentLayout.getLineEnd(line))
                                                    if (lineRange.second >= spanRange.first && lineRange.second < spanRange.second) {
                                                        val end = Math.min(lineRange.second + 1, spanRange.second)
                                                        val visiblePart = textView.text.subSequence(spanRange.first, end).toString()
                                                        val partWidth = textView.paint.measureText(visiblePart)
                                                        val reserved = iconWidth + ellipsisWidth
                                                        // Same rule as the measured path, but the minimum
                                                        // width and the ellipsis come from LabelSpans
                                                        // constants.
                                                        if (partWidth > LabelSpans.MIN_TRUNCATE_WIDTH + reserved) {
                                                            result.append(
                                                                LabelSpans.buildTruncatedSpan(
                                                                    textView,
                                                                    Pair(0, lineRange.second - spanRange.first + 1),
                                                                    ListProtector.get(sorted, lastIndex) as AnnotationLabel,
                                                                    reserved.toInt()
                                                                )
                                                            )
                                                            return@buildText SpannedString(result)
                                                        }
                                                    }
                                                    if (line != endLine) {
                                                        line++
                                                        continue
                                                    }
                                                    break
                                                }
                                                result.append(lastSpan)
                                                return@buildText SpannedString(result)
                                            }
                                        }
                                        result.append(lastSpan)
                                        return@buildText SpannedString(result)
                                    }
                                }
                            }
                        }
                        result.append(lastSpan)
                        return@buildText SpannedString(result)
                    }
                    result.append(lastSpan)
                    return@buildText SpannedString(result)
                }
            }
            textView.text = text
        }
    }

    /**
     * Under renderCoalesce, only the first request before the posted RenderRunnable runs is kept.
     * A later request in that window is dropped, so its internal flag does not apply.
     */
    fun requestRender(internal: Boolean) {
        if (visibleTags.isEmpty()) {
            return
        }
        val value = AnnotationPerformanceSettings.VALUE.value as AnnotationContainerPerformanceData?
        if ((value ?: AnnotationPerformanceSettings.DEFAULT).renderCoalesce) {
            if (dirty) return
            dirty = true
            MainHandler.post(RenderRunnable(this, internal))
            return
        }
        render(internal)
    }

    override fun isDecisionContainer(): Boolean {
        return true
    }

    override fun onCellAttached() {
    }

    override fun onCellDetached() {
    }

    /**
     * Only records timings, first against eventHolder and then against this container.
     */
    override fun onDecisionResult(decided: Boolean) {
        val start = PerfTracker.now()
        val tracker = eventHolder
        val trackerStart = PerfTracker.now()
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(tracker, TrackedMethod.M_DECISION_RESULT, trackerStart)
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_DECISION_RESULT, start)
        }
    }

    /**
     * enabledFlag picks the supervisor source, as in onCellUnselected; each child FeedCellListener
     * receives the raw scroll state.
     */
    override fun onScrollStateChanged(i: Int) {
        if (enabledFlag) {
            val supervisor = getAssemSupervisor()
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        listener.onScrollStateChanged(i)
                    }
                }
            }
        } else {
            val supervisor = SupervisorLookup.find(this)
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        listener.onScrollStateChanged(i)
                    }
                }
            }
        }
    }

    override fun onPlayStateChanged(i: Int) {
        if (enabledFlag) {
            val supervisor = getAssemSupervisor()
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        listener.onPlayStateChanged(i)
                    }
                }
            }
        } else {
            val supervisor = SupervisorLookup.find(this)
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        listener.onPlayStateChanged(i)
                    }
                }
            }
        }
    }

    override fun getContainerKey(): String {
        return "annotation_container"
    }

    override fun onCellPaused() {
    }

    /**
     * Parent scopes and scopes are the same single VideoAnnotationContainerScope, in a new list on
     * each call.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoAnnotationContainerScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoAnnotationContainerScope::class.java)
        return list
    }

    override fun onFcpPolicy(policy: FcpPolicy) {
        val start = PerfTracker.now()
        val map = getNodeMap()
        // Empty keys are left out of this set, which is used only to detect change. The loop below
        // still walks every protocol in the map.
        val set: Set<String> = CollectionHelper.toSet(map.keys.filter { key -> key.isNotEmpty() })

        val value = AnnotationPerformanceSettings.VALUE.value as AnnotationContainerPerformanceData?
        if (!(value ?: AnnotationPerformanceSettings.DEFAULT).logicOpt || set != currentSet) {
            currentSet = set

            val list = ArrayList<PendingModifyPriorityProtocol>()

            for (protocol in map.values) {
                if (protocol != null) {
                    val tag = protocol.getPriorityKey()
                    if (tag != null) {
                        val wrapped: PendingModifyPriorityProtocol
                        // A cached wrapper is reused. ComponentPriorityProtocol goes through
                        // wrapper, PriorityProtocol is converted by
                        // trans2ComponentPriorityProtocol, and any other protocol, or one without
                        // a priority key, is skipped.
                        if (priorityMap[tag] != null) {
                            wrapped = priorityMap[tag] ?: continue
                        } else if (protocol is ComponentPriorityProtocol) {
                            wrapped = wrapper(protocol, ComponentVisibilityCallback(this, tag))
                            priorityMap[tag] = wrapped
                        } else {
                            if (protocol !is PriorityProtocol) {
                                continue
                            }
                            wrapped = trans2ComponentPriorityProtocol(protocol, PriorityVisibilityCallback(this, tag))
                            priorityMap[tag] = wrapped
                        }
                        list.add(wrapped)
                    }
                }
            }
            // Priorities are pushed only when at least one wrapper was collected; an empty list
            // leaves the FCP ability untouched.
            if (list.isNotEmpty()) {
                if (currentTag < 0) {
                    (lazyFcp!!.value as InteractAreaFcpAbility?)?.updatePriorities(list)
                } else {
                    val cached = livePlayer
                    if (cached != null) {
                        cached.updatePriorities(list)
                    } else {
                        val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaFcpAbility::class.java, null)
                        livePlayer = ability
                        ability?.updatePriorities(list)
                    }
                }
            }
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONFCPPOLICY, start)
        }
    }

    override fun onBind(obj: Any?) {
        val start = PerfTracker.now()
        // The view-model subscription is made once, on the first bind with ObserveSettings
        // enabled; isFirstShow flips only on that path.
        if (isFirstShow && (ObserveSettings.ENABLED.value as Boolean)) {
            subscription = ViewModelObservers.observe(
                this,
                viewModel.value as VideoViewModel,
                VideoChangeObserver(this)
            )
            isFirstShow = false
        }

        val value = AnnotationPerformanceSettings.VALUE.value as AnnotationContainerPerformanceData?
        if ((value ?: AnnotationPerformanceSettings.DEFAULT).fcpWinnerTime) scheduleTrigger(this)
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONBIND, start)
        }
    }

    override fun onViewCreated(view: View) {
        val start = PerfTracker.now()
        super.onViewCreated(view)
        if (currentTag < 0) {
            (lazyCommon!!.value as InteractAreaCommonAbility?)?.registerContainer(this)
        } else {
            val cached = interactAreaCommonAbility
            if (cached != null) {
                cached.registerContainer(this)
            } else {
                val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), InteractAreaCommonAbility::class.java, null)
                interactAreaCommonAbility = ability
                ability?.registerContainer(this)
            }
        }

        // Child assem order: the ad AIGC label (only if the SPI is present and returns one),
        // heating, AIGC, auto-dubbing (only when enabled), series purchase, then the info bar
        // container, which is given wrappers around this container.
        if (!canScrollInit) {
            val infoBarListener = InfoBarListener(this)
            val infoBarHost = InfoBarHost(this)
            val list = ArrayList<Any>()
            val service = pluggableSpi(IAdAssemService::class.java) as IAdAssemService?
            if (service != null) {
                val assem: AdAIGCBottomLabelTriggerAssem? = service.createAigcLabelAssem(true)
                if (assem != null) {
                    list.add(assem)
                }
            }
            list.add(HeatingBottomLabelTriggerAssem(true))
            list.add(AIGCBottomLabelTriggerAssem(true))
            if (AutoDubbingSettings.isEnabled()) {
                list.add(AutoDubbingConsumptionLabelAssemV2(true))
            }
            list.add(SeriesPurchaseBottomLabelTriggerAssem(true))
            list.add(InfoBarContainerAssem(InfoBarHostWrapper(infoBarHost), this, InfoBarConfig(), infoBarListener))
            AssemLoader.load(this, null, AssemListLoader(this, list))
            canScrollInit = true
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_VIEWCREATED, start)
        }
    }

    override fun isCellActive(obj: VideoItemParams?): Boolean {
        val start = PerfTracker.now()
        // Every item counts as active; the method only adds a timing record.
        val result = true
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ISACTIVE, start)
        }
        return result
    }

    override fun onElementVisibilityChanged(list: List<Pair<String, Boolean>>) {
        // The pair list is not inspected; any change triggers an internal render, which redraws
        // only if the visible sorted labels differ.
        requestRender(true)
    }

    override fun onCellSelected(i: Int, aweme: Aweme?) {
        val start = PerfTracker.now()
        // When observation is enabled and this cell has not been bound yet, selection does not
        // schedule the trigger itself.
        if (!isFirstShow || !(ObserveSettings.ENABLED.value as Boolean)) {
            scheduleTrigger(this)
        }

        if (enabledFlag) {
            val supervisor = getAssemSupervisor()
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                    ListenerDispatcher.dispatchSelected(listener, i, aweme)
                }
            }
        } else {
            val supervisor = SupervisorLookup.find(this)
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        ListenerDispatcher.dispatchSelected(listener, i, aweme)
                    }
                }
            }
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONSELECTED, start)
        }
    }

    override fun onCellReusedBind(i: Int, aweme: Aweme?) {
        val start = PerfTracker.now()
        if (enabledFlag) {
            val supervisor = getAssemSupervisor()
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                    listener.onCellReusedBind(i, aweme)
                }
            }
        } else {
            val supervisor = SupervisorLookup.find(this)
            if (supervisor != null) {
                val nodes = supervisor.childAssems
                if (nodes != null) {
                    for (listener in nodes.filterIsInstance<FeedCellListener>()) {
                        listener.onCellReusedBind(i, aweme)
                    }
                }
            }
        }
        if (PerfMonitor.isEnabled()) {
            PerfTracker.record(this, TrackedMethod.M_ONREUSEDBIND, start)
        }
    }

    override fun registerVisibilityCallback(node: ComponentNode, function: Function1<in Boolean, Unit>) {
        // Callbacks for the container's own key and for "info_bar" are not stored; a second
        // registration for a key replaces the first.
        if (node.getNodeKey() != "annotation_container" && node.getNodeKey() != "info_bar") {
            pendingCallbacks.put(node.getNodeKey(), function)
        }
    }

    fun updateComponentVisibility(
            name: String,
            isInvisible: Boolean
    ) {
        // The stored callback receives the visible state, so ("x", false) calls it with true and
        // adds "x" to visibleTags. It is removed after one call and is not fired again.
        pendingCallbacks[name]?.invoke(!isInvisible)
        pendingCallbacks.remove(name)
        if (!isInvisible) {
            visibleTags.add(name)
            return
        }
        visibleTags.remove(name)
    }

    override fun onFirstUsed() {
    }

    override fun getPriorityKey(): String {
        return "annotation_container"
    }

    /**
     * Binding and unbinding are delegated to AbilityBinding with this container as the owner.
     */
    override fun bindAbility(
            ability: Any,
            clz: Class<*>
    ) {
        AbilityBinding.bind(
            this, ability,
            clz
        )
    }

    override fun unbindAbility(
            ability: Any,
            clz: Class<*>
    ) {
        AbilityBinding.unbind(
            this, ability,
            clz
        )
    }

    /**
     * Returns null for any requested class.
     */
    override fun getAbility(clz: Class<*>): Any? {
        return null
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener?) {
    }

    /**
     * Fails the scope check unless VideoAnnotationContainerScope is among the parent scopes.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(VideoAnnotationContainerScope::class.java))
    }

    override fun provideAbility(key: String): ProvidedAbility? {
        // Only the hash of the requested key is compared
        val hashCode = key.hashCode()
        if (hashCode != -1488075468 && hashCode != -1344084053) {
            return null
        }
        // This container is itself the ProvidedAbility for either accepted hash; any other key
        // gets null.
        return this
    }

    companion object {
        @JvmStatic
        fun scheduleTrigger(container: FcpAnnotationContainer) {
            val performance = AnnotationPerformanceSettings.VALUE
            val value = performance.value as AnnotationContainerPerformanceData?
            if ((value ?: AnnotationPerformanceSettings.DEFAULT).fcpWinnerTime) {
                val state = container.itemState
                val aid = ((if (state != null) state.item else null) as VideoItemParams).aweme.aid
                if (aid == null || container.lastAid == aid) {
                    return
                }
                container.lastAid = aid
            }
            val value1 = performance.value as AnnotationContainerPerformanceData?
            if ((value1 ?: AnnotationPerformanceSettings.DEFAULT).coalesceTriggerPost) {
                if (container.canScroll) {
                    return
                }
                container.canScroll = true
            }
            // Always posts the same coalesceRunnable instance, which unBind can remove.
            MainHandler.post(container.coalesceRunnable)
        }
    }
}
