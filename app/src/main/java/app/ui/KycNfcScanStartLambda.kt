/*
 * Runs one NFC document scan. It connects through IsoDep, opens and prepares a session, tries one
 * channel read, reads the passport through the view model, stores it in NfcScanHolder under its
 * lock, and shows success before going idle. Any throwable from these steps goes to
 * handleScanError.
 */
package app.ui

import android.nfc.tech.IsoDep
import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningViewModelV2
import kotlinx.coroutines.delay

class KycNfcScanStartLambda(
    val viewModel: KycNfcScanningViewModelV2,
    val isoDep: IsoDep,
    val startTimeMillis: Long
) {

    suspend fun execute() {
        TraceLogger.begin("KycNfcScanningViewModelV2@eb11.startNfcScan\$2")
        try {
            NfcTrace.start("connect")
            // Built before connecting, so a failed channel read can be recorded with the view
            // model's last error and detail.
            val recorder = NfcFailureRecorder(viewModel.lastError, viewModel.context, viewModel.lastDetail)

            viewModel.setState(ScanStartState())

            val reader = NfcReader.getInstance(isoDep)
            reader.open()
            val session = NfcSession(reader)
            session.open()
            session.prepare()

            // A failed read of 0x011E is handed to the recorder; the scan goes on
            try {
                session.openChannel(0x011E.toShort()).read()
            } catch (e: Exception) {
                session.recordFailure(recorder)
            }
            viewModel.isoConnected = true
            NfcTrace.end(1, "connect", null)

            val passport = viewModel.readPassport(session)

            session.close()

            // The write is guarded by NfcScanHolder.lock, so code that reads under the same lock
            // sees a complete passport.
            synchronized(NfcScanHolder.lock) {
                NfcScanHolder.result = passport
            }

            viewModel.setState(ScanSuccessState(passport, startTimeMillis, viewModel))
            // Keep the success state for three seconds before going idle
            delay(3000L)
            viewModel.setState(ScanIdleState())
        } catch (e: Throwable) {
            // Elapsed time is counted from startTimeMillis, so a scan started 4500 ms earlier
            // reports 4500.
            viewModel.handleScanError(e, System.currentTimeMillis() - startTimeMillis)
        }
        TraceLogger.end("KycNfcScanningViewModelV2@eb11.startNfcScan\$2")
    }
}
