/*
 * Builds and submits an OCR card check. It reads the card fields cached on OCRVerifyViewModel and
 * encrypts each with the page's common public key. It adds the vendor and a serialized fake-check
 * score object, then starts bioVerifyFlow with the JSON. The result is stored through setState,
 * and it is null if bioVerifyFlow is null.
 */
package app.ui

import com.ss.android.ugc.aweme.verify.ocr.MicroblinkFakeCheckResult
import com.ss.android.ugc.aweme.verify.ocr.OCRVerifyViewModel
import kotlin.jvm.internal.AwS566S0100000_32_I1
import org.json.JSONObject

internal suspend fun OcrDoVerifyCoroutine(viewModel: OCRVerifyViewModel): Unit {
    TraceLogger.begin("OCRVerifyViewModel@d3ed.invokeDoVerify\$2")
    val pageState = viewModel.featureEnabledCache
    val publicKey = pageState?.verifyInfo()?.verifyDetail?.commonPublicKey ?: ""
    val cached = OCRVerifyViewModel.cachedState
    // Serialized fake-check result, or null when serialization fails
    val fakeCheck = runCatching {
        // A null cachedState yields null without trying serialization.
        cached?.let {
            JsonParser.toJson(MicroblinkFakeCheckResult(it.score1.toString(), it.score2.toString(), it.score3.toString(), it.score4.toString()))
        }
    }.getOrDefault(null)
    val payload = JSONObject().apply {
        // Null card fields are still encrypted and sent, using an empty input.
        put("encrypt_card_no", CryptoUtils.encrypt(cached?.cardNumber ?: "", publicKey))
        put("encrypt_holder_name", CryptoUtils.encrypt(cached?.holderName ?: "", publicKey))
        put("encrypt_card_expiration_date", CryptoUtils.encrypt(cached?.expirationDate ?: "", publicKey))
        put("ocr_vendor", viewModel.avatarView)
        // org.json removes a key whose value is put as null, so microblink is left out when
        // fakeCheck is null.
        put("microblink", fakeCheck)
    }
    val json = ViewUtils.toJsonString(payload)
    viewModel.featureEnabledCache?.let { VerifyContextHelper.prepare(it) }
    val result = viewModel.bioVerifyFlow?.start(json)
    viewModel.setState(AwS566S0100000_32_I1(result, 349))
    TraceLogger.end("OCRVerifyViewModel@d3ed.invokeDoVerify\$2")
}
