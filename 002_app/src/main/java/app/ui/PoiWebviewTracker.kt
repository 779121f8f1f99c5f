/*
 * Reports page-show events for webview pages matched against OTA rules from OtaRulesRegistry. A
 * URL is first matched to a rule key by its host, then to a page name through that rule's view
 * regexes. The event carries common params from EventTracker40 plus page details. lastUrl lives in
 * this shared object and stops repeat reports for the same normalized URL.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.poi.thirdparty.exp.PoiThirdPartyRecordingOtaRules
import java.util.Locale
import org.json.JSONObject

object PoiWebviewTracker {

    // 防重复：lastUrl 记录最近一次处理的规范化 URL
    var lastUrl: String? = null
    var lastMatchedKey: String? = null
    var lastEventTime: Long = 0L

    fun isOtaMatched(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val map = OtaRulesRegistry.rules.value
        val matched = matchOtaKey(url, map)
        return !matched.isNullOrEmpty()
    }

    fun normalizeUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        val uri = try { UriProtector.parse(url) } catch (e: Throwable) { null }
        if (uri == null) return url
        val scheme = uri.scheme ?: ""
        val host = uri.host ?: ""
        val path = uri.path ?: ""
        return if (scheme.isEmpty() && host.isEmpty()) url else "$scheme://$host$path"
    }

    /**
     * Holds only the common params and ota_name, which is empty when no key matches.
     */
    fun buildOtaParams(url: String?): Map<String, String> {
        val map = OtaRulesRegistry.rules.value
        val otaKey = matchOtaKey(url, map)
        val pb = ParamBuilder()
        fillParamsFromJson(pb, EventTracker40.commonParamsJson)
        pb.putString("ota_name", otaKey ?: "")
        return pb.params
    }

    /**
     * Each top-level JSON value is stored as a string; invalid JSON is ignored.
     */
    fun fillParamsFromJson(pb: ParamBuilder, jsonStr: String?) {
        if (jsonStr == null) return
        try {
            val json = JSONObject(jsonStr)
            val it = json.keys()
            while (it.hasNext()) {
                val k = it.next()
                val v = json.opt(k)
                pb.putString(k, v?.toString())
            }
        } catch (_: Throwable) {
        }
    }

    /**
     * 构建页面事件参数：page_url、domain_name、page_path
     * @param url WebView URL
     * @param otaKey OTA 规则 key
     * @return ParamBuilder
     */
    fun buildEventParams(url: String?, otaKey: String?): ParamBuilder {
        val pb = ParamBuilder()
        fillParamsFromJson(pb, EventTracker40.commonParamsJson)
        if (!url.isNullOrEmpty()) {
            val uri = try { UriProtector.parse(url) } catch (e: Throwable) { null }
            // page_url and domain_name are put encoded, page_path as is; a failed parse leaves
            // host and path null.
            pb.putEncoded("page_url", url)
            pb.putEncoded("domain_name", uri?.host)
            pb.putString("page_path", uri?.path)
        }
        pb.putString("ota_name", otaKey ?: "")
        return pb
    }

    fun reportPageShow(url: String?, activity: PageFinder) {
        if (url.isNullOrEmpty()) return
        val nurl = normalizeUrl(url)
        // lastUrl is updated before matching, so a page that matches no rule also blocks its own
        // repeat.
        if (nurl == lastUrl) return
        lastUrl = nurl

        // 通过 OTA 规则匹配 key
        val map = OtaRulesRegistry.rules.value
        val otaKey = matchOtaKey(url, map)

        // 通过 view[].urlRegex 正则匹配当前页面，命中则上报页面浏览埋点
        val pagename = matchPageName(url, otaKey, map)
        val paramPage = buildEventParams(url, otaKey)
        // Only pages that match a view regex are reported.
        if (!pagename.isNullOrEmpty()) {
            paramPage.putString("current_page", pagename)

            // Takes page_url, url and click_path out of the map, so the event keeps the domain and
            // path but not the full URL.
            val PopageMapz = paramPage.params as HashMap<String, String>
            PopageMapz.remove("page_url")
            PopageMapz.remove("url")
            PopageMapz.remove("click_path")


            EventReporter.report("ttls_transaction_poi_webview_page_show",PopageMapz, EventCallback(activity))
        }
    }

    /**
     * Returns the first key, in map iteration order, found case-insensitively in the host, e.g.
     * key hotel matches host m.hotel.example.
     */
    fun matchOtaKey(url: String?, map: Map<String, PoiThirdPartyRecordingOtaRules>): String? {
        if (map.isEmpty() || url.isNullOrEmpty()) return null

        val host = try { UriProtector.parse(url).host } catch (e: Throwable) { null }
        val hostLower = host?.lowercase(Locale.ROOT) ?: ""
        val urlLower = url.lowercase(Locale.ROOT)
        if (hostLower.isEmpty() && urlLower.isEmpty()) return null
        // With a host present, only the host is searched; the whole URL is searched only when
        // there is no host.
        if (hostLower.isNotEmpty()) {
            for ((key, _) in map) {
                if (key.isNotEmpty() && hostLower.contains(key.lowercase(Locale.ROOT))) {
                    return key
                }
            }
            return null
        }

        for ((key, _) in map) {
            if (key.isNotEmpty() && urlLower.isNotEmpty() && urlLower.contains(key.lowercase(Locale.ROOT))) {
                return key
            }
        }

        return null
    }

    /**
     * url 正则匹配 view[].pageName
     */
    fun matchPageName(url: String, otaKey: String?, map: Map<String, PoiThirdPartyRecordingOtaRules>): String? {
        // Goes through the key's view rules in order and returns the first pageName whose urlRegex
        // matches anywhere in the full URL; rules without a name or patterns are skipped.
        if (otaKey.isNullOrEmpty()) return null
        for (rule in map[otaKey]?.view ?: return null) {
            val name = rule.pageName
            if (name.isNullOrEmpty()) continue
            val patterns = rule.urlRegex ?: continue
            for (p in patterns) {
                if (p.isNullOrEmpty()) continue
                // An invalid pattern counts as no match instead of throwing.
                val matched = url.isNotEmpty() &&
                    runCatching { Regex(p).containsMatchIn(url) }.getOrDefault(false)
                if (matched) return name
            }
        }
        return null
    }

}
