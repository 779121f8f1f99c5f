package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import kotlin.jvm.internal.AFwS140S0000000_19_I1

object JsonDiffer {
    val ignoredPatterns: List<Regex> = listOf(
        Regex(".*\\.lastEditTime"),
        Regex(".*\\.saveTime"),
        Regex("creativeInfo\\.version"),
    )
    val gsonHolder = lazy(AFwS140S0000000_19_I1.`get$arr$`(323))

    fun diff(oldObj: Any?, newObj: Any?): JsonDiffResult {
        val old = GsonProtectorUtils.toJsonTree(gsonHolder.value as Gson, oldObj)
        val new = GsonProtectorUtils.toJsonTree(gsonHolder.value as Gson, newObj)
        val added = mutableMapOf<String, Any?>()
        val deleted = mutableMapOf<String, Any?>()
        val modified = mutableMapOf<String, Pair<Any?, Any?>>()
        compare(old, new, "", 0, added, deleted, modified, true)
        return JsonDiffResult(added, deleted, modified)
    }

    fun compare(
        old: JsonElement?,
        new: JsonElement?,
        path: String,
        depth: Int,
        added: MutableMap<String, Any?>,
        deleted: MutableMap<String, Any?>,
        modified: MutableMap<String, Pair<Any?, Any?>>,
        ignoreEmpty: Boolean,
    ) {
        // 检查是否需要忽略此路径
        if (path.isNotEmpty() && ignoredPatterns.any { it.matches(path) }) {
            return
        }
        if (depth > 15) {
            if (old?.toString() != new?.toString()) {
                modified[path] = old?.toString() to new?.toString()
            }
            return
        }
        // 处理null情况
        if (old == null && new == null) return
        if (isEmpty(old) && new != null && !isEmpty(new)) {
            added[path] = toValue(new)
            return
        }
        // 删除
        if (old != null && !isEmpty(old) && isEmpty(new)) {
            deleted[path] = toValue(old)
            return
        }
        if (ignoreEmpty && isEmpty(old) && isEmpty(new)) {
            return
        }
        if (old == null || new == null) return
        if (old is JsonPrimitive && new is JsonPrimitive) {
            if (old.asJsonPrimitive != new.asJsonPrimitive) {
                modified[path] = toValue(old) to toValue(new)
            }
            return
        }
        if (old is JsonObject && new is JsonObject) {
            val oldO = old.asJsonObject
            val newO = new.asJsonObject
            CollectionDiffUtils.union(oldO.keySet(), newO.keySet()).forEach { key ->
                val newPath = if (path.isEmpty()) key else "$path.$key"
                compare(
                    oldO.get(key),
                    newO.get(key),
                    newPath,
                    depth + 1,
                    added,
                    deleted,
                    modified,
                    ignoreEmpty
                )
            }
            return
        }
        if (old is JsonArray && new is JsonArray) {
            val oldArr = old.asJsonArray
            val newArr = new.asJsonArray
            val max = maxOf(oldArr.size(), newArr.size())
            // 空数组，不算
            if (oldArr.size() != newArr.size() && !(ignoreEmpty && oldArr.size() == 0 && newArr.size() == 0)) {
                val newPath = "$path.length"
                modified[newPath] = oldArr.size() to newArr.size()
            }
            // 比较每条数据
            for (i in 0 until max) {
                val newPath = "$path[$i]"
                compare(
                    if (i < oldArr.size()) oldArr.get(i) else null,
                    if (i < newArr.size()) newArr.get(i) else null,
                    newPath,
                    depth + 1,
                    added,
                    deleted,
                    modified,
                    ignoreEmpty
                )
            }
            return
        }
        modified[path] = toValue(old) to toValue(new)
    }

    fun isEmpty(k: JsonElement?): Boolean {
        if (k == null || k is JsonNull) {
            return true
        }
        if (k is JsonPrimitive) {
            val p = k.asJsonPrimitive
            return when {
                p.isString -> p.asString.isEmpty()
                p.isNumber -> p.asDouble == 0.0
                p.isBoolean -> !p.asBoolean
                else -> false
            }
        }
        if (k is JsonArray && k.asJsonArray.size() == 0) {
            return true
        }
        if (k is JsonObject && k.asJsonObject.size() == 0) {
            return true
        }
        return false
    }

    fun toValue(k: JsonElement): Any? {
        if (k is JsonNull) {
            return null
        }
        if (k is JsonPrimitive) {
            val p = k.asJsonPrimitive
            return when {
                p.isBoolean -> p.asBoolean
                p.isNumber -> p.asNumber
                else -> p.asString
            }
        }
        return k.toString()
    }
}
