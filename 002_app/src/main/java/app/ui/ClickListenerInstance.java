/*
 * Shared click listener that shows a toast tied to the clicked view, with its text taken from a
 * fixed string resource id.
 */
package app.ui;

import android.view.View;

public final class ClickListenerInstance implements View.OnClickListener {
    public static final ClickListenerInstance INSTANCE = new ClickListenerInstance();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToastBuilder builder = new ToastBuilder(view);
        builder.setText(2131850513);
        builder.show();
    }
}
