/*
 * Turns haptic feedback on or off for a UGen container in response to container events. It sends a
 * "haptic_switch" payload through the container's event dispatcher. A realtime click switches
 * haptics on and also reports an "otherclick" log. A customized event whose payload carries
 * "sticker_refer" switches haptics on for "desc" or "image" and off for "mask". handleEvent
 * returns true only for these cases, and every other callback here does nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import org.json.JSONObject

class HapticPlugin : NotifyListener2 {
    override val isPersistent: Boolean
        get() = false

    override fun onAttach() {}

    override fun onBind(container: UGenContainer) {}

    override fun onDetach(container: UGenContainer) {}

    override fun handleEvent(container: UGenContainer, event: BusinessEvent): Boolean {
        when (event) {
            is RealtimeClickEvent -> {
                sendHapticStatus(container, true)
                val tag = container.defaultTag()
                val refer = container.defaultRefer()
                // Model params go in first and the container's params after them, so a container
                // key overrides a model key of the same name.
                val params = LinkedHashMap<String, Any?>().apply {
                    putAll(UGenParamsHelper.modelParams(container.model, "otherclick") ?: emptyMap())
                    putAll(container.buildParams())
                }
                UGenParamsHelper.reportUGenClick(
                    "otherclick",
                    tag,
                    refer,
                    container.model,
                    container.adData,
                    params
                )
            }
            is BusinessCustomizedEvent -> {
                // With org.json, optString gives an empty string when the key is absent, so a
                // payload without "sticker_refer" ends up at the return false below.
                val stickerRefer = event.payload.optString("sticker_refer")
                if (stickerRefer.isNotEmpty()) {
                    logStr("handleEvent, sticker_refer=$stickerRefer")
                } else {
                    return false
                }
                when (stickerRefer) {
                    "desc" -> {
                        sendHapticStatus(container, true)
                    }
                    "image" -> {
                        sendHapticStatus(container, true)
                    }
                    "mask" -> {
                        sendHapticStatus(container, false)
                    }
                    else -> return false
                }
            }
            else -> return false
        }
        // Only the click case and the three known sticker refers reach this point; every other
        // event has already returned false.
        return true
    }

    override fun onUnbind(container: UGenContainer) {}

    private fun sendHapticStatus(container: UGenContainer, status: Boolean) {
        // The payload body is a JSON object whose single key "haptic_status" holds the on/off
        // flag, for example true for a "desc" refer.
        val json = JSONObject().put("haptic_status", status).jsonToString()
        val payload = AnoleJsbPayload("haptic", "", "haptic_switch", json)
        container.eventDispatcher.dispatch(ActionWrapper(payload), container)
    }

    override fun isShakeSurpriseModel(model: AnoleComponentModel): Boolean {
        return model.type == ComponentType3.SHAKE_SURPRISE_UGEN_STICKER.type
    }

    override fun onUGenEventPlugin(
        container: UGenContainer,
        value: UGenEvent
    ) {
    }

    override fun onComponentReady(container: UGenContainer) {}

    override fun onRecycle(container: UGenContainer) {}

    override fun getExtraParams(otherclick: String): Map<String, Any?> {
        return emptyParams()
    }

    override fun onPayload(
        container: UGenContainer,
        payload: UgenImageLoadResult
    ) {
    }
}
