/*
 * Returns a copy of a URI with one query parameter set to a new value, rebuilding the query from
 * its parameter names through UriProtector.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

object UriQueryUtils {
    @JvmStatic
    fun replaceQueryParam(
        uri: Uri,
        key: String,
        value: String,
    ): Uri {
        val builder = uri.buildUpon().clearQuery()

        // When key already exists, each parameter name is appended again: key gets the new value
        // and every other name gets its current value from the URI.
        if (UriProtector.getQueryParameterNames(uri)?.contains(key) == true) {
            // 存在，替换其值
            UriProtector.getQueryParameterNames(uri).forEach { paramName ->
                builder.appendQueryParameter(
                    paramName,
                    if (paramName == key) value else UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, paramName),
                )
            }
        } else {
            // 不存在，添加新参数
            builder.appendQueryParameter(key, value)
        }

        return builder.build()
    }
}
