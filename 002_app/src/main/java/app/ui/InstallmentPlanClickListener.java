/*
 * Click listener tied to one installment plan. When active, a click passes that plan to the
 * callback; when inactive, clicks do nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.CBIInstallmentPlan;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 分期点击监听器
 */
public final class InstallmentPlanClickListener implements View.OnClickListener {
    public final boolean active;
    public final Function1<CBIInstallmentPlan, Unit> callback;
    public final CBIInstallmentPlan plan;

    /**
     * The handler is kept as a Function1 from plan to Unit; active is fixed for this listener's
     * lifetime.
     */
    public InstallmentPlanClickListener(CBIInstallmentPlan plan, InstallmentPlanSelectHandler callback, boolean active) {
        this.active = active;
        this.callback = callback;
        this.plan = plan;
    }

    @Override
    public final void onClick(View view) {
        if (active) {
            callback.invoke(plan);
        }
    }
}
