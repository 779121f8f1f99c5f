/*
 * Renders the "select all" row of the message request list as a checkbox that mirrors the bound
 * item's checked flag; a tap anywhere on the row calls toggleSelectAll on MessageRequestListVMV2.
 * The cell acts as its own ViewModelHost: it is the lifecycle owner and the receiver, and it has
 * no host lifecycle owner. Its view model is therefore resolved against the cell, lazily, the
 * first time a click reads it. Every subscribe overload forwards to SubscribeHelper with the cell
 * as the receiver.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.ui.powercell

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.vm.MessageRequestListVMV2
import app.ui.ActualReceiver
import common.CheckableView
import common.GroupVMScope
import common.HostVMScope
import app.ui.LifecycleOwnerHolder
import common.OwnerVMScope
import common.ParentVMScope
import common.ReceiverHolder
import common.SelectAllItem
import common.StateArgumentsAcceptor
import app.ui.StateSelector
import common.SubscribeConfig
import app.ui.SubscribeHelper
import common.Subscription
import common.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import common.Tuple5
import common.ViewClickHelper
import app.ui.ViewModelHost
import app.ui.ViewState
import online.lihon.tiktok.R

class MessageRequestSelectAllCell : PowerCell<SelectAllItem>(), ViewModelHost {

    /**
     * Deferred until the first bind reads it, then reused on later binds, so findViewById runs
     * only once per cell.
     */
    private val checkBoxLazy = lazy { itemView.findViewById<CheckableView>(R.id.select_all_check_box) }

    /**
     * Built once by the run block below; each branch passes AssemVMLazy the class-name key, the
     * class provider, the identity reducer and producers for host, lifecycle owner and receiver.
     */
    private val vm: MessageRequestListVMV2 by run {
        // Fixed to OwnerVMScope, so the third branch below is the one that builds the lazy.
        val scope: Any = OwnerVMScope
        val viewModelClass = MessageRequestListVMV2::class
        val viewModelClassProvider = { viewModelClass.java }
        // Identity reducer, so the resolved state reaches the cell unchanged.
        val stateReducer: (ViewState) -> ViewState = { it }
        // The owners the view model is resolved from depend on the scope
        if (scope == HostVMScope) {
            // Host scope: the cell is the host, and its host lifecycle producer is passed, which
            // returns null for this cell.
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { state: ViewState -> state },
                { this },
                { getActualLifecycleOwner() },
                { getActualReceiver() },
                stateReducer,
                { getHostLifecycleOwner() },
                null,
                { getUniqueOnlyDefault() }
            )
        } else if (scope is GroupVMScope) {
            // Owner producers go through the group host, while the receiver stays this cell.
            val hostProducer = { this }
            val receiverProducer = { getActualReceiver() }
            // The group host is looked up from the scope once, on first use, and shared by all
            // producers below.
            val groupHost: Lazy<ViewModelHost> = lazy { scope.findHost(hostProducer) }
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                StateArgumentsAcceptor(),
                { groupHost.value },
                { groupHost.value.getActualLifecycleOwner() },
                receiverProducer,
                stateReducer,
                { groupHost.value.getHostLifecycleOwner() },
                { groupHost.value.getActualReceiver() },
                { groupHost.value.getUniqueOnlyDefault() }
            )
        } else if (scope == OwnerVMScope) {
            // Owner scope passes the same producers as the host branch, all backed by this cell's
            // own overrides.
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { state: ViewState -> state },
                { this },
                { getActualLifecycleOwner() },
                { getActualReceiver() },
                stateReducer,
                { getHostLifecycleOwner() },
                null,
                { getUniqueOnlyDefault() }
            )
        } else {
            // A scope that matches none of the four known ones fails fast when the delegate is
            // built.
            if (scope != ParentVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            // Parent scope takes its receiver from getReceiverForHostVM, which is null here, and
            // passes no host lifecycle owner.
            AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { state: ViewState -> state },
                { this },
                { getActualLifecycleOwner() },
                { getReceiverForHostVM() },
                stateReducer,
                null,
                null,
                { getUniqueOnlyDefault() }
            )
        }
    }

    /**
     * The cell serves as its own lifecycle owner and receiver, so subscriptions are bound to the
     * cell's lifecycle.
     */
    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder = this

    override fun getActualReceiver(): ActualReceiver = this

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> = this

    /**
     * Null tells AssemVMLazy that this cell has no separate host lifecycle.
     */
    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getLayoutId(): Int = R.layout.cqr

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ActualReceiver? = null

    /**
     * Passed as the unique-only default to AssemVMLazy in every branch above.
     */
    override fun getUniqueOnlyDefault(): Boolean = true

    /**
     * The row listener is set again on every bind. The checkbox is made non-clickable so a tap
     * reaches the row and goes through the view model. The checkbox then shows the item's flag, so
     * its look follows the next bound item and not the tap itself.
     */
    override fun onBindItemView(item: SelectAllItem, payloads: List<Any>) {
        ViewClickHelper.setOnClickListener({ vm.toggleSelectAll() }, itemView)
        val checkBox = checkBoxLazy.value
        checkBox.isClickable = false
        checkBox.isLongClickable = false
        // If item.checked is false, the box shows unchecked even on a rebound view.
        checkBoxLazy.value.setChecked(item.checked)
    }

    /**
     * Five-property overload; the cell is passed first as the receiver.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C, D, E) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C, D) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B, C) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)

    /**
     * Unlike the other overloads, selectSubscribe2 takes the model first and the selectors last.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A, B) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribe1(this, model, prop1, config, onError, subscriber)

    /**
     * Single-property variant whose subscriber runs off the main dispatch path, as
     * selectSubscribeOnAsync provides.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): Subscription =
        SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    /**
     * Subscribes to the whole state instead of selected properties.
     */
    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit,
    ): Subscription =
        SubscribeHelper.subscribe(this, model, config, onError, subscriber)
}
