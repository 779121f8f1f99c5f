/*
 * On a generate click, turns the frame config state into an AIEffectState and hands it, with the
 * state holder, to the navigation scene. If the style list has not loaded successfully, it only
 * logs an error.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

internal class GenerateClickHandler(
    private val component: AIEffectFrameConfigPageComponent,
) : Function1<ComponentState6, Unit> {
    override fun invoke(state: ComponentState6) {
        val styleListState = state.styleListState
        if (styleListState is StyleListSuccess) {
            val effect = styleListState.effects.firstOrNull { it.resourceId == state.resourceId }
            val propertyList = state.propertyListHolder?.propertyList

            val targetState = AIEffectState(
                effectName = effect?.name() ?: "",
                selectedName = state.selectedName,
                propertyListSchemas = effect?.extraValue("property_list_schemas")?.let { presets ->
                    if (effect != null && propertyList != null) {
                        // Runs only when both an effect and a property list exist, and writes the
                        // property values into the effect's schema string. If the editor or its
                        // AIGC interface is absent, the schemas are used unchanged.
                        CKEffectEditorContext.editor?.aigcInterface?.writePropertiesToSchemas(presets, propertyList) ?: presets
                    } else presets
                } ?: "",
                propertyList = propertyList,
                resourceId = effect?.resourceId ?: "",
                prompt = state.prompt ?: "",
                negativePrompt = state.negativePrompt ?: ""
            )

            // If no navigation scene is found, the call is skipped without any log.
            component.scene.findNavigationScene()?.LLLLZI(component.stateHolder, targetState)
        } else {
            Logger.error("AIEffectFrameConfigPageComponent", "onGenerateBtnClick styleListResourceState not Success")
        }
    }
    
}
