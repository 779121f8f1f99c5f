/*
 * Waits for a 32785 message from the effect SDK that carries the main effect handler's tag. It
 * stores that tag as loadedMainEffectTag and then runs onResourceLoaded, which is built from this
 * listener and the given holder. Messages of any other type or tag are ignored.
 */
package app.ui

import com.bef.effectsdk.message.MessageCenter
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

class ResourceLoadListener2(listenerRef: ObjectHolder<Function1<Boolean, Unit>>) : MessageCenter.Listener {
    val onResourceLoaded: () -> Unit = DelayedRemoveListenerTrueAction(this, listenerRef)

    override fun onMessageReceived(msgType: Int, msgArg0: Int, msgArg1: Int, msgArg2: String?) {
        // 32785: resource load message, matched against the main effect handler's tag
        if (msgType == 32785) {
            if (msgArg2 == CKEffectEditorContext.mainEffectHandler?.getTag()) {
                Logger15.info("CKEffectEditorContext", "mainEffectHandler resource load success")
                // A null tag reaches this point only when there is no main handler or its tag is
                // null, and it is stored as an empty string.
                val handleTag = if (msgArg2 != null) msgArg2 else ""
                CKEffectEditorContext.loadedMainEffectTag = handleTag

                onResourceLoaded.invoke()
            }
        }
    }

}
