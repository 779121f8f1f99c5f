/*
 * Mutable builder for a KYC dialog's message, theme and click action; the action defaults to
 * dismissing the dialog.
 */
package app.ui;

import android.content.Context;

public class KycDialogBuilder<T extends KycDialogBuilder<T>> {
    public DialogAction action;
    public CharSequence message;
    public int themeRes;

    public KycDialogBuilder() {
        this.action = BaseDialog::dismiss;
    }

    public final void setMessageRes(int i, Context context) {
        // A null context leaves the message unchanged instead of throwing.
        if (context != null) {
            this.message = context.getResources().getString(i);
        }
    }
}
