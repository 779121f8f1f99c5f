/*
 * Recharge event wrapping the IapItem it concerns.
 */
package app.ui;

public final class PaymentEvent3 extends RechargeResult3 {
    public final IapItem item;

    public PaymentEvent3(IapItem iapItem) {
        this.item = iapItem;
    }
}
