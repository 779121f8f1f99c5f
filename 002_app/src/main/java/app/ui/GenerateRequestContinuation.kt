/*
 * Routes the root component's generate-click events to startGenerate on the edit component.
 */
package app.ui

class GenerateRequestContinuation(
    private val component: AigcEditTextComponent
) {
    suspend operator fun invoke() {
        component.rootApi.observeClick(EditTextEvent.GENERATE_CLICKED) { component.startGenerate() }
    }
}
