package com.ss.android.ugc.aweme.relation.ffp.ui

import X.ActivityExitHelper
import X.ApiCallInfo
import X.ApiCallInterceptor
import X.ApiCallToken
import X.AssemLifecycleOwnerHolder
import X.AssemReceiver
import X.AssemReceiverHolder
import X.AssemState
import X.AssemSubscribeHelper
import X.AssemSubscription
import X.AssemSubscriptionConfig
import X.AssemTuple1
import X.AssemTuple2
import X.AssemTuple3
import X.AssemTuple4
import X.AssemTuple5
import X.AssemViewHost
import X.AssemViewModelLazy
import X.AsyncResult
import X.Callback3
import X.Callback4
import X.Callback5
import X.Callback6
import X.ClassRefs
import X.CollectionUtils
import X.ContextResolver
import X.CoroutineContexts
import X.CoroutineLaunchers
import X.DefaultViewModelFactory
import X.EventTrackingParams
import X.FindFriendsPageFactoryProducer
import X.FindFriendsPageOwnerProducer
import X.FindFriendsPageState
import X.FindFriendsPageStoreProducer
import X.FindFriendsTabBackCallback
import X.FindFriendsTabLaunchBlock
import X.JediLifecycleOwnerHolder
import X.JediReceiver
import X.JediReceiverHolder
import X.JediReceiverView
import X.JediState
import X.JediSubscribeHelper
import X.JediSubscriberHost
import X.JediSubscription
import X.JediSubscriptionConfig
import X.JediTuple1
import X.JediTuple2
import X.JediTuple3
import X.JediTuple4
import X.JediTuple5
import X.JediViewHost
import X.PermissionResultHandler
import X.StateProperty
import X.ThemeAttributes
import X.ThemeModeSettings
import X.ThemeVersion
import X.ThemeVersionSettings
import X.ViewModelContexts
import X.ViewModelCreationHook
import X.ViewModelFactoryHost
import X.ViewModelHosts

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.activity.BaseActivity
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.router.SmartRouter
import com.bytedance.router.arg.RouteArgExtension
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.relation.ffp.FindFriendsPageArg
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsPageVM
import com.ss.android.ugc.aweme.relation.ffp.vm.FindFriendsTabVM
import com.ss.android.ugc.profile.business.ur.entrances.MafRedPointDismissHelper

import kotlin.jvm.internal.AFwS146S0000000_24_I1
import kotlin.jvm.internal.AFwS192S0000000_24_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS132S0400000_24_I1
import kotlin.jvm.internal.AwS389S0200000_24_I1
import kotlin.jvm.internal.AwS558S0100000_24_I1

import online.lihon.tiktok.R

class FindFriendsTabActivity : BaseActivity(), JediViewHost, JediSubscriberHost, ViewModelFactoryHost, AssemViewHost {
    companion object {
        @JvmField
        val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjcpJS4nISHELIOSoiZyk1OGs5IGEVISsoDz06LSsoOhsyKgQvPSYlITE1"
    }

    @JvmField
    val viewModelFactory = DefaultViewModelFactory()

    @JvmField
    val routeArg = RouteArgExtension.navArg(this, AFwS146S0000000_24_I1.`get$arr$`(248))

    @JvmField
    val findFriendsPageViewModel: AssemViewModelLazy<FindFriendsPageVM>

    @JvmField
    val findFriendsTabViewModel: lifecycleAwareLazy<FindFriendsTabVM>

    init {
        val pageVmKeyFactory = AFwS146S0000000_24_I1.`get$arr$`(247)
        val pageVmStateInitializer = AwS558S0100000_24_I1(this, 327)
        val pageVmClass = ClassRefs.of(FindFriendsPageVM::class.java)
        val ownerProducer = FindFriendsPageOwnerProducer(this)
        val storeProducer = FindFriendsPageStoreProducer(this)
        val factoryProducer = FindFriendsPageFactoryProducer(this)
        findFriendsPageViewModel = AssemViewModelLazy(
            pageVmClass,
            pageVmKeyFactory,
            ViewModelCreationHook(),
            ViewModelHosts.fromActivity(this),
            ViewModelContexts.fromActivity(this),
            pageVmStateInitializer,
            ownerProducer,
            storeProducer,
            factoryProducer
        )
        val tabVmClass = ClassRefs.of(FindFriendsTabVM::class.java)
        val tabVmKeyFactory = AFwS239S0000000_24_I1.`get$arr$`(22)
        findFriendsTabViewModel = lifecycleAwareLazy(
            this,
            AwS132S0400000_24_I1(this, tabVmClass, tabVmKeyFactory, tabVmClass, 2)
        )
    }

    public override fun getUniqueOnlyDefault(): Boolean = true

    public override fun getUniqueOnlyGlobal(): Boolean = true

    public override fun getReceiver(): JediReceiver = this

    public override fun getReceiverForHostVM(): AssemReceiver? = null

    public override fun getOwnLifecycleOwner(): LifecycleOwner = this

    public override fun finish() {
        super.finish()
        if (findFriendsTabViewModel.value.enterFrom != "push") {
            return
        }
        val build = SmartRouter.buildRoute(ContextResolver.resolve(this), "//main")
        build.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "USER")
        build.addFlags(67108864)
        build.open()
        ActivityExitHelper.handleExit(this, false, 7)
    }

    public override fun getBtmPageCode(): String = "b7220"

    public override fun getPageId(): String = hashCode().toString()

    public override fun getViewModelFactory(): ViewModelProvider.Factory = viewModelFactory

    public override fun getExtraParams(): Map<String, String>? = null

    public override fun getActualLifecycleOwner(): LifecycleOwner = this

    public override fun getActualLifecycleOwnerHolder(): AssemLifecycleOwnerHolder = this

    public override fun getActualReceiver(): AssemReceiver = this

    public override fun getActualReceiverHolder(): AssemReceiverHolder<AssemReceiver> = this

    public override fun getHostLifecycleOwner(): LifecycleOwner? = null

    public override fun getLifecycleOwner(): LifecycleOwner = this

    public override fun getLifecycleOwnerHolder(): JediLifecycleOwnerHolder = this

    public override fun getReceiverHolder(): JediReceiverHolder<JediReceiverView> = this

    public override fun onStop() {
        super.onStop()
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            kotlin.runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
        }
        kotlin.runCatching { window.decorView.viewTreeObserver.dispatchOnPreDraw() }
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        kotlin.runCatching { HonorActivityResourcesLancet.refreshResources(this) }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onCreate", true)
        activityConfiguration(AFwS192S0000000_24_I1.`get$arr$`(220))
        super.onCreate(savedInstanceState)
        val routeArgExtra = getIntent().getParcelableExtra<FindFriendsPageArg>("smart_key_route_arg")
        if (routeArgExtra != null) {
            findFriendsPageViewModel.value.setState(AwS558S0100000_24_I1(routeArgExtra, 540))
        }
        val serializableExtra = getIntent().getSerializableExtra("ffp_event_tracking_key")
        val trackingParams: EventTrackingParams? =
            if (serializableExtra is EventTrackingParams) serializableExtra else null
        val pageViewModel = findFriendsPageViewModel.value
        val eventTrackingState = (pageViewModel.getState_2() as FindFriendsPageState).eventTrackingState
        pageViewModel.setState(AwS389S0200000_24_I1(trackingParams, eventTrackingState, 127))
        setContentView(R.layout.cbb)
        var fragment: Fragment? = getSupportFragmentManager().findFragmentByTag("find_friends_tab")
        if (fragment == null) {
            fragment = FindFriendsTabFragment()
        }
        val launchIntent: Intent = getIntent()
        var extras: Bundle? = null
        try {
            extras = launchIntent.getExtras()
        } catch (ex: java.lang.Exception) {
        }
        fragment.setArguments(extras)
        val transaction = getSupportFragmentManager().beginTransaction()
        transaction.replace(R.id.j03, fragment, "find_friends_tab")
        transaction.commit()
        MafRedPointDismissHelper.getInstance().dismiss(this)
        getOnBackPressedDispatcher().addCallback(this, FindFriendsTabBackCallback(this))
        CoroutineLaunchers.launch(lifecycleScope, CoroutineContexts.launchContext, null, FindFriendsTabLaunchBlock(this, null), 2)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onCreate", false)
    }

    public override fun setTheme(resId: Int) {
        super.setTheme(resId)
        if (ThemeModeSettings.getMode() != 0) {
            if (!CollectionUtils.listOf(arrayOf(R.style.a_0, R.style.a_1, R.style.a_2, R.style.a9z)).contains(resId)) {
                val firstAttr = ThemeAttributes.resolveInt(R.attr.g5f, this)
                val firstIsMinusOne = firstAttr != null && firstAttr == -1
                val secondAttr = ThemeAttributes.resolveInt(R.attr.g5g, this)
                val secondNonZero = secondAttr == null || secondAttr != 0
                if (firstIsMinusOne) {
                    getTheme().applyStyle(R.style.a_1, true)
                } else {
                    getTheme().applyStyle(R.style.a_0, true)
                }
                if (secondNonZero) {
                    getTheme().applyStyle(R.style.a_2, true)
                } else {
                    getTheme().applyStyle(R.style.a9z, true)
                }
            }
        }
        val locale = ThemeVersionSettings.getVersion()
        if (locale == ThemeVersion.V1) {
            getTheme().applyStyle(R.style.a_4, true)
        } else {
            if (locale == ThemeVersion.V2) {
                getTheme().applyStyle(R.style.a_5, true)
            }
        }
    }

    public override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(model: VM1, function: (S1) -> R): R {
        return function.invoke(model.y53())
    }

    public override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        var requestCode = requestCode
        var permissions = permissions
        var grantResults = grantResults
        // The interceptor may swallow the call or hand back replaced arguments.
        val result = ApiCallInterceptor().preInvoke(
            11051,
            "com/ss/android/ugc/aweme/relation/ffp/ui/FindFriendsTabActivity",
            "onRequestPermissionsResult",
            this,
            arrayOf<Any>(requestCode, permissions, grantResults),
            "void",
            ApiCallInfo(
                false,
                "(I[Ljava/lang/String;[I)V",
                ApiCallToken("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPitb57a1T2PZzwP6Q6D0INtAJ8+HPk+yiP2OkDlGlJf9p41dI/CLP/rYmnUax1XfkmUE9qK3xCE/ZYdOwHq2rBVdrMaIkDB74bjvoPxnbUmC8CMchnP+I55btU=", null)
            )
        )
        if (result.intercepted) {
            return
        }
        val args = result.args
        if (args != null) {
            val requestCodeArg = args[0]
            if (requestCodeArg != null) {
                requestCode = requestCodeArg as Int
            }
            val permissionsArg = args[1]
            if (permissionsArg != null) {
                @Suppress("UNCHECKED_CAST")
                permissions = permissionsArg as Array<String>
            }
            val grantResultsArg = args[2]
            if (grantResultsArg != null) {
                grantResults = grantResultsArg as IntArray
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            PermissionResultHandler.onResult(this, requestCode, grantResults)
        }
    }

    public override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: JediSubscriptionConfig<S>,
        subscriber: (JediReceiverView, S) -> Unit
    ): JediSubscription {
        return JediSubscribeHelper.subscribe(this, model, config, subscriber)
    }

    public override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out A>,
        config: JediSubscriptionConfig<JediTuple1<A>>,
        subscriber: (JediReceiverView, A) -> Unit
    ): JediSubscription {
        return JediSubscribeHelper.selectSubscribe(this, model, propA, config, subscriber)
    }

    public override fun <S : AssemState> subscribe(
        model: AssemViewModel<S>,
        config: AssemSubscriptionConfig<S>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, S) -> Unit
    ): AssemSubscription {
        return AssemSubscribeHelper.subscribe(this, model, config, onError, subscriber)
    }

    public override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        config: JediSubscriptionConfig<JediTuple2<A, B>>,
        subscriber: Callback3<in JediReceiverView, in A, in B, Unit>
    ): JediSubscription {
        return JediSubscribeHelper.selectSubscribe(this, model, propA, propB, config, subscriber)
    }

    public override fun <S : AssemState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        config: AssemSubscriptionConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, A) -> Unit
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribeOnAsync(this, model, propA, config, onError, subscriber)
    }

    public override fun <S : AssemState, A> selectSubscribe(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        config: AssemSubscriptionConfig<AssemTuple1<A>>,
        onError: (Throwable) -> Unit,
        subscriber: (AssemReceiver, A) -> Unit
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribe(this, model, propA, config, onError, subscriber)
    }

    public override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out AsyncResult<out T>>,
        config: JediSubscriptionConfig<JediTuple1<AsyncResult<T>>>,
        onError: (JediReceiverView, Throwable) -> Unit,
        onLoading: (JediReceiverView) -> Unit,
        onSuccess: (JediReceiverView, T) -> Unit
    ): JediSubscription {
        return JediSubscribeHelper.asyncSubscribe(this, model, propA, config, onError, onLoading, onSuccess)
    }

    public override fun <S : AssemState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        config: AssemSubscriptionConfig<AssemTuple2<A, B>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback3<in AssemReceiver, in A, in B, Unit>
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribe(model, this, config, onError, subscriber, propA, propB)
    }

    public override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        config: JediSubscriptionConfig<JediTuple3<A, B, C>>,
        subscriber: Callback4<in JediReceiverView, in A, in B, in C, Unit>
    ): JediSubscription {
        return JediSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, config, subscriber)
    }

    public override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        propD: StateProperty<S, out D>,
        config: JediSubscriptionConfig<JediTuple4<A, B, C, D>>,
        subscriber: Callback5<in JediReceiverView, in A, in B, in C, in D, Unit>
    ): JediSubscription {
        return JediSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, propD, config, subscriber)
    }

    public override fun <S : AssemState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        config: AssemSubscriptionConfig<AssemTuple3<A, B, C>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback4<in AssemReceiver, in A, in B, in C, Unit>
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, config, onError, subscriber)
    }

    public override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        propD: StateProperty<S, out D>,
        propE: StateProperty<S, out E>,
        config: JediSubscriptionConfig<JediTuple5<A, B, C, D, E>>,
        subscriber: Callback6<in JediReceiverView, in A, in B, in C, in D, in E, Unit>
    ): JediSubscription {
        return JediSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, propD, propE, config, subscriber)
    }

    public override fun <S : AssemState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        propD: StateProperty<S, out D>,
        config: AssemSubscriptionConfig<AssemTuple4<A, B, C, D>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback5<in AssemReceiver, in A, in B, in C, in D, Unit>
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, propD, config, onError, subscriber)
    }

    public override fun <S : AssemState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        propA: StateProperty<S, out A>,
        propB: StateProperty<S, out B>,
        propC: StateProperty<S, out C>,
        propD: StateProperty<S, out D>,
        propE: StateProperty<S, out E>,
        config: AssemSubscriptionConfig<AssemTuple5<A, B, C, D, E>>,
        onError: (Throwable) -> Unit,
        subscriber: Callback6<in AssemReceiver, in A, in B, in C, in D, in E, Unit>
    ): AssemSubscription {
        return AssemSubscribeHelper.selectSubscribe(this, model, propA, propB, propC, propD, propE, config, onError, subscriber)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onStart", false)
    }

    public override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.relation.ffp.ui.FindFriendsTabActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

}
