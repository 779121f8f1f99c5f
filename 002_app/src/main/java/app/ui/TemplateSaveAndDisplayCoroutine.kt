/*
 * Builds a suspend block that hands the whole save-and-display flow to the repository, passing the
 * callbacks object, both items, the container and the display flag. It also passes two lambdas:
 * the first sets Running, the second maps the final result to a terminal state. Nothing runs until
 * the returned block is invoked.
 */
package app.ui

import android.view.ViewGroup

import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.TemplateItem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.TemplateEditBottomAreaViewModel

private fun TemplateEditBottomAreaViewModel.doSaveAndDisplay(
    item: TemplateItem,
    productItem: TemplateItem,
    container: ViewGroup,
    display: Boolean
): suspend () -> Unit {
    return {
        TraceLogger.beginSection("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2")
        val repo = repository
        val callbacks = callbacks
        repo.saveAndDisplay(
            callbacks,
            item,
            productItem,
            container,
            display,
            { setState { LoadState.Running } },
            { result ->
                setState {
                    // The item description error code is checked first, so it wins even when
                    // isSuccess is true; otherwise isSuccess picks Success or Error.
                    when (result.state.state) {
                        LoadState.ITEM_DESC_ERROR_CODE -> LoadState.ItemDescError(result.savedItem)
                        else -> if (result.state.isSuccess) {
                            LoadState.Success(result.savedItem)
                        } else {
                            LoadState.Error
                        }
                    }
                }
            }
        )
        TraceLogger.endSection("TemplateEditBottomAreaViewModel@a013.doSaveAndDisplay\$2")
    }
}
