/*
 * Holds one card's data JSON, timing, page params and resolved load schema.
 */
package app.ui

import org.json.JSONObject

data class LynxRenderArtifacts(
    val data: String,
    val requestTime: Long?,
    val timeInfo: JSONObject?,
    val loadPageParams: Map<String, Any>,
    val resolvedLoadSchema: String
)
