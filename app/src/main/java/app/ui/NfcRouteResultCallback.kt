package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.router.OnActivityResultCallback
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock

/** Answers the page with the document that the NFC scan page read, or with its failure. */
class NfcRouteResultCallback(val handler: NfcKycBridgeHandler, val callback: CompletionBlock<NfcResultModel>) :
    OnActivityResultCallback {
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val result = synchronized(NfcScanHolder.lock) { NfcScanHolder.result.also { NfcScanHolder.result = null } }
        if (resultCode == Activity.RESULT_OK && result != null) {
            callback.onSuccess(NfcResultModel(result))
        } else {
            callback.onFailure(0, "nfc scan not completed")
        }
    }
}
