package app.ui

import android.content.Context
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

/** Who may call a bridge method from a page. */
enum class BridgeAccess { PUBLIC, PROTECT, PRIVATE }

/** Gives a bridge method the page's host. */
interface IBridgeSdkContext {
    fun getContext(): Context?
}

/** The page's NFC scan call: its container hands in the host's context, then calls [handle]. */
abstract class BaseNfcBridge {
    @JvmField
    var IBridgeSdkContext: IBridgeSdkContext? = null

    abstract fun handle(params: XBaseParamModel, callback: CompletionBlock<NfcResultModel>, type: BridgeAccess)
}

/** The page's parameters of an NFC scan: the document's key and the calling business. */
class NfcParamModel(
    val documentNumber: String?,
    val dateOfBirth: String?,
    val dateOfExpiry: String?,
    val retryCount: Int,
    val businessCode: String?,
) : XBaseParamModel

/** What the page gets back from an NFC scan. */
class NfcResultModel(val result: NfcScanResult)
