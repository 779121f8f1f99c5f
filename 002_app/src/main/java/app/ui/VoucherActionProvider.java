/*
 * Listener for recharge panel rows that adds item, voucher, IAP and recharge clicks, voucher
 * impressions, state changes and refresh to the panel and state callbacks.
 */
package app.ui;

public interface VoucherActionProvider extends RechargePanelListener, RechargeStateListener {
    void onItemStateChanged(long itemId, int position, int state, boolean checked);

    void onVoucherClicked(KycVoucherItemData voucher);

    void onIapItemClicked(IapItem iapItem);

    void onRechargeItemClicked(RechargeItem item, int position);

    void onVoucherShown(KycVoucherItemData voucher);

    void onRefresh();
}
