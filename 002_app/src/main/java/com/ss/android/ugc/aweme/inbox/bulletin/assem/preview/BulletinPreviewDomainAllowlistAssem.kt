package com.ss.android.ugc.aweme.inbox.bulletin.assem.preview

import helpers.LazyValue
import helpers.KProperty
import helpers.Function3
import helpers.Combiner3
import helpers.Combiner4
import helpers.Function6
import helpers.AssemHost
import helpers.ReceiverHolder
import helpers.ChatContentType
import helpers.LifecycleHolder
import helpers.ItemDisplayAware
import helpers.AssemLazyValue
import helpers.BoardParamKey
import helpers.AssemConfig
import helpers.AssemLazyConfig
import helpers.AssemViewModelFactory
import helpers.EmptyCallback
import helpers.ConsumeBinding
import helpers.SubscriptionHandle
import helpers.MainScheduler
import helpers.ViewModelState
import helpers.AssemEventBinder
import helpers.AsyncResult
import helpers.ViewModelDelegate
import helpers.AssemContextProvider
import helpers.ContactSelectionCallback
import helpers.Pair2
import helpers.Triple2
import helpers.Quad
import app.ui.BulletinInfoProperty
import helpers.AssemViewModelOwner
import helpers.BulletinBoardParam
import helpers.Quint

import lambdas.BoardQueryLambda

import androidx.lifecycle.LifecycleOwner

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.preview.BulletinPreviewDomainAllowlistViewModel

import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

/**
 * Subscribes to the bulletin profile state once the parent view is created.
 */
class BulletinPreviewDomainAllowlistAssem : AssemHost(), ItemDisplayAware {

    @JvmField
    val boardParamProvider = AssemLazyValue(
        checkSupervisorPrepared(),
        BoardParamKey(this, BulletinBoardParam::class.java, "bulletin_board_param")
    )

    @JvmField
    val propertiesVm = ViewModelDelegate(
        BulletinProfileViewModel::class,
        AwS518S0100000_15_I1(this, 461),
        EmptyCallback(),
        AssemViewModelFactory.storeOwnerProvider(this),
        AssemContextProvider.from(this),
        AFwS177S0000000_15_I1.`get$arr$`(181),
        AwS518S0100000_15_I1(this as AssemHost, 462),
        ConsumeBinding(this, true, true),
        ContactSelectionCallback(this),
    )

    private val allowlistVM: BulletinPreviewDomainAllowlistViewModel by AssemViewModelFactory.createVMLazy(
        this,
        AssemViewModelFactory.vmKey(this, BulletinPreviewDomainAllowlistViewModel::class),
        AssemConfig,
        AssemLazyConfig.DEFAULT,
        BoardQueryLambda(BulletinPreviewDomainAllowlistViewModel::class, 158),
        AssemViewModelOwner,
        null,
        true,
    )

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun getActualLifecycleOwnerHolder(): LifecycleHolder = this

    override fun getActualReceiver(): ChatContentType = this

    override fun getActualReceiverHolder(): ReceiverHolder<ChatContentType> = this

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getReceiverForHostVM(): ChatContentType? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onParentViewCreated() {
        super.onParentViewCreated()

        // Mask 14 leaves every argument but the property and the subscriber at its default.
        AssemViewModel.`asyncSubscribe$default`(
            (propertiesVm as LazyValue<*>).value as AssemViewModel<*>,
            BulletinInfoProperty,
            null,
            null,
            null,
            AwS549S0100000_15_I1(this, 253),
            14,
            null
        )
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        prop2: KProperty<S, out B>,
        prop3: KProperty<S, out C>,
        prop4: KProperty<S, out D>,
        prop5: KProperty<S, out E>,
        mode: MainScheduler<Quint<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Function6<in ChatContentType, in A, in B, in C, in D, in E, Unit>,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTuple5(this, model, prop1, prop2, prop3, prop4, prop5, mode, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        prop2: KProperty<S, out B>,
        prop3: KProperty<S, out C>,
        prop4: KProperty<S, out D>,
        mode: MainScheduler<Quad<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Combiner4<in ChatContentType, in A, in B, in C, in D, Unit>,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTuple4(this, model, prop1, prop2, prop3, prop4, mode, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        prop2: KProperty<S, out B>,
        prop3: KProperty<S, out C>,
        mode: MainScheduler<Triple2<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Combiner3<in ChatContentType, in A, in B, in C, Unit>,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTuple3(this, model, prop1, prop2, prop3, mode, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        prop2: KProperty<S, out B>,
        mode: MainScheduler<Pair2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Function3<in ChatContentType, in A, in B, Unit>,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTuple2(model, this, mode, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        mode: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A) -> Unit,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeTuple1(this, model, prop1, mode, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty<S, out A>,
        mode: MainScheduler<AsyncResult<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, A) -> Unit,
    ): SubscriptionHandle {
        return AssemEventBinder.selectSubscribeOnAsync(this, model, prop1, mode, onError, subscriber)
    }

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        mode: MainScheduler<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (ChatContentType, S) -> Unit,
    ): SubscriptionHandle {
        return AssemEventBinder.subscribe(this, model, mode, onError, subscriber)
    }
}
