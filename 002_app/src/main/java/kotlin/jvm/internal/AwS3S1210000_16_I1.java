/*
 * Turns one Kotlin-style single-argument function object into seven different callbacks, chosen by
 * the kind passed to its constructor. Each constructor stores its own argument types in the shared
 * slots primary, secondary, flag and label, and the matching body casts them back. Kinds 0 and 4
 * fill tracking parameters, kind 1 sets up a dialog, kind 2 rebuilds the payment list in a payment
 * view model, kind 3 sends a selection event, and kinds 5 and 6 return an updated order-submit
 * state. A kind must be paired with the constructor whose types its body casts to, or invoke fails
 * with a ClassCastException.
 */
package kotlin.jvm.internal;

import X.LambdaBase;
import X.Result2;
import X.ResultFailure;
import X.ListUtils;
import X.ListItem;
import X.ItemListener;
import X.PaymentMethodFilter;
import X.PaymentSource;
import X.BillBuilder;
import X.CashierDisplayMapper;
import X.PaymentHeaderItem;
import X.AnchorPaymentItem;
import X.AnchorPaymentItemInfo;
import X.PaymentItemWrapper;
import X.BillInfo;
import X.OrderSubmitState;
import X.PropEventTracker;
import X.EventTriggerKey;
import X.PdpState;
import X.CardCallback;
import X.DialogBuilder;

import android.content.Context;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;
import com.ss.android.ugc.aweme.ecommerce.base.address.list.AddressAdapter;
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.ReachableAddress;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentCacheHelper;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentState;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.PaymentViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.EcPaymentIndependentPriceDefaultConfig;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.ElementDTO;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentElement;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethod;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentMethodInfo;
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PdpSkuPropSelectionViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.sku.assem.selection.PropValue;
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS3S1210000_16_I1 extends LambdaBase implements Function1 {

    // Selects which body invoke() runs.
    public final int kind;
    /**
     * Holds the address (kind 0), the function (kind 1), the payment info (kind 2), the mini view
     * model (kinds 5 and 6), the selection view model (kind 3) or the response (kind 4), depending
     * on which constructor ran.
     */
    public Object primary;
    /**
     * Holds the view holder, context, payment view model, list or map, or prop value, depending on
     * the constructor; each body casts it back to the type its own constructor stored.
     */
    public Object secondary;
    /**
     * Means something different per kind, for example the default-address marker for kind 0,
     * whether buttons get listeners for kind 1, and save versus unsave for kind 4.
     */
    public boolean flag;
    /**
     * Used as click area, action label, map key and method id, select type, prompt type, or order
     * summary input, depending on the kind.
     */
    public String label;

    /**
     * Fills the slots that invokeDialog reads, so this constructor goes with kind 1.
     */
    public AwS3S1210000_16_I1(Context context, String label, Function0 function, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.primary = function;
        this.label = label;
        this.secondary = context;
    }

    /**
     * Fills the slots that invokeShippingInfo reads, so this constructor goes with kind 0.
     */
    public AwS3S1210000_16_I1(ReachableAddress address, boolean flag, AddressAdapter.AddressViewHolder holder, String label,
            int kind) {
        super(1);
        this.kind = kind;
        this.primary = address;
        this.flag = flag;
        this.secondary = holder;
        this.label = label;
    }

    /**
     * Fills the slots that invokePaymentState reads, so this constructor goes with kind 2.
     */
    public AwS3S1210000_16_I1(PaymentInfo info, PaymentViewModel model, String label, boolean flag, int kind) {
        super(1);
        this.kind = kind;
        this.primary = info;
        this.secondary = model;
        this.label = label;
        this.flag = flag;
    }

    /**
     * Fills the slots that both bill-state bodies read, so this constructor goes with kinds 5 and
     * 6.
     */
    public AwS3S1210000_16_I1(MiniOspViewModel model, String label, boolean flag, List list, int kind) {
        super(1);
        this.kind = kind;
        this.primary = model;
        this.label = label;
        this.flag = flag;
        this.secondary = list;
    }

    /**
     * Fills the slots that invokeTrackSelection reads, so this constructor goes with kind 3.
     */
    public AwS3S1210000_16_I1(String label, boolean flag, PdpSkuPropSelectionViewModel model, PropValue value, int kind) {
        super(1);
        this.kind = kind;
        this.label = label;
        this.flag = flag;
        this.primary = model;
        this.secondary = value;
    }

    /**
     * Fills the slots that invokeTrackSave reads, so this constructor goes with kind 4.
     */
    public AwS3S1210000_16_I1(boolean flag, Response response, String label, Map map, int kind) {
        super(1);
        this.kind = kind;
        this.flag = flag;
        this.primary = response;
        this.label = label;
        this.secondary = map;
    }

    @Override
    public final Object invoke(Object p) {
        switch (kind) {
            case 0: return invokeShippingInfo(this, p);
            case 1: return invokeDialog(this, p);
            case 2: return invokePaymentState(this, p);
            case 3: return invokeTrackSelection(this, p);
            case 4: return invokeTrackSave(this, p);
            case 5: return invokeBillStateFirst(this, p);
            case 6: return invokeBillStateSecond(this, p);
            default: return null;
        }
    }

    /**
     * Adds the tracking fields for a click on an address row to the given LaneParams and returns
     * Unit.
     */
    public static final Object invokeShippingInfo(AwS3S1210000_16_I1 lambda, Object p) {
        LaneParams laneParams = (LaneParams) p;
        ReachableAddress address = (ReachableAddress) lambda.primary;
        laneParams.plusAssign("page_name", "shipping_info");
        laneParams.plusAssign("EVENT_ORIGIN_FEATURE", "TEMAI");
        laneParams.plusAssign("module_name", "address");
        // A null reachable flag is recorded as null rather than 0, so "unknown" stays separate
        // from "not deliverable".
        laneParams.plusAssign("is_address_deliverable", address.reachable != null ? (address.reachable ? 1 : 0) : null);
        laneParams.plusAssign("is_default", lambda.flag ? 1 : 0);
        // Rank is the holder position minus one; for example, position 3 records rank 2.
        laneParams.plusAssign("rank", ((AddressAdapter.AddressViewHolder) lambda.secondary).position - 1);
        laneParams.plusAssign("is_selected", address.isSelect ? 1 : 0);
        laneParams.plusAssign("invalid_reason", address.addressInvalidType != null ? address.addressInvalidType.toString() : null);
        laneParams.plusAssign("click_area", lambda.label);
        laneParams.plusAssign("is_valid", address.isValid());
        laneParams.plusAssign("invalid_reason_code", address.daInfo != null ? address.daInfo.get("invalid_reason_code") : null);
        // The holder's configured event parameters for this event key are added after the fixed
        // fields.
        laneParams.putAll(((AddressAdapter.AddressViewHolder) lambda.secondary).getAddressConfig().getEventParams().forEvent("c2393.d5331"));
        return Unit.INSTANCE;
    }

    /**
     * Adds one action to the dialog builder and one entry, and when flag is set, attaches
     * listeners to the buttons.
     */
    public static final Object invokeDialog(AwS3S1210000_16_I1 lambda, Object p) {
        DialogBuilder dialog = (DialogBuilder) p;
        // The action wraps the stored function and label in another callback object, so the
        // function is not run here.
        dialog.addAction(2131841461, new AwS112S1100000_16_I1((Function0) lambda.primary, lambda.label, 15));
        if (lambda.flag) {
            Context context = (Context) lambda.secondary;
            // Only the buttons in dialog.buttons at this point are given a listener built from the
            // stored context.
            for (ItemListener listener : dialog.buttons) {
                listener.attach(new AwS547S0100000_13_I1(context, 28));
            }
        }
        dialog.addEntry(2131841462, null);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the visible payment list around paymentInfo and pushes it into the view model. It
     * clears elements, may restore an installment plan, drops selected wrappers, inserts method
     * wrappers after each header, repositions the anchor for the current method, and then sets
     * state twice.
     */
    public static final Object invokePaymentState(AwS3S1210000_16_I1 lambda, Object p) {
        PaymentState state = (PaymentState) p;
        PaymentInfo paymentInfo = (PaymentInfo) lambda.primary;
        PaymentViewModel vm = (PaymentViewModel) lambda.secondary;
        String label = lambda.label;

        PaymentMethod currentMethod = paymentInfo.paymentMethod;
        // The current method id is captured once and used later both to leave the current method
        // out of the cached list and to find its anchor.
        String currentMethodId = currentMethod != null ? currentMethod.getMethodId() : null;

        // Only the element map stored under this label is cleared; when none exists, nothing
        // happens.
        Map<String, List<PaymentElement>> elements = vm.elementsByMethod.get(label);
        if (elements != null) {
            elements.clear();
        }

        // Restore the installment plan that matches the stored tenure and plan id.
        if (CashierDisplayMapper.INSTANCE.isCciMethod(paymentInfo.paymentMethod)
                || (SettingsManager.getInstance().getBooleanValue("ec_payment_enable_cci_bind_card_fold", false)
                        && CashierDisplayMapper.INSTANCE.isCciBindCardMethod(paymentInfo.paymentMethod))) {
            // When the method has no single installment info, the first entry of
            // installmentInfoList is used, if there is one.
            PaymentMethod paymentMethod = paymentInfo.paymentMethod;
            if (paymentMethod != null) {
                InstallmentInfo installmentInfo = paymentMethod.installmentInfo;
                if (installmentInfo == null) {
                    List<InstallmentInfo> list = paymentMethod.installmentInfoList;
                    if (list != null) {
                        installmentInfo = ListUtils.firstOrNull(list);
                    }
                }
                List<InstallmentPlan> list2 = installmentInfo != null ? installmentInfo.installmentPlans : null;
                if (list2 != null) {
                    InstallmentPlan installmentPlan = null;
                    // A plan matches only when both its tenure and its id equal the stored ones,
                    // and the first match wins; a null stored value matches only a plan whose
                    // field is also null.
                    for (InstallmentPlan obj : list2) {
                        PaymentMethodInfo info = paymentInfo.paymentMethodInfo;
                        if (!Intrinsics.areEqual(obj.tenure, info != null ? info.tenure : null)) {
                            continue;
                        }
                        PaymentMethodInfo info2 = paymentInfo.paymentMethodInfo;
                        if (Intrinsics.areEqual(obj.id, info2 != null ? info2.installmentPlanId : null)) {
                            installmentPlan = obj;
                            break;
                        }
                    }
                    if (installmentPlan != null) {
                        PaymentMethod method = paymentInfo.paymentMethod;
                        if (method != null) {
                            // The plan is saved only when one matched; with no match, the view
                            // model's plan is left as it was.
                            vm.saveInstallmentPlan(method, installmentPlan, false);
                        }
                    }
                }
            }
        }

        List<Object> currentItems = state.getPaymentList();
        List<Object> filteredItems = new ArrayList<>();
        // Wrappers whose item is selected are dropped; every non-wrapper item, including headers
        // and anchors, is kept in order.
        for (Object obj : currentItems) {
            if (obj instanceof PaymentItemWrapper && ((PaymentItemWrapper) obj).item.selected) {
                continue;
            }
            filteredItems.add(obj);
        }

        List<Object> newItems = new ArrayList<>();
        // Each kept item is copied into newItems, and a header is followed directly by the current
        // method's wrapper and then the other cached methods.
        for (Object item : filteredItems) {
            newItems.add(item);
            if (item instanceof PaymentHeaderItem) {
                if (SettingsManager.getInstance().getBooleanValue("ec_payment_enable_cci_bind_card_fold", false)
                        && CashierDisplayMapper.INSTANCE.isCciBindCardMethod(paymentInfo.paymentMethod)) {
                    // In folded bind-card mode, the current method is added only if no kept
                    // wrapper already has a method id equal to label, which keeps it from
                    // appearing twice.
                    boolean needAdd = true;
                    for (Object searched : filteredItems) {
                        if (searched instanceof PaymentItemWrapper
                                && Intrinsics.areEqual(((PaymentItemWrapper) searched).item.getMethodId(), label)) {
                            needAdd = false;
                            break;
                        }
                    }
                    if (needAdd && paymentInfo.paymentMethod != null) {
                        newItems.add(new PaymentItemWrapper(paymentInfo.paymentMethod, false, false, 1022));
                    }
                }
                else {
                    if (paymentInfo.paymentMethod != null) {
                        // When the CCI strategy applies, the wrapper shows the next info's method,
                        // falling back to the current method when there is no next info or no
                        // method in it.
                        if (vm.isCciStrategyApplicable(paymentInfo)) {
                            PaymentInfo nextInfo = paymentInfo.nextInfo;
                            PaymentMethod nextMethod = null;
                            if (nextInfo != null) {
                                nextMethod = nextInfo.paymentMethod;
                            }
                            newItems.add(new PaymentItemWrapper(nextMethod != null ? nextMethod : paymentInfo.paymentMethod, false, false, 1022));
                        }
                        else {
                            newItems.add(new PaymentItemWrapper(paymentInfo.paymentMethod, false, false, 1022));
                        }
                    }
                }
                // A header with useSource asks the cache for ELIGIBLE payments when paymentInfo
                // has a source, and passes null otherwise; any other header takes all cached
                // payments.
                List<PaymentInfo> newPayments = ((PaymentHeaderItem) item).useSource
                    ? PaymentCacheHelper.INSTANCE.getPaymentsBySource(paymentInfo.hasSource() ? PaymentSource.ELIGIBLE : null)
                    : PaymentCacheHelper.INSTANCE.getAllPayments();
                List<PaymentInfo> otherPayments = new ArrayList<>();
                // Cached payments with the current method id are skipped because the current
                // method was already inserted; if the current id is null, cached entries with a
                // null method or id are skipped as well.
                for (PaymentInfo cached : newPayments) {
                    PaymentMethod cachedMethod = cached.paymentMethod;
                    if (!Intrinsics.areEqual(cachedMethod != null ? cachedMethod.getMethodId() : null, currentMethodId)) {
                        otherPayments.add(cached);
                    }
                }
                for (PaymentInfo cacheInfo : otherPayments) {
                    if (cacheInfo.paymentMethod != null) {
                        newItems.add(new PaymentItemWrapper(cacheInfo.paymentMethod, false, false, 1022));
                    }
                }
                // A header never goes on to the anchor check below.
                continue;
            }
            // The anchor belonging to the current method was appended last a moment ago, so it is
            // the final element of newItems at this point.
            if (item instanceof AnchorPaymentItem && Intrinsics.areEqual(((AnchorPaymentItemInfo) item).method.getMethodId(), currentMethodId)) {
                try {
                    AnchorPaymentItem anchor = (AnchorPaymentItem) item;
                    boolean sortable = PaymentMethodFilter.shouldSort(PaymentMethodFilter.INSTANCE, anchor.method);
                    Object result;
                    // The installment-sort setting is read only for sortable methods, and a null
                    // value counts as enabled.
                    Boolean enableSortInstallment = sortable ? EcPaymentIndependentPriceDefaultConfig.getConfig().enableSortInstallment : null;
                    if (sortable && (enableSortInstallment == null || enableSortInstallment) && anchor.method.selected) {
                        // Move the anchor right behind the wrapper of the same payment method.
                        int title_index = -1;
                        // Example: [header, wrapperA, wrapperB, anchorA] gives title_index 1 and
                        // instance_index 3; removing the anchor and inserting at 2 yields [header,
                        // wrapperA, anchorA, wrapperB]. With no matching wrapper, title_index goes
                        // from -1 to 0, so the anchor moves to the front.
                        for (int k = 0; k < newItems.size(); k++) {
                            Object obj = newItems.get(k);
                            if (obj instanceof PaymentItemWrapper && Intrinsics.areEqual(((PaymentItemWrapper) obj).item.getMethodId(), anchor.method.getMethodId())) {
                                title_index = k;
                                break;
                            }
                        }
                        int instance_index = -1;
                        for (int k = 0; k < newItems.size(); k++) {
                            if (Intrinsics.areEqual(newItems.get(k), item)) {
                                instance_index = k;
                                break;
                            }
                        }
                        // Because the anchor is last, removing it first does not shift the
                        // wrapper, so title_index still points at that wrapper.
                        newItems.remove(instance_index);
                        title_index++;
                        ElementDTO dto = anchor.element;
                        PaymentMethod anchorMethod = anchor.method;
                        String sortKey = anchor.sortKey;
                        newItems.add(title_index, new AnchorPaymentItem(dto, anchorMethod, sortKey));
                        result = Unit.INSTANCE;
                    }
                    else {
                        // This removes the anchor just appended and appends a fresh copy, so its
                        // position stays the same.
                        newItems.remove(newItems.size() - 1);
                        ElementDTO dto = anchor.element;
                        PaymentMethod anchorMethod = anchor.method;
                        String sortKey = anchor.sortKey;
                        result = newItems.add(new AnchorPaymentItem(dto, anchorMethod, sortKey));
                    }
                    // Any throwable raised while moving the anchor is caught here, so building the
                    // rest of the list still goes on.
                    Result2.constructor_impl(result);
                } catch (Throwable e) {
                    Result2.constructor_impl(new ResultFailure(e));
                }
            }
        }
        // Elements are filled only after the list is built and the label's map has been cleared
        // above.
        vm.fillPaymentElements(paymentInfo, paymentInfo.paymentMethod);
        // The list state is set before the selected-method state, so the second update applies to
        // the rebuilt list.
        vm.setState(new AwS550S0100000_16_I1((List) newItems, 181));
        PaymentMethod method;
        // This chooses the method in the same way as the wrapper choice after a header: the next
        // info's method under the CCI strategy, otherwise the current method.
        if (vm.isCciStrategyApplicable(paymentInfo)) {
            PaymentInfo nextInfo2 = paymentInfo.nextInfo;
            if (nextInfo2 != null) {
                method = nextInfo2.paymentMethod;
                if (method == null) {
                    method = paymentInfo.paymentMethod;
                }
            } else {
                method = paymentInfo.paymentMethod;
            }
        } else {
            method = paymentInfo.paymentMethod;
        }
        vm.setState(new AwS58S0210000_16_I1(method, vm, lambda.flag, 1));
        return Unit.INSTANCE;
    }

    /**
     * Sends a button-click event for a property selection; the argument is used only to record
     * whether it is non-null, as is_complete_sku.
     */
    public static final Object invokeTrackSelection(AwS3S1210000_16_I1 lambda, Object p) {
        // A LinkedHashMap keeps the parameters in the order they are put.
        HashMap<String, Object> params = new LinkedHashMap<>();
        params.put("select_type", lambda.label);
        params.put("sale_prop_status", lambda.flag);
        params.put("is_complete_sku", p != null);
        params.put("is_sns_selected", ((PdpSkuPropSelectionViewModel) lambda.primary).isSnsSelected());
        params.put("is_default_selected", ((PdpSkuPropSelectionViewModel) lambda.primary).isDefaultSelected((PropValue) lambda.secondary));
        // The event is sent only when the callback, the trigger keys, a button-click event name
        // and the tracker are all present; otherwise the parameters are built and then dropped.
        CardCallback callback = ((PdpState) ((PdpSkuPropSelectionViewModel) lambda.primary).getPdpState()).cardCallback;
        if (callback != null) {
            PropValue prop = (PropValue) lambda.secondary;
            PdpSkuPropSelectionViewModel vm = (PdpSkuPropSelectionViewModel) lambda.primary;
            Map<String, String> triggerKeys = prop.eventTrackingTriggerKeys;
            if (triggerKeys != null) {
                String eventName = triggerKeys.get(EventTriggerKey.BUTTON_CLICK.getValue());
                if (eventName != null) {
                    PropEventTracker tracker = vm.eventTracker;
                    if (tracker != null) {
                        tracker.track(callback, eventName, params);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds the fields for a save or unsave result to the given LaneParams and returns Unit.
     */
    public static final Object invokeTrackSave(AwS3S1210000_16_I1 lambda, Object p) {
        Response response = (Response) lambda.primary;
        String promptType = lambda.label;
        Map extra = (Map) lambda.secondary;
        LaneParams laneParams = (LaneParams) p;
        laneParams.plusAssign("save_type", lambda.flag ? "save" : "unsave");
        Object code = response != null ? response.code : null;
        // error_code is an empty string when the response is OK, missing, or has no code;
        // otherwise it is the failing response's code itself.
        laneParams.plusAssign("error_code", (response != null && response.isCodeOK()) || code == null ? "" : code);
        laneParams.plusAssign("is_success", (response != null && response.isCodeOK()) ? 1 : 0);
        laneParams.plusAssign("prompt_type", promptType);
        // The extra map from the constructor is added after the fixed fields.
        laneParams.withParamsGroup(extra);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the item list from the view model's bill data and settings, builds bill info and
     * summary text from the label, flag and list, and returns a copy of the incoming
     * OrderSubmitState that carries them.
     */
    public static final Object invokeBillStateFirst(AwS3S1210000_16_I1 lambda, Object p) {
        MiniOspViewModel vm = (MiniOspViewModel) lambda.primary;
        List<ListItem> buildItemsList = vm.buildItems(vm.billData, vm.billSettings, true);
        BillInfoData billData = ((MiniOspViewModel) lambda.primary).billData;
        BillInfo billInfo = null;
        // With no bill data, billInfo stays null and the summary stays an empty string, but the
        // item list is still built.
        if (billData != null) {
            billInfo = BillBuilder.createOrderSummaryModule(billData, lambda.label, lambda.flag, 0, (List) lambda.secondary, null, null, 52);
        }
        BillInfoData data = ((MiniOspViewModel) lambda.primary).billData;
        String summaryString = "";
        if (data != null) {
            summaryString = BillInfoData.buildSummaryText(data, lambda.label, lambda.flag, (List) lambda.secondary, 8);
        }
        return OrderSubmitState.copy((OrderSubmitState) p, 0, buildItemsList, billInfo, false, null, false, null, null, null, null,
                summaryString, null, null, null, 0,
                null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, null, null, null, null, null,
                null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false,
                null, null, false, null, null, false, null, null, null, null, null, null, null, -1031, -1, -1, 8388607);
    }

    /**
     * Runs the same steps as invokeBillStateFirst, so kinds 5 and 6 give equal results for equal
     * inputs and view model state.
     */
    public static final Object invokeBillStateSecond(AwS3S1210000_16_I1 lambda, Object p) {
        MiniOspViewModel vm = (MiniOspViewModel) lambda.primary;
        List<ListItem> buildItemsList = vm.buildItems(vm.billData, vm.billSettings, true);
        BillInfoData billData = ((MiniOspViewModel) lambda.primary).billData;
        BillInfo billInfo = null;
        if (billData != null) {
            billInfo = BillBuilder.createOrderSummaryModule(billData, lambda.label, lambda.flag, 0, (List) lambda.secondary, null, null, 52);
        }
        // Bill data is read from the view model again here, as in kind 5, so both builders see
        // whatever it holds at that moment.
        BillInfoData data = ((MiniOspViewModel) lambda.primary).billData;
        String summaryString = "";
        if (data != null) {
            summaryString = BillInfoData.buildSummaryText(data, lambda.label, lambda.flag, (List) lambda.secondary, 8);
        }
        return OrderSubmitState.copy((OrderSubmitState) p, 0, buildItemsList, billInfo, false, null, false, null, null, null, null,
                summaryString, null, null, null, 0,
                null, null, 0, null, null, false, 0L, false, false, null, null, false, null, null, null, null, null,
                false, null, null, false, null, null, null, null, false, false, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, false, null, null, false, null, false, 0, false,
                null, null, false, null, null, null, false, null, null, false, null, null, null, null, null, null, null,
                null, null, false, null, 0, null, null, null, null, null, null, null, null, null, null, null, false,
                null, null, false, null, null, false, null, null, null, null, null, null, null, -1031, -1, -1, 8388607);
    }

}
