package app.ui

import android.app.Activity
import android.nfc.Tag
import android.nfc.tech.IsoDep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningFragmentV2
import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningViewModelV2
import common.NfcScanListener

/**
 * Reads the document on each tag that the page's host finds, with the scan sheet over the page, and
 * answers the page's latest call for that host once the scan has read the document or has failed.
 */
class NfcJsbScanCallback(
    val businessCode: String?,
    val params: NfcParamModel,
    val handler: NfcKycBridgeHandler,
    val activity: Activity,
    val callback: CompletionBlock<NfcResultModel>,
) : NfcScanListener {
    override fun onTagDiscovered(tag: Tag) {
        val isoDep = IsoDep.get(tag) ?: return
        val host = activity as FragmentActivity
        val viewModel = ViewModelProvider(host).get(KycNfcScanningViewModelV2::class.java)
        viewModel.lastError = params.documentNumber.orEmpty()
        viewModel.context = params.dateOfBirth.orEmpty()
        viewModel.lastDetail = params.dateOfExpiry.orEmpty()
        host.runOnUiThread {
            if (handler.scanningFragment == null) {
                val sheet = KycNfcScanningFragmentV2()
                handler.scanningFragment = sheet
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, sheet).commitAllowingStateLoss()
            }
        }
        viewModel.startNfcScan(isoDep).invokeOnCompletion { answer(viewModel) }
    }

    /** A retry waits for the next tag; a read or a failure answers the page and closes the sheet. */
    private fun answer(viewModel: KycNfcScanningViewModelV2) {
        val block = NfcKycBridgeHandler.pendingBlocks[activity.hashCode()] ?: callback
        val result = synchronized(NfcScanHolder.lock) { NfcScanHolder.result.also { NfcScanHolder.result = null } }
        val state = viewModel.state
        if (result != null) {
            NfcLogger.log("jsb_success", businessCode, null)
            block.onSuccess(NfcResultModel(result))
        } else if (state.status == KycNfcScanningState.RETRY) {
            return
        } else {
            NfcLogger.log("jsb_fail", businessCode, state.errorMessage)
            block.onFailure(0, state.errorMessage ?: "")
        }
        activity.runOnUiThread {
            handler.scanningFragment?.let { (activity as FragmentActivity).supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss() }
            handler.scanningFragment = null
        }
    }
}
