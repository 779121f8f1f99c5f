/*
 * Makes the same confirm-or-apply choice for the frame config page. A different existing selection
 * goes through a destructive dialog wrapping SelectEffectAction; otherwise the state is updated
 * with the effect directly.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class EffectSelectionHandler(
    private val component: AIEffectFrameConfigPageComponent,
    private val effect: Effect,
    private val name: String,
) : Function1<ComponentState6, Unit> {
    override fun invoke(state: ComponentState6) {
        val currentName = state.selectedName
        if (currentName.isNotEmpty() && currentName != name) { // and if user changing style
            component.showDestructiveDialog(SelectEffectAction(component, effect, name))
        } else component.updateState(EffectResourceStateUpdate(effect, name))
    }
}
