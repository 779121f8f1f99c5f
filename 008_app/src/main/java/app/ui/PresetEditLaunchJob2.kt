package app.ui

/**
 * Second job launched by [AIEffectPresetEditPageComponent] after a successful launch;
 * runs [AIEffectPresetEditPageComponent.preloadResources].
 */
internal class PresetEditLaunchJob2(
    private val component: AIEffectPresetEditPageComponent,
) {

    /**
     * The end trace is skipped if the preload throws or is cancelled.
     */
    suspend fun runJob() {
        TraceLogger.beginTrace("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess\$4\$job2\$1")
        component.preloadResources()
        TraceLogger.endTrace("AIEffectPresetEditPageComponent@a788.preHandleLaunchSuccess\$4\$job2\$1")
        return
    }
}
