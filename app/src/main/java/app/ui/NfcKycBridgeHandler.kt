/*
 * Serves the NFC KYC bridge call in one of two ways, chosen by the enableOptimize setting. With
 * the setting on, the host must be a SparkActivity. The call's callback is stored in the shared
 * pendingBlocks map, keyed by the activity's hash code. The first call for that activity also
 * attaches an NFCLifecycleObserver carrying an NfcJsbScanCallback. With the setting off, the
 * document fields, retry count and business code become parameters of the "//kyc/nfc" route, whose
 * result returns through NfcRouteResultCallback.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.hybrid.spark.page.SparkActivity
import com.bytedance.router.SmartRouter
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel
import com.ss.android.ugc.aweme.nfc.jsb.NFCLifecycleObserver
import com.ss.android.ugc.aweme.nfc.v2.KycNfcScanningFragmentV2

class NfcKycBridgeHandler : BaseNfcBridge() {

    @JvmField
    var scanningFragment: KycNfcScanningFragmentV2? = null

    override fun handle(
        params: XBaseParamModel,
        callback: CompletionBlock<NfcResultModel>,
        type: BridgeAccess
    ) {
        // A param model of any other type makes this cast throw, so callers must pass an
        // NfcParamModel.
        val p = params as NfcParamModel
        val hostActivity: Context? = IBridgeSdkContext?.getContext()
        // A missing context fails the call with code 0 before any setting is read.
        if (hostActivity == null) {
            callback.onFailure(0, "Null context")
            return
        }

        // Only an explicit true takes the optimized path; null and false both fall through to
        // routing.
        if (NfcSettings.get().enableOptimize == true) {
            if (hostActivity is SparkActivity) {
                val businessCode = p.businessCode
                NfcLogger.log("jsb_start", businessCode, null)
                // The latest callback per activity is kept; the observer is registered only once.
                pendingBlocks[hostActivity.hashCode()] = callback

                val activityHashList =
                    pendingActivityHashes.contains(hostActivity.hashCode())
                // A repeat call from the same activity stops here after replacing its
                // pendingBlocks entry, so no second observer is added. The NfcJsbScanCallback
                // built below still holds the first call's callback directly.
                if (activityHashList) {
                    NfcLogger.log("activityHashList", businessCode, null)
                    return
                }
                // The hash is recorded before the observer is added; this is what sends later
                // calls for this activity to the early return above.
                pendingActivityHashes.add(hostActivity.hashCode())
                hostActivity.lifecycle.addObserver(
                    NFCLifecycleObserver(
                        hostActivity as Activity,
                        NfcJsbScanCallback(businessCode, p, this, hostActivity, callback)
                    )
                )
                return
            }
            // On the optimized path, any context that is not a SparkActivity is reported as
            // "context is null" with code 0.
            NfcLogger.log("context_is_null", p.businessCode, null)
            callback.onFailure(0, " context is null")
            return
        }

        val documentNumber = p.documentNumber
        val dateOfBirth = p.dateOfBirth
        val dateOfExpiry = p.dateOfExpiry
        val retryCount = p.retryCount
        val businessCode = p.businessCode
        // The parameter model's fields are forwarded unchanged as route parameters, and the route
        // opens with request code 0.
        val route = SmartRouter.buildRoute(hostActivity, "//kyc/nfc")
        route.withParam("document_number", documentNumber)
        route.withParam("date_of_birth", dateOfBirth)
        route.withParam("date_of_expiry", dateOfExpiry)
        route.withParam("retry_count", retryCount)
        route.withParam("business_code", businessCode)
        route.open(0, NfcRouteResultCallback(this, callback))
    }

    /**
     * A plain HashMap and ArrayList shared by every handler instance, both keyed by activity hash
     * code.
     */
    companion object {
        @JvmField
        val pendingBlocks = hashMapOf<Int, CompletionBlock<NfcResultModel>>()

        @JvmField
        val pendingActivityHashes = arrayListOf<Int>()
    }

}
