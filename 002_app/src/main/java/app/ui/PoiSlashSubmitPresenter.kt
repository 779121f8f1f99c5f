/*
 * Adapts a PoiOrderSubmitSlashFragment to AgentBridgeListener, with every callback reading from or
 * writing to that fragment. resetState recomputes footer state from the "osp_footer" summary
 * module and the selected SKU, createSummaryViewNode builds the summary view, setBindType installs
 * a request-parameter provider, and showShopConfirm runs the shop confirmation before continuing.
 */
package app.ui

import android.view.ViewGroup
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitSlashFragment
import com.ss.android.ugc.aweme.poi.osp.repo.model.OrderSummaryData
import kotlin.jvm.internal.AwS119S1200000_25_I1
import kotlin.jvm.internal.AwS390S0200000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

class PoiSlashSubmitPresenter(private val fragment: PoiOrderSubmitSlashFragment) :
    AgentBridgeListener {

    override fun resetState() {
        // Null when the "osp_footer" module lookup gives null; both this and textInfo may reach
        // setState as null.
        val priceBreakdown = fragment.getAsync(ModuleKey<OrderSummaryData>("osp_footer"))
            ?.getPriceBreakdownData(fragment.getSelectedPoiSku())
        val textInfo = fragment.getSelectedPoiSku()?.createSheet(false)?.paymentTextInfo
        fragment.getFooterViewModel().setState(AwS390S0200000_25_I1(priceBreakdown, textInfo, 265))
    }

    override fun createSummaryViewNode(): SummaryViewNode? {
        // Without a context no view can be built, so the caller gets null.
        val context = fragment.getContext() ?: return null
        val summaryView = PoiSubmitSummaryView(context).apply {
            expandIconVisible = false
            ViewUtils.prepare(this)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }

        return SummaryViewNode(summaryView, AwS390S0200000_25_I1(fragment, summaryView, 69))
    }

    override fun setBindType(bindType: BindType) {
        fragment.setRequestParamProvider(AwS528S0100000_25_I1(fragment, 969))
    }

    override fun showShopConfirm() {
        val pageData = fragment.getPageInfo()?.data.toPageInfoData()
        val pageId = PageParamStore.getParam(PageFinder.via(fragment), null) as? String
        val onOk = AwS119S1200000_25_I1(fragment, pageId, pageData, 4)
        // If show returns false the dialog step is skipped and onOk runs at once, so the
        // continuation happens on both paths.
        if (OrderSubmitShopConfirm.show(
                fragment.getContext(), fragment, PageFinder.via(fragment),
                ShopInfoResolver.getShopInfo(fragment), AwS559S0100000_25_I1(fragment, 343), onOk
            ).not()
        ) {
            onOk.invoke()
        }
    }
}
