/*
 * Receives effect SDK messages and stamps the last-effect time when a 32785 message carries the
 * main effect handler's tag. It then reposts every message to RenderScheduler with zero delay.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

object EffectMessageListener : MessageCenter.Listener {
    override fun onMessageReceived(msgType: Int, msgArg0: Int, msgArg1: Int, msgArg2: String?) {
        // 32785: resource load message, matched against the main effect handler's tag
        if (msgType == 32785 && msgArg2 == CKEffectEditorContext.mainEffectHandler?.getTag()
        ) {
            EnterFromProvider.get().data.lastEffectTime = System.currentTimeMillis()
        }
        // Forwarding runs for all messages, including a matched one, so stamping the time does not
        // consume the message.
        RenderScheduler.post(
            0L, MessageDispatchRunnable(
                msgType,
                msgArg0,
                msgArg1, msgArg2
            )
        )
    }
}
