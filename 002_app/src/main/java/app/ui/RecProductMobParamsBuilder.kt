package app.ui

import org.json.JSONObject

object RecProductMobParamsBuilder {

    /**
     * Build ParamBuilder for rec_product mob events.
     *
     * Passthrough params (allianceExtraJson) are added first, then the base params
     * (poi_id, creation_id, alliance_disable_change_poi, enter_from, shoot_way),
     * which are always present with defaults when upstream values are missing.
     */
    fun buildRecProductParams(
        mobContext: RecProductMobContext,
        poiId: String?
    ): ParamBuilder {
        val paramBuilder = ParamBuilder()
        // Add alliance extra json fields first (passthrough)
        val allianceExtraJson = mobContext.allianceExtraJson
        // A null or empty passthrough string skips parsing and adds only the base params.
        if (!allianceExtraJson.isNullOrEmpty()) {
            // Malformed JSON is swallowed here, so the base params below are still always added.
            runCatching {
                val json = JSONObject(allianceExtraJson)
                json.keys().forEach { key ->
                    val value = json.opt(key)
                    // opt returns JSONObject.NULL for explicit nulls; those keys are dropped
                    // rather than sent as "null".
                    if (value != null && value != JSONObject.NULL) {
                        // Booleans, nested objects and arrays fall through to their string form.
                        when (value) {
                            is String -> paramBuilder.putString(key, value)
                            is Int -> paramBuilder.putInt(value, key)
                            is Long -> paramBuilder.putLong(value, key)
                            is Double -> paramBuilder.putDouble(value, key)
                            else -> paramBuilder.putString(key, value.toString())
                        }
                    }
                }
            }
        }
        // Add poi_id
        paramBuilder.putEncoded("poi_id", poiId ?: "")
        // Add creation_id
        paramBuilder.putEncoded("creation_id", mobContext.creationId ?: "")
        // Add alliance_disable_change_poi
        paramBuilder.putInt(
            FragmentUtils4.toInt(mobContext.disableChangePoi),
            "alliance_disable_change_poi"
        )
        // Add enter_from
        paramBuilder.putEncoded("enter_from", mobContext.enterFrom ?: "video_post_page")
        // Add shoot_way
        paramBuilder.putEncoded("shoot_way", mobContext.shootWay ?: "")
        return paramBuilder
    }
}
