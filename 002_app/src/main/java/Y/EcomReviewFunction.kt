/*
 * Applies one of five transformations to an upstream value, chosen by the caseIndex fixed at
 * construction, and casts the held target to the type that case needs. Case 0 takes review data
 * from a response: on success it stores the payload on the target holder, and on failure it marks
 * the holder as errored, may update its store, reports the code and throws. Case 1 passes its
 * input through unless a callback-option setting says to use a reference's element instead. Cases
 * 2 to 4 parse bill info from a combined response, and cases 3 and 4 also launch a sync task on
 * the app scope.
 */
package Y

import X.Mapper
import X.ObjectRef
import X.SettingsManager2
import X.Logger5
import X.Dispatchers2
import X.CoroutineLauncher
import X.AppCoroutineScope
import X.CallbackOptHelper
import X.BillInfoMapper
import X.BillInfoSyncTask
import X.BillInfoSyncTask2
import X.OrderStateHolder
import X.LynxResponseData
import X.ReviewDataException
import X.PdpDefaults

import com.ss.android.ugc.aweme.app.api.proto.ComposePbAndJson
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.core.ab.EcomOspCallbackOptModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpIntegrateLynxAirModel

import kotlin.jvm.internal.AwS550S0100000_16_I1

/**
 * The target is untyped and each case casts it, so pairing a caseIndex with the wrong kind of
 * target fails with ClassCastException only when apply runs.
 */
class EcomReviewFunction(var target: Any?, private val caseIndex: Int) : Mapper {

    override fun apply(obj: Any?): Any? = when (caseIndex) {
        0 -> {
            val response = obj as Response<*>
            val data = response.data
            val responseData = data as LynxResponseData?
            val reviewResponse = responseData?.reviewResponse
            // Review data is used only when the review response exists and reports an OK code, so
            // a non-OK response goes down the error path even if it carries data.
            val reviewV2 = if (reviewResponse != null && reviewResponse.isCodeOK) reviewResponse.data else null
            
            if (reviewV2 != null) {
                (this.target as OrderStateHolder).lynxData = (response.data as LynxResponseData?)
                reviewV2
            } else {
                (this.target as OrderStateHolder).loadState = "error"
                val settings = SettingsManager2.getInstance()
                val modelClass = PdpIntegrateLynxAirModel::class.java
                // A null result from the settings lookup is also replaced by the default model.
                val pdpIntegrateLynxAirModel = settings.getSetting(
                    modelClass, PdpDefaults.defaultModel, "ec_anchor_pdp_integrate_lynx_air_review", true
                ) as PdpIntegrateLynxAirModel? ?: PdpDefaults.defaultModel
                
                // The same setting is read a second time only when totalSwitch is 1; any other
                // value uses the default model's card list.
                val pdpModel = if (pdpIntegrateLynxAirModel.totalSwitch == 1) {
                    SettingsManager2.getInstance().getSetting(
                        modelClass, PdpDefaults.defaultModel, "ec_anchor_pdp_integrate_lynx_air_review", true
                    ) as PdpIntegrateLynxAirModel? ?: PdpDefaults.defaultModel
                } else {
                    PdpDefaults.defaultModel
                }
                
                val cards = pdpModel.renderCardList
                // The store update runs only when the chosen model's card list has a card named
                // "global_review_title"; a null list skips it.
                if (cards != null && cards.any { it.cardName == "global_review_title" }) {
                    var holder = this.target as OrderStateHolder
                    holder.store.setState(AwS550S0100000_16_I1(holder, 872))
                }
                
                val resultCode = reviewResponse?.code
                // When the review response is null, the code is null and the reported string is
                // "null".
                Logger5.report(resultCode.toString())
                // This path never returns a value; the exception carries the review response,
                // which may be null.
                throw ReviewDataException(reviewResponse, "data is null")
            }
        }
        1 -> {
            var param = obj
            
            val opt = CallbackOptHelper.callbackOptModel.value as EcomOspCallbackOptModel?
            if (opt != null && opt.optApiCallback == 2) {
                // Only optApiCallback equal to 2 swaps the input for the reference's current
                // element; a null model or any other value returns obj unchanged.
                param = (this.target as ObjectRef<*>).element
            }
            param
        }
        2 -> {
            val response = obj as ComposePbAndJson
            val mapper = this.target as BillInfoMapper
            BillInfoMapper.parseBillInfo(mapper, response)
        }
        3 -> {
            val response = obj as ComposePbAndJson
            val mapper = this.target as BillInfoMapper
            val billInfo = BillInfoMapper.parseBillInfo(mapper, response)
            // The launch result is not kept, and the parsed bill info is returned right after the
            // task is handed to the background dispatcher on the shared app scope.
            CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.backgroundDispatcher, null, BillInfoSyncTask(mapper, billInfo, null), 2)
            billInfo
        }
        4 -> {
            val response = obj as ComposePbAndJson
            val mapper = this.target as BillInfoMapper
            val billInfo = BillInfoMapper.parseBillInfo(mapper, response)
            // This is the same as case 3, but it hands the parsed bill info to BillInfoSyncTask2
            // instead.
            CoroutineLauncher.launch(AppCoroutineScope.scope, Dispatchers2.backgroundDispatcher, null, BillInfoSyncTask2(mapper, billInfo, null), 2)
            billInfo
        }
        else -> null
    }
}
