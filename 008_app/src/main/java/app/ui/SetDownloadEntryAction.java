/*
 * Adds buttons to a DialogBuilder4: one labelled with title, whose type and action depend on mode,
 * and an optional second labelled with fallbackUrl.
 */
package app.ui;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetDownloadEntryAction extends _02pH implements Function1<DialogBuilder4, Unit> {
    public final ButtonStyle mode;
    public final String title;
    public final String fallbackUrl;
    public final ConfirmListener callback;

    @Override
    public final Object invoke(Object o) {
        DialogBuilder4 builder = (DialogBuilder4) o;
        // DESTRUCTIVE gives type 2 with DismissAction10, and any other mode gives type 0 with
        // ReleaseDismissAction; both call onConfirm.
        if (this.mode == ButtonStyle.DESTRUCTIVE) {
            builder.addButton(2, this.title, new DismissAction10(this.callback));
        } else {
            builder.addButton(0, this.title, new ReleaseDismissAction(this.callback));
        }
        String url = this.fallbackUrl;
        // A null fallbackUrl leaves a single button; otherwise the url text itself labels a type 1
        // button that calls onCancel.
        if (url != null) {
            ConfirmListener listener = this.callback;
            builder.addButton(1, url, new CancelAction7(listener));
        }
        return Unit.INSTANCE;
    }

    public SetDownloadEntryAction(ButtonStyle mode, String title, String fallbackUrl, ConfirmListener callback) {
        super(1);
        this.mode = mode;
        this.title = title;
        this.fallbackUrl = fallbackUrl;
        this.callback = callback;
    }
}
