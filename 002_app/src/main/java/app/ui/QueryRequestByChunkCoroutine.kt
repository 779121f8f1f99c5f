/*
 * Starts a chunked bill-info query for the view model and keeps its subscription so that a later
 * call can cancel it. Results are delivered on the default scheduler to ChunkQueryConsumer, and
 * errors go to PaymentResultConsumer. Both consumers share the two holders created here and the
 * onResultNotify handle. The function returns once it has subscribed, without waiting for any
 * chunk.
 */
package app.ui

import Y.PaymentResultConsumer
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

internal suspend fun OrderSubmitAssemViewModel.queryRequestByChunkCoroutine(
    billInfoRequest: BillInfoRequest,
    isAutoTrigger: Boolean,
    changeInfo: ChangeInfo?,
    buyerMessageParams: BillInfoState?,
    useCacheVoucherResult: Boolean,
    changePayment: Boolean,
    isLiveStreamReal: Boolean,
    onResultNotify: DeferredResult<Unit>
) {
    TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
    // Disposes the previous query's subscription before a new one starts.
    this.chunkQueryDisposable?.dispose()
    // State shared between the result and error consumers of this query.
    val isOptimiseFirstScreen = ObjectHolder<Any?>()
    val isNotifySucceed = BooleanHolder()
    val contextRepository = this.billInfoRepository
    // With no repository, the stored subscription is cleared and nothing is queried.
    if (contextRepository == null) {
        this.chunkQueryDisposable = null
        TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
        return
    }

    // The second argument is true only while bill info has not yet loaded. A null extraBillParams
    // becomes a new empty map. If the repository returns null, null is stored.
    val disposable = contextRepository.queryBillInfoByChunk(
        billInfoRequest,
        this.billInfoLoaded.not(),
        this.extraBillParams ?: HashMap(),
        isAutoTrigger,
        true,
        changeInfo?.changeType,
        buyerMessageParams
    )?.observeOn(SchedulersKt.defaultScheduler())?.subscribe(
        ChunkQueryConsumer(this,isOptimiseFirstScreen,isNotifySucceed,useCacheVoucherResult,changeInfo,buyerMessageParams,
            billInfoRequest,changePayment,isLiveStreamReal,onResultNotify),
        PaymentResultConsumer(this,isOptimiseFirstScreen,isNotifySucceed,changeInfo,buyerMessageParams,useCacheVoucherResult,
            onResultNotify,1)
    )
    this.chunkQueryDisposable = disposable
    TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1")
}
