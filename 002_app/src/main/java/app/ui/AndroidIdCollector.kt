/*
 * Reads the device's Settings.Secure ANDROID_ID through SystemApiCaller, passing it a request that
 * describes the call along with the token, and a lambda that performs the actual read.
 */
package app.ui

import android.content.ContentResolver
import android.provider.Settings

import com.bytedance.bpea.cert.token.TokenCert

object AndroidIdCollector {
    @JvmStatic
    fun getAndroidId(contentResolver: ContentResolver, token: TokenCert?): String? {
        // A null from the call is returned as null; any non-null result is cast to String.
        val result = SystemApiCaller.call(
            SystemApiRequest(
                token,
                "System.getString",
                arrayOf("androidId"),
                SystemApiType.BPEA_ENTRY.type,
                "Collect",
                10246
            ),
            { Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) }
        ) as String?
        return result
    }
}
