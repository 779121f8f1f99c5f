/*
 * Receives template-fetch progress for one inspiration item and mirrors each stage's position into
 * the scene state. Every callback returns at once when the scene or its parent is destroyed. A
 * fetched template is applied, and the following item preloaded, only while that position is still
 * the scene's selected index.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

/**
 * 单条灵感模板的加载回调；模板只在对应项仍为当前选中项时应用。
 */
class InspirationItemListener(
    val scene: InspirationEditScene,
    val itemData: InspirationItemData,
) : TemplateFetchCallback {

    override fun onSelect(position: Int) {
        if (scene.isInvalid()) return
        scene.setState { copy(loadedIndex = position) }
        scene.selectItem(position)
    }

    override fun onProgress(position: Int) {
        if (scene.isInvalid()) return
        scene.setState { copy(loadingIndex = position) }
    }

    override fun onFetched(position: Int, result: TemplateFetchResult) {
        if (scene.isInvalid()) return
        scene.setState { copy(fetchedIndex = position) }
        val current = scene
        if (current.selectedIndex == position) {
            current.getPanelPresenter().applyFetchedTemplate(result, itemData)
            scene.preloadNextItem()
        }
    }
}
