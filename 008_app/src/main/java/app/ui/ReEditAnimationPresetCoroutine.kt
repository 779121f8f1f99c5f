/*
 * Opens the behaviour editor for the selected preset. It finds the preset's position in the
 * repository's item list, packs that index and the interaction source into a Bundle, and emits it
 * through the view model's event channel. An analytics report follows the emit, and both early
 * returns close the trace before leaving.
 */
package app.ui

import android.os.Bundle
import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.vm.AnimationViewModel
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

/**
 * Inner suspend function from AnimationViewModel$e3f4.reEditAnimationPreset$1.
 * Navigates to the behaviour editor for re-editing an existing animation preset.
 */
suspend fun reEditAnimationPresetCoroutine(self: AnimationViewModel, selectedPresetExtra: AssetsLibData.AssetsItemData) {
    TraceLogger.begin("AnimationViewModel@e3f4.reEditAnimationPreset\$1")
    if (self.selectedPreset == null) {
        TraceLogger.end("AnimationViewModel@e3f4.reEditAnimationPreset\$1")
        return
    }

    val items = AnimationEffectRepository.get().items
    // The selected preset is re-read on every step, as it may be cleared meanwhile
    val index = items.indexOfFirst { item ->
        val selectedPreset = self.selectedPreset
        selectedPreset != null && item.id == selectedPreset.id
    }
    // No item matched, for example because the preset was cleared or is absent from the
    // repository, so nothing is emitted or reported.
    if (index < 0) {
        TraceLogger.end("AnimationViewModel@e3f4.reEditAnimationPreset\$1")
        return
    }

    // Any mode other than ANIMATION or INTERACTION maps to UNKNOWN.
    val behaviourFrom = when (self.interactionMode) {
        InteractionMode.ANIMATION -> CommandSource.ANIMATION
        InteractionMode.INTERACTION -> CommandSource.INTERACTION
        else -> CommandSource.UNKNOWN
    }

    val bundle = Bundle().apply {
        putString("page", "behaviour_edit")
        putString("cke_behaviour_command_edit_enter_from", "ANIMATION_REEDIT")
        // The editor gets a list position, not an id; 0 means the first repository item.
        putInt("cke_behaviour_command_key", index)
        putString("cke_behaviour_command_add_from", behaviourFrom.value)
    }
    self.eventChannel.emit(ModelEvent(1678114827, bundle))

    // When the registry returns null, the report is skipped.
    AnalyticsRegistry.get()?.report(
        "interaction_sheet_enter",
        mapOf(
            "object_num" to AnimationEffectRepository.get().objects.size.toString(),
            "command_enter_from" to "re-edit",
            "preset_command_id" to selectedPresetExtra.resourceId,
        )
    )
    TraceLogger.end("AnimationViewModel@e3f4.reEditAnimationPreset\$1")
}
