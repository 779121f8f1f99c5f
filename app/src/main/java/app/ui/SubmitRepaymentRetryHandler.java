/*
 * Sends the same preparation request as SubmitRepaymentHandler with the fragment's current
 * reduction id and previous page id, so a retry uses whatever values the fragment holds at that
 * moment.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitRepaymentRetryHandler extends LambdaBase implements Function0<Unit> {
    public final RepaymentPrepareFragment fragment;

    public SubmitRepaymentRetryHandler(RepaymentPrepareFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.getSubmitViewModel().prepareRepayment(String.valueOf((Object) fragment.reductionIdData.getValue()), String.valueOf((Object) fragment.previousPageIdData.getValue()));
        return Unit.INSTANCE;
    }
}
