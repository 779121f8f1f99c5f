/*
 * Builds a suspend block that, when run, saves the item and product item with the current
 * billboard root data, then reflects the outcome in view state. Failures with code 3 become
 * NotValidated and all other failures ShowMultiSheetError. On success the state switches to the
 * multi-display sheet before the sheet is shown in the given container.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

private fun TemplateEditBottomAreaViewModel.showTemplateMultiDisplaySheet(
    item: TemplateItem,
    productItem: TemplateItem,
    container: ViewGroup
): suspend () -> Unit {
    return {
        TraceLogger.beginSection("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheet\$2")
        val repo = repository
        // Null when callbacks or the billboard state is absent; it is passed to the save
        // unchanged.
        val rootData = callbacks?.getBillboardState()?.rootData
        val saveResult = repo.save(rootData = rootData, item = item, productItem = productItem)
        if (!saveResult.success) {
            if (saveResult.code == 3) {
                setState { LoadState.NotValidated(saveResult.msg) }
            } else {
                setState { LoadState.ShowMultiSheetError(saveResult.msg) }
            }
        } else {
            setState { LoadState.showMultiSheet }
            showSheet(item, productItem, container)
        }
        TraceLogger.endSection("TemplateEditBottomAreaViewModel@a013.showTemplateMultiDisplaySheet\$2")
    }
}
