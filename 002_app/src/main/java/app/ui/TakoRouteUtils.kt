/*
 * Turns route and entry data into request inputs. parseEnterRoute reads enter_from and
 * enter_method through getQueryParam, which folds empty values into null. So a null uri, a missing
 * key or an empty value all end up as an empty string. The remaining helpers are stateless
 * conversions.
 */
package app.ui

import android.net.Uri
import android.os.Bundle
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import kotlin.jvm.internal.AwS567S0100000_33_I1

object TakoRouteUtils {

    fun parseEnterRoute(uri: Uri?): TakoRequest {
        val fromValue = if (uri == null) "" else getQueryParam(uri, "enter_from").orEmpty()
        val methodValue = if (uri != null) getQueryParam(uri, "enter_method").orEmpty() else ""

        return RequestFactory.create(
            fromValue,
            methodValue,
            AwS567S0100000_33_I1(uri, 514),
        )
    }

    fun toSendType(value: Int?): SendType {
        // Only the listed codes map to a type. Gaps such as 207, 208 and 210 to 212, null, and any
        // other value give SEND_TYPE_UNKNOWN.
        return when (value) {
            201 -> SendType.SEND_TYPE_USER_VOICE
            202 -> SendType.SEND_TYPE_RECOMMEND_WORD
            203 -> SendType.SEND_TYPE_HIGHLIGHT_WORD
            204 -> SendType.SEND_TYPE_ROUND0_RECOMMEND_WORD
            205 -> SendType.SEND_TYPE_KEYBOARD_INPUT
            206 -> SendType.SEND_TYPE_IMAGE_QA
            209 -> SendType.SEND_TYPE_FEED_BAR_INPUT
            213 -> SendType.SEND_TYPE_SEARCH_ASK_TAKO_CARD
            214 -> SendType.SEND_TYPE_COMMENT_TOP_WORD
            215 -> SendType.SEND_TYPE_ENTITY_WORD
            216 -> SendType.SEND_TYPE_ENTITY_SUG
            217 -> SendType.SEND_TYPE_SEARCH_SUG
            218 -> SendType.SEND_TYPE_EXPERIENCE_DECISION_SUG
            else -> SendType.SEND_TYPE_UNKNOWN
        }
    }

    fun collectMobParams(enterParams: TakoEnterParams, wantAutoSend: Boolean): Map<String, String> {
        val merged = linkedMapOf<String, String>()
        // Behavior-collect params go in first. When wantAutoSend is true, auto-send params are put
        // after them and win on duplicate keys, so if both define k, the auto-send value is kept.
        enterParams.behaviorCollectData?.sendMessageMobParams?.let { merged.putAll(it) }
        if (wantAutoSend) {
            enterParams.autoSendData?.mobParams?.let { merged.putAll(it) }
        }
        return merged
    }

    fun getQueryParam(uri: Uri, key: String): String? {
        val value = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(uri, key)
        return if (value.isNullOrEmpty()) null else value
    }

    fun appendBundleToUri(source: Uri?, bundle: Bundle?): Uri? {
        if (bundle == null || source == null) return source
        val builder = source.buildUpon()
        for (key in bundle.keySet()) {
            // A value that throws on read, including OutOfMemoryError, is treated as null and
            // appended as an empty string instead of stopping the copy.
            val raw = try {
                bundle.get(key)
            } catch (_: Exception) {
                null
            } catch (_: OutOfMemoryError) {
                null
            }
            builder.appendQueryParameter(key, (raw ?: "").toString())
        }
        return builder.build()
    }
}
