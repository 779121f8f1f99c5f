/*
 * Presents the order-submit screen for the US_OSP_V1 template. initTemplate finds the application
 * dependency service, timing the lookup when the ServiceManager path is on, and initializes the
 * template with its application context. setupModuleManager attaches a ModuleManager with
 * template, scene and previous page to the view model. When the bill loads, onBillLoaded submits
 * the filtered cells to the list and writes order, banner, SKU total and the address-bar flag into
 * the view model state.
 */
package app.ui

import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.core.module.ModuleManager
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.application.IApplicationDependencyService
import com.ss.android.ugc.aweme.framework.services.ServiceManager

internal open class OspAssemblyPresenter : BaseAssemCell<OrderSubmitAssemViewModel>(), SubmitRenderer {
    /**
     * Subclasses cannot override this or onBillLoaded; setupModuleManager stays open, and
     * OspSourcePresenter overrides it.
     */
    final override fun initTemplate() {
        // 获取应用依赖服务（走 ServiceManager 时上报查找耗时）
        val service: IECommerceHostService?
        if (FeatureFlags6.isServiceManagerEnabled()) {
            HostServiceRegistry.ensureInitialized()
            // The start time is taken right before the lookup so the monitor gets its duration,
            // along with the service's class name and whether one was found.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ServiceManager.get().getService(IApplicationDependencyService::class.java)
            ServiceLookupMonitor.onServiceLookup(
                elapsedRealtime,
                1,
                IApplicationDependencyService::class.java.name,
                service?.javaClass?.name,
                service != null
            )
        } else {
            HostServiceRegistry.ensureInitialized()
            service = HostServiceRegistry.services.getService(IApplicationDependencyService::class.java)
        }
        // The cast needs a non-null IApplicationDependencyService; a null result throws here
        // before the template is initialized.
        val ctx: Context = (service as IApplicationDependencyService).applicationContext
        OspTemplateInitializer.initialize(ctx, AddressEditType.US_OSP_V1)
    }

    override fun setupModuleManager() {
        mViewModel.moduleManager = ModuleManager().apply {
            template = AddressEditType.US_OSP_V1.template
            scene = "normal_checkout"
        }
        // A missing or non-String previous_page value becomes an empty string.
        mViewModel.moduleManager?.previousPage =
            mViewModel.extraParams?.get("previous_page") as? String ?: ""
    }

    /**
    差异化逻辑 - 处理列表加载完成和渲染
     */
    final override fun onBillLoaded(
        list: List<AssemModel>,
        data: BillInfoData,
        assembler: PowerListView,
    ) {
        val shouldHideSupportAddressBar = data.shouldHideSupportAddressBar()

        // 2. 列表刷新
        assembler.state.submitList(
            filterCells(AddressEditType.US_OSP_V1.template, list, mViewModel.filterConfig()),
            null
        )

        // 3. 保存业务数据
        var orderInfo: BillInfo? = null
        var bannerInfo: BannerInfo2? = null
        // The fallback runs only when the list holds no BillModel; then a list of [BillInfo x,
        // BannerInfo2 y] yields orderInfo x and bannerInfo y.
        list.filterIsInstance<BillModel>().firstOrNull()?.let {
            orderInfo = it.data
            bannerInfo = it.bannerInfo
        }
            ?: run {
                orderInfo =
                    list.filterIsInstance<BillInfo>().firstOrNull()
                bannerInfo =
                    list.filterIsInstance<BannerInfo2>().firstOrNull()
            }
        mViewModel.moduleManager?.let {
            it.recordTiming("t_preload_module_data_end")
        }
        val viewModel = mViewModel
        val totalSkuQuantity = data.summary?.skuTotalQuantity
        viewModel.moduleManager?.stage = 1
        viewModel.setState { moduleState ->
            moduleState.copy(
                orderInfo = orderInfo,
                bannerInfo = bannerInfo,
                totalSkuQuantity = totalSkuQuantity,
                shouldHideSupportAddressBar = shouldHideSupportAddressBar
            )
        }
    }


}
