/*
 * Hosts the info-sticker editing screen as a Scene. When the activity is created, it connects a
 * single presenter to three things: views from the inflated layout, the editor state and publish
 * model resolved from the DI container, and the sticker view models. It then subscribes to state
 * fields of the info-sticker view model and forwards each change to the presenter. The presenter
 * and the view models are each built at most once per scene, through either lazy delegates or
 * nullable cache fields, depending on a mode read once at construction. interactHost must be
 * assigned before onActivityCreated runs. The Jedi subscription overrides delegate to shared
 * helpers, with this scene as lifecycle owner and receiver.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.createx.editor.gesture.GestureInteractItem
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.corner.FTCEditCornerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCEditInfoStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.info.FTCInfoStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.sticker.text.FTCEditTextStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.StickerChallengeManager
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import displaymode.DmConfig
import online.lihon.tiktok.R

class InfoStickerEditScene(override val diContainer: DiContainer) : Scene(), JediView, DiContainerOwner {

    /**
     * Cache fields, used only when mode is zero or positive; when mode is negative the matching
     * lazy delegates hold the instances instead.
     */
    private var cachedTextStickerViewModel: FTCEditTextStickerViewModel? = null
    private var cachedInfoStickerViewModel: FTCEditInfoStickerViewModel? = null
    private var cachedStickerViewModel: FTCEditStickerViewModel? = null
    /**
     * Assigned by the owning holder; when it stays null, onActivityCreated skips the aspect-ratio
     * adjustment.
     */
    var container: FrameLayout? = null

    // A negative mode resolves view models and the presenter through lazy delegates
    private val mode = FeatureFlags52.value

    /**
     * Must be assigned before onActivityCreated, which adds the sticker view's gesture listener to
     * it; the holder sets it right after constructing the scene.
     */
    lateinit var interactHost: EditorHost

    private var cachedPresenter: InfoStickerEditPresenter? = null
    /**
     * Built from stateViewModel and publishEditModel.creativeInfo, so the first read resolves both
     * from the DI container. Because mode is fixed per instance, the same path is taken on every
     * read and one presenter serves the whole scene.
     */
    val presenter: InfoStickerEditPresenter
        get() {
            return if (mode < 0) {
                presenterLazy!!.value
            } else {
                val p = cachedPresenter
                if (p == null) {
                    InfoStickerEditPresenter(stateViewModel, publishEditModel.creativeInfo)
                        .also { cachedPresenter = it }
                } else {
                    p
                }
            }
        }

    /**
     * Each of these resolves through its delegate against diContainer or this scene, rather than
     * being passed in by the caller.
     */
    val publishEditModel: VideoPublishEditModel by DiProvider.provide<VideoPublishEditModel>(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Requested with the StickerChallengeService class as its key and typed as
     * StickerChallengeManager.
     */
    private val stickerChallengeManager: StickerChallengeManager by DiProvider.provide<StickerChallengeManager>(diContainer, StickerChallengeService::class.java, null)
    val stateViewModel: EditPreviewApi2 by SceneApiProvider.provide<EditPreviewApi2>(this, EditPreviewApi2::class.java)

    /**
     * Hides the effect component on every resume; when no effectComponentApi was supplied, the
     * safe call does nothing.
     */
    override fun onResume() {
        super.onResume()
        presenter.effectComponentApi?.hide()
    }

    /**
     * Order matters in this method. infoData and publishEditModel are set first because the pin
     * helper and the sticker view read them, and all views are looked up before anything uses
     * stickerView or previewContainer.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val stickerPresenter = presenter
        val editor = stateViewModel.editorState().value
        val editModel = publishEditModel
        stickerPresenter.infoData = editor
        stickerPresenter.publishEditModel = editModel

        // The host context provides the AppCompat activity, the SafeHandler and the presenter's
        // hostScene.
        val hostScene = ContextFactory.`of`(this)
        val sceneView = view!!
        val mediaModelList = stickerPresenter.publishEditModel.mediaModelList
        stickerPresenter.activity = hostScene.requireAppCompatActivity()
        stickerPresenter.hostScene = hostScene
        stickerPresenter.mediaModels = mediaModelList
        stickerPresenter.safeHandler = SafeHandler(hostScene)
        stickerPresenter.infoStickerVm = ViewModelProviderUtils.of(sceneView).get(FTCInfoStickerViewModel::class.java)
        stickerPresenter.rootView = sceneView
        stickerPresenter.previewContainer = sceneView.findViewById(R.id.uvj)
        stickerPresenter.stickerView = stickerPresenter.rootView.findViewById(R.id.laj)
        stickerPresenter.panelView = stickerPresenter.rootView.findViewById(R.id.mei)
        stickerPresenter.loadingView = stickerPresenter.rootView.findViewById(R.id.f5z)
        stickerPresenter.timelineView = stickerPresenter.rootView.findViewById(R.id.yxj)
        stickerPresenter.videoEditView = stickerPresenter.rootView.findViewById(R.id.video_edit_view)
        stickerPresenter.playIcon = stickerPresenter.rootView.findViewById(R.id.diq)
        stickerPresenter.closeIcon = stickerPresenter.rootView.findViewById(R.id.v2g)
        stickerPresenter.doneIcon = stickerPresenter.rootView.findViewById(R.id.d01)
        stickerPresenter.pinPanel = stickerPresenter.rootView.findViewById(R.id.r_j)
        stickerPresenter.pinTitleText = stickerPresenter.rootView.findViewById(R.id.r_b)
        stickerPresenter.progressText = stickerPresenter.rootView.findViewById(R.id.ra2)
        stickerPresenter.progressSeekBar = stickerPresenter.rootView.findViewById(R.id.ra0)
        stickerPresenter.seekBarContainer = stickerPresenter.rootView.findViewById(R.id.ra1)
        stickerPresenter.editCornerViewModel =
            SceneViewModels.ofView(stickerPresenter.previewContainer).get(FTCEditCornerViewModel::class.java)
        // Built from infoData assigned above, so it must come after that assignment.
        val pinHelper = InfoStickerPinHelper(stickerPresenter.pinContext, stickerPresenter.infoData, stickerPresenter.pinConfig)
        stickerPresenter.pinHelper = pinHelper
        pinHelper.pinCallback = InfoStickerPinCallback(stickerPresenter)
        // Forwards every touch on the container to the seek bar, and the seek bar's return value
        // decides whether the touch is consumed.
        stickerPresenter.seekBarContainer?.setOnTouchListener { _, event ->
            stickerPresenter.progressSeekBar.onTouchEvent(event)
        }

        // Forces the sticker view visible and reports the old and new visibility to
        // VisibilityMonitor, even when it was already visible.
        val stickerRoot: View = stickerPresenter.stickerView
        val visibility = stickerRoot.visibility
        stickerRoot.visibility = View.VISIBLE
        VisibilityMonitor.onVisibilityChanged(visibility, View.VISIBLE, stickerRoot)

        val stickerView = stickerPresenter.stickerView
        val handler = stickerPresenter.safeHandler
        val infoData = stickerPresenter.infoData
        val model = stickerPresenter.publishEditModel
        val rootView = stickerPresenter.rootView
        stickerView.infoData = infoData
        stickerView.safeHandler = handler
        stickerView.gestureHandler = InfoStickerGestureHandler(stickerView, infoData, rootView)
        stickerView.viewCallback = InfoStickerViewCallback(stickerView)
        stickerView.stickerHelper.publishEditModel = model
        // Video size is taken from the editor only once
        if (stickerView.videoWidth == 0 || stickerView.videoHeight == 0) {
            val sizeSource = stickerView.infoData
            if (sizeSource != null) {
                val initSize = sizeSource.initSize
                stickerView.videoWidth = initSize.width
                stickerView.videoHeight = initSize.height
                ScreenUtils.getScreenWidth(stickerView.context)
                if (!VideoRatioUtils.isStandardRatio(stickerView.videoWidth, stickerView.videoHeight)) {
                    ScreenUtils.getFullScreenHeight(stickerView.context)
                    DmConfig.ensureInitialized()
                    if (DmConfig.isEnabled()) {
                        DmConfig.getTopOffset()
                    } else {
                        DmConfig.getTopOffset()
                    }
                    DmConfig.getBottomOffset()
                }
            }
        }

        // Hides the loading view once the sticker view is wired.
        ViewUtils.setVisibility(View.GONE, stickerPresenter.loadingView)
        // Registers the presenter's listeners on the sticker view; the presenter itself is the
        // time-edit listener.
        stickerPresenter.stickerView.setOnInfoStickerTimeEdit(InfoStickerTimeEditListener(stickerPresenter))
        stickerPresenter.stickerView.setOnInfoStickerPinEditClick(InfoStickerPinEditClickListener(stickerPresenter))
        stickerPresenter.stickerView.setITimeEditListener(stickerPresenter)
        stickerPresenter.stickerView.setPinHelper(stickerPresenter.pinHelper)
        ViewUtils.addOnGlobalLayoutListener(
            stickerPresenter.previewContainer.viewTreeObserver,
            PreviewLayoutListener(stickerPresenter)
        )
        stickerPresenter.stickerView.setStickerOnMoveListener(InfoStickerMoveListener(stickerPresenter))
        // The gesture callback is created but not registered anywhere
        InfoStickerGestureCallback(stickerPresenter)

        val layout = container
        // Runs only when both editor data and a container exist. The fixAspectRatio call is posted
        // through HandlerHook.viewPost on the preview container instead of being made directly.
        if (stickerPresenter.infoData != null && layout != null) {
            HandlerHook.viewPost(stickerPresenter.previewContainer, Runnable {
                stickerPresenter.fixAspectRatio(layout)
            })
        }
        // Copies canvas and video sizes and the sticker list and preview into the presenter and
        // its info-sticker view model; infoStickerVm was assigned earlier in this method.
        stickerPresenter.canvasWidth = stateViewModel.canvasWidth
        stickerPresenter.canvasHeight = stateViewModel.canvasHeight
        stickerPresenter.infoStickerVm.stickerList = stickerViewModel.stickerList
        stickerPresenter.infoStickerVm.stickerPreview = stickerViewModel.stickerPreview
        stickerPresenter.infoStickerVm.videoWidth = stateViewModel.videoWidth
        stickerPresenter.infoStickerVm.videoHeight = stateViewModel.videoHeight

        // Pushes each new sticker count into the presenter's title.
        subscribeEvent(
            infoStickerViewModel,
            InfoStickerEditState::stickerCount,
            SubscribeConfig(),
            {
                presenter.setTitleCount(it)
            }
        )

        subscribeEvent(
            infoStickerViewModel,
            InfoStickerEditState::index,
            SubscribeConfig(),
            {
                // Negative indices are ignored. For example, -1 is dropped and 0 reaches setIndex.
                if (it < 0) {
                    return@subscribeEvent
                }
                presenter.setIndex(it)
            }
        )

        // Fires only for non-null editing stickers and moves the presenter's range to that
        // sticker's start and end.
        selectNonNullSubscribe(
            infoStickerViewModel,
            InfoStickerEditState::editingSticker,
            SubscribeConfig(),
            {
                presenter.onStickerMove(
                    it.startTime,
                    it.endTime
                )
            }
        )

        subscribeEvent(
            infoStickerViewModel,
            InfoStickerEditState::stickerAddTime,
            SubscribeConfig(),
            {
                // Updates the range, then the title. setTitleTime takes the end time first and the
                // start time second.
                presenter.onStickerMove(it.startTime, it.endTime)
                presenter.setTitleTime(it.endTime, it.startTime)
            }
        )

        subscribeEvent(
            infoStickerViewModel,
            InfoStickerEditState::playStatus,
            SubscribeConfig(),
            {
                // Only a SuccessState carrying PLAY or PAUSE drives the presenter; every other
                // state or status is ignored.
                when (it) {
                    is SuccessState -> {
                        if (it.t == InfoStickerEditState.PlayStatus.PLAY) {
                            presenter.resume()
                        } else if (it.t == InfoStickerEditState.PlayStatus.PAUSE) {
                            presenter.pause()
                        }
                    }
                    else -> {
                    }
                }
            }
        )

        presenter.stickerView.setStickerDataChangeListener(object : InfoStickerView.StickerDataChangeListener {
            override fun onStickerDataChange(data: StickerData?, model: VideoPublishEditModel) {
                if (data == null) {
                    return
                }
            }
        })
        // Of this callback, only moveStickerTo acts, passing the sticker's start and end to
        // onInfoStickerMove.
        presenter.init(object : InfoStickerEditCallback {
            override fun updateEndTime(time: Long) {}

            override fun updateTime(start: Long, end: Long) {}

            override fun updateCurrentPosition(position: Long) {}

            override fun moveStickerTo(stickerTime: StickerTime) {
                if (stickerTime != null) {
                    presenter.onInfoStickerMove(stickerTime.startTime, stickerTime.endTime)
                }
            }
        })

        // Routes show and dismiss back to the presenter's own methods.
        presenter.sceneListener = object : SceneListener {
            override fun startMobShow() {
                presenter.startMobShow()
            }

            override fun startMobDismiss() {
                presenter.startMobDismiss()
            }

        }

        // The gesture callback is created but not registered anywhere
        SceneGestureCallback(this)

        // Registers the sticker view's gesture listener with the host, passing 100 alongside it.
        interactHost.addInteractItem(
            GestureInteractItem(
                100,
                presenter.stickerView.gestureListener
            )
        )
    }

    /**
     * Runs function with the state returned by model.y53() as its receiver and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(
        model: VM1,
        function: S1.() -> R
    ): R {
        return model.y53().function()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ViewUtils.inflate(inflater, R.layout.cej, container, false)

    /**
     * This and the following subscription overrides pass this scene plus the caller's arguments
     * unchanged to JediSubscribeHelper or JediSelectHelper.
     */
    override fun <S : JediState> subscribe(
        model: JediViewModel<S>,
        config: SubscribeConfig<S>,
        action: JediReceiver.(S) -> Unit
    ): Disposable2 = JediSubscribeHelper.subscribe(this, model, config, action)

    override fun <S : JediState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A?>,
        subscribeConfig: SubscribeConfig<AsyncState<A>>,
        action: JediView.(A) -> Unit
    ) = JediSelectHelper.selectNonNullSubscribe(this, model, prop1, subscribeConfig, action)

    override fun <S : JediState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        subscribeConfig: SubscribeConfig<AsyncState<A>>,
        action: JediReceiver.(A) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this,
        model,
        prop1,
        subscribeConfig,
        action
    )

    override fun <S : JediState, A> subscribeEvent(
        model: JediViewModel<S>,
        stateEventSelector: StateSelector<S, JediEvent<A>>,
        subscribeConfig: SubscribeConfig<AsyncState<JediEvent<A>>>,
        action: JediView.(A) -> Unit
    ) = JediSelectHelper.subscribeEvent(
        this,
        model,
        stateEventSelector,
        subscribeConfig,
        action
    )

    override fun <S : JediState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        subscribeConfig: SubscribeConfig<Tuple2<A, B>>,
        action: JediReceiver.(A, B) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this,
        model,
        prop1,
        prop2,
        subscribeConfig,
        action
    )

    override fun <S : JediState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, Async<T>>,
        subscribeConfig: SubscribeConfig<AsyncState<Async<T>>>,
        onFail: JediReceiver.(Throwable) -> Unit,
        onLoading: JediReceiver.() -> Unit,
        onSuccess: JediReceiver.(T) -> Unit
    ): Disposable2 = JediSubscribeHelper.asyncSubscribe(
        this, model, prop1, subscribeConfig, onFail, onLoading, onSuccess
    )

    override fun <S : JediState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        subscribeConfig: SubscribeConfig<Tuple3<A, B, C>>,
        action: JediReceiver.(A, B, C) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this, model, prop1, prop2, prop3, subscribeConfig, action
    )

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        subscribeConfig: SubscribeConfig<Tuple4<A, B, C, D>>,
        action: JediReceiver.(A, B, C, D) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this, model, prop1, prop2, prop3, prop4, subscribeConfig, action
    )

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateSelector<S, A>,
        prop2: StateSelector<S, B>,
        prop3: StateSelector<S, C>,
        prop4: StateSelector<S, D>,
        prop5: StateSelector<S, E>,
        subscribeConfig: SubscribeConfig<Tuple5<A, B, C, D, E>>,
        action: JediReceiver.(A, B, C, D, E) -> Unit
    ): Disposable2 = JediSubscribeHelper.selectSubscribe(
        this, model, prop1, prop2, prop3, prop4, prop5, subscribeConfig, action
    )

    /**
     * The scene serves as its own lifecycle owner, receiver and holder for both.
     */
    override fun getLifecycleOwnerHolder(): LifecycleOwnerHolder2<LifecycleOwner> = this
    override fun getReceiverHolder(): ReceiverHolder2<JediReceiver> = this

    override fun getUniqueOnlyGlobal(): Boolean = true
    override fun getLifecycleOwner(): LifecycleOwner = this
    override fun getReceiver(): Receiver = this

    /**
     * Present only when mode is negative, so the !! in the getter below holds because both read
     * the same per-instance mode.
     */
    private val infoStickerViewModelLazy = if (mode < 0) lazy { SceneViewModels.ofScene(this).get(FTCEditInfoStickerViewModel::class.java) } else null
    /**
     * Resolves the view model from this scene's SceneViewModels store on first read and returns
     * that instance afterwards.
     */
    val infoStickerViewModel: FTCEditInfoStickerViewModel
        get() {
            return if (mode < 0) {
                infoStickerViewModelLazy!!.value
            } else {
                val i = cachedInfoStickerViewModel
                if (i == null) {
                    SceneViewModels.ofScene(this).get(
                        FTCEditInfoStickerViewModel::class.java
                    ).also { cachedInfoStickerViewModel = it }
                } else {
                    i
                }
            }
        }

    private val textStickerViewModelLazy = if (mode < 0) lazy { SceneViewModels.ofScene(this).get(FTCEditTextStickerViewModel::class.java) } else null
    val textStickerViewModel: FTCEditTextStickerViewModel
        get() {
            return if (mode < 0) {
                textStickerViewModelLazy!!.value
            } else {
                val i = cachedTextStickerViewModel
                if (i == null) {
                    SceneViewModels.ofScene(this).get(
                        FTCEditTextStickerViewModel::class.java
                    ).also { cachedTextStickerViewModel = it }
                } else {
                    i
                }
            }
        }

    private val stickerViewModelLazy = if (mode < 0) lazy { SceneViewModels.ofScene(this).get(FTCEditStickerViewModel::class.java) } else null
    val stickerViewModel: FTCEditStickerViewModel
        get() {
            return if (mode < 0) {
                stickerViewModelLazy!!.value
            } else {
                val i = cachedStickerViewModel
                if (i == null) {
                    SceneViewModels.ofScene(this).get(
                        FTCEditStickerViewModel::class.java
                    ).also { cachedStickerViewModel = it }
                } else {
                    i
                }
            }
        }

    /**
     * Declared after the getters but initialized at construction, before presenter can be read.
     */
    private val presenterLazy = if (mode < 0) lazy { InfoStickerEditPresenter(stateViewModel, publishEditModel.creativeInfo) } else null

    companion object {

        // Full alpha when enabled, dimmed otherwise
        @JvmStatic
        fun alphaFor(isEnable: Boolean) = if (isEnable) 1.0f else 0.3137255f
    }
}
