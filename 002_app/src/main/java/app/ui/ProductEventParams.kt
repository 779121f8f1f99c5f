package app.ui

import kotlin.text.b0

/**
 * Keys absent from common are skipped; a non-null gate replaces page_name whenever that key is
 * reached.
 */
fun AbstractEvent.addEventParams(common: Map<String, String>?, gate: String?) {
    for (key in AttributionKeys.keys) {
        if (!AbTestGate.isEnabled() && key in AttributionKeys.gatedKeys) continue
        // An explicit page name overrides the one from the base params
        val value = if (key == "page_name" && gate != null) gate else common?.get(key) ?: continue
        if (key in AttributionKeys.blankCheckedKeys && b0.LJJJJIZL(value)) continue
        addParam(value, key)
    }
}
