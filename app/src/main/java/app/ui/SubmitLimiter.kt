package app.ui

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/** One entry of a Wi-Fi rule: which networks (by keywords in their names) it matches. */
class WifiConf(val keywords: String, val name: String, val priority: Int, val rule: String)

/**
 * The server's Wi-Fi rule for an area (three area ids and a version), which also limits the Wi-Fi
 * submits: once per area per interval, and only inside the rule's area (ids of 0 match any area).
 */
class SubmitLimiter(
    @JvmField val l0Id: Long,
    @JvmField val l1Id: Long,
    @JvmField val l2Id: Long,
    val confList: List<WifiConf>,
    @JvmField val versionSource: String,
) {
    @JvmField
    val version: String = versionSource.ifEmpty { "0" }

    private val lastSubmits = ConcurrentHashMap<String, Long>()

    fun isSubmitAllowed(l0: Long, l1: Long, l2: Long): Boolean {
        fun matches(rule: Long, id: Long) = rule == 0L || rule == id
        if (!matches(l0Id, l0) || !matches(l1Id, l1) || !matches(l2Id, l2)) return false
        val now = System.currentTimeMillis()
        val key = "$l0/$l1/$l2"
        val last = lastSubmits[key]
        if (last != null && now - last < SUBMIT_INTERVAL_MS) return false
        lastSubmits[key] = now
        return true
    }

    override fun toString() = "SubmitLimiter($l0Id/$l1Id/$l2Id v$version, ${confList.size} confs)"

    companion object {
        const val SUBMIT_INTERVAL_MS = 60 * 60 * 1000L
    }
}

object WifiRuleParser {
    /** Null for an empty or unreadable rule. */
    @JvmStatic
    fun parse(json: String): SubmitLimiter? {
        if (json.isEmpty()) return null
        return runCatching {
            val obj = JSONObject(json)
            val array = obj.optJSONArray("conf_list")
            val confs = (0 until (array?.length() ?: 0)).map {
                val item = array!!.getJSONObject(it)
                WifiConf(item.optString("keywords"), item.optString("name"), item.optInt("priority"), item.optString("rule"))
            }
            SubmitLimiter(obj.optLong("l0_id"), obj.optLong("l1_id"), obj.optLong("l2_id"), confs, obj.optString("version"))
        }.onFailure { Logger7.e("WifiRuleParser", "parse: $json", it) }.getOrNull()
    }

    @JvmStatic
    fun isSame(a: SubmitLimiter?, b: SubmitLimiter?): Boolean {
        if (a == null || b == null) return a === b
        return a.l0Id == b.l0Id && a.l1Id == b.l1Id && a.l2Id == b.l2Id && a.version == b.version
    }
}
