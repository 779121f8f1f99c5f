/*
 * Wraps an event name with optional JSON parameters and reads numeric values from them, falling
 * back to a locally held map when no JSON is given.
 */
package app.ui

import org.json.JSONObject

class EventParams(val eventName: String?, val params: JSONObject?) {
    companion object {
        const val MODE_NORMAL: Int = 0
    }

    private var cache: MutableMap<String?, Any?>? = null
    private val lazyMode: Int = LazyInitConfig.mode
    private val lazyJson: Lazy<JSONObject>? = if (lazyMode < 0) lazy { JSONObject(getMap()) } else null
    private val lazyMap: Lazy<MutableMap<String?, Any?>>? =
        if (lazyMode < 0) lazy { LinkedHashMap<String?, Any?>() } else null

    /**
     * 从 jsonobject / 字符串 等多种类型中提取出 Number 类型
     */
    fun getNumber(key: String?): Number? {
        // Reads from the JSON when present, otherwise from the local map, which stays empty unless
        // other code fills it; opt returns null for a missing key.
        val value = if (params == null) getMap()[key] else params.opt(key)
        if (value != null) {
            if (value is Number) {
                return value
            } else if (value is String) {
                try {
                    // A numeric string such as "3.5" is parsed; any parse exception is swallowed
                    // and the method falls through to null.
                    return FloatParser.parse(value)
                } catch (e: Exception) {
                }
            }
        }
        return null
    }

    fun getMap(): MutableMap<String?, Any?> {
        // A negative LazyInitConfig.mode selects the Lazy holder; otherwise the map is created on
        // the first call and kept in cache, so later calls return the same instance.
        if (lazyMode < 0) {
            return lazyMap!!.value
        }
        var result = cache
        if (result == null) {
            result = LinkedHashMap()
            cache = result
        }
        return result
    }
}
