/*
 * Turns a bridge call into a LinkStartEvent posted on EventBus7. Room IDs are paired with UIDs by
 * position to build auto-invite configs, and match settings and tracking params are copied onto
 * the event. The bridge callback is not called here. It is wrapped with the invite service into
 * the event's completion block.
 */
package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.sdk.xbridge.registry.core.model.idl.XBaseParamModel

class StartCoHostHandler : OpenCoHostInvitePanelMethod() {

    override fun handle(model: XBaseParamModel, callback: CompletionBlock<CoHostInviteResultModel>, type: BridgePlatform) {
        // Throws ClassCastException when the model is of another type.
        val input = model as CoHostInviteParamModel
        EventBus7.getInstance().post(LinkStartEvent("start_co_host", null).apply {
            input.enterFrom?.let { category = it }
            // A room without a UID at the same index is skipped, and extra UIDs are ignored. IDs
            // that fail to parse become 0.
            input.autoCohostRoomIDs?.forEachIndexed { i, roomId ->
                input.autoCohostUIDs?.getOrNull(i)?.let { uid ->
                    autoInviteConfig.add(AutoInviteConfig(
                        uid.toLongOrNull() ?: 0L,
                        roomId.toLongOrNull() ?: 0L,
                        convertAutoInviteSrc(input.autoCohostSourceType?.toInt() ?: 0),
                        input.notOpenPanelWhenAutoCohostFailure.toPanelFlag(),
                        input.showAnimationForAutoCohostUser.toAnimationFlag()
                    ))
                }
            }

            // A null value counts as false.
            autoQuickCohostInviteEntrance = input.autoQuickCohostInvite == true
            autoMatchQuery = input.autoMatchScene
            autoMatchFrom = input.autoMatchEntrance

            // Every tracking value is stored as its toString() form.
            input.trackParams?.forEach { (key, value) -> extras[key] = value.toString() }
            // Looked up, result unused
            extras["tip_or_tag_id"]

            val service = ServiceLocator.getService(CoHostInviteService::class.java, null)
            // The result is delivered later through this block, not by handle itself.
            callbackBlock = CoHostInviteCompletion(service, callback)
        })
    }
}
