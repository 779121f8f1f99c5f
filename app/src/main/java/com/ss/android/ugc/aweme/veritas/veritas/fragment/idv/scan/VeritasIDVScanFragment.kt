package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.ui.CameraPreviewView
import app.ui.CaptureMode
import app.ui.CaptureResult2
import app.ui.DelayedLoadRunnable
import app.ui.DowngradeCameraRunnable
import app.ui.IdvManualCaptureResultLambda
import app.ui.IdvCaptureResultLambda
import app.ui.ModeHost
import app.ui.ModePresenter
import app.ui.ModeSwitchMap10
import app.ui.PermissionRunnable
import app.ui.RecaptureClickListener
import app.ui.ResumeRunnable2
import app.ui.ReturnUrlRunnable
import app.ui.ScanSessionTimeoutRunnable
import app.ui.SessionUpdateRunnable
import app.ui.VeritasTracker
import com.ss.android.ugc.aweme.veritas.veritas.api.KYCSessionRequest
import com.ss.android.ugc.aweme.veritas.veritas.api.PhotoUploadApi
import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import online.lihon.tiktok.R

/**
 * The capture step of ID verification: takes each side of the document with the camera, uploads it,
 * and once both are on the server updates the session and returns to the page that asked.
 */
class VeritasIDVScanFragment : Fragment(), ModeHost {
    @JvmField
    var routeArg: VeritasIdvRouteArg? = null

    /** The sides taken so far, front first: upright, as the camera took them, whether taken by hand, and their frame numbers. */
    @JvmField
    val bitmaps = ArrayList<Bitmap>()

    @JvmField
    val extraBitmaps = ArrayList<Bitmap>()

    @JvmField
    val flags = ArrayList<Boolean>()

    @JvmField
    val indexes = ArrayList<Int>()

    /** The server's keys of the uploaded sides. */
    @JvmField
    val uploadedKeys = ArrayList<String>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var previewView: CameraPreviewView? = null

    @JvmField
    val timeoutRunnable: Runnable = ScanSessionTimeoutRunnable(this)

    @JvmField
    var cameraDowngraded = false

    @JvmField
    var navigating = false

    @JvmField
    var sessionRequestStartTime = 0L

    /** True while the page's hint animation runs. */
    @JvmField
    var animating = false

    @JvmField
    var modePresenter: ModePresenter? = ModePresenter(this)

    /** Set once the page has asked for camera access. */
    @JvmField
    var permissionGranted = false

    /** The page's capture buttons, hidden once the camera is downgraded. */
    @JvmField
    var bottomLayout: LinearLayout? = null

    var previewImage: ImageView? = null
    var statusText: TextView? = null
    var captureButton: Button? = null
    private var retakeButton: Button? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        routeArg = VeritasIdvRouteArg.from(arguments)
        val context = inflater.context
        previewImage = ImageView(context)
        statusText = TextView(context)
        previewView = CameraPreviewView(context).apply { onSwitchCamera = { captureManually() } }
        captureButton = Button(context).apply {
            setText(R.string.veritas_capture)
            setOnClickListener { capture() }
        }
        retakeButton = Button(context).apply {
            setText(R.string.veritas_retake)
            visibility = View.GONE
            setOnClickListener(RecaptureClickListener(this@VeritasIDVScanFragment))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusText)
            bottomLayout = LinearLayout(context).apply {
                addView(captureButton)
                addView(retakeButton)
            }
            addView(bottomLayout)
            addView(previewView)
            addView(previewImage)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        handler.post(DelayedLoadRunnable(this))
    }

    override fun onResume() {
        super.onResume()
        handler.post(ResumeRunnable2(this))
    }

    override fun onPause() {
        previewView?.stop()
        super.onPause()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        scope.cancel()
        super.onDestroy()
    }

    /** Opens the camera; [frozen] keeps its preview still. Without camera access the page asks for it first. */
    fun startScan(entry: String, openCamera: Boolean, frozen: Boolean) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            handler.post(PermissionRunnable(this))
            return
        }
        logClick("start$entry", false)
        if (openCamera) {
            previewView?.open()
            // A camera that can't be opened gives way to the system camera app.
            if (previewView?.camera == null) handler.post(DowngradeCameraRunnable(this))
        }
        if (frozen) previewView?.setPreviewFrozen(true) else previewView?.startPreview()
    }

    /** Back on the page, the preview runs again until both sides are taken. */
    fun resumeScan() {
        if (bitmaps.size < SIDES && previewView?.camera != null) previewView?.startPreview()
    }

    override fun switchMode(mode: CaptureMode) {
        when (ModeSwitchMap10.`$SwitchMap$app$ui$CaptureMode`[mode.ordinal]) {
            1 -> {
                statusText?.setText(R.string.veritas_camera_access)
                captureButton?.setText(R.string.veritas_allow)
                captureButton?.setOnClickListener { requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_REQUEST) }
            }
            else -> {
                statusText?.text = ""
                captureButton?.setText(R.string.veritas_capture)
                captureButton?.setOnClickListener { capture() }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == CAMERA_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            switchMode(CaptureMode.MODE_SCAN)
            startScan("", true, false)
        }
    }

    /** Takes the camera's next frame as the picture of the side in front of it. */
    fun capture() {
        logClick("capture", true)
        previewView?.takeFrame { bitmap ->
            scope.launch { IdvCaptureResultLambda(CaptureResult2(bitmap), this@VeritasIDVScanFragment).execute() }
        }
    }

    /** Takes the side in front of the camera with the system camera app, when the page's camera is downgraded. */
    fun captureManually() = startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), MANUAL_CAPTURE_REQUEST)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val bitmap = data?.extras?.get("data") as? Bitmap
        if (requestCode != MANUAL_CAPTURE_REQUEST || resultCode != Activity.RESULT_OK || bitmap == null) return
        scope.launch { IdvManualCaptureResultLambda(CaptureResult2(bitmap), this@VeritasIDVScanFragment).execute() }
    }

    fun logClick(objId: String, byUser: Boolean) =
        VeritasTracker.report("fp_sdk_inhouse_kyc_capture_click", mapOf("obj_id" to objId, "by_user" to byUser.toString()))

    /** Shows how many sides are on the server; a taken side can be taken again, a third is not taken. */
    fun updateCaptureViews() {
        statusText?.text = getString(R.string.veritas_sides_uploaded, uploadedKeys.size)
        retakeButton?.visibility = if (bitmaps.isEmpty()) View.GONE else View.VISIBLE
        captureButton?.isEnabled = bitmaps.size < SIDES
    }

    /** Keeps the server keys of the kept sides only. */
    fun resetCaptureState() {
        synchronized(uploadedKeys) {
            while (uploadedKeys.size > bitmaps.size) uploadedKeys.removeAt(uploadedKeys.size - 1)
        }
        updateCaptureViews()
    }

    fun getCurrentSide() = if (bitmaps.isEmpty()) "front" else "back"

    /** With both sides on the server, marks them captured on the session; a slow answer shows the timeout dialog. */
    fun doUpdateSession() {
        val arg = routeArg ?: return
        sessionRequestStartTime = System.currentTimeMillis()
        handler.postDelayed(timeoutRunnable, SESSION_TIMEOUT_MS)
        navigating = true
        scope.launch {
            val response = withContext(Dispatchers.IO) {
                runCatching {
                    PhotoUploadApi.DEFAULT.api.updateSession(arg.token, arg.sessionId.orEmpty(), KYCSessionRequest(arg.sessionId, "idv", "captured")).execute().LIZIZ
                }.getOrNull()
            }
            handler.removeCallbacks(timeoutRunnable)
            if (response?.isSuccessful() == true) {
                handler.post(SessionUpdateRunnable(this@VeritasIDVScanFragment))
                handler.post(ReturnUrlRunnable(this@VeritasIDVScanFragment))
            } else {
                navigating = false
                reportSessionUpdate(this@VeritasIDVScanFragment, false, response?.baseResp?.statusMessage.orEmpty(),
                    System.currentTimeMillis() - sessionRequestStartTime)
            }
        }
    }

    companion object {
        const val SIDES = 2
        const val CAMERA_REQUEST = 1
        const val MANUAL_CAPTURE_REQUEST = 2
        const val SESSION_TIMEOUT_MS = 15_000L

        /** The capture page's id in the verification events. */
        @JvmField
        val _pnsPageId = "veritas_idv_scan"

        @JvmStatic
        fun reportSessionUpdate(fragment: VeritasIDVScanFragment, success: Boolean, message: String, durationMs: Long) =
            VeritasTracker.report("rd_pipo_veritas_update_session", mapOf("page_id" to _pnsPageId,
                "success" to if (success) "1" else "0", "message" to message, "duration" to durationMs.toString(), "side" to fragment.getCurrentSide()))
    }
}
