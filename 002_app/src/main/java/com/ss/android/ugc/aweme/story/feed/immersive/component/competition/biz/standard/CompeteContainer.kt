/*
 * Abstract story feed content cell that takes part in priority competition by forwarding most node
 * and host members to a FeedSession held in nodeDelegate. Construction registers the policy with a
 * CompeteNode factory, the component name, a shared ForkJoin pool and a filter built on
 * priorityRx. preBind seeds the slot builder through CompeteSlotHelper and then resets and
 * refreshes state. onBind refreshes and submits a forced PolicyEvent, and both skip repeated work
 * for the same valid aid. Subclasses supply slotBuilder and bindPriority, which receives the
 * priority presenter when it is first built.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.competition.biz.standard

import android.view.View
import app.ui.AbilityLazy
import app.ui.AbilityRef
import app.ui.AidUtils
import app.ui.AvatarImageView
import app.ui.BackgroundPlayComponent2
import app.ui.CellFooter
import app.ui.CellMeta
import app.ui.CellSetting
import app.ui.CompeteNode
import app.ui.CompeteSlotHelper
import app.ui.FcpExecutor
import app.ui.FcpHost
import app.ui.FcpHostConfig
import app.ui.FcpListener
import app.ui.FeedData
import app.ui.FeedSession
import app.ui.FilterState
import app.ui.ForkJoinHolder
import app.ui.LazyFactory
import app.ui.LazyFilterState
import app.ui.LazyModeConfig
import app.ui.LazyValue
import app.ui.LoadingPresenter4
import app.ui.LocaleTools
import app.ui.NewDiffer8
import app.ui.NodeAction
import app.ui.NodeDelegate
import app.ui.NodeListener
import app.ui.NodeStore
import app.ui.PlatformUtils2
import app.ui.PolicyAction
import app.ui.PolicyEvent
import app.ui.PolicyFilter20
import app.ui.PolicyState
import app.ui.PolicyStore
import app.ui.Progress7
import app.ui.RichView7
import app.ui.SettingsValueProvider
import app.ui.SlotState
import app.ui.StringBuilderUtils
import app.ui.ViewModelState
import app.ui.WrapperTypeEnum
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.story.feed.common.collection.ability.StoryCollectionCellAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool

abstract class CompeteContainer : BaseCellContentComponent<CompeteContainer>, FcpNodeProtocol, NodeListener, FcpHost, NodeDelegate {

    @JvmField
    var language: Int = LazyModeConfig.mode

    constructor() : this(0)

    /**
     * Property initializers, nodeDelegate among them, run before this body, so the runFcpPolicy
     * call already has a delegate to forward to.
     */
    constructor(flags: Int) : super() {
        // The priority provider reads feedData when it is invoked, not now, and LazyFilterState is
        // given a lambda for priorityRx rather than its value; the keys provider yields an empty
        // list and the trailing slots are null.
        runFcpPolicy(
            { data -> CompeteNode(this, data) },
            componentName(),
            ForkJoinHolder.poolLazy.value,
            { feedData?.priorityData },
            LazyFilterState({ priorityRx }, null),
            { emptyList() },
            null,
            FcpExecutor,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
        )
    }

    final override val displayState: FcpListener
        get() = nodeDelegate.displayState

    final override val renderState: FcpListener
        get() = nodeDelegate.renderState

    final override val cellSetting: CellSetting?
        get() = null

    final override val cellFooter: CellFooter?
        get() = null

    final override val childNodes: Map<String, FcpNodeProtocol>
        get() = nodeDelegate.childNodes

    final override val allNodes: Map<String, FcpNodeProtocol>
        get() = nodeDelegate.allNodes

    final override val feedData: FeedData?
        get() = nodeDelegate.feedData

    final override val competeId: String
        get() = nodeDelegate.competeId

    abstract fun bindPriority(priority: LoadingPresenter4)

    /**
     * Passes all seventeen arguments unchanged and in the same order to nodeDelegate; being final,
     * subclasses cannot alter this routing.
     */
    final override fun runFcpPolicy(
        feedSlotFactory: (FeedData) -> CompeteNode,
        competeKey: String,
        pool: ForkJoinPool,
        priorityProvider: () -> FeedComponentPriorityData?,
        source: FilterState<*>,
        keysProvider: () -> List<String>,
        nodeFilter: ((FcpNodeProtocol) -> Boolean)?,
        executor: Executor?,
        holder: NewDiffer8?,
        enabledProvider: (() -> Boolean)?,
        stateProviderFactory: (() -> ViewModelState)?,
        valueProviderFactory: (() -> SettingsValueProvider<*>)?,
        policyState: PlatformUtils2?,
        policyStatus: BackgroundPlayComponent2?,
        host: FcpHostConfig?,
        protocol: FcpNodeProtocol?,
        listenerProvider: (() -> FcpListener)?,
    ) {
        nodeDelegate.runFcpPolicy(
            feedSlotFactory, competeKey, pool,
            priorityProvider, source, keysProvider,
            nodeFilter, executor, holder, enabledProvider,
            stateProviderFactory, valueProviderFactory,
            policyState, policyStatus, host,
            protocol, listenerProvider,
        )
    }

    final override fun preBind(params: VideoItemParams) {
        // Builds a trace line with the incoming and previously pre-bound aid and publishing flag,
        // then hands the builder to StringBuilderUtils.release.
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append('【').append(javaClass.simpleName)
                .append("】, onCompeteInit, pre aid = ").append(params.aweme.aid)
                .append(", pre isPublishing = ").append(params.aweme.story?.isPublishing)
                .append(", lastPreBindAid = ").append(lastPreBindAweme?.aid)
                .append(", lastPreBindIsPublishing = ").append(lastPreBindAweme?.story?.isPublishing)
        )
        if (WrapperTypeEnum.shouldSkipBind(params.aweme)) {
            return
        }

        // A repeat of the last pre-bound aid is skipped only when AidUtils accepts it as valid; an
        // aid it rejects is initialised again on every call. For example, two pre-binds of one
        // valid aid run onCompeteInit once.
        if (lastPreBindAweme?.aid == params.aweme.aid) {
            if (AidUtils.isValid(lastPreBindAweme?.aid)) {
                return
            }
        }

        // Recorded only after both guards, so items skipped by WrapperTypeEnum leave the previous
        // aweme in place.
        lastPreBindAweme = params.aweme
        // Arguments are evaluated in order, so on first use the priorityRx read builds the
        // presenter and calls bindPriority before onCompeteInit receives it.
        CompeteSlotHelper.onCompeteInit(
            slotBuilder,
            feedData?.let { RichView7.resolve(it) },
            priorityRx,
            params,
            hierarchyData,
        )
        resetState()
        refreshState()
    }

    override fun onBind(params: VideoItemParams) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append('【').append(javaClass.simpleName)
                .append("】, doExecuteFcpPolicy, aid = ").append(params.aweme.aid)
                .append(", isPublishing = ").append(params.aweme.story?.isPublishing)
                .append(", lastBindAid = ").append(lastBindAweme?.aid)
                .append(", lasBindIsPublishing = ").append(lastBindAweme?.story?.isPublishing)
        )
        if (WrapperTypeEnum.shouldSkipBind(params.aweme)) {
            return
        }
        // Checked against lastBindAweme, which is separate from the pre-bind record, so an aid can
        // pass preBind's guard and still be skipped here, or the reverse.
        if (lastBindAweme?.aid == params.aweme.aid) {
            if (AidUtils.isValid(lastBindAweme?.aid)) {
                return
            }
        }
        lastBindAweme = params.aweme
        refresh()
        submitEvent(PolicyEvent(force = true))
    }

    final override fun nodeName(): String = this.componentName()

    final override fun submitEvent(event: PolicyEvent) {
        nodeDelegate.submitEvent(event)
    }

    final override fun applyTransforms(
        transforms: Array<out (PolicyStore<PolicyState>) -> ((PolicyAction) -> PolicyAction) -> (PolicyAction) -> PolicyAction>?,
        vararg nodeTransforms: (NodeStore<PolicyState>) -> ((NodeAction) -> NodeAction) -> (NodeAction) -> NodeAction,
    ) {
        nodeDelegate.applyTransforms(transforms, *nodeTransforms)
    }

    final override fun applyPriority() {
        CompeteSlotHelper.applyPriority(slotBuilder, priorityRx)
    }

    /**
     * lastBindAweme and lastPreBindAweme keep their values here, so binding the same valid aid
     * again after unBind still returns early in preBind and onBind.
     */
    override fun unBind() {
        resetState()
        refreshState()
    }

    override fun onViewCreated(view: View) {
        // The ability is resolved through storyCollectionLazy. A null result skips registration,
        // and onBeforeDestroy unregisters through the same reference.
        val layout = storyCollectionLazy.value as StoryCollectionCellAbility?
        layout?.registerCell(this)
        removeListener(this)
        applyTransforms(null)
    }

    open fun onPriorityChanged(priority: AvatarImageView?) {}

    override fun onBeforeDestroy() {
        addListener(this)
        val layout = storyCollectionLazy.value as StoryCollectionCellAbility?
        layout?.unregisterCell(this)
    }

    final override val componentKey: String
        get() = nodeDelegate.componentKey

    final override fun addListener(listener: NodeListener?) {
        nodeDelegate.addListener(listener)
    }

    final override val subNodes: Map<String, FcpNodeProtocol>
        get() = nodeDelegate.subNodes

    final override val cellMeta: CellMeta?
        get() = nodeDelegate.cellMeta

    final override fun resetState() {
        nodeDelegate.resetState()
    }

    final override fun removeListener(listener: NodeListener?) {
        nodeDelegate.removeListener(listener)
    }

    final override fun refresh() {
        nodeDelegate.refresh()
    }

    final override fun refreshState() {
        nodeDelegate.refreshState()
    }

    abstract val slotBuilder: Progress7<VideoItemParams, SlotState>

    /**
     * Order matters here. The hook sees the unfiltered priority, filterPriority may then narrow
     * it, and only the keys of the filtered nodes reach updateKeys. A null result or null nodes
     * passes null keys.
     */
    override fun bindPriorityData(priority: AvatarImageView?) {
        onPriorityChanged(priority)
        val filterPriority = filterPriority(priority)
        CompeteSlotHelper.updateKeys(slotBuilder, filterPriority?.nodes?.map { it.key })
        CompeteSlotHelper.refreshPriority(slotBuilder, priorityRx)
    }

    open fun filterPriority(priority: AvatarImageView?): AvatarImageView? = priority

    // A negative mode reads the lazy holder; otherwise the value is built once and cached.
    val priorityRx: LoadingPresenter4
        get() {
            if (language < 0) {
                return rightLazy!!.value
            }
            var rx = priorityHolder
            if (rx == null) {
                val priorityList = feedData?.priorityData?.priorityList
                val priorities = if (priorityList != null) {
                    // Maps each key to its position. For example, ["a","b","c"] gives
                    // {a=0,b=1,c=2}. A repeated key keeps its first place in the order but takes
                    // its last index, so ["a","b","a"] gives {a=2,b=1}.
                    LinkedHashMap(priorityList.withIndex().associate { it.value to it.index })
                } else {
                    LinkedHashMap<String, Int>()
                }
                rx = LoadingPresenter4(this, feedData, priorities)
                // bindPriority is called before priorityHolder is set, so it receives the
                // presenter while the cache is still empty.
                bindPriority(rx)
                priorityHolder = rx
            }
            return rx
        }

    /**
     * Created during property initialization, ahead of the constructor body that calls
     * runFcpPolicy on it.
     */
    @JvmField
    val nodeDelegate: NodeDelegate = FeedSession()

    /**
     * Non-null exactly when language was negative at construction. priorityRx dereferences it with
     * !! in its negative branch, so that branch relies on the sign seen here.
     */
    @JvmField
    val rightLazy: LazyValue<LoadingPresenter4>? = if (language < 0) {
        LazyFactory.of {
            val priorityList = feedData?.priorityData?.priorityList
            val priorities = if (priorityList != null) {
                LinkedHashMap(priorityList.withIndex().associate { it.value to it.index })
            } else {
                LinkedHashMap<String, Int>()
            }
            LoadingPresenter4(this, feedData, priorities).also { bindPriority(it) }
        }
    } else {
        null
    }

    /**
     * Cache used when the mode is not negative. Only priorityRx sets it, and this class never
     * clears it.
     */
    @JvmField
    var priorityHolder: LoadingPresenter4? = null

    @JvmField
    var policyFilter: PolicyFilter20? = null

    /**
     * Last aweme to get past onBind's guards. It is compared by aid only, and lastPreBindAweme
     * plays the same role for preBind.
     */
    @JvmField
    var lastBindAweme: Aweme? = null

    @JvmField
    var lastPreBindAweme: Aweme? = null

    @JvmField
    val storyCollectionLazy: AbilityRef = AbilityLazy.of { LocaleTools.findAbility(this, StoryCollectionCellAbility::class.java) }

}
