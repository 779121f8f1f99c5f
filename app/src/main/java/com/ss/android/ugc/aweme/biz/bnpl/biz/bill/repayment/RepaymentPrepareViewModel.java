/*
 * Drives a repayment-preparation screen: the state starts empty, and prepareRepayment sets a
 * loading state, then runs PrepareRepaymentAction on the IO dispatcher within the view model's
 * scope, passing this view model and both strings.
 */
package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.repayment;

import app.ui.ClassReferences;
import app.ui.CoroutineLauncher;
import app.ui.Dispatchers2;
import app.ui.PrepareRepaymentAction;
import app.ui.RepaymentPrepareLoading;
import app.ui.RepaymentPrepareState;
import app.ui.RepaymentService;
import app.ui.ViewModelLazy3;

import com.bytedance.assem.arch.viewModel.AssemViewModel;

public final class RepaymentPrepareViewModel extends AssemViewModel<RepaymentPrepareState> {
    /**
     * The service is fetched from the delegate on each getRepaymentService call, not when the view
     * model is built.
     */
    public final ViewModelLazy3 repaymentService$delegate = new ViewModelLazy3(this, ClassReferences.toKClass(RepaymentService.class));

    public final RepaymentService getRepaymentService() {
        return (RepaymentService) repaymentService$delegate.getValue();
    }

    public final RepaymentPrepareState defaultState() {
        return new RepaymentPrepareState(null, null, null, null);
    }

    public final void prepareRepayment(String str, String str2) {
        // Loading is set before the launch, so it is already in place when the background action
        // starts.
        setState(new RepaymentPrepareLoading());
        CoroutineLauncher.launch(getAssemVMScope(), Dispatchers2.io, null, new PrepareRepaymentAction(this, str, str2, null), 2);
    }
}
