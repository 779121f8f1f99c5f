/*
 * Drives a commerce chat-agent page as an abstract fragment. onCreate reads the enter params from
 * the arguments, writes bot and entry fields into AnalyticsHolder, and binds the message and
 * screen-type abilities under CommerceAgentFragmentScope. onCreateView inflates getLayoutId and
 * sets the view-tree owners. onViewCreated then either restores a saved message and suggestion
 * state for the same bot or seeds the suggestions from the enter params, and passes the params to
 * the first host processor that accepts them. onPause and onResume share pendingResume so messages
 * refresh only when the page returns after a pause, and subclasses adjust screen type, layout,
 * scopes and bridge through the open hooks.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams
import com.ss.android.ugc.aweme.commercialize.chatagent.arch.scope.CommerceAgentFragmentScope
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.CommerceAgentActionBarAssem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.cards.sug.CommerceAgentSugDataVM
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.CommerceAgentScreenTypeAbility
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.ICommerceAgentScreenTypeAbility
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.IMessageAbility
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability.MessageAbilityImpl
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentSevenSheetVM
import com.ss.android.ugc.aweme.commercialize.chatagent.startup.protocol.ICommerceAgentProcessorProtocol
import com.ss.android.ugc.aweme.commercialize.chatagent.vm.CommerceAgentFragmentViewModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import java.lang.ref.WeakReference
import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import app.ui.AbilityBinder
import app.ui.AbilityBinding
import app.ui.AbilityHost3
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AnalyticsHolder
import app.ui.AnalyticsParams
import app.ui.AssemVMHelper
import app.ui.BotPageState
import app.ui.BotRestoreState
import app.ui.ChatRestoreState
import app.ui.ChatSource
import app.ui.DefaultVMFactory
import app.ui.FragmentCallbacks
import app.ui.FragmentScope
import app.ui.FragmentUtils
import app.ui.HolderProducer
import app.ui.HostActivity
import app.ui.HostContext
import app.ui.HostScope
import app.ui.HostScopeVMLazy
import app.ui.ItemDisplayAware
import app.ui.ItemList
import app.ui.LazyStrategy
import app.ui.LifecycleAwareHost
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleOwnerProducer
import app.ui.MessageBridge2
import app.ui.MessageBridgeImpl
import app.ui.PageUiConfig
import app.ui.ProtocolDispatch
import app.ui.ProtocolLookup
import app.ui.ReceiverHolder
import app.ui.ReceiverProducer
import app.ui.SceneIdProvider
import app.ui.ScopeChecker
import app.ui.ScopeOwnerProducer
import app.ui.StoreOwnerProducer
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.SubscriptionHandle
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewState
import app.ui.ViewUtils
import online.lihon.tiktok.R

abstract class CommerceAgentBaseFragment : BaseFragment(), ItemDisplayAware, LifecycleAwareHost,
    ICommerceAgentChatPageAbility, AbilityHost3, AbilityBinder {

    /**
     * Cached screenshot service, used only when lazyMode is not negative; onPause fills it on the
     * first pause and reuses it afterwards.
     */
    var screenshotService: IScreenshotService? = null

    /** Enter params read from arguments. */
    var enterParams: CommerceAgentEnterParams? = null
        get() = field
        set(value) { field = value }

    /**
     * Set to the inflated layout in onCreateView, before the view-tree owners are attached.
     */
    var rootView: View? = null

    /**
     * Restore snapshot read once in onViewCreated and set to null there; it is applied only if it
     * is a BotRestoreState whose bot id and source match the current enterParams.
     */
    var pendingState: ChatRestoreState? = null
        get() = field
        set(value) { field = value }

    /**
     * Refreshed by the callback registered at the end of onViewCreated, which stores createState's
     * snapshot of the current page.
     */
    var pendingCommand: BotRestoreState? = null
        get() = field
        set(value) { field = value }

    /**
     * Set in onPause and cleared at the end of onResume, so only a resume that follows a pause
     * refreshes messages; the first resume after creation does not.
     */
    var pendingResume: Boolean = false
        get() = field
        set(value) { field = value }

    /**
     * Read once when the fragment is built, so screenshotLazy and the branch in onPause always
     * agree: screenshotLazy is non-null exactly when this value is negative, which is what makes
     * the !! in onPause hold.
     */
    val lazyMode: Int = LazyStrategy.mode

    /**
     * Held privately; onCreate reads it once so that its lazy is resolved before the abilities are
     * bound.
     */
    private val fragmentVM: CommerceAgentFragmentViewModel by fragmentLazyVM<CommerceAgentFragmentViewModel>()

    /**
     * Holds the suggestion item lists that createState saves and onViewCreated restores or seeds.
     */
    val sugVM: CommerceAgentSugDataVM by fragmentLazyVM<CommerceAgentSugDataVM>()

    // Only used when the lazy mode is negative; otherwise the service is cached by hand in onPause
    val screenshotLazy: Lazy<IScreenshotService?>? =
        if (lazyMode < 0) lazy { pluggableSpi(IScreenshotService::class.java) } else null

    /**
     * Message state target for restores in onViewCreated and the refresh in onResume.
     */
    val messageViewModel: MessageViewModel by fragmentLazyVM<MessageViewModel>()

    init {
        PageUiConfig(null, 511)
    }

    /** Fragment-scoped lazy for an Assem view model. */
    private inline fun <reified VM : AssemViewModel<*>> fragmentLazyVM(): AssemVMLazy<VM> {
        // The branch is chosen from this scope value; any scope that is not ActivityScope, not a
        // HostScope and not FragmentScope fails with IllegalArgumentException.
        val scope: Any = FragmentScope
        val kClass = VM::class
        // The view-model key is the class's fully qualified name, so each view-model type resolves
        // to one instance per owner.
        val keyFactory = { kClass.java.name }
        return if (scope == ActivityScope) {
            AssemVMLazy(
                AssemVMHelper.vmClassProducer(this, kClass), keyFactory, DefaultVMFactory(),
                StoreOwnerProducer(this, true), LifecycleOwnerProducer(this, true), { requireActivity() },
                { this }, ReceiverProducer(this, true), HolderProducer(this, true), ScopeOwnerProducer(this, true)
            )
        } else if (scope is HostScope) {
            HostScopeVMLazy.create(
                this, scope, AssemVMHelper.vmClassProducer(this, kClass), keyFactory,
                { this@CommerceAgentBaseFragment }, { this }, null, null, null
            )
        } else {
            // Reaching this branch with any scope other than FragmentScope is rejected before a
            // lazy is built.
            if (scope != FragmentScope) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            // Builds the lazy from the fragment's own store and lifecycle producers, with false
            // passed to the receiver, holder and scope-owner producers where the ActivityScope
            // branch passes true.
            AssemVMLazy(
                AssemVMHelper.vmClassProducer(this, kClass), keyFactory, DefaultVMFactory(),
                AssemVMHelper.storeOwnerProducer(this), AssemVMHelper.lifecycleOwnerProducer(this),
                { this@CommerceAgentBaseFragment }, { this }, ReceiverProducer(this, false),
                HolderProducer(this, false), ScopeOwnerProducer(this, false)
            )
        }
    }

    /** Override to declare the page screen type (e.g. "full_screen"). */
    open fun getScreenType(): String = "full_screen"

    /**
     * Returns null before the lifecycle reaches CREATED and when enterParams carries no botInfo.
     * The suggestion lists and hidden map are copied with toMutableList and toMap, so later edits
     * to sugVM do not change the snapshot; pushedCardItems and pageSource are stored as the same
     * references.
     */
    fun createState(r: BotPageState): BotRestoreState? {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return null

        val bot = enterParams?.botInfo ?: return null
        return BotRestoreState(
            botId = bot.botId,
            botSource = bot.botSource,
            botPageState = r,
            displayItems = sugVM.displayItems?.toMutableList(),
            pushedCardItems = sugVM.pushedCardItems,
            sourceItems = sugVM.sourceItems.toMutableList(),
            fallbackItems = sugVM.fallbackItems.toMutableList(),
            pinnedItems = sugVM.pinnedItems.toMutableList(),
            hiddenItemMap = sugVM.hiddenItemMap.toMap(),
            pageSource = sugVM.pageSource
        )
    }

    /**
     * Builds the bridge passed to MessageAbilityImpl in onCreate; subclasses may return their own
     * MessageBridge2.
     */
    open fun createAbilityHost(): MessageBridge2 = MessageBridgeImpl()

    open fun getActionBarScope(): KClass<*> = CommerceAgentActionBarAssem::class

    open fun getLayoutId(): Int = R.layout.commerce_agent_base_fragment

    open fun getContentScope(): KClass<*> = CommerceAgentContentAssem::class

    /** Called from onViewCreated with the enter params when no saved state was restored. */
    open fun onEnterParamsReady(params: CommerceAgentEnterParams?) {}

    /**
     * True in CREATED, STARTED and RESUMED; false before creation and once the lifecycle is
     * DESTROYED.
     */
    final override fun isAlive(): Boolean = lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    override fun bindAbility(o: Any?, c: Class<*>?) {
        AbilityBinding.bind(this, o, c)
    }

    /**
     * Checks this fragment against CommerceAgentFragmentScope, the same single scope that
     * getScopes and getParentScopes report.
     */
    override fun checkParentScope() {
        ScopeChecker.check(
            this,
            arrayOf(CommerceAgentFragmentScope::class.java)
        )
    }

    final override fun createHostContext(): HostContext = HostContext(requireContext(), this, null)

    override fun getAbility(c: Class<*>?): Any? = null

    final override fun getActualLifecycleOwner(): LifecycleOwner = this

    final override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    final override fun getActualReceiver(): ActualReceiver = this

    final override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    final override fun getHostLifecycleOwner(): LifecycleOwner? = null

    final override fun getOwnLifecycleOwner(): LifecycleOwner = this

    /**
     * Builds a new single-item list on each call, so a caller that changes it does not affect
     * later calls.
     */
    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(CommerceAgentFragmentScope::class.java)
        return list
    }

    final override fun getReceiverForHostVM(): ActualReceiver? = null

    /**
     * The scene id is derived from this fragment instance by SceneIdProvider.
     */
    final override fun getSceneId(): String = SceneIdProvider.sceneIdOf(this)

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(CommerceAgentFragmentScope::class.java)
        return list
    }

    final override fun getUniqueOnlyDefault(): Boolean = true

    final override fun shouldDelayLoad(): Boolean = false

    /**
     * Declared final; subclasses hook in through getScreenType, createAbilityHost and
     * onEnterParamsReady instead.
     */
    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // With no attached activity, a new HostActivity stands in so that the tree lookup still
        // has a host.
        val host = activity ?: HostActivity()
        val tree = FragmentUtils.ofActivity(host, null).tree
        WeakReference(this)
        // Registers a ChatSource(0) default under "source_default_key" in the activity-level tree.
        tree.register("source_default_key", ChatSource(0), ChatSource::class.java)
        configurePage { }
        val arguments = arguments
        // A missing argument or an object of another type leaves enterParams null, and the later
        // steps then skip their bot-dependent work.
        val params = arguments?.getSerializable("commerce_agent_enter_param") as? CommerceAgentEnterParams
        enterParams = params
        // Applies the subclass's getScreenType to the params before MessageAbilityImpl receives
        // them.
        params?.setScreenType(getScreenType())
        // Each copyWith replaces AnalyticsHolder.current with a copy that carries one new value.
        // The chain adds bot id, then bot source, then enterFrom, then enterMethod, and the third
        // call passes no new value; with null enterParams these values are null.
        AnalyticsHolder.current = AnalyticsParams.copyWith(
            AnalyticsHolder.current, enterParams?.botInfo?.botId, null, null, null, 30
        )
        AnalyticsHolder.current = AnalyticsParams.copyWith(
            AnalyticsHolder.current, null, enterParams?.botInfo?.botSource, null, null, 29
        )
        AnalyticsHolder.current = AnalyticsParams.copyWith(
            AnalyticsHolder.current, null, null, null, null, 27
        )
        AnalyticsHolder.current = AnalyticsParams.copyWith(
            AnalyticsHolder.current, null, null, enterParams?.enterFrom, null, 23
        )
        AnalyticsHolder.current = AnalyticsParams.copyWith(
            AnalyticsHolder.current, null, null, null, enterParams?.enterMethod, 15
        )
        // Local delegated lazies for the same view-model classes and key, resolved only when read
        // on the next lines.
        val messageViewModel by fragmentLazyVM<MessageViewModel>()
        val sevenSheetVM by fragmentLazyVM<CommerceAgentSevenSheetVM>()
        val messageVM = messageViewModel
        // Reading the property forces its lazy to resolve here, before the abilities are bound.
        fragmentVM
        val params5 = enterParams
        val bridge = createAbilityHost()
        val lifecycle = lifecycle
        val sheetVM = sevenSheetVM
        // Binds the message ability under the fragment scope; onViewCreated later finds it through
        // IMessageAbility in the fragment's own node.
        AbilityLocator.bind(
            this,
            CommerceAgentFragmentScope::class.java,
            MessageAbilityImpl(messageVM, params5, bridge, lifecycle, sheetVM),
            IMessageAbility::class.java,
            this,
            null
        )
        // Binds the screen-type ability, built with 0, under the same scope and owner.
        AbilityLocator.bind(this, CommerceAgentFragmentScope::class.java, CommerceAgentScreenTypeAbility(0), ICommerceAgentScreenTypeAbility::class.java, this, null)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflates without attaching to the container, which is left to the fragment manager.
        val inflated = ViewUtils.inflate(ViewUtils.from(requireActivity()), getLayoutId(), group, false)
        rootView = inflated
        val view: View? = inflated.takeIf { it is View }
        try {
            if (view != null) {
                // The view-tree lifecycle, ViewModelStore and saved-state owners are set on the
                // root, so view code lookups from inside the layout find this fragment.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                // Binds the activity only when it is an ActivityHost; otherwise null is passed.
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
            // A Throwable from these calls is caught here, and the inflated view is still returned
            // below.
            Result.success(Unit)
        } catch (e: Throwable) {
            Result.failure<Unit>(e)
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    final override fun onPause() {
        super.onPause()
        // Marks that a pause happened, so the next onResume refreshes the messages.
        pendingResume = true
        val service: IScreenshotService?
        if (lazyMode < 0) {
            service = screenshotLazy!!.value
        } else {
            val cached = screenshotService
            // After the first pause the cached service is reused: its listener is cleared and the
            // method returns without another lookup.
            if (cached != null) {
                cached.setListener(null)
                return
            }
            // First pause with a non-negative mode: the service is looked up, cached for later
            // pauses and has its listener cleared below if non-null.
            service = pluggableSpi(IScreenshotService::class.java)
            screenshotService = service
        }
        // A null service, from either path, leaves nothing to detach.
        if (service == null) {
            return
        }
        service.setListener(null)
    }

    final override fun onResume() {
        super.onResume()
        if (pendingResume) {
            // Exceptions from refreshOnResume are caught and ignored, and pendingResume is cleared
            // whether or not the refresh succeeded.
            val onReturn = { messageViewModel.refreshOnResume() }
            try {
                onReturn()
            } catch (e: Exception) {
            }
        }
        pendingResume = false
    }

    override fun onViewCreated(
        view: View,
        bundle: Bundle?
    ) {
        super.onViewCreated(view, bundle)
        // Only the BotRestoreState subtype of the pending snapshot can be restored; any other
        // value is skipped and left in pendingState.
        val restoreState = pendingState as? BotRestoreState
        var applied = false
        if (restoreState != null) {
            pendingState = null
            val bot = enterParams?.botInfo
            // The snapshot is applied only for the same bot: both botId and botSource must equal
            // the current botInfo, otherwise the enter params seed the page below.
            if (bot != null
                && restoreState.botId == bot.botId
                && restoreState.botSource == bot.botSource
            ) {
                val model = messageViewModel
                val pageState = restoreState.botPageState
                applied = true
                // Flags the message view model as restored from saved state before its page state
                // is replaced.
                model.restoredFromState = true
                // Copies the saved page state with the message items in a new ItemList, so the
                // live state does not share the saved list.
                val restoredPageState = BotPageState.copyWith(
                    pageState, ItemList(pageState.messageList.items.toMutableList()), false, false, null,
                    false, false, null, false, 2042
                )
                model.setState { restoredPageState }
                val vm = sugVM
                vm.displayItems = restoreState.displayItems?.toMutableList()
                vm.pushedCardItems = restoreState.pushedCardItems
                vm.sourceItems = restoreState.sourceItems.toMutableList()
                vm.fallbackItems = restoreState.fallbackItems.toMutableList()
                vm.pinnedItems = restoreState.pinnedItems.toMutableList()
                vm.hiddenItemMap = restoreState.hiddenItemMap.toMap()
                vm.pageSource = restoreState.pageSource
                // Each list is copied back into sugVM before its state is rebuilt by
                // withCurrentItems.
                vm.setState { vm.withCurrentItems(this) }
            }
        }
        // Let the first matching processor handle the enter params
        val params = enterParams
        // The message ability bound in onCreate is looked up from this fragment's own node.
        val messageAbility = AbilityLocator.find(
            FragmentUtils.ownNode(this, null), IMessageAbility::class.java, null
        )
        if (messageAbility != null) {
            messageAbility.attachContext(context)
            val hostNode = FragmentUtils.hostNode(this, null)
            val processorDispatch = ProtocolDispatch(
                this,
                messageAbility,
                params,
                if (hostNode != null) {
                    // Processor protocols are gathered from the host node; with no host node the
                    // list is null and no processor runs.
                    ProtocolLookup.findAll(hostNode, ICommerceAgentProcessorProtocol::class.java, false)
                } else {
                    null
                }
            )
            val protocols = processorDispatch.processors.value as List<*>?
            if (params != null && protocols != null) {
                // Protocols are tried in list order, and only the first one whose canHandle
                // accepts the params handles them, through the break.
                for (p in protocols) {
                    val protocol = p as ICommerceAgentProcessorProtocol
                    if (protocol.canHandle(params, processorDispatch.ability)) {
                        protocol.handle(
                            processorDispatch.host, params,
                            processorDispatch.extra, processorDispatch.ability
                        )
                        break
                    }
                }
            }
        }
        // Nothing restored: initialize the suggestion items from the enter params
        val params1 = enterParams
        // Runs when no snapshot was applied. Auto items go to sourceItems and the rest to
        // fallbackItems: for actions [A auto, B, C auto], sourceItems is [A, C] and fallbackItems
        // is [B], while pinned, hidden, pushed cards and pageSource are reset.
        if (params1 != null && !applied) {
            val vm = sugVM
            val list = params1.commerceAgentActionBarItems?.toMutableList()
            vm.displayItems = list
            vm.pushedCardItems = null
            vm.sourceItems = (list ?: emptyList()).filter { vm.isAuto(it) }
            vm.fallbackItems = (vm.displayItems ?: emptyList()).filter { !vm.isAuto(it) }
            vm.pinnedItems = emptyList()
            vm.hiddenItemMap = emptyMap()
            vm.pageSource = null
            // The subclass hook runs only after the suggestion lists are seeded, and only when the
            // params are present and no snapshot was applied.
            onEnterParamsReady(params1)
        }
        // The registered callback turns each BotPageState it receives into a snapshot through
        // createState and stores it in pendingCommand.
        FragmentCallbacks.register(this, false, null, { pendingCommand = createState(it) }, 3)
    }

    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {}

    /**
     * Each selectSubscribe overload passes this fragment as the receiver and forwards the
     * properties, config, error handler and subscriber to SubscribeHelper.
     */
    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    final override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    /**
     * This overload calls a SubscribeHelper signature that takes the model first and the
     * properties last.
     */
    final override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A, B) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    final override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    /**
     * Same forwarding as the one-property selectSubscribe, but through
     * SubscribeHelper.selectSubscribeOnAsync.
     */
    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(A) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    final override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ActualReceiver.(S) -> Unit
    ): SubscriptionHandle =
        SubscribeHelper.subscribe(this, model, config, onError, subscriber)

    /**
     * Undoes bindAbility for the same object and class through AbilityBinding.
     */
    override fun unbindAbility(o: Any?, c: Class<*>?) {
        AbilityBinding.unbind(this, o, c)
    }

    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {}

}
