/*
 * Builds the edit screen's tool bar as a Scene. It inflates one of two layouts and looks up the
 * container, tool list and action view, then, once the activity exists, wires them to a single
 * FTCEditToolbarViewModel. State selectors on that view model drive the container's visibility and
 * the tool list's enabled flag, while an event LiveData is observed with the view lifecycle. The
 * scene fills the view model with music, optional effect and text items, selects music as the
 * initial title and icon, and reports an initial state per tool name. The many subscribe overrides
 * forward to the Jedi helper objects, passing this scene as the receiver.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import app.listeners.ViewClickLambda
import app.observers.ToolbarObserver
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.components.toolbar.FTCEditToolbarViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.mvCreateVideoData
import com.ss.android.ugc.aweme.shortvideo.edit.videolength.IVideoLengthChecker
import online.lihon.tiktok.R

/**
 * 编辑页工具栏 Scene，负责：
 * 1. 构建工具入口列表（音乐 / 特效 / 文字），并同步给 FTCEditToolbarViewModel；
 * 2. 将 IVideoLengthChecker 与工具栏 ViewModel 关联；
 * 3. 根据多图与开关配置，决定是否展示特效入口。
 */
class EditToolbarScene(
    // DI 容器，用于 JediView 相关依赖注入
    override val diContainer: DiContainer
) : Scene(), JediView, DiContainerOwner {

    /**
     * 工具栏最外层容器。
     */
    lateinit var container: RelativeLayout

    /**
     * 工具列表容器。
     */
    lateinit var toolLayout: LinearLayout

    /**
     * 带点击事件的视图，背景随深浅色模式变化。
     */
    lateinit var backgroundView: View

    /**
     * flag 非负时缓存的 FTCEditToolbarViewModel。
     */
    var toolbarViewModel: FTCEditToolbarViewModel? = null

    /**
     * Public and nullable; onDestroyView calls unbind() on it only when it holds a value.
     */
    var toolbarBinder: ToolbarLiveDataBinder? = null

    /**
     * 为负时通过懒加载获取 FTCEditToolbarViewModel，否则通过 provider 获取并缓存。
     */
    val flag: Int = EditToolbarExperiment.value

    /**
     * flag < 0 时使用的懒加载 ViewModel。
     */
    val lazyToolbarModel: LazyValue<FTCEditToolbarViewModel>? = if (flag < 0) {
        // Built only when flag is negative. The lazy wrapper delays the provider lookup until
        // obtainToolbarViewModel first reads value, so no view model is created during
        // construction.
        LazyFactory.lazy {
            provider(this).get(FTCEditToolbarViewModel::class.java)
        }
    } else null

    /**
     * 发布页编辑数据模型，来源于 DI 容器。
     */
    private val mModel: VideoPublishEditModel by DiProvider.provide(diContainer, VideoPublishEditModel::class.java, null)

    /**
     * Located at construction, but its value is read only in onActivityCreated, where it goes to
     * the length checker together with this scene and the toolbar view model.
     */
    val lazyLengthState: LazyValue<EditPreviewApi2> =
        ViewModelLocator.locate(this, EditPreviewApi2::class.java)

    override fun onDestroyView() {
        // The ?. call makes this a no-op when no binder was ever set.
        super.onDestroyView()
        // 视图销毁时解除绑定
        this.toolbarBinder?.unbind()
    }

    /**
     * Activity 已经创建：
     * 1. 订阅工具栏 ViewModel 的状态；
     * 2. 关联时长检测；
     * 3. 构建工具栏列表，并同步给 FTCEditToolbarViewModel；
     * 4. 默认选中「音乐」。
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // 1. 订阅工具栏状态
        val model = obtainToolbarViewModel()
        // The lambdas write to container and toolLayout, which are lateinit. They rely on
        // onViewCreated having run before onActivityCreated; otherwise the first emission would
        // hit uninitialised fields. GONE also removes the tool bar from layout, not just from
        // sight.
        selectNonNullSubscribe(model, ToolbarVisibilitySelector, SubscribeConfig3()) { _, visible: Boolean ->
            container.visibility = if (visible) View.VISIBLE else View.GONE
        }

        // The observer is tied to the scene's view lifecycle owner, so LiveData stops delivering
        // events to it once that view lifecycle is destroyed.
        obtainToolbarViewModel()
            .toolbarEventLiveData()
            .observe(SceneLifecycleHelper.viewLifecycleOwner(this), ToolbarObserver(this, 348))

        // model and model1 are the same object, because obtainToolbarViewModel either caches the
        // instance or reads one lazy value.
        val model1 = obtainToolbarViewModel()
        selectNonNullSubscribe(model1, ToolsEnabledSelector, SubscribeConfig3()) { _, enabled: Boolean ->
            toolLayout.isEnabled = enabled
        }

        // 2. 使用 ServiceManager 获取 IVideoLengthChecker，并将其与 FTCEditToolbarViewModel 关联
        ServiceManager.get().getService(IVideoLengthChecker::class.java)
            .attach(
                lazyLengthState.value,
                this,
                obtainToolbarViewModel()
            )

        // 3. 构建工具栏入口列表（音乐 / 特效 / 文字），并同步给 ViewModel
        val tools = mutableListOf<ToolItem>()
        // 3.1 多图判断：mvCreateVideoData.selectMediaList 大于 1 张时视为多图
        val mvCreateVideoData = mModel.mvCreateVideoData
        val isMultipleImage =
            mvCreateVideoData?.selectMediaList?.size ?: 0 > 1
        // The slideshow branch needs all three conditions: an edit source equal to "slideshow",
        // more than one selected media and MusicEligibility. It offers only music and text and
        // never reads the effect setting. Any other case goes to the else branch.
        if (
            EditModelUtils.getEditSource(mModel).equals("slideshow")
            && isMultipleImage
            && MusicEligibility.isEligible()
        ) {
            // The music and text items are identical in both branches, so a change to either must
            // be made in both places.
            tools.add(
                ToolItem(
                    type = 1,
                    iconRes = 0,
                    textRes = R.string.editor_ee07,
                    iconAnimRes = R.raw.icon_music_note_s_alt,
                )
            )

            tools.add(
                ToolItem(
                    type = 3,
                    iconRes = -1,
                    textRes = R.string.publish_Pub_Text_Tab,
                    iconAnimRes = R.raw.icon_text_latin,
                )
            )

            // setToolItems gets the list in insertion order: music then text here, and music,
            // optional effect, text in the else branch.
            obtainToolbarViewModel()
                .setToolItems(tools)
        } else {
            // 3.2 展示「音乐」与「文字」入口
            tools.add(
                ToolItem(
                    type = 1, // 1 -> 音乐
                    iconRes = 0,
                    textRes = R.string.editor_ee07,
                    iconAnimRes = R.raw.icon_music_note_s_alt,
                )
            )

            // 3.3 特效入口：仅当开关 studio_edit_remove_effect_entrance 关闭时才展示
            val settings = SettingsManager.getSettings()
            val removeEffectEntrance = settings.getBoolean(
                31744,
                "studio_edit_remove_effect_entrance",
                true,
                false
            )
            // When the setting reads true, the effect item is left out and the list ends up with
            // only music and text.
            if (!removeEffectEntrance) {
                // Unlike the music and text items, the effect item gives a drawable iconRes and no
                // iconAnimRes.
                tools.add(
                    ToolItem(
                        type = 2,
                        iconRes = R.drawable.ic_edit_host_tool_effect,
                        textRes = R.string.publishui_edit_effects_button
                    )
                )
            }

            tools.add(
                ToolItem(
                    type = 3,
                    iconRes = -1,
                    textRes = R.string.publish_Pub_Text_Tab,
                    iconAnimRes = R.raw.icon_text_latin,
                )
            )

            obtainToolbarViewModel()
                .setToolItems(tools)
        }

        // 4. 设置当前选中的工具标题和图标为「音乐」（默认选项）
        obtainToolbarViewModel()
            .setTitle(requireActivity().getString(R.string.editor_ee07))

        // The title and icon repeat the music item's textRes and iconAnimRes, so the initial
        // selection matches the first item of whichever list was built.
        obtainToolbarViewModel()
            .setIconRes(R.raw.icon_music_note_s_alt)

        // 5. 按工具名更新初始状态
        EditEventReporter.report(
            -1,
            "music"
        )
        EditEventReporter.report(
            EditEventReporter.STATE_EFFECT,
            "effect"
        )
        // Music is always reported with -1 and effect always with STATE_EFFECT, even when the
        // effect item was left out. Text gets -1 once a "text" report exists, and STATE_TEXT
        // otherwise.
        if (EditEventReporter.hasReported("text")) {
            EditEventReporter.report(-1, "text")
        } else {
            EditEventReporter.report(EditEventReporter.STATE_TEXT, "text")
        }
    }

    /**
     * 视图创建完成回调：
     * 1. 初始化容器、工具列表和可点击视图；
     * 2. 注册点击事件；
     * 3. 根据深浅色模式设置背景 drawable。
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireViewById needs all three ids in both edit_toolbar and edit_toolbar_new_style,
        // because onCreateView may have inflated either one.
        super.onViewCreated(view, savedInstanceState)

        // 1. 获取顶层容器、工具列表容器、可点击视图
        container = requireViewById(R.id.toolbar_container) as RelativeLayout

        toolLayout = requireViewById(R.id.toolbar_tool_layout) as LinearLayout

        // Kept as a plain View; the type check below decides whether the font call applies.
        backgroundView = requireViewById(R.id.toolbar_action_view)

        // 2. 注册点击事件
        ViewHelper.setClickListener(ViewClickLambda(this, 29, 42), backgroundView)

        // 3. 若为 TuxTextView，则应用字体样式 42
        backgroundView.let {
            // The font is set only when the inflated action view is a TuxTextView; other view
            // types keep their layout styling.
            if (it is TuxTextView) {
                it.setTuxFont(42)
            }
        }
        // 4. 深浅色适配：根据 isDarkMode 使用不同的背景 drawable
        val hostActivity = activity
        // Uses the same activity and useNewStyle test as onCreateView, so a background is set only
        // on the new-style layout. With a null activity or the old style, the layout's own
        // background stays.
        if (hostActivity != null && ToolbarStyleChecker.useNewStyle(hostActivity)) {
            val darkTheme = ColorUtil.isDarkMode(hostActivity)
            // Light mode takes toolbar_action_bg_light and dark mode toolbar_action_bg_dark. The
            // drawable is resolved through the host activity, not the view.
            if (!darkTheme) {
                backgroundView.setBackground(hostActivity.getDrawable(R.drawable.toolbar_action_bg_light))
            } else {
                backgroundView.setBackground(
                    hostActivity.getDrawable(R.drawable.toolbar_action_bg_dark)
                )
            }
        }
    }

    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        viewModel1: VM1,
        block: S1.() -> R,
    ): R {
        // Runs block with the state returned by y53() as receiver and returns its result directly,
        // without creating any subscription.
        return viewModel1.y53().block()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val hostActivity = activity
        // This choice must match onViewCreated, which applies the new-style background under the
        // same condition.
        return if (hostActivity != null && ToolbarStyleChecker.useNewStyle(hostActivity)) {
            ViewHelper.inflate(
                inflater,
                R.layout.edit_toolbar_new_style,
                container,
                false
            )
        } else {
            ViewHelper.inflate(
                inflater,
                R.layout.edit_toolbar,
                container,
                false
            )
        }
    }

    override fun <S : JediState> subscribe(
        viewModel1: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        block: (JediReceiver, S) -> Unit,
    ): Disposable2 {
        // Forwards to JediSubscribeHelper with this scene as receiver and returns the helper's
        // Disposable2 unchanged.
        return JediSubscribeHelper.subscribe(this, viewModel1, config, block)
    }

    override fun <S : JediState, A> selectNonNullSubscribe(
        viewModel1: JediViewModel<S>,
        block: StateSelector<S, A>,
        config: SubscribeConfig3<AsyncState<A>>,
        block2: (JediView, A) -> Unit,
    ) {
        // Unlike the selectSubscribe overloads, this returns Unit, so the two subscriptions made
        // through it in onActivityCreated leave no handle with the caller.
        JediSelectHelper.selectNonNullSubscribe(
            this,
            viewModel1,
            block,
            config,
            block2
        )
    }

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        property: StateSelector<S, A>,
        config: SubscribeConfig3<AsyncState<A>>,
        action: (JediReceiver, A) -> Unit,
    ): Disposable2 {
        // The one-, two-, three-, four- and five-selector overloads share one pattern: each passes
        // this scene, the model, its selectors, the config and the action straight to the matching
        // JediSubscribeHelper.selectSubscribe overload.
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            property,
            config,
            action
        )
    }

    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        property: StateSelector<S, JediEvent<A>>,
        config: SubscribeConfig3<AsyncState<JediEvent<A>>>,
        action: (JediView, A) -> Unit,
    ) {
        // Like selectNonNullSubscribe, this returns Unit and delegates to JediSelectHelper rather
        // than JediSubscribeHelper.
        JediSelectHelper.subscribeEvent(
            this,
            model,
            property,
            config,
            action
        )
    }

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, A>,
        property2: StateSelector<S, B>,
        config: SubscribeConfig3<Tuple22<A, B>>,
        action: (JediReceiver, A, B) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            property1,
            property2,
            config,
            action
        )
    }

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        property: StateSelector<S, AsyncValue2<T>>,
        config: SubscribeConfig3<AsyncState<AsyncValue2<T>>>,
        onFail: (JediReceiver, Throwable) -> Unit,
        onComplete: (JediReceiver) -> Unit,
        onSuccess: (JediReceiver, T) -> Unit,
    ): Disposable2 {
        // The three callbacks are passed in the order fail, complete, success; the helper decides
        // which one runs for each state.
        return JediSubscribeHelper.asyncSubscribe(
            this,
            model,
            property,
            config,
            onFail,
            onComplete,
            onSuccess
        )
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, A>,
        property2: StateSelector<S, B>,
        property3: StateSelector<S, C>,
        config: SubscribeConfig3<Tuple32<A, B, C>>,
        action: (JediReceiver, A, B, C) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            property1,
            property2,
            property3,
            config,
            action
        )
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, A>,
        property2: StateSelector<S, B>,
        property3: StateSelector<S, C>,
        property4: StateSelector<S, D>,
        config: SubscribeConfig3<Tuple42<A, B, C, D>>,
        action: (JediReceiver, A, B, C, D) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            property1,
            property2,
            property3,
            property4,
            config,
            action
        )
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        property1: StateSelector<S, A>,
        property2: StateSelector<S, B>,
        property3: StateSelector<S, C>,
        property4: StateSelector<S, D>,
        property5: StateSelector<S, E>,
        config: SubscribeConfig3<Tuple5<A, B, C, D, E>>,
        action: (JediReceiver, A, B, C, D, E) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(
            this,
            model,
            property1,
            property2,
            property3,
            property4,
            property5,
            config,
            action
        )
    }

    /**
     * 获取 FTCEditToolbarViewModel 实例：
     * - flag 非负时通过 provider 获取并缓存；
     * - 否则使用懒加载的实例。
     */
    fun obtainToolbarViewModel(): FTCEditToolbarViewModel {
        // flag is fixed at construction, so every call takes the same branch. When it is negative,
        // lazyToolbarModel was built non-null, which is why the !! below holds.
        return if (flag >= 0) {
            val cached = toolbarViewModel
            // The first call creates the view model through provider(this) and stores it; later
            // calls return the stored instance, so every call in onActivityCreated gets one
            // object.
            if (cached == null) {
                val created = provider(this).get(FTCEditToolbarViewModel::class.java)
                toolbarViewModel = created
                created
            } else {
                cached
            }
        } else {
            lazyToolbarModel!!.value
        }
    }

    /**
     * All four holder properties return this scene itself, making it the lifecycle owner and
     * subscription receiver for every helper call above.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: SubscriptionReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<JediReceiver>
        get() = this

    override val uniqueOnlyGlobal: Boolean
        get() = true
}
