/*
 * Shared do-nothing click listener, installed on a redesigned card whose cover failed to load.
 */
package app.ui;

import android.view.View;

public final class LoadFailClickListener implements View.OnClickListener {
    public static final LoadFailClickListener INSTANCE = new LoadFailClickListener();

    @Override
    public final void onClick(View view) {
    }
}
