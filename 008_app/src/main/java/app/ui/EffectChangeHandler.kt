/*
 * On an AIGC state change whose resourceId differs from this handler's, it pushes this resourceId
 * into the prompt component and notifies onPromptChanged if set.
 */
package app.ui

import kotlin.jvm.functions.Function1

class EffectChangeHandler(
    val resourceId: String,
    val promptComponent: PromptSelectComponent
) : Function1<AigcState2, Unit> {

    override fun invoke(p1: AigcState2) {
        if (p1.resourceId != resourceId) {
            promptComponent.dispatch(PromptStateUpdate(resourceId))
            val onPromptChanged = promptComponent.onPromptChanged
            onPromptChanged?.invoke(resourceId)
        }
    }
}
