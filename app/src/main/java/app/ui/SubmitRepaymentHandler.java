/*
 * Starts repayment preparation through the fragment's submit view model, passing the reduction id
 * and previous page id as strings.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitRepaymentHandler extends LambdaBase implements Function0<Unit> {
    public final RepaymentPrepareFragment fragment;

    public SubmitRepaymentHandler(RepaymentPrepareFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        // String.valueOf turns a missing value into the text "null" instead of throwing.
        fragment.getSubmitViewModel().prepareRepayment(String.valueOf((Object) fragment.reductionIdData.getValue()), String.valueOf((Object) fragment.previousPageIdData.getValue()));
        return Unit.INSTANCE;
    }
}
