/*
 * Handles an incoming draw message for a live room. When the message's activity id matches the
 * cached giveaway template, it marks that template with status 3 and pushes the updated list
 * through `BillboardUpdater.updateTemplateList`. All guards are nested conditions rather than
 * returns, so the trace section always closes unless something throws.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ext.EcDrawMessage
import com.ss.ugc.live.sdk.message.data.IMessage

suspend fun giveawayMessageCoroutine(
    widget: ECDuringLiveBroadcasterWidget,
    message: IMessage,
) {
    Trace.beginSection("ECDuringLiveBroadcasterWidget@b309.onMessage\$10\$2")
    if (!widget.isReleased) {
        val updater = widget.billboardUpdater
        if (updater != null) {
            val context = widget.getContext()
            // A missing room gives "0", which the guard below rejects.
            val roomId = widget.getRoom()?.getIdStr() ?: "0"
            val currentKey = widget.currentKey()
            // The message must be an `EcDrawMessage`, or the cast throws.
            val activityId = (message as EcDrawMessage).entity?.activityId

            // We need activityId and a valid roomId before doing any work
            if (activityId != null && roomId.isNotEmpty() && roomId != "0") {
                if (BillboardConfig2.isBillboardEnabled()) {
                    TemplateCacheRegistry.getSnapshot(currentKey)?.let { cached ->
                        // Check roomId consistency
                        if (cached.roomId == roomId && cached.valid) {
                            cached.templateList?.let { templates ->
                                // Type 9 is the giveaway template
                                templates.firstOrNull { it.type == 9 }?.let { giveawayTemplate ->
                                    val currentGiveaway = giveawayTemplate.giveawayInfo
                                    // This is null when `giveawayInfo` or its `activityId` is
                                    // null. Because `activityId` is non-null past the guard, such
                                    // a null never matches, so the `!!` below cannot fail.
                                    val existingActivityId = currentGiveaway?.activityId?.let { parseLong(it) }

                                    // Only update if activity IDs match and status isn't already 3
                                    if (existingActivityId == activityId && currentGiveaway?.activityStatus != 3) {
                                        // Once the status is 3, repeated messages for the same
                                        // activity leave the list untouched.
                                        val updatedTemplate = giveawayTemplate.copy(
                                            giveawayInfo = currentGiveaway!!.copy(
                                                activityStatus = 3,
                                                activityId = activityId.toString(),
                                            )
                                        )
                                        // The widget's current key is passed as `authorSecUid`.
                                        BillboardUpdater.updateTemplateList(
                                            item = updatedTemplate,
                                            templates = templates,
                                            context = context,
                                            roomId = roomId,
                                            authorSecUid = currentKey,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    Trace.endSection()
}
