/*
 * Wraps the camera component as a screenshot source. captureScreenshot turns the callback-based
 * shotScreen into a suspending call and returns success or failure as a Result. startCamera and
 * stopCamera open and close the camera with the cameo record ids.
 */
package app.ui

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements [ScreenshotListener] -- operates the camera and takes screenshots.
 */
class ScreenshotCapturer(
    val camera: CameraApiComponent,
) : ScreenshotListener {

    /**
     * Every exception, including the one thrown for a nonzero return code, is caught by
     * runCatching and returned as a failure. Because runCatching also catches
     * CancellationException, a cancelled wait also comes back as a failed Result instead of
     * propagating.
     */
    override suspend fun captureScreenshot(
        request: ScreenshotRequest,
    ): Result<ScreenshotResult> = runCatching {
        // 1. Ensure output directory exists
        val outputPath = request.path
        // Missing parent directories are created first so the camera can write to the path; a path
        // with no parent skips this step.
        val parentDir = LocalFile(outputPath).parentFile
        if (parentDir != null && !parentDir.exists()) {
            parentDir.mkdirs()
        }

        // 2. Take the screenshot and wait for its return code
        val ret = suspendCancellableCoroutine<Int> { continuation ->
            (camera as CameraApiHolder).getPhotoConfig().shotScreen(
                path = request.path,
                imageSizeW = request.width,
                imageSizeH = request.height,
                watermarkScale = request.watermarkScale,
                shotFace = request.shotFace,
                shotCallback = ShotCallback(continuation),
                specifiedTimeMs = request.specifiedTimeMs,
            )
        }

        // 3. Check result and clean up on failure
        if (ret != 0) {
            FileCleaner.cleanSafely(LocalFile(request.path))
            // Any nonzero return code counts as failure: the file at the path is cleaned up before
            // the error is thrown, so a failed call returns no result.
            throw ScreenshotException("shotScreen failed ret=$ret")
        }

        // 4. Return screenshot result
        ScreenshotResult(
            path = request.path,
            width = request.width,
            height = request.height,
            sizeBytes = LocalFile(request.path).length(),
        )
    }

    override fun startCamera() {
        val control = CameraControl.openParams(
            OpenCameraId.OPEN_CAMERA_ID_RECORD_CAMEO,
            ShootMode.SHOOT,
        )
        camera.openCamera(control, enableShootMotion = true)
    }

    override fun stopCamera() {
        val control = CameraControl.closeParams(
            CloseCameraId.CLOSE_CAMERA_ID_RECORD_CAMEO,
            CloseReason.PAGE_INVISIBLE,
        )
        // The close uses the page-invisible reason and does not cancel a capture already in
        // progress.
        camera.closeCamera(cancelCapture = false, control = control)
    }
}
