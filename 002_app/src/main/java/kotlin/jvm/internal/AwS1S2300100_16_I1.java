/*
 * Reports the outcome of one order submission to analytics as a one-argument function. invoke
 * receives the current OrderSubmitState and, according to branch, runs handleError for a thrown
 * failure or handleCreateOrder for a server create-order response. Both handlers read the selected
 * payment method from the state and a wide set of bill, address, add-on and page values from the
 * shared OrderSubmitAssemViewModel. They then emit three events in a fixed order: a place-order
 * result, a create-order log and a payment result. Between the second and third event each handler
 * clears the view model's pendingTrackCode, so the code read for the create-order log is reported
 * once. The constructor used decides what payload and extra hold, and branch must pick the handler
 * that casts them back the same way.
 */
package kotlin.jvm.internal;

import app.ui.AddOnCartState;
import app.ui.BillInfoBuilder;
import app.ui.BillProductUtils;
import app.ui.BoolBoxer;
import app.ui.CollectionUtils5;
import support.CreateOrderResponse;
import app.ui.EventTracker18;
import app.ui.JsonUtils3;
import support.LambdaBase;
import app.ui.ListUtils3;
import app.ui.MainOrderTrackInfo;
import app.ui.OrderSubmitPlugin;
import app.ui.OrderSubmitState;
import support.PayUtils;
import app.ui.PlaceOrderBubbleTrackInfo;
import app.ui.RefundableStatusFormatter;
import app.ui.StringUtils4;
import support.SummaryInfo2;
import support.SummaryMapper;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.common.model.Price;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.BindInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.CommuteType;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodsData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.CreateOrderData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.MainOrderInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.RefundableSampleModule;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShippingAddressParam;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.ShopOrderNew;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.Summary;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Tracks the outcome of an order submission: branch 0 handles a thrown error,
 * branch 1 handles the server's create-order response.
 */
public class AwS1S2300100_16_I1 extends LambdaBase implements Function1 {
    /**
     * Selects the handler in invoke: 0 runs handleError, 1 runs handleCreateOrder, and any other
     * value makes invoke return null without logging anything.
     */
    public final int branch;
    /**
     * The order-submit view model; both handlers cast it to OrderSubmitAssemViewModel on each use,
     * read bill data, payment settings and track parameters from it, and write only its
     * pendingTrackCode.
     */
    public Object viewModel;
    /**
     * Holds the Throwable for branch 0 or the CreateOrderResponse for branch 1. handleCreateOrder
     * reads data and code from it without a null check, so branch 1 needs a non-null response,
     * while handleError treats a null error as an empty message.
     */
    public Object payload;
    /**
     * Add-on track id; it reaches add_on_track_id and the place-order event only when the add-on
     * cart has items, but it is always passed to the create-order log.
     */
    public String trackId;
    /**
     * Page id passed to all three events; each handler boxes it to Long for the payment-result
     * event.
     */
    public long pageId;
    /**
     * Holds a CreateOrderResponse for branch 0, whose daInfo is merged into the track params when
     * present, or an Integer for branch 1, which handleCreateOrder forwards into the place-order
     * event.
     */
    public Object extra;
    /**
     * Page name, used only by the payment-result event.
     */
    public String pageName;

    /**
     * Builds the response variant: payload takes the create-order response and extra the Integer,
     * the pairing that handleCreateOrder casts back, so objects built here must use branch 1.
     */
    public AwS1S2300100_16_I1(OrderSubmitAssemViewModel orderSubmitAssemViewModel, CreateOrderResponse response,
            String trackId, long pageId, Integer extra, String pageName, int branch) {
        // Passes 1 to the base, matching the single argument that invoke accepts.
        super(1);
        this.branch = branch;
        this.viewModel = orderSubmitAssemViewModel;
        this.payload = response;
        this.trackId = trackId;
        this.pageId = pageId;
        this.extra = extra;
        this.pageName = pageName;
    }

    /**
     * Builds the error variant: payload takes the Throwable and extra the optional response, the
     * pairing that handleError casts back, so objects built here must use branch 0. Note the
     * argument order differs from the other constructor, with pageName before the response.
     */
    public AwS1S2300100_16_I1(OrderSubmitAssemViewModel orderSubmitAssemViewModel, Throwable error, String trackId,
            long pageId, String pageName, CreateOrderResponse response, int branch) {
        super(1);
        this.branch = branch;
        this.viewModel = orderSubmitAssemViewModel;
        this.payload = error;
        this.trackId = trackId;
        this.pageId = pageId;
        this.pageName = pageName;
        this.extra = response;
    }

    /**
     * Logs a failed submission. The thrown error's formatted message fills the slot where
     * handleCreateOrder sends the response code, order ids are reported as an empty string, and
     * the optional response in extra contributes only its daInfo. arg must be an OrderSubmitState,
     * since it is cast without a check. Returns Unit.INSTANCE once all three events are sent.
     */
    public static final Object handleError(AwS1S2300100_16_I1 callback, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        PaymentInfo paymentInfo = state.userPaymentInfo;
        // Starts empty and is replaced only by a non-null error message just before the
        // payment-result event.
        String failureMessage = "";
        PaymentMethod paymentMethod;
        String paymentType;
        // Null-safe read of the selected method's payment type; missing payment info or a missing
        // method yields the empty string rather than null.
        if (paymentInfo != null && (paymentMethod = paymentInfo.paymentMethod) != null) {
            paymentType = paymentMethod.getPaymentType();
        } else {
            paymentType = "";
        }
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        PaymentInfo keyPaymentInfo = state.userPaymentInfo;
        PaymentMethod keyPaymentMethod;
        String methodKey;
        // methodKey stays null without a selected method, and that null is still handed to
        // isPaymentMethodSupported, which decides what support means for it.
        if (keyPaymentInfo != null && (keyPaymentMethod = keyPaymentInfo.paymentMethod) != null) {
            methodKey = keyPaymentMethod.getMethodKey();
        } else {
            methodKey = null;
        }
        boolean methodSupported = viewModel.isPaymentMethodSupported(methodKey);
        PaymentInfo bindPaymentInfo = state.userPaymentInfo;
        PaymentMethod bindPaymentMethod;
        BindInfo bindInfo;
        String bindStatus;
        // Bind status is null unless payment info, its method and that method's bindInfo are all
        // present.
        if (bindPaymentInfo != null && (bindPaymentMethod = bindPaymentInfo.paymentMethod) != null
                && (bindInfo = bindPaymentMethod.bindInfo) != null) {
            bindStatus = bindInfo.bindStatus;
        } else {
            bindStatus = null;
        }
        BillInfoData billInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Summary summary;
        Price total;
        String priceStr;
        // The bill total's display price is reported as text; any missing link among bill info,
        // summary or total gives null.
        if (billInfo != null && (summary = billInfo.summary) != null && (total = summary.total) != null) {
            priceStr = total.getPriceStr();
        } else {
            priceStr = null;
        }
        PaymentInfo tenurePaymentInfo = state.userPaymentInfo;
        PaymentMethodInfo paymentMethodInfo;
        String tenure;
        // Tenure comes from paymentMethodInfo rather than paymentMethod, so it can be reported
        // even when no method is selected.
        if (tenurePaymentInfo != null && (paymentMethodInfo = tenurePaymentInfo.paymentMethodInfo) != null) {
            tenure = paymentMethodInfo.tenure;
        } else {
            tenure = null;
        }
        AddOnCartState addOnCartState = ((OrderSubmitAssemViewModel) callback.viewModel).addOnCartState;
        boolean hasAddOn;
        // Without an add-on cart state the submission counts as having no add-ons, which drops the
        // three add_on keys and the add-on track id from the place-order event.
        if (addOnCartState != null) {
            hasAddOn = addOnCartState.hasAddOnItems();
        } else {
            hasAddOn = false;
        }
        BillInfoData orderBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        List<ShopOrderNew> newShopOrders;
        ShopOrderNew firstShopOrder;
        List<MainOrderInfo> mainOrderInfos;
        MainOrderInfo mainOrderInfo;
        // Walks to the first shop order and then its first main order through firstOrNull; a null
        // at any step leaves mainOrderInfo null, and mainOrderTrackInfo below becomes null too.
        if (orderBillInfo != null && (newShopOrders = orderBillInfo.newShopOrders) != null
                && (firstShopOrder = ListUtils3.firstOrNull(newShopOrders)) != null
                && (mainOrderInfos = firstShopOrder.mainOrderInfos) != null) {
            mainOrderInfo = ListUtils3.firstOrNull(mainOrderInfos);
        } else {
            mainOrderInfo = null;
        }
        EventTracker18 tracker = EventTracker18.INSTANCE;
        PaymentInfo flagPaymentInfo = state.userPaymentInfo;
        List<PaymentMethod> availableMethods = ((OrderSubmitAssemViewModel) callback.viewModel)
                .getAvailablePaymentMethods();
        // Two flags derived from the selected payment info and the available methods; they are
        // unpacked later as the first and second Boolean arguments of the place-order event.
        Pair flags = EventTracker18.getPaymentMethodFlags(flagPaymentInfo, availableMethods);
        PaymentInfo validPaymentInfo = state.userPaymentInfo;
        // 1 only when payment info exists and reports itself valid, otherwise 0, including when
        // there is no payment info at all.
        int validFlag = validPaymentInfo != null && validPaymentInfo.isValid() ? 1 : 0;
        BillInfoData bubbleBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        PaymentInfo bubblePaymentInfo = state.userPaymentInfo;
        // Its bubble type, id and count are read later without a null check, so getBubbleTrackInfo
        // must return an object here.
        PlaceOrderBubbleTrackInfo bubbleTrackInfo = PayUtils.getBubbleTrackInfo(bubbleBillInfo, bubblePaymentInfo);
        OrderSubmitAssemViewModel flagViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        boolean submitTrackFlag = flagViewModel.submitTrackFlag;
        boolean submitExtraFlag = flagViewModel.submitExtraFlag;
        Throwable error = (Throwable) callback.payload;
        String message;
        // A null error and an error with a null message both become the empty string before
        // formatting.
        if (error == null || (message = error.getMessage()) == null) {
            message = "";
        }
        String errorMessage = EventTracker18.formatErrorMessage(message);
        OrderSubmitAssemViewModel sourceViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        String pageSource = sourceViewModel.pageSource;
        // Track parameter map for the place-order event; later puts replace earlier values under
        // the same key.
        HashMap trackParams = sourceViewModel.buildTrackParams(false);
        OrderSubmitAssemViewModel paramsViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        String addOnTrackId = callback.trackId;
        // In this branch the response comes from extra and may be null, which skips the daInfo
        // merge below.
        Response response = (CreateOrderResponse) callback.extra;
        trackParams.put("delivery_instruction_type", paramsViewModel.getDeliveryInstructionType());
        trackParams.put("if_select_item_insurance", paramsViewModel.getSelectItemInsurance());
        trackParams.put("if_default_item_insurance", paramsViewModel.getDefaultItemInsurance());
        // getSelfCollectionButtonShow is unboxed for this comparison, so it must not return null;
        // the key is added only for the value 1 and is absent, not 0, otherwise.
        if (paramsViewModel.getSelfCollectionButtonShow() == 1) {
            trackParams.put("is_self_collection_button_show", 1);
        }
        // The three add-on keys are written together or not at all, depending on hasAddOn.
        if (hasAddOn) {
            trackParams.put("add_on_track_id", addOnTrackId);
            trackParams.put("add_on_source_page_type", "add_on_order_submit_rec");
            trackParams.put("add_on_entrance_form", "append_goods_card");
        }
        BillInfoData productBillInfo = paramsViewModel.billInfoData;
        if (productBillInfo != null) {
            // product_id is added only when bill info exists and a product id can be taken from
            // it.
            String productId = BillProductUtils.getProductId(productBillInfo);
            if (productId != null) {
                trackParams.put("product_id", productId);
            }
        }
        // daInfo is a JSON string parsed into a map and merged over everything put so far; for
        // example, a daInfo holding product_id replaces the value set just above.
        if (response != null) {
            CreateOrderData orderData = (CreateOrderData) response.data;
            if (orderData != null) {
                String daInfo = orderData.daInfo;
                if (daInfo != null) {
                    HashMap<String, Object> daInfoMap = JsonUtils3.jsonToMap(daInfo);
                    if (daInfoMap != null) {
                        trackParams.putAll(daInfoMap);
                    }
                }
            }
        }
        // original_trigger_page_name is added only when isNotEmpty accepts the view model's value.
        if (StringUtils4.isNotEmpty(paramsViewModel.originalTriggerPageName)) {
            trackParams.put("original_trigger_page_name", paramsViewModel.originalTriggerPageName);
        }
        // Extra track params are merged last, so they win over every key set above, daInfo values
        // included.
        trackParams.putAll(paramsViewModel.getExtraTrackParams());
        String trackSource = ((OrderSubmitAssemViewModel) callback.viewModel).getTrackSource();
        // Same gate as the add_on keys: the add-on track id reaches the event only when add-on
        // items exist.
        String addOnTrackIdOrNull = hasAddOn ? callback.trackId : null;
        HashMap<String, Object> trackExtras = ((OrderSubmitAssemViewModel) callback.viewModel).getTrackExtras();
        String submitScene = ((OrderSubmitAssemViewModel) callback.viewModel).getSubmitScene();
        Boolean firstFlag = (Boolean) flags.getFirst();
        Boolean secondFlag = (Boolean) flags.getSecond();
        BillInfoData summaryBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Summary billSummary;
        SummaryInfo2 summaryInfo;
        // The summary is mapped only when bill info and its summary both exist.
        if (summaryBillInfo != null && (billSummary = summaryBillInfo.summary) != null) {
            summaryInfo = SummaryMapper.mapSummary(billSummary);
        } else {
            summaryInfo = null;
        }
        BillInfoData textBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        String summaryText = textBillInfo != null ? SummaryMapper.getSummaryText(textBillInfo) : null;
        String entranceInfo = ((OrderSubmitAssemViewModel) callback.viewModel).getEntranceInfo();
        OrderSubmitAssemViewModel typeViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        HashMap<String, String> trackExtraMap = typeViewModel.trackExtraMap;
        // Mapped together with the view model's orderSubmitType; null when no main order was found
        // above.
        MainOrderTrackInfo mainOrderTrackInfo = mainOrderInfo != null
                ? SummaryMapper.mapMainOrder(mainOrderInfo, typeViewModel.orderSubmitType) : null;
        PaymentInfo defaultPaymentInfo = state.userPaymentInfo;
        PaymentMethod defaultPaymentMethod;
        String currentMethodKey;
        if (defaultPaymentInfo != null && (defaultPaymentMethod = defaultPaymentInfo.paymentMethod) != null) {
            currentMethodKey = defaultPaymentMethod.getMethodKey();
        } else {
            currentMethodKey = null;
        }
        // Intrinsics.areEqual is null-safe, so with no selected method and a null
        // defaultPaymentMethodKey the result is true, while a key "x" against a default "y" gives
        // false.
        boolean isDefaultMethod = Intrinsics.areEqual(currentMethodKey,
                ((OrderSubmitAssemViewModel) callback.viewModel).defaultPaymentMethodKey);
        BillInfoData promotionBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        // Promotion params are requested even without bill info, in which case a null
        // platformPromotion is passed in.
        HashMap promotionParams = EventTracker18.buildPromotionParams(
                promotionBillInfo != null ? promotionBillInfo.platformPromotion : null);
        BillInfoData extraBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Map extraParams = extraBillInfo != null ? BillInfoBuilder.buildExtraParams(extraBillInfo) : null;
        OrderSubmitAssemViewModel helperViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        // True only when orderSubmitType equals 3.
        boolean isSpecialSubmitType = helperViewModel.orderSubmitType == 3;
        Map<String, Object> helperTrackParams = helperViewModel.trackHelper.getTrackParams();
        OrderSubmitAssemViewModel addressViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        ShippingAddressParam shippingAddress = addressViewModel.shippingAddressParam;
        // Pickup is reported whenever the shipping address carries a non-null pudoId.
        boolean hasPudo = shippingAddress != null && shippingAddress.pudoId != null;
        PaymentInfo idPaymentInfo = state.userPaymentInfo;
        PaymentMethod idPaymentMethod;
        String paymentMethodId;
        if (idPaymentInfo != null && (idPaymentMethod = idPaymentInfo.paymentMethod) != null) {
            paymentMethodId = idPaymentMethod.id;
        } else {
            paymentMethodId = null;
        }
        String paymentScene = addressViewModel.paymentScene;
        PaymentMethod previousMethod;
        String previousPaymentType;
        // The previous payment type comes from the same payment info's previousPaymentMethod, so
        // it can be reported even when no current method is selected.
        if (idPaymentInfo != null && (previousMethod = idPaymentInfo.previousPaymentMethod) != null) {
            previousPaymentType = previousMethod.getPaymentType();
        } else {
            previousPaymentType = null;
        }
        BillInfoData ordersBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        // Shop orders are forwarded as the raw list, while the payment method list feeds only the
        // hasPaymentMethods check.
        List shopOrders = ordersBillInfo != null ? ordersBillInfo.newShopOrders : null;
        PaymentMethodsData paymentMethodsData;
        List<PaymentMethod> paymentMethodList;
        if (ordersBillInfo != null && (paymentMethodsData = ordersBillInfo.paymentMethods) != null) {
            paymentMethodList = paymentMethodsData.paymentMethods;
        } else {
            paymentMethodList = null;
        }
        boolean hasPaymentMethods = CollectionUtils5.hasPaymentMethods(paymentMethodList);
        String bubbleType = bubbleTrackInfo.bubbleType;
        String bubbleId = bubbleTrackInfo.bubbleId;
        int bubbleCount = bubbleTrackInfo.bubbleCount;
        OrderSubmitPlugin plugin = ((OrderSubmitAssemViewModel) callback.viewModel).getPlugin(OrderSubmitPlugin.class);
        BillInfoData sampleBillInfo;
        RefundableSampleModule refundableSampleModule;
        String refundableText;
        // The plugin's enabled state is used only when the plugin is registered, bill info has a
        // refundable sample module and refundSampleMultiSku is exactly TRUE; a null or FALSE flag
        // falls back to formatting the view model's refundableStatus.
        if (plugin != null && (sampleBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData) != null
                && (refundableSampleModule = sampleBillInfo.refundableSampleModule) != null
                && Intrinsics.areEqual(refundableSampleModule.refundSampleMultiSku, Boolean.TRUE)) {
            refundableText = BoolBoxer.toText(plugin.isEnabled());
        } else {
            refundableText = RefundableStatusFormatter
                    .formatRefundableStatus(((OrderSubmitAssemViewModel) callback.viewModel).refundableStatus);
        }
        String sampleInfo = ((OrderSubmitAssemViewModel) callback.viewModel).getSampleInfo();
        // First event: empty order ids and the formatted error message sit where handleCreateOrder
        // sends joined ids and the response code, and nulls fill the slots for the Integer from
        // extra and the eligibility flag, which this branch does not have.
        EventTracker18.logPlaceOrderResult(tracker, submitTrackFlag, submitExtraFlag, "", false, errorMessage,
                pageSource, trackParams, paymentType, validFlag, callback.pageId, trackSource, null, null, null,
                priceStr, methodSupported, bindStatus, null, tenure, addOnTrackIdOrNull, trackExtras, submitScene,
                firstFlag, secondFlag, summaryInfo, summaryText, entranceInfo, trackExtraMap, mainOrderTrackInfo,
                isDefaultMethod, promotionParams, extraParams, isSpecialSubmitType, helperTrackParams, hasPudo, null,
                null, null, paymentMethodId, null, null, paymentScene, previousPaymentType, hasPaymentMethods, null,
                bubbleType, refundableText, shopOrders, null, null, bubbleId, bubbleCount, sampleInfo, 0, 405944);
        // The error message is read again with the same empty-string fallback, this time for the
        // create-order log.
        Throwable logError = (Throwable) callback.payload;
        String logMessage;
        if (logError == null || (logMessage = logError.getMessage()) == null) {
            logMessage = "";
        }
        String formattedLogMessage = EventTracker18.formatErrorMessage(logMessage);
        long pageId = callback.pageId;
        PaymentInfo logPaymentInfo = state.userPaymentInfo;
        PaymentMethod logPaymentMethod;
        String logPaymentMethodId;
        if (logPaymentInfo != null && (logPaymentMethod = logPaymentInfo.paymentMethod) != null) {
            logPaymentMethodId = logPaymentMethod.id;
        } else {
            logPaymentMethodId = null;
        }
        String logTrackId = callback.trackId;
        OrderSubmitAssemViewModel logViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        ShippingAddressParam logShippingAddress = logViewModel.shippingAddressParam;
        boolean logHasPudo = logShippingAddress != null && logShippingAddress.pudoId != null;
        // Only this branch passes the view model's track JSON; handleCreateOrder passes null in
        // that slot.
        JSONObject trackJson = logViewModel.getTrackJson();
        OrderSubmitAssemViewModel codeViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        // pendingTrackCode is read before the reset that follows the create-order log, so this log
        // is the one call that reports it.
        Integer pendingTrackCode = codeViewModel.pendingTrackCode;
        HashMap<String, Object> logTrackParams = codeViewModel.buildTrackParams(false);
        // Second event: empty order ids, the formatted error, the payment type, the selected
        // method id, the track id and the pickup flag, with a null self-collection slot. Right
        // after it the view model's pendingTrackCode is set to null so a later submission does not
        // report the same code.
        EventTracker18.logCreateOrder("", false, formattedLogMessage, paymentType, pageId, null, null, null,
                logPaymentMethodId, logTrackId, logHasPudo, trackJson, pendingTrackCode, null, logTrackParams);
        ((OrderSubmitAssemViewModel) callback.viewModel).pendingTrackCode = null;
        String pageName = callback.pageName;
        // Autoboxed to Long for the payment-result event.
        Long boxedPageId = callback.pageId;
        PaymentInfo resultPaymentInfo = state.userPaymentInfo;
        String resultPaymentMethodId;
        String resultPaymentType;
        // Resolves id and type together: no payment info gives id null and type "" through the
        // break; payment info without a method gives id null and falls through to type ""; a
        // selected method gives both its id and its payment type.
        resolvePaymentMethod: {
            PaymentMethod currentMethod;
            if (resultPaymentInfo != null && (currentMethod = resultPaymentInfo.paymentMethod) != null) {
                resultPaymentMethodId = currentMethod.id;
            } else {
                resultPaymentMethodId = null;
                if (resultPaymentInfo == null) {
                    resultPaymentType = "";
                    break resolvePaymentMethod;
                }
            }
            PaymentMethod selectedMethod = resultPaymentInfo.paymentMethod;
            if (selectedMethod != null) {
                resultPaymentType = selectedMethod.getPaymentType();
            } else {
                resultPaymentType = "";
            }
        }
        // Passed as TRUE in both handlers.
        Boolean trackFlag = Boolean.TRUE;
        HashMap<String, Object> entranceParams = ((OrderSubmitAssemViewModel) callback.viewModel).entranceParams;
        HashMap entranceInfoMap;
        Object sourcePageType;
        // source_page_type is looked up inside the nested entrance_info map of entranceParams; a
        // missing map leaves it null.
        if (entranceParams != null && (entranceInfoMap = JsonUtils3.getNestedMap("entrance_info", entranceParams)) != null) {
            sourcePageType = entranceInfoMap.get("source_page_type");
        } else {
            sourcePageType = null;
        }
        // String.valueOf turns a missing value into the text "null", so the payment-result event
        // receives that string rather than a real null.
        String sourcePageTypeText = String.valueOf(sourcePageType);
        PaymentInfo commutePaymentInfo = state.userPaymentInfo;
        PaymentMethod commutePaymentMethod;
        CommuteInfo commuteInfo;
        CommuteType commuteType;
        // The commute type comes from getCommuteInfo(false) on the selected method and is null
        // when any step is missing.
        if (commutePaymentInfo != null && (commutePaymentMethod = commutePaymentInfo.paymentMethod) != null
                && (commuteInfo = commutePaymentMethod.getCommuteInfo(false)) != null) {
            commuteType = commuteInfo.commuteType;
        } else {
            commuteType = null;
        }
        Throwable resultError = (Throwable) callback.payload;
        // failureMessage keeps its empty default unless both the error and its message are
        // present.
        if (resultError != null) {
            String resultMessage = resultError.getMessage();
            if (resultMessage != null) {
                failureMessage = resultMessage;
            }
        }
        // Third event: page name, boxed page id, resolved method id and type, the source page type
        // text, the commute type and the raw, unformatted failure message; the slot for the
        // response code is null in this branch.
        EventTracker18.logPaymentResult(tracker, pageName, boxedPageId, resultPaymentMethodId, resultPaymentType,
                trackFlag, sourcePageTypeText, commuteType, failureMessage, null, null, null, null, null, null, null,
                null, 65024);
        return Unit.INSTANCE;
    }

    /**
     * Logs a submission that returned a create-order response. The joined order ids and the
     * response code as text fill the slots that handleError fills with an empty string and the
     * error message, the Integer in extra and the bill's eligibility join the place-order event,
     * and the response message and code go to the payment-result event. payload must be a non-null
     * CreateOrderResponse and arg an OrderSubmitState, since both are cast and read without
     * checks. Returns Unit.INSTANCE.
     */
    public static final Object handleCreateOrder(AwS1S2300100_16_I1 callback, Object arg) {
        OrderSubmitState state = (OrderSubmitState) arg;
        PaymentInfo paymentInfo = state.userPaymentInfo;
        // Fallback used only when the response message is null in the payment-result event.
        String emptyMessage = "";
        PaymentMethod paymentMethod;
        String paymentType;
        // Same null-safe payment type read as in handleError; the result is reused by both the
        // place-order and create-order events.
        if (paymentInfo != null && (paymentMethod = paymentInfo.paymentMethod) != null) {
            paymentType = paymentMethod.getPaymentType();
        } else {
            paymentType = "";
        }
        OrderSubmitAssemViewModel viewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        PaymentInfo keyPaymentInfo = state.userPaymentInfo;
        PaymentMethod keyPaymentMethod;
        String methodKey;
        if (keyPaymentInfo != null && (keyPaymentMethod = keyPaymentInfo.paymentMethod) != null) {
            methodKey = keyPaymentMethod.getMethodKey();
        } else {
            methodKey = null;
        }
        boolean methodSupported = viewModel.isPaymentMethodSupported(methodKey);
        PaymentInfo bindPaymentInfo = state.userPaymentInfo;
        PaymentMethod bindPaymentMethod;
        BindInfo bindInfo;
        String bindStatus;
        if (bindPaymentInfo != null && (bindPaymentMethod = bindPaymentInfo.paymentMethod) != null
                && (bindInfo = bindPaymentMethod.bindInfo) != null) {
            bindStatus = bindInfo.bindStatus;
        } else {
            bindStatus = null;
        }
        BillInfoData billInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Summary summary;
        Price total;
        String priceStr;
        if (billInfo != null && (summary = billInfo.summary) != null && (total = summary.total) != null) {
            priceStr = total.getPriceStr();
        } else {
            priceStr = null;
        }
        PaymentInfo tenurePaymentInfo = state.userPaymentInfo;
        PaymentMethodInfo paymentMethodInfo;
        String tenure;
        if (tenurePaymentInfo != null && (paymentMethodInfo = tenurePaymentInfo.paymentMethodInfo) != null) {
            tenure = paymentMethodInfo.tenure;
        } else {
            tenure = null;
        }
        // As in handleError, a missing add-on cart state means no add-on keys and no add-on track
        // id in the place-order event.
        AddOnCartState addOnCartState = ((OrderSubmitAssemViewModel) callback.viewModel).addOnCartState;
        boolean hasAddOn;
        if (addOnCartState != null) {
            hasAddOn = addOnCartState.hasAddOnItems();
        } else {
            hasAddOn = false;
        }
        BillInfoData orderBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        List<ShopOrderNew> newShopOrders;
        ShopOrderNew firstShopOrder;
        List<MainOrderInfo> mainOrderInfos;
        MainOrderInfo mainOrderInfo;
        if (orderBillInfo != null && (newShopOrders = orderBillInfo.newShopOrders) != null
                && (firstShopOrder = ListUtils3.firstOrNull(newShopOrders)) != null
                && (mainOrderInfos = firstShopOrder.mainOrderInfos) != null) {
            mainOrderInfo = ListUtils3.firstOrNull(mainOrderInfos);
        } else {
            mainOrderInfo = null;
        }
        EventTracker18 tracker = EventTracker18.INSTANCE;
        PaymentInfo flagPaymentInfo = state.userPaymentInfo;
        List<PaymentMethod> availableMethods = ((OrderSubmitAssemViewModel) callback.viewModel)
                .getAvailablePaymentMethods();
        // The payment method flags are computed from the state's payment info, not from anything
        // in the response.
        Pair flags = EventTracker18.getPaymentMethodFlags(flagPaymentInfo, availableMethods);
        PaymentInfo validPaymentInfo = state.userPaymentInfo;
        int validFlag = validPaymentInfo != null && validPaymentInfo.isValid() ? 1 : 0;
        BillInfoData bubbleBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        PaymentInfo bubblePaymentInfo = state.userPaymentInfo;
        PlaceOrderBubbleTrackInfo bubbleTrackInfo = PayUtils.getBubbleTrackInfo(bubbleBillInfo, bubblePaymentInfo);
        OrderSubmitAssemViewModel flagViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        boolean submitTrackFlag = flagViewModel.submitTrackFlag;
        boolean submitExtraFlag = flagViewModel.submitExtraFlag;
        // Order ids fall back to "" when data, its orderIds or the joined text is null; otherwise
        // they are joined with a comma as separator.
        CreateOrderData orderIdsData = ((CreateOrderResponse) callback.payload).data;
        List<String> orderIds;
        String orderIdsText;
        if (orderIdsData == null || (orderIds = orderIdsData.orderIds) == null
                || (orderIdsText = ListUtils3.joinToString(orderIds, ",", null, null, 0, null, null, 62)) == null) {
            orderIdsText = "";
        }
        // The response code is reported as text through String.valueOf.
        String responseCode = String.valueOf(((CreateOrderResponse) callback.payload).code);
        OrderSubmitAssemViewModel sourceViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        String pageSource = sourceViewModel.pageSource;
        HashMap trackParams = sourceViewModel.buildTrackParams(false);
        OrderSubmitAssemViewModel paramsViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        String addOnTrackId = callback.trackId;
        // Here the daInfo source is the payload response itself, rather than extra as in
        // handleError.
        Response response = (CreateOrderResponse) callback.payload;
        trackParams.put("delivery_instruction_type", paramsViewModel.getDeliveryInstructionType());
        trackParams.put("if_select_item_insurance", paramsViewModel.getSelectItemInsurance());
        trackParams.put("if_default_item_insurance", paramsViewModel.getDefaultItemInsurance());
        if (paramsViewModel.getSelfCollectionButtonShow() == 1) {
            trackParams.put("is_self_collection_button_show", 1);
        }
        if (hasAddOn) {
            trackParams.put("add_on_track_id", addOnTrackId);
            trackParams.put("add_on_source_page_type", "add_on_order_submit_rec");
            trackParams.put("add_on_entrance_form", "append_goods_card");
        }
        BillInfoData productBillInfo = paramsViewModel.billInfoData;
        if (productBillInfo != null) {
            String productId = BillProductUtils.getProductId(productBillInfo);
            if (productId != null) {
                trackParams.put("product_id", productId);
            }
        }
        if (response != null) {
            CreateOrderData orderData = (CreateOrderData) response.data;
            if (orderData != null) {
                String daInfo = orderData.daInfo;
                if (daInfo != null) {
                    HashMap<String, Object> daInfoMap = JsonUtils3.jsonToMap(daInfo);
                    if (daInfoMap != null) {
                        trackParams.putAll(daInfoMap);
                    }
                }
            }
        }
        if (StringUtils4.isNotEmpty(paramsViewModel.originalTriggerPageName)) {
            trackParams.put("original_trigger_page_name", paramsViewModel.originalTriggerPageName);
        }
        // Extra track params again go in last and override any earlier key, including the add-on
        // and daInfo entries.
        trackParams.putAll(paramsViewModel.getExtraTrackParams());
        String trackSource = ((OrderSubmitAssemViewModel) callback.viewModel).getTrackSource();
        String addOnTrackIdOrNull = hasAddOn ? callback.trackId : null;
        HashMap<String, Object> trackExtras = ((OrderSubmitAssemViewModel) callback.viewModel).getTrackExtras();
        String submitScene = ((OrderSubmitAssemViewModel) callback.viewModel).getSubmitScene();
        Boolean firstFlag = (Boolean) flags.getFirst();
        Boolean secondFlag = (Boolean) flags.getSecond();
        BillInfoData summaryBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Summary billSummary;
        SummaryInfo2 summaryInfo;
        if (summaryBillInfo != null && (billSummary = summaryBillInfo.summary) != null) {
            summaryInfo = SummaryMapper.mapSummary(billSummary);
        } else {
            summaryInfo = null;
        }
        BillInfoData textBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        String summaryText = textBillInfo != null ? SummaryMapper.getSummaryText(textBillInfo) : null;
        String entranceInfo = ((OrderSubmitAssemViewModel) callback.viewModel).getEntranceInfo();
        OrderSubmitAssemViewModel typeViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        HashMap<String, String> trackExtraMap = typeViewModel.trackExtraMap;
        MainOrderTrackInfo mainOrderTrackInfo = mainOrderInfo != null
                ? SummaryMapper.mapMainOrder(mainOrderInfo, typeViewModel.orderSubmitType) : null;
        PaymentInfo defaultPaymentInfo = state.userPaymentInfo;
        PaymentMethod defaultPaymentMethod;
        String currentMethodKey;
        if (defaultPaymentInfo != null && (defaultPaymentMethod = defaultPaymentInfo.paymentMethod) != null) {
            currentMethodKey = defaultPaymentMethod.getMethodKey();
        } else {
            currentMethodKey = null;
        }
        // Null-safe comparison as in handleError: both keys null counts as the default method.
        boolean isDefaultMethod = Intrinsics.areEqual(currentMethodKey,
                ((OrderSubmitAssemViewModel) callback.viewModel).defaultPaymentMethodKey);
        BillInfoData promotionBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        HashMap promotionParams = EventTracker18.buildPromotionParams(
                promotionBillInfo != null ? promotionBillInfo.platformPromotion : null);
        BillInfoData extraBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        Map extraParams = extraBillInfo != null ? BillInfoBuilder.buildExtraParams(extraBillInfo) : null;
        OrderSubmitAssemViewModel helperViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        boolean isSpecialSubmitType = helperViewModel.orderSubmitType == 3;
        Map<String, Object> helperTrackParams = helperViewModel.trackHelper.getTrackParams();
        OrderSubmitAssemViewModel addressViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        ShippingAddressParam shippingAddress = addressViewModel.shippingAddressParam;
        boolean hasPudo = shippingAddress != null && shippingAddress.pudoId != null;
        PaymentInfo idPaymentInfo = state.userPaymentInfo;
        PaymentMethod idPaymentMethod;
        String paymentMethodId;
        if (idPaymentInfo != null && (idPaymentMethod = idPaymentInfo.paymentMethod) != null) {
            paymentMethodId = idPaymentMethod.id;
        } else {
            paymentMethodId = null;
        }
        String paymentScene = addressViewModel.paymentScene;
        PaymentMethod previousMethod;
        String previousPaymentType;
        if (idPaymentInfo != null && (previousMethod = idPaymentInfo.previousPaymentMethod) != null) {
            previousPaymentType = previousMethod.getPaymentType();
        } else {
            previousPaymentType = null;
        }
        BillInfoData ordersBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData;
        List shopOrders = ordersBillInfo != null ? ordersBillInfo.newShopOrders : null;
        PaymentMethodsData paymentMethodsData;
        List<PaymentMethod> paymentMethodList;
        if (ordersBillInfo != null && (paymentMethodsData = ordersBillInfo.paymentMethods) != null) {
            paymentMethodList = paymentMethodsData.paymentMethods;
        } else {
            paymentMethodList = null;
        }
        // True or false as CollectionUtils5 decides for the bill's payment method list, which may
        // be null when bill info or its paymentMethods is missing.
        boolean hasPaymentMethods = CollectionUtils5.hasPaymentMethods(paymentMethodList);
        String bubbleType = bubbleTrackInfo.bubbleType;
        String bubbleId = bubbleTrackInfo.bubbleId;
        int bubbleCount = bubbleTrackInfo.bubbleCount;
        OrderSubmitPlugin plugin = ((OrderSubmitAssemViewModel) callback.viewModel).getPlugin(OrderSubmitPlugin.class);
        BillInfoData sampleBillInfo;
        RefundableSampleModule refundableSampleModule;
        String refundableText;
        // Same choice as in handleError: the plugin's enabled state only for a multi-SKU
        // refundable sample marked exactly TRUE, otherwise the formatted refundableStatus.
        if (plugin != null && (sampleBillInfo = ((OrderSubmitAssemViewModel) callback.viewModel).billInfoData) != null
                && (refundableSampleModule = sampleBillInfo.refundableSampleModule) != null
                && Intrinsics.areEqual(refundableSampleModule.refundSampleMultiSku, Boolean.TRUE)) {
            refundableText = BoolBoxer.toText(plugin.isEnabled());
        } else {
            refundableText = RefundableStatusFormatter
                    .formatRefundableStatus(((OrderSubmitAssemViewModel) callback.viewModel).refundableStatus);
        }
        String sampleInfo = ((OrderSubmitAssemViewModel) callback.viewModel).getSampleInfo();
        // Eligibility is computed only in this branch and is requested even when billInfoData is
        // null, leaving isEligible to decide that case.
        boolean eligibleBill = BillInfoBuilder.isEligible(((OrderSubmitAssemViewModel) callback.viewModel).billInfoData);
        // First event: joined order ids and the response code text replace the empty ids and error
        // message of handleError, and callback.extra is cast to Integer, so for branch 1 extra
        // must hold an Integer or null.
        EventTracker18.logPlaceOrderResult(tracker, submitTrackFlag, submitExtraFlag, orderIdsText, false,
                responseCode, pageSource, trackParams, paymentType, validFlag, callback.pageId, trackSource, null,
                null, null, priceStr, methodSupported, bindStatus, null, tenure, addOnTrackIdOrNull, trackExtras,
                submitScene, firstFlag, secondFlag, summaryInfo, summaryText, entranceInfo, trackExtraMap,
                mainOrderTrackInfo, isDefaultMethod, promotionParams, extraParams, isSpecialSubmitType,
                helperTrackParams, hasPudo, (Integer) callback.extra, null, eligibleBill, paymentMethodId, null, null,
                paymentScene, previousPaymentType, hasPaymentMethods, null, bubbleType, refundableText, shopOrders,
                null, null, bubbleId, bubbleCount, sampleInfo, 0, 405904);
        // Order ids and the code are recomputed from the payload for the create-order log, with
        // the same "" fallback for ids.
        CreateOrderData logOrderData = ((CreateOrderResponse) callback.payload).data;
        List<String> logOrderIds;
        String logOrderIdsText;
        if (logOrderData == null || (logOrderIds = logOrderData.orderIds) == null
                || (logOrderIdsText = ListUtils3.joinToString(logOrderIds, ",", null, null, 0, null, null, 62)) == null) {
            logOrderIdsText = "";
        }
        String logResponseCode = String.valueOf(((CreateOrderResponse) callback.payload).code);
        long pageId = callback.pageId;
        PaymentInfo logPaymentInfo = state.userPaymentInfo;
        PaymentMethod logPaymentMethod;
        String logPaymentMethodId;
        if (logPaymentInfo != null && (logPaymentMethod = logPaymentInfo.paymentMethod) != null) {
            logPaymentMethodId = logPaymentMethod.id;
        } else {
            logPaymentMethodId = null;
        }
        String logTrackId = callback.trackId;
        OrderSubmitAssemViewModel logViewModel = (OrderSubmitAssemViewModel) callback.viewModel;
        ShippingAddressParam logShippingAddress = logViewModel.shippingAddressParam;
        boolean logHasPudo = logShippingAddress != null && logShippingAddress.pudoId != null;
        // Read before the reset that follows the create-order log, so only this log reports the
        // pending code.
        Integer pendingTrackCode = logViewModel.pendingTrackCode;
        // intValue unboxes the result, so getSelfCollectionButtonShow must not return null here.
        Integer selfCollectionShow = logViewModel.getSelfCollectionButtonShow();
        // Only reported when the self-collection button is shown
        Integer selfCollectionFlag = selfCollectionShow.intValue() != 1 ? null : selfCollectionShow;
        HashMap<String, Object> logTrackParams = ((OrderSubmitAssemViewModel) callback.viewModel)
                .buildTrackParams(false);
        // Second event: unlike handleError, the track JSON slot is null and the self-collection
        // flag is filled; the view model's pendingTrackCode is cleared right after the call.
        EventTracker18.logCreateOrder(logOrderIdsText, false, logResponseCode, paymentType, pageId, null, null, null,
                logPaymentMethodId, logTrackId, logHasPudo, null, pendingTrackCode, selfCollectionFlag,
                logTrackParams);
        ((OrderSubmitAssemViewModel) callback.viewModel).pendingTrackCode = null;
        String pageName = callback.pageName;
        Long boxedPageId = callback.pageId;
        PaymentInfo resultPaymentInfo = state.userPaymentInfo;
        String resultPaymentMethodId;
        String resultPaymentType;
        // Same three-way resolution as in handleError: no payment info or no method gives a null
        // id and an empty type, and a selected method gives its id and payment type.
        resolvePaymentMethod: {
            PaymentMethod currentMethod;
            if (resultPaymentInfo != null && (currentMethod = resultPaymentInfo.paymentMethod) != null) {
                resultPaymentMethodId = currentMethod.id;
            } else {
                resultPaymentMethodId = null;
                if (resultPaymentInfo == null) {
                    resultPaymentType = "";
                    break resolvePaymentMethod;
                }
            }
            PaymentMethod selectedMethod = resultPaymentInfo.paymentMethod;
            if (selectedMethod != null) {
                resultPaymentType = selectedMethod.getPaymentType();
            } else {
                resultPaymentType = "";
            }
        }
        Boolean trackFlag = Boolean.TRUE;
        HashMap<String, Object> entranceParams = ((OrderSubmitAssemViewModel) callback.viewModel).entranceParams;
        HashMap entranceInfoMap;
        Object sourcePageType;
        if (entranceParams != null && (entranceInfoMap = JsonUtils3.getNestedMap("entrance_info", entranceParams)) != null) {
            sourcePageType = entranceInfoMap.get("source_page_type");
        } else {
            sourcePageType = null;
        }
        // As in handleError, a missing source_page_type is sent as the text "null".
        String sourcePageTypeText = String.valueOf(sourcePageType);
        PaymentInfo commutePaymentInfo = state.userPaymentInfo;
        PaymentMethod commutePaymentMethod;
        CommuteInfo commuteInfo;
        CommuteType commuteType;
        if (commutePaymentInfo != null && (commutePaymentMethod = commutePaymentInfo.paymentMethod) != null
                && (commuteInfo = commutePaymentMethod.getCommuteInfo(false)) != null) {
            commuteType = commuteInfo.commuteType;
        } else {
            commuteType = null;
        }
        // The response's message and code feed the payment-result event; a null message becomes
        // the empty string held in emptyMessage.
        Response resultResponse = (CreateOrderResponse) callback.payload;
        String responseMessage = resultResponse.message;
        // Third event: unlike handleError, the slot after the message carries the response code as
        // text instead of null.
        EventTracker18.logPaymentResult(tracker, pageName, boxedPageId, resultPaymentMethodId, resultPaymentType,
                trackFlag, sourcePageTypeText, commuteType, responseMessage != null ? responseMessage : emptyMessage,
                String.valueOf(resultResponse.code), null, null, null, null, null, null, null, 65024);
        return Unit.INSTANCE;
    }

    /**
     * Entry point called with the OrderSubmitState; dispatch depends only on branch, each handler
     * returns Unit.INSTANCE, and an unknown branch returns null.
     */
    @Override
    public final Object invoke(Object arg) {
        switch (branch) {
            case 0:
                return handleError(this, arg);
            case 1:
                return handleCreateOrder(this, arg);
            default:
                return null;
        }
    }
}
