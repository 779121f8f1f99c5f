/*
 * Turns a Blockstore retrieve result into a map from each given uid to its parsed OIDC token,
 * looking each up under the uid plus "_oidc_key". Missing, empty or unparseable entries map to
 * null, so every uid appears in input order (LinkedHashMap) before the optional callback runs.
 */
package app.ui

import com.google.android.gms.auth.blockstore.RetrieveBytesResponse
import app.ui.OnSuccessListener
import com.ss.android.ugc.aweme.account.oneclicklogin.OIDCToken
import java.util.LinkedHashMap

class OidcTokenLoadListener<TResult>(
    private val tokenKeys: List<String>,
    private val callback: ((Map<String, OIDCToken?>) -> Unit)?
) : OnSuccessListener<TResult> {
    override fun onSuccess(result: TResult) {
        // Assumes the result is a RetrieveBytesResponse; any other type throws ClassCastException.
        val dataMap = (result as RetrieveBytesResponse).blockstoreDataMap
        val result = LinkedHashMap<String, OIDCToken?>()

        tokenKeys.forEach {
            val data = dataMap["${it}_oidc_key"]
            var token: OIDCToken? = null
            val jsonConfigData = data?.bytes?.let { byteArray ->
                String(byteArray, BlockstoreHelper.charset)
            }
            if (StringUtils4.isNotEmpty(jsonConfigData)) {
                try {
                    token = JsonParser2.fromJson(jsonConfigData, OIDCToken::class.java)
                } catch (e: Exception) {
                    // 略过 token 解析错误
                }
            }
            result[it] = token
        }

        callback?.invoke(result)
    }
}
