/*
 * Either adds the buttons of a voucher retain dialog or fills tracking parameters for a voucher
 * result, depending on index, when invoked with a single target. Index 0 treats the target as a
 * DialogBuilder7 and adds two buttons whose actions are VoucherActionLambda instances sharing the
 * voucher context, text, map and PaymentRetainManager. Index 1 treats the target as a
 * ParamsBuilder and writes the result fields. The generic fields first to sixth mean different
 * things for each constructor, so the constructor used must match index.
 */
package kotlin.jvm.internal;

import app.ui.DialogBuilder7;
import common.LambdaBase;
import app.ui.ListUtils;
import app.ui.ParamsBuilder;
import app.ui.PaymentRetainManager;
import common.VoucherContext;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.VoucherRetainDisplayInfo;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class VoucherTrackLambda extends LambdaBase implements Function1 {
    // Selects which body invoke() runs.
    public final int index;
    public Object first;
    public Object second;
    public String text;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    /**
     * A missing button label becomes an empty string, so addButton still receives both slot 0 and
     * slot 1.
     */
    public static final Object bindButtons(VoucherTrackLambda self, Object builder) {
        DialogBuilder7 dialogBuilder = (DialogBuilder7) builder;
        String primaryButton = ((VoucherRetainDisplayInfo) self.first).primaryButton;
        if (primaryButton == null) {
            primaryButton = "";
        }
        // The primary button gets the fifth callback with action index 4 and the secondary button
        // gets the sixth with index 5; all other arguments are the same.
        dialogBuilder.addButton(0, primaryButton, new VoucherActionLambda((VoucherContext) self.second, self.text, (Map) self.third, (PaymentRetainManager) self.fourth, (Function0) self.fifth, 4));
        String secondaryButton = ((VoucherRetainDisplayInfo) self.first).secondaryButton;
        if (secondaryButton == null) {
            secondaryButton = "";
        }
        dialogBuilder.addButton(1, secondaryButton, new VoucherActionLambda((VoucherContext) self.second, self.text, (Map) self.third, (PaymentRetainManager) self.fourth, (Function0) self.sixth, 5));
        return Unit.INSTANCE;
    }

    public static final Object trackResult(VoucherTrackLambda self, Object mob) {
        ParamsBuilder params = (ParamsBuilder) mob;
        params.putAll((HashMap) self.first);
        // is_success is 1 only for Boolean.TRUE; both false and null give 0.
        params.put("is_success", Intrinsics.areEqual((Boolean) self.second, Boolean.TRUE) ? 1 : 0);
        String failReason = self.text;
        // fail_reason and the two sku counts are written only when they are non-null, so an absent
        // value adds no key here.
        if (failReason != null) {
            params.put("fail_reason", failReason);
        }
        Integer num = (Integer) self.third;
        if (num != null) {
            params.put("sku_num_before", num);
        }
        Integer num2 = (Integer) self.fourth;
        if (num2 != null) {
            params.put("sku_num_after", num2);
        }
        
        // Each extra param is written as the string form of its value, and a null value is written
        // as an empty string.
        Map<String, ? extends Object> map = (Map) self.fifth;
        if (map != null) {
            for (Map.Entry entry : map.entrySet()) {
                Object value = entry.getValue();
                String valueText = value != null ? value.toString() : "";
                if (valueText == null) {
                    valueText = "";
                }
                params.put((String) entry.getKey(), valueText);
            }
        }
        // The four keys are copied from the sixth map only when params does not already hold them,
        // so a value set earlier wins. For example, if the extra params already put list_item_id,
        // the map's list_item_id is skipped.
        for (String str : ListUtils.listOf(new String[]{"enter_from_merge", "entrance_form", "list_item_id", "search_result_id"})) {
            HashMap<String, Object> map2 = (HashMap) self.sixth;
            if (map2 != null && !params.contains(str)) {
                Object obj = map2.get(str);
                if (obj != null) {
                    params.put(str, obj);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Tracking layout, used by index 1.
     */
    public VoucherTrackLambda(HashMap baseParams, Boolean isSuccess, String failReason, Integer skuBefore, Integer skuAfter, Map extraParams, HashMap eventParamsMap, int index) {
        super(1);
        this.index = index;
        this.first = baseParams;
        this.second = isSuccess;
        this.text = failReason;
        this.third = skuBefore;
        this.fourth = skuAfter;
        this.fifth = extraParams;
        this.sixth = eventParamsMap;
    }

    @Override
    public final Object invoke(Object target) {
        // Indexes other than 0 and 1 return null instead of Unit.
        switch (index) {
            case 0:
                return bindButtons(this, target);
            case 1:
                return trackResult(this, target);
            default:
                return null;
        }
    }

    /**
     * Dialog layout, used by index 0; the Map stored in third is passed to each button action.
     */
    public VoucherTrackLambda(VoucherRetainDisplayInfo voucher, VoucherContext voucherContext, String failReason, Map buttons, PaymentRetainManager paymentRetainManager, Function0 onPrimary, Function0 onSecondary, int index) {
        super(1);
        this.index = index;
        this.first = voucher;
        this.second = voucherContext;
        this.text = failReason;
        this.third = buttons;
        this.fourth = paymentRetainManager;
        this.fifth = onPrimary;
        this.sixth = onSecondary;
    }
}
