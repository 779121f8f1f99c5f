/*
 * Turns a style list result into the next config page state. Code 0 keeps only AI-generated
 * effects and picks the effect the current preset uses, matched by name, or else the first effect.
 * It starts fetching that effect's style detail and stores the list, the effect with its property
 * list, and the resource id. Any other code stores a fetch failure with its code and error code.
 */
package app.ui

import com.bytedance.ies.effectcreator.swig.EEStdAIGCPropertyList

internal class StyleListStateBuilder(
    private val styleListResult: StyleListResult,
    private val component: AIEffectFrameConfigPageComponent,
) : Function1<ComponentState6, ComponentState6> {
    override fun invoke(state: ComponentState6): ComponentState6 {
        val styleListResult = styleListResult
        return when(styleListResult.code)  {
            0 -> {
                val effects = styleListResult.effects
                    .filter { it.isAiGenerated() }
                var selectedName = component.previewViewModel.presetState?.effectName
                // The preset's property list is kept only if it is an EEStdAIGCPropertyList;
                // otherwise it is null.
                var propertyList = component.previewViewModel.presetState?.propertyList as? EEStdAIGCPropertyList
                // find the used preset on edit page in the style list or select the first preset if the style list don't contain the used preset now
                var selectedEffect = effects.firstOrNull { it.name() == selectedName }
                var resourceId = selectedEffect?.resourceId
                // With no name match, the first effect is used along with its own property list.
                // If the filtered list is empty, the resource id becomes an empty string and the
                // selected name becomes null.
                if (resourceId == null) {
                    selectedEffect = effects.firstOrNull()
                    resourceId = selectedEffect?.resourceId ?: ""
                    selectedName = selectedEffect?.name()
                    propertyList = selectedEffect.propertyList(null)
                }
                // The detail fetch starts before the state is returned, and it gets an empty name
                // when no effect was selected.
                component.fetchStyleDetail(selectedName ?: "")
                state.copy(
                    styleListState = StyleListSuccess(
                        urlPrefix = styleListResult.urlPrefix,
                        effects = effects
                    ),
                    propertyListHolder = PropertyListHolder(
                        effect = selectedEffect,
                        propertyList = propertyList
                    ),
                    resourceId = resourceId
                )
            }
            else -> {
                state.copy(
                    styleListState = EffectFetchFail(
                        code = styleListResult.code,
                        errorCode = styleListResult.errorCode
                    )
                )
            }
        }
    }
}
