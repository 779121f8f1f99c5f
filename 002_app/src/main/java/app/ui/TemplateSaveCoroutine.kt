/*
 * Builds a suspend block that, when run, saves the item and product item with the current
 * billboard root data and sets view state from the result. Code 3 failures give NotValidated and
 * other failures SaveError. The optional callback runs only on success, before the
 * MultiSaveSuccess state is set.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

private fun TemplateEditBottomAreaViewModel.doSave(
    item: TemplateItem,
    productItem: TemplateItem,
    callback: (() -> Unit)?
): suspend () -> Unit {
    return {
        TraceLogger.beginSection("TemplateEditBottomAreaViewModel@a013.doSave\$2")
        val repo = repository
        val rootData = callbacks?.getBillboardState()?.rootData
        val saveResult = repo.save(rootData = rootData, item = item, productItem = productItem)
        if (!saveResult.success) {
            if (saveResult.code == 3) {
                setState { LoadState.NotValidated(saveResult.msg) }
            } else {
                setState { LoadState.SaveError(saveResult.msg) }
            }
        } else {
            callback?.invoke()
            setState { LoadState.MultiSaveSuccess(saveResult.msg) }
        }
        TraceLogger.endSection("TemplateEditBottomAreaViewModel@a013.doSave\$2")
    }
}
