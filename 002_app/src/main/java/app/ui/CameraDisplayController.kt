/*
 * Adapts the recording screen to its window and display. On initialize it sets up the window and
 * caches the video size. When asked to adjust the preview, it pushes a preview margin to the media
 * controller. It forwards configuration changes to the record service and, when allowed, to the
 * camera controller. previewProvider and shouldAdjustPreview are called again on each use, so they
 * reflect current state.
 */
package app.ui

import android.content.res.Configuration
import android.hardware.display.DisplayManager
import android.os.Build
import android.view.Display
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import camera.CameraApiComponent
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ui.TikTokCameraBaseGroupScene
import preview.PreviewSizeCache
import service.RecordServices

class CameraDisplayController(
    private val activity: HostActivity,
    private val shortVideoContext: ShortVideoContext,
    private val scene: TikTokCameraBaseGroupScene,
    private val previewProvider: () -> CameraApiComponent,
    private val shouldAdjustPreview: () -> Boolean,
) : RecordSceneDelegate, TouchEventListener, ConfigurationChangeListener, BackPressHandler {

    var displayManager: DisplayManager? = null
    var displayListener: DisplayRotationListener? = null
    var rotation: Int = 0

    override fun initialize() {
        val enterFromDM = shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
        // Auto reference is on only when enterFromDM is false and ShootConfigFlag is enabled.
        val useAutoRef = !enterFromDM && ShootConfigFlag.isEnabled()
        FeatureFlags61.configure(activity, useAutoRef)
        SceneContextHelper.setupWindow(activity)
        var width: Int
        var height: Int

        val cameraModel: CameraComponentModel = shortVideoContext.cameraComponentModel
        width = cameraModel.mVideoWidth
        height = cameraModel.mVideoHeight
        // Later preview sizing reads the context's video width and height from this shared cache.
        PreviewSizeCache.setVideoSize(width, height)
    }

    override fun shouldDeferCamera(): Boolean {
        // Defers only while no record scene exists and the camera is still pending; once a scene
        // exists this is always false.
        if (scene.getRecordScene() == null) {
            return shortVideoContext.isCameraPending()
        }
        return false
    }

    fun getDisplayRotation(): Int {
        // API 30 and later read the display from the activity, and older versions use the window
        // manager proxy; a null display gives rotation 0.
        val display: Display? = if (Build.VERSION.SDK_INT >= 30) {
            activity.display
        } else {
            WindowManagerProxy.getDefaultDisplay(
                activity.windowManager,
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPmgbI3ayjtq+wwhicuLioMQGfX20qa4867kgN1ZOc2EojF6H43ASjAZeE/Rznr98BZG5LtiYCRKU9QBlvduA7e1zurnWi+Kv7rFk1Irb5USGh4=",
                    null,
                ),
            )
        }
        if (display != null) {
            return display.rotation
        }
        return 0
    }

    override fun adjustPreview(isCameraReady: Boolean) {
        SceneContextHelper.setupWindow(activity)
        if (shortVideoContext.duetFromUser != null) return

        val window: Window? = activity.window
        // On API 28 and later, nothing is applied until the decor view exists and has root window
        // insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (window == null) return
            val decorView: View? = window.decorView
            if (decorView == null) return
            if (decorView.rootWindowInsets == null) return
        }

        val cameraApi = previewProvider()
        val mediaController = cameraApi.getRecorderApi().mediaController
        val previewLayoutParams = cameraApi.previewView.layoutParams as ViewGroup.MarginLayoutParams
        // Only the second margin value is computed, and the first is fixed at 0. The cast requires
        // the preview view's layout params to be MarginLayoutParams.
        mediaController.setPreviewMargin(0, PreviewMarginCalculator.calculate(previewLayoutParams, window, isCameraReady))
    }

    override fun dispatchTouchEvent(event: MotionEvent?) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only gesture starts are timestamped.
        if (event != null && event.action == 0) {
            shortVideoContext.actionDownTime = System.currentTimeMillis()
        }
    }

    override fun onBackPressed(): Boolean = true

    override fun onConfigurationChanged(configuration: Configuration?) {
        if (configuration == null) return

        val sessionHelper = RecordServices.provider.recordService()
        sessionHelper.notifyConfigurationChanged()

        val cameraApi = previewProvider()
        val shouldAdjust = shouldAdjustPreview()
        // Rotation updates need both the caller's predicate and the enableRotationUpdate config,
        // while the record service is notified on every non-null change.
        if (shouldAdjust) {
            if (CameraConfig.getInstance().enableRotationUpdate.invoke()) {
                cameraApi.getRecorderApi().cameraController.updateRotation(-1)
            }
        }
    }

    override fun release() {
    }

    override fun getSceneExtension(): SceneExtension? {
        return null
    }

    override fun onPreviewStateChanged(isCameraReady: Boolean) {
    }
}
