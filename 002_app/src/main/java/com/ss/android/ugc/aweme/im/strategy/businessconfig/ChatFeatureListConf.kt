/*
 * Describes one chat type's component list and answers whether a component or sub-component is
 * enabled. When components is null or the component is missing, every query treats the feature as
 * enabled.
 */
package com.ss.android.ugc.aweme.im.strategy.businessconfig

import X._02u2

import com.ss.android.ugc.aweme.im.strategy.IBusinessConfig

import org.json.JSONObject

data class ChatFeatureListConf(
    @_02u2("chat_type")
    val chatType: Int = -1,
    @_02u2("components")
    var components: List<ChatComponentConfig>? = null,
) : IBusinessConfig() {
    val isBusinessFanGroup: Boolean
        get() = chatType == 12
    val isB2CChat: Boolean
        get() = chatType == 11

    val isBotChat: Boolean
        get() = chatType == 13

    /**
     * The first component with a matching id decides the result.
     */
    fun componentEnable(componentId: String): Boolean {
        components ?: return true
        components!!.forEach {
            if (it.componentId == componentId) {
                return it.enable
            }
        }
        return true
    }

    fun getComponent(componentId: String): ChatComponentConfig? {
        return components?.firstOrNull { it.componentId == componentId }
    }

    /**
     * A disabled component gives false, and empty bizData gives true. Otherwise the bizData JSON
     * is parsed, and a missing key defaults to 1. For example, bizData {"x":0} makes subComponent
     * "x" false. Malformed JSON throws JSONException.
     */
    fun specificSubComponentEnable(componentId: String, subComponent: String): Boolean {
        components ?: return true
        components!!.forEach {
            if (it.componentId == componentId) {
                if (!it.enable) {
                    return false
                }
                val bizData = it.bizData
                if (bizData.isNullOrEmpty()) {
                    return true
                } else {
                    val bizDataJson = JSONObject(bizData)
                    return bizDataJson.optInt(subComponent, 1) == 1
                }
            }
        }
        return true
    }

    companion object
}
