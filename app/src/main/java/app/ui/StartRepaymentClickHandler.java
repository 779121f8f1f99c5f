/*
 * Click action for the adjust button of the fee-reduction eligibility popup: it logs the click
 * with obj_id adjust, moves focus to the amount text and marks the action flag confirmed.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.RepaymentAssem;
import com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment.model.RepaymentArg;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import online.lihon.tiktok.R;

public final class StartRepaymentClickHandler extends LambdaBase implements Function1<ActionFlag, Unit> {
    public final RepaymentAssem assem;

    public StartRepaymentClickHandler(RepaymentAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Unit invoke(ActionFlag flag) {
        TrackingEvents.track(TrackingEvents.instance, "fp_sdk_bnpl_popup_click", "bnpl_start_repayment", ((RepaymentArg) assem.repaymentArg.getValue()).getPreviousPageId(), MapUtils2.mapOf(new Pair[]{
            new Pair("popup_id", "repayment_fee_reduction_eligibility"),
            new Pair("obj_id", "adjust")
        }), 8);

        ((View) assem.getRootView()).findViewById(R.id.text_amount).requestFocus();
        // Unlike ContinueClickHandler, no view model call follows; moving the focus is the only
        // effect besides tracking and the flag.
        flag.confirmed = true;
        return Unit.INSTANCE;
    }
}
