/*
 * Builds the verification parameters as a JSON string. It takes the source, scene and merchant ids
 * from the manager's URL query, and derives verify_type from the manager's register type. The
 * scene becomes busi_type and the source becomes source_id.
 */
package app.ui

import android.net.Uri
import com.ss.android.ugc.aweme.biz.wallet.CreatorKYCWalletRegisterManager
import org.json.JSONObject

class WalletKycUrlParams(
    private val manager: CreatorKYCWalletRegisterManager
) : () -> String {
    override fun invoke(): String {
        val url = Uri.parse(manager.url)
        val source = url.getQueryParameter("source")
        val busiType = url.getQueryParameter("scene")
        val merchantId = url.getQueryParameter("merchant_id")
        val merchantUserId = url.getQueryParameter("merchant_user_id")
        // JSONObject.put with a null value removes the key, so a query parameter missing from the
        // URL is left out of the JSON rather than written as null.
        return JSONObject().apply {
            put("busi_type", busiType)
            put("merchant_id", merchantId)
            put("merchant_user_id", merchantUserId)
            put("source_id", source)
            // Any register type other than SET_MOBILE or CHANGE_MOBILE, including null, maps to
            // phone_number_activate.
            put(
                "verify_type", when (manager.registerType) {
                    "SET_MOBILE" -> {
                        "phone_number_set"
                    }
                    "CHANGE_MOBILE" -> {
                        "phone_number_change"
                    }
                    else -> {
                        "phone_number_activate"
                    }
                }
            )
        }.toString()
    }
}
