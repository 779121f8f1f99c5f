/*
 * Validates one input item filled by auto-fill, applies the result to the input view, and logs it.
 * The trace begin and end calls bracket the work.
 */
package app.ui

import address.TextInputHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment

/**
 * item is the field that was filled and triggerItem is the field whose input caused the fill. ts
 * is compared against the view model's lastAutoValue.
 */
internal suspend fun autoFillLog(
    helper: TextInputHelper,
    item: InputItemState,
    triggerItem: InputItemState,
    ts: String
) {
    TraceLogger.begin("TextInputHelper@35d4.autoFillLogNode\$1\$1")
    val result = helper.viewModel.checkInputItem(item, null)
    helper.viewModel.applyCheckResult(helper.inputView, item, result)
    val addressEditFragment = AddressEditFragment.currentFragment
    if (addressEditFragment != null) {
        AddressEventLauncher().report(addressEditFragment) { laneParams ->
            laneParams.plusAssign("page_name", helper.viewModel.getPageName())
            laneParams.plusAssign("input_box_name", item.dto.key ?: "")
            // A null key on either item is sent as "".
            laneParams.plusAssign("source_box_name", triggerItem.dto.key ?: "")
            laneParams.plusAssign("is_valid", if (InputItemEmptyCheck.isInputEmpty(result)) "1" else "0")
            // Compares ts directly to lastAutoValue. Unlike InputLogParamsBuilder, it does not
            // first check whether lastAutoValue is empty.
            laneParams.plusAssign("is_same_auto", if (ts == helper.viewModel.lastAutoValue) "1" else "0")
        }
    }
    TraceLogger.end("TextInputHelper@35d4.autoFillLogNode\$1\$1")
}
