/*
 * Holds a fixed context and a settable popup dialog that starts null.
 */
package app.ui;

import android.content.Context;

public final class ContextHolder4 {

    public PopupDialog popupDialog;
    public final Context context;

    public ContextHolder4(Context context) { this.context = context; }

}
