/*
 * Handles a user's effect pick by logging it, saving it as the current style and refreshing the
 * preset selection.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.Unit
import kotlin.jvm.functions.Function1

class EffectSelectHandler(
    val styleSelectComponent: AIEffectStyleSelectComponent
) : Function1<Effect, Unit> {

    override fun invoke(p1: Effect) {
        BaseComponent.log("AIEffectStyleSelectComponent",
            "user select effect name: ${p1.name}"
        )
        // Computed before saveEffect replaces the current effect; it is true when the resource IDs
        // differ, including when no effect was saved before.
        val flag = p1.resourceId != styleSelectComponent.getStyleSelectApi().effect?.resourceId == true
        styleSelectComponent.getStyleSelectApi().saveEffect(p1)
        styleSelectComponent.getPresetEditApi().updateSelection(false, flag)
    }
}
