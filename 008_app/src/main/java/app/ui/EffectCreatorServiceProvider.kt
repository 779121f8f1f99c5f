/*
 * Looks up the effect creator service through pluggableSpi and returns its AI makeup icon
 * controller, or null when no service is found.
 */
package app.ui

import com.ss.android.ugc.aweme.effectcreator.IEffectCreatorService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class EffectCreatorServiceProvider : Function0<AiMakeupIconController?> {
    override fun invoke(): AiMakeupIconController? {
        return pluggableSpi(IEffectCreatorService::class.java)?.getAiMakeupIconController()
    }
}
