package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabViewModel

// Resets both selection states to an empty selection.
suspend fun ClearSelectedPrefabJob(prefabViewModel: PrefabViewModel) {
    // Emitted in sequence, so observers may briefly see only selectedPrefabState cleared.
    prefabViewModel.selectedPrefabState.emit(PrefabSelection(0))
    prefabViewModel.lastSelectedPrefabState.emit(PrefabSelection(0))
}
