package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.interfaces.ITemplateMobService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.tools.mvtemplate.RecordMVViewModel
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS237S0300000_15_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import online.lihon.tiktok.R

class RecordMvScene(
    override val diContainer: DiContainer,
    val transparentBackground: Boolean
) : EditorScene(), JediView, DiContainerOwner {
    override fun occupiesCamera(): Boolean = true

    override fun getCameraOccupiedKey(): CameraOccupiedKey = CameraOccupiedKey.RECORD_MV_SCENE

    override val uniqueOnlyGlobal: Boolean
        get() = true

    // A negative mode resolves the dependencies below through lazy delegates
    val featureFlag = FeatureFlags52.lazyInitMode

    val viewModelLazy: Lazy<Any?> = RecordMVViewModel::class.let { viewModelClass ->
        lazy(AwS237S0300000_15_I1(this, viewModelClass, viewModelClass, 19))
    }

    val viewModel: RecordMVViewModel
        get() = viewModelLazy.value as RecordMVViewModel

    var cachedBottomTabHolder: MultiColTemplateUIComponent? = null

    val bottomTabHolderLazy: Lazy<Any?>? =
            FeatureFlags52.lazyInitMode.takeIf { flag -> flag < 0 }?.let {
                lazy(AwS537S0100000_34_I1(this, 1043))
            }

    val bottomTabHolder: MultiColTemplateUIComponent?
        get() {
            if (featureFlag < 0 && bottomTabHolderLazy != null) {
                return bottomTabHolderLazy.value as MultiColTemplateUIComponent?
            }
            if (cachedBottomTabHolder == null) {
                cachedBottomTabHolder = ActivityHelper.getActivityDiContainer(this)
                        ?.resolve(null, MultiColTemplateUIComponent::class.java) as MultiColTemplateUIComponent?
            }
            return cachedBottomTabHolder
        }

    var firstShow = true

    var cachedTemplateComponent: TemplateRepository? = null

    val templateComponentLazy: Lazy<Any?>? =
            FeatureFlags52.lazyInitMode.takeIf { flag -> flag < 0 }?.let {
                lazy(AwS537S0100000_34_I1(this, 1045))
            }

    val templateComponent: TemplateRepository?
        get() {
            if (featureFlag < 0 && templateComponentLazy != null) {
                return templateComponentLazy.value as TemplateRepository?
            }
            if (cachedTemplateComponent == null) {
                cachedTemplateComponent = diContainer.resolve(null, TemplateRepository::class.java) as TemplateRepository?
                        ?: ActivityHelper.getActivityDiContainer(this)
                                ?.resolve(null, TemplateRepository::class.java) as TemplateRepository?
            }
            return cachedTemplateComponent
        }

    val shortVideoContextLazy: Lazy<Any?>? =
            FeatureFlags52.lazyInitMode.takeIf { flag -> flag < 0 }?.let {
                lazy(AwS537S0100000_34_I1(this, 1044))
            }

    var cachedShortVideoContext: ShortVideoContext? = null

    val shortVideoContext: ShortVideoContext?
        get() {
            if (featureFlag < 0 && shortVideoContextLazy != null) {
                return shortVideoContextLazy.value as ShortVideoContext?
            }
            if (cachedShortVideoContext == null) {
                cachedShortVideoContext = viewModel.getShortVideoContext()
            }
            return cachedShortVideoContext
        }

    private val bottomTabApiComponent: BottomTabApiComponent? by
            ApiComponentInjector.inject(diContainer, BottomTabApi::class.java, null)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (CelebrationTypes.isEnabled()) {
            val contentView: View? = findViewById(R.id.uu5)
            contentView?.background = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (bottomTabApiComponent?.currentBottomTag == "record_mode_editor_tab") {
            PlayEventReporter.reportExit(shortVideoContext, "click_back", templateComponent?.getSelectedCategory())
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(TemplateSearchHistoryThemes.current.getThemeResId())
        return ViewProxy.inflate(inflater, R.layout.ij3, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED &&
                ContextProvider3.getActivity(this) != null && !ContextProvider3.isFinishing(this)
        ) {
            ResumeTaskRegistry.register(this, AFwS209S0000000_34_I1.`get$arr$`(275))
            ActivityResolver.runAsync(this, "RecordMVScene", false, AwS568S0100000_34_I1(this, 404))
            ActivityHelper.runWhenReady(this, "RecordMVScene", AwS568S0100000_34_I1(this, 405))
        }

        if (transparentBackground) {
            mView?.background = null
        }
    }

    override fun hide() {
        PlayEventReporter.reportExit(shortVideoContext, "click_tab", templateComponent?.getSelectedCategory())
        bottomTabHolder?.hide()
    }

    override fun show() {
        templateComponent?.getPreloadStatus()?.also { (templatePanelPreload, templateCategoryPreload) ->
            val context = shortVideoContext!!
            val isFirstShow = firstShow
            val isFromEoyBanner =
                    if (shortVideoContext!!.creativeModel.templateSchemaData.isFromEoyBanner == "true") 1 else 0
            PlayEventReporter.enterTime = System.currentTimeMillis()
            val params = EventParams()
            params.appendParam("creation_id", context.getCreationId())
            params.appendParam("shoot_way", context.shootWay)
            params.appendParam("enter_from", "video_shoot_page")
            params.appendIntParam(templatePanelPreload.value, "panel_preload_status")
            params.appendIntParam(templateCategoryPreload.value, "category_preload_status")
            params.appendBoolParam("is_concurrent", true)
            params.appendParam("first_enter", MobValues.fromBoolean(isFirstShow))
            params.appendBoolParam("early_panel_cache", EarlyPanelCache.isEnabled())
            params.appendIntParam(isFromEoyBanner, "is_from_eoy_banner")
            if (context.creativeModel?.landingModel?.defaultLandingCreateTab == true) {
                params.appendParam("createtab_landing_type", "default")
            }
            val map = params.params
            EventLogger.logEvent("enter_mv_shoot_page", map)
            (TemplateMobServiceProvider.service.value as ITemplateMobService?)
                    ?.logEvent("enter_mv_shoot_page_performance", map)
        }
        firstShow = false
        if (shortVideoContext!!.creativeModel.templateSchemaData.schemaTag == "template_schema") {
            PlayEventReporter.reportTemplateSchema(shortVideoContext, null)
            shortVideoContext!!.creativeModel.templateSchemaData.throughTemplateSquareH5 = true
        }
        bottomTabHolder?.show()
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder2
        get() = this

    override val receiver: Receiver
        get() = this

    override val receiverHolder: ReceiverHolder2<JediReceiver>
        get() = this

    override val tag: String
        get() = "RecordMVScene"

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
            model: VM1,
            action: (s: S1) -> R
    ): R {
        return action.invoke(model.y53())
    }

    override fun <S : JediState, T> asyncSubscribe(
            model: JediViewModel<S>,
            asyncProp: StateSelector<S, AsyncValue2<T?>?>,
            config: SubscribeConfig3<AsyncState<AsyncValue2<T?>?>>,
            onFail: ((JediReceiver, Throwable) -> Unit)?,
            onLoading: ((JediReceiver) -> Unit)?,
            onSuccess: ((JediReceiver, T) -> Unit)?
    ): Disposable2 =
            JediSubscribeHelper.LIZ(
                    this,
                    model,
                    asyncProp,
                    config,
                    onFail,
                    onLoading,
                    onSuccess
            )

    override fun <S : JediState> subscribe(
            model: JediViewModel<S>,
            config: SubscribeConfig3<S>,
            callback: (JediReceiver, S) -> Unit
    ): Disposable2 =
            JediSubscribeHelper.LJIIL(
                    this,
                    model,
                    config,
                    callback
            )

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            prop4: StateSelector<S, D>,
            prop5: StateSelector<S, E>,
            config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
            callback: SixArgFunction<
                    in JediReceiver, in A, in B, in C, in D, in E, kotlin.Unit
                    >
    ): Disposable2 =
            JediSubscribeHelper.LIZJ(
                    this,
                    model,
                    prop1,
                    prop2,
                    prop3,
                    prop4,
                    prop5,
                    config,
                    callback
            )

    override fun <S : JediState, A, B> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            config: SubscribeConfig3<Tuple22<A, B>>,
            callback: Function3<in JediReceiver, in A, in B, kotlin.Unit>
    ): Disposable2 =
            JediSubscribeHelper.LJFF(this, model, prop1, prop2, config, callback)

    override fun <S : JediState, A, B, C> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            config: SubscribeConfig3<Tuple32<A, B, C>>,
            callback: Function4<in JediReceiver, in A, in B, in C, kotlin.Unit>
    ): Disposable2 =
            JediSubscribeHelper.LJ(this, model, prop1, prop2, prop3, config, callback)

    override fun <S : JediState, A, B, C, D> selectSubscribe(
            model: JediViewModel<S>,
            prop1: StateSelector<S, A>,
            prop2: StateSelector<S, B>,
            prop3: StateSelector<S, C>,
            prop4: StateSelector<S, D>,
            config: SubscribeConfig3<Tuple42<A, B, C, D>>,
            callback: Function5<
                    in JediReceiver, in A, in B, in C, in D, kotlin.Unit
                    >
    ): Disposable2 =
            JediSubscribeHelper.LIZLLL(
                    this,
                    model,
                    prop1,
                    prop2,
                    prop3,
                    prop4,
                    config,
                    callback
            )

    override fun <S : JediState, A> selectSubscribe(
            model: JediViewModel<S>,
            asyncProp: StateSelector<S, A>,
            config: SubscribeConfig3<AsyncState<A>>,
            onSelect: (JediReceiver, A) -> Unit
    ): Disposable2 =
            JediSubscribeHelper.LJI(this, model, asyncProp, config, onSelect)

    override fun <S : JediState, A> selectNonNullSubscribe(
            model: JediViewModel<S>,
            asyncProp: StateSelector<S, A>,
            config: SubscribeConfig3<AsyncState<A>>,
            onSelect: (JediView, A) -> Unit
    ) {
        JediSelectHelper.LIZIZ(this, model, asyncProp, config, onSelect)
    }

    override fun <S : JediState, A> subscribeEvent(
            model: JediViewModel<S>,
            event: StateSelector<S, JediEvent<A>>,
            config: SubscribeConfig3<AsyncState<JediEvent<A>>>,
            onEvent: (JediView, A) -> Unit
    ) {
        JediSelectHelper.LIZLLL(this, model, event, config, onEvent)
    }
}
