/*
 * Builds an AIEffectState from the page's component state and commits it to the preview view
 * model, together with the model's original and draft states. Nothing happens unless the style
 * list loaded successfully.
 */
package app.ui

internal class AIGCPropertyCommitter(
    private val component: AIEffectFrameConfigPageComponent,
) : Function1<ComponentState6, Unit> {
    override fun invoke(state: ComponentState6) {
        when (val styleListState = state.styleListState) {
            is StyleListSuccess -> {
                // Picks the first effect whose resource id matches the state's. With no match, the
                // effect name, resource id and schemas become empty strings, while the selected
                // name, property list and prompts still come from the state.
                val effect = styleListState.effects.firstOrNull { it.resourceId == state.resourceId }
                val effectName = effect?.name() ?: ""
                val resourceId = effect?.resourceId ?: ""
                val selectedEffectName = state.selectedName
                val propertySchemas = effect?.extraValue("property_list_schemas") ?: ""
                val propertyList = state.propertyListHolder?.propertyList
                val prompt = state.prompt ?: ""
                val negativePrompt = state.negativePrompt ?: ""

                // run makes the new state the receiver, so `this` is the third argument to
                // commitState.
                AIEffectState(
                    effectName = effectName,
                    selectedName = selectedEffectName,
                    propertyListSchemas = propertySchemas,
                    propertyList = propertyList,
                    resourceId = resourceId,
                    prompt = prompt,
                    negativePrompt = negativePrompt,
                ).run { component.previewViewModel.commitState(component.previewViewModel.originalState, component.previewViewModel.draftState, this) }
            }
            else -> {}
        }
    }
}
