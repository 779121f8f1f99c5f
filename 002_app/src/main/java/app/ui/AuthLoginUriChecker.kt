/*
 * Decides whether a pipo auth-login URI may be opened by comparing its host query parameter
 * against an allowlist. Both sides go through normalizeHost, so only lowercase bare https hosts
 * are compared. Malformed entries, or entries carrying extra parts, never match.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import java.util.Locale

object AuthLoginUriChecker {
    // Returns the lowercase host when the value is a bare https origin, otherwise null.
    fun normalizeHost(raw: String?): String? {
        val trimmed = raw?.trim()
        if (trimmed.isNullOrEmpty()) return null

        val parsed = try {
            UriProtector.parse(if (trimmed.contains("://")) trimmed else "https://" + trimmed)
        } catch (ignored: Throwable) {
            return null
        }
        if (!"https".equals(parsed.scheme, ignoreCase = true)) return null
        // Anything beyond scheme and host rejects the value: user info, a port, any path (even a
        // lone slash), a query or a fragment.
        if (!parsed.encodedUserInfo.isNullOrEmpty() || parsed.port != -1 ||
            !parsed.encodedPath.isNullOrEmpty() || !parsed.encodedQuery.isNullOrEmpty() ||
            !parsed.encodedFragment.isNullOrEmpty()
        ) {
            return null
        }
        return parsed.host?.trim()?.lowercase(Locale.ROOT)?.takeIf { it.isNotEmpty() }
    }

    fun isAllowedLoginUri(uri: Uri?, hostAllowlist: Array<String>): Boolean {
        if (uri?.host != "pipo" || uri?.path != "/auth/login") return false

        val hostParam = try {
            UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, "host")
        } catch (ignored: Throwable) {
            null
        }
        // A missing, unreadable or non-normalizable host parameter denies the URI.
        val normalizedHost = normalizeHost(hostParam) ?: return false

        return hostAllowlist.asSequence()
            .mapNotNull { normalizeHost(it) }
            .any { it == normalizedHost }
    }
}
