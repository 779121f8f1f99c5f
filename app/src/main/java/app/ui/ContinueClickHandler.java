/*
 * Click action for the continue button of the fee-reduction eligibility popup: it logs the click,
 * marks the action flag confirmed, then asks the view model to continue with the given activity
 * host.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentAssem;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueClickHandler extends LambdaBase implements Function1<ActionFlag, Unit> {
    public final RepaymentAssem assem;
    public final ActivityHost host;

    public ContinueClickHandler(RepaymentAssem assem, ActivityHost host) {
        super(1);
        this.assem = assem;
        this.host = host;
    }

    @Override
    public final Unit invoke(ActionFlag flag) {
        TrackingEvents.track(TrackingEvents.instance, "fp_sdk_bnpl_popup_click", "bnpl_start_repayment", ((RepaymentArg) assem.repaymentArg.getValue()).getPreviousPageId(), MapUtils2.mapOf(new Pair[]{
            new Pair("popup_id", "repayment_fee_reduction_eligibility"),
            new Pair("obj_id", "continue")
        }), 8);

        // StartRepaymentClickHandler sets the same flag for the popup's other button, so both
        // choices end with confirmed set to true.
        flag.confirmed = true;
        assem.getViewModel().onContinue(host);
        return Unit.INSTANCE;
    }
}
