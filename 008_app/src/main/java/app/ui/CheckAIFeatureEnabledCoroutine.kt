/*
 * Runs the entrance service's suspend feature check with false as its argument and discards the
 * answer, so callers just wait for the check to finish.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.entrance.AIEffectEntranceService

class CheckAIFeatureEnabledCoroutine(
    private val service: AIEffectEntranceService,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AIEffectEntranceService@55a.chechAIFeatureEnabled$1")
        service.isAIFeatureEnabledSuspend(false)
        TraceLogger.end("AIEffectEntranceService@55a.chechAIFeatureEnabled$1")
    }
}
