package app.ui

import org.json.JSONObject

/** The region rule a location falls under: its three area ids and the rule version. */
class ExtraInfo3(
    @JvmField val l0Id: Long,
    @JvmField val l1Id: Long,
    @JvmField val l2Id: Long,
    @JvmField val version: String,
) {
    /** No rule: all ids 0 and version "0". */
    constructor(l0Id: Long) : this(l0Id, 0L, 0L, "0")

    fun toJson(): JSONObject = JSONObject().put("l0_id", l0Id).put("l1_id", l1Id).put("l2_id", l2Id).put("version", version)
}
