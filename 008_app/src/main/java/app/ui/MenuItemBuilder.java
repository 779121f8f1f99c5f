/*
 * Adds buttons to a dialog builder. There is one main button whose kind and dismiss action depend
 * on the style, plus a second button when a subtitle is given, and all buttons share one confirm
 * listener.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MenuItemBuilder extends Lambda implements Function1<DialogBuilder4, Unit> {
    public final DialogStyle style;
    public final String title;
    public final String subtitle;
    public final ConfirmListener callback;

    @Override
    public final Object invoke(Object arg) {
        DialogBuilder4 dialog = (DialogBuilder4) arg;
        // DESTRUCTIVE gets button kind 2 with a FinishDismissAction. Every other style, including
        // null, gets kind 0 with a CloseDismissAction.
        if (style == DialogStyle.DESTRUCTIVE) {
            dialog.addButton(2, title, new FinishDismissAction(callback));
        } else {
            dialog.addButton(0, title, new CloseDismissAction(callback));
        }
        String subtitleText = subtitle;
        // A null subtitle leaves the dialog with only the main button.
        if (subtitleText != null) {
            ConfirmListener listener = callback;
            dialog.addButton(1, subtitleText, new ClearCancelAction(listener));
        }
        return Unit.INSTANCE;
    }

    public MenuItemBuilder(DialogStyle dialogStyle, String titleText, String subtitleText, ConfirmListener confirmListener) {
        super(1);
        style = dialogStyle;
        title = titleText;
        subtitle = subtitleText;
        callback = confirmListener;
    }
}
