/*
 * Shared do-nothing click listener set on cards that have no video to show.
 */
package app.ui;

import android.view.View;

public final class ViewHideClickListener implements View.OnClickListener {
    public static final ViewHideClickListener INSTANCE = new ViewHideClickListener();

    @Override
    public final void onClick(View view) {
    }
}
