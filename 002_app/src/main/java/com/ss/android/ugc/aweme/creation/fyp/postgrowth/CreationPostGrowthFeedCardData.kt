/*
 * Serializable model of the post growth card whose trackingData parses the trackingInfo string
 * into a map on first access and caches it.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import app.ui.SerializedName
import java.io.Serializable
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

/**
 * 发文增长推荐卡片
 */
data class CreationPostGrowthFeedCardData(
    @SerializedName("display")
    @JvmField
    val display: CreationPostGrowthFeedCardDisplay? = null,
    @SerializedName("tracking_info")
    @JvmField
    val trackingInfo : String? = null,
    @SerializedName("pack_time")
    @JvmField
    val packTime : Long = 0L,
    @SerializedName("expire_time")
    @JvmField
    val expireTime: Long = 0L,
    @SerializedName("uniq_key")
    @JvmField
    val uniqKey: String? = null
) : Serializable {
    // 由 trackingInfo 解析出的埋点参数，首次访问时计算
    val trackingData: HashMap<String, Any> by lazy {
        val map = HashMap<String, Any>()
        // Null or empty trackingInfo skips parsing and yields an empty map.
        if (!trackingInfo.isNullOrEmpty()) {
            try {
                // Text that is not a JSON object throws here, so the map stays empty; {"a":1}
                // gives a→1.
                val json = JSONObject(trackingInfo)
                for (key in json.keys()) {
                    // Values keep their org.json types, such as nested JSONObject or
                    // JSONObject.NULL.
                    map[key] = json.get(key)
                }
            } catch (e: JSONException) {
                // 格式错误时返回空参数
            }
        }
        map
    }
}
