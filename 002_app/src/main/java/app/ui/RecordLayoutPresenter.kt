/*
 * Coordinates playback of the media in a grid layout and builds the player view for each layout
 * item. With the NLE editor type it delegates preview and video state to the CameraComponent.
 * Otherwise it starts or pauses every TimeLineMediaView registered with the shared
 * TimeLinePlayManager. onCreate wires capture, preview, segment, sticker, toolbar, record and
 * camera observations. Stream subscriptions go into one DisposableBag that onDestroy disposes,
 * while observe(this, ...) callbacks follow this component's lifecycle. onPause pauses playback
 * and onResume realigns it.
 */
package app.ui

import android.view.View
import be.BaseComponent
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AwS29S0010000_31_I1
import kotlin.jvm.internal.AwS534S0100000_31_I1
import lambdas.AsyncConsumer
import lambdas.FunctionLambda
import lambdas.LiveDataObserverLambda
import lambdas.ObserverLambda
import lambdas.RefAsyncConsumer
import lambdas.RunnableLambda
import panel.core.StickerApiComponent

class RecordLayoutPresenter(
    private val scene: ParentScene,
    private val diContainer: DiContainer
) : BaseComponent<LayoutPlaybackApiComponent, GridViewHolder, PlaybackStateUpdater, CameraGestureCallbacks>(scene),
    LayoutPlaybackApiComponent, DiContainerOwner {

    private val cameraApiComponent by DiProvider.inject(diContainer, CameraApiComponent::class.java, null)
    private val recordControlApi by DiProvider.inject(diContainer, RecordControlApi::class.java, null)
    private val planCUIComponent by DiProvider.inject(diContainer, ShortVideoComponentApi::class.java, null)
    private val lighteningControlProgressComponent by DiProvider.inject(diContainer, LifecycleHost::class.java, null)
    private val stickerApiComponent by DiProvider.inject(diContainer, StickerApiComponent::class.java, null)
    private val cameraGestureComponent by DiProvider.inject(diContainer, IdedAssemImpl::class.java, null)
    private val layoutStateComponent by DiProvider.inject(diContainer, CameraLayoutApi::class.java, null)
    private val layoutWorkspaceComponent by DiProvider.inject(diContainer, GridTaskResult::class.java, null)
    private val layoutCaptureFlowComponent by DiProvider.inject(diContainer, CaptureFlowComponent::class.java, null)
    private val layoutGoNextComponent by DiProvider.inject(diContainer, CameraLayoutContract::class.java, null)
    private val cameraNLEComponent by DiProvider.inject(diContainer, CameraComponent::class.java, null)
    private val layoutToolbarComponent by DiProvider.inject(diContainer, CameraLayoutView::class.java, null)
    private val disposables = DisposableBag()
    /**
     * stateSubject and flagSubject are joined by combineLatest in observeLayoutSelection through
     * LayoutPlayCombiner.
     */
    private val stateSubject = EventSubject<LayoutPlayEvent>()
    private val flagSubject = EventSubject<Boolean>()
    /**
     * refreshSignal feeds a stream throttled to one three-second window per emission in
     * observeStickerEvents.
     */
    private val refreshSignal = SignalSubject<Unit>()
    /**
     * Unlike the delegated fields, this value is resolved once, when the presenter is constructed.
     */
    private val shortVideoContext = diContainer.resolve(ShortVideoContext::class.java, null)
    private val helper = LayoutPlaybackHelper()

    companion object

    fun alignTimeLinePlay2() {
        val state = getLayoutStateComponent4().layoutState().value
        // Playback is aligned only when the current layout state is a ReadyState; any other state
        // makes this a no-op.
        if (state !is ReadyState) return

        // Outside NLE mode every live timeline player is aligned directly.
        if (CompileResolution.getEditorType() != EditorType.NLE) {
            val manager = TimeLinePlayManager.instance
            TimeLinePlayLog.log("call alignTimeLinePlay() begin...")
            if (manager.observeTargets.isEmpty()) {
                TimeLinePlayLog.log("ignore alignTimeLinePlay() by observeTargets.isEmpty()")
                return
            }
            // The target set is checked again after trimInternal, and the method stops if nothing
            // remains.
            manager.trimInternal(null)
            if (manager.observeTargets.isEmpty()) {
                TimeLinePlayLog.log("ignore alignTimeLinePlay() by observeTargets.isEmpty() after trimInternal")
                return
            }

            // Targets whose reference yields null are dropped, so only live views are played.
            val targets = CopyOnWriteArraySet<TimeLineMediaView>()
            // Collecting and playing happen while holding the manager's monitor, so the target set
            // is walked under that lock.
            synchronized(manager) {
                for (it in manager.observeTargets) {
                    val target = it?.get()
                    if (target != null) {
                        targets.add(target)
                    }
                }
                // The set is never null here, so this is an emptiness check, and it returns from
                // the method while still inside the synchronized block.
                if (targets.isNullOrEmpty()) return
                for (it in targets) {
                    val controller = it.playController
                    controller?.play()
                }
            }
        } else {
            // hasVideo is true if any item is not a PHOTO. For example, two photos and a video
            // give true, while only photos or no items give false.
            getNleComponent().setHasVideo(
                getLayoutWorkspaceComponent4().getMediaItems().any { it.mediaType != LayoutMediaType.PHOTO }
            )
        }
    }

    fun observeGoNextState() {
        val disposable = getLayoutGoNextComponent2().goNextEvents()
            .observeOn(IoScheduler.get())
            .subscribe(AsyncConsumer(this, 55))
        disposables.add(disposable)
    }


    fun createLayoutItemView(layoutItem: LayoutItemMedia): View {
        val isSilence = if (CompileResolution.getEditorType() == EditorType.NLE) {
            true
        } else {
            // Outside NLE, an item is silent when its index is at least mediaCount minus 1. With
            // mediaCount 4, index 3 is silent and indices 0 to 2 are not. If there is no layout or
            // mediaCount, the threshold becomes Int.MAX_VALUE and no smaller index is silent.
            layoutItem.layoutIndex >= (getLayoutStateComponent4().currentLayout()?.mediaCount?.minus(1) ?: Int.MAX_VALUE)
        }
        val context = ContextHelper.requireContext(this)
        // NLE gets a LayoutMediaView and every other editor type gets a TimeLineMediaView. Both
        // are bound with the same editor and canvas rect.
        val player = when (CompileResolution.getEditorType()) {
            EditorType.NLE -> LayoutMediaView(context, null, 0)
            else -> TimeLineMediaView(context)
        }
        val canvasRect = getNleComponent().getCanvasRect()
        // isSilence is captured by the runnable handed to bind, not applied directly here.
        player.bind(layoutItem, getNleComponent().getEditor(), canvasRect, RunnableLambda(this, isSilence, 3))
        return player
    }

    fun setFlowLocked(locked: Boolean) {
        // The lock flag is applied through setState rather than stored in a field.
        setState(AwS29S0010000_31_I1(locked, 10))
    }

    /**
     * Subscriptions are registered after the base onCreate, in a fixed order: capture, camera
     * preview, layout selection, record control, stickers and camera open or release.
     */
    override fun onCreate() {
        super.onCreate()
        observeShortVideoState()
        observeCameraState()
        observeLayoutSelection()
        observeRecordControl()
        observeStickerEvents()
        observeCameraEvents()
    }

    override fun onPause() {
        super.onPause()
        pausePlay()
    }

    override fun onResume() {
        super.onResume()
        alignTimeLinePlay2()
    }

    /**
     * Mirrors the non-NLE branch of alignTimeLinePlay2 but calls pause, and it does not require a
     * ReadyState first.
     */
    fun pausePlay() {
        if (CompileResolution.getEditorType() == EditorType.NLE) {
            getNleComponent().pausePreview()
            return
        }
        val manager = TimeLinePlayManager.instance
        TimeLinePlayLog.log("call global pause() begin...")
        if (manager.observeTargets.isEmpty()) {
            TimeLinePlayLog.log("ignore pause() by observeTargets.isEmpty()")
            return
        }
        manager.trimInternal(null)
        if (manager.observeTargets.isEmpty()) {
            TimeLinePlayLog.log("ignore pause() by observeTargets.isEmpty() after trimInternal()")
            return
        }
        val targets = CopyOnWriteArraySet<TimeLineMediaView>()
        synchronized(manager) {
            for (it in manager.observeTargets) {
                val target = it?.get()
                // Null references are skipped, and an empty result simply makes the following loop
                // do nothing.
                if (target != null) targets.add(target)
            }
            for (it in targets) {
                it.playController?.pause()
            }
        }
    }

    override fun onDestroy() {
        // The flow is unlocked before the base teardown runs, and subscriptions are disposed after
        // it.
        setFlowLocked(false)
        super.onDestroy()
        disposables.dispose()
    }

    override fun getStateFactory(): () -> PlaybackStateUpdater {
        return AwS534S0100000_31_I1(this, 327)
    }

    fun getCameraGestureComponent2(): IdedAssemImpl {
        return cameraGestureComponent
    }

    override fun getViewFactory(): () -> CameraGestureCallbacks {
        return AwS534S0100000_31_I1(this, 329)
    }

    fun getNleComponent(): CameraComponent {
        return cameraNLEComponent
    }

    fun getLayoutCaptureFlowComponent3(): CaptureFlowComponent {
        return layoutCaptureFlowComponent
    }

    fun getLayoutGoNextComponent2(): CameraLayoutContract {
        return layoutGoNextComponent
    }

    fun getLayoutStateComponent4(): CameraLayoutApi {
        return layoutStateComponent
    }

    fun getLayoutWorkspaceComponent4(): GridTaskResult {
        return layoutWorkspaceComponent
    }

    fun getCameraApiComponent(): CameraApiComponent {
        return cameraApiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun getStickerApiComponent(): StickerApiComponent {
        return stickerApiComponent
    }

    fun getLighteningControlProgressComponent4(): LifecycleHost {
        return lighteningControlProgressComponent
    }

    fun getPlanCuiComponent(): ShortVideoComponentApi {
        return planCUIComponent
    }

    private fun getLayoutToolbarComponent2(): CameraLayoutView {
        return layoutToolbarComponent
    }

    private fun observeShortVideoState() {
        // Capture start, finish and cancel each get their own IO-scheduled subscription in the
        // shared bag.
        disposables.add(getLayoutCaptureFlowComponent3().captureStartEvents()
            .observeOn(IoScheduler.get())
            .subscribe(AsyncConsumer(this, 52)))

        disposables.add(getLayoutCaptureFlowComponent3().captureFinishEvents()
            .observeOn(IoScheduler.get())
            .subscribe(AsyncConsumer(this, 53)))

        disposables.add(getLayoutCaptureFlowComponent3().captureCancelEvents()
            .observeOn(IoScheduler.get())
            .subscribe(AsyncConsumer(this, 54)))
    }

    private fun observeCameraState() {
        // One FlagHolder is created per call and shared by reference with the consumer, so it
        // carries state across preview emissions.
        val success = FlagHolder()
        val disposable = getNleComponent().previewEvents()
            .observeOn(IoScheduler.get())
            .subscribe(RefAsyncConsumer(this, success, 2))
        disposables.add(disposable)

        getPlanCuiComponent().segmentEvents().observe(this, ObserverLambda(this, 73))
    }


    private fun observeStickerEvents() {
        // At most one refresh per three-second window reaches the handler, which runs on the
        // IoScheduler.
        val disposable = refreshSignal.throttle(3L, TimeUnit.SECONDS)
            .observeOn(IoScheduler.get())
            .subscribe(AsyncConsumer(this, 56))
        disposables.add(disposable)
        // Sticker changes and toolbar changes share one handler.
        val onStickerChanged = AwS534S0100000_31_I1(this, 328)
        // Sticker events and toolbar state use different observer wrappers around the same handler
        // instance.
        getStickerApiComponent().stickerEvents().observe(this, ObserverLambda(onStickerChanged, 74))
        getLayoutToolbarComponent2().toolbarState().observe(this, LiveDataObserverLambda(onStickerChanged, 33))
        getPlanCuiComponent().planCEvents().observe(this, ObserverLambda(this, 75))
    }


    private fun observeRecordControl() {
        recordControlApi.recordingEvents().observe(this, ObserverLambda(this, 76))
    }


    private fun observeLayoutSelection() {
        val disposable = Stream.combineLatest(stateSubject, flagSubject, LayoutPlayCombiner(this))
            .subscribe(AsyncConsumer(this, 57))
        disposables.add(disposable)

        // Mapped layout states pass through distinctUntilChanged, so a sequence A, A, B reaches
        // the filter as A, B. Only values that pass the filter are flat-mapped on the IoScheduler.
        val combine = StateStreams.toStream(getLayoutStateComponent4().layoutState(), this)
            .map(LayoutStateMapper.instance)
            .distinctUntilChanged()
            .filter(FunctionLambda(this, 4))
            .observeOn(IoScheduler.get())
            .flatMap(FunctionLambda(this, 5))
            .subscribe(AsyncConsumer(this, 58))
        disposables.add(combine)
    }


    private fun observeCameraEvents() {
        // Camera open and release callbacks are bound to this lifecycle, not to the disposables
        // bag.
        getCameraApiComponent().cameraOpenEvents().observe(this, ObserverLambda(this, 71))
        getCameraApiComponent().cameraReleaseEvents().observe(this, ObserverLambda(this, 72))
    }
}
