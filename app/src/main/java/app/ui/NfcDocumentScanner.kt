package app.ui

import android.nfc.Tag
import android.nfc.tech.IsoDep
import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import org.jmrtd.BACKey

/** Opens the chip of the document on [tag] with the document's key and reads it through [viewModel]. */
object NfcDocumentScanner {
    fun scan(viewModel: KycNfcScanningViewModel, tag: Tag, documentNumber: String?, dateOfBirth: String?, dateOfExpiry: String?): NfcScanResult {
        NfcTrace.start("connect")
        val session = NfcSession.open(IsoDep.get(tag), BACKey(documentNumber, dateOfBirth, dateOfExpiry))
        viewModel.connected = true
        NfcTrace.end(1, "connect", null)
        return viewModel.readPassport(session)
    }
}
