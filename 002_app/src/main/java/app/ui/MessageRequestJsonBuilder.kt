/*
 * Serializes the Tako sub-conversation id with Gson as a one-entry key/value list, or returns null
 * when there is none.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tako.ITakoService

object MessageRequestJsonBuilder {

    private val gson by LazyFactory.create(GsonInitializer())
    /**
     * 有 Tako 子会话 ID 时，返回包含它的 JSON 列表，否则返回 null
     */
    fun buildTakoSubConvJson(): String? {
        val list = mutableListOf<Map<String, String>>()
        val takoService = pluggableSpi(ITakoService::class.java)
        // A missing service, a missing store, or a null or empty id all leave the list empty.
        takoService?.getTakoStore()?.subConvId?.takeIf { it.isNotEmpty() }
            ?.run {
                list.add(
                    mapOf(
                        "key" to "tako_sub_conv_id",
                        "value" to this
                    )
                )
            }
        // Returns null rather than an empty JSON list.
        if (list.isEmpty()) return null

        return GsonProtectorUtils.toJson(gson, list)
    }
}
