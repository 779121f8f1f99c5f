/*
 * Parses a link once in the constructor and reads its "bundle" and "channel" query parameters.
 * Both getters return an empty string instead of null.
 */
package app.ui;

import android.net.Uri;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.text.b0;

public final class DeepLinkParser {
    /**
     * Parsed by UriProtector.parse at construction and reused by both getters.
     */
    public final Uri uri;
    public DeepLinkParser(String link) {
        uri = UriProtector.parse(link);
    }

    public final String getBundle() {
        String bundle = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "bundle");
        // A missing bundle parameter is treated as an empty string before any further checks.
        if (bundle == null) bundle = "";

        if (b0.LJJJJIZL(bundle)) return "";

        // Only the part before the first '/' is returned
        int firstSlash = b0.LJJJIL(bundle, '/', 0, false, 6);
        // When the returned index is zero or below, no prefix is produced and an empty string is
        // returned.
        if (firstSlash <= 0) {
            return "";
        }

        return bundle.substring(0, firstSlash);
    }

    public final String getChannel() {
        String channel = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri,
                "channel");
        // A missing channel parameter yields an empty string, never null.
        return channel != null ? channel : "";
    }
}
