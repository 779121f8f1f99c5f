/*
 * Hosts the AI group-shot chatroom assem and ties the recall view model's loading flag to a
 * progress dialog. onCreate first launches group handling on the IO dispatcher, then binds events
 * so the dialog shows while loading is true and is dismissed otherwise. The dialog and the
 * view-model factory are created on first use. The factory maps AIGroupShotRecallVM to
 * AIGroupShotRecallVMImpl, so the recall view model resolved here is that implementation. All
 * subscribe and selectSubscribe overrides forward to SubscribeHelper with this assem as the
 * receiver.
 */
package com.ss.android.ugc.aweme.groupshot

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.ActualReceiver
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.ChatEventSource
import app.ui.ClassReferences
import app.ui.CoroutineLauncher
import app.ui.DispatcherProvider
import app.ui.Dispatchers2
import app.ui.FeatureFlags52
import app.ui.FiveArgFunction
import app.ui.FourArgFunction
import app.ui.ItemDisplayAware
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LifecycleOwnerHolder
import app.ui.LoadingDialog3
import app.ui.ReceiverHolder
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.ThreeArgFunction
import app.ui.Tuple1
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple5
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelHostProvider
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.aigroupshot.AIGroupShotRecallVM

class AIGroupShotChatroomAssem : AssemHost(), ItemDisplayAware {
    var cachedLoadingDialog: LoadingDialog3? = null

    var viewModelFactory: ViewModelFactoryCache? = null

    /**
     * Read once at construction, so the lazy fields and the getters that check it always take the
     * same branch for this instance.
     */
    val lazyMode: Int = FeatureFlags52.lazyMode

    /**
     * Resolves the recall view model with this assem as owner, argument source and host. It is
     * first read in onCreate, which creates it through the factory returned below.
     */
    val recallVM = ViewModelLazy2(
        ClassReferences.of(AIGroupShotRecallVM::class.java),
        null,
        AssemConfig(),
        ViewModelOwnerProvider.of(this),
        AssemArgsProvider.of(this),
        { it },
        { this },
        AssemVMFactory(this, true, true),
        ViewModelHostProvider(this),
    )

    /**
     * Exists only when lazyMode is negative and is null otherwise, so the loadingDialog getter may
     * dereference it only on that same branch.
     */
    val loadingDialogLazy: LazyValue<LoadingDialog3>? = if (lazyMode < 0) LazyFactory.create {
        LoadingDialog3(context).apply {
            setTouchOutsideCancelable(true)
            setCancelable(false)
            setProgressIndeterminate(false)
        }
    } else null

    /**
     * Both branches build the dialog with the same settings: a touch outside cancels it, but
     * setCancelable is false and progress is not indeterminate.
     */
    val loadingDialog: LoadingDialog3
        get() {
            if (lazyMode < 0) return loadingDialogLazy!!.value
            // Stores the new dialog in cachedLoadingDialog, so later reads, including every show
            // and dismiss from the loading subscription, hit the same instance.
            return cachedLoadingDialog ?: LoadingDialog3(context).apply {
                setTouchOutsideCancelable(true)
                setCancelable(false)
                setProgressIndeterminate(false)
            }.also { cachedLoadingDialog = it }
        }

    override val actualLifecycleOwner: LifecycleOwner get() = this
    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder get() = this
    override val actualReceiver: ActualReceiver get() = this
    override val actualReceiverHolder: ReceiverHolder<ActualReceiver> get() = this

    // Caches the factory that supplies the recall VM implementation.
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        // The default factory is fetched on every call, even when a cached factory is returned. On
        // first creation it is handed to the cache together with the recall VM mapping.
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        // Unlocked fast path. The re-check inside the lock keeps two threads that both saw null
        // from building two factories.
        viewModelFactory?.let { return it }
        synchronized(this) {
            viewModelFactory?.let { return it }
            // Pairs the AIGroupShotRecallVM class with a lambda that constructs
            // AIGroupShotRecallVMImpl.
            return ViewModelFactoryCache(
                arrayOf<Any>(AIGroupShotRecallVM::class.java, { AIGroupShotRecallVMImpl() }),
                defaultFactory,
            ).also { viewModelFactory = it }
        }
    }

    /**
     * This assem is its own lifecycle owner, and no host lifecycle owner or host receiver is
     * supplied.
     */
    override val hostLifecycleOwner: LifecycleOwner? get() = null
    override val ownLifecycleOwner: LifecycleOwner get() = this
    override val receiverForHostVM: ActualReceiver? get() = null
    override val uniqueOnlyDefault: Boolean get() = true

    override fun onCreate() {
        super.onCreate()
        // Starts group initialisation in lifecycleScope on IO before the event binding below is
        // set up.
        CoroutineLauncher.launch(lifecycleScope, Dispatchers2.IO, null, { chatSDKExt.initGroupHandling2() }, 2)
        // The callback shows the dialog only when loading is exactly true; false and null both
        // dismiss it.
        SubscribeHelper.bindEvents(
            this,
            recallVM.value,
            ChatEventSource.instance,
            DispatcherProvider.scope(),
            { _, loading -> if (loading == true) loadingDialog.show() else loadingDialog.dismiss() },
            4,
        )
    }

    /**
     * The five-selector variant; each overload below drops one selector and one tuple slot,
     * otherwise passing its arguments straight through.
     */
    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        prop5: StateSelector<S, out E>,
        config: SubscribeConfig2<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: SixArgFunction<in ActualReceiver, in A, in B, in C, in D, in E, Unit>,
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        prop4: StateSelector<S, out D>,
        config: SubscribeConfig2<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: FiveArgFunction<in ActualReceiver, in A, in B, in C, in D, Unit>,
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        prop3: StateSelector<S, out C>,
        config: SubscribeConfig2<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: FourArgFunction<in ActualReceiver, in A, in B, in C, Unit>,
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, prop2, prop3, config, onError, subscriber)

    /**
     * Unlike its neighbours, this call passes model before this and puts the selectors last, so it
     * must keep matching that helper's parameter order.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        prop2: StateSelector<S, out B>,
        config: SubscribeConfig2<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: ThreeArgFunction<in ActualReceiver, in A, in B, Unit>,
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, prop1, prop2)

    override fun <S : ViewState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): Subscription2 =
        SubscribeHelper.selectSubscribe(this, model, prop1, config, onError, subscriber)

    /**
     * Same forwarding as the one-selector variant, but routed to the helper's async entry point.
     */
    override fun <S : ViewState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateSelector<S, out A>,
        config: SubscribeConfig2<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, A) -> Unit,
    ): Subscription2 =
        SubscribeHelper.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)

    override fun <S : ViewState> subscribe(
        model: AssemViewModel<S>,
        config: SubscribeConfig2<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ActualReceiver, S) -> Unit,
    ): Subscription2 =
        SubscribeHelper.subscribe(this, model, config, onError, subscriber)

    companion object { const val defaultFlag = 0 }
}
