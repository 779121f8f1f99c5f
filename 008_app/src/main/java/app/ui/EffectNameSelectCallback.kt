/*
 * Handles picking an effect on the preset edit page. When a different, non-empty name is already
 * set, it asks for confirmation through a destructive dialog; otherwise it applies the effect at
 * once.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class EffectNameSelectCallback(
    private val component: PresetEditComponent,
    private val effect: Effect,
    private val name: String,
) : Function1<PresetEditState, Unit> {
    override fun invoke(state: PresetEditState) {
        val currentName = state.name
        // An empty current name, or the same name, counts as nothing to lose.
        if (currentName.isNotEmpty() && currentName != name) {
            component.showDestructiveDialog(ApplyEffectAndSave(component, effect, name))
        } else {
            component.updateState(ApplyEffectSelectionCopy(effect, name))
            component.viewModel.name = name
            component.viewModel.resourceId = effect.resourceId
        }
    }
}
