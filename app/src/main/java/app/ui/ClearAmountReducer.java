/*
 * Reducer that resets the reduction: it copies the state with the reduction type set to
 * NO_REDUCTION and an Amount whose value is "0" and whose other strings are empty.
 */
package app.ui;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model.Amount;

import kotlin.jvm.functions.Function1;

public final class ClearAmountReducer extends LambdaBase implements Function1<RepaymentState, RepaymentState> {
    public ClearAmountReducer() {
        super(1);
    }

    @Override
    public final RepaymentState invoke(RepaymentState it) {
        return RepaymentState.copy(
            it,
            null, null, null, false, null, null, null, null, null, 0,
            false, null, null, null, false, null, null, null, null, ReductionType.NO_REDUCTION,
            null,
            new Amount("0", "", "", "", "", null),
            null, null, null, null, null, null, null, 1068498943
        );
    }
}
