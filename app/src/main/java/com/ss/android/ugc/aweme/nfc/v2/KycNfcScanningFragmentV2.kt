/*
 * Shows the scan's progress as text on a sheet. The fragment reads the state flow of the
 * activity-scoped KycNfcScanningViewModelV2 and maps each status to a message. The sheet starts
 * hidden and becomes visible once awaitSheetDelay has waited out the configured ready time.
 */
package com.ss.android.ugc.aweme.nfc.v2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.KycNfcScanningState
import app.ui.NfcSettings
import app.ui.awaitSheetDelay
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * The NFC scan page of the bridge's sheet: shown over the page once the reader has had its ready
 * time (the settings' max_ready_time), it tells how the host's scan goes.
 */
class KycNfcScanningFragmentV2 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Activity scope, so the sheet reads the same view model that runs the scan.
        val viewModel = ViewModelProvider(requireActivity()).get(KycNfcScanningViewModelV2::class.java)
        val sheet = TextView(inflater.context)
        sheet.visibility = View.GONE
        val delayMs = Ref.LongRef()
        // A missing setting means a delay of 0.
        delayMs.element = NfcSettings.get().maxReadyTime ?: 0L
        // Main.immediate runs the start of the coroutine at once when already on the main thread.
        viewModel.assemVMScope.launch(Dispatchers.Main.immediate) {
            awaitSheetDelay(delayMs)
            sheet.visibility = View.VISIBLE
        }
        // Unlike the activity page, this one also gives SCANNING and SUCCESS their own messages.
        viewModel.collectUntilDestroyed(viewModel.stateFlow, viewLifecycleOwner) { state ->
            sheet.setText(
                when (state.status) {
                    KycNfcScanningState.SCANNING -> R.string.nfc_scan_reading
                    KycNfcScanningState.SUCCESS -> R.string.nfc_scan_success
                    KycNfcScanningState.RETRY -> R.string.nfc_scan_retry
                    KycNfcScanningState.BAC_FAILED -> R.string.nfc_scan_bac_failed
                    KycNfcScanningState.ILLEGAL_DATE -> R.string.nfc_scan_illegal_date
                    KycNfcScanningState.FAILED -> R.string.nfc_scan_failed
                    else -> R.string.nfc_scan_ready
                }
            )
        }
        return sheet
    }
}
