/*
 * Static bodies for small function objects that each read two captured values, capturedFirst and
 * capturedSecond, cast them to the types that body expects, and apply them to one argument. Most
 * bodies fill tracking parameters (a LaneParams, a ParamsBuilder or a plain HashMap) from captured
 * DTOs, view models and view holders. Others copy or inspect page state, add dialog buttons, bind
 * views to handlers, or open an address page or district selector. Some bodies build new
 * CapturedLambda2 or ActionLambda objects with an integer argument, so the captures of one body
 * become the captures of the next. Every body returns Unit except the state copy and the
 * refundable sample collector, which return new values.
 */
package kotlin.jvm.internal

import app.ui.ActionLambdaHost
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.Address
import app.ui.AddressClickEvent
import app.ui.AppDispatchers
import app.ui.BooleanRef
import app.ui.ComponentController
import app.ui.CoroutineLauncher
import app.ui.DialogBuilder
import app.ui.DistrictSelector
import app.ui.EventTracker
import app.ui.ExposureHandler
import app.ui.ExposureTrackerFactory
import app.ui.FloatParser
import app.ui.IdentityFormHelper
import app.ui.ItemClickHandler
import app.ui.LambdaBase
import app.ui.LaneParamsReader
import kotlin.jvm.internal.ListUtils
import app.ui.MapUtils
import app.ui.MembershipActions
import app.ui.ObjectRef
import app.ui.ParamsBuilder
import app.ui.ParamsHelper
import app.ui.PdpShopCallback
import app.ui.PdpTracker
import app.ui.PlusCouponActions
import app.ui.PlusCouponViewHolder
import app.ui.RefundableSampleState
import app.ui.RefundableSampleStatus
import app.ui.ShopRecommendExposureTask
import app.ui.StringResources
import app.ui.ToastMessage
import app.ui.ViewBinder
import app.ui.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.api.model.DialogButton
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.LogisticDTO
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.OspAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.us.address.OspAddressViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MemberShipDisplayInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.PackedSku
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.ProductPackStruct
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.ui.SeaPdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponent
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.promotion.pcc.dto.PdpComponentCard
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shoprecommend.ShopRecommendVO
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpMainState
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.vm.PdpViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.USLogisticVH
import com.ss.android.ugc.aweme.ecommerce.us.logistic.module.logisticdistrict.USLogisticSelectByDistrictVH
import ecommerce.clicklisteners.KevaStore
import kotlin.jvm.functions.Function1

// Lambda bodies of CapturedLambda2 that copy view model state, track shipping, address and
// coupon events, and bind the PDP shop and logistics views. The constructors and the invoke
// dispatch are declared in other parts of the class.
open class CapturedLambda2 : LambdaBase, Function1<Any?, Any?> {
    /**
     * First captured value, untyped. Each body casts it to its own expected type, so a mismatch
     * throws ClassCastException when that body runs, not when the object is built.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured value. It is cast the same way, and several bodies allow it to be null
     * through nullable casts.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * Generic casts such as HashMap<String, Any?> and List<PackedSku> have their type arguments
     * erased at runtime, so only the raw class is checked and a wrongly typed element fails later,
     * at its use.
     */
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun copyStateWithContent(lambda: CapturedLambda2, arg: Any?): Any? {
            val state = arg as SeaPdpMainState
            val form = (lambda.capturedFirst as SeaPdpViewModel).buildContentList(lambda.capturedSecond as ProductPackStruct, false, false, false, false, false, false)
            // Arguments are positional, so their order must match the copy parameter order
            // exactly; swapping two fields of the same type would still compile and silently mix
            // up the state.
            return state.copy(state.isFullScreen, state.bottomBarVO, state.bottomBarData, state.tabs, state.dismiss, state.sheetState, form, state.bottomSheetSlideOffset, state.creatorSheetVO, state.scrollOrientation, state.creatorSheetSlideOffset, state.scrollOffset, state.seaFocusTabAction, state.seaFocusTabActionNew, state.selectedTabName, state.loadingStatus, state.flashSaleState, state.flashSaleCountDown, state.cartTip, state.cartEntry, state.bodyContent, state.shareInfo, state.showLoadingDialog, state.blockInfo, state.showFloatShop, state.bizEnvChange, state.slideToPaymentModule, state.lynxAirItemName, state.exceptionUX, state.lynxPopupState, state.bottomFloatingState, state.seaEntranceBubble, state.bottomMynaBannerState, state.mediaWindow)
        }

        @JvmStatic
        fun checkSheetExpanded(lambda: CapturedLambda2, arg: Any?): Any? {
            val state = arg as SeaPdpMainState
            (lambda.capturedFirst as BooleanRef).element = state.sheetState == 4
            if ((lambda.capturedFirst as BooleanRef).element) {
                val vm: SeaPdpViewModel = lambda.capturedSecond as SeaPdpViewModel
                // The view model's expandHandled flag stops handleSheetState(5) from repeating
                // once it has been handled, even though this body can run on every state emission.
                if (!vm.expandHandled) {
                    vm.handleSheetState(5)
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun showAddCartSuccessTip(lambda: CapturedLambda2, arg: Any?): Any? {
            // The tip is only considered in full-screen mode, and the flag lookup below defaults
            // to false, so the first full-screen call shows it.
            if ((arg as SeaPdpMainState).isFullScreen) {
                val seaPdpTip = KevaStore.repo
                if (!seaPdpTip.getBoolean("add_cart_success_tip", false)) {
                    (lambda.capturedSecond as Context?)?.getString(2131833881)?.let {
                        (lambda.capturedFirst as SeaPdpViewModel).setState(
                            ActionLambda(ToastMessage(it, System.currentTimeMillis()), 760) as SeaPdpMainState.() -> SeaPdpMainState
                        )
                        // The flag is written only inside the let, after a non-null context
                        // returned the string. If the context is null, nothing is stored and the
                        // tip is tried again on the next call.
                        seaPdpTip.storeBoolean("add_cart_success_tip", true)
                    }
                }
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun putLogisticParams(lambda: CapturedLambda2, arg: Any?): Any? {
            // The DTO's eventTrackInfo entries go in first, then the fixed keys below. A null
            // shipping fee, an unparsable price (a null parse result) or a null currency each just
            // leaves out that key.
            arg as LaneParams
            (lambda.capturedFirst as LogisticDTO).eventTrackInfo?.let(arg::putAll)
            (lambda.capturedFirst as LogisticDTO).shippingFee?.priceVal?.let { FloatParser.parseFloat(it) }?.let { arg.plusAssign("shipping_price", it) }
            (lambda.capturedFirst as LogisticDTO).shippingFee?.currency?.let { arg.plusAssign("shipping_currency", it) }
            (lambda.capturedFirst as LogisticDTO).isDefault?.let { arg.plusAssign("is_default", if (it) 1 else 0) }
            arg.plusAssign("is_next_day_delivery", (lambda.capturedFirst as LogisticDTO).isNextDayDelivery())
            arg.plusAssign("previous_page", "order_submit")
            // Prefers the shipping_type entry of eventTrackInfo and falls back to deliveryName
            // when that map or entry is missing.
            arg.plusAssign("option_name", (lambda.capturedFirst as LogisticDTO).eventTrackInfo?.get("shipping_type") ?: (lambda.capturedFirst as LogisticDTO).deliveryName)
            arg.plusAssign("option_type", "shipping_type")
            // Position of this option among the panel's logistic options, -1 if absent
            val rank = (lambda.capturedSecond as DeliveryPanelState).logisticList?.filterIsInstance<LogisticDTO>()?.indexOfFirst {
                // Matches by logisticsServiceId. filterIsInstance drops non-LogisticDTO entries
                // first, so for a list [header, A, B] with B captured, rank is 1, not 2. A null
                // list or no match gives -1.
                it.logisticsServiceId == (lambda.capturedFirst as LogisticDTO).logisticsServiceId
            } ?: -1
            arg.plusAssign("rank", rank)
            return kotlin.Unit
        }

        @JvmStatic
        fun bindLogisticItem(lambda: CapturedLambda2, arg: Any?): Any? {
            // Binds the item view's click to a new lambda that captures the logistic DTO together
            // with the panel state passed in here, so the click handler works with the state from
            // this bind.
            val selectState = arg as DeliveryPanelState
            ViewBinder.bind(
                (lambda.capturedFirst as USLogisticVH).itemView,
                ItemClickHandler(),
                CapturedLambda2(lambda.capturedSecond as LogisticDTO?, selectState, 264)
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun putComponentParams(lambda: CapturedLambda2, arg: Any?): Any? {
            arg as LaneParams
            // The component's daInfo is added first. When the view model or its paramsProvider is
            // null, an empty map is passed so that withNotCheckParams still receives a value.
            ParamsHelper.putDaInfo(arg, (lambda.capturedFirst as PdpComponent).daInfo)
            val vm: PdpViewModel? = lambda.capturedSecond as PdpViewModel?
            arg.withNotCheckParams(vm?.paramsProvider?.getParams("c5815.d0") ?: MapUtils.emptyMap())
            return kotlin.Unit
        }

        @JvmStatic
        fun putComponentCardParams(lambda: CapturedLambda2, arg: Any?): Any? {
            arg as LaneParams
            // Same steps as the component body above, for a PdpComponentCard.
            ParamsHelper.putDaInfo(arg, (lambda.capturedFirst as PdpComponentCard).daInfo)
            val vm: PdpViewModel? = lambda.capturedSecond as PdpViewModel?
            arg.withNotCheckParams(vm?.paramsProvider?.getParams("c5815.d0") ?: MapUtils.emptyMap())
            return kotlin.Unit
        }

        @JvmStatic
        fun putCardDaInfoParams(lambda: CapturedLambda2, arg: Any?): Any? {
            arg as LaneParams
            // Same as putComponentCardParams: card daInfo, then the provider group or an empty
            // map.
            ParamsHelper.putDaInfo(arg, (lambda.capturedFirst as PdpComponentCard).daInfo)
            val vm: PdpViewModel? = lambda.capturedSecond as PdpViewModel?
            arg.withNotCheckParams(vm?.paramsProvider?.getParams("c5815.d0") ?: MapUtils.emptyMap())
            return kotlin.Unit
        }

        @JvmStatic
        fun onAddShippingClick(lambda: CapturedLambda2, arg: Any?): Any? {
            // The Boolean argument is not used for tracking. It only passes through to
            // startAddressPage as the isFromAddAddress flag.
            val isFromAddAddress = arg as Boolean
            val tracker = EventTracker.INSTANCE
            // The event is tracked before the address page opens, so it is sent even if navigation
            // fails. Its params come from buildParams(false) plus the address's instruction type.
            EventTracker.trackEvent(
                tracker,
                "add_new_shipping",
                (lambda.capturedFirst as OspAddressCell).orderSubmitVM.buildParams(false).apply {
                    this["delivery_instruction_type"] =
                        (lambda.capturedSecond as Address).deliveryInstruction?.instructionType ?: 0
                },
                null, null, null, null, null, null, null, null,
                "address",
                null,
                (lambda.capturedFirst as OspAddressCell).orderSubmitVM.trackParams.getParams("c48002.d38919"),
                null, null, null,
                966652
            )
            OspAddressViewModel.startAddressPage(
                (lambda.capturedFirst as OspAddressCell).addressViewModel,
                (lambda.capturedFirst as OspAddressCell).itemView,
                null,
                "c48002.d38919",
                (lambda.capturedFirst as OspAddressCell).orderSubmitVM,
                AddressClickEvent.ADD_ADDRESS_CLICK_ADD.value,
                8,
                isFromAddAddress,
                2
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun putLogisticsModuleParams(lambda: CapturedLambda2, arg: Any?): Any? {
            // Shared tracker params go into the builder's map first, then module_name, and the
            // captured map is merged last, so its entries replace any same keys already in the
            // params map.
            val builder = arg as ParamsBuilder
            val sharedParams = (lambda.capturedFirst as PdpTracker).sharedParams
            (builder.params as HashMap<String, Any?>).putAll(sharedParams)
            builder.put("module_name", "logistics")
            (builder.params as HashMap<String, Any?>).putAll(lambda.capturedSecond as Map<String, Any?>)
            return kotlin.Unit
        }

        @JvmStatic
        fun onIdentityClick(lambda: CapturedLambda2, arg: Any?): Any? {
            // Passes both the clicked view and the cell's item view, along with the nullable
            // captured IdentityInfo, to the identity tracking helper.
            val view = arg as View
            IdentityFormHelper.trackIdentity(
                (lambda.capturedFirst as OspAddressCell).addressViewModel,
                lambda.capturedSecond as IdentityInfo?,
                (lambda.capturedFirst as OspAddressCell).itemView,
                view,
                (lambda.capturedFirst as OspAddressCell).orderSubmitVM,
                AddressClickEvent.IDENTITY_MODULE_CLICK.value,
                null
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun addDialogButton(lambda: CapturedLambda2, arg: Any?): Any? {
            val dialogBuilder = arg as DialogBuilder
            // A button is added only when the captured list's first element exists and is
            // non-null. Only that first DialogButton is used; later entries are ignored, and a
            // null text becomes an empty label.
            if (ListUtils.firstOrNull(lambda.capturedFirst as List<*>) != null) {
                val text = (ListUtils.first(lambda.capturedFirst as List<*>) as DialogButton).text
                dialogBuilder.addButton(1, text ?: "", ActionLambda(lambda.capturedSecond as PlusCouponActions?, 790))
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun addRetryAndCancelButtons(lambda: CapturedLambda2, arg: Any?): Any? {
            val dialogBuilder = arg as DialogBuilder
            // Retry goes at index 0 and cancel at index 1. Each falls back to a string resource
            // when the display info or its text is null, and each gets its own ActionLambda over
            // the same captured actions.
            dialogBuilder.addButton(
                0,
                (lambda.capturedFirst as MemberShipDisplayInfo?)?.retryText ?: StringResources.getString(2131828954),
                ActionLambda(lambda.capturedSecond as MembershipActions?, 791)
            )
            dialogBuilder.addButton(
                1,
                (lambda.capturedFirst as MemberShipDisplayInfo?)?.cancelText ?: StringResources.getString(2131828952),
                ActionLambda(lambda.capturedSecond as MembershipActions?, 792)
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun collectRefundableSamples(lambda: CapturedLambda2, arg: Any?): Any? {
            // The argument is ignored. The result depends only on the captured SKU list, which
            // must be non-null or the cast throws.
            val list = ArrayList<Pair<String, RefundableSampleStatus>>()
            for (sku in lambda.capturedSecond as List<PackedSku>) {
                val uniqueKey = sku.uniqueKey
                // SKUs with a null or empty uniqueKey, or without refundable sample support, are
                // skipped and get no entry.
                if (!uniqueKey.isNullOrEmpty()) {
                    val refundableSampleInfo = sku.refundableSampleInfo
                    if (refundableSampleInfo != null && refundableSampleInfo.isSupportRefundableSample == true) {
                        // The status is looked up by its value. An unknown value, for example a
                        // select status that matches no entry, maps the SKU's key to
                        // REFUNDABLE_SAMPLE_STATUS_NONE instead of dropping it.
                        val value = RefundableSampleStatus.entries.find { status -> status.value == refundableSampleInfo.refundableSampleSelectStatus }
                            ?: RefundableSampleStatus.REFUNDABLE_SAMPLE_STATUS_NONE
                        list.add(Pair(uniqueKey, value))
                    }
                }
            }
            return RefundableSampleState(MapUtils.toMap(list))
        }

        @JvmStatic
        fun putPlusCouponTermsParams(lambda: CapturedLambda2, arg: Any?): Any? {
            // The fixed keys are written first, so a captured map holding module_name or
            // click_area overrides them, and the view holder's params, merged last, override both.
            val map = arg as HashMap<String, Any?>
            map["module_name"] = "plus_coupon_package"
            map["click_area"] = "T&C"
            (lambda.capturedFirst as HashMap<String, Any?>?)?.also(map::putAll)
            map.putAll((lambda.capturedSecond as PlusCouponViewHolder).viewBinding.trackParams.getParams("c1196.d19683"))
            return kotlin.Unit
        }

        @JvmStatic
        fun putPlusCouponJoinParams(lambda: CapturedLambda2, arg: Any?): Any? {
            val map = arg as HashMap<String, Any?>
            map["module_name"] = "plus_coupon_package"
            map["click_area"] = "join_now"
            // Only these two keys are copied from the captured map. If the map is null or lacks
            // them, null values are still stored under both keys.
            map["plus_coupon_package_type"] = (lambda.capturedFirst as HashMap<String, Any?>?)?.get("plus_coupon_package_type")
            map["plus_coupon_validity_period"] = (lambda.capturedFirst as HashMap<String, Any?>?)?.get("plus_coupon_validity_period")
            map.putAll((lambda.capturedSecond as PlusCouponViewHolder).viewBinding.trackParams.getParams("c1196.d19683_w10345"))
            return kotlin.Unit
        }

        @JvmStatic
        fun bindPlusCouponExposure(lambda: CapturedLambda2, arg: Any?): Any? {
            // Attaches exposure handling to the captured RecyclerView, with an ActionLambda over
            // the coupon view holder as the callback.
            ViewBinder.bind(
                lambda.capturedFirst as RecyclerView?,
                ExposureHandler(),
                ActionLambda(lambda.capturedSecond as PlusCouponViewHolder?, 798)
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun showLiveStateHolder(lambda: CapturedLambda2, arg: Any?): Any? {
            // Nothing happens when the argument is false. When it is true, the holder is shown
            // only if present, but refresh runs either way.
            val needPush = arg as Boolean
            if (needPush) {
                (lambda.capturedFirst as SeaPdpFragment).liveStateHolder?.let { ViewUtils.setVisibility(0, it) }
                (lambda.capturedSecond as ComponentController).refresh()
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun showDistrictSelector(lambda: CapturedLambda2, arg: Any?): Any? {
            val viewHolder = lambda.capturedFirst as USLogisticSelectByDistrictVH
            val manager = viewHolder.fragmentManager
            // The ObjectRef is read when this body runs, so the selector receives whatever list
            // was last assigned to it, possibly null, as its selected list.
            val element = (lambda.capturedSecond as ObjectRef<*>).element as ArrayList<*>?
            val param = viewHolder.viewModel.enterParam
            // The pre-selected geo ids come from the view model's enter param and are null when
            // that param is absent.
            val list = param?.preSelectGeoNameIds
            DistrictSelector.show(
                0, null, null, Int.MAX_VALUE, manager, null,
                LambdaInstances.forId(470),
                DistrictSelectLambda(lambda.capturedFirst as USLogisticSelectByDistrictVH, 276),
                null, null, null, null, null, null, null, null, null, null,
                false, null, null, null,
                element, list, null, null,
                217054799
            )
            return kotlin.Unit
        }

        @JvmStatic
        fun startShopRecommendExposure(lambda: CapturedLambda2, arg: Any?): Any? {
            // Only the first ShopRecommendVO in the content list triggers work, and a state
            // without one does nothing, so repeated emissions launch one task per call.
            val state = arg as PdpMainState
            state.contentList.filterIsInstance<ShopRecommendVO>().firstOrNull()?.let {
                val tracker = ExposureTrackerFactory.create(
                    (lambda.capturedFirst as PdpShopCallback).viewModel,
                    (lambda.capturedSecond as View?)?.let { view -> LaneParamsReader.read(view) }
                )
                val callback = lambda.capturedFirst as PdpShopCallback
                // The exposure task runs on the IO dispatcher, launched against the callback's
                // view model.
                CoroutineLauncher.launch(callback.viewModel, AppDispatchers.ioDispatcher, ShopRecommendExposureTask(callback, tracker, null))
            }
            return kotlin.Unit
        }

        @JvmStatic
        fun putSharedParams(lambda: CapturedLambda2, arg: Any?): Any? {
            // The shared tracker params are merged first. The optional captured map is merged
            // after them, so its keys win on conflict, and a null map adds nothing.
            val builder = arg as ParamsBuilder
            val sharedParams = (lambda.capturedFirst as PdpTracker).sharedParams
            (builder.params as HashMap<String, Any?>).putAll(sharedParams)
            (lambda.capturedSecond as HashMap<String, Any?>?)?.let { (builder.params as HashMap<String, Any?>).putAll(it) }
            return kotlin.Unit
        }

        @JvmStatic
        fun putShopViewMoreParams(lambda: CapturedLambda2, arg: Any?): Any? {
            (arg as LaneParams).apply {
                plusAssign("entrance_type", "pdp_shop_view_more_product_card")
                plusAssign("source_previous_page", "product_detail")
                // logo_type gets null when any link from product to label type is missing.
                plusAssign("logo_type", (lambda.capturedFirst as PdpShopCallback).viewModel.productPackStruct?.sellerInfo?.storeLabel?.officialLabel?.labelTypeStr)
                withParamsGroup((lambda.capturedFirst as PdpShopCallback).viewModel.paramsProvider.getParams("c2791.d9360"))
                (lambda.capturedSecond as ShopRecommendVO).shopRecommendData.shopPromotion?.daInfo?.let { withParamsGroup(it) }
            }
            return kotlin.Unit
        }
    }
}
