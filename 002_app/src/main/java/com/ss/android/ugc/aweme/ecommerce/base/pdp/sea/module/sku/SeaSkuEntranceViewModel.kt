/*
 * Keeps the SKU entrance state, which holds the latest image-selection event for a product detail
 * page. For selections made from the SKU entrance, it also records the chosen image in
 * HeaderImageCache. To do that, handleImageSelect fetches the application from the dependency
 * service, looked up one of two ways depending on a feature flag. It then passes that application,
 * the product id from the shared SeaPdpViewModel, the first thumbnail URL and the image URI.
 * Events from every source end up in state.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.module.sku

import android.app.Application
import android.os.SystemClock
import app.ui.FeatureFlags6
import app.ui.HeaderImageCache
import app.ui.ImageSelectSource
import app.ui.ListUtils3
import app.ui.ServiceLoadReporter
import app.ui.ServiceLocator6
import com.bytedance.jedi.arch.JediViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.ImageSelectData
import com.ss.android.ugc.aweme.ecommerce.base.pdp.module.sku.v2.SkuEntranceState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class SeaSkuEntranceViewModel(val seaPdpViewModel: SeaPdpViewModel) : JediViewModel<SkuEntranceState>() {
    override fun initialState(): SkuEntranceState {
        // Starts with no image-selection event.
        return SkuEntranceState(null, Any())
    }
    fun handleImageSelect(imageEvent: ImageSelectData) {
        // 只有来自 SKU 入口的图片选择才需要记录到 HeaderImageCache
        if (imageEvent.from == ImageSelectSource.SKU_ENTRANCE) {
            val scope = seaPdpViewModel.scope
            val service: IECommerceHostService?
            if (FeatureFlags6.shouldReportServiceLoad()) {
                ServiceLocator6.prepare()
                // Taken just before the lookup and handed to the reporter together with the
                // service name and whether it was found.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
                val found = service != null
                ServiceLoadReporter.report(
                    elapsedRealtime,
                    1,
                    IApplicationDependencyService::class.java.name,
                    service?.javaClass?.name,
                    found,
                )
            } else {
                ServiceLocator6.prepare()
                service = ServiceLocator6.registry.getService(IApplicationDependencyService::class.java)
            }
            // Both lookup paths must yield a non-null service, or this cast throws.
            val application: Application = (service as IApplicationDependencyService).application
            // A missing image or thumbnail list records empty strings instead of skipping the
            // cache write.
            HeaderImageCache.record(
                scope,
                application,
                seaPdpViewModel.productId,
                imageEvent.image?.thumbUrls?.let { ListUtils3.firstOrNull(it) } ?: "",
                imageEvent.image?.uri ?: "",
                true,
                false,
                null,
                false,
            )
        }
        // Runs for every source, not just the SKU entrance.
        setState {
            this.copy(productImageSelectEvent = imageEvent)
        }
    }
    override fun onCleared() {
        super.onCleared()
    }
}
