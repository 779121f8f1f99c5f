/*
 * Turns a Gson object that has a page_info section into a HybridInfo and stores it in
 * ColdBootStore under its oid. parseHybridInfo first reads the scalar page fields. It then reads
 * resource_infos through parseResourceInfo, template_info through Gson, domain_infos inline, and
 * entrance_rate from a JSON string held in extra. Every map entry is parsed inside runCatching, so
 * one malformed entry is dropped without failing the rest.
 */
package app.ui

import com.bytedance.lynx.hybrid.info.model.DomainInfo
import com.bytedance.lynx.hybrid.info.model.HybridInfo
import com.bytedance.lynx.hybrid.info.model.ResourceInfo
import com.bytedance.lynx.hybrid.info.model.TemplateInfo
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import org.json.JSONException
import org.json.JSONObject

object HybridInfoParser {

    /**
     * 解析 HybridInfo，并以 oid 为键存入 ColdBootStore。
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun parseHybridInfo(json: JsonObject): HybridInfo? {
        if ((json as Any) is JsonNull) return null
        val pageInfo = json.getAsJsonObject("page_info")

        val url = pageInfo.get("url")?.asString ?: ""
        val oid = pageInfo.get("oid")?.asString ?: ""
        val engineType = pageInfo.get("engine_type")?.asString ?: ""
        // Absent fields fall back to empty strings, and validity_period falls back to 604800.
        val validityPeriod = pageInfo.get("validity_period")?.asInt ?: 604800

        // 1. 解析 resource_infos
        val resourceInfos = mutableMapOf<String, ResourceInfo>()
        val resourceInfosJson = pageInfo.get("resource_infos")?.asJsonObject
        resourceInfosJson?.entrySet()?.forEach { entry ->
            val resourceJson = entry.value?.asJsonObject
            // If the parse throws or returns null, that key is left out, so resourceInfos holds
            // only entries that parsed.
            runCatching {
                parseResourceInfo(resourceJson)
            }.onSuccess { info ->
                if (info != null) resourceInfos[entry.key] = info
            }
        }

        // 2. 解析 template_info
        val templateInfo = pageInfo.get("template_info")?.let { el ->
            if (el == JsonNull.INSTANCE) return@let null
            runCatching {
                GsonProvider.getGson().fromJson(el, TemplateInfo::class.java)
            }.getOrNull()
        }

        // 3. 解析 domain_infos
        val domainInfos = mutableMapOf<String, DomainInfo>()
        val domainInfosJson = pageInfo.get("domain_infos")?.asJsonObject
        domainInfosJson?.entrySet()?.forEach { entry ->
            val domainObj = entry.value?.asJsonObject
            runCatching {
                if (domainObj != null) {
                    // A domain entry with no source still yields DomainInfo(-1).
                    val source = domainObj.get("source")?.asInt ?: -1
                    DomainInfo(source)
                } else null
            }.onSuccess { info ->
                if (info != null) domainInfos[entry.key] = info
            }
        }

        // 4. 解析 extra
        val extraObject = runCatching {
            // extra holds JSON encoded as a string. When it is missing or not valid JSON, the
            // JSONObject constructor throws, the result is null and entranceRate becomes 0.0.
            val extraJson = json.get("extra")?.asString ?: ""
            JSONObject(extraJson)
        }.getOrNull()
        val entranceRate = extraObject?.optDouble("entrance_rate", 0.0) ?: 0.0

        val hybridInfo = HybridInfo(
            oid,
            url,
            engineType,
            validityPeriod,
            resourceInfos,
            domainInfos,
            templateInfo,
            entranceRate
        )

        // Every successful parse is also stored here, under this oid, before it is returned.
        ColdBootStore.save(oid, hybridInfo)

        return hybridInfo
    }

    /**
     * 解析资源信息（ResourceInfo）
     */
    @JvmStatic
    fun parseResourceInfo(json: JsonObject?): ResourceInfo? {
        if (json == null) return null
        // A missing source or type becomes -1. The four optional strings stay null when absent,
        // and is_mainframe defaults to false.
        val sourceType = json.get("source")?.asInt ?: -1
        val type = json.get("type")?.asInt ?: -1

        val reqHeader = json.get("req_header")?.asJsonObject?.let { headerJson ->
            val h = linkedMapOf<String, String>()
            // The LinkedHashMap keeps the header order. A header value that Gson cannot read as a
            // string throws, and the caller's runCatching then drops the whole resource entry.
            headerJson.keySet().forEach { key -> h[key] = headerJson.get(key).asString }
            h
        }

        return ResourceInfo(
            sourceType,
            type,
            reqHeader,
            json.get("access_key")?.asString,
            json.get("channel_name")?.asString,
            json.get("bundle")?.asString,
            json.get("scene")?.asString,
            json.get("is_mainframe")?.asBoolean ?: false
        )
    }
}
