/*
 * Runs a document NFC scan in an activity. The intent supplies the document number, expiry date
 * and retry count, which go into the view model. A lifecycle observer, given this activity as its
 * listener, delivers the tags. Each tag is scanned against those values, with the date of birth
 * read straight from the intent. A result is stored in NfcScanHolder under its lock and the
 * activity finishes with RESULT_OK, while a failure goes to the view model's handleError. A single
 * TextView shows the state as text.
 */
package com.ss.android.ugc.aweme.nfc

import android.nfc.Tag
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ui.KycNfcScanningState
import app.ui.NfcDocumentScanner
import app.ui.NfcScanHolder
import com.ss.android.ugc.aweme.nfc.jsb.NFCLifecycleObserver
import common.NfcScanListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * The NFC scan page (route //kyc/nfc): reads the chip of the document that the route's key names
 * (document_number, date_of_birth, date_of_expiry) and hands it back through NfcScanHolder.
 */
class KycNfcScanningActivity : FragmentActivity(), NfcScanListener {
    private val viewModel by lazy { ViewModelProvider(this).get(KycNfcScanningViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras become empty strings, and a missing retry count becomes 0.
        viewModel.inputDocumentNumber = intent.getStringExtra("document_number").orEmpty()
        viewModel.inputDateOfExpiry = intent.getStringExtra("date_of_expiry").orEmpty()
        viewModel.retryCount = intent.getIntExtra("retry_count", 0)
        val status = TextView(this)
        setContentView(status)
        lifecycle.addObserver(NFCLifecycleObserver(this, this))
        // Collected on the main dispatcher because it writes the TextView; the collection lasts as
        // long as the view model's scope.
        viewModel.assemVMScope.launch(Dispatchers.Main) {
            viewModel.stateFlow.collect { state ->
                status.setText(
                    when (state.status) {
                        KycNfcScanningState.RETRY -> R.string.nfc_scan_retry
                        KycNfcScanningState.BAC_FAILED -> R.string.nfc_scan_bac_failed
                        KycNfcScanningState.ILLEGAL_DATE -> R.string.nfc_scan_illegal_date
                        KycNfcScanningState.FAILED -> R.string.nfc_scan_failed
                        else -> R.string.nfc_scan_ready
                    }
                )
            }
        }
    }

    /** Called on the reader's thread for each tag that reader mode finds. */
    override fun onTagDiscovered(tag: Tag) {
        try {
            val result = NfcDocumentScanner.scan(viewModel, tag, viewModel.inputDocumentNumber,
                intent.getStringExtra("date_of_birth"), viewModel.inputDateOfExpiry)
            // Written under NfcScanHolder.lock because this runs on the reader's thread, and the
            // holder is shared across threads.
            synchronized(NfcScanHolder.lock) { NfcScanHolder.result = result }
            setResult(RESULT_OK)
            finish()
        } catch (e: Exception) {
            // A failed scan leaves the activity open, so the next tag found starts a new scan.
            viewModel.handleError(e, null)
        }
    }
}
