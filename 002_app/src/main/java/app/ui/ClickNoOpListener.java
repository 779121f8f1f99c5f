/*
 * Shared click listener whose onClick does nothing, for views that need one.
 */
package app.ui;

import android.view.View;

public final class ClickNoOpListener implements View.OnClickListener {
    public static final ClickNoOpListener INSTANCE = new ClickNoOpListener();

    @Override
    public void onClick(View v) {
    }
}
