/*
 * Handles the back action on the repayment preparation page: it lets the host activity process a
 * back press, then logs a start-repayment click with obj_id back.
 */
package app.ui;

import androidx.activity.ComponentActivity;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentPrepareFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackButtonHandler extends LambdaBase implements Function0<Unit> {
    public final RepaymentPrepareFragment fragment;

    public BackButtonHandler(RepaymentPrepareFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

        // Tracking runs even when the fragment has no activity, and is tagged with the previous
        // page id the fragment holds.
        TrackingEvents.track(TrackingEvents.instance, "fp_sdk_bnpl_start_repayment_click", "bnpl_start_repayment", ((String) fragment.previousPageIdData.getValue()), MapUtils2.mapOf(new Pair[]{
            new Pair("obj_id", "back")
        }), 8
        );

        return Unit.INSTANCE;
    }
}
