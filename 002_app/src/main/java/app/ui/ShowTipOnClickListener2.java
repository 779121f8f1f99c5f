/*
 * A shared click listener that shows a toast with a fixed string resource, anchored on the clicked
 * view.
 */
package app.ui;

import android.view.View;

public final class ShowTipOnClickListener2 implements View.OnClickListener {
    public static final ShowTipOnClickListener2 INSTANCE = new ShowTipOnClickListener2();

    @Override
    public void onClick(View view) {
        ToastBuilder toastBuilder = new ToastBuilder(view);
        toastBuilder.setMessage(2131840588);
        toastBuilder.show();
    }
}
