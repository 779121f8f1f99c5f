/*
 * Mutable precheck outcome: whether KYC allows the action, and any error.
 */
package app.ui;

public final class KycPrecheckResult {
    public Throwable error;
    public boolean allowed;
}
