/*
 * Handles a manual selfie capture like the automatic path, through processSelfie,
 * selfieRotateCapture on main and selfieProcess on IO. It ends with finishScan and skips the live
 * check.
 */
package app.ui

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelfieManualCaptureResultLambda(
    val captureResult: CaptureResult2,
    val fragment: VeritasSelfieScanFragment
) {

    suspend fun execute() {
        TraceLogger.begin("VeritasSelfieScanFragment@f36d.onManualCaptureResult\$2")
        // Null when processSelfie throws, and selfieRotateCapture still receives it.
        val objectRef = Ref.ObjectRef<Any?>()
        try {
            objectRef.element = fragment.processSelfie(captureResult.bitmap)
        } catch (ignore: Throwable) {}
        withContext(Dispatchers.Main) {
            selfieRotateCapture(objectRef, fragment, captureResult)
        }
        withContext(Dispatchers.IO) {
            selfieProcess(captureResult, fragment)
        }
        withContext(Dispatchers.Main) {
            // Called only after selfieProcess has returned on IO.
            fragment.finishScan()
        }
        TraceLogger.end("VeritasSelfieScanFragment@f36d.onManualCaptureResult\$2")
    }
}
