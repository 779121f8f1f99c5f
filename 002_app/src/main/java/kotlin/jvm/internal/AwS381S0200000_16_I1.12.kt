package kotlin.jvm.internal

import app.ui.ActionButton2
import app.ui.AnchorPaymentItem
import app.ui.AssemClass
import app.ui.BottomFloatingState
import app.ui.CollectionUtils6
import app.ui.CombinedSkuSubmitHandler
import app.ui.CounterAction
import app.ui.DialogBuilder4
import app.ui.DialogButtonConfig
import app.ui.EventTracker18
import app.ui.JsonUtils3
import app.ui.LambdaBase
import app.ui.ListenerRegistry
import app.ui.MapUtils4
import app.ui.OrderSubmitHandler
import app.ui.OrderSubmitState
import app.ui.PackStructCallback
import app.ui.ParamsBuilder
import app.ui.PaymentLogger2
import app.ui.PdpTracker
import app.ui.PdpTracker2
import app.ui.PositionSmoothScroller
import app.ui.PredicateSubject
import app.ui.PromotionItem2
import app.ui.ReviewHeadData
import app.ui.StockStatus
import app.ui.StringUtils8
import app.ui.ValueHolder9
import app.ui.ViewUtils

import Y.ACListenerS143S0100000_16_I1
import android.os.SystemClock
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.aweme.ecommerce.api.model.ScreenContent
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.CombinedSkuOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.SeaOneStepOrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.TransparentLoadingOSPActivity
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.view.viewholder.InstallmentPlanListElementViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoResponse
import com.ss.android.ugc.aweme.ecommerce.base.osp.starter.OrderSubmitRequestParam
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewGalleryViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewHeadViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.subpage.SeaPdpPaymentPanelFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import online.lihon.tiktok.R

class AwS381S0200000_16_I1 : LambdaBase(), Function1<Any?, Any?> {
    @JvmField
    var l0: Any? = null

    @JvmField
    var l1: Any? = null

    companion object {
        @JvmStatic
        fun `invoke$241`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val holder = captured.l0 as InstallmentPlanListElementViewHolder
            if (holder.paymentViewModel.debugScoreView != null) {
                val method = (captured.l1 as AnchorPaymentItem).paymentMethod
                val paymentInfo = (arg as PaymentState).paymentInfo
                val isRecommended = paymentInfo?.isRecommended()
                val builder = LinkedHashMap<String, Any?>()
                builder.putAll(EventTracker18.commonParams)
                val bindStatus = method.bindInfo?.bindStatus
                if (!bindStatus.isNullOrEmpty()) {
                    builder["pay_bind_status"] = bindStatus
                }
                builder["is_option_discounted"] = if (StringUtils8.hasContent(method.extraInfo)) 1 else 0
                val isReserved = method.getPromotionInfo(false)
                builder["is_payment_promoted"] = if (StringUtils8.hasContent(isReserved)) 1 else 0
                builder["promotion_info"] = isReserved ?: ""
                builder["marketing_batch_id"] = method.getMarketingBatchId() ?: ""
                builder["payment_option"] = method.getPaymentOption()
                builder["button_name"] = "view_installment_plan"
                if (isRecommended != null) {
                    builder["is_recommended_tag"] = if (isRecommended) 1 else 0
                }
                PaymentLogger2.logEvent("tiktokec_button_click", builder)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$242`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            laneParams.plusAssign("button_name", "rate_policy_info")
            laneParams.plusAssign("module_name", "review_entrance")
            val viewHolder = captured.l0 as PdpReviewHeadViewHolder
            if (viewHolder.viewModel.viewPager != null) {
                PdpTracker2.appendReviewParams(laneParams, (captured.l1 as ReviewHeadData).scopeKind)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$243`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            laneParams.plusAssign("button_name", "rate_policy_info")
            laneParams.plusAssign("module_name", "review_entrance")
            val viewHolder = captured.l0 as PdpReviewHeadViewHolder
            if (viewHolder.viewModel.viewPager != null) {
                PdpTracker2.appendReviewParams(laneParams, (captured.l1 as ReviewHeadData).scopeKind)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$244`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val holder = captured.l0 as SeaPdpReviewGalleryViewHolder
            val context = holder.itemView.context
            val parent = captured.l1 as ViewGroup
            val inflater = ViewUtils.layoutInflater(context)
            val view = ViewUtils.inflate(inflater, R.layout.axx, parent, false)
            return view
        }

        @JvmStatic
        fun `invoke$245`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            laneParams.plusAssign("button_name", "rate_policy_info")
            laneParams.plusAssign("module_name", "review_entrance")
            val viewHolder = captured.l0 as SeaPdpReviewHeadViewHolderV2
            if (viewHolder.viewModel.viewPager != null) {
                PdpTracker2.appendReviewParams(laneParams, (captured.l1 as ReviewHeadData).scopeKind)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$246`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val laneParams = arg as LaneParams
            laneParams.plusAssign("button_name", "rate_policy_info")
            laneParams.plusAssign("module_name", "review_entrance")
            val viewHolder = captured.l0 as SeaPdpReviewHeadViewHolderV2
            if (viewHolder.viewModel.viewPager != null) {
                PdpTracker2.appendReviewParams(laneParams, (captured.l1 as ReviewHeadData).scopeKind)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$247`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val callback = captured.l0 as PackStructCallback
            val packStruct = captured.l1 as ProductPackStruct
            if ((arg as PdpMainState).loadingStatus != 7) {
                PdpViewModel.reloadProduct(callback.viewModel, packStruct, null, false, false, false, false, false, false, true, false, 764)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$248`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val predicate = captured.l0 as Function2<PredicateSubject, Any?, Boolean>?
            return predicate?.invoke(captured.l1 as PredicateSubject, arg) ?: false
        }

        @JvmStatic
        fun `invoke$249`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val response = captured.l0 as BillInfoResponse
            val params = captured.l1 as OrderSubmitRequestParam
            val laneParams = arg as LaneParams
            laneParams.plusAssign("response", response)
            params.daInfo?.let { daInfo ->
                laneParams.plusAssign("bundle_da_info", JsonUtils3.toJson(daInfo))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val tracker = captured.l0 as PdpTracker
            val additionalParams = captured.l1 as Map<String, Any?>
            val params = arg as ParamsBuilder
            (params.paramMap as HashMap<String, Any?>).putAll(tracker.commonParams)
            params.appendParam("is_ecom", "1")
            params.appendParam("enter_from_merge", "product_detail")
            params.appendParam("enter_method", "nav_bar")
            params.appendParam("action_type", "click")
            params.appendAll(MapUtils4.toParamMap(additionalParams))
            return Unit
        }

        @JvmStatic
        fun `invoke$250`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val trackParams = captured.l0 as HashMap<String, Any>
            val activity = captured.l1 as TransparentLoadingOSPActivity
            val laneParams = arg as LaneParams
            laneParams.plusAssign("trackParams", trackParams)
            activity.editStickerScene?.let { requestParams ->
                laneParams.plusAssign("requestParams", requestParams)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$251`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val fragment = captured.l0 as OrderSubmitFragment
            val handler = captured.l1 as CombinedSkuSubmitHandler
            val dialogBuilder = arg as DialogBuilder4
            val titleText = fragment.getString(handler.titleRes)
            dialogBuilder.addButton(0, titleText, AFwS179S0000000_16_I1.`get$arr$`(549))
            val actionText = fragment.getString(handler.actionRes)
            val action = AwS550S0100000_16_I1(fragment, 684)
            if (DialogButtonConfig.primaryFirst) {
                dialogBuilder.addButton(0, actionText, action)
            } else {
                dialogBuilder.addButton(1, actionText, action)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$252`(captured: AwS381S0200000_16_I1, state: Any?): Any? {
            val orderState = state as OrderSubmitState
            val position = captured.l0 as ValueHolder9<*>?
            if (position != null) {
                val fragment = captured.l1 as SeaOneStepOrderSubmitFragment
                val recyclerView = fragment.listView
                if (recyclerView != null) {
                    val scroller = PositionSmoothScroller(recyclerView.context, (position.value as Number).toInt())
                    val targetIndex = orderState.itemList.indexOfFirst { it is PromotionItem2 }
                    scroller.scrollTargetIndex = targetIndex
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$253`(captured: AwS381S0200000_16_I1, button: Any?): Any? {
            val buttonView = button as ActionButton2
            val screenContent = captured.l0 as ScreenContent?
            if (screenContent == null) {
                return Unit
            }
            val buttonContent = screenContent.screenButton
            if (buttonContent == null) {
                return Unit
            }
            val fragment = captured.l1 as OrderSubmitFragment
            buttonView.setText(buttonContent.text)
            when (buttonContent.buttonAction?.buttonActionType) {
                1 -> {
                    buttonView.setButtonVariant(0)
                    buttonView.setButtonSize(3)
                    val order = fragment.getOrderSubmitRequest()
                    val seaTracker = EventTracker18.INSTANCE
                    EventTracker18.trackButtonClick(seaTracker, "go_back", null, null, null, null, null, null, order.delegatedProperties, null, null, null, null, null, null, null, null, null, 33538046)
                    ViewUtils.setClickListener(buttonView, ACListenerS143S0100000_16_I1(fragment, 30))
                }
                2 -> {
                    buttonView.setButtonVariant(0)
                    buttonView.setButtonSize(3)
                    val order = fragment.getOrderSubmitRequest()
                    val seaTracker = EventTracker18.INSTANCE
                    EventTracker18.trackButtonClick(seaTracker, "retry", null, null, null, null, null, null, order.delegatedProperties, null, null, null, null, null, null, null, null, null, 33538046)
                    ViewUtils.setClickListener(buttonView, ACListenerS143S0100000_16_I1(fragment, 31))
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$254`(captured: AwS381S0200000_16_I1, state: Any?): Any? {
            val orderState = state as OrderSubmitState
            if (orderState.bottomAbnormalBanner == null) {
                val counter = captured.l0 as CounterAction
                val fragment = captured.l1 as SeaOneStepOrderSubmitFragment
                val type = counter.stockStatus
                if (type == StockStatus.CUR_COMBO_STOCK_OUT || type == StockStatus.ALL_STOCK_OUT) {
                    val defaultText = fragment.context?.getString(R.string.bef)
                    val textView = fragment.stockOutTipView
                    textView?.text = counter.tipText ?: defaultText
                    fragment.stockOutTipView?.let { ViewUtils.setVisibility(0, it) }
                    fragment.stockOutTracker?.onStockOut("other")
                } else {
                    fragment.stockOutTipView?.let { ViewUtils.setVisibility(8, it) }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$255`(captured: AwS381S0200000_16_I1, state: Any?): Any? {
            val orderState = state as OrderSubmitState
            val fragment = captured.l0 as OrderSubmitFragment
            if (!fragment.adData && CollectionUtils6.isNotEmpty(orderState.itemList)) {
                val dataOrException = fragment.getOrderSubmitRequest().darkCardColors
                val isMainBill = dataOrException?.exceptionUX?.exceptionUXType
                val exceptionState = fragment.getOrderSubmitRequest().darkCardColors
                val renderPage = exceptionState?.exceptionUX?.renderPage
                val tempMap = EventTracker18.commonParams
                val startTime = tempMap.get("click_buynow_start_time") ?: -1L
                val eventMap = LinkedHashMap<String, Any>()
                eventMap.putAll(tempMap)
                eventMap["page_name"] = "order_submit"
                // The cold-start flag is reported once and then cleared.
                eventMap["cold_start"] = if (EventTracker18.isColdStart) 1 else 0
                EventTracker18.isColdStart = false
                if (startTime is Long && startTime != -1L) {
                    val duration = SystemClock.elapsedRealtime() - startTime
                    eventMap["total_duration"] = duration
                }
                isMainBill?.let { eventMap["exception_ux_type"] = it }
                renderPage?.let { eventMap["exception_render_page"] = if (it) "1" else "0" }
                EventTracker18.logEvent("rd_tiktokec_enter_page", eventMap)
                fragment.adData = true
                val view = fragment.getContentView()
                view?.let {
                    val observer = it.viewTreeObserver
                    observer?.let { vto ->
                        val listener = captured.l1 as OrderSubmitHandler
                        vto.removeOnGlobalLayoutListener(listener)
                        ListenerRegistry.unregister(vto, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$256`(captured: AwS381S0200000_16_I1, state: Any?): Any? {
            val orderState = state as OrderSubmitState
            val position = captured.l0 as ValueHolder9<*>?
            if (position != null) {
                val fragment = captured.l1 as CombinedSkuOrderSubmitFragment
                val recyclerView = fragment.listView
                if (recyclerView != null) {
                    val scroller = PositionSmoothScroller(recyclerView.context, (position.value as Number).toInt())
                    val targetIndex = orderState.itemList.indexOfFirst { it is PromotionItem2 }
                    scroller.scrollTargetIndex = targetIndex
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.startSmoothScroll(scroller)
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$257`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val fragment = captured.l0 as CombinedSkuOrderSubmitFragment
            val handler = captured.l1 as CombinedSkuSubmitHandler
            val dialogBuilder = arg as DialogBuilder4
            val titleText = fragment.getString(handler.titleRes)
            dialogBuilder.addButton(0, titleText, AFwS179S0000000_16_I1.`get$arr$`(566))
            val actionText = fragment.getString(handler.actionRes)
            val action = AwS550S0100000_16_I1(fragment, 752)
            if (DialogButtonConfig.primaryFirst) {
                dialogBuilder.addButton(0, actionText, action)
            } else {
                dialogBuilder.addButton(1, actionText, action)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$258`(captured: AwS381S0200000_16_I1, assembler: Any?): Any? {
            val asm = assembler as Assembler
            val fragment = captured.l0 as OrderSubmitFragment
            val bundle = captured.l1 as AssemClass
            asm.K53(fragment, AwS550S0100000_16_I1(bundle, 753))
            return Unit
        }

        @JvmStatic
        fun `invoke$259`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val builder = arg as ParamsBuilder
            val params = captured.l0 as Map<String, Any>
            val fragment = captured.l1 as SeaPdpPaymentPanelFragment
            (builder.paramMap as HashMap<String, Any?>).putAll(params)
            builder.putParam("previous_page", "product_detail")
            builder.putParam("page_name", fragment.getPageName())
            builder.putParam("EVENT_ORIGIN_FEATURE", "TEMAI")
            builder.appendAll(fragment.getTrackParams())
            fragment.editPreviewApi?.let { extra ->
                builder.appendAll(extra)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$26`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val tracker = captured.l0 as PdpTracker
            val builder = arg as ParamsBuilder
            (builder.paramMap as HashMap<String, Any?>).putAll(tracker.commonParams)
            val extraParams = captured.l1 as HashMap<String, Any>?
            extraParams?.let { params ->
                (builder.paramMap as HashMap<String, Any?>).putAll(params)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$260`(captured: AwS381S0200000_16_I1, arg: Any?): Any? {
            val currentState = arg as SeaPdpMainState
            val safeInsetBottom = captured.l0 as Int?
            val safeInsetLeft = captured.l1 as Int?
            val safeInsetTop = currentState.bottomFloatingState.safeInsetTop
            val newBottomFloatingState = BottomFloatingState(
                safeInsetBottom ?: currentState.bottomFloatingState.safeInsetBottom,
                safeInsetLeft ?: currentState.bottomFloatingState.safeInsetLeft,
                safeInsetTop
            )
            return currentState.copy(
                bottomFloatingState = newBottomFloatingState,
                bottomBarVO = currentState.bottomBarVO
            )
        }
    }
}
