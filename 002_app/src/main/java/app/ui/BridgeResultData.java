/*
 * Value holder with final fields for a key, a payment channel, a billing address and two display
 * strings. The constructor stores each argument as given, without checks, so any of them may be
 * null.
 */
package app.ui;

public final class BridgeResultData {
    public final String key;
    public final PaymentChannel channel;
    public final BillingAddress2 billingAddress;
    public final String label;
    public final String subtitle;

    public BridgeResultData(
            String key,
            PaymentChannel channel,
            BillingAddress2 billingAddress,
            String label,
            String subtitle) {
        this.key = key;
        this.channel = channel;
        this.billingAddress = billingAddress;
        this.label = label;
        this.subtitle = subtitle;
    }
}
