/*
 * Plays a recorded video as a preview inside the camera's FrameLayout container, driven by the
 * states collected from profileRecordApi.draftFlow after onCreate. PreviewStarted plays its video
 * path and adds a transparent-to-black gradient overlay. PreviewShown only adds the overlay.
 * PreviewStopped and DefaultConfig4 release the player and remove the overlay. onStart and onStop
 * resume or pause playback while the state is PreviewStarted or PreviewShown. previewPlaying
 * exposes the playing flag, and playerMode chooses between a lazily created player and one stored
 * in a field.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileRecordPreviewComponent(
    override val diContainer: DiContainer,
) : BaseComponent<PreviewApi3>(), DiContainerOwner, PreviewApi3 {

    /**
     * Used only when playerMode is zero or positive; otherwise the player comes from playerLazy.
     */
    private var player: VideoPlayer? = null
    private var overlayView: View? = null
    /**
     * Lets startVideoPreview skip a request for the path that is already set. stopVideoPreview
     * clears it, so the same path can be started again afterwards.
     */
    private var currentVideoPath: String? = null
    private var playRequest: MediaSourceConfig? = null
    private val playerMode: Int = FeatureFlags.playerMode
    val profileRecordApi: ProfileRecordRecordControlApi by diContainer.inject()
    private val cameraApiComponent: CommonCameraApiComponent by diContainer.inject()

    private val previewPlayingState = MutableStateFlow(false)
    override val previewPlaying: StateFlow<Boolean> = previewPlayingState

    /**
     * Built only for a negative playerMode, and null otherwise. playerValue checks the same
     * condition before it reads the lazy value.
     */
    private val playerLazy: Lazy<VideoPlayer>? = if (playerMode < 0) lazy {
        AppSettingsManager2.getInstance().createPlayer(
            PlayerOptions().apply {
                useCache = true
            }
        )
    } else null
    /**
     * For example, a playerMode of -1 returns the single lazy player, while 0 creates the player
     * field on first access and reuses it after that. Either branch creates a player if none
     * exists yet, including when it is first reached from stopVideoPreview.
     */
    val playerValue: VideoPlayer
        get() {
            return if (playerMode < 0) {
                playerLazy!!.value
            } else {
                if (player == null) {
                    player = AppSettingsManager2.getInstance().createPlayer(
                        PlayerOptions().apply {
                            useCache = true
                        }
                    )
                }
                player!!
            }
        }

    override fun onCreate() {
        super.onCreate()

        // 监听预览状态
        startLifecycleObserver()
    }

    override fun onDestroy() {
        super.onDestroy()

        // 停止预览，释放资源
        stopVideoPreview()
        removeOverlay()
    }

    override fun onStart() {
        super.onStart()
        // Any other draft state leaves the player untouched.
        if (profileRecordApi.draftFlow.value is PreviewStarted || profileRecordApi.draftFlow.value is PreviewShown) {
            playerValue.resume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (profileRecordApi.draftFlow.value is PreviewStarted || profileRecordApi.draftFlow.value is PreviewShown) {
            playerValue.pause()
        }
    }

    // 监听预览状态变更
    private fun startLifecycleObserver() {
        // Collection is tied to the lifecycle scope, and each emitted state is passed to
        // onPreviewStateChanged.
        lifecycleScope.launch {
            profileRecordApi.draftFlow.collect { state ->
                onPreviewStateChanged(state)
            }
        }
    }

    fun addOverlay() {
        // Makes repeated calls harmless: there is never more than one overlay at a time.
        if (overlayView != null) {
            return
        }
        val parent = cameraApiComponent.photoConfig.viewFunction.view
        if (parent is FrameLayout) {
            // 添加渐变色遮罩
            val overlay = cameraApiComponent.overlayView
            val height = overlay.height
            // Before layout the reference view's height is 0. The call is posted to the view and
            // retried until the height is positive.
            if (height <= 0) {
                // 延迟到布局稳定
                HandlerHook.viewPost(overlay) {
                    addOverlay()
                }
                return
            }
            overlayView = View(parent.context).apply {
                background = GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(Color.TRANSPARENT, Color.BLACK),
                )
            }
            // For example, with a reference height of 400 and a bottom of 1000, the overlay is 200
            // tall with a topMargin of 800, so it covers the lower half of the reference view and
            // ends at its bottom edge.
            parent.addView(
                overlayView,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height / 2
                ).apply {
                    topMargin = overlay.bottom - (height / 2)
                }
            )
        }
    }

    /**
     * Detaches the overlay from any ViewGroup parent and clears the field, so addOverlay can
     * create a new one.
     */
    private fun removeOverlay() {
        (overlayView?.parent as? ViewGroup)?.removeView(overlayView)
        overlayView = null
    }

    // 开始预览
    private fun startVideoPreview(videoPath: String) {
        // A different path first stops and releases the current playback before the new source is
        // built.
        if (currentVideoPath == videoPath) return
        // Any exception thrown during setup, including the require below, is caught and logged by
        // onFailure.
        runCatching {
            stopVideoPreview()
            currentVideoPath = videoPath
            val requestParams = PlayRequestParams()
            requestParams.requestId = "id_record_preview_video"
            val sourceBuilder = VideoSourceBuilder(requestParams)
            sourceBuilder.setSourcePath(videoPath)
            sourceBuilder.videoEnableTranscode = 0
            val videoSource = sourceBuilder.build().create()
            videoSource.videoModel.format = "mp4"
            val sourceParams = videoSource.params
            sourceParams.videoSource = videoSource
            playRequest = PlayRequestBuilder(sourceParams).build()
            val parent = cameraApiComponent.photoConfig.viewFunction.view
            // require throws IllegalArgumentException when the container is not a FrameLayout or
            // the request is null.
            require(parent is FrameLayout && playRequest != null) {
                "startVideoPreview, playRequest is null or container($this) is not FrameLayout"
            }

            playerValue.run {
                attachView(PlayerViewAdapter(parent))
                parent.findViewWithTag<View>(VIDEO_VIEW_TAG)?.let {
                    ViewTagHelper.attach(it, parent)
                }

                // The listener is added before setRequest, so it receives callbacks for this
                // request.
                addListener(playerListener)

                setRequest(playRequest)
            }

            previewPlayingState.value = true
            CameoLogger.i("ProfileRecordPreviewComponent", "startVideoPreview, videoPath: $videoPath")
        }.onFailure {
            previewPlayingState.value = true
            CameoLogger.e(
                "ProfileRecordPreviewComponent",
                "startVideoPreview, videoPath: $videoPath",
                it
            )
        }
    }

    /**
     * The listener is removed before release. The playing flag, path and request are then reset,
     * so the next start rebuilds everything.
     */
    private fun stopVideoPreview() {
        playerValue.run {
            removeListener(playerListener)
            release()
        }
        previewPlayingState.value = false
        currentVideoPath = null
        playRequest = null
    }

    /**
     * Only onComplete does anything: it calls reinit on the player. The other callbacks are empty.
     */
    private val playerListener = PlayerListener(
        onPlaying = { _playerInfo ->

        },
        onComplete = {
            playerValue.reinit()
        },
        onError = { _playerInfo, error ->

        },
        onRelease = { _playerInfo, oldRequest ->

        }
    )

    override val apiComponent: ApiComponent
        get() = asApiComponent()

    override fun asApiComponent(): PreviewApi3 {
        return this
    }


    /**
     * PreviewStopped and DefaultConfig4 are handled the same way.
     */
    fun onPreviewStateChanged(newState: RecordState4) {
        when (newState) {
            is PreviewStarted -> {
                startVideoPreview(newState.videoPath)

                // 添加渐变色遮罩
                addOverlay()
            }

            is PreviewShown -> {
                addOverlay()
            }

            is PreviewStopped -> {
                stopVideoPreview()

                // 移除渐变色遮罩
                removeOverlay()
            }

            is DefaultConfig4 -> {
                stopVideoPreview()

                // 移除渐变色遮罩
                removeOverlay()
            }

        }
    }

    companion object {
        private const val VIDEO_VIEW_TAG = "VIDEO_VIEW_TAG"
    }
}
