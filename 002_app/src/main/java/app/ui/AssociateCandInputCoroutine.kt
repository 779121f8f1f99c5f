/*
 * Requests candidate address suggestions for the associate screen and writes the result into the
 * view model's state. It builds one CandInputRequest from the held address, the entry parameters
 * and an optional location accuracy, then sends it through AddressApi. The returned session key is
 * stored back on the view model. A non-OK response sets an empty action state, and any Throwable
 * sets an error state and is reported as ERR20003.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateViewModel
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Address
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputData
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.CandInputRequest
import com.ss.android.ugc.aweme.ecommerce.core.ab.AddressEditSetting
import com.ss.android.ugc.aweme.ecommerce.base.address.api.AddressApi
import kotlin.jvm.internal.Ref.ObjectRef

class AssociateCandInputCoroutine(
    private val viewModel: AddressAssociateViewModel,
    private val addressHolder: ObjectRef<Address>
) {

    suspend fun invokeSuspend() {
        TraceLogger.beginSection("AddressAssociateViewModel@9920.getCandInputOptionsReal${'$'}3")
        try {
            // Accuracy is looked up only when the setting is exactly true; a false or null setting
            // sends null.
            val candInputLocationAccuracy = if (AddressEditSetting.get().requestAddLocation == true) LocationAccuracyUtils.getLocationAccuracy() else null
            val listPageFrom = viewModel.enterParams?.sourcePage
            // A sourcePage of 2 maps to region 15 and 1 maps to 16; anything else, including a
            // null enterParams, maps to 0.
            val requestRegion = if ((listPageFrom == 2)) 15 else if ((viewModel.enterParams?.sourcePage == 1)) 16 else 0
            val candInputRequest = CandInputRequest(
                listPageFrom = "address",
                address = addressHolder.element,
                region = requestRegion,
                countryCode = viewModel.sessionKey,
                sourceFrom = "address",
                type = CandInputConfig.TYPE,
                candInputLocationAccuracy = candInputLocationAccuracy
            )
            val response = AddressApiService.retrofit.create(
                AddressApi::class.java
            ).getCandInputOptions(candInputRequest)
            if (response.isCodeOK()) {
                val candInputDataOptions = response.data
                // The session key is overwritten even with null when the response carries no data.
                viewModel.sessionKey = candInputDataOptions?.sessionKey
                val size = candInputDataOptions?.candInputOptions?.size?:0
                // A null data or null option list counts as size 0.
                if ((size > 0)) {
                    // Each option is rebuilt by CandInputData.withLogId with the response's logId,
                    // so every item carries it.
                    viewModel.setState { copy(
                        associateCandInput = candInputDataOptions,
                        associateInputItems = candInputDataOptions?.candInputOptions?.map { candInputData-> CandInputData.withLogId(candInputData, response.logId) }
                    ) }
                }else {
                    // Only the raw data is stored here; associateInputItems keeps whatever value
                    // it already had.
                    viewModel.setState { copy(associateCandInput = response.data) }
                }
            } else {
                viewModel.setState { copy(actionState = AddressEditActionState.CAND_INPUT_LOAD_EMPTY) }
            }
        } catch (e: Throwable) {
            viewModel.setState { copy(actionState = AddressEditActionState.CAND_INPUT_LOAD_ERROR) }
            ErrorReporter3.report(
                ErrorCode.ERR20003,
                e,
                null
            )
        }
        TraceLogger.endSection("AddressAssociateViewModel@9920.getCandInputOptionsReal${'$'}3")
    }
}
