/*
 * Immutable snapshot of a builder's message, theme and action; later reassignment of the builder's
 * fields does not change it.
 */
package app.ui;

public class KycDialogConfig {
    public final DialogAction action;
    public final CharSequence message;
    public final int themeRes;

    public KycDialogConfig(KycDialogBuilder<?> kycDialogBuilder) {
        this.message = kycDialogBuilder.message;
        this.themeRes = kycDialogBuilder.themeRes;
        this.action = kycDialogBuilder.action;
    }
}
