/*
 * Validates an input item when it is bound and applies the result to the view. It logs the field
 * only if the helper holds a selection time.
 */
package app.ui

import address.TextInputHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment

internal suspend fun onBindLog(
    helper: TextInputHelper,
    item: InputItemState,
    canScroll: Boolean,
    hasPendingInput: Boolean,
    key: String?
) {
    TraceLogger.begin("TextInputHelper@35d4.onBind\$4\$5\$6")
    val result = helper.viewModel.checkInputItem(item, null)
    helper.viewModel.applyCheckResult(helper.inputView, item, result)
    // -1L marks that no selection is waiting. After logging, the time is set back to -1L, so each
    // selection is logged once.
    if (helper.lastSelectionId != -1L) {
        val addressEditFragment = AddressEditFragment.currentFragment
        if (addressEditFragment != null) {
            // canScroll and hasPendingInput fill the builder's hasAutoInput and hasSugInput slots.
            AddressEventLauncher().report(
                addressEditFragment,
                InputLogParamsBuilder(helper, item, result, canScroll, hasPendingInput, key)
            )
        }
        helper.lastSelectionId = -1L
    }
    TraceLogger.end("TextInputHelper@35d4.onBind\$4\$5\$6")
}
