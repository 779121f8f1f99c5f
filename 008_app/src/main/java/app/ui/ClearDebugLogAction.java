/*
 * Wipes DebugLogger5's shared logs list, blanks the attached debug TextView if there is one, and
 * then asks DebugLogger5 to refresh.
 */
package app.ui;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/* Lambda */
public final class ClearDebugLogAction extends kotlin.jvm.internal.Lambda implements Function0<Unit> {

    public ClearDebugLogAction() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        DebugLogger5.logs.clear();
        TextView textView = DebugLogger5.debugView;
        // The view may not be attached, so its text is reset only when debugView is non-null.
        if (textView != null) {
            textView.setText("");
        }
        DebugLogger5.refresh();
        return Unit.INSTANCE;
    }
}
