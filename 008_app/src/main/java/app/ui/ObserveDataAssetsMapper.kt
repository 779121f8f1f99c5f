/*
 * Builds one AssetItem3 per loaded entry through the fragment's toAssetItem, and a null list gives
 * null. An entry is selected only when the state's key equals the fragment's categoryKey and the
 * state's index equals the entry's position; it then takes the state's progress, flag2 and extra,
 * while the others get zeros and false.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment
import com.bytedance.effectcreatormobile.infrastructure.effectplatform.api.AssetsLibData

// Converts the loaded assets into list items, marking the one selected in the fragment's current category.
class ObserveDataAssetsMapper(private val fragment: PrefabPageFragment) {
    fun map(items: List<AssetsLibData.AssetsItemData>?, state: EmptyPrefabState): List<AssetItem3>? {
        TraceLogger.begin("PrefabPageFragment@feb3.observeData$4")
        val mapped = if (items == null) null else items.mapIndexed { index, entry ->
            var selected: Boolean
            var progress: Int
            var isEdit: Boolean
            var isUploaded: Boolean
            var userLevel: Int
            if (state.key == fragment.categoryKey && state.index == index) {
                selected = true
                progress = state.progress
                isEdit = state.flag2
                userLevel = state.extra
            } else {
                selected = false
                progress = 0
                userLevel = 0
                isEdit = false
            }
            // isUploaded does not depend on selection: it is false only when the fragment's
            // currentPanelType is 12.
            isUploaded = if (fragment.currentPanelType == 12) false else true
            fragment.toAssetItem(entry, selected, progress, isEdit, userLevel, isUploaded)
        }
        TraceLogger.end("PrefabPageFragment@feb3.observeData$4")
        return mapped
    }
}
