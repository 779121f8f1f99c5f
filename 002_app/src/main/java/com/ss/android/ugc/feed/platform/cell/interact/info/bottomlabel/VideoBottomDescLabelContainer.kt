/*
 * Runs the bottom label row of a feed video cell's description area. When the view is created, it
 * gathers label protocols from ad, partnership, POI, commerce, component and in-app trigger
 * sources. It sorts them by a configured priority order and queues their assems for preload. There
 * are two display paths. With the FCP switch on, fcpDelegate runs a policy over the child nodes,
 * and onFcpPolicyDone inserts the chosen label views into the container in priority order. With it
 * off, container visibility comes from label visibility callbacks, onLabelsResult and the
 * labelAssems list. onBind resets per-item state and starts a policy run; unBind and
 * onViewDestroyed undo that work.
 */
package com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel

import app.ui.AbilityBindings
import app.ui.AbilityLoadListener
import app.ui.AbilityProvider
import app.ui.AbilityRegistry
import app.ui.AbilityScope
import app.ui.AbilityScopes
import app.ui.AssemHost
import app.ui.AssemPreloadQueue
import app.ui.AssemState
import app.ui.AssemStateObservers
import app.ui.AssemSupervisors
import app.ui.AssemViewModelDelegates
import app.ui.AutoDubbingLabelExperiment
import app.ui.AwemeChangeListener
import app.ui.AwemeChangeNotifier
import app.ui.AwemeChecks
import app.ui.BindTrigger
import app.ui.BottomLabelConfig
import app.ui.BottomLabelDefaults
import app.ui.BottomLabelEvents
import app.ui.BottomLabelLayoutManager
import app.ui.BottomLabelOrder
import app.ui.BottomLabelReloadListener
import app.ui.BottomLabelReloadRegistry
import app.ui.BottomLabelSettings
import app.ui.BottomLabelView
import app.ui.BottomLabelVisibilityOpt
import app.ui.CallbackWrapper
import app.ui.ChildKeysProvider
import app.ui.CollectionHelpers
import app.ui.ComponentIds
import app.ui.ConstraintSizeVMInitializer
import app.ui.ConstraintSizeVMKeyFactory
import app.ui.ContextUtils
import app.ui.DefaultViewModelArguments
import app.ui.DelayedExecutor
import app.ui.DimensionUtils
import app.ui.ExecutorHolder
import app.ui.FcpAction
import app.ui.FcpCommand
import app.ui.FcpContainerDelegate
import app.ui.FcpContainerNode
import app.ui.FcpContainerSwitch
import app.ui.FcpExecutors
import app.ui.FcpListener
import app.ui.FcpListenerAdapter
import app.ui.FcpPayload
import app.ui.FcpPolicyDoneHandler
import app.ui.FcpPolicyListener
import app.ui.FcpPolicyResult
import app.ui.FcpScene
import app.ui.FcpSource
import app.ui.FcpSourceLoader
import app.ui.FcpState
import app.ui.FcpStatus
import app.ui.FcpStore
import app.ui.FcpSwitch
import app.ui.FcpSyncAction
import app.ui.FcpSyncStore
import app.ui.FcpTree
import app.ui.FcpTreeBuilder
import app.ui.FcpVisibilityDelegate
import app.ui.FeedAssemFeaturesSet
import app.ui.FeedContainerType
import app.ui.FeedEventReceiver
import app.ui.FlowLayout
import app.ui.FlowLayoutRelayoutTask
import app.ui.LabelAttachCallback
import app.ui.LabelKeepExperiment
import app.ui.LabelPriorityComparator
import app.ui.LabelReuseCache
import app.ui.LabelStateHandler
import app.ui.LabelViewAttacher
import app.ui.LayoutSpec
import app.ui.LazyCommonAbilityFactory
import app.ui.LazyFcpAssemFactory
import app.ui.LazyFcpSource
import app.ui.LazyPriorityOrder
import app.ui.LazySwitchValue
import app.ui.MainThreadExecutor
import app.ui.MathUtils
import app.ui.MutableCollectionHelpers
import app.ui.OutreachResultCallback
import app.ui.OutreachTrigger
import app.ui.ParentAwareAssem
import app.ui.PolicyReadyHandler
import app.ui.PolicyState
import app.ui.PolicyStatus
import app.ui.PriorityDataProvider
import app.ui.PriorityInfo
import app.ui.ProtocolRegistry
import app.ui.RenderSpec
import app.ui.SameListenerFilter
import app.ui.SceneChecker
import app.ui.ScopeAbility
import app.ui.ScopeNode
import app.ui.ScopeOwner
import app.ui.StaleLabelViewFilter
import app.ui.TagProvider
import app.ui.TagProviderFactory
import app.ui.TrackSpec
import app.ui.ValueProvider
import app.ui.ValueProviderFactory
import app.ui.ViewModelFactories
import app.ui.ViewModelStores
import app.ui.ViewUtils
import app.ui.VisibilityRequest

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.bytedance.assem.arch.core.AssemSupervisor
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.bytedance.crash.Npth
import com.ss.android.ugc.aweme.ad.feed.component.IAdComponentService
import com.ss.android.ugc.aweme.ad.feed.product.IAdAssemService
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdAIGCBottomLabelTriggerAssem
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdBottomLabelTriggerAssem
import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PaidPartnershipBottomLabelTriggerAssem
import com.ss.android.ugc.aweme.feed.adapter.CellInteractAreaScope
import com.ss.android.ugc.aweme.feed.adapter.VideoBottomDescLabelContainerScope
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.poi.anchor.IPoiAnchorService
import com.ss.android.ugc.aweme.poi_api.service.IPoiService
import com.ss.android.ugc.aweme.service.IFeedDebugService
import com.ss.android.ugc.feed.platform.ab.LowScreenOptimizeAB
import com.ss.android.ugc.feed.platform.cell.interact.FcpProtocolAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaFunnelAbility
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AIGCBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AutoDubbingConsumptionLabelAssemV2
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.HeatingBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.SeriesPurchaseBottomLabelTriggerAssem
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem
import com.ss.android.ugc.feed.platform.componentmanager.FcpNodeProtocol
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility
import com.ss.android.ugc.feed.platform.componentmanager.data.FeedComponentPriorityData
import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol
import com.ss.android.ugc.feed.platform.componentmanager.protocol.FcpContainerProtocol
import com.ss.android.ugc.feed.platform.container.core.BaseContainer
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol
import com.ss.android.ugc.feed.platform.container.scope.VideoCellScope

import java.util.concurrent.Executor
import java.util.concurrent.ForkJoinPool

import online.lihon.tiktok.R

class VideoBottomDescLabelContainer :
    BaseContainer<VideoBottomLabelProtocol, VideoBottomDescLabelContainer>(),
    VideoBottomLabelAbility,
    FcpContainerProtocol,
    VideoBottomLabelContainerAbility,
    FeedEventReceiver,
    ComponentPriorityProtocol,
    ParentAwareAssem,
    ExecutorHolder,
    FcpPolicyListener,
    AbilityProvider,
    AbilityScope,
    ScopeOwner {

    /**
     * Cached FcpSwitch value, read on the first isFcpEnabled call when featureFlag is
     * non-negative. Null means it has not been read yet.
     */
    private var enabledCache: Boolean? = null
    /**
     * Cached priority order, taken from settings or from the defaults. Only used when featureFlag
     * is non-negative; otherwise lazyPriorityOrder supplies the value.
     */
    private var priorityOrder: Set<String>? = null
    private var interactAreaCommonAbility: InteractAreaCommonAbility? = null
    /**
     * Assigned in onViewCreated. getChildPriorityProtocols and onLabelVisibilityChanged read it,
     * so calling either before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var labelProtocols: List<VideoBottomLabelProtocol>
    /**
     * Set to true by any label that reports visibility 0 on the counting path. Reset to false in
     * onBind and unBind, so the flag never carries over between items.
     */
    private var hasVisibleLabel = false
    private var labelKey: String? = null
    private var labelView: BottomLabelView? = null
    private var parentContainerNode: FcpContainerNode? = null
    private var rootContainerNode: FcpContainerNode? = null

    @Volatile
    private var interactAreaFunnelAbility: InteractAreaFunnelAbility? = null

    /**
     * Volatile because getFcpPolicyAbility reads it once without the lock, before re-checking it
     * inside synchronized.
     */
    @Volatile
    private var fcpPolicyAbility: IFcpPolicyAbility? = null

    @Volatile
    private var fcpProtocolAbility: FcpProtocolAbility? = null

    /**
     * Cached scope node and CellInteractAreaScope, resolved by getAbilityScope. A null scope is
     * not kept, so the lookup runs again on the next call.
     */
    private var scopeNode: ScopeNode? = null
    private var abilityScope: AbilityScope? = null

    // A negative flag switches the cached values below to lazy initialization.
    private val featureFlag: Int = FeedAssemFeaturesSet.flag
    /**
     * Holds the FCP tree, listeners and policy state. Almost every FCP protocol method of this
     * class forwards to it.
     */
    private val fcpDelegate = FcpContainerDelegate()
    /**
     * Receives per-label visibility through setLabelVisible and answers observeVisibility
     * requests.
     */
    private val visibilityDelegate = FcpVisibilityDelegate()

    /**
     * Creates the ConstraintSizeVM view model delegate for this assem. This runs before any
     * property declared below it is initialized.
     */
    init {
        val viewModelClass = ConstraintSizeVM::class
        AssemViewModelDelegates.create(
            this,
            ViewModelStores.of(this, viewModelClass),
            DefaultViewModelArguments.INSTANCE,
            ViewModelFactories.DEFAULT,
            ConstraintSizeVMKeyFactory(viewModelClass),
            null,
            ConstraintSizeVMInitializer.INSTANCE,
        )
    }

    /**
     * Passed, together with the priority set, to LabelPriorityComparator when onViewCreated sorts
     * the label protocols.
     */
    private val labelOrder = BottomLabelOrder()
    /**
     * Exists only when featureFlag is negative, otherwise null. The !! in
     * getInteractAreaCommonAbility is guarded by the same featureFlag check, which keeps it from
     * failing.
     */
    private val lazyCommonAbility: Lazy<InteractAreaCommonAbility?>? =
        if (featureFlag < 0) lazy(LazyCommonAbilityFactory(this)) else null
    /**
     * Attaches each label assem to the container view in addLabelAssem. Its viewAttacher is
     * assigned in onViewCreated.
     */
    private val layoutManager =
        BottomLabelLayoutManager(false, true, LowScreenOptimizeAB.getConfig().operatorRefactor)
    private val lazyFcpEnabled: Lazy<Boolean>? = if (featureFlag < 0) lazy(LazySwitchValue()) else null
    /**
     * Starts at -1 so the first callback pre-increments it to 0. With n labels, the n-th callback
     * brings it to n-1, which is the value onLabelVisibilityChanged waits for.
     */
    private var visibilityCallbackCount = -1
    /**
     * Filled by addLabelAssem only while enableBottomLabel is true. onLabelsResult scans these
     * assems' views to decide container visibility on the non-FCP path.
     */
    private val labelAssems: MutableList<ReusedUIAssem<out AssemState>> = ArrayList()
    /**
     * Registered with BottomLabelReloadRegistry at the end of onViewCreated and filtered out again
     * in onViewDestroyed.
     */
    private val reloadListener = BottomLabelReloadListener(this)
    private val lazyPriorityOrder: Lazy<Set<String>>? = if (featureFlag < 0) lazy(LazyPriorityOrder()) else null
    /**
     * Created on first access on the FCP path. onFcpPolicyDone skips its componentKey so it is
     * never inserted among the labels.
     */
    private val fcpContainerAssem: Lazy<FcpContainerAssem> = lazy(LazyFcpAssemFactory(this))

    /**
     * Kotlin runs initializers in textual order, so this block must stay below featureFlag and
     * lazyFcpEnabled. Otherwise isFcpEnabled would hit !! on a still-null lazy. It wires
     * fcpDelegate with a fork-join pool for policy work and the main-thread executor.
     */
    init {
        if (isFcpEnabled()) {
            initFcp(
                FcpTreeBuilder(this, this, null),
                ComponentIds.of(this),
                FcpExecutors.forkJoinPool(),
                PriorityDataProvider(this),
                LazyFcpSource(FcpSourceLoader(this), null),
                ChildKeysProvider(this),
                null,
                MainThreadExecutor.INSTANCE,
                this,
                null,
                TagProviderFactory(this),
                ValueProviderFactory(this),
                null,
                null,
                null,
                null,
                null,
            )
        }
    }

    /**
     * Resolves the scope node once and caches it if non-null. It then searches that node for the
     * CellInteractAreaScope and caches the result only when one is found.
     */
    fun getAbilityScope(): AbilityScope? {
        var scope = abilityScope
        if (scope == null) {
            var node = scopeNode
            if (node == null) {
                node = AbilityScopes.scopeNodeOf(this)
                scopeNode = node
            }
            scope = AbilityScopes.findScope(node, CellInteractAreaScope::class.java)
            abilityScope = scope
        }
        return scope
    }

    /**
     * Double-checked lookup of the policy ability from the ability scope. A null result is stored
     * too, so later calls enter the lock again and retry the lookup.
     */
    fun getFcpPolicyAbility(): IFcpPolicyAbility? {
        var ability = fcpPolicyAbility
        if (ability == null) {
            synchronized(this) {
                ability = fcpPolicyAbility
                if (ability == null) {
                    val scope = getAbilityScope()
                    val found: IFcpPolicyAbility? = if (scope != null) {
                        scope.getAbility(IFcpPolicyAbility::class.java) as IFcpPolicyAbility?
                    } else {
                        null
                    }
                    fcpPolicyAbility = found
                    return found
                }
            }
        }
        return ability
    }

    /**
     * Reads its own named switch, separate from the FCP switch that isFcpEnabled caches.
     */
    override fun isContainerEnabled(): Boolean {
        return FcpContainerSwitch.isEnabled("bottom_tag_container")
    }

    /**
     * Reverses onViewCreated. It filters reloadListener out of the reload registry, detaches any
     * label view and, on the FCP path, unregisters this as a policy listener.
     */
    override fun onViewDestroyed() {
        MutableCollectionHelpers.filterInPlace(
            BottomLabelReloadRegistry.listeners,
            true,
            SameListenerFilter(reloadListener),
        )
        removeLabelView()
        if (isFcpEnabled()) {
            removeFcpListener(this)
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // enableBottomLabel is nullable, so null counts as off. Only an explicit true registers
        // this container with the interact area.
        if (BottomLabelConfig.get().enableBottomLabel == true) {
            val ability = getInteractAreaCommonAbility()
            if (ability != null) {
                ability.registerBottomLabelContainer(this)
            }
        }
    }

    override fun resolveKey(): String {
        return ComponentIds.of(this)
    }

    /**
     * Resolution order: settings value first, then BottomLabelDefaults. For example, null settings
     * return the default set, and that set is cached for every later call.
     */
    fun getPriorityOrder(): Set<String> {
        if (featureFlag < 0) {
            return lazyPriorityOrder!!.value
        }
        var order = priorityOrder
        if (order == null) {
            order = BottomLabelSettings.priorityOrder
            if (order == null) {
                order = BottomLabelDefaults.defaultPriorityOrder
            }
            priorityOrder = order
        }
        return order
    }

    /**
     * The switch is read once per container. Later changes to FcpSwitch do not affect a container
     * that already exists.
     */
    fun isFcpEnabled(): Boolean {
        if (featureFlag < 0) {
            return lazyFcpEnabled!!.value
        }
        var enabled = enabledCache
        if (enabled == null) {
            enabled = FcpSwitch.enabled.value
            enabledCache = enabled
        }
        return enabled
    }

    /**
     * The view is detached only when its parent is a ViewGroup. Both fields are cleared in every
     * case, so a second call does nothing.
     */
    fun removeLabelView() {
        val view: View? = labelView
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                ViewUtils.removeView(view, parent)
            }
        }
        labelView = null
        labelKey = null
    }

    override fun getFcpScene(): FcpScene {
        return fcpDelegate.scene
    }

    override fun getListenedEventTypes(): IntArray {
        return BottomLabelEvents.IDS
    }

    /**
     * Returns a new list holding only the labelProtocols that also implement
     * ComponentPriorityProtocol, in their sorted order.
     */
    override fun getChildPriorityProtocols(): List<ComponentPriorityProtocol> {
        val result = ArrayList<ComponentPriorityProtocol>()
        val filtered = ArrayList<ComponentPriorityProtocol>()
        for (protocol in labelProtocols) {
            if (protocol is ComponentPriorityProtocol) {
                filtered.add(protocol)
            }
        }
        result.addAll(filtered)
        return result
    }

    /**
     * Registers this as an ability host and binds it as VideoBottomLabelContainerAbility in
     * VideoCellScope, so other components in the cell can look it up.
     */
    override fun onParentSet() {
        super.onParentSet()
        AbilityRegistry.registerHost(this)
        AbilityRegistry.bindAbility(
            this,
            VideoCellScope::class.java,
            this,
            VideoBottomLabelContainerAbility::class.java,
            null,
            null,
        )
    }

    override fun getComponentView(): View {
        return getContainerView()
    }

    /**
     * With the visibility option on, hiding and resetting the counter happen here on unbind. With
     * it off, onBind does the same work at bind time instead.
     */
    override fun unBind() {
        if (isFcpEnabled()) {
            resetFcp()
            clearFcp()
        }
        if (BottomLabelVisibilityOpt.enabled.value) {
            visibilityCallbackCount = -1
            hasVisibleLabel = false
            ViewUtils.setVisibility(8, getContainerView())
            if (BottomLabelConfig.get().enableBottomLabel == true) {
                labelAssems.clear()
            }
        }
    }

    override fun getAreaContainerAsProtocol(): ComponentPriorityProtocol {
        return VideoBottomDescLabelContainerAreaProtocol(this)
    }

    override fun getFcpContainerName(): String {
        return fcpDelegate.containerName
    }

    override fun getContainerType(): FeedContainerType {
        return FeedContainerType.DESC_BOTTOM_LABEL_CONTAINER
    }

    /**
     * Force-show returns early, skipping the FCP start, the counter reset and the relayout. On the
     * FCP path, the container assem is reset before startFcp, and the bind command is dispatched
     * as immediate.
     */
    override fun onBind(params: VideoItemParams) {
        itemParams = params
        if (BottomLabelReloadRegistry.isForceShow()) {
            ViewUtils.setVisibility(0, getContainerView())
            return
        }
        if (isFcpEnabled()) {
            fcpContainerAssem.value.reset()
            startFcp()
            dispatchCommand(FcpCommand(trigger = BindTrigger.INSTANCE, immediate = true))
        }
        if (!BottomLabelVisibilityOpt.enabled.value) {
            visibilityCallbackCount = -1
            hasVisibleLabel = false
            ViewUtils.setVisibility(8, getContainerView())
            if (BottomLabelConfig.get().enableBottomLabel == true) {
                // labelAssems survives the rebind when the aid is in LabelReuseCache, or when the
                // keep experiment is on and AwemeChecks accepts this aweme. A null aweme always
                // clears the list.
                val aid = params.aweme.aid
                if (!LabelReuseCache.contains(aid)) {
                    val aweme: Aweme? = params.aweme
                    if (!LabelKeepExperiment.enabled.value || aweme == null || !AwemeChecks.keepsBottomLabels(aweme)) {
                        labelAssems.clear()
                    }
                }
            }
        }
        val view = getContainerView()
        if (view is FlowLayout) {
            // Posted with a zero delay rather than run inline, so the relayout happens after the
            // current bind pass finishes.
            if (view.needsRelayout) {
                DelayedExecutor.postDelayed(0L, FlowLayoutRelayoutTask(view))
            }
        }
    }

    // Counts label callbacks; the container is shown once all labels have reported and one is visible.
    override fun onLabelVisibilityChanged(visibility: Int) {
        // With the option on, the first visible label shows the container at once and no counting
        // happens. Hiding is left to unBind.
        if (BottomLabelVisibilityOpt.enabled.value) {
            if (visibility == 0) {
                ViewUtils.setVisibility(0, getContainerView())
            }
            return
        }
        // Example with 3 labels: the counter goes -1→0, 1, 2, and on the third callback 2 ==
        // size-1, so the container is shown or hidden. With 0 labels the target is -1, which a
        // count of 0 or more never reaches.
        val count = ++visibilityCallbackCount
        if (visibility == 0) {
            hasVisibleLabel = true
        }
        if (count == labelProtocols.size - 1) {
            if (!hasVisibleLabel) {
                ViewUtils.setVisibility(8, getContainerView())
                return
            }
            ViewUtils.setVisibility(0, getContainerView())
        }
    }

    // Adds the label views chosen by the policy in the configured priority order and hides the rest.
    override fun onFcpPolicyDone(result: FcpPolicyResult) {
        val view = getContainerView()
        val group: ViewGroup? = if (view is ViewGroup) view else null
        // Only child nodes that implement PriorityProtocol are placed. A null component key is
        // treated as an empty string.
        val nodes = getChildNodes().values
        val protocols = ArrayList<PriorityProtocol>()
        for (node in nodes) {
            if (node is PriorityProtocol) {
                protocols.add(node)
            }
        }
        loop@ for (protocol in protocols) {
            var key = protocol.getComponentKey()
            if (key == null) {
                key = ""
            }
            // Skips the container's own key and the FCP container assem, so neither is inserted
            // into this group.
            if (key != "bottom_tag_container" && key != fcpContainerAssem.value.componentKey) {
                val componentView = protocol.getComponentView()
                val layoutParams = componentView.layoutParams
                // Only marginEnd (4dp) and bottomMargin (from ConstraintSizeVM) change. Start and
                // top are written back unchanged.
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val marginEnd = MathUtils.roundToInt(DimensionUtils.dpToPx(4))
                    val bottomMargin = ConstraintSizeVM.labelBottomMargin
                    val marginStart = layoutParams.marginStart
                    val topMargin = layoutParams.topMargin
                    layoutParams.marginStart = marginStart
                    layoutParams.topMargin = topMargin
                    layoutParams.marginEnd = marginEnd
                    layoutParams.bottomMargin = bottomMargin
                }
                // The key is stored as a view tag. The insertion loop below reads the tag back
                // from existing children to compare their priorities.
                componentView.setTag(R.id.euo, key)
                val ability = getInteractAreaCommonAbility()
                if (ability != null) {
                    // A new wrapper is handed to the interact area on every policy run, even when
                    // the view is already in the group.
                    ability.addComponentPriority(
                        VideoBottomDescLabelContainerFcpProtocol(protocol, key, componentView, this)
                    )
                }
                try {
                    if (group != null && group.indexOfChild(protocol.getComponentView()) == -1 &&
                        protocol.getComponentView() != group
                    ) {
                        // Example with order [a, b, c] and children tagged a, c: key b has index
                        // 1. Child a has index 0, which is not greater, so the loop moves on.
                        // Child c has index 2, so b is inserted at 1, giving a, b, c. Index 0 or
                        // an empty group inserts at 0, and a key missing from the order is
                        // appended.
                        val index = CollectionHelpers.indexOf(key, getPriorityOrder())
                        if (index != 0 && group.childCount != 0) {
                            if (index < 0) {
                                group.addView(protocol.getComponentView())
                                continue@loop
                            }
                            val childCount = group.childCount
                            for (i in 0 until childCount) {
                                val tag = group.getChildAt(i).getTag(R.id.euo)
                                val childKey = if (tag is String) tag else ""
                                val childIndex = CollectionHelpers.indexOf(childKey, getPriorityOrder())
                                // A child whose tag is absent from the order counts as lowest, so
                                // a ranked key goes in front of it.
                                if (childIndex < 0) {
                                    group.addView(protocol.getComponentView(), i)
                                    continue@loop
                                }
                                if (index < childIndex) {
                                    group.addView(protocol.getComponentView(), i)
                                    continue@loop
                                }
                            }
                            group.addView(protocol.getComponentView())
                            continue@loop
                        }
                        group.addView(protocol.getComponentView(), 0)
                    }
                } catch (e: Exception) {
                    val builder = StringBuilder("aid: ")
                    val holder = itemData
                    Npth.reportBizException(
                        "BottomTagAddViewCrash",
                        e,
                        builder.append(((if (holder != null) holder.data else null) as VideoItemParams).aweme.aid)
                            .append(" bottom_tag add view crashed, tag to add: ").append(protocol.getComponentKey())
                            .append(", tag's current parent view: ")
                            .append(protocol.getComponentView().parent::class.simpleName).toString(),
                        emptyMap(),
                    )
                }
            }
        }
        if (group != null) {
            // Children that StaleLabelViewFilter selects against the current protocols are set to
            // GONE, not removed, so their views stay in the group.
            for (child in group.children.filter(StaleLabelViewFilter(protocols))) {
                ViewUtils.setVisibility(8, child)
            }
        }
    }

    /**
     * Every ProtocolRegistry.register call must come before getProtocols, because only labels
     * registered here are sorted and preloaded. A simplified scene skips the AIGC, heating,
     * dubbing, series and debug labels.
     */
    override fun onViewCreated(view: View) {
        val containerView = getContainerView()
        layoutManager.viewAttacher = LabelViewAttacher(containerView, CallbackWrapper(LabelAttachCallback(this)))
        val simplifiedScene = SceneChecker.isSimplifiedScene(ContextUtils.findActivity(getHostContext()))
        val node = AbilityRegistry.nodeOf(this)
        val service = pluggableSpi(IAdAssemService::class.java)
        if (service != null) {
            val assem: AdBottomLabelTriggerAssem? = service.getAdBottomLabelTrigger()
            if (assem != null) {
                ProtocolRegistry.register(node, VideoBottomLabelProtocol::class.java, listOf<VideoBottomLabelProtocol>(assem))
            }
        }
        val partnershipService = pluggableSpi(IAdAssemService::class.java)
        if (partnershipService != null) {
            val assem: PaidPartnershipBottomLabelTriggerAssem? = partnershipService.getPaidPartnershipBottomLabelTrigger()
            if (assem != null) {
                ProtocolRegistry.register(node, VideoBottomLabelProtocol::class.java, listOf<VideoBottomLabelProtocol>(assem))
            }
        }
        val poiCreatorBottomLabelTrigger: VideoBottomLabelProtocol? =
            (ServiceManager.get().getService(IPoiService::class.java) as IPoiAnchorService).getPoiCreatorBottomLabelTrigger()
        if (poiCreatorBottomLabelTrigger != null) {
            ProtocolRegistry.register(
                node,
                VideoBottomLabelProtocol::class.java,
                listOf<VideoBottomLabelProtocol>(poiCreatorBottomLabelTrigger),
            )
        }
        ProtocolRegistry.register(
            node,
            VideoBottomLabelProtocol::class.java,
            listOf<VideoBottomLabelProtocol>(
                ServiceManager.get().getService(IAdAssemService::class.java).getCommerceBottomLabelTrigger()
            ),
        )
        ProtocolRegistry.register(
            node,
            VideoBottomLabelProtocol::class.java,
            listOf<VideoBottomLabelProtocol>(
                ServiceManager.get().getService(IAdComponentService::class.java).getComponentBottomLabelTrigger()
            ),
        )
        if (!simplifiedScene) {
            val aigcService = pluggableSpi(IAdAssemService::class.java)
            if (aigcService != null) {
                val assem: AdAIGCBottomLabelTriggerAssem? = aigcService.getAdAIGCBottomLabelTrigger(false)
                if (assem != null) {
                    ProtocolRegistry.register(node, VideoBottomLabelProtocol::class.java, listOf<VideoBottomLabelProtocol>(assem))
                }
            }
            ProtocolRegistry.register(
                node,
                VideoBottomLabelProtocol::class.java,
                listOf<VideoBottomLabelProtocol>(HeatingBottomLabelTriggerAssem(false)),
            )
            ProtocolRegistry.register(
                node,
                VideoBottomLabelProtocol::class.java,
                listOf<VideoBottomLabelProtocol>(AIGCBottomLabelTriggerAssem(false)),
            )
            if (AutoDubbingLabelExperiment.isEnabled()) {
                ProtocolRegistry.register(
                    node,
                    VideoBottomLabelProtocol::class.java,
                    listOf<VideoBottomLabelProtocol>(AutoDubbingConsumptionLabelAssemV2(false)),
                )
            }
            ProtocolRegistry.register(
                node,
                VideoBottomLabelProtocol::class.java,
                listOf<VideoBottomLabelProtocol>(SeriesPurchaseBottomLabelTriggerAssem(false)),
            )
            val debugService = pluggableSpi(IFeedDebugService::class.java)
            if (debugService != null) {
                debugService.registerDebugBottomLabels()
            }
        }
        val protocols = ProtocolRegistry.getProtocols(AbilityRegistry.nodeOf(this), VideoBottomLabelProtocol::class.java, false)
        val order = labelOrder
        val priority = getPriorityOrder()
        // A null protocol list becomes an empty list, so labelProtocols is always assigned once
        // this method runs.
        val sorted: List<VideoBottomLabelProtocol> =
            (if (protocols != null) CollectionHelpers.sortWith(LabelPriorityComparator(order, priority), protocols) else null)
                ?: ArrayList()
        labelProtocols = sorted
        for (protocol in sorted) {
            // Each label's assem is queued for preload, and the debug service is notified for each
            // one when it is present.
            val assem = protocol.getLabelAssem()
            val debugService = ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
            if (debugService != null) {
                debugService.onAssemPreloaded()
            }
            AssemPreloadQueue.pending.add(assem)
        }
        if (isFcpEnabled()) {
            val value = fcpContainerAssem.value
            val debugService = ServiceManager.get().getService(IFeedDebugService::class.java, false, false)
            if (debugService != null) {
                debugService.onAssemPreloaded()
            }
            AssemPreloadQueue.pending.add(value)
        }
        AssemStateObservers.observe(this, null, LabelStateHandler(this))
        // FCP wiring: no async middlewares, this container plus a PolicyReadyHandler adapter as
        // listeners, then FcpPolicyDoneHandler handed to the tracker's onPolicyReady callback if
        // one exists.
        if (isFcpEnabled()) {
            applyMiddlewares(null)
            addFcpListener(this)
            val readyHandler = PolicyReadyHandler(this)
            addFcpListener(FcpListenerAdapter(readyHandler))
            val ability = getFcpPolicyAbility()
            if (ability != null) {
                val tracker = ability.getPolicyTracker()
                if (tracker != null) {
                    val callback = tracker.getOnPolicyReady()
                    if (callback != null) {
                        callback.invoke(FcpPolicyDoneHandler(this))
                    }
                }
            }
        }
        BottomLabelReloadRegistry.register(reloadListener)
    }

    /**
     * FCP path example: [("a", true), ("b", false)] first hides the container, then shows it
     * because of b, and dispatches an outreach payload with keys [a]. Non-FCP path: the container
     * is shown only if some label assem's view has visibility 0.
     */
    override fun onLabelsResult(list: List<Pair<String, Boolean>>) {
        if (BottomLabelReloadRegistry.isForceShow()) {
            ViewUtils.setVisibility(0, getContainerView())
            return
        }
        if (BottomLabelConfig.get().enableBottomLabel == true) {
            if (isFcpEnabled()) {
                ViewUtils.setVisibility(8, getContainerView())
                val labelKeys = ArrayList<String>()
                for (pair in list) {
                    if (pair.second) {
                        labelKeys.add(pair.first)
                        continue
                    }
                    ViewUtils.setVisibility(0, getContainerView())
                }
                val payload = FcpPayload(null, labelKeys, "outreach", emptyMap())
                dispatchCommand(FcpCommand(payload, OutreachTrigger.INSTANCE, callback = OutreachResultCallback(this)))
                return
            }
            var visible = 0
            for (assem in labelAssems) {
                if (assem.getContainerView().visibility == 0) {
                    visible = 1
                }
            }
            if (visible == 0) {
                ViewUtils.setVisibility(8, getContainerView())
                return
            }
            ViewUtils.setVisibility(0, getContainerView())
        }
    }

    /**
     * The assem is attached and onAdded runs synchronously on every call. It is recorded in
     * labelAssems only while the bottom label config is enabled.
     */
    override fun addLabelAssem(assem: ReusedUIAssem<out AssemState>, onAdded: () -> Unit) {
        if (BottomLabelConfig.get().enableBottomLabel == true) {
            labelAssems.add(assem)
        }
        layoutManager.attach(assem, getContainerView())
        onAdded()
    }

    /**
     * Forwards the change to each child assem of this container's supervisor that implements
     * AwemeChangeListener. With no supervisor or no children, nothing is notified.
     */
    override fun notifyAwemeChanged(position: Int, aweme: Aweme) {
        val supervisor: AssemSupervisor? = AssemSupervisors.find(this)
        if (supervisor != null) {
            val childAssems = supervisor.childAssems
            if (childAssems != null) {
                val listeners = ArrayList<AwemeChangeListener>()
                for (child in childAssems) {
                    if (child is AwemeChangeListener) {
                        listeners.add(child)
                    }
                }
                for (listener in listeners) {
                    AwemeChangeNotifier.notify(listener, position, aweme)
                }
            }
        }
    }

    override fun getActiveNodes(): Map<String, FcpNodeProtocol> {
        return fcpDelegate.getActiveNodes()
    }

    override fun getPolicyId(): String {
        return fcpDelegate.getPolicyId()
    }

    override fun onPolicyStart() {}

    /**
     * Forwards every argument unchanged to fcpDelegate. The second init block calls it with mostly
     * null optional arguments.
     */
    override fun initFcp(
        treeBuilder: (FcpScene) -> FcpTree,
        componentKey: String,
        pool: ForkJoinPool,
        priorityDataProvider: () -> FeedComponentPriorityData,
        source: FcpSource<*>,
        childKeysProvider: () -> List<String>,
        nodeFilter: ((FcpNodeProtocol) -> Boolean)?,
        executor: Executor,
        executorHolder: ExecutorHolder,
        readyChecker: (() -> Boolean)?,
        tagProviderFactory: () -> TagProvider,
        valueProviderFactory: () -> ValueProvider<*>,
        policyState: PolicyState?,
        policyStatus: PolicyStatus?,
        assemHost: AssemHost?,
        parentNode: FcpNodeProtocol?,
        listenerFactory: (() -> FcpListener)?,
    ) {
        fcpDelegate.initFcp(
            treeBuilder, componentKey, pool, priorityDataProvider, source, childKeysProvider, nodeFilter,
            executor, executorHolder, readyChecker, tagProviderFactory, valueProviderFactory, policyState,
            policyStatus, assemHost, parentNode, listenerFactory,
        )
    }

    override fun getCurrentPolicy(): FcpListener {
        return fcpDelegate.getCurrentPolicy()
    }

    override fun dispatchCommand(command: FcpCommand) {
        fcpDelegate.dispatchCommand(command)
    }

    override fun getLayoutSpec(): LayoutSpec? {
        return null
    }

    override fun isStrongDependency(): Boolean {
        return false
    }

    override fun onVisibilityDecided(visible: Boolean) {}

    /**
     * Same caching as getPriorityOrder, except a null lookup result is not kept, so the registry
     * is searched again next time.
     */
    fun getInteractAreaCommonAbility(): InteractAreaCommonAbility? {
        if (featureFlag < 0) {
            return lazyCommonAbility!!.value
        }
        var ability = interactAreaCommonAbility
        if (ability == null) {
            ability = AbilityRegistry.findAbility(
                AbilityRegistry.nodeOf(this),
                InteractAreaCommonAbility::class.java,
                null,
            )
            interactAreaCommonAbility = ability
        }
        return ability
    }

    override fun getPendingPolicy(): FcpListener {
        return fcpDelegate.getPendingPolicy()
    }

    override fun resetFcp() {
        fcpDelegate.resetFcp()
    }

    override fun onPolicyCancel() {}

    override fun applyMiddlewares(
        middlewares: Array<out (FcpStore<FcpState>) -> ((FcpAction) -> FcpAction) -> ((FcpAction) -> FcpAction)>?,
        vararg syncMiddlewares: (FcpSyncStore<FcpState>) -> ((FcpSyncAction) -> FcpSyncAction) -> ((FcpSyncAction) -> FcpSyncAction),
    ) {
        fcpDelegate.applyMiddlewares(middlewares, *syncMiddlewares)
    }

    override fun getRenderSpec(): RenderSpec? {
        return null
    }

    override fun onNodesReady() {}

    /**
     * Called from VideoBottomDescLabelContainerFcpProtocol.onVisibilityDecided with the label's
     * key.
     */
    fun setLabelVisible(key: String, visible: Boolean) {
        visibilityDelegate.setVisible(key, visible)
    }

    /**
     * This key, getComponentKey and getContainerKey must stay equal, because onFcpPolicyDone
     * compares label keys against the same string.
     */
    override fun getAreaKey(): String {
        return "bottom_tag_container"
    }

    override fun <T> bindAbility(ability: T, clazz: Class<T>) {
        AbilityBindings.bind(this, ability, clazz)
    }

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, VideoBottomDescLabelContainerScope::class.java)
    }

    override fun clearFcp() {
        fcpDelegate.clearFcp()
    }

    override fun getComponentKey(): String {
        return "bottom_tag_container"
    }

    override fun getPriorityInfo(): PriorityInfo? {
        return null
    }

    /**
     * Ability requests by class never resolve here. Abilities come through provideAbility and the
     * bindings made in onParentSet.
     */
    override fun <T> getAbility(clazz: Class<T>): T? {
        return null
    }

    override fun getContainerKey(): String {
        return "bottom_tag_container"
    }

    /**
     * The parent scopes list both the interact area scope and this container's scope, while
     * getScopes lists only the container's scope.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(CellInteractAreaScope::class.java)
        list.add(VideoBottomDescLabelContainerScope::class.java)
        return list
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(VideoBottomDescLabelContainerScope::class.java)
        return list
    }

    override fun getTrackSpec(): TrackSpec? {
        return null
    }

    override fun getChildNodes(): Map<String, FcpNodeProtocol> {
        return fcpDelegate.getChildNodes()
    }

    override fun shouldReserveSpace(): Boolean {
        return false
    }

    // Only the hash of the requested ability name is compared.
    override fun provideAbility(name: String): ScopeAbility? {
        // On a match, the container itself is returned as the ScopeAbility.
        if (name.hashCode() != 1095059851) {
            return null
        }
        return this
    }

    override fun observeVisibility(request: VisibilityRequest, callback: (Boolean) -> Unit) {
        visibilityDelegate.observeVisibility(request, callback)
    }

    override fun startFcp() {
        fcpDelegate.startFcp()
    }

    override fun removeFcpListener(listener: FcpPolicyListener) {
        fcpDelegate.removeFcpListener(listener)
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun isPinned(): Boolean {
        return false
    }

    override fun getFcpStatus(): FcpStatus {
        return fcpDelegate.getFcpStatus()
    }

    override fun addFcpListener(listener: FcpPolicyListener) {
        fcpDelegate.addFcpListener(listener)
    }

    override fun getAllNodes(): Map<String, FcpNodeProtocol> {
        return fcpDelegate.getAllNodes()
    }

    override fun <T> unbindAbility(ability: T, clazz: Class<T>) {
        AbilityBindings.unbind(this, ability, clazz)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

    override fun onContainerShow() {}

    override fun onContainerHide() {}
}
