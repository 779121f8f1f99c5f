/*
 * Routes one callback value to one of four handlers by caseIndex, which is fixed at construction,
 * so each instance serves one purpose. target, startTime and payload change type by case: a view
 * model or an emitter, a start time in milliseconds, and a callback, bill request or
 * enter-parameter object. Each handler casts its input, reports elapsed time or failure, updates
 * state, and is bracketed by a TraceLogger begin/end pair.
 */
package Y

import X.Consumer2
import X.Emitter
import X.EcTrackUtils
import X.ResponseHolder
import X.SearchLogger2
import X.StringBuilderUtils
import X.TraceLogger
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.delivery.DeliveryPanelStarter
import com.ss.android.ugc.aweme.ecommerce.base.delivery.page.address.AddressSelectViewModel
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.DeliveryData
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import kotlin.jvm.internal.AwS16S0001000_16_I1
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

/**
 * Handles address list, order submit failure and logistics responses; [caseIndex] selects the handler.
 */
class CommerceResponseConsumer(var target: Any?, var startTime: Long, var payload: Any?, val caseIndex: Int) :
    Consumer2 {
    fun handleAddressList(o: Any?) {
        TraceLogger.begin("AddressSelectViewModel@235c.getAddressList$1")
        val result = (o as ResponseHolder).response as Response<*>
        val data = result.data
        // Success needs both an OK code and non-null data. The data then goes to the payload
        // callback before page state -1 is set. Otherwise the response message is reported as a
        // failed duration and page state 3 is set.
        if (result.isCodeOK() && data != null) { val vm = target as AddressSelectViewModel; vm.reportAddressDuration(startTime, null, true); (payload as (Any?) -> Unit).invoke(data); (target as AddressSelectViewModel).setPageState(-1) }
        else { val vm = target as AddressSelectViewModel; vm.reportAddressDuration(startTime, result.message, false); vm.setPageState(3) }
        TraceLogger.end("AddressSelectViewModel@235c.getAddressList$1")
    }
    fun handleFetchFailure(o: Any?) {
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkObservable\$observer$1$2")
        val err = o as Throwable
        // The failure is logged, then passed to the emitter's onError, before the tracking call
        // runs.
        SearchLogger2.log(StringBuilderUtils.finish(StringBuilderUtils.builder().append("onFailed, ").append(err.message)))
        (target as Emitter).onError(err)
        // Elapsed is wall-clock milliseconds since startTime; for example, startTime 1000 and now
        // 1350 gives 350.
        val elapsed: Long = System.currentTimeMillis() - startTime
        val isFirstCall = (payload as BillInfoRequest).firstLoad
        EcTrackUtils.trackFailure(err.message, elapsed, isFirstCall)
        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkObservable\$observer$1$2")
    }
    /**
     * Takes the same steps as handleFetchFailure, under a different trace tag.
     */
    fun handlePbFetchFailure(o: Any?) {
        TraceLogger.begin("OrderSubmitFetcher@a6d2.requestByChunkPbObservable\$observer$1$2")
        val err = o as Throwable
        SearchLogger2.log(StringBuilderUtils.finish(StringBuilderUtils.builder().append("onFailed, ").append(err.message)))
        (target as Emitter).onError(err)
        val elapsed: Long = System.currentTimeMillis() - startTime
        val isFirstCall = (payload as BillInfoRequest).firstLoad
        EcTrackUtils.trackFailure(err.message, elapsed, isFirstCall)
        TraceLogger.end("OrderSubmitFetcher@a6d2.requestByChunkPbObservable\$observer$1$2")
    }
    fun handleLogistics(o: Any?) {
        TraceLogger.begin("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose$1")
        val resp = o as Response<*>
        val data = resp.data as DeliveryData?
        if (resp.isCodeOK() && data != null) {
            val vm = target as DeliveryPanelViewModel; vm.reportSelectDuration(startTime, null, true)
            (target as DeliveryPanelViewModel).deliveryData = data
            (target as DeliveryPanelViewModel).setState(AwS550S0100000_16_I1(data, 566))
            // This extra state update runs only when exceptionUX is present, and it falls between
            // the two unconditional updates.
            if (data.exceptionUX != null) { val vm2 = target as DeliveryPanelViewModel; vm2.setState(AwS550S0100000_16_I1(data, 567)) }
            val vm3 = target as DeliveryPanelViewModel
            // payload must be an EnterParamForProductDetailPage here, or the cast throws.
            vm3.setState(AwS207S0300000_16_I1(vm3, data, payload as DeliveryPanelStarter.EnterParamForProductDetailPage, 73))
        } else {
            // On failure, the state is set before the duration is reported with the response
            // message.
            val vm = target as DeliveryPanelViewModel; vm.setState(AwS16S0001000_16_I1(3, 22))
            (target as DeliveryPanelViewModel).reportSelectDuration(startTime, resp.message, false)
        }
        TraceLogger.end("DeliveryPanelViewModel@1cc7.getLogisticForPDP\$dispose$1")
    }
    override fun accept(value: Any) {
        // A caseIndex outside 0..3 matches no branch, and the value is ignored.
        when (caseIndex) { 0 -> handleAddressList(value); 1 -> handleFetchFailure(value); 2 -> handlePbFetchFailure(value); 3 -> handleLogistics(value); }
    }
}
