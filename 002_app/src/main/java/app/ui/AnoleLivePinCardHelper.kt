/*
 * Static helpers for the live pin card component, callable from Java as static methods. One sends
 * a click report through the component's beforeEdit channel. One turns the agent's raw data into
 * an AnoleLivePinCardModel. One reads a sub-card room id and asks the live service to enter that
 * room.
 */
package app.ui

import com.ss.android.ugc.aweme.component.livepincardcomponent.AnoleLivePinCardModel
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService

object AnoleLivePinCardHelper {
    @JvmStatic
    fun reportAdEvent(component: ComponentContext2) {
        // The report is marked as a click. It falls back to "card" and "draw_ad" when the agent
        // has no refer or tag, and template_id is null when the sticker view has no anole model.
        component.beforeEdit.dispatch(
            ReportEvent(
                mapOf(
                    ReportKey.ENTER_FROM.rName to 98,
                    ReportKey.REFER.rName to (component.agent.refer ?: "card"),
                    ReportKey.TAG.rName to (component.agent.tag ?: "draw_ad"),
                    ReportKey.REPORT_CLICK.rName to true,
                    ReportKey.AD_EXTRA_DATA.rName to mapOf(
                        "component_id" to component.agent.id,
                        "component_type" to component.agent.type,
                        "template_id" to component.activityDelegate.animTextStickerView.anoleModel?.templateID
                    )
                )
            ),
            component
        )
    }

    @JvmStatic
    fun parsePinCard(component: ComponentContext2): AnoleLivePinCardModel? = runCatching {
        // Round-trips the data through JSON so a loosely typed value becomes the model; any
        // failure in either step gives null instead of throwing.
        JSONParser.fromJson(JSONParser.toJson(component.agent.data), AnoleLivePinCardModel::class.java)
    }.getOrNull()

    @JvmStatic
    fun openSubLiveRoom(component: ComponentContext2) {
        val subCard = component.getPinCardModel()?.subPinCard ?: return
        val roomData = subCard["id"] ?: return
        // The id may be text or a number: "12345" and 12345L both give 12345, and 12.7 gives 12.
        // Other types, or text that is not a whole number, return without entering a room.
        val roomId = when (roomData) {
            is String -> roomData.toLongOrNull()
            is Number -> roomData.toLong()
            else -> null
        } ?: return

        // If the live service cannot be obtained, nothing happens.
        pluggableSpi(ILiveOuterService::class.java)?.liveRoomService?.enterRoom(
            roomId,
            component.liveCallback.value
        )
    }
}
