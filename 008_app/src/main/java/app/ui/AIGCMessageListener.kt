/*
 * Routes message-center events to the loading component. One type/source/subtype combination
 * carries JSON effect messages, and their stage selects either the trigger callback or the
 * task-success callback. Every other non-empty message is tried as a status payload, and only a
 * failed state from it is forwarded.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preview.AIGCEffectMessage
import com.bytedance.effectcreatormobile.creatortiktok.aieffect.api.preview.TaskStage
import com.google.gson.s

class AIGCMessageListener(
    val component: AigcArchLoadingComponent
) : MessageCenter.Listener {

    override fun onMessageReceived(type: Int, msgSrc: Int, subType: Int, info: String?) {
        // Null or empty info ends handling before any parsing.
        if (info.isNullOrEmpty()) return

        if (type == 12288 &&
            msgSrc == 0 &&
            subType == 0
        ) {
            val message = try {
                ConvertUtils.fromJson(info, AIGCEffectMessage::class.java) ?: return
            } catch (e: s) {
                Logger41.error("AIEffectMessageHandleUtil", "failed parseAIGCEffectMessage: $e")
                return
            }
            when (message.stage) {
                TaskStage.AIGC_TRIGGER -> component.onAigcTrigger()
                TaskStage.AIGC_TASK -> {
                    // Only an exact "success" status is forwarded; any other status at the task
                    // stage is ignored.
                    if (message.status == "success") {
                        Logger41.debug("AIEffectAIGCArchLoadingComponent", "onMessageReceived TASK_SUCCESS")
                        component.onAigcTaskSuccess(message)
                    }
                }
                else -> {}
            }
        } else {
            // A null parse result produces no status callback.
            val json = AigcStatusParser.parse(info)
            if (json != null) {
                Logger41.info("AIEffectAIGCArchLoadingComponent", "status: $json")
                when (json.state) {
                    GenerateState.FAILED -> component.onGenerateFailed(errorMsg = "generate failed from i2v prefab")
                    else -> {}
                }
            }
        }
    }
}
