/*
 * Builds and runs a video-cutting edit screen inside a fragment, with a presenter that receives
 * every change the screen observes. onViewCreated fetches the view models from the host activity,
 * sets the editor's length limits from the video parameters, and binds either one source path or a
 * list of segments. If the input is empty or a single video cannot be bound, it calls onEditFailed
 * instead. onActivityCreated then connects LiveData streams and state events to the presenter, so
 * it depends on the view models that onViewCreated has already assigned. All the subscription
 * overrides pass the fragment itself to helper objects as lifecycle owner and receiver.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.CutMultiVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.VECutVideoPresenter
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoBottomBarViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoListViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoSpeedViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.scene.CutVideoViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.videoedit.VideoEditViewModel
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.vesdk.VEEditor
import online.lihon.tiktok.R

/**
 * adaptionEnabled is only the caller's request; the effective value is the field of the same name
 * below. isLandscape only affects the layout direction of a self-adapting edit view.
 */
class CutVideoEditFragment(adaptionEnabled: Boolean = true, val isLandscape: Boolean = false) : JediBaseFragment2(), SceneSubscriber {

    /**
     * Target of every observer in onActivityCreated; being lateinit, reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: VECutVideoPresenter
    lateinit var editView: VideoEditView
    lateinit var tipView: TextView
    lateinit var adaptionContainer: FrameLayout
    /**
     * These lateinit view models are assigned in onViewCreated, so touching them earlier throws.
     */
    lateinit var videoEditViewModel: VideoEditViewModel
    lateinit var veVideoCutterViewModel: VEVideoCutterViewModel
    lateinit var cutVideoBottomBarViewModel: CutVideoBottomBarViewModel
    lateinit var cutMultiVideoViewModel: CutMultiVideoViewModel
    lateinit var cutVideoViewModel: CutVideoViewModel
    lateinit var cutVideoEditViewModel: CutVideoEditViewModel
    lateinit var cutVideoListViewModel: CutVideoListViewModel
    lateinit var cutVideoSpeedViewModel: CutVideoSpeedViewModel
    /**
     * lastMusicId and creationId stay null when setup ends early on empty input or a failed bind.
     */
    var lastMusicId: String? = null
    var creationId: String? = null
    var startTime = 0L

    val seekState = PlaybackRequest2(
        seekPosMs = 0L,
        seekMode = VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing,
        endPosMs = null
    )
    /**
     * Shadows the constructor parameter and is evaluated once, at construction, so a later change
     * in network state does not switch layouts. onCreateView and onViewCreated both read it, which
     * keeps the inflated layout and the adaption view lookups in step.
     */
    val adaptionEnabled = adaptionEnabled && NetworkChecker3.isAvailable()

    /**
     * Three states: null means nothing is pending; true or false is consumed once by
     * resetPendingEdit.
     */
    var pendingEditFlag: Boolean? = null

    // Consumes the pending edit flag; a declined edit turns the preview back on.
    fun resetPendingEdit() {
        // When not ready, the flag stays as it is for a later call. Example: with flag false,
        // avatarView becomes false, the flag is cleared and editPreviewApi becomes true; with flag
        // true, only avatarView is cleared.
        if (!isEditReady()) {
            return
        }
        veVideoCutterViewModel.avatarView = false
        val flag = pendingEditFlag
        pendingEditFlag = null
        if (flag == false) {
            veVideoCutterViewModel.editPreviewApi = true
        }
    }

    /**
     * Both the view model's cached feature value and the global editReady flag must be true.
     */
    fun isEditReady(): Boolean {
        return videoEditViewModel.featureEnabledCache && EditFeatureFlags.editReady.value
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Each observer is bound to this fragment's lifecycle, so it stops delivering once the
        // fragment is destroyed.
        videoEditViewModel.lifecycleState.observe(this) { presenter.statusChanged(it) }
        videoEditViewModel.diContainer.observe(this) { presenter.onDiContainerLoaded(it) }
        // On Boolean streams like this one, only true triggers the presenter; false is ignored.
        videoEditViewModel.editPreviewApi.observe(this) { ready -> if (ready) presenter.didEditPreview() }
        videoEditViewModel.avatarView.observe(this) { presenter.didAvatarView(it) }
        videoEditViewModel.aiLivePhotoApi.observe(this) { if (it) presenter.didAiLivePhoto() }
        videoEditViewModel.editExitApi.observe(this) { if (it) presenter.didEditExit() }
        // These three streams ignore the emitted value; any emission triggers the presenter.
        videoEditViewModel.editStickerScene.observe(this) { presenter.returnEditStickerScene() }
        videoEditViewModel.buildFlag.observe(this) { presenter.buildTimeStickers() }
        videoEditViewModel.creationVmLazy.observe(this) { presenter.updateCreationId() }
        // resetPendingEdit runs first, so the preview and avatar flags are updated before the
        // presenter handles the lifecycle value.
        videoEditViewModel.lifecycleHelper.observe(this) { lifecycle ->
            resetPendingEdit()
            presenter.onEditorLifecycle(lifecycle)
        }
        // True shows the debug timings and false hides them.
        videoEditViewModel.debugMatcherView.observe(this) { show ->
            if (show) {
                presenter.showDebugTimings()
            } else {
                presenter.hideDebugTimings()
            }
        }
        videoEditViewModel.debugMatchByView.observe(this) { key ->
            presenter.debugMatchByView(key)
        }
        videoEditViewModel.debugScoreView.observe(this) { key ->
            presenter.debugScoreView(key)
        }
        videoEditViewModel.changeAvatarApi.observe(this) { presenter.changeAvatar(it) }
        videoEditViewModel.apiComponent.observe(this) { presenter.onApiComponent(it) }
        // Any event on this property reports an empty video list; the payload is ignored. Delivery
        // goes through the subscribeEvent override below.
        subscribeEvent(cutVideoEditViewModel, CutDataEvent.property, SubscriptionConfig()) { _, _ ->
            presenter.didVideoEmptyList()
        }
        // Only non-null selected videos reach the presenter.
        selectNonNullSubscribe(cutVideoEditViewModel, CutSelectEvent.property, SubscriptionConfig()) { _, video ->
            presenter.didSelectCutVideo(video)
        }
        videoEditViewModel.emptyCallbacks.observe(this) { presenter.onEmptyCallbacks(it) }
        videoEditViewModel.delegatedProperties.observe(this) { presenter.onDelegatedProperties(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProviders.of(activity) returns activity-scoped instances shared with other
        // users of the same activity; the cast throws ClassCastException if the host is not a
        // HostActivity.
        videoEditViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VideoEditViewModel::class.java)
        veVideoCutterViewModel = ViewModelProviders.of(mActivity as HostActivity).get(VEVideoCutterViewModel::class.java)
        cutVideoBottomBarViewModel = ViewModelLocator2.of(mActivity as HostActivity).get(CutVideoBottomBarViewModel::class.java)
        cutVideoViewModel = ViewModelLocator2.of(mActivity as HostActivity).get(CutVideoViewModel::class.java)
        cutMultiVideoViewModel = ViewModelProviders.of(mActivity as HostActivity).get(CutMultiVideoViewModel::class.java)
        cutVideoEditViewModel = ViewModelLocator2.of(mActivity as HostActivity).get(CutVideoEditViewModel::class.java)
        cutVideoListViewModel = ViewModelLocator2.of(mActivity as HostActivity).get(CutVideoListViewModel::class.java)
        cutVideoSpeedViewModel = ViewModelLocator2.of(mActivity as HostActivity).get(CutVideoSpeedViewModel::class.java)

        editView = requireViewById(R.id.videoEditView) as VideoEditView
        // Forces left-to-right layout only for a self-adapting view in landscape.
        if (editView is SelfAdaptionEditView && isLandscape) {
            editView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
        }
        // Read once here; the report checks further down call videoParams() again.
        val params = cutVideoViewModel.videoParams()
        val path = params.sourcePath
        val mediaList = params.mediaList
        // With neither a path nor segments, nothing is bound and the adaption block below still
        // runs.
        if (TextUtils.isEmpty(path) && mediaList.isEmpty()) {
            cutVideoViewModel.onEditFailed()
        } else run setup@{
            // The default maximum applies first; the NLE, multi-source and rough-only checks then
            // override it in that order, and the last matching one wins. Example: rough-only input
            // ends with a 1000 to 5000 ms window and no adjustable length, whatever came before.
            editView.setMaxVideoLength(EditorTimelineDefaults.maxVideoLength())
            editView.adjustableLength = true
            if (params.isFromNle) {
                editView.adjustableLength = false
                editView.setMaxVideoLength(params.maxLength)
            }
            if (params.isMultiSource) {
                editView.adjustableLength = false
                editView.setMaxVideoLength(params.maxLength)
            }
            if (params.isRoughOnly) {
                editView.adjustableLength = false
                editView.setMinVideoLength(1000L)
                editView.setMaxVideoLength(5000L)
                editView.setExtractFramesInRoughMode(false)
            } else {
                editView.setExtractFramesInRoughMode(true)
            }
            editView.setExtractFramesInRoughMode(true)
            // A non-empty path takes priority; mediaList is used only when the path is empty.
            if (!TextUtils.isEmpty(path)) {
                // A single video that can't be bound ends the setup here.
                if (!editView.bindVideo(this, FragmentViewModels.provider(this), cutMultiVideoViewModel, path)) {
                    cutVideoViewModel.onEditFailed()
                    return@setup
                }
            } else {
                editView.bindSegments(this, FragmentViewModels.provider(this), cutMultiVideoViewModel, mediaList)
                // true is passed when there are zero or one segments.
                editView.setEditViewHeight(mediaList.size <= 1)
            }
            // Stores the editor state before any edit as the baseline.
            cutVideoEditViewModel.beforeEdit = editView.editState
            // This runs only when the cutter view model is not ready. A present source is
            // reported, otherwise the edit fails; that failure does not return, so creationId and
            // lastMusicId are still set.
            if (!cutVideoViewModel.isReady()) {
                if (videoEditViewModel.hasSource()) {
                    if (cutVideoViewModel.videoParams().isFromNle) {
                        // A static property, written only for NLE input.
                        CutPropertyReporter.propSource = "prop_customized_video"
                    }
                    if (!cutVideoViewModel.videoParams().isRoughOnly) {
                        CutPropertyReporter.reportSegments(videoEditViewModel.segments())
                    }
                } else {
                    cutVideoViewModel.onEditFailed()
                }
            }
            creationId = params.creationInfo.creationId
            lastMusicId = params.musicId
        }
        // Runs whatever the setup outcome was. The cast throws if the inflated edit view does not
        // implement SelfAdaptionEditViewContract.
        if (adaptionEnabled) {
            tipView = requireViewById(R.id.vrr) as TextView
            adaptionContainer = requireViewById(R.id.ae_) as FrameLayout
            // The tip background is replaced only while the cutter view model is not ready.
            if (!cutVideoViewModel.isReady()) {
                val bg = ColorUtils4.roundedRect(0, 0x57000000, 0, DensityUtils6.dpToPx(2.0))
                tipView.background = bg
            }
            (editView as SelfAdaptionEditViewContract)
                .setSelfAdaptiontoastAnimListener(SelfAdaptionToastListener(this))
        }
    }

    /**
     * Calls function at once with the S1 value from model.y53() and returns its result, without
     * queuing.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1,
        function: (S1) -> R
    ): R {
        return function(model.y53())
    }

    /**
     * The adaption layout is chosen only when adaptionEnabled is true, and the views looked up in
     * onViewCreated under the same flag belong to it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (adaptionEnabled) {
            return ViewUtils.inflate(inflater, R.layout.eu4, container, false)
        }
        return ViewUtils.inflate(inflater, R.layout.eu3, container, false)
    }

    /**
     * Every subscription override passes this fragment with its arguments to a helper and returns
     * the helper's handle.
     */
    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        subscriber: (StateSubscriber, S) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.subscribe(this, model, config, subscriber)
    }

    /**
     * Unlike selectSubscribe, this returns no handle, so the caller cannot cancel the subscription
     * through it.
     */
    override fun <S : ViewState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        subscriber: (SceneSubscriber, A) -> Unit
    ) {
        EditSubscribeHelper.selectNonNullSubscribe(this, model, prop, config, subscriber)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        subscriber: (StateSubscriber, A) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeOne(this, model, prop, config, subscriber)
    }

    override fun <S : ViewState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop: StateProperty<S, StateEvent<A>>,
        config: SubscriptionConfig<StateTuple1<StateEvent<A>>>,
        subscriber: (SceneSubscriber, A) -> Unit
    ) {
        EditSubscribeHelper.subscribeEvent(this, model, prop, config, subscriber)
    }

    /**
     * Overloads with two to five properties differ only in arity and the tuple type of their
     * config.
     */
    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        subscriber: Callback3<StateSubscriber, A, B, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeTwo(this, model, prop1, prop2, config, subscriber)
    }

    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, AsyncResult<T>>,
        config: SubscriptionConfig<StateTuple1<AsyncResult<T>>>,
        onError: (StateSubscriber, Throwable) -> Unit,
        onLoading: (StateSubscriber) -> Unit,
        onSuccess: (StateSubscriber, T) -> Unit
    ): SubscriptionHandle {
        return SubscribeHelper.asyncSubscribe(this, model, prop, config, onError, onLoading, onSuccess)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        subscriber: Callback4<StateSubscriber, A, B, C, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeThree(this, model, prop1, prop2, prop3, config, subscriber)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        subscriber: Callback5<StateSubscriber, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeFour(this, model, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        prop5: StateProperty<S, E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        subscriber: Callback6<StateSubscriber, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return SubscribeHelper.selectSubscribeFive(this, model, prop1, prop2, prop3, prop4, prop5, config, subscriber)
    }

    /**
     * The fragment serves as its own lifecycle owner, receiver and provider of both for the
     * helpers.
     */
    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider = this

    override fun getReceiver(): SubscriberIdentity = this

    override fun getReceiverHolder(): ReceiverProvider<StateSubscriber> = this

    override fun getUniqueOnlyGlobal(): Boolean = true
}
