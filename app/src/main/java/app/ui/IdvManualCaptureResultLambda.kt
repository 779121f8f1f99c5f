/*
 * Handles a manual ID capture like the automatic path, with the same rotation, idvRotateCapture on
 * main and idvProcess on IO. It ends with manualDisplay instead of idvDisplay.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdvManualCaptureResultLambda(
    val captureResult: CaptureResult2,
    val fragment: VeritasIDVScanFragment
) {
    suspend fun execute() {
        TraceLogger.begin("VeritasIDVScanFragment@17f6.onManualCaptureResult\$2")
        // Left null if rotating throws, and idvRotateCapture then receives the empty reference.
        val objectRef = Ref.ObjectRef<Bitmap?>()
        try {
            val bitmap = captureResult.bitmap
            val matrix = Matrix()
            matrix.postRotate(90f)
            objectRef.element = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (ignore: Throwable) {}
        withContext(Dispatchers.Main) {
            idvRotateCapture(objectRef, fragment, captureResult)
        }
        // Starts only after idvRotateCapture has returned on main, so processing comes after the
        // capture is handed over.
        withContext(Dispatchers.IO) {
            idvProcess(captureResult, fragment)
        }
        withContext(Dispatchers.Main) {
            manualDisplay(fragment)
        }
        TraceLogger.end("VeritasIDVScanFragment@17f6.onManualCaptureResult\$2")
    }
}
