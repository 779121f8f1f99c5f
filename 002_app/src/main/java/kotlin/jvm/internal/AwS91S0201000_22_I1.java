/*
 * Holds four one-argument callbacks behind one Function1, chosen by kind. Three of them attach an
 * assem or slot to the Assembler passed to invoke(), and one reacts to a payment result flag. Each
 * constructor stores two objects and an int, and each body casts them back, so a kind must be
 * paired with the constructor whose types it reads.
 */
package kotlin.jvm.internal;

import X.ActionButton2;
import X.ActionSlotEntry;
import X.ApiError2;
import X.LambdaBase;
import X.PaymentNavigator;
import X.SlotAssemEntry;

import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.core.UIAssem;
import com.ss.android.ugc.aweme.poi.detail.container.dynamicbutton.PoiActionButtonGroupAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwS91S0201000_22_I1 extends LambdaBase implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public Object firstArg;
    public Object secondArg;
    /**
     * Passed on to the wrapper callbacks in kinds 0 to 2 and to the failure handler in kind 3.
     */
    public int intArg;

    /**
     * Used for kind 3: the navigator and the error whose product and order ids drive the status
     * query.
     */
    public AwS91S0201000_22_I1(PaymentNavigator paymentNavigator, ApiError2 apiError2, int i, int i2) {
        this.kind = i2;
        this.firstArg = paymentNavigator;
        this.secondArg = apiError2;
        this.intArg = i;
        super(1);
    }

    /**
     * Used for kind 0.
     */
    public AwS91S0201000_22_I1(UIAssem uIAssem, ActionSlotEntry actionSlotEntry, int i, int i2) {
        this.kind = i2;
        this.firstArg = uIAssem;
        this.secondArg = actionSlotEntry;
        this.intArg = i;
        super(1);
    }

    /**
     * Used for kind 2.
     */
    public AwS91S0201000_22_I1(UIAssem uIAssem, SlotAssemEntry slotAssemEntry, int i, int i2) {
        this.kind = i2;
        this.firstArg = uIAssem;
        this.secondArg = slotAssemEntry;
        this.intArg = i;
        super(1);
    }

    /**
     * Used for kind 1; intArg goes into the state callback and the action button into the attach
     * callback.
     */
    public AwS91S0201000_22_I1(PoiActionButtonGroupAssem poiActionButtonGroupAssem, int i, ActionButton2 actionButton2, int i2) {
        this.kind = i2;
        this.firstArg = poiActionButtonGroupAssem;
        this.intArg = i;
        this.secondArg = actionButton2;
        super(1);
    }

    /**
     * Kind 1: first registers a state callback for the button group built with intArg, then
     * attaches the same group with a callback over the action button; both calls go to the same
     * assembler in that order.
     */
    public static final Object attachButtonGroup(AwS91S0201000_22_I1 poiActionButtonFunction, Object obj) {
        Assembler assembler = (Assembler) obj;
        PoiActionButtonGroupAssem poiActionButtonGroupAssem = (PoiActionButtonGroupAssem) poiActionButtonFunction.firstArg;
        assembler.attachState(poiActionButtonGroupAssem, new AwS108S0101000_25_I1(poiActionButtonGroupAssem, poiActionButtonFunction.intArg, 10));
        assembler.attach((PoiActionButtonGroupAssem) poiActionButtonFunction.firstArg, new AwS556S0100000_22_I1((ActionButton2) poiActionButtonFunction.secondArg, 411));
        return Unit.INSTANCE;
    }

    /**
     * Kind 0: attaches the UIAssem as a slot, with a wrapper holding the action slot entry, intArg
     * and code 0. Kind 2 differs only in the entry type and code 1.
     */
    public static final Object attachSlotEntry(AwS91S0201000_22_I1 poiActionButtonFunction, Object obj) {
        ((Assembler) obj).attachSlot((UIAssem) poiActionButtonFunction.firstArg, new AwS105S0101000_22_I1((ActionSlotEntry) poiActionButtonFunction.secondArg, poiActionButtonFunction.intArg, 0));
        return Unit.INSTANCE;
    }

    /**
     * Kind 3: on true, marks the navigator as processing and asks the order service to query the
     * status for the error's product and order ids, passing the navigator itself along. On false,
     * it hands intArg and the error to the failure handler and leaves processing unchanged.
     */
    public static final Object onPaymentResult(AwS91S0201000_22_I1 poiActionButtonFunction, Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        if (booleanValue) {
            PaymentNavigator paymentNavigator = (PaymentNavigator) poiActionButtonFunction.firstArg;
            // The flag is set before the query is issued, so it is already true if the query
            // reports back synchronously.
            paymentNavigator.processing = true;
            paymentNavigator.orderService.queryOrderStatus(((ApiError2) poiActionButtonFunction.secondArg).getProductId(), ((ApiError2) poiActionButtonFunction.secondArg).getOrderId(), 1, (PaymentNavigator) poiActionButtonFunction.firstArg, true);
        } else {
            ((PaymentNavigator) poiActionButtonFunction.firstArg).paymentResultHandler.handleFailure(poiActionButtonFunction.intArg, (ApiError2) poiActionButtonFunction.secondArg);
        }
        return Unit.INSTANCE;
    }

    public static final Object attachSlotAssemEntry(AwS91S0201000_22_I1 poiActionButtonFunction, Object obj) {
        ((Assembler) obj).attachSlot((UIAssem) poiActionButtonFunction.firstArg, new AwS105S0101000_22_I1((SlotAssemEntry) poiActionButtonFunction.secondArg, poiActionButtonFunction.intArg, 1));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return attachSlotEntry(this, obj);
            case 1:
                return attachButtonGroup(this, obj);
            case 2:
                return attachSlotAssemEntry(this, obj);
            case 3:
                return onPaymentResult(this, obj);
            default:
                return null;
        }
    }
}
