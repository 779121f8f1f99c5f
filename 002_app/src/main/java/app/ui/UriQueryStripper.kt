/*
 * Rebuilds a Uri without one query key by clearing the query and appending every other parameter
 * back under its name. A failure returns the input uri unchanged.
 */
package app.ui

import android.net.Uri

import com.bytedance.mt.protector.impl.UriProtector

internal object UriQueryStripper {

    fun removeQueryParameter(uri: Uri, key: String): Uri {
        return try {
            // 获取所有Query Key
            val queryNames: Set<String> = UriProtector.getQueryParameterNames(uri)
            // Clear掉原有的Query
            val builder = uri.buildUpon().clearQuery()
            // Set除key外的其他参数
            for (queryKey in queryNames) {
                // Skipping here drops the key entirely, since the query was already cleared.
                if (queryKey == key) {
                    continue
                }
                builder.appendQueryParameter(
                    queryKey,
                    UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, queryKey)
                )
            }
            builder.build()
        } catch (e: Throwable) {
            // In the local_test environment the error is rethrown; elsewhere it is logged and the
            // original uri is returned.
            if (AppContextHolder.environment == "local_test") {
                throw e
            }
            Logger.logError(e)
            uri
        }
    }
}
