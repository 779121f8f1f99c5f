/*
 * Builds the parameters for an input-field log as a one-argument function that fills a LaneParams.
 * OnBindLogContinuation passes it to AddressEventLauncher.
 */
package app.ui

import address.TextInputHelper
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import android.os.SystemClock
import kotlin.jvm.internal.Lambda

/**
 * fillResult may be null; the fill-result fields below are then skipped.
 */
class InputLogParamsBuilder(
    private val fragmentHolder: TextInputHelper,
    private val inputState: InputItemState,
    private val fillResult: AutoFillResult?,
    private val hasAutoInput: Boolean,
    private val hasSugInput: Boolean,
    private val autoFillKey: String?
) : Lambda<Unit>(1),
    Function1<LaneParams, Unit> {
    override fun invoke(laneParams: LaneParams) {
        val map = fragmentHolder.viewModel.entranceInfo
        laneParams.plusAssign("previous_page", map?.get("previous_page"))
        laneParams.plusAssign("is_fullscreen", if (fragmentHolder.viewModel.isNewAddress) 1 else 0)
        laneParams.plusAssign("fill_type", fragmentHolder.viewModel.fillType.type())
        laneParams.plusAssign("page_name", fragmentHolder.viewModel.getPageName())
        val map2 = fragmentHolder.viewModel.entranceInfo
        laneParams.plusAssign("entrance_info", map2?.get("entrance_info"))
        val key = inputState.dto.key
        laneParams.plusAssign("input_box_name", key ?: "")
        // Elapsed time since the helper's lastSelectionId. For example, 12500 minus 10000 gives
        // "2500".
        laneParams.plusAssign(
            "stay_time",
            (SystemClock.elapsedRealtime() - fragmentHolder.lastSelectionId).toString()
        )
        // The search bar gets only the common fields above. Every other box also gets the fill
        // result and input flags.
        if (inputState.dto.key != "address_searchbar") {
            val autoFillResult = fillResult
            if (autoFillResult != null) {
                val rawJson = autoFillResult.rawJson
                if (rawJson != null) {
                    val extraMap = JsonUtils3.toHashMap(rawJson)
                    if (extraMap != null) {
                        laneParams.putAll(extraMap)
                    }
                }
            }
            laneParams.plusAssign("input_method", fragmentHolder.candHelper.inputMethod)
            laneParams.plusAssign(
                "has_normal_input",
                if (fragmentHolder.hasPendingUpdate) "1" else "0"
            )
            laneParams.plusAssign("has_auto_input", LogValueUtils.flag(hasAutoInput))
            laneParams.plusAssign("has_sug_input", LogValueUtils.flag(hasSugInput))
            laneParams.plusAssign(
                "is_valid",
                if (InputItemEmptyCheck.isInputEmpty(fillResult)) "1" else "0"
            )
            val fillResultStrongFailReasonApi = fillResult
            if (fillResultStrongFailReasonApi != null) {
                val fillResultStrongFailReasonApi2 = fillResultStrongFailReasonApi.failReasonApi
                if (fillResultStrongFailReasonApi2 != null) {
                    laneParams.plusAssign("strong_fail_reason", fillResultStrongFailReasonApi2)
                }
            }
            val lastAutoValue = fragmentHolder.viewModel.lastAutoValue
            laneParams.plusAssign(
                "is_same_auto",
                if (!StringUtils8.isNotEmpty(lastAutoValue)) "0" else if (autoFillKey == lastAutoValue) "1" else "0"
            )
            // Stores the current value before looking up extra parameters by the same key.
            AddressInputHelper.putInputState(inputState.dto.key, inputState.value, null, false)
            val findExtraParams = AddressInputHelper.findExtraParams(inputState.dto.key)
            if (findExtraParams != null) {
                laneParams.withNotCheckParams(findExtraParams)
            }
        }
    }
}
