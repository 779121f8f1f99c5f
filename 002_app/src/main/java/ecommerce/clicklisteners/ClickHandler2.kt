/*
 * Holds a kind code and two captured objects for a debounced click listener, and provides static
 * handlers that act on those objects when a view is clicked. Each constructor records the kind and
 * decides which object goes in handler and which in params. For the gallery constructors that
 * order depends on the kind. Each companion handler does nothing when the view is null. Otherwise
 * it casts handler and params to the types that screen expects and then opens a panel, editor or
 * dialog, forwards to a callback, or records a tracking event. A mismatched pair of objects for a
 * kind fails at the cast with a ClassCastException.
 */
package ecommerce.clicklisteners

import app.ui.Address2
import app.ui.AggregationOrderInfo
import app.ui.BannerExposureReporter
import app.ui.BillGroup
import app.ui.BnplInstallmentHelper
import app.ui.BnplInstallmentView
import app.ui.CampaignClaimer
import app.ui.ContentAddressHelper
import app.ui.CoroutineLauncher2
import app.ui.CouponClaimer
import app.ui.CreatorVideoActionTrack
import app.ui.DebouncedClickListener3
import app.ui.EventParams11
import app.ui.EventTracker18
import app.ui.GalleryItem
import app.ui.HostActivity
import app.ui.InsuranceCardView
import app.ui.JsonUtils3
import app.ui.ListUtils
import app.ui.PdpBizType
import app.ui.PopupMessageHandler
import app.ui.PromotionLogoListState
import app.ui.ScreenUtils8
import app.ui.ShippingItem
import app.ui.ShopOrderCell
import app.ui.SourceAction
import app.ui.TargetAction
import app.ui.UserRightAction
import app.ui.UserRightModel
import app.ui.ViewBinder6
import app.ui.ViewHider3
import app.ui.ViewRef3
import app.ui.ViewUtils
import app.ui.VoucherAction
import app.ui.VoucherClickListener

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.ss.android.ugc.aweme.ecommerce.base.coupon.repository.dto.Voucher
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.MXAggregationOrderCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.shop.ShopInfoCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.aggregation.OspAggregationOrderModuleViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.shop.USAggregationOrderSingleSkuCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.address.USHalfAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentBreakdown
import com.ss.android.ugc.aweme.ecommerce.base.osp.subpage.ShopMessageEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PromotionLabelVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoCardDTO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.creatorvideo.SeaPdpCreatorVideoViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.logisticis.SeaShippingVH
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.SeaUserRightViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.core.view.CommerceProductInfoView
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS81S1200000_16_I1

import online.lihon.tiktok.R

import popup.PopupActions

/**
 * Debounced click listener shared by many screens: [kind] selects the click handler,
 * [handler] and [params] hold the objects captured for it.
 */
open class ClickHandler2 : DebouncedClickListener3 {

    /**
     * Fixed once by every constructor and never reassigned, unlike the two captured objects below.
     */
    @JvmField
    val kind: Int

    /**
     * Typed Any? so one class can serve every screen; each companion handler casts it to the one
     * type its screen stores here.
     */
    @JvmField
    var handler: Any?

    @JvmField
    var params: Any?

    constructor(holder: BnplInstallmentView, entity: InstallmentBreakdown, kind: Int) : super(300L) {
        // This constructor alone passes 300 to the debounced base; every other constructor passes
        // 700.
        this.kind = kind
        handler = holder
        params = entity
    }

    constructor(binding: VoucherClickListener, entity: Voucher, itemModel: VoucherAction, kind: Int) : super(700L) {
        // The VoucherAction argument is accepted but not stored, so only the binding and the
        // voucher are reachable from the handlers.
        this.kind = kind
        handler = binding
        params = entity
    }

    // Kinds 80 and 81 keep the item first, all others the source action.
    constructor(entity: SourceAction, itemModel: GalleryItem, kind: Int) : super(700L) {
        this.kind = kind
        // For example, kind 80 stores the GalleryItem in handler and the SourceAction in params,
        // while any other kind, such as 5, stores them the other way round.
        when (kind) {
            80, 81 -> {
                handler = itemModel
                params = entity
            }

            else -> {
                handler = entity
                params = itemModel
            }
        }
    }

    // Kind 84 keeps the item first, all others the target action.
    constructor(entity: TargetAction, itemModel: GalleryItem, kind: Int) : super(700L) {
        this.kind = kind
        // Kind 84 gives handler the GalleryItem; any other kind, such as 83, gives handler the
        // TargetAction and params the item.
        if (kind != 84) {
            handler = entity
            params = itemModel
        } else {
            handler = itemModel
            params = entity
        }
    }

    /**
     * No type checks happen here, so the caller must pair objects whose types match the casts in
     * the handler for this kind.
     */
    constructor(handler: Any?, params: Any?, kind: Int) : super(700L) {
        this.kind = kind
        this.handler = handler
        this.params = params
    }

    companion object {

        /**
         * Tracks the click, hides the badge, then either opens the address selector or registers a
         * result callback and opens the address editor, depending on the creation flag.
         */
        @JvmStatic
        fun onHalfAddressClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                // The flag event is logged only when darkCardColors is true; the click is tracked
                // either way.
                if ((listener.handler as Address2).darkCardColors) {
                    EventTracker18.logAddressFlagClick()
                }
                ViewBinder6.trackClick((listener.params as USHalfAddressCell).itemView, BannerExposureReporter(),
                    AwS381S0200000_16_I1(listener.handler as Address2, listener.params as USHalfAddressCell, 0))
                ViewHider3.hide((listener.params as USHalfAddressCell).itemView.findViewById<View>(R.id.us_cta_badge))
                // When creationVmLazy is false, the selector is opened with the "c48002.d38919"
                // tag and the method returns before any callback is registered.
                if (!(listener.handler as Address2).creationVmLazy) {
                    val viewModel = (listener.params as USHalfAddressCell).addressVmLazy.value as OspAddressViewModel
                    val cell = listener.params as USHalfAddressCell
                    viewModel.openAddressSelector(cell.itemView, null, "c48002.d38919", cell.getOrderSubmitViewModel())
                    return
                }
                // The same trace id keys the callback and is passed to the editor, so the editor's
                // result can be routed back to this address object.
                val traceId = ViewRef3.findTraceId((listener.params as USHalfAddressCell).itemView)
                ContentAddressHelper.addCallback(traceId, AwS550S0100000_16_I1(listener.handler as Address2, 1))
                val viewModel = (listener.params as USHalfAddressCell).addressVmLazy.value as OspAddressViewModel
                val context = (listener.params as USHalfAddressCell).itemView.context
                val model = (listener.params as USHalfAddressCell).getOrderSubmitViewModel()
                (listener.params as USHalfAddressCell).getOrderSubmitViewModel()
                viewModel.openAddressEditor(context, traceId, null, "c48002.d1226", model, null)
            }
        }

        /**
         * Runs the card's action through the page view model, then records a claim event chosen by
         * the card's business type.
         */
        @JvmStatic
        fun onComponentCardClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val action = (listener.handler as PdpComponentCard).action
                // A card without an action is ignored entirely, including its tracking.
                if (action != null) {
                    (listener.params as PdpViewModel).componentActionHandler.handle(action, view, true)
                    val card = listener.handler as PdpComponentCard
                    val viewModel = listener.params as PdpViewModel
                    val bizType = card.bizType
                    val couponType = PdpBizType.BIZ_TYPE_COUPON.value
                    // A null bizType matches neither branch, and a type other than coupon or
                    // campaign is handled without any tracking event.
                    if (bizType != null && bizType == couponType) {
                        ViewBinder6.trackClick(view, CouponClaimer(), AwS81S1200000_16_I1(card, viewModel, null, 40))
                    } else {
                        val campaignType = PdpBizType.BIZ_TYPE_CAMPAIGN.value
                        if (bizType != null && bizType == campaignType) {
                            ViewBinder6.trackClick(view, CampaignClaimer(), AwS550S0100000_16_I1(card, 778))
                            return
                        }
                    }
                }
            }
        }

        /**
         * Opens the shipping detail page first, then reports a "shipping_info" click for the same
         * item.
         */
        @JvmStatic
        fun onShippingClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as SeaShippingVH).getShippingViewModel().router
                    .openDetail((listener.handler as SeaShippingVH).itemView.context, ViewRef3.findTraceId(view))
                val seaShippingVH = listener.handler as SeaShippingVH
                val trackParams = (listener.params as ShippingItem).featureEnabledCache?.trackParams
                // When the cached feature data or its trackParams is missing, the click is
                // reported with a null map instead of an empty one.
                val map = if (trackParams != null) JsonUtils3.jsonToMap(trackParams) else null
                seaShippingVH.reportClick("shipping_info", map, listener.params as ShippingItem)
            }
        }

        /**
         * Optionally tracks the click, then always opens the aggregated logistics panel for the
         * single-SKU order cell.
         */
        @JvmStatic
        fun onSingleSkuLogisticsClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                // Tracking is skipped when the order submit view model says not to, but the panel
                // below still opens.
                if ((listener.handler as USAggregationOrderSingleSkuCell).getOrderSubmitViewModel().shouldTrackClick()) {
                    ViewBinder6.trackClick((listener.handler as USAggregationOrderSingleSkuCell).itemView, BannerExposureReporter(),
                        AwS381S0200000_16_I1(listener.params as AggregationOrderInfo, listener.handler as USAggregationOrderSingleSkuCell, 372))
                }
                // The aggregation view model comes from the cell's lazy holder, so its first
                // access here may create it.
                val viewModel = (listener.handler as USAggregationOrderSingleSkuCell).aggregationVmLazy.value as OspAggregationOrderModuleViewModel
                val logistic = listener.params as AggregationOrderInfo
                viewModel.showAggregateLogisticPanel(logistic.aggregationTitle, logistic.aggregationItems,
                    (listener.handler as USAggregationOrderSingleSkuCell).fragment,
                    (listener.handler as USAggregationOrderSingleSkuCell).getOrderSubmitViewModel(),
                    (listener.params as AggregationOrderInfo).debugScoreView, null)
            }
        }

        /**
         * Shows the installment breakdown using the view's context and icons together with the
         * breakdown captured at construction.
         */
        @JvmStatic
        fun onInstallmentBreakdownClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                BnplInstallmentHelper.showBreakdown((listener.handler as BnplInstallmentView).context,
                    listener.params as InstallmentBreakdown,
                    (listener.handler as BnplInstallmentView).installmentBreakdownIcons)
            }
        }

        /**
         * Passes the captured logo list to the product view's logo listener.
         */
        @JvmStatic
        fun onPromotionLogoClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val productView = listener.handler as CommerceProductInfoView
                val cciListener = productView.cciListener
                // With no listener set, the click has no effect.
                if (cciListener != null) {
                    cciListener.onLogoClick(productView, (listener.params as PromotionLogoListState).promotionLogos)
                }
            }
        }

        /**
         * The cast to a list of labels is unchecked, so wrong element types surface only when the
         * listener reads an element.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun onPromotionLabelsClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val commerceProductInfoView = listener.handler as CommerceProductInfoView
                val promotionLabelsListener = commerceProductInfoView.promotionLabelsListener
                if (promotionLabelsListener != null) {
                    val skcStockView = commerceProductInfoView.promotionLabelsView
                    val list = listener.params as List<PromotionLabelVO>
                    // daInfo is null when the product view has no promotion state or no label in
                    // it.
                    val daInfo = commerceProductInfoView.promotionState?.promotionLabel?.daInfo
                    promotionLabelsListener.onLabelsClick(skcStockView, list, true, daInfo)
                }
            }
        }

        /**
         * Both casts are nullable, so a null handler makes the click a no-op and a null message is
         * passed through to the handler.
         */
        @JvmStatic
        fun onPopUpMessageClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as PopupMessageHandler?)?.handle(listener.params as PopUpMessage?)
            }
        }

        /**
         * The view handed on is the one captured in params, not the clicked view.
         */
        @JvmStatic
        fun onPopupPrimaryClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as PopupActions).onPrimaryViewClick(listener.params as View)
            }
        }

        /**
         * Mirrors the primary handler but calls the secondary action with the captured view.
         */
        @JvmStatic
        fun onPopupSecondaryClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as PopupActions).onSecondaryViewClick(listener.params as View)
            }
        }

        /**
         * Opens the insurance plan detail with the host activity captured in params.
         */
        @JvmStatic
        fun onPlanDetailClickKind107(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as InsuranceCardView).openPlanDetail(listener.params as HostActivity)
            }
        }

        /**
         * Opens the order note editor for one seller with the saved note, then records a "message"
         * event.
         */
        @JvmStatic
        fun onShopMessageClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val activity = (listener.handler as ShopInfoCell).activity
                if (activity != null) {
                    // The bundle carries the seller id as a one-item list, the note stored under
                    // that id, the hint and title texts, the sheet height and the trace.
                    val bundle = Bundle()
                    ViewUtils.putStringList(bundle, "seller_id", ListUtils.toList(arrayOf((listener.params as BillGroup).editExitApi)))
                    ViewUtils.putString("message",
                        (listener.handler as ShopInfoCell).getOrderViewModel().livePlayer.get((listener.params as BillGroup).editExitApi), bundle)
                    val hint = (listener.params as BillGroup).emptyCallbacks?.orderNotesHint?.text
                    ViewUtils.putString("hint", hint, bundle)
                    val title = (listener.params as BillGroup).emptyCallbacks?.oderNotesTitle?.text
                    ViewUtils.putString("title", title, bundle)
                    // The height is 46% of the screen height, truncated: a 2000-pixel screen gives
                    // 920.
                    bundle.putInt("height", (ScreenUtils8.getScreenHeight() * 0.46f).toInt())
                    ViewRef3.putTrace(bundle, view, null)
                    ShopMessageEditFragment.show(bundle, activity.supportFragmentManager)
                }
                // The event is recorded even when the cell has no activity and the editor was not
                // shown.
                val trackParams = (listener.handler as ShopInfoCell).getOrderViewModel().buildTrackParams(false)
                EventTracker18.trackEvent("message", trackParams, null, null, null, null, null, null, null, null, null, null,
                    (listener.handler as ShopInfoCell).getOrderViewModel().trackContext
                        .merge(EventParams11("c3646.d3872", (listener.params as BillGroup).adData)))
            }
        }

        /**
         * Same as the other plan detail handlers; only the kind that reaches it differs.
         */
        @JvmStatic
        fun onPlanDetailClickKind109(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as InsuranceCardView).openPlanDetail(listener.params as HostActivity)
            }
        }

        /**
         * Launches the user right action in the holder's fragment scope when the exposed panel
         * supplies a schema.
         */
        @JvmStatic
        fun onUserRightPanelClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val holder = listener.handler as SeaUserRightViewHolderV2
                val exposeUserRightPanel = (listener.params as UserRightModel).featureEnabledCache.exposeUserRightPanel
                val schema: String?
                val daInfo: String?
                if (exposeUserRightPanel != null) {
                    schema = exposeUserRightPanel.schema
                    daInfo = exposeUserRightPanel.daInfo
                } else {
                    schema = null
                    daInfo = null
                }
                // A missing panel, a null schema or an empty schema launches nothing; daInfo may
                // still be null when a schema exists.
                if (schema != null && schema.length != 0) {
                    CoroutineLauncher2.launch(holder.fragment, UserRightAction(holder, schema, daInfo, null))
                }
            }
        }

        /**
         * Opens the aggregated logistics panel for a Mexico order cell first, then tracks the
         * click on the cell's logistic panel view.
         */
        @JvmStatic
        fun onMxLogisticsClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                // As in the single-SKU handler, reading the lazy value may create the view model.
                val viewModel = (listener.handler as MXAggregationOrderCell).aggregationVMLazy.value as OspAggregationOrderModuleViewModel
                val shopOrderCell = listener.params as ShopOrderCell
                viewModel.showAggregateLogisticPanel(shopOrderCell.aggregationTitle, shopOrderCell.aggregationItems,
                    (listener.handler as MXAggregationOrderCell).fragment,
                    (listener.handler as MXAggregationOrderCell).getOrderSubmitViewModel(), null)
                // Unlike the single-SKU handler, the panel is opened before the tracking check, so
                // it opens whether or not tracking is enabled.
                if ((listener.handler as MXAggregationOrderCell).getOrderSubmitViewModel().shouldTrackClick()) {
                    val logisticPanel = (listener.handler as MXAggregationOrderCell).getLogisticPanel()
                    val ep = BannerExposureReporter()
                    ViewBinder6.trackClick(logisticPanel, ep,
                        AwS381S0200000_16_I1(listener.handler as MXAggregationOrderCell, listener.params as ShopOrderCell, 387))
                }
            }
        }

        /**
         * Works like the shop message handler, but takes the note from the text shown inside the
         * clicked view rather than from the order view model.
         */
        @JvmStatic
        fun onShopMessageTextClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val activity = (listener.handler as ShopInfoCell).activity
                if (activity != null) {
                    val bundle = Bundle()
                    ViewUtils.putStringList(bundle, "seller_id", ListUtils.toList(arrayOf((listener.params as BillGroup).editExitApi)))
                    // The text view is looked up by id inside the clicked view, so this handler
                    // expects that view to contain it.
                    ViewUtils.putString("message", view.findViewById<AppCompatTextView>(R.id.ozm).text.toString(), bundle)
                    val hint = (listener.params as BillGroup).emptyCallbacks?.orderNotesHint?.text
                    ViewUtils.putString("hint", hint, bundle)
                    val title = (listener.params as BillGroup).emptyCallbacks?.oderNotesTitle?.text
                    ViewUtils.putString("title", title, bundle)
                    // Uses the same 46% screen-height sheet as the other note editor handler.
                    bundle.putInt("height", (ScreenUtils8.getScreenHeight() * 0.46f).toInt())
                    ViewRef3.putTrace(bundle, view, null)
                    ShopMessageEditFragment.show(bundle, activity.supportFragmentManager)
                }
                // As in the other handler, the event is recorded whether or not the editor opened.
                val trackParams = (listener.handler as ShopInfoCell).getOrderViewModel().buildTrackParams(false)
                EventTracker18.trackEvent("message", trackParams, null, null, null, null, null, null, null, null, null, null,
                    (listener.handler as ShopInfoCell).getOrderViewModel().trackContext
                        .merge(EventParams11("c3646.d3872", (listener.params as BillGroup).adData)))
            }
        }

        /**
         * Third plan detail handler with the same body as the kinds 107 and 109 versions.
         */
        @JvmStatic
        fun onPlanDetailClickKind112(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as InsuranceCardView).openPlanDetail(listener.params as HostActivity)
            }
        }

        /**
         * Forwards to the wrapped listener with the view captured in params, not the view that was
         * clicked.
         */
        @JvmStatic
        fun onDelegatedClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                (listener.handler as View.OnClickListener).onClick(listener.params as View?)
            }
        }

        /**
         * Calls the holder's video callback with the captured card, the clicked view, a fixed 0
         * argument and a track built from 0.
         */
        @JvmStatic
        fun onCreatorVideoClick(listener: ClickHandler2, view: View?) {
            if (view != null) {
                val holder = listener.handler as SeaPdpCreatorVideoViewHolder
                val callback = holder.onVideoClick
                val context = holder.itemView.context
                val card = listener.params as SeaPdpCreatorVideoCardDTO
                callback.invoke(context, card, view, 0, CreatorVideoActionTrack.of(0))
            }
        }
    }
}
