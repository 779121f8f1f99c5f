/*
 * Abstract base for KYC actions, built from a KycActionCallback.
 */
package app.ui;

public abstract class KycActionBase {
    public KycActionBase(KycActionCallback kycActionCallback) {
    }
}
