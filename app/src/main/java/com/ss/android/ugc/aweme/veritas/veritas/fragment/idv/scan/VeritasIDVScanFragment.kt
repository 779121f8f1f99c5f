package com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.CaptureResult2
import app.ui.IdvCaptureResultLambda
import com.ss.android.ugc.aweme.veritas.veritas.utils.idv.VeritasIdvRouteArg
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/** The capture step of ID verification: takes each side of the document with the camera and uploads it. */
class VeritasIDVScanFragment : Fragment() {
    @JvmField
    var routeArg: VeritasIdvRouteArg? = null

    /** The sides taken so far, front first. */
    @JvmField
    val bitmaps = ArrayList<Bitmap>()

    /** The server's keys of the uploaded sides. */
    @JvmField
    val uploadedKeys = ArrayList<String>()

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    var previewImage: ImageView? = null
    var statusText: TextView? = null
    var camera: Camera? = null
        private set
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        routeArg = VeritasIdvRouteArg.from(arguments)
        val context = inflater.context
        previewImage = ImageView(context)
        statusText = TextView(context)
        val capture = Button(context).apply {
            setText(R.string.veritas_capture)
            setOnClickListener { capture() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(statusText)
            addView(capture)
            addView(previewImage)
        }
    }

    override fun onResume() {
        super.onResume()
        camera = runCatching { Camera.open() }.getOrNull()?.also { it.startPreview() }
    }

    override fun onPause() {
        camera?.release()
        camera = null
        super.onPause()
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        /** The capture page's id in the verification events. */
        @JvmField
        val _pnsPageId = "veritas_idv_scan"
    }

    /** Takes the camera's next preview frame as the picture of the side in front of it. */
    fun capture() {
        camera?.setOneShotPreviewCallback { data, cam ->
            val size = cam.parameters.previewSize
            val jpeg = ByteArrayOutputStream().also {
                YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(Rect(0, 0, size.width, size.height), 90, it)
            }.toByteArray()
            val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return@setOneShotPreviewCallback
            scope.launch { IdvCaptureResultLambda(CaptureResult2(bitmap), this@VeritasIDVScanFragment).execute() }
        }
    }
}
