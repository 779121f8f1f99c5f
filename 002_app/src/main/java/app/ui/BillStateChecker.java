/*
 * A checkout component contract that reports a bill's visible, expanded, loading and eligible
 * states and lets callers ask for a refresh.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.BillInfoData;

public interface BillStateChecker extends CheckoutComponent {
    boolean isBillVisible();
    void refreshBillState();
    boolean isBillEligible(BillInfoData bill);
    boolean isBillExpanded();
    boolean isBillLoading();
}
