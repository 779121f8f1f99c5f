/*
 * Packs two no-argument callbacks in a single Function0, with caseIndex choosing the body that
 * invoke() runs. In case 0, target is a payment guide context, info is the confirm action and
 * callback is an optional boolean sink. In case 1, target is a card view model, info is the
 * payment info and callback is a List. The enabled flag gates the confirm step in case 0 and is
 * passed through to submitCard in case 1.
 */
package kotlin.jvm.internal;

import app.ui.ConfirmAction;
import app.ui.LambdaBase;
import app.ui.PaymentFlowListener;
import app.ui.PaymentGuideContext;

import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ccdc.CCDCAddCardViewModel;
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.PaymentInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class AwS38S0310000_16_I1 extends LambdaBase implements Function0 {
    // Selects which lambda body invoke() runs
    public final int caseIndex;
    public Object target;
    public boolean enabled;
    public Object info;
    public Object callback;
    /**
     * Dismisses the flow listener first when one exists. Only when enabled is set does it run the
     * confirm action and then report FALSE to the optional callback.
     */
    public static final Object invokeOnConfirm(AwS38S0310000_16_I1 self) {
        PaymentFlowListener flowListener = ((PaymentGuideContext) self.target).flowListener;
        if (flowListener != null) {
            flowListener.dismiss();
        }
        if (self.enabled) {
            ((Function0) self.info).invoke();
            Function1 callback = (Function1) self.callback;
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }
    /**
     * Reads the card form from the model when invoke runs, not when the object is built, so edits
     * made in between are submitted.
     */
    public static final Object invokeSubmitPayment(AwS38S0310000_16_I1 self) {
        CCDCAddCardViewModel model = (CCDCAddCardViewModel) self.target;
        model.submitCard((PaymentInfo) self.info, model.getCardForm(), (List) self.callback, self.enabled);
        return Unit.INSTANCE;
    }
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0: return invokeOnConfirm(this);
            case 1: return invokeSubmitPayment(this);
            // An index outside 0 and 1 does nothing and returns null.
            default: return null;
        }
    }
    public AwS38S0310000_16_I1(PaymentGuideContext paymentGuideContext, boolean z, ConfirmAction confirmAction, Function1 function1, int i) {
        super(0);
        this.caseIndex = i;
        this.target = paymentGuideContext;
        this.enabled = z;
        this.info = confirmAction;
        this.callback = function1;
    }
    /**
     * The List is stored in callback, and case 1 casts it back to List.
     */
    public AwS38S0310000_16_I1(CCDCAddCardViewModel cCDCAddCardViewModel, PaymentInfo paymentInfo, List list, boolean z, int i) {
        super(0);
        this.caseIndex = i;
        this.target = cCDCAddCardViewModel;
        this.info = paymentInfo;
        this.callback = list;
        this.enabled = z;
    }
}
