/*
 * Holds static click callbacks that each receive a ClickHandler2 whose target and payload fields
 * carry the objects the click concerns. Each callback does nothing when the clicked view is null.
 * Otherwise it casts target and payload to the types it expects, so both fields must be set to
 * those types before the click arrives. The auction cell callbacks log a button-click event merged
 * with their view model's log params before opening a page. The payment callbacks show a dialog or
 * popup, the rank callback logs and then routes with inherited tracking params, the action panel
 * callbacks launch a task, and the input callback raises the keyboard.
 */
package ecommerce.clicklisteners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ActionItem
import app.ActionPanel
import app.AddressCellItem
import app.AlternateButtonsBinder
import app.BaseClickListener
import app.CommonDialog
import app.DefaultButtonsBinder
import app.DialogBuilder
import app.EcTracker
import app.EventReporter
import app.ExplanationPopupHelper
import app.InputContainer
import app.InputFieldView
import app.JsonHelper
import app.PageTrackHelper
import app.PaymentMethodCardView
import app.PaymentOptionView
import app.PdpTracker
import app.SchemaRouter
import app.ScopeProvider
import app.SystemServiceCompat
import app.TaskLauncher
import app.TrackNodeFinder
import app.TrackParamsProvider
import com.ss.android.ugc.aweme.ecommerce.base.address.AddressPageStarter
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AddressJumpType
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionAddressPayVM
import com.ss.android.ugc.aweme.ecommerce.base.osp.auction.AuctionPaymentCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PMExplanationPopup
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RankInfo
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.modulesdui.listitem.ranking.SeaPdpRankHolder
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.SeaPdpViewModel
import kotlin.jvm.internal.AwS207S0300000_16_I1
import kotlin.jvm.internal.AwS238S0300000_16_I1
import kotlin.jvm.internal.AwS519S0100000_16_I1
import kotlin.jvm.internal.AwS550S0100000_16_I1
import kotlin.jvm.internal.AwS96S0400000_16_I1
import payment.PaymentMethodView

// Click callbacks for the auction address and payment cells, payment method views,
// rich-text links, ranking items, action panels and input fields.
open class ClickHandler2 : BaseClickListener() {
    /**
     * Main object of the click: a cell, view, rich text, rank info, action panel or input field,
     * depending on the callback; each callback casts it with `as`, so a value of another type
     * throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Second object of the click, such as an anchor View, a Context, a PaymentMethod, a
     * PMExplanationPopup, a SeaPdpRankHolder, an ActionItem or an InputContainer, cast by each
     * callback to the type it needs.
     */
    @JvmField
    var payload: Any? = null

    companion object {
        /**
         * Logs the click first, then branches on the item's jumpType: ADDRESS_EDIT opens the
         * address edit page and ADDRESS_LIST loads the auction address; a null item or any other
         * jump type only logs.
         */
        @JvmStatic
        fun onAddressClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val map = HashMap<String, Any?>()
                map["page_name"] = "live_auction_info_needed"
                map["button_name"] = "add"
                map["button_type"] = "shipping_address"
                val cell = handler.target as AuctionAddressCell
                // Merged after the three fixed keys, so a same-named key in logParams replaces
                // them; for example, a logParams button_name of "edit" would be sent instead of
                // "add".
                cell.viewModel14.logParams?.let { map.putAll(it) }
                EcTracker.logEvent("livesdk_tiktokec_button_click", map)
                // The nullable cast lets a missing item reach the else branch of the when instead
                // of throwing.
                val item = cell.item as AddressCellItem?
                when (item?.jumpType) {
                    AddressJumpType.ADDRESS_EDIT -> {
                        val vm = cell.viewModel14
                        // The page opens only when payload is a non-null View with a non-null
                        // context; otherwise the branch ends without navigating.
                        val anchor = handler.payload as View?
                        if (anchor != null) {
                            val context = anchor.context
                            if (context != null) {
                                // Records the stay page before the address page is started.
                                vm.reportStayPage("add_shipping_info", false)
                                val trackNode = TrackNodeFinder.find(anchor)
                                // No address selection is requested, so no preset address is passed on
                                val addressSelect: Boolean? = null
                                val shippingAddress = if (addressSelect == true) {
                                    vm.auctionInfoData?.addressInfo?.shippingAddress?.shippingAddress
                                } else {
                                    null
                                }
                                // room_id is written into the map that vm.logParams returns, with
                                // an empty string when there is no room id, before that map is
                                // turned into JSON; with no logParams the page gets null.
                                val logParams: String? = vm.logParams?.let {
                                    it["room_id"] = vm.auctionInfoRequest?.roomId ?: ""
                                    JsonHelper.toJson(it)
                                }
                                val pageSchema = vm.auctionInfoData?.schema?.addressEditSchema
                                val userAuctionPriceToken = vm.addressItem?.priceInfo?.userAuctionPriceToken
                                // Remains null when the view model has no address item, so the
                                // page then receives no agreement value.
                                var auctionPriceEffectAgreement: Int? = null
                                if (vm.addressItem != null) {
                                    auctionPriceEffectAgreement = vm.addressItem?.priceInfo?.auctionPriceEffectAgreement
                                }
                                // The last argument marks which parameters take their default values
                                AddressPageStarter.start(
                                    AddressPageStarter, context, trackNode, shippingAddress, null, false, logParams,
                                    null, null, null, false, 0, pageSchema, null, null, null, null,
                                    userAuctionPriceToken, auctionPriceEffectAgreement, 8, false, null, null, null, false, null, 10, null, null,
                                    null, null, null, 2113468376
                                )
                                // Ends the callback once the address page has been started.
                                return
                            }
                        }
                    }
                    // Unlike the edit branch, this one casts payload to a non-null View, so
                    // payload must be set for this jump type.
                    AddressJumpType.ADDRESS_LIST -> AuctionAddressPayVM.loadAuctionAddress(
                        cell.viewModel14, (handler.payload as View).context,
                        PageTrackHelper.fromView(handler.payload as View)
                    )
                    else -> {}
                }
            }
        }

        /**
         * Logs a payment-method "arrow" click and opens the payment method page; it differs from
         * onPaymentAddClick only in the button_name value.
         */
        @JvmStatic
        fun onPaymentArrowClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val map = HashMap<String, Any?>()
                map["page_name"] = "live_auction_info_needed"
                map["button_name"] = "arrow"
                map["button_type"] = "payment_method"
                (handler.target as AuctionPaymentCell).viewModel15.logParams?.let { map.putAll(it) }
                // The page receives the payload view's context, while the track node is looked up
                // from the clicked view.
                EcTracker.logEvent("livesdk_tiktokec_button_click", map)
                (handler.target as AuctionPaymentCell).viewModel15.openPaymentMethodPage((handler.payload as View).context, TrackNodeFinder.find(view))
            }
        }

        /**
         * Logs a payment-method "add" click and opens the same payment method page as
         * onPaymentArrowClick.
         */
        @JvmStatic
        fun onPaymentAddClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val map = HashMap<String, Any?>()
                map["page_name"] = "live_auction_info_needed"
                map["button_name"] = "add"
                map["button_type"] = "payment_method"
                (handler.target as AuctionPaymentCell).viewModel15.logParams?.let { map.putAll(it) }
                EcTracker.logEvent("livesdk_tiktokec_button_click", map)
                (handler.target as AuctionPaymentCell).viewModel15.openPaymentMethodPage((handler.payload as View).context, TrackNodeFinder.find(view))
            }
        }

        /**
         * Shows a non-cancelable dialog only when the bound payment method has status code "24"
         * and both the bound and the plain payment method carry dialog content; otherwise it calls
         * the activate listener. A tracking event follows in both cases.
         */
        @JvmStatic
        fun onActivatePaymentClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val cardView = handler.target as PaymentMethodCardView
                // Dialog text and buttons come from paymentMethod, while the status code comes
                // from boundPaymentMethod.
                val dialogContent = cardView.paymentMethod?.exceptionUX?.dialogContent
                val statusCode = cardView.boundPaymentMethod?.availability?.statusCode
                if (statusCode == "24" && cardView.boundPaymentMethod?.exceptionUX?.dialogContent != null
                    && dialogContent != null
                ) {
                    val context = cardView.context
                    val firstCallback = AwS519S0100000_16_I1(cardView, 1760)
                    val secondCallback = AwS550S0100000_16_I1(cardView, 542)
                    val builder = DialogBuilder(context)
                    // The dialog cannot be dismissed by cancel, so the user must use its buttons
                    // or its close button.
                    builder.cancelable = false
                    val title = dialogContent.title
                    if (title != null) {
                        builder.setTitle(title)
                    }
                    builder.setMessage(dialogContent.message)
                    val hasCloseButton = dialogContent.hasCloseButton
                    if (hasCloseButton != null) {
                        builder.showCloseButton = hasCloseButton
                    }
                    val dialogButtons = dialogContent.dialogButtons
                    // Buttons are bound only when dialogButtons is non-null; dialogType 1 passes
                    // the two callbacks in the order second then first, and every other type
                    // passes them first then second.
                    if (dialogButtons != null) {
                        if (dialogContent.dialogType == 1) {
                            AlternateButtonsBinder.bind(builder, AwS207S0300000_16_I1(dialogButtons, secondCallback, firstCallback, 118))
                        } else {
                            DefaultButtonsBinder.bind(builder, AwS96S0400000_16_I1(dialogButtons, dialogContent, firstCallback, secondCallback, 28))
                        }
                    }
                    CommonDialog(builder).show()
                } else {
                    // The listener is skipped when paymentMethod is null.
                    cardView.paymentMethod?.let { cardView.onActivateClickListener.invoke(it) }
                }

                // Without ospMiniVM the activate click goes through EcTracker; with ospMiniVM but
                // no trackContext, no event is sent.
                if (cardView.ospMiniVM == null) {
                    EcTracker.reportActivateClick(handler.payload as PaymentMethod, null)
                } else {
                    val trackContext = cardView.ospMiniVM?.trackContext
                    if (trackContext != null) {
                        val paymentMethod = handler.payload as PaymentMethod
                        val map = LinkedHashMap<String, Any?>()
                        // Track context params go in first, so the keys set below replace any of
                        // theirs with the same name.
                        map.putAll(trackContext.params)
                        map["button_name"] = "active_now"
                        map["payment_option"] = paymentMethod.paymentOptionName()
                        val bindStatus = paymentMethod.bindInfo?.bindStatus
                        // pay_bind_status is added only for a non-empty bind status.
                        if (bindStatus != null && bindStatus.length > 0) {
                            map["pay_bind_status"] = bindStatus
                        }
                        // Flags are sent as 1 or 0; promotion_info and marketing_batch_id fall
                        // back to an empty string when null.
                        map["is_option_discounted"] = if (ValueUtilsBridge.isNotEmpty(paymentMethod.extraInfo)) 1 else 0
                        val promotionInfo = paymentMethod.promotionInfo(false)
                        map["is_payment_promoted"] = if (ValueUtilsBridge.isNotEmpty(promotionInfo)) 1 else 0
                        map["promotion_info"] = promotionInfo ?: ""
                        map["marketing_batch_id"] = paymentMethod.marketingBatchId() ?: ""
                        EventReporter.report("tiktokec_button_click", map)
                    }
                }
            }
        }

        /**
         * Opens the rich text's link with payload used as the Context; a null link does nothing.
         */
        @JvmStatic
        fun onLinkClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                (handler.target as LinkRichText).link?.let {
                    SchemaRouter.build(handler.payload as Context, it, TrackParamsProvider.getParams(), false).open()
                }
            }
        }

        /**
         * Shows the payment method explanation popup using the target view's context and style.
         */
        @JvmStatic
        fun onExplanationPopupClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                ExplanationPopupHelper.show((handler.target as PaymentMethodView).context, handler.payload as PMExplanationPopup, (handler.target as PaymentMethodView).style)
            }
        }

        /**
         * Logs a product_ranking module click, then routes to the rank's schema when one is
         * present.
         */
        @JvmStatic
        fun onRankClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val rankInfo = handler.target as RankInfo
                val rankHolder = handler.payload as SeaPdpRankHolder
                val map = HashMap<String, Any?>()
                val tpp = rankInfo.tpp
                // Blank or null name and id are left out of the event rather than sent empty.
                if (!tpp.isNullOrBlank()) {
                    map["ranking_name"] = tpp
                }
                val rankId = rankInfo.rankId
                if (!rankId.isNullOrBlank()) {
                    map["ranking_id"] = rankId
                }
                rankInfo.rankLevelNum?.let { map["ranking_num"] = it }
                // is_clickable mirrors whether routing happens below: a null or blank schema gives
                // 0 and no navigation.
                map["is_clickable"] = if (rankInfo.schema.isNullOrBlank()) 0 else 1
                val tracker = (rankHolder.viewModel.value as SeaPdpViewModel).viewPager
                // The module click is logged only when the view model has a viewPager.
                if (tracker != null) {
                    // The last argument marks which parameters take their default values
                    PdpTracker.logModuleClick(tracker, "product_ranking", null, null, null, map, null, null, null, null, 494)
                }

                val schema = rankInfo.schema
                if (!schema.isNullOrBlank()) {
                    // When trackParams is null this map stays empty, but the route is still
                    // opened.
                    val routeParams = LinkedHashMap<String, Any?>()
                    val trackParams = (rankHolder.viewModel.value as SeaPdpViewModel).delegatedProperties?.trackParams
                    if (trackParams != null) {
                        // Only the source-related keys are passed on to the next page
                        val inherited = LinkedHashMap<String, Any?>()
                        // Keeps only six source keys; e.g. trackParams {enter_from: a, track_id:
                        // t, source_page_type: s} yields enter_from a, parent_track_id t,
                        // previous_page product_detail, first_source_page s, source_previous_page
                        // product_detail and init_time.
                        for (entry in trackParams.entries) {
                            if (entry.key != "enter_from"
                                && entry.key != "enter_from_info"
                                && entry.key != "action_type"
                                && entry.key != "search_entrance"
                                && entry.key != "first_source_page"
                                && entry.key != "source_previous_page"
                            ) {
                                continue
                            }
                            inherited[entry.key] = entry.value
                        }
                        routeParams.putAll(inherited)
                        routeParams["parent_track_id"] = trackParams["track_id"]
                        routeParams["previous_page"] = "product_detail"
                        // The fallback applies both when the key was not inherited and when it was
                        // inherited with a null value.
                        if (routeParams["first_source_page"] == null) {
                            routeParams["first_source_page"] = trackParams["source_page_type"]
                        }
                        if (routeParams["source_previous_page"] == null) {
                            routeParams["source_previous_page"] = "product_detail"
                        }
                        // Stamps the route with the current time in milliseconds.
                        routeParams["init_time"] = System.currentTimeMillis()
                    }
                    val context = rankHolder.itemView.context
                    val schemaBuilder = (rankHolder.viewModel.value as SeaPdpViewModel).schemaBuilder
                    // The schema is first passed through the view model's schemaBuilder with the
                    // spm value before routing.
                    SchemaRouter.build(context, schemaBuilder.withSpm("c7829.d8990", schema, null), routeParams, false).open()
                }
            }
        }

        /**
         * Launches the panel's task in a scope built from its featureEnabledCache; it differs from
         * onSecondaryActionClick only in the final integer passed to AwS238S0300000_16_I1.
         */
        @JvmStatic
        fun onPrimaryActionClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val scope = ScopeProvider.from((handler.target as ActionPanel).featureEnabledCache)
                TaskLauncher.launch(AwS238S0300000_16_I1(handler.target as ActionPanel, view, handler.payload as ActionItem, 116), scope, null)
            }
        }

        /**
         * Same as onExplanationPopupClick, but for a PaymentOptionView target.
         */
        @JvmStatic
        fun onOptionExplanationPopupClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                ExplanationPopupHelper.show((handler.target as PaymentOptionView).context, handler.payload as PMExplanationPopup, (handler.target as PaymentOptionView).style)
            }
        }

        /**
         * Launches the same kind of task as onPrimaryActionClick, with a different final integer.
         */
        @JvmStatic
        fun onSecondaryActionClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val scope = ScopeProvider.from((handler.target as ActionPanel).featureEnabledCache)
                TaskLauncher.launch(AwS238S0300000_16_I1(handler.target as ActionPanel, view, handler.payload as ActionItem, 117), scope, null)
            }
        }

        /**
         * Focuses the field's EditText and then asks for the soft keyboard.
         */
        @JvmStatic
        fun onEditTextClick(handler: ClickHandler2, view: View?) {
            if (view != null) {
                val editText = (handler.target as InputFieldView).editText
                // "input_method" is the platform's input method service name; the result is cast
                // to InputMethodManager.
                val manager = SystemServiceCompat.getSystemService(
                    (handler.payload as InputContainer).contentViewFromXml.context, "input_method"
                ) as InputMethodManager
                // Focus is requested first because showSoftInput acts on the view that currently
                // has focus.
                editText.requestFocus()
                manager.showSoftInput(editText, 0)
            }
        }
    }
}
