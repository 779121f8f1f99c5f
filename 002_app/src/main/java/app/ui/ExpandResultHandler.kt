/*
 * Serves as a callback on ExpandResult2 that logs the result and forwards it to the owner's
 * container as a "shorttouch_lynx_client_expanded" event. The event is tagged with the container
 * ID given at construction, not one taken from the result.
 */
package app.ui

import org.json.JSONObject

class ExpandResultHandler(
    val owner: ExpandOwner,
    val containerId: String
) : Function1<ExpandResult2, Unit> {
    override fun invoke(result: ExpandResult2) {
        Logger.d(
            "dev-short",
            "onReceiveJsEvent(controlGroup): sendExpandResult to FE, id=${result.id}, success=${result.success}, failedReason=${result.failedReason}, " +
                    "frequency_controlled_reason=${result.frequencyControlledReason}"
        )
        owner.container.sendEvent(
            "shorttouch_lynx_client_expanded",
            JSONObject().apply {
                put("component", result.component)
                put("id", result.id)
                put("scene", result.scene)
                put("biz", result.biz)
                put("room_id", result.roomId)
                put("container_id", containerId)
                // Only an explicit true gives status 0; false and a null success both map to 1.
                put("status", if (result.success == true) 0 else 1)
                put("failed_reason", result.failedReason)
                put("frequency_controlled_reason", result.frequencyControlledReason)
            }
        )
    }

}
