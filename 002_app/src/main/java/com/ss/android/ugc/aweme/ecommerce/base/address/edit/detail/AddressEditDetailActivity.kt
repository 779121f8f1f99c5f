package com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail

import X.AddressActionView
import X.AddressApiComponent
import X.AddressEditPageParam
import X.AddressItemAdapter
import X.AddressItemListener
import X.AddressPageLeaveEvent
import X.AddressPageShowEvent
import X.AddressTrackEvent
import X.ApiComponentFactory
import X.AsyncResult
import X.ComponentConfig
import X.ComponentScene
import X.EcBaseActivity
import X.EcEventBus
import X.EcJsonUtils
import X.ErrorPromptTextProp
import X.GsonTypeSettings
import X.IdentityReceiver
import X.JediState
import X.JediSubscribeHelper
import X.JediViewContract
import X.LazyInitConfig
import X.LifecycleOwnerProvider
import X.NavActionsHelper
import X.NavBarActions
import X.PageLaunchTracker
import X.ReceiverProvider
import X.RegionAddressInitProp
import X.RegionAddressListProp
import X.RegionListAdapter
import X.StateTuple1
import X.StateTuple2
import X.StateTuple3
import X.StateTuple4
import X.StateTuple5
import X.SubscribeConfig
import X.SubscriberReceiver
import X.SubscriptionHandle
import X.ThemeAttrUtils
import X.ThemeToggle
import X.ThemeVersion
import X.ThemeVersionProvider
import X.TrackLaneHelper
import X.TrackNode
import X.ViewClickUtils
import X.ViewModelFactoryOwner
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.system.TuxImmersionBar
import com.google.gson.reflect.TypeToken
import com.google.gson.s
import com.ss.android.ugc.aweme.app.crash.resources.HonorActivityResourcesLancet
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.InputItemData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.core.engine.IComponentStrategyService
import java.net.URLDecoder
import kotlin.jvm.internal.AFwS155S0000000_30_I1
import kotlin.jvm.internal.AFwS203S0000000_30_I1
import kotlin.jvm.internal.AFwS246S0000000_30_I1
import kotlin.jvm.internal.AwS138S0400000_30_I1
import kotlin.jvm.internal.AwS30S0001000_30_I1
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS533S0100000_30_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1
import kotlin.jvm.internal.AwS595S0100000_30_I1
import kotlin.reflect.KProperty1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R
import ecommerce.clicklisteners.ViewClickAction

class AddressEditDetailActivity : EcBaseActivity(), JediViewContract, ViewModelFactoryOwner<ViewModelProvider.Factory> {
    companion object {
        @JvmField
        var instance: AddressEditDetailActivity? = null

        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZy43LDHELIOScpOjx9LSElPWE3LTEtICN9CSEoOyogOwAoIDsXLTEtICMSKzElPyYnMQ=="

        @JvmField
        var promptText: String = ""
    }

    @JvmField
    var apiCaller: AddressApiComponent<AddressEditDetailViewModel>? = null

    @JvmField
    var editStickerService: IComponentStrategyService? = null

    @JvmField
    var constraintLayout: ConstraintLayout? = null

    @JvmField
    var appbarNav: TuxNavBar? = null

    @JvmField
    var mapItemViewList: RecyclerView? = null

    @JvmField
    var mapRecyclerView: RecyclerView? = null

    @JvmField
    var loadingView: LinearLayout? = null

    @JvmField
    var debugScores: AddressActionView? = null

    @JvmField
    var pageState: Int = 0

    @JvmField
    var startTs: Long = 0L

    @JvmField
    var openTs: Long = 0L

    @JvmField
    var openBack: String? = null

    @JvmField
    var pageParam: AddressEditPageParam? = null

    @JvmField
    var mapAdapter: RegionListAdapter? = null

    // A negative mode creates the api component and the factory lazily.
    @JvmField
    val lazyInitMode: Int = LazyInitConfig.mode

    @JvmField
    val vmOwnerFactory: Lazy<Any?>? = if (lazyInitMode < 0) lazy(AwS533S0100000_30_I1(this, 508)) else null

    @JvmField
    val vmLazy: lifecycleAwareLazy<AddressEditDetailViewModel>

    @JvmField
    val adapterCallback: AwS533S0100000_30_I1

    @JvmField
    val mainAdapter: AddressItemAdapter

    @JvmField
    val vmOwnerfactoryProvider: Lazy<Any?>?

    init {
        val viewModelClass = AddressEditDetailViewModel::class
        val stateFactory = AFwS246S0000000_30_I1.`get$arr$`(12)
        vmLazy = lifecycleAwareLazy(this, AwS138S0400000_30_I1(this, viewModelClass, stateFactory, viewModelClass, 5))
        adapterCallback = AwS533S0100000_30_I1(this, 509)
        mainAdapter = AddressItemAdapter()
        vmOwnerfactoryProvider = if (lazyInitMode < 0) lazy(AwS533S0100000_30_I1(this, 510)) else null
    }

    fun findMapRecyclerView(): RecyclerView {
        return mapRecyclerView ?: findViewById<RecyclerView>(R.id.aii).apply { mapRecyclerView = this }
    }

    @Suppress("UNCHECKED_CAST")
    fun getApiComponent(): AddressApiComponent<AddressEditDetailViewModel> {
        if (lazyInitMode < 0) {
            return vmOwnerFactory!!.value as AddressApiComponent<AddressEditDetailViewModel>
        }
        var component = apiCaller
        if (component == null) {
            component = ApiComponentFactory.createApiComponent(
                this,
                this,
                ComponentConfig.of(null),
                pageParam?.address?.region?.code,
                AFwS155S0000000_30_I1.`get$arr$`(193)
            )
            apiCaller = component
        }
        return component
    }

    fun findLoadingView(): LinearLayout {
        return loadingView ?: findViewById<LinearLayout>(R.id.hlc).apply { loadingView = this }
    }

    fun getVm(): AddressEditDetailViewModel {
        return vmLazy.value
    }

    override fun getViewModelFactory(): ViewModelProvider.Factory {
        if (lazyInitMode < 0) {
            return vmOwnerfactoryProvider!!.value as ViewModelProvider.Factory
        }
        var service = editStickerService
        if (service == null) {
            service = ApiComponentFactory.createStrategyService(
                this,
                ComponentScene.TTS,
                pageParam?.address?.region?.code,
                AFwS155S0000000_30_I1.`get$arr$`(194)
            )
            editStickerService = service
        }
        return service
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        PageLaunchTracker("AddressEditDetailActivity").track(false)
        setContentView(R.layout.aiy)
        getApiComponent().bind(null, this, getVm(), null)
        instance = this
        val intent = intent
        pageParam = if (intent != null) {
            val address = readIntentExtra<Address>(intent, "address")
            val districts = readIntentExtra<List<Region>>(intent, "districts")
            val templateData = readIntentExtra<InputItemData>(intent, "template_data")
            val trackParam = try {
                intent.getStringExtra("trackParams")
            } catch (e: Exception) {
                null
            }
            val enterScene = try {
                intent.getStringExtra("address_entrance_scene")
            } catch (e: Exception) {
                null
            }?.toIntOrNull() ?: 0
            AddressEditPageParam(districts, address, templateData, trackParam, enterScene)
        } else {
            null
        }
        getVm().let { vm ->
            val param = pageParam
            vm.pageParam = param
            vm.address = param?.address
            vm.trackParams = EcJsonUtils.parseJsonMap(param?.trackParam)
            vm.enterScene = param?.enterScene ?: 0
            if (vm.trackParams == null && param != null) {
                val trackParamEncoded = param.trackParam
                if (trackParamEncoded != null) {
                    vm.trackParams = EcJsonUtils.parseJsonMap(URLDecoder.decode(trackParamEncoded))
                }
            }
            if (vm.address == null && param != null) {
                param.districts?.isEmpty()
            }
        }
        ImmersionBar.LJIIZILJ(this).let { barProperties ->
            TuxImmersionBar(this, barProperties).apply { LJIIIIZZ(R.attr.a0_) }.LIZLLL()
        }
        ThemeAttrUtils.resolveAttr(R.attr.a0_, this)?.let { navbarColor ->
            (appbarNav ?: findViewById<TuxNavBar>(R.id.z72).apply { appbarNav = this }).setNavBackground(navbarColor)
        }
        (if (pageParam?.address != null) getString(2131833478) else getString(2131833485)).let { title ->
            (appbarNav ?: findViewById<TuxNavBar>(R.id.z72).apply { appbarNav = this }).apply {
                val navActions = NavBarActions()
                NavActionsHelper.addTitle(navActions, title, AwS533S0100000_30_I1(this@AddressEditDetailActivity, 1115))
                navActions.enabled = true
                setNavActions(navActions)
            }
        }
        val adapter = RegionListAdapter(this, pageParam?.address?.region?.code, adapterCallback)
        adapter.setShowFooter(false)
        mapAdapter = adapter
        (mapItemViewList ?: findViewById<RecyclerView>(R.id.aik).apply { mapItemViewList = this }).adapter = mapAdapter
        (mapItemViewList ?: findViewById<RecyclerView>(R.id.aik).apply { mapItemViewList = this }).layoutManager = LinearLayoutManager(this)

        mainAdapter.listener = AddressItemListener(this)
        findMapRecyclerView().adapter = mainAdapter
        findMapRecyclerView().layoutManager = LinearLayoutManager(this)
        ViewClickUtils.setClickListener(ViewClickAction(this, 48), findLoadingView())
        val debugScorView = debugScores ?: findViewById<AddressActionView>(R.id.cqr).apply { debugScores = this }
        ViewClickUtils.setClickListener(ViewClickAction(this, 49), debugScorView)
        AddressTrackEvent().report(this, AFwS203S0000000_30_I1.`get$arr$`(534))
        AddressTrackEvent().report(this, AFwS203S0000000_30_I1.`get$arr$`(535))
        JediSubscribeHelper.subscribeProperty(this, getVm(), ErrorPromptTextProp.INSTANCE, AwS595S0100000_30_I1(this, 169))
        JediSubscribeHelper.subscribeProperty(this, getVm(), RegionAddressListProp.INSTANCE, AwS595S0100000_30_I1(this, 170))
        JediSubscribeHelper.subscribeProperty(this, getVm(), RegionAddressInitProp.INSTANCE, AwS595S0100000_30_I1(this, 171))
        pageParam?.templateData?.let { initMapInfo ->
            val vm = getVm()
            vm.setState(AwS30S0001000_30_I1(17))
            vm.templateData = initMapInfo
            vm.inputConfig = initMapInfo.config
            vm.setState(AwS395S0200000_30_I1(vm, initMapInfo, 233))
        }
        val apiComponent = getApiComponent()
        getVm()
        apiComponent.attachView(constraintLayout ?: findViewById<ConstraintLayout>(R.id.h0z).apply { constraintLayout = this })
        EcEventBus.register(this, "ec_address_map_locate_event")
        openTs = System.currentTimeMillis()
        AddressPageShowEvent().report(this, null)
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onCreate", false)
    }

    override fun setTheme(resid: Int) {
        super.setTheme(resid)
        if (ThemeToggle.currentMode() != 0) {
            if (resid !in listOf(
                    R.style.a_0,
                    R.style.a_1,
                    R.style.a_2,
                    R.style.a9z
                )
            ) {
                val isDefaultBgColor = ThemeAttrUtils.resolveAttr(R.attr.g5f, this) == -1
                val isDefaultBorderColor = ThemeAttrUtils.resolveAttr(R.attr.g5g, this) != 0
                if (isDefaultBgColor) {
                    theme.applyStyle(R.style.a_1, true)
                } else {
                    theme.applyStyle(R.style.a_0, true)
                }
                if (isDefaultBorderColor) {
                    theme.applyStyle(R.style.a_2, true)
                } else {
                    theme.applyStyle(R.style.a9z, true)
                }
            }
        }
        when (ThemeVersionProvider.currentVersion()) {
            ThemeVersion.V1 -> theme.applyStyle(R.style.a_4, true)
            ThemeVersion.V2 -> theme.applyStyle(R.style.a_5, true)
            else -> {}
        }
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onStart", false)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        openBack = "return"
    }

    public override fun onDestroy() {
        super.onDestroy()
        getApiComponent().onDestroy()
    }

    public override fun onStop() {
        super.onStop()
        AddressPageLeaveEvent().report(this, AwS564S0100000_30_I1(this, 190))
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            try {
                window.decorView.viewTreeObserver.let { observer -> observer.dispatchOnPreDraw() }
            } catch (_: Throwable) {
            }
        }
        try {
            window.decorView.viewTreeObserver.let { observer -> observer.dispatchOnPreDraw() }
        } catch (_: Throwable) {
        }
    }

    override fun fillTrackParams(trace: TrackNode) {
        val trackParams = EcJsonUtils.parseJsonMap(pageParam?.trackParam)
        TrackLaneHelper.putLane(
            trace,
            "lib_track_builtin_lane_business",
            AwS550S0100000_16_I1(trackParams, 76)
        )
    }

    public override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(newBase)
        try {
            HonorActivityResourcesLancet.refreshResources(this)
        } catch (_: Throwable) {
        }
    }

    override fun onEvent(eventName: String, params: String) {
        if (eventName == "ec_address_map_locate_event") {
            finish()
        }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(viewModel1: VM1, block: (S1) -> R): R {
        return block(viewModel1.y53())
    }

    override fun <S : JediState> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscribeConfig<S>,
        subscriber: IdentityReceiver.(S) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.subscribe(this, viewModel, config, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig<StateTuple1<A>>,
        subscriber: IdentityReceiver.(A) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, config, subscriber)
    }

    override fun <S : JediState, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig<StateTuple2<A, B>>,
        subscriber: IdentityReceiver.(A, B) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, config, subscriber)
    }

    override fun <S : JediState, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        prop: KProperty1<S, AsyncResult<T>>,
        config: SubscribeConfig<StateTuple1<AsyncResult<T>>>,
        onError: IdentityReceiver.(Throwable) -> Unit,
        onLoading: IdentityReceiver.() -> Unit,
        onSuccess: IdentityReceiver.(T) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.asyncSubscribe(this, viewModel, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig<StateTuple3<A, B, C>>,
        subscriber: IdentityReceiver.(A, B, C) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig<StateTuple4<A, B, C, D>>,
        subscriber: IdentityReceiver.(A, B, C, D) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig<StateTuple5<A, B, C, D, E>>,
        subscriber: IdentityReceiver.(A, B, C, D, E) -> Unit
    ): SubscriptionHandle {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, subscriber)
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider {
        return this
    }

    override fun getPageName(): String {
        return "add_address_and_detail"
    }

    override fun getReceiver(): SubscriberReceiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverProvider<IdentityReceiver> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.ugc.aweme.ecommerce.base.address.edit.detail.AddressEditDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    // An extra may hold the object itself or its JSON form; anything unreadable yields null.
    @OptIn(ExperimentalStdlibApi::class)
    private inline fun <reified T : Any> readIntentExtra(intent: Intent, key: String): T? {
        val extras: Bundle
        try {
            extras = intent.extras ?: return null
        } catch (e: Exception) {
            return null
        }
        val value: Any
        try {
            value = extras.get(key) ?: return null
        } catch (e: Exception) {
            return null
        } catch (e: OutOfMemoryError) {
            return null
        }
        (value as? T)?.let { return it }
        return try {
            val gson = EcJsonUtils.getGson()
            val typeConfig = GsonTypeSettings.getConfig()
            val type = if (typeConfig != null && typeConfig.useTypeOf) {
                typeOf<T>().javaType
            } else {
                object : TypeToken<T>() {}.type
            }
            val parsed: Any? = GsonProtectorUtils.fromJson(gson, value as? String, type)
            parsed as? T
        } catch (e: s) {
            null
        }
    }
}
