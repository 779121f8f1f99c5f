/*
 * Refreshes a preset edit state from the component's api and version.
 */
package app.ui

internal class EffectStateUpdater(
    private val component: PresetEditComponent,
) : Function1<PresetEditState, PresetEditState> {
    /**
     * A null or empty name falls back to getFallbackName and then to an empty string; isVideo is
     * true only when the style key is "fl2v".
     */
    override fun invoke(state: PresetEditState): PresetEditState =
        state.copy(
            version = component.version,
            name = component.api.getName().takeIf { isNotNullOrEmpty(it) }
                ?: component.api.getFallbackName() ?: "",
            prompt = component.api.getDescription(),
            flag = component.api.getFlag(),
            isVideo = StateValue(component.api.getStyleKey() == "fl2v")
        )
}
