package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Bundled callbacks for effect panel actions.
 */
class PanelCallbacks3(
    val onEnabledChanged: (Boolean) -> Unit = {},
    val onRefresh: () -> Unit = {},
    val onSearchToggle: (Boolean) -> Unit = {},
    val onProgress: (Float, Boolean) -> Unit = { _, _ -> },
    val onSlotSelected: (NLETrackSlot) -> Unit = {},
    val onSlotChanged: (NLETrackSlot) -> Unit = {},
    val onEffectChosen: (Effect) -> Unit = {},
    val onSliderChange: (NLETrackSlot, Float, Boolean, Boolean) -> Unit = { _, _, _, _ -> },
    val onDismiss: () -> Unit = {},
    val onCheckAvailable: (((() -> Boolean) -> Unit))? = null,
    val provideTags: () -> List<String> = { emptyList() },
    val onVisibilityChanged: (Boolean) -> Unit = {}
)
