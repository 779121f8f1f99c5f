/*
 * Runs the compile step that follows a camera layout capture and hands its result onward. When
 * final media is rendered, it marks the layout as compiling and starts either a video or a photo
 * compile through the NLE component. Each compile's success callback pushes a CompileRequest into
 * compileRequestSubject, and progress values go into progressSubject. The subscriptions made in
 * onCreate fan these values out to the compile processor, the exit component, the layout state and
 * the progress bar. A back event or a compile failure leads to handleCancelCompile, which is the
 * only code here that emits on cancelSubject, the source of finishEventsOverride.
 */
package app.ui

import camera.TikTokCameraApiComponent
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaType
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.PlanCUIApiComponent
import component.BaseComponent
import panel.core.StickerApiComponent

class CameraLayoutGoNextComponent(parentScene: LoadingDialogScene, private val container: DiContainer) :
    BaseComponent<CameraLayoutGoNextApiComponent, ComponentState, ComponentViewModel, ComponentView>(parentScene),
    CameraLayoutGoNextApiComponent, DiContainerOwner {

  companion object {
    private const val TAG = "CameraLayoutGoNextComponent"
  }

  // A negative mode builds the compile processor through a lazy delegate, otherwise it is cached on first use.
  private var lazyMode = LazyInitSetting.lazyModeDefault

  val recordControlApi: RecordControlApi by DiProvider.inject(getDiContainer(), RecordControlApi::class.java, null)
  private val shortVideoContext: ShortVideoContext = getDiContainer().buildService(ShortVideoContext::class.java, null)
  val planCUIApiComponent: PlanCUIApiComponent by DiProvider.inject(getDiContainer(), PlanCUIApiComponent::class.java, null)
  val cameraApiComponent: TikTokCameraApiComponent by DiProvider.inject(getDiContainer(), TikTokCameraApiComponent::class.java, null)
  val lighteningControlProgressComponent: LighteningControlProgressApiComponent by DiProvider.inject(getDiContainer(), LighteningControlProgressApiComponent::class.java, null)
  val stickerApiComponent: StickerApiComponent by DiProvider.inject(getDiContainer(), StickerApiComponent::class.java, null)
  val reuseSurfaceApiComponent: ReuseSurfaceApiComponent? by DiProvider.injectOptional(getDiContainer(), ReuseSurfaceApiComponent::class.java, null)
  val layoutStateComponent: CameraLayoutStateApiComponent by DiProvider.inject(getDiContainer(), CameraLayoutStateApiComponent::class.java, null)
  val layoutWorkspaceComponent: CameraLayoutWorkspaceApiComponent by DiProvider.inject(getDiContainer(), CameraLayoutWorkspaceApiComponent::class.java, null)
  val layoutCaptureFlowComponent: CameraLayoutCaptureFlowApiComponent by DiProvider.inject(getDiContainer(), CameraLayoutCaptureFlowApiComponent::class.java, null)
  val cameraNLEComponent: CameraLayoutNLEApiComponent by DiProvider.inject(getDiContainer(), CameraLayoutNLEApiComponent::class.java, null)
  val cameraLayoutExitComponent: CameraLayoutExitApiComponent by DiProvider.inject(getDiContainer(), CameraLayoutExitApiComponent::class.java, null)

  override fun getDiContainer() = container

  override fun viewModelFactory(): () -> ComponentViewModel = { ComponentViewModel() }

  override fun viewFactory(): () -> ComponentView = { ComponentView(this) }

  private var cachedCompileProcessor: CompileProcessor? = null
  /**
   * With a negative lazyMode the `!!` depends on compileProcessorLazy having been created, which
   * happens only when lazyMode was negative at construction. Otherwise the first read builds the
   * processor and later reads reuse the cached instance.
   */
  val compileProcessor: CompileProcessor
    get() = when {
      lazyMode < 0 -> compileProcessorLazy!!.value
      else -> cachedCompileProcessor ?: CompileProcessor(getDiContainer(), getDiContainer().buildService(HostActivity::class.java, null),
          cameraApiComponent, recordControlApi, shortVideoContext).also { cachedCompileProcessor = it }
    }
  /**
   * The getter reads finishEvents at call time, so the field declared further down is already set
   * when it is used.
   */
  override val finishEventsOverride: Observable2<Unit>
    get() = finishEvents
  private val progressSubject = PublishSubject<Float>()
  private val compileRequestSubject = PublishSubject<CompileRequest>()
  private val cancelSubject = PublishSubject<Unit>()
  /**
   * Finish events are cancel events: subscribers are told only when handleCancelCompile gets past
   * its status check.
   */
  private val finishEvents: Observable2<Unit> = ObservableWrapper(cancelSubject)
  private val disposables = DisposableBag()
  private var compileProcessorLazy: Lazy<CompileProcessor>? = if (lazyMode < 0) lazy {
    CompileProcessor(getDiContainer(), getDiContainer().buildService(HostActivity::class.java, null),
        cameraApiComponent, recordControlApi, shortVideoContext)
  } else null
  override fun onCreate() {
    super.onCreate()
    // Filtered requests are mapped to compile tasks and processed on the background scheduler. The
    // result then goes to the exit component's goNext on the IO scheduler.
    disposables.add(compileRequestSubject.filter(LayoutMediaFilter.INSTANCE)
        .map(CompileTaskFilter.INSTANCE)
        .observeOn(SchedulerProvider.background)
        .map { compileProcessor.process(it) }
        .observeOn(IoScheduler.scheduler())
        .subscribe { cameraLayoutExitComponent.goNext(it) })
    // Requests matching PhotoFilter take a separate branch that ends in the processor's
    // handleFailure.
    disposables.add(compileRequestSubject.filter(PhotoFilter.INSTANCE)
        .map(ProcessFilter.INSTANCE)
        .observeOn(IoScheduler.scheduler())
        .subscribe { compileProcessor.handleFailure(it) })
    // This subscription has no filter, so the layout state sees every request, including those the
    // two branches above also handle.
    disposables.add(compileRequestSubject.observeOn(IoScheduler.scheduler())
        .subscribe { layoutStateComponent.onCompileResult(it) })
    disposables.add(progressSubject.observeOn(IoScheduler.scheduler())
        .subscribe { lighteningControlProgressComponent.setProgress(it) })
    // The progress bar visibility follows the status and is set to false while the status is
    // CompilingState.
    layoutStateComponent.layoutStatus().observe(this) {
      lighteningControlProgressComponent.setProgressBarVisible(it !is CompilingState)
    }
    planCUIApiComponent.backEvent().observe(this) { handleCancelCompile() }
  }

  override fun onDestroy() {
    super.onDestroy()
    disposables.dispose()
  }

  override fun onPause() {
    super.onPause()
    // The preview is turned off only when the pause happens in the edit state; in any other state
    // it is left alone.
    if (layoutStateComponent.layoutStatus().value is EnteredEditState) {
      cameraNLEComponent.setPreviewActive(false)
    }
  }

  override fun onFinalMediaRendered() {
    CameraLayoutUtils.logInfo(TAG, "onFinalMediaRendered")
    // resetCompileState sets CompilingState before the compile starts, so a repeated render
    // callback stops here and cannot start a second compile.
    if (layoutStateComponent.layoutStatus().value is CompilingState) {
      CameraLayoutUtils.logInfo(TAG, "compiling, avoid duplicated onFinalMediaRendered()")
      return
    }

    resetCompileState()
    if (EditTrackingGate.isEnabled()) run {
      // The event counts as video only if the total duration exceeds 1000 and at least one item is
      // not a photo. For example, a total duration of 800 is tracked as an image even when it
      // includes video items.
      val layoutEntry = layoutCaptureFlowComponent.totalDuration() > 1000 && layoutWorkspaceComponent.mediaItems().any { it.mediaType != LayoutMediaType.PHOTO }
      EditEventTracker.track(EditEntry.EDIT,
          if (layoutEntry) CameraMediaType.CAMERA_VIDEO else CameraMediaType.CAMERA_IMAGE)
    }

    // Only uploaded items are passed to the HDR check; items from other sources never affect
    // containHdrSource.
    val imageFiles = layoutWorkspaceComponent.mediaItems()
        .filter { it.mediaSource == LayoutMediaSource.UPLOAD }
        .map { it.filePath }
    val containHdrSource = CameraLayoutUtils.containsHdrSource(imageFiles)
    CameraLayoutUtils.logInfo(TAG, "start compile, containHdrSource=$containHdrSource")
    // This is the same test as the tracking one above, so the tracked media type always matches
    // the branch taken.
    if (layoutCaptureFlowComponent.totalDuration() > 1000 && layoutWorkspaceComponent.mediaItems()
      .any { it.mediaType != LayoutMediaType.PHOTO }) {
      val (firstSource, secondSource) = layoutWorkspaceComponent.videoSources()
      // A missing layout falls back to a ratio of 0 when choosing the output size.
      val resolution = CompileResolution.forRatio(layoutStateComponent.currentLayout()?.ratio ?: 0)
      eventParams = CompileDispatcher.createEventParams("${resolution.first}x${resolution.second}", shortVideoContext, false)
      // The callbacks run in this order of purpose: success emits a request with both sources and
      // the size, progress feeds the bar, and the third callback cancels.
      cameraNLEComponent.compileVideo(firstSource, secondSource, resolution.first.toInt(), resolution.second.toInt(), CompileSettings
          .outputPath.value, containHdrSource,
          { compileRequestSubject.onNext(CompileRequest(it, firstSource, secondSource, resolution.first.toInt(), resolution.second.toInt())) },
          { progressSubject.onNext(it) }, { handleCancelCompile() })
    } else {
      // The photo path uses the default size and sends a request that carries only the segment
      // properties.
      val segmentProps = layoutWorkspaceComponent.photoSource(true)
      val resolution = CompileResolution.defaultSize()
      eventParams = CompileDispatcher.createEventParams("${resolution.first}x${resolution.second}", shortVideoContext, true)
      cameraNLEComponent.compilePhoto(segmentProps, resolution.first.toInt(), resolution.second.toInt(), CompileSettings
          .outputPath.value, containHdrSource, { compileRequestSubject.onNext(CompileRequest(it, segmentProps)) },
          { progressSubject.onNext(it) }, { handleCancelCompile() })
    }
  }

  fun handleCancelCompile() {
    // The guard makes cancel do nothing outside compiling, so repeated back presses or a late
    // failure callback do no harm.
    if (layoutStateComponent.layoutStatus().value !is CompilingState) {
      CameraLayoutUtils.logWarn(TAG, "skip handleCancelCompile() as the current status isn't compiling")
      return
    }
    layoutStateComponent.resetStatus()
    // The status is reset first, and restoring the layout is deferred until the state component is
    // idle.
    layoutStateComponent.runWhenIdle(Runnable { cameraLayoutExitComponent.restoreLayout() })
    cameraNLEComponent.cancelCompile()
    cancelSubject.onNext(Unit)
    planCUIApiComponent.setPanelVisible(true)
    lighteningControlProgressComponent.setProgressBarVisible(true)
  }

  private fun resetCompileState() {
    // Marking compiling comes first, because that status is what onFinalMediaRendered and
    // handleCancelCompile check.
    layoutStateComponent.markCompiling()
    planCUIApiComponent.setPanelVisible(false)
    lighteningControlProgressComponent.setProgressBarVisible(false)
    progressSubject.onNext(0f)
    recordControlApi.recordController().stopRecording()
  }

  private var eventParams: EventParams? = null
}
