package ecommerce.clicklisteners

import app.ui.ActionButton2
import app.ui.AddressClickEvent
import app.ui.AggregateChannelIdInfo
import app.ui.BannerExposureReporter
import app.ui.BooleanRef
import app.ui.ButtonClickEvent
import app.ui.ClickSourceHolder
import app.ui.ClickTracker
import app.ui.ContentAddressHelper
import app.ui.DebouncedClickListener3
import app.ui.DeliveryInstructionCell
import app.ui.DirectPayDefaults
import app.ui.ECStringUtils
import app.ui.EventTracker18
import app.ui.FragmentTrackProvider
import app.ui.IconTextBanner
import app.ui.IdentityFormHelper
import app.ui.JsonUtils
import app.ui.LogisticCardCell
import app.ui.LogisticInputCardCell
import app.ui.LogisticItem3
import app.ui.MapUtils
import app.ui.ReviewSummary
import app.ui.ReviewTracker
import app.ui.SchemeRouter
import app.ui.SizeGuideDialog
import app.ui.TrackPageNode
import app.ui.TrackSourceResolver
import app.ui.UrlParamsAppender

import android.view.View

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.ecommerce.base.osp.logisticpanel.AggregateLogisticPanelAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.EditDeliveryInstructionCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.page.OrderSubmitFragment
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.PipoEcExpressCheckoutWithDirectPayModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import com.ss.android.ugc.aweme.ecommerce.base.payment.view.USHalfPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SizeGuide
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.PdpReviewHeadViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.customerreview.SeaPdpReviewHeadViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.review.onereview.PdpReviewViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewFilterStruct
import com.ss.android.ugc.aweme.ecommerce.base.review.repo.dto.ReviewItemStruct
import com.ss.android.ugc.aweme.ecommerce.base.sku.seanew.spec.SeaSkuBaseCell
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH

import kotlin.jvm.internal.AFwS179S0000000_16_I1
import kotlin.jvm.internal.AwS381S0200000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1

// Static click actions for review, address, payment, logistics and size guide views.
open class ClickHandler2() : DebouncedClickListener3() {

    // Captured values; their types depend on which click action runs.
    @JvmField
    var target: Any? = null
    @JvmField
    var payload: Any? = null

    companion object {
        @JvmStatic
        fun collectSelectedLogistics(handler: ClickHandler2, view: View?) {
            view?.apply {
                ClickTracker.track(handler.target as View, ButtonClickEvent(), AFwS179S0000000_16_I1.`get$arr$`(528))

                val vm = (handler.payload as AggregateLogisticPanelAssem).panelViewModel()
                val selectedInfoList = arrayListOf<AggregateChannelIdInfo>()
                val anySelectedLogisticsNotProvideChannelId = BooleanRef()
                val lock = vm.stateLock
                lock.lock()
                val items = try {
                    vm.panelItems
                } finally {
                    lock.unlock()
                }
                for (item in items) {
                    when (item) {
                        is LogisticInputCardCell -> {
                            item.options?.forEach model@{
                                if (!it.isSelected) return@model

                                it.logistic?.logisticsServiceId.apply {
                                    selectedInfoList.add(AggregateChannelIdInfo(this))
                                }

                                if (!it.canProvideChannelId) {
                                    anySelectedLogisticsNotProvideChannelId.element = true
                                }
                            }
                        }

                        is LogisticCardCell -> {
                            item.options?.forEach model@{
                                if (!it.isSelected) return@model

                                it.logistic?.logisticsServiceId.apply {
                                    selectedInfoList.add(AggregateChannelIdInfo(this))
                                }

                                if (!it.canProvideChannelId) {
                                    anySelectedLogisticsNotProvideChannelId.element = true
                                }
                            }
                        }
                    }
                }
                vm.setState(AwS381S0200000_16_I1(selectedInfoList, anySelectedLogisticsNotProvideChannelId, 226))
            }
        }

        @JvmStatic
        fun openReviewRoute(handler: ClickHandler2, view: View?) {
            view?.apply {
                val route = runCatching {
                    val uri = UriProtector.parse((handler.target as ReviewSummary).schema)
                    val extraParams = LinkedHashMap<String, Any?>()
                    val reportData = (handler.payload as PdpReviewHeadViewHolder).viewModel.reviewReporter?.commonParams
                    reportData?.let { extraParams.putAll(it) }
                    val daInfo = (handler.target as ReviewSummary).review?.daInfo
                    daInfo?.let {
                        JsonUtils.parseToMap(it)?.let { extraParams.putAll(it) }
                    }

                    UrlParamsAppender.append(uri, JsonUtils.toStringMap(extraParams)).toString()
                }.getOrElse { (handler.target as ReviewSummary).schema }
                SmartRouter.buildRoute((handler.payload as PdpReviewHeadViewHolder).itemView.context, route).open()
                ClickTracker.track(
                    (handler.payload as PdpReviewHeadViewHolder).arrowIcon,
                    ButtonClickEvent(),
                    AwS381S0200000_16_I1(handler.payload as PdpReviewHeadViewHolder, handler.target as ReviewSummary, 242)
                )
            }
        }

        @JvmStatic
        fun openSeaReviewRoute(handler: ClickHandler2, view: View?) {
            view?.apply {
                val route = runCatching {
                    val uri = UriProtector.parse((handler.target as ReviewSummary).schema)
                    val extraParams = LinkedHashMap<String, Any?>()
                    val reportData = (handler.payload as SeaPdpReviewHeadViewHolderV2).viewModel.reviewReporter?.commonParams
                    reportData?.let { extraParams.putAll(it) }
                    val daInfo = (handler.target as ReviewSummary).review?.daInfo
                    daInfo?.let {
                        JsonUtils.parseToMap(it)?.let { extraParams.putAll(it) }
                    }
                    UrlParamsAppender.append(uri, JsonUtils.toStringMap(extraParams)).toString()
                }.getOrElse { (handler.target as ReviewSummary).schema }
                SmartRouter.buildRoute((handler.payload as SeaPdpReviewHeadViewHolderV2).itemView.context, route).open()
                ClickTracker.track(
                    (handler.payload as SeaPdpReviewHeadViewHolderV2).arrowIcon,
                    ButtonClickEvent(),
                    AwS381S0200000_16_I1(handler.payload as SeaPdpReviewHeadViewHolderV2, handler.target as ReviewSummary, 245)
                )
            }
        }

        @JvmStatic
        fun trackReviewFilterClick(handler: ClickHandler2, view: View?) {
            if (view != null && !(handler.target as SeaPdpReviewHeadViewHolderV2).viewModel.reviewTracker.isDisabled()) {
                ReviewTracker.logFilterClick(
                    (handler.target as SeaPdpReviewHeadViewHolderV2).viewModel.reviewTracker,
                    view,
                    "review_entrance",
                    "photo_entrance",
                    null,
                    (handler.payload as ReviewFilterStruct).filterId,
                    (handler.payload as ReviewFilterStruct).nameEng,
                    (handler.payload as ReviewFilterStruct).type?.toString(),
                    (handler.payload as ReviewFilterStruct).count,
                    1,
                    (handler.target as SeaPdpReviewHeadViewHolderV2).viewModel.pageInfoHolder.pageInfo(),
                    null,
                    7168,
                )
            }
        }

        @JvmStatic
        fun openAddressFromFragment(handler: ClickHandler2, view: View?) {
            view?.let {
                val address = TrackSourceResolver.fromView(it)
                ContentAddressHelper.withSource(address, AwS550S0100000_16_I1(handler.payload as ClickSourceHolder, 720))
                (handler.target as OrderSubmitFragment).let {
                    OspAddressViewModel.editAddress(
                        it.addressViewModel(),
                        it.context,
                        address,
                        null,
                        "c48002.d16588",
                        it.pageTrackInfo(),
                        null,
                        null,
                        100,
                    )
                }
                ClickTracker.track(
                    (handler.target as OrderSubmitFragment).addressEntryView(),
                    BannerExposureReporter(),
                    AFwS179S0000000_16_I1.`get$arr$`(557)
                )
            }
        }

        @JvmStatic
        fun selectUsLogisticService(handler: ClickHandler2, view: View?) {
            view?.apply {
                (handler.target as USLogisticVH).logisticViewModel().selectLogistic((handler.payload as LogisticItem3).logisticData)
            }
        }

        @JvmStatic
        fun trackEditDeliveryInstruction(handler: ClickHandler2, view: View?) {
            view?.apply {
                EventTracker18.logEvent(
                    EventTracker18.INSTANCE,
                    "edit_shipping",
                    ((handler.target as EditDeliveryInstructionCell).viewModelLazy.value as OrderSubmitAssemViewModel)
                        .buildTrackParams(false).apply {
                            put("delivery_instruction_type", (handler.payload as DeliveryInstructionCell).instructionInfo?.instructionType ?: 0)
                        },
                    null, null, null, null, null, null, null, null,
                    "delivery_instructions",
                    null, null, null, null, null,
                    1032188,
                )
                (handler.target as EditDeliveryInstructionCell).viewModelLazy.value.setState(
                    AwS550S0100000_16_I1(AFwS179S0000000_16_I1.`get$arr$`(585), 1150)
                )
            }
        }

        @JvmStatic
        fun onIdentityModuleClick(handler: ClickHandler2, view: View?) {
            view?.let {
                IdentityFormHelper.handleIdentityClick(
                    (handler.target as OspAddressCell).addressViewModel,
                    handler.payload as IdentityInfo,
                    (handler.target as OspAddressCell).itemView,
                    it,
                    (handler.target as OspAddressCell).orderSubmitVM,
                    AddressClickEvent.IDENTITY_MODULE_CLICK.value,
                    null,
                )
                ClickTracker.track(it, BannerExposureReporter(), AFwS179S0000000_16_I1.`get$arr$`(583))
            }
        }

        @JvmStatic
        fun onPaymentMethodClick(handler: ClickHandler2, view: View?) {
            view?.apply {
                EventTracker18.logEvent(
                    EventTracker18.INSTANCE,
                    "payment_method",
                    (handler.target as USHalfPaymentCell).submitViewModel().buildTrackParams(false).apply {
                        put("is_clickable", "1")
                    },
                    null, null, null, null, null,
                    USHalfPaymentCell.paymentMethodTrackValue(null),
                    null, null, null, null, null, null, null, null,
                    1048316,
                )
                val viewModel = (handler.target as USHalfPaymentCell).submitViewModel()
                val context = (handler.payload as View).context
                val source = TrackSourceResolver.fromView(handler.payload as View)
                val directPayDefault = DirectPayDefaults.defaultModel
                val directPaySetting = SettingsManager.LIZLLL().LJIIIIZZ(
                    "pipo_ec_express_checkout_with_direct_pay",
                    PipoEcExpressCheckoutWithDirectPayModel::class.java,
                    directPayDefault,
                ) as PipoEcExpressCheckoutWithDirectPayModel?
                OrderSubmitAssemViewModel.showPaymentPanel(
                    viewModel,
                    context,
                    source,
                    null,
                    null,
                    (directPaySetting ?: directPayDefault).viewAllEnable &&
                        !ECStringUtils.isEmpty((handler.target as USHalfPaymentCell).submitViewModel().paymentMethodId),
                    null,
                    false,
                    216,
                )
            }
        }

        @JvmStatic
        fun invokeClickCallback(handler: ClickHandler2, view: View?) {
            view?.apply {
                (handler.target as kotlin.jvm.functions.Function1<ActionButton2, kotlin.Any?>?)?.invoke(
                    handler.payload as ActionButton2)
            }
        }

        @JvmStatic
        fun onIdentityModuleSecondaryClick(handler: ClickHandler2, view: View?) {
            view?.let {
                IdentityFormHelper.handleIdentitySecondaryClick(
                    (handler.target as OspAddressCell).addressViewModel,
                    handler.payload as IdentityInfo,
                    (handler.target as OspAddressCell).itemView,
                    it,
                    (handler.target as OspAddressCell).orderSubmitVM,
                    AddressClickEvent.IDENTITY_MODULE_CLICK.value,
                    null,
                )
            }
        }

        @JvmStatic
        fun invokeItemClickCallback(handler: ClickHandler2, view: View?) {
            view?.apply {
                (handler.target as kotlin.jvm.functions.Function1<IconTextBanner, kotlin.Any?>?)?.invoke(
                    handler.payload as IconTextBanner)
            }
        }

        @JvmStatic
        fun onReviewTextClick(handler: ClickHandler2, view: View?) {
            view?.apply {
                (handler.target as PdpReviewViewHolder).viewModel.reviewReporter?.reportReviewClick(
                    handler.payload as ReviewItemStruct, "text",
                )
                ReviewTracker.logReviewClick(
                    (handler.target as PdpReviewViewHolder).viewModel.reviewTracker,
                    this,
                    "review_entrance",
                    "review",
                    1,
                    (handler.payload as ReviewItemStruct).review?.reviewId,
                    (handler.target as PdpReviewViewHolder).viewModel.pageInfoHolder.pageInfo(),
                    (handler.target as PdpReviewViewHolder).viewModel.productPack?.review?.daInfo,
                    64,
                )
            }
        }

        @JvmStatic
        fun onReviewOtherClick(handler: ClickHandler2, view: View?) {
            view?.apply {
                ReviewTracker.logReviewClick(
                    (handler.target as PdpReviewViewHolder).viewModel.reviewTracker,
                    this,
                    "review_entrance",
                    "review",
                    1,
                    (handler.payload as ReviewItemStruct).review?.reviewId,
                    (handler.target as PdpReviewViewHolder).viewModel.pageInfoHolder.pageInfo(),
                    (handler.target as PdpReviewViewHolder).viewModel.productPack?.review?.daInfo,
                    64,
                )
                (handler.target as PdpReviewViewHolder).viewModel.reviewReporter?.reportReviewClick(
                    handler.payload as ReviewItemStruct,
                    "other",
                )
            }
        }

        @JvmStatic
        fun openSizeGuide(handler: ClickHandler2, view: View?) {
            view?.apply {
                with(handler.target as SeaSkuBaseCell) {
                    with(handler.payload as SizeGuide) {
                        val lifecycleOwner = fragment as? TrackPageNode
                        if (!skuSizeGuideSchema.isNullOrEmpty()) {
                            val trackParams = LinkedHashMap<String, Any>().also { trackParams ->
                                skuViewModel()
                                lifecycleOwner?.let { page ->
                                    FragmentTrackProvider.collectParams(page).entries.forEach {
                                        it.value?.let { value ->
                                            trackParams[it.key] = value
                                        }
                                    }
                                }
                                trackParams["init_time"] = System.currentTimeMillis()
                                trackParams["previous_page"] = "order_submit"
                            }
                            fragment?.context?.let {
                                SchemeRouter.buildRoute(
                                    it,
                                    skuSizeGuideSchema,
                                    MapUtils.mapOf(Pair("track_params", trackParams)),
                                    false
                                ).open()
                            }
                        } else {
                            val buyerId = lifecycleOwner?.let { TrackSourceResolver.fromPage(it) } ?: ""
                            fragment?.fragmentManager?.let { fm ->
                                SizeGuideDialog.show(fm, buyerId, handler.payload as SizeGuide)
                            }
                        }
                        lifecycleOwner?.let {
                            ButtonClickEvent().report(it, AFwS179S0000000_16_I1.`get$arr$`(602))
                        }
                    }
                }
            }
        }
    }
}
