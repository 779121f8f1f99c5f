/*
 * Shows a celebration preview: a rounded video surface, an optional skip view, an optional lottie
 * animation and a player run through a presenter. That presenter is built lazily from editModel
 * and the canvas size. setupPlayer may be called before the view exists. It stores the model and
 * returns until videoView, hostScene, a non-zero canvasWidth and a host context are all present,
 * and onViewCreated replays it. Work that needs views not yet created goes into pendingAction and
 * runs once at the end of onViewCreated; the lottie listeners use the same slot. onPause and
 * onResume forward to the presenter, and onDestroyView releases its controller and drops it.
 */
package app.ui

import Y.AObserverS202S0100000_14_I1
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import app.ui.click.AbS55S0100000_14_I1
import kotlin.jvm.internal.AwS517S0100000_14_I1
import online.lihon.tiktok.R

class CelebrationPreviewScene : UserVisibleHintGroupScene() {
    /**
     * 0 means not set yet; setupPlayer returns early until canvasWidth is non-zero.
     */
    @JvmField var canvasWidth = 0
    @JvmField var canvasHeight = 0
    @JvmField var videoView: SurfaceView? = null
    @JvmField var radiusLayout: RadiusLayout? = null
    @JvmField var loadingView: View? = null
    @JvmField var lottieView: AnimationView? = null
    @JvmField var skipView: View? = null
    /**
     * A single slot: a later assignment replaces an earlier one before it has run.
     */
    @JvmField var pendingAction: LambdaBase? = null
    @JvmField var hostScene: SceneHost? = null
    @JvmField var editModel: VideoPublishEditModel? = null
    @JvmField var celebrationData: CelebrationInfo? = null
    @JvmField var celebrationType: Int = 0

    /**
     * Builds the presenter on first access once editModel is set, using the canvas size at that
     * moment, and returns null before then; later size changes reach it only through setupPlayer.
     */
    val presenter: NullableMarker?
        get() {
            if (previewPresenter == null) {
                editModel?.let { previewPresenter = NullableMarker(canvasWidth, canvasHeight, it) }
            }
            return previewPresenter
        }
    @JvmField var previewPresenter: NullableMarker? = null
    @JvmField var nleModel: NLEModel? = null
    /**
     * Set after the first full init, after which further isInit calls return at once.
     */
    @JvmField var playerReady = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ServiceLocator5.getInstance().preload()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        videoView = findViewById(R.id.video_view) as SurfaceView?
        radiusLayout = findViewById(R.id.dm9) as RadiusLayout?
        applyRadius()

        lottieView = findViewById(R.id.oh7) as AnimationView?
        loadingView = findViewById(R.id.dmf)
        skipView = findViewById(R.id.h25)

        // Replays an earlier setupPlayer call that could not run before the views were found.
        nleModel?.let {
            setupPlayer(it, true, null)
        }

        // The skip view is shown and clickable only when the experiment flag is on; otherwise it
        // is hidden.
        skipView?.let {
            if (!ExperimentFlags15.isEnabled()) {
                ViewUtils.setVisibility(View.GONE, it)
            } else {
                ViewUtils.setVisibility(View.VISIBLE, it)
                ViewUtils.bindClickListener(AbS55S0100000_14_I1(this, 23), it)
            }
        }

        if (celebrationType == 2) {
            // The setting defaults to true, so type 2 gets a click on the surface unless the
            // setting turns it off.
            val enableClick = SettingsManager2.getInstance().getBoolean(31744, "enable_eoy_ui_preview_jump_edit", true, false)
            if (enableClick) {
                videoView?.let {
                    ViewUtils.bindClickListener(AbS55S0100000_14_I1(this, 24), it)
                }
                Logger11.logTagged(AlbumLogTag.DEFAULT, "OnThisDayVideoPreviewScene", "set click listener on SurfaceView with callback")
            }
        }

        // Runs work that was deferred until the views were available
        pendingAction?.let { (it as Function0<*>).invoke() }
        // Cleared so deferred work runs only once per view creation.
        pendingAction = null

        if (celebrationType == 2 && CelebrationTypes.isPreviewLottieEnabled()) {
            radiusLayout?.LIZJ(false)
            // Puts the video surface above the window for type 2 previews that use the lottie.
            videoView?.setZOrderOnTop(true)
            videoView?.setZOrderMediaOverlay(true)
        }
    }

    fun applyRadius() {
        radiusLayout?.let { view ->
            val useBigRadius = ExperimentFlags15.isEnabled()
            // 40dp with the flag, else 12dp; setRadius is called only with the flag, but the
            // outline clip applies either way.
            val radiusDp = if (useBigRadius) 40.0 else 12.0
            val radiusPx = DensityUtils3.dpToPx(radiusDp, view.context)
            if (useBigRadius) {
                view.setRadius(radiusPx)
            }
            view.outlineProvider = RoundedCornerOutline(radiusPx)
            view.clipToOutline = true
            view.requestLayout()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        Logger11.logInfo(AlbumLogTag.DEFAULT, "CeleTempPreview, onCreateView")
        return ViewUtils.inflate(inflater, R.layout.exr, container, false) as ViewGroup
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.let {
            // Marked destroyed before its controller is released.
            it.destroyed = true
            it.controller.release()
        }
        // Dropped so the next access builds a fresh presenter from editModel.
        previewPresenter = null
    }

    override fun onPause() {
        super.onPause()
        Logger11.logInfo(AlbumLogTag.DEFAULT, "CeleTempPreview, onPause")
        presenter?.pause()
    }

    override fun onResume() {
        super.onResume()
        Logger11.logInfo(AlbumLogTag.DEFAULT, "CeleTempPreview, onResume")
        presenter?.resume()
    }

    fun applyComposition(composition: AnimationComposition) {
        loadingView?.let { ViewFadeHelper2.fadeOut(it) }
        lottieView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        lottieView?.setComposition(composition)
        lottieView?.playAnimation()
    }

    fun setupPlayer(model: NLEModel, isInit: Boolean, container: ViewGroup?) {
        nleModel = model
        // nleModel is stored first, so a call ignored here still updates the model that
        // onViewCreated would replay.
        if (isInit && playerReady) return

        // Before the scene view exists, the surface can still be found in the container passed by
        // the caller.
        if (videoView == null && mView == null && container != null) {
            videoView = container.findViewById(R.id.video_view)
        }

        // Each guard below leaves nleModel stored and playerReady false, so a later call can
        // finish setup.
        if (videoView == null) return
        val host = hostScene ?: return
        if (canvasWidth == 0) return
        val context = host.sceneContext ?: return

        Logger11.logInfo(AlbumLogTag.DEFAULT, "CeleTempPreview, setupPlayer: nleModel = ${model.hashCode()}, isInit = $isInit")

        if (isInit) {
            // Type 2 with the lottie enabled plays the lottie. Any other case fades out the
            // loading view, or defers that when the view is not found yet.
            val isVideo = celebrationType == 2 && CelebrationTypes.isPreviewLottieEnabled()
            if (!isVideo) {
                loadingView?.let { ViewFadeHelper2.fadeOut(it) }

                if (loadingView == null) {
                    pendingAction = AwS517S0100000_14_I1(this, 649)
                }
            } else {
                var lottieUrl: String? = CelebrationTypes.getConfig().previewLottie
                // An empty url counts as none, so no lottie load starts.
                if (lottieUrl!!.length <= 0) lottieUrl = null
                
                Logger11.logTagged(AlbumLogTag.DEFAULT, "CeleTempPreview", "play lottie, celebrationType = $celebrationType, url = $lottieUrl")
                
                if (lottieUrl != null) {
                    lottieView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
                    // On success the composition is applied or deferred until the lottie view
                    // exists; on failure the loading view fades out or that is deferred.
                    val result = AnimationCompositionFactory.fromUrl(RuntimeInfo4.appContext, lottieUrl)
                    result.addListener(PreviewLottieSuccessListener<Any>(this))
                    result.addFailureListener(PreviewLottieFailureListener<Any>(this))
                }
            }

            // The canvas size is copied into the presenter and into any existing preview params
            // before new params are built.
            presenter?.let { processor ->
                val width = canvasWidth
                val canvasHeight = canvasHeight
                processor.canvasWidth = width
                processor.canvasHeight = canvasHeight

                processor.previewParams.value?.let { params ->
                    params.mCanvasWidth = width
                    params.mCanvasHeight = canvasHeight
                    processor.editModel.creativeModel.editPostModel?.setVideoCanvasWidth(width)
                    processor.editModel.creativeModel.editPostModel?.setVideoCanvasHeight(params.mCanvasHeight)
                }
            }

            presenter?.let { processor ->
                videoView?.let { surfaceView ->
                    Logger11.logInfo(AlbumLogTag.DEFAULT, "CelePlayer, setData")
                    // Auto-play is intercepted and the canvas size comes from the presenter, so
                    // the size written above is used.
                    val playerParams = MediaMetaExtractor.createPreviewParams(processor.editModel, 0, 0, 7)
                    playerParams.interceptAutoPlay = true
                    playerParams.mCanvasWidth = processor.canvasWidth
                    playerParams.mCanvasHeight = processor.canvasHeight
                    playerParams.mPageMode = 100
                    
                    processor.editModel.creativeModel.editPostModel?.setVideoCanvasWidth(playerParams.mCanvasWidth)
                    processor.editModel.creativeModel.editPostModel?.setVideoCanvasHeight(playerParams.mCanvasHeight)
                    processor.previewParams.setValue(playerParams)
                    
                    processor.controller.nleModel = model
                    processor.controller.previewParams = processor.previewParams
                    // The model and params are given to the controller before setup binds it to
                    // the surface and host.
                    processor.controller.setup(context, host, surfaceView, processor.editModel)
                    
                    (processor.controller.playerDelegate as? EditorState4)?.let { state ->
                        state.configurePreview()
                        state.applyPreviewSettings()
                    }
                    processor.pendingPlay = true
                    processor.prepared = true
                    processor.controller.playStatus.observe(host, AObserverS202S0100000_14_I1(processor, 37))
                    processor.resume()
                }
            }
            // Marked ready even when no presenter existed, so later isInit calls return at the
            // guard above.
            playerReady = true
        } else {
            // On a later call any current playback is stopped, the model is swapped in the
            // controller, and playback is resumed.
            host.let {
                presenter?.let { processor ->
                    if (processor.playing) {
                        processor.controller.editor?.stop()
                        processor.playing = false
                    }
                    processor.controller.updateModel(model)
                    processor.pendingPlay = true
                    processor.prepared = true
                    processor.resume()
                }
            }
        }
    }
}
