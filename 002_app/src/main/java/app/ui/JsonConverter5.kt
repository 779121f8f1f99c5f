/*
 * Recursively converts org.json trees into JsonMap and JsonList. Nested objects and arrays become
 * the same structures, and all other values are kept as they are.
 */
package app.ui

import org.json.JSONArray
import org.json.JSONObject

/**
 * Json转换器，在遇到其他对象时不抛出异常
 */
object JsonConverter5 {
    @JvmStatic
    fun JSONObject.toMap(): JsonMap {
        val map = JsonMap()
        val keys = keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // opt returns the raw stored value, so primitives pass through the else branch
            // unchanged.
            val o = opt(key)
            when (o) {
                is JSONObject -> {
                    map[key] = o.toMap()
                }

                is JSONArray -> {
                    map[key] = o.toList()
                }

                // In maps, the JSONObject.NULL sentinel becomes a real null.
                JSONObject.NULL -> {
                    map[key] = null
                }

                else -> {
                    map[key] = o
                }
            }
        }
        return map
    }

    @JvmStatic
    fun JSONArray.toList(): JsonList {
        val list = JsonList()
        repeat(length()) {
            val o = opt(it)
            if (o is JSONArray) {
                list.add(o.toList())
            } else if (o is JSONObject) {
                list.add(o.toMap())
            } else {
                // Unlike toMap, this adds JSONObject.NULL elements unchanged instead of turning
                // them into null.
                list.add(o)
            }
        }
        return list
    }
}
