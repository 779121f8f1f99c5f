/*
 * Reapplies the selection from an EmptyPrefabState to AssetItem3 rows that are already built,
 * using the same key-and-position match as AnimationItemMapper.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.fragment.animation.AnimationPageFragment

class AnimationSelectionApplier(private val fragment: AnimationPageFragment) {

    suspend fun apply(list: List<AssetItem3>?, state: EmptyPrefabState): List<AssetItem3>? {
        if (list == null) return null
        return list.mapIndexed { index, item ->
            val selected = state.key == fragment.selectedKey && state.position == index
            // Unselected rows get value 0, but every row receives the state's extra.
            AssetItem3.withSelection(item, if (selected) state.value else 0, state.extra)
        }
    }
}
