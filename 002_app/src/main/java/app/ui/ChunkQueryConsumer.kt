/*
 * Handles each response of a chunked bill info query and keeps its state in two Ref holders that
 * the caller shares: the merged data and an "ended" flag. A null payload ends the query. The
 * consumer then notifies the view model, shows an error toast on the top activity, finishes
 * loading and reports the failure. Otherwise the chunk is merged into the holder. The last chunk
 * applies the full data and completes the signal, and earlier chunks push a partial update. When
 * the loading optimization is on, one begin-render chunk may be rendered early by merging it into
 * what is already rendered.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.ab.ECOspSecondaryRefreshByChunkOpt
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlin.jvm.internal.Ref

/**
 * Consumes each chunk of a chunked bill info query, merges it into the accumulated data
 * and renders it once the last chunk (or an early render chunk) has arrived.
 */
class ChunkQueryConsumer(
    val viewModel: OrderSubmitAssemViewModel,
    val billInfoHolder: Ref.ObjectRef<BillInfoData?>,
    val chunkEndedHolder: Ref.BooleanRef,
    val plusVoucherCenterEnabled: Boolean,
    val changeInfo: ChangeInfo?,
    val loadCallback: BillInfoState?,
    val billInfoRequest: BillInfoRequest,
    val useCache: Boolean,
    val forceRefresh: Boolean,
    val completionSignal: DeferredResult<Unit>,
) : Consumer<Response<BillInfoData?>> {

    /**
     * Runs once per emitted response, and nothing carries over between calls except billInfoHolder
     * and chunkEndedHolder.
     */
    override fun accept(response: Response<BillInfoData?>?) {
        TraceLogger.begin("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$1")
        // Set before the null check so a failed response's code is kept too; a null response
        // stores null.
        viewModel.lastResponseCode = response?.code?.toString()

        // A null response and a response with null data are both treated as an interruption.
        if (response?.data == null) {
            // Receives the data accumulated so far and whether an early render already happened.
            viewModel.onChunkQueryInterrupted(billInfoHolder.element, chunkEndedHolder.element)
            if (plusVoucherCenterEnabled) {
                val changeInfo = changeInfo
                // The extra state update applies only to a plus voucher center change.
                if (changeInfo != null && changeInfo.changeType == ChangeType.PLUS_VOUCHER_CENTER.value) {
                    viewModel.setState(StateSetter5.get(826))
                }
            }
            Logger5.log("query by chunk data interrupt data null")
            val message = ServiceLocator6.getApplication()
                .getResources().getString(2131849699)
            val service: IECommerceHostService?
            if (MonsterPluginConfig.isEnabled()) {
                HostServiceManager.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
                ServiceLoadMonitor.report(
                    elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                    service?.javaClass?.name, service != null
                )
            } else {
                HostServiceManager.ensureInitialized()
                service = HostServiceManager.serviceRegistry.getService(IActivityStackDependencyService::class.java)
            }
            val topActivity: Activity? = (service as IActivityStackDependencyService).topActivity
            // With no activity on top, no toast is shown but the failure handling below still
            // runs.
            if (topActivity != null) {
                val toast = ToastBuilder(topActivity)
                toast.setMessage(message)
                toast.show()
            }
            viewModel.loadStateTracker.onLoadFinished(loadCallback)
            viewModel.setState(StateSetter5.get(831))
            // Code and message are both null when the response itself is null.
            loadCallback?.onFailed(response?.code, response?.message)
            viewModel.uiEffects().emit(PayState5(changeInfo, viewModel, 1162))
        } else {
            val newData = response.data

            val billInfoData = billInfoHolder.element
            // The first chunk is stored as is, and each later chunk is merged into the accumulated
            // data. For example, chunk 0 is stored and chunk 1 is merged into it.
            billInfoHolder.element = if (billInfoData == null) newData
            else billInfoData.merge(newData)

            // Tests the raw chunk's lastChunk flag, not the merged data.
            if (response.data?.lastChunk == true) {
                if (viewModel.needRestoreSkuQuantity) {
                    val billInfoData2 = billInfoHolder.element
                    // The restore event is posted only when the merged data has no new shop
                    // orders, null or empty.
                    if (billInfoData2?.newShopOrders.isNullOrEmpty()) {
                        ServiceManager.get()
                            .getService(IEventCenter::class.java)
                            .postEvent("restore_sku_quantity_event", "{}")
                    }
                    // Cleared after the last chunk whether or not the event was posted, so the
                    // check runs at most once.
                    viewModel.needRestoreSkuQuantity = false
                }

                val callback = loadCallback
                if (callback != null) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Locked on the callback object; once reported is true or a time is already
                    // set, the time stays unchanged.
                    synchronized(callback) {
                        // Keep the time of the first completed chunk query only
                        if (!callback.reported) {
                            callback.lastChunkTime = callback.lastChunkTime ?: currentTimeMillis
                        }
                    }
                }
                // Receives the whole merged data, together with the chunk index of the final
                // response.
                OrderSubmitAssemViewModel.applyBillInfo(
                    viewModel,
                    billInfoHolder.element,
                    billInfoRequest,
                    useCache,
                    forceRefresh,
                    false,
                    response.chunkIndex,
                    changeInfo,
                    false, plusVoucherCenterEnabled, loadCallback,
                    128)

                viewModel.loadStateTracker.onLoadFinished(loadCallback)
                viewModel.setState(StateSetter5.get(835))
                // Only the last-chunk path completes the signal; the interruption path leaves it
                // incomplete.
                completionSignal.complete(Unit)
            } else {
                // Intermediate chunks send the accumulated data, not the single chunk, as the
                // partial update.
                val data = billInfoHolder.element
                if (data != null) {
                    val viewModel2 = viewModel
                    val changeInfo = changeInfo
                    viewModel2.updatePartialBillInfo(PayState5(changeInfo, data, 1164))
                }
            }

            // Read on every non-null chunk, the last one included; a null result falls back to the
            // default config.
            val config = SettingsManager2.getInstance()
                .getValue(
                    ECOspSecondaryRefreshByChunkOpt.EComOSPSecondaryRefreshConfig::class.java,
                    ECOspSecondaryRefreshByChunkOpt.DEFAULT_CONFIG, "ec_osp_secondary_refresh_by_chunk_opt", true
                )
            val optimizeLoading = ((config
                ?: ECOspSecondaryRefreshByChunkOpt.DEFAULT_CONFIG) as ECOspSecondaryRefreshByChunkOpt.EComOSPSecondaryRefreshConfig).optimizeLoading
            // An early render needs four things: optimizeLoading is true, this chunk is flagged
            // beginRenderChunk, it is not the last chunk, and no earlier early render set
            // chunkEndedHolder. For example, if chunks 1 and 2 of 4 both begin rendering and chunk
            // 1 renders, chunk 2 is skipped.
            if (optimizeLoading != null && optimizeLoading && response.data?.beginRenderChunk == true && (response.data?.lastChunk != true && !chunkEndedHolder.element)) {
                val obj: BillInfoData?

                val billInfoData3 = billInfoHolder.element
                if (billInfoData3 != null) {
                    // Copy of the accumulated data with beginRenderChunk forced true and lastChunk
                    // taken from this response.
                    obj = billInfoData3.copy(
                        beginRenderChunk = true,
                        lastChunk = response.data?.lastChunk
                    )
                } else {
                    obj = null
                }

                val data3 = obj
                val billInfoData4 = viewModel.renderedBillInfo
                // Gives null if nothing is rendered yet, and the rendered data unchanged if
                // nothing is accumulated.
                val obj2 = if (billInfoData4 != null) {
                    if (data3 != null) {
                        val remainingOrders = ArrayList(data3.newShopOrders ?: emptyList())
                        // Merge the rendered orders with the new ones of the same seller, then append the rest
                        val mergedOrders: List<ShopOrderNew>? = if (data3.newShopOrders != null) {
                            val result = ArrayList<ShopOrderNew>()
                            billInfoData4.newShopOrders?.forEach { order ->
                                val matched = remainingOrders.firstOrNull { order.sellerId == it.sellerId }
                                if (matched != null) {
                                    result.add(order.mergeWith(matched, billInfoRequest))
                                    remainingOrders.remove(matched)
                                }
                            }
                            result.addAll(remainingOrders)
                            result
                        } else null
                        // If the new data has no order list, the rendered orders are kept. The
                        // chunk flags and chunkResponse come from the new data, and the three
                        // modules fall back to the rendered values when the new ones are null.
                        data3.merge(billInfoData4).copy(
                            newShopOrders = mergedOrders ?: billInfoData4.newShopOrders,
                            beginRenderChunk = data3.beginRenderChunk,
                            lastChunk = data3.lastChunk,
                            chunkResponse = data3.chunkResponse,
                            costDaInfo = data3.costDaInfo ?: billInfoData4.costDaInfo,
                            digitalDelivery = data3.digitalDelivery ?: billInfoData4.digitalDelivery,
                            rightGuidanceModule = data3.rightGuidanceModule ?: billInfoData4.rightGuidanceModule
                        )
                    } else billInfoData4
                } else null

                val fullData = obj2

                // May receive null; only a true result sets the ended flag, which blocks later
                // early renders and is passed to onChunkQueryInterrupted if data later comes back
                // null.
                if (viewModel.tryRenderBillInfo(fullData, billInfoRequest, useCache)) {
                    chunkEndedHolder.element = true
                    viewModel.loadStateTracker.onLoadFinished(loadCallback)
                    viewModel.setState(StateSetter5.get(843))
                }
            }
        }

        TraceLogger.end("OrderSubmitAssemViewModel@f79d.queryRequestByChunk\$1\$1")
    }
}
