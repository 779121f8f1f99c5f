package app.ui

/**
 * First job launched by [AIEffectPresetEditPageComponent] after a successful launch;
 * runs [AIEffectPresetEditPageComponent.preloadPreset].
 */
internal class PresetEditLaunchJob1(
    private val component: AIEffectPresetEditPageComponent,
) {

    /**
     * The end trace is skipped if the preload throws or is cancelled.
     */
    suspend fun runJob() {
        TraceLogger.beginTrace("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess\$4\$job1\$1")
        component.preloadPreset()
        TraceLogger.endTrace("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess\$4\$job1\$1")
        return
    }
}
