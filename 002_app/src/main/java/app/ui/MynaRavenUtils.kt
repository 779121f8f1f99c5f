package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

object MynaRavenUtils {
    fun dispatchAssem(event: UiAssemEvent) {
        // Attach events log at info level and detach and update events at warn. The when has no
        // else branch, so any other event type is not logged.
        when (event) {
            is UiAssemAttachEvent -> {
                RavenLogger().info("MynaRavenUIAssem") { "assem event: $event" }
            }

            is UiAssemDetachEvent -> {
                RavenLogger().warn("MynaRavenUIAssem") { "assem event: $event" }
            }

            is UiAssemUpdateEvent -> {
                RavenLogger().warn("MynaRavenUIAssem") { "assem event: $event" }
            }
        }
    }

    fun parseRavenUrl(url: String): Pair<String, String>? {
        // Any exception while parsing is caught and yields null.
        return runCatching {
            // The whole url is decoded before it is parsed, so the query values are read from the
            // decoded form.
            val uri = UriProtector.parse(Uri.decode(url))
            if (uri == null || uri.scheme != "aweme" || uri.host != "myna") {
                return@runCatching null
            }
            val biz = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "biz"
            )
            if (biz.isNullOrEmpty()) {
                return@runCatching null
            }
            val target = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(
                uri,
                "url"
            )
            if (target.isNullOrEmpty()) {
                return@runCatching null
            }
            biz to target
        }.getOrNull()
    }
}
