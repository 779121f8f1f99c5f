/*
 * Merges chunked bill-info responses for a MiniOspViewModel. Each accepted response either adds
 * its data to the shared holder or, when the data is missing, shows an error toast over the
 * topmost activity. The holder persists across calls, so the first non-null chunk seeds it and
 * later chunks are joined to it with plus. Only a chunk flagged lastChunk passes the merged result
 * to the view model and completes the deferred. A stream that stops early, or sends only null
 * data, leaves the deferred pending.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoRequest
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ChangeInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Collects bill info chunks into [result] and completes [deferred] once the last chunk arrives.
 */
class BillInfoChunkConsumer<T>(
    val vm: MiniOspViewModel,
    val result: ObjectHolder<BillInfoData>,
    val billRequest: BillInfoRequest,
    forceReload: Boolean,
    val changeInfo: ChangeInfo,
    val deferred: DeferredResult<Unit>
) : ValueConsumer<T> {
    override fun accept(params: T) {
        TraceLogger.begin("MiniOspViewModel@8f4.queryRequestByChunk$1$1")
        // The cast accepts null, so a missing response takes the same path as a response without
        // data.
        val resp = params as Response<*>?
        vm.lastResponseCode = resp?.code?.toString()
        val data = resp?.data
        if (data == null) {
            ErrorLogger.logError("query by chunk data interrupt data null")
            // The text comes from the application context, so it is resolved even when no activity
            // is found later.
            val text = AppContextManager.getContext().resources.getString(2131849699)
            // Looks up the host's application dependency service
            val service: IECommerceHostService?
            if (ServiceManagerSwitch.isEnabled()) {
                // Both branches initialize the locator. Only the ServiceManager lookup is timed
                // from elapsedRealtime and reported with the class names and whether a service was
                // found.
                HostServiceLocator.ensureInitialized()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                ServiceLookupReporter.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    service != null
                )
            } else {
                HostServiceLocator.ensureInitialized()
                service = HostServiceLocator.registry.getService(IApplicationDependencyService::class.java)
            }
            // The cast throws if neither lookup returned a service. The null checks after it skip
            // the toast when there is no monitor, no top page context or no activity.
            val pageMonitor = (service as IApplicationDependencyService).rootPageMonitor
            if (pageMonitor != null) {
                val context = pageMonitor.top?.context
                if (context != null) {
                    val activity = ContextUtils.getActivity(context)
                    if (activity != null) {
                        val builder = ToastBuilder(activity)
                        builder.setText(text)
                        builder.show()
                    }
                }
            }
            // Copying the unchanged state re-emits it, so observers refresh even though nothing
            // was stored. The deferred is not completed on this path.
            vm.setState { it.copy() }
        } else {
            val element = result.element
            // Example: for chunks A, B and C, the holder holds A, then A.plus(B), then
            // (A.plus(B)).plus(C).
            result.element = if (element == null) data as BillInfoData else element.plus(data as BillInfoData)
            val chunk = data as BillInfoData?
            if (chunk != null && chunk.lastChunk == true) {
                vm.applyBillInfoChunk(result.element, billRequest, false, resp!!.chunkIndex, changeInfo)
                vm.setState { it.copy() }
                // Completion comes after the state update, so anyone awaiting the deferred sees
                // the merged bill info already applied.
                deferred.complete(Unit)
            }
        }
        TraceLogger.end("MiniOspViewModel@8f4.queryRequestByChunk$1$1")
    }
}
