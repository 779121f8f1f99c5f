/*
 * Fills a hook call with the report parameters for a system API: fixed ids and category tags, the
 * architecture version and privacy identifiers, then argument-derived fields chosen by API id.
 * Permission APIs record their String array, listed origin ids record a query URI, and API 11025
 * records its cookie as JSON. It always returns null, so its only effect is through putParam.
 */
package app.ui

import java.net.URL

open class SystemApiProcessor(
    val archVersionFn: () -> String?
) : Hook {
    val category = "system_api"
    val triggerBiz = "SystemApi"

    final override fun process(h: HookCall): ProcessResult? {
        val apiId = h.apiId
        h.putParam(apiId, "api_id")
        h.putParam(apiId, "trigger_id")
        h.putParam(category, "report_category")
        h.putParam(triggerBiz, "trigger_biz")
        h.putParam("0.0.1-alpha.31-trace", "sdk_version")
        // A null from archVersionFn falls back to "pro".
        h.putParam(archVersionFn() ?: "pro", "arch_version")

        h.privacySource()?.let { src ->
            src.getValue("cert_token")?.let { h.putParam(it, "cert_token") }
            src.getValue("dfid")?.let { h.putParam(it, "dfid") }
            src.getValue("unidfid")?.let { h.putParam(it, "unidfid") }
        }

        val args = h.args ?: return null
        val apiId2 = h.apiId
        if (apiId2 in PrivacyIdLists.permissionIds) {
            // The first String[] argument is taken as the permission list, and other array types
            // are skipped.
            val perms = args.firstOrNull { it is Array<*> && it.javaClass.componentType == String::class.java }
            if (perms is Array<*> && perms.javaClass.componentType == String::class.java) {
                h.putParam(perms, "permissions")
            }
        } else {
            // origin_api_id may arrive as any Number, so a Long 42 becomes Int 42, and other types
            // count as absent.
            val orig = when (val v = h.extra?.get("origin_api_id")) {
                null -> null
                is Int -> v
                is Number -> v.toInt()
                else -> null
            }
            if (orig != null && orig in PrivacyIdLists.skipIds) {
                val s = args.getOrNull(0)?.toString().orEmpty()
                if (s.isNotEmpty()) h.putParam(s, "query_uri")
            } else if (apiId2 == 11025) {
                // 解析 Cookie 参数
                val text = try {
                    val uri = args.getOrNull(0)?.toString().orEmpty()
                    val cookies = args.getOrNull(1)?.toString().orEmpty()
                    val parsed = linkedMapOf<String, String>()
                    val url = URL(uri)
                    parsed["Domain"] = url.host
                    parsed["Path"] = url.path
                    // Example: cookie "sid=abc; Secure; Path=/x" gives Name=sid (the first value
                    // is not kept), Secure=1, and Path=/x overriding the URL path. Pairs
                    // containing more than one "=" are dropped.
                    val parts = cookies.split(";").map { it.trim() }
                    val head = (parts.firstOrNull() ?: "").split("=")
                    parsed["Name"] = if (head.size == 2) head[0].trim() else "pns-null"
                    for (p in parts.drop(1)) {
                        val kv = p.split("=")
                        when (kv.size) {
                            2 -> parsed[kv[0].trim()] = kv[1].trim()
                            1 -> parsed[kv[0].trim()] = "1"
                        }
                    }
                    val filled = CookieFields.fieldNames.associateWith { parsed[it] ?: "pns-null" }
                    val extras = parsed.keys
                        .filter { it !in CookieFields.fieldNames }
                        .map { mapOf("field_name" to it) }
                    // Known field names missing from the cookie become pns-null, and unknown keys
                    // are listed under cookie_content_fields.
                    CookieFields.gson.value.toJson(filled + ("cookie_content_fields" to extras))
                } catch (e: Exception) {
                    if (DebugFlags2.enabled) {
                        e.message
                    }
                    "error:${e.message}"
                }
                h.putParam(text, "cookie_params")
            }
        }
        return null
    }
}
