/*
 * Lets an assem be bound to changing content while it runs its own lifecycle alongside the host's.
 * Host events go through dispatchHostEvent, which posts detach or stop actions, updates the dirty
 * flag and advances state2. When state2 reaches ready, it queues a bind of the current content,
 * either through the front-of-queue reverse handler or a normal post. Attach and detach walk the
 * child tree, and lifecycle callbacks mirror each step into the own lifecycle registry.
 * Subscriptions are handed to SubscribeHelper with this assem as host and receiver.
 */
package com.bytedance.assem.arch.reused

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.ui.ActualHolderBinding
import app.ui.ActualReceiver
import app.ui.AssemBinding
import app.ui.AssemHost
import app.ui.AssemSettings
import app.ui.AssemState
import app.ui.AssemStateInitial
import app.ui.AssemStateReady
import app.ui.Callback3
import app.ui.Callback4
import app.ui.Callback5
import app.ui.Callback6
import app.ui.ContentHolder
import app.ui.ContentItem
import app.ui.DetachAction
import app.ui.DisabledAction
import app.ui.DispatchRunnable
import app.ui.HostEvent
import app.ui.HostLifecycleOwnerFactory
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.LifecycleRegistryFactory
import app.ui.ObsoleteMarker
import app.ui.OwnLifecycleHost
import app.ui.OwnLifecycleOwner
import app.ui.Pair2
import app.ui.PendingActionQueue
import app.ui.QueuedDispatch
import app.ui.Quad
import app.ui.Quint
import app.ui.ReceiverHolder
import app.ui.ResumeAction
import app.ui.StateSelector
import app.ui.StopAction
import app.ui.SubscribeConfig
import app.ui.SubscribeHelper
import app.ui.SubscriptionEntry
import app.ui.SubscriptionHandle
import app.ui.SubscriptionHost
import app.ui.SubscriptionStore
import app.ui.Triple2
import app.ui.Tuple1
import app.ui.UIUtils
import app.ui.UnbindAction
import app.ui.ViewState
import app.ui.ViewTrackEvent
import com.bytedance.assem.arch.reused.optimize.ReverseQueueHandler
import com.bytedance.assem.arch.viewModel.AssemViewModel
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Assem that can be attached to different contents; it drives its own lifecycle and
 * rebinds its content when the host is attached or resumed.
 */
abstract class ReusedAssem<RECEIVER : ActualReceiver> : AssemHost(), SubscriptionHost<RECEIVER>,
    ReceiverHolder<RECEIVER>, ActualReceiver,
    LifecycleOwnerHolder, OwnLifecycleHost {

    @JvmField
    var binding: AssemBinding? = null

    @JvmField
    var contentHolder: ContentHolder? = null

    /**
     * When false, resumeOrStop always takes the stop path and postDisabledAction posts its action.
     */
    @JvmField
    var resumeEnabled2: Boolean = true

    /**
     * Starts true so the first time the assem reaches ready its content is bound. It is cleared
     * just before a bind is queued, even if no content is present then.
     */
    @JvmField
    var dirty = true

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Moves [assem] to the state that follows [event]; when it becomes ready and is dirty,
         * its content is bound.
         */
        @JvmStatic
        fun dispatchHostEvent(
            assem: ReusedAssem<*>,
            event: HostEvent,
            waitDirty: Boolean = false,
            force: Boolean = true,
            checkDirty: Boolean = false,
        ) {
            // Without strictDirtyCheck, detach and attach themselves mark the assem dirty. With
            // it, callers such as attachRecursively must set dirty before dispatching.
            when (event) {
                HostEvent.HOSTDETACH -> {
                    UIUtils.post(DetachAction(assem))
                    if (!AssemSettings.strictDirtyCheck) assem.dirty = true
                }
                HostEvent.HOSTSTOP -> {
                    UIUtils.post(StopAction(assem))
                }
                HostEvent.HOSTATTACH -> {
                    if (!AssemSettings.strictDirtyCheck) assem.dirty = true
                }
                else -> {}
            }

            val prevState = assem.state2
            // The state machine decides the next state; this method only reacts when the result is
            // the ready state.
            assem.state2 = prevState.eat(event)

            // Every call in this class leaves force at true, so here the only real condition is
            // that the new state is ready, even if it was ready before. For example,
            // resumeOrStop(true, false) passes waitDirty, so a clean, already bound assem is not
            // bound again; after an attach marks it dirty, it is.
            if ((assem.state2 != prevState || force) && assem.state2 == AssemStateReady.INSTANCE) {
                if (AssemSettings.strictDirtyCheck) {
                    if (!assem.dirty) return
                } else {
                    if (waitDirty && !assem.dirty) return
                    if (checkDirty && !assem.dirty) return
                }
                assem.dirty = false
                // No content means nothing is queued, but dirty has already been cleared above.
                assem.getContent2<ContentItem>()?.let { targetContent ->
                    val dispatch = QueuedDispatch(assem, targetContent)
                    if (AssemSettings.reverseBindEnabled) {
                        // Queue the bind and run the queue ahead of other pending messages
                        val handler = ReverseQueueHandler.handler
                        @Suppress("UNCHECKED_CAST")
                        (ReverseQueueHandler.pendingTasks.value as CopyOnWriteArrayList<Any>).add(dispatch)
                        val flush = ReverseQueueHandler.flushRunnable
                        // Removing the flush before posting it at the front means several binds
                        // queued in a row share one flush that runs ahead of other pending
                        // messages.
                        handler.removeCallbacks(flush)
                        handler.postAtFrontOfQueue(flush)
                        return
                    }
                    UIUtils.post(DispatchRunnable(dispatch))
                }
            }
        }
    }

    @JvmField
    var attached = false

    @JvmField
    var actualHolder: ActualHolderBinding? = null

    @JvmField
    val pendingActions = PendingActionQueue()

    @JvmField
    val hostLifecycleOwnerLazy: LazyValue<*> = LazyFactory.create(HostLifecycleOwnerFactory(this))

    @JvmField
    val extras: MutableMap<String, Any> = LinkedHashMap()

    @JvmField
    val ownLifecycleOwnerLazy: LazyValue<*> = LazyFactory.create { OwnLifecycleOwner(this) }

    @JvmField
    val lifecycleRegistryLazy: LazyValue<*> = LazyFactory.create(LifecycleRegistryFactory(this))

    @JvmField
    val subscriptionStore = SubscriptionStore()

    /**
     * A copy-on-write set lets it be iterated while entries are added or removed, at the cost of
     * copying on each change.
     */
    @JvmField
    val subscriptions = CopyOnWriteArraySet<SubscriptionEntry<*, *>>()

    /**
     * Advanced only by dispatchHostEvent through eat.
     */
    @JvmField
    var state2: AssemState = AssemStateInitial.INSTANCE

    @Suppress("UNCHECKED_CAST")
    fun <T> getContent2(): T? = contentHolder?.content as T?

    fun getOwnLifecycleOwnerValue(): LifecycleOwner = ownLifecycleOwnerLazy.value as LifecycleOwner

    fun getOwnLifecycleRegistry(): LifecycleRegistry = lifecycleRegistryLazy.value as LifecycleRegistry

    /**
     * Parent first, then children depth-first. Each level posts its own DetachAction and tracks an
     * unbind event.
     */
    fun detachRecursively() {
        dispatchHostEvent(this, HostEvent.HOSTDETACH)
        track(ViewTrackEvent.ON_UNBIND, UnbindAction(this))
        children?.forEach { if (it is ReusedAssem<*>) it.detachRecursively() }
    }

    open fun postDisabledAction() {
        if (!resumeEnabled2) {
            UIUtils.post(DisabledAction(this))
        }
    }

    final override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = requireNotNull(actualHolder).lifecycleOwnerHolder.value as LifecycleOwnerHolder

    @Suppress("UNCHECKED_CAST")
    final override val actualReceiverHolder: ReceiverHolder<RECEIVER>
        get() = requireNotNull(actualHolder) as ReceiverHolder<RECEIVER>

    final override val hostLifecycleOwner: LifecycleOwner
        get() = hostLifecycleOwnerLazy.value as LifecycleOwner

    final override val ownLifecycleOwner: LifecycleOwner
        get() = getOwnLifecycleOwnerValue()

    /**
     * Moves lifecycleRegistry to resumed, then runs onResume, which also advances the own registry
     * and calls resumeOrStop.
     */
    override fun handleOnResume() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        onResume()
    }

    override fun onCreate() {
        super.onCreate()
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
    }

    override fun onDestroy() {
        super.onDestroy()
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // Drops queued ready and resume actions so none of them runs after destroy.
        pendingActions.actions.clear()
    }

    override fun onPause() {
        super.onPause()
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        // The registry must reach RESUMED before resumeOrStop, whose isAtLeast(RESUMED) check
        // would otherwise send a stop instead.
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        resumeOrStop(true, false)
    }

    override fun onStart() {
        super.onStart()
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        getOwnLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        // Updates the registry first, then posts StopAction and feeds the stop into the state
        // machine.
        dispatchHostEvent(this, HostEvent.HOSTSTOP)
    }

    /**
     * Attaches [holder] to this assem and to every [ReusedAssem] among its children.
     */
    fun <T : ContentItem> attachRecursively(holder: T) {
        onBeforeAttach()
        // In strict mode, dispatchHostEvent does not mark the assem dirty on attach, so it is done
        // here first to let the ready state rebind.
        if (AssemSettings.strictDirtyCheck) dirty = true
        dispatchHostEvent(this, HostEvent.HOSTATTACH)
        children?.forEach {
            if (it is ReusedAssem<*>) {
                // Children are marked dirty by the parent and again at the start of their own
                // attachRecursively, and all of them receive the same holder.
                if (AssemSettings.strictDirtyCheck) it.dirty = true
                it.attachRecursively(holder)
            }
        }
        onAfterAttach()
    }

    fun resumeOrStop(waitOwner: Boolean, checkDirty: Boolean) {
        // Takes the resume path only when resuming is enabled and the own registry is at least
        // RESUMED. ResumeAction is posted before the event, and waitOwner becomes waitDirty, so a
        // clean assem is not rebound.
        if (resumeEnabled2 && getOwnLifecycleRegistry().currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            UIUtils.post(ResumeAction(this))
            dispatchHostEvent(this, HostEvent.HOSTRESUME, waitDirty = waitOwner, checkDirty = checkDirty)
            return
        }
        // Any other case, including disabled resume, reports a stop to the host state machine.
        dispatchHostEvent(this, HostEvent.HOSTSTOP)
    }

    /**
     * Every subscribe overload delegates to SubscribeHelper, passing this assem as the
     * subscription host.
     */
    final override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (RECEIVER, S) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.subscribe(this, model, config, onError, subscriber)

    final override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (RECEIVER, A) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    final override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (RECEIVER, A) -> Unit,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * The helper overload for two selectors takes the model before this assem and the selectors
     * last, unlike its siblings; keep that order when editing.
     */
    final override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Pair2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback3<in RECEIVER, in A, in B, Unit>,
    ): SubscriptionHandle = SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    final override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Triple2<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback4<in RECEIVER, in A, in B, in C, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    final override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Quad<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback5<in RECEIVER, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    final override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Quint<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback6<in RECEIVER, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    open fun onPrepare() {}

    /**
     * Supposed to bind view data.
     */
    abstract fun bindContent()

    @ObsoleteMarker
    open fun onRecycle() {}

    /**
     * Called before attach, from parent to child.
     */
    open fun onBeforeAttach() {}

    /**
     * Called after attach, from child to parent.
     */
    open fun onAfterAttach() {}

    /**
     * The assem is its own lifecycle owner and receiver.
     */
    final override val actualLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The cast is unchecked, so a RECEIVER this instance is not fails only where the value is used
     * as that type.
     */
    @Suppress("UNCHECKED_CAST")
    final override val actualReceiver: RECEIVER
        get() = this as RECEIVER

    @Suppress("UNCHECKED_CAST")
    final override val receiverForHostVM: RECEIVER
        get() = this as RECEIVER

    final override val uniqueOnlyDefault: Boolean
        get() = true

    /**
     * All four report false, and this class overrides each matching callback to update its own
     * registry.
     */
    override val _assem_onPause_isOnPauseEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    override val _assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    override val _assem_onStart_isOnStartEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    override val _assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem: Boolean
        get() = false

    /**
     * Queued in pendingActions, so anything posted but not yet run is dropped by onDestroy.
     */
    final override fun postOnReady(function: () -> Unit) {
        pendingActions.postOnReady(function)
    }

    final override fun postOnResume(function: () -> Unit) {
        pendingActions.postOnResume(function)
    }
}
