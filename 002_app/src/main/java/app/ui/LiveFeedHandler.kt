/*
 * Marks the item of an AwemeEvent: counts a view, sets awemeType to 101 and copies isEcom. When
 * the setting allows, it also copies the request id as logId.
 */
package app.ui

object LiveFeedHandler : FeatureHandler<EventContext> {

    override fun process(z: EventContext) {
        val event = z.event
        if (event is AwemeEvent) {
            val itemBasic = z.item
            itemBasic.vv++
            itemBasic.awemeType = 101
            itemBasic.isEcom = event.isEcom

            val ttkecSettings = ExperimentSettings.getInstance()
            val liveLogIdEnabled = ttkecSettings.getBoolean(31744, "ttkec_live_fyp_log_id_switch", true, false)

            // A null isEcom counts as false here, so only items known to be ecom get the log id.
            if (liveLogIdEnabled && itemBasic.isEcom == true) {
                itemBasic.logId = event.aweme.requestId
            }
        }
    }
}
