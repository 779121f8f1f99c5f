package app.ui

/**
 * Fetches the preset resource for [presetId] and, once it is loaded, pushes it
 * into the state of [component].
 */
internal class PresetResourceFetcher(
    private val component: AIEffectPresetEditPageComponent,
    private val presetId: String,
) {

    suspend fun fetch() {
        TraceLogger.beginTrace("AIEffectPresetEditPageComponent@a788.fetchPresetResource\$1")
        val result = component.getResourceApi().fetchPresetResource(presetId)
        // Throws if the fetch returns something other than a ResourceResult.
        val resourceResult = result as ResourceResult
        Logger41.i(
            "AIEffectPresetEditPageComponent", "onCreate fetchPresetResource result: $resourceResult"
        )
        // Any other result is only logged; the component state stays as it was.
        if (resourceResult is ResourceLoaded) {
            val aIEffectFieldUpdate = EffectListStateUpdate(resourceResult)
            component.setState(aIEffectFieldUpdate)
        }
        TraceLogger.endTrace("AIEffectPresetEditPageComponent@a788.fetchPresetResource\$1")
        return
    }
}
