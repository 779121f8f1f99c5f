/*
 * Returns a KycFlags with both KYC and exchange switched off.
 */
package app.ui;

public final class KycFlagsFactory {
    public static KycFlags disabled() {
        return new KycFlags(false, false);
    }
}
