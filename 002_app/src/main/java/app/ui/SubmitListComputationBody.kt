/*
 * Event body whose extra params carry isOnQueryEvent as is_onquery_event and bizTypeTag as
 * biz_type.
 */
package app.ui

data class SubmitListComputationBody(
    val isOnQueryEvent: Boolean,
    val bizTypeTag: String
) : BaseEventBody(
    extraParams = buildMap<String, Any> {
        put("is_onquery_event", isOnQueryEvent)
        put("biz_type", bizTypeTag)
    }
)
