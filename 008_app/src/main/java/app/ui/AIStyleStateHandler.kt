/*
 * Maps each UI state for the AI style picker onto the controller's views. Placeholder, footer and
 * error states only switch the error display and the status view. A successful effect list
 * rebuilds the style adapter's items, one per effect, each with a cover URL and a flag set when
 * its resource id equals the selected id. It then records the selected item's position as the
 * adapter's selected index, refreshes the list and scrolls the recycler view to that position in a
 * posted task.
 */
package app.ui

import com.bytedance.bpea.transmit.hook.HandlerHook

class AIStyleStateHandler(val controller: AIStyleController) : (UiState) -> Unit {
    override fun invoke(it: UiState) {
        when(it) {
            is PlaceholderSection -> controller.showError(
                isError = false
            )
            is FooterSection -> {
                controller.showError(false)
                controller.statusView.show()
            }

            is ErrorState -> {
                controller.showError(true)
                controller.statusView.hide()
            }

            is EffectListSuccess -> {
                controller.showError(false)
                controller.statusView.hide()
                val adapter = controller.styleAdapter
                val coverResolve = it.coverResolve
                val selectEffectId = it.selectEffectId
                val newItems = it.cgLst.map { effect ->
                    val cover = effect.getExtraValue("cover_ui")
                    // A non-empty cover_ui extra is joined to the coverResolve prefix, so prefix P
                    // and cover c give Pc. Otherwise the first icon URL is used, or an empty
                    // string when that list is empty.
                    val url = if (!cover.isNullOrEmpty()) {
                        "$coverResolve$cover"
                    } else {
                        effect.iconUrl.urlList.firstOrNull() ?: ""
                    }
                    Logger.d("AIStyleSelectAdapter", "setData, name ${effect.name}, url $url")
                    val isSelected = effect.resourceId == selectEffectId
                    AIStyleItem(effect, url, effect.name, isSelected)
                }
                adapter.items.clear()
                adapter.items.addAll(newItems)
                // indexOfFirst gives -1 when no effect matches selectEffectId, and the posted
                // scroll below skips negative indices.
                adapter.selectedIndex = adapter.items.indexOfFirst { item -> item.isSelecting }
                adapter.notifyDataSetChanged()
                val styleAdapter = controller.styleAdapter
                controller.binding?.recyclerView?.let { recyclerView ->
                    HandlerHook.viewPost(recyclerView) {
                        if (styleAdapter.selectedIndex >= 0) {
                            recyclerView.scrollToPosition(styleAdapter.selectedIndex)
                        }
                    }
                }
            }
        }
    }
}
