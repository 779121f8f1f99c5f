/*
 * Holds the bodies of many small one-argument callbacks that share a single holder carrying two
 * captured references. Each static invokeNNN method casts the holder's capturedFirst and
 * capturedSecond to the types it expects, casts the incoming argument the same way, and then acts.
 * The actions are opening a pickup-point page, scrolling to and opening an order banner, tracking
 * card-field focus, updating billing regions and payment elements, filling tracking parameters,
 * binding SKU panel widgets and routing auction results. Every method returns Unit. Both fields
 * must already hold the expected types before a callback runs, or its casts fail.
 */
package kotlin.jvm.internal

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ViewAllLocation
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vh.sea.pudo.SeaPudoViewAllViewHolder
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelState
import com.ss.android.ugc.aweme.ecommerce.base.delivery.vm.DeliveryPanelViewModel
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.header.TopBannerAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCCardNumberElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.viewholder.CCDCDateElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Announcement
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.cashier.USCashierNormalElementVH
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBANormalElementVH2
import com.ss.android.ugc.aweme.ecommerce.base.payment.viewholder.ccdc.USBARegionInputElementViewHolderV2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PurchaseMethodItem
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.userright.v3.SeaProductSelectUserRightVOV3
import com.ss.android.ugc.aweme.ecommerce.base.sku.model.dto.AddToCartButton
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.view.bannerlayout.SeaSkuPanelWaistBanner
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.vm.SkuState
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBottomWidgetNew
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelPurchaseMethodWidget
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuWidget
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import app.ui.AnchorPaymentItemInfo
import app.ui.AuctionResultType
import app.ui.AuctionResultWrapper
import app.ui.BannerInfo2
import app.ui.BillModel
import shared.BooleanFlags
import shared.CollectionUtils
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.EditTextUtils
import shared.EmptyListSingleton
import shared.EncodedText
import shared.EventTracker
import app.ui.GlideDirection
import shared.InputFocusTracker
import shared.IterableUtils
import shared.JsonUtils
import shared.LambdaBase
import app.ui.OrderSubmitState
import shared.PaymentItemInfo
import shared.PdpTracker
import shared.PromotionEntranceCard
import shared.PromotionEntranceItem
import shared.QuitType
import shared.RegionElementState
import app.ui.RegionInputView
import shared.RouterHolder

// Lambda bodies that work on two captured values and the lambda's input.
open class CapturedLambda2 : LambdaBase(), Function1<Any?, Any?> {

    /**
     * First captured reference, read by every invoke method. It is usually the owning view holder,
     * widget, tracker or a Function0 callback.
     */
    @JvmField
    var capturedFirst: Any? = null

    /**
     * Second captured reference, such as a DTO, a state object or a map. invoke170 and invoke174
     * cast it to a nullable type and tolerate null here, while the other methods require it
     * non-null.
     */
    @JvmField
    var capturedSecond: Any? = null

    /**
     * The methods take the holder as an explicit parameter instead of using this, so all captured
     * state is read through lambda.capturedFirst and lambda.capturedSecond.
     */
    companion object {

        /**
         * Reacts to a DeliveryPanelState by opening the view-all pickup location. It does this
         * only when the location has a schema, handing work to a CapturedLambda4 run inside the
         * panel view model's withState.
         */
        @JvmStatic
        fun invoke161(lambda: CapturedLambda2, input: Any?): Any {
            val state = input as DeliveryPanelState
            val location = LinkedHashMap<String, Any>()
            // The map stays empty unless the selected pickup address carries a pudo id. In that
            // case it holds the single entry pudo_id.
            state.pickupSelectAddress?.address?.pudoId?.let { pudoId ->
                location["pudo_id"] = pudoId
            }
            val contextVM =
                (lambda.capturedFirst as SeaPudoViewAllViewHolder).viewModelDelegate.value as DeliveryPanelViewModel
            val context = (lambda.capturedFirst as SeaPudoViewAllViewHolder).itemView.context
            val schema = (lambda.capturedSecond as ViewAllLocation).schema
            // With a null schema nothing further happens and withState is never called.
            if (schema != null) {
                contextVM.withState(CapturedLambda4(context, schema, location, contextVM, 17))
            }
            return Unit
        }

        // Scrolls to the first banner entry and opens it, then reports the shipping discount event.
        @JvmStatic
        fun invoke162(lambda: CapturedLambda2, input: Any?): Any {
            val state = input as OrderSubmitState
            // Counts the items that come before the first BannerInfo2 or BillModel. For example,
            // items [A, B, BillModel] give index 2.
            val iterator = state.items.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item !is BannerInfo2 && item !is BillModel) {
                    index++
                    continue
                }
                if (index > -1) {
                    val layoutManager =
                        ((lambda.capturedFirst as TopBannerAssem).tagView.value as RecyclerView).layoutManager as LinearLayoutManager
                    // The 35dp offset is converted to pixels, so the target row lands that far
                    // below the top of the list instead of flush with it.
                    layoutManager.scrollToPositionWithOffset(index, DimenUtils.roundToPx(DpConverter.dpToPx(35)))
                    val listItem = ListProtector.get(state.items, index)
                    // A BillModel supplies its own bannerInfo, which may be null. That early
                    // return also skips the tracking event below.
                    val bannerInfo = if (listItem is BannerInfo2) listItem else (listItem as BillModel).bannerInfo
                    if (bannerInfo == null) {
                        return Unit
                    }
                    val assem = lambda.capturedFirst as TopBannerAssem
                    // runCatching swallows any exception from the view model, spm building or
                    // routing, so a failure there still lets the tracking event below fire.
                    runCatching {
                        assem.viewModel().selectedBanner.schema = bannerInfo.schema
                        val spmHelper = assem.viewModel().spmHelper
                        val spm = spmHelper.buildSpm("c1196.d6202", bannerInfo.trackTag, null)
                        val context = assem.getContext()
                        // Without a context the banner schema is still stored as selected, but no
                        // page is opened.
                        if (context != null) {
                            val router = RouterHolder.router
                            val entranceInfo = assem.viewModel().trackParams?.get("entrance_info") as? String
                            router.openSchema(
                                context,
                                spm ?: "",
                                bannerInfo.schema,
                                1,
                                entranceInfo,
                                assem.viewModel().trackParams,
                                null,
                                null
                            )
                        }
                    }
                }
                // Only the first banner or bill item is handled. If the list has none, nothing is
                // scrolled or opened, but the event is still reported.
                break
            }
            val txt = (lambda.capturedFirst as TopBannerAssem).viewModel().buildTrackParams(false)
            // Fields parsed from the announcement's daInfo are merged over the base track params.
            // When parsing yields null, the base params are sent unchanged.
            val daInfoMap = JsonUtils.toHashMap((lambda.capturedSecond as Announcement).daInfo)
            if (daInfoMap != null) {
                txt.putAll(daInfoMap)
            }
            EventTracker.trackEvent("ceiling_shipping_discount", txt)
            return Unit
        }

        /**
         * Focus-change callback for the card number field. On gain it records the current text
         * length and marks the field as focused in InputFocusTracker. On loss it only clears
         * currentParam to an empty string.
         */
        @JvmStatic
        fun invoke163(lambda: CapturedLambda2, input: Any?): Any {
            when (input as Boolean) {
                true -> {
                    val value = lambda.capturedFirst as CCDCCardNumberElementViewHolderV2
                    val editText = value.editText()
                    val editable = if (editText != null) {
                        EditTextUtils.getText(
                            editText,
                            EncodedText(
                                "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde9k7qJhFBRq0a6iy3wYm8d92+eT+1n04O9pKBAu916/Yg+o2sNG9r95lxQ1EmOCoMlYo/MU=",
                                null
                            )
                        )
                    } else {
                        null
                    }
                    // The length falls back to 0 when there is no EditText or the text read is
                    // null.
                    value.cardNumberLength = editable?.length ?: 0
                    val numberValue = lambda.capturedSecond as ElementDTO
                    InputFocusTracker.currentParam = InputFocusTracker.toParamKey(numberValue.paramName)
                    // The field name is the fixed card_number, and the source is the holder's
                    // runtime class name. invoke164 builds both of these from the element's
                    // paramName instead.
                    InputFocusTracker.setFieldName("card_number")
                    InputFocusTracker.setSourceName(
                        (lambda.capturedFirst as CCDCCardNumberElementViewHolderV2).javaClass.simpleName
                    )
                }

                false -> InputFocusTracker.currentParam = ""
            }
            return Unit
        }

        /**
         * Focus-change callback for the date field. It mirrors invoke163, but the field name and
         * currentParam come from the param key of the element's paramName, and the source name is
         * the raw paramName.
         */
        @JvmStatic
        fun invoke164(lambda: CapturedLambda2, input: Any?): Any {
            val boolean = input as Boolean
            if (boolean) {
                val value = lambda.capturedFirst as CCDCDateElementViewHolderV2
                val editText = value.editText()
                val editable = if (editText != null) {
                    EditTextUtils.getText(
                        editText,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Zl7Ib+d7IIde9k7qJhFBRq0a6iy2AYg8NRv8et9l8NOdrpLc+jPSB/L8BYASOFywX5fAX7blHo=",
                            null
                        )
                    )
                } else {
                    null
                }
                // The date text length is stored into the holder's cardNumberLength, and 0 is
                // stored when the text cannot be read.
                value.cardNumberLength = editable?.length ?: 0
                val numberValue = lambda.capturedSecond as ElementDTO
                InputFocusTracker.setFieldName(InputFocusTracker.toParamKey(numberValue.paramName))
                InputFocusTracker.setSourceName((lambda.capturedSecond as ElementDTO).paramName)
            }
            // currentParam is set for both outcomes after the branch, so a focus loss always
            // resets it to an empty string.
            InputFocusTracker.currentParam = if (!boolean) {
                ""
            } else {
                InputFocusTracker.toParamKey((lambda.capturedSecond as ElementDTO).paramName)
            }
            return Unit
        }

        /**
         * Stores the received string list, which may be null, under the element's id in the card
         * model. It uses an empty string when the id is null, then refreshes the model with its
         * current state so the view re-renders.
         */
        @JvmStatic
        fun invoke165(lambda: CapturedLambda2, input: Any?): Any {
            val inputList = input as List<String>?
            val cardModel = (lambda.capturedFirst as USBANormalElementVH2).cardModel()
            val id = (lambda.capturedSecond as ElementDTO).id
            cardModel.updateElements(id ?: "", inputList)
            val value = lambda.capturedFirst as USBANormalElementVH2
            value.cardModel().refreshState(value.cardModel().currentState())
            return Unit
        }

        @JvmStatic
        fun invoke166(lambda: CapturedLambda2, input: Any?): Any {
            // Handles a picked region list. The view holder receives the list exactly as given,
            // including null, while the card model gets an empty list in place of null.
            var list = input as List<Region>?
            val value = lambda.capturedFirst as USBARegionInputElementViewHolderV2
            value.setRegions(list)
            val cardModel = value.cardModel()
            val fromAutocomplete = value.getActionSheetSource()
            if (list == null) {
                list = EmptyListSingleton.INSTANCE
            }
            cardModel.regionList = list
            // When the selection did not come from autocomplete, the city is taken from index 1.
            // For [country, city, state] that gives the city. For a one-element list it gives
            // null, which clears the city value.
            if (!fromAutocomplete) {
                val city = CollectionUtils.getOrNull(1, list) as Region?
                cardModel.setBillingValue("eg_ccdc_global_billing_address_city", city?.name)
            }
            // The state is always the last region, so for [X] both the state and a one-element
            // path resolve to X.
            val state = CollectionUtils.lastOrNull(list) as Region?
            cardModel.setBillingValue("eg_ccdc_global_billing_address_state", state?.name)
            (lambda.capturedSecond as RegionElementState).selectedValue = null
            (value.itemView as? RegionInputView)?.setFooterMessage(null)
            // The selection and footer are cleared before this refresh, so the re-render shows no
            // stale error or choice.
            value.cardModel().refreshState(value.cardModel().currentState())
            return Unit
        }

        @JvmStatic
        fun invoke167(lambda: CapturedLambda2, input: Any?): Any {
            // Adds page-quit tracking fields to the lane params: the tracker's quit process value,
            // the quit type's value and the number of times the SKU panel was opened.
            val params = input as LaneParams
            params.plusAssign("page_quit_process", (lambda.capturedFirst as PdpTracker).pageQuitProcess.value)
            params.plusAssign("quit_type", (lambda.capturedSecond as QuitType).value)
            params.plusAssign("open_sku_times", (lambda.capturedFirst as PdpTracker).openSkuTimes)
            return Unit
        }

        @JvmStatic
        fun invoke168(lambda: CapturedLambda2, input: Any?): Any {
            // Tracking params for a promotion entrance item. The tracker's params group goes in
            // first, then the promotion fields derived from the item's promotionEntrance.
            val params = input as LaneParams
            params.withParamsGroup((lambda.capturedFirst as PdpTracker).paramsGroup)
            PdpTracker.addPromotionParams(params, (lambda.capturedSecond as PromotionEntranceItem).promotionEntrance)
            params.compareTo(
                params,
                PdpTracker.buildPromotionParams((lambda.capturedSecond as PromotionEntranceItem).promotionEntrance)
            )
            return Unit
        }

        @JvmStatic
        fun invoke169(lambda: CapturedLambda2, input: Any?): Any {
            // Same as invoke168, but the promotion data comes from a PromotionEntranceCard instead
            // of an item.
            val params = input as LaneParams
            params.withParamsGroup((lambda.capturedFirst as PdpTracker).paramsGroup)
            PdpTracker.addPromotionParams(params, (lambda.capturedSecond as PromotionEntranceCard).promotionEntrance)
            params.compareTo(
                params,
                PdpTracker.buildPromotionParams((lambda.capturedSecond as PromotionEntranceCard).promotionEntrance)
            )
            return Unit
        }

        /**
         * Stores the received region list, which may be null, as payment elements for the item's
         * payment method. The entry is keyed by the item info id, or an empty string when that id
         * is null.
         */
        @JvmStatic
        fun invoke17(lambda: CapturedLambda2, input: Any?): Any {
            val list = input as List<Region>?
            val value = lambda.capturedFirst as USCashierNormalElementVH
            val itemInfo: PaymentItemInfo = lambda.capturedSecond as AnchorPaymentItemInfo
            value.paymentViewModel().putElementsForMethod(
                itemInfo.paymentMethod,
                itemInfo.info.id ?: "",
                list
            )
            return Unit
        }

        /**
         * Fills the shop review entrance tracking params from the tracker's product pack, plus
         * category fields read from the captured map.
         */
        @JvmStatic
        fun invoke170(lambda: CapturedLambda2, input: Any?): Any {
            val params = input as LaneParams
            params.withParamsGroup((lambda.capturedFirst as PdpTracker).paramsGroup)
            val shopReviewCount = (lambda.capturedFirst as PdpTracker).productPack?.shopReview?.reviewCount
            // shop_review_cnt is added only when a shop review count exists, whereas 3p_review_cnt
            // below always gets a value, defaulting to 0.
            if (shopReviewCount != null) {
                params.plusAssign("shop_review_cnt", shopReviewCount)
            }
            params.plusAssign("module_name", "shop_review_entrance")
            val reviewCount = (lambda.capturedFirst as PdpTracker).productPack?.review?.reviewCount
            // The flag is true only for a product review count above zero. A null or 0 count gives
            // false.
            val hasValidData = reviewCount != null && reviewCount > 0
            params.plusAssign("rd_has_valid_data", BooleanFlags.toFlag(hasValidData))
            val thirdPartyReviewCount =
                (lambda.capturedFirst as PdpTracker).productPack?.shopReview?.thirdPartyReviewCnt ?: 0
            params.plusAssign("3p_review_cnt", thirdPartyReviewCount)
            // Both category lookups yield null when the captured map is null.
            params.plusAssign("first_category_id", (lambda.capturedSecond as Map<*, *>?)?.get("first_category_id"))
            params.plusAssign(
                "first_product_category",
                (lambda.capturedSecond as Map<*, *>?)?.get("first_product_category")
            )
            return Unit
        }

        @JvmStatic
        fun invoke171(lambda: CapturedLambda2, input: Any?): Any {
            val params = input as LaneParams
            val daInfo = (lambda.capturedFirst as SeaProductSelectUserRightVOV3).daInfo
            // The daInfo entries are copied into a new LinkedHashMap, so adding glide_type does
            // not write into the view object's own map.
            val map = if (daInfo != null) LinkedHashMap<String, Any?>(daInfo) else LinkedHashMap<String, Any?>()
            // The glide direction maps to the literal left or right, and the when covers exactly
            // these two constants.
            map["glide_type"] = when (lambda.capturedSecond as GlideDirection) {
                GlideDirection.LEFT -> "left"
                GlideDirection.RIGHT -> "right"
            }
            params.withNotCheckParams(map)
            return Unit
        }

        @JvmStatic
        fun invoke172(lambda: CapturedLambda2, input: Any?): Any {
            val params = input as LaneParams
            // Unlike invoke171, the view object is read from capturedSecond. With no daInfo the
            // params are left untouched.
            val daInfo = (lambda.capturedSecond as SeaProductSelectUserRightVOV3).daInfo
            if (daInfo != null) {
                params.withNotCheckParams(daInfo)
            }
            return Unit
        }

        @JvmStatic
        fun invoke173(lambda: CapturedLambda2, input: Any?): Any {
            // Rebinds the add-to-cart button whenever the SKU state changes, pairing the latest
            // stock info with the captured button config.
            val state = input as SkuState
            (lambda.capturedFirst as SkuPanelBottomWidgetNew).bindAddToCartButton(
                state.skuStockInfo,
                lambda.capturedSecond as AddToCartButton
            )
            return Unit
        }

        @JvmStatic
        fun invoke174(lambda: CapturedLambda2, input: Any?): Any {
            val params = input as LaneParams
            params.plusAssign("module_name", "purchase_method")
            // The selected purchase method may be null, and its type is passed on as null to
            // purchaseMethodName in that case.
            val selectedItem = lambda.capturedSecond as PurchaseMethodItem?
            params.plusAssign(
                "purchase_method",
                SkuPanelPurchaseMethodWidget.purchaseMethodName(selectedItem?.purchaseMethodType)
            )
            val itemList = (lambda.capturedFirst as SkuPanelPurchaseMethodWidget).skuViewModel()
                .productPackStruct?.purchaseMethodInfo?.itemList
            val discounts: String
            if (itemList != null) {
                // Initial capacity follows the item list's size when it is a collection, otherwise
                // 10.
                val list = ArrayList<Int>(IterableUtils.collectionSizeOrDefault(itemList, 10))
                for (item in itemList) {
                    list.add(item.discountPercentage ?: 0)
                }
                // Missing percentages count as 0. For example, items with 10, null and 25 produce
                // 10,0,25. No item list gives an empty string.
                discounts = CollectionUtils.joinToString(list, ",") ?: ""
            } else {
                discounts = ""
            }
            params.plusAssign("discount_percentage", discounts)
            return Unit
        }

        @JvmStatic
        fun invoke175(lambda: CapturedLambda2, input: Any?): Any {
            // On true, the toast is requested with no anchor view and no text. On false, it is
            // anchored to the widget's banner view and uses the waist banner countdown's end text.
            val boolean = input as Boolean
            val model = (lambda.capturedFirst as SkuWidget).skuViewModel()
            var endToast: String? = null
            val view: View?
            if (boolean) {
                view = null
            } else {
                view = (lambda.capturedFirst as SkuWidget).bannerAnchorView
                endToast = (lambda.capturedSecond as SeaSkuPanelWaistBanner).bannerCountDown.endToast
            }
            model.showCountDownToast(view, endToast)
            return Unit
        }

        @JvmStatic
        fun invoke176(lambda: CapturedLambda2, input: Any?): Any {
            // Routes an auction result. Success runs the captured Function0, failure calls
            // onPayFailed on the captured view model, and cancel does nothing.
            when ((input as AuctionResultWrapper).type) {
                AuctionResultType.SUCCESS -> (lambda.capturedFirst as Function0<*>).invoke()
                AuctionResultType.FAIL -> (lambda.capturedSecond as AuctionAddressPayVM).onPayFailed()
                AuctionResultType.CANCEL -> {}
            }
            return Unit
        }
    }
}
