/*
 * Singleton that holds a one-element String array with a fixed result key.
 */
package app.ui;

public final class PayPayResultHolder {
    public static final PayPayResultHolder INSTANCE = new PayPayResultHolder();
    public static final String[] KEYS;

    static {
        KEYS = new String[1];
        KEYS[0] = "paypay_result";
    }
}
