/*
 * Reacts to an AI effect event for one fixed resource id. An AI-generated event that has text and
 * names a different resource clears the prompt, sets a title state, drops the preset and reports a
 * regenerate. Any other event sets a description state instead.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel

internal class AIEffectSelectHandler(private val resourceId: String, private val component: AIEffectDualFramePreviewComponent) :
    Function1<AIEffectEvent, Unit> {
    override fun invoke(event: AIEffectEvent) {
        if (event.source == AIEffectSource.AI_GENERATED && isNotNullOrEmpty(event.text) && event.resourceId != resourceId) {
            val model: AIEffectPreviewViewModel = component.viewModel
            model.setPrompt("")
            component.updateState(
                TitleStateUpdate(resourceId)
            )
            component.changePreset(null)
            // The preset is read after changePreset(null), and empty strings stand in when it is
            // null.
            AigcEventReporter.reportStartEndFrameRegenerate(
                component.viewModel.presetState?.resourceId ?: "",
                component.viewModel.presetState?.prompt ?: "",
            )
        } else {
            component.updateState(
                DescriptionStateUpdate(resourceId)
            )
        }
    }
}
