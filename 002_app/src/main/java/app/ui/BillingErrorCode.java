/*
 * Enumerates billing error categories, each with a fixed integer code. BillingErrorInfo turns that
 * code into the string key for its message lookup.
 */
package app.ui;

public enum BillingErrorCode {
    UNDEFINED(0),
    STORE_CONNECTION_FAILURE(1),
    PRODUCT_NOT_AVAILABLE(2),
    TIME_OUT(3),
    BILLING_NOT_SUPPORTED(4),
    FEATURE_NOT_SUPPORTED(5),
    DEVICE_NOT_SUPPORTED(6),
    INTEGRATION_ERROR(7),
    INTERNAL_ERROR(8),
    /**
     * No constant carries 9 or 10; the numbering jumps from 8 to 11.
     */
    PAYMENT_BLOCK(11),
    PRODUCT_ALREADY_OWNED(12),
    CHANNEL_DECLINE(13),
    INSUFFICIENT_FUNDS(14),
    ;
    public final int value;
    public int getValue() { return this.value; }

    BillingErrorCode(int val) {
        this.value = val;
    }
}
