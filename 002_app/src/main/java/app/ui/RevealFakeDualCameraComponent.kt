/*
 * Runs a reveal-style dual capture: a shoot click hides the fake-camera controls, grabs one frame,
 * switches the camera, and on the first switch event grabs a second frame, which is shown as a
 * rounded snapshot image in the reused surface's FrameLayout. Camera-type views are sized to
 * 288×384 dp and offset below and beside the camera rect, and get a short-lived Compose hint
 * overlay. isFakeCameraHidden blocks repeat shots until showFakeCamera clears it. previewLayout,
 * filled by setUpPreviewLayoutIfNeeded, decides the size and corners of later snapshots. Step
 * state is read and reset through diContainerWrapper.stateLazy.
 */
package app.ui

import android.app.Activity
import android.graphics.Bitmap
import android.view.Gravity
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import com.bytedance.als.extensions.LIZIZ
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import component.UiComponent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import recorder.CameraApiComponent

// 雙相機
class RevealFakeDualCameraComponent(
    parentScene: ParentScene,
    diContainer: DiContainer,
) : UiComponent<SceneView, RevealFakeDualCameraFragment, RevealFakeDualCameraState, RevealFakeDualCameraActions>(parentScene),
    SceneView,
    DiContainerOwner {

    val diContainerWrapper = DiContainerWrapper(diContainer)
    override val diContainer: DiContainer = diContainer
    private val changeCameraSpecApi: ChangeCameraSpecApiComponent by di(diContainer, ChangeCameraSpecApiComponent::class.java, null)
    val cameraApi: CameraApiComponent by di(diContainer, CameraApiComponent::class.java, null)
    private val reuseSurfaceApi: ReuseSurfaceApiComponent? by optionDi(diContainer, ReuseSurfaceApiComponent::class.java, null)
    private val cameraLayoutBridge: CameraViewLayoutBridgeApiComponent by di(diContainer, CameraViewLayoutBridgeApiComponent::class.java, null)
    val activity: Activity by di(diContainer, Activity::class.java, null)
    private val shortVideoContext: ShortVideoContext by di(diContainer, ShortVideoContext::class.java, null)
    private val cameraViewControl: CameraViewControlBridge by di(diContainer, CameraViewControlBridge::class.java, null)

    /**
     * Read once at construction. Negative values route getFakeDualCamera through cameraLazy, and
     * other values through the fakeDualCamera cache.
     */
    private val mode = FakeDualCameraSetting.value

    private val cameraLazy: Lazy<EditorHost5>? =
        if (mode < 0) lazy { EditorHost5(activity as HostActivity, diContainer) } else null

    private val shootTabApi: ShootTopAndBottomRootApiComponent by di(diContainer, ShootTopAndBottomRootApiComponent::class.java, null)
    private val socialCameraApi: SocialCameraApiComponent by di(diContainer, SocialCameraApiComponent::class.java, null)

    override val viewStateFactory: () -> RevealFakeDualCameraState = { RevealFakeDualCameraState() }

    override val presenterFactory: () -> RevealFakeDualCameraActions = { RevealFakeDualCameraActions(diContainer) }

    // 是否隱藏假相機
    private var isFakeCameraHidden = false

    // 用來裝載出來的照片或影片的佈局參數與圓角
    private var previewLayout: Pair<FrameLayout.LayoutParams, Float>? = null

    // 攝影機
    private var fakeDualCamera: EditorHost5? = null

    // 攝影機的 View 移到前面前的 z
    private var savedZ = 0f

    companion object {
        private val BUTTON_SIZE = 77f
        private val BUTTON_MARGIN = 14f
        /**
         * Multiplying a DpSize scales both sides, so this is 288 × 384 dp.
         */
        private val PREVIEW_SIZE = DpSize(144.dp, 192.dp) * 2f

        private val REVEAL_SMALL_TAG = StageTag.REVEAL.getTag() + "Small"
    }

    /**
     * Flow: the guard stops repeat taps, the first frame goes into state, the camera is switched,
     * and a one-shot observer then triggers startCapture for the second frame.
     */
    override fun onClickShoot() {
        if (isFakeCameraHidden) {
            return
        }
        resetStep()
        // The facing is recorded before switchCamera runs, so it names the camera the first frame
        // comes from.
        shortVideoContext.creativeModel.storyModel
            .setRevealCameraMode(if (socialCameraApi.getUseFrontCamera().value as Boolean) "front" else "back")
        // Sets the guard flag, so any further clicks return early until showFakeCamera runs.
        hideFakeCamera()
        show()
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = captureFrame(false) ?: return@launch
            setState { copy(bitmap = bitmap) }
            // Repositions the live camera view into the small preview slot before the switch, so
            // the switched feed appears there.
            updateViewMargins(cameraApi.getCameraView())
            cameraApi.switchCamera(
                false,
                RecordControlEnum.from(RecordCameoOpenAction.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
                "reveal_story_auto",
            )
            // 只接收一次切換相機後的事件
            val event = cameraApi.getCameraSwitchEvent()
            // The wrapper below forwards the first value to this observer and then unregisters
            // itself, so a later switch event cannot start a second capture.
            val observer = Observer<Any?> { startCapture() }
            event.LIZ(
                this@RevealFakeDualCameraComponent,
                object : Observer<Any?> {
                    override fun onChanged(value: Any?) {
                        observer.onChanged(value)
                        event.removeObserver(this)
                    }
                },
            )
        }
    }

    /**
     * Second half of the shot: it captures in photo mode (3:4) and overlays the result. A null
     * frame adds nothing.
     */
    fun startCapture() {
        CoroutineScope(Dispatchers.Main).launch {
            val bitmap = captureFrame(true) ?: return@launch
            addSnapshotView(bitmap)
        }
    }

    /**
     * Steps are kept in the shared state from diContainerWrapper, not in this component's view
     * state.
     */
    override fun getCurrentStep(): Int = diContainerWrapper.stateLazy.value.getCurrentStep()

    override fun resetStep() {
        diContainerWrapper.stateLazy.value.reset()
    }

    override suspend fun collectCameraState(vws: RevealStepCollector) {
        diContainerWrapper.stateLazy.value.collectCameraState(vws)
    }

    /**
     * 擷取相機畫面並轉成 Bitmap，失敗時回傳 null
     */
    suspend fun captureFrame(isPhotoMode: Boolean): Bitmap? =
        try {
            // captureFrames returns a pair of deferreds. Only the first one is awaited, and the
            // preview deferred is ignored.
            val (frameDeferred, previewDeferred) =
                getFakeDualCamera().captureFrames(
                    shortVideoContext,
                    false,
                    null,
                    if (isPhotoMode) CameraRatio.RATIO_3_4 else null,
                )
            // The awaited result is itself a pair, and only its first element, the Bitmap, is
            // returned.
            frameDeferred.await().first
        } catch (e: Exception) {
            // Any Exception from creating the camera, capturing or awaiting is reported, and the
            // caller then sees null.
            ErrorReporter.logException(e)
            null
        }

    override fun setPanelEnabled(enable: Boolean) {
        if (enable) {
            show()
        } else {
            hide()
        }
    }

    /**
     * Add snapshot view
     */
    fun addSnapshotView(bitmap: Bitmap) {
        // reuseSurfaceApi is optional. If it is absent, or the surface's parent is not a
        // FrameLayout, no view is added.
        val parent = reuseSurfaceApi?.getSurfaceView()?.parent

        if (parent is FrameLayout) {
            val snapshotView = AppCompatImageView(parent.context)
            try {
                snapshotView.setImageBitmap(bitmap)
            } catch (e: Exception) {
                // 設置失敗時保留空白圖片
            }

            snapshotView.scaleType = ImageView.ScaleType.CENTER_CROP

            // Copies the stored params so the snapshot never shares a LayoutParams instance with
            // the camera view. Without a stored layout, the defaults are used.
            val params = previewLayout?.first?.let { FrameLayout.LayoutParams(it) }
                ?: DefaultCameraLayoutParams.create(parent.context)

            ViewUtils.assignLayoutParams(snapshotView, params)

            // 設置 border
            ViewBorder.setCornerRadius(snapshotView, previewLayout?.second ?: DimenUtils.dpToPx(20f as Number))

            parent.addView(snapshotView)
        }
    }

    /**
     * 提升 ViewZ 到最上層
     */
    fun raiseViewZ(view: View) {
        // The previous z is stored in savedZ before the view is pushed above its siblings with
        // 999.
        savedZ = view.z
        view.z = 999f
    }

    /**
     * 接收即将显示的View，立即调整位置
     */
    override fun showView(view: View) {
        updateViewMargins(
            view = view,
        )

        // Only camera-surface views get the switch-camera hint. The overlay itself is positioned
        // with updateViewMargins, which does not add a second overlay.
        if (view is SurfaceView || view is TextureView) {
            addPreviewOverlay(view)
        }
    }

    /**
     * 依相機佈局區域更新 View 的大小與邊距
     */
    fun updateViewMargins(
        view: View,
    ) {
        // The cast assumes the bridge always holds a Rect. The margins below are offsets from its
        // edges.
        val cameraRect = cameraLayoutBridge.getCameraViewRect().value as Rect

        // Example: with cameraRect.top = 100 and dpToPx(77) giving 154, marginTop is 254.
        val marginTop = cameraRect.top.toInt() + DensityUtils.roundPx(DimenUtils.dpToPx(BUTTON_SIZE))

        val marginLeft: Int
        val marginRight: Int

        // In RTL, the button margin is added on the right. In LTR, it is added on the left. The
        // bottom margin is always 0.
        if (view.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            marginLeft = cameraRect.left.toInt()
            marginRight = cameraRect.right.toInt() + DensityUtils.roundPx(DimenUtils.dpToPx(BUTTON_MARGIN))
        } else {
            marginLeft = DensityUtils.roundPx(DimenUtils.dpToPx(BUTTON_MARGIN)) + cameraRect.left.toInt()
            marginRight = cameraRect.right.toInt()
        }

        // The size and corner radius are only applied when the parent is a FrameLayout. Otherwise
        // the view is left as it is.
        if (view.parent is FrameLayout) {
            val params = FrameLayout.LayoutParams(
                DensityUtils.roundPx(DimenUtils.dpToPx(PREVIEW_SIZE.width.value as Number)),
                DensityUtils.roundPx(DimenUtils.dpToPx(PREVIEW_SIZE.height.value as Number)),
            )

            params.setMargins(marginLeft, marginTop, marginRight, 0)

            ViewUtils.replaceLayoutParams(view, params)
            // 設置 border
            ViewBorder.setCornerRadius(view, DimenUtils.dpToPx(40f))
        }
    }

    /**
     * Returns null unless the container is a ViewGroup whose children 0 and 1 are ImageViews that
     * both have drawables.
     */
    fun captureSnapshot(containerView: View): Bitmap? {
        if (containerView !is ViewGroup) {
            return null
        }

        // 取出容器的兩個 ImageView
        val currentView = containerView.getChildAt(0) as? ImageView ?: return null
        val nextView = containerView.getChildAt(1) as? ImageView ?: return null

        val currentDrawable = currentView.drawable ?: return null
        val nextDrawable = nextView.drawable ?: return null

        // The two drawables are swapped only for the capture, so the bitmap shows the opposite
        // arrangement from what is on screen. Any exception yields null.
        return try {
            // 暫時交換 ImageView 內容
            currentView.setImageDrawable(nextDrawable)
            nextView.setImageDrawable(currentDrawable)

            // 截取容器的 Bitmap
            val bitmap = ViewBitmapCapture.capture(containerView)

            // 還原原本的 Drawable
            currentView.setImageDrawable(currentDrawable)
            nextView.setImageDrawable(nextDrawable)

            bitmap
        } catch (e: Exception) {
            null
        }
    }

    fun startPreviewCapture(bitmapItem: View) {
        // If the launched coroutine fails with an uncaught exception, the fake camera controls and
        // shoot tab come back.
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> showFakeCamera() }
        CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            captureSnapshot(bitmapItem)?.let { addSnapshotView(it) }
        }
    }

    fun setUpPreviewLayoutIfNeeded(view: View) {
        // This must run before addSnapshotView for snapshots to copy the camera view's layout and
        // radius. It also restyles the given view.
        previewLayout = computePreviewLayout(view)
    }

    fun layoutPreviewImage(view: RoundCornerView) {
        val params = FrameLayout.LayoutParams(
            DensityUtils.roundPx(DimenUtils.dpToPx(PREVIEW_SIZE.width.value as Number)),
            DensityUtils.roundPx(DimenUtils.dpToPx(PREVIEW_SIZE.height.value as Number)),
        )
        // The margins set below are relative (start, top), so the preview keeps to the leading
        // corner in both layout directions.
        params.gravity = Gravity.TOP or Gravity.START
        LayoutParamsUtils.setMarginsRelative(
            params,
            view.context,
            DensityUtils.roundPx(DimenUtils.dpToPx(BUTTON_MARGIN)),
            DensityUtils.roundPx(DimenUtils.dpToPx(BUTTON_SIZE)),
            0,
        )
        // The view is reset before the new params and the 40 dp corners are applied.
        ViewResetHelper.reset(view)
        view.layoutParams = params
        view.setRoundCorners(CornerUtils.dpToPx(40f))
    }

    fun resetCameraPreview() {
        val parent = reuseSurfaceApi?.getSurfaceView()?.parent
        // Drops the z that addPreviewOverlay raised on the surface's parent.
        if (parent is ViewGroup) {
            parent.z = 0f
        }
        cameraApi.switchCamera(
            false,
            RecordControlEnum.from(RecordCameoOpenAction.SWITCH_CAMERA_TOOL_BAR_DEFAULT, null),
            "reveal_story_auto",
        )
        // Goes back to 9:16 video. The two tags are passed in the reverse order from
        // switchToPhotoRatio.
        changeCameraSpecApi.changeCameraSpec(
            CameraSpecFactory.create(RevealMode.VIDEO_MODE, CameraRatio.RATIO_9_16, false),
            REVEAL_SMALL_TAG,
            StageTag.REVEAL.getTag(),
            CameraSpecChangeReason.TAB_CHANGED,
        )
    }

    fun switchToPhotoRatio() {
        // Sets the 3:4 ratio that matches the photo-mode capture in startCapture.
        changeCameraSpecApi.changeCameraSpec(
            CameraSpecFactory.create(RevealMode.VIDEO_MODE, CameraRatio.RATIO_3_4, false),
            StageTag.REVEAL.getTag(),
            REVEAL_SMALL_TAG,
            CameraSpecChangeReason.TAB_CHANGED,
        )
    }

    private fun hideFakeCamera() {
        isFakeCameraHidden = true
        // Hides the fake camera controls and the shoot tab together. showFakeCamera undoes both.
        cameraViewControl.setControlState(FakeCameraState(false))
        shootTabApi.setShootTabVisible(false)
    }

    fun showFakeCamera() {
        isFakeCameraHidden = false
        cameraViewControl.setControlState(FakeCameraState(true))
        shootTabApi.setShootTabVisible(true)
    }

    /**
     * 在相機預覽上加上切換相機的提示
     */
    private fun addPreviewOverlay(view: View) {
        val parent = view.parent as? FrameLayout ?: return
        val context = parent.context

        // A facing value of 1 is treated as the front camera, which decides the arrow direction in
        // the hint.
        val isFrontCamera = cameraApi.getCameraFacing() == 1

        val overlay = ComposeView(context)
        overlay.setContent {
            Box(
                modifier = Modifier.padding(12.dp),
            ) {
                Text(
                    text =
                        if (isFrontCamera) {
                            "轉相機  前 -->> 後"
                        } else {
                            "轉相機  後 -->> 前"
                        },
                    fontSize = 16.sp,
                    color = Color.White,
                )
            }
        }
        parent.addView(overlay)
        updateViewMargins(overlay)
        // Raises the parent's z in a runnable passed with 500 ms. resetCameraPreview later sets it
        // back to 0.
        this.LIZIZ(500L, Runnable { raiseViewZ(parent) })
        // Hides the hint through HandlerHook with 2000 ms, so it shows for about two seconds.
        HandlerHook.viewPostDelay(overlay, Runnable { overlay.visibility = View.GONE }, 2000L)
    }

    private fun computePreviewLayout(view: View): Pair<FrameLayout.LayoutParams, Float> {
        // Falls back to default params when the camera view's params are not FrameLayout params.
        val cameraParams = cameraApi.getCameraView().layoutParams as? FrameLayout.LayoutParams
            ?: DefaultCameraLayoutParams.create(view.context)

        // The radius comes from the camera view's border provider when it has one, otherwise 20
        // dp.
        val cameraBorder =
            (cameraApi.getCameraView().outlineProvider as? ViewBorderProvider)?.radius
                ?: DimenUtils.dpToPx(20f)

        ViewUtils.replaceLayoutParams(
            view,
            FrameLayout.LayoutParams(cameraParams),
        )

        ViewBorder.setCornerRadius(view, cameraBorder)
        // Returns the camera's own params object. addSnapshotView copies it before use.
        return Pair(cameraParams, cameraBorder)
    }

    /**
     * get EditorHost5 instance based on mode
     */
    private fun getFakeDualCamera(): EditorHost5 {
        // In this mode the lazy instance is created on first use, and cameraLazy is non-null
        // whenever mode < 0.
        if (mode < 0) {
            return cameraLazy!!.value
        }
        // Other modes create the host on the first call and reuse it afterwards.
        var camera = fakeDualCamera
        if (camera == null) {
            camera = EditorHost5(activity as HostActivity, diContainer)
            fakeDualCamera = camera
        }
        return camera
    }
}
