package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

/**
 * 解析 H5 链接，如果是 aweme://webview 写法则展开为其中的 url 参数。
 */
object WebUrlUnwrapper {

    @JvmStatic
    fun unwrapWebUrl(rawUrl: String): String {
        // Unparseable input, another scheme or host, or a missing url parameter all return rawUrl
        // as given.
        val uri: Uri = runCatching { UriProtector.parse(rawUrl) }.getOrNull() ?: return rawUrl

        if (uri.scheme == "aweme" && uri.host == "webview") {
            val nestedUrl = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "url")
            if (nestedUrl != null) {
                return nestedUrl
            }
        }

        return rawUrl
    }
}
