/*
 * Carries an event name and string-keyed matcher maps, both defaulting to empty.
 */
package com.ss.android.ugc.aweme.ecommerce.trace

import app.ui.SerializedKey

class EcomTraceExitEvent(
    @JvmField @SerializedKey("event_name") val eventName : String = "",
    @JvmField @SerializedKey("matchers") val matchers : List<Map<String,String>> = emptyList()
)
