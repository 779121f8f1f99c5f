/*
 * Handles a selfie capture. processSelfie runs in the caller's context, its result goes to
 * selfieRotateCapture on main, and selfieProcess runs on IO. SelfieLiveCheckLambda then picks the
 * next step on main.
 */
package app.ui

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelfieCaptureResultLambda(
    val captureResult: CaptureResult2,
    val fragment: VeritasSelfieScanFragment
) {
    suspend fun execute() {
        TraceLogger.begin("VeritasSelfieScanFragment@f36d.onCaptureResult\$1")
        // Holds the result of processSelfie, or null when processSelfie throws.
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
            // The live-check decision runs inline on the main dispatcher, so the trace ends only
            // after it completes.
            SelfieLiveCheckLambda(captureResult, fragment).execute()
        }
        TraceLogger.end("VeritasSelfieScanFragment@f36d.onCaptureResult\$1")
    }
}
