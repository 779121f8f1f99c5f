/*
 * Reads and strips query parameters from Android URIs using UriProtector accessors. Each method
 * checks that the URI is hierarchical first, because only hierarchical URIs carry a parsed query.
 * Removal clears the whole query and re-appends every remaining name with all of its values. This
 * keeps those parameters in the order getQueryParameterNames reports them, while the path,
 * fragment and other parts are unchanged.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector

object UriQueryFilters {
    fun getQueryParameterOrNull(uri: Uri, name: String): String? {
        // Opaque URIs always yield null rather than a lookup.
        if (uri.isHierarchical()) {
            return UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
        }
        return null
    }

    /**
     * Every value of name is removed. For example, "a=1&b=2&a=3" with "a" gives "b=2"; a name that
     * is not present leaves the same parameters in place.
     */
    fun removeQueryParameter(uri: Uri, name: String): Uri {
        if (!uri.isHierarchical()) {
            return uri
        }
        val builder = uri.buildUpon().clearQuery()
        val names = UriProtector.getQueryParameterNames(uri)
        for (n in names) {
            if (n == name) continue
            val values = UriProtector.getQueryParameters(uri, n)
            for (v in values) {
                builder.appendQueryParameter(n, v)
            }
        }
        return builder.build()
    }

    // Builds a new URI with query parameters removed while keeping everything else.
    fun removeQueryParameters(uri: Uri, names: List<String>): Uri {
        // Opaque URIs come back as the same instance, without a rebuild.
        if (!uri.isHierarchical()) {
            return uri
        }
        val builder = uri.buildUpon().clearQuery()
        val paramNames = UriProtector.getQueryParameterNames(uri)
        for (n in paramNames) {
            // Membership is a linear list check per parameter name, and duplicate entries in names
            // have no extra effect.
            if (names.contains(n)) continue
            val values = UriProtector.getQueryParameters(uri, n)
            for (v in values) {
                builder.appendQueryParameter(n, v)
            }
        }
        return builder.build()
    }
}
