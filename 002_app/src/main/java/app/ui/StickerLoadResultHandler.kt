/*
 * Holds one pending recovery event and reports its outcome through onResult. An AIGC reset or a
 * passing keep check stores the event. A later, different effect clears it and reports false, and
 * a failure message with what 17 reports true and clears it.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS86S0210000_20_I1

class StickerLoadResultHandler(
    private val onResult: (Boolean) -> Unit
) : RecordStateHandler(), EffectMessageListener {

    private var pendingEffect: RecoverEvent? = null

    override fun onEffectApplied(event: RecoverEvent) {
        // Read before any update, so the comparison below uses the previously pending event.
        val draft = pendingEffect
        val effect: Effect = event.effect
        val isAigc = StickerUtils.isAigcEffect(effect)
        // Needs an AIGC effect and a true FROM_AIGC_RESET_FLOW extra; absent extras count as
        // false.
        val isResetAigcProp = isAigc && event.extras?.getBoolean("FROM_AIGC_RESET_FLOW") == true
        val shouldKeep = AwS86S0210000_20_I1(isAigc, effect, event, 6)
        if (isResetAigcProp || shouldKeep.invoke() as Boolean) {
            pendingEffect = event
            return
        }
        if (draft == null || draft.effect == effect) {
            return
        }
        pendingEffect = null
        onResult.invoke(false)
    }

    override fun accepts(event: RecoverEvent): Boolean {
        return true
    }

    override fun reset() {
        // 无额外清理
    }

    override fun onRecover(state: RecoverState, event: RecoverEvent) {
        // 无状态同步
    }

    override fun onMessageReceived(
        what: Int,
        arg1: Int,
        arg2: Int,
        obj: String
    ) {
        if (what != 17){
            return
        }
        val isFailed = when (arg1) {
            9 -> arg2 == 3
            4 -> true
            else -> false
        }
        val draft = pendingEffect
        if (isFailed) {
            if (draft == null){
                return
            }
            onResult.invoke(true)
            pendingEffect = null
            return
        }
    }
}
