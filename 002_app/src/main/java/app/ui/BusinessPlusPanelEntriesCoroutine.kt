/*
 * Reads the conversation's cached action bar button config and turns it into plus panel entries.
 * Buttons tagged as "c2b" in their tracking extra are skipped, and so are buttons with no title. A
 * missing, unparsable or empty cache returns null. A cache whose buttons are all filtered out
 * returns an empty list instead.
 */
package app.ui

import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.ss.android.ugc.aweme.im.b2c.actionbar.ActionBarButtonConfBusiness
import com.ss.android.ugc.aweme.im.b2c.api.model.BusinessActionBarEntry
import com.ss.android.ugc.aweme.im.b2c.impl.IMBusinessChatService

private fun IMBusinessChatService.getBusinessPlusPanelEntries(conversationId: String): List<BusinessActionBarEntry>? {
        TraceLogger.begin("IMBusinessChatService@d865.getBusinessPlusPanelEntries$2")
        // A missing cache value, a null parse result or any parse exception all fall back to an
        // empty mutable list.
        val buttons = (try {
            ImRuntimeBridge.queryString(conversationId, "business_chat_action_bar_btn_conf_cache")
                ?.let { JsonUtils.fromJson(it, BusinessEntryListType().type) as List<ActionBarButtonConfBusiness>? }
        } catch (e: Exception) {
            "parse business action bar cache for plus panel error: $e"
            null
        } ?: emptyList()).toMutableList()

        // The end trace is emitted here because this early return bypasses the one at the bottom.
        if (buttons.isEmpty()) {
            TraceLogger.end("IMBusinessChatService@d865.getBusinessPlusPanelEntries$2")
            return null
        }
        val result = ArrayList<BusinessActionBarEntry>()
        for (button in buttons) {
            // Buttons whose tracking extra marks them as "c2b" are left out of the plus panel.
            val isC2b = button.eventTrackingExt?.takeIf { it.isNotBlank() }
                ?.let { ext ->
                    runCatching {
                        // Malformed JSON or a non-primitive bar_type gives null, so such a button
                        // counts as not c2b and is kept.
                        JsonUtils.parse(JsonObject::class.java, ext)
                            ?.get("bar_type")
                            ?.takeIf { it is JsonPrimitive }
                            ?.asString
                    }.getOrNull()
                }
                ?.let { it == "c2b" } ?: false
            if (isC2b) continue
            // A null or empty title drops the button, so a cache of buttons with no titles gives
            // an empty list, not null.
            button.title?.takeIf { it.isNotEmpty() }?.let {
                BusinessActionBarEntry(
                    button.businessBtnId,
                    button.title,
                    button.icon,
                    button.actionSchema,
                    button.eventTrackingExt
                )
            }?.let { result.add(it) }
        }
        TraceLogger.end("IMBusinessChatService@d865.getBusinessPlusPanelEntries$2")
        return result
    }
