/*
 * Back handler for the repayment assem: it triggers the activity's back press when an activity can
 * be found, then always reports the back event to the view model with the reason back.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressHandler9 extends LambdaBase implements Function0<Unit> {
    public final RepaymentAssem assem;

    public BackPressHandler9(RepaymentAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Unit invoke() {
        ComponentActivity activity = FragmentFinder.findActivity(assem);
        if (activity != null) {
            activity.onBackPressed();
        }
        assem.getViewModel().onBack("back");
        return Unit.INSTANCE;
    }
}
