package app.ui

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.bytedance.als.BackHandler2
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.editorpro.recordtab.EditorTabViewModel
import com.ss.android.ugc.aweme.utils.PageTracker
import config.DmConfig
import kotlin.jvm.internal.AFwS159S0000000_34_I1
import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS237S0300000_15_I1
import kotlin.jvm.internal.AwS537S0100000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1
import process.processInfoProvider

class CreateEntranceScene(override val diContainer: DiContainer) :
    EditorScene(),
    DiContainerOwner,
    JediView {

    private var refreshLayout: BounceNestedScrollView? = null
    private val mode: Int = FeatureFlags52.sceneMode
    private fun shouldDefer(): Boolean = mode < DEFAULT_MODE

    private var cachedEditorApi: EditorTabStateApi? = null
    private var cachedTabHost: BottomTabApi? = null

    private var backgroundImage: SmartImageView? = null
    private var placeholderImage: SmartImageView? = null
    private var pendingLayoutPass = false

    private val visibleState = BackHandler2(false)
    private var themeListener: MaterialSelectHost ? = null
    var startTime: Long = 0

    private val tabHostLazy: LazyValue<BottomTabApi>? =
        if (shouldDefer()) LazyFactory.create(AwS537S0100000_34_I1(this, 270)) else null

    fun getTabHost(): BottomTabApi? =
        if (shouldDefer()) tabHostLazy!!.value else {
            if (cachedTabHost == null) {
                cachedTabHost = diContainer.get(null, BottomTabApi::class.java)
            }
            cachedTabHost
        }

    fun getViewModel(): EditorTabViewModel = viewModelLazy.value

    fun getEditorApi(): EditorTabStateApi? =
        if (shouldDefer()) editorApiLazy!!.value else {
            if (cachedEditorApi == null) {
                cachedEditorApi = ActivityHelper.findDiContainer(this)?.get(null, EditorTabStateApi::class.java)
            }
            cachedEditorApi
        }

    companion object {
        private const val DEFAULT_MODE: Int = 0
    }

    private val editorApiLazy: LazyValue<EditorTabStateApi>? =
        if (shouldDefer()) LazyFactory.create(AwS537S0100000_34_I1(this, 272)) else null

    private val viewModelLazy: LazyValue<EditorTabViewModel> =
        LazyFactory.create(
            AwS237S0300000_15_I1(
                this,
                EditorTabViewModel::class,
                EditorTabViewModel::class,
                6
            )
        )

    private val themeLazy: LazyValue<*>? =
        if (shouldDefer()) LazyFactory.create(AFwS159S0000000_34_I1.`get$arr$`(125)) else null

    private val visibilityListener = EntranceVisibilityListener(this)

    override fun occupiesCamera(): Boolean {
        return true
    }

    override fun cameraOccupiedKey(): CameraOccupiedKey = CameraOccupiedKey.CREATE_SCENE

    override fun hide() {
        PageTracker.end("tool_editor_tab")
        getEditorApi()?.onTabHidden()
        themeListener ?.removeListener(visibilityListener)
        val bottomTabItem =
            getTabHost() ?.getCurrentBottomTabItemBeforeOnTabChanged()
        if (bottomTabItem ?.tabKey != "record_mode_ai_chat") {
            //恢复主场
            getTabHost() ?.switchDarkLightThemeMode(true)
            ActivityProvider6.instance.updateThemeMode(this, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        setTheme(ActivityProvider6.instance.themeResId())
        return ViewUtils.inflate(
            inflater,
            R.layout.ew_,
            container,
            false
        ) as ViewGroup
    }

    override fun onResume() {
        super.onResume()
        if (pendingLayoutPass) {
            mView ?.let { v -> ViewLayoutHelper.runAfterLayout(v, AwS537S0100000_34_I1(this, 271)) }
            pendingLayoutPass = false
        }
        val mActivity = requireNotNull(SceneResolver.resolve(this)) ;
        val scene = mActivity.mArguments
        val isFromPublishAfterDraftSaved =
            scene ?.getBoolean("is_from_publish_after_draft_saved") == true
        if (isFromPublishAfterDraftSaved) {
            val newInfo = CreativeInfo()
            getViewModel().shortVideoContext ?.let { shortVideoContext ->
                shortVideoContext.creativeInfo = newInfo
                shortVideoContext.creativeModel.creativeInfo = newInfo
            }
        }
        PageTracker.start(
            "tool_editor_tab",
            processInfoProvider.processName(),
            processInfoProvider.processId(), null, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingLayoutPass = true

        refreshLayout = view.findViewById(R.id.h7f)
        val parentRefresh: RefreshLayout2? = view.findViewById(R.id.h7g)
        refreshLayout?.setParentRefreshLayout(parentRefresh)

        themeListener = DefaultConfigProvider3.findSelectHost(parentScene)

        placeholderImage = view.findViewById(R.id.h5e)
        backgroundImage = view.findViewById(R.id.h5a)

        val eoyCreateTabOn =
            CelebrationTypes.isEoyEnabled() &&   getViewModel(). shortVideoContext ?.creativeModel?.editorProDraftModel?.isEoyCreateTabOn ?: false
        if (eoyCreateTabOn) {
            if (CelebrationTypes.isEoyEnabled()) {
                val file = AssetStore.getAssetFile("create_tab_eoy_background.png")
                file ?.let {
                    val uri = Uri.fromFile(file)
                    val uri1 = uri.toString()
                    backgroundImage ?.setImageURI(uri1)
                }
            }
            backgroundImage ?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        }
        placeholderImage ?.let { ViewUtils.setVisibility(View.GONE, it) }

        AlsTracker.bind(this, AFwS209S0000000_34_I1.`get$arr$`(71))
        ActivityResolver.observe(this, null, false, AwS568S0100000_34_I1(this, 103))
        ActivityHelper.observeLifecycle(this, null, AwS568S0100000_34_I1(this, 104))

        val tabBarHeight = if (FeatureFlags61.isEnabled()) DmConfig.layoutConfig ?.let { LayoutConfig4.baseHeight() + it.extraHeight() } ?: 0
        else ExposureCounter.tabBarHeight()

        RtlUtils.updateMargins(
            view.findViewById(R.id.h5b),
            left = null,
            top = null,
            right = null,
            bottom = tabBarHeight,
            animate = false
        )

        view.findViewById<View?>(R.id.fh2) ?.let { spacer ->
            ViewUtils.setLayoutParams(spacer, spacer.layoutParams?.apply { height = tabBarHeight })
        }

        getEditorApi()?.setTabBarHeight(tabBarHeight)

        view. findViewById<View?>(R.id.h7m) ?.let { startMarker ->
            view. findViewById<View?>(R.id.h7p) ?.let { endMarker ->
                val helper = VisibilityRatioTracker(startMarker, endMarker)
                refreshLayout?.let { nsScrollView ->
                    nsScrollView. scrollListeners.add(ScrollRatioListener(helper, this, endMarker , startMarker))
                }
            }
        }
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out AsyncValue2<out T?>>,
        config: SubscribeConfig3<AsyncState<AsyncValue2<T>>>,
        onFail: ((JediReceiver, Throwable) -> Unit)?,
        onLoading: ((JediReceiver) -> Unit)?,
        onSuccess: (JediReceiver, T?) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(this, model, selector, config, onFail, onLoading, onSuccess)
    }

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder2 {
        return this
    }

    override fun getReceiver(): Receiver {
        return this
    }

    override fun getReceiverHolder(): ReceiverHolder2<JediReceiver> {
        return this
    }

    override fun getTag(): String {
        return "CreateEntranceScene"
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun <S : JediState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out A?>,
        config: SubscribeConfig3<AsyncState<A>>,
        onSuccess: (JediView, A) -> Unit,
    ) {
        JediSelectHelper.selectNonNullSubscribe(this, model, selector, config, onSuccess)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        selector5: StateSelector<S, out E>,
        config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        onSuccess: SixArgFunction<in JediReceiver, in A, in B, in C, in D, in E,
                Unit>,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            selector5,
            config,
            onSuccess
        )
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        selector4: StateSelector<S, out D>,
        config: SubscribeConfig3<Tuple42<A, B, C, D>>,
        onSuccess: Function5<in JediReceiver, in A, in B, in C, in D, Unit>,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            selector4,
            config,
            onSuccess
        )
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        selector3: StateSelector<S, out C>,
        config: SubscribeConfig3<Tuple32<A, B, C>>,
        onSuccess: Function4<in JediReceiver, in A, in B, in C, Unit>,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            selector1,
            selector2,
            selector3,
            config,
            onSuccess
        )
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        selector1: StateSelector<S, out A>,
        selector2: StateSelector<S, out B>,
        config: SubscribeConfig3<Tuple22<A, B>>,
        onSuccess: Function3<in JediReceiver, in A, in B, Unit>,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, selector1, selector2, config, onSuccess)
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        selector: StateSelector<S, out A?>,
        config: SubscribeConfig3<AsyncState<A>>,
        onSuccess: (JediReceiver, A) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, model, selector, config, onSuccess)
    }

    override fun show() {
        if (visibleState.currentValue() == false) {
            visibleState.updateValue(true)
        }
        getViewModel().shortVideoContext ?.creativeModel ?.isFromEditTab = true
        getEditorApi()?.onTabShown()
       getViewModel().shortVideoContext ?. let { context ->
           val rp = EventParams3()
           rp.append("creation_id", context.creationId())
           rp.append("shoot_way", context.shootWay)
           rp.append("enter_from", "video_shoot_page")
           CreativeReporter.appendCreativeParams(
               context.creativeModel,
               rp
           )
           EventTracker2.logEvent("enter_edit_tab_page", rp.params)
       }
        themeListener ?.addListener(visibilityListener)
        val bottomTabChangeV3Api = getTabHost()
        bottomTabChangeV3Api ?.switchDarkLightThemeMode(ThemeModeHolder.themeMode)
        ActivityProvider6.instance.updateThemeMode(this, null)
    }

    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        onSuccess: (JediReceiver, S) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(this, model, config, onSuccess)
    }

    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        selector: StateSelector<S, out JediEvent<A>?>,
        config: SubscribeConfig3<AsyncState<JediEvent<A>>>,
        onSuccess: (JediView, A) -> Unit,
    ) {
        JediSelectHelper.subscribeEvent(this, model, selector, config, onSuccess)
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        block: (S1) -> R,
    ): R {
        return block(model.currentState())
    }
}
