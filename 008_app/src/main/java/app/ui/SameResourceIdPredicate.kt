/*
 * Matches an effect against the model select panel's selected effect by resource id; with no
 * selection, null is compared with the effect's resource id.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect

internal class SameResourceIdPredicate(
    private val component: AIEffectModelSelectPanelComponent,
) : Function1<Effect, Boolean> {
    override fun invoke(it: Effect): Boolean {
        return component.modelSelectApi.getSelectedEffect()?.resourceId == it.resourceId
    }

}
