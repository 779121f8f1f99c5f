/*
 * KycEnableChecker built from two flags: KYC counts as enabled from the first flag alone, and as
 * fully enabled only when both the KYC and exchange flags are true.
 */
package app.ui;

public final class KycFlags implements KycEnableChecker {
    public static final int NONE = 0;
    public final boolean exchangeEnabled;
    public final boolean kycEnabled;

    /**
     * The arguments come in the order kycEnabled, then exchangeEnabled.
     */
    public KycFlags(boolean z, boolean z2) {
        this.kycEnabled = z;
        this.exchangeEnabled = z2;
    }

    @Override
    public final boolean isFullyEnabled() {
        return this.kycEnabled && this.exchangeEnabled;
    }

    @Override
    public final boolean isKycEnabled() {
        return this.kycEnabled;
    }
}
