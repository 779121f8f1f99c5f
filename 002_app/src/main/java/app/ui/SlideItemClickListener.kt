/*
 * Receives template-loading callbacks for one clicked item and forwards them to the panel,
 * ignoring each one once the panel is dismissed. A fetched template is applied in the editor only
 * if its index is still the selected one. That case also resets the close counter and preloads the
 * next item.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

class SlideItemClickListener(
    private val panel: InspirationSlidePanel,
    private val data: InspirationItemData
) : TemplateFetchCallback {

    override fun onItemSelect(i: Int) {
        if (!panel.isDismissed()) panel.onItemSelected(i)
    }

    override fun onItemDismiss(i: Int) {
        if (!panel.isDismissed()) panel.setState { copy(loadingIndex = i) }
    }

    override fun onTemplateFetched(i: Int, result: TemplateFetchResult) {
        if (panel.isDismissed()) return
        panel.setState { copy(loadedIndex = i) }
        // A fetch for an item clicked earlier only updates loadedIndex.
        if (panel.selectedItemIndex == i) {
            CloseCountStore.value.value.storeInt("key_close_count", 0)
            panel.editStickerScene?.handleInspirationAction(
                InspirationAction(
                    { panel.slidePanelController.applyTemplate(result, data) },
                    InspirationBinding(InspirationApplyMode.EDITOR, EditPanelKind.EDIT_BOTTOM)
                )
            )
            panel.preloadNextEffect()
        }
    }
}
