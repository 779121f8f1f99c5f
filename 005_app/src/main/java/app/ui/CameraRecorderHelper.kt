/*
 * Builds the camera capture and recorder used by a visual search take-photo screen and wraps them
 * in a CameraSession. createSession runs SDK warm-up and guard setup, then createCameraCapture,
 * then createRecorder, which needs the finished capture. Both creators receive the same
 * AtomicReference, which stays null until createSession fills it at the very end. If the capture
 * cannot be built, or the recorder fails after a capture exists, createSession calls LJIJI on the
 * capture and returns null.
 */
package app.ui

import android.app.Application
import android.content.Context
import android.os.Build
import com.bytedance.bpea.basics.Cert
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.pages.visualsearch.takephoto.vm.VisualSearchTakePhotoVM
import com.ss.android.ugc.aweme.services.privacy.ICreativeCertService
import com.ss.android.ugc.aweme.vision.IPhotoSearchService
import com.ss.android.vesdk.VEAudioEncodeSettings
import com.ss.android.vesdk.VECameraCapture
import com.ss.android.vesdk.VECameraSettings
import com.ss.android.vesdk.VEPreviewSettings
import com.ss.android.vesdk.VERecorder
import java.util.concurrent.atomic.AtomicReference

/**
 * 相机/录制器相关工具
 */
object CameraRecorderHelper {

    /**
     * Resolves a files directory and makes sure a ve_test folder exists under it, then passes that
     * folder's absolute path to VERecorder. The engine listener is attached first, and the
     * preview, video and audio settings are applied together in one LJIIJJI call.
     */
    fun createRecorder(
        context: Context,
        capture: VECameraCapture,
        playerStateRef: AtomicReference<CameraSession?>,
    ): VERecorder {
        // Get context's file path
        var dir = FilesDirCache.dir
        // The cached directory is reused only while FilesDirCache reports ready; otherwise it is
        // read again from the context.
        if (dir == null || !FilesDirCache.ready) {
            try {
                FilesDirCache.dir = context.filesDir
            } catch (e: Throwable) {
                // If reading filesDir from the given context throws, the application is read by
                // reflection from ActivityThread's mInitialApplication field. If that also yields
                // nothing, a Throwable is thrown that carries the first error's message and
                // AppContextHolder.describe().
                var applicationContext: Context? = null
                try {
                    val activityThreadClass = Class.forName("android.app.ActivityThread")
                    val activityThread = activityThreadClass
                        .getDeclaredMethod("currentActivityThread")
                        .invoke(null)
                    val mInitialApplicationField = activityThreadClass
                        .getDeclaredField("mInitialApplication")
                    mInitialApplicationField.isAccessible = true
                    val initialApplication = mInitialApplicationField
                        .get(activityThread)
                    if (initialApplication is Application) {
                        applicationContext = initialApplication.applicationContext
                        println("Application context obtained through ActivityThread: $applicationContext")
                    } else {
                        println("Error: mInitialApplication is not an instance of Application")
                    }
                } catch (e: Exception) {
                    println("Error: ${e.message}")
                }
                if (applicationContext == null) {
                    throw Throwable("${e.message}:${AppContextHolder.describe()} applicationContext is null")
                }
                FilesDirCache.dir = applicationContext.filesDir
                // Besides caching its files directory, the recovered application context is stored
                // in AppContextHolder.
                AppContextHolder.set(applicationContext)
            }
            dir = FilesDirCache.dir
        }
        // Set Resource Path
        val resPath = LocalFile(dir, "ve_test")
        // mkdirs also creates any missing parent folders.
        if (!resPath.exists() || !resPath.isDirectory()) {
            resPath.mkdirs()
        }

        val previewBuilder = VEPreviewSettings.Builder()
        // QR code graph mode is chosen when either check passes.
        if (CameraFeatureCheck.check() || CameraPermissionCheck.check()) {
            previewBuilder.setGraphMode(GraphMode.QR_CODE_GRAPH)
        }
        // The same experiment flag also picks the camera facing and capture size in
        // createCameraCapture.
        if (CameraExperiments.enabled.value) {
            previewBuilder.optFirstFrame(true)
        }
        val previewSettings: VEPreviewSettings = previewBuilder.build()

        var recorderSdkPath = resPath.getAbsolutePath()
        CameraLookVeUtils.resolveSurface(context)
        val recorder = VERecorder(recorderSdkPath)
        // The listener gets the shared session reference, which is still null at this point;
        // createSession fills it only after this method returns.
        recorder.LIZ(RecorderEngineListener(playerStateRef, recorder, capture))
        val videoSettings = EncodeSettingsCallback(1).build()
        val audioSettings: VEAudioEncodeSettings = VEAudioEncodeSettings.Builder()
            .Build()

        recorder.LJIIJJI(null, videoSettings, audioSettings, previewSettings)
        return recorder
    }

    /**
     * Preview size comes from the photo search service when it reports one. Otherwise OnePlus
     * devices get a fixed 720x1280 and all others the canvas size. For example, a OnePlus with no
     * service size and a 1080x2400 canvas previews at 720x1280.
     */
    fun createCameraCapture(
        context: Context,
        canvasW: Int,
        canvasH: Int,
        vm: VisualSearchTakePhotoVM,
        playerStateRef: AtomicReference<CameraSession?>,
    ): VECameraCapture {
        var photoSearchService = pluggableSpi(IPhotoSearchService::class.java)
        val size = photoSearchService?.getCameraSize()
        // BRAND is lowercased first, so any casing of oneplus matches.
        val (previewW, previewH) = size ?: if ("oneplus" == Build.BRAND.lowercase()) {
            Pair(720, 1280)
        } else {
            Pair(canvasW, canvasH)
        }
        val cameraSettingsBuilder = VECameraSettings.Builder()
        cameraSettingsBuilder.setCameraType(VECameraSettings.CAMERA_TYPE.TYPE2)

        // The map holds a single entry, whose value is null when the cert service is unavailable.
        val privacyCertMap: MutableMap<CameraCertType?, Cert?> = HashMap<CameraCertType?, Cert?>()
        privacyCertMap.put(
            CameraCertType.EXCEPTION_CLOSE_CAMERA,
            pluggableSpi(ICreativeCertService::class.java)?.getExceptionCloseCameraCert()
        )
        cameraSettingsBuilder.setCameraPrivacyCertMap(privacyCertMap)
        cameraSettingsBuilder.setPreviewSize(previewW, previewH)

        // With the experiment off, the back camera is used and no capture size is set. With it on,
        // the wide-angle camera is used, and the capture size follows the service size when there
        // is one.
        if (!CameraExperiments.enabled.value) {
            cameraSettingsBuilder
                .setCameraFacing(VECameraSettings.CAMERA_FACING_ID.FACING_BACK)
        } else {
            if (size != null) {
                cameraSettingsBuilder
                    .setCaptureSize(size.first, size.second)
            }
            cameraSettingsBuilder
               .setCameraFacing(VECameraSettings.CAMERA_FACING_ID.FACING_WIDE_ANGLE)
        }
        val cameraSettings = cameraSettingsBuilder.build()
        val veCameraCapture = VECameraCapture()
        // Both listeners are assigned before LJJJJLI receives the surface and settings.
        veCameraCapture.LLJJIJIL = CameraReadyListener(veCameraCapture, vm)
        veCameraCapture.LLJJIJIIJIL = CaptureSessionListener(playerStateRef)
        veCameraCapture.LJJJJLI(CameraLookVeUtils.resolveSurface(context), cameraSettings)
        return veCameraCapture
    }

    fun createSession(
        context: Context,
        canvasW: Int,
        canvasH: Int,
        vm: VisualSearchTakePhotoVM,
    ): CameraSession? {
        val playerStateRef = AtomicReference<CameraSession?>(null)
        val captureResult = runCatching {
            // Guard and SDK setup run inside the same runCatching, so an exception there also
            // makes createSession return null.
            BpeaGuard.start()
            SDKInit.getInstance().warmUp()
            BpeaGuard.setType(7)
            BpeaGuard.setListener(NoopLogListener, true)
            createCameraCapture(context, canvasW, canvasH, vm, playerStateRef)
        }
        val capture = captureResult.getOrNull() ?: return null

        val recorderResult = runCatching { createRecorder(context, capture, playerStateRef) }
        val recorder = recorderResult.getOrNull()
        if (recorder == null) {
            // Any error from LJIJI is swallowed, so null is still returned.
            runCatching { capture.LJIJI() }
            return null
        }

        val playerState = CameraSession(recorder, capture)
        // The session is published only now, so any reader of the reference before this point gets
        // null.
        playerStateRef.set(playerState)
        return playerState
    }
}
