/*
 * Acts as a dialog leaf that is also its own lifecycle owner, receiver and state-subscription
 * host. Each selectSubscribe and asyncSubscribe overload hands its selectors and callbacks to
 * SubscribeUtils, with this presenter as the host. It also supplies a RealTimeRequestGate, either
 * the one held by eventStore or one it builds and caches, depending on helperFlag.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.jedi.arch.JediViewModel
import java.util.concurrent.atomic.AtomicBoolean

class PurchaseFragmentPresenter(
    val busy: AtomicBoolean,
    val dataStore: GlobalLayoutDispatcher2,
    val config: GiftPanelStateAdapter,
    val eventStore: LazyValue,
) : DialogLeaf(),
    StateContainer,
    PanelHost,
    GiftClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read from FeatureFlags9.mode once, at construction, so the branch in getHelper stays fixed
     * for this instance's life.
     */
    val helperFlag: Int = FeatureFlags9.mode

    var loading = false

    /**
     * Exposed as a plain Java field, so outside code may set it directly; getHelper returns
     * whatever non-null value is stored.
     */
    @JvmField
    var helper: RealTimeRequestGate? = null

    override fun <S : PanelState2, A, B> selectSubscribe(
        model: JediViewModel<S>,
        f: FlowScope<S, A>,
        f2: FlowScope<S, B>,
        listener: SelectorConfig<Tuple2<A, B>>,
        callback: Combiner2<ChildStateScope, A, B, Unit>,
    ): Disposable {
        // Each arity goes to its matching SubscribeUtils function, so the two-selector form uses
        // selectSubscribe2 and the tuple size must match the selector count.
        return SubscribeUtils.selectSubscribe2(this, model, f, f2, listener, callback)
    }

    override fun <S : PanelState2, T> asyncSubscribe(
        model: JediViewModel<S>,
        f: FlowScope<S, Async<T>>,
        listener: SelectorConfig<Selected<Async<T>>>,
        onError: (ChildStateScope, Throwable) -> Unit,
        onStart: (ChildStateScope) -> Unit,
        onSuccess: (ChildStateScope, T) -> Unit,
    ): Disposable {
        // Forwards the error, start and success callbacks unchanged and in that order.
        return SubscribeUtils.asyncSubscribe(this, model, f, listener, onError, onStart, onSuccess)
    }

    override fun <S : PanelState2, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        f: FlowScope<S, A>,
        f2: FlowScope<S, B>,
        f3: FlowScope<S, C>,
        listener: SelectorConfig<Tuple3<A, B, C>>,
        callback: Combiner3<ChildStateScope, A, B, C, Unit>,
    ): Disposable {
        return SubscribeUtils.selectSubscribe3(this, model, f, f2, f3, listener, callback)
    }

    override fun <S : PanelState2, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        f: FlowScope<S, A>,
        f2: FlowScope<S, B>,
        f3: FlowScope<S, C>,
        f4: FlowScope<S, D>,
        listener: SelectorConfig<Tuple4<A, B, C, D>>,
        callback: Combiner4<ChildStateScope, A, B, C, D, Unit>,
    ): Disposable {
        return SubscribeUtils.selectSubscribe4(this, model, f, f2, f3, f4, listener, callback)
    }

    override fun <S : PanelState2, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        f: FlowScope<S, A>,
        f2: FlowScope<S, B>,
        f3: FlowScope<S, C>,
        f4: FlowScope<S, D>,
        f5: FlowScope<S, E>,
        listener: SelectorConfig<Tuple5<A, B, C, D, E>>,
        callback: Combiner5<ChildStateScope, A, B, C, D, E, Unit>,
    ): Disposable {
        return SubscribeUtils.selectSubscribe5(this, model, f, f2, f3, f4, f5, listener, callback)
    }

    // A negative flag uses the shared lazy instance; otherwise one is created on first use and cached.
    fun getHelper(): RealTimeRequestGate {
        // For example, -1 returns eventStore's value, cast to RealTimeRequestGate, on every call;
        // 0 builds one gate and reuses it.
        if (helperFlag < 0) {
            return eventStore.value as RealTimeRequestGate
        }
        // Copied to a local so the null check and the returned value come from one read of the
        // mutable field.
        var result = helper
        if (result == null) {
            result = RealTimeRequestGate(getConfigHelper(), config)
            helper = result
        }
        return result
    }

    /**
     * The class fills these roles itself, so each holder property returns this.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<ChildStateScope>
        get() = this

    /**
     * Always true for this presenter.
     */
    override val uniqueOnlyGlobal: Boolean
        get() = true
}
