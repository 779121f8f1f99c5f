// Stand-in for the maker's crash-protection library: Uri parsing and query reads that answer null or
// nothing instead of throwing on a malformed Uri.
package com.bytedance.mt.protector.impl;

import android.net.Uri;

import java.util.Collections;
import java.util.Set;

public final class UriProtector {
    private UriProtector() {
    }

    public static Uri parse(String uri) {
        return Uri.parse(uri == null ? "" : uri);
    }

    public static Set<String> getQueryParameterNames(Uri uri) {
        try {
            return uri.getQueryParameterNames();
        } catch (UnsupportedOperationException e) {
            return Collections.emptySet();
        }
    }

    public static String com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(Uri uri, String key) {
        try {
            return uri.getQueryParameter(key);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
