package com.ss.android.ugc.aweme.tako.otherpage.share.ui

import X.AbilityBindings
import X.AbilityLoadListener
import X.AbilityOwner
import X.AbilityRegistry
import X.AbilityScopes
import X.AssemVMDefaults
import X.Callback3
import X.Callback4
import X.Callback5
import X.Callback6
import X.CustomScope
import X.CustomScopeVMLazy
import X.DefaultVMFactory
import X.FunctionViewDelegate
import X.HostScope
import X.InflaterCompat
import X.LifecycleOwnerHolder
import X.ParentScopeBinder
import X.PreviewActionAbility
import X.PreviewPageAbility
import X.PreviewPageAbilityImpl
import X.PreviewStateFactory
import X.PreviewStateProperty
import X.ReceiverHolder
import X.ReceiverSubscriptions
import X.ScopeContexts
import X.ScopeHolder
import X.ScopedAbilityHost
import X.SelfScope
import X.StateProperty
import X.SubscriptionConfig
import X.SubscriptionHandle
import X.TakoChatAbility
import X.TakoEventLogger
import X.TakoInputPanelAbility
import X.TakoListAbility
import X.TakoListActionAbility
import X.TakoListStateAbility
import X.TakoPageAbility
import X.TakoPageAbilityImpl
import X.TakoPageMarker
import X.TakoPageType
import X.TakoResourceLoader
import X.TakoSessionInfo
import X.TakoSessionInfoCleaner
import X.TakoSessionSignal
import X.TakoShareContextSignal
import X.TakoShareEnterParam
import X.TakoShareStateFactory
import X.TakoShareStateProperty
import X.ThemeAttrs
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.UiState
import X.VMHostLifecycleProvider
import X.VMHostReceiverProvider
import X.VMLifecycleOwnerProvider
import X.VMReceiver
import X.VMReceiverProvider
import X.VMStoreOwnerProvider
import X.VMSubscriber
import X.ViewCreatedScope
import X.ViewDelegateCompat
import X.ViewTreeOwnerActivity
import X.ViewTreeOwners

import Y.AObjectS79S0100000_13_I1
import Y.AObjectS98S0100000_33_I1

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.tako.arch.scope.TakoFragmentScope
import com.ss.android.ugc.aweme.tako.botpage.components.share.TakoSharePreviewAbility
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.TakoMultiImagePreviewScope
import com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewViewModel
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import com.ss.android.ugc.aweme.tako.signal.ITakoContextAbility
import com.ss.android.ugc.aweme.tako.signal.impl.TakoContextAbilityImpl
import com.ss.android.ugc.aweme.tako.ui.ITakoMultiTurnThinkingAbility

import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AFwS207S0000000_33_I1
import kotlin.jvm.internal.AwS397S0200000_32_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import kotlin.jvm.internal.AwS598S0100000_33_I1

import online.lihon.tiktok.R

class TakoSharePageFragment : BaseFragment(), VMSubscriber, AbilityOwner, ScopedAbilityHost, ParentScopeBinder {

    // The view model is resolved from the host, from a custom scope, or from this fragment itself.
    private val takoShareVM: TakoShareVM by run {
        val scope: Any = SelfScope.INSTANCE
        val vmClass = TakoShareVM::class
        val keyFactory = AObjectS79S0100000_13_I1(vmClass, 10)
        val stateFactory = TakoShareStateFactory.INSTANCE
        if (scope == HostScope.INSTANCE) {
            AssemVMLazy(AssemVMDefaults.key(this, vmClass), keyFactory, DefaultVMFactory(),
                VMLifecycleOwnerProvider(this, true), VMStoreOwnerProvider(this, true),
                AObjectS98S0100000_33_I1(this, 343), stateFactory, VMReceiverProvider(this, true),
                VMHostLifecycleProvider(this, true), VMHostReceiverProvider(this, true))
        } else if (scope is CustomScope) {
            val argumentsFactory = AObjectS98S0100000_33_I1(this, 344)
            CustomScopeVMLazy.create(this, scope, AssemVMDefaults.key(this, vmClass), keyFactory,
                argumentsFactory, stateFactory, null, null, null)
        } else {
            if (scope != SelfScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(AssemVMDefaults.key(this, vmClass), keyFactory, DefaultVMFactory(),
                AssemVMDefaults.lifecycleOwnerProvider(this), AssemVMDefaults.storeOwnerProvider(this),
                AObjectS98S0100000_33_I1(this, 345), stateFactory, VMReceiverProvider(this, false),
                VMHostLifecycleProvider(this, false), VMHostReceiverProvider(this, false))
        }
    }

    val takoContentPreviewModel: TakoContentPreviewViewModel by run {
        val scope: Any = SelfScope.INSTANCE
        val vmClass = TakoContentPreviewViewModel::class
        val keyFactory = AObjectS79S0100000_13_I1(vmClass, 11)
        val stateFactory = PreviewStateFactory.INSTANCE
        if (scope == HostScope.INSTANCE) {
            AssemVMLazy(AssemVMDefaults.key(this, vmClass), keyFactory, DefaultVMFactory(),
                VMLifecycleOwnerProvider(this, true), VMStoreOwnerProvider(this, true),
                AObjectS98S0100000_33_I1(this, 346), stateFactory, VMReceiverProvider(this, true),
                VMHostLifecycleProvider(this, true), VMHostReceiverProvider(this, true))
        } else if (scope is CustomScope) {
            val argumentsFactory = AObjectS98S0100000_33_I1(this, 347)
            CustomScopeVMLazy.create(this, scope, AssemVMDefaults.key(this, vmClass), keyFactory,
                argumentsFactory, stateFactory, null, null, null)
        } else {
            if (scope != SelfScope.INSTANCE) {
                throw IllegalArgumentException("Do not support this scope here.")
            }
            AssemVMLazy(AssemVMDefaults.key(this, vmClass), keyFactory, DefaultVMFactory(),
                AssemVMDefaults.lifecycleOwnerProvider(this), AssemVMDefaults.storeOwnerProvider(this),
                AObjectS98S0100000_33_I1(this, 342), stateFactory, VMReceiverProvider(this, false),
                VMHostLifecycleProvider(this, false), VMHostReceiverProvider(this, false))
        }
    }

    private val takoPageAbilityImpl = TakoPageAbilityImpl(this)
    private val previewPageAbilityImpl = PreviewPageAbilityImpl(this)

    private val sessionInfo = TakoSessionInfo()

    @JvmField
    var composeView: ComposeView? = null

    @JvmField
    var shareEnterParam: TakoShareEnterParam? = null

    @JvmField
    var previewPageAbility: PreviewPageAbility? = null

    @JvmField
    var takoChatAbility: TakoChatAbility? = null

    @JvmField
    var sharePreviewAbility: TakoSharePreviewAbility? = null

    @JvmField
    var takoListAbility: TakoListAbility? = null

    @JvmField
    var takoListStateAbility: TakoListStateAbility? = null

    @JvmField
    var takoListActionAbility: TakoListActionAbility? = null

    @JvmField
    var takoPageAbility: TakoPageAbility? = null

    @JvmField
    var previewActionAbility: PreviewActionAbility? = null

    @JvmField
    var multiTurnThinkingAbility: ITakoMultiTurnThinkingAbility? = null

    @JvmField
    var inputPanelAbility: TakoInputPanelAbility? = null

    @JvmField
    var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    override fun bindAbility(sender: Any, target: Class<*>){
        if(target == PreviewPageAbility::class.java) {
            previewPageAbility = sender as PreviewPageAbility
        } else if(target == TakoChatAbility::class.java) {
            takoChatAbility = sender as TakoChatAbility
        } else if(target == TakoSharePreviewAbility::class.java) {
            sharePreviewAbility = sender as TakoSharePreviewAbility
        } else if(target == TakoListAbility::class.java) {
            takoListAbility = sender as TakoListAbility
            AbilityScopes.notifyAbilityLoaded(this, abilityLoadListeners, sender, target)
        } else if(target == TakoListStateAbility::class.java) {
            takoListStateAbility = sender as TakoListStateAbility
        } else if(target == TakoListActionAbility::class.java) {
            takoListActionAbility = sender as TakoListActionAbility
        } else if(target == TakoPageAbility::class.java) {
            takoPageAbility = sender as TakoPageAbility
        } else if(target == PreviewActionAbility::class.java) {
            previewActionAbility = sender as PreviewActionAbility
        } else if(target == ITakoMultiTurnThinkingAbility::class.java) {
            multiTurnThinkingAbility = sender as ITakoMultiTurnThinkingAbility
            AbilityScopes.notifyAbilityLoaded(this, abilityLoadListeners, sender, target)
        } else if(target == TakoInputPanelAbility::class.java) {
            inputPanelAbility = sender as TakoInputPanelAbility
        }
        AbilityBindings.onBind(this, sender, target)
    }

    override fun checkParentScope() {
        AbilityScopes.checkParentScope(this, arrayOf<Class<*>>(TakoFragmentScope::class.java, TakoMultiImagePreviewScope::class.java))
    }

    override fun getAbility(target: Class<*>):Any?{
        if(target == PreviewPageAbility::class.java) {
            return previewPageAbility
        } else if(target == TakoChatAbility::class.java) {
            return takoChatAbility
        } else if(target == TakoSharePreviewAbility::class.java) {
            return sharePreviewAbility
        } else if(target == TakoListAbility::class.java) {
            return takoListAbility
        }else if(target == TakoListStateAbility::class.java) {
            return takoListStateAbility
        } else if(target == TakoListActionAbility::class.java) {
            return takoListActionAbility
        }else if(target == TakoPageAbility::class.java) {
            return takoPageAbility
        } else if(target == PreviewActionAbility::class.java) {
            return previewActionAbility
        } else if(target == ITakoMultiTurnThinkingAbility::class.java) {
            return multiTurnThinkingAbility
        }else if(target == TakoInputPanelAbility::class.java) {
            return inputPanelAbility
        }
        return null
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): VMReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<VMReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner():LifecycleOwner?{
        return this
    }

    override fun getParentScopes(): List<Class<*>> =
        arrayListOf(TakoFragmentScope::class.java, TakoMultiImagePreviewScope::class.java)

    override fun getReceiverForHostVM(): VMReceiver? {
        return null
    }

    override fun getScopes(): List<Class<*>> =
        arrayListOf(TakoFragmentScope::class.java, TakoMultiImagePreviewScope::class.java)
    override fun getUniqueOnlyDefault(): Boolean{
        return true
    }

    override fun unbindParentScopeAbilities(ti: ScopeHolder){
        AbilityScopes.findScope(ti, arrayOf<Class<*>>(TakoMultiImagePreviewScope::class.java))
            .unbindAbility(previewPageAbilityImpl, PreviewPageAbility::class.java)
        AbilityScopes.findScope(ti, arrayOf<Class<*>>(TakoFragmentScope::class.java))
            .unbindAbility(takoPageAbilityImpl, TakoPageAbility::class.java)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        TakoPageMarker.markPage(this, TakoPageType.TAKO_PAGE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AbilityScopes.onHostCreate(this)
        configureAbilities(AFwS207S0000000_33_I1.`get$arr$`(350))
        context?.let{
            TakoResourceLoader.INSTANCE.preload(it)
        }
        val arguments1 = arguments
        val shareBundle = arguments1?.getSerializable("tako_share_enter_param")
        shareEnterParam = if (shareBundle is TakoShareEnterParam) {
            shareBundle
        } else {
            null
        }
        AbilityRegistry.register(this, TakoFragmentScope::class.java, TakoContextAbilityImpl(3, this), ITakoContextAbility::class.java, this, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = InflaterCompat.inflate(InflaterCompat.from(requireActivity()), R.layout.fyx, container, false)
        view?.findViewById<View?>(R.id.om7)?.let { delegateView ->
            ViewDelegateCompat.setDelegate(delegateView, FunctionViewDelegate(AFwS158S0000000_33_I1.`get$arr$`(591)))
        }
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ViewTreeOwners.install(activity as? ViewTreeOwnerActivity)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        TakoSessionInfoCleaner
            .clear(this.sessionInfo)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        composeView = view.findViewById(R.id.yj8)
        val contextAbility = AbilityRegistry
            .find(ScopeContexts.of(this, null), ITakoContextAbility::class.java, null)
        if (contextAbility != null) {
            val param = shareEnterParam
            contextAbility.dispatchSignal(
                TakoShareContextSignal(
                    param?.enterFrom,
                    param?.botSource,
                    param?.enterMethod,
                    param?.shareId,
                    param?.botId,
                    param?.nickName,
                    param?.processId
                ))
        }
        takoShareVM.asyncSubscribe(TakoShareStateProperty.INSTANCE, onSuccess = AwS567S0100000_33_I1(this, 301))
        takoShareVM.setOnLoadedListener(AwS536S0100000_33_I1(this, 992))
        takoShareVM.setOnErrorListener(AwS536S0100000_33_I1(this, 993))
        ViewCreatedScope.launch(this, false, null, AwS397S0200000_32_I1(this, view, 62), 3)
        ReceiverSubscriptions.selectSubscribeWithDefaults(this, takoContentPreviewModel, PreviewStateProperty.INSTANCE,
            null, AwS598S0100000_33_I1(this, 106), 6)
        val sessionAbility = AbilityRegistry
            .find(ScopeContexts.of(this, null), ITakoContextAbility::class.java, null)
        sessionAbility?.dispatchSignal(TakoSessionSignal(sessionInfo))
        intArrayOf(R.id.z8c, R.id.f5_).forEach {
            view.findViewById<View>(it)?.background = null
        }

        view.setBackgroundColor(ThemeAttrs.resolveColor(R.attr.a04, view.context) ?: 0)

        // Report the page entry, falling back to the defaults of a shared message.
        val param = shareEnterParam
        TakoEventLogger.logEnterPage(
            TakoEventLogger.INSTANCE,
            param?.enterFrom ?: "notification_page_tikbot",
            param?.enterMethod ?: "click_share_message",
            param?.processId ?: "",
            param?.takoSessionId ?: "",
            param?.takoChatId ?: "",
            "chat_share_message",
            null,
            null,
            null,
            null,
            1920
        )
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener){
        this.abilityLoadListeners ?: kotlin.run {
            abilityLoadListeners = ArrayList()
        }
        this.abilityLoadListeners!!.add(listener)
    }

    override fun <S : UiState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        prop5: StateProperty<S, out E>,
        config: SubscriptionConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback6<in VMReceiver, in A, in B, in C, in D, in E, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : UiState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        prop4: StateProperty<S, out D>,
        config: SubscriptionConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback5<in VMReceiver, in A, in B, in C, in D, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : UiState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        prop3: StateProperty<S, out C>,
        config: SubscriptionConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback4<in VMReceiver, in A, in B, in C, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe3(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : UiState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        prop2: StateProperty<S, out B>,
        config: SubscriptionConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: Callback3<in VMReceiver, in A, in B, Unit>
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe2(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : UiState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (VMReceiver, A) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribe1(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : UiState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: StateProperty<S, out A>,
        config: SubscriptionConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (VMReceiver, A) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : UiState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriptionConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: (VMReceiver, S) -> Unit
    ): SubscriptionHandle {
        return ReceiverSubscriptions.subscribe(this, model, config, onError, subscriber)
    }

    override fun unbindAbility(sender: Any, target: Class<*>){
        if(target == PreviewPageAbility::class.java) {
            previewPageAbility = null
        }else if(target == TakoChatAbility::class.java) {
            takoChatAbility = null
        } else if(target == TakoSharePreviewAbility::class.java) {
            sharePreviewAbility = null
        } else if(target == TakoListAbility::class.java) {
            takoListAbility = null
        }else if(target == TakoListStateAbility::class.java) {
            takoListStateAbility = null
        } else if(target == TakoListActionAbility::class.java) {
            takoListActionAbility = null
        }else if(target == TakoPageAbility::class.java) {
            takoPageAbility = null
        }else if(target == PreviewActionAbility::class.java) {
            previewActionAbility = null
        } else if(target == ITakoMultiTurnThinkingAbility::class.java) {
            multiTurnThinkingAbility = null
        } else if(target == TakoInputPanelAbility::class.java) {
            inputPanelAbility = null
        }
        AbilityBindings.onUnbind(this, sender, target)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener){
        this.abilityLoadListeners ?: kotlin.run {
            return
        }
        this.abilityLoadListeners!!.remove(listener)
    }

    override fun bindParentScopeAbilities(ti: ScopeHolder){
        AbilityScopes.findScope(ti, arrayOf<Class<*>>(TakoMultiImagePreviewScope::class.java))
            .bindAbility(previewPageAbilityImpl, PreviewPageAbility::class.java)
        AbilityScopes.findScope(ti, arrayOf<Class<*>>(TakoFragmentScope::class.java))
            .bindAbility(takoPageAbilityImpl, TakoPageAbility::class.java)
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9JzEkLD0jHELIOSKSIpZzw7KTcpZzo6ZhEtIiAAICQ+LB8yLyAKOy40JSAiPQ=="
    }
}
