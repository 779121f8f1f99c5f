package app.ui

import kotlinx.coroutines.CoroutineScope

/**
 * Resolves every preview item through the component, then hands the results
 * to the component's renderer and state.
 */
class PreviewStateUpdate(
    private val items: List<PreviewItem>,
    private val component: PreviewComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Trace.beginSection("EPAIGCPreviewComponent@8b66.updatePreviewState$6")
        // Items are resolved one at a time, and the results keep item order for the renderer.
        val predicates = ArrayList<PreviewPredicate>(items.size)
        for (item in items) {
            predicates.add(component.ensureCoverImage(item))
        }
        component.renderer.render(predicates)
        component.runOnUi { predicates }
        // Must match the label passed to beginSection.
        Trace.endSection("EPAIGCPreviewComponent@8b66.updatePreviewState$6")
    }
}
