/*
 * Click listener that shows the same fixed string resource as a toast on every click.
 */
package app.ui;

import android.view.View;

public final class ToastClickListener2 implements View.OnClickListener {
    public static final ToastClickListener2 INSTANCE = new ToastClickListener2();

    public ToastClickListener2() {
    }

    @Override
    public void onClick(View v) {
        ToastHelper6.show(2131840774);
    }
}
