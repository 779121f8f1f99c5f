package com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.ActionFlag
import app.ui.BottomSheetBuilder
import app.ui.CaptureResult2
import app.ui.SelfieCameraHelper
import app.ui.SelfieCaptureResultLambda
import app.ui.SelfieManualCaptureResultLambda
import app.ui.SelfieScanNegativeButtonInit
import app.ui.SelfieScanPrimaryButtonInit
import app.ui.SelfieScanResetAction
import app.ui.SelfieScanRetryButtonInit
import app.ui.SelfieScanTextStyler
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionRequest
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.VeritasSelfieRouteArg
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/** The selfie step of verification: takes a selfie with the front camera, uploads it and closes the session's step. */
class VeritasSelfieScanFragment : Fragment() {
    @JvmField
    var routeArg: VeritasSelfieRouteArg? = null

    @JvmField
    var sessionId: String? = null

    /** Whether the page takes pictures. */
    @JvmField
    var scanActive = true

    /** The selfies taken, their face points, and the server's keys of the uploaded ones. */
    @JvmField
    val frames = ArrayList<Bitmap>()

    @JvmField
    val points = ArrayList<PointF>()

    @JvmField
    val results = ArrayList<String>()

    var helper: SelfieCameraHelper? = null
        private set
    var camera: Camera? = null
        private set
    var previewImage: ImageView? = null
    private var statusText: TextView? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        routeArg = VeritasSelfieRouteArg.from(arguments)
        sessionId = routeArg?.sessionId
        val context = inflater.context
        previewImage = ImageView(context)
        statusText = TextView(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusText)
            addView(Button(context).apply {
                setText(R.string.veritas_take_selfie)
                setOnClickListener { capture() }
            })
            addView(Button(context).apply {
                setText(R.string.veritas_retake)
                setOnClickListener { SelfieScanResetAction(this@VeritasSelfieScanFragment).invoke(ActionFlag()) }
            })
            addView(previewImage)
        }
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    private fun openCamera() {
        camera = runCatching { Camera.open() }.getOrNull()
        helper = camera?.let { SelfieCameraHelper(it) }
        setPreviewEnabled(true)
    }

    override fun onPause() {
        helper?.release()
        helper = null
        camera = null
        super.onPause()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    /** Takes the front camera's next preview frame as the selfie. */
    fun capture() {
        // After a reset the camera was let go: it is opened again.
        if (!scanActive) openCamera()
        // Without a camera of its own the page takes the selfie with the system camera app.
        val current = camera ?: return captureManually()
        current.setOneShotPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            val jpeg = ByteArrayOutputStream().also {
                YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(Rect(0, 0, size.width, size.height), 90, it)
            }.toByteArray()
            val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return@setOneShotPreviewCallback
            scope.launch { SelfieCaptureResultLambda(CaptureResult2(bitmap), this@VeritasSelfieScanFragment).execute() }
        }
    }

    fun captureManually() = startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), MANUAL_CAPTURE_REQUEST)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (requestCode != MANUAL_CAPTURE_REQUEST || resultCode != Activity.RESULT_OK || bitmap == null) return
        scope.launch { SelfieManualCaptureResultLambda(CaptureResult2(bitmap), this@VeritasSelfieScanFragment).execute() }
    }

    /** The front camera's picture is mirrored: the selfie is turned back the way others see the face. */
    fun processSelfie(bitmap: Bitmap): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { preScale(-1f, 1f) }, true)

    /** Reports the liveness engine's result on the session, then ends the step. */
    fun startLiveCheck(liveCheckResult: String?) {
        scope.launch {
            updateSession("live_check", liveCheckResult ?: "")
            finishScan()
        }
    }

    /**
     * Closes the selfie step on the session and leaves the page once the selfie is on the server; a
     * failed upload offers a retake, an expired session only a way out.
     */
    fun finishScan() {
        if (results.isEmpty()) {
            showMessage(getString(R.string.veritas_selfie_not_uploaded), true, true)
            showSheet(SelfieScanPrimaryButtonInit(this), SelfieScanNegativeButtonInit(this))
            return
        }
        scope.launch {
            if (updateSession("selfie", "captured")?.baseResp?.statusCode == SESSION_NOT_FOUND) {
                showSheet(SelfieScanRetryButtonInit(this@VeritasSelfieScanFragment))
                return@launch
            }
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    private fun showSheet(vararg buttons: (BottomSheetBuilder) -> Any?) {
        val builder = BottomSheetBuilder(requireActivity())
        builder.textButtonStyler = { SelfieScanTextStyler(this).invoke(it) }
        buttons.forEach { it.invoke(builder) }
        builder.show()
    }

    private suspend fun updateSession(step: String, status: String) = withContext(Dispatchers.IO) {
        val token = routeArg?.token.orEmpty()
        runCatching { PhotoUploadApi.DEFAULT.api.updateSession(token, sessionId.orEmpty(), KYCSessionRequest(sessionId, step, status)).execute().LIZIZ }.getOrNull()
    }

    fun resetState() = showMessage("", false, false)

    companion object {
        /** The verification server's answer for a session that it no longer holds. */
        const val SESSION_NOT_FOUND = "1001"
        const val MANUAL_CAPTURE_REQUEST = 2
    }

    fun setPreviewEnabled(enabled: Boolean) {
        scanActive = enabled
        if (enabled) helper?.start() else helper?.stop()
    }

    fun clearOverlay() {
        previewImage?.setImageDrawable(null)
    }

    fun showMessage(message: String, isError: Boolean, visible: Boolean) {
        statusText?.text = message
        statusText?.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
