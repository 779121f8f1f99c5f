/*
 * A shared click listener that shows a toast with a fixed string resource, anchored on the clicked
 * view.
 */
package app.ui;

import android.view.View;

public final class ShowTipOnClickListener implements View.OnClickListener {
    public static final ShowTipOnClickListener INSTANCE = new ShowTipOnClickListener();

    @Override
    public void onClick(View view) {
        ToastBuilder toastBuilder = new ToastBuilder(view);
        toastBuilder.setMessage(2131860714);
        toastBuilder.show();
    }
}
