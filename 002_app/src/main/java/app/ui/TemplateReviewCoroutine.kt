/*
 * Builds a suspend block that, when run, submits the item for review with the current billboard
 * root data and sets view state from the result. Code 3 failures give NotValidated and other
 * failures ReviewError. The optional callback runs only on success, before the MultiReviewSuccess
 * state is set.
 */
package app.ui

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

private fun TemplateEditBottomAreaViewModel.doReview(
    item: TemplateItem,
    callback: (() -> Unit)?
): suspend () -> Unit {
    return {
        TraceLogger.beginSection("TemplateEditBottomAreaViewModel@a013.doReview\$2")
        val repo = repository
        val rootData = callbacks?.getBillboardState()?.rootData
        val reviewResult = repo.review(rootData = rootData, item = item)
        if (!reviewResult.success) {
            if (reviewResult.code == 3) {
                setState { LoadState.NotValidated(reviewResult.msg) }
            } else {
                setState { LoadState.ReviewError(reviewResult.msg) }
            }
        } else {
            callback?.invoke()
            setState { LoadState.MultiReviewSuccess(reviewResult.msg) }
        }
        TraceLogger.endSection("TemplateEditBottomAreaViewModel@a013.doReview\$2")
    }
}
