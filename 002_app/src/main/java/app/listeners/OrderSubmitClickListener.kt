/*
 * Routes a debounced click on an order submit cell to one of two static handlers, chosen by
 * branch. The handlers cast the untyped owner, view and module fields to the types their branch
 * expects. The insurance handler logs a "protection" event built from the parent view model's
 * tracking params. It then either shows the insurance detail or hands the click to the view
 * model's click handler. The virtual info handler opens the virtual info page, then binds an
 * exposure reporter to the cell's item view.
 */
package app.listeners

import android.content.Context
import android.view.View
import app.ui.BannerExposureReporter
import app.ui.DebouncedClickListener2
import app.ui.EventTracker18
import app.ui.InsuranceClickHandler
import app.ui.InsuranceNode
import app.ui.InsuranceRenderItem
import app.ui.JsonUtils
import app.ui.StringUtils
import app.ui.ViewBinder6
import app.ui.VirtualInfoHelper
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.insurance.UsCombinedSkuInsuranceCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.insurance.UsCombinedSkuInsuranceViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.virtual.USHalfVirtualInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.UserVirtualInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.VirtualInfoModule
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import kotlin.jvm.internal.AwS550S0100000_16_I1
import org.json.JSONObject

/**
 * Click listener shared by the order submit cells; [branch] selects the handler.
 */
open class OrderSubmitClickListener(owner: Any?, view: Any?, module: Any?, branch: Int) : DebouncedClickListener2() {
    /**
     * Branch 0 expects a UsCombinedSkuInsuranceCell, an anchor View and an InsuranceRenderItem.
     * Branch 1 expects a USHalfVirtualInfoCell, a UserVirtualInfo and a VirtualInfoModule.
     */
    var owner: Any? = owner
    var view: Any? = view
    var module: Any? = module
    val branch: Int = branch

    companion object {
        @JvmStatic
        fun onInsuranceClick(listener: OrderSubmitClickListener, view: View) {
            val viewModel = (listener.owner as UsCombinedSkuInsuranceCell).viewModelLazy.value as UsCombinedSkuInsuranceViewModel
            val anchorView = listener.view as View
            val renderItem = listener.module as InsuranceRenderItem
            // The node may be null. Tracking then omits sku, product and growth info, but the
            // click is still handled.
            val node = viewModel.findInsuranceNode(renderItem) as InsuranceNode?

            EventTracker18.logEvent("protection", viewModel.parentViewModel.getTrackHelper().buildTrackParams().apply {
                put("page_name", "order_submit")
                put("module_status", renderItem.moduleStatus)
                node?.let {
                    it.skuId?.let { skuId -> put("sku_id", skuId) }
                    it.productId?.let { productId -> put("product_id", productId) }
                }
                // The pay type string is parsed as a JSON object. Growth info is added only when
                // that object holds it as a nested object.
                node?.insuranceInfo?.insurancePayType?.let { payType ->
                    // A malformed pay type simply leaves the growth info out
                    val growth = try {
                        JSONObject(payType).optJSONObject("insurance_growth_info")
                    } catch (_: Throwable) {
                        null
                    }
                    if (growth != null) {
                        put("insurance_growth_info", JsonUtils.toTrackValue(growth))
                    }
                }
            })

            // A non-empty detail text shows the detail popup. Otherwise the view model's click
            // handler takes over, and if it is null nothing happens.
            if (StringUtils.isNotEmpty(renderItem.detailText)) {
                UsCombinedSkuInsuranceViewModel.showInsuranceDetail(anchorView, node)
            } else {
                (viewModel.getClickHandler() as InsuranceClickHandler?)?.handleClick(anchorView, renderItem, node)
            }
        }

        @JvmStatic
        fun onVirtualInfoClick(listener: OrderSubmitClickListener, view: View) {
            val vm: OrderSubmitAssemViewModel = (listener.owner as USHalfVirtualInfoCell).getSubmitViewModel()
            val cell = listener.owner as USHalfVirtualInfoCell
            val schema: String? = cell.moduleInfo?.virtualInfoModule?.schema
            val virtualInfo = listener.view as UserVirtualInfo
            // The context comes from the cell's lazily held container view, not from the clicked
            // view.
            val context: Context = (cell.containerView.value as View).context
            VirtualInfoHelper.openVirtualInfoPage(schema, virtualInfo, context, vm)
            // The exposure reporter is bound again on every click, after the page has been opened.
            ViewBinder6.bindEvent(
                (listener.owner as USHalfVirtualInfoCell).itemView,
                BannerExposureReporter(),
                AwS550S0100000_16_I1(listener.module as VirtualInfoModule, 133)
            )
        }
    }

    /**
     * Final, so subclasses cannot bypass the branch dispatch.
     */
    final override fun onClick(view: View) {
        when (branch) {
            0 -> onInsuranceClick(this, view)
            1 -> onVirtualInfoClick(this, view)
            else -> super.onClick(view)
        }
    }
}
