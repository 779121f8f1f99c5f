/*
 * Turns strings into Uris and strips query parameters. parseUri first asks a UriConverter from
 * ServiceHub. If none is registered or it returns null, it folds UriBuilderChain's steps over a
 * shared builder. removeQueryParameter rebuilds the query without one key.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.bytedance.mt.protector.impl.UriProtector

import java.util.ArrayList

object UriUtils2 {

    const val DEFAULT_INDEX = 0

    @JvmStatic
    fun parseUri(url: String): Uri {
        // 尝试使用主要URI转换器
        val converter = ServiceHub.get().find(UriConverter::class.java)
        if (converter != null) {
            val protector = UriProtector.parse(url)
            val extraParams = Bundle()
            val featureFlags = ArrayList<String>()
            val advancedFeatures = ArrayList<Any>().apply {
                add(UriStepA())    // 添加URI处理策略A
                add(UriStepB()) // 添加URI处理策略B
            }
            val processedUri = converter.convert()
            if (processedUri != null) {
                return processedUri
            }
        }
        val chain = UriBuilderChain()
        // Each step gets the builder returned by the previous step, starting from chain.builder,
        // and the last builder's build() is returned.
        return chain.steps.items().fold(chain.builder) { shared, step ->
            step.applyTo(Uri.Builder::class.java, shared)
        }.build()
    }

    @JvmStatic
    fun removeQueryParameter(uri: Uri?, key: String?): Uri? {
        // Null returns null, and a key with no or empty value returns the same uri untouched.
        if (uri == null) return uri
        if (TextUtils.isEmpty(UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key))) return uri
        // The query is cleared and every other name's values are appended again, so removing "b"
        // from "a=1&b=2&a=3" leaves both "a" values.
        val emptyBuilder = uri.buildUpon().clearQuery() // clear
        for (name in UriProtector.getQueryParameterNames(uri)) { // save
            if (name != key) {
                for (s in UriProtector.getQueryParameters(uri, name)) {
                    emptyBuilder.appendQueryParameter(name, s)
                }
            }
        }
        return emptyBuilder.build()
    }
}
