/*
 * Chooses the step after a selfie capture: it either starts the live check with the capture's
 * result or finishes the scan.
 */
package app.ui

import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.VeritasSelfieRouteArg
import com.ss.android.ugc.aweme.veritas.veritas.fragment.selfie.scan.VeritasSelfieScanFragment

class SelfieLiveCheckLambda(
    val captureResult: CaptureResult2,
    val fragment: VeritasSelfieScanFragment
) {

    suspend fun execute() {
        TraceLogger.begin("VeritasSelfieScanFragment@f36d.onCaptureResult\$1\$5")
        try {
            val routeArg: VeritasSelfieRouteArg? = fragment.routeArg
            // Live check runs only when the route asks for it and the capture supports it
            if (routeArg?.needLiveCheck == "1" && captureResult.hasLiveCheck) {
                fragment.startLiveCheck(captureResult.liveCheckResult)
            } else {
                fragment.finishScan()
            }
        } catch (ignore: Throwable) {}
        TraceLogger.end("VeritasSelfieScanFragment@f36d.onCaptureResult\$1\$5")
    }
}
