/*
 * Runs the cover animation shown while the story shoot camera opens and the frame capture used
 * when it closes. On create it finds three views in the camera scene and starts the enter
 * transition. A cached cover file is loaded into the cover view and sized to the video's aspect
 * ratio; without that file or view, the shared element transition starts instead. The cover and
 * thumbnail fade only from the second call to fadeOutOverlays on, and those calls come from the
 * entry method, the camera time event and the shared element helper. On exit, captureCover shows a
 * captured frame when one is given and runs the callback once, guarded by an atomic flag.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Bitmap
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.StoryShootModel
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.Unit
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

/**
 * Shared element transition scene for the story shoot page.
 * Shows a cover image while the camera starts and captures a cover frame on exit.
 */
class StoryShootTransitionScene(
    val parentScene: SceneHost,
    private val diContainer: DiContainer
) : BaseComponent(), CoverCapturer, DiContainerOwner {

    // Below zero, injected values are resolved through the lazy fields instead of the caches
    var lazyMode: Int = FeatureFlags52.lazyMode

    // Cached components
    private var invalidStateCache: Boolean? = null
    private var cameraScene: TikTokCameraBaseGroupScene? = null
    private var creativeModel: CreativeModel? = null
    private var shortVideoContextCache: ShortVideoContext? = null
    private var storyShootModel: StoryShootModel? = null

    // State
    private val transitionStarted = AtomicBoolean(false)
    /**
     * May resolve to null, so every use goes through a safe call, and captureCover takes a
     * separate path when it is null.
     */
    val cameraApi: CameraApiComponent? by DiProvider.inject(getDiContainer(), CameraApiComponent::class.java, null)

    // Lazy fields (only initialized if lazyMode < 0)
    private var sceneLazy: LazyValue<SceneHost>? =
        if (lazyMode < 0) LazyFactory.create { getDiContainer().get(TikTokCameraBaseGroupScene::class.java, null) } else null
    /**
     * In lazy mode these values chain: the creative model lazy calls getShortVideoContext, which
     * itself resolves through its own lazy, and the story model lazy calls getCreativeModel.
     */
    private var shortVideoContextLazy: LazyValue<ShortVideoContext>? =
        if (lazyMode < 0) LazyFactory.create { getDiContainer().get(ShortVideoContext::class.java, null) } else null
    private var creativeModelLazy: LazyValue<CreativeModel>? =
        if (lazyMode < 0) LazyFactory.create { getShortVideoContext().creativeModel } else null
    private var storyShootModelLazy: LazyValue<StoryShootModel>? =
        if (lazyMode < 0) LazyFactory.create { getCreativeModel().storyModel } else null

    // Views
    private var coverImageView: SmartImageView? = null
    private var thumbnailView: View? = null
    private var overlayView: View? = null

    private val coroutineScope = CoroutineScopeFactory.create(IoDispatcher.instance)
    private val cacheFile: File? = ExperimentManager.instance.getStoryHomepageService()?.getCacheFile()
    /**
     * Counts calls to fadeOutOverlays and is never reset, so the fade runs on the second call and
     * on every later one.
     */
    private val animationCounter = AtomicInteger(0)

    /**
     * Like the other lazies, this is created only if lazyMode was negative at construction, and
     * the accessors dereference it with !! whenever lazyMode is negative. lazyMode therefore must
     * not turn negative after construction.
     */
    private val invalidStateLazy: LazyValue<Boolean>? =
        if (lazyMode < 0) LazyFactory.create { DeviceCapability.isTransitionDisabled() } else null

    companion object

    // --- Interface implementations ---

    override fun getApiComponent(): ApiComponent {
        return this
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    fun getSelf(): StoryShootTransitionScene {
        return this
    }

    // --- Accessors for composed objects ---

    fun getCameraScene(): SceneHost {
        if (lazyMode < 0) {
            // lazyMode is read on every call, so it picks between the lazy value and the cache
            // each time.
            return sceneLazy!!.value
        }
        val cached = cameraScene
        if (cached != null) return cached
        // In cache mode the container is asked once, and later calls return the stored scene.
        val scene = getDiContainer().get(TikTokCameraBaseGroupScene::class.java, null)
        cameraScene = scene
        return scene
    }

    fun getCreativeModel(): CreativeModel {
        if (lazyMode < 0) {
            return creativeModelLazy!!.value
        }
        val cached = creativeModel
        if (cached != null) return cached
        val model = getShortVideoContext().creativeModel
        creativeModel = model
        return model
    }

    fun getShortVideoContext(): ShortVideoContext {
        if (lazyMode < 0) {
            return shortVideoContextLazy!!.value
        }
        val cached = shortVideoContextCache
        if (cached != null) return cached
        val ctx = getDiContainer().get(ShortVideoContext::class.java, null)
        shortVideoContextCache = ctx
        return ctx
    }

    private fun getStoryShootModel(): StoryShootModel {
        if (lazyMode < 0) {
            return storyShootModelLazy!!.value
        }
        val cached = storyShootModel
        if (cached != null) return cached
        val model = getCreativeModel().storyModel
        storyShootModel = model
        return model
    }

    // --- Lifecycle ---

    override fun onCreate() {
        super.onCreate()
        // Registers a StoryShootCaptureListener whose onCaptured calls captureCover on this scene.
        LifecycleBinder.bind(this) { StoryShootCaptureListener(this) }

        // These lookups may return null, which is why every later use of the three views is
        // null-safe.
        coverImageView = getCameraScene().findViewById(R.id.j6e) as SmartImageView?
        thumbnailView = getCameraScene().findViewById(R.id.u04)
        overlayView = getCameraScene().findViewById(R.id.uw1)

        // Must run after the view lookups, because it reads coverImageView and overlayView.
        startEnterTransition()
    }

    // --- Core methods ---

    /** Starts the enter transition, showing the cached cover while the camera starts */
    private fun startEnterTransition() {
        // Either early return skips every later step, including the delayed postponed-enter call
        // and the camera event binding.
        if (shouldSkipTransition()) return
        if (getStoryShootModel().fromPermissionRequestingActivity) return

        // This entry method uses up the first of the two calls fadeOutOverlays needs, so the next
        // call, such as the first camera time event, already hides the cover.
        if (getShortVideoContext().enterMethod == "story_fixed_icon") {
            fadeOutOverlays()
        }

        // Posted on every path past the early returns, so the postponed enter transition starts
        // after 2000 ms even when the image load or the helper never does it.
        MainHandler.postDelayed(2000L) {
            ActivityResolver.getActivity(this).startPostponedEnterTransition()
        }

        bindCameraEvents()

        val cover = coverImageView
        // The cover path needs both the cache file and the cover view; otherwise the shared
        // element transition starts right away.
        if (cacheFile != null && cover != null) {
            ViewVisibility2.show(cover)

            val model = getStoryShootModel()
            // Only mode 2 also shows the overlay, with a corner radius of 16.
            if (model.sharedElementTransitionMode == 2) {
                overlayView?.let { ViewVisibility2.show(it) }
                overlayView?.let { ViewCorners.setCornerRadius(it, 16) }
            }

            val width = getShortVideoContext().cameraComponentModel.mVideoWidth
            val height = getShortVideoContext().cameraComponentModel.mVideoHeight
            // The cover is laid out before the image request is made.
            applyCoverLayout(cover, width, height)

            val request = ImageLoader.load(cacheFile)
            request.into(cover)
            // These flags are set after into but before display, which starts the load.
            request.decodeSync = true
            request.skipFade = true
            request.display(object : ImageLoadCallback() {
                override fun onSuccess() {
                    // On success the layout is applied again 80 ms later.
                    scheduleCoverDisplay()
                }
            })
        } else {
            startSharedElementTransition(ActivityResolver.getActivity(this))
        }
    }

    /** Observes the camera event that fades out the cover */
    private fun bindCameraEvents() {
        // Each emission counts as one call to fadeOutOverlays; it is observed with this component
        // as the lifecycle owner.
        cameraApi?.getTimeEvent()?.observe(this) {
            fadeOutOverlays()
        }
    }

    /** Delayed cover display */
    private fun scheduleCoverDisplay() {
        // Nothing is scheduled when the cover view is null; after 80 ms the layout is redone with
        // the video size read at that moment.
        coverImageView?.let { view ->
            HandlerHook.viewPostDelay(view, Runnable {
                coverImageView?.let { cover ->
                    applyCoverLayout(
                        cover,
                        getShortVideoContext().cameraComponentModel.mVideoWidth,
                        getShortVideoContext().cameraComponentModel.mVideoHeight
                    )
                }
            }, 80L)
        }
    }

    /** Starts the shared element transition */
    fun startSharedElementTransition(activity: Activity) {
        // With false, shared elements are not drawn in the window overlay during the transition.
        activity.window.setSharedElementsUseOverlay(false)
        val helper = ExperimentManager.instance.getSharedElementHelper()
        // When the helper is null, only startPostponedEnterTransition below runs. The view array
        // can hold nulls, and the helper's completion callback counts as one fadeOutOverlays call.
        helper?.startTransition(
            activity,
            ArrayUtils.toList(arrayOf<View?>(coverImageView, overlayView)).toTypedArray(),
            getStoryShootModel().sharedElementTransitionMode,
            null
        ) {
            fadeOutOverlays()
        }
        activity.startPostponedEnterTransition()
    }

    override fun onPause() {
        super.onPause()
    }

    /** Captures a camera frame as cover, then invokes the callback */
    override fun captureCover(onCaptured: Function0<Unit>) {
        val startTime = System.currentTimeMillis()
        // Resetting the flag lets this capture's callback run once even after an earlier capture.
        transitionStarted.set(false)

        // This coroutine and the frame callback below both call showCapturedCover; whichever
        // reaches the flag first does the work, and the other returns at once.
        CoroutineLauncher.launch(coroutineScope) {
            showCapturedCover(startTime, onCaptured, null)
        }

        if (cameraApi == null) {
            showCapturedCover(startTime, onCaptured, null)
            return
        }

        // Sets the size requested for the captured frame; see computeSurfaceSize.
        val surfaceSize = computeSurfaceSize()
        cameraApi?.captureFrame(
            surfaceSize.width,
            surfaceSize.height,
            false,
            false,
            { bitmap: Bitmap? -> showCapturedCover(startTime, onCaptured, bitmap) },
            false
        )
    }

    /** Shows the captured cover and invokes the callback only once */
    private fun showCapturedCover(startTime: Long, onCaptured: Function0<Unit>, bitmap: Bitmap?) {
        // getAndSet makes sure onCaptured is invoked at most once per captureCover call.
        if (transitionStarted.getAndSet(true)) return
        // With a null bitmap, or when transitions are disabled, the view is left alone but the
        // callback still runs.
        if (bitmap != null && !shouldSkipTransition()) {
            coverImageView?.let { view ->
                applyCoverLayout(
                    view,
                    getShortVideoContext().cameraComponentModel.mVideoWidth,
                    getShortVideoContext().cameraComponentModel.mVideoHeight
                )
            }
            coverImageView?.setImageBitmap(bitmap)
            coverImageView?.let { ViewVisibility2.show(it) }
            scheduleCoverDisplay()
        }
        System.currentTimeMillis()
        onCaptured.invoke()
    }

    /** Fades out the overlays once called a second time */
    fun fadeOutOverlays() {
        // For example, the first call raises the counter to 1 and does nothing, and the second
        // raises it to 2 and starts both 100 ms fades.
        if (animationCounter.incrementAndGet() >= 2) {
            coverImageView?.let { view ->
                view.animate().alpha(0f).setDuration(100)
                    .setListener(ViewHideListener(view))
                    .start()
            }
            thumbnailView?.let { view ->
                view.animate().alpha(0f).setDuration(100)
                    .setListener(ViewHideListener(view))
                    .start()
            }
            // The overlay is hidden at once, without a fade.
            overlayView?.let { ViewVisibility2.hide(it) }
        }
    }

    /** Computes the capture size: 300 dp wide, with the video's aspect ratio */
    private fun computeSurfaceSize(): Size {
        // Height over width; for a 1080 by 1920 video this gives about 1.778.
        val aspectRatio = getShortVideoContext().cameraComponentModel.mVideoHeight.toFloat() /
            getShortVideoContext().cameraComponentModel.mVideoWidth

        val maxWidth = DpConverter.toPx(300)
        // If toPx(300) returns 900, the size is 900 by 1600 for that video.
        val maxHeight = (maxWidth.toFloat() * aspectRatio).toInt()
        return Size(maxWidth, maxHeight)
    }

    /** Fits the cover into the screen with the video's aspect ratio, centered */
    private fun applyCoverLayout(view: View, videoWidth: Int, videoHeight: Int) {
        val screenHeight = ScreenUtils.getScreenHeight(view.context)
        val screenWidth = ScreenUtils.getScreenWidth(view.context)
        // Width over height; for a 1080 by 1920 video this gives 0.5625.
        val videoAR = videoWidth.toFloat() / videoHeight

        val layoutHeight: Int
        val layoutWidth: Int
        // If the screen is relatively wider than the video, the cover fills the height and the
        // width is cut to fit; otherwise it fills the width. For a 1080 by 2400 screen, 0.45 is
        // not above 0.5625, so the width is 1080 and the height is 1080 / 0.5625 = 1920.
        if (screenWidth.toFloat() / screenHeight.toFloat() > videoAR) {
            layoutHeight = screenHeight
            layoutWidth = (screenHeight.toFloat() * videoAR).toInt()
        } else {
            layoutHeight = (screenWidth.toFloat() / videoAR).toInt()
            layoutWidth = screenWidth
        }

        // Equal margins center the cover; in the example above they are 0 horizontally and 240
        // vertically.
        val mX = (screenWidth - layoutWidth) / 2
        val mY = (screenHeight - layoutHeight) / 2

        val params = view.layoutParams
        // Views whose params are not FrameLayout params keep their layout unchanged.
        if (params is FrameLayout.LayoutParams) {
            params.width = layoutWidth
            params.height = layoutHeight
            params.setMargins(mX, mY, mX, mY)
            ViewUtils.setLayoutParams(view, params)
        }
    }

    /** Check if transition should be skipped (cached invalidState) */
    private fun shouldSkipTransition(): Boolean {
        // DeviceCapability.isTransitionDisabled is called at most once, through either the lazy
        // value or the nullable cache.
        if (lazyMode < 0) {
            return invalidStateLazy!!.value
        }
        val cached = invalidStateCache
        if (cached != null) return cached
        val result = DeviceCapability.isTransitionDisabled()
        invalidStateCache = result
        return result
    }

    // --- Nested class: ViewHideListener ---

    private class ViewHideListener(
        private val view: View
    ) : AnimatorListenerAdapter() {
        /**
         * Hides the view once its fade to zero alpha ends.
         */
        override fun onAnimationEnd(animation: Animator) {
            ViewVisibility2.hide(view)
        }
    }
}
