package app.ui

import android.app.Activity
import android.nfc.Tag
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.nfc.KycNfcScanningViewModel
import common.NfcScanListener

/**
 * Reads the document on each tag that the page's host finds, and answers the page's latest call for
 * that host.
 */
class NfcJsbScanCallback(
    val businessCode: String?,
    val params: NfcParamModel,
    val handler: NfcKycBridgeHandler,
    val activity: Activity,
    val callback: CompletionBlock<NfcResultModel>,
) : NfcScanListener {
    override fun onTagDiscovered(tag: Tag) {
        val block = NfcKycBridgeHandler.pendingBlocks[activity.hashCode()] ?: callback
        val viewModel = ViewModelProvider(activity as FragmentActivity).get(KycNfcScanningViewModel::class.java)
        try {
            val result = NfcDocumentScanner.scan(viewModel, tag, params.documentNumber, params.dateOfBirth, params.dateOfExpiry)
            NfcLogger.log("jsb_success", businessCode, null)
            block.onSuccess(NfcResultModel(result))
        } catch (e: Exception) {
            NfcLogger.log("jsb_fail", businessCode, e.message)
            viewModel.handleError(e, null)
            block.onFailure(0, e.message ?: "")
        }
    }
}
