package com.ss.android.ugc.aweme.poi.commonalbum.ui

import app.ui.AbFlags
import app.ui.AbilityInvokeHandler
import app.ui.AbilityLocator
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityScope
import app.ui.ActualReceiver
import app.ui.AlbumEventSelector
import app.ui.AlbumParams
import app.ui.AlbumPermissionUtils
import app.ui.AlbumResult
import app.ui.AlbumState
import app.ui.AlbumStateInitializer
import app.ui.AssemVMFactory
import app.ui.AssemVMHelper
import app.ui.AssemVMLazyFactory
import app.ui.AsyncResult
import app.ui.BtmTokenBuilder
import app.ui.CollectionsHelper
import app.ui.ContextUtils
import app.ui.DispatcherProvider
import app.ui.EventCallback
import app.ui.EventReporter
import app.ui.FeatureFlags
import app.ui.FiveArgFunction
import app.ui.FourArgFunction
import app.ui.FragmentNavigator
import app.ui.FragmentScope
import app.ui.FragmentUtils
import app.ui.FragmentUtils2
import app.ui.LifecycleOwnerHolder
import app.ui.LoadLinearLayout
import app.ui.LocalImageTask
import app.ui.NavigationTarget
import app.ui.PermissionHelper
import app.ui.PermissionSelector
import app.ui.PermissionStep
import app.ui.PhotoListSelector
import app.ui.PickResultHandler
import app.ui.ReceiverHolder
import app.ui.ReportHelper4
import app.ui.ResultLauncher
import app.ui.ScopeProvider
import app.ui.SelectedPhoto
import app.ui.SixArgFunction
import app.ui.StateSelector
import app.ui.StringUtils4
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.Subscription2
import app.ui.TakePictureContract
import app.ui.ThreeArgFunction
import app.ui.Tuple2
import app.ui.Tuple3
import app.ui.Tuple4
import app.ui.Tuple52
import app.ui.VMHostArgumentsProvider
import app.ui.VMHostLifecycleProvider
import app.ui.VMHostStoreProvider
import app.ui.VMLifecycleOwnerProvider
import app.ui.VMStoreOwnerProvider
import app.ui.ViewModelHost
import app.ui.ViewSelector
import app.ui.ViewState
import app.ui.ViewUtils
import lambdas.ClassLambda

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.poi.commonalbum.model.AlbumTrackParams
import com.ss.android.ugc.aweme.poi.commonalbum.viewmodel.LocalServiceAlbumVM

import java.lang.reflect.Proxy
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList

import kotlin.jvm.internal.AFwS200S0000000_28_I1
import kotlin.jvm.internal.AwS199S0000000_28_I1
import kotlin.jvm.internal.AwS26S0010000_28_I1
import kotlin.jvm.internal.AwS562S0100000_28_I1
import kotlin.jvm.internal.AwS577S0100000_12_I1
import kotlin.jvm.internal.AwS593S0100000_28_I1
import kotlin.jvm.internal.AwS623S0100000_28_I1
import kotlin.jvm.internal.AwS8S1010000_28_I1

import online.lihon.tiktok.R

class LocalServiceAlbumFragment : BaseFragment(), ViewModelHost, ITTLSPhotoAbility {

    @JvmField
    val viewModelLazy: AssemVMLazy<LocalServiceAlbumVM>
    @JvmField
    var pickMediaLauncher: ResultLauncher<Intent>? = null
    @JvmField
    var listener: ((AlbumResult) -> Unit)? = null
    @JvmField
    var albumParams: AlbumParams? = null

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjUjIGEwJyghJiHELIOSEyJCc5JGEmIWsAJiwyJBYpOzk6KyANJS0mJQM+KCg+LSs4"
    }

    init {
        val scope: Any = FragmentScope
        val clazz = LocalServiceAlbumVM::class
        val classProvider = ClassLambda(clazz, 144)
        val stateInitializer = AlbumStateInitializer
        val fragment = this
        this.viewModelLazy = when (scope) {
            ActivityScope -> {
                AssemVMLazy(
                    AssemVMHelper.viewModelKey(fragment, clazz),
                    classProvider,
                    AssemVMFactory(),
                    VMStoreOwnerProvider(fragment, true),
                    VMLifecycleOwnerProvider(fragment, true),
                    ClassLambda(fragment, 145),
                    stateInitializer,
                    VMHostStoreProvider(fragment, true),
                    VMHostLifecycleProvider(fragment, true),
                    VMHostArgumentsProvider(fragment, true)
                )
            }

            is ScopeProvider -> {
                AssemVMLazyFactory.create(
                    fragment,
                    scope,
                    AssemVMHelper.viewModelKey(fragment, clazz),
                    classProvider,
                    ClassLambda(fragment, 146),
                    stateInitializer,
                    null,
                    null,
                    null
                )
            }

            FragmentScope -> {
                AssemVMLazy(
                    AssemVMHelper.viewModelKey(fragment, clazz),
                    classProvider,
                    AssemVMFactory(),
                    AssemVMHelper.storeOwnerProvider(fragment),
                    AssemVMHelper.lifecycleOwnerProvider(fragment),
                    ClassLambda(fragment, 147),
                    stateInitializer,
                    VMHostStoreProvider(fragment, false),
                    VMHostLifecycleProvider(fragment, false),
                    VMHostArgumentsProvider(fragment, false)
                )
            }

            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
        AwS199S0000000_28_I1(2)
    }

    override fun addPhoto(model: MediaModel) {
        val vm = getViewModel()
        val selectedPhotos = (vm.getState_2() as AlbumState).photoList.items ?: CopyOnWriteArrayList<SelectedPhoto>()
        val removedIndex = selectedPhotos.indexOfFirst { it.model == model }
        // Photos after the removed one move up by one position
        selectedPhotos.forEachIndexed { index, selectedPhoto ->
            if (index > removedIndex) {
                selectedPhoto.index = selectedPhoto.index - 1
            }
        }
        CollectionsHelper.removeIf(selectedPhotos, AwS562S0100000_28_I1(model, 706))
        if (FeatureFlags.isEnabled()) {
            vm.saveList(selectedPhotos)
        }
        vm.setState(AwS562S0100000_28_I1(selectedPhotos, 707))
    }

    fun getViewModel(): LocalServiceAlbumVM {
        return viewModelLazy.value
    }

    override fun clearPhotos() {
        FragmentNavigator.navigate(this, NavigationTarget)
    }

    override fun setSelectionState(isSelected: Boolean, type: String?) {
        getViewModel().setState(AwS8S1010000_28_I1(type, isSelected, 0))
        getViewModel().setState(AwS26S0010000_28_I1(false, 5))
        val recommendCount = getViewModel().buildPromptInput()
        val isRecommendStyleAvailable = getViewModel().fetchRecommendStyles()
        val visibleFlag = getViewModel().visibleFlag()
        val target = PageFinder.via(getContext()?.let { ContextUtils.findActivity(it) })
        val vmParams = getViewModel().albumParams
        val params = vmParams?.trackParams?.generalMobParams
        val event = LinkedHashMap<String, String>()
        if (params != null && !params.isEmpty()) {
            event.putAll(params)
        }
        FragmentUtils2.putParam("eligible_post_image_cnt", recommendCount.toString(), event)
        FragmentUtils2.putParam("is_camera_available", if (isRecommendStyleAvailable) "1" else "0", event)
        FragmentUtils2.putParam("album_available_type", visibleFlag, event)
        EventReporter.report("ttls_album_switch_click", event, EventCallback(target))
    }

    override fun confirmSelection() {
        getContext()?.let {
            val intent = PermissionHelper.buildIntent(it)
            pickMediaLauncher?.launch(intent)
        }
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): ActualReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<ActualReceiver> {
        return this
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getReceiverForHostVM(): ActualReceiver? {
        return null
    }

    override fun getUniqueOnlyDefault(): Boolean {
        return true
    }

    override fun removePhoto(model: MediaModel) {
        val vm = getViewModel()
        val maxCount = vm.albumParams?.maxCount ?: 0
        val selectedPhotos = (vm.getState_2() as AlbumState).photoList.items ?: CopyOnWriteArrayList<SelectedPhoto>()
        if (selectedPhotos.size >= maxCount) {
            vm.setState(AFwS200S0000000_28_I1.`get$arr$`(288))
        } else {
            val element = SelectedPhoto(model, selectedPhotos.size + 1)
            selectedPhotos.add(element)
            if (FeatureFlags.isEnabled()) {
                vm.saveList(selectedPhotos)
            }
            vm.setState(AwS562S0100000_28_I1(selectedPhotos, 705))
        }
        if ((AbFlags.photoSetting.value as Number).toInt() == 1) {
            val localFilePath = model.getFilePath()
            if (StringUtils4.isNotEmpty(localFilePath) && localFilePath != null) {
                val vm2 = getViewModel()
                val hostActivity = getContext()?.let { ContextUtils.findActivity(it) }
                val paths = Collections.singletonList(localFilePath)
                if (hostActivity != null) {
                    vm2.executor.execute(
                        LocalImageTask(hostActivity, paths, vm2.albumParams, AFwS200S0000000_28_I1.`get$arr$`(287))
                    )
                }
            }
        }
        val action = if (getViewModel().firstImageClick) "1" else "0"
        val target = PageFinder.via(this)
        val fragmentParams = albumParams
        val params = fragmentParams?.trackParams?.generalMobParams
        ReportHelper4.reportEvent(target, "image_click", action, params)
        getViewModel().firstImageClick = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val locator = FragmentUtils.hostOf(this, null)
        val existingAbility = AbilityLocator.locate<ITTLSPhotoAbility>(locator, ITTLSPhotoAbility::class.java, null)
        if (existingAbility == null) {
            AbilityLocator.register<ITTLSPhotoAbility>(locator, this, ITTLSPhotoAbility::class.java, null, null)
        } else {
            // Joins the existing ability proxy, or wraps the existing ability and this one in a new proxy
            try {
                val invocationHandler = Proxy.getInvocationHandler(existingAbility)
                if (invocationHandler !is AbilityInvokeHandler) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                invocationHandler.handlers.add(this)
            } catch (e: IllegalArgumentException) {
                val classLoader = ITTLSPhotoAbility::class.java.classLoader
                val interfaceArray = arrayOf<Class<*>>(ITTLSPhotoAbility::class.java)
                val newInstance = AbilityInvokeHandler()
                newInstance.handlers.add(this)
                newInstance.handlers.add(existingAbility)
                val abilityProxy = Proxy.newProxyInstance(classLoader, interfaceArray, newInstance) as ITTLSPhotoAbility
                AbilityLocator.register<ITTLSPhotoAbility>(locator, abilityProxy, ITTLSPhotoAbility::class.java, null, null)
            }
        }
        val map = BtmTokenBuilder.build("a4257.b30171", PageFinder.via(this))
        val configParams = albumParams
        if (configParams != null) {
            val map2: MutableMap<String, String> = LinkedHashMap()
            map.forEach { (key, value) ->
                if (value != null) {
                    map2[key] = value.toString()
                }
            }
            val generalMobParams = configParams.trackParams?.generalMobParams
            if (generalMobParams != null) {
                map2.putAll(generalMobParams)
            }
            map2["current_page"] = "album_page"
            val bizParams = (configParams.trackParams ?: AlbumTrackParams(null, null)).bizParams
            val trackParams = AlbumTrackParams(map2, bizParams)
            this.albumParams = AlbumParams(
                configParams.items,
                configParams.limit,
                configParams.tiers,
                configParams.tag,
                configParams.maxCount,
                trackParams,
                configParams.startTime
            )
        }
        val vm = getViewModel()
        vm.listener = listener
        vm.albumParams = albumParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(ViewUtils.wrap(getContext()), R.layout.e_k, container, false) as? View
        runCatching {
            if (view != null) {
                ViewTreeLifecycleOwner.set(view, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                val hostActivity = getActivity()
                ActivityHostBinder.bind(if (hostActivity is ActivityHost) hostActivity else null)
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val locator = FragmentUtils.hostOf(this, null)
        val existingAbility = AbilityLocator.locate<ITTLSPhotoAbility>(locator, ITTLSPhotoAbility::class.java, null)
        if (existingAbility != null) {
            try {
                val invocationHandler = Proxy.getInvocationHandler(existingAbility)
                if (invocationHandler !is AbilityInvokeHandler) {
                    throw IllegalArgumentException("Proxy instance not create from AbilityInvokeHandler")
                }
                invocationHandler.handlers.remove(this)
                return
            } catch (e: IllegalArgumentException) {
                if (existingAbility == this) {
                    AbilityLocator.unregister<ITTLSPhotoAbility>(locator, ITTLSPhotoAbility::class.java, null)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 642), 3)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 643), 3)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 644), 3)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 645), 3)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 646), 3)
        LoadLinearLayout.load(this, false, null, AwS562S0100000_28_I1(this, 647), 3)
        pickMediaLauncher = registerForActivityResult(TakePictureContract(), PickResultHandler(this))
        SubscribeHelper.subscribeWithAsync(
            this,
            getViewModel(),
            PhotoListSelector,
            DispatcherProvider.main(),
            AwS577S0100000_12_I1(this, 23),
            4
        )
        SubscribeHelper.subscribeWithAsync(
            this,
            getViewModel(),
            PermissionSelector,
            DispatcherProvider.main(),
            AwS593S0100000_28_I1(this, 108),
            4
        )
        selectSubscribe(
            getViewModel(),
            AlbumEventSelector,
            ViewSelector,
            DispatcherProvider.main(),
            null,
            AwS623S0100000_28_I1(this, 8)
        )
        getViewModel().setState(AwS562S0100000_28_I1(PermissionStep.ALBUM_PERMISSION_CHECK, 708))
        getContext()?.let { getViewModel().loadAlbum(it) }
        getContext()?.let {
            val recommendCount = getViewModel().buildPromptInput()
            val hasCam = AlbumPermissionUtils.hasAll(it, arrayOf("android.permission.CAMERA"))
            val hasAllAlbum = AlbumPermissionUtils.hasAll(it, AlbumPermissionUtils.albumPermissions.value as Array<String>)
            val action = if (hasAllAlbum) "total" else if (AlbumPermissionUtils.hasAny(it)) "partial" else "none"
            val target = PageFinder.via(this)
            val params = albumParams?.trackParams?.generalMobParams
            val event = LinkedHashMap<String, String>()
            if (params != null && !params.isEmpty()) {
                event.putAll(params)
            }
            FragmentUtils2.putParam("eligible_post_image_cnt", recommendCount.toString(), event)
            FragmentUtils2.putParam("is_camera_available", if (hasCam) "1" else "0", event)
            FragmentUtils2.putParam("album_available_type", action, event)
            EventReporter.report("ttls_album_page_show", event, EventCallback(target))
            val containerTarget = PageFinder.via(this)
            ReportHelper4.reportEvent(containerTarget, "container_show", "", albumParams?.trackParams?.generalMobParams)
        }
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector: StateSelector<S, out B>, selector2: StateSelector<S, out C>, selector3: StateSelector<S, out D>, selector4: StateSelector<S, out E>, uiContext: SubscribeConfig2<Tuple52<A, B, C, D, E>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: SixArgFunction<in ActualReceiver?, in A?, in B?, in C?, in D?, in E?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeSix(this, viewModel, selector1, selector, selector2, selector3, selector4, uiContext, onFail, receiver)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector: StateSelector<S, out B>, selector2: StateSelector<S, out C>, selector3: StateSelector<S, out D>, uiContext: SubscribeConfig2<Tuple4<A, B, C, D>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: FiveArgFunction<in ActualReceiver?, in A?, in B?, in C?, in D?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeFive(this, viewModel, selector1, selector, selector2, selector3, uiContext, onFail, receiver)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector: StateSelector<S, out B>, selector2: StateSelector<S, out C>, uiContext: SubscribeConfig2<Tuple3<A, B, C>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: FourArgFunction<in ActualReceiver?, in A?, in B?, in C?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeFour(this, viewModel, selector1, selector, selector2, uiContext, onFail, receiver)
    }

    override fun <S : ViewState, A, B> selectSubscribe(viewModel: AssemViewModel<S>, selector1: StateSelector<S, out A>, selector: StateSelector<S, out B>, uiContext: SubscribeConfig2<Tuple2<A, B>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: ThreeArgFunction<in ActualReceiver?, in A?, in B?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeThree(viewModel, this, uiContext, onFail, receiver, selector1, selector)
    }

    override fun <S : ViewState, A> selectSubscribe(viewModel: AssemViewModel<S>, selector: StateSelector<S, out A>, uiContext: SubscribeConfig2<AsyncResult<A>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: Function2<in ActualReceiver?, in A?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeAsync(this, viewModel, selector, uiContext, onFail, receiver)
    }

    override fun <S : ViewState, A> selectSubscribeOnAsync(viewModel: AssemViewModel<S>, selector: StateSelector<S, out A>, uiContext: SubscribeConfig2<AsyncResult<A>>?, onFail: Function1<in Throwable?, Unit?>?, receiver: Function2<in ActualReceiver?, in A?, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeOnAsync(this, viewModel, selector, uiContext, onFail, receiver)
    }

    override fun <S : ViewState> subscribe(viewModel: AssemViewModel<S>, uiContext: SubscribeConfig2<S>?, onFail: Function1<in Throwable?, Unit?>?, receiver: Function2<in ActualReceiver?, in S, Unit?>): Subscription2 {
        return SubscribeHelper.subscribeState(this, viewModel, uiContext, onFail, receiver)
    }
}
