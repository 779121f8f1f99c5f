/*
 * Handles an ID capture result in order: the bitmap is rotated a quarter turn, idvRotateCapture
 * gets it on the main dispatcher, idvProcess runs on IO, and idvDisplay runs back on main. Each
 * withContext block waits for the one before it.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Matrix
import com.ss.android.ugc.aweme.veritas.veritas.fragment.idv.scan.VeritasIDVScanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdvCaptureResultLambda(
    val captureResult: CaptureResult2,
    val fragment: VeritasIDVScanFragment
) {

    suspend fun execute() {
        TraceLogger.begin("VeritasIDVScanFragment@17f6.onCaptureResult\$1")
        // Stays null if any step of the rotation throws, and the null reference is still passed
        // on.
        val objectRef = Ref.ObjectRef<Bitmap?>()
        try {
            val bitmap = captureResult.bitmap
            val matrix = Matrix()
            matrix.postRotate(90f)
            // A 90-degree turn swaps the sides, so a 1920x1080 capture becomes 1080x1920.
            objectRef.element = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (ignore: Throwable) {}
        withContext(Dispatchers.Main) {
            idvRotateCapture(objectRef, fragment, captureResult)
        }
        withContext(Dispatchers.IO) {
            idvProcess(captureResult, fragment)
        }
        withContext(Dispatchers.Main) {
            idvDisplay(fragment)
        }
        TraceLogger.end("VeritasIDVScanFragment@17f6.onCaptureResult\$1")
    }
}
