package com.ss.android.ugc.aweme.poi.onsite

import X.AbilityBinder
import X.AbilityLoadListener
import X.AbilityOwner
import X.AbilityScope
import X.AbilityScopeChecker
import X.ActivityPageHelper
import X.ActivityVMScope
import X.AssemLifecycleOwnerHolder
import X.AssemPage
import X.AssemReceiver
import X.AssemReceiverHolder
import X.AssemScopes
import X.AssemSubscribeUtils
import X.AssemSubscriber
import X.AssemSubscription
import X.AssemVMDefaults
import X.BtmPageHelper
import X.DefaultVMArguments
import X.DispatchEventLayout
import X.EventPageContext
import X.EventReporter
import X.FragmentCallbackHelper
import X.FragmentVMScope
import X.GsonProvider
import X.HierarchyVMLazyFactory
import X.HierarchyVMScope
import X.HostActivity
import X.HostActivityHelper
import X.HotelDateFormatter
import X.HotelOrderSubmitParams
import X.JsonParamUtils
import X.LayoutInflateHelper
import X.LazyInitSetting
import X.LsExceptionHandler
import X.MapFactory
import X.NativeBridge
import X.OrderSubmitAsyncObserver
import X.OrderSubmitAsyncProperty
import X.OrderSubmitSelectProperty
import X.OrderSubmitStateInitializer
import X.OrderSubmitStateObserver
import X.PageInstanceProvider
import X.SourceDataProvider
import X.SubscriptionConfig
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.UiState
import X.VMLifecycleOwnerProducer
import X.VMOwnerProducer
import X.VMReceiverHolderProducer
import X.VMReceiverProducer
import X.VMStoreProducer
import Y.MergedFunction
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.router.arg.RouteArgExtension
import com.google.gson.Gson
import com.ss.android.ugc.aweme.manager.JSEventCenter
import com.ss.android.ugc.aweme.poi.BasePage
import com.ss.android.ugc.aweme.poi.osp.repo.model.LsExceptionUx
import java.util.UUID
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS99S0110000_25_I1
import kotlin.reflect.KProperty1
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import online.lihon.tiktok.R
import org.json.JSONObject

@AssemPage
class PoiHotelOrderSubmitFragment : BasePage(), AssemSubscriber, PageInstanceProvider, AbilityOwner, AbilityScope {

    override fun unbindAbility(scope: Any, type: Class<*>) = AbilityBinder.unbind(this, scope, type)

    override fun checkParentScope(): Unit = AbilityScopeChecker.check(this, arrayOf<Class<*>>(PoiHotelOrderSubmitScope::class.java))

    override fun getAbility(type: Class<*>): Any? = null

    override fun getParentScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(PoiHotelOrderSubmitScope::class.java) }

    // A negative value switches the derived members below to kotlin lazies instead of field caches.
    @JvmField
    val scopeFlags: Int = LazyInitSetting.VALUE

    override fun getHostLifecycleOwner(): LifecycleOwner? = null

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun getInstanceId(): String = this.hashCode().toString()

    override fun getOwnLifecycleOwner(): LifecycleOwner = this

    override fun getActualReceiver(): AssemReceiver = this

    override fun <S : UiState, A, B, C, D, E> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, prop5: KProperty1<S, E>, deliver: SubscriptionConfig<Tuple5<A, B, C, D, E>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A, B, C, D, E) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, deliver, onFail, action)

    override fun getActualReceiverHolder(): AssemReceiverHolder<AssemReceiver> = this

    override fun <S : UiState, A, B, C, D> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, prop4: KProperty1<S, D>, deliver: SubscriptionConfig<Tuple4<A, B, C, D>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A, B, C, D) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, deliver, onFail, action)

    override fun registerAbilityLoadListener(listener: AbilityLoadListener): Unit {
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener): Unit {
    }

    override fun bindAbility(scope: Any, type: Class<*>) = AbilityBinder.bind(this, scope, type)

    override fun getActualLifecycleOwnerHolder(): AssemLifecycleOwnerHolder = this

    override fun <S : UiState> subscribe(model: AssemViewModel<S>, deliver: SubscriptionConfig<S>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(S) -> Unit): AssemSubscription = AssemSubscribeUtils.subscribe(this, model, deliver, onFail, action)

    override fun <S : UiState, A, B, C> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, prop3: KProperty1<S, C>, deliver: SubscriptionConfig<Tuple3<A, B, C>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A, B, C) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribe3(this, model, prop1, prop2, prop3, deliver, onFail, action)

    override fun getReceiverForHostVM(): AssemReceiver? = null

    override fun getActualLifecycleOwner(): LifecycleOwner = this

    override fun <S : UiState, A, B> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, prop2: KProperty1<S, B>, deliver: SubscriptionConfig<Tuple2<A, B>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A, B) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribe2(model, this, deliver, onFail, action, prop1, prop2)

    override fun <S : UiState, A> selectSubscribe(model: AssemViewModel<S>, prop1: KProperty1<S, A>, deliver: SubscriptionConfig<Tuple1<A>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribe1(this, model, prop1, deliver, onFail, action)

    override fun <S : UiState, A> selectSubscribeOnAsync(model: AssemViewModel<S>, prop1: KProperty1<S, A>, deliver: SubscriptionConfig<Tuple1<A>>, onFail: (throwable: Throwable) -> Unit, action: AssemReceiver.(A) -> Unit): AssemSubscription = AssemSubscribeUtils.selectSubscribeOnAsync(this, model, prop1, deliver, onFail, action)

    override fun getBtmPageCode(): String = "b8216"

    override fun getScopes(): List<Class<*>> = ArrayList<Class<*>>().apply { add(PoiHotelOrderSubmitScope::class.java) }

    override fun getPageCode(): String = "poi_hotel_order_submit"

    @JvmField
    var trackInfoMapCache: Map<String, Any?>? = null

    @JvmField
    var submitParamsCache: HotelOrderSubmitParams? = null

    @JvmField
    var ptInfoMapCache: MutableMap<String, Any?>? = null

    @JvmField
    var nativeBridgeCache: NativeBridge? = null

    @JvmField
    val sourceBtmTokenArg = RouteArgExtension.optionalArg(this, AFwS194S0000000_25_I1.`get$arr$`(309), "source_btm_token", String::class.java)

    @JvmField
    val poiIdArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(271), "poi_id", String::class.java)

    @JvmField
    val skuIdArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(276), "sku_id", String::class.java)

    @JvmField
    val productIdArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(273), "product_id", String::class.java)

    @JvmField
    val shopIdArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(275), "shop_id", String::class.java)

    @JvmField
    val merchantIdArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(270), "merchant_id", String::class.java)

    @JvmField
    val checkInDateArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(265), "check_in_date", String::class.java)

    @JvmField
    val checkOutDateArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(266), "check_out_date", String::class.java)

    @JvmField
    val adultNumArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(264), "adult_num", Int::class.javaObjectType)

    @JvmField
    val priceTraceArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(272), "price_trace", String::class.java)

    @JvmField
    val trackInfoArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(268), "track_info", String::class.java)

    @JvmField
    val ptInfoArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(274), "pt_info", String::class.java)

    @JvmField
    val enterFromArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(267), "enter_from", String::class.java)

    @JvmField
    val enterMethodArg = RouteArgExtension.requiredArg(this, AFwS147S0000000_25_I1.`get$arr$`(269), "enter_method", String::class.java)

    val vm: PoiHotelOrderSubmitViewModel by run {
        val scope: Any = FragmentVMScope
        val viewModelClass = PoiHotelOrderSubmitViewModel::class
        val keyFactory = MergedFunction(viewModelClass, 392)
        val stateInitializer = OrderSubmitStateInitializer.INSTANCE
        when {
            scope == ActivityVMScope -> AssemVMLazy(AssemVMDefaults.defaultKey(this, viewModelClass), keyFactory, DefaultVMArguments(), VMOwnerProducer(this, true),
                VMStoreProducer(this, true), MergedFunction(this, 389), stateInitializer, VMLifecycleOwnerProducer(this, true),
                VMReceiverProducer(this, true), VMReceiverHolderProducer(this, true))
            scope is HierarchyVMScope -> HierarchyVMLazyFactory.create(this, scope, AssemVMDefaults.defaultKey(this, viewModelClass), keyFactory, MergedFunction(this, 390), stateInitializer, null, null, null)
            scope == FragmentVMScope -> AssemVMLazy(AssemVMDefaults.defaultKey(this, viewModelClass), keyFactory, DefaultVMArguments(), AssemVMDefaults.defaultOwnerProducer(this), AssemVMDefaults.defaultStoreProducer(this),
                MergedFunction(this, 391), stateInitializer, VMLifecycleOwnerProducer(this, false), VMReceiverProducer(this, false),
                VMReceiverHolderProducer(this, false))
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    @JvmField
    val trackInfoMapLazy: Lazy<*>? = if (scopeFlags < 0) lazy(AwS528S0100000_25_I1(this, 919)) else null

    @JvmField
    val ptInfoMapLazy: Lazy<*>? = if (scopeFlags < 0) lazy(AwS528S0100000_25_I1(this, 925)) else null

    @JvmField
    val nativeBridgeLazy: Lazy<*>? = if (scopeFlags < 0) lazy(AwS528S0100000_25_I1(this, 924)) else null

    @JvmField
    var flagSet: Boolean = true

    @JvmField
    val payRequestId: String = UUID.randomUUID().toString()

    @JvmField
    val scopeStatus: AFwS194S0000000_25_I1 = AFwS194S0000000_25_I1.`get$arr$`(307)

    @JvmField
    val submitParamsLazy: Lazy<*>? = if (scopeFlags < 0) lazy(AwS528S0100000_25_I1(this, 920)) else null

    @JvmField
    val eventCenter: JSEventCenter = JSEventCenter(false)

    val adultNum: Int
        get() = (adultNumArg.value as Number).toInt()

    val checkInDate: String
        get() = checkInDateArg.value as String

    val checkOutDate: String
        get() = checkOutDateArg.value as String

    val poiId: String
        get() = poiIdArg.value as String

    val enterFrom: String
        get() = enterFromArg.value as String

    val enterMethod: String
        get() = enterMethodArg.value as String

    val nativeBridge: NativeBridge
        get() {
            if (scopeFlags < 0) {
                return nativeBridgeLazy!!.value as NativeBridge
            }
            var bridge = nativeBridgeCache
            if (bridge == null) {
                val context: Context = requireNotNull(context)
                bridge = NativeBridge(context)
                nativeBridgeCache = bridge
            }
            return bridge
        }

    @OptIn(ExperimentalStdlibApi::class)
    val ptInfoMap: Map<String, Any?>
        get() {
            if (scopeFlags < 0) {
                @Suppress("UNCHECKED_CAST")
                return ptInfoMapLazy!!.value as Map<String, Any?>
            }
            var map = ptInfoMapCache
            if (map == null) {
                val gson: Gson = GsonProvider.get()
                val parsed: Any? = GsonProtectorUtils.fromJson(gson, ptInfoArg.value as String, typeOf<MutableMap<String, Any?>>().javaType)
                @Suppress("UNCHECKED_CAST")
                map = parsed as? MutableMap<String, Any?>
                if (map != null) {
                    map["order_submit_enter_from"] = enterFrom
                    map["order_submit_enter_method"] = enterMethod
                    map["pay_request_id"] = payRequestId
                } else {
                    map = LinkedHashMap()
                }
                ptInfoMapCache = map
            }
            return map
        }

    @OptIn(ExperimentalStdlibApi::class)
    val trackInfoMap: Map<String, Any?>
        get() {
            if (scopeFlags < 0) {
                @Suppress("UNCHECKED_CAST")
                return trackInfoMapLazy!!.value as Map<String, Any?>
            }
            var map = trackInfoMapCache
            if (map == null) {
                val gson: Gson = GsonProvider.get()
                val parsed: Any? = GsonProtectorUtils.fromJson(gson, trackInfoArg.value as String, typeOf<MutableMap<String, Any?>>().javaType)
                @Suppress("UNCHECKED_CAST")
                map = parsed as? MutableMap<String, Any?>
                if (map == null) {
                    map = LinkedHashMap()
                }
                trackInfoMapCache = map
            }
            return map
        }

    val submitParams: HotelOrderSubmitParams
        get() {
            if (scopeFlags < 0) {
                return submitParamsLazy!!.value as HotelOrderSubmitParams
            }
            var params = submitParamsCache
            if (params == null) {
                params = HotelOrderSubmitParams(poiId, skuIdArg.value as String, productIdArg.value as String, shopIdArg.value as String,
                    merchantIdArg.value as String, checkInDate, checkOutDate, adultNum, priceTraceArg.value as String, payRequestId,
                    enterFrom, enterMethod, ptInfoMap, trackInfoMap, BtmSDK.getPageId(PageFinder.via(this)))
                submitParamsCache = params
            }
            return params
        }

    fun handleLsException(ux: LsExceptionUx) {
        LsExceptionHandler.handle(this, ux, AwS528S0100000_25_I1(this, 921), AwS528S0100000_25_I1(this, 922),
            AwS559S0100000_25_I1(this, 327), AwS559S0100000_25_I1(this, 328), AwS528S0100000_25_I1(this, 923))
    }

    public override fun getPageParams(): Map<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupPage(AFwS194S0000000_25_I1.`get$arr$`(308))
        BtmPageHelper.bindPage(this, "a4257.b8216", sourceBtmTokenArg.value as String?)
        val pageFinder = PageFinder.via(this)
        val bcmParams = BcmParams()
        bcmParams.put("poi_id", poiId)
        BtmPageHelper.attachBcmParams(pageFinder, bcmParams)
        vm.poiId = poiId
        vm.submitParams = submitParams
        val model = vm
        model.withState(AwS99S0110000_25_I1(model, true, 17))
        vm.enterTime = System.currentTimeMillis()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val createdView: View? = LayoutInflateHelper.inflate(inflater, R.layout.e7z, container, false) as? View
        runCatching {
            if (createdView != null) {
                ViewTreeLifecycleOwner.set(createdView, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(createdView, this)
                createdView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                HostActivityHelper.setup(activity as? HostActivity)
            }
        }
        return createdView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as? DispatchEventLayout)?.setDispatchEventListener(AwS559S0100000_25_I1(this, 329))
        FragmentCallbackHelper.register(this, false, null, AwS559S0100000_25_I1(this, 330), 3)
        SourceDataProvider.provide(AssemScopes.of(this, null), submitParams, HotelOrderSubmitParams::class.java, "source_default_key")
        vm.asyncSubscribe(OrderSubmitAsyncProperty.INSTANCE, this, onSuccess = OrderSubmitAsyncObserver(this))
        AssemSubscribeUtils.selectSubscribeWithDefaults(this, vm, OrderSubmitSelectProperty.INSTANCE, null, OrderSubmitStateObserver(this), 6)
        lifecycle.addObserver(eventCenter)
        eventCenter.registerEvent("ttls_onsite_pay_result", AwS559S0100000_25_I1(this, 331))
        ActivityPageHelper.attach(this, activity)
        val poiId = this.poiId
        val enterFrom = this.enterFrom
        val enterMethod = this.enterMethod
        val checkInDate = this.checkInDate
        val checkOutDate = this.checkOutDate
        val ptInfoMap = this.ptInfoMap
        val adultNum = this.adultNum
        val trackInfoMap = this.trackInfoMap

        val bcmChain = BtmPageHelper.getBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0", null)
        val requestId = payRequestId
        val pageFinder = PageFinder.via(this)
        val adultNumValue: Int? = adultNum
        val baseParams = MapFactory.newLinkedHashMap(3)
        val json = JSONObject()
        for (entry in (baseParams as LinkedHashMap<*, *>).entries) {
            JsonParamUtils.putString(entry.key as String, entry.value as String, json)
        }
        for ((key, value) in ptInfoMap) {
            JsonParamUtils.putString(key, value?.toString(), json)
        }
        for ((key, value) in trackInfoMap) {
            JsonParamUtils.putString(key, value?.toString(), json)
        }
        json.put("poi_id", poiId)
        json.put("enter_from", enterFrom)
        json.put("enter_method", enterMethod)
        json.put("pay_request_id", requestId)
        json.put("current_page", "ttls_osp_page")
        json.put("product_bizline", "open_loop")
        JsonParamUtils.putString("check_in_date", HotelDateFormatter.format(checkInDate), json)
        JsonParamUtils.putString("check_out_date", HotelDateFormatter.format(checkOutDate), json)
        JsonParamUtils.putString("adult_num", adultNumValue?.toString(), json)
        JsonParamUtils.putString("bcm_chain", bcmChain, json)
        EventReporter.report("enter_order_submit_page", json, EventPageContext(pageFinder))
    }

    override fun onStart() {
        super.onStart()
        activity?.window?.setSoftInputMode(32)
    }

    override fun onStop() {
        super.onStop()
        val poiId = this.poiId
        val checkInDate = this.checkInDate
        val checkOutDate = this.checkOutDate
        val adultNum = this.adultNum
        val ptInfoMap = this.ptInfoMap
        val trackInfoMap = this.trackInfoMap
        val stayTime = System.currentTimeMillis() - vm.enterTime
        val bcmChain = BtmPageHelper.getBcmChain(PageFinder.via(this), "a4257.b8216.c0.d0", null)
        val requestId = payRequestId
        val pageFinder = PageFinder.via(this)
        val adultNumValue: Int? = adultNum
        val baseParams = MapFactory.newLinkedHashMap(3)
        val json = JSONObject()
        for (entry in (baseParams as LinkedHashMap<*, *>).entries) {
            JsonParamUtils.putString(entry.key as String, entry.value as String, json)
        }
        for ((key, value) in ptInfoMap) {
            JsonParamUtils.putString(key, value?.toString(), json)
        }
        for ((key, value) in trackInfoMap) {
            JsonParamUtils.putString(key, value?.toString(), json)
        }
        json.put("poi_id", poiId)
        json.put("pay_request_id", requestId)
        json.put("current_page", "ttls_osp_page")
        json.put("product_bizline", "open_loop")
        json.put("stay_time", stayTime.toString())
        JsonParamUtils.putString("check_in_date", HotelDateFormatter.format(checkInDate), json)
        JsonParamUtils.putString("check_out_date", HotelDateFormatter.format(checkOutDate), json)
        JsonParamUtils.putString("adult_num", adultNumValue?.toString(), json)
        JsonParamUtils.putString("bcm_chain", bcmChain, json)
        EventReporter.report("leave_order_submit_page", json, EventPageContext(pageFinder))
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGE8JjHELIOSYlPSp9GColASAnLSkDOys2OhY5KyI6PAM+KCg+LSs4"
    }
}
