package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.prefab.PrefabPageFragment

// Sets the progress on the item selected in the fragment's current category and resets it on the others.
class PrefabSelectionMapper(private val fragment: PrefabPageFragment) {
    /**
     * Null input gives null. Only the item at state.index in the fragment's current category keeps
     * state.progress. state.extra applies to every item.
     */
    fun map(items: List<AssetItem3>?, state: EmptyPrefabState): List<AssetItem3>? {
        TraceLogger.begin("PrefabPageFragment@feb3.observeData$5")
        val mapped = if (items == null) null else items.mapIndexed { index, entry ->
            AssetItem3.update(entry,
                if (state.key == fragment.categoryKey && state.index == index) state.progress else 0,
                state.extra)
        }
        TraceLogger.end("PrefabPageFragment@feb3.observeData$5")
        return mapped
    }
}
