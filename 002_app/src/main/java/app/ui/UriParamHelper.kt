/*
 * Provides URI query editing and JSON conversion helpers. Both helpers swallow failures: a URI
 * error returns the input URI, and a JSON error is logged and returns null.
 */
package app.ui

import android.net.Uri
import com.bytedance.mt.protector.impl.UriProtector
import java.util.concurrent.CancellationException

object UriParamHelper {
    fun appendOrReplaceQueryParameter(uri: Uri?, name: String, value: String): Uri? {
        // Null and opaque URIs, such as "mailto:" forms, are returned unchanged because they have
        // no query to edit.
        if (uri == null || uri.isOpaque()) {
            return uri
        }
        // Any exception while rebuilding falls back to the original uri.
        return runCatching {
            val builder = uri.buildUpon()
            val existing = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, name)
            // If name already exists, the query is rebuilt without it and then re-appended. For
            // example, "a=1&b=2&a=3" with name "a" and value "9" becomes "b=2&a=9", so every old
            // value is dropped and the parameter moves to the end.
            if (existing != null) {
                builder.clearQuery()
                UriProtector.getQueryParameterNames(uri).forEach { key ->
                    if (key == name) {
                        // drop the old value so it can be replaced below
                    } else {
                        val values = UriProtector.getQueryParameters(uri, key)
                        values.forEach { v ->
                            builder.appendQueryParameter(key, v)
                        }
                    }
                }
            }
            // When name was absent, the query is kept and this adds it at the end.
            builder.appendQueryParameter(name, value)
            builder.build()
        }.getOrDefault(uri)
    }

    fun toJsonOrNull(value: Any?): String? {
        val result = try {
            Result.success<Any?>(JsonHelper.toJson(value))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger5.logException(e)
            Result.failure<Any?>(e)
        }
        return result.getOrNull() as String?
    }
}
